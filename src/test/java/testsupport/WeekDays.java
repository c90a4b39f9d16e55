package testsupport;

import static org.junit.Assert.assertTrue;

import com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView;

import java.time.DayOfWeek;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** The days a WeekDaysView shows, as a user reads them. */
public final class WeekDays {

    private WeekDays() {
    }

    /** The days that are on are drawn in one text colour, the days that are off in another. */
    public static void assertToldApart(WeekDaysView view, Collection<DayOfWeek> on) {
        Set<Integer> onColours = new HashSet<>();
        Set<Integer> offColours = new HashSet<>();
        view.getDayViews().forEach((day, text) -> {
            assertTrue(day + " is not drawn", text.isShown() && text.getHeight() > 0);
            (on.contains(day) ? onColours : offColours).add(text.getCurrentTextColor());
        });
        assertTrue("days on " + on + " in colours " + onColours + ", the others in " + offColours,
                onColours.size() == 1 && offColours.size() == 1 && !onColours.equals(offColours));
    }
}
