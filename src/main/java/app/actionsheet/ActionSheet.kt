package app.actionsheet

/**
 * A sheet of actions. Each row is bound to an ActionSheetItemBinding, whose action a tap runs
 * (ViewClickDispatcher case 5).
 */
class ActionSheet(@JvmField val items: List<ActionSheetItem>) {

    open class ActionSheetItem(@JvmField val title: CharSequence) {

        /** An item together with the action its row runs. */
        class ActionSheetItemBinding(title: CharSequence, @JvmField val action: () -> Unit) :
            ActionSheetItem(title)
    }
}
