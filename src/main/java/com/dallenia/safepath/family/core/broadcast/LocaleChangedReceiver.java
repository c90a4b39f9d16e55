/*
 * Reacts to a locale change by logging the new default locale, queueing a legal-document fetch and
 * a localization fetch through WorkManager, and then clearing the geocoder cache. The two requests
 * are built the same way: one-time work that needs a connected network, retries with exponential
 * backoff from 10 seconds and carries WORKER_TYPE_KEY set to WORKER_TYPE_UNIQUE. Each is queued
 * under its own unique name with the KEEP policy, so a burst of locale changes does not stack
 * duplicate work.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;

import collections.CollectionHelpersKt;
import app.di.ActivityComponentBuilderImpl;
import geocoding.Geocoder2;
import timber.log.Timber;
import app.receiver.BaseAppReceiver;

import com.dallenia.safepath.family.core.workers.LegalDocumentWorker;
import com.dallenia.safepath.family.core.workers.LocalizationWorker;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

public class LocaleChangedReceiver extends BaseAppReceiver {

    public Geocoder2 cacheManager;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        cacheManager = ((ActivityComponentBuilderImpl) getSession()).appComponent.cacheManagerProvider.get();

        Timber.Forest logger = Timber.Forest;
        logger.tag(logTag);
        logger.i("Locale changed to: %s", Locale.getDefault());

        // With KEEP, a new request is dropped rather than replacing existing work while unfinished
        // work with the same unique name exists.
        ExistingWorkPolicy keepPolicy = ExistingWorkPolicy.KEEP;
        HashMap legalDocumentInput = new HashMap<>();
        LinkedHashSet legalDocumentTriggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        logger.i("worker legal_document_worker_tag schedule");
        WorkManager legalDocumentWorkManager = WorkManagerImpl.getInstance(context);
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> legalDocumentBuilder =
                new OneTimeWorkRequest.Builder(LegalDocumentWorker.class);
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Exponential backoff doubles the wait after each failed attempt, giving 10 s, then 20 s,
        // then 40 s, up to WorkManager's maximum.
        WorkRequest.Builder legalDocumentRequest =
                (OneTimeWorkRequest.Builder) legalDocumentBuilder.setBackoffCriteria(backoffPolicy, 10000L, unit);
        // Both workers receive this same single key-value pair as input.
        legalDocumentInput.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        Data legalDocumentData = new Data(legalDocumentInput);
        Data.toByteArrayInternal(legalDocumentData);
        legalDocumentRequest.setInputData(legalDocumentData);
        Set legalDocumentTriggerSet = CollectionHelpersKt.toSet(legalDocumentTriggers);
        // The work waits until the device has a connected network before it runs.
        Constraints legalDocumentConstraints = new Constraints.Builder().setRequiredNetworkType(networkType)
                .build();
        legalDocumentRequest.setConstraints(legalDocumentConstraints);
        legalDocumentWorkManager.enqueueUniqueWork("legal_document_worker_tag", keepPolicy,
                (OneTimeWorkRequest) legalDocumentRequest.build());

        HashMap localizationInput = new HashMap<>();
        LinkedHashSet localizationTriggers = new LinkedHashSet<>();
        logger.i("worker localization_worker_tag schedule");
        WorkManager localizationWorkManager = WorkManagerImpl.getInstance(context);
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
        localizationWorkManager.enqueueUniqueWork("localization_worker_tag", keepPolicy,
                (OneTimeWorkRequest) localizationRequest.build());

        // enqueueUniqueWork only schedules the work, so the cache is cleared right away, before
        // either worker has run.
        cacheManager.clearCache();
    }
}
