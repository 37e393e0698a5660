/*
 * Keeps a script file through FileCache in the inherited content field and builds AdSessionWrapper
 * sessions once that script is available. init stores the endpoint and, on a dispatched task,
 * either uses the cached file or starts a download. The cached path sets ready and calls refresh
 * only when the file is non-empty. createSession binds a WebView with no script or URL list.
 * createResourceSession turns media candidates into UrlRecords and pairs them with the script.
 * Both return null while ready is false and reset a partly built session on failure. The overrides
 * supply the tag, directory, file name, validity test and version values that FileCache uses.
 */
package sg.bigo.ads.core.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.CacheDirs;
import sg.bigo.ads.common.cache.FileCache;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.thread.TaskDispatcher;

import unnamed.ActionDispatcher;
import unnamed.ActiveAnimation;
import unnamed.AppInitializer3;
import unnamed.Checks2;
import unnamed.Level;
import unnamed.Owner;
import unnamed.PolicyConfig;
import unnamed.Action;
import unnamed.StringDecoder2;
import unnamed.StringPair2;
import unnamed.UrlRecord;
import unnamed.UrlResolver;
import unnamed.VerificationScript;
import unnamed.ViewBinder2;
import unnamed.WebBridgeSession;

public final class WebAdSessionManager extends FileCache {
    /**
     * Empty until init runs; getCurrentUrl returns it.
     */
    protected String endpoint;

    // Holds the single shared instance.
    public static final class Holder {
        /**
         * Created when Holder is first loaded; the private constructor means no code outside
         * WebAdSessionManager can make another.
         */
        private static final WebAdSessionManager INSTANCE = new WebAdSessionManager();

        public static WebAdSessionManager getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final String getTag() {
        return StringDecoder2.decode("");
    }

    @Override
    public final String getDir() {
        return CacheDirs.getSecondarySubDir();
    }

    @Override
    public final boolean isValid(String str) {
        // A string is valid only if it contains a fixed decoded marker; a null argument throws
        // NullPointerException.
        return str.contains(StringDecoder2.decode(""));
    }

    @Override
    public final String getRetryUrl() {
        return StringDecoder2.decode("");
    }

    @Override
    public final String getFileName() {
        return StringDecoder2.decode("");
    }

    @Override
    public final String getLatestUrl() {
        // Returns the app version from AppPrefs rather than a URL.
        return AppPrefs.getAppVersion();
    }

    @Override
    public final String getCurrentUrl() {
        return this.endpoint;
    }

    private WebAdSessionManager() {
        this.endpoint = "";
    }

    @Override
    public final void onSaved(String str) {
        // The saved string is stored through AppPrefs.setSessionId.
        AppPrefs.setSessionId(str);
    }

    @Override
    public final boolean needsUpdate(String str, String str2) {
        // True only when both values are non-empty and differ: ("1","2") gives true, while
        // ("1","1") and ("","2") give false.
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !str.equals(str2);
    }

    @MainThread
    public final void init(@NonNull Context context, String str) {
        try {
            // Runs before the endpoint is stored, so if it throws, endpoint keeps its earlier
            // value. The catch below logs the Throwable, so init itself never throws.
            AppInitializer3.initialize(context);
            AdLogger.info(StringDecoder2.decode(""), StringDecoder2.decode(""));
            this.endpoint = str;
            // The cache check runs in a task posted to TaskDispatcher with type 1, not inside this
            // call.
            TaskDispatcher.post(1, new Runnable() {
                @Override
                public final void run() {
                    // There are three outcomes: cached with non-empty content sets ready and
                    // refreshes; cached but empty starts a download; not cached also starts a
                    // download.
                    if (WebAdSessionManager.this.isCached()) {
                        // content is written on the dispatched task and later read on the main
                        // thread by the session builders.
                        WebAdSessionManager.this.content = WebAdSessionManager.this.readFile();
                        if (!TextUtils.isEmpty(WebAdSessionManager.this.content)) {
                            AdLogger.info(StringDecoder2.decode(""), StringDecoder2.decode(""));
                            WebAdSessionManager.this.ready = true;
                            WebAdSessionManager.this.refresh();
                            return;
                        }
                        WebAdSessionManager.this.download(StringDecoder2.decode(""));
                        return;
                    }
                    WebAdSessionManager.this.download(StringDecoder2.decode(""));
                }
            });
        } catch (Throwable th) {
            AdLogger.print(1, 5, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(th.getMessage()).toString());
        }
    }

