/*
 * Holds a ConstraintLayout root and an AnchoredButton that the caller passes in. getRoot returns
 * the layout, and nothing here looks up or checks either view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.AnchoredButton;

public final class AnchoredButtonBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final AnchoredButton anchoredButton;

   public AnchoredButtonBinding(ConstraintLayout constraintLayout, AnchoredButton anchoredButton) {
      this.rootLayout = constraintLayout;
      this.anchoredButton = anchoredButton;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
