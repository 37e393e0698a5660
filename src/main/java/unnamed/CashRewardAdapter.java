/*
 * Feeds a RecyclerView with rows built from PriceRule objects. setItems wraps each rule in a
 * BindParams, may put a HEAD row first, and appends a FOOT row. onCreateViewHolder then maps each
 * row's view type to a layout and a holder class. onBindViewHolder hands the row's BindParams to
 * that holder together with the shared loading flag, which onStateChanged updates. The findFirst*
 * methods scan the same items list for a row that meets a rule condition, take the attached
 * RecyclerView child at that list index, and tag it with the row's PriceRule. The view type codes
 * are private constants, exposed both through static getters and through an identical set of
 * instance getters on the nested ViewTypes object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * As DialogCallbacks it receives onStateChanged. Every holder it creates is an ItemViewHolder,
 * which supplies setSelected and bind.
 */
public final class CashRewardAdapter extends RecyclerView.Adapter<ItemViewHolder> implements DialogCallbacks {

    /**
     * View type 0 is also what getItemViewType falls back to for an out-of-range position, because
     * the base RecyclerView.Adapter implementation returns 0.
     */
    private static final int EMPTY = 0;

    /**
     * Header row type. setItems builds it from the type alone and inserts it only at index 0, and
     * only when its flag is true.
     */
    private static final int HEAD = 1;

    /**
     * Footer row type. setItems appends it to every non-empty list, so a scan that falls back to
     * the last row normally lands on it.
     */
    private static final int FOOT = 2;

    /**
     * Busy flag pushed into each holder through setSelected on every bind. It changes only through
     * onStateChanged.
     */
    private boolean loading;

    /**
     * Rows in display order. A row's index here is used both as its adapter position and as the
     * child index that the findFirst* methods pass to getChildAt.
     */
    private List<BindParams> items = new ArrayList<>();

    /**
     * When false, onBindViewHolder returns before touching the holder. Setting it does not notify
     * the adapter, so it only affects binds that happen later.
     */
    private boolean enabled = true;

    private static final int PROCESS = 13;

    private static final int AWS_CARD_SUCCESS = 403;

    private static final int DOUBLE_TASK = 16;

    private static final int AUTO_PAY_ACTIVATE = 201;

    /**
     * Shares its layout with AUTO_PAY_WAIT (202) but gets a different holder class in
     * onCreateViewHolder.
     */
    private static final int AUTO_PAY_WAIT_RESULT_ALT = 402;

    private static final int COIN2_INVALID = 500;

    private static final int AWS_CARD_FAIL = 404;

    private static final int SUCCESS = 14;

    private static final int AUTO_PAY_FREE_ACTIVATE = 301;

    /**
     * Shares its layout with COIN2_ACTIVATE (501) but gets a different holder class.
     */
    private static final int COIN2_ACTIVATE_ALT = 502;

    private static final int ONLY_TP_WAIT_RESULT = 702;

    private static final int INVALID = 10;

    private static final int ONLY_TP_ACTIVATE = 701;

    private static final int INSTALL_PREFIX_INVALID = 600;

    private static final int WITHDRAWAL_SUCCESS = 203;

    private static final int WITHDRAWAL_FAIL = 204;

    private static final int VERIFY = 12;

    private static final int ACTIVATE = 11;

    private static final int INSTALL_PREFIX_ACTIVATE = 601;

    private static final int COIN2_ACTIVATE = 501;

    private static final int AUTO_PAY_WAIT = 202;

    /**
     * Shares its layout with INSTALL_PREFIX_ACTIVATE (601) but gets a different holder class.
     */
    private static final int INSTALL_PREFIX_ACTIVATE_ALT = 602;

    /**
     * Instance-side copy of the static getters at the end of the adapter. Each getter returns the
     * same private constant. The adapter builds one of these in its static block and stores it in
     * viewTypes.
     */
    public static final class ViewTypes {

