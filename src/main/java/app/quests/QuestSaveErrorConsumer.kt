package app.quests

import app.util.rx.Consumer2

/**
 * Sends save failures to the fragment's shared error handler.
 */
internal class QuestSaveErrorConsumer<T>(
        private val fragment: AddQuestFragment) : Consumer2<Throwable> {

    override fun accept(throwable: Throwable) {
        AddQuestFragment.handleSaveError(fragment, throwable)
    }
}
