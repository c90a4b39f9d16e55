package com.dallenia.safepath.family.core.data.service

import android.content.Context
import android.content.Intent
import helper.ParentalControlsNavigationHelper

/**
 * Where parental-control screens send the user for help: the VPN help is the app's help center
 * (named by class name, so this helper does not depend on the screen's code).
 */
class DefaultParentalControlsNavigationHelper : ParentalControlsNavigationHelper {
    override fun getVpnHelpIntent(context: Context): Intent =
        Intent().setClassName(context, "com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity")
}
