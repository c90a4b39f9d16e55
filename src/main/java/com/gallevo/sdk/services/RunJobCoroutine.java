/*
 * Coroutine body that runs one scheduled SDK job for a GallevoWorker and completes the worker's
 * future. It keeps the worker's tags other than the worker class name and goes on only when
 * exactly one remains. That tag picks a task by substring match. The elapsed and delay times are
 * then broadcast as metrics, the matching last-run timestamp is saved and a reschedule is posted.
 * Finally the task's JobOutcome is mapped to a WorkManager Result and set on the future shared
 * with StartWorkRunnable.
 */
package com.gallevo.sdk.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import app.sdk.internal.control.KillSwitchPoller;
import app.sdk.internal.jobs.JobTag;
import app.sdk.internal.jobs.RescheduleJobRunnable;
import app.sdk.internal.jobs.SdkHealthCollector;
import shared.sdk.core.service.CentralDataStore;
import app.sdk.internal.runtime.CleanUpTask;
import app.sdk.internal.runtime.LameDuckCleanUpTask;
import shared.sdk.core.service.LocalBroadcaster;
import app.sdk.internal.runtime.ResetConnectionsTask;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;
import app.sdk.internal.runtime.UploaderTask;

import com.gallevo.sdk.data.SdkHealth;
import com.gallevo.sdk.impl.JobMetrics;
import com.gallevo.sdk.utilities.TimeUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

