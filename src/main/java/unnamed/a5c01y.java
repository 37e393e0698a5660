package unnamed;

// kotlinx GlobalScope under the obfuscated name a5c01y: the scope of coroutines bound to no job.
public final class a5c01y implements LaunchScope, CoroutineScope {
    public static final a5c01y OQW = new a5c01y();

    private a5c01y() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
