package callhistory

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import fr.k_2

object ListExtractor : k_2<List<FamilyEvent>, List<FamilyEvent>> {

    /**
     * Identity mapping: each emitted list is passed on unchanged so its events can be flattened.
     */
    override fun apply(list: List<FamilyEvent>): List<FamilyEvent> {
        return list
    }
}
