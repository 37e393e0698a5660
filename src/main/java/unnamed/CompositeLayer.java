/*
 * Draws a group of animation layers as one layer. The constructor turns each layer model into a
 * child layer, pairs each matte-using layer with the model before it as its matte, and links
 * children to their parents by id. Drawing clips every child to this layer's bounds and, when
 * requested, fades the whole group through one offscreen layer. Progress reaches the children
 * after optional time remapping, start offset and time stretch. The answers from hasVisibleLayers
 * and hasMatte are computed once and cached.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class CompositeLayer extends BaseLayer {
    private final List<BaseLayer> childLayers = new ArrayList<>();
    private final RectF childBounds = new RectF();
    private final RectF layerBounds = new RectF();
    private final Paint layerPaint = new Paint();
    /**
     * Drives child progress when present; it comes from the layer model or is replaced by a
     * TIME_REMAP value callback.
     */
    @Nullable
    private BaseKeyframeAnimation<Float, Float> timeRemapAnimation;
    /**
     * Filled lazily by hasMatte; null means not yet computed.
     */
    @Nullable
    private Boolean hasMatteCache;
    /**
     * This is used to cache whether or not this layer itself or if any of its children have visible
     * content. It should never be accessed outside of {@link #hasVisibleLayers()} because it is
     * lazily populated.
     */
    @Nullable
    private Boolean visibleLayersCache;

    public CompositeLayer(com.airbnb.lottie.LottieDrawable lottieDrawable, Layer layerModel,
                          List<Layer> layerModels, AnimationComposition composition) {
        super(lottieDrawable, layerModel);

        FloatKeyframeAnimation timeRemapping = layerModel.getTimeRemap();
        if (timeRemapping != null) {
            timeRemapAnimation = timeRemapping.createAnimation();
            addAnimation(timeRemapAnimation);
            timeRemapAnimation.addUpdateListener(this);
        } else {
            timeRemapAnimation = null;
        }

        // Maps layer id to created layer, including matte layers, so parent links can be resolved
        // once every layer exists.
        LongSparseArray<BaseLayer> layerMap =
                new LongSparseArray<>(composition.getLayers().size());

        BaseLayer mattedLayer = null;
        // Models are walked from last to first. A layer whose matte type is ADD or INVERT is kept
        // as a child, and the next model visited (the one before it in the list) becomes its matte
        // and is not added as a child. For models [A, B] with B using ADD, B is added first, then
        // A becomes B's matte, leaving childLayers as [B].
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            BaseLayer layer = BaseLayer.create(this, lm, lottieDrawable, composition);
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.getLayerModel().getId(), layer);
            if (mattedLayer != null) {
                mattedLayer.setMatteLayer(layer);
                mattedLayer = null;
            } else {
                // Inserting at the front keeps childLayers in model order despite the reverse
                // walk.
                childLayers.add(0, layer);
                switch (lm.getMatteType()) {
                    case ADD:
                    case INVERT:
                        mattedLayer = layer;
                        break;
                    default:
                        break;
                }
            }
        }
        // Done in a second pass because a parent may appear after its child in the model list.
        for (int i = 0; i < layerMap.size(); i++) {
            long key = layerMap.keyAt(i);
            BaseLayer layerView = layerMap.get(key);
            if (layerView == null) {
                continue;
            }
            BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
            if (parentLayer != null) {
                layerView.setParentLayer(parentLayer);
            }
        }
    }

    /**
     * Returns whether or not this layer or any of its children have visible content.
     */
    public boolean hasVisibleLayers() {
        if (visibleLayersCache == null) {
            if (hasVisibleContent()) {
                visibleLayersCache = true;
                return true;
            }
            // Only direct children are checked, through hasVisibleContent, not their own
            // descendants.
            for (int i = childLayers.size() - 1; i >= 0; i--) {
                BaseLayer layer = childLayers.get(i);
                if (layer.hasVisibleContent()) {
                    visibleLayersCache = true;
                    return true;
                }
            }
            visibleLayersCache = false;
        }
        return visibleLayersCache;
    }

    public boolean hasMatte() {
        if (hasMatteCache == null) {
            for (int i = childLayers.size() - 1; i >= 0; i--) {
                BaseLayer layer = childLayers.get(i);
                // Non-composite children report their own matte content; nested composites are
                // asked recursively.
                if (layer instanceof CompositionLayer) {
                    if (layer.hasMatteContent()) {
                        hasMatteCache = true;
                        return true;
                    }
                } else if (layer instanceof CompositeLayer && ((CompositeLayer) layer).hasMatte()) {
                    hasMatteCache = true;
                    return true;
                }
            }
            hasMatteCache = false;
        }
        return hasMatteCache;
    }

    @Override
    protected void resolveChildKeyPath(
            PathMatcher keyPath, int depth, List<PathMatcher> accumulator, PathMatcher currentPartialKeyPath) {
        for (int i = 0; i < childLayers.size(); i++) {
            BaseLayer layer = childLayers.get(i);
            layer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable KeyframeValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == com.airbnb.lottie.LottieProperty.TIME_REMAP) {
            // A null callback clears the value callback on the current remap animation; a non-null
            // one replaces the animation with a constant one fed by the callback.
            if (callback == null) {
                if (timeRemapAnimation != null) {
                    timeRemapAnimation.setValueCallback(null);
                }
            } else {
                timeRemapAnimation = new ConstantKeyframeAnimation<>((KeyframeValueCallback<Float>) callback);
                timeRemapAnimation.addUpdateListener(this);
                addAnimation(timeRemapAnimation);
            }
        }
    }

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Trace.beginSection(StringDecoder2.decode(""));
        layerBounds.set(0, 0, layerModel.getLayerWidth(), layerModel.getLayerHeight());
        parentMatrix.mapRect(layerBounds);

        // An offscreen layer is used only when opacity-to-layers is enabled, there are at least
        // two children and the alpha is below 255.
        boolean isLayer = lottieDrawable.isApplyingOpacityToLayersEnabled() && childLayers.size() > 1 && parentAlpha != 255;

        if (isLayer) {
            layerPaint.setAlpha(parentAlpha);
            DensityHelper.saveLayer(canvas, layerBounds, layerPaint);
        } else {
            canvas.save();
        }
        // Children are then drawn fully opaque and the saved layer applies the alpha once to the
        // composed result, so overlapping children do not each blend translucently.
        if (isLayer) {
            parentAlpha = 255;
        }
        // Children are drawn from last to first, so the child at index 0 ends up on top. Every
        // clip is undone by the single restore below, which also balances save or saveLayer.
        for (int i = childLayers.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip = true;
            // Empty bounds mean no clipping; otherwise a child is skipped when the clip leaves
            // nothing to draw.
            if (!layerBounds.isEmpty()) {
                nonEmptyClip = canvas.clipRect(layerBounds);
            }
            if (nonEmptyClip) {
                childLayers.get(i).draw(canvas, parentMatrix, parentAlpha);
            }
        }
        canvas.restore();
        Trace.endSection(StringDecoder2.decode(""));
    }

    @Override
    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        super.setProgress(progress);
        if (timeRemapAnimation != null) {
            // With time remap, progress becomes (remap value × frame rate − start frame) /
            // (duration frames + 0.01). For a value of 2 at 30 fps, start frame 0 and 120 frames,
            // that is 60 / 120.01 ≈ 0.49996.
            float durationFrames = lottieDrawable.getComposition().getDurationFrames() + 0.01F;

            Float value = timeRemapAnimation.getValue();
            Layer layer = layerModel;
            float compStart = layer.getComposition().getStartFrame();
            progress = ((value * layer.getComposition().getFrameRate()) - compStart) / durationFrames;
        }
        // The start offset is subtracted only without time remap, because with remap the incoming
        // progress was already replaced above.
        if (timeRemapAnimation == null) {
            progress -= layerModel.getStartProgress();
        }
        // A nonzero stretch divides progress, so a stretch of 2 turns 0.4 into 0.2; a layer whose
        // name equals the fixed decoded string is left unstretched.
        if (layerModel.getTimeStretch() != 0 && !StringDecoder2.decode("").equals(layerModel.getName())) {
            progress /= layerModel.getTimeStretch();
        }
        for (int i = childLayers.size() - 1; i >= 0; i--) {
            childLayers.get(i).setProgress(progress);
        }
    }

    @Override
    public void setOutlineMode(boolean outlineMode) {
        super.setOutlineMode(outlineMode);
        for (BaseLayer layer : childLayers) {
            layer.setOutlineMode(outlineMode);
        }
    }

    /**
     * Unions this layer's own bounds with each child's, measuring every child through boundsMatrix
     * with its parents applied.
     */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int i = childLayers.size() - 1; i >= 0; i--) {
            // Reset per child so a child that reports no bounds cannot reuse the previous child's
            // rectangle.
            childBounds.set(0, 0, 0, 0);
            childLayers.get(i).getBounds(childBounds, boundsMatrix, true);
            outBounds.union(childBounds);
        }
    }
}
