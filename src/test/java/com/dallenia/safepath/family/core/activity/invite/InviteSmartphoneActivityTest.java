package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteSmartphoneActivityTest {

    /** The invite has two tabs (invite code, QR code); a pending QR invite opens on the QR tab. */
    @Test
    public void pendingQrInviteOpensOnTheQrTab() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteSmartphoneActivity.class)
                .putExtra("EXTRA_PENDING_INVITE_QR_CODE", true);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.createTabLayout().getTabCount());
        assertEquals(2, activity.createViewPager().getAdapter().getItemCount());
        assertEquals(1, activity.createViewPager().getCurrentItem());
    }
}
