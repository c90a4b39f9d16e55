package actions

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.activity.reward.AllRewardsActivity
import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity
import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting
import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/**
 * Completion actions of several screens, chosen by kind. The kind fixes the type target is cast
 * to, so a mismatched pair fails with ClassCastException only when run.
 */
class ActivityAction(
    private val target: Any,
    private val argument: Any?,
    private val kind: Int
) : Action {

    constructor(target: Any, kind: Int) : this(target, null, kind)

    override fun run() {
        when (kind) {
            // The rewards list has loaded (or failed): the loading indicator shown on subscribe
            // goes away.
            1 -> (target as AllRewardsActivity).setLoadingVisible(false, null)
            // The push notification setting was saved; the switch already shows the new state.
            5 -> {
                val setting = argument as PushNotificationSetting
                target as PushNotificationSettingsActivity
                Timber.d("Push notification setting %s updated", setting.name)
            }
            // The hotspot details have loaded (or failed): the loading indicator goes away.
            10 -> (target as HomeBaseConnectHotspotActivity).setLoadingVisible(false, null)
            // The limits list's usage and devices have loaded (or failed): the loading indicator
            // goes away.
            24 -> (target as RalvaRelListActivity).setLoadingVisible(false, null)
            else -> throw IllegalArgumentException("Unknown action kind $kind")
        }
    }
}
