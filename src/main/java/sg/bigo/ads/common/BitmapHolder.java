package sg.bigo.ads.common;

import android.graphics.Bitmap;

/** A decoded image with its mime type and the file it came from. */
public final class BitmapHolder {
    public final Bitmap bitmap;
    public final String mimeType;
    public final String path;

    public BitmapHolder(Bitmap bitmap, String mimeType, String path) {
        this.bitmap = bitmap;
        this.mimeType = mimeType;
        this.path = path;
    }
}
