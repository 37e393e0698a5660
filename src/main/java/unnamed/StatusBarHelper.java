/*
 * Adjusts an activity's status bar: apply first makes the bar transparent with content drawn
 * beneath it, then, depending on stored settings, paints a color or drawable behind it, marks a
 * drawer layout to fit system windows, and pads the content for the status bar plus the action
 * bar. create and setStatusBarColor2 return the helper so calls can be chained before apply. The
 * drawer and padding steps read the content view and its first child, so apply must run after the
 * layout is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarHelper {
    private Activity activity;
    private boolean actionBarPaddingEnabled;
    private boolean drawerEnabled;
    private Drawable statusBarDrawable;

    /**
     * -1 means no color; since -1 is opaque white as an ARGB int, a request for white also leaves
     * the color unset.
     */
    private int statusBarColor = -1;
    /**
     * Id of the view that the drawer branches move out of the DrawerLayout into a new vertical
     * wrapper.
     */
    private int targetViewId;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    @SuppressLint({"ObsoleteSdkInt"})
    private void makeStatusBarTransparent(Activity activity) {
        Window win = activity.getWindow();
        View decorView = win.getDecorView();

        // transparent status bar with the content laid out behind it
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        // Clearing the translucent flag and adding the bar-backgrounds flag lets setStatusBarColor
        // take effect; the layout flags place content under the bar with stable insets.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

    }

    public StatusBarHelper setStatusBarColor2(int color) {
        statusBarColor = color;
        return this;
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Resource id by name, type and package; 0 when no such resource, leaving the height at 0.
        int resourceId = activity.getResources().getIdentifier(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e(StringDecoder2.decode(""), "" + result);
        return result;
    }

    @SuppressLint({"ObsoleteSdkInt"})
    public static int getActionBarSize(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Converts the theme's action bar size to whole pixels for the current display density.
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }

    @SuppressLint({"ObsoleteSdkInt"})
    private void applyFitsSystemWindows(Activity activity) {
        // The first child of the content view; with no layout set it is null and nothing changes.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (view != null) {
            view.setFitsSystemWindows(true);
            if (view instanceof DrawerLayout) {
                ((DrawerLayout) view).setClipToPadding(false);
            }
        }
    }

    @SuppressLint({"ObsoleteSdkInt"})
    private void addStatusBarDrawableView(Activity activity, Drawable statusBarDrawable) {
        View mStatusBarTintView = new View(activity);
        // -1 is MATCH_PARENT: the tint view spans the width and is one status bar high.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity));
        mStatusBarTintView.setBackground(statusBarDrawable);
        if (isDrawerEnabled()) {
            View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout llPanent = new LinearLayout(activity);
            llPanent.setOrientation(LinearLayout.VERTICAL);
            llPanent.addView(mStatusBarTintView, mLayoutParams);
            // The first content child must be a DrawerLayout or this cast throws.
            DrawerLayout draw = (DrawerLayout) view;
            View backView = activity.findViewById(targetViewId);
            // The target view must leave the drawer before joining the wrapper, since a view can
            // have only one parent; index 0 puts the wrapper under the drawer panes. A missing
            // targetViewId view throws when its layout params are read.
            draw.removeView(backView);
            llPanent.addView(backView, backView.getLayoutParams());
            draw.addView(llPanent, 0);
        } else {
            ((ViewGroup) this.activity.getWindow().getDecorView()).addView(mStatusBarTintView, mLayoutParams);
            ViewGroup contentGroup = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // The tint view sits on top of the decor view and the content is pushed down by the
            // bar height so it starts below it.
            contentGroup.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
        }
    }

    @SuppressLint({"ObsoleteSdkInt"})
    private void addStatusBarColorView(Activity activity, int color) {
        if (isDrawerEnabled()) {
            View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout llPanent = new LinearLayout(activity);
            llPanent.setOrientation(LinearLayout.VERTICAL);
            View mStatusBarTintView = new View(activity);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity));
            mStatusBarTintView.setBackgroundColor(color);
            llPanent.addView(mStatusBarTintView, mLayoutParams);
            DrawerLayout draw = (DrawerLayout) view;
            View backView = activity.findViewById(targetViewId);
            draw.removeView(backView);
            llPanent.addView(backView, backView.getLayoutParams());
            draw.addView(llPanent, 0);
        } else {
            ViewGroup view = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            view.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            // Here the color goes straight to the window's status bar, replacing the transparent
            // color set earlier.
            activity.getWindow().setStatusBarColor(color);
        }
    }

    @SuppressLint({"ObsoleteSdkInt"})
    public void apply() {
        makeStatusBarTransparent(activity);
        // Order matters: the transparent setup comes first, and the action-bar padding runs last,
        // replacing any earlier top padding; with a 24 px bar and a 56 px action bar it becomes
        // 80.
        if (statusBarColor != -1) addStatusBarColorView(activity, statusBarColor);
        if (statusBarDrawable != null) addStatusBarDrawableView(activity, statusBarDrawable);
        if (isDrawerEnabled()) applyFitsSystemWindows(activity);
        if (isActionBarPaddingEnabled()) {
            ViewGroup contentGroup = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            contentGroup.setPadding(0, getStatusBarHeight(activity) + getActionBarSize(activity), 0, 0);
        }
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    public boolean isActionBarPaddingEnabled() {
        return actionBarPaddingEnabled;
    }
}