@DebugMetadata(c = "com.gallevo.sdk.services.GallevoWorker$startWork$1$1", f = "GallevoWorker.kt", l = {}, m = "invokeSuspend")
public final class RunJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;

    public final StartWorkRunnable runnable;

    public RunJobCoroutine(StartWorkRunnable runnable, Continuation completion) {
        super(2, completion);
        this.runnable = runnable;
    }

    // Builds a fresh instance bound to the same runnable and records the launching scope, which
    // invokeSuspend reads to find the coroutine's Job.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RunJobCoroutine runJobCoroutine = new RunJobCoroutine(this.runnable, completion);
        runJobCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) runJobCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance, so the scope field is never shared between
        // launches.
        RunJobCoroutine runJobCoroutine = new RunJobCoroutine(this.runnable, (Continuation) obj2);
        runJobCoroutine.scope = (CoroutineScope) obj;
        return runJobCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(receiver);
        CoroutineScope coroutineScope = this.scope;
        this.runnable.worker.log("startWork", "Running Contoso Worker");
        Iterable<String> tags = this.runnable.worker.getTags();
        ArrayList<String> jobTags = new ArrayList<>();
        for (String tag : tags) {
            // The worker's class name is filtered out so that only job-specific tags count.
            if (!Objects.equals(tag, GallevoWorker.class.getCanonicalName())) {
                jobTags.add(tag);
            }
        }
        // Runs only when exactly one job tag remains; with none or several, no task is run.
        if (!jobTags.isEmpty() && jobTags.size() <= 1) {
            this.runnable.worker.startTime = TimeUtils.now();
            GallevoWorker gallevoWorker = this.runnable.worker;
            long currentTime = TimeUtils.now();
            Data inputData = gallevoWorker.getInputData();
            long scheduledTimestamp = inputData.getLong("scheduledTimestamp", -1L);
            // A missing scheduledTimestamp gives -1, which later skips the metrics broadcast. Work
            // scheduled at 1000 and run at 1600 gives a delay of 600 ms.
            gallevoWorker.delayMillis = scheduledTimestamp == -1L ? -1L : currentTime - scheduledTimestamp;
            String jobTag = (String) CollectionsKt.first(jobTags);
            GallevoWorker jobWorker = this.runnable.worker;
            // The coroutine's Job is handed to each task; the SDK_HEALTH branch uses it to skip
            // work once the job is cancelled.
            Job coroutineJob = coroutineScope.getCoroutineContext().get(Job.Key);
            // Stays FAILURE when no branch matches or when the health job is cancelled.
            GallevoWorker.JobOutcome jobOutcome = GallevoWorker.JobOutcome.FAILURE;
            jobWorker.log("runJob", "Running job with tag: " + jobTag);
            Context context = jobWorker.getApplicationContext();
            // Branches test case-sensitive substrings in order and the first match wins, so a tag
            // containing both CLEANUP and UPLOAD runs only the cleanup task.
            if (kotlin.text.StringsKt.contains(jobTag, "CLEANUP", false)) {
                jobOutcome = new CleanUpTask(context, CentralDataStore.instance).runJob(coroutineJob);
            } else if (kotlin.text.StringsKt.contains(jobTag, "KILL_SWITCH_POLLER", false)) {
                jobOutcome = new KillSwitchPoller(context).runJob(coroutineJob);
            } else if (kotlin.text.StringsKt.contains(jobTag, "LAME_DUCK_WATERMARK", false)) {
                Data jobData = jobWorker.getInputData();
                // Driver ids arrive as one comma-separated string in the input data and are split
                // into an array for the cleanup.
                jobOutcome = LameDuckCleanUpTask.runCleanUp(context,
                        jobData != null ? TextUtils.split(jobData.getString("driver_ids_bundle_key"), ",") : null,
                        coroutineJob);
            } else if (kotlin.text.StringsKt.contains(jobTag, "RESET_CONNECTIONS", false)) {
                jobOutcome = new ResetConnectionsTask(context).runJob(coroutineJob);
            } else if (kotlin.text.StringsKt.contains(jobTag, "UPLOAD", false)) {
                jobOutcome = new UploaderTask(context).runJob(coroutineJob);
            } else if (kotlin.text.StringsKt.contains(jobTag, "SDK_HEALTH", false)) {
                CentralDataStore dataStore = CentralDataStore.instance;
                if (coroutineJob == null) {
                    throw new NullPointerException();
                }
                // A cancelled job skips collection and leaves the outcome at FAILURE.
                if (!coroutineJob.isCancelled()) {
                    OrdinalCounter.log("SdkHealthTask", "runJob", "sdkHealthTask running");
                    // Settings are initialized before the shared instance is read and passed to
                    // the collector.
                    SdkSettings.init(context);
                    SdkSettings preferences = SdkSettings.instance;
                    SdkHealth health = SdkHealthCollector.collect(context, preferences);
                    OrdinalCounter.log("CentralDataStore", "saveSdkHealthPoint", "Saving SdkHealthPoint");
                    dataStore.saveSdkHealthPoint(health);
                    OrdinalCounter.log("SdkHealthTask", "runJob", "sdkHealthTask point saved, point: " + health);
                    jobOutcome = GallevoWorker.JobOutcome.SUCCESS;
                }
            } else {
                jobWorker.log("runJob", "Failed to run job with tag: " + jobTag);
            }
            long nowMillis = TimeUtils.now();
            GallevoWorker gallevoWorker2 = this.runnable.worker;
            // Processing time runs from startTime, which is set just before dispatch, to now.
            long processingTime = nowMillis - gallevoWorker2.startTime;
            // Metrics are sent only when the scheduled timestamp was present in the input data.
            if (gallevoWorker2.delayMillis != -1L) {
                boolean isImmediateWork = gallevoWorker2.getInputData().getBoolean("is_immediate_work_key", false);
                Intent intent = JobMetrics.createJobRunIntent(jobTag,
                        this.runnable.worker.delayMillis,
                        processingTime, isImmediateWork);
                LocalBroadcaster.getInstance(this.runnable.worker.getApplicationContext()).sendBroadcast(intent);
            }
            JobTag jobScheduler = JobTag.getInstance(this.runnable.worker.getApplicationContext());
            Data jobInputData = this.runnable.worker.getInputData();
            // Stays null for tags without a recognized prefix or with an unknown type, which skips
            // both the timestamp save and the reschedule.
            JobTag.JobType jobType = null;
            try {
                // The longer prefix is checked first because "gallevo_" also matches it. The
                // prefixes are 17 and 8 characters, so "gallevo_required_X" yields "X".
                if (jobTag.startsWith("gallevo_required_")) {
                    jobType = JobTag.JobType.valueOf(jobTag.substring(17));
                } else if (jobTag.startsWith("gallevo_")) {
                    jobType = JobTag.JobType.valueOf(jobTag.substring(8));
                }
            } catch (IllegalArgumentException e) {
                // A tag without a known job type is not recorded
            }
            if (jobType != null) {
                // Cases follow JobType's declaration order. Each one writes the current time under
                // that job's last-run setting, and ordinals above 5 write nothing.
                switch (jobType.ordinal()) {
                    case 0:
                        jobScheduler.preferences.setLastUploadTimestamp(TimeUtils.now());
                        break;
                    case 1: {
                        SdkSettings settings = jobScheduler.preferences;
                        long timestamp = TimeUtils.now();
                        // The save is made while holding the settings object's monitor, which
                        // excludes other code synchronized on the same object.
                        synchronized (settings) {
                            settings.saveValue(SdkSettings.Key.LAST_CLEANUP_JOB_TIMESTAMP, String.valueOf(timestamp));
                        }
                        break;
                    }
                    case 2: {
                        SdkSettings settings = jobScheduler.preferences;
                        long timestamp = TimeUtils.now();
                        synchronized (settings) {
                            settings.saveValue(SdkSettings.Key.LAST_LAME_DUCK_WATERMARK_TIMESTAMP, String.valueOf(timestamp));
                        }
                        break;
                    }
                    case 3: {
                        SdkSettings settings = jobScheduler.preferences;
                        long timestamp = TimeUtils.now();
                        synchronized (settings) {
                            settings.saveValue(SdkSettings.Key.LAST_KILL_SWITCH_POLLER_TIMESTAMP, String.valueOf(timestamp));
                        }
                        break;
                    }
                    case 4:
                        jobScheduler.preferences.setLastResetConnectionsTimestamp(TimeUtils.now());
                        break;
                    case 5:
                        jobScheduler.preferences.setLastSdkHealthTimestamp(TimeUtils.now());
                        break;
                    default:
                        break;
                }
                // Rescheduling is posted as a separate message carrying this run's input data.
                TaskRunner.postInternalMessage(jobScheduler.context, new RescheduleJobRunnable(jobScheduler, jobType, jobInputData));
            }
            ListenableWorker.Result workResult;
            // RETRY asks WorkManager to run the work again, while FAILURE ends it without a retry.
            switch (jobOutcome) {
                case SUCCESS:
                    workResult = ListenableWorker.Result.success();
                    break;
                case FAILURE:
                    workResult = ListenableWorker.Result.failure();
                    break;
                case RETRY:
                    workResult = ListenableWorker.Result.retry();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Setting the future completes the future that startWork returned to WorkManager.
            this.runnable.future.set(workResult);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
