package unnamed;

// Kotlin ResultKt under the obfuscated name l0a_8 (see ResultKt2).
public final class l0a_8 {
    private l0a_8() {
    }

    // throwOnFailure
    public static void kC_6N43(Object result) {
        ResultKt2.throwOnFailure(result);
    }

    // createFailure
    public static Object v1uBHa_y(Throwable exception) {
        return ResultKt2.createFailure(exception);
    }
}
