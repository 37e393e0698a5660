/*
 * Floating view shown in its own window that the user drags by hand; on release after a drag it
 * animates sideways to dock at the nearer screen edge. Every window update passes through
 * updateLayout, which clamps x and y to the screen size, margins and, when docked, a partly hidden
 * width. The fields layoutParams and windowManager must be set before any method that moves the
 * view runs. Switching to full screen swaps the stored width and height, re-docks the view and
 * tells a listener on the next frame, and a lifecycle ON_DESTROY takes the view out of the window.
 */
package com.callevex.resea.widget.floatingball;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AnimatorFactory;
import unnamed.DisplayUtils;
import unnamed.ScreenMetrics2;

/**
 * 通用：可拖拽的停靠view
 * 主要保留了点击事件，防止抖动(抬手时，只要是移动过，都会触发吸附效果)
 */
public abstract class DragSuspendedBallView extends RelativeLayout implements LifecycleEventObserver {
    /**
     * Layout位置决定参数，指定此视图应停留在的点的位置浮动窗口
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * 按下时的触摸坐标
     */
    private float touchDownX, touchDownY;
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 屏幕的宽度
     */
    private int screenWidth;
    /**
     * 非全屏时的屏幕高度
     */
    private int normalScreenHeight;
    /**
     * 非全屏时的屏幕宽度
     */
    private int normalScreenWidth;
    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 底部导航栏高度
     */
    private int navigationBarHeight;

    /**
     * 是否全屏模式
     */
    private boolean isFullScreen;
    /**
     * 左侧停靠标识
     */
    private int leftSide;
    /**
     * 右侧停靠标识
     */
    private int rightSide = 1;
    /**
     * 切换全屏时，y轴取屏幕高度除以该值
     */
    private int heightDivisor;
    /**
     * 当前位置，左右
     */
    private int dockState;
    /**
     * 离屏幕左侧边距
     */
    private int leftBound;
    /**
     * 控制边框检测
     */
    private boolean boundaryDetection;
    /**
     * 离屏幕右侧边距
     */
    private int rightMargin;
    /**
     * 离屏幕上侧边距
     */
    private int topBoundaryMargin;
    /**
     * 离屏幕下侧边距
     */
    private int bottomBoundaryMargin;
    /**
     * 隐藏宽度/我们想在接触边缘时隐藏多少view。基于以下值
     * {@link #getWidth()}.
     */
    private float hideWidthRatio;
    /**
     * 吸附动画
     */
    private ValueAnimator animator;
    /**
     * 手机可触摸区域x坐标
     */
    private float rawX;
    /**
     * 手机可触摸区域y坐标
     */
    private float rawY;
    /**
     * 移动标志
     */
    private boolean moved;

    /**
     * 是否可点击内部按钮
     */
    private boolean canClickSubView;

    /**
     * 窗口管理器
     */
    private WindowManager windowManager;

    /**
     * Called through post after setFullScreen has changed the state, with the new value.
     */
    private OnFullScreenChangeListener onFullScreenChangeListener;

    public interface OnFullScreenChangeListener {
        void onFullScreenChanged(boolean isFullScreen);
    }


    /**
     * Receives every event dispatched to this view, before the drag handling sees it.
     */
    private OnDispatchTouchEventListener onDispatchTouchEventListener;

    public interface OnDispatchTouchEventListener {
        void onDispatchTouchEvent(MotionEvent ev);
    }

    protected DragSuspendedBallView() {
        super(null);
    }

    /**
     * 布局位置，x的修改
     *
     * @param x
     */
    private void setLayoutX(int x) {
        // Each animation frame lands here, so every frame is clamped and pushed to the window
        // manager.
        layoutParams.x = x;
        updateLayout();
    }

    /**
     * 剪出悬浮窗口的位置，我们不想将其放置在屏幕之外
     */
    private void clampPosition() {
        // The allowed x range widens on each side by the hidden width; for example, with screen
        // width 1080, view width 200, right margin 0 and ratio 0.5, x may go up to 980.
        int widthToHide = (int) (getWidth() * hideWidthRatio);
        if (layoutParams.x < leftBound - widthToHide) {
            layoutParams.x = leftBound - widthToHide;
        }
        if (layoutParams.x > screenWidth - getWidth() - rightMargin + widthToHide) {
            layoutParams.x = screenWidth - getWidth() - rightMargin + widthToHide;
        }
        if (layoutParams.y < topBoundaryMargin) {
            layoutParams.y = topBoundaryMargin;
        }
        // The lowest allowed y excludes the status bar, the view height, the bottom margin and,
        // when present, the navigation bar; for example, 2340 - 60 - 200 - 0 gives 2080, then 1950
        // with a 130-pixel navigation bar.
        int bottom = screenHeight - statusBarHeight - getHeight() - bottomBoundaryMargin;
        if (DisplayUtils.INSTANCE.hasNavigationBar(getContext())) {
            bottom -= navigationBarHeight;
        }
        if (layoutParams.y >= bottom) {
            layoutParams.y = bottom;
        }
    }

