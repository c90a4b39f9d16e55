package app.quests

import app.util.rx.Consumer2

/**
 * Load failures go through the same handler as save failures.
 */
internal class QuestLoadErrorConsumer<T>(
        private val fragment: AddQuestFragment) : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        AddQuestFragment.handleSaveError(fragment, t)
    }
}
