package app.base;

import app.resources4.BaseApplication;

import com.bumptech.glide.SharedStatics;

import app.di.FragmentComponentBuilder;
import app.di.FragmentComponentBuilderImpl;

import androidx.core.app.JobIntentService;

import logging.Logger2;

public abstract class BaseService extends JobIntentService {
    public FragmentComponentBuilderImpl component;
    /**
     * The tag is taken from the concrete subclass.
     */
    public final String tag = SharedStatics.logTag(getClass());

    /**
     * Built lazily on first call from the application component, then reused.
     */
    public final FragmentComponentBuilder getComponent() {
        if (this.component == null) {
            this.component = new FragmentComponentBuilderImpl(BaseApplication.instance.component);
        }
        return this.component;
    }

    @Override
    public void onCreate() {
        // The tag is set before each log call so the entry carries this service's tag.
        Logger2.INSTANCE.tag(this.tag);
        Logger2.INSTANCE.info("onCreate");
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        Logger2.INSTANCE.tag(this.tag);
        Logger2.INSTANCE.info("onDestroy");
        super.onDestroy();
    }
}
