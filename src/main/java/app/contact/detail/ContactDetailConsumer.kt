/*
 * Applies a loaded ContactDetailModel to a ContactDetailFragment's views. When a contact is
 * present, it fills in rank, trust state, name and phone number, wires the customizer and rankings
 * FAQ click handlers, and shows one of two views according to the sync source. The list adapter
 * then receives the model's phone activities whether or not a contact was present.
 */
package app.contact.detail

import android.view.View
import android.widget.TextView
import com.avast.android.ui.view.list.ActionRow
import app.resources.R
import presentation.BaseActivity
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.syvitix.ContactDetailModel
import com.dallenia.safepath.family.core.data.model.syvitix.toPhoneActivitiesData
import io.reactivex.rxjava3.functions.Consumer

class ContactDetailConsumer(private val fragment: ContactDetailFragment) : Consumer<ContactDetailModel> {
    override fun accept(model: ContactDetailModel) {
        fragment.apply {
            val contactModel: ContactDetailModel = model
            model.contact

            contactModel.contact?.let {
                // viewBinding is dereferenced with !!, so this must run only while the fragment's
                // binding exists; otherwise it throws.
                viewBinding!!.apply {
                    (footerView as ActionRow).setSubtitle(it.rank.toString())
                    (contentView as ActionRow).setSubtitle(
                        if (it.trustState.isWatchList) {
                            R.string.detail_trust_watchlist
                        } else {
                            R.string.detail_trust_none
                        }
                    )
                    subtitleView.setOnClickListener { requireActivity().openCustomizer() }
                    // The FAQ page is built when the row is tapped, with a title, a header
                    // paragraph and a bullet list formatted with contactName.
                    footerView.setOnClickListener {
                        (activity as BaseActivity).openFaq(FaqActivity.Builder().apply {
                            addText(R.string.more_info_rankings_title)
                            addParagraph(R.string.more_info_rankings_header_one, null)
                            addBulletList(R.string.more_info_rankings_body_one, arrayOf(contactName))
                        })
                    }

                    (editView as TextView).text = it.displayName
                    (frameView as TextView).text = it.phoneNumber
                    // At most one of these two views shows: imageView for CURRENT_USER, actionView
                    // for CHILD, and both are hidden for any other source.
                    imageView.visibility =
                        if (contactModel.syncSource == ContactDetailModel.SyncSource.CURRENT_USER) View.VISIBLE else View.GONE
                    actionView.visibility =
                        if (contactModel.syncSource == ContactDetailModel.SyncSource.CHILD) View.VISIBLE else View.GONE
                    actionView.text = getString(R.string.contact_detail_found_in_child_contactList,
                        contactName)
                }
            }

            adapter.submitList(
                contactModel.toPhoneActivitiesData(
                    requireContext()
                )
            )
        }
    }
}
