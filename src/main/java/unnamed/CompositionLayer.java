/*
 * Draws a layer whose content is the layer model's shapes wrapped in one content group, and hands
 * drawing, bounds and key-path resolution to that group. Payload and slot lookups try the base
 * layer first and fall back to the composite layer given at construction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class CompositionLayer extends BaseLayer {
    private final ContentGroup contentGroup;
    private final CompositeLayer fallbackLayer;

    CompositionLayer(com.airbnb.lottie.LottieDrawable lottieDrawable, Layer layerModel, CompositeLayer compositeLayer) {
        super(lottieDrawable, layerModel);
        this.fallbackLayer = compositeLayer;
        // The model's shape list is wrapped in one Shape so that the content group handles it as a
        // single tree.
        Shape shapeGroup = new Shape(Strings2.decode(""), layerModel.getShapes(), false);
        this.contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
        // Content order is resolved once, at construction, with empty lists for both arguments.
        this.contentGroup.resolveOrder(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    @Nullable
    public PayloadHolder getPayloadHolder() {
        PayloadHolder holder = super.getPayloadHolder();
        // A null from the base class means this layer has no holder of its own, so the composite
        // layer's holder is used instead; that one may also be null.
        return holder != null ? holder : this.fallbackLayer.getPayloadHolder();
    }

    @Override
    protected void resolveChildKeyPath(PathMatcher matcher, int depth, List<PathMatcher> results, PathMatcher partialMatcher) {
        this.contentGroup.insertChild(matcher, depth, results, partialMatcher);
    }

    @Override
    @Nullable
    public SlotGroup getSlotGroup() {
        SlotGroup slotGroup = super.getSlotGroup();
        return slotGroup != null ? slotGroup : this.fallbackLayer.getSlotGroup();
    }

    @Override
    void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int alpha) {
        this.contentGroup.drawWithMatrix(canvas, parentMatrix, alpha);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Order matters here: the content group works on outBounds and boundsMatrix as the base
        // call leaves them.
        this.contentGroup.applyBounds(outBounds, this.boundsMatrix, applyParents);
    }
}