        public final int getWithdrawalFailViewType() {
            return WITHDRAWAL_FAIL;
        }
        public final int getWithdrawalSuccessViewType() {
            return WITHDRAWAL_SUCCESS;
        }
        public final int getAutoPayWaitResultAltViewType() {
            return AUTO_PAY_WAIT_RESULT_ALT;
        }
        public final int getCoin2InvalidViewType() {
            return COIN2_INVALID;
        }
        public final int getFootViewType() {
            return FOOT;
        }
        public final int getSuccessViewType() {
            return SUCCESS;
        }
        public final int getOnlyTpWaitResultViewType() {
            return ONLY_TP_WAIT_RESULT;
        }
        public final int getAwsCardSuccessViewType() {
            return AWS_CARD_SUCCESS;
        }
        public final int getAutoPayWaitViewType() {
            return AUTO_PAY_WAIT;
        }
        public final int getInvalidViewType() {
            return INVALID;
        }
        public final int getDoubleTaskViewType() {
            return DOUBLE_TASK;
        }
        public final int getAutoPayFreeActivateViewType() {
            return AUTO_PAY_FREE_ACTIVATE;
        }
        public final int getInstallPrefixInvalidViewType() {
            return INSTALL_PREFIX_INVALID;
        }
        public final int getOnlyTpActivateViewType() {
            return ONLY_TP_ACTIVATE;
        }
        public final int getActivateViewType() {
            return ACTIVATE;
        }
        public final int getProcessViewType() {
            return PROCESS;
        }
        public final int getInstallPrefixActivateAltViewType() {
            return INSTALL_PREFIX_ACTIVATE_ALT;
        }
        public final int getEmptyViewType() {
            return EMPTY;
        }
        public final int getHeadViewType() {
            return HEAD;
        }
        public final int getInstallPrefixActivateViewType() {
            return INSTALL_PREFIX_ACTIVATE;
        }
        public final int getVerifyViewType() {
            return VERIFY;
        }
        public final int getAutoPayActivateViewType() {
            return AUTO_PAY_ACTIVATE;
        }
        public final int getCoin2ActivateAltViewType() {
            return COIN2_ACTIVATE_ALT;
        }
        public final int getAwsCardFailViewType() {
            return AWS_CARD_FAIL;
        }
        public final int getCoin2ActivateViewType() {
            return COIN2_ACTIVATE;
        }

        /**
         * Does nothing. The public marker constructor delegates here.
         */
        private ViewTypes() {}

        /**
         * The marker argument is never read, which is why the static initializer can pass null.
         */
        public ViewTypes(DefaultsMarker defaultsMarker) {
            this();
        }
    }

    /**
     * Registers this adapter with AppConfig.registry at construction, before any rows have been
     * set.
     */
    public CashRewardAdapter() { // constructor
        AppConfig.registry.register(this);
    }

    @Override
    public void onStateChanged(boolean state) {
        // Stores the flag, then calls notifyDataSetChanged so every visible row is rebound and its
        // holder receives the new value through setSelected.
        this.loading = state;
        notifyDataSetChanged();
    }

