/*
 * Receiving side of the listener interface. onTransact decodes each incoming transaction code into
 * the matching WearableListener call, following the layouts WearableListenerProxy writes. Codes 1
 * to 9 carry one argument, 13 carries an event plus a callback binder, and 14 is decoded and
 * accepted without any call. Every other code returns false. Each path reads its arguments and
 * runs enforceNoDataAvail before calling the abstract method that a subclass implements.
 */
package wearable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public abstract class WearableListenerStub extends ipc.BaseStub implements WearableListener {

    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override // ipc.BaseStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        RpcResponseCallback rpcResponseCallback;
        // Code 13 is handled after this block; every other code is settled inside it.
        if (code != 13) {
            if (code == 14) {
                // Code 14 decodes and checks its PhotoParcelable but calls no listener method,
                // then falls through to return true.
                PhotoParcelable photoParcelable = (PhotoParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PhotoParcelable.CREATOR);
                ipc.ParcelHelpers.enforceNoDataAvail(parcel);
            } else {
                switch (code) {
                    case 1:
                        DataHolder dataHolder = (DataHolder) ipc.ParcelHelpers.readTypedObject(parcel, DataHolder.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onDataChanged(dataHolder);
                        break;
                    case 2:
                        MessageEventImpl messageEventImpl = (MessageEventImpl) ipc.ParcelHelpers.readTypedObject(parcel, MessageEventImpl.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onRpcRequest(messageEventImpl);
                        break;
                    case 3:
                        PeerParcelable peerParcelable = (PeerParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PeerParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onPeerDisconnected(peerParcelable);
                        break;
                    case 4:
                        PeerParcelable connectedPeerParcelable = (PeerParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PeerParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onPeerConnected(connectedPeerParcelable);
                        break;
                    case 5:
                        // This is read with createTypedArrayList directly, with no presence
                        // marker, matching the proxy's writeTypedList. A count of -1 gives a null
                        // list to onConnectedNodes.
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(PeerParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onConnectedNodes(createTypedArrayList);
                        break;
                    case 6:
                        MessageParcelable messageParcelable = (MessageParcelable) ipc.ParcelHelpers.readTypedObject(parcel, MessageParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onMessageReceived(messageParcelable);
                        break;
                    case 7:
                        ChannelEventParcelable channelEventParcelable = (ChannelEventParcelable) ipc.ParcelHelpers.readTypedObject(parcel, ChannelEventParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onChannelEvent(channelEventParcelable);
                        break;
                    case 8:
                        CapabilityInfoParcelable capabilityInfoParcelable = (CapabilityInfoParcelable) ipc.ParcelHelpers.readTypedObject(parcel, CapabilityInfoParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onCapabilityChanged(capabilityInfoParcelable);
                        break;
                    case 9:
                        DataItemParcelable dataItemParcelable = (DataItemParcelable) ipc.ParcelHelpers.readTypedObject(parcel, DataItemParcelable.CREATOR);
                        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                        onDataItemChanged(dataItemParcelable);
                        break;
                    default:
                        // This covers codes 0, 10 to 12, 15 and above, and negative values.
                        return false;
                }
            }
            // The reply Parcel is never written here, in line with the proxy sending every call
            // one-way.
            return true;
        }
        MessageEventImpl requestEvent = (MessageEventImpl) ipc.ParcelHelpers.readTypedObject(parcel, MessageEventImpl.CREATOR);
        // The binder is read after the event, the same order in which onRpcResponse in the proxy
        // writes them.
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder == null) {
            rpcResponseCallback = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
            // queryLocalInterface returns the local object when the binder lives in this process.
            // When it returns null or another type, the instanceof test fails and the raw binder
            // is wrapped in a new RpcResponseCallback.
            rpcResponseCallback = (queryLocalInterface instanceof RpcResponseCallback) ? (RpcResponseCallback) queryLocalInterface : new RpcResponseCallback(readStrongBinder);
        }
        // The remaining-data check runs only after both the event and the binder have been read,
        // so it sees the whole argument list.
        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
        onRpcResponse(requestEvent, rpcResponseCallback);
        return true;
    }
}
