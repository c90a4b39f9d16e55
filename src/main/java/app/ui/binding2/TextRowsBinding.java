package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowsBinding implements ViewBinding {
    public final TextView fourthText;
    public final ConstraintLayout fourthTextLayout;
    public final TextView secondText;
    public final ConstraintLayout secondTextLayout;
    public final TextView thirdText;
    /**
     * thridText and thirdText are two separate fields, each set from its own constructor argument.
     */
    public final TextView thridText;
    public final ConstraintLayout topTextLayout;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order, and four TextViews and three ConstraintLayouts are
     * interleaved. A swapped argument therefore compiles and binds the wrong view.
     */
    public TextRowsBinding(ConstraintLayout rootView, TextView thridText, TextView secondText, ConstraintLayout topTextLayout, ConstraintLayout fourthTextLayout, TextView thirdText, ConstraintLayout secondTextLayout, TextView fourthText) {
        this.rootView = rootView;
        this.thridText = thridText;
        this.secondText = secondText;
        this.topTextLayout = topTextLayout;
        this.fourthTextLayout = fourthTextLayout;
        this.thirdText = thirdText;
        this.secondTextLayout = secondTextLayout;
        this.fourthText = fourthText;
        findNamedViews();
    }

    /** Looked up by id (first_row) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View firstRow;
    /** Looked up by id (first_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View firstText;
    /**
     * Looked up by id (privacy_policy_constraint_layout): the About screen's privacy policy row, the
     * link the legal-documents load opens; hidden when the documents fail to load.
     */
    public android.view.View legalDocumentLink;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View firstRowView = namedRoot.findViewById(app.resources4.ViewIds.first_row);
        firstRow = firstRowView instanceof android.view.View ? (android.view.View) firstRowView : null;
        // The About screen has no first_row: its first row is the libraries row.
        if (firstRow == null) firstRow = topTextLayout;
        View firstTextView = namedRoot.findViewById(app.resources4.ViewIds.first_text_view);
        firstText = firstTextView instanceof android.view.View ? (android.view.View) firstTextView : null;
        legalDocumentLink = namedRoot.findViewById(app.resources4.ViewIds.privacy_policy_constraint_layout);
    }
}
