/*
 * Handles two click cases, chosen by which constructor built it; the constructor fixes kind and
 * what data and context hold. With a profile list and a CollisionActivity, it decides how to reach
 * contacts: with no profiles it starts a call with no number, with one it calls that profile's
 * number, and with more it opens a contacts sheet. With a dialog and an activity, it dismisses the
 * dialog and, when flag is set, finishes the activity with result code 7.
 */
package app.collision;

import android.app.Activity;
import android.view.View;

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.List;

import app.delta.UtilHelpers;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the profile List for kind 0 and the MaterialDialog for kind 1; onClick casts it
     * according to kind.
     */
    public final Object data;
    public final Activity context;
    /**
     * For kind 0 it is passed through to callPhoneNumber; for kind 1 it decides whether the
     * activity is finished.
     */
    public final boolean flag;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            MaterialDialog dialogBuilder = (MaterialDialog) data;
            boolean finishOnDismiss = flag;
            Activity activity = context;
            UtilHelpers.checkParameterNotNull(dialogBuilder, "$this_apply");
            UtilHelpers.checkParameterNotNull(activity, "$activity");
            dialogBuilder.dismiss();
            if (finishOnDismiss) {
                activity.setResult(7);
                activity.finish();
                return;
            }
            return;
        }
        List profiles = (List) data;
        CollisionActivity collisionActivity = (CollisionActivity) context;
        boolean flagValue = flag;
        CollisionActivity.Companion companion = CollisionActivity.Companion;
        UtilHelpers.checkParameterNotNull(profiles, "$profiles");
        UtilHelpers.checkParameterNotNull(collisionActivity, "this$0");
        int size = profiles.size();
        if (size != 0) {
            if (size != 1) {
                collisionActivity.showContactsSheet(profiles);
            } else {
                collisionActivity.callPhoneNumber(((Profile) profiles.get(0)).getPhoneNumber(), flagValue);
            }
        } else {
            collisionActivity.callPhoneNumber(null, flagValue);
        }
    }

    public ClickHandler(List profiles, CollisionActivity activity, boolean flag) {
        this.kind = 0;
        this.data = profiles;
        this.context = activity;
        this.flag = flag;
    }

    public ClickHandler(MaterialDialog dialogBuilder, boolean flag, Activity activity) {
        this.kind = 1;
        this.data = dialogBuilder;
        this.flag = flag;
        this.context = activity;
    }
}
