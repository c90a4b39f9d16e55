/*
 * Reads telephony state to report phone capability, SIM readiness and a country code.
 * getCountryCode falls back from the network, to the SIM, to the locale.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.compose.ui.platform.SystemServices;

import java.util.Locale;

public final class TelephonyUtils {

    public static boolean hasTelephony(Context context) {
        TelephonyManager telephonyManager = SystemServices.telephonyManager(context);
        // A device with no telephony manager, or whose phone type is PHONE_TYPE_NONE, counts as
        // having no telephony.
        return telephonyManager != null
                && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isSimReady(Context context) {
        boolean simReady = false;

        if (TelephonyUtils.hasTelephony(context)) {
            TelephonyManager telephonyManager = SystemServices.telephonyManager(context);
            // Only SIM_STATE_READY counts; absent, locked and unknown states all give false.
            simReady = telephonyManager == null ? false : telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        }

        return simReady;
    }

    /** Same as getCountryCode (AddContactFragment's name). */
    public static String getDeviceCountryCodeIso(Context context) {
        return getCountryCode(context);
    }

    /**
     * Tries the network country, then the SIM country, then the first configured locale, then the
     * default locale. Each step runs only when the previous one gave null or empty. Example: an
     * empty network ISO and SIM ISO de gives DE. A locale's country can itself be empty, so the
     * result may be the empty string.
     */
    public static String getCountryCode(Context context) {
        String countryCode = null;

        TelephonyManager telephonyManager = SystemServices.telephonyManager(context);
        if (telephonyManager != null) {
            countryCode = telephonyManager.getNetworkCountryIso();

            if (TextUtils.isEmpty(countryCode)) {
                countryCode = telephonyManager.getSimCountryIso();
            }
        }

        if (TextUtils.isEmpty(countryCode)) {
            if (!context.getResources().getConfiguration().getLocales().isEmpty()) {
                countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                countryCode = Locale.getDefault().getCountry();
            }
        }
        return countryCode.toUpperCase(Locale.getDefault());
    }
}
