package presentation;

import com.dallenia.safepath.family.core.data.model.Device;

/**
 * Logging-only action. Kind 0 logs a single-location request with the device UDID; any other kind
 * logs a realtime-tracking request with the device name.
 */
public final class DeviceActionTask implements fr.a_2 {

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
                n0.b_2.o(p, "$device");
                final vu.a_2.b_2 logger = vu.a_2.a;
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
                final vu.a_2.b_2 logger = vu.a_2.a;
                // The name is passed as a format argument rather than appended as in the UDID
                // branch.
                logger.i("realtime tracking requested for: %s", objArr);
                return;
            }
        }
    }
}
