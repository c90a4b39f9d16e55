package testsupport;

import app.di.AppComponent;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;

/**
 * Test helper: a signed-in parent's family. Profiles and a child's phone are put on the back-end
 * stand-in (as the back end holds them after the child app registered), and the parent app pulls
 * them in through its own ProfileService.refresh / DeviceService.refreshDevice.
 */
public final class Family {

    private Family() {
    }

    public static AppComponent component() {
        return BaseApplication.getInstance().component;
    }

    /** A child profile on the back end (id given), pulled into the app by ProfileService.refresh. */
    public static Profile child(long id, String name) {
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(id), "{\"id\":" + id + ",\"name\":\"" + name
                + "\",\"type\":\"Child\",\"data\":{}}");
        await(component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        return component().profileServiceProvider.get().getProfileByIdSync(id);
    }

    /** A smartphone of the profile, registered on the back end and pulled into the app. */
    public static Device smartphone(Profile profile, String udid, String name) {
        BackendServer.seed(SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\"" + name
                + "\",\"type\":\"SmartPhone\",\"profile\":" + profile.getId() + ",\"data\":{}}");
        await(component().deviceServiceProvider.get().refreshDevice(udid).toSingleDefault(profile));
        return component().deviceServiceProvider.get().get(udid);
    }

    /** The app's work may answer on the main thread: idle it until the result is in. */
    public static <T> T await(io.reactivex.rxjava3.core.Single<T> work) {
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<Throwable> error = new java.util.concurrent.atomic.AtomicReference<>();
        work.subscribe(value::set, error::set);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (value.get() == null && error.get() == null && System.nanoTime() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (error.get() != null) {
            throw new IllegalStateException(error.get());
        }
        if (value.get() == null) {
            throw new IllegalStateException("no answer within 10 s");
        }
        return value.get();
    }
}
