package manager

import android.content.res.Resources
import javax.inject.Inject

/**
 * Checks typed invite codes for the join screen: it holds the app's resources, which give the app
 * type a code must match and the error messages shown for a rejected code.
 */
class Validator @Inject constructor(val appResources: Resources)
