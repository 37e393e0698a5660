package unnamed;

// Kotlin's Math.max(Int, Int) under the name IntMath (see MathOps).
public final class IntMath {
    private IntMath() {
    }

    public static int maxInt(int a, int b) {
        return MathOps.maxInt(a, b);
    }
}
