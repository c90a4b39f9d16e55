package com.dallenia.safepath.family.core.activity.minovik.zensalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/**
 * The scheduled alerts list, as the location-alerts hub opens it (ZensaLorDestination): with no alert
 * it shows the empty state, and its create button opens the editor for a new alert; a listed alert's switch,
 * its editor's save and delete reach the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ZensaLorActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void emptyListShowsTheEmptyStateAndCreateOpensTheEditor() {
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        View description = activity.findViewById(ViewIds.description_text_view);
        View list = activity.findViewById(ViewIds.recycle_view);
        Wait.until(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());
        Texts.shown(activity, R.id.description_text_view, R.string.scheduled_alerts_intro_description);

        activity.findViewById(ViewIds.create_button).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the create button started nothing", next);
        assertEquals(CreateEditScheduledAlertActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra(CreateEditScheduledAlertActivity.EXTRA_SCHEDULE_ID));
    }

    /** The toolbar's help, tapped where drawn, opens the scheduled alerts' help. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void helpItemOpensTheHelp() {
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().visible().get();
        testsupport.Taps.drawn(activity.findViewById(ViewIds.menu_help));
        testsupport.Screens.assertOpens("ZensaLorHelpActivity", testsupport.Screens.next(activity));
    }

    @Test
    public void toggleEditAndDeleteReachTheBackEnd() throws Exception {
        CreateEditScheduledAlertActivityTest.family();
        String id = CreateEditScheduledAlertActivityTest.createAlert("School run");
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.recycle_view);
        assertTrue("the alert is not listed", Wait.until(() -> list.getAdapter().getItemCount() == 1));
        View row = row(list);

        // The row's switch turns the alert off: the back end keeps it, disabled.
        androidx.appcompat.widget.SwitchCompat enabled = row.findViewById(com.dallenia.safepath.family.R.id.scheduled_alert_title_switch);
        boolean was = enabled.isChecked();
        enabled.setPressed(true);
        enabled.performClick();
        assertTrue("the toggle did not reach the back end", Wait.until(() -> {
            com.google.gson.JsonObject alert = alert(id);
            return alert != null && alert.getAsJsonObject("alarm").get("enabled").getAsBoolean() != was;
        }));

        // Tapping the row opens the editor on it; a new title saved there replaces the alert. The toggle reloads the
        // list and the changed row gets a new holder: tap the row once it shows the reloaded alert.
        app.family.ui.ScheduledAlertAdapter adapter = (app.family.ui.ScheduledAlertAdapter) list.getAdapter();
        assertTrue(Wait.until(() -> adapter.getItem(0).getScheduledAlert().getAlarm().getEnabled() != was));
        row(list).performClick();
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                testsupport.Screens.next(activity)).setup().get();
        app.zensalor.click.CreateOrEditScheduledAlertFragment form = (app.zensalor.click.CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(Wait.until(() -> "School run".contentEquals(form.getBinding().titleEditTextView.getText())));
        form.getBinding().titleEditTextView.setText("Evening run");
        form.getBinding().createButton.performClick();
        assertTrue("the edit did not reach the back end", Wait.until(() -> {
            com.google.gson.JsonObject alert = alert(id);
            return alert != null && alert.toString().contains("Evening run");
        }));

        // The editor's delete, confirmed, removes the alert from the back end.
        activity.loadZensaLor();
        assertTrue(Wait.until(() -> "Evening run".equals(adapter.getItem(0).getScheduledAlert().getAlarm().getTitle())));
        row(list).performClick();
        CreateEditScheduledAlertActivity again = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                testsupport.Screens.next(activity)).setup().get();
        app.zensalor.click.CreateOrEditScheduledAlertFragment second = (app.zensalor.click.CreateOrEditScheduledAlertFragment)
                again.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(Wait.until(() -> "Evening run".contentEquals(second.getBinding().titleEditTextView.getText())));
        second.getBinding().deleteButton.performClick();
        idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(com.dallenia.safepath.family.R.id.md_button_positive).performClick();
        assertTrue("the alert is still on the back end", Wait.until(() -> alert(id) == null));
    }

    @Test
    public void everyRowShowsItsTimeAndOnlyLaterRowsTheirTopLine() {
        CreateEditScheduledAlertActivityTest.family();
        CreateEditScheduledAlertActivityTest.createAlert("School run");
        CreateEditScheduledAlertActivityTest.createAlert("Evening run");
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.recycle_view);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 2));
        row(list);
        for (int position = 0; position < 2; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            android.widget.TextView time = row.findViewById(com.dallenia.safepath.family.R.id.scheduled_alerts_time_text_view);
            assertEquals(View.VISIBLE, time.getVisibility());
            assertTrue(time.getText().toString(), time.getText().toString().matches(".*\\d:\\d\\d.*"));
            assertEquals(position == 0 ? View.GONE : View.VISIBLE,
                    row.findViewById(com.dallenia.safepath.family.R.id.top_line).getVisibility());
        }
    }

    /** Alerts enough to overflow the window: the list fills it down to the create button, and a finger's drag brings the last into view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aLongListFillsTheWindowDownToTheCreateButtonAndADragReachesItsLastAlert() {
        CreateEditScheduledAlertActivityTest.family();
        for (int i = 1; i <= 10; i++) {
            CreateEditScheduledAlertActivityTest.createAlert("Run " + i);
        }
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.recycle_view);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0));
        testsupport.Scrolls.toLastRow(list, activity.findViewById(ViewIds.create_button));
    }

    /**
     * Two alerts deleted as a finger does: the first row swiped to the left opens its delete button (drawn over the
     * row's swiped views), a tap on the drawn button and the dialog's Yes remove that alert from the back end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSwipeAndATapOnTheDrawnButtonDeleteTwoAlerts() {
        CreateEditScheduledAlertActivityTest.family();
        CreateEditScheduledAlertActivityTest.createAlert("School run");
        CreateEditScheduledAlertActivityTest.createAlert("Evening run");
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.recycle_view);
        app.family.ui.ScheduledAlertAdapter adapter = (app.family.ui.ScheduledAlertAdapter) list.getAdapter();
        for (int left = 2; left > 0; left--) {
            int count = left;
            assertTrue(Wait.until(() -> adapter.getItemCount() == count && list.getChildCount() == count));
            String id = adapter.getItem(0).getScheduledAlert().getId();
            assertTrue(((android.widget.ImageView) list.getChildAt(0).findViewById(ViewIds.scheduled_alert_image_view)).getDrawable() != null);
            swipeAndTapTheDrawnButton(list);
            android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("the drawn delete button asked nothing", confirm != null && confirm.isShowing());
            android.widget.TextView yes = confirm.findViewById(com.dallenia.safepath.family.R.id.md_button_negative);
            assertEquals(activity.getString(app.resources4.StringIds.yes), yes.getText().toString());
            testsupport.Taps.drawn(yes);
            assertTrue("the alert is still on the back end", Wait.until(() -> alert(id) == null));
        }
    }

    /** A finger's fling to the left over the list's first row, then a tap where the window draws its delete button. */
    private static void swipeAndTapTheDrawnButton(androidx.recyclerview.widget.RecyclerView list) {
        View root = list.getRootView();
        View row = list.getChildAt(0);
        View swiped = row.findViewById(com.dallenia.safepath.family.R.id.swiped_group_layout);
        int[] at = new int[2];
        swiped.getLocationInWindow(at);
        float x = at[0] + swiped.getWidth() * 0.9f;
        float y = at[1] + swiped.getHeight() / 2f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10, android.view.MotionEvent.ACTION_MOVE,
                    x - i * swiped.getWidth() * 0.08f, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 110, android.view.MotionEvent.ACTION_UP,
                x - swiped.getWidth() * 0.8f, y, 0));
        // The row slides out and the window draws its frames: the swipe's last frame draws the button at the row's end.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            root.draw(new android.graphics.Canvas(frame));
        }
        // The button is drawn over the row's last 21 percent, as high as its swiped views.
        float buttonX = at[0] + swiped.getWidth() * (1 - 0.21f / 2);
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, buttonX, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, buttonX, y, 0));
        idle();
    }

    /** The first row of the list, laid out as on a phone screen. */
    private static View row(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The alert as the back end holds it, or null when it has none under this id. */
    private static com.google.gson.JsonObject alert(String id) {
        try {
            return SignedIn.backEnd("api/scheduledalert/" + id);
        } catch (java.io.IOException notFound) {
            return null;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
