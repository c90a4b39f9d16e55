package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import java.time.LocalTime;

/**
 * A time picker (TimePickerView) as a finger meets it: closed, it shows its time under its arrow; a tap on its time
 * opens its dial and turns the arrow; a tap on the dial sets the hour, then the minutes.
 */
public final class TimePickers {

    private TimePickers() {
    }

    /** The picker is closed: its dial gone, its time (12-hour, as a phone in the US shows it) and its arrow's image drawn, the arrow described and turned as closed. */
    public static void assertClosed(View picker, LocalTime time) {
        assertEquals("the dial shows", View.GONE, picker.findViewById(R.id.time_picker).getVisibility());
        TextView text = picker.findViewById(R.id.hour_view);
        assertTrue("the time is not shown", text.isShown() && text.getHeight() > 0);
        assertEquals(time.format(java.time.format.DateTimeFormatter.ofPattern("h:mm\u202Fa", java.util.Locale.US)), text.getText().toString());
        ImageView arrow = picker.findViewById(R.id.arrow_view);
        assertTrue("the arrow draws no image", arrow.isShown() && arrow.getWidth() > 0 && arrow.getHeight() > 0
                && arrow.getDrawable() != null && arrow.getDrawable().getIntrinsicWidth() > 0 && arrow.getDrawable().getIntrinsicHeight() > 0);
        assertEquals("Collapsed", arrow.getContentDescription());
        if (arrow.getAnimation() != null) {
            assertEquals("the closed picker's arrow is not turned back", 0, Screens.drawnAngle(arrow.getRootView(), arrow), 1);
        }
    }

    /** Taps the picker's time where it is drawn: the dial shows and the arrow is turned and described as open. */
    public static void open(View picker) {
        Scrolls.tap(picker.findViewById(R.id.hour_view));
        assertEquals("the tap did not open the dial", View.VISIBLE, picker.findViewById(R.id.time_picker).getVisibility());
        ImageView arrow = picker.findViewById(R.id.arrow_view);
        assertEquals("the open picker's arrow is not turned", 180, Math.abs(Screens.drawnAngle(arrow.getRootView(), arrow)), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Expanded", arrow.getContentDescription());
    }

    /** A finger's tap on the open dial where it draws the number at this clock position (1-12), three quarters out from its middle. */
    public static void tapDial(View picker, int position) {
        View dial = picker.findViewById(android.content.res.Resources.getSystem().getIdentifier("radial_picker", "id", "android"));
        dial.requestRectangleOnScreen(new Rect(0, 0, dial.getWidth(), dial.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        dial.getLocationInWindow(at);
        double turn = Math.toRadians(position * 30);
        double out = Math.min(dial.getWidth(), dial.getHeight()) * 0.375;
        Taps.at(dial.getRootView(), (float) (at[0] + dial.getWidth() / 2.0 + out * Math.sin(turn)), (float) (at[1] + dial.getHeight() / 2.0 - out * Math.cos(turn)));
    }
}
