package unnamed;

// kotlinx LimitedDispatcher: a view of a dispatcher that runs at most a given number of blocks at once.
public abstract class ChannelHandle extends kotlinx.coroutines.v1uBHa_y {
    public abstract int getParallelism();
}
