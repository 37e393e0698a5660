package sg.bigo.ads.api.core;

/** The size and orientation a media was shown at. */
public class AdDimension {
    public int width;
    public int height;
    public int orientation;

    public AdDimension() {
    }

    public AdDimension(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}
