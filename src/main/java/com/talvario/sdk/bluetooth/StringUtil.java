/*
 * Converts between byte arrays and hexadecimal text, used for MAC strings and for byte fields
 * given as hex.
 */
package com.talvario.sdk.bluetooth;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() { }

    public static String getHex(byte[] data, String delim) {
        if (data == null) {
            // Null input yields a marker string instead of an exception.
            return "<nullbytes>";
        }

        StringBuilder sb = new StringBuilder();
        String format = "%02X";

        for (int i = 0; i < data.length; i++) {
            // Byte arguments print as unsigned two-digit uppercase hex, e.g. (byte) -1 becomes
            // "FF".
            sb.append(String.format(Locale.US, format, data[i]));

            // The delimiter goes only between bytes, never after the last; a null delimiter gives
            // unbroken hex.
            if ((delim != null) && (i < data.length - 1)) {
                sb.append(delim);
            }
        }

        return sb.toString();
    }

    public static byte[] hexToBytes(String src) {
        if (src == null) {
            return null;
        }

        byte[] res = new byte[src.length() / 2];
        for (int i = 0; i < src.length(); i+=2) {
            // Parses each two-character pair, e.g. "0aFF" gives {0x0A, (byte) 0xFF}; Short is used
            // because 0xFF is above Byte's range, and the cast then wraps it.
            res[i/2] = (byte) Short.parseShort(src.substring(i, i+2), 16);
        }

        return res;
    }
}
