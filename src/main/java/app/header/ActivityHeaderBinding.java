package app.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.HeaderRow;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * One binding shared by several small layouts that each hold a root and two views (the minifier
 * merged their generated classes). {@code variant} tells which layout was bound; the two views are
 * also reachable under the names each layout's users give them:
 * 0 rate-us star: imgRateUsStarEmpty, imgRateUsStarFull;
 * 1 action row: firstRow, secondRow;
 * 2 list section: listSectionHeader, noActivityForSection;
 * 7 pinned index: indexLayout, indexList (also content);
 * 10 app bar with tabs ({@link #bind}): tabLayout.
 */
public final class ActivityHeaderBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    public final Object first;
    public final Object second;
    public final int variant;

    public final View rootLayout;
    public final ImageView imgRateUsStarEmpty;
    public final ImageView imgRateUsStarFull;
    public final TextView firstRow;
    public final TextView secondRow;
    public final HeaderRow listSectionHeader;
    public final TextView noActivityForSection;
    public final Object indexLayout;
    public final Object content;
    public final RecyclerView indexList;
    public final View tabLayout;

    public ActivityHeaderBinding(@NonNull View rootView, Object first, Object second, int variant) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.variant = variant;
        this.rootLayout = rootView;
        // Each name holds its view only when the bound layout has that kind of view there.
        this.imgRateUsStarEmpty = first instanceof ImageView ? (ImageView) first : null;
        this.imgRateUsStarFull = second instanceof ImageView ? (ImageView) second : null;
        this.firstRow = first instanceof TextView ? (TextView) first : null;
        this.secondRow = second instanceof TextView ? (TextView) second : null;
        this.listSectionHeader = first instanceof HeaderRow ? (HeaderRow) first : null;
        this.noActivityForSection = second instanceof TextView ? (TextView) second : null;
        this.indexLayout = first;
        this.content = second;
        this.indexList = second instanceof RecyclerView ? (RecyclerView) second : null;
        this.tabLayout = first instanceof View ? (View) first : null;
    }

    /**
     * Binds an app bar: the root is the bar itself and its tab layout, when it has one, is the
     * first view.
     */
    @NonNull
    public static ActivityHeaderBinding bind(@NonNull View appBar) {
        View tabs = ViewBindings.findChildViewById(appBar, ViewIds.tab_layout);
        return new ActivityHeaderBinding(appBar, tabs, null, 10);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
