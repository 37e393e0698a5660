/*
 * Full-screen dialog that shows an offer's app name, icon and the reward it is worth in tokens or
 * dollars, with one button to launch that app and one to close. Companion.show is the entry point.
 * It refuses while another instance is showing and records a tracking event for each failed
 * condition. It creates the dialog only in dollar mode, when the config flag allows it and the app
 * label is installed. The static showing flag is shared by all instances: show sets it and dismiss
 * clears it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.funny.play.cash.rewards.R;

public final class CashRewardDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Shared across instances, so Companion.show lets only one dialog of this kind be shown at a
     * time.
     */
    private static boolean showing = false;

    public static final Companion Companion = new Companion(null);

    private final Context context;

    private final ValueSupplier<DialogGuideToAppBinding> binding;

    private final UsageSession rewardInfo;

    public CashRewardDialog(Context context, UsageSession rewardInfo) {
        super(context, R.style.transparent_dialog);
        this.context = context;
        this.rewardInfo = rewardInfo;
        // getBinding reads the view binding through this supplier, whose BindingFactory inflates
        // the layout from this dialog's context.
        binding = ConfigFactory.create(new BindingFactory());

    }

    private final class BindingFactory extends LambdaBase<DialogGuideToAppBinding> implements ResultSupplier<DialogGuideToAppBinding> {
        BindingFactory() {
            super(0);
        }
        @Override
        public DialogGuideToAppBinding invoke() {
            // Inflated with no parent and not attached; onCreate later sets its root as the
            // content view.
            DialogGuideToAppBinding view = DialogGuideToAppBinding.inflate(LayoutInflater.from(context), null, false);
            return view;
        }
    }


    private DialogGuideToAppBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void onClick(View v) {
        // Launch button: flushes pending events, opens the offer's package, may show a guide for
        // the app code, then dismisses.
        if (v == getBinding().btn) {
            GuideToAppHelper.INSTANCE.flushPendingEvents();

            // 启动应用
            AppLauncher.launchApp$default(AppLauncher.INSTANCE, context, rewardInfo.getOffer().getPackageName(), false, 4, null);

            GuideToAppHelper.INSTANCE.maybeShowGuide(rewardInfo.getAppCode());

        } else if (v == getBinding().btnClose) {
            // The close button only flushes the tracker before dismissing; clicks from any other
            // view leave the dialog open.
            GuideToAppHelper.INSTANCE.flushTracker();
        } else {
            return;
        }
        dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and window size are set before super.onCreate; width and height -1 are
        // MATCH_PARENT, so with FILL gravity the dialog covers the whole window.
        setContentView(getBinding().getRoot());
        getWindow().setGravity(Gravity.FILL);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = -1;
        params.height = -1;
        getWindow().setAttributes(params);

        super.onCreate(savedInstanceState);

        // 事件监听
        getBinding().btn.setOnClickListener(this);
        getBinding().btnClose.setOnClickListener(this);

        getBinding().tvAppName.setText(rewardInfo.getOffer().getTitle());

        // Passes the icon URL, or null when there is no offer, together with the empty-shape
        // drawable.
        ImageLoader.load(getBinding().ivOfferIcon, rewardInfo.getOffer() != null ? rewardInfo.getOffer().getIcon() : null, R.drawable.shape_img_empty,false,4,null);

        // 当前应用广告积分
        double weightSum = StatsSummary.INSTANCE.getAdsCash();
        // Both ad cash totals are scaled by the offer's price ratio and rounded to whole tokens
        // below, e.g. 2.5 times 100 gives 250.
        double cashBalance = StatsSummary.INSTANCE.getAdsCashBalance();

        // 应用广告奖励，换算成积分
        int tokens = Rounding.roundDouble( weightSum * rewardInfo.getOffer().getPriceRatio());
        // tokens feeds the first line, which shows a dollar icon in dollar mode and a token icon
        // otherwise, at 24 by 24 dp, then the plain amount and its currency form.
        int reserveTokens = Rounding.roundDouble( cashBalance * rewardInfo.getOffer().getPriceRatio());
        //获得token和美金
        getBinding().tvTokens.setText(
                new SpanBuilder()
                        .withIcon(getBinding().getRoot().getContext(),
                                AppConfig.INSTANCE.isDollarMode() ? R.mipmap.icon_dollar : R.mipmap.icon_token
                        )
                        .withBounds(new Rect(0, 0, DensityUtils.dpToPx(24.0F), DensityUtils.dpToPx(24.0F)))
                        .withText(MoneyFormatKt.formatPlain(Integer.valueOf(tokens))+StringDecoder2.decode("")+MoneyFormatKt.formatCurrency$default(Integer.valueOf(tokens), false, false, 6, null))
                .build()
        );

        // The second line appears only for a positive reserve; zero or a negative value hides it
        // with GONE so it takes no space.
        if(reserveTokens >0) {
            getBinding().tvTokensT2.setText(
                    new SpanBuilder()
                            .withIcon(getBinding().getRoot().getContext(), R.mipmap.icon_token)
                            .withBounds(new Rect(0, 0, DensityUtils.dpToPx(24.0F), DensityUtils.dpToPx(24.0F)))
                            .withText(MoneyFormatKt.formatPlain(Integer.valueOf(reserveTokens))+StringDecoder2.decode("")+MoneyFormatKt.formatRatio$default(Integer.valueOf(reserveTokens), false, false, 6, null))
                            .build()
            );
            getBinding().tvTokensT2.setVisibility(View.VISIBLE);
        }else{
            getBinding().tvTokensT2.setVisibility(View.GONE);

        }

    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking a marker, used by the static Companion field with null; it
         * only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CashRewardDialog show(Context context, UsageSession rewardInfo) {
            // Returns null rather than a second dialog while one is already showing, so callers
            // must accept null.
            if(CashRewardDialog.isDialogShowing()){
                return null;
            }
            boolean isCash = AppConfig.INSTANCE.isDollarMode();
            if(!isCash){
                AppLog2.debug(GuideToAppHelper.INSTANCE.getTag(), StringDecoder2.decode(""));
                GuideToAppHelper.trackEventWithValueDefaults(GuideToAppHelper.INSTANCE, 2, 2, null, 4, null);
            }
            // The first element of the pair returned by parseFlag is cast to Boolean and used as
            // the show flag.
            boolean isShow = (Boolean) JsonFlagReader.INSTANCE.parseFlag(FeedbackMailHelper.INSTANCE.getPendingConfig(),
                    StringDecoder2.decode(""), false,
                    StringDecoder2.decode(""), true).getFirst();
            if(!isShow){
                GuideToAppHelper.trackEventWithValueDefaults(GuideToAppHelper.INSTANCE, 2, 3, null, 4, null);
            }
            boolean isInstalled = FilterRules.isInstalled(rewardInfo.getAppLabel());
            if (!isInstalled) {
                AppLog2.debug(GuideToAppHelper.INSTANCE.getTag(), StringDecoder2.decode(""));
            }
            // All three checks run and track their failures before this point; only when every one
            // passes is a dialog built, shown, tracked and returned.
            if(isCash && isInstalled&&isShow){
                CashRewardDialog dialog = new CashRewardDialog(context,rewardInfo);
                dialog.show();
                AppLog2.debug(GuideToAppHelper.INSTANCE.getTag(), StringDecoder2.decode(""));
                GuideToAppHelper.trackEventWithValueDefaults(GuideToAppHelper.INSTANCE, 1, 0, null, 6, null);
                return dialog;
            }
           return null;
        }
    }

    public static boolean isDialogShowing() {
        return showing;
    }
}
