/*
 * Runs one JSON request against the configured server endpoint on a background thread and turns
 * the reply into a typed AppServerResponse. The constructor picks a Gson, assigns a sequential
 * taskId and validates its arguments. doInBackground serializes postData for POSTs, builds the URL
 * from endpoint, path and any added parameters, and calls executeRequest up to twice.
 * executeRequest shares one static OkHttpClient with a disk cache, adds the identity and session
 * headers, and fills httpCode, isSuccess, rawBody or errorResult. onPostExecute maps a missing
 * status to NETWORK_ERROR, handles a NOT_AUTHORIZED 400, and delivers the response to the bus, the
 * callback, the subclass hook and, for an AppModel, its task scheduler.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorCodeDeserializer;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.FacebookIdRequest;
import com.talvario.sdk.types.NetworkRequestEvent;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.ProfilePhotoRequest;
import com.talvario.sdk.types.ProfileSerializer;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Subclasses fix the request by passing method, path, payload and the two Gson types to the
 * constructor; S is the payload type and T the parsed reply. T must be creatable from an empty
 * JSON object, because doInBackground starts from one.
 */
public abstract class AppServerAsyncTask<S extends Object, T extends AppServerResponse> extends AsyncTask<Void, Integer, T> {
    public final Configuration configuration;
    public final QueuedNetworkCallback<T> callback;

    public final Type responseType;
    public final Type postDataType; // type of S
    public final String tag;

    public enum HttpMethod {
        GET,
        POST
    }

    public S postData;
    public final Gson gson;

    /**
     * Null until addParameter is first called; buildQueryString treats null and empty alike.
     */
    public Map<String, String> parameters;

    public final String path; // combine with Configuration endpoint
    public final HttpMethod method;
    /**
     * Taken from taskCounter at construction, so the first task gets 0; it also drives the
     * periodic cache statistics log in getHttpClient.
     */
    public final int taskId;
    public final Model model;
    /**
     * Cleared to cancel: doInBackground returns a failed empty result with no network call if this
     * is false at either check. onPostExecute then skips onPostExecuteCallback but still posts to
     * the bus and callback.
     */
    public boolean isActive = true;


    //provide caching of http responses.
    // - Client is static singleton.
    // - cache controls are "Cache-Control" headers
    // - be careful adding caching to POSTs, see documentation
    private final static CacheControl CACHE_CONTROL;
    /**
     * 60*60*6 = 21600 seconds, the max-age sent on GET requests, so a cached GET reply younger
     * than that may be served without a network call.
     */
    private static final int HALF_DAY_SECS = 60*60*6;
    static {
        CacheControl.Builder builder = new CacheControl.Builder();
        builder.maxAge(HALF_DAY_SECS, TimeUnit.SECONDS);
        CACHE_CONTROL = builder.build();
    }

    public static final MediaType jsonMediaType
            = MediaType.get("application/json; charset=utf-8");
    /**
     * Stored into httpCode by onPostExecute when no HTTP status was recorded, and reported to the
     * task scheduler as a network failure.
     */
    public static final int NETWORK_ERROR = -1;
    public static Integer taskCounter = 0;
    /**
     * Created once by getHttpClient and shared by every task, so its disk cache is reused across
     * requests.
     */
    private static OkHttpClient httpClient;

    /**
     * Used to parse 4xx error bodies; the four types below let the constructor decide whether
     * postData needs the alternate Gson.
     */
    public final Type errorResultType = new TypeToken<AppServerResponseException>(){}.getType();
    public final Type setVehicleTagType = new TypeToken<SetVehicleTagRequest>(){}.getType();
    public final Type profileType = new TypeToken<Profile>(){}.getType();
    public final Type profilePhotoRequestType = new TypeToken<ProfilePhotoRequest>(){}.getType();
    public final Type facebookIdRequestType = new TypeToken<FacebookIdRequest>(){}.getType();

