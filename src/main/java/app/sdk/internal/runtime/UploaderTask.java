package app.sdk.internal.runtime;

import android.content.Context;

import com.gallevo.sdk.services.GallevoWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import kotlinx.coroutines.Job;
import shared.sdk.core.service.CentralDataStore;

/**
 * The SDK's "UPLOAD" job. Plain stand-in for the vendor SDK's uploader (no vendor server is
 * reachable): it takes what the record store has pending (CentralDataStore.commit). A cancelled
 * job does nothing and fails; with no record store yet the job is retried later.
 */
public final class UploaderTask {
    public final Context context;

    public UploaderTask(Context context) {
        this.context = context;
    }

    public GallevoWorker.JobOutcome runJob(Job job) {
        if (job != null && job.isCancelled()) {
            return GallevoWorker.JobOutcome.FAILURE;
        }
        CentralDataStore dataStore = CentralDataStore.instance;
        if (dataStore == null) {
            return GallevoWorker.JobOutcome.RETRY;
        }
        int taken = dataStore.commit(true);
        OrdinalCounter.log("UploaderTask", "runJob", "took " + taken + " pending changes");
        return GallevoWorker.JobOutcome.SUCCESS;
    }
}
