/*
 * Checks the join screen's validation of a typed code before it is sent. A code containing a dash
 * and one ending in Z must each bring up the invalid-code dialog. A lower-case well-formed code
 * must show no such error and must leave the sign-in job pending with JobScheduler. Each test
 * builds a fresh screen through submit, which types the code and clicks Join.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The join screen's invite-code check (JoinInviteActivity.onFailure) before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class JoinInviteCodeRulesTest {

    private JoinInviteActivity submit(String code) {
        JoinInviteActivity activity = Robolectric.buildActivity(JoinInviteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.invite_code_edit_text)).setText(code);
        activity.findViewById(R.id.join_invite_button).performClick();
        // The second idle lets work posted by the click, such as showing a dialog, run before the
        // caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void codeWithOtherThanLettersAndDigitsIsRefused() {
        // The dash puts a character outside letters and digits into the code.
        JoinInviteActivity activity = submit("AB-12A");
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(shows(error.getWindow().getDecorView(), activity.getString(R.string.join_invite_code_invalid_error)));
    }

    @Test
    public void codeEndingInAnUnknownTypeLetterIsRefused() {
        // Letters and digits only, so this is refused for its final letter Z, not for its
        // characters.
        JoinInviteActivity activity = submit("ABCD1Z");
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(shows(error.getWindow().getDecorView(), activity.getString(R.string.join_invite_code_invalid_error)));
    }

    @Test
    public void wellFormedCodeIsSentForSignInByInviteCode() {
        JoinInviteActivity activity = submit("abcd1a");
        // Only the progress shows while the code is checked; no error.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog may be a progress dialog, or there may be none, so the test fails only
        // if the latest dialog carries the invalid-code message.
        assertFalse(shown != null && shows(shown.getWindow().getDecorView(), activity.getString(R.string.join_invite_code_invalid_error)));
        JobScheduler jobs = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // 10022 is the id under which the screen enqueues its sign-in work; a pending job with
        // that id shows the code passed the checks and was handed on.
        assertNotNull(jobs.getPendingJob(10022));
    }
}
