// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// supplies the Message Center model of the current interaction.
package apptentive.com.android.feedback.dependencyprovider

import apptentive.com.android.feedback.model.MessageCenterModel

interface MessageCenterModelFactory {
    fun messageCenterModel(): MessageCenterModel
}
