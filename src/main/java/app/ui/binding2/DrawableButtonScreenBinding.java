package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

import app.binding.StatusToolbarBinding;

/**
 * Covers five layouts, with rootState 0 to 4 set by the constructor. Every root is a
 * ConstraintLayout, so getRoot returns rootView in every state. Field names match only some
 * layouts.
 */
public final class DrawableButtonScreenBinding implements ViewBinding {
   /**
    * Holds a DrawableAlignedButton only in state 2. Elsewhere it holds a ConstraintLayout or a
    * Guideline.
    */
   public final View alignedButton;
   public final View divider2;
   /**
    * Holds a ScrollView in state 2 and a Guideline in state 4, otherwise an ImageView.
    */
   public final View footerImageView;
   /**
    * Despite the name, this is a TextView field and always receives a TextView.
    */
   public final TextView imageView;
   /**
    * Object because state 0 stores a StatusToolbarBinding and state 2 a PhoneNumberBinding here.
    * States 1, 3 and 4 store a RadioButton or Guideline.
    */
   public final Object preferredSubscriptionFivePlusRadioButton;
   /**
    * Always receives a TextView despite the RadioButton name.
    */
   public final TextView preferredSubscriptionFiveRadioButton;
   // Identifies which layout this binding was created for.
   public final int rootState;
   public final ConstraintLayout rootView;
   public final TextView subtitleView;
   /**
    * Object for the same reason: a RadioButton in state 1, a Guideline in states 0, 3 and 4, and
    * an AppBarBinding in state 2.
    */
   public final Object preferredSubscriptionFivePlusTextView;
   /**
    * Despite its name, this holds a Button, Guideline or LinearLayout depending on state, so it is
    * typed View.
    */
   public final View preferredSubscriptionFivePlusToolTipImageView;
   public final View preferredSubscriptionFiveToolTipImageView;
   /**
    * Receives a ConstraintLayout in every state, so it needs no cast.
    */
   public final ConstraintLayout preferredSubscriptionTitleTextView;

   /**
    * All five constructors take twelve arguments, and their parameter types alone decide which
    * rootState is set.
    */
   public DrawableButtonScreenBinding(ConstraintLayout constraintLayout, Button button, Button button2, TextView textView, ConstraintLayout constraintLayout2, ImageView imageView, RadioButton radioButton, TextView textView2, ConstraintLayout constraintLayout3, ImageView imageView2, RadioButton radioButton2, TextView textView3) {
      this.rootState = 1;
      this.rootView = constraintLayout;
      this.preferredSubscriptionFivePlusToolTipImageView = button;
      this.preferredSubscriptionFiveToolTipImageView = button2;
      this.imageView = textView;
      this.preferredSubscriptionTitleTextView = constraintLayout2;
      this.divider2 = imageView;
      this.preferredSubscriptionFivePlusTextView = radioButton;
      this.subtitleView = textView2;
      this.alignedButton = constraintLayout3;
      this.footerImageView = imageView2;
      this.preferredSubscriptionFivePlusRadioButton = radioButton2;
      this.preferredSubscriptionFiveRadioButton = textView3;
      // State 1 is the trip's driver/passenger sheet: its radios and change button under the names
      // its click handlers read (SettingsClickHandler, MultiActionClickListener).
      this.firstRadioButton = radioButton;
      this.secondRadioButton = radioButton2;
      this.driverRadioButton = radioButton;
      this.passengerRadioButton = radioButton2;
      this.saveButton = button2;
      findNamedViews();
      this.secondButton = button2;
   }

