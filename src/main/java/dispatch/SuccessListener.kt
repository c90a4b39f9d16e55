package dispatch

import io.reactivex.rxjava3.functions.Action
import jalnorio.JalnoRioFragment
import jonathanfinerty.once.Once

/**
 * Runs when a ring command was sent; [kind] picks the job (10: the ring dialog). It stores the
 * time under [key], which starts the device's wait window, and shows the ringing state.
 */
class SuccessListener(
    private val key: String,
    private val owner: Any,
    private val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            10 -> {
                val fragment = owner as JalnoRioFragment
                Once.markDone(key)
                fragment.state = JalnoRioFragment.RingState.Ringing
                fragment.updateUi()
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
