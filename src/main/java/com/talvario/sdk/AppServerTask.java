package com.talvario.sdk;

import android.content.Context;

import com.talvario.FilterEngine.FilterEngineIF;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.HttpUtils;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Base class for synchronous requests to the app server. Builds the JSON request,
 * makes the HTTP request, parses the response and retries failed requests.
 * <p>
 * Subclasses can override portions of this, such as the parameters or the handling
 * of a failing network request.
 */
abstract class AppServerTask<S, T> {
    /**
     * One media type for every request body, gzipped or not; compressed bodies are encoded as
     * UTF-8 to match the declared charset.
     */
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * Shared by all tasks and created lazily in getHttpClient under the class lock.
     */
    private static OkHttpClient httpClient;
    private final String tag;

    public final CoreEnv env;
    private final Type requestType;
    private final Type responseType;
    private S request; // could be typed for the particular request
    private T response; // could be typed for the particular response
    private Map<String, String> parameters;
    /**
     * Public and overwritten by each attempt; httpCode stays 0 until a response arrives or an open
     * circuit sets it.
     */
    public String rawResponse;
    public int httpCode = 0;

    /**
     * Matched exactly against the constructor's tag; only these tags log a null session id as an
     * error, others at info level.
     */
    private static final String[] knownTaskNames = {
            "AppServerAwsTokensTask",
            "AppServerGetTagsTask",
            "AppServerProfileTask",
            "AppServerGetVehiclesTask",
            "AppServerSendDeviceSettings",
            "AppServerNotifyDataUploadTask",
    };

    public AppServerTask(Context context, S postData, Type postDataType, Type responseType, String tag) {
        this(new DefaultCoreEnv(context), postData, postDataType,
                responseType, tag);
    }

    /**
     * Basic valued constructor; initializes our tag, environment, request and types
     * according to parameters.
     *
     * @param env       environment object
     * @param postData  POJO of the desired request.
     * @param dataType  Type of the data which should be transmitted.
     * @param retType   Type of the response type.
     * @param tag       Log tag.
     */
    public AppServerTask(CoreEnv env, S postData, Type dataType, Type retType, String tag) {
        this.tag = tag;
        this.env = env;
        request = postData;
        boolean knownTask = Arrays.asList(AppServerTask.knownTaskNames).contains(tag);
        if (env.getSecretsProvider().getSessionId() == null) {
            if (knownTask) CLog.e(tag, "AppServerTask initialized with a null session id");
            else CLog.i(tag, "AppServerTask initialized with a null session id");
        }
        requestType = dataType;
        responseType = retType;
        CLog.v(tag, "VTrackClient postData=" +
                (request == null ? "null" : "not null") + " postDataType=" + requestType);
    }

    /**
     * The class lock makes concurrent first calls build a single client. The socket factory from
     * TrustKitManager is applied only when that client is first built.
     */
    private OkHttpClient getHttpClient() {
        synchronized (AppServerTask.class) {
            if (httpClient == null) {
                OkHttpClient.Builder builder = TrustKitManager.get().addSslSocketFactory(new OkHttpClient().newBuilder());
                httpClient = builder.build();
            }
            return httpClient;
        }
    }

    /**
     * Adds a parameter to the parameter string to the server request.
     *
     * @param name  the parameter name
     * @param value the parameter value
     */
    public void addParameter(String name, String value) {
        // Created on first use; adding a name again overwrites its earlier value.
        if (parameters == null) parameters = new HashMap<>();
        parameters.put(name, value);
    }

