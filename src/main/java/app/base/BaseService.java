/*
 * Base for queued background services. Each instance logs its creation and destruction under a tag
 * derived from its runtime class, and getComponent builds one dependency component on top of the
 * application's component, then returns that same component on later calls.
 */
package app.base;

import app.resources4.BaseApplication;

import com.bumptech.glide.SharedStatics;

import app.di.FragmentComponentBuilder;
import app.di.FragmentComponentBuilderImpl;

import androidx.core.app.JobIntentService;

import timber.log.Timber;

public abstract class BaseService extends JobIntentService {
    public FragmentComponentBuilderImpl component;
    /**
     * Derived per instance from the runtime class, so each subclass logs under its own tag rather
     * than this base class's.
     */
    public final String tag = SharedStatics.logTag(getClass());

    public final FragmentComponentBuilder getComponent() {
        if (this.component == null) {
            this.component = new FragmentComponentBuilderImpl(BaseApplication.instance.component);
        }
        return this.component;
    }

    @Override
    public void onCreate() {
        Timber.tag(this.tag);
        Timber.i("onCreate");
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        Timber.tag(this.tag);
        Timber.i("onDestroy");
        super.onDestroy();
    }
}
