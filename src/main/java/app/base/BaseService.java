package app.base;

import app.resources4.BaseApplication;

import com.bumptech.glide.LogTags;

import app.di.FragmentComponentBuilder;
import app.di.FragmentComponentBuilderImpl;

import jobs.JobEnqueuer;

import logging.Logger;

public abstract class BaseService extends JobEnqueuer {
    public FragmentComponentBuilderImpl component;
    /**
     * The tag is taken from the concrete subclass.
     */
    public final String tag = LogTags.forClass(getClass());

    /**
     * Built lazily on first call from the application component, then reused.
     */
    public final FragmentComponentBuilder getComponent() {
        if (this.component == null) {
            this.component = new FragmentComponentBuilderImpl(BaseApplication.instance.component.self);
        }
        return this.component;
    }

    @Override
    public void onCreate() {
        // The tag is set before each log call so the entry carries this service's tag.
        Logger.ROOT.tag(this.tag);
        Logger.ROOT.info("onCreate");
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        Logger.ROOT.tag(this.tag);
        Logger.ROOT.info("onDestroy");
        super.onDestroy();
    }
}
