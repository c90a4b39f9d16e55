package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import java.util.function.Function

/** The key the category list is sorted by: the category's name. */
object CategorySortKey : Function<ParentalControlCategory, String> {
    override fun apply(category: ParentalControlCategory): String = category.name
}
