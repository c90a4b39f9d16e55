package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.view.View
import com.dallenia.safepath.family.core.data.model.ProfileBlockable

/**
 * Adds the typed site (trimmed) to the profile's custom sites and saves the profile. The button is
 * enabled only for non-blank input.
 */
class SaveClickListener(private val activity: ParentalControlCustomFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val site = activity.findViewById<android.widget.EditText>(app.resources4.ViewIds.custom_filter_site_edit_text)
            .text.toString().trim()
        activity.viewModel.getProfile(activity.profileId)?.let { profile ->
            profile.data?.sites?.add(ProfileBlockable(site))
            activity.saveProfile(profile, null, null)
        }
    }
}
