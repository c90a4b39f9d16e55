/*
 * Parses a digit string one element at a time. toText matches the string's start against the four
 * tables in order, and process cuts off the identifier and its field, brackets the identifier, and
 * calls toText again on the rest. Recursion stops when nothing is left, since toText answers null
 * for an empty string and process then returns its own element alone. For example,
 * "0112345678901231" + "1012345" gives "(01)12345678901231(10)12345".
 */
package app.decoding;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the digits of a general purpose field into GS1 element strings, each application
 * identifier in brackets: "0112345678901231" becomes "(01)12345678901231". The identifiers and
 * their data lengths follow the GS1 General Specifications; a length marked variable is a maximum.
 */
public final class ValueToText {

    /**
     * For a fixed entry, length is the exact count of characters that must follow the identifier,
     * and process throws when fewer are left.
     */
    private static final class DataLength {
        final boolean variable;
        final int length;

        DataLength(boolean variable, int length) {
            this.variable = variable;
            this.length = length;
        }
    }

    private static DataLength fixed(int length) {
        return new DataLength(false, length);
    }

    private static DataLength variable(int length) {
        return new DataLength(true, length);
    }

    /**
     * The static block fills these tables once, and they are only read after that. No key of any
     * table starts with a key of an earlier table, so the lookup order in toText never hides an
     * entry; a new key must keep that rule.
     */
    private static final Map<String, DataLength> TWO_DIGIT = new HashMap<>();
    private static final Map<String, DataLength> THREE_DIGIT = new HashMap<>();
    /**
     * These are keyed by the first three digits only, while the identifier spans four. The fourth
     * digit is consumed but never looked at, so "3103" and "3109" both take six characters of
     * data.
     */
    private static final Map<String, DataLength> THREE_DIGIT_PLUS_DIGIT = new HashMap<>();
    private static final Map<String, DataLength> FOUR_DIGIT = new HashMap<>();

    static {
        TWO_DIGIT.put("00", fixed(18));
        TWO_DIGIT.put("01", fixed(14));
        TWO_DIGIT.put("02", fixed(14));
        TWO_DIGIT.put("10", variable(20));
        TWO_DIGIT.put("11", fixed(6));
        TWO_DIGIT.put("12", fixed(6));
        TWO_DIGIT.put("13", fixed(6));
        TWO_DIGIT.put("15", fixed(6));
        TWO_DIGIT.put("17", fixed(6));
        TWO_DIGIT.put("20", fixed(2));
        TWO_DIGIT.put("21", variable(20));
        TWO_DIGIT.put("22", variable(29));
        TWO_DIGIT.put("30", variable(8));
        TWO_DIGIT.put("37", variable(8));
        // Adds the ten keys "90" to "99", each with up to 30 characters.
        for (int i = 90; i <= 99; i++) {
            TWO_DIGIT.put(String.valueOf(i), variable(30));
        }

        THREE_DIGIT.put("240", variable(30));
        THREE_DIGIT.put("241", variable(30));
        THREE_DIGIT.put("242", variable(6));
        THREE_DIGIT.put("250", variable(30));
        THREE_DIGIT.put("251", variable(30));
        THREE_DIGIT.put("253", variable(17));
        THREE_DIGIT.put("254", variable(20));
        THREE_DIGIT.put("400", variable(30));
        THREE_DIGIT.put("401", variable(30));
        THREE_DIGIT.put("402", fixed(17));
        THREE_DIGIT.put("403", variable(30));
        for (int i = 410; i <= 415; i++) {
            THREE_DIGIT.put(String.valueOf(i), fixed(13));
        }
        THREE_DIGIT.put("420", variable(20));
        THREE_DIGIT.put("421", variable(15));
        THREE_DIGIT.put("422", fixed(3));
        THREE_DIGIT.put("423", variable(15));
        THREE_DIGIT.put("424", fixed(3));
        THREE_DIGIT.put("425", fixed(3));
        THREE_DIGIT.put("426", fixed(3));

        // Four ranges share the same fixed length. The prefixes 317 to 319, 337 to 339 and 358 to
        // 359 are not in any range, so they fall through to the four-digit table and then throw.
        for (int i = 310; i <= 316; i++) {
            THREE_DIGIT_PLUS_DIGIT.put(String.valueOf(i), fixed(6));
        }
        for (int i = 320; i <= 336; i++) {
            THREE_DIGIT_PLUS_DIGIT.put(String.valueOf(i), fixed(6));
        }
        for (int i = 340; i <= 357; i++) {
            THREE_DIGIT_PLUS_DIGIT.put(String.valueOf(i), fixed(6));
        }
        for (int i = 360; i <= 369; i++) {
            THREE_DIGIT_PLUS_DIGIT.put(String.valueOf(i), fixed(6));
        }
        THREE_DIGIT_PLUS_DIGIT.put("390", variable(15));
        THREE_DIGIT_PLUS_DIGIT.put("391", variable(18));
        THREE_DIGIT_PLUS_DIGIT.put("392", variable(15));
        THREE_DIGIT_PLUS_DIGIT.put("393", variable(18));
        THREE_DIGIT_PLUS_DIGIT.put("703", variable(30));

        FOUR_DIGIT.put("7001", fixed(13));
        FOUR_DIGIT.put("7002", variable(30));
        FOUR_DIGIT.put("7003", fixed(10));
        FOUR_DIGIT.put("8001", fixed(14));
        FOUR_DIGIT.put("8002", variable(20));
        FOUR_DIGIT.put("8003", variable(30));
        FOUR_DIGIT.put("8004", variable(30));
        FOUR_DIGIT.put("8005", fixed(6));
        FOUR_DIGIT.put("8006", fixed(18));
        FOUR_DIGIT.put("8007", variable(30));
        FOUR_DIGIT.put("8008", variable(12));
        FOUR_DIGIT.put("8018", fixed(18));
        FOUR_DIGIT.put("8020", variable(25));
        FOUR_DIGIT.put("8100", fixed(6));
        FOUR_DIGIT.put("8101", fixed(10));
        FOUR_DIGIT.put("8102", fixed(2));
        FOUR_DIGIT.put("8110", variable(70));
        FOUR_DIGIT.put("8200", variable(70));
    }

