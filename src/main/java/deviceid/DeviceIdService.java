/*
 * Binder client interface with one remote call that returns a device identifier string.
 * Stub.asInterface returns the in-process implementation when the binder has one registered under
 * the interface descriptor. Otherwise it wraps the binder in Proxy, which marshals the call across
 * processes.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
  String getDeviceId() throws RemoteException;

  abstract class Stub extends Binder implements DeviceIdService {
    /**
     * Returns null for a null binder, so callers can test the result directly.
     */
    public static DeviceIdService asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface =
          iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
      if (localInterface != null && (localInterface instanceof DeviceIdService)) {
        return (DeviceIdService) localInterface;
      }
      return new Proxy(iBinder);
    }

    public static class Proxy implements DeviceIdService {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          // The token must match the descriptor the service checks. The call uses the first
          // transaction code and flag 0, so it blocks until the reply arrives.
          _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
          // Reads the exception header first, rethrowing a remote failure, before reading the
          // string payload.
          _reply.readException();
          return _reply.readString();
        } finally {
          // Both parcels go back to the pool on every path, including when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
