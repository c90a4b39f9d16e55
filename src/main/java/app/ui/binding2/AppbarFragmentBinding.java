/*
 * Inflates the appbar-and-fragment layout and wraps its ConstraintLayout root. inflate requires an
 * appbar child and a fragment_container FrameLayout, and throws if either is absent. The
 * constructor stores the one root in three fields, so callers reading rootLayout, root or rootView
 * all get the same layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class AppbarFragmentBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;

   public AppbarFragmentBinding(ConstraintLayout constraintLayout) {
      this.rootLayout = constraintLayout;
      this.root = constraintLayout;
      this.rootView = constraintLayout;
   }

   /** The root, under the field name the reminders screen reads. */
   public final ConstraintLayout root;

   /** The root, as the alarms screen reads it. */
   public final ConstraintLayout rootView;

   public static AppbarFragmentBinding inflate(LayoutInflater layoutInflater) {
      View inflate = layoutInflater.inflate(LayoutIds.view_appbar_and_fragment, null, false);
      int i = ViewIds.appbar;
      // i always holds the id being checked, so the exception below names the first required view
      // that was absent. For example, it names appbar when there is no appbar child.
      View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
      if (appbarView != null) {
         // The binding this returns is not kept.
         AppBarBinding.bind(appbarView);
         i = ViewIds.fragment_container;
         if (((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i)) != null) {
            return new AppbarFragmentBinding((ConstraintLayout) inflate);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
