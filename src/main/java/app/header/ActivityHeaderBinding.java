package app.header;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources4.ViewIds;
import views.ViewFinder;

/**
 * One binding shared by several small layouts that each hold a root and two views (the minifier
 * merged their generated classes). {@code variant} tells which layout was bound; the two views are
 * also reachable under the names each layout's users give them:
 * 0 rate-us star: imgRateUsStarEmpty, imgRateUsStarFull;
 * 1 and 2 action row / list section: firstRow, secondRow;
 * 7 pinned index: indexLayout, indexList;
 * 10 app bar with tabs ({@link #bind}): tabLayout.
 */
public final class ActivityHeaderBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    public final Object first;
    public final Object second;
    public final int variant;

    public final View rootLayout;
    public final Object imgRateUsStarEmpty;
    public final Object imgRateUsStarFull;
    public final Object firstRow;
    public final Object secondRow;
    public final Object indexLayout;
    public final Object indexList;
    public final Object tabLayout;

    public ActivityHeaderBinding(@NonNull View rootView, Object first, Object second, int variant) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.variant = variant;
        this.rootLayout = rootView;
        this.imgRateUsStarEmpty = first;
        this.imgRateUsStarFull = second;
        this.firstRow = first;
        this.secondRow = second;
        this.indexLayout = first;
        this.indexList = second;
        this.tabLayout = first;
    }

    /**
     * Binds an app bar: the root is the bar itself and its tab layout, when it has one, is the
     * first view.
     */
    @NonNull
    public static ActivityHeaderBinding bind(@NonNull View appBar) {
        View tabs = ViewFinder.findChildViewById(appBar, ViewIds.tab_layout);
        return new ActivityHeaderBinding(appBar, tabs, null, 10);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
