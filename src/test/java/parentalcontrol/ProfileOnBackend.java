package parentalcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import java.util.function.Predicate;

/**
 * Test step: reads a profile back from the back-end stand-in through the app's own ProfileService
 * (refresh, then the stored copy) until it meets a condition or ten seconds pass; returns the last copy read.
 */
public final class ProfileOnBackend {

    private ProfileOnBackend() {
    }

    public static Profile await(long profileId, Predicate<Profile> done) throws InterruptedException {
        ProfileService profiles = BaseApplication.getInstance().component.profileServiceProvider.get();
        Profile stored = null;
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                stored = V5Session.await(profiles.refresh(profileId).andThen(profiles.getProfileById(profileId)));
            } catch (AssertionError readFailed) {
                // read again until the deadline: the save may still be on its way
                if (System.nanoTime() >= deadline) throw readFailed;
                Thread.sleep(50);
                continue;
            }
            if (done.test(stored)) break;
            Thread.sleep(50);
        }
        return stored;
    }
}
