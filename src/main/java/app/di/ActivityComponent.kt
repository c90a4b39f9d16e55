package app.di

import com.bumptech.glide.RequestManager

/**
 * A screen's component as the screens cast it: the app component it reads its dependencies
 * from, members injection and the screen's Glide requests. ActivityComponentImpl is the one
 * implementation (BaseActivity builds one per activity).
 */
abstract class ActivityComponent(@JvmField val appComponent: AppComponent) {

    /** Fills the target's @Inject fields. */
    abstract fun inject(target: Any)

    /** Glide's requests, bound to the screen's lifecycle. */
    abstract fun provideGlideManager(): RequestManager
}
