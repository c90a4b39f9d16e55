/*
 * This binding is reused across layouts: each constructor records a state and spreads its views
 * over the contentView, timelimitsList and timelimitsTabs slots. getRoot turns the state into the
 * root view. bind builds the time-limits layout as state 10 after checking for three required
 * children. No constructor looks up views by id, and mapStyleButton and tabsView stay null unless
 * a constructor assigns them.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.tabs.TabLayout;

import app.binding.StatusToolbarBinding;
import app.resources4.ViewIds;

public final class TimeLimitsBinding2 implements ViewBinding {
   public final View contentView;
   /** The action row of state 8 (a ranked contact's name and number); null in the other states. */
   public ActionRow tabsView;
   // Identifies which layout this binding was created for.
   public final int rootState;
   public final ViewGroup rootView;
   public final View timelimitsList;
   /**
    * Typed Object because, depending on the constructor, it holds a TabLayout, an ActionRow, a
    * StatusToolbarBinding or a plain View.
    */
   public final Object timelimitsTabs;

   /**
    * Used with a caller-chosen state. It is the only constructor that sets mapStyleButton, copying
    * view2 into it.
    */
   public TimeLimitsBinding2(ViewGroup viewGroup, View view, View view2, Object obj, int i) {
      this.rootState = i;
      this.rootView = viewGroup;
      this.contentView = view;
      this.timelimitsList = view2;
      this.timelimitsTabs = obj;
      this.mapStyleButton = view2;
   }

   /** State 7 (fragment_map): the map style button (the timelimitsList slot, which MapFragment2 shows the style on and re-enables once it applies), under the name the map's click handler reads. */
   public Object mapStyleButton;

   public static TimeLimitsBinding2 bind(View view) {
      // i tracks the id being checked, so the exception reports the first absent child. For
      // example, it names timelimits_tabs when the list exists but the tabs do not.
      int i = ViewIds.timelimits_list;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (recyclerView != null) {
         i = ViewIds.timelimits_tabs;
         TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
         if (tabLayout != null) {
            i = ViewIds.timelimits_weekend_days;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
               // The argument types match only the RecyclerView/TabLayout constructor, which fixes
               // state 10. The passed view must itself be a ConstraintLayout or the cast throws.
               return new TimeLimitsBinding2((ConstraintLayout) view, recyclerView, tabLayout, textView);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   /** The layout held as rootView (the inner container in state 9, the row's FrameLayout in state 8), for callers that name it rootLayout. */
   public final ViewGroup getRootLayout() {
      return this.rootView;
   }

   /** State 7 (fragment_map): the fade overlay. */
   public final View getFade() {
      return this.contentView;
   }

   /** State 7 (fragment_map): the recenter button (map_recenter_image_view). */
   public final View getMapRecenterImageView() {
      return this.timelimitsList;
   }

   /** State 7 (fragment_map): the map style button (map_style_image_view). */
   public final View getMapRecenterImageView2() {
      // Casts the timelimitsTabs slot, so it works only where that slot holds a View; in state 9
      // it holds a StatusToolbarBinding.
      return (View) this.timelimitsTabs;
   }

   public final ConstraintLayout getContentLayout() {
      // Casts for every state; getRoot calls it only for states 0 to 6 and for values with no case
      // of their own, such as 10.
      switch (this.rootState) {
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
         case 6:
            return (ConstraintLayout) this.rootView;
      }
      return (ConstraintLayout) this.rootView;
   }

   @Override
   public final View getRoot() {
      // States 7 and 8 return rootView under its own container type. State 9 returns
      // timelimitsList instead of rootView.
      switch (this.rootState) {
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
            return getContentLayout();
         case 7:
            return (CoordinatorLayout) this.rootView;
         case 8:
            return (FrameLayout) this.rootView;
         case 9:
            return this.timelimitsList;
      }
      return getContentLayout();
   }

   public TimeLimitsBinding2(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, int i) {
      this.rootState = i;
      this.rootView = constraintLayout;
      this.timelimitsTabs = view;
      this.contentView = textView;
      this.timelimitsList = textView2;
   }

   /**
    * The state is fixed at 9: the given view is the outer root that getRoot returns, while the
    * ConstraintLayout is kept as rootView.
    */
   public TimeLimitsBinding2(View view, ConstraintLayout constraintLayout, StatusToolbarBinding statusToolbarBinding, TextView textView) {
      this.rootState = 9;
      this.timelimitsList = view;
      this.rootView = constraintLayout;
      this.timelimitsTabs = statusToolbarBinding;
      this.contentView = textView;
   }

   public TimeLimitsBinding2(FrameLayout frameLayout, View view, TextView textView, ActionRow actionRow) {
      this.rootState = 8;
      this.rootView = frameLayout;
      this.timelimitsList = view;
      this.contentView = textView;
      this.timelimitsTabs = actionRow;
      // The ActionRow is stored a second time so that tabsView exposes it with its real type.
      this.tabsView = actionRow;
   }

   public TimeLimitsBinding2(ConstraintLayout constraintLayout, RecyclerView recyclerView, TabLayout tabLayout, TextView textView) {
      this.rootState = 10;
      this.rootView = constraintLayout;
      this.timelimitsList = recyclerView;
      this.timelimitsTabs = tabLayout;
      this.contentView = textView;
   }
}
