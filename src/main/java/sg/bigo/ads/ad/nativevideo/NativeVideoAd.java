/*
 * Loads and runs a video native ad. loadAd checks that the ad item is a rich item with a video
 * definition, then on a posted task parses its VAST document, rejects too-short videos for one ad
 * type, and asks the shared player manager to prepare the media, reporting to the load callback
 * from the player listener. After binding, the media view sends named player events to
 * handleVideoEvent, which turns each into lifecycle callbacks, tracker requests and session
 * reports. loadVideo sets videoData and playerController together, loadAd sets playerListener, and
 * the candidate-video flags are computed once and cached. The impression, click and destroy
 * overrides run the base behaviour first, then forward to the progress reporter.
 */
package sg.bigo.ads.ad.nativevideo;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.api.core.AdTypes;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.common.cache.CacheManager;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.event.VideoEventListener;
import sg.bigo.ads.core.player.PlayerManager;
import sg.bigo.ads.core.player.ProgressReporter;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.core.session.AdSessionWrapper;
import sg.bigo.ads.core.session.MediaCandidate;
import sg.bigo.ads.core.xml.VastError;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.core.xml.FlaggedTextEntry;
import sg.bigo.ads.core.xml.TextItem;
import sg.bigo.ads.core.vast.xml.VastErrorType;
import sg.bigo.ads.core.xml.VastParser;

import unnamed.ActionDispatcher;
import unnamed.Checks2;
import unnamed.Guard;
import unnamed.StringDecoder2;
import unnamed.FrameTicker;

/**
 * Adds video-specific loading, player binding and event tracking on top of the native ad base,
 * which supplies richAd, adContext, mediaView and the preload flags used here.
 */
public class NativeVideoAd extends NativeAdBase {

    /**
     * 广告物料数据
     */
    @Nullable
    public AdMaterial videoData;

    /**
     * 播放器进度上报
     */
    @Nullable
    public ProgressReporter playerController;

    /**
     * 播放器事件监听
     */
    PlayerManager.Listener playerListener;

    /**
     * Cached result of resolveVideoFlags: first tells whether some candidate group had a secondary
     * video with a URL, second the same for primary. Once set it is never recomputed, so it
     * reflects whatever videoData held at the first call.
     */
    private Pair<Boolean, Boolean> cachedFlags;

    public NativeVideoAd(@NonNull AdContext adContext) {
        super(adContext);
    }

    @Override
    public final void bindNativeView(@NonNull ViewGroup viewGroup, MediaView mediaView, @Nullable ImageView imageView, @Nullable AdOptionsView adOptionsView,
                                     @Nullable List<View> clickableViews, int options, @Nullable View... extraViews) {
        // After the base binding, the reporter gets the ad's session wrapper as its listener so
        // that pause, resume, skip, completion and volume reports reach it. Until then, or when no
        // VAST document was parsed, those session reports are skipped.
        super.bindNativeView(viewGroup, mediaView, imageView, adOptionsView, clickableViews, options, extraViews);
        ProgressReporter progressReporter = this.playerController;
        if (progressReporter != null) {
            progressReporter.progressListener = this.adSessionWrapper;
        }
    }

