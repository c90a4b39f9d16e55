package http;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services for base URLs other than the API root (avatar, firmware, device monitor,
 * url database, reserved endpoints). Every service it builds shares one OkHttpClient and the app's Gson.
 */
public final class ServiceFactory {
    public final Gson gson;
    public final OkHttpClient client;

    public ServiceFactory(Gson gson) {
        this.gson = gson;
        this.client = new OkHttpClient.Builder().build();
    }

    /** A Retrofit for baseUrl with Gson bodies and RxJava 3 call results. */
    public Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(this.client)
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service, String baseUrl) {
        return retrofit(baseUrl).create(service);
    }
}
