/*
 * Binder callback interface. WearableCallbacksStub routes transaction 11 to onAck and transaction
 * 3 to onPayload.
 */
package wearable;

import android.os.IInterface;
import android.os.RemoteException;

public interface WearableCallbacks extends IInterface {
    void onAck() throws RemoteException;

    void onPayload(PayloadParcelable payloadParcelable) throws RemoteException;
}
