/*
 * Generates pseudo-random ints from five int state words plus an additive counter. Each nextRawInt
 * shifts the words down, mixes the oldest and newest words into a new last word, and adds the
 * stepped counter.
 */
package unnamed;

import java.io.Serializable;

/**
 * Implements a 160-bit XorShift random number generator.
 */
public final class XorShiftRandom extends RandomSource implements Serializable {

    private static final ConstructorMarker constructorMarker = new ConstructorMarker((DefaultConstructorMarker) null);
    private int stateA;
    private int stateB;
    private int stateC;
    private int stateD;
    private int stateE;
    private int counter;

    public XorShiftRandom(int seed1, int seed2) {
        // Since stateA is seed1 and stateE is its complement, one of them is always nonzero, so
        // this constructor passes the all-zero check.
        this(seed1, seed2, 0, 0, ~seed1, seed1 << 10 ^ seed2 >>> 4);
    }

    public XorShiftRandom(int stateA, int stateB, int stateC, int stateD, int stateE, int counter) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.counter = counter;
        if ((stateA | stateB | stateC | stateD | stateE) == 0) {
            String msg = StringDecoder.decode("");
            throw new IllegalArgumentException(msg.toString());
        }
        // Discards the first outputs to mix the seed
        for (int i = 0; i < 64; i++) {
            this.nextRawInt();
        }
    }

    @Override
    public int nextRawInt() {
        int first = this.stateA;
        int mixed = first ^ first >>> 2;
        this.stateA = this.stateB;
        this.stateB = this.stateC;
        this.stateC = this.stateD;
        int last = this.stateE;
        this.stateD = last;
        // Example with stateA 1 and stateE 0: mixed is 1, and the new stateE is 1 ^ 2 = 3.
        this.stateE = mixed ^ mixed << 1 ^ last ^ last << 4;
        // The counter wraps silently on int overflow.
        this.counter += 362437;
        return this.stateE + this.counter;
    }

    @Override
    public int nextRawBits(int bitCount) {
        return RangeUtils.takeUpperBits(this.nextRawInt(), bitCount);
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