    public AppServerAsyncTask(HttpMethod method, String path,
                              S postData, Type postDataType, Type responseType,
                              QueuedNetworkCallback<T> callback, String tag,
                              Model model) {
        this.method = method;
        this.postData = postData;
        this.model = model;
        this.path = path;
        this.configuration = model.getConfiguration();
        this.postDataType = postDataType;
        this.responseType = responseType;
        this.tag = tag;
        this.taskId = nextTaskId();
        this.callback = callback;

        // Payloads of these four types get a dedicated Gson with the date, time zone, profile and
        // error-code adapters; every other task uses the model's shared Gson.
        if (profileType.equals(postDataType)
                || profilePhotoRequestType.equals(postDataType)
                || facebookIdRequestType.equals(postDataType)
                || setVehicleTagType.equals(postDataType)) {
            // serializeNulls() writes null fields as "abc": null rather than leaving them out;
            // LOWER_CASE_WITH_UNDERSCORES uses underscores as field separators, e.g. "my_val"
            gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeAdapter(Date.class, new DateSerializer())
                    .registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer())
                    .registerTypeAdapter(TimeZone.class, new TimeZoneSerializer())
                    .registerTypeAdapter(Profile.class, new ProfileSerializer())
                    .registerTypeAdapter(AppServerErrorCode.class, new AppServerErrorCodeDeserializer())
                    .serializeNulls()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();
            CLog.v(tag, taskId + " alternate gson");
        }
        else {
            CLog.v(tag, taskId + " standard gson");
            gson = model.getGson();
        }

