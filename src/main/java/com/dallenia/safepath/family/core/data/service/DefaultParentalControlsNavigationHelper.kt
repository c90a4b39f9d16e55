package com.dallenia.safepath.family.core.data.service

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity
import helper.ParentalControlsNavigationHelper

/**
 * Where parental-control screens send the user for help: the VPN help is the app's help center.
 */
class DefaultParentalControlsNavigationHelper : ParentalControlsNavigationHelper {
    override fun getVpnHelpIntent(context: Context): Intent = Intent(context, HelpCenterActivity::class.java)
}
