/*
 * Holds two TextViews, with the first serving as the ViewBinding root; the second is reachable
 * only through its field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
   public final TextView firstTextView;
   public final TextView secondTextView;

   public TwoTextBinding2(TextView textView, TextView textView2) {
      this.firstTextView = textView;
      this.secondTextView = textView2;
   }

   @Override
   public final View getRoot() {
      return this.firstTextView;
   }
}
