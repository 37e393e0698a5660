/*
 * Some tests drive the Lottie library directly and others drive the animation classes of this
 * package. One test inflates the turntable layout, waits on the main looper until its composition
 * loads, then plays and pauses it at a chosen frame. Others build small content objects by hand: a
 * group of two recording children with a translation, ellipses built with hidden and reversed
 * flags, a parser fed unknown JSON names, and a composition whose frame range gives a progress
 * value. The helpers at the end build single-keyframe points and an empty layer over a 0–30 frame
 * composition.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.funny.play.cash.rewards.R;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LottieAnimationTest {

    /** The floating turntable ball's layout and binding, played and paused as TurntableDragView does. */
    @Test
    public void theTurntableAnimationLoadsFromItsLayoutAndPlays() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Attaching to a parent that is already set as the activity's content lets the animation
        // view load as it would on screen.
        LayoutInflater.from(activity).inflate(R.layout.drag_view_turntable, parent, true);
        LottieAnimationView view = TurntableBinding.bind(parent.getChildAt(0)).lavTurn;

        LottieComposition composition = null;
        // Loading completes through main-looper tasks, so the loop idles the looper and waits 10
        // ms between checks, up to about 5 seconds.
        for (int i = 0; i < 500 && composition == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            composition = view.getComposition();
            if (composition == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("the animation did not load", composition);
        // The end frame is compared within 0.02 because it is a float.
        assertEquals(60f, composition.getEndFrame(), 0.02f);
        assertEquals(1, composition.getLayers().size());

        view.playAnimation();
        assertTrue(view.isAnimating());
        // The frame is set while the animation is playing. After the pause it must still be frame
        // 1.
        view.setFrame(1);
        view.pauseAnimation();
        assertFalse(view.isAnimating());
        assertEquals(1, view.getFrame());
    }

    /** A group's own transform applies once to its children, also when it draws them into one layer for its alpha. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGroupDrawnThroughALayerMovesItsChildrenByItsTransformOnce() {
        LottieDrawable drawable = new LottieDrawable();
        // With opacity applied to layers, a group drawn at alpha 128 (below 255) renders its
        // children through one offscreen layer.
        drawable.setApplyingOpacityToLayersEnabled(true);
        Dot first = new Dot();
        Dot second = new Dot();
        // Only the second slot is set, to a constant point (10, 0), which the assertions expect to
        // act as a shift of 10 in x.
        RuleSet moveRight = new RuleSet(null, points(10, 0), null, null, null, null, null, null, null);
        ContentGroup group = new ContentGroup(drawable, layer(drawable), "group", false,
                Arrays.<NamedNode>asList(first, second), moveRight);

        // The matrix is the identity, so each child's origin should land at x = 10. A value of 20
        // would mean the group's transform was applied twice.
        group.drawWithMatrix(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), new Matrix(), 128);

        assertEquals(10f, first.drawnAtX, 0f);
        assertEquals(10f, second.drawnAtX, 0f);
    }

    /** A reversed ellipse is drawn (its winding turned); a hidden one has no path. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReversedEllipseHasItsPathAndAHiddenOneNone() {
        LottieDrawable drawable = new LottieDrawable();
        RectF bounds = new RectF();
        // The ellipse is centred at position (0, 0) with size 10x10, giving half-extents of 5 and
        // bounds (-5, -5, 5, 5).
        new EllipseContent(drawable, layer(drawable), ellipse(false, true)).getPath().computeBounds(bounds, true);
        assertEquals(new RectF(-5, -5, 5, 5), bounds);
        assertTrue(new EllipseContent(drawable, layer(drawable), ellipse(true, false)).getPath().isEmpty());
    }

    /** A shape layer's object with names the parser does not know: their values are skipped with them. */
    @Test
    public void aShapeLayerObjectWithUnknownNamesParses() throws Exception {
        // The test opens the outer object itself. The closing endObject succeeds only if parse
        // consumed both unknown names, including the nested object and array under "b".
        JsonReader reader = new JsonReader(new StringReader("{\"a\": 1, \"b\": {\"c\": [2, 3]}}"));
        reader.beginObject();
        ShapeLayer layer = DocumentParser.parse(reader, new AnimationComposition());
        reader.endObject();
        assertFalse(layer.isHidden());
    }

    /** A composition from frame 10 to 30 is half through at frame 20. */
    @Test
    public void aFrameGivesItsProgressThroughTheComposition() {
        AnimationComposition composition = new AnimationComposition();
        // The arguments are bounds, start frame 10, end frame 30 and frame rate 30. Progress is
        // (20 − 10) / (30 − 10) = 0.5.
        composition.init(new Rect(0, 0, 40, 40), 10f, 30f, 30f, Collections.emptyList(), null, null, null, null,
                null, null);
        assertEquals(0.5f, composition.progressForFrame(20f), 0f);
    }

    private static RectangleShape ellipse(boolean hidden, boolean reversed) {
        return new RectangleShape("ellipse", points(0, 0), points(10, 10), hidden, reversed);
    }

    /**
     * A list holding one keyframe yields the same point at every progress.
     */
    private static PointFKeyframeAnimation points(float x, float y) {
        return new PointFKeyframeAnimation(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }

    private static BaseLayer layer(LottieDrawable drawable) {
        AnimationComposition composition = new AnimationComposition();
        composition.init(new Rect(0, 0, 40, 40), 0f, 30f, 30f, Collections.emptyList(), null, null, null, null,
                null, null);
        // The empty layer takes its model from a composition spanning frames 0 to 30 at 30 fps.
        return new EmptyLayer(drawable, LayerParser.createEmptyLayer(composition));
    }

    /** A drawn child that notes where its origin lands and takes a 1x1 square. */
    private static class Dot implements MatrixRenderable {
        /**
         * NaN until drawn, so a child that is never drawn fails the equality check against 10.
         */
        float drawnAtX = Float.NaN;

        @Override
        public void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha) {
            float[] origin = new float[2];
            // Mapping the origin (0, 0) through the matrix leaves only its translation, so
            // origin[0] is the x shift the group passed down.
            matrix.mapPoints(origin);
            drawnAtX = origin[0];
        }

        @Override
        public void applyBounds(RectF bounds, Matrix matrix, boolean applyParents) {
            bounds.set(0, 0, 1, 1);
            // The unit square is mapped through the given matrix so that the group's bounds
            // include its transform.
            matrix.mapRect(bounds);
        }

        @Override
        public String getName() {
            return "dot";
        }

        @Override
        public void resolveOrder(List<NamedNode> before, List<NamedNode> after) {
        }
    }
}
