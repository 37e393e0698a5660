/*
 * Stores every argument of one ConfettiUtils.spawnParticle call in final fields at construction
 * and forwards them unchanged when run. This lets the call be deferred as a plain Runnable, and
 * the values used are exactly those given when the task was created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.Random;

/** Launches one confetti particle (ConfettiUtils.spawnParticle) when its delay runs out. */
final class ParticleTask implements Runnable {
    private final Bitmap bitmap;
    private final float x;
    private final float y;
    private final Random random;
    private final int index;
    private final Point dest;
    private final OverlayManager manager;

    ParticleTask(Bitmap bitmap, float x, float y, Random random, int index, Point dest, OverlayManager manager) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.random = random;
        this.index = index;
        this.dest = dest;
        this.manager = manager;
    }

    @Override
    public void run() {
        ConfettiUtils.spawnParticle(bitmap, x, y, random, index, dest, manager);
    }
}
