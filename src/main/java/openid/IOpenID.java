/*
 * Binder interface, in the usual AIDL stub-and-proxy form, for asking another process for an open
 * ID. asInterface returns the local object when the binder lives in this process and otherwise
 * wraps the binder in Proxy. Proxy's queryOpenId writes three strings into a Parcel, makes one
 * transaction and reads a single string back.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    abstract class Stub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder binder) {
            IOpenID openID;
            if (binder == null) {
                openID = null;
            } else {
                // This descriptor must match the one the service registers; otherwise
                // queryLocalInterface finds nothing and the Proxy path is taken.
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                if ((localInterface != null) && ((localInterface instanceof IOpenID))) {
                    openID = ((IOpenID) localInterface);
                } else {
                    openID = new Proxy(binder);
                }
            }

            return openID;
        }

        public static class Proxy implements openid.IOpenID {
            public IBinder remote;

            public Proxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String queryOpenId(String version, String flag, String pkgName) throws RemoteException

            {
                String resultValue;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();


                try {
                    // The token comes first so the receiving side can check the descriptor, and
                    // the three strings must follow in the order the service reads them.
                    request.writeInterfaceToken("com.heytap.openid.IOpenID");
                    request.writeString(version);
                    request.writeString(flag);
                    request.writeString(pkgName);

                    // Flag 0 makes the call synchronous: it blocks until the reply Parcel is
                    // filled.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
                    // Rethrows any exception the remote side wrote, before the result string is
                    // read.
                    reply.readException();
                    resultValue = reply.readString();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    request.recycle();

                }

                return resultValue;
            }
        }
    }
}
