package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.binding.ProfileBinding;

/**
 * Shared by two layouts: variant 0 is rooted in a ScrollView and variant 1 in a ConstraintLayout.
 * Several fields change type with the variant; for example, footerTwoButton is a Button in 1 but a
 * TextView in 0.
 */
public final class ScrollFormBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ViewGroup rootLayout;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView detailsView;
    public final View imageTwoView;
    public final View imageThreeView;
    public final View footerView;
    /**
     * Typed Object because variant 0 stores a Guideline here and variant 1 a ProfileBinding.
     */
    public final Object footerGuideline;
    public final TextView footerTwoButton;
    /**
     * Variant 0 stores an ImageView here and variant 1 a PhoneNumberBinding.
     */
    public final Object imageFourView;
    public final TextView footerTextView;

    public ScrollFormBinding(ScrollView rootLayout, TextView titleView, ImageView imageView, TextView subtitleView,
                             TextView detailsView, ImageView imageTwoView, ImageView imageThreeView,
                             TextView footerView, Guideline footerGuideline, TextView footerTwoButton,
                             ImageView imageFourView, TextView footerTextView) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.detailsView = detailsView;
        this.imageTwoView = imageTwoView;
        this.imageThreeView = imageThreeView;
        this.footerView = footerView;
        this.footerGuideline = footerGuideline;
        this.footerTwoButton = footerTwoButton;
        this.imageFourView = imageFourView;
        this.footerTextView = footerTextView;
        findNamedViews();
    }

    @Override
    public final View getRoot() {
        // Only the two constructors set the variant, so it is always 0 or 1, and the default
        // branch always serves variant 1.
        switch (variant) {
            case 0:
                return (ScrollView) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    public ScrollFormBinding(ConstraintLayout rootLayout, View footerView, Button footerTwoButton,
                             TextView titleView, TextView subtitleView, EditText footerTextView,
                             TextView detailsView, EditText imageTwoView, ImageView imageView,
                             ConstraintLayout imageThreeView, PhoneNumberBinding imageFourView,
                             ProfileBinding footerGuideline) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.footerView = footerView;
        this.footerTwoButton = footerTwoButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerTextView = footerTextView;
        this.detailsView = detailsView;
        this.imageTwoView = imageTwoView;
        this.imageView = imageView;
        this.imageThreeView = imageThreeView;
        this.imageFourView = imageFourView;
        this.footerGuideline = footerGuideline;
        findNamedViews();
    }

    /** Looked up by id (view_avatar_edit) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View viewAvatarEdit;
    /** Looked up by id (root_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View rootView;
    /** Looked up by id (test_phone_number) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View testPhoneNumber;
    /** Looked up by id (button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View button;
    /** Looked up by id (shared_secret_provision_sim_card_phone_number) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View simCardPhoneNumber;
    /** Looked up by id (shared_secret_provision_name_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View shareSecretEditTextName;
    /** Looked up by id (shared_secret_provision_insert_code_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View shareSecretEditTextTwo;
    /** Looked up by id (shared_secret_provision_continue_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View shareSecretContinueButton;
    /** Looked up by id (shared_secret_provision_qr_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View shareSecretQrImage;
    /** Looked up by id (shared_secret_provision_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView shareSecretTvDescription;
    /** Looked up by id (shared_secret_provision_insert_code_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView shareSecretTvDetail;
    /** Looked up by id (shared_secret_provision_top_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView shareSecretTvSubtitle;
    /** Looked up by id (shared_secret_provision_name_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View aliasInput;
    /** Looked up by id (shared_secret_provision_insert_code_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View secretInput;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View viewAvatarEditView = namedRoot.findViewById(app.resources4.ViewIds.view_avatar_edit);
        viewAvatarEdit = viewAvatarEditView instanceof android.view.View ? (android.view.View) viewAvatarEditView : null;
        View rootViewView = namedRoot.findViewById(app.resources4.ViewIds.root_view);
        rootView = rootViewView instanceof android.view.View ? (android.view.View) rootViewView : null;
        View testPhoneNumberView = namedRoot.findViewById(app.resources4.ViewIds.test_phone_number);
        testPhoneNumber = testPhoneNumberView instanceof android.view.View ? (android.view.View) testPhoneNumberView : null;
        View buttonView = namedRoot.findViewById(app.resources4.ViewIds.button);
        button = buttonView instanceof android.view.View ? (android.view.View) buttonView : null;
        View simCardPhoneNumberView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_sim_card_phone_number);
        simCardPhoneNumber = simCardPhoneNumberView instanceof android.view.View ? (android.view.View) simCardPhoneNumberView : null;
        View shareSecretEditTextNameView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_name_edit_text);
        shareSecretEditTextName = shareSecretEditTextNameView instanceof android.view.View ? (android.view.View) shareSecretEditTextNameView : null;
        View shareSecretEditTextTwoView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_insert_code_edit_text);
        shareSecretEditTextTwo = shareSecretEditTextTwoView instanceof android.view.View ? (android.view.View) shareSecretEditTextTwoView : null;
        View shareSecretContinueButtonView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_continue_button);
        shareSecretContinueButton = shareSecretContinueButtonView instanceof android.view.View ? (android.view.View) shareSecretContinueButtonView : null;
        View shareSecretQrImageView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_qr_image);
        shareSecretQrImage = shareSecretQrImageView instanceof android.view.View ? (android.view.View) shareSecretQrImageView : null;
        View shareSecretTvDescriptionView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_description_text_view);
        shareSecretTvDescription = shareSecretTvDescriptionView instanceof android.widget.TextView ? (android.widget.TextView) shareSecretTvDescriptionView : null;
        View shareSecretTvDetailView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_insert_code_text_view);
        shareSecretTvDetail = shareSecretTvDetailView instanceof android.widget.TextView ? (android.widget.TextView) shareSecretTvDetailView : null;
        View shareSecretTvSubtitleView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_top_text_view);
        shareSecretTvSubtitle = shareSecretTvSubtitleView instanceof android.widget.TextView ? (android.widget.TextView) shareSecretTvSubtitleView : null;
        View aliasInputView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_name_edit_text);
        aliasInput = aliasInputView instanceof android.view.View ? (android.view.View) aliasInputView : null;
        View secretInputView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_insert_code_edit_text);
        secretInput = secretInputView instanceof android.view.View ? (android.view.View) secretInputView : null;
    }
}
