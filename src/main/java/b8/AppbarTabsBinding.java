package b8;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources4.ViewIds;

/**
 * Views of the app bar that holds a toolbar and a row of tabs (the appbar include of the usage and
 * history screens).
 */
public final class AppbarTabsBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final TabLayout tabs;
    public final Toolbar toolbar;

    public AppbarTabsBinding(AppBarLayout rootView, TabLayout tabs, Toolbar toolbar) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /** Binds an inflated app bar; fails with the missing view's resource name when a view is absent. */
    public static AppbarTabsBinding bind(View rootView) {
        int id = ViewIds.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new AppbarTabsBinding((AppBarLayout) rootView, tabs, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
