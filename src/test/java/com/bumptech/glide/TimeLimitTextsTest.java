package com.bumptech.glide;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How the time-limit pickers and rows word a limit in minutes, from the app's own strings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeLimitTextsTest {

    @Test
    public void limitsReadAsHoursAndMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("No limit", TimeLimitTexts.formatTimeLimit(context, 0));
        assertEquals("45 min", TimeLimitTexts.formatTimeLimit(context, 45));
        assertEquals("1 hour", TimeLimitTexts.formatTimeLimit(context, 60));
        assertEquals("2 hours", TimeLimitTexts.formatTimeLimit(context, 120));
        assertEquals("2 h 15 min", TimeLimitTexts.formatTimeLimit(context, 135));
    }
}
