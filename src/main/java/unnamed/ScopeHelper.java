package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

// kotlinx CoroutineScopeKt under the name ScopeHelper: making, cancelling and asking scopes.
public final class ScopeHelper {
    private ScopeHelper() {
    }

    // MainScope(): a supervisor job on the main dispatcher
    public static CoroutineScope createScope() {
        return scopeOf(new NoRetryPolicy(null).plus(Dispatchers.getMain()));
    }

    // CoroutineScope(context): adds a job when the context has none
    public static CoroutineScope scopeOf(CoroutineContext context) {
        final CoroutineContext scopeContext = context.get(Job.KEY) != null ? context : context.plus(new BaseNode(true) {
            @Override
            protected boolean onCancelComplete() {
                return true;
            }
        });
        return () -> scopeContext;
    }

    private static final Map<kotlinx.coroutines.CoroutineScope, CoroutineScope> libraryScopes = new WeakHashMap<>();

    // A library's own kotlinx scope (androidx's viewModelScope) in this runtime: one main-thread
    // supervisor scope per library scope, cancelled when the library scope's job ends (onCleared).
    public static synchronized CoroutineScope of(kotlinx.coroutines.CoroutineScope libraryScope) {
        CoroutineScope scope = libraryScopes.get(libraryScope);
        if (scope == null) {
            final CoroutineScope created = createScope();
            scope = created;
            libraryScopes.put(libraryScope, created);
            kotlinx.coroutines.Job libraryJob = (kotlinx.coroutines.Job) libraryScope.getCoroutineContext()
                    .get((kotlin.coroutines.CoroutineContext.Key<?>) kotlinx.coroutines.Job.Key);
            if (libraryJob != null) {
                libraryJob.invokeOnCompletion(cause -> {
                    cancelScope(created, null, 1, null);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
        return scope;
    }

    public static boolean isActive(ContextProvider scope) {
        Job job = scope.getCoroutineContext().get(Job.KEY);
        return job == null || job.isActive();
    }

    public static void cancelScope(ContextProvider scope, CancellationException cause, int mask, Object marker) {
        Job job = scope.getCoroutineContext().get(Job.KEY);
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancel((mask & 1) != 0 ? null : cause);
    }
}
