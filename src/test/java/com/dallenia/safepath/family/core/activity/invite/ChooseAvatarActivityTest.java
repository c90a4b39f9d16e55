/*
 * Exercises ChooseAvatarActivity under Robolectric, with the test back end stopped after each
 * test. One test builds the picker straight from an intent that carries EXTRA_AVATAR and checks
 * the result that back sets. Another goes from a child's profile settings through the avatar
 * dialog into the picker, hands the picker's result back to the settings activity by hand, and
 * waits until both the back end and the settings screen show the pick. A third seeds a two-group
 * avatar configuration and checks which pager page opens, while the shared grid helper waits for a
 * grid of exactly two avatars.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarPickerFragment;
import app.profile.settings.ProfileSettingsFragment;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.profile.ProfileSettingsActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarActivityTest {

    @After
    public void stopBackEnd() {
        // Runs after every test, so the back-end server used by one test does not carry its state
        // into the next.
        BackendServer.stop();
    }

    /** Leaving the picker returns the chosen avatar (here the one it was opened with) as EXTRA_AVATAR. */
    @Test
    public void backReturnsTheChosenAvatar() {
        // Only the photo URI is compared later, so the epoch date plays no part in the assertions.
        Avatar current = new Avatar(Uri.parse("file:///avatars/owl.png"), new Date(0));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChooseAvatarActivity.class).putExtra("EXTRA_AVATAR", current);
        ChooseAvatarActivity activity = Robolectric.buildActivity(ChooseAvatarActivity.class, start).setup().get();
        // In Robolectric's paused looper mode, posted tasks run only when the looper is idled, so
        // this drains the work from setup before the title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        testsupport.Texts.shown(activity, app.resources4.ViewIds.title_text_view, app.resources4.StringIds.choose_avatar_title);

        // No avatar is tapped, so the result must carry the avatar the picker was opened with; the
        // shadow reads back what the activity passed to setResult.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Avatar returned = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_AVATAR");
        assertNotNull(returned);
        // Compared by photo URI rather than by equals, so the check does not depend on how Avatar
        // defines equality.
        assertEquals(current.getPhotoUri(), returned.getPhotoUri());
        assertTrue(activity.isFinishing());
    }

    /**
     * A child's profile settings -> avatar -> choose avatar, twice: once the avatars load the loading dialog closes, the avatar
     * tapped where drawn is stored on the back end and the settings show it on return (the fox, then the owl).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void twoAvatarsChosenByTapsAreEachStoredAndShownOnReturn() {
        Screens.signedInParent();
        // The app's start fetches the client configuration (ClientConfigurationWorker), and with it the avatars.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // Creates child profile 101; the same id is passed as EXTRA_PROFILE_ID below and read back
        // through api/profile/101.
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L)).setup().visible().get();
        // The name appearing shows that the settings screen has loaded profile 101 before the
        // fragment is looked up.
        assertTrue(Wait.until(() -> Screens.findText(settings, "Emma") != null));
        // The one fragment is kept for both rounds, so its avatarImage is the view checked after
        // each return.
        ProfileSettingsFragment fragment = (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();

        // Round 0 taps grid child 1 and expects the fox, and round 1 taps child 0 and expects the
        // owl, so the test relies on the owl being drawn first and the fox second.
        String[] picks = {"/avatars/fox.png", "/avatars/owl.png"};
        for (int i = 0; i < picks.length; i++) {
            String pick = picks[i];
            // Tapping the drawn avatar opens a dialog, and the second tap hits its choose-avatar
            // entry in the most recent dialog.
            Taps.drawn(fragment.binding.avatarImage);
            Taps.drawn(ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_avatar));
            // The started intent is captured, not launched, and a picker activity is built from it
            // by hand.
            Intent picking = Screens.assertOpens("ChooseAvatarActivity", Screens.next(settings));
            ChooseAvatarActivity chooser = Robolectric.buildActivity(ChooseAvatarActivity.class, picking).setup().visible().get();
            RecyclerView[] grid = {grid(chooser)};
            // Every dialog shown so far must have closed, which includes the settings screen's
            // avatar dialog as well as the picker's loading dialog.
            assertTrue("the loading dialog stays over the avatars", Wait.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
            Taps.drawn(grid[0].getChildAt(i == 0 ? 1 : 0));
            chooser.onBackPressed();
            // The picker was built apart from settings, so its result code and intent are handed
            // to settings as the answer to the intent it started.
            shadowOf(settings).receiveResult(picking, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
            // Storage is checked on the back end itself, and an IOException during a poll counts
            // as not stored yet instead of failing the test.
            assertTrue(pick + " is not stored", Wait.until(() -> {
                try {
                    com.google.gson.JsonElement image = SignedIn.backEnd("api/profile/101").get("imageUrl");
                    return image != null && image.getAsString().endsWith(pick);
                } catch (java.io.IOException e) {
                    return false;
                }
            }));
            // Both the local profile record's URL and a BitmapDrawable in the settings avatar view
            // must match before the next round starts.
            assertTrue(pick + " is not shown on return", Wait.until(() -> {
                com.dallenia.safepath.family.core.data.model.Profile shown = ChildDevices.component().profileServiceProvider.get().getProfileByIdSync(101L);
                return shown != null && shown.getImageUrl() != null && shown.getImageUrl().endsWith(pick)
                        && fragment.binding.avatarImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
            }));
        }
    }

    /** Opened with the current avatar of the second group (the fox), the picker shows that group's page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void opensOnThePageOfTheCurrentAvatarsGroup() {
        Screens.signedInParent();
        // Seeds two groups of one avatar each, birds (the owl) at index 0 and forest (the fox) at
        // index 1, and the refresh below fetches this configuration.
        BackendServer.seed(null, "config", "avatars", "{\"revision\":\"2024-01-01T00:00:00Z\",\"groups\":["
                + "{\"id\":\"birds\",\"avatars\":[\"/avatars/owl.png\"]},{\"id\":\"forest\",\"avatars\":[\"/avatars/fox.png\"]}]}");
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // get(1) is the forest group and getAvatars().get(0) is its only avatar, the fox, as built
        // by the app's avatar service.
        Avatar fox = Wait.await(ChildDevices.component().getAvatarService().get().get()).get(1).getAvatars().get(0);
        ChooseAvatarActivity chooser = Robolectric.buildActivity(ChooseAvatarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAvatarActivity.class).putExtra("EXTRA_AVATAR", fox)).setup().visible().get();
        androidx.viewpager.widget.ViewPager pages = chooser.getBinding().avatarsViewPager;
        // Requiring an adapter first keeps the pager's default item 0, read before any pages
        // exist, from deciding the result.
        assertTrue("the picker stays on the first group's page", Wait.until(() -> pages.getAdapter() != null && pages.getCurrentItem() == 1));
    }

    /** The picker's grid once it shows the back end's two avatars. */
    public static RecyclerView grid(ChooseAvatarActivity chooser) {
        // A one-element array, because the lambda below cannot assign a local variable.
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue("the picker shows no avatars", Wait.until(() -> {
            // Each poll advances the paused main looper by 50 ms, so posted loading and layout
            // work runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Only a picker fragment whose view exists is used, since its binding's frameLayout is
            // cast to the grid.
            chooser.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AvatarPickerFragment && f.getView() != null)
                    .findFirst().ifPresent(f -> grid[0] = (RecyclerView) ((AvatarPickerFragment) f).getBinding().frameLayout);
            // Exactly two drawn children are needed, so the caller relies on the back end offering
            // two avatars.
            return grid[0] != null && grid[0].getChildCount() == 2;
        }));
        return grid[0];
    }
}
