/*
 * Forwards a quest load error to AddQuestFragment.handleSaveError for the given fragment.
 */
package app.quests

import io.reactivex.rxjava3.functions.Consumer

internal class QuestLoadErrorConsumer<T>(
        private val fragment: AddQuestFragment) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        AddQuestFragment.handleSaveError(fragment, t)
    }
}
