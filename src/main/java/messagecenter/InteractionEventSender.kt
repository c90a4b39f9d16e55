/*
 * Engages a Message Center event with the given name and data against the model's interaction id,
 * through the view model's engagement context.
 */
package messagecenter

import apptentive.com.android.feedback.engagement.Event
import interaction.InteractionType

class InteractionEventSender(
    private val viewModel: MessageCenterViewModel,
    private val name: String,
    private val data: Map<String, Any?>,
) : () -> Unit {

    override fun invoke() {
        val engagementContext = viewModel.engagementContext
        // The vendor is the fixed "com.apptentive" and the interaction part comes from
        // InteractionType.MessageCenter.
        engagementContext.engage(
            Event("com.apptentive", InteractionType.MessageCenter.value, name),
            viewModel.messageCenterModel.interactionId,
            data
        )
    }

}
