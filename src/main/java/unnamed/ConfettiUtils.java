/*
 * Schedules confetti bursts on an OverlayManager attached to a dialog or an activity. A burst
 * queues one delayed callback per particle with staggered starts, then one final delayed callback
 * that recycles the shared bitmap. flyParticle and flyParticleWithTrail turn a particle into a
 * BitmapLayer that flies to a random point around the start, falls to the destination and then
 * gets a move and a scale action. Points are screen coordinates taken from views; when no start
 * view is given, the overlay's own centre is used. All particles of one burst share one Random and
 * one bitmap.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 礼花
 */
public class ConfettiUtils {
    /**
     * 爆炸
     *
     * @param dialog
     * @param bombSrc 爆炸
     * @param src     爆炸开始的位置
     * @param dest    爆炸结束的位置
     */
    public static void burstInDialog(Dialog dialog, @DrawableRes int bombSrc, View src, View dest,
                                     @IntRange(from = 1) int count) {
        // A null start view falls back to the overlay centre with burstAt's fixed 30 particles, so
        // count is ignored on that path.
        if (src == null) {
            burstFromDialogSimple(dialog, bombSrc, dest);
        } else {
            burstWithCount(new OverlayManager(dialog), bombSrc, center(src), center(dest), count);
        }
    }

    public static void burstFromDialogSimple(Dialog dialog, @DrawableRes int bombSrc, View dest) {
        OverlayManager manager = new OverlayManager(dialog);
        // The start point is the overlay's centre from getCenter; the end point is the middle of
        // dest on screen.
        burstAt(manager, bombSrc, manager.getCenter(), center(dest));
    }

    public static void burstFromActivityAt(Activity activity, @DrawableRes int bombSrc, View src, View dest) {
        if (src == null) {
            burstFromActivity(activity, bombSrc, dest);
        } else {
            burstAt(new OverlayManager(activity), bombSrc, center(src), center(dest));
        }
    }

    public static void burstFromActivity(Activity activity, @DrawableRes int bombSrc, View dest) {
        OverlayManager manager = new OverlayManager(activity);
        burstAt(manager, bombSrc, manager.getCenter(), center(dest));
    }

    /**
     * 爆炸
     *
     * @param bombSrc 爆炸
     * @param src     爆炸开始的位置
     * @param dest    爆炸结束的位置
     */
    public static void burstFromDialogAt(Dialog dialog, @DrawableRes int bombSrc, View src, View dest) {
        if (src == null) {
            burstFromDialogSimple(dialog, bombSrc, dest);
        } else {
            OverlayManager manager = new OverlayManager(dialog);
            Point pointSrc = center(src);
            Point pointDest = center(dest);
            burstAt(manager, bombSrc, pointSrc, pointDest);
        }
    }

    /**
     * Middle of the view on screen: anchorPoint with both anchors at 0.5.
     */
    public static Point center(View v) {
        return anchorPoint(v, 0.5f, 0.5f);
    }

    public static void burstAt(OverlayManager manager, @DrawableRes int bombSrc, @NonNull Point src, @NonNull Point dest) {
        // Every caller that goes through burstAt gets exactly 30 particles.
        burstWithCount(manager, bombSrc, src, dest, 30);
    }


