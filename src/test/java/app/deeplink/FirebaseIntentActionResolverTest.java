package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.navigation.NavigationAction;
import app.resources4.BaseApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dynamic link that opened the app, resolved by the resolver SyncActivity is given. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseIntentActionResolverTest {

    private final IntentActionResolver resolver = BaseApplication.getInstance().component.intentActionResolverProvider.get();

    @Test
    public void aWeeklyTopContactsLinkOpensThatProfilesTopContactsAndAnUnknownOneNothing() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://family.example/open?navigation=WeeklyTopContacts&profileId=7"));
        assertEquals(new NavigationAction.NavigateTopContactsAction(7L), resolve(link));

        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("https://family.example/open?navigation=Nowhere"));
        assertNull(resolve(unknown));
    }

    /** The link's data answers on the main thread (as Firebase's task does): let it run. */
    private NavigationAction resolve(Intent intent) throws Exception {
        io.reactivex.rxjava3.observers.TestObserver<NavigationAction> result = resolver.resolveAction(intent).test();
        for (long deadline = System.nanoTime() + 5_000_000_000L;
                !result.await(10, TimeUnit.MILLISECONDS) && System.nanoTime() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        result.assertNoErrors();
        return result.values().isEmpty() ? null : result.values().get(0);
    }
}
