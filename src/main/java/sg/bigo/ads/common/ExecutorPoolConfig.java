package sg.bigo.ads.common;

/** Thread counts of the SDK's request pools, from its config. */
public interface ExecutorPoolConfig {
    int ioPoolSize();

    int serialPoolSize();

    int parallelPoolSize();

    int downloadPoolSize();

    int uploadPoolSize();

    int computePoolSize();

    int eventPoolSize();
}
