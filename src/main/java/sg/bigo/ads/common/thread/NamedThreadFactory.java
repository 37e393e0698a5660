/*
 * Creates threads through Executors.defaultThreadFactory and renames each one to the prefix, a
 * separator and a counter, so the first thread gets number 1, the second 2, and so on.
 */
package sg.bigo.ads.common.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringDecoder2;

public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger counter;
    private final ThreadFactory delegate;

    public NamedThreadFactory(String prefix) {
        this.prefix = StringDecoder2.decode("") + prefix;
        this.counter = new AtomicInteger(1);
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        // getAndIncrement keeps the numbers unique when threads are created concurrently.
        thread.setName(prefix + StringDecoder2.decode("") + counter.getAndIncrement());
        return thread;
    }
}
