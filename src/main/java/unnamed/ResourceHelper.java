/*
 * Looks up Android resource ids by name, choosing the resource type string from a fixed table by
 * index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class ResourceHelper {
    /**
     * Thirteen type names, indexed by the resType argument of getResourceId.
     */
    public static final String[] RESOURCE_TYPES = new String[]{StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))};

    /**
     * resType must be 0 to 12, or the table lookup throws ArrayIndexOutOfBoundsException. The
     * result is 0 when the context has no Resources, and getIdentifier also returns 0 when no
     * resource of that name and type exists in the app's package.
     */
    public static int getResourceId(Context mContext, String file, int resType) {
        getMinVersion();
        Resources resources = mContext.getResources();
        if (resources != null) {
            return resources.getIdentifier(file, RESOURCE_TYPES[resType], mContext.getPackageName());
        }
        return 0;
    }

    private static int getMinVersion() {
        return 1;
    }
}
