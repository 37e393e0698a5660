/*
 * Drives a composition's current frame from Choreographer frame callbacks instead of the
 * ValueAnimator clock. playAnimation or resumeAnimation sets running and posts the callback. Each
 * doFrame then reposts itself, converts elapsed nanoseconds into frames using the frame rate and
 * speed, clamps the result to the min and max frame, and handles the repeat or end when that range
 * is crossed. The min and max limits use ±2.1474836E9f to mean unset, and the getters then fall
 * back to the composition's start and end frames. Stopping removes the callback and clears
 * running, which also makes any callback already in flight return early.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Advances the frame of a composition on every Choreographer frame while running.
 */
public class LottieValueAnimator extends BaseValueAnimator implements Choreographer.FrameCallback {


  @Nullable
  private AnimationComposition composition;


  private float speed = 1f;
  private boolean reversing = false;
  private long lastFrameTime = 0;
  private float frame = 0f;

  private int iteration = 0;
  /**
   * These sentinel values are compared exactly in getMinFrame and getMaxFrame. Any other stored
   * value acts as a real limit.
   */
  private float minFrameLimit = -2.1474836E9f;
  private float maxFrameLimit = 2.1474836E9f;
  @VisibleForTesting
  protected boolean running = false;

  private void validateFrame() {
    if (composition == null) {
      return;
    }
    if (frame < minFrameLimit || frame > maxFrameLimit) {
      throw new IllegalStateException(String.format(StringDecoder2.decode(""), minFrameLimit, maxFrameLimit, frame));
    }
  }

  private boolean isReversed() {
    return getSpeed() < 0;
  }

  /**
   * Gives nanoseconds per frame. For example, 30 fps at speed 1 gives about 33,333,333 ns, and
   * speed -2 halves that. With no composition it returns Float.MAX_VALUE, so elapsed time yields
   * almost no frames.
   */
  private float getFrameDuration() {
    if (composition == null) {
      return Float.MAX_VALUE;
    }
    return 1000000000 / composition.getFrameRate() / Math.abs(speed);
  }

  @MainThread
  public void endAnimation() {
    stopAnimation();
    notifyEnd(isReversed());
  }

  public void setMaxFrame(float maxFrame) {
    setMinAndMaxFrames(minFrameLimit, maxFrame);
  }

  public void reverseAnimationSpeed() {
    setSpeed(-getSpeed());
  }

  @MainThread
  public void playAnimation() {
    running = true;
    notifyStart(isReversed());
    // Starts at the max frame when speed is negative and at the min frame otherwise. Zeroing
    // lastFrameTime makes the first doFrame advance nothing.
    setFrame((int) (isReversed() ? getMaxFrame() : getMinFrame()));
    lastFrameTime = 0;
    iteration = 0;
    postFrameCallback2();
  }

  public float getMaxFrame() {
    if (composition == null) {
      return 0f;
    }
    return maxFrameLimit == 2.1474836E9f ? composition.getEndFrame() : maxFrameLimit;
  }


  protected void postFrameCallback2() {
    if (isRunning()) {
      // Removing before posting keeps at most one pending callback for this animator.
      removeFrameCallback2(false);
      Choreographer.getInstance().postFrameCallback(this);
    }
  }

  @MainThread
  public void pauseAnimation() {
    stopAnimation();
  }

  public float getFrame() {
    return frame;
  }

  public void setFrame(float value) {
    if (this.frame == value) {
      return;
    }
    this.frame =
        MathUtils.clampFloat(value, getMinFrame(), getMaxFrame());
    // Zeroing lastFrameTime makes the next doFrame measure no elapsed time, so a jump is not
    // followed by extra frames.
    lastFrameTime = 0;
    notifyUpdate();
  }

  public void clearComposition() {
    composition = null;
    minFrameLimit = -2.1474836E9f;
    maxFrameLimit = 2.1474836E9f;
  }

  public void setComposition(AnimationComposition composition) {
    final boolean unset = this.composition == null;
    this.composition = composition;
    float minFrame;
    float maxFrame;
    // The first composition keeps limits set earlier, intersected with its own range. Later
    // compositions replace the limits with their own start and end.
    if (unset) {
      minFrame = (int) Math.max(minFrameLimit, composition.getStartFrame());
      maxFrame = Math.min(maxFrameLimit, composition.getEndFrame());
    } else {
      minFrame = (int) composition.getStartFrame();
      maxFrame = composition.getEndFrame();
    }
    setMinAndMaxFrames(minFrame, (int) maxFrame);
    // Reset the frame so that setFrame does not skip an unchanged value.
    float f = frame;
    this.frame = 0;
    setFrame((int) f);
    notifyUpdate();
  }

  @FloatRange(from = 0f, to = 1f)
  public float getProgress() {
    if (composition == null) {
      return 0f;
    }
    // Measured against the composition's full range, not the min and max limits.
    // getAnimatedFraction uses the limits instead.
    return (frame - composition.getStartFrame()) /
        (composition.getEndFrame() - composition.getStartFrame());
  }


  @MainThread
  @Override
  public void cancel() {
    onCancelled();
    stopAnimation();
  }




