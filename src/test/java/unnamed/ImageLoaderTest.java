/*
 * These tests run with native graphics, so bitmaps hold real pixels and each assertion reads
 * actual colours. One test writes a PNG to the cache directory and waits until the loader sets it
 * on an ImageView. Another feeds one finished frame to a frame loader and counts how far its
 * decoder advanced. Others cut a circle out through a bitmap pool that already holds a used
 * bitmap, check a bitmap loader built without a view against a context, and draw a shape path to
 * find where each corner and edge treatment landed. awaitBitmap lets the asynchronous load finish
 * by idling the main looper between sleeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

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
        // The source is a solid red 24x16 ARGB_8888 bitmap saved as PNG, so the loader reads a
        // real file from disk.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        Bitmap source = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so every decoded pixel comes back
            // exactly Color.RED.
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The view gets the file's own 24x16 size, and the assertions below expect the shown
        // bitmap at exactly that size.
        view.setLayoutParams(new ViewGroup.LayoutParams(24, 16));

        ImageLoader.load(view, file.getAbsolutePath(), 0, false, 4, null);

        // The result is polled for rather than read straight after load returns.
        Bitmap shown = awaitBitmap(view);
        assertEquals(24, shown.getWidth());
        assertEquals(16, shown.getHeight());
        // (3, 3) lies well inside the 24x16 image, so it must still be the source red.
        assertEquals(Color.RED, shown.getPixel(3, 3));
    }

    /** A running animation asks its decoder for the next frame each time one is shown. */
    @Test
    public void anAnimationAdvancesItsDecoderFrameByFrame() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        Frames decoder = new Frames();
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The decoder is the Frames stub below, whose index starts at -1, so every advance it
        // receives can be counted.
        FrameLoader loader = new FrameLoader(glide.getBitmapPool(), Glide.with(RuntimeEnvironment.getApplication()),
                decoder, null, Glide.with(RuntimeEnvironment.getApplication()).asBitmap(), new CenterCrop(), first);

        loader.addCallback(() -> { });
        // A target built on a main-looper handler, with 0 and 0 for its other two arguments, gets
        // a 4x4 bitmap as its loaded resource before the loader is told the frame is ready.
        FrameLoader.FrameTarget shown = new FrameLoader.FrameTarget(new Handler(Looper.getMainLooper()), 0, 0);
        shown.onResourceReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);
        loader.onFrameAvailable(shown);

        // Frames counts -1 → 0 → 1, so a value of 1 means advance ran twice between building the
        // loader and handing it the frame.
        assertEquals(1, decoder.index);
    }

    /** A circle cut from a bitmap the pool has held before stays clear outside the circle. */
    @Test
    public void aCircleCutIntoAPooledBitmapLeavesItsCornersClear() {
        // 1 << 20 is 1,048,576, far above the 256 bytes of one 8x8 ARGB_8888 bitmap.
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        Bitmap used = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        used.eraseColor(Color.RED);
        // The pooled bitmap is red. If cropCircle reuses it without clearing it, the corners would
        // read red instead of transparent.
        pool.put(used);
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);

        Bitmap circle = BitmapTransforms.cropCircle(pool, source, 8, 8);

        // The circle fitted to 8x8 has its centre at (4, 4) and radius 4. The corner (0, 0) lies
        // about 5.66 from the centre, so it falls outside; (4, 4) is the centre and keeps the
        // source blue.
        assertEquals(Color.TRANSPARENT, circle.getPixel(0, 0));
        assertEquals(Color.BLUE, circle.getPixel(4, 4));
    }

    /** An animation's image loader built without a view has no context, so a context is not its own. */
    @Test
    public void anImageLoaderWithoutAViewHasNotTheGivenContext() {
        // The two null arguments and the empty map go straight to the constructor. The context
        // comparison must then fail for the application context.
        BitmapLoader2 loader = new BitmapLoader2(null, "images", null, new HashMap<>());
        assertFalse(loader.isContextEqual(RuntimeEnvironment.getApplication()));
    }

    /** A shape rounded at its top-right corner and notched along its top side is drawn so, not a quarter turn on. */
    @Test
    public void aShapeDrawsEachCornerAndSideWhereItsAppearanceNamesIt() {
        // A corner size of 0 gives a square corner, so only the corner in the second slot, sized
        // 10, can show a curve.
        RectFunction none = new FixedCornerSize(0);
        BoundsDrawer cut = new ArcPathStep();
        BoundsDrawer round = new ArcEdgeTreatment();
        PathStep straight = new PathStep();
        // The notch runs from the edge start down to (step / 2, 30) and back up to (step, 0),
        // making a V that dips 30 units into the shape.
        PathStep notch = new PathStep() {
            @Override
            public void addStep(float step, float angle, float weight, @NonNull DrawTarget drawTarget) {
                drawTarget.lineTo(step / 2, 30);
                drawTarget.lineTo(step, 0);
            }
        };
        // Corner slots and drawers are ordered so that the second is top-right, and the first edge
        // slot is the top. The pixel checks below pin down that order.
        ShapeAppearance appearance = new ShapeAppearance(none, new FixedCornerSize(10), none, none,
                cut, round, cut, cut, notch, straight, straight, straight);
        Path path = new Path();
        // Scale 1 over a 100x100 rectangle keeps path units equal to pixels.
        CornerPathProvider.getInstance().buildPathWithoutListener(appearance, 1f, new RectF(0, 0, 100, 100), path);

        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A default Paint fills in opaque black, so inside pixels read BLACK and outside pixels
        // stay TRANSPARENT.
        new Canvas(drawn).drawPath(path, new Paint());
        // With a radius-10 arc centred at (90, 10), (98, 1) lies about 12 from the centre and
        // falls outside. (96, 4) lies about 8.5 from the centre and falls inside. A straight cut
        // from (90, 0) to (100, 10) would leave (96, 4) outside, since 96 − 4 = 92 > 90.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(98, 1));
        assertEquals(Color.BLACK, drawn.getPixel(96, 4)); // rounded, not cut
        // Near x = 45 the V is about 27–30 units deep, so y = 10 sits inside the notch.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(45, 10));
        assertEquals(Color.BLACK, drawn.getPixel(50, 50));
        // The bottom-right corner has size 0, so its extreme pixel is filled.
        assertEquals(Color.BLACK, drawn.getPixel(98, 98));
    }

    /** A decoder of three frames, 4x4, that counts from -1 as it advances. */
    private static class Frames implements FrameDecoder {
        /**
         * Starts before the first frame. advance wraps modulo 3 (0, 1, 2, 0, …), and rewind
         * returns the index to -1.
         */
        int index = -1;

        @Override public void advance() { index = (index + 1) % 3; }
        @Override public void rewind() { index = -1; }
        @Override public void clear() { }
        @Override public int getCurrentFrameIndex() { return index; }
        @Override public ByteBuffer getData() { return ByteBuffer.allocate(0); }
        @Override public int getFrameCount() { return 3; }
        @Override public int getHeight() { return 4; }
        @Override public int getWidth() { return 4; }
        @Override public Bitmap getNextFrame() { return null; }
        @Override public void setBitmapConfig(Bitmap.Config config) { }
    }

    /**
     * Tries up to 500 times, about 5 seconds in all. Each try runs the pending main-looper tasks
     * first and then returns the bitmap of the first BitmapDrawable the view holds.
     */
    static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        // The assertion throws, so the null return is only there to satisfy the compiler.
        assertTrue("no image was shown", false);
        return null;
    }
}
