/*
 * Returns a Random held per thread by RandomThreadLocal, so each calling thread gets its own
 * generator.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {

    private final RandomThreadLocal threadRandom = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        return threadRandom.get();
    }
}
