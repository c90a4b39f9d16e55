/*
 * Handles a tap on the profile's call-and-text button. It records an analytics event, then either
 * opens SyviTixActivity for this profile or, when that feature is not allowed, shows the
 * coming-soon dialog. In both branches it sets the container's resumed flag afterwards.
 */
package app.profile

import android.content.Intent
import android.view.View
import com.dallenia.safepath.family.core.activity.syvitix.SyviTixActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import dialogs.ComingSoonDialog

class SyviTixClickListener(
    val container: SliderCardsViewContainer,
    val canSyviTix: Boolean,
    val isContactFeatureAvailable: Boolean
) : (View) -> Unit {

    override fun invoke(v: View) {
        container.analytics.track("CallTextTProfileDetailsBtn")
        if (canSyviTix) {
            val intent = Intent(container.activity, SyviTixActivity::class.java)
            // The profile id is stored as a Long extra, so the receiving activity has to read it
            // as a long.
            intent.putExtra("EXTRA_PROFILE_ID", container.profileId.toLong())
            intent.putExtra("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", isContactFeatureAvailable)
            container.activity.startActivity(intent)
        } else {
            ComingSoonDialog.show(container.activity, false)
        }
        container.resumed = true
    }
}
