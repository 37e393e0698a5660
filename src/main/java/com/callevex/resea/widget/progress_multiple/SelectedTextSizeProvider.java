/*
 * Supplies the selected text size: 13.33 dp converted to pixels by DensityUtils.dpToPx and
 * returned as a float, which is also the upper auto-size bound for money labels.
 */
package com.callevex.resea.widget.progress_multiple;

import unnamed.DensityUtils;
import unnamed.LambdaBase;
import unnamed.ResultSupplier;

final class SelectedTextSizeProvider extends LambdaBase<Float> implements ResultSupplier<Float> {
    public static final SelectedTextSizeProvider INSTANCE = new SelectedTextSizeProvider();

    SelectedTextSizeProvider() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return ((float) DensityUtils.dpToPx(13.33f));
    }
}
