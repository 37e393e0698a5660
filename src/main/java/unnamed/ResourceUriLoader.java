/*
 * Decodes a Uri into a Drawable resource when the Uri's scheme matches a fixed value. decode
 * treats the authority as a package name, picks a Context for that package, turns the path into a
 * resource id, and loads the drawable through DrawableLoader using both the application context
 * and the chosen one. A failed lookup at any step raises IllegalArgumentException naming the Uri.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ResourceUriLoader implements ResourceDecoder<Uri, Drawable> {
    private final Context appContext;
    private static final String systemPackage = StringDecoder2.decode("");

    public ResourceUriLoader(final Context context) {
        // Keeping only the application context avoids holding on to an Activity or another
        // short-lived context.
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Uri model, @NonNull Options options) {

        return StringDecoder2.decode("").equals(model.getScheme());

    }

    @Override
    @Nullable
    public Resource<Drawable> decode(@NonNull Uri model, int width, int height, @NonNull Options options) {
        String packageName = model.getAuthority();

        Context context = resolveContext(model, packageName);
        int resId = resolveId(context, model);
        Drawable drawable = DrawableLoader.getDrawableFrom(appContext, context, resId);
        return ResourceFactory.of(drawable);
    }

    @NonNull
    private Context resolveContext(@NonNull Uri uri, String packageName) {
        Context targetContext;
        // The app's own package reuses appContext, and any other package goes through
        // createPackageContext.
        if (packageName.equals(appContext.getPackageName())) {
            targetContext = appContext;
        } else {
            try {
                targetContext = appContext.createPackageContext(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {

                // A package that is not installed but whose name contains the app's package name,
                // for example the app's name with an extra suffix, falls back to the app's own
                // context.
                if (packageName.contains(appContext.getPackageName())) {
                    targetContext = appContext;
                } else {
                    throw new IllegalArgumentException(StringDecoder2.decode("") + uri, e);
                }
            }
        }
        return targetContext;
    }

    // Two path segments name a type and an entry; a single segment holds a numeric id.
    @DrawableRes
    private int resolveId(Context context, Uri uri) {
        int id;
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 2) {
            id = getIdFromSegments(context, uri);
        } else if (segments.size() == 1) {
            id = parseNumericId(uri);
        } else {
            throw new IllegalArgumentException(StringDecoder2.decode("") + uri);
        }
        return id;
    }

    @DrawableRes
    private int getIdFromSegments(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        String packageName = uri.getAuthority();
        String resourceType = segments.get(0);
        String resourceName = segments.get(1);
        // Looks up the entry in the target package first, then in the system resources under
        // systemPackage. An id of 0 from both means not found, so a path of drawable/icon missing
        // from both packages throws.
        int id = context.getResources().getIdentifier(resourceName, resourceType, packageName);
        if (id == 0) {
            id = Resources.getSystem().getIdentifier(resourceName, resourceType, systemPackage);
        }
        if (id == 0) {
            throw new IllegalArgumentException(StringDecoder2.decode("") + uri);
        }
        return id;
    }

    @DrawableRes
    private int parseNumericId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int id;
        try {
            // A path like /42 yields 42 unchanged, and the number is not checked against the
            // target package's resources.
            id = Integer.parseInt(segments.get(0));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(StringDecoder2.decode("") + uri, e);
        }
        return id;
    }
}
