package ids

import androidx.work.impl.model.Preference
import app.overlay.DispatchHolder
import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

/**
 * Hands out the next id below maxId from the WorkDatabase preferences, wrapping to 0 at maxId;
 * run inside a transaction so two callers never get the same id.
 */
class NextIdCallable(private val holder: DispatchHolder, private val maxId: Int) : Callable<Int> {
    override fun call(): Int {
        val db = holder.payload as WorkDatabase
        val stored = db.preferenceDao().getLongValue(KEY)
        var id = stored?.toInt() ?: 0
        if (id < 0 || id >= maxId) id = 0
        db.preferenceDao().insertPreference(Preference(KEY, (id + 1).toLong()))
        return id
    }

    companion object {
        const val KEY = "next_job_scheduler_id"
    }
}
