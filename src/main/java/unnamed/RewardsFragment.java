/*
 * Drives the rewards screen: a swipe-refreshable task list fed by RewardTaskManager, a progress
 * card for the pending redeem rule, an account header and, only when timed tasks exist, a
 * switchable records list backed by RdmListViewModel. Task, progress and resume events and
 * swipe-to-refresh all end in refreshList, which posts doRefresh to the main thread; doRefresh
 * reloads the list, points the guide overlay at item views 50 ms later and redraws the progress
 * card. A static refreshState, shared through the Companion, moves from 0 to 1 when the guide
 * popup shows and to 2 when the card's entrance animation is scheduled. Listeners added in
 * onCreateView are removed in onDestroy.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callevex.resea.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/** Rewards screen with the task list, the redeem progress card and the redeem records. */
public final class RewardsFragment extends PackageWatchActivity implements EventListener, LifecycleCallbacks, View.OnClickListener {
    /**
     * Gives other classes access to the static refreshState and trackedRefs.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Weak references to rules; within this class the list is only cleared, in onRefreshFinished,
     * and handed out through sharedTrackedRefs.
     */
    private static final List<WeakReference<PriceRule>> trackedRefs = new ArrayList<>();
    /** 0 = idle, 1 = popup shown, 2 = progress card animation started. */
    private static final AtomicInteger refreshState = new AtomicInteger(0);

    /**
     * Null until the first onCreateView; after that it is kept, so every view lookup here refers
     * to the first inflated layout.
     */
    private FragmentRdmBinding binding;
    /**
     * Both delegates read their view from binding on first access, so getRecyclerView and
     * getSwipeRefresh must not be called before onCreateView has set binding.
     */
    private final LazyValue recyclerView$delegate;
    private final LazyValue swipeRefresh$delegate;

    private final CashRewardAdapter adapter;
    /**
     * Cleared only while doRefresh runs; onTasksChanged skips its refresh while it is false.
     */
    private boolean canRefresh;

    /**
     * Created on first use with an application-based factory and scoped to this fragment; only the
     * timed-task branch of onCreateView reads it.
     */
    private final LazyValue viewModel$delegate;
    /**
     * Held as a single instance so every progress card update sets the same click handler.
     */
    private final View.OnClickListener progressCardClickListener;
    /**
     * Single observer instance handed to the guide popup's shown state in onCreateView.
     */
    private final Observer<Boolean> popupObserver;

