package unnamed;

import android.graphics.Paint;

/** The anti-aliased paint the animation's layers and groups draw with. */
public class FillPaint extends Paint {
    public FillPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    public FillPaint(int flags) {
        super(flags);
    }
}