    /**
     * 爆炸
     *
     * @param manager 图层管理
     * @param bombSrc 纸片的图片的id
     * @param src     起始点
     * @param dest    结束点
     * @param count   数量
     */
    public static void burstWithCount(OverlayManager manager, @DrawableRes int bombSrc,
                                      @NonNull final Point src, @NonNull final Point dest,
                                      @IntRange(from = 1) int count) {
        // Zero or negative counts are raised to 1, so at least one particle is scheduled.
        count = Math.max(1, count);

        // Decoded once and shared by every particle; it is recycled by the callback queued at the
        // end of this method.
        final Bitmap bitmap = BitmapFactory.decodeResource(manager.getContext().getResources(), bombSrc);
        final float firstX = src.x;   // 礼花首点x
        final float firstY = src.y;
        // One Random, seeded from a fresh Random, is shared by all particles, so each particle
        // draws the next values in the sequence.
        final Random random = new Random(new Random().nextLong());


        for (int i = 0; i < count; i++) {
            // Launch stagger: particle i starts after 0.05 + i*0.02. With 30 particles the last
            // one (i = 29) starts at 0.63.
            float start_offset = i * 0.02f;

            manager.addDefault(ActionFactory.createDelayedCallback(0.05f + start_offset,
                    new ParticleTask(bitmap, firstX, firstY, random, i, dest, manager)));
        }

        // Recycles the bitmap after 5. This falls after the last launch only while 0.05 +
        // (count-1)*0.02 stays below 5, which holds for counts up to 248.
        manager.addDefault(ActionFactory.createDelayedCallback(5f, () -> releaseBitmapQuietly(bitmap)));
    }

    private static void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * 爆炸
     *
     * @param manager 图层管理
     * @param bombSrc 纸片的图片
     * @param src     起始点
     * @param dest    结束点
     * @param count   数量
     */
    public static void emitParticles(OverlayManager manager, Bitmap bombSrc,
                                     @NonNull final Point src, @NonNull final Point dest,
                                     @IntRange(from = 1) int count) {
        // Uses the same scheduling as burstWithCount, but the bitmap belongs to the caller and
        // each launch calls flyParticle directly. The caller's bitmap is recycled after 5, so the
        // caller must not draw it after that.
        count = Math.max(1, count);
        final float firstX = src.x;   // 礼花首点x
        final float firstY = src.y;
        final Random random = new Random(new Random().nextLong());


        for (int i = 0; i < count; i++) {
            // A copy of the loop value, because the lambda cannot capture the changing i.
            final int index = i;
            float start_offset = i * 0.02f;
            manager.addDefault(ActionFactory.createDelayedCallback(0.05f + start_offset,
                    () -> flyParticle(bombSrc, firstX, firstY, random, index, dest, manager)));
        }

        manager.addDefault(ActionFactory.createDelayedCallback(5f, () -> releaseBitmap(bombSrc)));
    }

    /**
     * 爆炸
     *
     * @param manager 图层管理
     * @param bombSrc 纸片的图片
     */
    public static void spawnParticle(Bitmap bombSrc, float src_x, float src_y, Random random,
                                     int i, Point dest, OverlayManager manager) {
        // Delegates to flyParticleWithTrail, which differs from flyParticle only in the method it
        // calls on landing.
        flyParticleWithTrail(bombSrc, src_x, src_y, random, i, dest, manager);
    }

    private static void flyParticle(Bitmap src, float src_x, float src_y,
                                    Random random, int i, Point dest, OverlayManager manager) {
        final BitmapLayer layer = new BitmapLayer(src);
        layer.setPosition(src_x, src_y);
        layer.setPivot(0.5f, 0.5f, true);
        // The direction is one of 18 angles, multiples of 20 degrees from 0 to 340, converted to
        // radians. For example, a draw of 9 gives 180 degrees, which points left.
        double angle = random.nextInt(18) * 20 * 0.017453292f;

        // Horizontal reach is 100 to 290 and vertical reach 60 to 174, with separate random
        // distances, so bursts spread wider than they are tall. At 180 degrees, top_x lands 100 to
        // 290 left of the start and top_y stays near src_y.
        float top_x = (float) (src_x + Math.cos(angle) * (10 + random.nextInt(20)) * 10);
        float top_y = (float) (src_y + Math.sin(angle) * (10 + random.nextInt(20)) * 6);

        // Jitters the peak by -10..9 horizontally and -2..3 vertically to get the point the
        // particle first flies to.
        float bottom_x = top_x + random.nextInt(20) - 10f;
        float bottom_y = top_y + random.nextInt(6) - 2f;
        Easing interpolator = Easing.DEFAULT;
        float top_offset = 0.1f;
        float top_period = 0.2f;
        float bottom_period = 0.8f;
        // Lengthens the first move per particle. For i = 5 it lasts 0.05 + 0.1 + 0.2 = 0.35, on
        // top of the launch delay the caller already applied.
        float start_offset = i * 0.01f;

        manager.add(ActionFactory.sequence(
                // 1.弹射到指定位置
                ActionFactory.createWithInterpolator(start_offset + top_offset + top_period, bottom_x, bottom_y, interpolator),
                // 2.坠落
                ActionFactory.createWithInterpolator(bottom_period, dest.x, dest.y, interpolator),
                // 3.播放动画
                ActionFactory.createCallback(() -> playCelebrationSimple(manager, layer)),
                // 4.延迟0.3秒
                ActionFactory.createDelay(0.3f)
        ), layer);
    }

