package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity;
import com.dallenia.safepath.family.core.data.model.JoinInviteAnalyticsEvent;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import session.SessionManager;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * A phone joins a family with the code a parent made: the join screen signs in with the code and the privacy
 * statement follows, holding the code for the phone's registration.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinInviteFlowTest {

    private String code;

    @Before
    public void parentMakesAnInvite() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        OtpCredential invitation = BaseApplication.getInstance().component.authServiceProvider.get()
                .getOtpCredential(ProfileType.Viewer).blockingGet();
        code = invitation.getCode();
        // The joining phone starts signed out.
        ((SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get()).invalidateSession();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theCodeSignsInAndLeadsToThePrivacyStatement() throws Exception {
        JoinInviteActivity join = Robolectric.buildActivity(JoinInviteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) join.findViewById(R.id.invite_code_edit_text)).setText(code);
        join.findViewById(R.id.join_invite_button).performClick();
        // The sign-in work the screen enqueued (JobEnqueuer, job 10022), run as JobScheduler runs it.
        Intent signIn = new Intent(join, AuthJobIntentService.class).setAction("ACTION_AUTH_OTP").putExtra("EXTRA_OTP_CODE", code);
        AuthJobIntentService service = Robolectric.setupService(AuthJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(signIn));

        Intent privacy = next(join);
        assertNotNull("the privacy statement follows the sign-in", privacy);
        assertEquals(PrivacyStatementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(code, privacy.getStringExtra("EXTRA_OTP_CODE"));

        assertEquals(JoinInviteAnalyticsEvent.CodeInvite, privacy.getSerializableExtra("EXTRA_INVITE_TYPE"));
        assertNotNull("signed in with the invite", SignedIn.token());
        assertTrue("the join screens are closed", join.isFinishing());
    }

    private static Intent next(android.app.Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
