/*
 * Uploads finished log files from a private directory to a remote logging endpoint, one HTTP POST
 * per file. uploadWaitingLogs lists files whose names end in the log suffix, builds the HTTP
 * client and request builder through initClients, and sends files in order until one fails. It
 * then clears the clients with reset. uploadFile deletes a file once the server accepts it or
 * answers with a 4xx code, so those are never sent again; other failures leave it on disk for the
 * next run. The static accept methods back the name filters used to list the directory.
 */
package com.talvario.sdk.clog;

import android.content.Context;

import com.talvario.sdk.CLog;
import com.talvario.sdk.CoreEnv;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.TrustKitManager;
import com.talvario.sdk.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;


/**
 * @hide
 */
public class CLogUploader {

    private static final String TAG = "CLogUploader";

    private final CoreEnv env;
    private final String baseUrl;
    private final File logDir;

    // initialized by initClients()
    private OkHttpClient httpClient;
    /**
     * Both clients are null until initClients runs and again after reset; uploadFile throws
     * IllegalStateException while either is null.
     */
    private PassThruRequester.CmtRequestBuilder requestBuilder;

    public CLogUploader(CoreEnv env) {
        // Uses a private app directory named logs-upload and the base URL resolved from settings.
        this(env, env.getContext().getDir("logs-upload", Context.MODE_PRIVATE), resolveBaseUrl(env));
    }

    private static String resolveBaseUrl(CoreEnv env) {
        // The default URL applies when the key is absent; the null check throws only if the lookup
        // still yields null.
        String baseUrl = env.getSp().getString("remote_logging_base_url", "https://mobile-log.example");
        if (baseUrl == null) {
            throw new IllegalStateException("No value for remote_logging_base_url");
        }
        return baseUrl;
    }

    public CLogUploader(CoreEnv env, File logDir, String baseUrl) {
        this.env = env;
        this.logDir = logDir;
        this.baseUrl = baseUrl;
    }

    /**
     * Must run before uploadFile. Each call builds a fresh client with the SSL socket factory
     * added by TrustKitManager, and a request builder from the base URL, configuration and secrets
     * provider.
     */
    public void initClients() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder = TrustKitManager.get().addSslSocketFactory(builder);
        httpClient = builder.build();

        requestBuilder = new PassThruRequester.CmtRequestBuilder(baseUrl,
                                               env.getConfiguration(),
                                               env.getSecretsProvider());
    }

    /**
     * The three name checks below test only whether the name ends with
     * CLogConstants.LOG_FILE_SUFFIX; the File argument does not change the result, so the filter
     * types that call them select the same names.
     */
    private static boolean hasClogSuffix(File file, String filename) {
        return filename.endsWith(CLogConstants.LOG_FILE_SUFFIX);
    }

    public static boolean acceptClogFile(File file, String filename) {
        return hasClogSuffix(file, filename);
    }

    private static boolean hasLogSuffix(File file, String filename) {
        return filename.endsWith(CLogConstants.LOG_FILE_SUFFIX);
    }

    public static boolean acceptLogFile(File file, String filename) {
        return hasLogSuffix(file, filename);
    }

    private static boolean isUploadableLogName(File file, String filename) {
        return filename.endsWith(CLogConstants.LOG_FILE_SUFFIX);
    }

    public static boolean acceptUploadableLog(File file, String filename) {
        return isUploadableLogName(file, filename);
    }

    /**
     * @return true if waiting logs remain
     */
    public boolean uploadWaitingLogs() {
        String apiKey = env.getConfiguration().getApiKey();
        // Without an API key nothing is sent and false is returned, so UploadDeviceLogsWorker
        // reports success instead of retrying.
        if (apiKey == null) {
            CLog.e(TAG, "Cannot upload logs without API Key");
            return false;
        }
        FileUtils.dumpDirList(TAG, logDir, "log-upload");

        File[] files = logDir.listFiles(LogFileFilter.LOG_SUFFIX);
        // A null listing (missing directory or I/O error) is handled like an empty one.
        if (files == null || files.length == 0) {
            CLog.i(TAG, "uploadWaitingLogs: no files to upload");
            return false;
        }
        int total = files.length;

        // Clients are created only once there is something to send.
        initClients();

        int done = 0;
        // Files go in listFiles order, which is not guaranteed sorted; the first false return
        // stops the loop. Example: with five files where the third gets a 503, done is 2 and three
        // files stay on disk.
        for (File file : files) {
            boolean success = uploadFile(file);
            if (success) {
                done++;
            } else {
                CLog.d(TAG, "Done shipping for now");
                break;
            }
        }

        CLog.i(TAG, "uploadWaitingLogs " + done + "/" + total);

        reset();
        // Re-lists using the same suffix test; any file left, unsent or failed, makes the method
        // return true so the caller retries.
        File[] more = logDir.listFiles(ClogFileFilter.LOG_SUFFIX);
        // at least one didnt send so the upload should be retried
        return more != null && more.length > 0;
    }

    /**
     * Returns 0 when the directory cannot be listed, and -1 only when listing throws.
     */
    public int getPendingFileCount() {
        try {
            File[] files = logDir.listFiles(LogFileFilter.CLOG_SUFFIX);
            if (files == null) return 0;
            return files.length;
        } catch (Exception ex) {
            CLog.e(TAG, "getPendingFileCount", ex);
        }
        return -1;
    }

    public void reset() {
        httpClient = null;
        requestBuilder = null;
    }

    public boolean uploadFile(File file) {
        final String TAG = "CLogUploader";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("prefix", "clog");
        // The timestamp is the file name with every occurrence of the suffix removed, so a name of
        // digits plus the suffix yields just the digits.
        parameters.put("timestamp", file.getName().replace(CLogConstants.LOG_FILE_SUFFIX, ""));

        if (requestBuilder == null) {
            throw new IllegalStateException("CmtRequestBuilder not initialized");
        }
        if (httpClient == null) {
            throw new IllegalStateException("OkHttpClient not initialized");
        }

        Request.Builder requestBuilderBase = requestBuilder.getRequestBuilder("VTrack/log", parameters, null);
        requestBuilderBase.addHeader("Content-Encoding", "bzip2");
        // The stored file bytes are sent as the body, labelled bzip2; OkHttp reads the file when
        // the call runs.
        requestBuilderBase.post(RequestBody.create(file, PassThruRequester.TEXT_MEDIA_TYPE));

        Request request = requestBuilderBase.build();
        CLog.v(TAG, "attempting POST to " + request);

        Response response = null;
        try {
            //If a 400 range client error response is returned by server, the file should be considered invalid
            //and deleted so we don't reattempt upload.

            response = httpClient.newCall(request).execute();
            // A 2xx answer deletes the file and counts it as done.
            if (response.isSuccessful()) {
                CLog.d(TAG, "Sent and now deleting " + file.getName());
                file.delete();
                return true;
            } else if (response.code() >= 400 && response.code() < 500) {
                // A 4xx answer also deletes the file and returns true, so one rejected file does
                // not stop the rest of the batch.
                CLog.w(TAG, "Server rejected " + file.getName() + " code=" + response.code());
                file.delete();
                return true;
            } else {
                // 5xx and other codes keep the file and return false, ending the current batch.
                CLog.i(TAG, "Failed sending " + file.getName() + " code=" + response.code());
                return false;
            }
        } catch (IOException ex) {
            // Network errors fall through to return false with the file kept.
            CLog.w(TAG, "Exception uploading " + file.getName() + " " + ex);
        } finally {
            // The response is closed on every path that got one, releasing its connection.
            if (response != null) {
                response.close();
            }
        }

        return false;
    }
}
