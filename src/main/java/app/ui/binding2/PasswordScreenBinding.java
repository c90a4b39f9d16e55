package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.component.PasswordView;

/**
 * There is a single constructor, so rootState is always 0 and getRoot always returns the
 * ConstraintLayout rootView.
 */
public final class PasswordScreenBinding implements ViewBinding {
   public final View adultPinButton;
   public final View adultPinCurrentTextView;
   /**
    * Typed FrameLayout yet given a PasswordView, so PasswordView must extend FrameLayout for this
    * to compile.
    */
   public final FrameLayout adultPinView1;
   public final Button adultPinView2;
   public final TextView adultPinView3;
   public final TextView adultPinWrongTextView;
   /**
    * Receives a CheckBox, which is a TextView subclass.
    */
   public final TextView fastFilteringPasswordTextView;
   public final TextView footerTextView;
   public final View footer_layout;
   /**
    * Object because it holds a PhoneNumberBinding, which is not a View.
    */
   public final Object parentInputVer2;
   // Identifies which layout this binding was created for.
   public final int rootState;
   public final ConstraintLayout rootView;
   public final View topTextView;

   public PasswordScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, PasswordView passwordView, Button button, EditText editText, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, CheckBox checkBox2, NestedScrollView nestedScrollView, TextView textView2, PhoneNumberBinding phoneNumberBinding) {
      this.rootState = 0;
      this.rootView = constraintLayout;
      this.footer_layout = imageView;
      this.adultPinView1 = passwordView;
      this.adultPinView2 = button;
      this.adultPinView3 = editText;
      this.adultPinButton = frameLayout;
      this.adultPinCurrentTextView = frameLayout2;
      this.adultPinWrongTextView = textView;
      this.fastFilteringPasswordTextView = checkBox2;
      this.topTextView = nestedScrollView;
      this.footerTextView = textView2;
      this.parentInputVer2 = phoneNumberBinding;
      findNamedViews();
   }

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

    /** Looked up by id (scroll_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ScrollView scrollView;
    /** Looked up by id (phone_number_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup phoneNumberContainer;
    /** Looked up by id (username_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText usernameEditText;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View scrollViewView = namedRoot.findViewById(app.resources4.ViewIds.scroll_view);
        scrollView = scrollViewView instanceof android.widget.ScrollView ? (android.widget.ScrollView) scrollViewView : null;
        View phoneNumberContainerView = namedRoot.findViewById(app.resources4.ViewIds.phone_number_container);
        phoneNumberContainer = phoneNumberContainerView instanceof android.view.ViewGroup ? (android.view.ViewGroup) phoneNumberContainerView : null;
        View usernameEditTextView = namedRoot.findViewById(app.resources4.ViewIds.username_edit_text);
        usernameEditText = usernameEditTextView instanceof android.widget.EditText ? (android.widget.EditText) usernameEditTextView : null;
    }
}
