/*
 * Passes the throwable from a failed quest save to AddQuestFragment.handleSaveError for the owning
 * fragment.
 */
package app.quests

import io.reactivex.rxjava3.functions.Consumer

internal class QuestSaveErrorConsumer<T>(
        private val fragment: AddQuestFragment) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        AddQuestFragment.handleSaveError(fragment, throwable)
    }
}
