package push.action

enum class PushAction {
    pmc,
    unknown;

    companion object {
        /**
         * Action names that match no enum constant are logged and mapped to unknown instead of
         * throwing.
         */
        fun parse(action: String): PushAction {
            try {
                return valueOf(action)
            } catch (exception: IllegalArgumentException) {
                w6.b_2.e(w6.e_2.B, "This version of the SDK can't handle push action '$action'", exception)
            }
            return unknown
        }
    }
}
