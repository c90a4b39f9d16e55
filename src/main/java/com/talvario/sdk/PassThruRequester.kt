package com.talvario.sdk

import android.content.Context
import android.os.Looper
import android.util.Log
import com.talvario.sdk.security.SecretsProvider
import com.talvario.sdk.types.AppServerErrorCode
import com.talvario.sdk.types.AppServerErrorInfo
import com.talvario.sdk.types.AppServerResponse
import com.talvario.sdk.types.AppServerResponseException
import com.talvario.sdk.types.Configuration
import com.talvario.sdk.types.NetworkException
import com.talvario.sdk.types.NetworkRequestEvent
import com.talvario.sdk.util.GsonHelper
import com.talvario.sdk.util.HttpUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.delimiterOffset
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sends requests to the configured endpoint and returns bodies as strings or as parsed
 * AppServerResponse objects. A cacheable GET may be answered first from the HTTP cache and then
 * again by the server.
 */
class PassThruRequester(
    private val context: Context,
    configuration: Configuration,
    secretsProvider: SecretsProvider,
    private val retryCount: Int,
    private val cacheSizeMb: Int
) {
    private val internalConfiguration: InternalConfiguration

    /**
     * A path with its query parameters taken out of it.
     */
    class PathSpec {
        @JvmField
        var path: String
        @JvmField
        var queryParameters: Map<String, String>

        constructor(path: String, queryParameters: Map<String, String>) {
            this.path = path
            this.queryParameters = queryParameters
        }
    }

    class SynchronousResponse private constructor(response: String, isCached: Boolean, httpCode: Int) {
        /**
         * The response body of a synchronous request
         */
        @JvmField
        val response: String

        /**
         * True if the response body was obtained from the cache
         */
        @JvmField
        val isCached: Boolean

        /**
         * The HTTP status code (e.g. 200/404) from the server.
         */
        @JvmField
        val httpCode: Int

        init {
            this.response = response
            this.isCached = isCached
            this.httpCode = httpCode
        }

        companion object {
            @JvmStatic
            fun create(response: String, isCached: Boolean, httpCode: Int) =
                SynchronousResponse(response, isCached, httpCode)
        }
    }

    private val requestBuilder: CmtRequestBuilder
    private var requestCount = 0
    private var taskCount = 0
    private val eventSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<NetworkRequestEvent>()

    /**
     * Configuration and secrets provider are looked up through the context, with the default retry
     * count and cache size.
     */
    constructor(context: Context) : this(
        context,
        AppConfiguration.getConfiguration(context),
        UserManager.get(context).secretsProvider,
        DEFAULT_RETRY_COUNT,
        DEFAULT_CACHE_SIZE_MB
    )

    constructor(context: Context, retryCount: Int, cacheSizeMb: Int) : this(
        context,
        AppConfiguration.getConfiguration(context),
        UserManager.get(context).secretsProvider,
        retryCount,
        cacheSizeMb
    )

    constructor(context: Context, configuration: Configuration, secretsProvider: SecretsProvider) : this(
        context,
        configuration,
        secretsProvider,
        DEFAULT_RETRY_COUNT,
        DEFAULT_CACHE_SIZE_MB
    )

    init {
        // Fails before any configuration is read when the SDK has not been initialized.
        Sdk.throwIfNotInitialized()
        internalConfiguration = InternalConfiguration.get(context)
        requestBuilder = CmtRequestBuilder(configuration, secretsProvider)
    }

    private val orCreateHttpClient: OkHttpClient
        get() {
            // httpClient lives in the companion object, so every instance shares the first client
            // built, and a later instance's cacheSizeMb has no effect.
            synchronized(lock) {
                if (httpClient == null) {
                    CLog.v(TAG, "creating http client")
                    try {
                        val myCache: Cache
                        val cacheDir: File = context.getDir("react_okhttp_cache", Context.MODE_PRIVATE)
                        val bytesToMb = 1024 * 1024
                        // e.g. the default 10 MB gives 10 * 1,048,576 = 10,485,760 bytes.
                        myCache = Cache(cacheDir, (cacheSizeMb * bytesToMb).toLong())
                        myCache.initialize()

                        val builder = OkHttpClient().newBuilder()
                        TrustKitManager.get().addSslSocketFactory(builder)
                        builder.cache(myCache)
                        httpClient = builder.build()
                        CLog.v(TAG, "created http client")
                    } catch (e: Exception) {
                        // Any failure while building falls back to a client with no cache.
                        // clearHttpCache and logCacheStats then find no cache and do nothing.
                        httpClient = OkHttpClient()
                        CLog.e(TAG, "getHttpClient", e)
                    }
                }
                return httpClient!!
            }
        }

    /**
     * Removes all entries from the HTTP cache.
     */
    @Throws(IOException::class)
    fun clearHttpCache() {
        val cache = orCreateHttpClient.cache
        if (cache != null) {
            val diskCache = cache
            synchronized(diskCache) {
                diskCache.initialize()
                diskCache.evictAll()
            }
        }
    }

    /**
     * A simple POST request in rx fashion.
     * @param path the relative URL path
     * @param parameters query parameters; these go into the query string of the URL
     * @param headers extra headers to add to the request
     * @param content this String is sent as the body of the POST. It is stored as the media type "application/json"
     * @return an observable representing the string received from the server.
     */
    fun post(
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        content: String
    ): Observable<String> {
        return Observable.create(ObservableOnSubscribe { subscriber ->
            try {
                executeRequest(REQUEST_METHOD.POST, subscriber, path, parameters, headers, content)
            } catch (e: Exception) {
                if (!subscriber.isDisposed) subscriber.onError(e) else CLog.e(
                    TAG,
                    "Exceptions from passthrurequester on POST but no active subscriber",
                    e
                )
            }
        })
    }

    /**
     * Simple HTTP request in rx fashion.
     * @param method an enum representing the HTTP request method GET/POST/PUT etc
     * @param path the HTTP path, relative to base URL
     * @param parameters query parameters; these go into the query string of the URL
     * @param headers extra headers to add to the request
     * @param content this String is sent as the body of a POST/PUT etc. It is stored as the media type "application/json"
     * @return an observable representing the string received from the server. Callers allow errors to be
     * propagated to the onError consumer (e.g. for non Json responses), OR they proactively catch any exception to
     * determine the result.
     */
    @Deprecated("Use request with an explicit flag")
    fun request(
        method: REQUEST_METHOD, path: String, parameters: Map<String, String>?, headers: Map<String, String>?,
        content: String?
    ): Observable<String> {
        // Defaults to allowing the cache for GET.
        return request(method, path, parameters, headers, content, true)
    }

    @Deprecated("Use synchronousRequest with an explicit flag")
    @Throws(Exception::class)
    fun synchronousRequest(
        method: REQUEST_METHOD,
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        content: String?
    ): SynchronousResponse? {
        return synchronousRequest(method, path, parameters, headers, content, true)
    }

    /**
     * Simple HTTP POST request in rx fashion. This is for use by client code that wants to pass in a GSON object
     * to be JSON-ified. The response is deserialized as a given custom object. Callers allow errors to be
     * propagated to the onError consumer (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param postObject an instance of some type to be sent to the server as JSON in the body of the POST
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param callback receives the deserialized response
     */
    fun <S, T : AppServerResponse> post(
        path: String,
        postObject: S,
        postObjectType: Type?,
        expectedType: Type,
        callback: Observer<T>
    ) {
        post(
            path, null,
            postObject, postObjectType, null, null,
            expectedType, callback, null
        )
    }

    /**
     * Normal HTTP request.
     */
    fun request(
        method: REQUEST_METHOD, path: String, parameters: Map<String, String>?, headers: Map<String, String>?,
        content: String?, useCache: Boolean
    ): Observable<String> {
        return Observable.create(ObservableOnSubscribe { subscriber ->
            try {
                executeRequest(method, subscriber, path, parameters, headers, content, useCache)
            } catch (e: Exception) {
                if (!subscriber.isDisposed) subscriber.onError(e) else CLog.e(
                    TAG,
                    "Exceptions from passthrurequester from $method but no active subscriber",
                    e
                )
            }
        })
    }

    /**
     * Blocking HTTP request call that tries to grab a cached response first. The caching behavior depends on the
     * useCache flag.
     */
    @Throws(Exception::class)
    fun synchronousRequest(
        method: REQUEST_METHOD,
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        content: String?,
        useCache: Boolean
    ): SynchronousResponse? {
        var response: Response? = null
        var cachedResponse: Response? = null
        var cachedString: String? = null
        var ret: SynchronousResponse? = null

        // requestCount only numbers the log lines.
        requestCount++
        CLog.v(TAG, requestCount.toString() + " " + method + " " + path)
        val client = orCreateHttpClient
        logCacheStats(client)

        try {
            // For a cacheable GET, a first request that may be served from the cache is made. Its
            // body becomes the provisional result, returned if the second request shows no change
            // or fails with an IOException.
            if (method === REQUEST_METHOD.GET && useCache) {
                val builder = requestBuilder.getRequestBuilder(path, parameters, headers)
                val control = CacheControl.Builder()
                control.onlyIfCached()
                // retryCount is used here as a number of days, e.g. 3 days with the default.
                control.maxStale(retryCount, TimeUnit.DAYS)
                builder.cacheControl(control.build()).build()
                applyRequestBody(method, builder, content)
                val request = builder.build()
                if (internalConfiguration.isFullHttpHeaderLoggingEnabled()) {
                    CLog.i(
                        TAG, "Making first HTTP request: " + HttpUtils.prettyPrint(
                            request, content, internalConfiguration.isFullHttpBodyLoggingEnabled()
                        )
                    )
                }
                cachedResponse = client.newCall(request).execute()
                if (cachedResponse.isSuccessful) {
                    cachedString = cachedResponse.body!!.string()
                    if (internalConfiguration.isFullHttpBodyLoggingEnabled()) {
                        CLog.i(
                            TAG, "Receiving first HTTP response: " + HttpUtils.prettyPrint(
                                cachedResponse, cachedString
                            )
                        )
                    }
                    ret = SynchronousResponse.create(cachedString!!, true, cachedResponse.code)
                }
            }

            // always ask the server, even when a cached result was found
            val builder = requestBuilder.getRequestBuilder(path, parameters, headers)
            applyRequestBody(method, builder, content)
            val request = builder.build()
            if (internalConfiguration.isFullHttpHeaderLoggingEnabled()) {
                CLog.i(
                    TAG, "Making second HTTP request: " + HttpUtils.prettyPrint(
                        request, content, internalConfiguration.isFullHttpBodyLoggingEnabled()
                    )
                )
            }
            response = client.newCall(request).execute()
            // Any 2xx or 3xx code counts as success here.
            if (response.code in 200..399) {
                val result = response.body!!.string()
                if (internalConfiguration.isFullHttpBodyLoggingEnabled()) {
                    CLog.i(
                        TAG, "Receiving second HTTP response: " + HttpUtils.prettyPrint(response, result)
                    )
                }
                if (ret != null && method == REQUEST_METHOD.GET) {
                    // if we are setting a cached response object above
                    val networkResponse = response.networkResponse
                    // Reads as (304 on the network response) or (same body as the cached one).
                    // Either way the cached SynchronousResponse is returned, with isCached true
                    // and the first response's code. The 304 is checked on networkResponse because
                    // the overall code can be 200 when only the network response carries it.
                    if (networkResponse != null
                        && networkResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED
                        || result == cachedString
                    ) {
                        // the server reports no change, or the new result is the same as the cached one
                        CLog.d(TAG, "contents unchanged, returning cached response")
                        return ret
                    }
                }
                ret = SynchronousResponse.create(result, false, response.code)
            } else {
                // A body that parses with an errorCode is thrown with the status attached. JSON
                // without errorCode, or text that is not JSON, is returned as a plain non-cached
                // response with the error status, so callers must check httpCode.
                val result = response.body!!.string()
                try {
                    //Try to parse the problem into a standard element.
                    var parsedErrorResponse: AppServerResponseException? = null
                    parsedErrorResponse =
                        GsonHelper.getGson().fromJson(result, AppServerResponseException::class.java)

                    //Something that doesn't fit, but parsed as json anyway. Ensure it shows up as a json parse exception.
                    if (parsedErrorResponse == null || parsedErrorResponse.errorCode == null)
                        throw JsonParseException(result)
                    parsedErrorResponse!!.httpCode = response.code
                    throw parsedErrorResponse
                } catch (e: JsonParseException) {
                    //Return the raw body when it is not a standard error.
                    ret = SynchronousResponse.create(result, false, response.code)
                }
            }
        } catch (e: IOException) {
            // OK if there was a valid cached response, otherwise propagate
            if (ret == null) throw e
            // Once ret is set, only the second request can fail here, so the cached response is
            // returned in place of the error.
            Log.w(TAG, "ignoring because cache OK " + e.toString())
        } finally {
            // Same rule as the streaming path: both bodies closed, one event per call, the network
            // response preferred.
            cachedResponse?.body?.close()
            if (response != null) {
                eventSubject.onNext(NetworkRequestEvent(response, path))
                response.body?.close()
            } else if (cachedResponse != null) {
                eventSubject.onNext(NetworkRequestEvent(cachedResponse, path))
            }
        }
        return ret
    }

    @Suppress("UNCHECKED_CAST")
    private fun responseSubscriber(
        path: String, resultType: Type, gson: Gson?, callback: Observer<out AppServerResponse>,
        scheduler: Scheduler
    ): ResponseSubscriber {
        return ResponseSubscriber(gson, resultType, path, scheduler, callback as Observer<AppServerResponse>)
    }

    /*
     * Sets the HTTP method and, where there is one, the JSON body of the request.
     */
    private fun applyRequestBody(method: REQUEST_METHOD, builder: Request.Builder, content: String?) {
        when (method) {
            PassThruRequester.REQUEST_METHOD.POST ->
                builder.post(content!!.toRequestBody(JSON_MEDIA_TYPE))

            PassThruRequester.REQUEST_METHOD.PUT ->
                builder.method("PUT", content!!.toRequestBody(JSON_MEDIA_TYPE))

            PassThruRequester.REQUEST_METHOD.PATCH ->
                builder.method("PATCH", content!!.toRequestBody(JSON_MEDIA_TYPE))

            // GET never carries a body, even when content is given.
            PassThruRequester.REQUEST_METHOD.GET -> {
            }

            // DELETE is the only method whose body may be absent. Null content sends an empty body;
            // anything else is sent as JSON.
            PassThruRequester.REQUEST_METHOD.DELETE -> when (content) {
                null -> builder.method("DELETE", okhttp3.internal.EMPTY_REQUEST)
                else -> builder.method("DELETE", content!!.toRequestBody(JSON_MEDIA_TYPE))
            }

            else -> CLog.w(TAG, "Unexpected request method $method")
        }
    }

    /**
     * Simple HTTP POST request in rx fashion. This is for use by client code that wants to pass in a GSON object
     * to be JSON-ified. The response is deserialized as a given custom object. Callers allow errors to be
     * propagated to the onError consumer (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param gson supply null to use the library's selected gson parser
     * @param postObject an instance of some type to be sent to the server as JSON in the body of the POST
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param scheduleOnUi callback takes place on the main thread (if true), on a background thread (if false),
     * or on the main thread only when called from it (if null)
     */
    @Suppress("UNCHECKED_CAST")
    fun <S, T : AppServerResponse> post(
        path: String,
        gson: Gson?,
        postObject: S?,
        postObjectType: Type?,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        expectedType: Type,
        callback: Observer<T>,
        scheduleOnUi: Boolean?
    ) {
        CLog.d(TAG, "post $path")
        val scheduler = selectScheduler(scheduleOnUi)
        // This only produces the body. PostSubscriber then makes the request, and the callback is
        // delivered on the scheduler chosen above.
        Observable.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                // The object and its type are both needed to serialize; if either is null the body
                // is "{}".
                if (postObject != null && postObjectType != null) {
                    // A String declared as String is sent as-is rather than being serialized as a
                    // quoted JSON string.
                    if (postObjectType == String::class.java) {
                        CLog.d(TAG, "POST string " + postObject.toString())
                        subscriber.onNext(postObject as String)
                    } else {
                        val s = (gson ?: GsonHelper.getGson()).toJson(postObject, postObjectType)
                        CLog.d(TAG, "POST jsonified $s")
                        subscriber.onNext(s)
                    }

                } else {
                    CLog.d(TAG, "POST empty body")
                    subscriber.onNext("{}")
                }
                subscriber.onComplete()
            } catch (e: Exception) {
                if (!subscriber.isDisposed) subscriber.onError(e) else CLog.w(
                    TAG,
                    "POST but no active subscriber"
                )
            }
        }).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
            PostSubscriber(
                this, path,
                parameters, headers, expectedType, gson, callback as Observer<AppServerResponse>, scheduler
            )
        )
    }

    private fun selectScheduler(scheduleOnUi: Boolean?): Scheduler {
        // null chooses by the calling thread: io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() on the main looper, io.reactivex.rxjava3.schedulers.Schedulers.io() anywhere
        // else.
        return if (scheduleOnUi == null) {
            val scheduler: Scheduler
            when {
                Looper.myLooper() == Looper.getMainLooper() -> scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                else -> scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
            }
            scheduler
        } else {
            if (scheduleOnUi) io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() else io.reactivex.rxjava3.schedulers.Schedulers.io()
        }
    }

    /**
     * Normal HTTP GET request.
     */
    @Deprecated("Use get with an explicit flag")
    operator fun get(path: String, parameters: Map<String, String>?, headers: Map<String, String>?): Observable<String> {
        return get(path, parameters, headers, true)
    }

    /**
     * Normal HTTP GET request.
     */
    operator fun get(
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        useCache: Boolean
    ): Observable<String> {
        return Observable.create(ObservableOnSubscribe { subscriber ->
            try {
                executeRequest(REQUEST_METHOD.GET, subscriber, path, parameters, headers, null, useCache)
            } catch (e: Exception) {
                if (!subscriber.isDisposed) subscriber.onError(e) else CLog.e(
                    TAG,
                    "Exceptions from passthrurequester on GET but no active subscriber",
                    e
                )
            }
        })
    }

    /**
     * Simple HTTP request in rx fashion. This is for use by client code that expects to receive a custom object
     * in the onNext implementation. Callers allow errors to be propagated to the onError consumer
     * (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param callback receives the deserialized response. Alternatively, observe get(String, Map, Map, Boolean)
     */
    @Deprecated("Use get with an explicit flag")
    operator fun <T : AppServerResponse> get(
        path: String,
        expectedType: Type,
        callback: Observer<T>
    ) {
        get(path, expectedType, callback, true)
    }

    /**
     * Simple HTTP request in rx fashion. This is for use by client code that expects to receive a custom object
     * in the onNext implementation. Callers allow errors to be propagated to the onError consumer
     * (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param callback receives the deserialized response. Alternatively, observe get(String, Map, Map, Boolean)
     * @param allowCaching whether the request can use cached as fallback
     */
    operator fun <T : AppServerResponse> get(
        path: String,
        expectedType: Type,
        callback: Observer<T>,
        allowCaching: Boolean
    ) {
        get(path, null, null, null, expectedType, callback, null, allowCaching)
    }

    /**
     * Simple HTTP request in rx fashion. This is for use by client code that wants to pass in a GSON object
     * in the constructor, or expects to receive a custom object in the onNext implementation. Callers allow errors to be
     * propagated to the onError consumer (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param gson supply null to use the library's selected gson parser
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param scheduleOnUi callback takes place on the main thread (if true), callback runs on background thread (if false),
     * or on the main thread only when called from it (if null)
     */
    @Deprecated("Use get with an explicit flag")
    operator fun <T : AppServerResponse> get(
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        gson: Gson?,
        expectedType: Type,
        callback: Observer<T>,
        scheduleOnUi: Boolean?
    ) {
        get(path, parameters, headers, gson, expectedType, callback, scheduleOnUi, true)
    }

    /**
     * Simple HTTP request in rx fashion. This is for use by client code that wants to pass in a GSON object
     * in the constructor, or expects to receive a custom object in the onNext implementation. Callers allow errors to be
     * propagated to the onError consumer (e.g. for non Json responses) or to the given callback.
     * @param path the HTTP path, relative to base URL
     * @param parameters query parameters; these go into the query string of the URL
     * @param headers extra headers to add to the request
     * @param gson supply null to use the library's selected gson parser
     * @param expectedType needed to deserialize the response in the absence of Java reflection
     * @param scheduleOnUi callback takes place on the main thread (if true), callback runs on background thread (if false),
     * or on the main thread only when called from it (if null)
     */
    operator fun <T : AppServerResponse> get(
        path: String,
        parameters: Map<String, String>?,
        headers: Map<String, String>?,
        gson: Gson?,
        expectedType: Type,
        callback: Observer<T>,
        scheduleOnUi: Boolean?,
        allowCaching: Boolean
    ) {
        val scheduler = selectScheduler(scheduleOnUi)
        // The request runs only once the subscription below is made.
        val fetch = get(path, parameters, headers, allowCaching)
        fetch.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
            responseSubscriber(
                path, expectedType, gson, callback, scheduler
            )
        )
    }

    // Emits a cached result first when allowed, then the server's result if it differs from it.
    private fun executeRequest(
        method: REQUEST_METHOD, subscriber: ObservableEmitter<String>,
        path: String, parameters: Map<String, String>?,
        headers: Map<String, String>?, content: String?, useCache: Boolean = true
    ) {
        var response: Response? = null
        var cachedResponse: Response? = null
        var cachedString: String? = null
        var cachedStringEmitted = false

        requestCount++
        CLog.v(TAG, requestCount.toString() + " " + method + " " + path)
        val client = orCreateHttpClient
        logCacheStats(client)

        try {
            if (method === REQUEST_METHOD.GET && useCache) {
                val builder = requestBuilder.getRequestBuilder(path, parameters, headers)
                val control = CacheControl.Builder()
                control.onlyIfCached()
                control.maxStale(retryCount, TimeUnit.DAYS)
                builder.cacheControl(control.build())
                applyRequestBody(method, builder, content)
                val request = builder.build()
                if (internalConfiguration.isFullHttpHeaderLoggingEnabled()) {
                    CLog.di(
                        TAG, "request",
                        "Making HTTP request: " + HttpUtils.prettyPrint(
                            request, content, internalConfiguration.isFullHttpBodyLoggingEnabled()
                        )
                    )
                }
                cachedResponse = client.newCall(request).execute()
                CLog.d(TAG, "code1=" + cachedResponse.code)
                if (cachedResponse.isSuccessful) {
                    if (!subscriber.isDisposed) {
                        cachedString = cachedResponse.body!!.string()
                        if (internalConfiguration.isFullHttpBodyLoggingEnabled()) {
                            CLog.di(
                                TAG, "response",
                                "Receiving HTTP response: " + HttpUtils.prettyPrint(
                                    cachedResponse, cachedString
                                )
                            )
                        }
                        subscriber.onNext(cachedString)
                        cachedStringEmitted = true
                    } else {
                        CLog.d(TAG,
                            "Finishing passthru processing due to subscriber disposal"
                        )
                        // A disposed subscriber stops here, before the second request, so nothing
                        // more goes to the network.
                        return
                    }
                }
            }

            // logic to return 500 if request might get rejected by circuit breaker logic
            if (!CircuitBreaker.get(internalConfiguration).isCircuitClosed) {
                CLog.v(
                    TAG, "Could not make request because circuit is open"
                )
                throw AppServerResponseException(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    AppServerErrorCode.INTERNAL_ERROR,
                    AppServerErrorInfo(),
                    "Internal Server Error",
                    ""
                )
            }

            // perform the operation
            val builder = requestBuilder.getRequestBuilder(path, parameters, headers)
            applyRequestBody(method, builder, content)
            val request = builder.build()
            if (internalConfiguration.isFullHttpHeaderLoggingEnabled()) {
                CLog.di(
                    TAG, "request", "Making HTTP request: " + HttpUtils.prettyPrint(
                        request, content, internalConfiguration.isFullHttpBodyLoggingEnabled()
                    )
                )
            }
            response = client.newCall(request).execute()
            CLog.d(TAG, "code2=" + response.code)
            if (response.code in 200..399) {
                if (!subscriber.isDisposed) {
                    val result = response.body!!.string()
                    if (internalConfiguration.isFullHttpBodyLoggingEnabled()) {
                        CLog.di(
                            TAG, "response",
                            "Receiving HTTP response: " + HttpUtils.prettyPrint(response, result)
                        )
                    }
                    // cachedString is null when no cached result was read, so a fresh body is
                    // always emitted then. When a cached body was emitted, an identical fresh body
                    // is dropped and only completion follows.
                    if (result != cachedString) {
                        subscriber.onNext(result)
                    } else {
                        CLog.d(TAG, "contents unchanged")
                    }
                    subscriber.onComplete()
                } else {
                    CLog.d(TAG, "Finishing passthru processing due to subscriber disposal")
                }
                // Runs even when the subscriber was disposed and the body was left unread.
                CircuitBreaker.get(internalConfiguration).onServerRequestComplete(response.code)

            } else {
                // An empty body makes Gson return null, and the NullPointerException from setting
                // httpCode lands in this catch too. So an empty error body also becomes a
                // NetworkException carrying only the status code.
                val e: NetworkException = try {
                    //Try to parse the problem into a standard element.
                    val parsedErrorResponse = GsonHelper.getGson().fromJson(
                        response.body!!.string(),
                        AppServerResponseException::class.java
                    )
                    parsedErrorResponse.httpCode = response.code
                    parsedErrorResponse
                } catch (je: Exception) {
                    //Make it a NetworkException.
                    NetworkException(response.code)
                }

                // The breaker hears about every server answer, failures included, before the error
                // is thrown. A request stopped by the open circuit above never reaches it.
                CircuitBreaker.get(internalConfiguration).onServerRequestComplete(response.code)
                throw e
            }
        } catch (e: IOException) {
            // OK if a cached result was already emitted, otherwise propagate
            if (!cachedStringEmitted) throw e
            Log.w(TAG, "ignoring because cache OK " + e.toString())
            // Swallowing the IOException must still end the stream, or the subscriber would keep
            // waiting after the cached value.
            if (!subscriber.isDisposed) subscriber.onComplete() else CLog.d(
                TAG,
                "Finishing passthru processing due to subscriber disposal"
            )
        } finally {
            // Both bodies are closed whatever happened. The event stream gets one event per call:
            // the network response when there was one, otherwise the cached one.
            cachedResponse?.body?.close()
            if (response != null) {
                eventSubject.onNext(NetworkRequestEvent(response, path))
                response.body?.close()
            } else if (cachedResponse != null) {
                eventSubject.onNext(NetworkRequestEvent(cachedResponse, path))
            }
        }

    }

    private fun logCacheStats(client: OkHttpClient) {
        taskCount++
        if (taskCount % 10 == 0) {
            val cache = client.cache
            if (cache != null) {
                var hitCount: Int
                var networkCount: Int
                synchronized(cache) {
                    hitCount = cache.hitCount()
                }
                val reqCount = cache.requestCount()
                synchronized(cache) {
                    networkCount = cache.networkCount()
                }
                CLog.i(
                    TAG, "cache taskCount=$taskCount hitCount=$hitCount requestCount=$reqCount networkCount=$networkCount"
                )
            }
        }
    }

    /**
     * Subscribes an observer to the events of the network requests made from now on
     */
    fun subscribeToFutureEvents(observer: Observer<NetworkRequestEvent>) {
        eventSubject.subscribe(observer)
    }

    private class ResponseSubscriber(
        internal val gson: Gson?, internal val type: Type,
        internal val path: String, private val scheduler: Scheduler,
        private val observer: Observer<AppServerResponse>
    ) : Observer<String> {

        /**
         * Each upstream value is parsed and delivered separately with its own onComplete. A cached
         * GET followed by a changed server result therefore calls the callback twice.
         */
        override fun onNext(s: String) {
            Observable.create(ResponseEmitter(this, s)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(scheduler).subscribe(observer)
        }

        override fun onError(e: Throwable) {
            Observable.create(ResponseErrorEmitter(this, e)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(scheduler).subscribe(observer)
        }

        /**
         * Upstream completion is not forwarded; the callback's completion comes from
         * ResponseEmitter.
         */
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {

        }
    }

    private class PostSubscriber(
        internal val outer: PassThruRequester, internal val path: String, internal val parameters: Map<String, String>?,
        internal val headers: Map<String, String>?, private val type: Type,
        private val gson: Gson?, private val observer: Observer<AppServerResponse>,
        private val scheduler: Scheduler
    ) :
        Observer<String> {

        /**
         * The body string starts the actual POST; the parsed result goes to the callback through
         * ResponseSubscriber.
         */
        override fun onNext(s: String) {
            CLog.d(TAG, "POST onNext [$path] body=[$s]")
            Observable.create(PostBodyEmitter(this, s)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
                outer.responseSubscriber(
                    path, type, gson, observer, scheduler
                )
            )
        }

        /**
         * Errors arriving here come from building the body, before any request was made.
         */
        override fun onError(e: Throwable) {
            CLog.d(TAG, "POST onError " + e.message)

            Observable.create(PostErrorEmitter(this, e)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(scheduler).subscribe(observer)
        }

        override fun onComplete() {
            CLog.d(TAG, "POST onComplete")
        }

        override fun onSubscribe(d: Disposable) {
            CLog.d(TAG, "POST onSubscribe")
        }
    }

    /**
     * Expected success codes per method: 200 for GET, PUT and PATCH, 201 for POST, 204 for DELETE.
     */
    enum class REQUEST_METHOD private constructor(@JvmField var successResponse: Int) {

        GET(HttpURLConnection.HTTP_OK), POST(HttpURLConnection.HTTP_CREATED), PUT(
            HttpURLConnection.HTTP_OK
        ),
        PATCH(HttpURLConnection.HTTP_OK), DELETE(HttpURLConnection.HTTP_NO_CONTENT);

        fun getSuccessHttpResponseCode() = this.successResponse
    }

    /**
     * Builds the URL and the headers of a request.
     */
    class CmtRequestBuilder(
        @JvmField val endpoint: String?,
        @JvmField val configuration: Configuration,
        @JvmField val sessionProvider: SecretsProvider
    ) {

        constructor(
            configuration: Configuration,
            sessionProvider: SecretsProvider
        ) : this(
            null,
            configuration,
            sessionProvider
        )

        /*
     * Extracts the base path and the query params from a path spec.
     */
        private fun parsePathSpec(pathSpec: String): PathSpec {
            var pathSpec = pathSpec
            //Ensure it doesn't start with a slash
            if (pathSpec.startsWith("/")) {
                pathSpec = pathSpec.substring(1)
            }

            val params = HashMap<String, String>()

            //Strip query parameters off the path spec
            val qIdx = pathSpec.indexOf("/?")
            // e.g. "/v1/trips/?a=1&b=2" gives path "v1/trips/" (the slash before '?' is kept) and
            // parameters {a=1, b=2}. A '?' with no slash before it stays in the path.
            if (qIdx >= 0) {
                val qs = pathSpec.substring(qIdx + 2).split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (s in qs) {
                    val p = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Keys and values are trimmed of spaces and control characters.
                    params[p[0].trim { it <= ' ' }] = p.getOrElse(1) { "" }.trim { it <= ' ' }
                }

                pathSpec = pathSpec.substring(0, qIdx + 1)
            }

            return PathSpec(pathSpec, params)
        }

        /*
     * Gets a Request.Builder given a set of request parameters.
     */
        fun getRequestBuilder(path: String, parameters: Map<String, String>?, headers: Map<String, String>?): Request.Builder {
            var parameters = parameters
            val builder = Request.Builder()
            val urlBuilder = HttpUrl.Builder()
            val spec = parsePathSpec(path)
            val pathSegments = spec.path
            val params = spec.queryParameters

            //Add query params from path to parameters
            if (parameters != null) {
                parameters = parameters + params
            } else {
                parameters = params
            }

            // An endpoint given to the constructor takes priority over the configuration's.
            var theEndpoint = endpoint
            if (theEndpoint == null) {
                theEndpoint = configuration.endpoint
            }

            if (theEndpoint.startsWith("http://")) {
                val export = theEndpoint.replace("http://", "").replace("/", "")
                    .split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                urlBuilder.scheme("http")
                urlBuilder.host(export[0])
                if (export.size > 1) urlBuilder.port(Integer.parseInt(export[1]))
            } else {
                urlBuilder.scheme("https")
                urlBuilder.host(theEndpoint.replace("https://", ""))
            }
            // add each segment of the path, split at '/' or '\'
            var segmentStart = 0
            // Runs at least once, even for an empty path. segmentStart steps past each delimiter,
            // and the loop ends after the segment that reaches the end of the string.
            do {
                val segmentEnd = pathSegments.delimiterOffset("/\\", segmentStart, pathSegments.length)
                if (segmentEnd > segmentStart) urlBuilder.addPathSegment(pathSegments.substring(segmentStart, segmentEnd))
                segmentStart = segmentEnd + 1
            } while (segmentStart <= pathSegments.length)
            // Holds the caller's parameters plus those taken from the path.
            for ((key, value) in parameters!!) {
                urlBuilder.addQueryParameter(key, value)
            }
            builder.url(urlBuilder.build())

            //Don't overwrite the API header if it's already set in the input.
            if (headers == null || !headers.containsKey("X-Cmt-Api-Key")) {
                builder.addHeader("X-Cmt-Api-Key", configuration.apiKey)
            }
            builder.addHeader("X-Cmt-Deviceid", configuration.deviceID)
            builder.addHeader(
                "X-Cmt-Version",
                configuration.appVersion + "/android/" + configuration.sdkVersion
            )
            builder.addHeader("X-Cmt-Locale", Locale.getDefault().toString())

            // With no session id, the request is still built and sent without that header.
            val sessionId = sessionProvider.sessionId
            if (sessionId != null) {
                builder.addHeader("X-Cmt-Session-id", sessionId)
            } else {
                CLog.w(TAG, "Session id is null -- Request.Builder does not include the required headers")
            }
            // Caller headers are applied after the standard ones.
            if (headers != null) {
                for ((key, value) in headers) {
                    builder.addHeader(key, value)
                }
            }

            return builder
        }
    }

    private class PostBodyEmitter(private val outer: PostSubscriber, private val body: String) :
        ObservableOnSubscribe<String> {

        @Throws(Exception::class)
        override fun subscribe(subscriber: ObservableEmitter<String>) {
            try {
                CLog.d(TAG, "POST onNext [${outer.path}], starting request")
                outer.outer.executeRequest(
                    REQUEST_METHOD.POST,
                    subscriber,
                    outer.path,
                    outer.parameters,
                    outer.headers,
                    body
                )
            } catch (e: Exception) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(e)
                } else {
                    CLog.w(TAG, "POST but no active subscriber")
                }
            }

        }
    }

    private class PostErrorEmitter(
        private val outer: PostSubscriber,
        private val error: Throwable
    ) : ObservableOnSubscribe<AppServerResponse> {

        @Throws(Exception::class)
        override fun subscribe(subscriber: ObservableEmitter<AppServerResponse>) {
            if (!subscriber.isDisposed) {
                subscriber.onError(error)
            } else {
                CLog.w(TAG, "POST to [${outer.path}] discarded due to observer disposed ")
            }
        }
    }

    private class ResponseEmitter(private val outer: ResponseSubscriber, private val body: String) :
        ObservableOnSubscribe<AppServerResponse> {

        override fun subscribe(subscriber: ObservableEmitter<AppServerResponse>) {
            // A parse failure here is thrown from subscribe instead of reaching onNext.
            val response: AppServerResponse = (outer.gson ?: GsonHelper.getGson()).fromJson(body, outer.type)
            // httpCode is set to 200 for every parsed body, whatever status the server sent, e.g.
            // a 201 from a POST.
            response.httpCode = HttpURLConnection.HTTP_OK
            response.rawBody = body
            CLog.d(TAG, "[${outer.path}] received: $body")
            if (!subscriber.isDisposed) {
                subscriber.onNext(response)
                subscriber.onComplete()
            } else {
                CLog.d(TAG, "Response to [${outer.path}] discarded due to observer disposed ")
            }

        }
    }

    private class ResponseErrorEmitter(private val outer: ResponseSubscriber, private val error: Throwable) :
        ObservableOnSubscribe<AppServerResponse> {

        override fun subscribe(subscriber: ObservableEmitter<AppServerResponse>) {
            if (!subscriber.isDisposed) {
                subscriber.onError(error)
            } else {
                CLog.d(TAG, "Error from [${outer.path}] discarded due to observer disposed ")
            }
        }
    }

    companion object {
        private val TAG = "PassThru"
        private var instance: PassThruRequester? = null
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        @JvmField
        val TEXT_MEDIA_TYPE = "application/text; charset=utf-8".toMediaType()
        private var httpClient: OkHttpClient? = null
        private val lock = Any()
        private val DEFAULT_RETRY_COUNT = 3
        private val DEFAULT_CACHE_SIZE_MB = 10

        @JvmStatic
        @Synchronized
        fun get(context: Context): PassThruRequester {
            // The first call fixes the instance with the default retry count and cache size; later
            // calls ignore their context.
            if (instance == null) {
                instance = PassThruRequester(context)
            }
            return instance as PassThruRequester
        }

    }
}
