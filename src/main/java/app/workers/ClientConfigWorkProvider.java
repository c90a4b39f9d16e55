/*
 * Supplies the outcome of a worker run, with the branch chosen by kind. Kind 0 serves the client
 * configuration worker: it first notifies the initializer that a configuration is available, then
 * calls a second hook when a session is logged in. If the configured interval differs from the one
 * stored in the worker's input, it reschedules the periodic configuration work, then returns
 * success. Any other kind serves the local VPN setup worker and returns success unless that worker
 * was stopped.
 */
package app.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker;
import com.dallenia.safepath.family.core.workers.base.BaseRxWorker;
import com.dallenia.safepath.family.core.workers.localvpn.SetupLocalVpnWorker;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.TimeUnit;

import app.resources4.BaseApplication;
import session.SessionManager;
import timber.log.Timber;

import app.bootstrap.AppInitializer;

public final class ClientConfigWorkProvider implements Supplier {

    /**
     * 0 selects the client configuration branch. Any other value casts worker to
     * SetupLocalVpnWorker, so worker must match kind or get() throws ClassCastException.
     */
    public final int kind;

    public final BaseRxWorker worker;

    public ClientConfigWorkProvider(BaseRxWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                ClientConfigurationWorker clientWorker = (ClientConfigurationWorker) worker;

                AppInitializer configurationStore = clientWorker.configurationStore;
                configurationStore.onClientConfigurationAvailable();
                // The session hook runs only after the general one, and only when the session
                // manager reports a logged-in user.
                if (((SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get()).isLoggedIn()) {
                    configurationStore = clientWorker.configurationStore;
                    configurationStore.onClientConfigurationAvailableWithSession();
                }

                Context appContext = clientWorker.getApplicationContext();
                boolean unique = clientWorker.isUnique();
                AppSettings clientConfigurationService = clientWorker.clientConfigurationService;
                // getRetryCount() supplies the new interval in minutes. The old interval comes
                // from the input data and is 0 when the key is absent, so such a run differs from
                // any nonzero setting.
                long newInterval = clientConfigurationService.getRetryCount();
                long oldInterval = clientWorker.getInputData().getLong("WORKER_TIME_INTERVAL_MINUTES", 0L);

                // A periodic run whose interval changed in the new configuration is rescheduled
                // with it (REPLACE); WorkManager's minimum is 15 minutes.
                if (!clientWorker.isStopped() && !unique && oldInterval != newInterval) {
                    // 900000 ms is 15 minutes. For example, an interval of 10 gives 600000 and is
                    // only logged, while 30 gives 1800000 and is rescheduled.
                    if (TimeUnit.MINUTES.toMillis(newInterval) >= 900000L) {
                        Timber.i("worker periodic_client_configuration_worker_tag rescheduled with interval: " + newInterval);
                        Timber.i("worker periodic_client_configuration_worker_tag schedulePeriodic");
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        // The new interval is stored as the request's input, so the next run
                        // compares against it and does not reschedule again.
                        Data input = new Data.Builder().putLong("WORKER_TIME_INTERVAL_MINUTES", newInterval).build();
                        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ClientConfigurationWorker.class, newInterval, TimeUnit.MINUTES)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                                .setConstraints(constraints)
                                .setInputData(input)
                                .build();
                        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                                "periodic_client_configuration_worker_tag", ExistingPeriodicWorkPolicy.REPLACE, request);
                    } else {
                        Timber.e("worker periodic_client_configuration_worker_tag not rescheduled, interval not valid: "
                                + newInterval);
                    }
                }

                return ListenableWorker.Result.success();
            }
            default -> {
                // A stopped worker gets retry, so WorkManager runs it again later instead of
                // recording success.
                ListenableWorker vpnWorker = (SetupLocalVpnWorker) worker;
                // Success is returned unless the worker was stopped. A stopped worker gets a new
                // Result.retry() instead.
                return !vpnWorker.isStopped() ? new ListenableWorker.Result.Success() : ListenableWorker.Result.retry();
            }
        }
    }
}
