package sg.bigo.ads.common.adid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The one connection to the id service: callers that bind while a bind is under way wait for the
 * same connection; the service is unbound again when a caller gives up.
 */
final class IdServiceConnection implements ServiceConnection {
    private static IdServiceConnection instance;

    private final Context context;
    /** Callers waiting for the service. */
    final List<CountDownLatch> pending = new CopyOnWriteArrayList<>();
    volatile boolean binding;
    private volatile IdService service;

    private IdServiceConnection(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized IdServiceConnection getInstance(Context context) {
        if (instance == null) {
            instance = new IdServiceConnection(context);
        }
        return instance;
    }

    /** Waits for the service; null when it did not come in time. */
    IdService await(long timeout, TimeUnit unit) {
        if (service != null) {
            return service;
        }
        CountDownLatch latch = new CountDownLatch(1);
        pending.add(latch);
        if (service != null) {
            latch.countDown();
        }
        try {
            latch.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            pending.remove(latch);
        }
        return service;
    }

    void unbind() {
        synchronized (IdServiceConnection.class) {
            if (binding) {
                binding = false;
                try {
                    context.unbindService(this);
                } catch (Exception ignored) {
                }
            }
            service = null;
            instance = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IdService.Stub.asInterface(binder);
        for (CountDownLatch latch : pending) {
            latch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
