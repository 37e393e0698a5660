/*
 * Holds seven string keys, each decoded once at class load by StringDecoder2, and one shared
 * instance whose getAppInfo asks FeedbackMailHelper for a config string built from the current
 * app.
 */
package unnamed;

import com.callevex.resea.MainApp;

public final class AppConstants {
    public static final String thirdKey = StringDecoder2.decode("");
    public static final String secondKey = StringDecoder2.decode("");
    public static final String sixthKey = StringDecoder2.decode("");
    public static final String firstKey = StringDecoder2.decode("");
    public static final AppConstants instance = new AppConstants();
    public static final String fifthKey = StringDecoder2.decode("");
    public static final String seventhKey = StringDecoder2.decode("");
    public static final String fourthKey = StringDecoder2.decode("");

    private AppConstants() {
    }

    /**
     * The result comes entirely from FeedbackMailHelper.getConfigString.
     */
    public final String getAppInfo() {
        FeedbackMailHelper helper = FeedbackMailHelper.INSTANCE;
        return helper.getConfigString(MainApp.Companion.getApp());
    }
}
