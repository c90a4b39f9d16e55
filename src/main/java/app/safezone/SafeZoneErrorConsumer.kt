/*
 * Rx error consumer for the safe-zone screen. It logs one analytics event per error and maps the
 * throwable to an error type. It then either offers a price-plan upgrade or passes the type to the
 * activity's error display.
 */
package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature
import api.error.ErrorMapper
import api.error.ErrorType
import app.resources4.StringIds
import dialogs.PricePlanUpgradeDialogs
import io.reactivex.rxjava3.functions.Consumer

class SafeZoneErrorConsumer constructor(private val activity: SafeZonesFamilyMembersActivity) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        activity.analytics.logEvent("SafezoneError")

        val errorType = ErrorMapper.errorTypeOf(throwable)
        // When the plan does not allow the feature, the user gets the upgrade dialog for creating
        // a new area instead of a plain error message.
        if (errorType == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
            PricePlanUpgradeDialogs.showPricePlanUpgrade(activity, StringIds.upgrade_price_plan_popup_title, StringIds.upgrade_price_plan_popup_add_safe_zone,
                    PricePlanUpgradeFeature.CREATE_NEW_AREA, null)
        } else {
            activity.showError(errorType)
        }
    }
}
