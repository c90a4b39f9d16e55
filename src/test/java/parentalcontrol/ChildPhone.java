package parentalcontrol;

import app.resources4.BaseApplication;
import backend.BackendServer;

/**
 * Test step: makes this signed-in phone the child's own phone, as a child-profile provisioning
 * leaves it (this device on the back end belongs to the child profile; the app's DeviceService
 * loads it). Call after V5Session.signIn(); returns the child profile's id.
 */
public final class ChildPhone {

    private ChildPhone() {
    }

    public static long of(String childDataJson) {
        long profileId = V5Session.childProfile(childDataJson);
        String udid = BaseApplication.getInstance().component.ownUdidProvider.get();
        BackendServer.seed(V5Session.EMAIL, "device", udid,
                "{\"udid\":\"" + udid + "\",\"name\":\"Kid phone\",\"type\":\"SmartPhone\",\"profile\":" + profileId + "}");
        V5Session.await(BaseApplication.getInstance().component.deviceServiceProvider.get().refresh().toSingleDefault(1L));
        return profileId;
    }
}
