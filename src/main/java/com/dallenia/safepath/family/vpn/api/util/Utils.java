package com.dallenia.safepath.family.vpn.api.util;

import android.content.Context;

import app.resources4.BooleanResources;
import app.resources4.IntegerResources;
import app.resources4.StringIds;

/** The native VPN library's settings, read from the app's resources. */
public final class Utils {
    private Utils() {
    }

    /** Name of the native library System.loadLibrary loads. */
    public static String getVpnLibraryName(Context context) {
        return context.getString(StringIds.vpn_library_name);
    }

    /** The customer the native library runs for. */
    public static Integer getCustomerIdentifier(Context context) {
        return context.getResources().getInteger(IntegerResources.customer_identifier);
    }

    public static boolean isNativeLogsEnabled(Context context) {
        return context.getResources().getBoolean(BooleanResources.native_logs_enabled);
    }

    public static boolean isPcapEnabled(Context context) {
        return context.getResources().getBoolean(BooleanResources.pcap_enabled);
    }
}