    private static void flyParticleWithTrail(Bitmap src, float src_x, float src_y,
                                             Random random, int i, Point dest, OverlayManager manager) {
        // Step for step the same as flyParticle, except that the landing callback calls
        // playCelebration instead of playCelebrationSimple; the two bodies add the same actions.
        final BitmapLayer layer = new BitmapLayer(src);
        layer.setPosition(src_x, src_y);
        layer.setPivot(0.5f, 0.5f, true);
        double angle = random.nextInt(18) * 20 * 0.017453292f;

        float top_x = (float) (src_x + Math.cos(angle) * (10 + random.nextInt(20)) * 10);
        float top_y = (float) (src_y + Math.sin(angle) * (10 + random.nextInt(20)) * 6);

        float bottom_x = top_x + random.nextInt(20) - 10f;
        float bottom_y = top_y + random.nextInt(6) - 2f;
        Easing interpolator = Easing.DEFAULT;
        float top_offset = 0.1f;
        float top_period = 0.2f;
        float bottom_period = 0.8f;
        float start_offset = i * 0.01f;

        manager.add(ActionFactory.sequence(
                // 1.弹射到指定位置
                ActionFactory.createWithInterpolator(start_offset + top_offset + top_period, bottom_x, bottom_y, interpolator),
                // 2.坠落
                ActionFactory.createWithInterpolator(bottom_period, dest.x, dest.y, interpolator),
                // 3.播放动画
                ActionFactory.createCallback(() -> playCelebration(manager, layer)),
                // 4.延迟0.3秒
                ActionFactory.createDelay(0.3f)
        ), layer);
    }

    private static void playCelebration(OverlayManager manager, BitmapLayer layer) {
        // Landing effect: a move action lasting 0.2 and a scale action lasting 0.3 are added to
        // the same layer as separate entries.
        manager.add(ActionFactory.createMove(0.2f, 0), layer);
        manager.add(ActionFactory.createScale(0.3f, 2), layer);
    }

    private static void playCelebrationSimple(OverlayManager manager, BitmapLayer layer) {
        // Same two actions as playCelebration, added to the layer that just landed.
        manager.add(ActionFactory.createMove(0.2f, 0), layer);
        manager.add(ActionFactory.createScale(0.3f, 2), layer);
    }

    private static void releaseBitmapQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Point anchorPoint(View view, @FloatRange(from = 0, to = 1) float anchorX,
                                    @FloatRange(from = 0, to = 1) float anchorY) {
        Point point = new Point();
        int[] loc = new int[2];
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(loc);
        // Adds the anchored fraction of the view's size to its screen position, truncated to int.
        // For example, an 80x40 view at (100, 200) with anchors 0.5 gives (140, 220). A view not
        // yet laid out has size 0 and yields its top-left corner.
        point.x = (int) (loc[0] + width * anchorX);
        point.y = (int) (loc[1] + height * anchorY);
        return point;
    }

}
