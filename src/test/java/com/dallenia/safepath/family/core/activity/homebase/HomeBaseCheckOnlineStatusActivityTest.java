package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseCheckOnlineStatusActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The account's Home Base, which the back end reports online: the check ends with RESULT_OK. */
    @Test
    public void onlineHomeBaseEndsOk() {
        ChildDevices.child(7, "Ann");
        BackendServer.seed(SignedIn.EMAIL, "router", "hb-1", "{\"online\":true}");
        ChildDevices.device(7, "hb-1", "Router", "{}");

        HomeBaseCheckOnlineStatusActivity activity = Robolectric.buildActivity(HomeBaseCheckOnlineStatusActivity.class).setup().get();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The account's Home Base, whose check outlasts 30 s (the io work never ends): the check gives up and the screen
     * closes on the main thread (where it stops the spinner), no error reported. The 30 s pass on RxJava's clock as its
     * timer thread sees them.
     */
    @Test
    public void aCheckThatTimesOutClosesTheScreenOnTheMainThread() throws Exception {
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, "hb-1", "Router", "{}");
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> new io.reactivex.rxjava3.schedulers.TestScheduler());
        try {
            HomeBaseCheckOnlineStatusActivity activity = Robolectric.buildActivity(HomeBaseCheckOnlineStatusActivity.class).setup().visible().get();
            Thread timer = new Thread(() -> clock.advanceTimeBy(31, java.util.concurrent.TimeUnit.SECONDS));
            timer.start();
            timer.join();
            assertFalse("the screen was closed off the main thread", activity.isFinishing());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
            assertTrue(activity.isFinishing());
            assertEquals("[]", errors.toString());
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }
}
