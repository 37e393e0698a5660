/*
 * Extends the base ad item with video and rich-media state. The constructor reads the
 * call-to-action text, a main media, a media source array, a media spec, a play policy, an
 * optional progress rule, a rank and a VAST document from the ad JSON, and, for a first-level
 * parent with sub-ads, sets the play mode on itself and on its video sub-ads. Callers later attach
 * parsed material through setMediaInfo, which drives most derived values: media URL, mime type,
 * media type, duration, page and target URL overrides and the cache file name. resolveCachedUrl
 * picks where playback reads from and records that choice in cacheType; the remaining members are
 * playback state with plain getters and setters.
 */
package sg.bigo.ads.controller.config3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdDimension;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.CacheDirs;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.core.xml.MediaFile;
import sg.bigo.ads.core.player.PlayerManager;
import sg.bigo.ads.core.player.proxy.ProxyServer;

import unnamed.StringDecoder2;

public final class VideoAd2 extends sg.bigo.ads.controller.config3.AdItem implements RichAdItem {

     @Nullable
     private AdMaterial mediaInfo;
     /**
      * Set only through the setters; isStartReady and isEndReady also require the candidate to
      * have a URL.
      */
     private Candidates.Candidate startState;

     private Candidates.Candidate endState;
     /**
      * Caches the result of getMimeType; while it stays empty, getMimeType recomputes it on each
      * call.
      */
     private String mimeType;

     @Nullable
     protected MediaSpec mediaSpec;
     @Nullable
     protected Media mainMedia;
     protected String callToAction;
    @Nullable
    private AdDimension listener;
     private String adTag;

     @Nullable
     protected Media[] mediaSources;
    @NonNull
    private long readyTime;
     private Pair<Bitmap, Integer> thumbnail;

    /**
     * 0 by default, 1 or 2 from the constructor, and 3 once appendTag runs while it is 2.
     */
    protected int playMode = 0;
    /** The VAST document of the video. */
    private final String vast;
    private int videoStatus;

    /**
     * Written by resolveCachedUrl: 0 when cache playback is off, 1 for a cached file, 2 for the
     * local proxy, 3 for the original URL.
     */
    public int cacheType = 0;
     @Nullable
     protected ProgressRule progressRule;
    private boolean notified = false;
    @NonNull
     private int playedSec = 0;
    private int loopCount = 0;
    protected int rank;
     private boolean skipped = false;
    /**
     * Shared by all instances so each ad built gets a distinct counter suffix in adId2.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();
     private final String adId2;

     /**
      * Default delays returned until the matching setters replace them.
      */
     private int skipDelay = 4;
    private int closeDelay = 6;
    private int rewardDelay = 4;
     private int endDelay = 4;
     private boolean reported = false;
     @Nullable
     protected Policy policy;