    // Returns the child of the first rule that is not fixed but tiered, tagged with that rule.
    public final View findFirstEligibleView(RecyclerView recyclerView) {
        // Unlike most scans below, this one does not fall back to the last row. If the child
        // lookup for a matching rule throws, the scan moves on to the next matching rule, and null
        // comes back when none succeeds.
        View view;
        // Throws before the scan starts if recyclerView is null. The same check opens each
        // findFirst* method.
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Iterator<BindParams> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // index is incremented before the row is tested, so index - 1 is always the list
            // position of the row just read.
            index++;
            BindParams params = iterator.next();
            if (!params.getRule().isFixed()) {
                if (!params.getRule().isTiered()) {
                    continue;
                }
                // The rule's list position, used both as the child index and to re-read the rule
                // for the tag.
                int index2 = index - 1;
                try {
                    // getChildAt returns null for a position outside the attached children. The
                    // setTag call then throws, and the catch skips this rule.
                    view = recyclerView.getChildAt(index2);
                    view.setTag(items.get(index2).getRule());
                    return view;
                } catch (Exception unused) {
                }
                continue;
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Returns the child for the first row whose rule unit differs from FeeType's default, tagged
     * with that rule. If every unit is the default, the loop ends on the last row and that child
     * is returned instead.
     */
    public final View findFirstMatchingView(RecyclerView recyclerView) {
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Iterator<BindParams> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            index++;
            if (!Intrinsics.areEqual(iterator.next().getRule().getUnit(), FeeType.Companion.getDefault())) {
                break;
            }
        }
        // Example: units [default, default, other] stop the loop with index 3, giving position 2.
        // With an empty list index stays 0, this becomes -1, the lookup fails, and the catch
        // returns null.
        int index2 = index - 1;
        try {
            view = recyclerView.getChildAt(index2);
            view.setTag(items.get(index2).getRule());
            return view;
        } catch (Exception unused) {
            return null;
        }
    }

    // Returns the child of the first limited-offer item (view types 101 to 106), or of the last item if none.
    public final View findFirstLimitedView(RecyclerView recyclerView) {
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Iterator<BindParams> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            index++;
            int viewType = iterator.next().getViewType();
            // These bounds match view types 101 to 106, which onCreateViewHolder inflates from
            // their own layouts.
            if (viewType >= 101 && viewType <= 106) {
                break;
            }
        }
        // Example: view types [1, 11, 103, 2] break at index 3, so position 2 is used. With no
        // match this is the last row.
        int index2 = index - 1;
        try {
            view = recyclerView.getChildAt(index2);
            view.setTag(items.get(index2).getRule());
            return view;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns the child of the first rule row (neither HEAD nor FOOT) whose rule name equals the
     * string StringDecoder yields for its constant, tagged with that rule. Otherwise it returns
     * the last row's child.
     */
    public final View findFirstNamedView(RecyclerView recyclerView) {
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Iterator<BindParams> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {

            index++;
            BindParams params = iterator.next();

            // The HEAD and FOOT tests come first and && short-circuits, so getRule is only called
            // on rule rows.
            if (params.getViewType() != HEAD && params.getViewType() != FOOT
                    && Intrinsics.areEqual(params.getRule().getName(), StringDecoder.decode(""))) {
                break;
            }
        }

        int index2 = index - 1;
        try {
            view = recyclerView.getChildAt(index2);
            view.setTag(items.get(index2).getRule());
            return view;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Same fall-back scan as findFirstNamedView, but it stops at the first rule row whose level is
     * exactly 3.
     */
    public final View findFirstStatusView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));

        Iterator<BindParams> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {

            index++;
            BindParams params = iterator.next();
            if (params.getViewType() != HEAD && params.getViewType() != FOOT) {
                if (!((params.getRule().getLevel() == 3))) {
                    continue;
                }
                break;

            }
        }

        // If no row qualified, this is the last row, normally FOOT. With an empty list it is -1,
        // and the catch returns null.
        int position = index-1;

        try {
            View child = recyclerView.getChildAt(position);
            child.setTag(items.get(position).getRule());
            return child;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first row whose rule has a positive serial and a mode equal to
     * ErrorCode.ACCESSOR's value. If the child lookup throws, the scan moves on to the next such
     * row. Null is returned when none succeeds; there is no fall-back to the last row.
     */
    public final View findFirstPayableView(RecyclerView recyclerView) {
        View view;
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));

        Iterator<BindParams> iterator = items.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            index++;
            BindParams params = iterator.next();
            // A serial of 0 or below never matches, whatever the mode.
            if (params.getRule().getSerial() > 0
                    && Intrinsics.areEqual(params.getRule().getMode(), ErrorCode.ACCESSOR.getValue())) {
                int index2 = index - 1;
                try {
                    view = recyclerView.getChildAt(index2);
                    view.setTag(items.get(index2).getRule());
                    return view;
                } catch (Exception unused) {
                }
            }
        }

        return null;
    }

