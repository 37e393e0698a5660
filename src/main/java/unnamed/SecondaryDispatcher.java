package unnamed;

// kotlinx Dispatchers.Unconfined: resumes a coroutine in whatever thread resumes it.
public final class SecondaryDispatcher extends kotlinx.coroutines.v1uBHa_y {
    public static final SecondaryDispatcher INSTANCE = new SecondaryDispatcher();

    private SecondaryDispatcher() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // only reached through yield(): run the block in place
        block.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
