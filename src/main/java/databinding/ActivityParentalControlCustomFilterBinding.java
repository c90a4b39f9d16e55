/*
 * Holds the custom filter screen's views as the caller passes them in. No lookups happen here, so
 * the constructor only stores them and getRoot returns the LinearLayout given first.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that CustomFiltersActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class ActivityParentalControlCustomFilterBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView customFilterRecyclerView;
    public final android.widget.Button customFilterSaveButton;
    /**
     * A plain EditText input; the holder neither reads nor checks it.
     */
    public final android.widget.EditText customFilterSiteEditText;
    /**
     * Title and top description are both TextView, so swapping them in the constructor call
     * compiles and swaps the fields.
     */
    public final android.widget.TextView customFilterTitleTextView;
    public final android.widget.TextView customFilterTopDescriptionTextView;

    /**
     * No null checks; the caller must find each view itself, and a missing one stays null until it
     * is used.
     */
    public ActivityParentalControlCustomFilterBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView customFilterRecyclerView, android.widget.Button customFilterSaveButton, android.widget.EditText customFilterSiteEditText, android.widget.TextView customFilterTitleTextView, android.widget.TextView customFilterTopDescriptionTextView) {
        this.rootView = rootView;
        this.customFilterRecyclerView = customFilterRecyclerView;
        this.customFilterSaveButton = customFilterSaveButton;
        this.customFilterSiteEditText = customFilterSiteEditText;
        this.customFilterTitleTextView = customFilterTitleTextView;
        this.customFilterTopDescriptionTextView = customFilterTopDescriptionTextView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
