package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.family.ui.AvatarAdapter;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.Wait;

/**
 * The avatar grid of the picker the new-profile form opens: it shows the back end's avatars of a group, and the
 * tapped one is what the picker hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarPickerFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // The app's start fetches the client configuration (ClientConfigurationWorker); the avatars come with it, before any picker opens.
        Wait.await(app.resources4.BaseApplication.getInstance().component.appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theTappedAvatarIsHandedBack() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChooseAvatarActivity.class).putExtra("EXTRA_AVATAR", (Avatar) null);
        ChooseAvatarActivity activity = Robolectric.buildActivity(ChooseAvatarActivity.class, start).setup().visible().get();
        grid(activity).getChildAt(1).performClick();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Avatar chosen = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_AVATAR");
        assertNotNull(chosen);
        assertTrue(chosen.getPhotoUri().toString().endsWith("/avatars/fox.png"));
        // its picture, at the tenant's resources the back end serves
        com.bumptech.glide.request.FutureTarget<android.graphics.Bitmap> picture =
                com.bumptech.glide.Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(chosen.getPhotoUri()).submit();
        assertTrue(Wait.until(picture::isDone));
        assertNotNull(picture.get());
    }

    /** Opened on the current avatar (highlighted), the picker drops that highlight once another avatar is tapped. */
    @Test
    public void tappingAnotherAvatarClearsTheCurrentOnesHighlight() {
        Avatar owl = Wait.await(app.resources4.BaseApplication.getInstance().component.getAvatarService().get().get()).get(0).getAvatars().get(0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChooseAvatarActivity.class).putExtra("EXTRA_AVATAR", owl);
        ChooseAvatarActivity activity = Robolectric.buildActivity(ChooseAvatarActivity.class, start).setup().visible().get();
        RecyclerView list = grid(activity);
        AvatarAdapter adapter = (AvatarAdapter) list.getAdapter();
        assertEquals("the current avatar is highlighted", 0, adapter.selectedIndex);
        list.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no highlight is left on the owl", -1, adapter.selectedIndex);
        activity.onBackPressed();
        Avatar chosen = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_AVATAR");
        assertTrue(chosen.getPhotoUri().toString().endsWith("/avatars/fox.png"));
    }

    /** The picker's avatar grid once both of the group's avatars show in it. */
    private static RecyclerView grid(ChooseAvatarActivity activity) {
        AvatarPickerFragment[] grid = new AvatarPickerFragment[1];
        assertTrue("the group's avatars show", Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AvatarPickerFragment && f.getView() != null) grid[0] = (AvatarPickerFragment) f;
            }
            RecyclerView list = grid[0] == null ? null : (RecyclerView) grid[0].getBinding().frameLayout;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2;
        }));
        return (RecyclerView) grid[0].getBinding().frameLayout;
    }
}
