/*
 * Reads an identifier string and a flag from a remote service by binding to it, blocking the
 * caller until the binder arrives or the timeout passes. ServiceConnectionCallback hands the
 * binder from the connection callback to the waiting caller through a one-slot queue, and
 * IdServiceProxy sends raw Parcel transactions over that binder. The caller must not be on the
 * main thread, and every failure leaves fetchAdId as an unchecked rethrow of the original
 * exception.
 */
package sg.bigo.ads.common.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.ExpiringEntry;

import unnamed.StringDecoder2;

final class BoundServiceFetcher {

    /**
     * Returns null when either reply is null; once bindService has succeeded, the finally block
     * unbinds on every path.
     */
    public static ExpiringEntry fetchAdId(Context context, long timeoutMillis) {
        try {
            // Connection callbacks are delivered on the main thread, so blocking there for the
            // binder would only wait out the timeout.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(StringDecoder2.decode(""));
            }
            try {
                // Checks that the package is installed; getPackageInfo throws
                // NameNotFoundException otherwise, and that exception reaches the caller.
                context.getPackageManager().getPackageInfo(StringDecoder2.decode(""), 0);
            } catch (Exception e) {
                throw e;
            }
            ServiceConnectionCallback connection = new ServiceConnectionCallback(timeoutMillis);
            Intent intent = new Intent(StringDecoder2.decode(""));
            intent.setPackage(StringDecoder2.decode(""));
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    if (connection.bound) {
                        throw new IllegalStateException();
                    }
                    connection.bound = true;
                    // poll returns null if no binder arrived within timeoutMs.
                    IBinder binder = connection.binderQueue.poll(connection.timeoutMs, TimeUnit.MILLISECONDS);
                    IdServiceProxy proxy = new IdServiceProxy(binder);
                    String id = proxy.getId();
                    Boolean isLat = proxy.isLimitAdTracking();
                    if (id != null && isLat != null) {
                        return new ExpiringEntry(id, isLat);
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    context.unbindService(connection);
                }
            } else {
                throw new IOException(StringDecoder2.decode(""));
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(t), although this method never returns.
        throw (T) thrown;
    }

    static final class IdServiceProxy implements IInterface {
        private IBinder remote;

        public IdServiceProxy(IBinder iBinder) {
            remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        public final String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder2.decode(""));
                remote.transact(1, data, reply, 0);
                // Rethrows an exception reported by the service before the reply is read.
                reply.readException();
                String readString = reply.readString();
                return readString;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public final Boolean isLimitAdTracking() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder2.decode(""));
                // Writes the int 1 before transaction 2; any nonzero reply int becomes true.
                data.writeInt(1);
                remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    static final class ServiceConnectionCallback implements ServiceConnection {
        boolean bound = false;
        /**
         * The single slot holds the one binder passed from onServiceConnected to the thread
         * polling in fetchAdId.
         */
        final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        long timeoutMs;

        public ServiceConnectionCallback(long timeoutMillis) {
            timeoutMs = timeoutMillis;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // If this is interrupted, the binder is dropped and the caller times out.
                binderQueue.put(iBinder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    }
}
