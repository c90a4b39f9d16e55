package testsupport;

import app.di.AppComponent;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * Test helper for the drive, contacts and messaging screens: a child profile and its devices put on
 * the back-end stand-in (as the back end holds them once the child's devices registered) and pulled
 * into the signed-in parent app through its own ProfileService.refresh / DeviceService.refreshDevice.
 */
public final class ChildDevices {

    private ChildDevices() {
    }

    public static AppComponent component() {
        return BaseApplication.getInstance().component;
    }

    /** A child profile on the back end, pulled in by ProfileService.refresh. */
    public static void child(long id, String name) {
        child(id, name, "{}");
    }

    /** A child profile with the given profile data (e.g. {"driveEnabled":true}). */
    public static void child(long id, String name, String dataJson) {
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(id), "{\"id\":" + id + ",\"name\":\"" + name
                + "\",\"type\":\"Child\",\"data\":" + dataJson + "}");
        Wait.await(component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    /** A child shown on the family's screens (visible, sharing its location) with a phone that may locate it always. */
    public static void visibleChild(long id, String name, String udid) {
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(id), "{\"id\":" + id + ",\"name\":\"" + name
                + "\",\"type\":\"Child\",\"visible\":true,\"data\":{\"shareLocationEnabled\":true}}");
        device(id, udid, "SmartPhone", "{\"locationPermission\":\"Always\"}");
        Wait.await(component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    /** The client configuration the back end serves (e.g. the map provider's key), fetched by the app's AppSettings.refresh. */
    public static void clientConfiguration(String json) {
        BackendServer.seed(null, "config", "clientconfiguration", json);
        Wait.await(component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    /** The parent's own profile (Admin, id given), made the profile of this phone on the back end and pulled in. */
    public static void parent(long id, String name) {
        parent(id, name, "{}");
    }

    /** As parent(...), with the given profile data (e.g. {"shareLocationEnabled":true}). */
    public static void parent(long id, String name, String dataJson) {
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(id), "{\"id\":" + id + ",\"name\":\"" + name
                + "\",\"type\":\"Admin\",\"data\":" + dataJson + "}");
        String udid = component().ownUdidProvider.get();
        BackendServer.seed(SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\"Parent's phone\","
                + "\"type\":\"SmartPhone\",\"profile\":" + id + ",\"status\":\"CONFIRMED\",\"data\":{}}");
        Wait.await(component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        Wait.await(component().deviceServiceProvider.get().refreshDevice(udid).toSingleDefault(Boolean.TRUE));
    }

    /** The profile's default device (json without udid/profile), registered on the back end and pulled in. */
    public static void device(long profileId, String udid, String type, String dataJson) {
        device(profileId, udid, udid, type, dataJson);
    }

    /** As device(...), under the given device name. */
    public static void device(long profileId, String udid, String name, String type, String dataJson) {
        BackendServer.seed(SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\"" + name
                + "\",\"type\":\"" + type + "\",\"profile\":" + profileId + ",\"status\":\"CONFIRMED\",\"default\":true,\"data\":" + dataJson + "}");
        Wait.await(component().deviceServiceProvider.get().refreshDevice(udid).toSingleDefault(Boolean.TRUE));
    }

    /** A watch of the profile whose hardware data is given (the "device" entry of its data). */
    public static void watch(long profileId, String udid, String subDeviceFields) {
        device(profileId, udid, "Wearable", "{\"device\":{\"type\":\"Wearable\"" + subDeviceFields + "}}");
    }

    /** This phone, made the given (child) profile's phone on the back end and pulled in. */
    public static void ownPhone(long profileId) {
        device(profileId, component().ownUdidProvider.get(), "Kid phone", "SmartPhone", "{}");
    }

    /**
     * The profile as the back end holds it, read back through the app's ProfileService (refresh, then the
     * stored copy) until it meets the condition or Wait's time passes; returns the last copy read.
     */
    public static Profile onBackend(long profileId, Predicate<Profile> done) {
        ProfileService profiles = component().profileServiceProvider.get();
        AtomicReference<Profile> stored = new AtomicReference<>();
        Wait.until(() -> {
            try {
                stored.set(Wait.await(profiles.refresh(profileId).andThen(profiles.getProfileById(profileId))));
            } catch (IllegalStateException readFailed) {
                return false; // read again: the save may still be on its way
            }
            return done.test(stored.get());
        });
        return stored.get();
    }
}
