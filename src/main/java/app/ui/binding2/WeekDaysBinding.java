package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView;

/**
 * Covers two layouts, with rootState 0 or 1 set by the constructor. Both have a ConstraintLayout
 * root, so getRoot returns rootView in either state.
 */
public final class WeekDaysBinding implements ViewBinding {
   public final ImageView avatarNameTv;
   /**
    * The Guideline-named fields are typed View because state 0 fills them with image and text
    * views. The names fit state 1 only.
    */
   public final View bottomGuideline;
   public final ImageView cpProfileSettingsImageView;
   public final CircularImageView defaultAvatarIconCv;
   public final ConstraintLayout deviceLimitSetupLayout;
   public final View endGuideline;
   public final View formContainer;
   public final View leftGuideline;
   public final TextView profileSettingImageView;
   public final View profileSubtitleTextView;
   public final TextView profileTitleTextView;
   public final View rightGuideline;
   // Identifies which layout this binding was created for.
   public final int rootState;
   public final ConstraintLayout rootView;
   public final View separatorView;
   public final View startGuideline;
   public final View textview15;
   public final View topGuideline;
   /**
    * Holds a WeekDaysView in state 0 and a Button in state 1. Check rootState before casting.
    */
   public final View weekDaysSelector;

   public WeekDaysBinding(ConstraintLayout constraintLayout, CircularImageView circularImageView, CircularImageView circularImageView2, CircularImageView circularImageView3, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, TextView textView5, ConstraintLayout constraintLayout2, SwitchCompat switchCompat, TextView textView6, TextView textView7, WeekDaysView weekDaysView) {
      this.rootState = 0;
      this.rootView = constraintLayout;
      this.defaultAvatarIconCv = circularImageView;
      this.bottomGuideline = circularImageView2;
      this.startGuideline = circularImageView3;
      this.avatarNameTv = imageView;
      this.cpProfileSettingsImageView = imageView2;
      this.endGuideline = imageView3;
      this.profileSettingImageView = textView;
      this.profileTitleTextView = textView2;
      this.formContainer = textView3;
      this.topGuideline = textView4;
      this.separatorView = view;
      this.leftGuideline = textView5;
      this.deviceLimitSetupLayout = constraintLayout2;
      this.textview15 = switchCompat;
      this.rightGuideline = textView6;
      this.profileSubtitleTextView = textView7;
      this.weekDaysSelector = weekDaysView;
      findNamedViews();
   }

   /**
    * The switch has one case and a default with the same result, so this returns rootView in every
    * state.
    */
   public final ConstraintLayout getContentLayout() {
      switch (this.rootState) {
         case 0:
            return this.rootView;
      }
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      switch (this.rootState) {
         case 0:
            return getContentLayout();
      }
      return getContentLayout();
   }

   /**
    * Parameter types alone separate this from the first constructor, which takes
    * CircularImageViews where this one takes Guidelines.
    */
   public WeekDaysBinding(ConstraintLayout constraintLayout, CircularImageView circularImageView, Guideline guideline, Guideline guideline2, Guideline guideline3, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9, Button button) {
      this.rootView = constraintLayout;
      this.defaultAvatarIconCv = circularImageView;
      this.bottomGuideline = guideline;
      this.startGuideline = guideline2;
      this.endGuideline = guideline3;
      this.profileSettingImageView = textView;
      this.avatarNameTv = imageView;
      this.cpProfileSettingsImageView = imageView2;
      this.profileTitleTextView = textView2;
      this.deviceLimitSetupLayout = constraintLayout2;
      this.formContainer = constraintLayout3;
      this.topGuideline = guideline4;
      this.leftGuideline = guideline5;
      this.rightGuideline = guideline6;
      this.profileSubtitleTextView = guideline7;
      this.separatorView = guideline8;
      this.textview15 = guideline9;
      // Final fields may be assigned in any order inside a constructor. Setting rootState here
      // still marks state 1 before any getter can run.
      this.rootState = 1;
      this.weekDaysSelector = button;
      findNamedViews();
      // The provisioning result's device image and OK button, under the names its fragment reads.
      this.deviceImageView = imageView2;
      this.okButton = button;
   }

    /** Looked up by id (bottom_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView bottomTextView;
    /** Looked up by id (device_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView deviceImageView;
    /** Looked up by id (ok_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button okButton;
    /** Looked up by id (header_row_switch_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View switchView;
    /** Looked up by id (subtitle_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView subtitleView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View bottomTextViewView = namedRoot.findViewById(app.resources4.ViewIds.bottom_text_view);
        bottomTextView = bottomTextViewView instanceof android.widget.TextView ? (android.widget.TextView) bottomTextViewView : null;
        View deviceImageViewView = namedRoot.findViewById(app.resources4.ViewIds.device_image_view);
        deviceImageView = deviceImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) deviceImageViewView : null;
        View okButtonView = namedRoot.findViewById(app.resources4.ViewIds.ok_button);
        okButton = okButtonView instanceof android.widget.Button ? (android.widget.Button) okButtonView : null;
        View switchViewView = namedRoot.findViewById(app.resources4.ViewIds.header_row_switch_view);
        switchView = switchViewView instanceof android.view.View ? (android.view.View) switchViewView : null;
        View subtitleViewView = namedRoot.findViewById(app.resources4.ViewIds.subtitle_text_view);
        subtitleView = subtitleViewView instanceof android.widget.TextView ? (android.widget.TextView) subtitleViewView : null;
    }
}
