/*
 * Holds a loaded contact list with its call-block preferences, which are null when they were not
 * loaded.
 */
package app.contacts

import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

data class ContactsModel(
        @JvmField val contacts: List<UsageControlsContact>,
        @JvmField val callBlockPreferences: CallBlockPreferences?
)