    /**
     * Gets the parameters in an http-compatible string format, including the url extension "?"
     * Returns empty string if there are no parameters
     *
     * @return a properly formatted parameter string for an http request
     */
    public String getParameterString() {
        String parameterString = "";
        if (parameters != null && !parameters.isEmpty()) {
            StringBuilder sb = new StringBuilder("?");
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                // The builder starts as "?", so a length above 1 means a pair is already written.
                // {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1", since HashMap order is unspecified.
                if (sb.length() > 1) sb.append('&');
                sb.append(entry.getKey() + "=" + entry.getValue());
            }
            parameterString = sb.toString();
        }
        return parameterString;
    }

    /**
     * Attempt to actually perform the request, in a provisional retry loop.
     * Sleeps 5 seconds between attempts.
     *
     * @return The result status of the request.
     */
    public NetworkResultStatus makeRequest() {
        if (!env.getConnectionManager().isAnyNetworkAvailable()) {
            CLog.v(tag, "No network");
            return NetworkResultStatus.NO_NETWORK;
        }
        // No request is made; httpCode is set to 500 so getCode and isSuccess report a failure.
        if (!env.getCircuitBreaker().isCircuitClosed()) {
            CLog.v(tag, "Could not make request because circuit is open");
            httpCode = 500;
            return NetworkResultStatus.NETWORK_FAILURE; // Circuit open, consider it a network failure
        }
        String postJsonData = null;
        String postMethod = "GET";
        if (request != null) {
            String json;
            // String requests are sent verbatim, because Gson would wrap them as a quoted JSON
            // string.
            if (requestType.equals(String.class)) {
                json = (String) request;
            } else {
                Gson gson = com.talvario.sdk.util.GsonHelper.getGson();
                try {
                    json = gson.toJson(request, requestType);
                } catch (JsonParseException e) {
                    CLog.e(tag, "Could not send valid request to server ", e);
                    return NetworkResultStatus.LOCAL_FAILURE;
                }
            }
            // Runs once; the same body is reused for every attempt.
            postJsonData = postProcessJson(json, request);
            postMethod = "POST";
        }
        // Collapses the doubled slash from joining an endpoint ending in "com/" with a path
        // starting with "/", so "com//mobile/v3" becomes "com/mobile/v3".
        String appServerUrlString =
                (env.getConfiguration().getEndpoint() + getPath() + getParameterString()).replace("com//", "com/").replace("//mobile/v3", "/mobile/v3");
        CLog.d(tag, "makeRequest attempting " + postMethod + " from " + appServerUrlString);
        URL appServerUrl;
        try {
            appServerUrl = new URL(appServerUrlString);
        } catch (MalformedURLException e) {
            CLog.e(tag, "makeRequest somehow put together a malformed upload url: " + appServerUrlString, e);
            return NetworkResultStatus.LOCAL_FAILURE;
        }
        // This starting value is returned and reported to the circuit breaker if every attempt
        // throws.
        NetworkResultStatus result = NetworkResultStatus.NETWORK_FAILURE;
        String exc = null;
        // Normally 3, since the circuit was just found closed. The bound is read once here; the
        // call below only chooses the log line.
        for (int remainingAttempts = getRequestAttempts(); remainingAttempts > 0; remainingAttempts--) {
            if (remainingAttempts == getRequestAttempts())
                CLog.v(tag, remainingAttempts + " request attempts remaining");
            else
                CLog.v(tag, remainingAttempts + " request attempts remaining " + result);
            try {
                result = doHttpRequest(postMethod, appServerUrl, postJsonData);
                CLog.d(tag, "status " + result);
                // A 4xx will not change on retry, so a client error stops the loop like success
                // does. Each attempt reports to the circuit breaker exactly once.
                if (result == NetworkResultStatus.SUCCESS || result == NetworkResultStatus.CLIENT_ERROR) {
                    env.getCircuitBreaker().onServerRequestComplete(result);
                    break;
                }
            } catch (Exception e) {
                // leave result alone
                exc = e.toString();
            }
            // Reached after any other status or an exception. After an exception the previous
            // status is reported again, which is NETWORK_FAILURE on the first attempt.
            env.getCircuitBreaker().onServerRequestComplete(result);
            // Waits 5 s only between attempts and skips the rest if the breaker opens meanwhile.
            // An interrupt is logged, the interrupt flag is restored and no further attempt runs.
            if (remainingAttempts > 1) {
                try {
                    Thread.sleep(5000);
                    if (!env.getCircuitBreaker().isCircuitClosed()) break;
                } catch (InterruptedException e) {
                    CLog.w(tag, "Exception sleeping in network wait");
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        CLog.v(tag, "status " + result);
        if (result != NetworkResultStatus.SUCCESS) {
            // exc holds the last thrown exception, even if a later attempt ended with a status
            // instead.
            CLog.w(tag, result + (exc!=null?" " + exc:"") + " " + appServerUrlString);
        }
        return result;
    }

    /**
     * Makes one attempt. Exceptions propagate to makeRequest, which counts them as a failed
     * attempt; the finally block still logs and closes the body.
     */
    private NetworkResultStatus doHttpRequest(String postMethod, URL appServerUrl, String postJsonData) throws IOException {
        OkHttpClient client = getHttpClient();
        Request httpRequest;

        Configuration configuration = env.getConfiguration();
        Request.Builder builder;
        builder = new Request.Builder();
        builder.url(appServerUrl);
        builder.addHeader("X-Cmt-Api-Key", configuration.getApiKey());
        builder.addHeader("X-Cmt-Deviceid", configuration.getDeviceID());
        // For example, app version "2.1" and SDK version "5.0" give "2.1/android/5.0".
        builder.addHeader("X-Cmt-Version", configuration.getAppVersion() + "/android/" + configuration.getSdkVersion());
        builder.addHeader("X-Cmt-Locale", Locale.getDefault().toString());
        String sessionId = env.getSecretsProvider().getSessionId();
        if (sessionId != null) {
            builder.addHeader("X-Cmt-Session-id", sessionId);
        } else {
            CLog.i(tag, "Session ID is null so the HttpRequest will lack a session id header");
        }

        Response response = null;
        try {
            if (postJsonData != null) {
                // The threshold counts characters, not bytes.
                if (postJsonData.length() > 1024) {
                    // Bodies longer than 1024 characters are sent gzipped
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    GZIPOutputStream gz = new GZIPOutputStream(baos);
                    gz.write(postJsonData.getBytes("UTF-8"));
                    // close() finishes the gzip stream and writes its trailer; reading baos
                    // earlier would give a truncated body.
                    gz.close();
                    builder.post(RequestBody.create(jsonMediaType, baos.toByteArray()));
                    builder.header("Content-Encoding", "gzip");
                } else {
                    builder.post(RequestBody.create(jsonMediaType, postJsonData));
                }
            }
            httpRequest = builder.build();
            // Headers are logged only with header logging on; the body is added only when body
            // logging is also on.
            if (env.getInternalConfiguration().isFullHttpHeaderLoggingEnabled()) {
                String httpRequestDesc = "Making HTTP request: " + HttpUtils.prettyPrint(httpRequest, postJsonData, env.getInternalConfiguration().isFullHttpBodyLoggingEnabled());
                CLog.di(tag, "doHttpRequest", httpRequestDesc);
            }
            // A missing API key only logs a warning; the request is still sent.
            if (!HttpUtils.checkHttpRequestHasHeader(httpRequest, "X-Cmt-Api-Key")) {
                CLog.w(tag, "HTTP Request does not have an API Key Header");
            }

            response = client.newCall(httpRequest).execute();
            // Stored before the body is read, so getCode reflects this attempt even if reading or
            // parsing throws.
            httpCode = response.code();
            CLog.d(tag, "doHttpRequest code: " + httpCode);
            // Reads the whole body into memory in 4096-char chunks. Only -1 ends the loop, so a
            // zero-length read just continues.
            char[] buffer = new char[4096];
            StringBuilder out = new StringBuilder();
            Reader in = response.body().charStream();
            int rsz;
            do {
                rsz = in.read(buffer);
                if (rsz > 0)
                    out.append(buffer, 0, rsz);
            } while (rsz >= 0);
            String responseString = out.toString();
            // This is the body's character count; a blank or one-character body is treated as
            // empty below.
            long decompressedSize = responseString.length();

            if (!response.isSuccessful()) {
                // Codes 400-499 give CLIENT_ERROR, which makeRequest does not retry; any other
                // code here gives NETWORK_FAILURE and is retried.
                if (httpCode >= 400 && httpCode < 500) {
                    CLog.i(getTag(), "CLIENT_ERROR response " + response.message() + " " + responseString);
                    NetworkException e = new NetworkException(httpCode);
                    // The structured error replaces the plain exception only if it parses with a
                    // non-null errorCode. Parse failures are logged, never thrown, so CLIENT_ERROR
                    // is still returned.
                    if (decompressedSize > 1) {
                        try {
                            Gson gson = com.talvario.sdk.util.GsonHelper.getGson();
                            AppServerResponseException serverError = gson.fromJson(responseString, AppServerResponseException.class);
                            if (serverError ==
                                    null || serverError.errorCode == null)
                                throw new JsonParseException(responseString);
                            serverError.httpCode = httpCode;
                            e = serverError;
                            if (serverError.errorCode == AppServerErrorCode.NOT_AUTHORIZED) {
                                if (env.getUserManager().isAuthenticated()) {
                                    String currentSessionId = env.getSecretsProvider().getSessionId();
                                    // Deauthorize only if the session id is unchanged since
                                    // sending, or is now null. A NOT_AUTHORIZED for a session
                                    // replaced in the meantime must not log out the newer one.
                                    if ((currentSessionId ==
                                            null || currentSessionId.equals(sessionId))) {
                                        CLog.w(getTag(), "Received NOT_AUTHORIZED from server. " +
                                                "Deauthorizing user. Session IDs: " + StringUtils.getShortenedString(sessionId, 4) + " " + StringUtils.getShortenedString(currentSessionId, 4));
                                        env.getUserManager().onNotAuthorizedResponse();
                                    } else {
                                        CLog.w(getTag(), "Received NOT_AUTHORIZED from server but sessionId is stale. " +
                                                "We sent " + StringUtils.getShortenedString(sessionId, 4) + " but current value " + StringUtils.getShortenedString(currentSessionId, 4));
                                    }
                                }
                            }
                        } catch (JsonParseException ee) {
                            CLog.e(tag, "Json exception parsing error message from server", ee);
                        } catch (Exception e2) {
                            CLog.e(tag, "Exception parsing error message from server", e2);
                        }
                    }
                    handleNetworkError(e);
                    return NetworkResultStatus.CLIENT_ERROR;
                } else {
                    handleNetworkError(new NetworkException(httpCode));
                    return NetworkResultStatus.NETWORK_FAILURE;
                }
            } else {
                updateClock(response);
                // For an empty body or a null response type, handleResult gets null and
                // rawResponse and response keep their previous values.
                if (decompressedSize <= 1 || responseType == null) {
                    return handleResult(null);
                }
                try {
                    T result = deserializeResponse(responseString);
                    // The fields change only after deserialization succeeds; a parse failure
                    // returns LOCAL_FAILURE, which makeRequest retries.
                    rawResponse = responseString;
                    this.response = result;
                    return handleResult(result);
                } catch (JsonParseException e) {
                    CLog.e(tag, "Json exception parsing result", e);
                    return NetworkResultStatus.LOCAL_FAILURE;
                }
            }
        } finally {
            // Runs for every outcome. rawResponse here is the field, so it may hold an earlier
            // response when this one was not stored.
            logRawHttp(httpCode, postMethod, appServerUrl, postJsonData, rawResponse);

            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    private void logRawHttp(int httpCode, String postMethod, URL appServerUrl, String postJsonData, String rawResponse) {
        if (ServiceConfiguration.LOG_RAW_HTTP) {
            String body = postJsonData;

            String tag = this.tag;
            CLog.v(tag, httpCode + " " + postMethod + " " + appServerUrl.toString() + " " + body + " " + rawResponse);
        }
    }

    /**
     * A missing or non-numeric X-Cmt-Timestamp is ignored. Otherwise Clock is set before the
     * filter engine; if the engine throws, Clock keeps the new time and the RuntimeException
     * becomes a failed attempt in makeRequest.
     */
    private void updateClock(Response response) {
        String tsString = response.header("X-Cmt-Timestamp");
        if (tsString == null) {
            CLog.v(tag, "request did not contain timestamp header");
            return;
        } else {
            long ts;
            try {
                ts = Long.parseLong(tsString);
            } catch (NumberFormatException e) {
                CLog.e(tag, "Failed to updateClock " + tsString);
                return;
            }
            FilterEngineIF filterEngine = this.env.getFilterEngine();
            CLog.d(tag, "updateClock received ts=" + ts);
            Clock.setServerTime(ts);
            try {
                filterEngine.pushServerTimestamp(ts);
            } catch (Exception e) {
                String message = "filterengine pushservertimestamp failed due to exception: " + e;
                CLog.e(tag, message, e);
                throw new RuntimeException(message, e);
            }
        }
    }

    /**
     * Gets the JSON response from the last successful network request of this type.
     *
     * @return The raw JSON.
     */
    public String getRawResponse() {
        return rawResponse;
    }

    /**
     * Overridable. Called only on the success path, for a body longer than one character with a
     * non-null response type.
     */
    public T deserializeResponse(String rawResponse) {
        return com.talvario.sdk.util.GsonHelper.getGson().fromJson(rawResponse, responseType);
    }

    /**
     * Gets the HTTP status code from the last network request of this type.
     *
     * @return The HTTP code.
     */
    public int getCode() {
        return httpCode;
    }

    /**
     * Gets the server path for this type of task.
     */
    public abstract String getPath();

    /**
     * Gets the POJO of the latest request.
     *
     * @return The request object.
     */
    public S getRequest() {
        return request;
    }

    /**
     * Gets the number of times this should attempt to communicate with the server
     * in case of certain failures.  May be implementation-specific.
     *
     * @return The number of times this should retry the communication. By default, 3.
     * If there is an open circuit with the server, this will go down to 1.
     */
    public int getRequestAttempts() {
        if (env.getCircuitBreaker().isCircuitClosed())
            return 3;
        else
            return 1;
    }

    /**
     * Gets the server-specified POJO from the last transmission -- i.e. some kind of response
     * object, as indicated by the type parameters in the constructor.
     *
     * @return The server response.
     */
    public T getResponse() {
        return response;
    }

    /**
     * Get the log tag.
     *
     * @return String used to tag the logs.
     */
    public abstract String getTag();

    /**
     * Helper method to convert transmission data into a modifiable JSON string. Override if
     * you want to change the resulting JSON string.
     *
     * @param jsonString Source JSON string.
     * @param postData   Transmission data POJO to be used in the request.
     * @return JSON string representing the post data.
     */
    public String postProcessJson(String jsonString, S postData) {
        return jsonString;
    }

    /**
     * Processes a successfully-transmitted response and performs custom actions within the network
     * thread.
     *
     * @param tmp POJO of the server response.
     * @return Whether the handling was successful. This can be used to retry the transmission.
     * Implementations can usually just return SUCCESS unless there is a local error.
     */
    public abstract NetworkResultStatus handleResult(T tmp);

    /**
     * Processes a failed network error and performs custom actions within the network
     * thread.
     *
     * @param e The resulting exception, containing the httpCode for convenience.
     */
    public abstract void handleNetworkError(NetworkException e);

    /**
     * Checks if the latest transmission was successful, based on whether the
     * server returned an HTTP success code (200-399)
     *
     * @return True if successful, false otherwise.
     */
    public boolean isSuccess() {
        // Based on the last stored code: 0 before any response, 500 after an open-circuit refusal.
        // 3xx counts as success.
        return (httpCode >= 200 && httpCode < 400);
    }
}
