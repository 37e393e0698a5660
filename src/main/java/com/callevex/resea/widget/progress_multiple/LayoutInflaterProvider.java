/*
 * Supplies a LayoutInflater built from the context of the ProgressMultipleView it holds; the view
 * wraps this provider with ConfigFactory.create and reads the inflater through getValue.
 */
package com.callevex.resea.widget.progress_multiple;

import android.view.LayoutInflater;

import unnamed.LambdaBase;
import unnamed.ResultSupplier;

final class LayoutInflaterProvider extends LambdaBase<LayoutInflater> implements ResultSupplier<LayoutInflater> {
    final ProgressMultipleView view;

    LayoutInflaterProvider(ProgressMultipleView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final LayoutInflater invoke() {
        return LayoutInflater.from(this.view.getContext());
    }
}
