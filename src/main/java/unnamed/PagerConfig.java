/*
 * Keeps a process-wide registry for a multi-step on-screen guide: static weak references to the
 * activity, pagers, views and holders the steps use, enabled and loading flags, a shared
 * AtomicBoolean and eight fixed step-code lists. Callers reach it through the single Accessor in
 * facade. shouldShow and runDispatch pick a list, buildCodeMap links each code to its successor,
 * and createHandler builds the FlowStep for the first code, on which showStep is called. An
 * activity must be bound first: shouldShow returns false without one, and every step is built with
 * getActivity().
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PagerConfig {

    /**
     * Starts true; shouldShow clears it just before building the first step, and resetState clears
     * it when the guide ends, so isActive reports true only before a guide has started.
     */
    private static boolean enabled = true;

    /**
     * Set while a guide sequence runs: shouldShow and runDispatch set it and will not start a
     * second sequence while it holds, shouldIntercept reports it, and resetState clears it.
     */
    private static boolean loading;

    /**
     * Each slot holds a WeakReference so the registry does not keep a screen or view alive; a
     * getter returns null until its setter has run, and get() on the reference can return null
     * once the target is collected.
     */
    private static WeakReference<View> overlayRef;
    private static WeakReference<TaskRewardViewHolder3> hostRef;
    private static WeakReference<Activity> activityRef;
    private static WeakReference<View> toolbarRef;
    private static WeakReference<View> buttonRef;
    private static WeakReference<GameViewHolder> callbackRef;
    /**
     * pagerRef and pager2Ref are separate slots: bindPager, setPagerRef and getPagerView use this
     * one, while setPager2, getPager2 and the Pager2View methods use pager2Ref.
     */
    private static WeakReference<ViewPager2> pagerRef;
    private static WeakReference<View> contentRef;
    private static WeakReference<View> headerRef;
    private static WeakReference<View> tooltipRef;
    private static WeakReference<RecyclerView> recyclerRef;
    private static WeakReference<View> dialogRef;
    private static WeakReference<View> anchorRef;
    private static WeakReference<ViewPager2> pager2Ref;
    private static WeakReference<View> sheetRef;
    private static WeakReference<TaskListAdapter> listenerRef;
    private static WeakReference<View> dateRef;
    private static WeakReference<View> progressRef;
    private static WeakReference<View> iconRef;
    private static WeakReference<View> cardRef;
    private static WeakReference<TaskRewardViewHolder3> presenterRef;
    private static WeakReference<View> footerRef;
    private static WeakReference<View> bannerRef;
    private static WeakReference<RateItemViewHolder> trackerRef;
    private static WeakReference<GameViewHolder> dismissCallbackRef;

    /**
     * The only Accessor, as its constructor is private; it holds no fields of its own, so every
     * call works on the static state above.
     */
    public static final Accessor facade = new Accessor();

    /**
     * Created once and never replaced; getDispatching hands out this same instance, so callers
     * flip it with set() on the returned object, and shouldShow reads it to choose codesWide over
     * codesDefault, or codesDelta over codesNarrow.
     */
    private static AtomicBoolean dispatching = new AtomicBoolean(false);

    private static ArrayList<Integer> codesDefault;
    private static ArrayList<Integer> codesWide;
    private static ArrayList<Integer> codesNarrow;
    private static ArrayList<Integer> codesDelta;
    private static ArrayList<Integer> codesSecond;
    private static ArrayList<Integer> codesTall;
    private static ArrayList<Integer> codesGamma;
    private static ArrayList<Integer> codesLast;

    static {
        // Every list starts with 115, which createHandler turns into RedeemGuideTip, and every
        // list but codesLast ends with 120; codesLast feeds runDispatch, the other seven are
        // picked by shouldShow, and each code in them has a case in createHandler.
        codesDefault = CollectionsUtil.toArrayList(new Integer[]{115, 121, 122, 123, 116, 119, 120});
        codesWide = CollectionsUtil.toArrayList(new Integer[]{115, 121, 122, 123, 116, 300, 119, 120});
        codesNarrow = CollectionsUtil.toArrayList(new Integer[]{115, 116, 117, 118, 120});
        codesDelta = CollectionsUtil.toArrayList(new Integer[]{115, 116, 300, 117, 118, 119, 120});
        codesSecond = CollectionsUtil.toArrayList(new Integer[]{115, 116, 130, 160, 117, 118, 120});
        codesTall = CollectionsUtil.toArrayList(new Integer[]{115, 116, 130, 300, 120});
        codesGamma = CollectionsUtil.toArrayList(new Integer[]{115, 116, 141, 142, 140, 120});
        codesLast = CollectionsUtil.toArrayList(new Integer[]{115, 150, 151, 152});
    }

    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean v) { enabled = v; }

    public static boolean isLoading() { return loading; }
    public static void setLoading(boolean v) { loading = v; }

    public static void setOverlayRef(WeakReference<View> ref) { overlayRef = ref; }
    public static WeakReference<View> getOverlayRef() { return overlayRef; }

    public static WeakReference<TaskRewardViewHolder3> getHostRef() { return hostRef; }
    public static void setHostRef(WeakReference<TaskRewardViewHolder3> ref) { hostRef = ref; }

    public static WeakReference<Activity> getActivityRef() { return activityRef; }
    public static void setActivityRef(WeakReference<Activity> ref) { activityRef = ref; }

    public static void setToolbarRef(WeakReference<View> ref) { toolbarRef = ref; }

    public static WeakReference<View> getButtonRef() { return buttonRef; }
    public static void setButtonRef(WeakReference<View> ref) { buttonRef = ref; }

    public static void setCallbackRef(WeakReference<GameViewHolder> ref) { callbackRef = ref; }

    public static WeakReference<ViewPager2> getPagerRef() { return pagerRef; }
    public static void setPagerRef(WeakReference<ViewPager2> ref) { pagerRef = ref; }

    public static WeakReference<View> getContentRef() { return contentRef; }
    public static void setContentRef(WeakReference<View> ref) { contentRef = ref; }

    public static WeakReference<View> getHeaderRef() { return headerRef; }
    public static void setHeaderRef(WeakReference<View> ref) { headerRef = ref; }

    public static WeakReference<View> getTooltipRef() { return tooltipRef; }
    public static void setTooltipRef(WeakReference<View> ref) { tooltipRef = ref; }

    public static WeakReference<RecyclerView> getRecyclerRef() { return recyclerRef; }
    public static void setRecyclerRef(WeakReference<RecyclerView> ref) { recyclerRef = ref; }

    public static WeakReference<View> getDialogRef() { return dialogRef; }
    public static void setDialogRef(WeakReference<View> ref) { dialogRef = ref; }

    public static WeakReference<View> getAnchorRef() { return anchorRef; }
    public static void setAnchorRef(WeakReference<View> ref) { anchorRef = ref; }

    public static WeakReference<ViewPager2> getPager2Ref() { return pager2Ref; }
    public static void setPager2Ref(WeakReference<ViewPager2> ref) { pager2Ref = ref; }

    public static WeakReference<View> getSheetRef() { return sheetRef; }
    public static void setSheetRef(WeakReference<View> ref) { sheetRef = ref; }

    public static WeakReference<TaskListAdapter> getListenerRef() { return listenerRef; }
    public static void setListenerRef(WeakReference<TaskListAdapter> ref) { listenerRef = ref; }

    public static WeakReference<View> getDateRef() { return dateRef; }
    public static void setDateRef(WeakReference<View> ref) { dateRef = ref; }

    public static WeakReference<View> getProgressRef() { return progressRef; }
    public static void setProgressRef(WeakReference<View> ref) { progressRef = ref; }

    public static WeakReference<View> getIconRef() { return iconRef; }
    public static void setIconRef(WeakReference<View> ref) { iconRef = ref; }

    public static WeakReference<View> getCardRef() { return cardRef; }
    public static void setCardRef(WeakReference<View> ref) { cardRef = ref; }

    public static WeakReference<TaskRewardViewHolder3> getPresenterRef() { return presenterRef; }
    public static void setPresenterRef(WeakReference<TaskRewardViewHolder3> ref) { presenterRef = ref; }

    public static WeakReference<View> getFooterRef() { return footerRef; }
    public static void setFooterRef(WeakReference<View> ref) { footerRef = ref; }

    public static WeakReference<View> getBannerRef() { return bannerRef; }
    public static void setBannerRef(WeakReference<View> ref) { bannerRef = ref; }

    public static WeakReference<RateItemViewHolder> getTrackerRef() { return trackerRef; }
    public static void setTrackerRef(WeakReference<RateItemViewHolder> ref) { trackerRef = ref; }

    public static WeakReference<GameViewHolder> getDismissCallbackRef() { return dismissCallbackRef; }
    public static void setDismissCallbackRef(WeakReference<GameViewHolder> ref) { dismissCallbackRef = ref; }

    public static AtomicBoolean getDispatching() { return dispatching; }

    public static ArrayList<Integer> getCodesDefault() { return codesDefault; }
    public static ArrayList<Integer> getCodesWide() { return codesWide; }
    public static ArrayList<Integer> getCodesNarrow() { return codesNarrow; }
    public static ArrayList<Integer> getCodesDelta() { return codesDelta; }
    public static ArrayList<Integer> getCodesSecond() { return codesSecond; }
    public static ArrayList<Integer> getCodesTall() { return codesTall; }
    public static ArrayList<Integer> getCodesGamma() { return codesGamma; }
    public static ArrayList<Integer> getCodesLast() { return codesLast; }

    public static final class Accessor {

        private Accessor() {}

        // Maps each step code to the code that follows it in the list.
        private final ArrayMap<Integer, Integer> buildCodeMap(ArrayList<Integer> list) {
            // A fresh map on each call, so each step built from it gets its own; the early return
            // makes an empty list give an empty map.
            ArrayMap<Integer, Integer> map = new ArrayMap<Integer, Integer>();
            if (list.isEmpty()) return map;
            // Only the i < size - 1 bound matters, so the last code gets no entry and a one-item
            // list gives an empty map. For codesLast {115, 150, 151, 152} the map is 115->150,
            // 150->151, 151->152; a repeated code would keep only its last successor, because put
            // overwrites.
            for (int i = 0; i < list.size() && i < list.size() - 1; i++) {
                map.put(list.get(i), list.get(i + 1));
            }
            return map;
        }

        public final void setDateRef(WeakReference<View> ref) {
            PagerConfig.setDateRef(ref);
        }

        /**
         * The view is passed to Preconditions2.checkNotNull and then stored as a new
         * WeakReference, replacing whatever the slot held; setDialogView, setCardView and the
         * other setXView methods follow the same steps.
         */
        public final void setDateView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setDateRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getDateRef() {
            return PagerConfig.getDateRef();
        }

        public final WeakReference<RecyclerView> getRecyclerRef() {
            return PagerConfig.getRecyclerRef();
        }

        public final void setRecyclerRef(WeakReference<RecyclerView> ref) {
            PagerConfig.setRecyclerRef(ref);
        }

        public final void setPresenterRef(WeakReference<TaskRewardViewHolder3> ref) {
            PagerConfig.setPresenterRef(ref);
        }

        public final void setPresenter(TaskRewardViewHolder3 presenter) {
            Preconditions2.checkNotNull(presenter, Strings2.decode(""));
            setPresenterRef(new WeakReference<TaskRewardViewHolder3>(presenter));
        }

        public final WeakReference<View> getIconRef() {
            return PagerConfig.getIconRef();
        }

        public final void setIconRef(WeakReference<View> ref) {
            PagerConfig.setIconRef(ref);
        }

        public final WeakReference<View> getTooltipRef() {
            return PagerConfig.getTooltipRef();
        }

        public final void setTooltipRef(WeakReference<View> ref) {
            PagerConfig.setTooltipRef(ref);
        }

        /**
         * Returns the shared AtomicBoolean itself, not its value, so a caller's set() is what
         * shouldShow later reads.
         */
        public final AtomicBoolean getDispatchingFlag() {
            return PagerConfig.getDispatching();
        }

        public final void setDialogRef(WeakReference<View> ref) {
            PagerConfig.setDialogRef(ref);
        }

        public final void setDialogView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setDialogRef(new WeakReference<View>(view));
        }

        public final void setCardRef(WeakReference<View> ref) {
            PagerConfig.setCardRef(ref);
        }

        public final void setCardView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setCardRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getCardRef() {
            return PagerConfig.getCardRef();
        }

        public final WeakReference<View> getContentRef() {
            return PagerConfig.getContentRef();
        }

        public final void setContentRef(WeakReference<View> ref) {
            PagerConfig.setContentRef(ref);
        }

        public final void setContentView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setContentRef(new WeakReference<View>(view));
        }

        public final void setSheetRef(WeakReference<View> ref) {
            PagerConfig.setSheetRef(ref);
        }

        public final void setSheetView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setSheetRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getSheetRef() {
            return PagerConfig.getSheetRef();
        }

        public final void setLoadingState(boolean v) {
            PagerConfig.setLoading(v);
        }

        public final boolean isLoading() {
            return PagerConfig.isLoading();
        }

        /**
         * Returns a TabIds.StepCodes constant; these three getters only forward constants and
         * touch no registry state.
         */
        public final int getFirstStep() {
            return TabIds.StepCodes.FIRST_OPEN;
        }

        public final int getBalanceStep() {
            return TabIds.StepCodes.BALANCE;
        }

        public final int getAutoPayStep() {
            return TabIds.StepCodes.AUTO_PAY;
        }

        public final void setFooterRef(WeakReference<View> ref) {
            PagerConfig.setFooterRef(ref);
        }

        public final WeakReference<View> getFooterRef() {
            return PagerConfig.getFooterRef();
        }

        public final void setListenerRef(WeakReference<TaskListAdapter> ref) {
            PagerConfig.setListenerRef(ref);
        }

        public final WeakReference<TaskListAdapter> getListenerRef() {
            return PagerConfig.getListenerRef();
        }

        public final void setHeaderRef(WeakReference<View> ref) {
            PagerConfig.setHeaderRef(ref);
        }

        public final void setHeaderView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setHeaderRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getHeaderRef() {
            return PagerConfig.getHeaderRef();
        }

        public final boolean isActive() {
            // Onboarding wins over the enabled flag: once PlaybackPrefs reports onboarded this
            // stays false even if setEnabled(true) runs again.
            return PlaybackPrefs.instance.isOnboarded()
                    ? false : PagerConfig.isEnabled();
        }

        public final void setDismissCallbackRef(WeakReference<GameViewHolder> ref) {
            PagerConfig.setDismissCallbackRef(ref);
        }

        public final void setDismissCallback(GameViewHolder callback) {
            Preconditions2.checkNotNull(callback, Strings2.decode(""));
            setDismissCallbackRef(new WeakReference<GameViewHolder>(callback));
        }

        public final WeakReference<GameViewHolder> getDismissCallbackRef() {
            return PagerConfig.getDismissCallbackRef();
        }

        public final void setPager2(ViewPager2 pager) {
            Preconditions2.checkNotNull(pager, Strings2.decode(""));
            PagerConfig.setPager2Ref(new WeakReference<ViewPager2>(pager));
        }

        /**
         * Unwraps without failing: null when no pager was set or the pager has been collected.
         */
        public final ViewPager2 getPager2() {
            WeakReference<ViewPager2> ref = PagerConfig.getPager2Ref();
            return ref != null ? ref.get() : null;
        }

        public final void resetState() {
            // Marks onboarding done first, so afterwards isActive returns false and shouldShow
            // stops at its first check; it then logs the first-open event and clears the loading
            // and enabled flags, which also lets runDispatch start again.
            PlaybackPrefs.instance.setOnboarded();
            AnalyticsTracker.INSTANCE.trackFirstOpen();
            setLoadingState(false);
            PagerConfig.setEnabled(false);
        }

        public final void setCallbackRef(WeakReference<GameViewHolder> ref) {
            PagerConfig.setCallbackRef(ref);
        }

        public final void setCallback(GameViewHolder callback) {
            Preconditions2.checkNotNull(callback, Strings2.decode(""));
            setCallbackRef(new WeakReference<GameViewHolder>(callback));
        }

        public final void setActivity(Activity activity) {
            Preconditions2.checkNotNull(activity, Strings2.decode(""));
            PagerConfig.setActivityRef(new WeakReference<Activity>(activity));
        }

        /**
         * Null when no activity was bound or it has been collected; steps built by createHandler
         * then receive a null activity.
         */
        public final Activity getActivity() {
            WeakReference<Activity> ref = PagerConfig.getActivityRef();
            return ref != null ? ref.get() : null;
        }

        public final void setButtonRef(WeakReference<View> ref) {
            PagerConfig.setButtonRef(ref);
        }

        public final void setButtonView(View view) {
            // Unlike the other view setters, a null view is ignored and the earlier button
            // reference stays in place; setCallbackViewRef goes through this path.
            if (view == null) return;
            setButtonRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getButtonRef() {
            return PagerConfig.getButtonRef();
        }

        public final void setHostRef(WeakReference<TaskRewardViewHolder3> ref) {
            PagerConfig.setHostRef(ref);
        }

        public final void setHost(TaskRewardViewHolder3 host) {
            Preconditions2.checkNotNull(host, Strings2.decode(""));
            // hostRef and presenterRef hold the same type but are separate slots; setHost fills
            // only hostRef.
            setHostRef(new WeakReference<TaskRewardViewHolder3>(host));
        }

        public final WeakReference<TaskRewardViewHolder3> getHostRef() {
            return PagerConfig.getHostRef();
        }

        public final void setAnchorRef(WeakReference<View> ref) {
            PagerConfig.setAnchorRef(ref);
        }

        public final WeakReference<View> getAnchorRef() {
            return PagerConfig.getAnchorRef();
        }

        public final void setTrackerRef(WeakReference<RateItemViewHolder> ref) {
            PagerConfig.setTrackerRef(ref);
        }

        public final WeakReference<RateItemViewHolder> getTrackerRef() {
            return PagerConfig.getTrackerRef();
        }

        public final void setBannerRef(WeakReference<View> ref) {
            PagerConfig.setBannerRef(ref);
        }

        public final void setBannerView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setBannerRef(new WeakReference<View>(view));
        }

        public final WeakReference<View> getBannerRef() {
            return PagerConfig.getBannerRef();
        }

        public final WeakReference<ViewPager2> getPagerRef() {
            return PagerConfig.getPagerRef();
        }

        public final void setPagerRef(WeakReference<ViewPager2> ref) {
            PagerConfig.setPagerRef(ref);
        }

        public final void setToolbarRef(WeakReference<View> ref) {
            PagerConfig.setToolbarRef(ref);
        }

        public final void setProgressRef(WeakReference<View> ref) {
            PagerConfig.setProgressRef(ref);
        }

        public final WeakReference<View> getProgressRef() {
            return PagerConfig.getProgressRef();
        }

        public final void setOverlayRef(WeakReference<View> ref) {
            PagerConfig.setOverlayRef(ref);
        }

        public final void setOverlayView(View view) {
            Preconditions2.checkNotNull(view, Strings2.decode(""));
            setOverlayRef(new WeakReference<View>(view));
        }

        public final FlowStep createHandler(Integer code, ArrayMap<Integer, Integer> codeMap) {
            Preconditions2.checkNotNull(codeMap, Strings2.decode(""));
            // Each test checks for null before unboxing the Integer, so a null code falls through
            // the whole chain, as does any code without a case, and the result is null. Each step
            // gets the current activity, which may be null, and the shared codeMap; for example
            // 300 gives an ExtraStepGuide.
            return (code != null && code == 115) ? new RedeemGuideTip(getActivity(), codeMap) :
                    (code != null && code == 116) ? new GuideShowHelper(getActivity(), codeMap) :
                    (code != null && code == 117) ? new AutoPayGuide(getActivity(), codeMap) :
                    (code != null && code == 118) ? new GuideTipHandler(getActivity(), codeMap) :
                    (code != null && code == 119) ? new ViewPagerGuide(getActivity(), codeMap) :
                    (code != null && code == 120) ? new GuideStep(getActivity(), codeMap) :
                    (code != null && code == 121) ? new GuideDownTipStep(getActivity(), codeMap) :
                    (code != null && code == 122) ? new TagTipHandler(getActivity(), codeMap) :
                    (code != null && code == 123) ? new RewardRetryPresenter(getActivity(), codeMap) :
                    (code != null && code == 300) ? new ExtraStepGuide(getActivity(), codeMap) :
                    (code != null && code == 130) ? new GuidePopup(getActivity(), codeMap) :
                    (code != null && code == 140) ? new HomeGuide(getActivity(), codeMap) :
                    (code != null && code == 141) ? new GuideDisplayTask(getActivity(), codeMap) :
                    (code != null && code == 142) ? new PagerGuideTask(getActivity(), codeMap) :
                    (code != null && code == 150) ? new GuidePagerController(getActivity(), codeMap) :
                    (code != null && code == 151) ? new GuideHelper2(getActivity(), codeMap) :
                    (code != null && code == 152) ? new GuideOverlayTask(getActivity(), codeMap) :
                    (code != null && code == 160) ? new ViewPagerGuide2(getActivity(), codeMap) : null;
        }

        public final void runDispatch() {
            // The loading flag keeps a second call from starting another sequence while one runs;
            // unlike shouldShow, this path checks neither onboarding nor the bound activity.
            if (isLoading()) return;
            setLoadingState(true);
            // Always uses codesLast, so the first step is RedeemGuideTip for 115 and the map links
            // 115 to 150, 150 to 151 and 151 to 152.
            ArrayList<Integer> list = PagerConfig.getCodesLast();
            ArrayMap<Integer, Integer> codeMap = buildCodeMap(list);
            FlowStep handler = createHandler(list.get(0), codeMap);
            // The boolean from showStep is dropped here, and loading stays set whatever it
            // returns.
            if (handler != null) handler.showStep();
        }

        public final boolean shouldShow() {
            PlaybackPrefs runtime = PlaybackPrefs.instance;
            // Finished onboarding or no live activity means no guide; a guide already loading
            // counts as shown, so the caller gets true without a second start.
            if (runtime.isOnboarded() || getActivity() == null) return false;
            if (isLoading()) return true;
            // With AppConfig off, onboarding is marked done without showing anything and true is
            // still returned; later calls then stop at the first check.
            if (!AppConfig.INSTANCE.isEnabled()) {
                runtime.setOnboarded();
                return true;
            }

            // Both flags change before a step is built, so isActive turns false and a call made
            // from inside showStep returns true at the loading check instead of starting again.
            PagerConfig.setEnabled(false);
            setLoadingState(true);

            // Pick the step sequence that fits the current app state.
            ArrayList<Integer> list;
            // The first matching branch wins, so an active StatsSummary entry beats every reward
            // or VIP condition. Example: no active entry, not flagged, no primary task, not VIP,
            // dispatching flag set gives codesDelta, which starts at 115 and links 116 to 300 and
            // 300 to 117.
            if (StatsSummary.instance.hasActiveEntry()) {
                list = PagerConfig.getCodesGamma();
            } else if (RewardTaskManager.INSTANCE.isFlagged()) {
                list = PagerConfig.getCodesTall();
            } else if (RewardTaskManager.INSTANCE.hasPrimaryTask()) {
                list = PagerConfig.getCodesSecond();
            } else if (Config.instance.isVip() && getDispatchingFlag().get()) {
                list = PagerConfig.getCodesWide();
            } else if (Config.instance.isVip()) {
                list = PagerConfig.getCodesDefault();
            } else if (getDispatchingFlag().get()) {
                list = PagerConfig.getCodesDelta();
            } else {
                list = PagerConfig.getCodesNarrow();
            }

            ArrayMap<Integer, Integer> codeMap = buildCodeMap(list);
            FlowStep handler = createHandler(list.get(0), codeMap);
            // False when the first code has no step or showStep returns false; the flags set above
            // stay as they are either way.
            return handler != null && handler.showStep();
        }

        // The names the screens and the guide steps call the registry by.
        public final void bindActivity(Activity activity) {
            setActivity(activity);
        }

        public final void bindPager(ViewPager2 pager) {
            // Fills pagerRef, not pager2Ref; read it back with getPagerView or getViewPager.
            setPagerRef(new WeakReference<ViewPager2>(pager));
        }

        public final ViewPager2 getPagerView() {
            WeakReference<ViewPager2> ref = PagerConfig.getPagerRef();
            return ref != null ? ref.get() : null;
        }

        public final ViewPager2 getViewPager() {
            return getPagerView();
        }

        public final WeakReference<ViewPager2> getPager2View() {
            return PagerConfig.getPager2Ref();
        }

        public final void setPager2View(WeakReference<ViewPager2> ref) {
            PagerConfig.setPager2Ref(ref);
        }

        public final WeakReference<View> getSheetView() {
            return getSheetRef();
        }

        public final WeakReference<View> getDialogView() {
            return PagerConfig.getDialogRef();
        }

        public final WeakReference<View> getHeaderView() {
            return getHeaderRef();
        }

        public final WeakReference<View> getFooterView() {
            return getFooterRef();
        }

        public final WeakReference<View> getIconView() {
            return getIconRef();
        }

        public final WeakReference<View> getAnchorView() {
            return getAnchorRef();
        }

        /**
         * getBannerView and getBannerRefView both return the same banner slot.
         */
        public final WeakReference<View> getBannerView() {
            return PagerConfig.getBannerRef();
        }

        public final WeakReference<View> getBannerRefView() {
            return PagerConfig.getBannerRef();
        }

        public final WeakReference<View> getButtonView() {
            return PagerConfig.getButtonRef();
        }

        public final WeakReference<View> getTooltipView() {
            return PagerConfig.getTooltipRef();
        }

        public final void setAnchorView(View view) {
            // No null check here: a null view still stores a WeakReference whose get() returns
            // null, replacing any earlier anchor; setBadgeView2 does the same for the icon slot.
            setAnchorRef(new WeakReference<View>(view));
        }

        public final void setBadgeView2(View view) {
            setIconRef(new WeakReference<View>(view));
        }

        public final void setCallbackViewRef(View view) {
            // Goes through setButtonView, so it fills the button slot, not callbackRef, and a null
            // view is ignored.
            setButtonView(view);
        }

        public final WeakReference<TaskListAdapter> getListenerView() {
            return getListenerRef();
        }

        public final void setListenerView(WeakReference<TaskListAdapter> ref) {
            setListenerRef(ref);
        }

        public final WeakReference<RecyclerView> getRecyclerView() {
            return getRecyclerRef();
        }

        public final void setRecyclerView(WeakReference<RecyclerView> ref) {
            setRecyclerRef(ref);
        }

        public final WeakReference<GameViewHolder> getDismissCallbackView() {
            return getDismissCallbackRef();
        }

        public final WeakReference<TaskRewardViewHolder3> getPresenterView() {
            return PagerConfig.getPresenterRef();
        }

        public final WeakReference<RateItemViewHolder> getCardRefValue() {
            // Returns the tracker slot, the same one register and setTrackerRef write; cardRef
            // plays no part.
            return getTrackerRef();
        }

        public final void register(WeakReference<RateItemViewHolder> ref) {
            setTrackerRef(ref);
        }

        // Tabs of the main pager the steps turn to.
        public final int getSuccessCode() {
            return TabIds.Companion.HOME;
        }

        public final int getPendingCode() {
            return TabIds.Companion.MY_APPS;
        }

        public final int getCodesNarrowCode() {
            // Returns TabIds.Companion.redeem; the method does not read codesNarrow.
            return TabIds.Companion.redeem;
        }

        public final boolean isEnabled() {
            // The raw enabled flag, unlike isEnabledView, which goes through isActive and so also
            // reports false once onboarding is done.
            return PagerConfig.isEnabled();
        }

        public final boolean isEnabledView() {
            return isActive();
        }

        public final FlowStep resolveStep(Integer code, ArrayMap<Integer, Integer> codeMap) {
            // Same result as createHandler, including null for an unknown or null code.
            return createHandler(code, codeMap);
        }

        /** The last step is done: the guide is not shown again. */
        public final void finish() {
            // Goes through resetState, so onboarding is recorded, the first-open event is logged
            // and both flags are cleared.
            resetState();
        }

        /** Nothing else is shown on the main screen: start the guide if it is due. */
        public final void dismissAll() {
            // The boolean from shouldShow is dropped; with no activity bound or onboarding already
            // done, this call changes nothing.
            shouldShow();
        }

        /** A guide is on screen: the main screen leaves touches to it. */
        public final boolean shouldIntercept() {
            // True from the moment shouldShow or runDispatch sets loading until resetState clears
            // it.
            return isLoading();
        }
    }
}
