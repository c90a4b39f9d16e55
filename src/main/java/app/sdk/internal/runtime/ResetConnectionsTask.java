package app.sdk.internal.runtime;

import android.content.Context;

import com.gallevo.sdk.services.GallevoWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import kotlinx.coroutines.Job;

/**
 * The SDK's "RESET_CONNECTIONS" job. Plain stand-in: the vendor SDK's network connection pool is
 * not here, so there is nothing to reset; the run is logged. A cancelled job fails.
 */
public final class ResetConnectionsTask {
    public final Context context;

    public ResetConnectionsTask(Context context) {
        this.context = context;
    }

    public GallevoWorker.JobOutcome runJob(Job job) {
        if (job != null && job.isCancelled()) {
            return GallevoWorker.JobOutcome.FAILURE;
        }
        OrdinalCounter.log("ResetConnectionsTask", "runJob", "no open connections to reset");
        return GallevoWorker.JobOutcome.SUCCESS;
    }
}
