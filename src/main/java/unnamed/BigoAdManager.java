/*
 * Manages Bigo splash ad slots. `init` starts the SDK. When the SDK reports ready, `InitCallback`
 * seeds two ordered slot lists (primary and secondary) from stored settings, then applies a JSON
 * config that sets the frequency cap, cache window, reload interval and display mode, and may add
 * or re-enable slots. Loads go through `preloadAds` over the primary list and then the secondary
 * list. `showAd` gates on `canShowAd` and tries primary slots before secondary ones. A shared
 * listener on each slot writes load and close times to `Storage`, toggles the `loading` flag,
 * publishes `LiveData` and drains the callbacks that `canShowAd` queued. While a valid config has
 * a positive reload interval, a main-thread coroutine reloads ads on that interval.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;

/**
 * All state is static on the singleton, and `appContext` holds the object returned by
 * `getApplicationContext()` in `init`.
 */
@SuppressLint("StaticFieldLeak")
public final class BigoAdManager {
   /**
    * Handle of the running `LoadLoopCoroutine`, launched, cancelled and replaced only in
    * `applyRemoteConfig`.
    */
   private static CoroutineJob refreshJob;
   private static boolean enabled;
   /**
    * Seconds between reload cycles. It is seeded from `cfg.getCount()` and overridden by the JSON
    * config, and a value of zero or less means no loop is launched.
    */
   private static int reloadIntervalSec;
   private static Context appContext;
   /**
    * Window in seconds after the last shown time during which `canShowAd` refuses. Zero disables
    * the window.
    */
   private static int cacheSeconds;
   public static final String logTag = StringDecoder2.decode("");
   public static final BigoAdManager INSTANCE = new BigoAdManager();
   /**
    * Set once `BigoAdSdk.initialize` has returned without throwing, after which `initSdk` returns
    * false.
    */
   private static final AtomicBoolean initInProgress = new AtomicBoolean(false);
   /**
    * Set by `onSdkReady`. Until then `loadAds`, `applyRemoteConfig` and `canShowAd` return early.
    */
   private static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
   private static final Storage storage = Storage.INSTANCE;
   private static final String adSlotKey = StringDecoder2.decode("");
   /**
    * Slots are tried and loaded in list order, and new keys are inserted at index 0, so the most
    * recently added key comes first. Copy-on-write iterators work on a snapshot, so adding a slot
    * while another thread iterates does not throw.
    */
   private static final CopyOnWriteArrayList<SplashAdManager> primaryAds = new CopyOnWriteArrayList<>();
   private static final CopyOnWriteArrayList<SplashAdManager> secondaryAds = new CopyOnWriteArrayList<>();
   /**
    * Makes the body of `init` run once per process.
    */
   private static final AtomicBoolean startGuard = new AtomicBoolean(false);
   /**
    * Maximum show count, enforced only when positive, so the initial -1 means no cap.
    */
   private static int frequencyCap = -1;
   /**
    * Only the value 1 matters here: `showAd` then passes true as `isTestMode` to each slot's
    * `show`.
    */
   private static int displayMode = 2;
   /**
    * True only after a non-empty, parseable JSON config has been applied. It is cleared when a
    * later config is missing or invalid.
    */
   private static final AtomicBoolean configLoaded = new AtomicBoolean(false);
   /**
    * Set true in `onAdLoaded` and false on load failure or close. While it is true, `canShowAd`
    * refuses.
    */
   private static final AtomicBoolean loading = new AtomicBoolean(false);
   /**
    * Callbacks queued by `canShowAd`. They run and are cleared on ad error, load failure or close.
    */
   private static List<ZeroArgFunction<UnitObject>> pendingCallbacks = new ArrayList<>();
   /**
    * Posted true when an ad loads and set false when it closes. `getAdShowing` exposes the mutable
    * object, while `showingState` is a read-only view of it.
    */
   private static final MutableLiveData<Boolean> adShowingLiveData = new MutableLiveData<>();
   private static final LiveData<Boolean> showingState = adShowingLiveData;
   /**
    * Posted true after an ad closes. `loadedState` is its read-only view.
    */
   private static final MutableLiveData<Boolean> loadedLiveData = new MutableLiveData<>();
   private static final LiveData<Boolean> loadedState = loadedLiveData;
   /**
    * A single listener shared by every slot. It is attached in `findLoadedAd` before `show` and in
    * `preloadAds` before `load`.
    */
   private static final AdListener adListener = new BaseAdListener() {
      @Override
      public void onAdClicked() {
      }

      @Override
      public void onAdShown() {
      }

      @Override
      public void onAdError(AdError error) {
         // An error only drains the queued callbacks and leaves `loading` as it is.
         BigoAdManager.access$flushCallbacks(BigoAdManager.INSTANCE);
      }

      @Override
      public void onAdLoadFailed(AdError error) {
         // Clearing the flag lets `canShowAd` pass this gate again.
         BigoAdManager.getLoading().set(false);
         BigoAdManager.access$flushCallbacks(BigoAdManager.INSTANCE);
      }

      @Override
      public void onClose() {
         BigoAdManager.getLoading().set(false);
         BigoAdManager manager = BigoAdManager.INSTANCE;
         // Wall-clock epoch milliseconds, taken through `now()`.
         long timestamp = BigoAdManager.elapsedMillis(manager);
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(StringDecoder2.decode(""),
                    StringDecoder2.decode("") + timestamp + "("
                    + TimeKeeper.instance.formatTime(timestamp) + StringDecoder2.decode(""));
         }
         // Stores the close time under the slot key in `Storage`.
         BigoAdManager.getStorage().setTimestamp(BigoAdManager.getAdSlotKey(), timestamp);
         // Reloads every idle usable slot so a later `showAd` has a ready ad.
         manager.loadAds(false);
         BigoAdManager.access$flushCallbacks(manager);
         // `setValue` applies at once and must run on the main thread, while the loaded flag below
         // goes through `postValue`, which is safe from any thread.
         BigoAdManager.getAdShowing().setValue(Boolean.FALSE);
         manager.getLoadedLiveData().postValue(Boolean.TRUE);
      }

