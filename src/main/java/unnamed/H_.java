package unnamed;

// kotlinx CoroutineScopeKt under the obfuscated name H_: W9k5J9 = isActive.
public final class H_ {
    private H_() {
    }

    public static boolean W9k5J9(ContextProvider scope) {
        return ScopeHelper.isActive(scope);
    }
}
