/*
 * Push action names. parse maps a string to the constant with exactly that name, case-sensitive;
 * for any other string it logs an error and returns unknown.
 */
package push.action

enum class PushAction {
    pmc,
    unknown;

    companion object {
        fun parse(action: String): PushAction {
            try {
                return valueOf(action)
            } catch (exception: IllegalArgumentException) {
                android.util.Log.e(logs.LogTags.PUSH_NOTIFICATION.name, "This version of the SDK can't handle push action '$action'", exception)
            }
            return unknown
        }
    }
}
