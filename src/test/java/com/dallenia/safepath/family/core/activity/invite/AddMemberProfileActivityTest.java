package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Wait;

/**
 * The profile-type chooser as the family hub's "add member" flow opens it (FamilyProfileActivity's extras):
 * it lists the offered provision groups; picking the child group creates the profile on the back end and
 * goes on to the phone setup choice.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMemberProfileActivityTest {

    @Before
    public void signIn() throws Exception {
        signInWithProvisionGroups();
    }

    /** Signed in, with the provision groups the back end serves (Child, Adult) and the parent's own profile. */
    static void signInWithProvisionGroups() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        testsupport.SignedIn.asParent();
        ownProfile();
    }

    /** The parent's own (Admin) profile on the back end, holding this phone: pulled in and assigned through the app's services. */
    static void ownProfile() {
        BackendServer.seed(testsupport.SignedIn.EMAIL, "profile", "900",
                "{\"id\":900,\"name\":\"Parent\",\"type\":\"Admin\",\"data\":{}}");
        app.di.AppComponent component = app.resources4.BaseApplication.getInstance().component;
        testsupport.SignedIn.offMainThread(() -> {
            component.profileServiceProvider.get().refresh().blockingAwait();
            component.deviceServiceProvider.get().assignDevices(900L).blockingAwait();
        });
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void listsTheGroupsAndPickingChildCreatesTheProfileAndOpensThePhoneChoice() {
        Intent next = addChild();
        assertEquals(SmartPhoneOrFeaturePhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getLongExtra("EXTRA_PROFILE_ID", -1) > 0);
        assertEquals("Child", next.getStringExtra("EXTRA_PROVISION_IDENTIFIER"));
    }

    @Test
    public void theMemberNamedInTheFamilyFormIsCreated() throws Exception {
        Activity family = savedFamilyForm("Lily");
        Intent chooser = waitForStart(family);
        assertEquals(AddMemberProfileActivity.class.getName(), chooser.getComponent().getClassName());

        Intent next = pick(chooser, 0, "Child");
        long id = next.getLongExtra("EXTRA_PROFILE_ID", -1);
        assertTrue(id > 0);
        com.google.gson.JsonObject created = testsupport.SignedIn.backEnd("api/profile/" + id);
        assertEquals("Lily", created.get("name").getAsString());
        assertEquals("Child", created.get("type").getAsString());

        // the stored copy is the back end's (with its data): the main screen shows Lily's card, and her
        // e-mail settings (opened as her profile settings open them) save a toggle on the back end
        assertNotNull(app.resources4.BaseApplication.getInstance().component.profileServiceProvider.get().getProfileByIdSync(id).getData());
        Activity main = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.main.MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.dallenia.safepath.family.core.activity.main.MainActivity.class).putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        assertTrue(Wait.until(() -> testsupport.Screens.findText(main, "Lily") != null));
        com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity mails = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", id)).setup().get();
        assertTrue(Wait.until(() -> mails.getBinding().dailyEmailsSwitch.isAttachedToWindow()));
        mails.getBinding().dailyEmailsSwitch.setChecked(true);
        assertTrue(Wait.until(() -> {
            try {
                return testsupport.SignedIn.backEnd("api/profile/" + id).getAsJsonObject("data").getAsJsonObject("emailConfiguration").get("dailyEnabled").getAsBoolean();
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /** Take photo on the family form's avatar sheet: the camera gets a content Uri of the app's FileProvider; its photo is cropped and becomes the member's image. */
    @Test
    public void aPhotoTakenOnTheFamilyFormIsCroppedAndSavedAsTheMembersImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent form = new Intent(RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.activity.profile.FamilyProfileActivity.class)
                .putExtra("EXTRA_SHOW_EXPLANATION_VIEW", false).putExtra("EXTRA_ONBOARDING_FLOW", true).putExtra("EXTRA_FROM_MAIN", true);
        androidx.fragment.app.FragmentActivity family = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.profile.FamilyProfileActivity.class, form).setup().visible().get();
        app.profile.settings.ProfileCreateFragment create = (app.profile.settings.ProfileCreateFragment) testsupport.Screens.shown(family);
        ((android.widget.EditText) create.binding.secondButton).setText("Lily");
        family.findViewById(app.resources4.ViewIds.view_avatar_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(app.resources4.ViewIds.text_view_take_photo).performClick();
        Intent camera = testsupport.Screens.next(family);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals(family.getPackageName() + ".provider", output.getAuthority());

        // the camera writes its photo to the Uri it was handed
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(120, 90, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        try (java.io.OutputStream out = family.getContentResolver().openOutputStream(output)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
        }
        assertTrue(create.mAvatarPresenter.photoFile.length() > 0);
        shadowOf(family).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = testsupport.Screens.assertOpens("UCropActivity", testsupport.Screens.next(family));
        com.yalantis.ucrop.UCropActivity cropping = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(family).receiveResult(crop, shadowOf(cropping).getResultCode(), shadowOf(cropping).getResultIntent());
        assertTrue("the cropped photo is not the member's avatar", Wait.until(() -> create.avatar != null));

        create.binding.alignedButton.performClick();
        Intent next = pick(waitForStart(family), 0, "Child");
        long id = next.getLongExtra("EXTRA_PROFILE_ID", -1);
        com.google.gson.JsonObject created = testsupport.SignedIn.backEnd("api/profile/" + id);
        assertEquals("Lily", created.get("name").getAsString());
        assertTrue(String.valueOf(created.get("imageUrl")), created.get("imageUrl") != null && created.get("imageUrl").getAsString().contains("/files/"));
    }

    @Test
    public void pickingTheAdultGroupOpensThePhoneChoiceForTheAdult() {
        // The client configuration, fetched as at the app's start: its adult profile types (Admin, Viewer) offer a choice.
        Wait.await(app.resources4.BaseApplication.getInstance().component.appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        pick(1, "Admin");
        Intent[] next = new Intent[1];
        assertTrue(Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(SmartPhoneOrFeaturePhoneActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Admin", next[0].getStringExtra("EXTRA_PROVISION_IDENTIFIER"));
    }

    /** The language refresh PostLoginSync.onLoginCompleted enqueues, run as the job scheduler runs it. */
    static void refreshLanguage() {
        Intent work = new Intent(RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService.class)
                .setAction("ACTION_REFRESH_LOCALIZATION").putExtra("EXTRA_LANGUAGE", java.util.Locale.getDefault().toLanguageTag());
        com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService refresh =
                Robolectric.setupService(com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService.class);
        testsupport.SignedIn.offMainThread(() -> refresh.onHandleWork(work));
    }

    /** Each group's row shows that group's title and description: the back end's texts for the phone's language, which the app fetches once signed in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void eachGroupRowShowsItsOwnTitleAndDescription() {
        refreshLanguage();
        Activity chooser = Robolectric.buildActivity(AddMemberProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMemberProfileActivity.class)
                .putExtra("EXTRA_ONBOARDING_FLOW", true).putExtra("EXTRA_FROM_MAIN", true)).setup().visible().get();
        String[][] shown = {{"Family profile type child", "Family profile type child description"}, {"Family profile type adult", "Family profile type adult description"}};
        for (int row = 0; row < shown.length; row++) {
            android.view.View cell = testsupport.Taps.shown(chooser.getWindow().getDecorView(), app.resources4.ViewIds.recycler_view, row);
            assertEquals(shown[row][0], String.valueOf(((android.widget.TextView) cell.findViewById(app.resources4.ViewIds.profile_type_title)).getText()));
            assertEquals(shown[row][1], String.valueOf(((android.widget.TextView) cell.findViewById(app.resources4.ViewIds.profile_type_description)).getText()));
        }
    }

    /**
     * Operators who offer only the Child group: the chooser skips its list, creates the member named in the family form
     * and opens the phone choice. The system destroys the chooser right after the message in which it finished, as on a phone.
     */
    @Test
    public void withOnlyTheChildGroupOfferedTheMemberIsCreatedAndThePhoneChoiceOpens() throws Exception {
        operatorsOfferOnly("Child");
        Activity family = savedFamilyForm("Lily");
        org.robolectric.android.controller.ActivityController<AddMemberProfileActivity> screen =
                Robolectric.buildActivity(AddMemberProfileActivity.class, waitForStart(family)).setup();
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!screen.get().isFinishing() && System.nanoTime() < deadline) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();

        Intent next = waitForStart(screen.get());
        assertEquals(SmartPhoneOrFeaturePhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Child", next.getStringExtra("EXTRA_PROVISION_IDENTIFIER"));
        long id = next.getLongExtra("EXTRA_PROFILE_ID", -1);
        com.google.gson.JsonObject created = testsupport.SignedIn.backEnd("api/profile/" + id);
        assertEquals("Lily", created.get("name").getAsString());
        assertEquals("Child", created.get("type").getAsString());
    }

    /**
     * Operators who ask a parent's consent for a child, on a plan that takes feature phones but no smartphone: agreeing on
     * the consent screen creates the member named in the family form and opens the phone choice for it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void withConsentAskedAndOnlyFeaturePhonesInThePlanAgreeingOpensThePhoneChoice() throws Exception {
        try (java.util.Scanner plain = new java.util.Scanner(BackendServer.class.getResourceAsStream("clientconfiguration.json"), "UTF-8")) {
            testsupport.ChildDevices.clientConfiguration(plain.useDelimiter("\\A").next().replace("{base}", BackendServer.url())
                    .replace("\"parentalConsentEnabled\":false", "\"parentalConsentEnabled\":true"));
        }
        InviteDevicesActivityTest.planAllowsNo("SmartPhone");
        Activity family = savedFamilyForm("Lily");
        Intent consent = testsupport.Screens.assertOpens("ParentalConsentActivity", pick(waitForStart(family), 0, "Child"));

        ParentalConsentActivity screen = Robolectric.buildActivity(ParentalConsentActivity.class, consent).setup().visible().get();
        testsupport.Taps.drawn(screen.findViewById(app.resources4.ViewIds.parental_consent_agree_button));
        Intent next = waitForStart(screen);
        assertEquals(SmartPhoneOrFeaturePhoneActivity.class.getName(), next.getComponent().getClassName());
        long id = next.getLongExtra("EXTRA_PROFILE_ID", -1);
        assertEquals("Lily", testsupport.SignedIn.backEnd("api/profile/" + id).get("name").getAsString());
    }

    /** Opens the family form as the drawer's "add member" does (NavigationViewContainer.showAddProfile) and saves it with the name; returns the form. */
    private static Activity savedFamilyForm(String name) {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.activity.profile.FamilyProfileActivity.class)
                .putExtra("EXTRA_SHOW_EXPLANATION_VIEW", false).putExtra("EXTRA_ONBOARDING_FLOW", true).putExtra("EXTRA_FROM_MAIN", true);
        Activity family = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.profile.FamilyProfileActivity.class, form).setup().get();
        app.profile.settings.ProfileCreateFragment create = (app.profile.settings.ProfileCreateFragment)
                testsupport.Screens.shown((androidx.fragment.app.FragmentActivity) family);
        ((android.widget.EditText) create.binding.secondButton).setText(name);
        create.binding.alignedButton.performClick();
        return family;
    }

    /** The operators' provision groups cut to the one named (the stand-in's seed only adds groups to its plain list). */
    private static void operatorsOfferOnly(String identifier) throws Exception {
        java.lang.reflect.Field running = BackendServer.class.getDeclaredField("running");
        running.setAccessible(true);
        java.lang.reflect.Method global = BackendServer.class.getDeclaredMethod("global", String.class);
        global.setAccessible(true);
        ((java.util.Map<?, ?>) global.invoke(running.get(null), "deviceprovision")).keySet().retainAll(java.util.Collections.singleton(identifier));
    }

    /** Opens the chooser as the family hub's flow does and picks the child group; returns the Intent of the next screen. */
    static Intent addChild() {
        return pick(0, "Child");
    }

    /** Opens the chooser as the family hub's flow does and taps the group at position; returns the Intent of the next screen, or null. */
    static Intent pick(int position, String identifier) {
        return pick(new Intent(RuntimeEnvironment.getApplication(), AddMemberProfileActivity.class)
                .putExtra("EXTRA_ONBOARDING_FLOW", true).putExtra("EXTRA_FROM_MAIN", true)
                .putExtra("EXTRA_PROFILE_AVATAR_SELECTED", false), position, identifier);
    }

    /** Opens the chooser with the given Intent and taps the group at position, as above. */
    static Intent pick(Intent start, int position, String identifier) {
        AddMemberProfileActivity activity = Robolectric.buildActivity(AddMemberProfileActivity.class, start).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        assertTrue("timed out", Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertFalse(activity.isFinishing());
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertEquals(identifier, activity.getAddMemberProfileAdapter().getCurrentList().get(position).getIdentifier());
        if (row != null) {
            row.itemView.performClick();
        } else {
            // Below the first screenful: the row's click reports the group to the screen just the same.
            activity.onGroupClicked(activity.getAddMemberProfileAdapter().getCurrentList().get(position));
        }
        if (!"Child".equals(identifier)) {
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        }
        return waitForStart(activity);
    }

    /** The next screen the app started (BaseActivity starts it through the application's instrumentation). */
    static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }
}