    private ValueToText() {
    }

    /**
     * Null for null or empty input. Throws NotFoundException when the digits start with no known
     * identifier or a fixed-length field is cut short.
     */
    public static String toText(String rawInformation) throws NotFoundException {
        if (rawInformation == null || rawInformation.isEmpty()) {
            return null;
        }
        // A single leftover digit makes the whole call throw, because process reaches it through
        // recursion. For example, "01" plus 15 digits consumes 14 digits, leaves one, and throws
        // here.
        if (rawInformation.length() < 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        DataLength length = TWO_DIGIT.get(rawInformation.substring(0, 2));
        if (length != null) {
            return process(2, length, rawInformation);
        }
        // Reached with two characters that match no two-digit key and cannot start a longer
        // identifier either.
        if (rawInformation.length() < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        String firstThree = rawInformation.substring(0, 3);
        length = THREE_DIGIT.get(firstThree);
        if (length != null) {
            return process(3, length, rawInformation);
        }
        if (rawInformation.length() < 4) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The fourth digit of these identifiers is a decimal point position or similar.
        length = THREE_DIGIT_PLUS_DIGIT.get(firstThree);
        if (length != null) {
            return process(4, length, rawInformation);
        }
        length = FOUR_DIGIT.get(rawInformation.substring(0, 4));
        if (length != null) {
            return process(4, length, rawInformation);
        }
        throw NotFoundException.getNotFoundInstance();
    }

    private static String process(int aiSize, DataLength length, String rawInformation)
            throws NotFoundException {
        String ai = rawInformation.substring(0, aiSize);
        int end;
        if (length.variable) {
            // A variable field takes everything up to its maximum, so a following element is
            // absorbed when the field is shorter than that. For example, "10" + "123" +
            // "0112345678901231" has length 21, so end = min(21, 22) = 21, giving one (10) field
            // of 19 characters and no (01).
            end = Math.min(rawInformation.length(), aiSize + length.length);
        } else {
            // A fixed field must be complete, so "11" followed by five digits throws instead of
            // returning a short field.
            if (rawInformation.length() < aiSize + length.length) {
                throw NotFoundException.getNotFoundInstance();
            }
            end = aiSize + length.length;
        }
        String field = rawInformation.substring(aiSize, end);
        String remaining = rawInformation.substring(end);
        String result = '(' + ai + ')' + field;
        // Each element adds one nested call, so the depth equals the element count. An exception
        // from any later element discards the text built so far.
        String parsedRemaining = toText(remaining);
        return parsedRemaining == null ? result : result + parsedRemaining;
    }
}
