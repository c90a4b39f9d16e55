/*
 * Moves tick files written by the filter engine to a server, and stops trips when they end or are
 * interrupted. Callers post ROTATE, SYNC, START_TRIP, END_TRIP or INTERRUPTED_TRIP messages to one
 * lazily created handler thread, so closing files, stopping trips and syncing all run one at a
 * time. syncNow checks authentication, engine write state and network, uploads waiting files
 * through S3 or the proxy, notifies the backend, stores a pending-notifications flag and can
 * enqueue WorkManager work to try again. Uploading stops at the first file that fails but can
 * still be retried. One shared instance is kept in a static field.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;

import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.UploadResult;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.tuple.BatteryTuple;
import com.talvario.sdk.tuple.NetworkActivityTuple;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.util.ConcurrentUtils;
import com.talvario.sdk.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import androidx.work.impl.WorkManagerImpl;

/**
 * Uploads tick files.
 */
class TickUploader {

    /**
     * 1,209,600 seconds. isFailed gives up on a file only when both its modification time and its
     * tick timestamp are older than this.
     */
    public static final long MAX_AGE_SEC = 14 * 24 * 60 * 60;         // files older than 14 days we give up on completely
    /**
     * Negative (-259,200 seconds), so an age below it means the time lies more than 72 hours ahead
     * of now. Both ages must be below it before a file is tossed.
     */
    public static final long REJECT_FUTURE_SEC = -72 * 60 * 60;     // we treat file with timestamp in the future by this beyond this too suspicious to upload
    public static final String TAG = "TickUploader";
    /**
     * Path segment that ProxyUploader passes to the request builder for each file post.
     */
    public static final String TICKS_PROXY_UPLOAD_PATH = "upload";
    /**
     * Invoked with argument callback.
     */
    public static final int ROTATE = 1000;
    /**
     * Invoked with argument StopTripMessage.
     */
    public static final int END_TRIP = 1001;
    /**
     * Invoked with argument callback.
     */
    public static final int SYNC = 1002;
    /**
     * Called with null argument.
     */
    public static final int START_TRIP = 1003;
    /**
     * Invoked with a String argument.
     */
    public static final int INTERRUPTED_TRIP = 1004;
    /**
     * Shared instance, read and replaced only by the synchronized static get and set methods.
     */
    private static TickUploader instance = null;

    private final CoreEnv env;
    private final TripDataStore tripDataStore;
    private final AppServerAwsTokensTask awsTokensTask;
    private final File rawFilesDir;
    private final File uploadsDir;
    /**
     * True only if an AWS SDK class could be loaded when this object was built. useAwsUpload
     * requires it.
     */
    private final boolean awsEnabled;
    /**
     * Guards the lazy creation of handler, so only one handler thread is ever started.
     */
    private final Object handlerLock;
    /**
     * Null until the first getHandler call. All queued work then runs on this handler's looper
     * thread.
     */
    private TickHandler handler;

    public TickUploader(CoreEnv e) {
        handlerLock = new Object();
        env = e;
        tripDataStore = TripDataStore.get(env);
        awsTokensTask = new AppServerAwsTokensTask(e);
        // rawFilesDir and uploadsDir are both handed to FeWriteChecker. Files in uploadsDir are
        // the ones waiting to be uploaded.
        rawFilesDir = env.getContext().getDir("fil", Context.MODE_PRIVATE);
        uploadsDir = env.getContext().getDir("uploads", Context.MODE_PRIVATE);
        FileUtils.dumpDirList(TAG, rawFilesDir, "ctor_rawFiles");
        FileUtils.dumpDirList(TAG, uploadsDir, "ctor_waitingFiles");

        boolean awsAvailable;
        // Checks whether the AWS SDK is present by loading one of its classes. A missing class
        // just turns AWS uploading off.
        try {
            Class.forName("com.amazonaws.AmazonClientException");
            awsAvailable = true;
        } catch (ClassNotFoundException e1) {
            awsAvailable = false;
            CLog.i(TAG, "Not using Aws");
        }
        awsEnabled = awsAvailable;
    }

    /**
     * Returns the path of the file the filter engine just closed. Any exception from the engine is
     * logged, wrapped and rethrown, so it propagates out of the handler message that called this.
     */
    private String closeFeFile() {
        String closedFile;
        try {
            // delegate to alg engine to close the logging file it was using
            closedFile = env.getFilterEngine().closeFile();
        } catch (Exception e) {
            throw FilterErrors.logAndWrap(e, new StringBuilder("exception thrown when trying to close filterengine file: "), TAG, e);
        }
        return closedFile;
    }

