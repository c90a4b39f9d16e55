package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallenia.safepath.family.core.data.model.Avatar;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarActivityTest {

    /** Leaving the picker returns the chosen avatar (here the one it was opened with) as EXTRA_AVATAR. */
    @Test
    public void backReturnsTheChosenAvatar() {
        Avatar current = new Avatar(Uri.parse("file:///avatars/owl.png"), new Date(0));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChooseAvatarActivity.class).putExtra("EXTRA_AVATAR", current);
        ChooseAvatarActivity activity = Robolectric.buildActivity(ChooseAvatarActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        testsupport.Texts.shown(activity, app.resources4.ViewIds.title_text_view, app.resources4.StringIds.choose_avatar_title);

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Avatar returned = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_AVATAR");
        assertNotNull(returned);
        assertEquals(current.getPhotoUri(), returned.getPhotoUri());
        assertTrue(activity.isFinishing());
    }
}
