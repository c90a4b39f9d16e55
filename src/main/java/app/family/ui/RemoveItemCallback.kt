package app.family.ui

/**
 * Zero-argument function that passes its collision alert item to
 * owner.listener.onCollisionClicked.
 */
class RemoveItemCallback(private val owner: AlertAdapter,
                    private val item: AlertAdapter.CollisionAlertItem): () -> Unit {
    override fun invoke() {
        owner.listener.onCollisionClicked(item)
    }
}