    /**
     * Used when no user is authenticated: every pending raw and waiting file is deleted before the
     * engine file is closed, so nothing from the old session is uploaded later.
     */
    private void deregister() {
        // Remove pending tick uploads
        FileUtils.cleanDir(TAG, rawFilesDir);
        FileUtils.cleanDir(TAG, uploadsDir);
        // Close the FE log file
        String oldFilePath = closeFeFile();
        SdkUtils2.logConcatenated("deregisterDevice FE file ", oldFilePath, TAG);
    }

    @Keep
    public void cancelTickUpload(String trigger) {
        // Both unique work names are cancelled, so work enqueued under either network setting is
        // dropped, whichever one scheduleTickUpload used.
        WorkManagerImpl workHandle = WorkManagerImpl.getInstance(env.getContext());
        CLog.i(TAG, "cancelling any existing Worker, trigger=" + trigger);

        workHandle.cancelUniqueWork("TickUploader-UNMETERED");

        workHandle.cancelUniqueWork("TickUploader-CONNECTED");
    }

    /**
     * Locks first, then creates the handler thread on the first call. Every later call returns the
     * same handler, so messages from all callers are handled in the order they were posted.
     */
    public TickHandler getHandler() {
        synchronized (handlerLock) {
            if (handler == null) {
                CLog.v(TAG, "creating handler");
                ConcurrentUtils.MonitoredHandlerThread t = new ConcurrentUtils.MonitoredHandlerThread("CmtTickUploader", true);
                t.start();
                handler = new TickHandler(t.getLooper());
            }
            return handler;
        }
    }

    /**
     * Parses each candidate. A file that cannot be parsed is deleted from disk at once. The rest
     * are sorted by TickFile's natural order, which sets the upload order. Passing a null array
     * throws, so callers check for null first.
     */
    public List<TickFile> getTickFiles(File[] candidates) {
        ArrayList<TickFile> files = new ArrayList<TickFile>();
        for (File f : candidates) {
            TickFile tf = TickFile.parse(f, TAG);
            if (tf == null) {
                f.delete();
            } else {
                files.add(tf);
            }
        }
        Collections.sort(files);
        return files;
    }

    /**
     * listFiles returns null when the directory cannot be listed, and that counts as nothing
     * pending.
     */
    public boolean hasPendingUploads() {
        File[] files = getPendingUploadFiles();
        return files != null && files.length > 0;
    }

    /**
     * Decides whether a failed file should be dropped rather than retried. It is dropped if it is
     * too small, if it is too old by both clocks, or if it is too far in the future by both
     * clocks. Example: modified 15 days ago (1,296,000 s) with a tick timestamp 15 days old gives
     * true. The same file with a tick timestamp 1 day old gives false, so it is retried later.
     */
    public boolean isFailed(int id, TickFile tf) {
        File f = tf.file;
        if (tf.isTooSmall()) {
            CLog.w(TAG, id + " Failed to upload tick file " + f.getName() + " due to size (" + f.length() + " bytes) below minimum threshold (2 bytes)");
            return true;
        }

        // age comes from the wall clock and the file's modification time. tickAge comes from Clock
        // and the timestamp parsed from the file, both in seconds.
        long age = (System.currentTimeMillis() - f.lastModified()) / 1000;
        long tickAge = Clock.now() / 1000 - tf.timestamp;
        if (age > MAX_AGE_SEC && tickAge > MAX_AGE_SEC) {
            CLog.e(TAG, id + " Failed to upload " + f.getName());
            return true;
        } else if (age < REJECT_FUTURE_SEC && tickAge < REJECT_FUTURE_SEC) {
            CLog.e(TAG, id + " Tossing file with ts too far in future " + f.getName());
            return true;
        } else {
            CLog.d(TAG, id + " Will try dataset later " + f.getName());
            return false;
        }
    }

    /**
     * The tuple and callback travel together in a StopTripMessage, because a Message carries only
     * one object.
     */
    public void onTripStop(StartStopTuple tuple, TickUploadCallback callback) {
        Message msg = Message.obtain();
        msg.what = END_TRIP;
        StopTripMessage obj = new StopTripMessage(tuple, callback);
        msg.obj = obj;
        getHandler().sendMessage(msg);
    }

