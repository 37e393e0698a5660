/*
 * Holds the parsed, unchanging description of one animation layer and hands its parts out through
 * getters. Layers refer to each other only by id: parentId is resolved on demand through the
 * owning composition's getLayerById, which describe uses to walk up the parent chain. Timing is
 * kept in frames and turned into composition progress by getStartProgress from startFrame,
 * timeStretch and the composition's frame count.
 */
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

    private final List<ValueResolver> shapes;
    private final AnimationComposition composition;
    private final String name;
    private final long id;
    private final LayerType layerType;
    /**
     * Id of the parent layer, resolved through the composition; an id that matches no layer ends
     * the parent chain in describe.
     */
    private final long parentId;
    @Nullable
    private final String refId;
    private final List<LayerMask> masks;
    private final RuleSet transform;
    private final int solidWidth;
    private final int solidHeight;
    private final int solidColor;
    /**
     * Divisor that converts startFrame into composition frames in getStartProgress.
     */
    private final float timeStretch;
    private final float startFrame;
    private final int layerWidth;
    private final int layerHeight;
    @Nullable
    private final PathKeyframeAnimation2 text;
    @Nullable
    private final ResultPair textProperties;
    private final List<Keyframe<Float>> inOutKeyframes;
    private final MatteMode matteType;
    @Nullable
    private final FloatKeyframeAnimation timeRemapping;
    private final boolean hidden;
    @Nullable
    private final PayloadHolder blurEffect;
    @Nullable
    private final SlotGroup dropShadowEffect;

    /** In the order the layer parser reads them; layerWidth/layerHeight are the pre-composition's size. */
    public Layer(List<ValueResolver> shapes, AnimationComposition composition, String name, long id, LayerType layerType,
            long parentId, @Nullable String refId, List<LayerMask> masks, RuleSet transform, int solidWidth,
            int solidHeight, int solidColor, float timeStretch, float startFrame, int layerWidth, int layerHeight,
            @Nullable PathKeyframeAnimation2 text, @Nullable ResultPair textProperties, List<Keyframe<Float>> inOutKeyframes,
            MatteMode matteType, @Nullable FloatKeyframeAnimation timeRemapping, boolean hidden,
            @Nullable PayloadHolder blurEffect, @Nullable SlotGroup dropShadowEffect) {
        // Every argument is stored as given, with no copying or null checks, so the lists stay
        // shared with the caller.
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.id = id;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.masks = masks;
        this.transform = transform;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
        this.text = text;
        this.textProperties = textProperties;
        this.inOutKeyframes = inOutKeyframes;
        this.matteType = matteType;
        this.timeRemapping = timeRemapping;
        this.hidden = hidden;
        this.blurEffect = blurEffect;
        this.dropShadowEffect = dropShadowEffect;
    }

    public List<LayerMask> getMasks() {
        return masks;
    }

    public RuleSet getTransform() {
        return transform;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }

    public int getSolidColor() {
        return solidColor;
    }

    @Nullable
    public PathKeyframeAnimation2 getText() {
        return text;
    }

    @Nullable
    public ResultPair getTextProperties() {
        return textProperties;
    }

    public List<Keyframe<Float>> getInOutKeyframes() {
        return inOutKeyframes;
    }

    public MatteMode getMatteType() {
        return matteType;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Nullable
    public PayloadHolder getBlurEffect() {
        return blurEffect;
    }

    @Nullable
    public SlotGroup getDropShadowEffect() {
        return dropShadowEffect;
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
        // Start frame divided by the stretch, then by the composition's length in frames:
        // startFrame 30, timeStretch 2 and 60 frames give 30 / 2 / 60 = 0.25. The first division
        // is in float, so a zero stretch or duration yields an infinite or NaN value instead of an
        // exception.
        return startFrame / timeStretch / composition.getDurationFrames();
    }

    @Nullable
    public FloatKeyframeAnimation getTimeRemap() {
        return timeRemapping;
    }

    /** The layer and the layers above it, one a line, each line starting with {@code prefix}. */
    public String describe(String prefix) {
        // The first line is the layer's own name after the prefix, with no tab.
        StringBuilder sb = new StringBuilder(prefix).append(name).append('\n');
        // Parent lookup goes through the composition, so the chain stops at the first id it cannot
        // resolve to a layer.
        Layer parent = composition.getLayerById(parentId);
        while (parent != null) {
            // Each ancestor gets its own line, marked with a tab and "parent:" after the prefix;
            // for a layer B whose parent A has no resolvable parent, describe("") gives
            // "B\n\tparent: A\n".
            sb.append(prefix).append("\tparent: ").append(parent.getName()).append('\n');
            parent = composition.getLayerById(parent.getParentId());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Uses an empty prefix, so the first line is the bare layer name.
        return describe("");
    }
}
