package app.contact.detail

import android.view.View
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

            // A null contact leaves the views unchanged, but the activity list is still submitted.
            contactModel.contact?.let {
                // Throws if the view is gone. The fragment clears its subscriptions in
                // onDestroyView, which keeps results away from a destroyed view.
                viewBinding!!.apply {
                    iconView.setSubtitle(it.rank.toString())
                    imageView.setSubtitle(
                        if (it.trustState.isWatchList) {
                            R.string.detail_trust_watchlist
                        } else {
                            R.string.detail_trust_none
                        }
                    )
                    footerView.setOnClickListener { requireActivity().openCustomizer() }
                    iconView.setOnClickListener {
                        (activity as BaseActivity).openFaq(FaqActivity.Builder().apply {
                            addText(R.string.more_info_rankings_title)
                            addParagraph(R.string.more_info_rankings_header_one, null)
                            addBulletList(R.string.more_info_rankings_body_one, arrayOf(contactName))
                        })
                    }

                    subtitleView.text = it.displayName
                    frameView.text = it.phoneNumber
                    // CURRENT_USER shows only the first label and CHILD only the second. NONE
                    // hides both.
                    contactFoundInContactList.visibility =
                        if (contactModel.syncSource == ContactDetailModel.SyncSource.CURRENT_USER) View.VISIBLE else View.GONE
                    contactFoundInChildContactList.visibility =
                        if (contactModel.syncSource == ContactDetailModel.SyncSource.CHILD) View.VISIBLE else View.GONE
                    // The text is filled with the profile's name (contactName), not the contact's.
                    contactFoundInChildContactList.text = getString(R.string.contact_detail_found_in_child_contactList,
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
