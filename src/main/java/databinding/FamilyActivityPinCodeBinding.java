package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that PinCodeActivity inflates; the activity looks them up one by one and
 * builds this holder. variant tells which of the layouts sharing this holder was bound.
 */
public final class FamilyActivityPinCodeBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView pinCodeDescriptionTextView;
    public final android.widget.TextView pinCodeTitleTextView;
    public final com.dallenia.safepath.family.core.component.PinCodeEditText pinEntryEditText;
    public final app.binding.StatusToolbarBinding toolbar;
    public final int variant;

    public FamilyActivityPinCodeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView pinCodeDescriptionTextView, android.widget.TextView pinCodeTitleTextView, com.dallenia.safepath.family.core.component.PinCodeEditText pinEntryEditText, app.binding.StatusToolbarBinding toolbar, int variant) {
        this.rootView = rootView;
        this.pinCodeDescriptionTextView = pinCodeDescriptionTextView;
        this.pinCodeTitleTextView = pinCodeTitleTextView;
        this.pinEntryEditText = pinEntryEditText;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
