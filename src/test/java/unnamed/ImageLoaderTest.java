package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void loadsAFileIntoTheImageView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        Bitmap source = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(24, 16));

        ImageLoader.load(view, file.getAbsolutePath(), 0, false, 4, null);

        Bitmap shown = awaitBitmap(view);
        assertEquals(24, shown.getWidth());
        assertEquals(16, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(3, 3));
    }

    static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        assertTrue("no image was shown", false);
        return null;
    }
}
