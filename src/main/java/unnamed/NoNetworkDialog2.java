/*
 * Shows a full-screen dialog that the back key and outside touches cannot cancel. Clicking its
 * button dismisses the dialog and then runs onConfirm. The button is looked up lazily, after
 * onCreate has set the content view, and onCreate also sends an analytics request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.funny.play.cash.rewards.R;

/**
 * 无网络提示
 */
public final class NoNetworkDialog2 extends BaseDialog implements View.OnClickListener {
    /**
     * 确定按钮
     */
    private final LazyValue confirmButton;

    /**
     * 回调函数
     */
    private final NoArgFunction<UnitValue> onConfirm;

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param onConfirm 回调函数
     */
    public NoNetworkDialog2(Context context, NoArgFunction<UnitValue> onConfirm) {
        super(context, R.style.transparent_dialog);
        Preconditions2.checkNotNullParameter(context, Strings.cookie(""));
        Preconditions2.checkNotNullParameter(onConfirm, Strings.cookie(""));
        this.onConfirm = onConfirm;

        final class ButtonProvider extends FunctionBase<View> implements NoArgFunction<View> {

            ButtonProvider() {
                super(0);
            }

            @Override
            public final View invoke() {
                // findViewById only finds the button after setContentView has run, so the lookup
                // is deferred through a lazy value instead of being done in the constructor.
                return NoNetworkDialog2.this.findViewById(R.id.btn);
            }
        }

        this.confirmButton = LazyFactory.create(new ButtonProvider());
    }

    /**
     * 获取确定按钮
     */
    private View getButton() {
        Object value = this.confirmButton.getValue();
        Preconditions2.checkNotNullResult(value, Strings.cookie(""));
        return (View) value;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Preconditions2.checkNotNullParameter(v, Strings.cookie(""));
        // Clicks from any view other than the button are ignored.
        if (Preconditions2.areEqual(v, this.getButton())) {
            // The dialog is dismissed before the callback runs.
            this.dismiss();
            onConfirm.invoke();
        }
    }

    /**
     * 创建对话框
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_no_network_splash);
        Window window = this.getWindow();
        Preconditions2.checkNotNull(window);
        // 17 is Gravity.CENTER.
        window.setGravity(17);
        window = this.getWindow();
        Preconditions2.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        params.width = -1;
        params.height = -1;
        window = this.getWindow();
        Preconditions2.checkNotNull(window);
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
        // Back presses and outside touches no longer dismiss the dialog, leaving the button as the
        // way out shown here.
        this.setCancelable(false);
        this.getButton().setOnClickListener(this);
        // The analytics request is sent every time the dialog is created.
        Analytics.createRequestForUrl(Strings.cookie("")).send();
    }

}
