/*
 * Holds the history screen's header date, its two arrows and the ViewPager. The constructor stores
 * the five given views, and getRoot returns the LinearLayout root. The arrows are plain ImageViews
 * with no link to the pager here. Any paging on an arrow tap, and any update of the date, is done
 * by code that uses the binding.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the activity history screen: the date header with previous and next arrows above the day pager. */
public final class SyviTixBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView headerDate;
    @NonNull
    public final ImageView nextArrow;
    @NonNull
    public final ImageView previousArrow;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored as passed. The annotations add no runtime check.
     */
    public SyviTixBinding(@NonNull LinearLayout rootView, @NonNull TextView headerDate, @NonNull ImageView nextArrow, @NonNull ImageView previousArrow, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.headerDate = headerDate;
        this.nextArrow = nextArrow;
        this.previousArrow = previousArrow;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
