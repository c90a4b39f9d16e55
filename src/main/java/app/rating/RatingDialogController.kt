package app.rating

import feedback.ApptentiveSdk

/**
 * Takes the rating dialog's button actions ("rate", "remind", "decline"): each is engaged as a
 * RatingDialog event and kept as the last action taken.
 */
class RatingDialogController {
    var lastAction: String? = null
        private set

    fun handleAction(action: String) {
        lastAction = action
        ApptentiveSdk.EngageTask("RatingDialog#$action").run()
    }
}