    public void rotate(TickUploadCallback callback, boolean trySchedulingUpload) {
        // Rejected here on the caller's thread, because the handler would call finished on this
        // callback after the queue reaches it.
        if (callback == null) {
            throw new IllegalArgumentException("rotate called with null callback");
        }
        CLog.d(TAG, callback.id + " rotate");
        Message msg = Message.obtain();
        msg.what = ROTATE;
        // The flag is encoded as 1 or 0 and decoded by TickHandler as msg.arg1 == 1.
        msg.arg1 = trySchedulingUpload ? 1 : 0;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    @Keep
    public EnqueuedWorkRequest scheduleTickUpload(String trigger) {
        // Puts one upload job in the queue as unique work named by the tag. With KEEP, if
        // unfinished work of that name already exists, this new request is not enqueued, though
        // its id is still returned.
        WorkManager workHandle = WorkManagerImpl.getInstance(env.getContext());

        OneTimeWorkRequest.Builder b = new OneTimeWorkRequest.Builder(TickUploadWorker.class);

        NetworkType requirement =  NetworkType.NOT_REQUIRED;
        String tag;

        // decide on metered or unmetered connection
        if (env.getConfiguration().isUploadOnWifiOnly()) {
            b.addTag(tag = "TickUploader-UNMETERED");
            requirement = NetworkType.UNMETERED;
        } else {
            b.addTag(tag = "TickUploader-CONNECTED");
            requirement = NetworkType.CONNECTED;
        }

        // take it easy when retrying
        b.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS);

        CLog.i(TAG, "schedule, trigger=" + trigger + " tag=" + tag);

        // finalize construction of upload request
        b.setConstraints(
                new Constraints.Builder().setRequiredNetworkType(requirement)
                        .build());
        OneTimeWorkRequest request = b.build();

        // enqueue as unique work named by the tag, keeping any existing one
        Operation operation = workHandle.enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request);

