/*
 * Turns a list of parental-control categories into a map keyed by each category's id, for use as
 * an RxJava mapping function.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import app.net.host.v9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

class CategoryIdMapper : io.reactivex.rxjava3.functions.Function<List<ParentalControlCategory>, Map<Int, ParentalControlCategory>>, x0_2<Any?> {
    /**
     * When two categories share an id, associateBy keeps the later one, so ids [3, 3] give a
     * single entry holding the second category.
     */
    override fun apply(category: List<ParentalControlCategory>): Map<Int, ParentalControlCategory> = category.associateBy { it.id }

    override fun zza(): Any? {
        z0_2.c
        return v9_2.b.zza().zza()
    }

    companion object {
        val instance = CategoryIdMapper()
        val altInstance = CategoryIdMapper()
    }
}
