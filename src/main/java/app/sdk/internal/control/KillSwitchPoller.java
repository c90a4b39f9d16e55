package app.sdk.internal.control;

import android.content.Context;

import com.gallevo.sdk.services.GallevoWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import kotlinx.coroutines.Job;

/**
 * The SDK's "KILL_SWITCH_POLLER" job. Plain stand-in: the vendor's kill-switch server is not
 * reachable, so the SDK keeps its current enabled state; the poll is logged. A cancelled job fails.
 */
public final class KillSwitchPoller {
    public final Context context;

    public KillSwitchPoller(Context context) {
        this.context = context;
    }

    public GallevoWorker.JobOutcome runJob(Job job) {
        if (job != null && job.isCancelled()) {
            return GallevoWorker.JobOutcome.FAILURE;
        }
        OrdinalCounter.log("KillSwitchPoller", "runJob", "no kill switch server; state kept");
        return GallevoWorker.JobOutcome.SUCCESS;
    }
}
