/*
 * An abstract floating ball that inflates the layout a subclass names into itself, adds itself to
 * the given parent at wrap-content size, and reads screen size and bar heights from
 * ScreenMetrics2. Touch handling lets a press turn into a drag that follows the finger. When a
 * drag is released, snapToEdge picks the nearer side and dock animates X toward that edge.
 * clampPosition keeps X inside the side margins and Y between the top margin and a bottom limit
 * built from the status bar, navigation bar and bottom margin. Subclasses supply getLayoutId and
 * onViewInflated. onViewInflated runs inside this constructor, so subclass fields with
 * initializers are not yet assigned when it runs.
 */
package com.callevex.resea.widget.floatingball;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AnimatorFactory;
import unnamed.DisplayUtils;
import unnamed.ScreenMetrics2;

/**
 * 一个悬浮球，可自由移动和自动贴在屏幕左右两侧。
 */

public abstract class DragSuspendedBallView1 extends RelativeLayout implements LifecycleEventObserver {

    /**
     * These side codes are the values dock() understands; any other value leaves its target X at
     * 0.
     */
    public final int getLEFT() {
        return LEFT;
    }

    public final int getRIGHT() {
        return RIGHT;
    }

    private final int LEFT = 0;

    private final int RIGHT = 1;

    private final int FREE = 3;

    private final int BLOCKED = 4;


    /**
     * 最后一次停靠的那一边，默认左边
     */
    private int dockSide = LEFT;

    /**
     * 当前触摸点的屏幕坐标，以及按下时触摸点在 View 内的坐标。
     */
    private float touchRawX;
    private float touchRawY;
    private float touchOffsetX;
    private float touchOffsetY;

    /**
     * 悬浮球 与父布局的左右边界的间距
     */
    private int leftBoundary = 0;


    /**
     * 悬浮球自动贴在左右边缘时，距离左右边框的距离
     */
    private int rightBoundaryMargin = 0;

    /**
     * 悬浮球距离顶部太近时，强制到 topBoundaryMargin
     */
    private int topBoundaryMargin = 0;

    /**
     * 悬浮球距离低部太近时，强制到 bottomBoundaryMargin，避免进入虚拟键栏
     */
    private int bottomBoundaryMargin = 0;

    /**
     * 滑动的最小距离
     */
    private final int touchSlop = 10;

    /**
     * 是否允许点击子控件，手指移动过则为 false。
     */
    private boolean canClickSubView = true;

