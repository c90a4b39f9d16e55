/*
 * Holds the help center screen's views (three ConstraintLayout rows for FAQ, help and feedback,
 * plus an AlertView) under a ConstraintLayout root that getRoot returns; the constructor stores
 * them as given.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that HelpCenterActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class HelpCenterBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFaq;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHelp;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSendFeedback;
    public final com.dallenia.safepath.family.core.component.AlertView alertView;

    /**
     * rootLayout, layoutFaq, layoutHelp and layoutSendFeedback share one type, so a misordered
     * call compiles and attaches each row's handling to the wrong view.
     */
    public HelpCenterBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout layoutFaq, androidx.constraintlayout.widget.ConstraintLayout layoutHelp, androidx.constraintlayout.widget.ConstraintLayout layoutSendFeedback, com.dallenia.safepath.family.core.component.AlertView alertView) {
        this.rootLayout = rootLayout;
        this.layoutFaq = layoutFaq;
        this.layoutHelp = layoutHelp;
        this.layoutSendFeedback = layoutSendFeedback;
        this.alertView = alertView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
