/*
 * Maps a profile to its drive status score, using Score(0.0) when no score is set. The companion
 * holds two separate instances.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.Score
import app.net.host.v9_2

class ScoreMapper : io.reactivex.rxjava3.functions.Function<Profile, Score>, app.analytics.tasks.x0_2<Any> {
    override fun apply(profile: Profile): Score = profile.data.driveStatus.score ?: Score(0.0)
    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return v9_2.b.zza().u()
    }

    companion object {
        val scoreMapper = ScoreMapper()
        val scoreSupplier = ScoreMapper()
    }
}
