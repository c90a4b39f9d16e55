package testsupport;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Robolectric's job scheduler keeps the job but drops the work a JobIntentService enqueues with it:
 * this one also keeps the work, so a test runs what the app enqueued (take) as JobScheduler would.
 * Turned on per test class with @Config(shadows = ShadowJobWork.class).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final List<Object[]> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        synchronized (work) {
            work.add(new Object[] {job.getId(), item.getIntent()});
        }
        return super.enqueue(job, item);
    }

    /** The oldest work enqueued under the job id, taken off the queue; null when there is none. */
    public static Intent take(int jobId) {
        synchronized (work) {
            for (Object[] each : work) {
                if ((Integer) each[0] == jobId) {
                    work.remove(each);
                    return (Intent) each[1];
                }
            }
        }
        return null;
    }
}
