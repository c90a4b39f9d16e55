package app.sdk.internal.runtime;

import android.content.Context;

import com.gallevo.sdk.services.GallevoWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import kotlinx.coroutines.Job;
import shared.sdk.core.service.CentralDataStore;

/**
 * The SDK's "CLEANUP" job. Plain stand-in for the vendor SDK's database clean-up: the record store
 * here keeps its records in memory, so the job writes out what is pending (CentralDataStore.flush).
 * A cancelled job does nothing and fails.
 */
public final class CleanUpTask {
    public final Context context;
    public final CentralDataStore dataStore;

    public CleanUpTask(Context context, CentralDataStore dataStore) {
        this.context = context;
        this.dataStore = dataStore;
    }

    public GallevoWorker.JobOutcome runJob(Job job) {
        if (job != null && job.isCancelled()) {
            return GallevoWorker.JobOutcome.FAILURE;
        }
        if (dataStore != null) {
            int written = dataStore.flush(true);
            OrdinalCounter.log("CleanUpTask", "runJob", "flushed " + written + " pending changes");
        }
        return GallevoWorker.JobOutcome.SUCCESS;
    }
}