    /**
     * Builds the lazy providers; none of them touches binding or the activity until first read.
     */
    public RewardsFragment() {
        final class RecyclerViewProvider extends KLambda<RecyclerView> implements Func0<RecyclerView> {
            RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final RecyclerView invoke() {
                return RewardsFragment.bindingOf(RewardsFragment.this).recyclerView;
            }
        }
        recyclerView$delegate = LazyValues.create(new RecyclerViewProvider());
        final class SwipeRefreshProvider extends KLambda<SwipeRefreshLayout> implements Func0<SwipeRefreshLayout> {
            SwipeRefreshProvider() {
                super(0);
            }

            @Override
            public final SwipeRefreshLayout invoke() {
                return RewardsFragment.bindingOf(RewardsFragment.this).swipeRefresh;
            }
        }
        swipeRefresh$delegate = LazyValues.create(new SwipeRefreshProvider());
        adapter = new CashRewardAdapter();
        canRefresh = true;
        final class ViewModelSupplier extends KLambda<RdmListViewModel> implements Func0<RdmListViewModel> {
            ViewModelSupplier() {
                super(0);
            }

            @Override
            public final RdmListViewModel invoke() {
                Fragment fragment = RewardsFragment.this;
                return new ViewModelProvider(fragment,
                        new ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().getApplication()))
                        .get(RdmListViewModel.class);
            }
        }
        viewModel$delegate = LazyValues.create(new ViewModelSupplier());
        progressCardClickListener = view -> onProgressCardClick(view);
        popupObserver = shown -> onPopupShown(shown);
    }

    /**
     * Does nothing when the manager reports no primary task. A null pending rule hides the card;
     * otherwise the card is filled from a copy of the rule and its visibility is decided from
     * refreshState and onboarding.
     */
    @SuppressLint("")
    private final void updateProgressCard() {
        RewardTaskManager repository = RewardTaskManager.INSTANCE;
        if (repository.hasPrimaryTask()) {
            PriceRule current = repository.getPendingItem();
            PriceRule rule;
            if (current != null) {
                // works on a copy of the current rule
                rule = PriceRule.copyWithDefaults(current, 0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0, 0, 0, null, 0,
                        0, null, false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false, false,
                        0L, null, null, null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false, 0, false, null, 0, 0, 0,
                        0, 0, 0, -1, 67108863, null);
            } else {
                rule = null;
            }
            if (rule == null) {
                View root = binding.progressCard.getRoot();
                root.setVisibility(View.GONE);
            } else {
                RewardItemBinding card = binding.progressCard;
                Tag method = repository.getPaymentInfo();
                int iconRes;
                if (method != null) {
                    iconRes = PaymentEventReporter.getIconResourceId(method);
                } else {
                    iconRes = 0;
                }
                // A zero or negative id leaves ivPay as it was.
                if (iconRes > 0) {
                    card.ivPay.setVisibility(View.VISIBLE);
                    card.ivPay.setImageResource(iconRes);
                }
                card.tvReward.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(rule.getAmount()), false, false, 6, null));
                // The bar's maximum is the rule's target and its progress the current value.
                card.progressBar.setMax(rule.getTarget());
                card.progressBar.setProgress(rule.getCurrentValue());
                // Example: current 40 and target 100 give "40/100" after each number passes
                // through formatCurrency.
                card.tvTokens.setText(MoneyFormatKt.formatCurrency$default(Integer.valueOf(rule.getCurrentValue()), false, false, 6, null) + "/"
                        + MoneyFormatKt.formatCurrency$default(Integer.valueOf(rule.getTarget()), false, false, 6, null));
                TextView tipsView = card.tvTips;
                Context context = tipsView.getContext();
                SpannableStringBuilder[] builders = new SpannableStringBuilder[1];
                // The amount text just set on tvReward is copied, bolded and coloured, and then
                // inserted as the single format argument of the tips string.
                builders[0] = new SpanBuilder().append(card.tvReward.getText()).bold()
                        .color(Color.parseColor(StringDecoder.decode(""))).build();
                tipsView.setText(SpannableUtils.formatRes(context, com.funny.play.cash.rewards.R.string.str_any_time_static_tips,
                        builders));
                card.btnRdm.setSelected(true);
                card.btnRdm.setOnClickListener(progressCardClickListener);
                // State 1 means the guide popup has just been shown. Setting it to 2 here
                // schedules the entrance animation only once; later calls fall through to the
                // onboarded check.
                AtomicInteger state = refreshState;
                if (state.get() == 1) {
                    state.set(2);
                    // The card starts fully transparent so that it stays unseen until the
                    // animation has started.
                    card.getRoot().setAlpha(0.0F);
                    // The slide starts 200 dp below its resting place, converted to pixels.
                    float offset = Dimens.dp(200.0F);
                    RewardsFragment fragment = this;
                    card.getRoot().postDelayed(() -> animateProgressCard(card, offset, fragment), 1000L);
                } else if (PlaybackPrefs.instance.isOnboarded()) {
                    card.getRoot().setAlpha(1.0F);
                    View root = card.getRoot();
                    root.setVisibility(View.VISIBLE);
                }
                // Reported only while visible on screen; the status is 1 while the target is above
                // the current value (100 > 40) and 0 once it is reached (100, 100).
                if (isShownOnScreen()) {
                    TaskReporter.reportTaskState(rule, rule.getTarget() > rule.getCurrentValue() ? 1 : 0);
                }
            }
        }
    }

    private final RdmListViewModel getViewModel() {
        return (RdmListViewModel) viewModel$delegate.getValue();
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView$delegate.getValue();
    }

    /** Slides and fades the progress card in, then shows its guide. */
    private static final void animateProgressCard(RewardItemBinding card, float offset, RewardsFragment fragment) {
        ObjectAnimator slide = ObjectAnimator.ofFloat(card.getRoot(), StringDecoder.decode(""),
                new float[]{offset, 0.0F});
        slide.setDuration(500L);
        slide.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator fade = ObjectAnimator.ofFloat(card.getRoot(), StringDecoder.decode(""),
                new float[]{0.0F, 1.0F});
        fade.setDuration(slide.getDuration() / 2);
        fade.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slide, fade);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The card is made visible only when the animation actually starts, since it may
                // still be GONE from an earlier update.
                View root = card.getRoot();
                root.setVisibility(View.VISIBLE);
            }
        });
        set.start();
        // The guide is shown after the slide's 500 ms, once the card has reached its place.
        card.getRoot().postDelayed(() -> showProgressGuide(fragment), slide.getDuration());
    }

    /** Points the guide overlay at the list items, falling back to the placeholder anchor. */
    private static final void setupGuideAnchors(RewardsFragment fragment) {
        View taskView = fragment.adapter.findFirstStatusView(fragment.getRecyclerView());
        if (taskView != null) {
            PagerConfig.Accessor guide = PagerConfig.facade;
            guide.setDialogView(taskView);
            guide.setHeaderView(taskView);
            RewardTaskManager repository = RewardTaskManager.INSTANCE;
            if (repository.hasTimedTask()) {
                guide.setIconRef(new WeakReference<>(taskView));
            }
            // The cast below relies on the item view's tag holding its PriceRule; a view with any
            // other tag gets no button anchor.
            if (taskView.getTag() instanceof PriceRule) {
                View itemView;
                if (repository.hasTimedTask()) {
                    itemView = fragment.adapter.findFirstPendingView(fragment.getRecyclerView());
                    guide.setButtonView(itemView);
                } else {
                    Object tag = taskView.getTag();
                    if (Objects.equals(((PriceRule) tag).getType(), TaskType.Companion.guideType())) {
                        itemView = fragment.adapter.findFirstNamedView(fragment.getRecyclerView());
                        guide.setButtonView(itemView);
                    }
                }
            }
        } else {
            View anchor = fragment.binding.guideAnchor;
            PagerConfig.facade.setDialogView(anchor);
        }
        if (AppConfig.INSTANCE.isEnabled()) {
            PagerConfig.facade.setFooterRef(new WeakReference<>(fragment.adapter.findFirstPayableView(fragment.getRecyclerView())));
        }
        if (RewardTaskManager.INSTANCE.hasPrimaryTask()) {
            PagerConfig.facade.setCardRef(new WeakReference<>(fragment.adapter.findFirstLimitedView(fragment.getRecyclerView())));
        }
        // When no eligible view exists, the dialog anchor is set to guideAnchor, replacing any
        // task view set above.
        View bonusView = fragment.adapter.findFirstEligibleView(fragment.getRecyclerView());
        if (bonusView != null) {
            PagerConfig.facade.setTooltipRef(new WeakReference<>(bonusView));
        } else {
            View anchor = fragment.binding.guideAnchor;
            PagerConfig.facade.setDialogView(anchor);
        }
    }

    /**
     * Runs on the main thread. With timed tasks the list is not replaced here, because
     * onRecordsLoaded fills it from the view model. canRefresh stays false for the whole run, so
     * onTasksChanged does not refresh while it is running.
     */
    private static final void doRefresh(RewardsFragment fragment) {
        fragment.canRefresh = false;
        RewardTaskManager repository = RewardTaskManager.INSTANCE;
        if (!repository.hasTimedTask()) {
            fragment.adapter.setItems(repository.getDisplayItems(), false);
        }
        fragment.getRecyclerView().postDelayed(() -> setupGuideAnchors(fragment), 50L);
        fragment.updateProgressCard();
        fragment.canRefresh = true;
    }

    /**
     * Starts a payment sync and then, after a fixed 1 s, clears trackedRefs, refreshes and stops
     * the spinner; the spinner's end does not wait for the sync.
     */
    private static final void onSwipeRefresh(RewardsFragment fragment) {
        PaymentScheduler.INSTANCE.startSync();
        fragment.getSwipeRefresh().postDelayed(() -> onRefreshFinished(fragment), 1000L);
    }

    /** Switches between the record list and the task list. */
    private final void showRecords(boolean show) {
        // The record list and the task list are never visible at the same time.
        View recordView = binding.recordList;
        recordView.setVisibility(show ? View.VISIBLE : View.GONE);
        View listView = binding.swipeRefresh;
        listView.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.recordButton.setImageResource(show ? com.funny.play.cash.rewards.R.mipmap.icon_exit_record
                : com.funny.play.cash.rewards.R.mipmap.icon_rdm_ac_app_default);
        if (show) {
            // Sends the record count each time the records are opened.
            RequestFactoryKt.createRequest(StringDecoder.decode("")).put(StringDecoder.decode(""), Integer.valueOf(binding.recordList.getDataCount())).send();
        }
    }

    /**
     * Only moves 0 to 1; a popup showing while the state is 1 or 2 leaves it unchanged.
     */
    private static final void onPopupShown(Boolean shown) {
        if (shown) {
            AtomicInteger state = refreshState;
            if (state.get() == 0) {
                state.set(1);
            }
        }
    }

    /**
     * The first list replaces the task adapter's items and the second goes to the record list.
     */
    private static final void onRecordsLoaded(RewardsFragment fragment, Pair<List<PriceRule>, List<PriceRule>> data) {
        fragment.adapter.setItems((List) data.getFirst(), false);
        fragment.binding.recordList.setRecords((List) data.getSecond());
    }

    /**
     * False while detached or while the root's window is not visible, so updates and reports that
     * check it are skipped then.
     */
    private final boolean isShownOnScreen() {
        return isAdded() && binding.getRoot().getWindowVisibility() == View.VISIBLE;
    }

    private final SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) swipeRefresh$delegate.getValue();
    }

    /**
     * Reports the pending rule with a label picked from the redeem state, then starts the redeem
     * flow for every state except processing, which only shows a toast.
     */
    private static final void onProgressCardClick(View view) {
        RewardTaskManager repository = RewardTaskManager.INSTANCE;
        RedeemState state = RedeemState.Companion.current();
        PriceRule rule = repository.getPendingItem();
        if (rule != null) {
            RedeemState.Companion states = RedeemState.Companion;
            PaymentEventReporter.reportMessageOnly(rule,
                    StringDecoder.decode(Objects.equals(state, states.processing()) ? ""
                    : !Objects.equals(state, states.ready()) && !Objects.equals(state, states.finished()) ? "" : ""));
        }
        if (!Objects.equals(state, RedeemState.Companion.processing())) {
            RedeemLauncher.INSTANCE.start(state);
        } else {
            Toast.makeText(view.getContext(), com.funny.play.cash.rewards.R.string.rdm_ac_msg12, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts doRefresh through ThreadDispatcher.postToMain, so callers do not update the list,
     * anchors and card inline.
     */
    private final void refreshList() {
        RewardsFragment fragment = this;
        ThreadDispatcher.postToMain(() -> doRefresh(fragment));
    }

    /**
     * A true value from the view model's isLoading shows emptyView, and false hides it.
     */
    private static final void onEmptyChanged(RewardsFragment fragment, Boolean empty) {
        View view = fragment.binding.emptyView;
        view.setVisibility(empty.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs 1 s after a swipe; refreshList is posted, so the spinner stops before the list is
     * rebuilt.
     */
    private static final void onRefreshFinished(RewardsFragment fragment) {
        trackedRefs.clear();
        fragment.refreshList();
        fragment.getSwipeRefresh().setRefreshing(false);
    }

    /**
     * Shows the guide on the progress card's root in MainActivity's shared instance, with a
     * callback that does nothing.
     */
    private static final void showProgressGuide(RewardsFragment fragment) {
        MainActivity activity = MainActivity.Companion.getInstance();
        ConstraintLayout root = fragment.binding.progressCard.getRoot();
        GuideHelper.instance.showGuide(activity, root, RewardsFragment$EmptyGuideCallback.INSTANCE);
    }

    /**
     * Lets the lazy providers and the Companion reach private state.
     */
    public static final FragmentRdmBinding bindingOf(RewardsFragment fragment) {
        return fragment.binding;
    }

    public static final AtomicInteger sharedRefreshState() {
        return refreshState;
    }

    /** Shows the icon of the chosen redeem method and the account text. */
    private final void updateAccountInfo() {
        RewardTaskManager repository = RewardTaskManager.INSTANCE;
        Tag method = repository.getPaymentInfo();
        boolean iconSet;
        if (method != null) {
            binding.methodIcon.setVisibility(View.VISIBLE);
            Tag.Companion methods = Tag.Companion;
            AppCompatImageView view = binding.methodIcon;
            if (Objects.equals(method, methods.paypal())) {
                view.setBackgroundResource(com.funny.play.cash.rewards.R.mipmap.icon_rdm_app_papal);
                iconSet = true;
            } else if (Objects.equals(method, methods.amazon())) {
                view.setBackgroundResource(com.funny.play.cash.rewards.R.mipmap.icon_rdm_app_amz);
                iconSet = true;
            } else if (Objects.equals(method, methods.googlePlay())) {
                view.setBackgroundResource(com.funny.play.cash.rewards.R.mipmap.icon_rdm_app_gpplay);
                iconSet = true;
            } else if (Objects.equals(method, methods.ebay())) {
                view.setBackgroundResource(com.funny.play.cash.rewards.R.mipmap.icon_rdm_app_ebay);
                iconSet = true;
            } else if (!Objects.equals(method, methods.walmart())) {
                iconSet = false;
            } else {
                view.setBackgroundResource(com.funny.play.cash.rewards.R.mipmap.icon_rdm_app_walmart);
                iconSet = true;
            }
        } else {
            iconSet = false;
        }
        if (!iconSet) {
            binding.methodIcon.setBackground(null);
            binding.methodIcon.setVisibility(View.GONE);
        }
        String account = repository.getAccountName();
        if (account.length() > 0) {
            binding.accountText.setText(PaymentEventReporter.maskString(account));
        } else {
            binding.accountText.setText(AppConfig.INSTANCE.isFeatureOn() ? com.funny.play.cash.rewards.R.string.rdm_ac_hint
                    : com.funny.play.cash.rewards.R.string.rdm_ac_hint_);
        }
    }

    public static final List sharedTrackedRefs() {
        return trackedRefs;
    }

    /**
     * Refreshes only when the screen is visible and no doRefresh is in progress.
     */
    @Override
    public void onTasksChanged() {
        if (isShownOnScreen() && canRefresh) {
            refreshList();
        }
    }

    /**
     * Runs the listener's default stop, then redraws the account header only while visible.
     */
    @Override
    public void onAccountChanged() {
        LifecycleCallbacks.DefaultImpls.stopDefault(this);
        if (isShownOnScreen()) {
            updateAccountInfo();
        }
    }

    /**
     * Refreshes on every progress callback while attached and not being removed, even when not
     * visible; the arguments are not used.
     */
    @Override
    public void onProgress(int id, int count, int total, long time) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            refreshList();
        }
    }

    /**
     * The redeem area opens the rewards dialog, with firstTime true when the required count is 0;
     * the record button toggles the records list.
     */
    @Override
    public void onClick(View view) {
        if (Objects.equals(view, binding.redeemLayout)) {
            boolean firstTime = RewardTaskManager.INSTANCE.getRequiredCount() == 0;
            RewardsLauncher dialog = new RewardsLauncher();
            Context context = requireContext();
            RewardsLauncher.showRewardsWithDefaults$default(dialog, context, null, null, null, null, null, false, false,
                    new RewardsFragment$RedeemDialogCallback(firstTime), 254, null);
        } else if (Objects.equals(view, binding.recordButton)) {
            View recordView = binding.recordList;
            showRecords(recordView.getVisibility() != View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // inflated once: the lazy list and refresh views stay this binding's when the view is made again
        if (binding == null) {
            binding = FragmentRdmBinding.inflate(inflater, group, false);
        }
        View root = binding.getRoot();
        // The layout manager, adapter and listeners are set on every call, including when the kept
        // binding is reused.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
        getSwipeRefresh().setColorSchemeColors(root.getResources().getColor(com.funny.play.cash.rewards.R.color.colorPrimary));
        RewardsFragment fragment = this;
        getSwipeRefresh().setOnRefreshListener(() -> onSwipeRefresh(fragment));
        // This and the UI listener below are removed in onDestroy.
        PlaybackPrefs.instance.addListener(this);
        RewardTaskManager repository = RewardTaskManager.INSTANCE;
        // With timed tasks, the record time is advanced before this fragment starts listening.
        if (repository.hasTimedTask()) {
            RewardTaskManager.advanceRecordTime$default(repository, 0, 1, null);
        }
        repository.addUiListener(this);
        binding.redeemLayout.setOnClickListener(this);
        ConstraintLayout redeemLayout = binding.redeemLayout;
        PagerConfig.facade.setBannerView(redeemLayout);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        GuideHelper.instance.getShown().observe(getViewLifecycleOwner(), popupObserver);
        // Only timed-task mode shows the records header and button and creates the view model;
        // otherwise the empty view is hidden too.
        if (repository.hasTimedTask()) {
            View recordHeader = binding.recordHeader;
            recordHeader.setVisibility(View.VISIBLE);
            View recordButton = binding.recordButton;
            recordButton.setVisibility(View.VISIBLE);
            getViewModel().getItems().observe(getViewLifecycleOwner(), data -> onRecordsLoaded(fragment, data));
            getViewModel().isLoading().observe(getViewLifecycleOwner(), empty -> onEmptyChanged(fragment, empty));
            binding.recordButton.setOnClickListener(this);
        } else {
            View recordHeader = binding.recordHeader;
            recordHeader.setVisibility(View.GONE);
            View recordButton = binding.recordButton;
            recordButton.setVisibility(View.GONE);
            View emptyView = binding.emptyView;
            emptyView.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RewardTaskManager.INSTANCE.removeUiListener(this);
        PlaybackPrefs.instance.removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        GuideToAppHelper.INSTANCE.dismissDialog();
        showRecords(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestFactoryKt.createRequest(StringDecoder.decode("")).execute();
        refreshList();
        updateAccountInfo();
        PaymentScheduler.INSTANCE.startSync();
        GuideToAppHelper prompt = GuideToAppHelper.INSTANCE;
        CharSequence status = prompt.getPendingAction();
        if (status == null || status.length() == 0
                || (!Objects.equals(prompt.getPendingAction(), StringDecoder.decode(""))
                && !Objects.equals(prompt.getPendingAction(), StringDecoder.decode("")))) {
            prompt.showGuideDialog(getActivity());
        }
        GuideHelper.instance.showGuideOnce();
    }

    @Override
    public void onStart(int id, long time) {
        EventListener.DefaultImpls.onStart(this, id, time);
    }

    /**
     * The constructor that takes a ConstructorMarker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final AtomicInteger getRefreshState() {
            return RewardsFragment.sharedRefreshState();
        }

        public final List<WeakReference<PriceRule>> getTrackedRefs() {
            return RewardsFragment.sharedTrackedRefs();
        }
    }
}
