/*
 * Consent screen for home profiles built on the shared consent base. Its presenter is taken from
 * the parent component before base creation. Tapping the profile explanation logs an analytics
 * event tagged with the Home profile type and then navigates to the cable preparation screen.
 * Declining consent opens the declined screen.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.content.Intent
import android.os.Bundle
import app.family.shared.core.lib.StringResources
import app.family.shared.core.lib.analytics.AnalyticsEventBundle
import app.family.shared.core.lib.di.component.ActivityComponent
import app.family.shared.core.lib.ui.base.ConsentBaseActivity
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentDeclinedActivity

class HomeBaseConsentActivity : ConsentBaseActivity() {

    override fun onProfileExplanationClicked() {
        val eventBundle = AnalyticsEventBundle()
        eventBundle.bundle.putString("ProfileType", "Home")
        analytics().logEvent("ProfileExplanationBtn", eventBundle)
        navigateTo(StringResources.HomeBasePrepareCablesActivity, null)
    }

    override fun onConsentDeclined() {
        startActivity(Intent(this, ParentalConsentDeclinedActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws unless the component is an ActivityComponent.Builder; the presenter is
        // set before super.onCreate, so it is in place when base creation runs.
        consentPresenter = (activityComponent() as ActivityComponent.Builder).parentComponent.consentPresenter()
        super.onCreate(savedInstanceState)
    }
}
