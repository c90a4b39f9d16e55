package app.family.shared.core.lib.di.component

import app.family.shared.core.lib.ui.base.ConsentPresenter

/**
 * The shared screens' per-activity component. A screen reaches what it needs through the builder's
 * parent component.
 */
interface ActivityComponent {

    interface Builder {
        val parentComponent: ParentComponent
    }

    /** What the shared screens get from the component above the activity. */
    interface ParentComponent {
        fun consentPresenter(): ConsentPresenter
    }
}
