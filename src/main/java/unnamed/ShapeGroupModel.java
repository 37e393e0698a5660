package unnamed;

/** A trim of the shapes before it: start, end and offset of the part drawn, and how it spreads. */
public class ShapeGroupModel {

    /** Whether the trim applies to all paths together or to each path on its own. */
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY;

        public static Type of(int id) {
            switch (id) {
                case 1:
                    return SIMULTANEOUSLY;
                case 2:
                    return INDIVIDUALLY;
                default:
                    throw new IllegalArgumentException("Unknown trim path type " + id);
            }
        }
    }

    private final String name;
    private final Type type;
    private final FloatKeyframeAnimation start;
    private final FloatKeyframeAnimation end;
    private final FloatKeyframeAnimation offset;
    private final boolean hidden;

    public ShapeGroupModel(String name, Type type, FloatKeyframeAnimation start, FloatKeyframeAnimation end,
            FloatKeyframeAnimation offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public FloatKeyframeAnimation getStart() {
        return start;
    }

    public FloatKeyframeAnimation getEnd() {
        return end;
    }

    public FloatKeyframeAnimation getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
