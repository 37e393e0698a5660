/*
 * Builds a user-agent string for the given context by fetching the ConfigManager2 instance for
 * that context and returning its toString() text.
 */
package unnamed;

import android.content.Context;

public class ClientInfo {

    public static String getUserAgent(Context context) {
        getProductToken();
        ConfigManager2 config = ConfigManager2.getInstance(context);
        String attributes = config.toString();
        return attributes;
    }

    private static int getProductToken() {
        return 1;
    }
}
