package com.talvario.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Whether the SDK may record in the country the phone is in. The countries allowed are a setting:
 * the SDK preference "server_allowed_countries" (ISO codes, comma-separated, as the server sends
 * them). With no list every country is valid; with one, the network's (else the SIM's) country
 * must be on it, and an unknown country counts as valid.
 */
public final class CountryValidator {

    static final String PREF_ALLOWED_COUNTRIES = "server_allowed_countries";

    private static CountryValidator instance;

    private final CoreEnv env;

    private CountryValidator(CoreEnv env) {
        this.env = env;
    }

    public static synchronized CountryValidator get(CoreEnv env) {
        if (instance == null) {
            instance = new CountryValidator(env);
        }
        return instance;
    }

    public static void init(CoreEnv env) {
        get(env);
    }

    public boolean isCountryValid() {
        String allowed = env.getSp().getString(PREF_ALLOWED_COUNTRIES, null);
        if (allowed == null || allowed.trim().isEmpty()) {
            return true;
        }
        Set<String> codes = new HashSet<>();
        for (String code : allowed.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim().toUpperCase(Locale.US));
            }
        }
        String country = currentCountry();
        return country == null || codes.contains(country);
    }

    private String currentCountry() {
        TelephonyManager telephony =
                (TelephonyManager) env.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return null;
        }
        String country = telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = telephony.getSimCountryIso();
        }
        return country == null || country.isEmpty() ? null : country.toUpperCase(Locale.US);
    }
}
