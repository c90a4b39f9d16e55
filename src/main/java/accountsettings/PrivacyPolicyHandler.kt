/*
 * Consumer that takes a list of legal documents, finds the first privacy policy and puts its URL
 * into the activity's privacy policy text through a formatted string; without one, the URL
 * argument is null.
 */
package accountsettings

import com.dallenia.safepath.family.core.activity.settings.PrivacySettingActivity
import com.dallenia.safepath.family.core.data.model.LegalDocument
import com.dallenia.safepath.family.core.data.model.LegalDocumentType
import app.resources4.StringIds
import dt.ActivityUtils

class PrivacyPolicyHandler<T>(private val activity: PrivacySettingActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {

        val privacyPolicy = (t as List<*>).firstOrNull { (it as LegalDocument).type == LegalDocumentType.PrivacyPolicy }
        ActivityUtils.setText(activity.binding.privacyPolicyTextView, activity.getString(StringIds.account_settings_privacy_policy, (privacyPolicy as LegalDocument?)?.url))
    }
}
