/*
 * Turns five animated shadow values into a Paint shadow layer. The constructor builds one
 * animation per SlotGroup property, subscribes to each and hands it to the layer. Any change sets
 * a dirty flag and is forwarded to the owner, and the next applyTo recomputes the shadow. The
 * set*Callback methods put value overrides on the matching animation; opacity is converted from
 * percent first.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

/**
 * Animates a layer's drop shadow (SlotGroup) and puts it on a paint as its shadow layer: the offset follows the
 * direction (degrees clockwise from up) and distance, the colour takes the animated opacity (0-255).
 */
public class DropShadowController implements BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation.AnimationListener listener;
    private final BaseKeyframeAnimation<Integer, Integer> color;
    private final BaseKeyframeAnimation<Float, Float> opacity;
    private final BaseKeyframeAnimation<Float, Float> direction;
    private final BaseKeyframeAnimation<Float, Float> distance;
    private final BaseKeyframeAnimation<Float, Float> radius;
    /**
     * Starts true so the first applyTo always writes the shadow, even before any animation has
     * reported a change.
     */
    private boolean dirty = true;

    public DropShadowController(BaseKeyframeAnimation.AnimationListener listener, BaseLayer layer, SlotGroup shadow) {
        this.listener = listener;
        color = watch(layer, shadow.getColor().createAnimation());
        opacity = watch(layer, shadow.getOpacity().createAnimation());
        direction = watch(layer, shadow.getDirection().createAnimation());
        distance = watch(layer, shadow.getDistance().createAnimation());
        radius = watch(layer, shadow.getRadius().createAnimation());
    }

    /**
     * Subscribes this controller to the animation and adds it to the layer. It returns the same
     * animation so the constructor can store it in one expression.
     */
    private <K, A> BaseKeyframeAnimation<K, A> watch(BaseLayer layer, BaseKeyframeAnimation<K, A> animation) {
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
        return animation;
    }

    @Override
    public void onValueChanged() {
        dirty = true;
        listener.onValueChanged();
    }

    public void applyTo(Paint paint) {
        if (!dirty) {
            // Nothing has changed since the last call, so the paint keeps its earlier shadow
            // layer.
            return;
        }
        dirty = false;
        double angle = Math.toRadians(direction.getValue());
        float length = distance.getValue();
        // Sine for x and negated cosine for y make 0 degrees point up on a y-down canvas.
        // Direction 90 with distance 10 gives dx 10 and dy about 0; direction 0 gives dx 0 and dy
        // -10.
        float dx = (float) Math.sin(angle) * length;
        float dy = (float) -Math.cos(angle) * length;
        int base = color.getValue();
        // The colour's own alpha is dropped and replaced by this rounded opacity.
        int alpha = Math.round(opacity.getValue());
        paint.setShadowLayer(radius.getValue(), dx, dy, Color.argb(alpha, Color.red(base), Color.green(base), Color.blue(base)));
    }

    public void setColorCallback(@Nullable KeyframeValueCallback<Integer> callback) {
        color.setValueCallback(callback);
    }

    /** The callback gives the opacity in percent. */
    public void setOpacityCallback(@Nullable final KeyframeValueCallback<Float> callback) {
        if (callback == null) {
            opacity.setValueCallback(null);
            return;
        }
        opacity.setValueCallback(new KeyframeValueCallback<Float>() {
            @Override
            public Float getValue(FrameInfo<Float> keyframe) {
                Float percent = callback.getValue(keyframe);
                // Scales percent to the 0-255 alpha that applyTo expects: 50 becomes 127.5, which
                // applyTo rounds to 128. A null percent stays null.
                return percent == null ? null : percent * 2.55f;
            }
        });
    }

    public void setDirectionCallback(@Nullable KeyframeValueCallback<Float> callback) {
        direction.setValueCallback(callback);
    }

    public void setDistanceCallback(@Nullable KeyframeValueCallback<Float> callback) {
        distance.setValueCallback(callback);
    }

    public void setRadiusCallback(@Nullable KeyframeValueCallback<Float> callback) {
        radius.setValueCallback(callback);
    }
}
