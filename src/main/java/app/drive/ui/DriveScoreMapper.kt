/*
 * Maps a profile to its drive score, and uses a score of 0.0 when the profile has none.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.Score
import app.net.host.y9_2
import app.net.host.z9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.y0_2
import app.analytics.tasks.z0_2

object DriveScoreMapper : io.reactivex.rxjava3.functions.Function<Profile, Score>, x0_2<Int> {
    override fun apply(profile: Profile): Score {
        return profile.data.driveStatus.score ?: Score(0.0)
    }

    override fun zza(): Int {
        val flag: y0_2 = z0_2.c
        // The value is cast to z9_2, so any other type throws ClassCastException here.
        return (y9_2.b.a.zza() as z9_2).zza().toInt()
    }
}