  @Override
  public void doFrame(long frameTimeNanos) {
    postFrameCallback2();

    if (composition == null || !isRunning()) {
      return;
    }
    Trace.beginSection(StringDecoder2.decode(""));
    // A zero lastFrameTime, right after play, resume or setFrame, means this frame moves nothing.
    // At 60 fps and speed 1, 33.3 ms elapsed advances 2 frames.
    long timeSinceLastFrame =
        lastFrameTime != 0 ? frameTimeNanos - lastFrameTime : 0;
    float frameDuration = getFrameDuration();
    float dFrames = timeSinceLastFrame / frameDuration;
    frame += isReversed() ? -dFrames : dFrames;
    // The end is detected before clamping, so overshooting the range by any amount counts as
    // crossing it.
    boolean ended = !MathUtils.inRange(frame, getMinFrame(), getMaxFrame());
    frame = MathUtils.clampFloat(frame, getMinFrame(), getMaxFrame());
    lastFrameTime = frameTimeNanos;
    notifyUpdate();
    if (ended) {
      // A repeat count of -1 repeats forever. Otherwise iteration counts the repeats done, so a
      // count of 2 ends after three passes.
      if (getRepeatCount() != -1 && iteration >= getRepeatCount()) {
        // Set the frame to the start/end.
        frame = speed < 0 ? getMinFrame() : getMaxFrame();
        stopAnimation();
        notifyEnd(isReversed());
      } else {
        notifyRepeat();
        iteration++;
        // REVERSE flips the speed sign and the reversing flag so the next pass runs back from the
        // edge reached. RESTART jumps to the starting edge for the current direction.
        if (getRepeatMode() == ValueAnimator.REVERSE) {
          reversing = !reversing;
          reverseAnimationSpeed();
        } else {
          frame = isReversed() ? getMaxFrame() : getMinFrame();
        }
        lastFrameTime = frameTimeNanos;
      }
    }
    validateFrame();
    Trace.endSection(StringDecoder2.decode(""));
  }


  @MainThread
  protected void removeFrameCallback2(boolean stopRunning) {
    Choreographer.getInstance().removeFrameCallback(this);
    if (stopRunning) {
      running = false;
    }
  }

  public float getSpeed() {
    return speed;
  }



  @FloatRange(from = 0F, to = 1F)
  @Override
  public float getAnimatedFraction() {
    if (composition == null) {
      return 0f;
    } else if (isReversed()) {
      // This fraction follows the play direction: reversed playback at the max frame gives 0.
      return (getMaxFrame() - frame) / (getMaxFrame() - getMinFrame());
    } else {
      return (frame - getMinFrame()) / (getMaxFrame() - getMinFrame());
    }
  }

  @Override
  public Object getAnimatedValue() {
    return getProgress();
  }


  @Override
  public long getDuration() {
    return composition == null ? 0L : (long) composition.getDuration();
  }


  @Override
  public boolean isRunning() {
    return running;
  }

  public float getMinFrame() {
    if (composition == null) {
      return 0f;
    }
    return minFrameLimit == -2.1474836E9f ? composition.getStartFrame() : minFrameLimit;
  }

  @MainThread
  protected void stopAnimation() {
    removeFrameCallback2(true);
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  @Override
  public void setRepeatMode(int value) {
    super.setRepeatMode(value);
    // Leaving REVERSE while in a reversed pass flips the speed back to its original sign.
    if (value != ValueAnimator.REVERSE && reversing) {
      reversing = false;
      reverseAnimationSpeed();
    }
  }

  public void setMinFrame(int minFrame) {
    setMinAndMaxFrames(minFrame, (int) maxFrameLimit);
  }

  public void setMinAndMaxFrames(float minFrame, float maxFrame) {
    // Both limits are clamped to the composition's range, or left unbounded without one. A change
    // re-clamps the current frame, truncated to an int, through setFrame.
    if (minFrame > maxFrame) {
      throw new IllegalArgumentException(String.format(StringDecoder2.decode(""),
          minFrame, maxFrame));
    }
    float compositionMinFrame = composition == null ? -Float.MAX_VALUE
        : composition.getStartFrame();
    float compositionMaxFrame = composition == null ? Float.MAX_VALUE
        : composition.getEndFrame();
    float newMinFrame = MathUtils.clampFloat(minFrame, compositionMinFrame,
        compositionMaxFrame);
    float newMaxFrame = MathUtils.clampFloat(maxFrame, compositionMinFrame,
        compositionMaxFrame);
    if (newMinFrame != minFrameLimit || newMaxFrame != maxFrameLimit) {
      this.minFrameLimit = newMinFrame;
      this.maxFrameLimit = newMaxFrame;
      setFrame((int) MathUtils.clampFloat(
          frame, newMinFrame, newMaxFrame));
    }
  }

  @MainThread
  public void resumeAnimation() {
    running = true;
    postFrameCallback2();
    lastFrameTime = 0;
    // Unlike playAnimation, this keeps the current frame unless it already sits at the end for the
    // current direction. In that case it wraps to the start so playback can proceed.
    if (isReversed() && getFrame() == getMinFrame()) {
      frame = getMaxFrame();
    } else if (!isReversed() && getFrame() == getMaxFrame()) {
      frame = getMinFrame();
    }
  }

}
