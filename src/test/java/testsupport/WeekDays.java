package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.dallenia.safepath.family.R;

import com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView;

import java.time.DayOfWeek;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** The days a WeekDaysView shows, as a user reads them. */
public final class WeekDays {

    private WeekDays() {
    }

    /** Each day reads the start of its name; the days that are on are drawn in one text colour, the days that are off in another. */
    public static void assertToldApart(WeekDaysView view, Collection<DayOfWeek> on) {
        Set<Integer> onColours = new HashSet<>();
        Set<Integer> offColours = new HashSet<>();
        view.getDayViews().forEach((day, text) -> {
            assertTrue(day + " is not drawn", text.isShown() && text.getHeight() > 0);
            assertTrue(day + " reads \"" + text.getText() + "\"", day.name().startsWith(text.getText().toString().toUpperCase()));
            (on.contains(day) ? onColours : offColours).add(text.getCurrentTextColor());
        });
        assertTrue("days on " + on + " in colours " + onColours + ", the others in " + offColours,
                onColours.size() == 1 && offColours.size() == 1 && !onColours.equals(offColours));
    }

    /** A WeekDayPickerView's buttons, Monday to Sunday. */
    private static final int[] BUTTONS = {R.id.timelimits_day_monday, R.id.timelimits_day_tuesday, R.id.timelimits_day_wednesday,
            R.id.timelimits_day_thursday, R.id.timelimits_day_friday, R.id.timelimits_day_saturday, R.id.timelimits_day_sunday};

    /**
     * The screen's day buttons each read the start of their own day's name, whole, in a text that stands out from its
     * button (contrast 4.5:1 at least); the days picked look one way, the others another.
     */
    public static void assertPickerToldApart(View screen, Collection<DayOfWeek> on) {
        Set<String> texts = new HashSet<>();
        Set<java.util.List<Integer>> onLooks = new HashSet<>();
        Set<java.util.List<Integer>> offLooks = new HashSet<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            Button button = screen.findViewById(BUTTONS[day.ordinal()]);
            String text = button.getText().toString();
            assertTrue(day + " reads \"" + text + "\"", texts.add(text.toUpperCase()) && text.length() > 1
                    && day.name().startsWith(text.toUpperCase()));
            assertTrue(day + " is clipped", button.getPaint().measureText(text.toUpperCase())
                    <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
            int background = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
            int textColour = button.getCurrentTextColor();
            assertTrue(day + ": text " + Integer.toHexString(textColour) + " on " + Integer.toHexString(background),
                    contrast(textColour, background) >= 4.5);
            (on.contains(day) ? onLooks : offLooks).add(java.util.Arrays.asList(textColour, background));
        }
        assertEquals("days on " + on + " look " + onLooks, 1, onLooks.size());
        assertTrue("days off look " + offLooks, offLooks.size() == 1 && !offLooks.equals(onLooks));
    }

    /** The contrast ratio of two opaque colours (1 alike, 21 black on white). */
    public static double contrast(int a, int b) {
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }
}
