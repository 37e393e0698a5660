/*
 * Builds a feedback mail and reads small JSON configuration values. sendFeedbackMail reads a
 * target address from a bundled JSON asset. It fills a title and body template with the app label,
 * version, SDK level, device model, OS release and a device id, then starts a send intent. The
 * remaining methods read JSON either from JsonConfigLoader's secondary config or from AppCore by
 * key, and saveConfig registers a listener on the pending key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.funny.play.cash.rewards.R;

import org.json.JSONObject;

/**
 * 意见反馈邮箱
 */
public final class FeedbackMailHelper {

    private static final String KEY_CONFIG_PRIMARY = StringDecoder2.decode("");
    private static final String KEY_CONFIG_SECONDARY = StringDecoder2.decode("");
    private static final String KEY_FEEDBACK_MAIL = StringDecoder2.decode("");

    public static final FeedbackMailHelper INSTANCE = new FeedbackMailHelper();

    private FeedbackMailHelper() {
    }

    private final JSONObject loadConfig(Context context) {
        return JsonAssetLoader.loadJson(context, StringDecoder2.decode(""));
    }

    public static final boolean refreshEnabledFlag() {
        JSONObject results = AppCore.getInstance().getJsonConfig(StringDecoder2.decode(""));
        // True when AppCore has no config for the key or when its flag field equals 1; an absent
        // field defaults to 1, so only an explicit other value such as 0 gives false. The result
        // is logged before returning.
        boolean b = results == null || results.optInt(StringDecoder2.decode(""), 1) == 1;
        AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + b);
        return b;
    }

    /**
     * 发送反馈邮件
     */
    public final void sendFeedbackMail(Context context) {

        JSONObject keyConfig = loadConfig(context);

        String mail = keyConfig.optString(KEY_FEEDBACK_MAIL);//匹配邮箱

        // With no address configured, no intent is built and no mail is attempted.
        if (TextUtils.isEmpty(mail)) {
            return;
        }

        Intent emailIntent = new Intent(StringDecoder2.decode(""));

        String versionCode = String.valueOf(PackageUpdates.getVersionCode(context, context.getPackageName()));//版本
        String versionName = PackageUpdates.getVersionName(context, context.getPackageName());//版本名称
        String appName = PackageUpdates.getAppLabel(context, context.getPackageName());//app名称
        String sdkVersion = String.valueOf(SdkInfo.getSdkInt());
        String phoneModelBrand = Build.MODEL;// 品牌型号
        String phoneOsVersion = Build.VERSION.RELEASE;// 手机系统版本
        String deviceId = DeviceIdUtil.getOrCreateDeviceId(context);

        // The title template takes two arguments, app name then version code. The content template
        // takes seven in the order listed, so the string resources must keep their placeholders in
        // that order.
        String emailTitle = String.format(context.getResources().getString(R.string.intecept_mail_title), appName, versionCode);

        String emailContent = String.format(context.getResources().getString(R.string.intecept_mail_content),
                appName, versionName, versionCode, sdkVersion, phoneModelBrand, phoneOsVersion, deviceId);

        emailIntent.setType(StringDecoder2.decode(""));
        // The single address is passed as a one-element String array.
        emailIntent.putExtra(StringDecoder2.decode(""), new String[]{mail});
        emailIntent.putExtra(StringDecoder2.decode(""), emailTitle);
        emailIntent.putExtra(StringDecoder2.decode(""), emailContent);

        // Any failure to launch, for example when no app can handle the intent, is printed and
        // swallowed.
        try {
            context.startActivity(emailIntent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final String getConfigString(Context context) {
        JSONObject keyConfig = JsonConfigLoader.loadSecondaryConfig(context);
        // A null config yields the empty string rather than null.
        String str = keyConfig != null ? keyConfig.optString(StringDecoder2.decode(""), "") : null;
        return str != null ? str : "";
    }

    public final String getConfigJson(Context context) {
        JSONObject keyConfig = JsonConfigLoader.loadSecondaryConfig(context);
        // Unlike getConfigString there is no null check here, so the loader must return a config
        // object.
        String configString = keyConfig.toString();
        return configString;
    }

    public final String getConfigText(Context context) {
        JSONObject keyConfig = JsonConfigLoader.loadSecondaryConfig(context);
        String configString = keyConfig.toString();
        return configString;
    }

    public final void saveConfig(ConfigListener listener) {
        // Registers under pendingKey, the same key that getPendingConfig reads from.
        AppCore.getInstance().registerKeyCallback(pendingKey, listener, false);
    }

    public static final String pendingKey = StringDecoder2.decode("");
    public static final String statusKey = StringDecoder2.decode("");

    public final JSONObject getPendingConfig() {
        return AppCore.getInstance().getJsonConfig(pendingKey);
    }

    public final String getConfigTextChecked(Context context) {
        JSONObject keyConfig = JsonConfigLoader.loadSecondaryConfig(context);
        String configString = keyConfig.toString();
        return configString;
    }

    public final JSONObject getStatusConfig() {
        return AppCore.getInstance().getJsonConfig(statusKey);
    }
}
