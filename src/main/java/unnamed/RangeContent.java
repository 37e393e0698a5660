/*
 * Holds a shape group's name, hidden flag, type and three float animations built from its start,
 * end and offset, registering each animation with the layer. Any change in one of them is relayed
 * to every listener added through addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RangeContent implements NamedNode, BaseKeyframeAnimation.AnimationListener{
    private final String name;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final BaseKeyframeAnimation<?, Float> startKeyframes;
    private final BaseKeyframeAnimation<?, Float> endKeyframes;
    /**
     * Built from the group's offset, and returned by getOpacityKeyframes.
     */
    private final BaseKeyframeAnimation<?, Float> opacityKeyframes;
    private final boolean hidden;
    private final ShapeGroupModel.Type type;

    public RangeContent(BaseLayer layer, ShapeGroupModel shapeGroup) {
        name = shapeGroup.getName();
        hidden = shapeGroup.isHidden();
        type = shapeGroup.getType();

        startKeyframes = shapeGroup.getStart().createAnimation();
        endKeyframes = shapeGroup.getEnd().createAnimation();
        opacityKeyframes = shapeGroup.getOffset().createAnimation();

        // Each animation is also subscribed below, so any of the three changing triggers
        // onValueChanged.
        layer.addAnimation(startKeyframes);
        layer.addAnimation(endKeyframes);
        layer.addAnimation(opacityKeyframes);

        startKeyframes.addUpdateListener(this);
        endKeyframes.addUpdateListener(this);
        opacityKeyframes.addUpdateListener(this);
    }

    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    ShapeGroupModel.Type getType(){
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getOpacityKeyframes() {
        return opacityKeyframes;
    }

    public BaseKeyframeAnimation<?, Float> getStartKeyframes() {
        return startKeyframes;
    }

    public BaseKeyframeAnimation<?, Float> getEndKeyframes() {
        return endKeyframes;
    }

    /**
     * Nothing to resolve: this node keeps no references to siblings or children.
     */
    @Override
    public void resolveOrder(List<NamedNode> siblings, List<NamedNode> children) {
    }

    @Override
    public void onValueChanged() {
        // Listeners are called in the order they were added; a listener added twice is called
        // twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String getName() {
        return name;
    }
}
