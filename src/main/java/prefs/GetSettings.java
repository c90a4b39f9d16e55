package prefs;

import com.dallenia.safepath.family.core.data.service.SettingsStoreImpl;

import java.util.concurrent.Callable;

import settings.SaveSettings;

/** Reads the stored settings JSON ({@code kind} 9); an empty string when none is stored. */
public final class GetSettings implements Callable<String> {
    public final SettingsStoreImpl store;
    public final int kind;

    public GetSettings(SettingsStoreImpl store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public String call() {
        return store.preferences.getString(SaveSettings.KEY, "");
    }
}