        return new EnqueuedWorkRequest(request.getId(), operation);
    }

    /**
     * Shortcut that neither schedules follow-up work nor uploads device logs.
     */
    public void sync(TickUploadCallback callback) {
        CLog.d(TAG, callback.id + " sync");
        sync(callback, false, false);
    }

    /**
     * sync callback will be invoked
     *
     * @param callback             the callback destination
     * @param trySchedulingUpload  if true, an upload is scheduled when still needed
     * @param alsoUploadDeviceLogs if true, logs will also be uploaded
     */
    public void sync(TickUploadCallback callback, boolean trySchedulingUpload, boolean alsoUploadDeviceLogs) {
        CLog.d(TAG, callback.id + " sync");
        Message msg = Message.obtain();
        msg.what = SYNC;
        msg.arg1 = trySchedulingUpload ? 1 : 0;
        msg.arg2 = alsoUploadDeviceLogs ? 1 : 0;
        msg.obj = callback;
        getHandler().sendMessage(msg);
    }

    /**
     * Only the first call builds an instance. Later calls ignore their argument and return the
     * existing one.
     */
    public static synchronized TickUploader get(Context context) {
        if (instance == null) {
            instance = new TickUploader(new DefaultCoreEnv(context));
        }
        return instance;
    }

    public static synchronized TickUploader get(CoreEnv e) {
        if (instance == null) {
            instance = new TickUploader(e);
        }
        return instance;
    }

    /**
     * Replaces the shared instance. Passing null makes the next get call build a fresh one.
     */
    public static synchronized void set(TickUploader u) {
        instance = u;
    }

    /**
     * Closes the engine file first, so the trip's ticks are in a finished file before stopTrip
     * records it.
     */
    private void handleTripStop(StopTripMessage tripStopMessage) {
        StartStopTuple tuple = tripStopMessage.tuple;
        TickUploadCallback callback = tripStopMessage.callback;

        String closedFile = closeFeFile();
        CLog.v(TAG, "closeFile " + closedFile);

        // For a phantom trip, stopTrip is not called and nothing is synced, and the callback is
        // told that nothing is pending.
        if (tuple.isPhantom()) {
            CLog.i(TAG, "Postponing upload of phantom " + tuple);
            callback.finished(false);
        } else {
            // Collect and store the battery state
            BatteryTuple bt = BatteryMonitor.get(env.getContext()).getCurrentBatteryTuple();
            if (bt != null) {
                TupleWriter.write(bt);
            }
            // Stop trip
            tripDataStore.stopTrip(closedFile, tuple.driveId);
            // Try to upload
            sync(callback, true, true);
        }
    }

    /**
     * The message string is passed to stopTrip as its second argument. Instead of syncing on the
     * handler, this enqueues WorkManager work.
     */
    private void handleInterruptedTrip(String intrTripMessage) {
        String closedFile = closeFeFile();
        SdkUtils2.logConcatenated("onInterruptedTrip: closeFile ", closedFile, TAG);
        // Interrupt trip
        tripDataStore.stopTrip(closedFile, intrTripMessage);
        // Try to upload
        scheduleTickUpload("TickUploader-onInterruptedTrip");
    }

    private String getProxyBaseUrl() {
        // Reads the base URL from shared preferences and falls back to a built-in default when the
        // key is unset.
        return env.getSp().getString("proxy_server_base_url", "https://mobile-proxy.example");
    }

    public AwsTokens getAwsTokens() {
        return AwsTokens.get();
    }

    public File[] getPendingUploadFiles() {
        return uploadsDir.listFiles();
    }

    public boolean hasFeFinishedWritingTickFiles() {
        // A new checker is built on each call from the current directories and the configured
        // maximum upload file size.
        FeWriteChecker feWriteChecker =
                new FeWriteChecker(tripDataStore, rawFilesDir, uploadsDir, env.getInternalConfiguration().getMaxTickUploadFileSize());
        return feWriteChecker.isFinished();
    }

    public void onTripStart() {
        getHandler().sendEmptyMessage(START_TRIP);
    }

    /**
     * Whether ticks are uploaded directly to AWS rather than through the proxy.
     */
    public boolean useAwsUpload() {
        return awsEnabled && !env.getInternalConfiguration().onlyUploadViaProxy();
    }

    /**
     * Uploads files from uploadsDir through the given S3 uploader, or through a ProxyUploader
     * built with the stored token when it is null. If the directory cannot be listed, it returns
     * an empty result that is not marked failed.
     */
    public UploadResult uploadWaitingFiles(int id, AwsS3Uploader awsS3Uploader) {
        FileUtils.dumpDirList(TAG, uploadsDir, id + " uploadWaitingFiles");
        long uploadedBytes = 0;
        File[] files = getPendingUploadFiles();
        if (files == null) {
            return new UploadResult(new ArrayList<>(), false, 0L);
        }
        // Counted before parsing, so unparseable files that getTickFiles deletes still appear in
        // the total in the log line.
        int totalFiles = files.length;
        List<String> uploadedDatasets = new ArrayList<>();
        List<TickFile> tickFiles = getTickFiles(files);
        if (!tickFiles.isEmpty()) {
            if (awsS3Uploader != null) {
                upload(id, tickFiles, uploadedDatasets, awsS3Uploader);
            } else {
                // if we don't have aws support, always use the proxy
                CLog.i(TAG, id + " Switching to proxy " + getProxyBaseUrl());
                ProxyUploader proxyUploader = new ProxyUploader(
                        env.getInternalConfiguration().getAwsToken(),
                        new PassThruRequester.CmtRequestBuilder(getProxyBaseUrl(), env.getConfiguration(), env.getSecretsProvider()));
                upload(id, tickFiles, uploadedDatasets, proxyUploader);
            }
        }
        if (totalFiles > 0) {
            RecordStrings.logBuilder(new StringBuilder().append(id).append(" uploaded ").append(uploadedDatasets.size())
                            .append("/").append(totalFiles).append(" files, oldest="),
                    uploadedDatasets.isEmpty() ? "null" : uploadedDatasets.get(0), TAG);
        }
        boolean uploadFailed = false;
        // Lists again, because upload deletes both the files that were sent and the ones given up
        // on. Any file left, including ones never tried after an early stop, marks the pass as
        // failed.
        files = getPendingUploadFiles();
        if (files != null && files.length > 0) {
            uploadFailed = true;
        }
        return new UploadResult(uploadedDatasets, uploadFailed, uploadedBytes);
    }

    /**
     * Uploads waiting tick files and notifies the backend once the FE file is ready.
     */
    public void syncNow(boolean trySchedulingUpload, boolean alsoUploadLogs, TickUploadCallback callback) {
        boolean needsReschedule;
        boolean pendingUploads;
        boolean pendingNotifications;
        boolean pendingCache;

        final boolean isAuthenticated = env.getUserManager().isAuthenticated();
        if (!isAuthenticated) {
            // Without an authenticated user, every pending file is deleted and the callback is
            // told that nothing remains.
            deregister();
            callback.finished(false);
            return;
        }

        CLog.d(TAG, callback.id + " syncNow start");

        if (!hasFeFinishedWritingTickFiles()) {
            String message = "sync giving up for now because FE file is not ready";
            CLog.i(TAG, callback.id + " " + message);
            // mimic standard flow of pendingUploads
            callback.finished(true);
            return;
        }

        // Read before the network check, so a deferred sync still reports whether files are
        // waiting.
        pendingUploads = hasPendingUploads();

        // Are network resources available?
        if (!env.getConnectionManager().isNetworkAvailable()) {
            // handle the different scenarios
            if (env.getConfiguration().isUploadOnWifiOnly() && !env.getConnectionManager().isWiFiConnected()) {
                CLog.i(TAG, callback.id + " " + "deferring ticks upload because upload via wifi only is set to true and there is no wifi available");
            } else {
                CLog.i(TAG, callback.id + " " + "deferring ticks upload because no network is available");
            }

            if (trySchedulingUpload) {
                CLog.v(TAG, "scheduling trip upload");
                scheduleTickUpload(TAG + "-syncNow");
            }

            callback.finished(pendingUploads);
            return;
        }

        // Defaults to true when the key is missing, so a backend notification is attempted on the
        // first sync that gets this far.
        pendingNotifications = env.getSp().getBoolean("HAS_PENDING_NOTIFICATIONS", true);
        AwsTokens awsTokens = getAwsTokens();
        String awsRegion = env.getInternalConfiguration().getAwsRegion();
        CLog.v(TAG, callback.id + " AwsTokens=" + awsTokens);

        // With AWS uploading on but no region, it returns at once: no upload, no flag update, no
        // rescheduling.
        if (awsRegion == null && useAwsUpload()) {
            CLog.w(TAG, "Attempting to upload ticks with unset aws region");
            callback.finished(pendingUploads);
            return;
        }
        // Tokens are refreshed only when none are stored and AWS uploading is on. If the refresh
        // fails, upload and notification are skipped, but the code still flushes, saves the flag
        // and may reschedule below.
        if (awsTokens == null && useAwsUpload() && awsTokensTask.makeRequest() != NetworkResultStatus.SUCCESS) {
            CLog.w(TAG, callback.id + " Failed to refresh AWS tokens");
        } else {
            boolean newTripsAvailable = false;
            if (pendingUploads) {
                AwsS3Uploader awsS3Uploader;
                if (useAwsUpload()) {
                    SecretsProvider sp = env.getUserManager().getSecretsProvider();
                    String awsBucket = env.getInternalConfiguration().getUploadsBucketName();
                    String awsEndpoint = env.getInternalConfiguration().getS3endpoint();

                    awsS3Uploader = new AwsS3Uploader(
                            sp.getUserSecret(), env.getConfiguration().getDeviceID(),  awsBucket, awsEndpoint, awsRegion);
                } else {
                    awsS3Uploader = null;
                }
                UploadResult uploadResult = uploadWaitingFiles(callback.id, awsS3Uploader);
                newTripsAvailable = uploadResult.uploadedDatasets.size() > 0;
                // Any uploaded dataset forces a backend notification, even if the stored flag was
                // false.
                pendingNotifications |= newTripsAvailable;
                pendingUploads = hasPendingUploads();
                CLog.v(TAG, callback.id + " Finished uploading waiting files");
            } else {
                CLog.v(TAG, callback.id + " No pending uploads");
            }
            if (pendingNotifications) {
                CLog.v(TAG, callback.id + " Notifying backend");
                // The return value is stored as "notifications still pending", which is why
                // success is logged as its negation.
                pendingNotifications = tripDataStore.notifyBackend(useAwsUpload());
                CLog.v(TAG, callback.id + " Finished notifying backend, succeeded=" + !pendingNotifications);
                newTripsAvailable |= !pendingNotifications;
            } else {
                CLog.v(TAG, callback.id + " Skipping notifying backend");
            }
            // The cached last drive is cleared only when no notification is left pending.
            if (!pendingNotifications) {
                tripDataStore.clearLastDrive();
            }
            // The broadcast goes out when datasets were uploaded or when the backend notification
            // succeeded.
            if (newTripsAvailable) {
                Intent intent = new Intent("com.talvario.action.LOCAL_TRIP_LIST_CHANGED");
                env.getLocalBroadcastManager().sendBroadcast(intent);
            }
        }

        // make sure all network requests we've made are flushed to the db before updating state
        NetworkActivityTuple networkActivityTuple = NetworkActivityTuple.getTuple();
        if(networkActivityTuple != null) {
            TupleWriter.write(networkActivityTuple);
        } else {
            CLog.d(TAG, callback.id + " " + "NetworkActivityTuple was null");
        }

        // a stored last drive also needs another sync
        pendingCache = tripDataStore.getLastDrive() != null;

        // Stored so the next sync knows whether to notify again. apply writes it asynchronously.
        env.getSp().edit().putBoolean("HAS_PENDING_NOTIFICATIONS", pendingNotifications).apply();
        // Example: all files uploaded but the notification failed gives false, true, true, so a
        // follow-up is scheduled when trySchedulingUpload is set.
        needsReschedule = pendingUploads || pendingNotifications || pendingCache;
        CLog.i(TAG, callback.id + " sync ended" + " needsReschedule=" + needsReschedule + " pendingUploads=" + pendingUploads + " pendingNotifications=" + pendingNotifications + " lastDriveExists=" + pendingCache);
        if (needsReschedule && trySchedulingUpload) {
            CLog.v(TAG, "scheduling trip upload");
            scheduleTickUpload(TAG + "-syncNow");
        }
        if (alsoUploadLogs) {
            CLog.v(TAG, "uploading device logs");
            CLog.scheduleUpload();
        }
        callback.finished(needsReschedule);
    }

    /**
     * Tries files in list order and removes each sent or dropped file from both the list and the
     * disk. On the first failure that isFailed judges retryable, it stops, leaving that file and
     * every later one for the next sync. Example: A succeeds, then B fails while one day old, so B
     * and C stay.
     */
    public void upload(int id, List<TickFile> ticks, List<String> uploadedDatasets, TickSender uploader) {
        for (Iterator<TickFile> i = ticks.iterator(); i.hasNext(); ) {
            TickFile tf = i.next();
            boolean success = false;
            try {
                success = uploader.uploadFile(id, tf.file);
                if (success) {
                    // Only the parsed timestamp is recorded, as a string. The caller counts these
                    // entries to detect new trips.
                    uploadedDatasets.add(tf.timestamp + "");
                    tf.file.delete();
                    CLog.d(TAG, id + " uploaded " + tf.timestamp);
                    i.remove();
                }
            } catch (UploaderException e) {
                // An UploaderException is treated like a false return, so isFailed still decides
                // between dropping the file and stopping.
                CLog.e(TAG, id + " UploaderException", e);
            }
            if (!success) {
                if (isFailed(id, tf)) {
                    tf.file.delete();
                    i.remove();
                } else {
                    CLog.i(TAG, id + " Stopping uploads");
                    break;
                }
            }
        }
    }

    /**
     * Handled on the handler thread by handleInterruptedTrip, which treats the string as the
     * stopTrip argument.
     */
    public void uploadInterruptedTrip(String message) {
        Message msg = Message.obtain();
        msg.what = INTERRUPTED_TRIP;
        msg.obj = message;
        getHandler().sendMessage(msg);
    }

    /**
     * Lets the END_TRIP message carry both the tuple and the callback in its single obj field.
     */
    public static class StopTripMessage {
        public final TickUploadCallback callback;
        public final StartStopTuple tuple;

        public StopTripMessage(StartStopTuple tuple, TickUploadCallback callback) {
            this.tuple = tuple;
            this.callback = callback;
        }
    }

    /**
     * Handles messages one at a time on the looper thread. tripActive is read and written only
     * here, so it needs no lock.
     */
    public class TickHandler extends ConcurrentUtils.MonitoredHandler {
        private boolean tripActive = false;

        public TickHandler(Looper looper) {
            super("CmtTickUploader", looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERRUPTED_TRIP:
                    setEvent("INTERRUPTED_TRIP");
                    String intrTripMessage = (String) msg.obj;
                    handleInterruptedTrip(intrTripMessage);
                    break;
                case END_TRIP:
                    setEvent("END_TRIP");
                    // Cleared before handleTripStop runs, so ROTATE messages posted after this
                    // close engine files again.
                    tripActive = false;
                    StopTripMessage tripStopMessage = (StopTripMessage) msg.obj;
                    handleTripStop(tripStopMessage);
                    break;
                case START_TRIP:
                    setEvent("START_TRIP");

                    tripActive = true;
                    // Closing the engine file here makes the trip's ticks begin in a new file.
                    String startedFile = closeFeFile();
                    SdkUtils2.logConcatenated("Rotated ticks at trip start, file=", startedFile, TAG);

                    break;
                case ROTATE:
                    setEvent("ROTATE");

                    // During a trip the open file is left alone, but the sync below still runs.
                    // ROTATE never uploads device logs.
                    if (tripActive) {
                        CLog.w(TAG, "Skipping rotate while recording trip");
                    } else {
                        // close current tuple's logfile and open the next logfile
                        String rotatedFile = closeFeFile();
                        SdkUtils2.logConcatenated("Rotated ticks now, file=", rotatedFile, TAG);
                    }
                    boolean trySchedulingUpload = msg.arg1 == 1;
                    syncNow(trySchedulingUpload, false, (TickUploadCallback)msg.obj);
                    break;
                case SYNC:
                    setEvent("SYNC");
                    trySchedulingUpload = msg.arg1 == 1;
                    boolean alsoUploadLogs = msg.arg2 == 1;
                    syncNow(trySchedulingUpload, alsoUploadLogs, (TickUploadCallback)msg.obj);
                    break;
                default:
                    CLog.w(TAG, "Message type " + msg);
                    break;
            }
        }
    }

    /**
     * Uploads tick files through the proxy server.
     */
    public static class ProxyUploader implements TickSender {

        public final OkHttpClient httpClient;
        public final PassThruRequester.CmtRequestBuilder requestBuilder;
        public final String token;

        public ProxyUploader(String awsToken, PassThruRequester.CmtRequestBuilder rb) {
            // Requires TrustKitManager.get with a context to have been called first; otherwise
            // get() throws here and no uploader is built.
            httpClient = new OkHttpClient(TrustKitManager.get().addSslSocketFactory(new OkHttpClient().newBuilder()));
            requestBuilder = rb;
            token = awsToken;
        }

        @Override
        public boolean uploadFile(int id, File f) throws UploaderException {
            HashMap<String, String> params = new HashMap();
            params.put("filename", f.getName());
            params.put("token", token);
            Request.Builder b = requestBuilder.getRequestBuilder(TICKS_PROXY_UPLOAD_PATH, params, null);
            b.addHeader("X-Cmt-Userid", requestBuilder.sessionProvider.getUserSecret());
            b.addHeader("Content-Encoding", "bzip2");
            // The file's bytes are sent unchanged. The Content-Encoding header tells the server
            // how to read them.
            b.post(RequestBody.create(f, PassThruRequester.JSON_MEDIA_TYPE));

            boolean success;
            Request req = b.build();
            String url = req.toString();
            CLog.v(TAG, "Posting file " + f + " to " + url);

            Response resp = null;
            try {
                resp = httpClient.newCall(req).execute();
                int code = resp.code();
                if (resp.isSuccessful()) {
                    CLog.d(TAG, id + " proxy upload OK " + f.getName() + " code=" + code);
                    success = true;
                } else if (code == 400) {
                    CLog.i(TAG, id + " proxy upload, duplicate, " + f.getName() + " backup code=" + code);
                    success = true;
                } else if (code == 401) {
                    CLog.e(TAG, id + " Bad api_key");
                    success = false;
                } else if (code > 400 && code < 500) {
                    CLog.w(TAG, id + " proxy upload rejected, code=" + code + " for " + f.getName());
                    success = false;
                } else {
                    CLog.e(TAG, id + " proxy upload failed, code=" + code + " for " + f.getName());
                    success = false;
                }
            } catch (IOException e) {
                CLog.i(TAG, id + " proxy upload IOException, " + url + " " + e);
                success = false;
            } catch (Exception e) {
                throw new UploaderException(id + " proxy upload failed, " + url + " " + e);
            } finally {
                // Closes the response on every path, so its connection is released even after an
                // error.
                if (resp != null) resp.close();
            }
            return success;
        }
    }
}
