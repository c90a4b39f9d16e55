package helper

import android.content.Context
import android.content.Intent

/** Builds the intents that lead from a profile to the parental-control help screens. */
interface ParentalControlsNavigationHelper {
    /** The intent that opens help on the VPN that parental controls rely on. */
    fun getVpnHelpIntent(context: Context): Intent
}