    @Override
    public void loadAd(@NonNull BaseAd.AdLoadCallback<NativeAd> adLoadCallback, int loadType) {
        // Fails synchronously with 1400 when the item is not a rich item and 1401 when it has no
        // video definition. Everything else runs inside a task posted with type 1, so later
        // callbacks may arrive off the calling thread.
        AdItem adItem = this.adContext.adItem;
        if (!(adItem instanceof RichAdItem)) {
            adLoadCallback.onAdFailed(this, 1006, 1400, StringDecoder2.decode(""));
            return;
        }
        RichAdItem.VideoAd adDef = ((RichAdItem) adItem).ad();
        if (adDef == null) {
            adLoadCallback.onAdFailed(this, 1006, 1401, StringDecoder2.decode(""));
            return;
        }
        final String url = adDef.getVast();
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public final void run() {
                // loadVideo returns 0 on success or an error code, and that code is passed through
                // unchanged as the failure sub-code.
                int code = loadVideo(url);
                if (code != 0) {
                    adLoadCallback.onAdFailed(NativeVideoAd.this, 1006, code, StringDecoder2.decode(""));
                    return;
                }
                // The duration is divided by 1000 and truncated. For example 4999 becomes 4, which
                // canPlayAt rejects for ad type 4 with 1402; a missing videoData counts as 0.
                long durationMs = NativeVideoAd.this.videoData != null ? NativeVideoAd.this.videoData.duration : 0L;
                if (!canPlayAt((int) (durationMs / 1000))) {
                    adLoadCallback.onAdFailed(NativeVideoAd.this, 1006, 1402, StringDecoder2.decode(""));
                    return;
                }
                // Stored in a field so destroy can drop it. Each callback returns before reaching
                // the load callback once the ad has started or finished, so late player results
                // don't report a second outcome.
                playerListener = new PlayerManager.Listener() {
                    @Override
                    public final void onDownloadFailed(String videoUrl, CacheEntry cacheEntry, long elapsedMs, boolean isFinal) {
                        // Sets video status 2 first. For ad type 1, a failed download still counts
                        // as loaded when a secondary candidate video was found or the item has a
                        // network video URL. Otherwise only the final attempt reports the load
                        // metrics (file size divided by 1024) and fails with 10202, while earlier
                        // attempts return silently. Other ad types pass the outcome and isFinal to
                        // onAdResult.
                        if (started || finished) {
                            return;
                        }
                        NativeVideoAd.this.richAd.setVideoStatus(2);
                        if (adItem.getAdType() == 1) {
                            if (!((Boolean) NativeVideoAd.this.resolveVideoFlags().first).booleanValue() && !NativeVideoAd.this.hasValidVideoUrl()) {
                                if (isFinal) {
                                    if (cacheEntry != null) {
                                        AdEventReporter.reportVideoLoad(NativeVideoAd.this.richAd, cacheEntry.resultCode, videoUrl, elapsedMs, cacheEntry.fileSize / 1024, 2, StringDecoder2.decode(""), cacheEntry.extraInfo);
                                    }
                                    adLoadCallback.onAdFailed(NativeVideoAd.this, 1006, 10202, StringDecoder2.decode(""));
                                    return;
                                }
                                return;
                            }
                            adLoadCallback.onAdLoaded(NativeVideoAd.this);
                            return;
                        }
                        adLoadCallback.onAdResult(NativeVideoAd.this, 1006, 10202, StringDecoder2.decode(""), isFinal);
                    }

                    @Override
                    public final void onError(int errorCode) {
                        if (started || finished) {
                            return;
                        }
                        // Status 3 when the item allows streaming, 4 otherwise, then the player's
                        // own error code becomes the failure sub-code.
                        NativeVideoAd.this.richAd.setVideoStatus(NativeVideoAd.this.richAd.allowsStreaming() ? 3 : 4);
                        adLoadCallback.onAdFailed(NativeVideoAd.this, 1006, errorCode, StringDecoder2.decode(""));
                    }

                    @Override
                    public final void onPrepared(int cacheStatus) {
                        RichAdItem richAdItem = NativeVideoAd.this.richAd;
                        // Start the follow-up preload only once, and only when the ad carries video material
                        if (!NativeVideoAd.this.preloadDisabled && !NativeVideoAd.this.preloadStarted && richAdItem != null && richAdItem.hasVideoMaterial()) {
                            NativeVideoAd.this.preloadStarted = true;
                            TaskDispatcher.post(1, new NativeAdPreloader.PreloadTask(NativeVideoAd.this, richAdItem));
                        }
                        // Records as an extra whether the cache status was 0, marks the item
                        // loaded and notifies a bound controller. These steps run before the
                        // started/finished check, so they also happen for a late preparation; only
                        // the status mapping and onAdLoaded are skipped then.
                        NativeVideoAd.this.putExtra(StringDecoder2.decode(""), Boolean.valueOf(cacheStatus == 0));
                        NativeVideoAd.this.richAd.onVideoLoaded();
                        notifyVideoReady();
                        if (started || finished) {
                            return;
                        }
                        setPlayerStatus(cacheStatus);
                        adLoadCallback.onAdLoaded(NativeVideoAd.this);
                    }
                };
                // Values are captured in finals for the inner runnable. If the manager is not
                // ready, this only logs and returns, so the load callback gets neither success nor
                // failure from this path.
                final PlayerManager playerManager = PlayerManager.getInstance();
                final RichAdItem richAd = NativeVideoAd.this.richAd;
                final PlayerManager.Listener listener = NativeVideoAd.this.playerListener;
                if (!playerManager.ready.get()) {
                    CacheManager.log(StringDecoder2.decode(""), (CacheEntry) null);
                    return;
                }
                // When isOnIoThread reports true, playback starts directly; otherwise it is posted
                // with type 1.
                if (TaskDispatcher.isOnIoThread()) {
                    playerManager.startPlayback(richAd, listener);
                    return;
                }
                TaskDispatcher.post(1, new Runnable() {
                    @Override
                    public void run() {
                        playerManager.startPlayback(richAd, listener);
                    }
                });
            }
        });
    }

    @Override
    protected final void attachPlayer(@NonNull MediaView mediaView) {
        // Without parsed material nothing is bound, and the media view shows no video.
        if (this.videoData == null) {
            return;
        }
        // Every player event is forwarded unchanged to handleVideoEvent.
        VideoEventListener eventListener = new VideoEventListener() {
            @Override
            public final void onVideoEvent(String event, @Nullable int[] params) {
                NativeVideoAd.this.handleVideoEvent(event, params);
            }
        };
        mediaView.bindVideo(this.richAd, this.videoData, eventListener);
        VideoController videoController = mediaView.getVideoController();
        if (videoController != null) {
            // The context's mute option is applied only when binding produced a controller.
            videoController.mute(this.adContext.options.isMute());
        }
    }

    @Override
    public final void trackClick(Point point, int actionType, int clickArea, @NonNull AdResult adResult) {
        // Base click handling runs first, then the reporter's click handling, which is skipped
        // when no VAST was parsed.
        super.trackClick(point, actionType, clickArea, adResult);
        ProgressReporter progressReporter = this.playerController;
        if (progressReporter != null) {
            progressReporter.onClick();
        }
    }

    @Override
    public final void reportImpression() {
        super.reportImpression();
        // Marks the reporter started, reports event 1 for the item and sends every impression
        // tracker of the parsed material, after the base impression.
        ProgressReporter progressReporter = this.playerController;
        if (progressReporter != null) {
            RichAdItem richAdItem = this.richAd;
            if (!progressReporter.started) {
                progressReporter.started = true;
            }
            ProgressReporter.reportEvent(richAdItem, 1);
            Iterator<TextItem> it = progressReporter.ad.impressionTrackers.iterator();
            while (it.hasNext()) {
                progressReporter.sendTracker(it.next(), StringDecoder2.decode(""));
            }
        }
    }

    @Override
    public void destroy() {
        // The app's life callback is detached before the base teardown.
        VideoController videoController = getVideoController();
        if (videoController != null) {
            videoController.setVideoLifeCallback(null);
        }
        super.destroy();
        // A reporter that was paused but never started is marked started. Close trackers are then
        // sent, and the session listener and player listener are cleared so neither still refers
        // to this ad after destroy.
        ProgressReporter progressReporter = this.playerController;
        if (progressReporter != null) {
            if (progressReporter.paused && !progressReporter.started) {
                progressReporter.started = true;
            }
            AdMaterial adMaterial = progressReporter.ad;
            if (adMaterial != null) {
                Iterator<TextItem> it = adMaterial.closeTrackers.iterator();
                while (it.hasNext()) {
                    progressReporter.sendTracker(it.next(), StringDecoder2.decode(""));
                }
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            progressReporter.progressListener = null;
        }
        this.playerListener = null;
    }

    @Override // sg.bigo.ads.api.NativeAd
    public NativeAd.CreativeType getCreativeType() {
        // Always VIDEO, whatever material was parsed.
        return NativeAd.CreativeType.VIDEO;
    }

    @Override
    @Nullable
    public VideoController getVideoController() {
        // Null until a media view is bound, so every caller in this class checks for null.
        MediaView mediaView = this.mediaView;
        if (mediaView != null) {
            return mediaView.getVideoController();
        }
        return null;
    }

    @Override
    protected final List<MediaCandidate> getExposureTrackers() {
        // Prefers the parsed material's session resources. The base list is used when there is no
        // material or its list is null or empty.
        AdMaterial adMaterial = this.videoData;
        if (adMaterial != null) {
            List<MediaCandidate> list = adMaterial.sessionResources;
            if (list != null && list.size() > 0) {
                return list;
            }
        }
        return super.getExposureTrackers();
    }

    @Override
    protected final boolean isVideoPlayable() {
        // Depends only on the rich item's video material, not on whether a VAST document was
        // parsed.
        return this.richAd.hasVideoMaterial();
    }

    // Parses the VAST document; returns 0 on success, otherwise an error code
    private int loadVideo(String str) {
        // Returns 10074 for an empty input. It returns 10075 when parsing yields no material or no
        // media file and the parser set no error.
        if (!StringUtils.isEmpty(str)) {
            RichAdItem.VideoConfig videoConfig = this.richAd.getVideoConfig();
            // The wrapper depth limit comes from the item's video config, or 0 when the item has
            // none.
            VastParser vastParser = new VastParser(this.adContext.options.getVastConfig(), videoConfig != null ? videoConfig.getMaxWrapperDepth() : 0);
            AdMaterial parse = vastParser.parse(str);
            int redirectCount = vastParser.redirectCount;
            String lastUrl = vastParser.lastUrl;
            long costTime = vastParser.costTime;
            if (parse != null && parse.mediaFile != null) {
                // mediaId is the decimal form of the media URL's hash, so the same URL always
                // gives the same id; a negative hash keeps its minus sign, e.g. "-123".
                parse.mediaId = "" + parse.mediaFile.url.hashCode();
                // The reporter, item material and videoData are set together. resolveVideoFlags
                // runs after videoData is assigned, so the cached flags reflect the parsed
                // candidates.
                this.playerController = new ProgressReporter(parse, this.eventReporter);
                this.richAd.setAdMaterial(parse);
                this.videoData = parse;
                resolveVideoFlags();
                AdEventReporter.reportRedirects(this.richAd, redirectCount, costTime);
                return 0;
            }
            // On a parser error, its error trackers are fired and the error is reported with the
            // redirect count, last URL and cost time. The parser's own code is returned as the
            // load failure code.
            VastError adError = vastParser.error;
            List<TextItem> list = vastParser.errorTrackers;
            if (adError != null) {
                int errorCode = adError.code;
                if (errorCode == 10062) {
                    VastErrorType errorType = VastErrorType.ERROR_10062;
                } else if (errorCode == 10073) {
                    VastErrorType errorType = VastErrorType.ERROR_10073;
                } else {
                    VastErrorType errorType = VastErrorType.GENERAL_ERROR;
                }
                ProgressReporter.sendTrackingUrls(list);
                AdEventReporter.reportError(this.richAd, redirectCount, lastUrl, costTime, errorCode, adError.message);
                return errorCode;
            }
            return 10075;
        }
        return 10074;
    }

    private boolean canPlayAt(int durationSeconds) {
        // Only ad type 4 has a minimum length. For example 4 seconds is rejected for type 4, while
        // any other type accepts every duration, including 0.
        return this.richAd.getAdType() != 4 || durationSeconds >= 5;
    }

    private void setPlayerStatus(int cacheStatus) {
        // Maps cache status 0 to 1, 1 to 4, 2 to 3, and any other value to 0.
        this.richAd.setVideoStatus(cacheStatus != 0 ? cacheStatus != 1 ? cacheStatus != 2 ? 0 : 3 : 4 : 1);
    }

    // Maps the player event name to an index, then dispatches callbacks and trackers
    private void handleVideoEvent(String event, @Nullable int[] params) {
        // The three callbacks are fetched once up front; each is null when no media view is bound.
        VideoController videoController = getVideoController();
        VideoController.VideoLifeCallback videoLifeCallback = videoController != null ? videoController.getVideoLifeCallback() : null;
        VideoController.LoadHTMLCallback loadHTMLCallback = videoController != null ? videoController.getLoadHTMLCallback() : null;
        VideoController.ProgressChangeListener progressChangeListener = videoController != null ? videoController.getProgressChangeListener() : null;
        int eventIndex = -1;
        // Switches on the name's hash, then confirms with equals because different strings can
        // share a hash. An unmatched name leaves the index at -1, and the second switch ignores
        // it.
        switch(event.hashCode()) {
            case -2104076401:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 8;
                break;
            case -1844074968:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 0;
                break;
            case -799585545:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 5;
                break;
            case -75462173:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 13;
                break;
            case 123005777:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 6;
                break;
            case 227130189:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 9;
                break;
            case 479049069:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 7;
                break;
            case 488344453:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 11;
                break;
            case 739506502:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 3;
                break;
            case 858456394:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 1;
                break;
            case 982656138:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 4;
                break;
            case 1073153749:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 14;
                break;
            case 1099014402:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 12;
                break;
            case 1746498326:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 2;
                break;
            case 1766207024:
                if (event.equals(StringDecoder2.decode("")))
                    eventIndex = 10;
                break;
            default:
                break;
        }
        switch(eventIndex) {
            // Only flags the pause. destroy reads this flag together with started.
            case 0: {
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    progressReporter.paused = true;
                }
                break;
            } case 1: {
                if(videoLifeCallback != null) {
                    videoLifeCallback.onVideoStart();
                }
                break;
            } case 2: {
                // Resume trackers and the session resume state are sent only after a recorded
                // pause, so the first play is not counted as a resume; the flag is cleared so each
                // pause yields at most one resume.
                if(videoLifeCallback != null) {
                    videoLifeCallback.onVideoPlay();
                }
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null && progressReporter.wasPaused) {
                    progressReporter.wasPaused = false;
                    for (TextItem item : progressReporter.ad.resumeTrackers) {
                        progressReporter.sendTracker(item, StringDecoder2.decode(""));
                    }
                    AdSessionWrapper session = progressReporter.progressListener;
                    if(session != null) {
                        session.reportMedia(AdSessionWrapper.StateType.STATE_ONE);
                    }
                }
                break;
            } case 3: {
                // Sets wasPaused so the next play event reports a resume, and sends the pause
                // trackers and session pause state each time.
                if(videoLifeCallback != null) {
                    videoLifeCallback.onVideoPause();
                }
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    progressReporter.wasPaused = true;
                    for (TextItem item : progressReporter.ad.pauseTrackers) {
                        progressReporter.sendTracker(item, StringDecoder2.decode(""));
                    }
                    AdSessionWrapper session = progressReporter.progressListener;
                    if(session != null) {
                        session.reportMedia(AdSessionWrapper.StateType.STATE_FOUR);
                    }
                }
                break;
            } case 4: {
                // Fullscreen enter is delivered only when the app's callback is the extended kind;
                // plain callbacks skip it.
                if(videoLifeCallback instanceof VideoController.ExtendedVideoLifeCallback) {
                    ((VideoController.ExtendedVideoLifeCallback)videoLifeCallback).onVideoFullscreenEnter();
                }
                break;
            } case 5: {
                // Fullscreen exit, same rule as entry.
                if(videoLifeCallback instanceof VideoController.ExtendedVideoLifeCallback) {
                    ((VideoController.ExtendedVideoLifeCallback)videoLifeCallback).onVideoFullscreenExit();
                }
                break;
            } case 6: {
                // Complete, end and finish trackers are flushed on every end event. Event 6 and
                // the session completion report happen once, guarded by the completed flag.
                if(videoLifeCallback != null) {
                    videoLifeCallback.onVideoEnd();
                }
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    RichAdItem richAdItem = this.richAd;
                    progressReporter.flushTrackers(progressReporter.ad.completeTrackers, StringDecoder2.decode(""));
                    progressReporter.flushTrackers(progressReporter.ad.endTrackers, StringDecoder2.decode(""));
                    progressReporter.flushTrackers(progressReporter.ad.finishTrackers, StringDecoder2.decode(""));
                    if(!progressReporter.completed) {
                        progressReporter.completed = true;
                        ProgressReporter.reportEvent(richAdItem, 6);
                        AdSessionWrapper session = progressReporter.progressListener;
                        if(session != null) {
                            session.reportState(AdSessionWrapper.EventType.TYPE_FOUR);
                        }
                    }
                }
                // Replays right away when the ad type is replayable, auto-replay is enabled and a
                // controller is bound, so a looping video raises repeated end events.
                if(AdTypes.isReplayable(this.richAd.getAdType()) && this.adContext.options.isAutoReplay() && videoController != null) {
                    videoController.play();
                }
                break;
            } case 7: {
                // Skip trackers are flushed and the session receives its skip state; nothing
                // happens without a reporter.
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    progressReporter.flushTrackers(progressReporter.ad.skipTrackers, StringDecoder2.decode(""));
                    AdSessionWrapper session = progressReporter.progressListener;
                    if(session != null) {
                        session.reportMedia(AdSessionWrapper.StateType.STATE_FIVE);
                    }
                }
                break;
            } case 8: {
                // Stop trackers are flushed; this has no session report.
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    progressReporter.flushTrackers(progressReporter.ad.stopTrackers, StringDecoder2.decode(""));
                }
                break;
            } case 9: {
                // params[0] is the volume level; an event without params is ignored. The app sees
                // muted exactly when it is 0, and event 7 is reported for 0 and 17 otherwise.
                if(params != null && params.length > 0) {
                    int volume = params[0];
                    if(videoLifeCallback != null) {
                        videoLifeCallback.onMuteChange(volume == 0);
                    }
                    ProgressReporter progressReporter = this.playerController;
                    if(progressReporter != null) {
                        ProgressReporter.reportEvent(this.richAd, volume != 0 ? 17 : 7);
                        AdMaterial adMaterial = progressReporter.ad;
                        if(adMaterial != null) {
                            Iterator<FlaggedTextEntry> iterator = adMaterial.muteTrackers.iterator();
                            while(iterator.hasNext()) {
                                FlaggedTextEntry entry = iterator.next();
                                // Mute trackers fire at volume 0, unmute trackers at volume 100, each only once
                                if(volume == 0 && entry.primary2 || volume == 100 && !entry.primary2) {
                                    progressReporter.sendTracker(entry, StringDecoder2.decode(""));
                                    iterator.remove();
                                }
                            }
                        }
                        // Integer division, so any level below 100 counts as muted. For example
                        // 50/100 is 0, which gives muted, while 100 gives not muted.
                        progressReporter.muted = volume / 100 == 0;
                        AdSessionWrapper session = progressReporter.progressListener;
                        if(session != null) {
                            // The level is scaled to a ratio, e.g. 50 becomes 0.5. It is passed
                            // through the unit-range check and sent with the ticker's progress
                            // value only when the session has a dispatcher and is ready.
                            float volumeRatio = volume / 100.0F;
                            ActionDispatcher mediaEvents = session.listener;
                            if(mediaEvents != null && session.ready) {
                                ActionDispatcher.requireUnitRange(volumeRatio);
                                Checks2.checkState(mediaEvents.view);
                                JSONObject object = new JSONObject();
                                Guard.put(object, StringDecoder2.decode(""), volumeRatio);
                                float deviceVolume = FrameTicker.getInstance().progress;
                                Guard.put(object, StringDecoder2.decode(""), deviceVolume);
                                mediaEvents.view.bridge.callJs(StringDecoder2.decode(""), object);
                                session.logMessage(StringDecoder2.decode("").concat(String.valueOf(volumeRatio)));
                            }
                        }
                    }
                }
                break;
            } case 10: {
                // At least three values are needed. The reporter gets the whole array, and the
                // app's progress listener gets the first two.
                if(params != null && params.length > 2) {
                    ProgressReporter progressReporter = this.playerController;
                    if(progressReporter != null) {
                        progressReporter.onProgress(params, this.richAd);
                    }
                    if(progressChangeListener != null) {
                        progressChangeListener.onProgressChanged(params[0], params[1]);
                    }
                }
                break;
            } case 11:
            case 12: {
                // Both error events send the playback error code to the error trackers and report
                // event 16. handleError with 2002 and params[0] appended runs only when params is
                // present.
                ProgressReporter progressReporter = this.playerController;
                if(progressReporter != null) {
                    progressReporter.sendTrackers(String.valueOf(VastErrorType.PLAYBACK_ERROR.code), progressReporter.ad.errorTrackers);
                    ProgressReporter.reportEvent(this.richAd, 16);
                    if(params != null) {
                        this.handleError(2002, StringDecoder2.decode("") + params[0]);
                    }
                }
                break;
            } case 13: {
                // Reports error 2006 with whether the ad was already impressed, then tells the
                // app's HTML callback that loading failed.
                AdError error = new AdError(2006, StringDecoder2.decode(""));
                AdEventReporter.reportAdError(this.adContext.adItem, error, this.isImpressed());
                if(loadHTMLCallback != null) {
                    loadHTMLCallback.onLoadFailed();
                }
                break;
            } case 14: {
                // Tells the app's HTML callback that loading succeeded; nothing else is tracked.
                if(loadHTMLCallback != null) {
                    loadHTMLCallback.onLoadSuccess();
                }
                break;
            }
            default:
                break;
        }
    }

    public final boolean hasValidVideoUrl() {
        // True only for a non-empty http or https URL; other schemes and a null URL give false.
        String adVideoUrl = this.richAd.getVideoUrl();
        return !TextUtils.isEmpty(adVideoUrl) && URLUtil.isNetworkUrl(adVideoUrl);
    }

    public final Pair<Boolean, Boolean> resolveVideoFlags() {
        // Returns the cached pair when present, so the scan below and the
        // setAdVideo/setBackupVideo calls happen at most once per ad.
        Pair<Boolean, Boolean> pair = this.cachedFlags;
        if(pair != null) {
            return pair;
        } else {
            boolean hasAdVideo = false;
            boolean hasBackupVideo = false;
            if(this.videoData != null) {
                // Scans the groups in order and skips null ones. The first secondary candidate
                // with a URL becomes the ad video and the first primary one becomes the backup;
                // later matches are ignored.
                Iterator iterator = this.videoData.candidates.iterator();
                boolean adVideoFound = false;
                boolean backupVideoFound = false;

                while(iterator.hasNext()) {
                    Candidates candidates = (Candidates)iterator.next();
                    if(candidates != null) {
                        Candidates.Candidate adVideo = Candidates.firstNonNull(candidates.secondary);
                        if(!adVideoFound && adVideo != null && adVideo.hasUrl()) {
                            this.richAd.setAdVideo(adVideo);
                            adVideoFound = true;
                        }

                        Candidates.Candidate backupVideo = Candidates.firstNonNull(candidates.primary);
                        if(!backupVideoFound && backupVideo != null && backupVideo.hasUrl()) {
                            this.richAd.setBackupVideo(backupVideo);
                            backupVideoFound = true;
                        }
                    }
                }

                hasAdVideo = adVideoFound;
                hasBackupVideo = backupVideoFound;
            }

            // Cached even when videoData is null, in which case both flags stay false.
            this.cachedFlags = new Pair(hasAdVideo, hasBackupVideo);
            return this.cachedFlags;
        }
    }

    private void notifyVideoReady() {
        // Does nothing when no media view is bound.
        VideoController videoController = this.getVideoController();
        if(videoController != null) {
            videoController.notifyResourceReady();
        }

    }
}
