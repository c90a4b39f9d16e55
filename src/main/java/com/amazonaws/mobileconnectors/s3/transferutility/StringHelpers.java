package com.amazonaws.mobileconnectors.s3.transferutility;

import android.widget.TextView;

/**
 * The app's own small string helpers that the minifier moved into this package (not part of the
 * AWS SDK): the text of an input field and the outlined string concatenations.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The current text of the field. */
    public static String textOf(TextView field) {
        return field.getText().toString();
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends both parts to the builder and returns its text. */
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
