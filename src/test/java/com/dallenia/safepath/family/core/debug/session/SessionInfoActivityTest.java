package com.dallenia.safepath.family.core.debug.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug screen shows the session's token and shares it. */
@RunWith(RobolectricTestRunner.class)
public class SessionInfoActivityTest {

    @Test
    public void showsAndSharesTheSessionToken() {
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_configuration", Context.MODE_PRIVATE)
                .edit().putString("X-phonenear-token", "token-123").commit();
        SessionInfoActivity activity = Robolectric.buildActivity(SessionInfoActivity.class).setup().get();
        assertEquals("token-123", ((TextView) activity.findViewById(ViewIds.debug_token_value)).getText().toString());

        activity.findViewById(ViewIds.copy_token_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("token-123", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