   public final ConstraintLayout getContentLayout() {
      switch (this.rootState) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         case 2:
            return this.rootView;
         case 3:
            return this.rootView;
      }
      // State 4 has no case and reaches this default, with the same result.
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      switch (this.rootState) {
         case 0:
            return getContentLayout();
         case 1:
            return getContentLayout();
         case 2:
            return getContentLayout();
         case 3:
            return getContentLayout();
      }
      return getContentLayout();
   }

   public DrawableButtonScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, TextView textView2, TextView textView3, ImageView imageView2) {
      this.rootState = 4;
      this.rootView = constraintLayout;
      this.preferredSubscriptionTitleTextView = constraintLayout2;
      this.imageView = textView;
      this.preferredSubscriptionFivePlusTextView = guideline;
      this.alignedButton = guideline2;
      this.preferredSubscriptionFivePlusToolTipImageView = guideline3;
      this.preferredSubscriptionFiveToolTipImageView = guideline4;
      this.footerImageView = guideline5;
      this.preferredSubscriptionFivePlusRadioButton = guideline6;
      this.subtitleView = textView2;
      this.preferredSubscriptionFiveRadioButton = textView3;
      this.divider2 = imageView2;
      findNamedViews();
   }

   public DrawableButtonScreenBinding(ConstraintLayout constraintLayout, Button button, TextView textView, Button button2, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView, ImageView imageView2, Guideline guideline, TextView textView3, ConstraintLayout constraintLayout3, StatusToolbarBinding statusToolbarBinding) {
      this.rootState = 0;
      this.rootView = constraintLayout;
      this.preferredSubscriptionFivePlusToolTipImageView = button;
      this.imageView = textView;
      this.preferredSubscriptionFiveToolTipImageView = button2;
      this.preferredSubscriptionTitleTextView = constraintLayout2;
      this.subtitleView = textView2;
      this.divider2 = imageView;
      this.footerImageView = imageView2;
      this.preferredSubscriptionFivePlusTextView = guideline;
      this.preferredSubscriptionFiveRadioButton = textView3;
      this.alignedButton = constraintLayout3;
      this.preferredSubscriptionFivePlusRadioButton = statusToolbarBinding;
      findNamedViews();
   }

   public DrawableButtonScreenBinding(ConstraintLayout constraintLayout, DrawableAlignedButton drawableAlignedButton, TextView textView, LinearLayout linearLayout, EditText editText, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ScrollView scrollView, TextView textView2, TextView textView3, AppBarBinding appBarBinding, PhoneNumberBinding phoneNumberBinding) {
      this.rootState = 2;
      this.rootView = constraintLayout;
      this.alignedButton = drawableAlignedButton;
      this.imageView = textView;
      this.preferredSubscriptionFivePlusToolTipImageView = linearLayout;
      this.preferredSubscriptionFiveToolTipImageView = editText;
      this.divider2 = frameLayout;
      this.preferredSubscriptionTitleTextView = constraintLayout2;
      this.footerImageView = scrollView;
      this.subtitleView = textView2;
      this.preferredSubscriptionFiveRadioButton = textView3;
      this.preferredSubscriptionFivePlusTextView = appBarBinding;
      this.preferredSubscriptionFivePlusRadioButton = phoneNumberBinding;
      this.firstRadioButton = appBarBinding;
      this.secondRadioButton = phoneNumberBinding;
      findNamedViews();
      // State 2 is the create-profile form: its title, description, name field and root under the names it reads.
      this.footerTextView = textView3;
      this.titleView = textView;
      this.secondButton = editText;
      this.rootLayout = constraintLayout;
   }

   public DrawableButtonScreenBinding(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, DrawableAlignedButton drawableAlignedButton, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, TextView textView2, ConstraintLayout constraintLayout3, ImageView imageView3, TextView textView3, Guideline guideline3) {
      this.rootState = 3;
      this.rootView = constraintLayout;
      this.preferredSubscriptionFivePlusTextView = guideline;
      this.preferredSubscriptionFivePlusToolTipImageView = guideline2;
      this.preferredSubscriptionFiveToolTipImageView = drawableAlignedButton;
      this.preferredSubscriptionTitleTextView = constraintLayout2;
      this.divider2 = imageView2;
      this.imageView = textView;
      this.subtitleView = textView2;
      this.alignedButton = constraintLayout3;
      this.footerImageView = imageView3;
      this.preferredSubscriptionFiveRadioButton = textView3;
      this.preferredSubscriptionFivePlusRadioButton = guideline3;
      findNamedViews();
   }

    /**
     * Looked up by id (first_radio_button) under the name callers use; null when the layout lacks it or it is another kind of view.
     * Object because state 2 stores its AppBarBinding here (the profile-create screen reads the avatar views through it).
     */
    public Object firstRadioButton;
    /**
     * Looked up by id (second_radio_button) under the name callers use; null when the layout lacks it or it is another kind of view.
     * Object because state 2 stores its PhoneNumberBinding here.
     */
    public Object secondRadioButton;
    /** State 1 only (null otherwise): the driver and passenger radios and the change (save) button. */
    public RadioButton driverRadioButton;
    public RadioButton passengerRadioButton;
    public Button saveButton;
    /** Looked up by id (root_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup rootLayout;
    /** Looked up by id (shared_secret_provision_shop_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View shopTextView;
    /** Looked up by id (text_view_create_family_title, else shared_secret_provision_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView footerTextView;
    /** Looked up by id (text_view_create_family_description, else shared_secret_provision_shop_description_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView titleView;
    /** Looked up by id (own_profile_name_edit_text, else shared_secret_provision_add_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View secondButton;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        if (firstRadioButton == null) {
            View firstRadioButtonView = namedRoot.findViewById(app.resources4.ViewIds.first_radio_button);
            firstRadioButton = firstRadioButtonView instanceof android.widget.RadioButton ? (android.widget.RadioButton) firstRadioButtonView : null;
        }
        if (secondRadioButton == null) {
            View secondRadioButtonView = namedRoot.findViewById(app.resources4.ViewIds.second_radio_button);
            secondRadioButton = secondRadioButtonView instanceof android.widget.RadioButton ? (android.widget.RadioButton) secondRadioButtonView : null;
        }
        View rootLayoutView = namedRoot.findViewById(app.resources4.ViewIds.root_layout);
        rootLayout = rootLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) rootLayoutView : null;
        View shopTextViewView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_shop_text_view);
        shopTextView = shopTextViewView instanceof android.view.View ? (android.view.View) shopTextViewView : null;
        View footerTextViewView = namedRoot.findViewById(app.resources4.ViewIds.text_view_create_family_title);
        if (footerTextViewView == null) {
            footerTextViewView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_description_text_view);
        }
        footerTextView = footerTextViewView instanceof android.widget.TextView ? (android.widget.TextView) footerTextViewView : null;
        View titleViewView = namedRoot.findViewById(app.resources4.ViewIds.text_view_create_family_description);
        if (titleViewView == null) {
            titleViewView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_shop_description_text_view);
        }
        titleView = titleViewView instanceof android.widget.TextView ? (android.widget.TextView) titleViewView : null;
        View secondButtonView = namedRoot.findViewById(app.resources4.ViewIds.own_profile_name_edit_text);
        if (secondButtonView == null) {
            secondButtonView = namedRoot.findViewById(app.resources4.ViewIds.shared_secret_provision_add_button);
        }
        secondButton = secondButtonView instanceof android.view.View ? (android.view.View) secondButtonView : null;
    }
}
