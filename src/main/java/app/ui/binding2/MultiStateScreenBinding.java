package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.binding.StatusToolbarBinding;

/**
 * One binding shared by five layouts. The state field records which constructor built it, and each
 * constructor puts its views into a different mix of fields, so a field's widget type depends on
 * state.
 */
public final class MultiStateScreenBinding implements ViewBinding {
   // Identifies which layout this binding was created for.
   public final int state;
   public final TextView actionView;
   public final View contentView;
   public final View editView;
   public final View footerView;
   public final View frameView;
   public final ViewGroup rootView;
   /**
    * iconView holds a Guideline in state 3, a Barrier in state 1 and a MaterialButton in state 4,
    * so it is typed View.
    */
   public final View iconView;
   public final TextView imageView;
   public final View subtitleView;
   /**
    * Typed Object because state 0 stores a StatusToolbarBinding here, which is not a View. Cast
    * according to state.
    */
   public final Object titleView;
   /**
    * Object for the same reason: state 0 keeps a PhoneNumberBinding, state 4 a NestedScrollView,
    * and the other states an ImageView or Guideline.
    */
   public final Object guideline;

   /**
    * The overloads differ only in parameter types, so the argument types at the call site pick the
    * state. This one fixes state 3.
    */
   public MultiStateScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, Guideline guideline, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, View view, ImageView imageView5) {
      this.state = 3;
      this.rootView = constraintLayout;
      this.footerView = imageView;
      this.contentView = imageView2;
      this.frameView = imageView3;
      this.iconView = guideline;
      this.editView = imageView4;
      this.actionView = textView;
      this.imageView = textView2;
      this.subtitleView = textView3;
      this.titleView = view;
      this.guideline = imageView5;
      findNamedViews();
   }

   /**
    * Requires a ConstraintLayout root, which states 0 to 3 have. In state 4 the root is a
    * NestedScrollView, and this cast throws ClassCastException.
    */
   public final ConstraintLayout getContentLayout() {
      switch (this.state) {
         case 0:
            return (ConstraintLayout) this.rootView;
         case 1:
            return (ConstraintLayout) this.rootView;
         case 2:
            return (ConstraintLayout) this.rootView;
      }
      return (ConstraintLayout) this.rootView;
   }

   @Override
   public final View getRoot() {
      switch (this.state) {
         case 0:
            return getContentLayout();
         case 1:
            return getContentLayout();
         case 2:
            return getContentLayout();
         case 3:
            return getContentLayout();
      }
      // Only state 4 reaches this line, and its root is a NestedScrollView.
      return (NestedScrollView) this.rootView;
   }

   public MultiStateScreenBinding(ConstraintLayout constraintLayout, CircularImageView circularImageView, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView4, ImageView imageView5) {
      this.state = 2;
      this.rootView = constraintLayout;
      this.contentView = circularImageView;
      this.frameView = constraintLayout2;
      this.footerView = imageView;
      this.iconView = imageView2;
      this.editView = imageView3;
      this.actionView = textView;
      this.subtitleView = constraintLayout3;
      this.imageView = textView2;
      this.titleView = imageView4;
      this.guideline = imageView5;
      findNamedViews();
   }

   public MultiStateScreenBinding(NestedScrollView nestedScrollView, ActionRow actionRow, ActionRow actionRow2, TextView textView, TextView textView2, TextView textView3, MaterialButton materialButton, TextView textView4, MaterialButton materialButton2, RecyclerView recyclerView, NestedScrollView nestedScrollView2) {
      this.state = 4;
      this.rootView = nestedScrollView;
      this.footerView = actionRow;
      this.contentView = actionRow2;
      this.actionView = textView;
      this.imageView = textView2;
      this.frameView = textView3;
      this.iconView = materialButton;
      this.editView = textView4;
      this.subtitleView = materialButton2;
      this.titleView = recyclerView;
      this.guideline = nestedScrollView2;
      findNamedViews();
   }

   public MultiStateScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, Button button, FrameLayout frameLayout, EditText editText, FrameLayout frameLayout2, ScrollView scrollView, TextView textView, TextView textView2, StatusToolbarBinding statusToolbarBinding, PhoneNumberBinding phoneNumberBinding) {
      this.state = 0;
      this.rootView = constraintLayout;
      this.footerView = imageView;
      this.contentView = button;
      this.frameView = frameLayout;
      this.editView = editText;
      this.iconView = frameLayout2;
      this.subtitleView = scrollView;
      this.actionView = textView;
      this.imageView = textView2;
      this.titleView = statusToolbarBinding;
      this.guideline = phoneNumberBinding;
      findNamedViews();
   }

   public MultiStateScreenBinding(ConstraintLayout constraintLayout, CircularImageView circularImageView, Barrier barrier, ConstraintLayout constraintLayout2, TextView textView, Button button, ImageView imageView, TextView textView2, ImageView imageView2, Guideline guideline, Guideline guideline2) {
      this.state = 1;
      this.rootView = constraintLayout;
      this.frameView = circularImageView;
      this.iconView = barrier;
      this.editView = constraintLayout2;
      this.actionView = textView;
      this.contentView = button;
      this.footerView = imageView;
      this.imageView = textView2;
      this.subtitleView = imageView2;
      this.titleView = guideline;
      this.guideline = guideline2;
      findNamedViews();
   }

    /** Looked up by id (status_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView statusTextView;
    /** Looked up by id (email_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText emailEditText;
    /** Looked up by id (phone_number_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup phoneNumberContainer;
    /** Looked up by id (clear_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView clearImageView;
    /** Looked up by id (forgot_password_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button forgotPasswordButton;
    /** Looked up by id (top_right_badge) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View topRightBadge;
    /** Looked up by id (internet_paused_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView internetPausedImage;
    /** Looked up by id (text_view_device_description) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView textViewDeviceDescription;
    /** Looked up by id (header_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView headerTextView;
    /** Looked up by id (top_line) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View topLine;
    /** Looked up by id (icon_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView iconImageView;
    /** Looked up by id (text_view_vpn) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View textViewVpn;
    /** Looked up by id (image_view_arrow_right) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View imageViewArrowRight;
    /** Looked up by id (avatar_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public com.mikhaellopez.circularimageview.CircularImageView avatarImageView;
    /** Looked up by id (forgot_password_user_email_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View emailContainer;
    /** Looked up by id (text_view_forgot_password_hint) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View forgotPasswordHintTextView;
    /** Looked up by id (name_text_view): the profile card's name; null when the layout lacks it. */
    public android.widget.TextView nameText;
    /** Looked up by id (border_image_view): the profile card's pulsing status circle; null when the layout lacks it. */
    public android.widget.ImageView borderImage;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View nameTextView = namedRoot.findViewById(app.resources4.ViewIds.name_text_view);
        nameText = nameTextView instanceof android.widget.TextView ? (android.widget.TextView) nameTextView : null;
        View borderImageView = namedRoot.findViewById(app.resources4.ViewIds.border_image_view);
        borderImage = borderImageView instanceof android.widget.ImageView ? (android.widget.ImageView) borderImageView : null;
        View statusTextViewView = namedRoot.findViewById(app.resources4.ViewIds.status_text_view);
        statusTextView = statusTextViewView instanceof android.widget.TextView ? (android.widget.TextView) statusTextViewView : null;
        View emailEditTextView = namedRoot.findViewById(app.resources4.ViewIds.email_edit_text);
        emailEditText = emailEditTextView instanceof android.widget.EditText ? (android.widget.EditText) emailEditTextView : null;
        View phoneNumberContainerView = namedRoot.findViewById(app.resources4.ViewIds.phone_number_container);
        phoneNumberContainer = phoneNumberContainerView instanceof android.view.ViewGroup ? (android.view.ViewGroup) phoneNumberContainerView : null;
        View clearImageViewView = namedRoot.findViewById(app.resources4.ViewIds.clear_image_view);
        clearImageView = clearImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) clearImageViewView : null;
        View forgotPasswordButtonView = namedRoot.findViewById(app.resources4.ViewIds.forgot_password_button);
        forgotPasswordButton = forgotPasswordButtonView instanceof android.widget.Button ? (android.widget.Button) forgotPasswordButtonView : null;
        View topRightBadgeView = namedRoot.findViewById(app.resources4.ViewIds.top_right_badge);
        topRightBadge = topRightBadgeView instanceof android.view.View ? (android.view.View) topRightBadgeView : null;
        View internetPausedImageView = namedRoot.findViewById(app.resources4.ViewIds.internet_paused_image);
        internetPausedImage = internetPausedImageView instanceof android.widget.ImageView ? (android.widget.ImageView) internetPausedImageView : null;
        View textViewDeviceDescriptionView = namedRoot.findViewById(app.resources4.ViewIds.text_view_device_description);
        textViewDeviceDescription = textViewDeviceDescriptionView instanceof android.widget.TextView ? (android.widget.TextView) textViewDeviceDescriptionView : null;
        View headerTextViewView = namedRoot.findViewById(app.resources4.ViewIds.header_text_view);
        headerTextView = headerTextViewView instanceof android.widget.TextView ? (android.widget.TextView) headerTextViewView : null;
        View topLineView = namedRoot.findViewById(app.resources4.ViewIds.top_line);
        topLine = topLineView instanceof android.view.View ? (android.view.View) topLineView : null;
        View iconImageViewView = namedRoot.findViewById(app.resources4.ViewIds.icon_image_view);
        iconImageView = iconImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) iconImageViewView : null;
        View textViewVpnView = namedRoot.findViewById(app.resources4.ViewIds.text_view_vpn);
        textViewVpn = textViewVpnView instanceof android.view.View ? (android.view.View) textViewVpnView : null;
        View imageViewArrowRightView = namedRoot.findViewById(app.resources4.ViewIds.image_view_arrow_right);
        imageViewArrowRight = imageViewArrowRightView instanceof android.view.View ? (android.view.View) imageViewArrowRightView : null;
        View avatarImageViewView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image_view);
        avatarImageView = avatarImageViewView instanceof com.mikhaellopez.circularimageview.CircularImageView ? (com.mikhaellopez.circularimageview.CircularImageView) avatarImageViewView : null;
        View emailContainerView = namedRoot.findViewById(app.resources4.ViewIds.forgot_password_user_email_container);
        emailContainer = emailContainerView instanceof android.view.View ? (android.view.View) emailContainerView : null;
        View forgotPasswordHintTextViewView = namedRoot.findViewById(app.resources4.ViewIds.text_view_forgot_password_hint);
        forgotPasswordHintTextView = forgotPasswordHintTextViewView instanceof android.view.View ? (android.view.View) forgotPasswordHintTextViewView : null;
    }
}
