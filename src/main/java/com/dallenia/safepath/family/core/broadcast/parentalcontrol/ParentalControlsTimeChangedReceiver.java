/*
 * Keeps two stored time corrections in step with system clock changes. On a time-zone change it
 * saves the zone's current UTC offset. On a time or date change it saves how far the boot date
 * implied by the clock has drifted from a stored trusted boot date. Both values go into the clock
 * object's shared preferences.
 */
package com.dallenia.safepath.family.core.broadcast.parentalcontrol;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.di.ActivityComponentBuilderImpl;
import app.receiver.LoggedInReceiver;
import app.ixvino.UtcClock;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class ParentalControlsTimeChangedReceiver extends LoggedInReceiver {

    public UtcClock timeStore;

    @Override
    public final void onLoggedInReceive(Context context, Intent intent) {
        timeStore = ((ActivityComponentBuilderImpl) getSession()).appComponent.utcClockProvider.get();
        String action = intent.getAction();

        if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            Timber.i("onTimeZoneChanged");
            TimeZone timeZone = Calendar.getInstance().getTimeZone();
            // DST savings count only while the zone is currently in daylight time, so for a zone
            // one hour ahead of UTC in summer the delta is 3600000 + 3600000 = 7200000 ms.
            long dstSavings = timeZone.inDaylightTime(new Date()) ? timeZone.getDSTSavings() : 0L;
            long timeZoneDelta = timeZone.getRawOffset() + dstSavings;
            timeStore.preferences.edit().putLong("X-phonenear-timezone-delta", timeZoneDelta).apply();
        } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_DATE_CHANGED.equals(action)) {
            Timber.i("onDateTimeChanged");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // This defaults to 0 when no trusted boot date is stored, and the saved delta then
            // equals the whole computed boot date.
            long trustedBootDate = timeStore.preferences.getLong("X-phonenear-trusted-boot-date", 0L);
            long currentTime = timeStore.getCurrentTime();
            // boot date derived from the (possibly changed) wall clock
            long unreliableBootDate = currentTime - elapsedRealtime;
            Timber.d("calculateBootDelta: trustedBootDate: %s | currentTime:%s | unreliableBootDate: %s",
                    timeStore.dateFormatter.format(new Date(trustedBootDate)),
                    timeStore.dateFormatter.format(new Date(currentTime)),
                    timeStore.dateFormatter.format(new Date(unreliableBootDate)));
            // Example: a trusted boot of 1000000, a current time of 5000000 and an elapsed time of
            // 3000000 give a computed boot of 2000000 and a stored delta of 1000000 ms.
            timeStore.preferences.edit()
                    .putLong("X-phonenear-boot-date-delta", unreliableBootDate - trustedBootDate)
                    .apply();
        }
    }
}
