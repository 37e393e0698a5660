/*
 * Declares a two-call binder interface in the usual Stub/Proxy shape. Stub decodes incoming
 * transactions on the service side, and Proxy encodes them on the client side. Both must agree on
 * the descriptor token, on code 1 for getId and code 2 for isLimitAdTracking, and on the order of
 * the reply fields.
 */
package sg.bigo.ads.common.adid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.StringDecoder2;

public interface IdService extends IInterface {

    String getId() throws RemoteException;

    boolean isLimitAdTracking() throws RemoteException;

    abstract class Stub extends Binder implements IdService {

        /**
         * Returns null for a null binder. When the binder lives in this process and returns an
         * IdService for the descriptor, calls go straight to that object; otherwise they go
         * through a Proxy that marshals parcels.
         */
        public static IdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(StringDecoder2.decode(""));
            if (iInterface != null && iInterface instanceof IdService) {
                return (IdService) iInterface;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = StringDecoder2.decode("");

            // 1 和 2 分别对应 getId 和 isLimitAdTracking，INTERFACE_TRANSACTION 返回描述符
            switch (code) {
                // This query only writes the descriptor back, with no interface check on the
                // incoming data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case 1: {
                    // enforceInterface rejects a parcel whose token differs from this descriptor,
                    // so the proxy's writeInterfaceToken must use the same string.
                    data.enforceInterface(descriptor);
                    String id = getId();
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                }

                case 2: {
                    data.enforceInterface(descriptor);
                    boolean result = isLimitAdTracking();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, which matches the
                    // proxy's nonzero test.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        // proxy class
        static final class Proxy implements IdService {

            /**
             * All transactions go through this binder, and asBinder hands it back.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder2.decode(""));
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception that the service side reported before
                    // the value is read. It passes only after the stub's writeNoException.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the pool, and the finally block returns them even
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isLimitAdTracking() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(StringDecoder2.decode(""));
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, so 1 gives true and 0 gives false.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }


        }

    }
}
