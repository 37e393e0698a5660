/*
 * Binds to a remote service through a shared IdServiceConnection, waits up to a timeout for its
 * binder, then asks it for the id and the tracking flag. connect either reuses a connection whose
 * pending set is non-empty or starts a new bind. bindAndFetch turns a missing connection, or a
 * wait that yields no service, into AdIdException. fetch turns a RemoteException into a null
 * result.
 */
package sg.bigo.ads.common.adid;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.ExpiringEntry;

import unnamed.StringDecoder2;

// 通过绑定服务端获取其 id，调用会阻塞等待结果
final class IdServiceConnector {

    private final Context context;
    private final long timeoutMillis;

    private IdServiceConnector(Context context, long timeoutMillis) {
        this.context = context;
        this.timeoutMillis = timeoutMillis;
    }

    @Nullable
    private synchronized ExpiringEntry bindAndFetch() throws RemoteException, AdIdException {
        IdServiceConnection serviceConnection = connect(context);
        if (null == serviceConnection) {
            throw new AdIdException();
        } else {
            IdService idService = serviceConnection.await(timeoutMillis, TimeUnit.MILLISECONDS);
            // A null service after the wait means no binder arrived in time, so the connection is
            // unbound before throwing.
            if (idService == null) {
                serviceConnection.unbind();
                throw new AdIdException();
            } else {
                // These are two separate transactions, and either one can throw RemoteException,
                // which fetch swallows.
                String id = idService.getId();
                boolean limit = idService.isLimitAdTracking();
                return new ExpiringEntry(id, limit);
            }
        }
    }

    @Nullable
    public static ExpiringEntry fetch(Context context, long timeoutMillis) throws AdIdException {
        ExpiringEntry result = null;
        try {
            // A RemoteException yields null, while AdIdException still reaches the caller.
            result = new IdServiceConnector(context, timeoutMillis).bindAndFetch();
        } catch (RemoteException e) {
        }
        return result;
    }

    @Nullable
    private static IdServiceConnection connect(Context context) {
        IdServiceConnection serviceConnection = IdServiceConnection.getInstance(context);
        // A non-empty pending set counts as a bind already in progress, so no second bindService
        // call is made.
        if (!serviceConnection.pending.isEmpty()) {
            // Already started, just rejoin the await later.
            return serviceConnection;
        }
        Intent intent = new Intent(StringDecoder2.decode(""));
        intent.setPackage(StringDecoder2.decode(""));
        // Kick off the bind.
        boolean bound;
        try {
            serviceConnection.binding = true;
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            // Exceptions from bindService undo the connection and give null; other throwables undo
            // it and then propagate.
            serviceConnection.unbind();
            return null;
        } catch (Throwable t) {
            serviceConnection.unbind();
            throw t;
        }

        // False from bindService means the bind did not start, so the connection is unbound and
        // null returned.
        if (bound) {
            return serviceConnection;
        } else {
            // Connection failed
            serviceConnection.unbind();
            return null;
        }
    }
}
