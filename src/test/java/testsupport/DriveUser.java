package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import app.talvario.DriveManager;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import backend.BackendServer;

import com.talvario.sdk.UserManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for the drive SDK's work: a phone that may record drives (gyroscope, the drive provider of the client
 * configuration pointing at the back-end stand-in, which answers as the vendor's server, the holder's visible,
 * drive-enabled profile on this default phone), then the app's own profile refresh, which sets the SDK user up
 * (DriveManager.setup -> authenticate -> UserManager.authenticatePin).
 */
public final class DriveUser {

    /** The drive provider's API key the client configuration gives. */
    public static final String KEY = "drive-key";
    public static final long PROFILE_ID = 7;

    private DriveUser() {
    }

    /** The client configuration naming the back-end stand-in as the drive provider's environment, with the given key. */
    public static String clientConfiguration(String key) {
        return "{\"general\":{\"tenantResourcesBaseUrl\":\"" + BackendServer.url() + "\",\"driveConfiguration\":{\"collisionAlertTimeout\":30,"
                + "\"provider\":{\"key\":\"" + key + "\",\"environment\":\"" + BackendServer.url() + "\"}}}}";
    }

    /** Signs the SDK user in for the signed-in parent; returns the drive account id. */
    public static String signIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        ChildDevices.clientConfiguration(clientConfiguration(KEY));
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(PROFILE_ID), "{\"id\":" + PROFILE_ID
                + ",\"name\":\"Ann\",\"type\":\"Admin\",\"visible\":true,\"data\":{\"driveEnabled\":true}}");
        ChildDevices.device(PROFILE_ID, ChildDevices.component().ownUdidProvider.get(), "SmartPhone", "{}");
        // setup() runs once per process (the sign-in's ran before this phone could record drives): as on a new start
        DriveManager.Companion.getAccountReady().set(false);
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        assertTrue(Wait.until(() -> UserManager.get(app).isAuthenticated()));
        return Wait.await(ChildDevices.component().accountServiceProvider.get().get().firstOrError()).getUaid() + "_" + PROFILE_ID;
    }

    /**
     * Runs the work queued under the tag through WorkManager's own processor (under Robolectric its greedy scheduler
     * takes this for a secondary process and nothing runs queued jobs) and waits until it has run; returns its state.
     */
    public static WorkInfo.State runQueued(String tag) throws Exception {
        WorkManagerImpl work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        WorkInfo queued = work.getWorkInfosByTag(tag).get().get(0);
        assertTrue(work.getProcessor().startWork(queued.getId().toString()));
        assertTrue(Wait.until(() -> !work.getProcessor().isEnqueued(queued.getId().toString())));
        return work.getWorkInfoById(queued.getId()).get().getState();
    }
}