    /**
     * Complement of findFirstStatusView. It skips HEAD and FOOT and stops at the first rule row
     * whose level is anything but 3, falling back to the last row.
     */
    public final View findFirstPendingView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Iterator<BindParams> iterator = this.items.iterator();
        int index = 0;

        while (iterator.hasNext()) {

            index++;
            BindParams params = iterator.next();
            if (params.getViewType() != HEAD && params.getViewType() != FOOT) {
                // The double negative means a level-3 row continues the loop, while any other
                // level breaks out of it.
                if (!(params.getRule().getLevel() != 3)) {
                    continue;
                }
                break;
            }
        }

        // Example: [HEAD, level 3, level 1, FOOT] breaks with index 3, so position 2 is looked up.
        index = index - 1;

        try {
            View child = recyclerView.getChildAt(index);
            child.setTag(items.get(index).getRule());
            return child;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Replaces all rows with one per rule, in list order, and z decides whether a HEAD row goes
     * first. An empty list gets neither HEAD nor FOOT, so getItemCount returns 0. Example: three
     * rules with z true give [HEAD, r1, r2, r3, FOOT], which is five rows.
     */
    public final void setItems(List<PriceRule> list, boolean z) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        items.clear();
        for (PriceRule rule : list) {
            items.add(new BindParams(rule));
        }
        if (items.size() > 0) {
            if (z) {
                items.add(0, new BindParams(HEAD));
            }
            items.add(new BindParams(FOOT));
        }
        // Full refresh; no per-item change events are sent.
        notifyDataSetChanged();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        // The count includes the HEAD and FOOT rows.
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Positions outside items fall through to the base implementation, which returns 0 and so
        // maps to EMPTY.
        BindParams bindParams = position >= 0 && position < items.size() ? items.get(position) : null;
        if (bindParams != null) {
            return bindParams.getViewType();
        }
        return super.getItemViewType(position);
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));

        // Every branch below inflates with attachToRoot false, because RecyclerView attaches the
        // returned view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY) {
            View view = inflater.inflate(R.layout.item_rdm_null, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new CopyableViewHolder(view);
        }
        if (viewType == HEAD) {
            View view = inflater.inflate(R.layout.rdm_list_null_head, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ItemViewHolder(view);
        }

        if (viewType == FOOT) {
            View view = inflater.inflate(R.layout.main_list_null_foot, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ItemViewHolder(view);
        }
        if (viewType == INVALID) {
            View view = inflater.inflate(R.layout.item_rdm_1invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new CashRewardViewHolder(view);
        }
        // Type 15 has no named constant; it gets its own layout and InvalidViewHolder.
        if (viewType == 15) {
            View view = inflater.inflate(R.layout.item_rdm_1invalid2, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new InvalidViewHolder(view);
        }
        if (viewType == ACTIVATE) {
            View view = inflater.inflate(R.layout.item_rdm_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardItemViewHolder4(view);
        }
        if (viewType == DOUBLE_TASK) {
            View view = inflater.inflate(R.layout.item_rdm_activity_double_task, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new TaskRewardViewHolder2(view);
        }
        if (viewType == 17) {
            View view = inflater.inflate(R.layout.item_rdm_collection_activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RandomCollectionViewHolder(view);
        }

        if (viewType == VERIFY) {
            View view = inflater.inflate(R.layout.item_rdm_3verify, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new VerifyViewHolder(view);
        }
        if (viewType == PROCESS) {
            View view = inflater.inflate(R.layout.item_rdm_4process, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardProgressHolder(view);
        }
        if (viewType == SUCCESS) {
            View view = inflater.inflate(R.layout.item_rdm_5success, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ItemViewHolder3(view);
        }

        // Types 101 to 106 form the range that findFirstLimitedView searches for.
        if (viewType == 101) {
            View view = inflater.inflate(R.layout.item_rdm_lim_0start, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder6(view);
        }
        if (viewType == 102) {
            View view = inflater.inflate(R.layout.item_rdm_lim_1invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RedeemViewHolder(view);
        }
        if (viewType == 103) {
            View view = inflater.inflate(R.layout.item_rdm_lim_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder2(view);
        }
        if (viewType == 104) {
            View view = inflater.inflate(R.layout.item_rdm_lim_3verify, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder7(view);
        }
        if (viewType == 105) {
            View view = inflater.inflate(R.layout.item_rdm_lim_4process, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ItemViewHolder5(view);
        }
        if (viewType == 106) {
            View view = inflater.inflate(R.layout.item_rdm_lim_5processfinish, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new TaskViewHolder2(view);
        }

        // Types 18 and 19 inflate the same layout and differ only in holder class.
        if (viewType == 18) {
            View view = inflater.inflate(R.layout.item_rdm_game_time_invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardTipHolder(view);
        }
        if (viewType == 19) {
            View view = inflater.inflate(R.layout.item_rdm_game_time_invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RedeemProgressViewHolder(view);
        }
        // Types 150 and 151 each get their own layout and holder.
        if (viewType == 150) {
            View view = inflater.inflate(R.layout.item_withdraw_any_time, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardWithdrawViewHolder(view);
        }
        if (viewType == 151) {
            View view = inflater.inflate(R.layout.item_withdraw_any_time_without_multiple, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardItemViewHolder(view);
        }
        if (viewType == AUTO_PAY_ACTIVATE) {
            View view = inflater.inflate(R.layout.item_auto_pay_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RedeemViewHolder2(view);
        }

        if (viewType == AUTO_PAY_FREE_ACTIVATE) {
            View view = inflater.inflate(R.layout.item_auto_pay_free_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new AutoPayFreeActivateViewHolder(view);
        }
        if (viewType == ONLY_TP_ACTIVATE) {
            View view = inflater.inflate(R.layout.item_auto_pay_only_tp_activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder5(view);
        }
        if (viewType == ONLY_TP_WAIT_RESULT) {
            View view = inflater.inflate(R.layout.item_auto_pay_only_tp_wait_result, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new NotificationViewHolder(view);
        }
        if (viewType == AUTO_PAY_WAIT) {
            View view = inflater.inflate(R.layout.item_auto_pay_2wait_result, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder3(view);
        }
        if (viewType == WITHDRAWAL_SUCCESS) {
            View view = inflater.inflate(R.layout.item_auto_pay_2withdrawal_sucess, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder(view);
        }
        if (viewType == WITHDRAWAL_FAIL) {
            View view = inflater.inflate(R.layout.item_auto_pay_2withdrawal_fail, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardItemViewHolder2(view);
        }

        // Type 402 reuses the AUTO_PAY_WAIT layout with TaskViewHolder instead of
        // RewardViewHolder3.
        if (viewType == AUTO_PAY_WAIT_RESULT_ALT) {
            View view = inflater.inflate(R.layout.item_auto_pay_2wait_result, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new TaskViewHolder(view);
        }
        if (viewType == AWS_CARD_FAIL) {
            View view = inflater.inflate(R.layout.item_aws_card_withdrawal_fail, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ItemViewHolder2(view);
        }
        if (viewType == AWS_CARD_SUCCESS) {
            View view = inflater.inflate(R.layout.item_aws_card_withdrawal_success, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new CouponViewHolder(view);
        }
        if (COIN2_INVALID == viewType) {
            View view = inflater.inflate(R.layout.item_auto_pay_coin2_1invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardTaskViewHolder(view);
        }
        if (COIN2_ACTIVATE == viewType) {
            View view = inflater.inflate(R.layout.item_auto_pay_coin2_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardViewHolder4(view);
        }

        // Same layout as COIN2_ACTIVATE, bound by UnlockTimeViewHolder.
        if (COIN2_ACTIVATE_ALT == viewType) {
            View view = inflater.inflate(R.layout.item_auto_pay_coin2_2activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new UnlockTimeViewHolder(view);
        }

        if (INSTALL_PREFIX_INVALID == viewType) {
            View view = inflater.inflate(R.layout.item_rdm_install_prefix_invalid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new InstallPrefixInvalidViewHolder(view);
        }
        if (INSTALL_PREFIX_ACTIVATE == viewType) {
            View view = inflater.inflate(R.layout.item_rdm_install_prefix_activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new RewardItemViewHolder3(view);
        }
        // Same layout as INSTALL_PREFIX_ACTIVATE, bound by ArrivalViewHolder.
        if (INSTALL_PREFIX_ACTIVATE_ALT == viewType) {
            View view = inflater.inflate(R.layout.item_rdm_install_prefix_activate, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            return new ArrivalViewHolder(view);
        }

        // Any view type without a branch gets the same layout and holder as EMPTY, rather than
        // throwing.
        View view = inflater.inflate(R.layout.item_rdm_null, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new CopyableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        BindParams params;
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // When disabled, the holder keeps whatever it showed before, including its previous
        // selected state.
        if (!this.enabled) {
            return;
        }
        // setSelected runs on every enabled call, before bind and even when the position has no
        // row.
        holder.setSelected(this.loading);

        // A position outside items leaves the holder without a bind call.
        params = position >= 0 && position < this.items.size() ? this.items.get(position) : null;
        if (params != null) {
            holder.bind(params);
        }
    }

    /**
     * Shared ViewTypes object, assigned in the static block at the end of the class.
     */
    public static final ViewTypes viewTypes;

    /**
     * Each static getter returns the matching private constant; ViewTypes exposes the same values
     * through instance methods.
     */
    public static final int getAutoPayWaitResultAltViewType() {
        return AUTO_PAY_WAIT_RESULT_ALT;
    }

    public static final int getProcessViewType() {
        return PROCESS;
    }

    public static final int getAutoPayFreeActivateViewType() {
        return AUTO_PAY_FREE_ACTIVATE;
    }

    public static final int getAutoPayWaitViewType() { return AUTO_PAY_WAIT; }

    public static final int getAwsCardFailViewType() {
        return AWS_CARD_FAIL;
    }

    public static final int getEmptyViewType() {
        return EMPTY;
    }

    public static final int getDoubleTaskViewType() {
        return DOUBLE_TASK;
    }

    public static final int getFootViewType() {
        return FOOT;
    }

    public static final int getCoin2ActivateAltViewType() {
        return COIN2_ACTIVATE_ALT;
    }

    public static final int getInstallPrefixActivateViewType() {
        return INSTALL_PREFIX_ACTIVATE;
    }

    public static final int getOnlyTpWaitResultViewType() {
        return ONLY_TP_WAIT_RESULT;
    }

    public static final int getAwsCardSuccessViewType() {
        return AWS_CARD_SUCCESS;
    }

    public static final int getInvalidViewType() {
        return INVALID;
    }

    public static final int getVerifyViewType() { return VERIFY; }

    public static final int getCoin2ActivateViewType() { return COIN2_ACTIVATE; }

    public static final int getWithdrawalSuccessViewType() { return WITHDRAWAL_SUCCESS; }

    public static final int getActivateViewType() {
        return ACTIVATE;
    }

    public static final int getAutoPayActivateViewType() {
        return AUTO_PAY_ACTIVATE;
    }

    public static final int getWithdrawalFailViewType() {
        return WITHDRAWAL_FAIL;
    }

    public static final int getCoin2InvalidViewType() {
        return COIN2_INVALID;
    }

    public static final int getInstallPrefixActivateAltViewType() {
        return INSTALL_PREFIX_ACTIVATE_ALT;
    }

    public static final int getInstallPrefixInvalidViewType() {
        return INSTALL_PREFIX_INVALID;
    }

    public static final int getOnlyTpActivateViewType() {
        return ONLY_TP_ACTIVATE;
    }

    public static final int getHeadViewType() {
        return HEAD;
    }

    public static final int getSuccessViewType() {
        return SUCCESS;
    }

    static {
        // Null is accepted because the marker constructor never reads its argument.
        viewTypes = new ViewTypes(null);
    }
}
