/*
 * Dagger factory whose single class serves several bindings, chosen by kind. Each get() builds a
 * new object from the one source provider, with no caching.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;

import app.firmware.FirmwareFileStore;
import app.network2.ServiceClient;

import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnStatusStore;

import java.util.Objects;

/**
 * kind chooses what get() builds, and source must supply the matching type: Context for 0, 2 and
 * 3, SharedPreferences for 1, OkHttpClient for any other value.
 */
public final class ModuleProvider implements dagger.internal.Factory {

    public final int kind;
    public final javax.inject.Provider source;

    @Override
    public final Object get() {
        // An unlisted kind, such as 4 or -1, falls to the default branch and expects an
        // OkHttpClient from source.
        switch (this.kind) {
            case 0: 
                return new ProfileVisibilityHelper((Context) this.source.get());
            case 1: 
                return new VpnStatusStore((SharedPreferences) this.source.get());
            case 2: 

                return new FirmwareFileStore((Context) this.source.get());
            case 3: 

                // Returns the private device_settings preferences file itself, not a wrapper. The
                // null check upholds the non-null contract Dagger expects.
                SharedPreferences prefs = ((Context) this.source.get()).getSharedPreferences("device_settings", Context.MODE_PRIVATE);
                return Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable @Provides method");
            default: 

                return new ServiceClient((okhttp3.OkHttpClient) this.source.get());
        }
    }

    /**
     * Argument order is provider first, then kind.
     */
    public ModuleProvider(javax.inject.Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
