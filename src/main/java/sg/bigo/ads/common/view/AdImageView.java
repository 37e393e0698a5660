package sg.bigo.ads.common.view;

import android.content.Context;
import android.widget.ImageView;

/** The image of an ad, scaled to fit its box with its aspect kept. */
public class AdImageView extends ImageView {
    public AdImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
