/*
 * Wires the Adjust attribution SDK into the app through one shared instance. init must run first:
 * it reads an app token and a second setting from a nested object in the secondary JSON config,
 * starts Adjust with this object as the attribution listener, and registers activity lifecycle
 * callbacks. When Adjust reports attribution, the campaign, ad group and creative values are each
 * split into a name and a detail part. The network is then sorted into at most one of several
 * categories by a chain of exclusive checks. The result goes to the inherited dispatchAction, and
 * the raw attribution is reported afterwards.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

public class AdjustTracker extends ActionHandler implements OnAttributionChangedListener {
    /**
     * Marker that starts the detail part of a campaign, ad group or creative value in
     * splitCampaign.
     */
    private static final String campaignSeparator = StringDecoder.decode(StringDecoder2.decode(""));
    /**
     * Marker that ends the detail part; when it is absent or comes before the start marker, the
     * detail runs to the second-to-last character.
     */
    private static final String adgroupSeparator = StringDecoder.decode(StringDecoder2.decode(""));
    /**
     * Created eagerly at class load and returned by getInstance; init must be called on it before
     * attribution callbacks can be handled.
     */
    private static final AdjustTracker INSTANCE = new AdjustTracker();
    /**
     * Network names matched exactly, ignoring case, before any substring test in
     * onAttributionChanged.
     */
    private static String[] KNOWN_NETWORKS = {
            StringDecoder.decode(StringDecoder2.decode("")),
            StringDecoder.decode(StringDecoder2.decode("")),
            StringDecoder.decode(StringDecoder2.decode("")),
            StringDecoder.decode(StringDecoder2.decode("")),
            StringDecoder.decode(StringDecoder2.decode(""))};
    /**
     * Network names tried only after the exact known-network match and both substring tests fail.
     */
    private static String[] SECONDARY_NETWORKS = {
            StringDecoder.decode(StringDecoder2.decode("")),
            StringDecoder.decode(StringDecoder2.decode(""))};
    private Context appContext;
    private String appToken;
    /**
     * Consulted on each attribution callback; when it reports enabled, the attribution is only
     * logged and no action is dispatched.
     */
    private SdkSessionManager attributionSettings;
    private String environmentName;

    private AdjustTracker() {
    }

    private static int ensureInitialized() {
        return 1;
    }

    private static int getDefaultId() {
        return 1;
    }

    public static AdjustTracker getInstance() {
        getDefaultId();
        return INSTANCE;
    }

    public String getAdid() {
        return Adjust.getAdid();
    }

    /**
     * Returns the environmentName field read from the config in init, not appToken, and null if
     * init found no config.
     */
    public String getAppToken() {
        getDefaultId();
        return environmentName;
    }

    @Override
    public void init(Context context) {
        getDefaultId();
        super.init(context);
        appContext = context.getApplicationContext();
        attributionSettings = SdkSessionManager.getInstance();
        // The nested object is optional; when it is missing, both fields stay null and the check
        // below aborts init.
        JSONObject secondaryConfig = JsonConfigLoader.getSecondaryConfig(appContext)
                .optJSONObject(StringDecoder.decode(StringDecoder2.decode("")));
        if (secondaryConfig != null) {
            appToken = secondaryConfig.optString(StringDecoder.decode(StringDecoder2.decode("")));
            environmentName = secondaryConfig
                    .optString(StringDecoder.decode(StringDecoder2.decode("")));
        }
        // optString gives an empty string rather than null for a missing key, so this throws only
        // when the nested config object itself was absent.
        if (appToken == null) {
            throw new RuntimeException(StringDecoder.decode(StringDecoder2.decode("")));
        }

        // The environment string passed to Adjust depends on whether app logging is on, matching
        // the verbose or suppressed log level set next.
        String environment = StringDecoder.decode(StringDecoder2.decode(
                AppLog.isEnabled() ? "" : ""));
        AdjustConfig adjustConfig = new AdjustConfig(appContext, appToken, environment);
        adjustConfig.setLogLevel(AppLog.isEnabled() ? LogLevel.VERBOSE : LogLevel.SUPRESS);
        // The listener is set before Adjust.onCreate so the first attribution result reaches
        // onAttributionChanged.
        adjustConfig.setOnAttributionChangedListener(this);
        // Lets Adjust keep sending tracking requests while the app is in the background.
        adjustConfig.setSendInBackground(true);
        adjustConfig.setUrlStrategy(StringDecoder.decode(StringDecoder2.decode("")));
        Adjust.onCreate(adjustConfig);
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

    }

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AppLog.logWarn(StringDecoder.decode(StringDecoder2.decode("")),
                StringDecoder.decode(StringDecoder2.decode("")));
        // A null attribution still triggers a session report but skips all parsing and dispatch.
        if (adjustAttribution == null) {
            AnalyticsReporter2.reportSession();
            return;
        }
        if (attributionSettings.isEnabled()) {
            AnalyticsReporter2.logEvent2(adjustAttribution.toString());
            return;
        }
        String network = adjustAttribution.network;
        // splitCampaign returns the whole value as the name when no start marker is found, and
        // null when the attribution field is null, hence the isEmpty guard below.
        String campaign = splitCampaign(adjustAttribution.campaign)[0];
        if (!TextUtils.isEmpty(campaign) && (campaign.startsWith(StringDecoder.decode(StringDecoder2.decode(""))) ||
                campaign.startsWith(StringDecoder.decode(StringDecoder2.decode(""))))) {
            campaign = campaign.replaceFirst(
                    StringDecoder.decode(StringDecoder2.decode("")),
                    StringDecoder.decode(StringDecoder2.decode("")))
                    .replaceFirst(
                            StringDecoder.decode(StringDecoder2.decode("")),
                            StringDecoder.decode(StringDecoder2.decode("")));
        }
        String adgroup = splitCampaign(adjustAttribution.adgroup)[0];
        String adgroupDetail = splitCampaign(adjustAttribution.adgroup)[1];
        String creative = splitCampaign(adjustAttribution.creative)[0];
        String creativeDetail = splitCampaign(adjustAttribution.creative)[1];
        String clickLabel = adjustAttribution.clickLabel;
        // Normalising a null network to empty lets the toLowerCase calls below run without a null
        // check.
        String networkName = TextUtils.isEmpty(network) ? "" : network;
        String[] knownNetworks = KNOWN_NETWORKS;
        int length = knownNetworks.length;
        int i = 0;
        boolean networksMatch;
        // Linear scan that stops at the first case-insensitive match in KNOWN_NETWORKS, or clears
        // the flag once every entry has been tried.
        while (true) {
            if (i >= length) {
                networksMatch = false;
                break;
            }
            if (knownNetworks[i].equalsIgnoreCase(networkName)) {
                networksMatch = true;
                break;
            }
            i++;
        }
        boolean containsKeyword;
        if (!networksMatch && networkName.toLowerCase()
                .contains(StringDecoder.decode(StringDecoder2.decode("")).toLowerCase())) {
            containsKeyword = true;
        } else {
            containsKeyword = false;
        }
        boolean containsOtherKeyword;
        if (!networksMatch && !containsKeyword && (networkName.toLowerCase().contains(StringDecoder.decode(StringDecoder2.decode("")).toLowerCase()) || networkName.toLowerCase().contains(StringDecoder.decode(StringDecoder2.decode("")).toLowerCase()))) {
            containsOtherKeyword = true;
        } else {
            containsOtherKeyword = false;
        }
        boolean secondaryNetworksMatch = false;
        // Each flag is computed only when every earlier flag is false, so at most one of the six
        // category flags passed to dispatchAction is true. For example, a network equal to a
        // KNOWN_NETWORKS entry in any case sets networksMatch and leaves the rest false.
        if (!networksMatch && !containsKeyword && !containsOtherKeyword) {
            for (String secondaryNetwork : SECONDARY_NETWORKS) {
                if (secondaryNetwork.equalsIgnoreCase(networkName)) {
                    secondaryNetworksMatch = true;
                    break;
                }
            }
        }
        boolean fallbackNetworkMatch = !networksMatch && !containsKeyword && !containsOtherKeyword
                && !secondaryNetworksMatch
                && StringDecoder.decode(StringDecoder2.decode("")).equalsIgnoreCase(networkName);
        dispatchAction(networksMatch, containsOtherKeyword, containsKeyword, secondaryNetworksMatch,
                fallbackNetworkMatch, false, false,
                !networksMatch && !containsKeyword && !containsOtherKeyword && !secondaryNetworksMatch
                        && !fallbackNetworkMatch
                        && StringDecoder.decode(StringDecoder2.decode("")).equalsIgnoreCase(networkName),
                campaign, networkName, "", "", creative, creativeDetail, adgroup, adgroupDetail, "", clickLabel);
        // Runs after dispatch for every non-null attribution that reaches this point, using the
        // application context captured in init.
        AnalyticsReporter2.reportEventWithId(appContext, adjustAttribution.toString());
    }

    /**
     * Splits a value into {name, detail}, both trimmed: the name is the text before the first
     * start marker, and the detail is the text between that marker and the end marker. With the
     * start marker at index 4 and the end marker at index 10, the detail is characters 5 to 9.
     * With no end marker, endIndex becomes length-1, so the final character is left out. Empty or
     * marker-free input comes back unchanged with an empty detail.
     */
    private String[] splitCampaign(String campaign) {
        ensureInitialized();
        String[] parts = {campaign, ""};
        if (TextUtils.isEmpty(campaign) || !campaign.contains(campaignSeparator)) {
            return parts;
        }
        int separatorIndex = campaign.indexOf(campaignSeparator);
        int endIndex = campaign.indexOf(adgroupSeparator);
        if (endIndex < separatorIndex) {
            endIndex = campaign.length() - 1;
        }
        try {
            parts[0] = campaign.substring(0, separatorIndex).trim();
            parts[1] = campaign.substring(separatorIndex + 1, endIndex).trim();
            return parts;
        } catch (Exception e) {
            return parts;
        }
    }
}
