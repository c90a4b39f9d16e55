package app.family.ui

/**
 * Zero-argument function that passes its alert item to
 * owner.listener.onEmergencyCallDismissClicked.
 */
class SelectItemCallback(
    private val owner: AlertAdapter,
    private val item: AlertAdapter.AlertItem,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onEmergencyCallDismissClicked(item)
    }
}
