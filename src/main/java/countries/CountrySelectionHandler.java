package countries;

import app.common2.PhoneNumberInput;
import app.family.ui.CountryAdapter;

/**
 * The country list's listener for one phone number field: a picked country is set on
 * phoneNumberInput (app.click.ClickDispatcher case 14).
 */
public final class CountrySelectionHandler implements CountryAdapter.CountryListener {

    public final PhoneNumberInput phoneNumberInput;

    public CountrySelectionHandler(PhoneNumberInput phoneNumberInput) {
        this.phoneNumberInput = phoneNumberInput;
    }
}
