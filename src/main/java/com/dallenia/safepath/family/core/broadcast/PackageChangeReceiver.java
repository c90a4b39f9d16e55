/*
 * Reacts to an app package update by queueing one chain of WorkManager jobs.
 * ClientConfigurationWorker runs first. Then AccountWorker and ProvisionWorker run side by side
 * for a logged-in session; otherwise RingSyncWorker runs if a ring token is stored.
 * LegalDocumentWorker and LocalizationWorker close the chain together. Every request is one-time
 * work that needs a connected network, retries with exponential backoff from 10 seconds and
 * carries WORKER_TYPE_KEY set to WORKER_TYPE_UNIQUE. The chain is built without any unique name,
 * so each broadcast queues a new, separate chain.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;

import app.bootstrap.RingTokenStore;
import collections.CollectionHelpersKt;
import app.di.ActivityComponentBuilderImpl;
import timber.log.Timber;
import app.receiver.BaseAppReceiver;
import app.resources4.StringIds;
import session.SessionManager;

import com.dallenia.safepath.family.core.workers.AccountWorker;
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker;
import com.dallenia.safepath.family.core.workers.LegalDocumentWorker;
import com.dallenia.safepath.family.core.workers.LocalizationWorker;
import com.dallenia.safepath.family.core.workers.ProvisionWorker;
import com.dallenia.safepath.family.core.workers.RingSyncWorker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.impl.WorkManagerImpl;

public class PackageChangeReceiver extends BaseAppReceiver {

    public SessionManager accountSession;
    public RingTokenStore ringStore;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ActivityComponentBuilderImpl appComponent = (ActivityComponentBuilderImpl) getSession();
        ringStore = appComponent.appComponent.ringTokenStoreProvider.get();
        accountSession = (SessionManager) appComponent.appComponent.sessionManagerProvider.get();

        Timber.Forest logger = Timber.Forest;
        logger.tag(logTag);
        // Logs the app's display name, taken from string resources, followed by "updated".
        logger.i("%s updated", context.getString(StringIds.app_name));
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        ExistingWorkPolicy keepPolicy = ExistingWorkPolicy.KEEP;
        LinkedHashSet configTriggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        HashMap configInput = new HashMap<>();
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> configBuilder =
                new OneTimeWorkRequest.Builder(ClientConfigurationWorker.class);
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        WorkRequest.Builder configRequest =
                (OneTimeWorkRequest.Builder) configBuilder.setBackoffCriteria(backoffPolicy, 10000L, unit);
        // The same input pair is given to every worker in the chain.
        configInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        Data configData = new Data(configInput);
        Data.toByteArrayInternal(configData);
        configRequest.setInputData(configData);
        Set configTriggerSet = CollectionHelpersKt.toSet(configTriggers);
        // Each request in the chain carries this same constraint, so no worker starts without a
        // connected network.
        Constraints configConstraints = new Constraints.Builder().setRequiredNetworkType(networkType) .build();
        configRequest.setConstraints(configConstraints);
        OneTimeWorkRequest configWork = (OneTimeWorkRequest) configRequest.build();
        // beginWith only starts describing the chain; nothing is queued until enqueue at the end.
        WorkContinuation continuation = workManager.beginWith(Collections.singletonList(configWork));

        // A logged-in session takes precedence. The ring token is consulted only when logged out,
        // and with neither the chain goes straight from the configuration step to the document
        // workers.
        if (accountSession.isLoggedIn()) {
            // Both requests in this array start together once ClientConfigurationWorker succeeds.
            OneTimeWorkRequest[] accountWorks = new OneTimeWorkRequest[2];
            LinkedHashSet accountTriggers = new LinkedHashSet<>();
            HashMap accountInput = new HashMap<>();
            WorkRequest.Builder accountRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(
                    AccountWorker.class).setBackoffCriteria(backoffPolicy, 10000L, unit);
            accountInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
            Data accountData = new Data(accountInput);
            Data.toByteArrayInternal(accountData);
            accountRequest.setInputData(accountData);
            Set accountTriggerSet = CollectionHelpersKt.toSet(accountTriggers);
            Constraints accountConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                    .build();
            accountRequest.setConstraints(accountConstraints);
            accountWorks[0] = (OneTimeWorkRequest) accountRequest.build();
            LinkedHashSet provisionTriggers = new LinkedHashSet<>();
            HashMap provisionInput = new HashMap<>();
            WorkRequest.Builder provisionRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(
                    ProvisionWorker.class).setBackoffCriteria(backoffPolicy, 10000L, unit);
            provisionInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
            Data provisionData = new Data(provisionInput);
            Data.toByteArrayInternal(provisionData);
            provisionRequest.setInputData(provisionData);
            Set provisionTriggerSet = CollectionHelpersKt.toSet(provisionTriggers);
            Constraints provisionConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                    .build();
            provisionRequest.setConstraints(provisionConstraints);
            accountWorks[1] = (OneTimeWorkRequest) provisionRequest.build();
            // then returns a new continuation and leaves the old one unchanged, so the result must
            // be stored or these workers would drop out of the chain.
            continuation = continuation.then(Arrays.asList(accountWorks));
        } else if (ringStore.getRingToken() != null) {
            logger.tag(logTag);
            logger.i("Call sync worker");
            LinkedHashSet syncTriggers = new LinkedHashSet<>();
            HashMap syncInput = new HashMap<>();
            WorkRequest.Builder syncRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(
                    RingSyncWorker.class).setBackoffCriteria(backoffPolicy, 10000L, unit);
            syncInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
            Data syncData = new Data(syncInput);
            Data.toByteArrayInternal(syncData);
            syncRequest.setInputData(syncData);
            Set syncTriggerSet = CollectionHelpersKt.toSet(syncTriggers);
            Constraints syncConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                    .build();
            syncRequest.setConstraints(syncConstraints);
            // The same reassignment keeps RingSyncWorker in the chain.
            continuation = continuation.then(Collections.singletonList((OneTimeWorkRequest) syncRequest.build()));
        }

        // These two run in parallel after whichever step precedes them: the account pair, the ring
        // sync or the configuration work.
        OneTimeWorkRequest[] documentWorks = new OneTimeWorkRequest[2];
        LinkedHashSet legalDocumentTriggers = new LinkedHashSet<>();
        HashMap legalDocumentInput = new HashMap<>();
        WorkRequest.Builder legalDocumentRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(
                LegalDocumentWorker.class).setBackoffCriteria(backoffPolicy, 10000L, unit);
        legalDocumentInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        Data legalDocumentData = new Data(legalDocumentInput);
        Data.toByteArrayInternal(legalDocumentData);
        legalDocumentRequest.setInputData(legalDocumentData);
        Set legalDocumentTriggerSet = CollectionHelpersKt.toSet(legalDocumentTriggers);
        Constraints legalDocumentConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                .build();
        legalDocumentRequest.setConstraints(legalDocumentConstraints);
        documentWorks[0] = (OneTimeWorkRequest) legalDocumentRequest.build();
        LinkedHashSet localizationTriggers = new LinkedHashSet<>();
        HashMap localizationInput = new HashMap<>();
        WorkRequest.Builder localizationRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(
                LocalizationWorker.class).setBackoffCriteria(backoffPolicy, 10000L, unit);
        localizationInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        Data localizationData = new Data(localizationInput);
        Data.toByteArrayInternal(localizationData);
        localizationRequest.setInputData(localizationData);
        Set localizationTriggerSet = CollectionHelpersKt.toSet(localizationTriggers);
        Constraints localizationConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                .build();
        localizationRequest.setConstraints(localizationConstraints);
        documentWorks[1] = (OneTimeWorkRequest) localizationRequest.build();
        // In a WorkManager chain each step starts only after all its prerequisites succeed. If one
        // fails, the steps after it are marked failed too, so a failed configuration step stops
        // the whole chain.
        continuation.then(Arrays.asList(documentWorks)).enqueue();
    }
}
