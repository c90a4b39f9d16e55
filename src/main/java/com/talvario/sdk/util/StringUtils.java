package com.talvario.sdk.util;

import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * String helpers of the drive SDK: shortened and hashed forms for logs, hex dumps, intents as text
 * and UTC timestamps.
 */
public class StringUtils {

    private static final int SHORTENED_LENGTH = 8;

    /** The first eight characters followed by "...", or the string itself when it is that short. */
    public static String getShortenedString(String s) {
        return getShortenedString(s, SHORTENED_LENGTH);
    }

    /** The first length characters followed by "...", or the string itself when it is that short. */
    public static String getShortenedString(String s, int length) {
        if (s == null || s.length() <= length) {
            return s;
        }
        return s.substring(0, length) + "...";
    }

    /** SHA-256 of the string's UTF-8 bytes, as lower-case hex. */
    public static String hash(String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return getHex(digest.digest(s.getBytes(StandardCharsets.UTF_8)), "");
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    /** The bytes as two-digit lower-case hex values, with nothing between them. */
    public static String getHex(byte[] bytes) {
        return getHex(bytes, "");
    }

    /** The bytes as two-digit lower-case hex values joined by {@code separator}. */
    public static String getHex(byte[] bytes, String separator) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            sb.append(String.format(Locale.US, "%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /** The intent with its action and extras, for logs. */
    public static String getString(Intent intent) {
        StringBuilder sb = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            sb.append(" extras={");
            boolean first = true;
            for (String key : extras.keySet()) {
                if (!first) sb.append(", ");
                first = false;
                sb.append(key).append('=').append(extras.get(key));
            }
            sb.append('}');
        }
        return sb.toString();
    }

    /** Milliseconds since the epoch as an ISO-8601 UTC date-time, e.g. 2024-01-31T12:00:00.000Z. */
    public static String formatDateTimeUTC(long ts) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ts));
    }
}
