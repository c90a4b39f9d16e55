/*
 * Rebuilds the fragment's message list state. When there are no messages it does nothing, so the
 * current state is kept.
 */
package messagecenter

class MessageCenterRefresher(
    private val fragment: MessageCenterFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.messages.isNotEmpty()) {
            fragment.messageListState.updateValue(fragment.buildMessageList())
        }
    }

}
