package parentalcontrol;

import app.resources4.BaseApplication;
import backend.BackendServer;
import testsupport.Wait;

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
        testsupport.Wait.await(BaseApplication.getInstance().component.profileServiceProvider.get().refresh().toSingleDefault(1L));
        return 1L;
    }
}
