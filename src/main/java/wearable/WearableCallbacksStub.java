/*
 * Receiving side of the wearable callbacks binder interface. onTransact maps each transaction code
 * to the parcelable type sent with it and decodes that argument with the type's CREATOR. Codes 3
 * and 11 go on to onPayload and onAck and then write a success reply. Other listed codes end by
 * throwing from util.TransactErrors.unhandled, and unlisted codes return false. A subclass
 * supplies onPayload and onAck.
 */
package wearable;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class WearableCallbacksStub extends ipc.BaseStub implements WearableCallbacks {

    public WearableCallbacksStub() {
        // This descriptor string names the interface this stub answers for, and it must match the
        // one the calling side uses.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    // Only codes 3 and 11 are handled; the others read their argument and then fail.
    @Override // ipc.BaseStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // No case exists for codes 1, 21, 24, 25, 31, 32, 33, anything above 40, or zero and
        // negative values; those fall to default.
        switch (code) {
            case 2:
                // The argument is decoded before the throw, so a malformed parcel fails inside the
                // type's CREATOR first, and only a well-formed one reaches the unhandled error.
                RpcResultParcelable rpcResultParcelable = (RpcResultParcelable) ipc.ParcelHelpers.readTypedObject(parcel, RpcResultParcelable.CREATOR);
                // This throws instead of breaking, so control never reaches reply.writeNoException
                // and the method never returns true for this code.
                throw util.TransactErrors.unhandled(parcel);
            case 3:
                PayloadParcelable payloadParcelable = (PayloadParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PayloadParcelable.CREATOR);
                // The check on the remaining bytes runs before onPayload, so the implementation
                // never sees a payload from a transaction that failed the check.
                ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                onPayload(payloadParcelable);
                // This break leads to writeNoException and a true return, the success path shared
                // only with case 11.
                break;
            case 4:
                AckParcelable ackParcelable = (AckParcelable) ipc.ParcelHelpers.readTypedObject(parcel, AckParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 5:
                DataHolder dataHolder = (DataHolder) ipc.ParcelHelpers.readTypedObject(parcel, DataHolder.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 6:
                DeleteDataItemsResponse deleteDataItemsResponse = (DeleteDataItemsResponse) ipc.ParcelHelpers.readTypedObject(parcel, DeleteDataItemsResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 7:
                // IntPairParcelable comes through IntPairCreator, which reads field ids 2 and 3
                // and skips any others.
                IntPairParcelable intPairParcelable = (IntPairParcelable) ipc.ParcelHelpers.readTypedObject(parcel, IntPairParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 8:
                BundleParcelable bundleParcelable = (BundleParcelable) ipc.ParcelHelpers.readTypedObject(parcel, BundleParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 9:
                EventParcelable eventParcelable = (EventParcelable) ipc.ParcelHelpers.readTypedObject(parcel, EventParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 10:
                GetConnectedNodesResponse getConnectedNodesResponse = (GetConnectedNodesResponse) ipc.ParcelHelpers.readTypedObject(parcel, GetConnectedNodesResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 11:
                // The Status is decoded and checked but then dropped, because onAck takes no
                // argument; none of its content reaches the implementation.
                Status status = (Status) ipc.ParcelHelpers.readTypedObject(parcel, Status.CREATOR);
                ipc.ParcelHelpers.enforceNoDataAvail(parcel);
                onAck();
                break;
            case 12:
                // Decoding here also decodes the nested list of ConnectedNodeParcelable elements
                // under field id 4.
                LongListParcelable longListParcelable = (LongListParcelable) ipc.ParcelHelpers.readTypedObject(parcel, LongListParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 13:
                ConnectionConfigurationsResponse connectionConfigurationsResponse = (ConnectionConfigurationsResponse) ipc.ParcelHelpers.readTypedObject(parcel, ConnectionConfigurationsResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 14:
                WindowParcelable windowParcelable = (WindowParcelable) ipc.ParcelHelpers.readTypedObject(parcel, WindowParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 15:
                NotificationParcelable notificationParcelable = (NotificationParcelable) ipc.ParcelHelpers.readTypedObject(parcel, NotificationParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 16:
                // Codes 15 and 16 both carry a NotificationParcelable; the code number alone tells
                // them apart.
                NotificationParcelable notificationParcelable2 = (NotificationParcelable) ipc.ParcelHelpers.readTypedObject(parcel, NotificationParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 17:
                GetChannelInputStreamResponse getChannelInputStreamResponse = (GetChannelInputStreamResponse) ipc.ParcelHelpers.readTypedObject(parcel, GetChannelInputStreamResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 18:
                GetChannelOutputStreamResponse getChannelOutputStreamResponse = (GetChannelOutputStreamResponse) ipc.ParcelHelpers.readTypedObject(parcel, GetChannelOutputStreamResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 19:
                // Codes 19 and 20 use two classes with the same layout, a single int at field id
                // 2, so the parcels cannot be told apart by content.
                IntParcelable intParcelable = (IntParcelable) ipc.ParcelHelpers.readTypedObject(parcel, IntParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 20:
                IntValueParcelable intValueParcelable = (IntValueParcelable) ipc.ParcelHelpers.readTypedObject(parcel, IntValueParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 22:
                CountParcelable countParcelable = (CountParcelable) ipc.ParcelHelpers.readTypedObject(parcel, CountParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 23:
                GetAllCapabilitiesResponse getAllCapabilitiesResponse = (GetAllCapabilitiesResponse) ipc.ParcelHelpers.readTypedObject(parcel, GetAllCapabilitiesResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 26:
                ParcelableInt parcelableInt = (ParcelableInt) ipc.ParcelHelpers.readTypedObject(parcel, ParcelableInt.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 27:
                ProgressParcelable progressParcelable = (ProgressParcelable) ipc.ParcelHelpers.readTypedObject(parcel, ProgressParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 28:
                IntBoolParcelable intBoolParcelable = (IntBoolParcelable) ipc.ParcelHelpers.readTypedObject(parcel, IntBoolParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 29:
                // Code 29 decodes SwitchParcelable through its own CREATOR, which differs from the
                // IntBoolParcelable path of code 28.
                SwitchParcelable switchParcelable = (SwitchParcelable) ipc.ParcelHelpers.readTypedObject(parcel, SwitchParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 30:
                // BoolPairParcelable is read through BoolPairCreator: the code at id 2 and the
                // flags at ids 3 and 4.
                BoolPairParcelable boolPairParcelable = (BoolPairParcelable) ipc.ParcelHelpers.readTypedObject(parcel, BoolPairParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 34:
                ServiceParcelable serviceParcelable = (ServiceParcelable) ipc.ParcelHelpers.readTypedObject(parcel, ServiceParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 35:
                StringStatusResponse stringStatusResponse = (StringStatusResponse) ipc.ParcelHelpers.readTypedObject(parcel, StringStatusResponse.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 36:
                ConnectionParcelable connectionParcelable = (ConnectionParcelable) ipc.ParcelHelpers.readTypedObject(parcel, ConnectionParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 37:
                PermissionParcelable permissionParcelable = (PermissionParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PermissionParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 38:
                PhotoParcelable photoParcelable = (PhotoParcelable) ipc.ParcelHelpers.readTypedObject(parcel, PhotoParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 39:
                FeatureParcelable featureParcelable = (FeatureParcelable) ipc.ParcelHelpers.readTypedObject(parcel, FeatureParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            case 40:
                AccountParcelable accountParcelable = (AccountParcelable) ipc.ParcelHelpers.readTypedObject(parcel, AccountParcelable.CREATOR);
                throw util.TransactErrors.unhandled(parcel);
            default:
                // Returning false tells the Binder framework that this stub did not recognise the
                // transaction code.
                return false;
        }
        // Only the break paths of codes 3 and 11 reach this point; it writes the no-exception
        // marker before reporting success.
        reply.writeNoException();
        return true;
    }
}
