/*
 * Helpers for Android view trees: locating the content view a layout should attach to, moving a
 * view between parents without the failure Android raises when a view already has a parent,
 * hit-testing points against a view, and deciding whether a view is really visible by walking up
 * its ancestors. None of the methods keep state. addViewSafely relies on removeFromParent to
 * detach a child before adding it again.
 */
package sg.bigo.ads.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.device.SystemInfo;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class ViewUtils {

    /**
     * 获取内容布局，优先取 Activity 的内容布局，否则取 View 根视图下的内容布局
     */
    @Nullable
    public static View findContentView(@Nullable Context context, @Nullable View view) {
        // An Activity context wins: its decor view's content frame is returned even when view is
        // given. Otherwise the content frame under view's root is used, or the root itself when
        // that tree has no content frame. The result is null only when neither source yields a
        // view.
        View contentView1 = null;
        if (context instanceof Activity) {
            contentView1 = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }

        View contentView2 = null;
        if (view != null) {
            // A detached view's root is the top of its own hierarchy, not a window, so the result
            // may not be on screen; this case is only logged.
            if (!view.isAttachedToWindow()) {
                AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
            }
            View rootView = view.getRootView();
            if (rootView != null) {
                contentView2 = rootView.findViewById(android.R.id.content);
                if (contentView2 == null) {
                    contentView2 = rootView;
                }
            }
        }

        if (contentView1 != null) {
            return contentView1;
        } else {
            return contentView2;
        }
    }

    /**
     * Only a ViewGroup parent can remove its child. Any other ViewParent is logged and the view
     * stays attached.
     */
    @SuppressLint("ViewRemove")
    public static void removeFromParent(@Nullable View contentView) {
        if (contentView != null && contentView.getParent() != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) contentView.getParent();
                viewGroup.removeView(contentView);
            } else {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + contentView.getParent());
            }
        }
    }

    /**
     * 可移除旧的父视图
     */
    public static void addViewSafely(@Nullable View child, @Nullable ViewGroup parent, @Nullable ViewGroup.LayoutParams params, int index) {
        // A child already inside parent is left where it is, so index and params are ignored in
        // that case. A child held by another parent is detached first, because adding a view that
        // still has a parent throws. Params, when given, are applied on insertion; otherwise the
        // two-argument addView is used.
        if (child == null || parent == null) {
            return;
        }
        if (child.getParent() == null) {
            if (params != null) {
                parent.addView(child, index, params);
            } else {
                parent.addView(child, index);
            }
        } else {
            if (child.getParent() != parent) {
                removeFromParent(child);
                if (params != null) {
                    parent.addView(child, index, params);
                } else {
                    parent.addView(child, index);
                }
            }
        }

    }

    /**
     * Compares against getLeft, getRight, getTop and getBottom, which are relative to the parent,
     * so x and y must be in the parent's coordinates. All edges count as inside, so x equal to
     * getRight() is a hit.
     */
    public static boolean isPointInView(int x, int y, @NonNull View view) {
        if (x >= view.getLeft() && x <= view.getRight() && y >= view.getTop() && y <= view.getBottom()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the view's own coordinates with the origin at its top-left. A point exactly at width or
     * height still counts as inside.
     */
    public static boolean isPointInBounds(View view, int x, int y) {
        if (x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when the display is off or the window is not visible. After that, each view
     * from v up to the root must be VISIBLE with alpha of at least 0.9. Alpha is checked per view,
     * not multiplied, so two ancestors at 0.95 each still pass.
     */
    public static boolean isVisibleOnScreen(@NonNull View v) {
        if (!SystemInfo.isDisplayOn()) {
            return false;
        }
        if (v.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        // 继续沿 View 树上溯视图进行检查
        while (v.getVisibility() == View.VISIBLE) {
            if (v.getAlpha() >= 0.9F) {
                ViewParent parent = v.getParent();
                // A null parent means the chain ended without reaching a window, so the view
                // counts as not visible.
                if (parent == null) {
                    return false;
                } else if (parent instanceof View) {
                    v = (View) parent;
                } else {
                    // ViewRootImpl.
                    return true;
                }
            } else {
                return false;
            }
        }
        // Reached when v or one of its ancestors is not VISIBLE.
        return false;
    }

    /** Fills rect with the part of the view that is on screen; false when none is. */
    public static boolean getVisibleRect(@NonNull View view, @NonNull android.graphics.Rect rect) {
        // isShown needs every ancestor visible. getGlobalVisibleRect then writes the clipped area
        // in root coordinates.
        return view.isShown() && view.getGlobalVisibleRect(rect);
    }
}
