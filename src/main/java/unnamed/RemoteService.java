/*
 * Binder interface with a single call that sends a Bundle to another process and returns its reply
 * Bundle, in the standard AIDL stub and proxy shape.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    Bundle call(Bundle request) throws RemoteException;

    public static abstract class Stub extends StubBinder implements RemoteService {
        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local implementation in the same process is returned directly; otherwise calls go
            // through a Proxy over the binder. A null binder gives null.
            IInterface iin = obj.queryLocalInterface(StringDecoder2.decode(""));
            if (iin instanceof RemoteService) {
                return (RemoteService) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy extends RemoteProxyBase implements RemoteService {
            Proxy(IBinder remote) {
                super(remote, StringDecoder2.decode(""));
            }

            @Override // unnamed.RemoteService
            public final Bundle call(Bundle request) throws RemoteException {
                Parcel data = obtainRequestParcel();
                ParcelHelper.writeBundle(data, request);
                Parcel reply = transactAndRead(data);
                // The reply is read before it is recycled, since a recycled Parcel cannot be read.
                Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
                reply.recycle();
                return result;
            }
        }
    }
}
