package parentalcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.resources4.BaseApplication;
import backend.BackendServer;


import java.util.concurrent.atomic.AtomicReference;



/**
 * Test steps shared by the time-limit, bedtime, reward and filter tests: a signed-in parent (testsupport.SignedIn) and a child profile
 * on the back end, loaded through the app's own ProfileService.
 */
public final class V5Session {

    public static final String EMAIL = testsupport.SignedIn.EMAIL;

    private V5Session() {
    }

    public static void signIn() throws Exception {
        testsupport.SignedIn.asParent();
        // SignedIn's REGISTER step stores this phone as the account's device and marks the login completed.
    }

    /** A child profile on the back end (dataJson: its "data" object), loaded by the app's ProfileService.refresh(); returns its id. */
    public static long childProfile(String dataJson) {
        BackendServer.seed(EMAIL, "profile", "1",
                "{\"id\":1,\"name\":\"Kid\",\"type\":\"Child\",\"visible\":true,\"data\":" + (dataJson != null ? dataJson : "{}") + "}");
        await(BaseApplication.getInstance().component.profileServiceProvider.get().refresh().toSingleDefault(1L));
        return 1L;
    }

    /** Idles the main looper until the single answers (its result may be observed on the main thread). */
    public static <T> T await(io.reactivex.rxjava3.core.Single<T> single) {
        AtomicReference<Object> out = new AtomicReference<>();
        single.subscribe(out::set, out::set);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (out.get() == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        if (out.get() == null) throw new AssertionError("no answer");
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }
}
