package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
    final TransformAnimation transform;
    private final Matrix matrix = new Matrix();
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mattePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        RuleSet transformModel = layerModel.getTransform();
        this.transform = (transformModel != null ? transformModel : new RuleSet()).createAnimatableTransform();
        this.transform.setParent(this);
        this.transform.addListener(this);
    }

    /** The drawn layer for a layer of the document; null (with a warning) for kinds this engine does not draw. */
    @Nullable
    static BaseLayer create(CompositeLayer compositeLayer, Layer layerModel, LottieDrawable drawable,
            AnimationComposition composition) {
        switch (layerModel.getLayerType()) {
            case SHAPE:
                return new CompositionLayer(drawable, layerModel, compositeLayer);
            case PRE_COMP:
                return new CompositeLayer(drawable, layerModel,
                        composition.getPrecompLayers(layerModel.getReferenceId()), composition);
            case IMAGE:
                return new ImageLayer(drawable, layerModel);
            case NONE:
                return new EmptyLayer(drawable, layerModel);
            default:
                composition.addWarning("Unknown layer type " + layerModel.getLayerType());
                return null;
        }
    }

    /**
     * Draws the layer under its parents' transforms and its own, with its opacity; a matted layer is drawn into its
     * own layer and kept where its matte layer draws (or, for an inverted matte, where it does not).
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (layerModel.isHidden()) {
            return;
        }
        matrix.set(parentMatrix);
        preConcatParents(matrix, parentLayer);
        BaseKeyframeAnimation<Integer, Integer> opacity = transform.getOpacity();
        int alpha = (int) (parentAlpha / 255f * (opacity == null ? 100 : opacity.getValue()) / 100f * 255);
        matrix.preConcat(transform.getMatrix());
        if (matteLayer == null) {
            drawLayer(canvas, matrix, alpha);
            return;
        }
        canvas.saveLayer(null, contentPaint);
        drawLayer(canvas, matrix, alpha);
        mattePaint.setXfermode(new PorterDuffXfermode(layerModel.getMatteType() == Layer.MatteMode.INVERT
                ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
        canvas.saveLayer(null, mattePaint);
        matteLayer.draw(canvas, parentMatrix, alpha);
        canvas.restore();
        canvas.restore();
    }

    /** The layer's blur effect, if it has one. */
    @Nullable
    public PayloadHolder getPayloadHolder() {
        return layerModel.getBlurEffect();
    }

    /** The layer's drop-shadow effect, if it has one. */
    @Nullable
    public SlotGroup getSlotGroup() {
        return layerModel.getDropShadowEffect();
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
            preConcatParents(boundsMatrix, parentLayer);
        }
        boundsMatrix.preConcat(transform.getMatrix());
    }

    private static void preConcatParents(Matrix target, @Nullable BaseLayer parent) {
        if (parent == null) {
            return;
        }
        preConcatParents(target, parent.parentLayer);
        target.preConcat(parent.transform.getMatrix());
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
