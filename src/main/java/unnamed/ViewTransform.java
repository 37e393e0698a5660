package unnamed;

/** One reward's placement in the config: offsets, zoom, angle and flags. */
public final class ViewTransform {
    private int offsetX;
    private int offsetY;
    private double zoom;
    private double angle;
    private int flags;

    public ViewTransform(int offsetX, int offsetY, double zoom, double angle, int flags) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.zoom = zoom;
        this.angle = angle;
        this.flags = flags;
    }

    // each bit of mask takes the default (0) for the matching parameter
    public ViewTransform(int offsetX, int offsetY, double zoom, double angle, int flags, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : offsetX, (mask & 2) != 0 ? 0 : offsetY, (mask & 4) != 0 ? 0.0d : zoom,
                (mask & 8) != 0 ? 0.0d : angle, (mask & 16) != 0 ? 0 : flags);
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public final double getZoom() {
        return zoom;
    }

    public final void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public final double getAngle() {
        return angle;
    }

    public final void setAngle(double angle) {
        this.angle = angle;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }
}
