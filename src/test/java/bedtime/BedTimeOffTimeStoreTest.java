/*
 * Builds a bedtime store from hand-made parts: a profile service proxy that answers only the
 * lookup of profile 7, a plan-limits proxy whose handler returns null for every call, a Gson with
 * the app's java.time adapters and a Robolectric shared-preferences file. The profile has Friday
 * and Saturday as its weekend and one saved weekend bedtime of 22:30 to 09:00. The store is marked
 * dirty and then seeded from profile 7. The test checks that seeding cleared the pending-change
 * flag. It also checks that the weekday draft got the default hours on the five days outside the
 * weekend, and that the weekend draft kept its saved start and days.
 */
package bedtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.gson.DurationTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocalDateTypeAdapter;
import java.time.Duration;
import com.dallenia.safepath.family.core.gson.LocalTimeTypeAdapter;
import java.time.LocalDate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Proxy;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static java.time.DayOfWeek.*;

/**
 * The bedtime drafts: a saved bedtime is kept, a missing one gets the 21:00-08:00 default on the
 * profile's weekday or weekend days, and seeding is not counted as an unsaved change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BedTimeOffTimeStoreTest {

    @Test
    public void draftsComeFromSavedBedtimesOrTheDefaults() {
        ProfileOffTime savedWeekend = new ProfileOffTime();
        savedWeekend.setType(ProfileOffTimeType.BedTimeWeekend);
        savedWeekend.setStart(LocalTime.of(22, 30));
        // The end is earlier than the start, so this saved bedtime crosses midnight, as the 21:00
        // to 08:00 default does.
        savedWeekend.setEnd(LocalTime.of(9, 0));
        savedWeekend.setDays(Arrays.asList(FRIDAY, SATURDAY));
        ProfileData data = new ProfileData();
        // The weekend list decides the weekday draft's days: the remaining five, in DayOfWeek
        // order, give Monday to Thursday followed by Sunday.
        data.setWeekend(Arrays.asList(FRIDAY, SATURDAY));
        // Wrapped in an ArrayList so the list can grow or shrink; Arrays.asList alone is
        // fixed-size.
        data.setOffTimes(new ArrayList<>(Arrays.asList(savedWeekend)));
        Profile profile = new Profile();
        profile.setId(7L);
        profile.setData(data);

        // Only the lookup of the stored profile is answered.
        ProfileService profiles = (ProfileService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProfileService.class},
                (proxy, method, args) -> method.getName().equals("getProfileByIdSync") && Long.valueOf(7L).equals(args[0]) ? profile : null);
        // A null result only suits methods that return objects; a method with a primitive result
        // called through this proxy would throw, so seeding must not call one.
        DevicePlanLimits plans = (DevicePlanLimits) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DevicePlanLimits.class}, (proxy, method, args) -> null);
        // The java.time adapters the app registers on its own Gson.
        Gson gson = new GsonBuilder().registerTypeAdapter(LocalTime.class, new LocalTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter())
                .registerTypeAdapter(Duration.class, new DurationTypeAdapter()).create();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bedtime", Context.MODE_PRIVATE);

        BedTimeOffTimeStore store = new BedTimeOffTimeStore(profiles, plans, gson, prefs);
        // Set to dirty before seeding, so the check below proves that initializeOffTimes resets
        // the flag rather than leaving it untouched.
        store.setWeekdayDirty(true);
        store.initializeOffTimes(7L);
        assertFalse(store.hasPendingChanges());

        // Profile 7 has no saved weekday bedtime, so this draft comes from the default: 21:00 to
        // 08:00, enabled.
        ProfileOffTime weekday = store.loadTempOffTime(ProfileOffTimeType.BedTimeWeekday);
        assertEquals(LocalTime.of(21, 0), weekday.getStart());
        assertEquals(LocalTime.of(8, 0), weekday.getEnd());
        assertTrue(weekday.isEnabled());
        assertEquals(Arrays.asList(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, SUNDAY), weekday.getDays());

        // The saved weekend bedtime is kept as saved instead of being replaced by the default
        // hours.
        ProfileOffTime weekend = store.loadTempOffTime(ProfileOffTimeType.BedTimeWeekend);
        assertEquals(LocalTime.of(22, 30), weekend.getStart());
        assertEquals(Arrays.asList(FRIDAY, SATURDAY), weekend.getDays());
    }
}
