package app.callback;

import android.view.View;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;

import app.resources4.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The two account options of CreateOrJoinAccountActivity: kind 0 opens the sign-up form, kind 1
 * the screen that joins a family with an invitation.
 */
public final class CreateOrJoinClickHandler implements Function1<View, Unit> {
    public final CreateOrJoinAccountActivity activity;
    public final int kind;

    public CreateOrJoinClickHandler(CreateOrJoinAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 0) {
            activity.startActivityByType(StringIds.CreateAccountActivity);
        } else {
            activity.startActivityByType(StringIds.JoinInviteActivity);
        }
        return Unit.INSTANCE;
    }
}
