// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the interaction types an event's name is built from (vendor#interaction#name).
package interaction

enum class InteractionType(val value: String) {
    MessageCenter("MessageCenter"),
    Survey("Survey");
}
