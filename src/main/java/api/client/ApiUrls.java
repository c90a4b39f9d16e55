package api.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.resources4.ArrayResources;
import app.resources4.StringIds;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the app's back end is and the Retrofit services that reach it.
 *
 * The base URL is the first entry of the base_url_list array resource (setBaseUrl replaces it).
 * After login the host moves to the "host" claim of the access token (SessionManager calls
 * setHost); null or "" keeps the base URL's own host. The API services sit under the API_PATH
 * string resource, the auth services under AUTH_API_PATH.
 *
 * Each request carries the stored access token (the "X-phonenear-token" preference the session
 * keeps in the "shared_configuration" file) as "Authorization: <type> <token>", the same form
 * SessionManager.getAuthorizationHeader builds, unless the call sets that header itself.
 */
public final class ApiUrls {

    private static volatile Context appContext;
    private static volatile String baseUrlOverride;
    private static volatile String host;
    private static volatile ApiUrls shared;
    /** Every base URL handed out so far: a service built on an earlier one follows the current base. */
    private static final java.util.Set<String> basesSeen = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public final Context context;
    public final Gson gson;
    public final OkHttpClient client;
    public final Retrofit.Builder builder;

    public ApiUrls(Context context, Gson gson) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
        this.gson = gson;
        appContext = this.context;
        this.client = new OkHttpClient.Builder()
                .addInterceptor(new AuthorizationInterceptor(this.context))
                .build();
        this.builder = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        shared = this;
    }

    /** A service under the API root (base URL + API_PATH). */
    public <T> T create(Class<T> service) {
        return retrofit(getApiRootUrl()).create(service);
    }

    /** A service under the auth root (base URL + AUTH_API_PATH). */
    public <T> T createDefaultService(Class<T> service) {
        return retrofit(getAuthRootUrl()).create(service);
    }

    /**
     * A service under another base URL (avatar, firmware, url database...), built by the factory
     * (its Gson and call adapters) but on this instance's client, so its calls carry the access token.
     */
    public <T> T createService(Class<T> service, String baseUrl, http.ServiceFactory serviceFactory) {
        return serviceFactory.retrofit(baseUrl).newBuilder().client(client).build().create(service);
    }

    /**
     * A service under another base URL built wholly by the factory, on the factory's own client (so
     * no access token is added): the parental-control services that authenticate themselves.
     */
    public <T> T createSimpleService(Class<T> service, String baseUrl, http.ServiceFactory serviceFactory) {
        return serviceFactory.retrofit(baseUrl).create(service);
    }

    /** The builder is shared, so setting the root and building happen under one lock. */
    public synchronized Retrofit retrofit(String rootUrl) {
        builder.baseUrl(rootUrl);
        return builder.build();
    }

    /** The shared instance; the first one is built with a plain Gson. */
    public static ApiUrls create() {
        ApiUrls instance = shared;
        if (instance == null) {
            synchronized (ApiUrls.class) {
                instance = shared;
                if (instance == null) {
                    instance = new ApiUrls(requireContext(), new Gson());
                }
            }
        }
        return instance;
    }

    /** A Retrofit for the API root, from the shared instance. */
    public static Retrofit getClient() {
        return create().retrofit(getApiRootUrl());
    }

    public static Retrofit getApiService() {
        return getClient();
    }

    /** Replaces the base URL of the resources (for example with a local stand-in's). */
    public static void setBaseUrl(String baseUrl) {
        baseUrlOverride = baseUrl;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }

    public static String getHost() {
        return host;
    }

    /** The host named by the access token's "host" claim (a bare host name; empty or null when none). */
    public static String getCircleHostUrl() {
        return getHost();
    }

    /** The URL of the app's own back end (the base URL), whose host the VPN lets through. */
    public static String getSpHostUrl() {
        return getBaseUrl();
    }

    /** The base URL, ending in "/", with the host of the token when one is set. */
    public static String getBaseUrl() {
        String base = baseUrlOverride;
        if (base == null) {
            base = requireContext().getResources().getStringArray(ArrayResources.base_url_list)[0];
        }
        String currentHost = host;
        if (!TextUtils.isEmpty(currentHost)) {
            URI uri = URI.create(base);
            base = uri.getScheme() + "://" + currentHost;
        }
        base = base.endsWith("/") ? base : base + "/";
        basesSeen.add(base);
        return base;
    }

    public static String getApiPath() {
        return requireContext().getString(StringIds.API_PATH);
    }

    public static String getAuthApiPath() {
        return requireContext().getString(StringIds.AUTH_API_PATH);
    }

    /** The base URL followed by path, with one "/" between them. */
    public static String getBaseUrlWithApiPath(String path) {
        String base = getBaseUrl();
        if (path == null || path.isEmpty()) {
            return base;
        }
        return path.startsWith("/") ? base + path.substring(1) : base + path;
    }

    public static String getApiRootUrl() {
        return withTrailingSlash(getBaseUrlWithApiPath(getApiPath()));
    }

    public static String getAuthRootUrl() {
        return withTrailingSlash(getBaseUrlWithApiPath(getAuthApiPath()));
    }

    private static String withTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static Context requireContext() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("ApiUrls is used before it was built with a context");
        }
        return context;
    }

    /** Adds the stored access token to each request that has no Authorization header. */
    public static final class AuthorizationInterceptor implements Interceptor {
        private final Context context;

        public AuthorizationInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // A service built before the base URL or the token's host changed is sent to the current base.
            String url = request.url().toString();
            String current = getBaseUrl();
            for (String earlier : basesSeen) {
                if (!earlier.equals(current) && url.startsWith(earlier)) {
                    request = request.newBuilder().url(current + url.substring(earlier.length())).build();
                    break;
                }
            }
            if (request.header("Authorization") == null) {
                SharedPreferences preferences = context.getSharedPreferences("shared_configuration", Context.MODE_PRIVATE);
                String token = preferences.getString("X-phonenear-token", null);
                if (token != null) {
                    String type = preferences.getString("PREFS_TOKEN_TYPE", null);
                    request = request.newBuilder()
                            .header("Authorization", (type != null ? type : "Bearer") + " " + token)
                            .build();
                }
            }
            return chain.proceed(request);
        }
    }
}
