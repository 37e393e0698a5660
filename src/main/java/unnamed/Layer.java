package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/** One layer of an animation document: what it draws, its place in the tree and its timing. */
public class Layer {

    /** The kinds of layer, in the document's numbering. */
    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, NONE, SHAPE, TEXT, UNSUPPORTED
    }

    /** How the layer masks the one below it, in the document's numbering. */
    public enum MatteMode {
        NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN
    }

    private final AnimationComposition composition;
    private final String name;
    private final long id;
    private final LayerType layerType;
    private final long parentId;
    @Nullable
    private final String refId;
    private final List<ValueResolver> shapes;
    private final int layerWidth;
    private final int layerHeight;
    private final float timeStretch;
    private final float startFrame;
    @Nullable
    private final FloatKeyframeAnimation timeRemapping;

    public Layer(AnimationComposition composition, String name, long id, LayerType layerType, long parentId,
            @Nullable String refId, List<ValueResolver> shapes, int layerWidth, int layerHeight,
            float timeStretch, float startFrame, @Nullable FloatKeyframeAnimation timeRemapping) {
        this.composition = composition;
        this.name = name;
        this.id = id;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.shapes = shapes;
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.timeRemapping = timeRemapping;
    }

    public AnimationComposition getComposition() {
        return composition;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public LayerType getLayerType() {
        return layerType;
    }

    public long getParentId() {
        return parentId;
    }

    @Nullable
    public String getReferenceId() {
        return refId;
    }

    public List<ValueResolver> getShapes() {
        return shapes;
    }

    public int getLayerWidth() {
        return layerWidth;
    }

    public int getLayerHeight() {
        return layerHeight;
    }

    public float getTimeStretch() {
        return timeStretch;
    }

    /** Where the layer starts, as progress of the whole composition. */
    public float getStartProgress() {
        return startFrame / timeStretch / composition.getDurationFrames();
    }

    @Nullable
    public FloatKeyframeAnimation getTimeRemap() {
        return timeRemapping;
    }

    /** The layer and the layers above it, one a line, each line starting with {@code prefix}. */
    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder(prefix).append(name).append('\n');
        Layer parent = composition.getLayerById(parentId);
        while (parent != null) {
            sb.append(prefix).append("\tparent: ").append(parent.getName()).append('\n');
            parent = composition.getLayerById(parent.getParentId());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return describe("");
    }
}
