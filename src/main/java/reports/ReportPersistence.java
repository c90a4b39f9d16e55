package reports;

import java.nio.charset.Charset;

/**
 * How stored report files are named and written: names start with a fixed-width prefix (the word
 * "event" and a 10-digit counter), so comparing the prefixes orders the files oldest first.
 */
public final class ReportPersistence {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final int PREFIX_LENGTH = "event".length() + 10;

    private ReportPersistence() {
    }
}
