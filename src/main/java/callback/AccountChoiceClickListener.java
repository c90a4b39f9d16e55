/*
 * Turns a view click on the create-or-join screen into a tracked navigation step. Kind 0 records
 * the create click and opens the account creation screen, named by a string resource, and every
 * other kind records the join click and opens the invite-joining screen.
 */
package callback;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;

import core.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Click handler for the create-family and join-family buttons.
 */
public final class AccountChoiceClickListener implements Function1 {
    /**
     * Only 0 is singled out; any other value, negatives included, takes the join branch.
     */
    public final int kind;
    public final CreateOrJoinAccountActivity activity;

    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 0:
                {
                    CreateOrJoinAccountActivity activity = this.activity;
                    activity.analytics.trackClick("CreateFamilyBtn");
                    activity.launchActivity(R.string.CreateAccountActivity);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CreateOrJoinAccountActivity activity = this.activity;
                    activity.analytics.trackClick("JoinFamilyBtn");
                    activity.launchActivity(R.string.JoinInviteActivity);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Takes the activity first and kind second, the same order as the other callback classes in
     * this package.
     */
    public AccountChoiceClickListener(CreateOrJoinAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
