/*
 * ConstraintLayout that hands its touch-interception decision to a TouchInterceptor set through
 * setListener.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class TouchParent extends ConstraintLayout {
    private TouchInterceptor listener;

    public TouchParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When set, the interceptor's answer replaces the default one; true makes this layout take
        // the gesture from its children, and a null listener restores the default behaviour.
        if (listener != null) {
            return listener.intercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setListener(TouchInterceptor listener) {
        this.listener = listener;
    }

    public interface TouchInterceptor {
        boolean intercept(MotionEvent event);
    }
}
