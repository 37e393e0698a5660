package sg.bigo.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view in which a native ad shows its ad options (the ad mark). */
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
