package app.sdk.internal.runtime;

import android.content.Context;

import com.gallevo.sdk.services.GallevoWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import kotlinx.coroutines.Job;

/**
 * The SDK's "LAME_DUCK_WATERMARK" job: clean-up after drivers that were signed out. Plain
 * stand-in: the record store here keeps no data per driver, so there is nothing to remove; the
 * driver ids are logged. A cancelled job fails.
 */
public final class LameDuckCleanUpTask {
    private LameDuckCleanUpTask() {
    }

    public static GallevoWorker.JobOutcome runCleanUp(Context context, String[] driverIds, Job job) {
        if (job != null && job.isCancelled()) {
            return GallevoWorker.JobOutcome.FAILURE;
        }
        int count = driverIds != null ? driverIds.length : 0;
        OrdinalCounter.log("LameDuckCleanUpTask", "runCleanUp", "drivers to clean up: " + count);
        return GallevoWorker.JobOutcome.SUCCESS;
    }
}
