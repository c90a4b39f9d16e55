/*
 * Wraps a LinearLayout that holds one TextView. The constructor stores each view twice, so
 * rootView and rootLayout are the same layout and textView and headerTextView the same TextView.
 * getRoot returns rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView textView;
   /** The same views under the names the list header holder uses. */
   public final LinearLayout rootLayout;
   public final TextView headerTextView;

   public LinearTextBinding(LinearLayout linearLayout, TextView textView2) {
      this.rootLayout = linearLayout;
      this.headerTextView = textView2;
      this.rootView = linearLayout;
      this.textView = textView2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
