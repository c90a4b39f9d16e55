package app.network2;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The home base's Retrofit set-up: the HTTP client it talks through and a Retrofit builder (JSON
 * bodies, RxJava 3 results) made on first use; callers set the base URL and build.
 */
public final class ServiceClient {
    public final OkHttpClient client;
    public final Lazy<Retrofit.Builder> retrofit;

    public ServiceClient(OkHttpClient client) {
        this.client = client;
        this.retrofit = LazyKt.lazy(() -> new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()));
    }
}
