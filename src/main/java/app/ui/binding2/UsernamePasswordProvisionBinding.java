/*
 * Holds the nineteen views of the username and password login screen and returns its
 * ConstraintLayout root from getRoot. The constructor stores each given view in its final field
 * and does no lookup or check. Guidelines, dividers and the two inner containers are exposed
 * alongside the input fields, links and button, so code using the binding can reach layout helpers
 * as well as content.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the username and password provisioning login screen (fragment_username_password_provision_login). */
public final class UsernamePasswordProvisionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The three Guideline fields are invisible anchors that other views are constrained to. Moving
     * one moves every view positioned against it.
     */
    @NonNull
    public final Guideline bottomLeftVerticalGuideline;
    @NonNull
    public final Guideline bottomRightVerticalGuideline;
    /**
     * The dividers are plain Views, so only their size, background or visibility can be changed
     * through these fields.
     */
    @NonNull
    public final View dividerPassword;
    @NonNull
    public final View dividerUsername;
    @NonNull
    public final TextView enterCredentials;
    @NonNull
    public final DrawableAlignedButton loginButton;
    /**
     * The binding holds no text of its own. Credentials are read from passwordEditText and
     * usernameEditText, and nothing here checks or validates them.
     */
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final ImageView bottomImageView;
    @NonNull
    public final TextView registerDescription;
    /**
     * The register and shop links are plain TextViews, each with a separate description view. Any
     * tap handling is set up by the code that uses the binding.
     */
    @NonNull
    public final TextView registerLink;
    @NonNull
    public final TextView shopDescription;
    @NonNull
    public final TextView shopLink;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final EditText usernameEditText;
    @NonNull
    public final LinearLayout usernameLayout;
    /**
     * Two ConstraintLayouts besides rootView. getRoot returns neither of them.
     */
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final ConstraintLayout topContainer;

    /**
     * Nineteen arguments in a fixed order. Neighbours of the same type, such as the two vertical
     * guidelines or the two dividers, can be swapped by a caller without any compile error.
     */
    public UsernamePasswordProvisionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLeftVerticalGuideline, @NonNull Guideline bottomRightVerticalGuideline, @NonNull View dividerPassword, @NonNull View dividerUsername, @NonNull TextView enterCredentials, @NonNull DrawableAlignedButton loginButton, @NonNull EditText passwordEditText, @NonNull LinearLayout passwordLayout, @NonNull ImageView bottomImageView, @NonNull TextView registerDescription, @NonNull TextView registerLink, @NonNull TextView shopDescription, @NonNull TextView shopLink, @NonNull Guideline topGuideline, @NonNull EditText usernameEditText, @NonNull LinearLayout usernameLayout, @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.bottomLeftVerticalGuideline = bottomLeftVerticalGuideline;
        this.bottomRightVerticalGuideline = bottomRightVerticalGuideline;
        this.dividerPassword = dividerPassword;
        this.dividerUsername = dividerUsername;
        this.enterCredentials = enterCredentials;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.bottomImageView = bottomImageView;
        this.registerDescription = registerDescription;
        this.registerLink = registerLink;
        this.shopDescription = shopDescription;
        this.shopLink = shopLink;
        this.topGuideline = topGuideline;
        this.usernameEditText = usernameEditText;
        this.usernameLayout = usernameLayout;
        this.bottomContainer = bottomContainer;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
