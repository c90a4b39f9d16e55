package app.callback;

import android.view.View;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;

import app.resources4.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click actions of several screens, chosen by kind; the value is the clicked View (kind 0) or the
 * MaterialDialog whose button was pressed (the dialog kinds). Kind 0: the sign-in link of
 * CreateOrJoinAccountActivity opens the sign-in screen. The other kinds (dialog buttons of the
 * parts that use them) join here as their screens come into the build.
 */
public final class ClickActionHandler implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ClickActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                CreateOrJoinAccountActivity activity = (CreateOrJoinAccountActivity) target;
                activity.startActivityByType(StringIds.LoginActivity);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ClickActionHandler kind " + kind + " is not joined yet");
        }
    }
}
