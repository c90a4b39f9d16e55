/*
 * Sending side of the listener interface. Each method packs its arguments into a Parcel from
 * obtainData and sends it with transactOneway under a fixed code that WearableListenerStub
 * decodes. Methods with one parcelable argument share send, which writes a presence int before the
 * object. Codes 1 to 9 and 13 are used. Codes 5 and 13 build their parcels by hand because their
 * arguments are a list, and an event plus a binder.
 */
package wearable;

import android.os.IBinder;

public final class WearableListenerProxy extends ipc.BaseProxy implements WearableListener {
    public WearableListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
    }

    /** Writes one parcelable argument (or the null marker) and sends the call one-way. */
    private void send(int code, android.os.Parcelable argument) throws android.os.RemoteException {
        android.os.Parcel data = obtainData();
        // The stub reads each of these arguments with readTypedObject, so the marker must come
        // before the object. Dropping it would shift every read that follows.
        if (argument == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            argument.writeToParcel(data, 0);
        }
        // Nothing is read back after this call, so these methods return no result from the
        // receiver.
        transactOneway(code, data);
    }

    @Override
    public void onDataChanged(com.google.android.gms.common.data.DataHolder dataHolder) throws android.os.RemoteException {
        send(1, dataHolder);
    }

    @Override
    public void onRpcRequest(MessageEventImpl messageEventImpl) throws android.os.RemoteException {
        send(2, messageEventImpl);
    }

    @Override
    public void onPeerDisconnected(PeerParcelable peerParcelable) throws android.os.RemoteException {
        send(3, peerParcelable);
    }

    @Override
    public void onPeerConnected(PeerParcelable peerParcelable) throws android.os.RemoteException {
        send(4, peerParcelable);
    }

    @Override
    public void onConnectedNodes(java.util.List list) throws android.os.RemoteException {
        android.os.Parcel data = obtainData();
        // writeTypedList writes the element count, or -1 for a null list, followed by the
        // elements. This matches createTypedArrayList in the stub's code 5, and no separate
        // presence marker is written.
        data.writeTypedList(list);
        transactOneway(5, data);
    }

    @Override
    public void onMessageReceived(MessageParcelable messageParcelable) throws android.os.RemoteException {
        send(6, messageParcelable);
    }

    @Override
    public void onChannelEvent(ChannelEventParcelable channelEventParcelable) throws android.os.RemoteException {
        send(7, channelEventParcelable);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfoParcelable capabilityInfoParcelable) throws android.os.RemoteException {
        send(8, capabilityInfoParcelable);
    }

    @Override
    public void onDataItemChanged(DataItemParcelable dataItemParcelable) throws android.os.RemoteException {
        send(9, dataItemParcelable);
    }

    @Override
    public void onRpcResponse(MessageEventImpl messageEventImpl, RpcResponseCallback rpcResponseCallback) throws android.os.RemoteException {
        android.os.Parcel data = obtainData();
        if (messageEventImpl == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            messageEventImpl.writeToParcel(data, 0);
        }
        // A null callback becomes a null binder, which the stub's code 13 turns back into a null
        // RpcResponseCallback.
        data.writeStrongBinder(rpcResponseCallback == null ? null : rpcResponseCallback.asBinder());
        // The event is written before the binder, and the stub reads them in that same order.
        transactOneway(13, data);
    }
}
