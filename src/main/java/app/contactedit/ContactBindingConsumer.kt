/*
 * Fills the edit-contact screen from a loaded Contact: the header text, the name field's starting
 * text, and a NameTextWatcher that checks later edits.
 */
package app.contactedit

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import io.reactivex.rxjava3.functions.Consumer

internal class ContactBindingConsumer(private val fragment: EditContactFragment) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        val contact = t as Contact
        fragment.apply {
            // With a name, the title shows the name and the subtitle the number. Without one, the
            // number becomes the title and the subtitle keeps its inflated text.
            if (contact.hasName()) {
                binding!!.titleView.text = contact.displayName
                binding!!.subtitleView.text = contact.phoneNumber
            } else {
                binding!!.titleView.text = contact.phoneNumber
            }
            binding!!.editText.setText(contact.displayName)
            // Added after setText, so filling in the stored name does not trigger validation.
            binding!!.editText.addTextChangedListener(NameTextWatcher(fragment))
        }
    }
}
