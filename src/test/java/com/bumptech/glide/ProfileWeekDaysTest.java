package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.timelimit.weekend.DayOfWeekComparator;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import parentalcontrol.TimeLimitDatePredicate;

import static java.time.DayOfWeek.*;

/**
 * The day rules time limits, bedtimes and rewards rest on: which days a profile's weekday and
 * weekend limits cover, the order a chosen weekend is stored in, and which rewards count today.
 */
public class ProfileWeekDaysTest {

    @Test
    public void weekdayAndWeekendDaysFollowTheProfilesWeekend() {
        ProfileData data = new ProfileData();
        // No weekend stored yet: Saturday and Sunday.
        assertEquals(Arrays.asList(SATURDAY, SUNDAY), ProfileWeekDays.getProfileWeekDays(data, true));
        assertEquals(Arrays.asList(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY), ProfileWeekDays.getProfileWeekDays(data, false));

        // A Friday/Saturday weekend, tapped in any order, is stored sorted and splits the week in week order.
        List<DayOfWeek> tapped = new ArrayList<>(Arrays.asList(SATURDAY, FRIDAY));
        Collections.sort(tapped, new DayOfWeekComparator<>());
        data.setWeekend(tapped);
        assertEquals(Arrays.asList(FRIDAY, SATURDAY), data.getWeekend());
        assertEquals(Arrays.asList(FRIDAY, SATURDAY), ProfileWeekDays.getProfileWeekDays(data, true));
        assertEquals(Arrays.asList(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, SUNDAY), ProfileWeekDays.getProfileWeekDays(data, false));

        // All seven days chosen stores an empty weekend: every day is a weekday.
        data.setWeekend(Collections.emptyList());
        assertTrue(ProfileWeekDays.getProfileWeekDays(data, true).isEmpty());
        assertEquals(7, ProfileWeekDays.getProfileWeekDays(data, false).size());
    }

    @Test
    public void rewardTimeLimitsCountOnlyOnTheirDayForTheChosenBlockables() {
        LocalDate today = LocalDate.of(2024, 5, 10);
        TimeLimitDatePredicate predicate = new TimeLimitDatePredicate(today, new HashSet<>(Arrays.asList("all", "12")));
        assertTrue(predicate.test(new ProfileRewardTimeLimit("all", Duration.ofMinutes(30), today)));
        assertFalse(predicate.test(new ProfileRewardTimeLimit("all", Duration.ofMinutes(30), today.minusDays(1))));
        assertFalse(predicate.test(new ProfileRewardTimeLimit("7", Duration.ofMinutes(30), today)));
    }
}