    /**
     * 把自己移动到左侧或者右侧
     */
    private void snapToEdge() {
        int x = 0;
        int[] pos = new int[2];
        getLocationOnScreen(pos);
        // Compares the view's on-screen left with the screen centre minus half its width, which is
        // the same as comparing centres; with screen 1080 and width 200 the threshold is 440, so a
        // left at 400 docks left.
        if (pos[0] < screenWidth / 2 - getWidth() / 2) {
            x = leftSide;
        } else {
            x = rightSide;
        }
        dockToSide(x);
    }

    /**
     * 获取屏幕参数
     */
    private void getScreenAtt() {
        // Normal sizes are kept apart so setFullScreen can swap width and height and later restore
        // them.
        ScreenMetrics2 screenMetrics = ScreenMetrics2.INSTANCE;
        screenMetrics.init(getContext());
        //总屏幕
        screenHeight = screenMetrics.getHeight();
        screenWidth = screenMetrics.getWidth();
        //普通屏幕
        normalScreenHeight = screenHeight;
        normalScreenWidth = screenWidth;
        //状态栏
        statusBarHeight = screenMetrics.getStatusBarHeight();
        //底部按键栏
        navigationBarHeight = screenMetrics.getNavigationBarHeight();
    }

    /**
     * 边界检测开关，切换窗口标志位
     *
     * @param detection
     */
    private void setBoundaryDetection(boolean detection) {
        boundaryDetection = detection;
        // 40：不获取焦点且不拦截窗口外触摸；552：另外允许超出屏幕边界
        if (detection) {
            layoutParams.flags = 40;
        } else {
            layoutParams.flags = 552;
        }
    }

    public final boolean isDockedRight() {
        return dockState == rightSide;
    }

    /**
     * 停靠到边缘
     *
     * @param fromX 开始点
     * @param toX   停止点
     */
    public void animateX(int fromX, int toX) {
        if (animator == null) {
            // The animator is built once, so the duration from getWeltAnimDuration is read only on
            // the first call; each frame sets x through setLayoutX.
            animator = AnimatorFactory.INSTANCE.createIntAnimator(fromX, toX, getWeltAnimDuration(), (animation) -> {
                setLayoutX(Integer.parseInt(animation.getAnimatedValue().toString()));
            });
        } else {
            // A running snap is cancelled before the reused animator gets its new range.
            cancelAnimation();
            animator.setIntValues(fromX, toX);
        }
        animator.start();
    }

    /**
     * 边界检测：左右停靠
     *
     * @param xIn
     */
    public final void dockToSide(int xIn) {
        // Remembered so isDockedLeft and isDockedRight report the target side even while the
        // animation runs.
        dockState = xIn;

        int x = 0;
        if (xIn == leftSide) {
            x = leftBound;
        } else if (xIn == rightSide) {
            // The right dock leaves the view's full width plus the right margin before the screen
            // edge.
            x = screenWidth - getWidth() - rightMargin;
        }
        // Clamps the current position first so the animation starts from an on-screen x.
        clampPosition();

        //为吸附的边缘留出部分view
        if (hideWidthRatio != 0) {

            // Pushes the target outward by the hidden part; for example, a right target of 880
            // with width 200 and ratio 0.5 becomes 980, exactly the upper limit clampPosition
            // allows.
            int widthToHide = (int) (getWidth() * hideWidthRatio);
            if (xIn == leftSide) {
                x -= widthToHide;
            } else if (xIn == rightSide) {
                x += widthToHide;
            }
        }

        // When xIn matches neither side, the target stays 0 and each frame is clamped up to the
        // left limit.
        animateX(layoutParams.x, x);
    }

    /**
     * 更新布局
     */
    public final void updateLayout() {
        clampPosition();
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 检测view是否吸附到左侧边界
     */
    public final boolean isDockedLeft() {
        return dockState == leftSide;
    }

    /**
     * 停止动画
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 获取view Y轴坐标
     */
    public final int getCurrentY() {
        return layoutParams.y;
    }

    /**
     * 视图布局
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 获取左停靠点
     */
    public final int getLEFT() {
        return leftSide;
    }

    /**
     * 获取右停靠点
     */
    public final int getRIGHT() {
        return rightSide;
    }

    /**
     * 从屏幕中删除view
     */
    public void removeFromWindow() {
        // The animation stops before removal so no later frame updates a view that has left the
        // window.
        cancelAnimation();
        hide();
        windowManager.removeViewImmediate(this);
    }

    public final void hide() {
        this.setVisibility(GONE);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Ties the view's life to whatever lifecycle it observes: on destroy it removes itself.
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeFromWindow();
        }
    }

    /**
     * 设置底部边界距离
     *
     * @param bottomBoundaryMarginIn
     */
    public final void setBottomBoundaryMargin(int bottomBoundaryMarginIn) {
        this.bottomBoundaryMargin = bottomBoundaryMarginIn;
        // Applies the new margin at once by clamping and updating the window.
        updateLayout();
    }

