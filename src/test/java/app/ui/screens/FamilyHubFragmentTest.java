package app.ui.screens;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The main screen's first tab, the family hub, as the splash screen opens it: a card per family member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyHubFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsACardForEachFamilyMember() {
        // Emma as the back end keeps a family member shown in the app (visible).
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();

        assertTrue(Wait.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FamilyHubFragment)));
        assertTrue("the hub shows no card for Emma", Wait.until(() -> Screens.findText(main, "Emma") != null));
    }

    @Test
    public void openingTheHubAsksAChildPhoneWithAnOldFixForItsLocation() {
        // The operators' client configuration, as the app fetches it on start (the phones' location validity: 600 s).
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // Emma, shown in the app, shares her location from her phone, whose last fix is an hour old.
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":{\"shareLocationEnabled\":true}}");
        ChildDevices.device(101, "emma-phone", "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":{\"latitude\":52.52,"
                + "\"longitude\":13.40,\"timestamp\":\"" + java.time.Instant.now().minusSeconds(3600) + "\"}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();

        assertTrue(Wait.until(() -> Screens.findText(main, "Emma") != null));
        assertTrue("the back end got no locate command for Emma's phone", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "command/emma-phone")
                .stream().anyMatch(command -> command.contains("\"type\":\"Locate\""))));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theFamilyAlertButtonTappedWhereDrawnOpensTheFamilyAlert() {
        // Emma, shown in the app, with her phone: the plan's family alert has someone to reach, so the button shows.
        ChildDevices.visibleChild(101, "Emma", "emma-phone");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        android.view.View alert = main.findViewById(app.resources4.ViewIds.fab_outer_right);
        assertTrue("the family-alert button is not shown", Wait.until(alert::isShown));

        testsupport.Taps.drawn(alert);
        Screens.assertOpens("FamilyAlertActivity", Screens.next(main));
    }
}
