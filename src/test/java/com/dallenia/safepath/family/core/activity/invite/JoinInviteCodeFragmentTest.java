/*
 * Drives the join screen's code field and help icon with no sign-in. A code of only spaces must
 * leave Join disabled, while a six-character code enables it. Tapping the hint icon must then open
 * a dialog that shows both the popup title and its description.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

/** The join screen's code tab (the phone is not signed in yet): blanks keep Join off, and the hint icon tells where the code is. */
@RunWith(RobolectricTestRunner.class)
public class JoinInviteCodeFragmentTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void blankCodeKeepsJoinOffAndTheHintExplainsTheCode() {
        JoinInviteActivity activity = Robolectric.buildActivity(JoinInviteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.invite_code_edit_text)).setText("   ");
        assertFalse(activity.findViewById(R.id.join_invite_button).isEnabled());
        ((EditText) activity.findViewById(R.id.invite_code_edit_text)).setText("abcd1a");
        assertTrue(activity.findViewById(R.id.join_invite_button).isEnabled());

        // The help icon, tapped where it is drawn (beside the code field).
        testsupport.Taps.drawn(activity.findViewById(R.id.join_invite_hint_image_view));
        // No other dialog is opened in this test, so the latest one tracked by ShadowDialog is the
        // one the icon opened.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        assertTrue(shows(hint.getWindow().getDecorView(), activity.getString(R.string.join_invite_code_popup_title)));
        assertTrue(shows(hint.getWindow().getDecorView(), activity.getString(R.string.join_invite_hint_popup_description)));
    }

    /**
     * Recursive depth-first search of the view tree that returns true as soon as any text view's
     * text equals the string.
     */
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
}
