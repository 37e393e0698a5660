/*
 * Supplies the text color for the money label of the target stage, parsed with Color.parseColor
 * from a decoded string, through one shared INSTANCE used by ProgressMultipleView.
 */
package com.callevex.resea.widget.progress_multiple;

import android.graphics.Color;

import unnamed.LambdaBase;
import unnamed.ResultSupplier;
import unnamed.StringDecoder2;

final class SelectedColorProvider extends LambdaBase<Integer> implements ResultSupplier<Integer> {
    public static final SelectedColorProvider INSTANCE = new SelectedColorProvider();

    SelectedColorProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Color.parseColor(StringDecoder2.decode(""));
    }
}
