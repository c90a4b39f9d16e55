package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click and dialog-button actions under the name their callers build them by: the work for each kind
 * lives in {@link callback.ActionCallback} (kind 0 the sign-in link of CreateOrJoinAccountActivity, 1
 * the invite dialog's confirm, 2 re-enables a view, 3 the battery prompt's "never", 4 a message
 * dialog, 5 the reminder delete confirm, 6 and up the location-consent button), which receives the
 * same target and kind. The value is the clicked View or the MaterialDialog whose button was pressed.
 */
public final class ClickActionHandler implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;
    public final callback.ActionCallback delegate;

    public ClickActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.delegate = new callback.ActionCallback(target, kind);
    }

    @Override
    public Unit invoke(Object value) {
        delegate.invoke(value);
        return Unit.INSTANCE;
    }
}
