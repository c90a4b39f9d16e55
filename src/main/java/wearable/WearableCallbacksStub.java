package wearable;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Server side of the IWearableCallbacks binder interface. Incoming transactions are unpacked here
 * and passed on to the WearableCallbacks methods that a subclass implements.
 */
public abstract class WearableCallbacksStub extends ipc.BaseStub implements WearableCallbacks {

    /**
     * This descriptor string has to be identical to the one used by the calling side of this
     * interface.
     */
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    // Only codes 3 and 11 are handled; the others read their argument and then fail.
    @Override // ipc.BaseStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Codes 21, 24, 25 and 31 to 33 have no case, like anything below 2 or above 40, and fall
        // through to default.
        switch (code) {
            case 2:
                RpcResultParcelable rpcResultParcelable = (RpcResultParcelable) ipc.ErrorMapper.readTypedObject(parcel, RpcResultParcelable.CREATOR);
                // The throw leaves the switch, so reply.writeNoException below is never reached
                // for this or any other throwing code.
                throw util.TransactErrors.unhandled(parcel);
            case 3:
                // The payload is read first, and onPayload runs only after enforceNoDataAvail has
                // returned.
                PayloadParcelable payloadParcelable = (PayloadParcelable) ipc.ErrorMapper.readTypedObject(parcel, PayloadParcelable.CREATOR);
                ipc.ErrorMapper.enforceNoDataAvail(parcel);
                onPayload(payloadParcelable);
                break;
            case 4:
                AckParcelable ackParcelable = (AckParcelable) ipc.ErrorMapper.readTypedObject(parcel, AckParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 5:
                DataHolder dataHolder = (DataHolder) ipc.ErrorMapper.readTypedObject(parcel, DataHolder.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 6:
                DeleteDataItemsResponse deleteDataItemsResponse = (DeleteDataItemsResponse) ipc.ErrorMapper.readTypedObject(parcel, DeleteDataItemsResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 7:
                IntPairParcelable intPairParcelable = (IntPairParcelable) ipc.ErrorMapper.readTypedObject(parcel, IntPairParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 8:
                BundleParcelable bundleParcelable = (BundleParcelable) ipc.ErrorMapper.readTypedObject(parcel, BundleParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 9:
                EventParcelable eventParcelable = (EventParcelable) ipc.ErrorMapper.readTypedObject(parcel, EventParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 10:
                GetConnectedNodesResponse getConnectedNodesResponse = (GetConnectedNodesResponse) ipc.ErrorMapper.readTypedObject(parcel, GetConnectedNodesResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 11:
                // The Status is read only to move the parcel past it. onAck takes no argument, so
                // nothing from the Status reaches the callback.
                Status status = (Status) ipc.ErrorMapper.readTypedObject(parcel, Status.CREATOR);
                ipc.ErrorMapper.enforceNoDataAvail(parcel);
                // Code 11 maps to onAck and code 3 to onPayload. These numbers have to stay in
                // step with the sending side.
                onAck();
                break;
            case 12:
                LongListParcelable longListParcelable = (LongListParcelable) ipc.ErrorMapper.readTypedObject(parcel, LongListParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 13:
                ConnectionConfigurationsResponse connectionConfigurationsResponse = (ConnectionConfigurationsResponse) ipc.ErrorMapper.readTypedObject(parcel, ConnectionConfigurationsResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 14:
                WindowParcelable windowParcelable = (WindowParcelable) ipc.ErrorMapper.readTypedObject(parcel, WindowParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 15:
                // Codes 15 and 16 carry the same NotificationParcelable type and differ only by
                // code.
                NotificationParcelable notificationParcelable = (NotificationParcelable) ipc.ErrorMapper.readTypedObject(parcel, NotificationParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 16:
                NotificationParcelable notificationParcelable2 = (NotificationParcelable) ipc.ErrorMapper.readTypedObject(parcel, NotificationParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 17:
                GetChannelInputStreamResponse getChannelInputStreamResponse = (GetChannelInputStreamResponse) ipc.ErrorMapper.readTypedObject(parcel, GetChannelInputStreamResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 18:
                GetChannelOutputStreamResponse getChannelOutputStreamResponse = (GetChannelOutputStreamResponse) ipc.ErrorMapper.readTypedObject(parcel, GetChannelOutputStreamResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 19:
                IntParcelable intParcelable = (IntParcelable) ipc.ErrorMapper.readTypedObject(parcel, IntParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 20:
                IntValueParcelable intValueParcelable = (IntValueParcelable) ipc.ErrorMapper.readTypedObject(parcel, IntValueParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 22:
                CountParcelable countParcelable = (CountParcelable) ipc.ErrorMapper.readTypedObject(parcel, CountParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 23:
                GetAllCapabilitiesResponse getAllCapabilitiesResponse = (GetAllCapabilitiesResponse) ipc.ErrorMapper.readTypedObject(parcel, GetAllCapabilitiesResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 26:
                ParcelableInt parcelableInt = (ParcelableInt) ipc.ErrorMapper.readTypedObject(parcel, ParcelableInt.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 27:
                ProgressParcelable progressParcelable = (ProgressParcelable) ipc.ErrorMapper.readTypedObject(parcel, ProgressParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 28:
                IntBoolParcelable intBoolParcelable = (IntBoolParcelable) ipc.ErrorMapper.readTypedObject(parcel, IntBoolParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 29:
                SwitchParcelable switchParcelable = (SwitchParcelable) ipc.ErrorMapper.readTypedObject(parcel, SwitchParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 30:
                BoolPairParcelable boolPairParcelable = (BoolPairParcelable) ipc.ErrorMapper.readTypedObject(parcel, BoolPairParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 34:
                ServiceParcelable serviceParcelable = (ServiceParcelable) ipc.ErrorMapper.readTypedObject(parcel, ServiceParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 35:
                StringStatusResponse stringStatusResponse = (StringStatusResponse) ipc.ErrorMapper.readTypedObject(parcel, StringStatusResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 36:
                ConnectionParcelable connectionParcelable = (ConnectionParcelable) ipc.ErrorMapper.readTypedObject(parcel, ConnectionParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 37:
                PermissionParcelable permissionParcelable = (PermissionParcelable) ipc.ErrorMapper.readTypedObject(parcel, PermissionParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 38:
                PhotoParcelable photoParcelable = (PhotoParcelable) ipc.ErrorMapper.readTypedObject(parcel, PhotoParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 39:
                FeatureParcelable featureParcelable = (FeatureParcelable) ipc.ErrorMapper.readTypedObject(parcel, FeatureParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 40:
                AccountParcelable accountParcelable = (AccountParcelable) ipc.ErrorMapper.readTypedObject(parcel, AccountParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            // Codes without a case return false and leave reply untouched.
            default:
                return false;
        }
        // This is reached only after a break, meaning onPayload or onAck returned normally. An
        // exception from either callback skips it.
        reply.writeNoException();
        return true;
    }
}
