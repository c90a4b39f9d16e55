/*
 * Binder interface for wearable events: data and data-item changes, channel events, messages, peer
 * connect and disconnect, connected-node lists, RPC requests and responses, and capability
 * changes. WearableListenerProxy turns each call into a one-way transaction with a fixed code, and
 * WearableListenerStub decodes those codes back into the same calls.
 */
package wearable;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public interface WearableListener extends IInterface /* android.os.IInterface */ {

    /**
     * The list is raw; the stub fills it with PeerParcelable elements for code 5.
     */
    void onConnectedNodes(List list) throws RemoteException /* android.os.RemoteException */;

    void onDataChanged(DataHolder dataHolder) throws RemoteException /* android.os.RemoteException */;

    void onDataItemChanged(DataItemParcelable dataItemParcelable) throws RemoteException /* android.os.RemoteException */;

    void onChannelEvent(ChannelEventParcelable channelEventParcelable) throws RemoteException /* android.os.RemoteException */;

    void onMessageReceived(MessageParcelable messageParcelable) throws RemoteException /* android.os.RemoteException */;

    void onPeerConnected(PeerParcelable peerParcelable) throws RemoteException /* android.os.RemoteException */;

    void onPeerDisconnected(PeerParcelable peerParcelable) throws RemoteException /* android.os.RemoteException */;

    void onRpcRequest(MessageEventImpl messageEventImpl) throws RemoteException /* android.os.RemoteException */;

    /**
     * This is the only method with a callback argument. The proxy sends the callback as a binder
     * after the event, and the stub rebuilds an RpcResponseCallback from it.
     */
    void onRpcResponse(MessageEventImpl messageEventImpl, RpcResponseCallback rpcResponseCallback) throws RemoteException /* android.os.RemoteException */;

    void onCapabilityChanged(CapabilityInfoParcelable capabilityInfoParcelable) throws RemoteException /* android.os.RemoteException */;
}
