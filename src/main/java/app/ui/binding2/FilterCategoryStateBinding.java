/*
 * One binding class is shared by several layouts: each constructor fills the same five slots with
 * its layout's views and records a state number. getRoot uses that state to cast rootView to the
 * right container type. Every constructor sets state and rootView before calling findNamedViews,
 * because that method starts from getRoot. inflate builds the filter category state dialog as
 * state 5.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FilterCategoryStateBinding implements ViewBinding {
   /**
    * These slots are typed loosely (View or Object) because each layout stores a different kind of
    * view, or a nested binding, in them. Readers must cast to whatever their layout put there.
    */
   public final View contentView;
   public final Object dialogFrame;
   public final Object filterDescriptionTextView;
   public final Object filterValueTextView;
   public final ViewGroup rootView;
   // Identifies which layout this binding was created for.
   public final int state;

   /**
    * The caller supplies the state, and it must match rootView's real type or getRoot's cast fails
    * inside findNamedViews. For example, state 6 needs a LinearLayout root.
    */
   public FilterCategoryStateBinding(ViewGroup viewGroup, View view, Object obj, Object obj2, Object obj3, int i) {
      this.state = i;
      this.rootView = viewGroup;
      this.contentView = view;
      this.filterDescriptionTextView = obj;
      this.filterValueTextView = obj2;
      this.dialogFrame = obj3;
      findNamedViews();
   }

   public static FilterCategoryStateBinding inflate(LayoutInflater layoutInflater) {
      View inflate = layoutInflater.inflate(LayoutIds.dialog_filters_category_state_update, null, false);
      // i tracks the id currently being checked, so the exception names the first absent view. For
      // example, if text_view_title is absent, the message names text_view_title.
      int i = ViewIds.text_view_allowed;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
      if (textView != null) {
         i = ViewIds.text_view_not_allowed;
         TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
         if (textView2 != null) {
            i = ViewIds.text_view_title;
            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (textView3 != null) {
               i = ViewIds.text_view_unmanaged;
               TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
               if (textView4 != null) {
                  // The Object casts select the first constructor, because with an Object third
                  // argument the View-taking and StatusToolbarBinding-taking constructors don't
                  // apply. This puts text_view_allowed in contentView, text_view_not_allowed in
                  // filterDescriptionTextView, text_view_title in filterValueTextView and
                  // text_view_unmanaged in dialogFrame.
                  return new FilterCategoryStateBinding((ConstraintLayout) inflate, textView, (Object) textView2, (Object) textView3, (Object) textView4, 5);
               }
            }
         }
      }
      // Reached when any of the four views is absent. A view that is present but not a TextView
      // fails earlier, at its TextView cast.
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
   }

   /** The personal information download screen's views (the StatusToolbarBinding constructor): description text and download button. */
   public final View getDescriptionView() {
      return this.contentView;
   }

   /**
    * Casts whatever the filterValueTextView slot holds, so it works only where a constructor put a
    * View there. In the inflate layout that slot is text_view_title.
    */
   public final View getDownloadButton() {
      return (View) this.filterValueTextView;
   }

   /**
    * Casts rootView regardless of state, so callers may use it only when the root really is a
    * ScrollView, as in states 9 and 13.
    */
   public final ScrollView getScrollView() {
      switch (this.state) {
         case 9:
            return (ScrollView) this.rootView;
      }
      return (ScrollView) this.rootView;
   }

   /**
    * Every case, including the default, casts rootView to ConstraintLayout, which throws
    * ClassCastException for LinearLayout, NestedScrollView or ScrollView roots. getRoot never
    * calls it for states 6, 8, 9 and 13.
    */
   public final ConstraintLayout getContentLayout() {
      switch (this.state) {
         case 0:
            return (ConstraintLayout) this.rootView;
         case 1:
            return (ConstraintLayout) this.rootView;
         case 2:
            return (ConstraintLayout) this.rootView;
         case 3:
            return (ConstraintLayout) this.rootView;
         case 4:
            return (ConstraintLayout) this.rootView;
         case 5:
            return (ConstraintLayout) this.rootView;
         case 7:
            return (ConstraintLayout) this.rootView;
         case 10:
            return (ConstraintLayout) this.rootView;
         case 11:
            return (ConstraintLayout) this.rootView;
         case 12:
            return (ConstraintLayout) this.rootView;
         default:
            return (ConstraintLayout) this.rootView;
      }
   }

   @Override
   public final View getRoot() {
      // The state picks the root's type: 6 returns a LinearLayout and 8 a NestedScrollView, while
      // 9 and 13 go through getScrollView. Every other value, including 14, goes to
      // getContentLayout.
      switch (this.state) {
         case 0:
            return getContentLayout();
         case 1:
            return getContentLayout();
         case 2:
            return getContentLayout();
         case 3:
            return getContentLayout();
         case 4:
            return getContentLayout();
         case 5:
            return getContentLayout();
         case 6:
            return (LinearLayout) this.rootView;
         case 7:
            return getContentLayout();
         case 8:
            return (NestedScrollView) this.rootView;
         case 9:
            return getScrollView();
         case 10:
            return getContentLayout();
         case 11:
            return getContentLayout();
         case 12:
            return getContentLayout();
         case 13:
            return getScrollView();
      }
      return getContentLayout();
   }

   public FilterCategoryStateBinding(ViewGroup viewGroup, Object obj, View view, TextView textView, Object obj2, int i) {
      this.state = i;
      this.rootView = viewGroup;
      this.filterDescriptionTextView = obj;
      this.filterValueTextView = view;
      this.contentView = textView;
      this.dialogFrame = obj2;
      findNamedViews();
   }

   /**
    * The nested StatusToolbarBinding goes into dialogFrame. The ConstraintLayout root suits any
    * state that getRoot sends to getContentLayout.
    */
   public FilterCategoryStateBinding(ConstraintLayout constraintLayout, TextView textView, View view, TextView textView2, StatusToolbarBinding statusToolbarBinding, int i) {
      this.state = i;
      this.rootView = constraintLayout;
      this.contentView = textView;
      this.filterValueTextView = view;
      this.filterDescriptionTextView = textView2;
      this.dialogFrame = statusToolbarBinding;
      findNamedViews();
   }

   /**
    * The state is fixed at 13, so getRoot returns the outer ScrollView. The inner ScrollView is
    * kept separately in dialogFrame.
    */
   public FilterCategoryStateBinding(ScrollView scrollView, ScrollView scrollView2, TextView textView, ImageView imageView, TextView textView2) {
      this.state = 13;
      this.rootView = scrollView;
      this.dialogFrame = scrollView2;
      this.contentView = textView;
      this.filterValueTextView = imageView;
      this.filterDescriptionTextView = textView2;
      findNamedViews();
   }

   /**
    * State 14 has no case of its own in getRoot and falls through to getContentLayout, which
    * matches its ConstraintLayout root.
    */
   public FilterCategoryStateBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TimePicker timePicker) {
      this.state = 14;
      this.rootView = constraintLayout;
      this.filterValueTextView = imageView;
      this.contentView = textView;
      this.filterDescriptionTextView = textView2;
      this.dialogFrame = timePicker;
      findNamedViews();
   }

   public FilterCategoryStateBinding(ConstraintLayout constraintLayout, Button button, TextView textView, ImageView imageView, Button button2) {
      this.state = 4;
      this.rootView = constraintLayout;
      this.filterDescriptionTextView = button;
      this.contentView = textView;
      this.filterValueTextView = imageView;
      this.dialogFrame = button2;
      findNamedViews();
   }

   public FilterCategoryStateBinding(ConstraintLayout constraintLayout, EditText editText, Button button, TextView textView, ImageView imageView) {
      this.state = 10;
      this.rootView = constraintLayout;
      this.filterDescriptionTextView = editText;
      this.dialogFrame = button;
      this.contentView = textView;
      this.filterValueTextView = imageView;
      findNamedViews();
   }

    /** Looked up by id (third_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView thirdTextView;
    /** Looked up by id (first_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView firstTextView;
    /** Looked up by id (second_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView secondTextView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        // findViewById searches the root and its descendants. An absent id gives null, and the
        // instanceof test then leaves the field null as well.
        View namedRoot = getRoot();
        View thirdTextViewView = namedRoot.findViewById(app.resources4.ViewIds.third_text_view);
        thirdTextView = thirdTextViewView instanceof android.widget.TextView ? (android.widget.TextView) thirdTextViewView : null;
        View firstTextViewView = namedRoot.findViewById(app.resources4.ViewIds.first_text_view);
        firstTextView = firstTextViewView instanceof android.widget.TextView ? (android.widget.TextView) firstTextViewView : null;
        View secondTextViewView = namedRoot.findViewById(app.resources4.ViewIds.second_text_view);
        secondTextView = secondTextViewView instanceof android.widget.TextView ? (android.widget.TextView) secondTextViewView : null;
    }
}
