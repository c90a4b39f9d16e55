package app.family.core.common.main.ui.base

/**
 * Base of the screens that fill their own fields from the screen component in onCreate (before
 * super.onCreate), as the pick-me-up screen does: [getComponent] gives that component and
 * [injectDependencies] is where a screen would take its injected fields.
 */
abstract class BaseActivity : presentation.BaseActivity() {

    /** Fills the screen's injected fields. */
    abstract fun injectDependencies()

    /** The activity component the screen takes its dependencies from. */
    fun getComponent(): Any = app.family.core.common.main.di.component.ActivityComponent.ScreenComponent(activityComponent)

    override fun afterContentViewSet() {}
}
