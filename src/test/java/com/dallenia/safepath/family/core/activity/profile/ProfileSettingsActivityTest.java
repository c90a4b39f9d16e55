package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import app.profile.settings.ProfileSettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.time.DayOfWeek;

import app.avatar.AvatarPickerFragment;
import app.resources4.ViewIds;
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.activity.phonenumber.ChangeProfilePhoneNumberActivity;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.yalantis.ucrop.UCropActivity;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A profile's settings, as the side navigation opens them (EXTRA_PROFILE_ID): the settings of that profile are shown, and
 * a child's drive-role and e-mail rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheProfilesSettingsAndOpensTheDriveRoleAndEmailScreens() {
        ChildDevices.child(101, "Emma", "{\"notificationConfiguration\":{}}");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible().get();

        assertTrue(Wait.until(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProfileSettingsFragment && ((ProfileSettingsFragment) f).profileId == 101L)));
        assertTrue("the settings do not show Emma", Wait.until(() -> Screens.findText(settings, "Emma") != null));

        // The drive section binds through the collision row's label, then the drive-role and e-mail rows.
        ProfileSettingsFragment fragment = (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();
        assertTrue("no drive-role row", Wait.until(() -> fragment.driveSectionBinding.occupantTypeContainer.hasOnClickListeners()));
        fragment.driveSectionBinding.occupantTypeContainer.performClick();
        Screens.assertOpens("OccupantTypeActivity", Screens.next(settings));
        assertTrue("no e-mail row", Wait.until(() -> fragment.emailSettingsBinding.emailSettingsLayout.hasOnClickListeners()));
        fragment.emailSettingsBinding.emailSettingsLayout.performClick();
        Screens.assertOpens("EmailSettingsActivity", Screens.next(settings));
    }

    /** The avatar opens the image options sheet; its avatar choice opens the picker, filled on this first open, and the tapped avatar is saved. */
    @Test
    public void theAvatarChosenFromTheSheetIsSaved() throws Exception {
        // The app's start fetches the client configuration (ClientConfigurationWorker), and with it the avatars.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity settings = open();
        fragment(settings).binding.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_avatar).performClick();
        Intent picking = Screens.assertOpens("ChooseAvatarActivity", Screens.next(settings));

        ChooseAvatarActivity chooser = Robolectric.buildActivity(ChooseAvatarActivity.class, picking).setup().visible().get();
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue("the picker shows no avatars", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            chooser.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AvatarPickerFragment && f.getView() != null)
                    .findFirst().ifPresent(f -> grid[0] = (RecyclerView) ((AvatarPickerFragment) f).getBinding().frameLayout);
            return grid[0] != null && grid[0].getChildCount() == 2;
        }));
        grid[0].getChildAt(1).performClick();
        chooser.onBackPressed();
        shadowOf(settings).receiveResult(picking, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue("the chosen avatar is not saved", Wait.until(() -> {
            try {
                com.google.gson.JsonElement image = SignedIn.backEnd("api/profile/101").get("imageUrl");
                return image != null && image.getAsString().endsWith("/avatars/fox.png");
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /** The phone number row opens its change screen; a saved number is shown there again when it reopens. */
    @Test
    public void aSavedPhoneNumberIsShownWhenItsScreenReopens() throws Exception {
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity settings = open();
        ProfileSettingsFragment fragment = fragment(settings);
        fragment.phoneNumberViewHelper.container.performClick();
        Intent changing = Screens.assertOpens("ChangeProfilePhoneNumberActivity", Screens.next(settings));
        ChangeProfilePhoneNumberActivity change = Robolectric.buildActivity(ChangeProfilePhoneNumberActivity.class, changing).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(ViewIds.view_phone_number_phone_number_edit_text)).setText("+44 7700 900123");
        change.findViewById(ViewIds.change_phone_number_button).performClick();
        assertTrue(Wait.until(change::isFinishing));
        // back on the settings: the row shows the saved number
        shadowOf(settings).receiveResult(changing, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue("the settings row keeps the old number", Wait.until(() ->
                fragment.phoneNumberViewHelper.numberField.getText().toString().replaceAll("[^0-9]", "").endsWith("7700900123")));

        fragment.phoneNumberViewHelper.container.performClick();
        ChangeProfilePhoneNumberActivity again = Robolectric.buildActivity(ChangeProfilePhoneNumberActivity.class,
                Screens.assertOpens("ChangeProfilePhoneNumberActivity", Screens.next(settings))).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((EditText) again.findViewById(ViewIds.view_phone_number_phone_number_edit_text)).getText().toString();
        assertTrue(shown, shown.replaceAll("[^0-9]", "").endsWith("7700900123"));
    }

    /** A child's dashboard header shows its info text; the school hours row opens their editor, whose edit is stored. */
    @Test
    public void theSchoolHoursRowOpensTheirEditorWhoseEditIsStored() throws Exception {
        ChildDevices.child(101, "Emma", "{\"monitoringConfiguration\":{\"periods\":[{\"name\":\"School\",\"type\":\"SchoolTime\",\"enabled\":true,"
                + "\"start\":\"08:00:00\",\"end\":\"15:00:00\",\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\"]}]}}");
        ProfileSettingsActivity settings = open();
        View info = settings.findViewById(ViewIds.info_text_view);
        ((View) settings.findViewById(ViewIds.chevron_image_view).getParent()).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        android.widget.TextView period = settings.findViewById(ViewIds.monitoring_school_hours_text_view);
        String shown = period.getText().toString();
        assertTrue(shown, shown.contains("8:00") && shown.contains("3:00") && shown.contains("Mon") && shown.contains("Fri") && !shown.contains("WeldeNor"));

        settings.findViewById(ViewIds.monitoring_school_hours_layout).performClick();
        Intent editing = Screens.assertOpens("EditWeldeNorActivity", Screens.next(settings));
        EditWeldeNorActivity editor = Robolectric.buildActivity(EditWeldeNorActivity.class, editing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(ViewIds.timelimits_day_monday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(ViewIds.save_time_period_button).performClick();
        assertEquals(4, ChildDevices.onBackend(101, p -> !p.getData().getMonitoringConfiguration().getSchoolHoursWeldeNor().getDays()
                .contains(DayOfWeek.MONDAY)).getData().getMonitoringConfiguration().getSchoolHoursWeldeNor().getDays().size());
        // back on the settings: the row shows the edited days
        shadowOf(settings).receiveResult(editing, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(period.getText().toString(), Wait.until(() -> !period.getText().toString().contains("Mon") && period.getText().toString().contains("Tue")));
    }

    /**
     * The avatar's sheet: a library photo is cropped and saved as the profile's image, which its settings show when
     * they open again; another profile's settings keep its letter badge.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLibraryPhotoIsCroppedAndShownAsTheProfilesImage() throws Exception {
        ChildDevices.child(101, "Emma");
        ChildDevices.child(102, "Noah");
        ProfileSettingsActivity settings = open();
        ProfileSettingsFragment fragment = fragment(settings);
        assertTrue("no letter badge", Wait.until(() -> fragment.binding.avatarImage.getDrawable() != null));
        fragment.binding.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_library).performClick();
        Intent library = Screens.next(settings);
        assertEquals(Intent.ACTION_CHOOSER, library.getAction());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(0, 170, 0));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(settings).receiveResult(library, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = Screens.assertOpens("UCropActivity", Screens.next(settings));
        UCropActivity cropping = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(settings).receiveResult(crop, shadowOf(cropping).getResultCode(), shadowOf(cropping).getResultIntent());
        assertTrue("the photo is not saved", Wait.until(() -> {
            try {
                com.google.gson.JsonElement image = SignedIn.backEnd("api/profile/101").get("imageUrl");
                return image != null && image.getAsString().contains("/files/");
            } catch (java.io.IOException e) {
                return false;
            }
        }));

        ProfileSettingsActivity noah = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 102L)).setup().visible().get();
        assertTrue(Wait.until(() -> Screens.findText(noah, "Noah") != null));
        ProfileSettingsActivity again = open();
        assertTrue("Emma's settings do not show her photo", Wait.until(() -> isGreen(fragment(again).binding.avatarImage)));
        assertFalse("Noah's settings show Emma's photo", isGreen(fragment(noah).binding.avatarImage));
        assertTrue("Noah's settings show no letter badge", fragment(noah).binding.avatarImage.getDrawable() != null);
    }

    /** Whether the view, drawn, shows the photo's green at its centre. */
    private static boolean isGreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        if (view.getWidth() == 0 || ((android.widget.ImageView) view).getDrawable() == null) return false;
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int pixel = shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Color.green(pixel) > 120 && Color.red(pixel) < 80 && Color.blue(pixel) < 80;
    }

    private static ProfileSettingsActivity open() {
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible().get();
        assertTrue("the settings do not show Emma", Wait.until(() -> Screens.findText(settings, "Emma") != null));
        return settings;
    }

    private static ProfileSettingsFragment fragment(ProfileSettingsActivity settings) {
        return (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();
    }
}
