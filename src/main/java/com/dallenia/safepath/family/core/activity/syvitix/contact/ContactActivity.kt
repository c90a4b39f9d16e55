/*
 * Hosts the contact screens inside a toolbar layout. On first creation the intent decides the
 * path: a non-empty contact id opens the details fragment, and otherwise a landing fragment whose
 * class comes from a string resource is added. The rankings fragment is then slid in over the
 * landing fragment when requested. On either path, dialog data carried by the intent is shown
 * afterwards in a message dialog.
 */
package com.dallenia.safepath.family.core.activity.syvitix.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallenia.safepath.family.core.R
import app.contact.detail.ContactDetailFragment
import app.contacts.ContactRankingsFragment
import app.contacts.ContactsLandingFragment
import app.ui.binding2.ToolbarFragmentBinding
import app.dialog.DialogData
import app.profile.MessageDialog as MultipleDevicesDialogData
import app.common2.FragmentNavigator
import app.device.loadClassFromResource
import presentation.BaseResumeActivity

open class ContactActivity : BaseResumeActivity() {
    private val binding: Lazy<ToolbarFragmentBinding> = lazy {
        ToolbarFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Selects which fragment createFragment builds.
     */
    enum class ContactFragmentType {
        Details,
        Landing,
        Rankings
    }

    /**
     * Only Details uses contactId, while Landing and Rankings take just the profile id as a long
     * argument.
     */
    fun createFragment(contactFragmentType: ContactFragmentType, profileId: Long, contactId: String): Fragment =
        when (contactFragmentType) {
            ContactFragmentType.Landing -> ContactsLandingFragment().apply {
                arguments = Bundle().apply { putLong("EXTRA_PROFILE_ID", profileId) }
            }
            ContactFragmentType.Details -> ContactDetailFragment.Factory.newInstance(profileId, contactId)
            ContactFragmentType.Rankings -> ContactRankingsFragment().apply {
                arguments = Bundle().apply { putLong("EXTRA_PROFILE_ID", profileId) }
            }
        }

    final override fun afterContentViewSet() { }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootLayout)
        if (intent != null && savedInstanceState == null) {
            // Falls back to -1 when the launching intent has no profile id.
            val profileId = intent.getLongExtra("EXTRA_PROFILE_ID", -1L)
            // A missing contact id becomes empty and so takes the landing path below.
            val contactId = intent.getStringExtra("EXTRA_CONTACT_ID").orEmpty()
            val showTopContacts = intent.getBooleanExtra("EXTRA_SHOW_TOP_CONTACTS", false)
            if (contactId.isNotEmpty()) {
                supportFragmentManager.beginTransaction()
                    .run {
                        val fragment = createFragment(ContactFragmentType.Details, profileId, contactId)
                        add(R.id.fragment_container, fragment, fragment::class.java.simpleName)
                        commit()
                    }
            } else {
                val containerId = R.id.fragment_container
                // Stores the profile id as a serializable value under the same key the other
                // fragments receive it by.
                val arguments = Bundle().apply { putSerializable("EXTRA_PROFILE_ID", profileId) }
                // The landing fragment class is resolved from a string resource
                loadClassFromResource(this, R.string.ContactsLandingFragment)?.let { landingClass ->
                    val fragmentClass = landingClass.asSubclass(Fragment::class.java)
                    // Runs only when the resource names a loadable class, so otherwise the
                    // container is left empty by this step.
                    supportFragmentManager.beginTransaction()
                        .run {
                            add(containerId, fragmentClass, arguments, fragmentClass.simpleName)
                            commit()
                        }
                }
                // Replaces the landing fragment in the same container with a horizontal slide; the
                // contact id is empty because Rankings ignores it.
                if (showTopContacts) {
                    val fragment = createFragment(ContactFragmentType.Rankings, profileId, "")
                    FragmentNavigator(this, containerId).replaceWithAnimation(
                        fragment,
                        FragmentNavigator.TransitionType.SLIDE_HORIZONTAL
                    )
                }
            }
            (intent.getSerializableExtra("EXTRA_MULTIPLE_DEVICES_DIALOG_DATA") as? DialogData)?.let {
                // Runs on both paths whenever the extra casts to DialogData, and is shown only if
                // the activity is still active.
                showDialogIfActive(MultipleDevicesDialogData(it))
            }
        }
    }
}
