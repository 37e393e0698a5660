package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * Loads an image (url or file path) into an ImageView through Glide, showing the placeholder
 * while it loads and when it fails.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url, int placeholder, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder);
        if (circle) {
            request = request.circleCrop();
        }
        request.into(view);
    }

    /** Kotlin's default-argument form: bit 4 of the mask means {@code circle} was left out. */
    public static void load(ImageView view, String url, int placeholder, boolean circle, int mask, Object marker) {
        load(view, url, placeholder, (mask & 4) == 0 && circle);
    }

    public static void load$default(ImageView view, String url, int placeholder, boolean circle, int mask, Object marker) {
        load(view, url, placeholder, circle, mask, marker);
    }

    public static void display(ImageView view, String path, int placeholder, boolean circle) {
        load(view, path, placeholder, circle);
    }
}
