/*
 * Wraps a single ConstraintLayout as a ViewBinding: the constructor stores it and getRoot returns
 * it, with no child views held.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;

   public ConstraintRootBinding(ConstraintLayout constraintLayout) {
      this.rootLayout = constraintLayout;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
