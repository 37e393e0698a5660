package com.google.android.material.datepicker;

/** Stand-in for Material's OnSelectionChangedListener: told when a DateSelector's selection changes. */
public abstract class OnSelectionChangedListener<S> {

    public abstract void onSelectionChanged(S selection);

    public void onIncompleteSelectionChanged() {
    }
}
