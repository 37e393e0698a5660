package unnamed;

// kotlinx CoroutineScopeKt.isActive under the name ScopeHelperKt (see ScopeHelper).
public final class ScopeHelperKt {
    private ScopeHelperKt() {
    }

    public static boolean isActive(ContextProvider scope) {
        return ScopeHelper.isActive(scope);
    }
}
