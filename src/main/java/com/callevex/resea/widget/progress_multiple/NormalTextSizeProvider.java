/*
 * Supplies the normal text size for money labels: 10 dp converted to pixels by DensityUtils.dpToPx
 * and returned as a float, through one shared INSTANCE.
 */
package com.callevex.resea.widget.progress_multiple;

import unnamed.DensityUtils;
import unnamed.LambdaBase;
import unnamed.ResultSupplier;

final class NormalTextSizeProvider extends LambdaBase<Float> implements ResultSupplier<Float> {
    public static final NormalTextSizeProvider INSTANCE = new NormalTextSizeProvider();

    NormalTextSizeProvider() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return ((float) DensityUtils.dpToPx(10.0f));
    }
}
