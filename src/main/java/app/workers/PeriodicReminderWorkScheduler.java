/*
 * Supplies the outcome of a periodic worker run: kind 0 serves the account worker and any other
 * kind the localization worker. Each branch compares the interval in settings with the one stored
 * in the worker's input data. When they differ, for a run that is neither unique nor stopped, it
 * enqueues a replacement periodic request with that interval, a connected-network constraint,
 * exponential backoff from 10 seconds and the interval saved as input. The account branch first
 * queues a geofence refresh and sends the device list through WearSync. Both branches return
 * success whatever the scheduling outcome.
 */
package app.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;
import com.dallenia.safepath.family.core.workers.AccountWorker;
import com.dallenia.safepath.family.core.workers.LocalizationWorker;
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.impl.WorkManagerImpl;

/**
 * Reschedules the periodic account or localization worker when the configured interval has changed.
 */
public final class PeriodicReminderWorkScheduler implements Supplier {

    /**
     * 0 casts worker to AccountWorker and any other value to LocalizationWorker, so a mismatched
     * pair throws ClassCastException in get().
     */
    public final int kind;

    public final BaseSessionRxWorker worker;

    public PeriodicReminderWorkScheduler(BaseSessionRxWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                AccountWorker accountWorker = (AccountWorker) worker;

                // These two calls run on every account run, before the interval check and
                // regardless of its result.
                GeofenceJobIntentService.enqueueRefresh(accountWorker.getApplicationContext(), false);
                com.bumptech.glide.WearSync.sendDevices(accountWorker.getApplicationContext());

                Context appContext = accountWorker.getApplicationContext();
                boolean unique = accountWorker.isUnique();
                AppSettings accountWorkerService = accountWorker.userService;
                // The new interval comes from getAccountIntervalMinutes. The stored one defaults
                // to 0 when the input lacks the key, so such a request always differs from any
                // nonzero setting.
                long newInterval = accountWorkerService.getAccountIntervalMinutes();
                long oldInterval = accountWorker.getInputData().getLong("WORKER_TIME_INTERVAL_MINUTES", 0L);

                // Nothing is rescheduled for a unique run, a stopped worker or an unchanged
                // interval.
                if (!accountWorker.isStopped() && !unique && oldInterval != newInterval) {
                    // periodic work needs an interval of at least 15 minutes
                    if (TimeUnit.MINUTES.toMillis(newInterval) >= 900000L) {
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.i("worker periodic_account_worker_tag rescheduled with interval: " + newInterval);
                        ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
                        logger.i("worker periodic_account_worker_tag schedulePeriodic");
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(appContext);
                        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
                        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                        HashMap<String, Object> metadataMap = new HashMap<>();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // The request targets AccountWorker itself, so the replacement runs the
                        // same worker at the new interval. Failed runs back off exponentially
                        // starting at 10000 ms.
                        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AccountWorker.class, newInterval, TimeUnit.MINUTES)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, unit);
                        NetworkType networkType = NetworkType.CONNECTED;
                        Set triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType) .build();
                        builder.setConstraints(constraints);
                        metadataMap.put("WORKER_TIME_INTERVAL_MINUTES", newInterval);
                        // The map holds only the new interval, which becomes the request input so
                        // the next run compares against it and does not reschedule again.
                        Data input = new Data(metadataMap);
                        Data.toByteArrayInternal(input);
                        builder.setInputData(input);
                        // REPLACE cancels the work already enqueued under this unique name and
                        // enqueues the new request in its place.
                        workManager.enqueueUniquePeriodicWork("periodic_account_worker_tag", policy, (PeriodicWorkRequest) builder.build());
                    } else {
                        // An interval under 15 minutes is only logged, for example 10 minutes
                        // gives 600000 ms. The schedule already enqueued keeps running.
                        timber.log.Timber.e("worker periodic_account_worker_tag not rescheduled, interval not valid: " + newInterval);
                    }
                }

                return new ListenableWorker.Result.Success();
            }
            default -> {
                // Same steps as the account branch, except that there is no geofence refresh or
                // WearSync call before the interval check.
                LocalizationWorker localizationWorker = (LocalizationWorker) worker;

                Context appContext = localizationWorker.getApplicationContext();
                boolean unique = localizationWorker.isUnique();
                AppSettings clientConfigurationService = localizationWorker.syncService;
                // The new interval is read from syncService through getLocalizationInterval and
                // compared with the stored input value, which defaults to 0.
                long newInterval = clientConfigurationService.getLocalizationInterval();
                long oldInterval = localizationWorker.getInputData().getLong("WORKER_TIME_INTERVAL_MINUTES", 0L);

                if (!localizationWorker.isStopped() && !unique && oldInterval != newInterval) {
                    // periodic work needs an interval of at least 15 minutes
                    if (TimeUnit.MINUTES.toMillis(newInterval) >= 900000L) {
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.i("worker periodic_localization_worker_tag rescheduled with interval: " + newInterval);
                        ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
                        logger.i("worker periodic_localization_worker_tag schedulePeriodic");
                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(appContext);
                        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
                        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                        HashMap<String, Object> metadataMap = new HashMap<>();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(LocalizationWorker.class, newInterval, TimeUnit.MINUTES)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, unit);
                        NetworkType networkType = NetworkType.CONNECTED;
                        Set triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType) .build();
                        builder.setConstraints(constraints);
                        metadataMap.put("WORKER_TIME_INTERVAL_MINUTES", newInterval);
                        Data input = new Data(metadataMap);
                        Data.toByteArrayInternal(input);
                        builder.setInputData(input);
                        // This uses its own unique name, so replacing the localization schedule
                        // never touches the account schedule.
                        workManager.enqueueUniquePeriodicWork("periodic_localization_worker_tag", policy, (PeriodicWorkRequest) builder.build());
                    } else {
                        timber.log.Timber.e("worker periodic_localization_worker_tag not rescheduled, interval not valid: "
                                + newInterval);
                    }
                }

                // Success is returned even when rescheduling was skipped or the interval was
                // rejected.
                return new ListenableWorker.Result.Success();
            }
        }
    }
}
