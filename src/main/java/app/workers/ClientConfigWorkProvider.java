package app.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.dallenia.safepath.family.core.data.service.AppConfig;
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker;
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker;
import com.dallenia.safepath.family.core.workers.localvpn.SetupLocalVpnWorker;

import fr.Supplier;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import x4.BackoffPolicy;
import x4.Constraints;
import x4.ExistingPeriodicWorkPolicy;
import x4.NetworkType;
import x4.PeriodicWorkRequest;
import x4.WorkRequest;

import family.device.WorkManagerImpl;

import app.bootstrap.AppInitializer;

/**
 * Kind 0 treats the worker as a ClientConfigurationWorker. Any other kind casts it to
 * SetupLocalVpnWorker.
 */
public final class ClientConfigWorkProvider implements Supplier {

    public final int kind;

    public final BaseSessionRxWorker worker;

    public ClientConfigWorkProvider(BaseSessionRxWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                ClientConfigurationWorker clientWorker = (ClientConfigurationWorker) worker;

                AppInitializer configurationStore = clientWorker.configurationStore;
                // The configuration callback fires on every run. The session variant fires only
                // while a session is active.
                configurationStore.onClientConfigurationAvailable();
                if (clientWorker.sessionManager.isSessionActive()) {
                    configurationStore = clientWorker.configurationStore;
                    configurationStore.onClientConfigurationAvailableWithSession();
                }

                Context appContext = clientWorker.getApplicationContext();
                boolean unique = clientWorker.isUnique();
                AppConfig clientConfigurationService = clientWorker.clientConfigurationService;
                long newInterval = clientConfigurationService.getRetryCount();
                long oldInterval = clientWorker.getInputData().getLong("WORKER_TIME_INTERVAL_MINUTES", 0L);

                // The gating matches the periodic scheduler. A stored value of 0 (missing key)
                // always differs, and an equal value skips rescheduling.
                if (!clientWorker.isStopped() && !unique && oldInterval != newInterval) {
                    // periodic work needs an interval of at least 15 minutes
                    if (TimeUnit.MINUTES.toMillis(newInterval) >= 900000L) {
                        vu.a_2.b_2 logger = vu.a_2.a;
                        logger.i("worker periodic_client_configuration_worker_tag rescheduled with interval: " + newInterval);
                        ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
                        logger.i("worker periodic_client_configuration_worker_tag schedulePeriodic");
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(appContext);
                        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
                        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                        HashMap<String, Object> metadataMap = new HashMap<>();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ClientConfigurationWorker.class, newInterval)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, unit);
                        NetworkType networkType = NetworkType.CONNECTED;
                        Set triggers = hs.u_2.V1(contentUriTriggers);
                        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggers);
                        builder.c.j = constraints;
                        // The stored value is what the next run compares against. REPLACE keeps a
                        // single schedule under this name.
                        metadataMap.put("WORKER_TIME_INTERVAL_MINUTES", newInterval);
                        Data input = new Data(metadataMap);
                        Data.d(input);
                        builder.c.e = input;
                        workManager.enqueueUniquePeriodicWork("periodic_client_configuration_worker_tag", policy, (PeriodicWorkRequest) builder.b());
                    } else {
                        vu.a_2.a.d("worker periodic_client_configuration_worker_tag not rescheduled, interval not valid: "
                                + newInterval);
                    }
                }

                return new ListenableWorker.Result.Success();
            }
            default -> {
                ListenableWorker vpnWorker = (SetupLocalVpnWorker) worker;
                // Success is returned unless the worker was stopped. A stopped worker gets a new
                // Result.a_3 instead.
                return !vpnWorker.isStopped() ? new ListenableWorker.Result.Success() : new ListenableWorker.Result.a_3();
            }
        }
    }
}
