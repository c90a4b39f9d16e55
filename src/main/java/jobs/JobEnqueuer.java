package jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Hands work to the app's JobIntentServices (sign-up, feedback, register, reverse geocoding...):
 * each service has its own job id, and the work runs on the service's background thread.
 */
public final class JobEnqueuer {

    private JobEnqueuer() {
    }

    public static void enqueue(Context context, Class<?> serviceClass, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, serviceClass, jobId, work);
    }

    public static void enqueueWork(Context context, Class<?> serviceClass, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, serviceClass, jobId, work);
    }
}
