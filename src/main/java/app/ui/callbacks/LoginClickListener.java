/*
 * Handles two login-screen clicks, chosen by caseIndex. Case 0 reads the username and password,
 * shows the loading state and queues a username/password authentication job on
 * AuthJobIntentService. Any other index clears the activity's group text field.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallenia.safepath.family.core.activity.auth.LoginActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import androidx.core.app.JobIntentService;

import app.common2.KeyboardUtilsKt;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 signs in, and every other value clears the input.
     */
    public final int caseIndex;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int index) {
        caseIndex = index;
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                activity.analytics.logEvent("SignInBtn");
                KeyboardUtilsKt.hideKeyboard(activity);

                String username = activity.getUsernameInput();
                String password = ((PasswordView) activity.binding.text2).getPassword();

                // The job runs asynchronously in the service, so nothing in this listener turns
                // the loading state off again.
                activity.setLoadingVisible(true, null);
                Intent intent = new Intent(activity, AuthJobIntentService.class);
                intent.setAction("ACTION_AUTH_USERNAME_PASSWORD");
                intent.putExtra("EXTRA_USERNAME", username);
                intent.putExtra("EXTRA_PASSWORD", password);
                // This is the job id argument. JobIntentService expects the same id on every
                // enqueue to the same service class.
                JobIntentService.enqueueWork(activity, AuthJobIntentService.class, 10022, intent);
                break;
            }

            default:

                ((EditText) activity.binding.group).setText("");
                break;
        }
    }
}
