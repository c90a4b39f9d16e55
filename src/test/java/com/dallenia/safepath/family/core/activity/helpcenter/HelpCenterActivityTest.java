/*
 * Robolectric tests of the help center screen against a local back end: a parent is signed in
 * before each test, and the server is stopped after it. The client configuration is read from the
 * clientconfiguration.json resource, with its {base} marker replaced by the server's URL so that
 * the pages it names point at that server. One test taps the FAQ and Help rows and checks the
 * intents they start. The other seeds a configuration with feedback provider settings, runs
 * ClientConfigurationWorker directly through the app's worker factory, then sends two messages in
 * the Message Center and waits for both to be listed.
 */
package com.dallenia.safepath.family.core.activity.helpcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity;

import api.client.ApiUrls;
import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.WebViewActivity;
import com.dallenia.safepath.family.core.data.model.WhiteListUrl;
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's help center item: its FAQ row opens the white-listed FAQ page in the in-app web view, Help the support page; Send feedback the Message Center. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * The rows are checked through the intents they start; the pages themselves are not opened.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void faqAndHelpRowsOpenTheirPages() {
        // The operators' client configuration (its FAQ page is the support page Help opens), fetched as at start.
        testsupport.ChildDevices.clientConfiguration(configuration());
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isFinishing());

        Taps.drawn(help.getBinding().layoutFaq);
        // The FAQ row must start WebViewActivity with WhiteListUrl.FAQ as its serializable
        // EXTRA_URL.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WhiteListUrl.FAQ, next.getSerializableExtra("EXTRA_URL"));
        // Help opens the configuration's support page in the browser.
        Taps.drawn(help.getBinding().layoutHelp);
        Intent browser = Screens.next(help);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected address is BackendServer.url() followed by help/faq, the form the
        // configuration takes once {base} is replaced.
        assertEquals(BackendServer.url() + "help/faq", browser.getDataString());
    }

    /**
     * With the feedback provider served (as stubs/apptentive/README.md tells an operator), the app registers the SDK
     * when it takes in the configuration; Send feedback opens the Message Center, where two messages sent are listed.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void sendFeedbackOpensTheMessageCenterAndListsTwoMessages() throws Exception {
        // Seeds the configuration, with no owner email, under config and clientconfiguration. The
        // provider name and its Android settings become the first fields of general, and the
        // trailing comma joins them to the fields already there. This works only while the
        // resource's text contains {"general":{ exactly.
        BackendServer.seed(null, "config", "clientconfiguration", configuration().replace("{\"general\":{",
                "{\"general\":{\"rateAppProvider\":\"Apptentive\",\"apptentiveSettings\":{\"android\":{\"key\":\"stand-in-key\",\"signature\":\"stand-in-signature\"}},"));
        // the configuration work the app schedules at its start
        Context app = RuntimeEnvironment.getApplication();
        // The application is the WorkManager Configuration.Provider, so the worker is made by the
        // same factory the app's WorkManager uses.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        // Built by hand with a fresh id, empty input data, no tags and run attempt 0; one
        // background thread serves as both the executor and the task executor.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background), configuration.getWorkerFactory(), null, null);
        ListenableFuture<ListenableWorker.Result> work = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, ClientConfigurationWorker.class.getName(), parameters).startWork();
        // startWork returns a future, which is polled until done rather than blocked on.
        assertTrue(Wait.until(work::isDone));

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Taps.drawn(help.getBinding().layoutSendFeedback);
        Intent next = Screens.assertOpens("MessageCenterActivity", Screens.next(help));
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        // Each message is typed into the composer and sent with a click; both must then be found
        // by their text in the message list.
        for (String message : new String[] {"The map is great", "Please add dark mode"}) {
            ((EditText) center.findViewById(R.id.apptentive_composer_text)).setText(message);
            center.findViewById(R.id.apptentive_send_message_button).performClick();
        }
        View list = center.findViewById(R.id.apptentive_message_list);
        assertTrue(Wait.until(() -> Screens.findText(list, "The map is great") != null && Screens.findText(list, "Please add dark mode") != null));
    }

    /** The stand-in's client configuration, its pages on the stand-in. */
    private static String configuration() {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one string; try-with-resources closes the scanner and its stream.
        try (java.util.Scanner in = new java.util.Scanner(BackendServer.class.getResourceAsStream("clientconfiguration.json"), "UTF-8")) {
            return in.useDelimiter("\\A").next().replace("{base}", BackendServer.url());
        }
    }
}
