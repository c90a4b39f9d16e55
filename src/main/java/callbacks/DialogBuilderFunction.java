/*
 * Fills a MaterialDialog with a message that embeds the stored number. The int type picks either
 * the create-account screen or the reminder edit screen. Type 0 formats the short-password string
 * with the number and adds a plain OK button. Any other type formats the last-month-occurrence
 * string and gives OK a click handler.
 */
package callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountActivity;

import java.util.Objects;

import app.resources4.StringIds;

import app.reminders.ReminderEditFragment;

import app.callback.ClickActionHandler;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class DialogBuilderFunction implements Function1 {
    public final int type;
    public final Object target;
    public final int number;

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0: {
                Context context = (CreateAccountActivity) target;
                int number = this.number;
                MaterialDialog dialog = (MaterialDialog) value;
                Objects.requireNonNull(context);
                // The number is boxed as an Integer format argument; for example, number 8 makes
                // the formatted string show 8. The result is passed as text, not as a resource id.
                dialog.message(null, context.getString(StringIds.register_user_short_password, Integer.valueOf(number)), null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            default: {
                Fragment fragment = (ReminderEditFragment) target;
                int number = this.number;
                MaterialDialog dialog = (MaterialDialog) value;
                Objects.requireNonNull(fragment);
                // The OK click runs a ClickActionHandler built with the fragment and 5; type 0
                // attaches no handler.
                dialog.positiveButton(StringIds.ok, null, new ClickActionHandler(fragment, 5));
                dialog.message(null, fragment.getString(StringIds.reminder_last_month_occurrence, Integer.valueOf(number)), null);
                return dialog;
            }
        }
    }

    /**
     * Argument order is target, number, type, unlike the other callbacks here that take type last
     * after a single target.
     */
    public DialogBuilderFunction(Object target, int number, int type) {
        this.type = type;
        this.target = target;
        this.number = number;
    }
}
