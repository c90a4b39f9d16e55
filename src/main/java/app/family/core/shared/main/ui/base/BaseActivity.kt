package app.family.core.shared.main.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.family.core.shared.main.di.component.ActivityComponent

/**
 * Base of the shared settings screens (drive permissions): the screen fills its fields in
 * [inject], which runs before the base setup, and reads them from [getComponent].
 */
abstract class BaseActivity : presentation.BaseActivity() {

    /** Fills the screen's dependencies. */
    abstract fun inject()

    /** The app component and this screen, as the shared screens take their helpers. */
    fun getComponent(): Any = ActivityComponent.Impl(activityComponent.appComponent, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun afterContentViewSet() {}

    /** Starts the screen of that class; flags -1 leaves the intent's flags as they are. */
    fun launchActivity(activityType: Class<out AppCompatActivity>, arguments: Bundle?, flags: Int) {
        startActivityWithFlags(activityType, arguments, flags)
    }
}
