/*
 * Shows a full-screen dialog that collects a name and an account, lets the user pick one Tag from
 * a three-column grid, and shows reward, fee and area-code details derived from the request's
 * PriceRule. Companion.showDialog opens it, but does nothing while a static flag says another
 * instance is showing; show sets that flag and dismiss clears it. onCreate sets the binding's root
 * as content, sizes the window, and fills the texts, the list and the fee views before wiring the
 * clicks. On confirm, the entered values go into a new WithdrawRequest passed to onConfirm; only a
 * successful AppHolder dismisses the dialog and notifies the listener, otherwise a tip is shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawDialog extends BaseDialog implements View.OnClickListener, SelectionListener {
    public final static Companion Companion = new Companion(null);
    /**
     * Wraps a BindingInflater; getBinding casts its value to the dialog's binding.
     */
    private final ValueSupplier binding;
    private WithdrawListener listener;
    /**
     * Seeded from request.getValue() and never changed here; it is passed unchanged into the
     * confirmed request.
     */
    private String inputText;
    /**
     * Starts as request.getExtra(), falls back to the first item in setupList, and is replaced by
     * onSelected.
     */
    private Tag selectedItem;
    /**
     * setupList may narrow this to just the selected item, and the eligibility checks in bindFees
     * and onSelected see the narrowed list.
     */
    private List<Tag> items;
    private final WithdrawRequest request;
    /**
     * When true, setCancelable(false) keeps the back key from cancelling the dialog.
     */
    private final boolean blocking;
    /**
     * Picks the noButton label: the cancel text when true, the later text otherwise.
     */
    private final boolean showCancel;
    private Transform<? super WithdrawRequest, AppHolder> onConfirm;
    /**
     * Static, so it is shared by all instances; Companion.showDialog opens nothing while it is
     * true.
     */
    private static boolean showing;

    private WithdrawDialog(Context context, List<Tag> items, WithdrawRequest request, boolean showCancel, boolean blocking, WithdrawListener listener, Transform<? super WithdrawRequest, AppHolder> onConfirm) {
        super(context, R.style.transparent_dialog);
        binding = ConfigFactory.create(new BindingInflater(context));
        this.items = items;
        this.request = request;
        this.blocking = blocking;
        this.showCancel = showCancel;
        this.listener = listener;
        this.onConfirm = onConfirm;
        selectedItem = request.getExtra();
        inputText = request.getValue();
    }

    /**
     * Used by Companion.showDialog; the marker is ignored and everything is delegated to the
     * private constructor.
     */
    public WithdrawDialog(Context context, List list, WithdrawRequest request, boolean showCancel, boolean blocking, WithdrawListener listener, Transform onConfirm, ConstructorMarker marker) {
        this(context, list, request, showCancel, blocking, listener, onConfirm);
    }

    public static final boolean isDialogShowing() {
        return showing;
    }

    private final RdmAcInputDialogBinding getBinding() {
        return (RdmAcInputDialogBinding) binding.getValue();
    }

    /**
     * Gravity 17 is Gravity.CENTER, and width and height of -1 are MATCH_PARENT, so the
     * transparent dialog fills the screen.
     */
    private final void setupWindow() {
        Window window = getWindow();
        NullChecks.checkNotNull(window);
        window.setGravity(17);
        Window window2 = getWindow();
        NullChecks.checkNotNull(window2);
        WindowManager.LayoutParams params = window2.getAttributes();
        params.width = -1;
        params.height = -1;
        Window window3 = getWindow();
        NullChecks.checkNotNull(window3);
        window3.setAttributes(params);
        try {
            Window window4 = getWindow();
            if (window4 != null) {
                // 32 is SOFT_INPUT_ADJUST_PAN, so the keyboard pans the window instead of resizing
                // it; any exception here is ignored.
                window4.setSoftInputMode(32);
            }
        } catch (Exception e) {
        }
    }

    /**
     * setupList must run before bindFees because it may choose a default selection and narrow
     * items, and both affect eligibility and the commission tip.
     */
    private final void setupContent() {
        bindTexts();
        setupList();
        bindFees();
        CharSequence value = request.getValue();
        // With no request value, the area code comes from the default StringTable lookup;
        // otherwise the request value is shown.
        if (value == null || value.length() == 0) {
            showFee(StringTable.lookupDefault(StringTable.instance, null, 1, null));
        } else {
            showFee(request.getValue());
        }
    }

    @SuppressLint("")
    private final void bindTexts() {
        getBinding().noButton.setText(showCancel ? R.string.btn_cancel : R.string.btn_later);
        getBinding().nameInput.setText(request.getTag());
        getBinding().accountInput.setText(request.getType());
    }

    // The area code is shown only when the selected item carries the single code 3
    private final void showFee(String str) {
        List<Integer> list;
        boolean z;
        Tag selectedItem = this.selectedItem;
        if (selectedItem != null) {
            list = selectedItem.getCodes();
        } else {
            list = null;
        }
        // For example, codes [3] show the area code, while [3, 5], an empty list or no selection
        // hide it.
        if (!((list == null || list.isEmpty()) ? true : false) && list.size() == 1 && list.get(0).intValue() == 3) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // 8 is View.GONE and 0 is View.VISIBLE; the text is cleared whenever the view is
            // hidden.
            getBinding().areaCodeText.setVisibility(8);
            getBinding().areaCodeText.setText("");
        } else if (str.length() == 0) {
            getBinding().areaCodeText.setVisibility(8);
            getBinding().areaCodeText.setText("");
        } else {
            getBinding().areaCodeText.setVisibility(0);
            getBinding().areaCodeText.setText("+" + str);
        }
    }

    private final void setupList() {
        // With no preselected item, the first entry becomes the selection; an empty list leaves it
        // null, and then no adapter is set.
        if (this.selectedItem == null && (!items.isEmpty())) {
            this.selectedItem = items.get(0);
        }
        getBinding().appList.setLayoutManager(new GridLayoutManager(getBinding().getRoot().getContext(), 3));
        if (this.selectedItem != null) {
            // Filtering happens only when the request has a config; without one the full list is
            // kept.
            if (request.getConfig() != null) {
                PriceRule pr = request.getConfig();
                boolean z = false;
                if (pr != null) {
                    z = pr.getMode().getCode() == 1;
                }
                // Unless the config's mode is 1, only the selected item is offered
                if (!z) {
                    Iterable source = items;
                    ArrayList filtered = new ArrayList();
                    for (Object element : source) {
                        Tag it = (Tag) element;
                        if (NullChecks.areEqual(it, this.selectedItem)) {
                            filtered.add(element);
                        }
                    }
                    // Replaces the field, so later eligibility checks see only the filtered list.
                    items = (List) filtered;
                }
            }
            Tag selected = this.selectedItem;
            NullChecks.checkNotNull(selected);
            // The adapter gets a copy of items and this dialog as its SelectionListener, so taps
            // come back through onSelected.
            getBinding().appList.setAdapter(new AppListAdapter(request.getConfig(), CollectionUtils2.copyList(items), selected, this, false, 16, null));
        }
    }

    private final void setupClicks() {
        getBinding().button.setOnClickListener(this);
        getBinding().noButton.setOnClickListener(this);
    }

    private final void bindFees() {
        boolean rwCfg;
        boolean areEqual;
        PriceRule rwCfg2 = request.getConfig();
        // Eligible only when a config exists and its isEligible accepts the possibly filtered
        // items.
        if (rwCfg2 != null && rwCfg2.isEligible(items)) {
            rwCfg = true;
        } else {
            rwCfg = false;
        }
        View textView = getBinding().rewardTitleText;
        NullChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
        PriceRule rwCfg3 = request.getConfig();
        boolean z = false;
        // The reward title and reward text are visible only when the request has a config.
        textView.setVisibility(rwCfg3 != null ? 0 : 8);
        View textView2 = getBinding().rewardText;
        NullChecks.checkNotNullExpressionValue(textView2, StringDecoder2.decode(""));
        PriceRule rwCfg4 = request.getConfig();
        if (rwCfg4 != null) {
            z = true;
        }
        textView2.setVisibility(z ? 0 : 8);
        View it = getBinding().commissionTipsText;
        NullChecks.checkNotNullExpressionValue(it, StringDecoder2.decode(""));
        // The commission tip shows only for an eligible config whose selected item has the same
        // name as Tag's default; onSelected applies the same rule.
        if (rwCfg) {
            Tag tag = this.selectedItem;
            areEqual = NullChecks.areEqual((Object) (tag != null ? tag.getName() : null), (Object) Tag.Companion.getDefault().getName());
        } else {
            areEqual = false;
        }
        it.setVisibility(areEqual ? 0 : 8);
        TextView textView3 = getBinding().commissionTipsText;
        String feeTitle = getContext().getResources().getString(R.string.string_process_fee);
        PriceRule rwCfgBonus = request.getConfig();
        // The bonus rate is appended to the fee label; without a config the view is already
        // hidden, because the tip needs an eligible config.
        textView3.setText(feeTitle + (rwCfgBonus != null ? Double.valueOf(rwCfgBonus.getBonusRate()) : null));
        TextView textView4 = getBinding().rewardText;
        PriceRule rwCfg5 = request.getConfig();
        String str;
        // Unit two shows the config's label as is; any other unit shows the formatted quantity, or
        // a formatted 0 without a config.
        if (NullChecks.areEqual(rwCfg5 != null ? rwCfg5.getUnit() : null, FeeType.Companion.getTwo())) {
            PriceRule rwCfg6 = request.getConfig();
            str = rwCfg6 != null ? rwCfg6.getLabel() : null;
        } else {
            PriceRule rwCfg7 = request.getConfig();
            str = MoneyFormatKt.formatMoney$default(rwCfg7 != null ? (Number) Double.valueOf(rwCfg7.getQuantity()) : Integer.valueOf(0), false, false, 6, null);
        }
        textView4.setText(str);
        PriceRule it2 = request.getConfig();
        // Unit five overrides the text set above. With steps, a positive scaled total wins, else
        // the adjusted quantity is shown. Without steps, a positive seq adds the discount, so
        // discount 2.0 and adjusted quantity 10.0 show 12.0 formatted.
        if (NullChecks.areEqual(it2 != null ? it2.getUnit() : null, FeeType.Companion.getFive())) {
            PriceRule r = request.getConfig();
            // Non-null here because its unit has just matched.
            NullChecks.checkNotNull(r);
            if (r.hasSteps()) {
                double n3 = r.getScaledTotal();
                if (n3 > 0.0d) {
                    getBinding().rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(n3), false, false, 6, null));
                    return;
                }
                getBinding().rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(r.getAdjustedQuantity()), false, false, 6, null));
            } else if (r.getSeq() > 0) {
                getBinding().rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(r.getDiscount() + r.getAdjustedQuantity()), false, false, 6, null));
            } else {
                getBinding().rewardText.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(r.getAdjustedQuantity()), false, false, 6, null));
            }
        }
    }

    /**
     * Returns the binding's account input view.
     */
    public final View getCardBackground() {
        return getBinding().accountInput;
    }

    /**
     * Called by the adapter on a tap: stores the selection, re-checks commission-tip visibility as
     * bindFees does, and refreshes the area code from the default StringTable lookup, not from the
     * request value.
     */
    @Override
    public void onSelected(Tag item) {
        boolean rwCfg;
        PriceRule priceRule;
        NullChecks.checkNotNullParameter(item, StringDecoder2.decode(""));
        this.selectedItem = item;
        View textView = getBinding().commissionTipsText;
        NullChecks.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
        WithdrawRequest resourceKey2 = this.request;
        if (resourceKey2 == null || (priceRule = resourceKey2.getConfig()) == null) {
            rwCfg = false;
        } else {
            rwCfg = priceRule.isEligible(items) ? true : false;
        }
        textView.setVisibility((rwCfg && NullChecks.areEqual(item.getName(), Tag.Companion.getDefault().getName())) ? 0 : 8);
        showFee(StringTable.lookupDefault(StringTable.instance, null, 1, null));
    }

    /**
     * getBinding is first called here, and the content view and window are set before
     * super.onCreate, so the views exist before setupContent fills them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(getBinding().getRoot());
        setupWindow();
        super.onCreate(bundle);
        // Touch-outside never closes this dialog; only non-blocking dialogs can be cancelled with
        // the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(!this.blocking);
        setupContent();
        setupClicks();
    }

    /**
     * The flag is set after super.show, then the optional listener receives this dialog.
     */
    @Override
    public void show() {
        super.show();
        showing = true;
        WithdrawListener withdrawListener = this.listener;
        if (withdrawListener != null) {
            withdrawListener.onShow(this);
        }
    }

    /**
     * Clearing the static flag lets the next showDialog call open a dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    /**
     * The listener's onCancel runs on every back press, even for a blocking dialog that
     * super.onBackPressed does not close.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WithdrawListener withdrawListener = this.listener;
        if (withdrawListener != null) {
            withdrawListener.onCancel();
        }
    }

    /**
     * noButton dismisses and reports onCancel; button builds a new request from the typed name and
     * account, the original config, inputText and the current selection; other views are ignored.
     */
    @Override
    public void onClick(View view) {
        if (!NullChecks.areEqual(view, getBinding().noButton)) {
            if (NullChecks.areEqual(view, getBinding().button)) {
                String name = getBinding().nameInput.getText().toString();
                String account = String.valueOf(getBinding().accountInput.getText());
                WithdrawRequest resourceKey2 = new WithdrawRequest(name, account, request.getConfig(), this.inputText, this.selectedItem);
                AppHolder holder = onConfirm.invoke(resourceKey2);
                // The dialog is dismissed before the listener sees the request; on failure it
                // stays open and TipToaster shows a tip for the holder.
                if (holder.isSuccess()) {
                    dismiss();
                    WithdrawListener withdrawListener = this.listener;
                    if (withdrawListener != null) {
                        withdrawListener.onConfirm(resourceKey2);
                        return;
                    }
                    return;
                }
                TipToaster.INSTANCE.showTip(holder);
                return;
            }
            return;
        }
        dismiss();
        WithdrawListener withdrawListener2 = this.listener;
        if (withdrawListener2 != null) {
            withdrawListener2.onCancel();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * z sets showCancel and z2 makes the dialog blocking; context, list, request and onConfirm
         * must be non-null, while the listener may be null. A call while a dialog is showing does
         * nothing.
         */
        public final void showDialog(Context context, List<Tag> list, WithdrawRequest request, boolean z, boolean z2, WithdrawListener withdrawListener, Transform<? super WithdrawRequest, AppHolder> onConfirm) {
            NullChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(list, StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(request, StringDecoder2.decode(""));
            NullChecks.checkNotNullParameter(onConfirm, StringDecoder2.decode(""));
            if (!isShowing()) {
                new WithdrawDialog(context, list, request, z, z2, withdrawListener, onConfirm, null).show();
            }
        }

        public final boolean isShowing() {
            return WithdrawDialog.isDialogShowing();
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * Callbacks for a dialog that is shown, confirmed or cancelled.
     */
    public interface WithdrawListener {
        void onShow(Dialog dialog);

        void onConfirm(WithdrawRequest request);

        void onCancel();

        /**
         * These bodies only check that their arguments are non-null and otherwise do nothing.
         */
        public static final class DefaultImpls {
            public static void onShow(WithdrawListener listener, Dialog dialog) {
                NullChecks.checkNotNullParameter(dialog, StringDecoder2.decode(""));
            }

            public static void onCancel(WithdrawListener listener) {
            }

            public static void onConfirm(WithdrawListener listener, WithdrawRequest request) {
                NullChecks.checkNotNullParameter(request, StringDecoder2.decode(""));
            }
        }
    }
}
