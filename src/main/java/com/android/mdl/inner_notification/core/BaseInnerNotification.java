/*
 * Puts a subclass-supplied layout at the top of the activity's content frame and takes it down
 * again. show inflates the layout, lets the subclass adjust its margins, set it up and bind it,
 * attaches it and may fade it in; dismiss detaches it. The attached root view is the only shown
 * state, and isShowing reads it, so a second show while attached does nothing. The dismiss
 * callback hears true after each show that attaches and false on every dismiss.
 */
package com.android.mdl.inner_notification.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.Transform;

/**
 * In-app notification bar shown over the top of an activity's content. The scene subclass gives
 * the layout, places it and fills it. The dismiss callback hears true when the bar is shown (its
 * owner then schedules the dismissal) and false when it has gone.
 */
public abstract class BaseInnerNotification {
    private final FragmentActivity activity;
    private View root;
    private Transform<? super Boolean, ?> dismissCallback;

    public BaseInnerNotification(FragmentActivity activity) {
        this.activity = activity;
    }

    public BaseInnerNotification(Fragment fragment) {
        // requireActivity throws when the fragment is not attached, so build this from an attached
        // fragment.
        this(fragment.requireActivity());
    }

    protected final Context getContext() {
        return activity;
    }

    protected abstract int getLayoutRes();

    protected void adjustLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }

    protected abstract void setupView(View root);

    protected abstract void bindView(View root);

    public final void setDismissCallback(Transform<? super Boolean, ?> callback) {
        this.dismissCallback = callback;
    }

    public final boolean isShowing() {
        // A root that was inflated but later taken out of its parent counts as not showing, so
        // show can add a fresh one.
        return root != null && root.getParent() != null;
    }

    public void show(boolean animate) {
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Passing content with attachToRoot false lets the layout's attributes inflate against a
        // parent without adding the view yet.
        root = LayoutInflater.from(activity).inflate(getLayoutRes(), content, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Subclasses may set margins on these top-aligned, full-width, wrap-height params before
        // the view is set up, bound and added.
        adjustLayoutParams(params);
        setupView(root);
        bindView(root);
        content.addView(root, params);
        if (animate) {
            root.setAlpha(0f);
            root.animate().alpha(1f).setDuration(300L).start();
        }
        if (dismissCallback != null) {
            dismissCallback.invoke(Boolean.TRUE);
        }
    }

    public static void showDefault$default(BaseInnerNotification notification, boolean animate, int mask, Object marker) {
        // With bit 1 of mask set the bar always animates; otherwise the animate argument decides.
        // For example, mask 1 with animate false animates, and mask 0 with animate false does not.
        notification.show((mask & 1) != 0 || animate);
    }

    public void dismiss() {
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // Clearing root makes isShowing false; the callback below still hears false even when
        // nothing was showing.
        root = null;
        if (dismissCallback != null) {
            dismissCallback.invoke(Boolean.FALSE);
        }
    }
}
