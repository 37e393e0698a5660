/*
 * A floating turntable ball that inflates drag_view_turntable, binds it through TurntableBinding,
 * passes clicks on btnTurntable to a stored Runnable, and loops the lavTurn animation while
 * playing is true. setPlaying stores the flag and posts a start or a reset-and-pause. When a run
 * reaches fraction 1, the update listener calls setPlaying again with the current flag, so the
 * next run starts or stays stopped according to the latest value.
 */
package com.callevex.resea.widget.floatingball;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.funny.play.cash.rewards.R;

import unnamed.TurntableBinding;

public final class TurntableDragView extends DragSuspendedBallView1 {

    private boolean playing = true;

    /**
     * 抽奖按钮的点击事件
     */
    private Runnable clickListener;

    private TurntableBinding binding;

    /**
     * @param lifecycle 宿主的 Lifecycle
     */
    public TurntableDragView(Context context, Lifecycle lifecycle, ViewGroup parent) {
        super(context, lifecycle, parent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.drag_view_turntable;
    }

    @Override
    public void onViewInflated(View view) {

        // 绑定 View
        binding = TurntableBinding.bind(getChildAt(0));

        // 绑定点击事件
        binding.btnTurntable.setOnClickListener(v -> {
            // The listener is read into a local, so a null listener just does nothing on click.
            Runnable runnable = clickListener;
            if (runnable != null) {
                runnable.run();
            }
        });

        // 绑定动画进度监听

        binding.lavTurn.addAnimatorUpdateListener(animation -> {
                onLoopFinished(animation);
        });

        // This runs during the superclass constructor, before the initializer of playing, so
        // playing still holds its default false at this point.
        if (playing) {
            startAnimation();
        } else {
            resetAndPause();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * 设置大转盘动画的启停，在主线程执行
     */
    public final void setPlaying(boolean playing0) {

        playing = playing0;

        // Posting defers the change to the view's UI-thread queue; the lambda uses the argument,
        // not the field, which a later call may have changed.
        post(() -> {
            if ((playing0)) {
                startAnimation();
            } else {
                resetAndPause();
            }
        });
    }

    /**
     * 循环播放动画。一个循环播放结束则判断是否还需要继续播放
     */
    private void onLoopFinished(ValueAnimator animation) {
        // Only the end of a run (fraction 1) re-applies playing; every other frame passes through
        // with no effect.
        if (animation.getAnimatedFraction() == 0f) {
            //动画刚刚开始执行
        } else if (animation.getAnimatedFraction() == 1f) {
            //动画执行完毕
            setPlaying(playing);
        }
    }

    /**
     * 开始播放大转盘子布局的动画
     */
    private void startAnimation() {
        if (!binding.lavTurn.isAnimating()) {
            binding.lavTurn.playAnimation();
        }
    }

    /**
     * 停止播放大转盘子布局的动画
     */
    private void resetAndPause() {
        if (binding.lavTurn.isAnimating()) {
            // This only acts while the animation is running, so a stopped animation is not moved
            // to frame 1.
            binding.lavTurn.setFrame(1);//重置到第 1 帧
            binding.lavTurn.pauseAnimation();
        }
    }

    public final Runnable getOnClickListener() {
        return clickListener;
    }

    /**
     * This overload takes a Runnable and is separate from View's own click listener, which stays
     * unchanged.
     */
    public final void setOnClickListener(Runnable listener) {
        this.clickListener = listener;
    }

}
