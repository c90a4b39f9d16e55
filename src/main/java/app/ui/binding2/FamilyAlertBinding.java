/*
 * Holds the six views of the family alert countdown screen as final fields, set once by the
 * constructor. getRoot returns the ConstraintLayout root for ViewBinding callers.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallenia.safepath.family.core.component.SosCountdownView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the family alert countdown screen: the countdown ring and text, send now and cancel buttons, and the header. */
public final class FamilyAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Declared as TextView, unlike sendNowButton, which is a Button, so the constructor and its
     * callers must pass and read it as a TextView.
     */
    @NonNull
    public final TextView cancelButton;
    /**
     * A custom SosCountdownView kept alongside countdownTextView. This class does not link the
     * ring and the text, so callers update both.
     */
    @NonNull
    public final SosCountdownView countdownView;
    @NonNull
    public final Button sendNowButton;
    @NonNull
    public final TextView countdownTextView;
    @NonNull
    public final TextView header;

    public FamilyAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull SosCountdownView countdownView, @NonNull Button sendNowButton, @NonNull TextView countdownTextView, @NonNull TextView header) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.countdownView = countdownView;
        this.sendNowButton = sendNowButton;
        this.countdownTextView = countdownTextView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
