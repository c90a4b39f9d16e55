package com.dallenia.safepath.family.device.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The blocking dialog the accessibility service puts over Settings' VPN screen: it tells the VPN may
 * not be removed, and OK leaves to the home screen and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockSettingsViewActivityTest {

    @Test
    public void vpnRemovalIsBlockedAndOkGoesHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The intent BlockSettingsViewManager starts when Settings shows the VPN screen.
        Intent intent = BlockSettingsViewActivity.Companion.getVpnIntent(app);
        BlockSettingsViewActivity dialog = Robolectric.buildActivity(BlockSettingsViewActivity.class, intent).setup().get();

        TextView header = dialog.findViewById(R.id.block_settings_header_title_text_view);
        assertEquals(app.getString(R.string.parental_controls_settings_vpn_removal_header), header.getText().toString());

        dialog.findViewById(R.id.parental_controls_settings_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isFinishing());
    }
}
