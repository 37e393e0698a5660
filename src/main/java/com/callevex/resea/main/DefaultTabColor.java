/*
 * Supplies MainActivity's banner amount colour: invoke parses a StringDecoder2 string with
 * Color.parseColor, and the shared INSTANCE backs the tabColor holder.
 */
package com.callevex.resea.main;

import android.graphics.Color;

import unnamed.ResultSupplier;
import unnamed.LambdaBase;
import unnamed.StringDecoder2;

final class DefaultTabColor extends LambdaBase<Integer> implements ResultSupplier<Integer> {
    public static final DefaultTabColor INSTANCE = new DefaultTabColor();

    DefaultTabColor() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Color.parseColor(StringDecoder2.decode(""));
    }
}