      @Override
      public void onAdLoaded() {
         // Stays true until the ad closes or a load fails, so no further show is attempted
         // meanwhile.
         BigoAdManager.getLoading().set(true);
         BigoAdManager.getAdShowing().postValue(Boolean.TRUE);
         long timestamp = BigoAdManager.elapsedMillis(BigoAdManager.INSTANCE);
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(StringDecoder2.decode(""),
                    StringDecoder2.decode("") + timestamp + "("
                    + TimeKeeper.instance.formatTime(timestamp) + StringDecoder2.decode(""));
         }
         // The load time is written as both the last-load and the timestamp value for the slot
         // key.
         BigoAdManager.getStorage().setLastLoad(BigoAdManager.getAdSlotKey(), timestamp);
         BigoAdManager.getStorage().setTimestamp(BigoAdManager.getAdSlotKey(), timestamp);
      }
   };

   private BigoAdManager() {
   }

   public static final MutableLiveData getAdShowing() {
      return adShowingLiveData;
   }

   /**
    * Bit 0 of `mask` replaces the argument with true. For example, `applyRemoteConfig` calls this
    * with `false` and mask 1, which becomes `loadAds(true)`.
    */
   public static void loadAds$default(BigoAdManager manager, boolean forceRefresh, int mask, Object marker) {
      manager.loadAds((mask & 1) != 0 ? true : forceRefresh);
   }

   /**
    * Walks the slots in order and returns `(true, slot)` for the first slot that is non-null,
    * enabled and ready and whose `show` returns true. A slot whose `show` returns false is
    * skipped. Any exception ends the walk and yields `(false, null)`.
    */
   private final Pair<Boolean, SplashAdManager> findLoadedAd(Activity activity, CopyOnWriteArrayList<SplashAdManager> slots,
           boolean isTestMode, Map<String, String> extras) {
      try {
         for (IndexedElement entry : (Iterable<IndexedElement>) CollectionHelpers.withIndex(slots)) {
            SplashAdManager slot = (SplashAdManager) entry.getValue();
            if (slot != null && slot.isEnabled() && slot.isAdReady()) {
               slot.addListener(adListener);
               if (slot.show(activity, isTestMode, extras)) {
                  return new Pair<>(Boolean.TRUE, slot);
               }
            }
         }
      } catch (Exception e) {
      }
      return new Pair<>(Boolean.FALSE, null);
   }

   /**
    * Bit 1 of `mask` nulls `extras` and bit 2 nulls `callback`.
    */
   public static boolean showAd$default(BigoAdManager manager, Activity activity, Map extras, ZeroArgFunction callback,
           int mask, Object marker) {
      return manager.showAd(activity, (mask & 2) != 0 ? null : extras, (mask & 4) != 0 ? null : callback);
   }

   /**
    * Bit 1 of `mask` forces `immediate` to false, which is how `InitCallback`'s key-change handler
    * calls it.
    */
   static void applyRemoteConfig$default(BigoAdManager manager, AdConfigData cfg, boolean immediate, int mask,
           Object marker) {
      manager.applyRemoteConfig(cfg, (mask & 2) != 0 ? false : immediate);
   }

   public static final Storage getStorage() {
      return storage;
   }

   public static final AtomicBoolean getLoading() {
      return loading;
   }

   public static final long elapsedMillis(BigoAdManager manager) {
      return manager.now();
   }

   public static final void access$loadStoredIds(BigoAdManager manager, AdConfigData cfg) {
      manager.loadStoredIds(cfg);
   }

   public static final int getReloadIntervalSec$cp() {
      return reloadIntervalSec;
   }

   /**
    * The flag is set before the callback runs, so the `applyRemoteConfig` reached from
    * `InitCallback` passes its `sdkInitialized` check.
    */
   private static final void onSdkReady(ZeroArgFunction callback) {
      Storage.INSTANCE.logInfo(logTag, StringDecoder2.decode(""));
      sdkInitialized.set(true);
      callback.invoke();
   }

   private final long now() {
      return System.currentTimeMillis();
   }

   public static final String getAdSlotKey() {
      return adSlotKey;
   }

   /**
    * Runs each queued callback in order, then empties the list. A callback must not queue another
    * through `canShowAd` during this loop, since a plain `ArrayList` is being iterated. If a
    * callback throws, the list is left uncleared.
    */
   private final void flushCallbacks() {
      for (ZeroArgFunction<UnitObject> callback : pendingCallbacks) {
         callback.invoke();
      }
      pendingCallbacks.clear();
   }

   /**
    * Returns false when a start is already recorded or when building the config or calling
    * `initialize` throws. A throw leaves `initInProgress` clear. The app id comes from
    * `cfg.getTitle()`, the channel from the user's country code, and the debug flag from
    * `Storage.isDebug()`.
    */
   private final synchronized boolean initSdk(AdConfigData cfg, ZeroArgFunction<UnitObject> callback) {
      AtomicBoolean guard = initInProgress;
      if (guard.get()) {
         return false;
      }
      try {
         String appId = cfg.getTitle();
         Storage log = Storage.INSTANCE;
         log.logInfo(logTag, StringDecoder2.decode("") + appId + "]");
         AdConfig adConfig = new AdConfig.Builder().setAppId(appId).setDebug(log.isDebug())
                 .setChannel(UserProfile.getInstance().getCountryCode()).build();
         // The SDK invokes the lambda once it is ready, which reaches the caller's callback
         // through `onSdkReady`.
         BigoAdSdk.initialize(appContext, adConfig, () -> onSdkReady(callback));
         guard.set(true);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public static final void access$flushCallbacks(BigoAdManager manager) {
      manager.flushCallbacks();
   }

   /**
    * Applies the pending JSON config from `FeedbackMailHelper`. `immediate` only changes the log
    * label. A valid, non-empty config updates the settings, adds or re-enables slots, forces a
    * first load and manages the refresh job. Otherwise `configLoaded` is cleared and the job is
    * cancelled.
    */
   final void applyRemoteConfig(AdConfigData cfg, boolean immediate) {
      String label = StringDecoder2.decode("") + immediate + " ";
      if (!sdkInitialized.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logInfo(logTag, label + StringDecoder2.decode(""));
         }
         return;
      }
      JSONObject pendingConfig = FeedbackMailHelper.INSTANCE.getPendingConfig();
      String configText;
      if (pendingConfig != null) {
         // `optString` returns an empty string for a missing key, so `configText` is null only
         // when no pending config exists.
         configText = pendingConfig.optString(StringDecoder2.decode(""));
      } else {
         configText = null;
      }
      if (configText == null) {
         configText = "";
      }
      if (DebugLogKt.isEnabled()) {
         Storage.INSTANCE.logDebug(logTag,
                 label + StringDecoder2.decode("") + configLoaded.get() + StringDecoder2.decode("") + configText + "]");
      }
      JSONObject json = null;
      try {
         // Empty or malformed text throws here and leaves `json` null, which sends control to the
         // else branch.
         json = new JSONObject(configText);
      } catch (Exception e) {
      }
      if (configText.length() > 0 && json != null) {
         AtomicBoolean loadedFlag = configLoaded;
         // Captured before the flag is set, so only the first valid config triggers the forced
         // load below.
         boolean wasLoaded = loadedFlag.get();
         // The old interval is kept to decide whether the refresh job must restart.
         int prevReloadSec = reloadIntervalSec;
         loadedFlag.set(true);
         // Each `optInt` falls back to the current value, so keys missing from the JSON keep the
         // values from `loadStoredIds` or an earlier config.
         frequencyCap = json.optInt(StringDecoder2.decode(""), frequencyCap);
         cacheSeconds = json.optInt(StringDecoder2.decode(""), cacheSeconds);
         reloadIntervalSec = json.optInt(StringDecoder2.decode(""), reloadIntervalSec);
         displayMode = json.optInt(StringDecoder2.decode(""), displayMode);
         // An existing slot with this task name is re-enabled in place, otherwise a new slot goes
         // to the front. For example, with `primaryAds` = [A], key B gives [B, A], while key A
         // only calls `A.setEnabled(true)`.
         String newFacebookKey = json.optString(StringDecoder2.decode(""), "");
         if (newFacebookKey.length() > 0) {
            Iterator<SplashAdManager> iterator = primaryAds.iterator();
            SplashAdManager slot;
            while (true) {
               if (!iterator.hasNext()) {
                  slot = null;
                  break;
               }
               slot = iterator.next();
               if (Objects.equals(slot.getTaskName(), newFacebookKey)) {
                  break;
               }
            }
            if (slot == null) {
               // A failure while creating or inserting the slot is ignored, and the config is
               // still applied.
               try {
                  CopyOnWriteArrayList<SplashAdManager> list = primaryAds;
                  list.add(0, new SplashAdManager(newFacebookKey, true));
                  if (DebugLogKt.isEnabled()) {
                     Storage.INSTANCE.logInfo(logTag,
                             label + StringDecoder2.decode("") + newFacebookKey
                             + StringDecoder2.decode("") + list.size());
                  }
               } catch (Exception e) {
               }
            } else {
               slot.setEnabled(true);
            }
         }

         // Same lookup-or-insert rule as above, applied to the secondary list.
         String secondaryKey = json.optString(StringDecoder2.decode(""), "");
         if (secondaryKey.length() > 0) {
            Iterator<SplashAdManager> iterator = secondaryAds.iterator();
            SplashAdManager slot;
            while (true) {
               if (!iterator.hasNext()) {
                  slot = null;
                  break;
               }
               slot = iterator.next();
               if (Objects.equals(slot.getTaskName(), secondaryKey)) {
                  break;
               }
            }
            if (slot == null) {
               try {
                  CopyOnWriteArrayList<SplashAdManager> list = secondaryAds;
                  list.add(0, new SplashAdManager(secondaryKey, true));
                  if (DebugLogKt.isEnabled()) {
                     Storage.INSTANCE.logInfo(logTag,
                             label + StringDecoder2.decode("") + secondaryKey
                             + StringDecoder2.decode("") + list.size());
                  }
               } catch (Exception e) {
               }
            } else {
               slot.setEnabled(true);
            }
         }

         // Debug-only summary of the settings and of each list's size and task names next to the
         // stored keys. Nothing in this block changes state.
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logInfo(logTag,
                    label + StringDecoder2.decode("") + frequencyCap
                    + StringDecoder2.decode("") + cacheSeconds
                    + StringDecoder2.decode("") + reloadIntervalSec + StringDecoder2.decode(""));
            StringBuilder summary = new StringBuilder();
            StringBuilder primaryPart = new StringBuilder().append(StringDecoder2.decode(""));
            CopyOnWriteArrayList<SplashAdManager> primaryList = primaryAds;
            StringBuilder primaryHead = primaryPart.append(primaryList.size()).append(StringDecoder2.decode(""));
            Collection primaryKeys = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(primaryList, 10));
            Iterator<SplashAdManager> primaryIterator = primaryList.iterator();
            while (primaryIterator.hasNext()) {
               primaryKeys.add(primaryIterator.next().getTaskName());
            }
            StringBuilder withPrimary = summary.append(primaryHead.append(primaryKeys)
                    .append(StringDecoder2.decode("")).append(cfg.getSubtitle()).toString());
            StringBuilder secondaryPart = new StringBuilder().append(StringDecoder2.decode(""));
            CopyOnWriteArrayList<SplashAdManager> secondaryList = secondaryAds;
            StringBuilder secondaryHead = secondaryPart.append(secondaryList.size()).append(StringDecoder2.decode(""));
            Collection secondaryKeys = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(secondaryList, 10));
            Iterator<SplashAdManager> secondaryIterator = secondaryList.iterator();
            while (secondaryIterator.hasNext()) {
               secondaryKeys.add(secondaryIterator.next().getTaskName());
            }
            StringBuilder withSecondary = withPrimary.append(secondaryHead.append(secondaryKeys)
                    .append(StringDecoder2.decode("")).append(cfg.getUrl()).toString());
            Storage.INSTANCE.logInfo(logTag, label + StringDecoder2.decode("") + withSecondary);
         }

         if (!wasLoaded) {
            if (DebugLogKt.isEnabled()) {
               Storage.INSTANCE.logInfo(logTag, label + StringDecoder2.decode(""));
            }
            // Mask bit 0 turns this into `loadAds(true)`, which loads only the first usable slot
            // of each list.
            loadAds$default(this, false, 1, null);
         }

         // Restart the refresh loop when there is none, the interval changed or it is zero.
         CoroutineJob job = refreshJob;
         // Example: a job is running and the interval stays at 60, so there is no restart. If it
         // changes from 60 to 30, the old job is cancelled and a new one launched. If it becomes
         // 0, the job is cancelled and none is launched.
         int restart = 0;
         if (job != null) {
            int currentReloadSec = reloadIntervalSec;
            if (prevReloadSec != currentReloadSec || currentReloadSec == 0) {
               restart = 1;
            }
         } else {
            restart = 1;
         }

         if (restart != 0) {
            if (job != null) {
               // Cancels with no cause, using the default arguments selected by mask 1.
               CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
            }
            if (reloadIntervalSec > 0) {
               // Launched on the main dispatcher in a global scope, so it is not tied to any
               // `Activity` and stops only when cancelled here.
               refreshJob = CoroutineBuilders.launchDefault(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new LoadLoopCoroutine(null), 2, null);
            }
         }
      } else {
         // With the flag cleared, `loadAds` and `canShowAd` refuse until a valid config arrives.
         configLoaded.set(false);
         CoroutineJob job = refreshJob;
         if (job != null) {
            CoroutineJob.DefaultImpls.cancel(job, null, 1, null);
         }
      }
   }

   /**
    * Bit 1 of `mask` replaces the argument with true. `showAd` passes `false` with mask 2, so its
    * preloads are forced refreshes.
    */
   static void preloadAds$default(BigoAdManager manager, CopyOnWriteArrayList slots, boolean forceRefresh, int mask,
           Object marker) {
      manager.preloadAds(slots, (mask & 2) != 0 ? true : forceRefresh);
   }

   // A forced refresh loads only the first usable slot; otherwise every idle usable slot is loaded.
   private final void preloadAds(CopyOnWriteArrayList<SplashAdManager> slots, boolean forceRefresh) {
      try {
         // An empty list loads nothing, and any exception while loading is ignored.
         if (slots.size() > 0) {
            for (IndexedElement entry : (Iterable<IndexedElement>) CollectionHelpers.withIndex(slots)) {
               SplashAdManager slot = (SplashAdManager) entry.getValue();
               // A slot is usable only when it is non-null and enabled.
               int usable = 1;
               if (slot == null || !slot.isEnabled()) {
                  usable = 0;
               }
               // A forced refresh ignores the stopped and running flags, while a normal load skips
               // slots that are stopped or still running. Example with [A disabled, B running, C
               // idle]: forced loads B and returns, while normal loads only C.
               if (usable != 0 && (forceRefresh
                       || !forceRefresh && !((SplashAdManager) entry.getValue()).getStopped().get()
                       && !((SplashAdManager) entry.getValue()).getRunning().get())) {
                  AbstractDelayedTask target = (SplashAdManager) entry.getValue();
                  if (target != null) {
                     target.addListener(adListener);
                  }
                  SplashAdManager loader = (SplashAdManager) entry.getValue();
                  if (loader != null) {
                     loader.load();
                  }
                  // A forced refresh stops after the first slot it loads.
                  if (forceRefresh) {
                     return;
                  }
               }
            }
            return;
         }
      } catch (Exception e) {
      }
   }

   /**
    * Seeds settings and one slot per list from the stored config: count sets the reload interval,
    * rows the frequency cap and columns the cache seconds. `InitCallback` calls this before
    * `applyRemoteConfig`, so JSON values override these and a JSON key equal to a seeded key
    * re-enables that slot instead of adding another.
    */
   private final void loadStoredIds(AdConfigData cfg) {
      reloadIntervalSec = cfg.getCount();
      frequencyCap = cfg.getRows();
      cacheSeconds = cfg.getColumns();
      String firstKey = cfg.getSubtitle();
      if (firstKey.length() > 0) {
         primaryAds.add(0, new SplashAdManager(firstKey, true));
      }
      String secondKey = cfg.getUrl();
      if (secondKey.length() > 0) {
         secondaryAds.add(0, new SplashAdManager(secondKey, true));
      }
   }

   public static final void access$applyRemoteConfig(BigoAdManager manager, AdConfigData cfg, boolean immediate) {
      manager.applyRemoteConfig(cfg, immediate);
   }

   /**
    * Returns true only when the stored next-allowed value for the slot key is zero or less,
    * resetting that timer first. Otherwise it returns false and leaves `Storage` untouched.
    */
   public final boolean tryClaimSlot() {
      String label = StringDecoder2.decode("");
      String key = adSlotKey;
      Storage store = storage;
      if (store.getNextAllowed(key) <= 0L) {
         store.resetTimer(key);
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, label + StringDecoder2.decode(""));
         }
         return true;
      }
      return false;
   }

   public final MutableLiveData<Boolean> getLoadedLiveData() {
      return loadedLiveData;
   }

   public final boolean canShowAd(ZeroArgFunction<UnitObject> callback) {
      String prefix = StringDecoder2.decode("");
      // The callback is queued before any gate, so it runs on the next error, load failure or
      // close even when this returns false.
      if (callback != null) {
         pendingCallbacks.add(callback);
      }
      if (!sdkInitialized.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logInfo(logTag, prefix + StringDecoder2.decode(""));
         }
         return false;
      }
      if (!configLoaded.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, prefix + StringDecoder2.decode(""));
         }
         return false;
      }
      // A loaded ad that has not yet closed blocks further shows.
      if (loading.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, prefix + StringDecoder2.decode(""));
         }
         return false;
      }
      // This request is sent on every call that passes the first three gates, including calls
      // refused by the checks below.
      RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).send();
      boolean pauseFlag = FeedbackMailHelper.refreshEnabledFlag();
      String key = adSlotKey;
      Storage store = storage;
      // `firstShown` and `pauseFlag` are only logged and play no part in the decision.
      long firstShown = store.getFirstShown(key);
      long next = store.getNextAllowed(key);
      long count = store.getShowCount(key);
      int cap = frequencyCap;
      long last = store.getLastShown(key);
      long nowMs = now();
      // The multiplication is done in long arithmetic, so large second counts do not overflow an
      // `int`.
      long cacheMs = cacheSeconds * 1000L;
      if (DebugLogKt.isEnabled()) {
         Storage log = Storage.INSTANCE;
         String[] parts = new String[2];
         parts[0] = logTag;
         String firstLabel = StringDecoder2.decode("");
         String nextLabel = StringDecoder2.decode("");
         String countLabel = StringDecoder2.decode("");
         String capLabel = StringDecoder2.decode("");
         String lastLabel = StringDecoder2.decode("");
         TimeKeeper timeKeeper = TimeKeeper.instance;
         parts[1] = prefix + firstLabel + firstShown + nextLabel + next + countLabel + count + capLabel + cap
                 + lastLabel + last + "(" + timeKeeper.formatTime(last)
                 + StringDecoder2.decode("") + nowMs + "(" + timeKeeper.formatTime(nowMs)
                 + StringDecoder2.decode("") + pauseFlag + StringDecoder2.decode("");
         log.logInfo(parts);
      }
      // A next-allowed value of zero or less resets the timer and refuses this time.
      if (next <= 0L) {
         store.resetTimer(key);
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, prefix + StringDecoder2.decode(""));
         }
         return false;
      }
      // For example, with a cap of 3 and 3 stored shows the call is refused. A cap of 0 or -1
      // skips this check.
      if (cap > 0 && count >= cap) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, prefix + StringDecoder2.decode(""));
         }
         return false;
      }
      // The absolute difference also treats a last-shown time in the future as inside the window.
      // Example: `cacheSeconds` is 30 and the last show was 10 s ago, so delta is 10000, which is
      // no more than 30000, and the call is refused with 20.0 s logged as remaining.
      long delta = Math.abs(nowMs - last);
      if (cacheMs > 0L && delta <= cacheMs) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag,
                    prefix + StringDecoder2.decode("") + (cacheMs - delta) / 1000.0F + "");
         }
         return false;
      }
      return true;
   }

   public final synchronized void init(Context context) {
      // Calls outside the main process do nothing, and `startGuard` makes repeated calls return at
      // once.
      if (ContextUtil.isMainProcess(context)) {
         AtomicBoolean guard = startGuard;
         if (guard.get()) {
            return;
         }
         guard.set(true);
         appContext = context.getApplicationContext();
         FeedbackMailHelper helper = FeedbackMailHelper.INSTANCE;
         // The stored config text builds the `AdConfigData` that supplies the app id and the seed
         // values.
         String keyName = helper.getConfigTextChecked(appContext);
         AdConfigData cfg = new AdConfigData(keyName);
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logDebug(logTag, StringDecoder2.decode("") + cfg);
         }
         // The boolean result is not checked. `InitCallback` runs only once the SDK reports ready.
         initSdk(cfg, new InitCallback(cfg));
      }
   }

   public final LiveData<Boolean> getLoadedState() {
      return loadedState;
   }

   // Primary slots are tried first, then the secondary ones.
   public final boolean showAd(Activity activity, Map<String, String> extras, ZeroArgFunction<UnitObject> callback) {
      String prefix = StringDecoder2.decode("");
      ActivityTracker tracker = ActivityTracker.INSTANCE;
      // If a current activity is recorded, it is cleared and this call refuses, so the next call
      // proceeds to the gates.
      if (tracker.getCurrentActivity() != null) {
         tracker.setCurrentActivity(null);
         Storage.INSTANCE.logInfo(logTag, StringDecoder2.decode(""));
         return false;
      }
      if (!canShowAd(callback)) {
         return false;
      }
      FeedbackMailHelper.refreshEnabledFlag();
      boolean isTestMode;
      // A `displayMode` of 1 passes true to each slot's `show`, and any other value passes false.
      if (displayMode == 1) {
         isTestMode = true;
      } else {
         isTestMode = false;
      }
      CopyOnWriteArrayList<SplashAdManager> primaryList = primaryAds;
      Pair<Boolean, SplashAdManager> primaryResult = findLoadedAd(activity, primaryList, isTestMode, extras);
      boolean primaryShown = primaryResult.getFirst().booleanValue();
      if (DebugLogKt.isEnabled()) {
         String[] parts = new String[2];
         parts[0] = logTag;
         StringBuilder builder = new StringBuilder().append(prefix)
                 .append(StringDecoder2.decode(""))
                 .append(primaryList.size()).append(StringDecoder2.decode(""));
         String detail;
         if (primaryShown) {
            StringBuilder keyBuilder = new StringBuilder().append(StringDecoder2.decode(""));
            AbstractDelayedTask primarySlot = primaryResult.getSecond();
            detail = keyBuilder.append(primarySlot != null ? primarySlot.getTaskName() : null).toString();
         } else {
            detail = StringDecoder2.decode("");
         }
         parts[1] = builder.append(detail).toString();
         Storage.INSTANCE.logInfo(parts);
      }
      boolean secondaryShown;
      if (!primaryShown) {
         // Mask 2 makes this a forced refresh, which loads the first usable primary slot after a
         // failed primary show.
         preloadAds$default(this, primaryList, false, 2, null);
         CopyOnWriteArrayList<SplashAdManager> secondaryList = secondaryAds;
         Pair<Boolean, SplashAdManager> secondaryResult = findLoadedAd(activity, secondaryList, isTestMode, extras);
         secondaryShown = secondaryResult.getFirst().booleanValue();
         if (DebugLogKt.isEnabled()) {
            String[] parts = new String[2];
            parts[0] = logTag;
            StringBuilder builder = new StringBuilder().append(prefix)
                    .append(StringDecoder2.decode(""))
                    .append(secondaryList.size()).append(StringDecoder2.decode(""));
            String detail;
            if (secondaryShown) {
               StringBuilder keyBuilder = new StringBuilder().append(StringDecoder2.decode(""));
               AbstractDelayedTask secondarySlot = secondaryResult.getSecond();
               detail = keyBuilder.append(secondarySlot != null ? secondarySlot.getTaskName() : null).toString();
            } else {
               detail = StringDecoder2.decode("");
            }
            parts[1] = builder.append(detail).toString();
            Storage.INSTANCE.logInfo(parts);
         }
         // Likewise, a failed secondary show triggers a forced load of the first usable secondary
         // slot.
         if (!secondaryShown) {
            preloadAds$default(this, secondaryList, false, 2, null);
         }
      } else {
         secondaryShown = false;
      }
      boolean shown;
      if (!primaryShown && !secondaryShown) {
         shown = false;
      } else {
         shown = true;
      }
      // Reports result 1 when either list showed an ad and 2 otherwise. It is reached only after
      // `canShowAd` passed.
      RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setResult(shown ? 1 : 2).send();
      return shown;
   }

   /**
    * Loads the primary list and then the secondary list in the same mode, and does nothing before
    * the SDK is ready or while no valid config is loaded.
    */
   public final void loadAds(boolean forceRefresh) {
      String tag = StringDecoder2.decode("");
      if (!sdkInitialized.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logInfo(logTag, tag + StringDecoder2.decode(""));
         }
         return;
      }
      if (!configLoaded.get()) {
         if (DebugLogKt.isEnabled()) {
            Storage.INSTANCE.logInfo(logTag, tag + StringDecoder2.decode(""));
         }
         return;
      }
      if (DebugLogKt.isEnabled()) {
         Storage.INSTANCE.logInfo(logTag,
                 new StringBuilder().append(tag).append(' ')
                 .append(StringDecoder2.decode(forceRefresh ? "" : ""))
                 .toString());
      }
      // Each list is loaded independently, so a forced refresh loads up to one slot per list.
      preloadAds(primaryAds, forceRefresh);
      preloadAds(secondaryAds, forceRefresh);
   }

   public final boolean getEnabled() {
      return enabled;
   }

   public final void setEnabled(boolean value) {
      enabled = value;
   }

   public final LiveData<Boolean> getShowingState() {
      return showingState;
   }
}