    /**
     * canClickSubView is set back to true on every ACTION_DOWN, so a value set here only lasts
     * until the next touch.
     */
    public final void setCanClickSubView(boolean m) {
        this.canClickSubView = m;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * 此view当前是否正在拖动
     */
    private boolean isDragging = false;
    /**
     * 滑到屏幕边界时悬浮球自动缩回去的宽度百分比。例如：0.5f就是缩回去控件一半的宽度
     */
    private float weltHideWidthRatio = 0f;


    /**
     * Moves the ball at once by the new hidden width toward the side it is docked on, then
     * snapToEdge re-docks it with animation; for example, width 100 and ratio 0.5 move a
     * left-docked ball 50 px further left.
     */
    public final void setWeltHideWidthRatio(float weltHideWidthRatio) {
        this.weltHideWidthRatio = weltHideWidthRatio;

        if (isDockedLeft()) {
            setX(getX() - (int) (getWidth() * weltHideWidthRatio));
        }

        if (isDockedRight()) {
            setX(getX() + (int) (getWidth() * weltHideWidthRatio));
        }

        snapToEdge();
    }


    private Lifecycle lifecycle;


    /**
     * x 轴动画
     */
    private ValueAnimator positionAnimator;

    /**
     * 松手后停靠在最近的一边
     */
    private void snapToEdge() {


        // The side is chosen from on-screen X, not getX(): the ball docks left when its centre is
        // left of the screen centre, so with screen 1080 and width 100 any X below 540 - 50 = 490
        // goes left.
        int[] location = new int[2];
        getLocationOnScreen(location);
        int startAnimX = location[0];

        int dx = startAnimX;
        int halfScreenWidth = screenWidth / 2;
        int halfViewWidth = getWidth() / 2;

        // This local shadows the field; dock() is what stores the chosen side in the field.
        int dockSide = RIGHT;

        if (dx < halfScreenWidth - halfViewWidth) {
            dockSide = LEFT;
        }

        dock(dockSide, true);

    }

    public final boolean isDockedRight() {
        return dockSide == RIGHT;
    }


    private int screenWidth;

    private int screenHeight;

    private int screenWidthCache;

    private int screenHeightCache;

    private int statusBarHeight = 0;

    private int navigationBarHeight = 0;


    public final int getScreenWidth() {
        return screenWidth;
    }

    public final void setScreenWidth(int v) {
        this.screenWidth = v;
    }


    public final void setTopBoundaryMargin(int topBoundaryMargin) {
        this.topBoundaryMargin = topBoundaryMargin;
    }

    public final void setBottomBoundaryMargin(int bottomBoundaryMargin) {
        this.bottomBoundaryMargin = bottomBoundaryMargin;
    }

    /**
     * The order matters here: clipping is turned off so a partly hidden ball can draw past the
     * bounds, attachTo inflates and calls onViewInflated, and screen metrics are read only
     * afterwards, so screenWidth and screenHeight are still 0 during onViewInflated.
     */
    public DragSuspendedBallView1(Context context, Lifecycle lifecycle, ViewGroup parent) {
        super(context);

        parent.setClipChildren(false);
        this.setClipChildren(false);
        this.lifecycle = lifecycle;

        ScreenMetrics2.INSTANCE.init(context);

        attachTo(parent);

        getScreenAtt();
    }


    /**
     * Stores s as the docked side even when it is neither LEFT nor RIGHT; the left target is
     * leftBoundary, the right one is screenWidth - width - rightBoundaryMargin, e.g. 1080 - 100 -
     * 0 = 980.
     */
    public final void dock(final int s, boolean animate) {

        dockSide = s;

        int x = 0;

        if (s == LEFT) {
            x = leftBoundary;
        } else if (s == RIGHT) {
            x = screenWidth - getWidth() - rightBoundaryMargin;
        }

        // Clamps the current X and Y first, so any animation starts from an in-bounds X and Y is
        // corrected at once without animation.
        clampPosition();

        // A hide ratio pushes the target outward by that share of the width: width 100 and ratio
        // 0.5 on the right give 980 + 50 = 1030.
        if (!(weltHideWidthRatio == 0f)) {
            //如果设置了卧躺位置，则直接设置为缩进去的位置
            int hideWidth = (int) (getWidth() * weltHideWidthRatio);

            if (s == LEFT) {
                x -= hideWidth;
            } else if (s == RIGHT) {
                x += hideWidth;
            }
        }

        if (x < 0) {
            x = 0;
        }

        if (x >= 1080) {
            x = 1080;
        }

        // The animation starts from the current getX(), which clampPosition may just have changed.
        if (animate) {
            animateTo((int) getX(), x);
        } else {
            setX(x);
        }

    }

    public final boolean isDockedLeft() {
        return dockSide == LEFT;
    }

    public long getWeltAnimDuration() {
        return 300L;
    }

    /**
     * 子布局平滑移动，不要卡顿。
     */
    public void animateTo(int startAnimX, int target) {

        // One animator is created and reused: later calls invoke the overridable cancelAnimation
        // (empty here), set new start and end values on the same animator and restart it; each
        // update parses the animated value's text to an int and sets X.
        if (positionAnimator == null) {
            positionAnimator = AnimatorFactory.INSTANCE.createIntAnimator(
                    startAnimX,
                    target,
                    getWeltAnimDuration(),
                    animator -> moveX(Integer.parseInt(animator.getAnimatedValue().toString())));
        } else {
            cancelAnimation();
            positionAnimator.setIntValues(startAnimX, target);
        }

        positionAnimator.start();
    }

    public final int getCurrentY() {
        return (int) getY();
    }


    /**
     * Only ON_DESTROY is acted on; all other lifecycle events are ignored.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 通知 View 生命周期已销毁
            onLifecycleDestroyed();
        }
    }

    /**
     * activity 生态销毁通知
     */
    public void onLifecycleDestroyed() {

    }

    /**
     * 布局加载完成后回调，子类实现此方法，操作自己的子 View
     */
    public abstract void onViewInflated(View view);


    /**
     * 加载子布局，并把自己添加到父布局
     */
    private final void attachTo(ViewGroup parent) {

        // Inflating with this as the root attaches the layout and returns this view, not the
        // inflated root, so subclasses reach that root through getChildAt(0).
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        onViewInflated(view);
    }


    /**
     * 开始拖动时调用，子类可覆盖
     */
    public void cancelAnimation() {
    }


    @LayoutRes
    public abstract int getLayoutId();


    private final void moveX(int v) {
        setX(v);
    }

    /**
     * X may pass either edge by the hidden width, from leftBoundary - hide to screenWidth - width
     * - rightBoundaryMargin + hide; the bottom limit is, for example, 2340 - 80 status - 100
     * height - 0 margin - 130 navigation = 2030 when DisplayUtils reports a navigation bar.
     */
    private final void clampPosition() {

        // 应用边距限制
        int hideWidth = (int) (getWidth() * weltHideWidthRatio);
        // 防止悬浮球到了可行区域外边
        if (getX() < leftBoundary - hideWidth) {
            setX(leftBoundary - hideWidth);
        }

        int x = screenWidth - getWidth() - rightBoundaryMargin + hideWidth;

        if (getX() > x) {
            setX(x);
        }

        if (getY() < topBoundaryMargin) {
            setY(topBoundaryMargin);
        }

        int d = screenHeight - statusBarHeight - getHeight() - bottomBoundaryMargin;

        if (DisplayUtils.INSTANCE.hasNavigationBar(getContext())) {
            d -= navigationBarHeight;
        }

        if (getY() >= d) {     //距离底部太近则限制在底部边界内

            setY(d);
        }
    }

    public final void moveY(int y) {
        setY(y);
    }

    /**
     * 获取屏幕相关数据
     */
    private final void getScreenAtt() {

        // screenWidthCache and screenHeightCache keep the read values, while setScreenWidth and
        // setScreenHeight later change only the working values that dock and clampPosition use.
        ScreenMetrics2.INSTANCE.init(getContext());

        int screenHeight = ScreenMetrics2.INSTANCE.getHeight();
        int screenWidth = ScreenMetrics2.INSTANCE.getWidth();


        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;

        screenHeightCache = this.screenHeight;
        screenWidthCache = this.screenWidth;

        statusBarHeight = ScreenMetrics2.INSTANCE.getStatusBarHeight();
        navigationBarHeight = ScreenMetrics2.INSTANCE.getNavigationBarHeight();

    }

    /**
     * 隐藏
     */
    public final void hide() {
         setVisibility(GONE);
    }

    /**
     * 显示
     */
    public final void show() {
        // isShown() is also false when an ancestor is not visible, and in that case VISIBLE is
        // still set.
        if (isShown()) {
            return;
        }

        setVisibility(VISIBLE);
    }

    private DragSuspendedBallView.OnDispatchTouchEventListener onDispatchTouchEventListener;

    public final void setOnDispatchTouchEventListener(DragSuspendedBallView.OnDispatchTouchEventListener listener) {
        this.onDispatchTouchEventListener = listener;
    }


    private float touchDownRawX, touchDownRawY; // 触摸按下时的初始坐标

    /**
     * The listener sees each event before any handling, and children also get every event, so
     * their clicks keep working; down and move always return true so this view keeps the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (onDispatchTouchEventListener != null) {
            onDispatchTouchEventListener.onDispatchTouchEvent(event);
        }

        touchRawX = event.getRawX();
        touchRawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                this.isDragging = false;

                canClickSubView = true;

                cancelAnimation();

                // The press point inside the view is kept so that dragTo can hold that same point
                // under the finger.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();


                touchDownRawX = touchRawX;
                touchDownRawY = touchRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is ignored until both axes are at least touchSlop pixels from the down
                // point.
                if (Math.abs(touchRawX - touchDownRawX) < touchSlop || Math.abs(touchRawY - touchDownRawY) < touchSlop) {
                    break;
                }
                dragTo(event);
                isDragging = true;
                break;
            case MotionEvent.ACTION_UP:

                // Only a real drag ends in an edge snap; a tap leaves the ball where it is.
                if (isDragging) {

                    //拖动
                    snapToEdge();
                }


                // 判断手指是否有微小移动
                boolean isClick = Math.abs(touchOffsetY - event.getY()) > 0 || Math.abs(touchOffsetX - event.getX()) > 0;
                if (isClick) {
                    canClickSubView = false;
                }

                touchOffsetX = 0f;
                touchOffsetY = 0f;

                // Stops this view and its ancestors from intercepting, and for the up event
                // returns the children's result instead of true.
                requestDisallowInterceptTouchEvent(true);

                return super.dispatchTouchEvent(event);
            default:
        }


        super.dispatchTouchEvent(event);

        // 事件总是由自己消费
        return true;


    }

    public final DragSuspendedBallView.OnDispatchTouchEventListener getOnDispatchTouchEventListener() {
        return onDispatchTouchEventListener;
    }


    private void dragTo(MotionEvent event) {
        // setX and setY work in parent coordinates, so the raw point minus the grab offset is
        // used, with statusBarHeight also taken off Y: rawY 500, offset 20 and bar 80 give 400.
        float x = touchRawX - touchOffsetX;
        float y = touchRawY - touchOffsetY - statusBarHeight;

        setX(x);
        setY(y);

        postInvalidate();
    }

}