    protected VideoAd2(long id, @NonNull AdTiming timing, @NonNull AdRequestInfo reqInfo, @NonNull JSONObject json) {
        super(id, timing, reqInfo, json);
        this.callToAction = json.optString(StringDecoder2.decode(""));

        final JSONObject jsonCreative = json.optJSONObject(StringDecoder2.decode(""));
        if (jsonCreative != null) {
            this.mainMedia = new MediaSource(jsonCreative);
        }
        final JSONArray jsonCreatives = json.optJSONArray(StringDecoder2.decode(""));
        if (jsonCreatives != null) {
            List<MediaSource> creatives = new ArrayList<>();

            for (int i = 0; i < jsonCreatives.length(); i++) {
                final JSONObject o = jsonCreatives.optJSONObject(i);
                if (o != null) {
                    creatives.add(new MediaSource(o));
                }
            }
            // Holds only the object elements, so its length can be less than the JSON array's.
            this.mediaSources = creatives.toArray(new MediaSource[creatives.size()]);
        }
        final JSONObject jsonSpec = json.optJSONObject(StringDecoder2.decode(""));
        if (jsonSpec != null) {
            this.mediaSpec = new MediaInfo(jsonSpec);
        }
        // Always created, so getPolicy returns a value for every ad built here, with zeros for
        // absent keys.
        this.policy = new PlayPolicy(json);
        final JSONObject jsonProgressRule = json.optJSONObject(StringDecoder2.decode(""));
        if (jsonProgressRule != null) {
            this.progressRule = new RetryPolicy(jsonProgressRule);
        }
        this.rank = json.optInt(StringDecoder2.decode(""), 0);
        this.vast = json.optString(StringDecoder2.decode(""));
        // getInt throws when the key is absent or not a number; the catch then leaves playMode at
        // 0 and the sub-ads untouched.
        try {
            if (1 == this.subLevel) {
                List<AdItem> subAdItems = this.subAds;
                if (!CollectionUtils.isEmpty((Collection) subAdItems)) {
                    // A flag of 1 in the extension data selects mode 2; any other value selects
                    // mode 1.
                    if (this.extData != null && this.extData.getInt(StringDecoder2.decode("")) == 1) {
                        this.playMode = 2;
                    } else {
                        this.playMode = 1;
                    }
                    // sub ads share the play mode of their parent
                    for (AdItem subAdItem : subAdItems) {
                        // Sub-ads of other types keep their own play mode.
                        if (subAdItem instanceof VideoAd2) {
                            ((VideoAd2) subAdItem).playMode = this.playMode;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Joins the page URL, the ad id and the counter value; the first ad built gets 1, since
        // addAndGet returns the new value.
        adId2 = this.pageUrl + StringDecoder2.decode("") + this.adId + StringDecoder2.decode("") + idCounter.addAndGet(1);

    }

    @Override
    public final void setThumbnail(Pair<Bitmap, Integer> bitmap2Type) {
        this.thumbnail = bitmap2Type;
    }

    @Override
    public final void appendTag(String adTag) {
        // Mode 2 becomes 3 on the first call and video sub-ads follow; any other mode is left as
        // it is.
        if (playMode == 2) {
            playMode = 3;
            List<AdItem> subAdItems = this.subAds;
            if (!CollectionUtils.isEmpty((Collection) subAdItems)) {
                for (AdItem subAdItem : subAdItems) {
                    if (subAdItem instanceof VideoAd2) {
                        ((VideoAd2) subAdItem).playMode = this.playMode;
                    }
                }
            }

        }
       // The first tag is stored as given; later tags are appended after a joining string, so tags
       // accumulate in call order.
       if (this.adTag == null) {
           this.adTag = adTag;
           return;
       }
       this.adTag = this.adTag + StringDecoder2.decode("") + adTag;
    }

    @Override
    public final void setListener(AdDimension listener) {
        this.listener = listener;
    }

    @Override
    public final void setStartState(Candidates.Candidate candidate) {
        this.startState = candidate;
    }

    @Override
    public final void setMediaInfo(AdMaterial mediaInfo) {
        this.mediaInfo = mediaInfo;
        // A non-empty material URL replaces the click URL on the ad's behaviour object, which is
        // treated as a Creative.
        if (mediaInfo != null && StringUtils.isNotEmpty(mediaInfo.url)) {
            ((sg.bigo.ads.api.core.AdItem.Creative) this.adBehavior).setClickUrl(this.mediaInfo.url);
        }
        // The progress rule receives the duration of the material just set, or 0 when it was
        // cleared to null.
        if (this.progressRule != null)
            this.progressRule.setElapsedMillis(this.getDuration());
    }

    @Override
    public final boolean isVideo() {
        return platform == 2;
    }

    @Override
    public final String getFirstSourceUrl() {
        final Media[] sources = this.mediaSources;
        // Only the first element is checked; a null there gives null even when later sources
        // exist.
        if (sources != null && sources.length > 0) {
            final Media source = sources[0];
            if (source != null) {
                return source.getUrl();
            }
        }
        return null;
    }

    /**
     * Returns the URL to play from: the cached file, the local proxy, or the original media URL.
     */
    @Override
    public final String resolveCachedUrl() {
        // When cache playback is off, the local path is returned whether or not a file exists
        // there.
        if (canPlayFromCache()) {
            final ProxyServer proxyServer = PlayerManager.getInstance().getProxyServer();
            final String mediaUrl = getMediaUrl();
            final String dir = CacheDirs.getStorageDir();
            final String fileName = getFileName();
            File cacheFile = new File(dir, fileName);
            Pair<String, Integer> source;
            // An existing cache file wins and its file URI is returned with type 1.
            if (cacheFile.exists()) {
                source = new Pair<>(Uri.fromFile(cacheFile).toString(), 1);
            } else if (proxyServer.status.isAlive()) {
                // The original URL gets the cache directory and file name appended, with the
                // separator chosen by whether the URL already contains a marker string; the result
                // is URL-encoded into the proxy address with the proxy's port.
                final String builder = mediaUrl
                        + (mediaUrl.contains(StringDecoder2.decode("")) ? StringDecoder2.decode("") : StringDecoder2.decode(""))
                        + StringDecoder2.decode("") + dir + StringDecoder2.decode("")
                        + StringDecoder2.decode("") + fileName;

                String url = String.format(Locale.US, StringDecoder2.decode(""), StringDecoder2.decode(""),
                        Integer.valueOf(proxyServer.port), StringUtils.urlEncode(builder));
                source = new Pair<>(url, 2);
            } else {
                // With no cached file and no live proxy, playback streams the original media URL.
                source = new Pair<>(mediaUrl, 3);
            }
            cacheType = source.second;
            return source.first;
        } else {
            cacheType = 0;
            return getLocalFilePath();
        }

    }

    @Override
    public final long getDuration() {
        if (this.mediaInfo != null)
            return this.mediaInfo.duration;
        return 0L;
    }

    @Override
    @Nullable
    public final AdDimension getListener() {
        return this.listener;
    }

    @Override
    public final boolean isNotified() {
        return notified;
    }

    @Override
    public final void markNotified() {
        notified = true;
    }

    @Override
    public final String getMimeType() {
        // A value already set by this method or setMimeType is returned without recomputing.
        if (!StringUtils.isEmpty((CharSequence) this.mimeType)) {
            return mimeType;
        }
        String path;
        // Video ads prefer the material file's mime type and fall back to the media URL's
        // extension; other ads use the first source URL.
        if (isVideo()) {
            MediaFile mediaFile = getMediaDetail();
            if (mediaFile != null) {
                mimeType = mediaFile.mimeType;
            }
            if (!StringUtils.isEmpty((CharSequence) this.mimeType)) {
                return mimeType;
            }
            path = getMediaUrl();
        } else {
            path = getFirstSourceUrl();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // MimeTypeMap returns null for an unknown extension, in which case the next call tries
        // again.
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;

    }

    @Override
    public final boolean isReported() {
        return this.reported;
    }

    @Override
    public final void markReported() {
        this.reported = true;
    }

    @Override
    public final boolean isSkipped() {
        return this.skipped;
    }

    @Override
    public final void markSkipped() {
        this.skipped = true;
    }

    @Override
    public final Pair<Bitmap, Integer> getThumbnail() {
        return thumbnail;
    }

    @Override
    public final int getSkipDelay() {
        return this.skipDelay;
    }

    @Override
    public final int getCloseDelay() {
        return this.closeDelay;
    }

    @Override
    public final int getRewardDelay() {
        return this.rewardDelay;
    }

    @Override
    public final int getEndDelay() {
        return this.endDelay;
    }

    @Override
    @Nullable
    public final Media getMainMedia() {
        return this.mainMedia;
    }

    @Override
    @Nullable
    public final MediaSpec getMediaSpec() {
        return this.mediaSpec;
    }

    @Override
    @Nullable
    public final String getCallToAction() {
        return callToAction;
    }

    @Override
    @Nullable
    public final Policy getPolicy() {
        return policy;
    }

    @Override
    @Nullable
    public final ProgressRule getProgressRule() {
        return this.progressRule;
    }

    @Override
    public final int getPlayedSec() {
        return playedSec;
    }

    @Override
    public final int getLoopCount() {
        return loopCount;
    }

    @Override
    public final long getReadyTime() {
        return this.readyTime;
    }

    @Override
    public final Candidates.Candidate getStartState() {
        return this.startState;
    }

    @Override
    public final Candidates.Candidate getEndState() {
        return this.endState;
    }

    @Override
    public final boolean isEndReady() {
        return this.endState != null && this.endState.hasUrl();
    }

    @Override
    public final boolean isStartReady() {
        return this.startState != null && this.startState.hasUrl();
    }

    @Override
    public final int getPlayMode() {
        return this.playMode;
    }

    @Override
    public final String getAdTag() {
        return this.adTag;
    }

    @Override
    public final String getAdId() {
        if (!TextUtils.isEmpty(this.adId2)) {
            return this.adId2;
        }
        // Reached only when adId2 is empty; the fallback is the base item's expiry time as text.
        return String.valueOf(this.expiryTime);
    }

    @Override
    @Nullable
    public final VideoAd ad() {
        final String document = this.vast;
        // Null for an empty VAST string; otherwise a lambda that returns the stored document.
        return TextUtils.isEmpty(document) ? null : () -> document;
    }

    @Override
    public final void setVideoStatus(int status) {
        this.videoStatus = status;
    }

    public final int getVideoStatus() {
        return videoStatus;
    }

    @Override
    @Nullable
    public final String getMediaUrl() {
        MediaFile md = getMediaDetail();
        if (md != null) {
            return md.url;
        }
        return null;
    }

    @Override
    public final long getProgressElapsed() {
        if (this.progressRule != null)
            return this.progressRule.getElapsedMillis();
        return 0L;
    }

    @Override
    public final int getCacheType() {
        return this.cacheType;
    }

    @Override
    public final String getMediaType() {
        String type = null;
        final MediaFile mediaDetail = getMediaDetail();
        if (mediaDetail != null) {
            type = mediaDetail.mediaType;
        }
        // The material file's media type takes precedence; the material's own media type is the
        // fallback, and null means neither exists.
        if (StringUtils.isNotEmpty(type)) {
            return type;
        }

        if (this.mediaInfo != null) {
            return this.mediaInfo.mediaType;
        }
        return null;
    }

    @Override
    public final boolean canPlayFromCache() {
        // Requires an enabled progress rule whose percent is below 100 and a material file whose
        // mime type equals one fixed value.
        if (progressRule != null && progressRule.isEnabled() && progressRule.getPercent() < 100) {
            final MediaFile mediaFile = getMediaDetail();
            if (mediaFile != null && StringDecoder2.decode("").equals(mediaFile.mimeType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Nullable
    public final String getSourceUrl() {
        return getMediaUrl();
    }

    @Override
    @Nullable
    public final String getFileName() {
        // The media type string serves as the file name; with none, the decimal hashCode is used,
        // such as 12345 giving "12345".
        String ext = this.getMediaType();
        if (StringUtils.isEmpty((CharSequence) ext))
            return "" + hashCode();
        return ext;
    }

    @Override
    @NonNull
    public final String getCacheDir() {
        return CacheDirs.getStorageDir();
    }

    @Override
    @NonNull
    public final String getLocalFilePath() {
        // Builds the same directory and file name that resolveCachedUrl checks for an existing
        // file.
        return CacheDirs.getStorageDir() + File.separator + getFileName();
    }

    @Override
    public final void setReadyTime(long time) {
        readyTime = time;
    }

    @Override
    public final void setMimeType(String mime) {
        // An empty value is ignored, so a mime type already set is never cleared here.
        if (StringUtils.isEmpty((CharSequence) mime)) {
            return;
        }
        this.mimeType = mime;
    }

    @Override
    public final void setEndState(Candidates.Candidate candidate) {
        this.endState = candidate;
    }

    @Override
    public final boolean isProgressReached(@IntRange(from = 1, to = 100) long percent) {
        // Without a progress rule the threshold is 50: 60 counts as reached, while a rule percent
        // of 75 makes 60 fall short.
        int value = 50;
        if (this.progressRule != null) {
            value = this.progressRule.getPercent();
        }
        return percent >= value;
    }

    @Override
    public final void setPlayedSec(int playedSec) {
        this.playedSec = playedSec;
    }

    @Override
    public final void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public final void setSkipDelay(int skipDelay) {
        this.skipDelay = skipDelay;
    }

    @Override
    public final void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    @Override
    public final void setRewardDelay(int rewardDelay) {
        this.rewardDelay = rewardDelay;
    }

    @Override
    public final void setEndDelay(int endDelay) {
        this.endDelay = endDelay;
    }

    @Nullable
    private MediaFile getMediaDetail() {
        // All material-derived values go through here, so they are null until setMediaInfo
        // provides material with a file.
        if (this.mediaInfo != null) {
            return this.mediaInfo.mediaFile;
        }
        return null;
    }

    @Override
    public final String getPageUrl() {
        // A non-empty page URL from the material overrides the base value; getTargetUrl below
        // follows the same rule.
        if (mediaInfo != null && StringUtils.isNotEmpty(mediaInfo.pageUrl)) {
            return mediaInfo.pageUrl;
        }
        return super.getPageUrl();
    }

    @Override
    public final String getTargetUrl() {
        if (mediaInfo != null && StringUtils.isNotEmpty(mediaInfo.targetUrl)) {
            return mediaInfo.targetUrl;
        }
        return super.getTargetUrl();
    }

}
