package util;

import java.util.Locale;

/** Web addresses in the form the custom filter stores them (its site ids). */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The host of the address, lower-cased, without scheme, "www.", port, path or query: e.g.
     * "https://www.Example.com/a?b" becomes "example.com". Surrounding blanks are ignored.
     */
    public static String normalize(String url) {
        String value = url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
        int scheme = value.indexOf("://");
        if (scheme >= 0) {
            value = value.substring(scheme + 3);
        }
        int end = value.length();
        for (char c : new char[] {'/', '?', '#', ':'}) {
            int index = value.indexOf(c);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        value = value.substring(0, end);
        if (value.startsWith("www.")) {
            value = value.substring(4);
        }
        return value;
    }
}
