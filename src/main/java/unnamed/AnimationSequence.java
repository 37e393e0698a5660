/*
 * Plays an array of OverlayLayer animations one after another, driven by advance calls that pass
 * the time since the last tick. A positive currentValue is a start delay that advance counts down
 * before the first animation starts. After that, lastIndex equal to currentIndex means the
 * animation at that index is running and gets updated; a mismatch means the current one still has
 * to be started. Each child is given this sequence's interpolator before it starts, and when the
 * index runs past the end the sequence can restart itself and count a repeat.
 */
package unnamed;

public class AnimationSequence extends RepeatableAction {

    /**
     * The array of animations to play in order
     */
    OverlayLayer[] animations;
    /**
     * Index of the last started animation and of the current animation
     */
    int lastIndex, currentIndex = 0;

    /**
     * Create an AnimationSequence over the given animations
     *
     * @param initialAnimation the animations to play in order
     */
    public AnimationSequence(OverlayLayer[] initialAnimation) {
        this.animations = initialAnimation;
        // -1 matches no index, so the first advance after construction starts animations[0]
        // through applyCurrentStep instead of updating it.
        lastIndex = -1;
    }

    @Override
    public boolean hasMore() {
        // True once currentIndex has moved past the last animation, e.g. length 3 and index 3;
        // advance uses it to decide on a restart.
        return currentIndex >= animations.length;
    }

    protected void applyCurrentStep() {
        // Past the end nothing starts and lastIndex keeps the previous index, so later ticks see a
        // mismatch and stay idle until start is called again.
        if (currentIndex < animations.length) {
            lastIndex = currentIndex;
            // 1. 取出当前要运行的 动画层、图层
            OverlayLayer currentAnimationg = animations[currentIndex];
            // 2. 绑定当前的 animator 并启动动画
            if (currentAnimationg.interpolator != this.interpolator) {
                currentAnimationg.setInterpolator(this.interpolator);
            }
            currentAnimationg.start();

        }
    }

    /**
     * With no interpolator, or a repeatCountLimit of zero or less, every tick is ignored; reset
     * relies on this by zeroing the limit.
     */
    @Override
    public void advance(float t) {
        // 1. 没有动画定时器、或者已经播放到结束了 直接返回。
        if (interpolator != null && repeatCountLimit > 0) {

            // 2. 如果还没到播放时间，这里不处理
            if (this.currentValue > 0) {
                // Delay countdown, e.g. currentValue 100 with ticks of 60 gives 40 and then -20,
                // which is clamped to 0, and the first animation starts on that tick.
                this.currentValue -= t;
                if (this.currentValue <= 0) {
                    this.currentValue = 0;

                    OverlayLayer currentAnimationg = animations[0];
                    if (currentAnimationg != null) {
                        currentAnimationg.setInterpolator(this.interpolator);
                        currentAnimationg.start();
                    }
                }
            } else {
                elapsed += t;
                // 如果当前的动画在运行，更新当前动画运行到的动作，保持同步。
                // 如果不在运行，判断运行下一个。
                if (currentIndex == lastIndex) {
                    // The running animation gets this tick's time; once it reports done it is
                    // finished and the next index is started on the same tick.
                    OverlayLayer currentAnimation = animations[lastIndex];
                    currentAnimation.update(t);
                    if (currentAnimation.isDone()) {
                        currentAnimation.finish();
                        currentIndex++;
                        applyCurrentStep();
                    }
                } else {
                    applyCurrentStep();
                }

                // Restarting resets both indices to 0 and counts one more repeat; without
                // useLoopLimit the sequence stays parked at the end.
                if (hasMore()) {
                    if (useLoopLimit) {
                        this.start();
                        repeated++;
                    }
                }
            }

        }
    }

    @Override
    public OverlayLayer start() {
        super.start();
        // 重置参数
        lastIndex = 0;
        currentIndex = 0;
        // The first animation starts here only when no delay is pending; otherwise advance starts
        // it when the countdown reaches zero.
        if (this.currentValue == 0) {
            OverlayLayer currentAnimation = animations[0];
            if (currentAnimation != null) {
                currentAnimation.setInterpolator(this.interpolator);
                currentAnimation.start();
            }
        }
        return this;
    }

    @Override
    public void reset() {
        // Zeroing repeatCountLimit makes advance ignore further ticks; the children are reset only
        // when an interpolator is set.
        if (interpolator != null) {
            this.repeatCountLimit = 0;
            for (OverlayLayer overlay : this.animations) {
                overlay.reset();
            }
        }
        super.reset();
    }
}