        // Runs last, so a null tag or responseType, or postData without a type, throws
        // IllegalStateException from the constructor after the Gson has been chosen.
        validateArguments();
    }

    private OkHttpClient getHttpClient() {
        // Locks on the model so that two tasks do not both build the client; the first call
        // creates it and later calls return the same instance.
        synchronized (model) {
            if (httpClient == null) {
                CLog.v("AppServerAsyncTask", tag + " " + taskId + " creating http client");
                try {
                    // The cache lives in the app's private okhttp_cache directory, capped at 10
                    // MiB; initialize() prepares it now rather than on the first request.
                    File ccxDir = model.getContext().getDir("okhttp_cache", Context.MODE_PRIVATE);
                    final int CACHE_SIZE = 10 * 1024 * 1024; // 10 MiB
                    Cache cache = new Cache(ccxDir, CACHE_SIZE);
                    cache.initialize();

                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder(); // this is the default mode
                    // Lets TrustKitManager add its SSL socket factory before the cache is attached
                    // and the client is built.
                    TrustKitManager.get().addSslSocketFactory(builder);
                    builder.cache(cache);

                    httpClient = new OkHttpClient(builder);
                } catch (Exception e) {
                    // be robust to any problem here.
                    httpClient = new OkHttpClient();
                    CLog.e("AppServerAsyncTask", "getHttpClient", e);
                }
            } else if (taskId % 20 == 0 && taskId > 0) {
                // identify problems with caching early..
                Cache cache = httpClient.cache();
                // Every 20th task after task 0 (20, 40, ...) logs hit, request and network counts;
                // a client from the fallback path has no cache, so nothing is logged for it.
                if (cache != null) {
                    CLog.i("AppServerAsyncTask", "cache taskCount=" + taskId + " hitCount=" + cache.hitCount()
                            + " requestCount=" + cache.requestCount() + " networkCount=" + cache.networkCount());
                }
            }
            return httpClient;
        }
    }

    private String buildQueryString() {
        // Returns "" when there are no parameters, otherwise "?k1=v1&k2=v2" in the map's iteration
        // order. The builder starts at length 1 with "?", so "&" goes only before the second and
        // later pairs.
        String retval = "";
        if (parameters != null && parameters.size() != 0) {
            StringBuilder builder = new StringBuilder("?");
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (builder.length() > 1) {
                    builder.append("&");
                }
                builder.append(entry.getKey() + "=" + entry.getValue());
            }
            retval = builder.toString();
        }
        return retval;
    }

    private Request.Builder newRequestBuilder() {
        Request.Builder retval = new Request.Builder();
        if (method == HttpMethod.GET) {
            // only add caching logic on GET - including caching POST will be very broken
            retval.cacheControl(CACHE_CONTROL);
        }
        return retval;
    }

    public void addParameter(String key, String value) {
        if (parameters == null) { // lazy alloc
            parameters = new HashMap<>();
        }
        // A repeated key replaces its earlier value, so each key appears once in the query string.
        parameters.put(key, value);
    }

    public void setSequenceNumber(String key, long lastSequenceNumber) {
        // Writes the value to the Sp preferences under the given key; apply() returns at once and
        // saves to disk later.
        SharedPreferences.Editor edit = Sp.get().edit();
        edit.putLong(key, lastSequenceNumber);
        edit.apply();
    }

    /**
     * Returns the counter value from before the increment, so tasks are numbered 0, 1, 2, ... as
     * they are constructed.
     */
    private int nextTaskId() {
        int retval;
        synchronized (taskCounter) {
            retval = taskCounter;// get
            taskCounter = taskCounter + 1; // get and increment
        }
        return retval;
    }

    private void validateArguments() {
        CLog.v("AppServerAsyncTask", taskId + " init " +  tag);
        // postData may be null, but when it is given its type is needed for gson.toJson;
        // responseType is always needed because doInBackground parses "{}" into it.
        if (tag == null) {
            throw new IllegalStateException("Caller tag cannot be null");
        }
        if (postData != null && postDataType == null) {
            throw new IllegalStateException("Missing post data type");
        }
        if (responseType == null) {
            throw new IllegalStateException("ResponseType can not be null");
        }
    }

    /**
     * Empty hooks for subclasses. doInBackgroundStartCallback runs on the worker thread before the
     * request and may clear isActive to cancel it; doInBackgroundEndCallback runs there after the
     * retry loop; onPostExecuteCallback runs only while isActive.
     */
    public void onPreExecuteCallback() {
    }

    public void doInBackgroundStartCallback() {
    }

    public void doInBackgroundEndCallback(T result) {

    }

    public void onPostExecuteCallback(T result) {
    }

    @Override
    public T doInBackground(Void... params) {
        CLog.v("AppServerAsyncTask", taskId + " doInBackground start isActive=" + isActive);
        // assume failure
        T result = (T) gson.fromJson("{}", responseType);
        if (!isActive) {
            result.isSuccess = false;
            return result;
        }
        doInBackgroundStartCallback();
        // Checked again because the start hook may have cleared isActive.
        if (!isActive) {
            result.isSuccess = false;
            return result;
        }

        String postDataString = null;
        // Only POST sends a body, so any postData on a GET is ignored; a null POST payload is sent
        // as an empty body by executeRequest.
        if (method == HttpMethod.POST) {
            if (this.postData != null) {
                try {
                    // On a serialization failure the task returns the empty fallback and makes no
                    // request.
                    postDataString = gson.toJson(postData, postDataType);
                } catch (JsonParseException e) {
                    CLog.e("AppServerAsyncTask", taskId + "Could not send valid request to server");
                    return result;
                } catch (NullPointerException e) {
                    CLog.e("AppServerAsyncTask", taskId + " Received a null exception");
                    return result;
                }
            } else {
                CLog.v("AppServerAsyncTask", "post data is null");
            }
        }

        URL url = null;
        try {
            // add query string if necessary
            String urlParams = buildQueryString();
            // Endpoint, path and query string are concatenated, then a doubled slash after "com"
            // is collapsed. For example, an endpoint ending ".com/" joined with the path "/a/b"
            // gives ".com//a/b", which becomes ".com/a/b".
            url = new URL((configuration.getEndpoint() + path + urlParams).replace("com//", "com/"));
        } catch (MalformedURLException e) {
            CLog.e("AppServerAsyncTask", taskId + " Somehow put together a malformed url: " + url, e);
            return result;
        }
        CLog.d("AppServerAsyncTask",  taskId + " path=" + url);

        // try twice for a real network failure
        int tries = 2;
        // The pre-decrement runs the body at most twice, with tries at 1 and then 0. Success
        // breaks out, and only the first IOException waits 3000 ms before the second attempt.
        while (--tries >= 0) {
            try {
                // result is passed in and returned, so a failed attempt keeps whatever
                // executeRequest had already set on it, such as httpCode.
                result = executeRequest(url, postDataString, result);
                break;
            } catch (IOException e) {
                // An unknown host is logged at debug level; other I/O errors are logged as
                // warnings.
                if (e instanceof UnknownHostException) {
                    CLog.d("AppServerAsyncTask",  taskId + " IOException " + e.toString() + " tag=" + tag);
                } else {
                    CLog.w("AppServerAsyncTask",  taskId + " IOException " + e.toString() + " tag=" + tag);
                }
                if (tries > 0) {
                    try { // wait and try again
                        CLog.d("AppServerAsyncTask",  taskId + " Waiting 3000 before trying network again");
                        Thread.sleep(3000L);
                    } catch (Exception e1) {
                        CLog.w("AppServerAsyncTask",  taskId + " Exception sleeping in network wait");
                        // Restores the interrupt flag that the interrupted sleep cleared, and
                        // gives up on the second attempt.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        // Runs after any outcome of the retry loop, but not on the early returns above.
        doInBackgroundEndCallback(result);
        CLog.v("AppServerAsyncTask", taskId + " doInBackground end");
        return result;
    }

    @Override
    public void onPostExecute(T response) {
        CLog.v("AppServerAsyncTask", taskId + " onPostExecute " + tag + " " + response);

        if (response.httpCode == 0) { // assume network failure because this always starts at 0
            response.httpCode = NETWORK_ERROR;
        }

        // A 400 whose parsed error code is NOT_AUTHORIZED, for a signed-in user, logs the user out
        // through UserManager and calls deauthorized on the callback before the normal delivery
        // below.
        if (response.httpCode == 400 && UserManager.get(model.getContext()).isAuthenticated() && isNotAuthorized(response)) {
            // the session is no longer authorized, so the user is deauthorized here for every request
            UserManager.get(model.getContext()).onNotAuthorizedResponse();
            CLog.i("AppServerAsyncTask", "User deauthorized");

            if (callback != null) {
                callback.deauthorized(response);
            }
        }
        // The bus and the callback get the response even when isActive is false; only the subclass
        // hook is skipped.
        BusProvider.getInstance().post(response); // send to bus
        if (callback != null) {
            callback.post(response); // send to caller
        }

        if (isActive) {
            onPostExecuteCallback(response);
        }
        // Tells the scheduler this tag has finished, and flags a network failure when httpCode is
        // NETWORK_ERROR, including the case where it was changed from 0 above.
        if (model instanceof AppModel) {
            ((AppModel)model).getTaskScheduler().onTaskFinished(tag, (response.httpCode == NETWORK_ERROR));
        }
        CLog.v("AppServerAsyncTask", taskId + " onPostExecute end");
    }

    /**
     * @return the result, updated with the server's response
     * @throws IOException
     */
    private T executeRequest(URL url, String requestData, T result) throws IOException {
        // Each attempt reads the client, the secrets and the headers afresh, so a session id that
        // changes between attempts is used on the retry.
        OkHttpClient client = getHttpClient();
        UserManager userManager = UserManager.get(model.getContext());
        SdkSecretsProvider secrets = (SdkSecretsProvider) userManager.getSecretsProvider();

        CLog.v("AppServerAsyncTask", taskId + " " + url
                + " apiKey=" + StringUtils.getShortenedString(configuration.getApiKey())
                + " deviceId=" + StringUtils.getShortenedString(configuration.getDeviceID())
                + " version=" + configuration.getAppVersion()
                + " userId=" + secrets.getUserID()
                + " locale=" + Locale.getDefault().toString());
        Request.Builder builder = newRequestBuilder();
        builder.url(url);
        String api_key = configuration.getApiKey();
        // The API key header is left out when the key is the empty string; the device id and
        // version headers are left out when their values are null.
        if (!"".equals(api_key)) {
            builder.header("X-Cmt-Api-Key", api_key);
        }
        String deviceID = configuration.getDeviceID();
        if (deviceID != null) {
            builder.header("X-Cmt-Deviceid", deviceID);
        }
        String appVersion = configuration.getAppVersion();
        if (appVersion != null) {
            // Combines the app and SDK versions as "<app>/android/<sdk>".
            String version = appVersion + "/android/" + configuration.getSdkVersion();
            builder.header("X-Cmt-Version", version);
        }
        builder.header("X-Cmt-Locale", Locale.getDefault().toString());

        SharedPreferences prefs = Sp.get(model.getContext());
        // A Facebook token stored under this preference key is forwarded as a header when present.
        String str = prefs.getString("com.talvario.drivewell.PROFILE_USER_FACEBOOK", null);
        if (str != null) {
            builder.header("X-Cmt-Facebook-Token", str);
        }

        String sessionId = secrets.getSessionId();
        if (sessionId != null) {
            builder.header("X-Cmt-Session-id", sessionId);
        }
        if (method == HttpMethod.POST) {
            // A null payload becomes an empty body with the JSON media type, so a POST always
            // carries a body.
            RequestBody body = RequestBody.create(jsonMediaType, requestData != null ? requestData : "");
            builder.post(body);
        }

        Response response = null;
        try {
            Request request = builder.build();
            response = client.newCall(request).execute();
            // httpCode is recorded as soon as the call returns, before the body is read.
            result.httpCode = response.code();
            CLog.v("AppServerAsyncTask", taskId + " " + url + " response code=" + result.httpCode + " isSuccessful=" + response.isSuccessful());

            String jsonData = null;

            final int errorCode = result.httpCode;
            // For 5xx replies the body is not read and only httpCode changes. Bodies of 200 and
            // 4xx replies are read, and any other status, for example 201 or 302, is only logged.
            if (errorCode >= 500 && errorCode < 600) {
                CLog.v("AppServerAsyncTask", "Network error=" + result.httpCode);
            } else if (errorCode == 200 || (errorCode >= 400 && errorCode < 500)) {
                jsonData = response.body().string();
                long size = jsonData.length();
                // Within this branch only 200 counts as successful, so the else branch below
                // handles the 4xx replies.
                if (response.isSuccessful()) {
                    // Successful calls are announced on the bus with the URL path before the body
                    // is parsed.
                    BusProvider.getInstance().post(new NetworkRequestEvent(response, url.getPath()));
                    // A body longer than one character, such as "{}", is parsed into a new T that
                    // replaces result. A body of one character or less counts as success and keeps
                    // the fallback. A parse failure keeps the fallback and leaves isSuccess
                    // unchanged.
                    if (size > 1 && this.responseType != null) {
                        try {
                            T objectResult = (T) gson.fromJson(jsonData, responseType);
                            objectResult.isSuccess = true;
                            objectResult.rawBody = jsonData;
                            result = objectResult; // don't update result if fails to full parse
                            CLog.v("AppServerAsyncTask", taskId + " " + tag + " OK json=" + jsonData);
                        } catch (JsonParseException e) {
                            CLog.e("AppServerAsyncTask", taskId + " Json parse failure tag=" + tag + " body=" + jsonData);
                        }
                    } else {
                        result.isSuccess = true; // some apis return OK with no message body
                        CLog.v("AppServerAsyncTask", taskId + " " + tag + " OK");
                    }
                } else {
                    if (size > 1) {
                        try {
                            // For a 4xx reply the body is parsed as an error description, which
                            // isNotAuthorized later inspects; if parsing fails, errorResult is set
                            // to null.
                            result.errorResult = (AppServerResponseException) gson.fromJson(jsonData, errorResultType);
                            CLog.v("AppServerAsyncTask", taskId + " set error result=" + result.errorResult);
                        } catch (JsonParseException e) {
                            CLog.v("AppServerAsyncTask", taskId + " failed to parse error " + response.body().contentLength());
                            result.errorResult = null;
                        }
                    }
                }
                result.httpCode = errorCode;
            } else {
                CLog.e("AppServerAsyncTask", "Unexpected error code " + errorCode);
            }

            // When raw logging is on, the request payload and reply body are logged; jsonData is
            // null for 5xx replies and other statuses whose body was not read.
            if (ServiceConfiguration.LOG_RAW_HTTP) {
                CLog.i("AppServerAsyncTask", errorCode + " " + method + " " + url.toString() + " " + requestData + " " + jsonData);
            }
        } finally {
            // Closing the body in the finally block releases the response even when reading or
            // parsing throws.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        return result;
    }

    /**
     * @return true if the server's error result is NOT_AUTHORIZED.
     */
    private boolean isNotAuthorized(T response) {
        // A 4xx reply whose body was empty or could not be parsed has no errorResult, so it never
        // counts as not authorized.
        if (response.errorResult == null) {
            return false;
        }
        return (response.errorResult.errorCode == AppServerErrorCode.NOT_AUTHORIZED);
    }

}
