package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn layer of an animation: its model, its animated properties, its parent (whose matrix
 * applies to it) and the layer that mattes it. Subclasses draw the content in {@link #drawLayer}.
 */
public abstract class BaseLayer implements BaseKeyframeAnimation.AnimationListener {
    final LottieDrawable lottieDrawable;
    final Layer layerModel;
    final Matrix boundsMatrix = new Matrix();
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();
    @Nullable
    private BaseLayer parentLayer;
    @Nullable
    private BaseLayer matteLayer;
    private boolean outlineMode;

    BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public Layer getLayerModel() {
        return layerModel;
    }

    public String getName() {
        return layerModel.getName();
    }

    void setParentLayer(@Nullable BaseLayer parentLayer) {
        this.parentLayer = parentLayer;
    }

    void setMatteLayer(@Nullable BaseLayer matteLayer) {
        this.matteLayer = matteLayer;
    }

    boolean hasMatteContent() {
        return matteLayer != null;
    }

    boolean hasVisibleContent() {
        return true;
    }

    public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    public void setProgress(float progress) {
        if (matteLayer != null) {
            matteLayer.setProgress(progress);
        }
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    void setOutlineMode(boolean outlineMode) {
        this.outlineMode = outlineMode;
    }

    /** The layer's bounds in {@code outBounds}, with its parents' matrices when {@code applyParents}. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        if (applyParents) {
            for (BaseLayer parent = parentLayer; parent != null; parent = parent.parentLayer) {
                boundsMatrix.preConcat(parent.boundsMatrix);
            }
        }
    }

    /** Adds to {@code accumulator} the key paths below this layer that {@code keyPath} reaches. */
    public void resolveKeyPath(PathMatcher keyPath, int depth, List<PathMatcher> accumulator,
            PathMatcher currentPartialKeyPath) {
        String name = getName();
        if (!keyPath.matches(name, depth)) {
            return;
        }
        PathMatcher partial = currentPartialKeyPath.append2(name);
        if (keyPath.matchesAtDepth(name, depth)) {
            accumulator.add(partial);
        }
        if (keyPath.isTerminal(name, depth)) {
            resolveChildKeyPath(keyPath, depth + keyPath.getMatchType(name, depth), accumulator, partial);
        }
    }

    protected void resolveChildKeyPath(PathMatcher keyPath, int depth, List<PathMatcher> accumulator,
            PathMatcher currentPartialKeyPath) {
    }

    public <T> void addValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
        lottieDrawable.invalidateSelf();
    }
}
