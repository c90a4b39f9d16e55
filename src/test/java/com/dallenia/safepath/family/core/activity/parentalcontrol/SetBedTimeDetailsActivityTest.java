/*
 * Each test first sets up the bedtime summary with the init-data flag so it makes the drafts. It
 * then opens the details screen for the same profile on the weeknight or weekend side, and that
 * screen reads the draft through its view model. The tests cover the draft's starting 21:00 and
 * 08:00, toggling Friday, setting times by tapping the pickers' dials, the toolbar's FAQ item and
 * back arrow, and saving the weekend also flagging the weeknight draft as changed.
 * openWeeknightDetails keeps the summary-then-details order for the later tests.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import java.time.LocalTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/**
 * Weeknight bedtime details, opened after the summary made its drafts: the pickers start at the
 * draft's 21:00 bedtime and 08:00 wake-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SetBedTimeDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheDraftTimes() {
        long profileId = V5Session.childProfile(null);
        // The summary is set up only for its side effect of making the drafts that the details
        // screen reads, and the instance is not kept.
        Robolectric.buildActivity(SetBedTimeSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetBedTimeSummaryActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_INIT_DATA", true)).setup();
        // EXTRA_BED_TIME_IS_WEEKEND false selects the weeknight side, whose BedTimeWeekday draft
        // the assertions read back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBedTimeDetailsActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_IS_WEEKEND", false);
        SetBedTimeDetailsActivity screen = Robolectric.buildActivity(SetBedTimeDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.isFinishing());
        assertEquals(LocalTime.of(21, 0), screen.getBedtimeLocalTime());
        assertEquals(LocalTime.of(8, 0), screen.getAwakeLocalTime());

        // Friday, reached by scrolling, then Save below the pickers: the draft keeps the change
        boolean friday = screen.getViewModel().loadTempOffTime(com.dallenia.safepath.family.core.data.model.ProfileOffTimeType.BedTimeWeekday)
                .getDays().contains(java.time.DayOfWeek.FRIDAY);
        // Friday's membership is recorded before the tap, so the check holds whichever way the
        // draft began: one tap must flip it.
        testsupport.Scrolls.tap(screen.findViewById(com.dallenia.safepath.family.R.id.timelimits_day_friday));
        testsupport.Taps.drawn(screen.findViewById(com.dallenia.safepath.family.R.id.save_button));
        // Example: a draft holding Friday must lose it after Save, and a draft without it must now
        // include it.
        assertEquals(!friday, screen.getViewModel().loadTempOffTime(com.dallenia.safepath.family.core.data.model.ProfileOffTimeType.BedTimeWeekday)
                .getDays().contains(java.time.DayOfWeek.FRIDAY));
    }

    /**
     * Both pickers start closed showing the draft's times; a tap on the bedtime opens its dial alone, 10 on the dial makes
     * it 10 PM; a tap on the wake-up opens that dial and closes the bedtime's, 7 makes it 7 AM; Save keeps both in the draft.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aTappedPickerOpensAloneAndTheTimesSetOnItsDialAreSaved() {
        SetBedTimeDetailsActivity screen = openWeeknightDetails();
        android.view.View bedtime = screen.findViewById(com.dallenia.safepath.family.R.id.start_time_picker_view);
        android.view.View wakeUp = screen.findViewById(com.dallenia.safepath.family.R.id.end_time_picker_view);
        // 21:00 and 08:00 are the draft's times, and each picker must show its time while still
        // closed.
        testsupport.TimePickers.assertClosed(bedtime, LocalTime.of(21, 0));
        testsupport.TimePickers.assertClosed(wakeUp, LocalTime.of(8, 0));

        testsupport.TimePickers.open(bedtime);
        // Opening the bedtime leaves the wake-up closed at 08:00, so only one dial is open at a
        // time.
        testsupport.TimePickers.assertClosed(wakeUp, LocalTime.of(8, 0));
        testsupport.TimePickers.tapDial(bedtime, 10);
        testsupport.TimePickers.open(wakeUp);
        // Opening the wake-up closes the bedtime picker, which now shows 22:00 from the 10 tapped
        // on its dial; the 7 tapped next on the wake-up dial is expected back as 07:00.
        testsupport.TimePickers.assertClosed(bedtime, LocalTime.of(22, 0));
        testsupport.TimePickers.tapDial(wakeUp, 7);
        testsupport.Taps.drawn(screen.findViewById(com.dallenia.safepath.family.R.id.save_button));

        // The saved times are read from the view model's draft, so this checks what Save kept and
        // not just what the pickers display.
        com.dallenia.safepath.family.core.data.model.ProfileOffTime saved =
                screen.getViewModel().loadTempOffTime(com.dallenia.safepath.family.core.data.model.ProfileOffTimeType.BedTimeWeekday);
        assertEquals(LocalTime.of(22, 0), saved.getStart());
        assertEquals(LocalTime.of(7, 0), saved.getEnd());
    }

    /**
     * The weeknight details' toolbar shows its title and back arrow; its FAQ item, tapped where drawn, opens the bedtime
     * FAQ, and the back arrow closes the screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsFaqItemOpensTheBedtimeFaqAndItsBackArrowCloses() {
        SetBedTimeDetailsActivity screen = openWeeknightDetails();

        testsupport.Texts.titled(screen, com.dallenia.safepath.family.R.string.parental_controls_set_bed_time_weeknight_details_screen_title, true);
        android.view.View toolbar = screen.findViewById(com.dallenia.safepath.family.R.id.toolbar);
        int faqItem = com.dallenia.safepath.family.R.id.menu_faq;
        // The wait requires the item both to exist and to be shown, since the tap below lands
        // where it is drawn.
        assertTrue("no FAQ item on the toolbar", testsupport.Wait.until(() -> toolbar.findViewById(faqItem) != null && toolbar.findViewById(faqItem).isShown()));
        testsupport.Taps.drawn(toolbar.findViewById(faqItem));
        Intent faq = testsupport.Screens.assertOpens("FaqActivity", testsupport.Screens.next(screen));
        // The FAQ screen's content travels as a serializable Builder extra, and its first item
        // must be a text item carrying the bedtime FAQ title.
        com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder builder = (com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder)
                faq.getSerializableExtra(com.dallenia.safepath.family.core.activity.faq.FaqActivity.FAQ_BUILDER);
        assertEquals(app.resources4.StringIds.bed_time_faq_title,
                ((com.dallenia.safepath.family.core.activity.faq.FaqItem.TextItem) builder.getItems().get(0)).getTextRes());

        testsupport.Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        assertTrue("the back arrow leaves the screen open", screen.isFinishing());
    }

    /** Save on the weekend details, which also gives the weeknight draft the days left over, marks that draft as changed too. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void savingTheWeekendMarksTheWeeknightDraftItChangedAsEdited() {
        long profileId = V5Session.childProfile(null);
        Robolectric.buildActivity(SetBedTimeSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetBedTimeSummaryActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_INIT_DATA", true)).setup();
        // True opens the weekend side, while the flag checked below belongs to the weeknight
        // draft.
        SetBedTimeDetailsActivity screen = Robolectric.buildActivity(SetBedTimeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetBedTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_IS_WEEKEND", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any save the weeknight draft is not flagged as changed, so the later true can
        // only come from the weekend save.
        assertFalse(screen.getViewModel().getWeekdayDirty());

        testsupport.Taps.drawn(screen.findViewById(com.dallenia.safepath.family.R.id.save_button));
        assertTrue("the weeknight draft is not marked as changed", screen.getViewModel().getWeekdayDirty());
    }

    /** A child's bedtime summary started with its first draft, then its weeknight details opened, as the summary opens them. */
    private static SetBedTimeDetailsActivity openWeeknightDetails() {
        long profileId = V5Session.childProfile(null);
        // The summary must be set up before the details so the draft already exists when the
        // details screen reads it.
        Robolectric.buildActivity(SetBedTimeSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetBedTimeSummaryActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_INIT_DATA", true)).setup();
        SetBedTimeDetailsActivity screen = Robolectric.buildActivity(SetBedTimeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetBedTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_IS_WEEKEND", false)).setup().get();
        return screen;
    }
}
