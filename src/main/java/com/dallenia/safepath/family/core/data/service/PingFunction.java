package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;

/**
 * Pings the device monitor for this phone ({@code kind} 1): the circle id, the phone's id in the
 * circle, the loaded device's name and the VPN state go as the ping's query values; the answer is
 * handled by ResponseHandler's ping branch, which records the time of a successful ping.
 */
public final class PingFunction implements io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.CompletableSource> {
    public final CoreDataService service;
    public final String circleUid;
    public final String circId;
    public final VpnStatus vpnStatus;
    public final int kind;

    public PingFunction(CoreDataService service, String circleUid, String circId, VpnStatus vpnStatus, int kind) {
        this.service = service;
        this.circleUid = circleUid;
        this.circId = circId;
        this.vpnStatus = vpnStatus;
        this.kind = kind;
    }

    @Override
    public io.reactivex.rxjava3.core.CompletableSource apply(Device device) {
        return service.logApi.get()
                .sendPing(circleUid, circId.toUpperCase(), device.getName(), String.valueOf(vpnStatus))
                .flatMapCompletable(new ResponseHandler(service, 5));
    }
}
