package listeners

import app.common2.PhoneNumberInput
import com.dallenia.safepath.family.core.data.model.Country

/**
 * Hears the row picked in a selection list and hands the picked item to its target. [kind] 14 is
 * the country picker of a phone number input (ClickHandler case 23): the input takes the country's
 * region, calling code and flag.
 */
class SelectionCallback(private val target: Any, private val kind: Int) : (Country) -> Unit {
    override fun invoke(country: Country) {
        when (kind) {
            14 -> (target as PhoneNumberInput).setCountry(country)
            else -> timber.log.Timber.w("No selection handler for kind %d", kind)
        }
    }
}
