package app.device;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.core.text.HtmlCompat;

/**
 * Appends a string resource, filled with its arguments, to the text being built; the resource may
 * hold HTML markup (bold names), which is parsed with {@code htmlFlags}.
 */
public final class FormattedTextAppender {

    private FormattedTextAppender() {
    }

    public static SpannableStringBuilder appendFormatted(Context context, int stringRes, Object[] args,
            int htmlFlags, SpannableStringBuilder builder) {
        builder.append(HtmlCompat.fromHtml(context.getString(stringRes, args), htmlFlags));
        return builder;
    }
}
