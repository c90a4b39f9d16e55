package view.layout;

import android.content.Context;

import java.util.Locale;

/** Texts about a location fix shown in the history. */
public final class BaseLocationService {

    private BaseLocationService() {
    }

    /** The fix's accuracy radius in whole meters, e.g. 12.6 gives "13 m". */
    public static String formatAccuracy(Context context, float accuracyMeters) {
        return String.format(Locale.getDefault(), "%d m", Math.round(accuracyMeters));
    }
}
