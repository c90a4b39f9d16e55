package profile

import io.reactivex.rxjava3.functions.BiFunction

/** Pairs (weekly switch shown, weekly emails live) for EmailSwitchVisibilityConsumer. */
class VisibilityZipper : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {
    override fun apply(shown: Boolean, live: Boolean): Pair<Boolean, Boolean> = Pair(shown, live)

    companion object {
        @JvmField
        val instance = VisibilityZipper()
    }
}
