package app.viewbinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of faq_numbered_list: the optional header line above the numbered rows and the layout the
 * rows are added to. FaqAdapter looks them up and builds this holder; variant tells which layout
 * sharing this holder was bound (4 for the numbered list).
 */
public final class ActivityHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView faqListHeader;
    public final LinearLayout faqNumList;
    public final int variant;

    public ActivityHeaderBinding(ConstraintLayout rootView, MaterialTextView faqListHeader, LinearLayout faqNumList, int variant) {
        this.rootView = rootView;
        this.faqListHeader = faqListHeader;
        this.faqNumList = faqNumList;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
