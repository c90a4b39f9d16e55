// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// an interaction the SDK can show (its id and type), as the throttle log names it.
package interaction

open class Interaction(val id: String, val type: InteractionType)
