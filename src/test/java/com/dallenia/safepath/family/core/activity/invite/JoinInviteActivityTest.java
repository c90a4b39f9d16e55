package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinInviteActivityTest {

    /** Joining offers two tabs, typing the code first: the code field is on screen. */
    @Test
    public void opensOnTheInviteCodeTab() {
        JoinInviteActivity activity = Robolectric.buildActivity(JoinInviteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.createTabLayout().getTabCount());
        assertEquals(0, activity.createViewPager().getCurrentItem());
        assertNotNull(activity.findViewById(R.id.invite_code_edit_text));
    }

    /** The join screen's toolbar shows its title and back arrow; the arrow, tapped where drawn, closes the screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarIsTitledAndItsBackArrowCloses() {
        JoinInviteActivity activity = Robolectric.buildActivity(JoinInviteActivity.class).setup().get();
        testsupport.Texts.titled(activity, R.string.join_invite_toolbar_title, true);
        testsupport.Taps.drawn(testsupport.Screens.find(activity.findViewById(R.id.toolbar), android.widget.ImageButton.class));
        assertTrue("the back arrow leaves the screen open", activity.isFinishing());
    }
}
