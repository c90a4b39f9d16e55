/*
 * Binder base for one named IPC interface. The constructor registers the object as its own local
 * interface under the descriptor, so in-process lookups get it directly. Incoming transactions are
 * checked and then handed to dispatchTransaction.
 */
package app.location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(final String s) {
        this.attachInterface(this, s);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(final int n, final Parcel parcel) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above the last user transaction go to the Binder base first
        if (n > 16777215) {
            // Codes above 0x00ffffff include the system ones such as INTERFACE, DUMP and PING; if
            // Binder does not handle one, it still falls through to dispatchTransaction.
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            // User codes must carry this interface's descriptor token, otherwise enforceInterface
            // throws before any dispatch.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(n, parcel);
    }
}
