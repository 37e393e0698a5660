/*
 * Holds an application id and an optional project id, and compares options by value. fromResources
 * looks both strings up by resource name in the app's own package. equals and hashCode use both
 * fields, so equal options hash alike.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/** The app's component settings (application id, project id), read from its string resources. */
public final class AppOptions {
    private static final String APP_ID_RESOURCE = "google_app_id";
    private static final String PROJECT_ID_RESOURCE = "project_id";

    private final String applicationId;
    @Nullable
    private final String projectId;

    public AppOptions(String applicationId, @Nullable String projectId) {
        this.applicationId = Preconditions2.checkNotNull(applicationId);
        this.projectId = projectId;
    }

    /** The options the resources hold, or null when they name no application id. */
    @Nullable
    public static AppOptions fromResources(Context context) {
        String applicationId = readString(context, APP_ID_RESOURCE);
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        return new AppOptions(applicationId, readString(context, PROJECT_ID_RESOURCE));
    }

    @Nullable
    private static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so a missing resource
        // reads as null instead of throwing.
        return id == 0 ? null : resources.getString(id);
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Nullable
    public String getProjectId() {
        return projectId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppOptions)) {
            return false;
        }
        AppOptions other = (AppOptions) o;
        // TextUtils.equals counts two null project ids as equal.
        return applicationId.equals(other.applicationId) && TextUtils.equals(projectId, other.projectId);
    }

    @Override
    public int hashCode() {
        // A null project id adds 0, which fits equals treating two nulls as equal.
        return applicationId.hashCode() * 31 + (projectId == null ? 0 : projectId.hashCode());
    }
}