    @MainThread
    @Nullable
    public final AdSessionWrapper createSession(@NonNull WebView webView, @Nullable View... viewArr) {
        if (!this.ready) {
            return null;
        }
        ViewBinder2 viewBinder2 = null;
        try {
            // Web sessions use the WEB owner with the secondary action disabled, and the session
            // gets the WebView but no script content or URL records.
            PolicyConfig policyConfig = PolicyConfig.create(Owner.WEB, Level.DEFAULT, Action.ENABLED, Action.DISABLED);
            StringPair2 pair = StringPair2.of(StringDecoder2.decode(""), StringDecoder2.decode(""));
            Checks2.checkNotNull(pair, StringDecoder2.decode(""));
            Checks2.checkNotNull(webView, StringDecoder2.decode(""));
            viewBinder2 = ViewBinder2.create(policyConfig, new WebBridgeSession(pair, webView, null, null, null, VerificationScript.NONE));
            // The WebView goes to onUnbind before the extra views go to onBind; null entries in
            // viewArr are skipped.
            viewBinder2.onUnbind(webView);
            for (View view : viewArr) {
                if (view != null) {
                    viewBinder2.onBind(view);
                }
            }
            // Runs after all views are registered and before the wrapper is built, because the
            // wrapper constructor publishes immediately.
            viewBinder2.onRecycle();
            AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(viewBinder2.getLabel()).toString());
            // There is no dispatcher, so the wrapper's start message has no data and its report
            // methods do nothing.
            return new AdSessionWrapper(viewBinder2, null);
        } catch (Exception e) {
            AdLogger.warn(StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            // Only a session that was actually created is reset; a failure before create leaves
            // nothing to undo.
            if (viewBinder2 != null) {
                viewBinder2.reset();
            }
            return null;
        }
    }

    @MainThread
    @Nullable
    public final AdSessionWrapper createResourceSession(List<MediaCandidate> list, boolean z, @NonNull View view, @Nullable View... viewArr) {
        ViewBinder2 viewBinder2 = null;
        ActionDispatcher actionDispatcher = null;
        if (!this.ready) {
            AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
            return null;
        } else if (list == null) {
            AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
            return null;
        } else {
            try {
                StringPair2 pair = StringPair2.of(StringDecoder2.decode(""), StringDecoder2.decode(""));
                List<UrlRecord> arrayList = new ArrayList<>();
                // Candidates with an empty URL are skipped. A malformed URL, empty title or empty
                // type throws and aborts the whole session, so null is returned. For example,
                // candidates [empty url, valid] produce one record.
                for (MediaCandidate mediaCandidate : list) {
                    if (!TextUtils.isEmpty(mediaCandidate.url)) {
                        String label = mediaCandidate.title;
                        URL url = new URL(mediaCandidate.url);
                        String key = mediaCandidate.type;
                        Checks2.checkNotEmpty(label, StringDecoder2.decode(""));
                        Checks2.checkNotNull(url, StringDecoder2.decode(""));
                        Checks2.checkNotEmpty(key, StringDecoder2.decode(""));
                        arrayList.add(new UrlRecord(label, url, key));
                        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(mediaCandidate.title).append(" ").append(mediaCandidate.url).append(" ").append(mediaCandidate.type).toString());
                    }
                }
                // When every candidate was skipped, no session is created.
                if (arrayList.size() == 0) {
                    AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    return null;
                }
                String content = this.content;
                Checks2.checkNotNull(pair, StringDecoder2.decode(""));
                Checks2.checkNotNull(content, StringDecoder2.decode(""));
                Checks2.checkNotNull(arrayList, StringDecoder2.decode(""));
                StringDecoder2.decode("");
                // The session carries the script content and records but no WebView, unlike
                // createSession.
                WebBridgeSession session = new WebBridgeSession(pair, null, content, arrayList, "", VerificationScript.DEFAULT);
                // z chooses NATIVE with the secondary action enabled, which lets a dispatcher be
                // attached below; otherwise HOST with it disabled.
                Owner owner = z ? Owner.NATIVE : Owner.HOST;
                viewBinder2 = ViewBinder2.create(PolicyConfig.create(owner, Level.DEFAULT, Action.ENABLED, z ? Action.ENABLED : Action.DISABLED), session);
                viewBinder2.onUnbind(view);
                // Unlike createSession, a null viewArr is accepted here.
                if (viewArr != null) {
                    for (View view2 : viewArr) {
                        if (view2 != null) {
                            viewBinder2.onBind(view2);
                        }
                    }
                }
                // Before the dispatcher is installed, this checks that the secondary action is
                // enabled, the session has not started or finished, and no impressionTracker is
                // attached yet.
                if (z) {
                    ActiveAnimation activeAnimation = (ActiveAnimation) viewBinder2;
                    Checks2.checkNotNull(viewBinder2, StringDecoder2.decode(""));
                    PolicyConfig config = activeAnimation.config;
                    if (Action.ENABLED != config.secondary) {
                        throw new IllegalStateException(StringDecoder2.decode(""));
                    }
                    if (activeAnimation.started) {
                        throw new IllegalStateException(StringDecoder2.decode(""));
                    }
                    Checks2.checkNotFinished(activeAnimation);
                    if (activeAnimation.bridge.impressionTracker != null) {
                        throw new IllegalStateException(StringDecoder2.decode(""));
                    }
                    // The same dispatcher is stored on the bridge and handed to the wrapper, so
                    // reports and the start payload go through it.
                    actionDispatcher = new ActionDispatcher(activeAnimation);
                    activeAnimation.bridge.impressionTracker = actionDispatcher;
                }
                viewBinder2.onRecycle();
                AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(viewBinder2.getLabel()).toString());
                return new AdSessionWrapper(viewBinder2, actionDispatcher);
            } catch (Exception e) {
                AdLogger.warn(StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
                if (viewBinder2 != null) {
                    viewBinder2.reset();
                }
                return null;
            }
        }
    }

    public final String resolveUrl(String str) {
        try {
            // Any exception returns the input string unchanged.
            return UrlResolver.resolve(this.content, str);
        } catch (Exception e) {
            return str;
        }
    }
}
