package unnamed;

public class RelativeOffset extends LinearMover {
    public RelativeOffset(float scale, float offset) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public void apply() {
        target.setValue(startValue);
        delta = offset - startValue;
    }
}
