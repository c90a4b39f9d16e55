package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Three layouts built from the same five view types. State is 0, 1 or 2 by constructor, and every
 * root is a ConstraintLayout.
 */
public final class TwoPanelBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   // Identifies which layout this binding was created for.
   public final int state;
   public final ImageView messageImgView;
   public final TextView titleTextView;
   public final ConstraintLayout firstButtonView;
   public final TextView bodyTextView;

   public TwoPanelBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
      this.state = 0;
      this.rootLayout = constraintLayout;
      this.messageImgView = imageView;
      this.titleTextView = textView;
      this.firstButtonView = constraintLayout2;
      this.bodyTextView = textView2;
      findNamedViews();
   }

   public final ConstraintLayout getContentLayout() {
      switch (this.state) {
         case 0:
            return this.rootLayout;
         case 1:
            return this.rootLayout;
      }
      // State 2 reaches this default, with the same result as the listed cases.
      return this.rootLayout;
   }

   @Override
   public final View getRoot() {
      switch (this.state) {
         case 0:
            return getContentLayout();
         case 1:
            return getContentLayout();
      }
      return getContentLayout();
   }

   /**
    * Same parameter types as the first constructor in another order. Argument order alone selects
    * state 1, so reordering arguments at a call site silently changes the state.
    */
   public TwoPanelBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout2) {
      this.state = 1;
      this.rootLayout = constraintLayout;
      this.titleTextView = textView;
      this.messageImgView = imageView;
      this.bodyTextView = textView2;
      this.firstButtonView = constraintLayout2;
      findNamedViews();
   }

   public TwoPanelBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2) {
      this.state = 2;
      this.rootLayout = constraintLayout;
      this.firstButtonView = constraintLayout2;
      this.messageImgView = imageView;
      this.titleTextView = textView;
      this.bodyTextView = textView2;
      findNamedViews();
   }

    /** Looked up by id (name_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView nameTextView;
    /** Looked up by id (state_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView stateTextView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View nameTextViewView = namedRoot.findViewById(app.resources4.ViewIds.name_text_view);
        nameTextView = nameTextViewView instanceof android.widget.TextView ? (android.widget.TextView) nameTextViewView : null;
        View stateTextViewView = namedRoot.findViewById(app.resources4.ViewIds.state_text_view);
        stateTextView = stateTextViewView instanceof android.widget.TextView ? (android.widget.TextView) stateTextViewView : null;
    }
}
