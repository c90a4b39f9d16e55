/*
 * An RxJava Action that logs which tracking request was made for a device. Kind 0 logs a single
 * location request with the device's UDID; any other kind logs a realtime tracking request with
 * the device's name.
 */
package presentation;

import com.dallenia.safepath.family.core.data.model.Device;

public final class DeviceActionTask implements io.reactivex.rxjava3.functions.Action {

    public final int kind;
    public final Device device;

    public DeviceActionTask(final Device device, final int kind) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                final Device p = device;
                // Throws NullPointerException when the stored device is null, before anything is
                // logged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "$device");
                final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                StringBuilder sb = new StringBuilder();
                sb.append("single location requested for: ");
                sb.append(p.getUdid());
                logger.i(sb.toString());
                return;
            }
            default: {
                final Device p = device;
                Object[] objArr = new Object[1];
                objArr[0] = p.getName();
                final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("realtime tracking requested for: %s", objArr);
                return;
            }
        }
    }
}
