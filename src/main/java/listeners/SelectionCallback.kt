package listeners

import app.common2.PhoneNumberInput
import app.family.ui.CountryAdapter
import com.dallenia.safepath.family.core.data.model.Country

/**
 * Selection listener chosen by index:
 * 14 - the country dialog of a phone number field: the picked country is set on the PhoneNumberInput
 * (app.profile.settings.ClickHandler case 23 hands it to the CountryAdapter).
 * The target must be what its index names, or the selection throws ClassCastException.
 */
class SelectionCallback(private val target: Any, private val index: Int) : CountryAdapter.CountryListener {

    override fun onCountrySelected(country: Country) {
        when (index) {
            14 -> (target as PhoneNumberInput).setCountry(country)
            else -> throw IllegalArgumentException("Unknown selection index $index")
        }
    }
}
