package com.dallenia.safepath.family.core.activity.auth.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.resources4.ViewIds;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.component.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Save is enabled only with both passwords typed; "forgot password" opens the reset screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void saveNeedsBothPasswordsAndForgotOpensTheReset() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View save = change.findViewById(ViewIds.save_password);
        PasswordView current = change.findViewById(ViewIds.current_password_view);
        PasswordView fresh = change.findViewById(ViewIds.new_password_view);

        current.setPassword("secret123");
        assertFalse(save.isEnabled());
        fresh.setPassword("newsecret456");
        assertTrue(save.isEnabled());

        change.findViewById(ViewIds.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResetPasswordActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }
}