    public final void setCanClickSubView(boolean canClickSubView) {
        this.canClickSubView = canClickSubView;
    }


    /**
     * 设置状态 全屏/半屏
     *
     * @param isFullScreenIn
     */
    public final void setFullScreen(boolean isFullScreenIn) {
        // Repeating the current state returns early, so the width and height are never swapped
        // twice.
        if (isFullScreen == isFullScreenIn)
            return;
        this.isFullScreen = isFullScreenIn;
        int temp = normalScreenWidth;
        // Full screen uses the normal width as the height and the normal height as the width;
        // leaving it restores both.
        if (isFullScreen) { //转向和竖屏反过来
            screenHeight = temp;
            screenWidth = normalScreenHeight;
        } else {
            screenWidth = temp;
            screenHeight = normalScreenHeight;
        }
        layoutParams.y = screenHeight / heightDivisor;
        // Re-docks after the vertical reset, choosing the side from where the view now is on
        // screen.
        snapToEdge();
        if (onFullScreenChangeListener != null) {
            post(() -> {
                // Reads the field again when the posted code runs, so a listener cleared in the
                // meantime is not called.
                OnFullScreenChangeListener listener = onFullScreenChangeListener;
                if (listener != null) {
                    listener.onFullScreenChanged(isFullScreenIn);
                }
            });
        }
    }

    /**
     * 吸附动画时长
     */
    public long getWeltAnimDuration() {
        return 300L;
    }

    public final OnDispatchTouchEventListener getOnDispatchTouchEventListener() {
        return onDispatchTouchEventListener;
    }

    public final void setOnDispatchTouchEventListener(OnDispatchTouchEventListener onDispatchTouchEventListener) {
        this.onDispatchTouchEventListener = onDispatchTouchEventListener;
    }

    public final OnFullScreenChangeListener getOnFullScreenChangeListener() {
        return onFullScreenChangeListener;
    }

    public final void setOnFullScreenChangeListener(OnFullScreenChangeListener onFullScreenChangeListener) {
        this.onFullScreenChangeListener = onFullScreenChangeListener;
    }

    /**
     * 获取当前屏幕高度
     */
    public final int getScreenHeight() {
        return screenHeight;
    }

    public final void setScreenHeight(int screenHeight) {
        // Changes only the stored size, so it takes effect at the next clamp or dock.
        this.screenHeight = screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final void setScreenWidth(int screenWidthIn) {
        this.screenWidth = screenWidthIn;
    }

    /**
     * 设置顶部边界距离
     *
     * @param topBoundaryMarginIn
     */
    public final void setTopBoundaryMargin(int topBoundaryMarginIn) {
        this.topBoundaryMargin = topBoundaryMarginIn;
        updateLayout();
    }

    /**
     * 设置吸附时隐藏的宽度比例
     */
    public final void setWeltHideWidthRatio(float hideWidthRatio2) {
        this.hideWidthRatio = hideWidthRatio2;
        // Moves x outward by the new hidden width on the docked side, then snapToEdge animates to
        // the target worked out with the new ratio.
        if (isDockedLeft()) {
            layoutParams.x -= (int) (getWidth() * hideWidthRatio2);
        }
        if (isDockedRight()) {
            layoutParams.x += (int) (getWidth() * hideWidthRatio2);
        }
        snapToEdge();
    }

    /**
     * 拖动事件操作
     */
    private void dragTo() {
        // Keeps the finger at the same spot inside the view as when it pressed; for example, rawX
        // 500 with touchDownX 40 puts x at 460.
        layoutParams.x = (int) (rawX - touchDownX);
        // The status-bar height is taken off so y matches the window coordinate that
        // clampPosition's bottom limit also measures without the status bar.
        layoutParams.y = (int) (rawY - touchDownY - statusBarHeight);
        updateLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDispatchTouchEventListener != null) {
            onDispatchTouchEventListener.onDispatchTouchEvent(ev);
        }
        //region 拖动事件
        rawX = ev.getRawX();
        rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                canClickSubView = true;
                // Stops any running snap so it doesn't fight the new drag.
                cancelAnimation();
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                dragTo();
                moved = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only a real drag snaps to an edge; a plain tap leaves the position alone.
                if (moved) {
                    snapToEdge();
                }
                // Any change at all in the finger's position inside the view, even one pixel,
                // marks the gesture as not a click on a child.
                if (Math.abs(touchDownY - ev.getY()) > 0 || Math.abs(touchDownX - ev.getX()) > 0) {
                    canClickSubView = false;
                }
                touchDownX = 0;
                touchDownY = 0;
                break;
            }
        }
        // Children still receive every event, but whatever super returns is dropped and false is
        // always reported.
        super.dispatchTouchEvent(ev);
        return false;
        //endregion
    }

}
