package receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/**
 * Test support for the receivers that queue this phone's status patch: checks the patch was queued, runs it
 * as the job would and returns the phone's data as the back-end stand-in then holds it. One test per class:
 * JobIntentService keeps the first application's JobScheduler for later enqueues in the same JVM.
 */
final class StatusPatch {

    private StatusPatch() {
    }

    static com.google.gson.JsonObject runQueued() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        boolean queued = false;
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            queued |= job.getService().getClassName().equals(PatchDataJobIntentService.class.getName());
        }
        assertTrue("no status patch queued", queued);
        // A device's JobScheduler runs only services declared with BIND_JOB_SERVICE.
        assertEquals("android.permission.BIND_JOB_SERVICE", app.getPackageManager()
                .getServiceInfo(new ComponentName(app, PatchDataJobIntentService.class), 0).permission);
        PatchDataJobIntentService service = Robolectric.setupService(PatchDataJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(new Intent(app, PatchDataJobIntentService.class)));
        String udid = BaseApplication.instance.component.ownUdidProvider.get();
        return SignedIn.backEnd("api/device/" + udid).getAsJsonObject("data");
    }
}
