/*
 * Holds one image that an animation draws: its id and file name, the densities set at
 * construction, and a bitmap that stays null until setBitmap stores one. Everything except the
 * bitmap is fixed when it is built.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** An image the animation draws: its id, its file (or inline data) and, once loaded, its bitmap. */
public class ImageAsset {
    private final int density;
    private final int targetDensity;
    private final String id;
    private final String fileName;
    /**
     * Null until setBitmap is called, and it can be reset to null.
     */
    @Nullable
    private Bitmap bitmap;

    public ImageAsset(int density, int targetDensity, String id, String fileName) {
        this.density = density;
        this.targetDensity = targetDensity;
        this.id = id;
        this.fileName = fileName;
    }

    public int getDensity() {
        return density;
    }

    public int getTargetDensity() {
        return targetDensity;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
