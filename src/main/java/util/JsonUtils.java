package util;

import com.google.gson.Gson;

import app.resources4.BaseApplication;

/** The app's Gson (with its type adapters), for code that has no injected one. */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static Gson getGson() {
        return BaseApplication.instance.appComponent.gsonProvider.get();
    }
}
