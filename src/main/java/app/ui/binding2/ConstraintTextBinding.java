/*
 * Pairs a ConstraintLayout root with one TextView supplied by the caller. getRoot returns the
 * layout, so the TextView is reached only through the textView field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final TextView textView;

   public ConstraintTextBinding(ConstraintLayout constraintLayout, TextView textView2) {
      this.rootLayout = constraintLayout;
      this.textView = textView2;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
