/*
 * Holds one Wi-Fi access point observation, keeping BSSID and SSID only as shortened hashes,
 * together with signal level, frequency, age and a connected flag. isOptOutScan spots network
 * names that ask to be left out. toString prints the fields only when phone telematics logging is
 * enabled.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class WiFiScan {
    /**
     * Serialized under the lowercase JSON key rather than the field name.
     */
    @SerializedName("bssid")
    public final String BSSID; // hashcode
    public final int level;

    @SerializedName("ssid")
    public final String SSID; // hashcode
    public final int frequency;

    public final long age;
    /**
     * Never false: it holds either true or null.
     */
    public final Boolean isConnected;

    /**
     * Matched as substrings of the lowercased SSID, so "Home_NoMap" counts as opted out.
     */
    private static final String OPT_OUT_STRING_1 = "_nomap";
    private static final String OPT_OUT_STRING_2 = "_optout";

    public WiFiScan(String BSSID, int level, String SSID, int frequency, long age, boolean isConnected) {
        // The raw address is hashed and then shortened; a null BSSID stays null instead of being
        // hashed.
        if (BSSID != null)
            this.BSSID = StringUtils.getShortenedString(StringUtils.hash(BSSID));
        else
            this.BSSID = null;

        this.level = level;

        // Same treatment as BSSID: hashed, shortened, and left null when absent.
        if (SSID != null)
            this.SSID = StringUtils.getShortenedString(StringUtils.hash(SSID));
        else
            this.SSID = null;

        this.frequency = frequency;

        this.age = age;
        // null rather than false when not connected
        this.isConnected = isConnected ? true : null;
    }

    public static boolean isOptOutScan(String ssid) {
        if (ssid == null) {
            return false;
        }

        // Locale.US keeps lowercasing stable on devices whose locale changes letters such as I.
        String lc = ssid.toLowerCase(Locale.US);
        return lc.contains(OPT_OUT_STRING_1) || lc.contains(OPT_OUT_STRING_2);
    }

    @Override
    public String toString() {
        // With logging disabled, only a fixed placeholder is returned and no field values appear.
        if (!AppConfiguration.isPhoneTelematicsLoggingEnabled()) {
            return "[WiFiScan]";
        }
        return "[BSSID:" + BSSID +
                ", SSID:" + SSID +
                ", level:" + level +
                ", freq:" + frequency +
                ", age:" + age +
                ", isConnected:" + isConnected +
                "]";
    }

}
