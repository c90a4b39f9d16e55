/*
 * Turns the loaded contact list into ranking rows for the fragment's adapter and toggles the
 * empty-state view.
 */
package app.contacts

import android.view.View
import android.widget.TextView
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import io.reactivex.rxjava3.functions.Consumer
import app.family.ui.ContactRankingModel

class ContactsLoadedConsumer<T>(
    private val fragment: ContactRankingsFragment
) : Consumer<T> {

    override fun accept(t: T) {
        val contacts = t as List<Contact>
        val rankings = contacts.map {
            // Contacts without a name get an empty string, so each row still keeps its id, rank
            // and number.
            ContactRankingModel(it.contactId, it.rank, if (it.hasName()) it.name else "", it.phoneNumber)
        }

        // With 0 contacts the empty view is shown and an empty list is submitted. With any
        // contacts the empty view is hidden.
        with(fragment.viewBinding!!) {
            (contentView as TextView).visibility = if (rankings.isEmpty()) View.VISIBLE else View.GONE
        }
        fragment.adapter.submitList(rankings)
    }
}
