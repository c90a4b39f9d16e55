/*
 * Tests ProfileSettingsActivity under Robolectric against the test back end, with a signed-in
 * parent. Each test seeds child profiles through ChildDevices and opens profile 101's settings
 * with open() or opened(). It taps a row, builds the screen that the tap started from its intent,
 * and hands that screen's result back to the settings with receiveResult. It then checks both the
 * profile stored on the back end and what the row shows. The open helpers wait until "Emma" is on
 * screen, so profile 101 must be seeded under that name.
 */
package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.time.DayOfWeek;

import app.avatar.AvatarPickerFragment;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.data.model.OccupantType;
import dialogs.ChangeProfileNameDialog;
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.activity.phonenumber.ChangeProfilePhoneNumberActivity;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.yalantis.ucrop.UCropActivity;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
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

        // Waits for a ProfileSettingsFragment whose profileId is 101, which confirms the intent's
        // EXTRA_PROFILE_ID reached the fragment.
        assertTrue(Wait.until(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProfileSettingsFragment && ((ProfileSettingsFragment) f).profileId == 101L)));
        assertTrue("the settings do not show Emma", Wait.until(() -> Screens.findText(settings, "Emma") != null));
        testsupport.Texts.titled(settings, StringIds.profile_settings_toolbar_title, false);

        // The drive section binds through the collision row's label, then the drive-role and e-mail rows.
        ProfileSettingsFragment fragment = (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();
        // The drive-role and e-mail rows get their listeners only after the profile's settings
        // bind, hence the waits before each click.
        assertTrue("no drive-role row", Wait.until(() -> fragment.driveSectionBinding.occupantTypeContainer.hasOnClickListeners()));
        fragment.driveSectionBinding.occupantTypeContainer.performClick();
        // Screens.next takes the intent the tap started, and assertOpens matches its target by
        // class name.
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
        // The sheet is a dialog; idling the main looper lets it show before
        // ShadowDialog.getLatestDialog() is read.
        fragment(settings).binding.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair holds a view id in the sheet and the string id that view should show: avatar,
        // library and photo choices.
        for (int[] row : new int[][] {{ViewIds.text_view_choose_avatar, StringIds.own_profile_create_choose_avatar},
                {ViewIds.text_view_choose_library, StringIds.own_profile_create_choose_library}, {ViewIds.text_view_take_photo, StringIds.own_profile_create_take_photo}}) {
            assertEquals(settings.getString(row[1]), ((TextView) ShadowDialog.getLatestDialog().findViewById(row[0])).getText().toString());
        }
        ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_avatar).performClick();
        // assertOpens returns the started intent, which is reused to build the chooser and to
        // address its result.
        Intent picking = Screens.assertOpens("ChooseAvatarActivity", Screens.next(settings));

        ChooseAvatarActivity chooser = Robolectric.buildActivity(ChooseAvatarActivity.class, picking).setup().visible().get();
        RecyclerView[] grid = {com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivityTest.grid(chooser)};
        // Taps the grid's second avatar. The save check below expects the image URL to end in
        // /avatars/fox.png, which ties this index to the avatar list loaded by the configuration
        // refresh.
        grid[0].getChildAt(1).performClick();
        // Backing out finishes the chooser with its result. Robolectric does not route that result
        // to the separately built settings, so the next line delivers it by hand.
        chooser.onBackPressed();
        shadowOf(settings).receiveResult(picking, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Reads profile 101 from the back end until its imageUrl ends with the chosen avatar; an
        // IOException counts as not saved yet.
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
        // The phone row's container opens the change screen.
        fragment.phoneNumberViewHelper.container.performClick();
        Intent changing = Screens.assertOpens("ChangeProfilePhoneNumberActivity", Screens.next(settings));
        ChangeProfilePhoneNumberActivity change = Robolectric.buildActivity(ChangeProfilePhoneNumberActivity.class, changing).setup().visible().get();
        // Idling lets the change screen finish its own setup before the number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(ViewIds.view_phone_number_phone_number_edit_text)).setText("+44 7700 900123");
        change.findViewById(ViewIds.change_phone_number_button).performClick();
        // Saving finishes the change screen asynchronously, so the test waits for isFinishing
        // before taking its result.
        assertTrue(Wait.until(change::isFinishing));
        // back on the settings: the row shows the saved number
        shadowOf(settings).receiveResult(changing, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // Non-digits are stripped because the row may format the number. "+44 7700 900123" becomes
        // 447700900123, which ends with 7700900123 whether or not the country code is shown.
        assertTrue("the settings row keeps the old number", Wait.until(() ->
                fragment.phoneNumberViewHelper.numberField.getText().toString().replaceAll("[^0-9]", "").endsWith("7700900123")));

        // A second tap starts a fresh change screen; its field must be filled from the saved
        // number, not from the first screen.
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
        // Seeds a SchoolTime period from 08:00 to 15:00, Monday to Friday.
        ChildDevices.child(101, "Emma", "{\"monitoringConfiguration\":{\"periods\":[{\"name\":\"School\",\"type\":\"SchoolTime\",\"enabled\":true,"
                + "\"start\":\"08:00:00\",\"end\":\"15:00:00\",\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\"]}]}}");
        ProfileSettingsActivity settings = open();
        View info = settings.findViewById(ViewIds.info_text_view);
        ((View) settings.findViewById(ViewIds.chevron_image_view).getParent()).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        android.widget.TextView period = settings.findViewById(ViewIds.monitoring_school_hours_text_view);
        String shown = period.getText().toString();
        // 15:00 is matched as "3:00", so a 12-hour display passes. The row must name the days and
        // must not show the raw period type.
        assertTrue(shown, shown.contains("8:00") && shown.contains("3:00") && shown.contains("Mon") && shown.contains("Fri") && !shown.contains("WeldeNor"));

        settings.findViewById(ViewIds.monitoring_school_hours_layout).performClick();
        Intent editing = Screens.assertOpens("EditWeldeNorActivity", Screens.next(settings));
        EditWeldeNorActivity editor = Robolectric.buildActivity(EditWeldeNorActivity.class, editing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping Monday in the editor deselects it from the five seeded days.
        editor.findViewById(ViewIds.timelimits_day_monday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(ViewIds.save_time_period_button).performClick();
        // onBackend returns profile 101 once the predicate holds, that is once Monday is gone;
        // five days minus Monday leaves 4.
        assertEquals(4, ChildDevices.onBackend(101, p -> !p.getData().getMonitoringConfiguration().getSchoolHoursWeldeNor().getDays()
                .contains(DayOfWeek.MONDAY)).getData().getMonitoringConfiguration().getSchoolHoursWeldeNor().getDays().size());
        // back on the settings: the row shows the edited days
        shadowOf(settings).receiveResult(editing, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // After the editor's result is delivered, the row must drop Mon and still show Tue.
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
        // A second child lets the end of the test check that Emma's photo does not leak into
        // Noah's settings.
        ChildDevices.child(102, "Noah");
        ProfileSettingsActivity settings = open();
        ProfileSettingsFragment fragment = fragment(settings);
        // Before any photo is set, the avatar already has a drawable, the letter badge.
        assertTrue("no letter badge", Wait.until(() -> fragment.binding.avatarImage.getDrawable() != null));
        fragment.binding.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_library).performClick();
        Intent library = Screens.next(settings);
        // The library choice starts a system chooser, not a direct picker.
        assertEquals(Intent.ACTION_CHOOSER, library.getAction());

        // Writes a 120×90 solid green (0, 170, 0) JPEG into the cache directory so the crop and
        // upload have a real file to read.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(0, 170, 0));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Returns the file's URI as the library result, as a chosen photo would.
        shadowOf(settings).receiveResult(library, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = Screens.assertOpens("UCropActivity", Screens.next(settings));
        // The crop screen is built from its own intent, and its result is handed back untouched.
        UCropActivity cropping = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(settings).receiveResult(crop, shadowOf(cropping).getResultCode(), shadowOf(cropping).getResultIntent());
        assertTrue("the photo is not saved", Wait.until(() -> {
            try {
                com.google.gson.JsonElement image = SignedIn.backEnd("api/profile/101").get("imageUrl");
                // An uploaded photo's URL contains "/files/", unlike an avatar URL.
                return image != null && image.getAsString().contains("/files/");
            } catch (java.io.IOException e) {
                return false;
            }
        }));

        // Noah's settings open before Emma's reopen, so a shared cached image would show up in
        // Noah's avatar.
        ProfileSettingsActivity noah = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 102L)).setup().visible().get();
        assertTrue(Wait.until(() -> Screens.findText(noah, "Noah") != null));
        ProfileSettingsActivity again = open();
        // Emma's reopened avatar must draw the uploaded green at its centre.
        assertTrue("Emma's settings do not show her photo", Wait.until(() -> isGreen(fragment(again).binding.avatarImage)));
        // Noah's avatar must not be green yet still have a drawable, his own letter badge.
        assertFalse("Noah's settings show Emma's photo", isGreen(fragment(noah).binding.avatarImage));
        assertTrue("Noah's settings show no letter badge", fragment(noah).binding.avatarImage.getDrawable() != null);
    }

    /** The avatar's sheet: the library chooser, backed out of without a photo, leaves the avatar as it was and shows no photo error. */
    @Test
    public void backingOutOfTheLibraryShowsNoPhotoError() {
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity settings = open();
        ProfileSettingsFragment fragment = fragment(settings);
        assertTrue("no letter badge", Wait.until(() -> fragment.binding.avatarImage.getDrawable() != null));
        Taps.drawn(fragment.binding.avatarImage);
        Taps.drawn(ShadowDialog.getLatestDialog().findViewById(ViewIds.text_view_choose_library));
        Intent library = Screens.next(settings);
        assertEquals(Intent.ACTION_CHOOSER, library.getAction());
        // A cancelled chooser returns no intent at all, the case that must not raise the
        // photo-size toast.
        shadowOf(settings).receiveResult(library, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a photo error after backing out", ShadowToast.showedToast(settings.getString(StringIds.error_photo_size)));
    }

    /** Of two children, the one removed from its settings is gone from the back end and the main screen; the other stays. */
    @Test
    public void aRemovedChildIsGoneFromTheBackEndAndTheMainScreen() {
        // Both children are seeded with a device so that both appear on the main screen checked at
        // the end.
        ChildDevices.visibleChild(101, "Emma", "emma-phone");
        ChildDevices.visibleChild(102, "Noah", "noah-phone");
        ProfileSettingsActivity settings = open();
        tapRow(settings, ViewIds.remove_profile_text_view);
        // Waits until the latest dialog is the removal MaterialDialog and its positive button has
        // been laid out, so the tap lands on a drawn button.
        assertTrue("no removal dialog", Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).getWidth() > 0));
        Taps.drawn(DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE));
        // Confirming the removal returns the app to MainActivity.
        Intent home = Screens.assertOpens("MainActivity", Screens.next(settings));
        // No stored profile of the signed-in parent may still contain the name "Emma".
        assertFalse(BackendServer.stored(SignedIn.EMAIL, "profile").stream().anyMatch(p -> p.contains("\"Emma\"")));
        // the main screen the app returns to (opened at the start from the splash)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home.putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        assertTrue(Wait.until(() -> Screens.findText(main, "Noah") != null));
        assertNull(Screens.findText(main, "Emma"));
    }

    /** The night hours row opens their editor; each of two edits shows on the row when the settings come back. */
    @Test
    public void eachNightHoursEditShowsOnItsRowOnReturn() {
        // Seeds a BedTime period from 20:00 to 07:00 on Monday, Tuesday and Wednesday.
        ChildDevices.child(101, "Emma", "{\"monitoringConfiguration\":{\"periods\":[{\"name\":\"Night\",\"type\":\"BedTime\",\"enabled\":true,"
                + "\"start\":\"20:00:00\",\"end\":\"07:00:00\",\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\"]}]}}");
        // The controller is kept so the settings can be stopped and restarted around each edit.
        ActivityController<ProfileSettingsActivity> shown = opened();
        TextView period = shown.get().findViewById(ViewIds.monitoring_night_hours_text_view);
        assertTrue(period.getText().toString(), Wait.until(() -> period.getText().toString().contains("Mon")));
        // Pass i deselects days[i], and the row must then drop dropped[i]: Mon on the first pass,
        // Tue on the second.
        String[] dropped = {"Mon", "Tue"};
        int[] days = {ViewIds.timelimits_day_monday, ViewIds.timelimits_day_tuesday};
        for (int i = 0; i < 2; i++) {
            tapRow(shown.get(), ViewIds.monitoring_night_hours_layout);
            Intent editing = Screens.assertOpens("EditWeldeNorActivity", Screens.next(shown.get()));
            // The night row opens the shared period editor with BedTime as its monitoring type.
            assertEquals(com.dallenia.safepath.family.core.data.model.MonitoringType.BedTime, editing.getSerializableExtra("EXTRA_MONITORING_TYPE"));
            // Stopping the settings while the editor runs, then restarting them, mimics leaving
            // for another screen and coming back; the row must update on return.
            shown.pause().stop();
            EditWeldeNorActivity editor = Robolectric.buildActivity(EditWeldeNorActivity.class, editing).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            editor.findViewById(days[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            editor.findViewById(ViewIds.save_time_period_button).performClick();
            // Three seeded days minus one per pass: pass 0 leaves 2 (Tue, Wed), pass 1 leaves 1
            // (Wed).
            int left = 2 - i;
            ChildDevices.onBackend(101, p -> p.getData().getMonitoringConfiguration().getNightHoursWeldeNor().getDays().size() == left);
            shown.restart().resume();
            String gone = dropped[i];
            // Wednesday is never deselected, so it must stay on the row after both passes.
            assertTrue(period.getText().toString(), Wait.until(() -> !period.getText().toString().contains(gone) && period.getText().toString().contains("Wed")));
        }
    }

    /** An admin on a child sees the drive section; a viewer of the family on the same child does not. */
    @Test
    public void theDriveSectionShowsForAnAdminOnAChildButNotForAViewer() {
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity admin = open();
        assertTrue(Wait.until(() -> fragment(admin).driveSectionBinding.occupantTypeContainer.hasOnClickListeners()));
        // As an admin of the family, the parent sees the drive section.
        assertTrue(admin.findViewById(ViewIds.drive_settings_section).isShown());
        // this phone becomes Grandma's, a viewer of the family
        BackendServer.seed(SignedIn.EMAIL, "profile", "5", "{\"id\":5,\"name\":\"Grandma\",\"type\":\"Viewer\",\"data\":{}}");
        ChildDevices.device(5, ChildDevices.component().ownUdidProvider.get(), "SmartPhone", "{}");
        // The child is seeded again after the switch, so the viewer's settings load profile 101.
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity viewer = open();
        // Waits until the settings have loaded and the section is GONE, so the GONE state before
        // loading cannot pass the check.
        assertTrue(Wait.until(() -> fragment(viewer).getViewModel().getSettings() != null
                && viewer.findViewById(ViewIds.drive_settings_section).getVisibility() == View.GONE));
    }

    /** The drive-type row shows each type chosen on its screen (Driver, then Passenger) when the settings come back. */
    @Test
    public void theDriveTypeRowShowsDriverThenPassengerOnReturn() {
        // driveEnabled true gives the child a drive-type row to tap.
        ChildDevices.child(101, "Emma", "{\"driveEnabled\":true}");
        ActivityController<ProfileSettingsActivity> shown = opened();
        TextView type = shown.get().findViewById(ViewIds.occupant_type_value_text_view);
        OccupantType[] chosen = {OccupantType.Driver, OccupantType.Passenger};
        int[] names = {StringIds.profile_settings_driver_type_name, StringIds.profile_settings_passenger_type_name};
        for (int i = 0; i < 2; i++) {
            // Each pass waits for the type row to be drawn again after the restart.
            assertTrue(Wait.until(() -> type.isShown() && type.getWidth() > 0));
            tapRow(shown.get(), ViewIds.layout_occupant_type);
            Intent choosing = Screens.assertOpens("OccupantTypeActivity", Screens.next(shown.get()));
            shown.pause().stop();
            OccupantTypeActivity occupant = Robolectric.buildActivity(OccupantTypeActivity.class, choosing).setup().visible().get();
            // The automatic switch starts checked; turning it off on the first pass is stored, so
            // on the second pass it must be unchecked.
            boolean automatic = i == 0;
            assertTrue(Wait.until(() -> ((android.widget.CompoundButton) occupant.findViewById(ViewIds.auto_occupant_type_switch)).isChecked() == automatic));
            // automatic off keeps the first role, Driver; then the second role, Passenger
            Taps.drawn(occupant.findViewById(i == 0 ? ViewIds.auto_occupant_type_switch : ViewIds.second_container));
            OccupantType expected = chosen[i];
            // onBackend waits until profile 101's stored occupant type matches this pass's choice
            // and returns that profile.
            assertEquals(expected, ChildDevices.onBackend(101, p -> p.getData().getOccupantType() == expected).getData().getOccupantType());
            shown.restart().resume();
            String name = shown.get().getString(names[i]);
            // Once the settings resume, the row must show the localized name of the stored type.
            assertTrue(type.getText().toString(), Wait.until(() -> name.contentEquals(type.getText())));
        }
    }

    /** The name row shows the profile's name; a tap opens the rename sheet (Cancel, Save), whose new name is stored and shown. */
    @Test
    public void theNameRowShowsTheNameAndARenameByTapIsStored() {
        ChildDevices.child(101, "Emma");
        ProfileSettingsActivity settings = open();
        TextView name = settings.findViewById(ViewIds.name_text_view);
        // Waits for the name to show and the row to have a width, so the tap lands on a laid-out
        // view.
        assertTrue(Wait.until(() -> "Emma".contentEquals(name.getText()) && name.getWidth() > 0));
        Taps.drawn(name);
        // A one-element array lets the wait lambda store the sheet it finds.
        ChangeProfileNameDialog[] sheet = {null};
        // The rename sheet is found by its fragment tag, and the wait lasts until its view has
        // been laid out.
        assertTrue("no rename sheet", Wait.until(() -> (sheet[0] = (ChangeProfileNameDialog) settings.getSupportFragmentManager()
                .findFragmentByTag("EditNameDialogFragment")) != null && sheet[0].getView() != null && sheet[0].getView().getWidth() > 0));
        View sheetView = sheet[0].getView();
        assertEquals(settings.getString(StringIds.cancel), ((TextView) sheetView.findViewById(ViewIds.cancel_text_view)).getText().toString());
        assertEquals(settings.getString(StringIds.save), ((TextView) sheetView.findViewById(ViewIds.save_text_view)).getText().toString());
        EditText field = sheetView.findViewById(ViewIds.name_edit_text);
        // The sheet's field starts with the current name.
        assertEquals("Emma", field.getText().toString());
        field.setText("Emma Rose");
        Taps.drawn(sheetView.findViewById(ViewIds.save_text_view));
        // The new name must reach the back end before the row is checked.
        assertEquals("Emma Rose", ChildDevices.onBackend(101, p -> "Emma Rose".equals(p.getName())).getName());
        assertTrue(Wait.until(() -> "Emma Rose".contentEquals(name.getText())));
    }

    /** Taps the screen's row where it is drawn, once scrolled into the window. */
    private static void tapRow(Activity screen, int id) {
        // Waits until the row is shown and laid out before tapping it through Scrolls, which
        // handles rows below the visible part of the screen.
        View row = screen.findViewById(id);
        assertTrue(Wait.until(() -> row.isShown() && row.getWidth() > 0));
        testsupport.Scrolls.tap(row);
    }

    /** Whether the view, drawn, shows the photo's green at its centre. */
    private static boolean isGreen(View view) {
        // Idles the main looper for 50 ms so pending image loads and layout finish before the view
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // A view with no width or no drawable cannot show the photo, so it is not green.
        if (view.getWidth() == 0 || ((android.widget.ImageView) view).getDrawable() == null) return false;
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Samples the centre pixel. The written colour (0, 170, 0) passes the thresholds below,
        // which leave room for JPEG and scaling shifts.
        int pixel = shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Color.green(pixel) > 120 && Color.red(pixel) < 80 && Color.blue(pixel) < 80;
    }

    private static ProfileSettingsActivity open() {
        // Returns only the activity, for tests that never need to step its lifecycle.
        return opened().get();
    }

    private static ActivityController<ProfileSettingsActivity> opened() {
        // Opens profile 101's settings; setup() and visible() take them through resume and attach
        // their window, so rows get sizes.
        ActivityController<ProfileSettingsActivity> settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible();
        // Every caller seeds 101 as Emma, so her name on screen shows the profile has loaded.
        assertTrue("the settings do not show Emma", Wait.until(() -> Screens.findText(settings.get(), "Emma") != null));
        return settings;
    }

    private static ProfileSettingsFragment fragment(ProfileSettingsActivity settings) {
        // Takes the first ProfileSettingsFragment; get() throws if the activity holds none.
        return (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();
    }
}
