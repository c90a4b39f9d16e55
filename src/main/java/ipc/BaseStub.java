package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the server side of an AIDL interface (the wearable stubs): registers the descriptor,
 * checks it on every incoming call and hands the call to {@link #onTransact(int, Parcel, Parcel)}.
 */
public abstract class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transactions (interface query, dump, ping) go to Binder itself.
        if (code > Binder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }

    /** Unpacks one call; returns false for a code the interface does not know. */
    public abstract boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException;
}
