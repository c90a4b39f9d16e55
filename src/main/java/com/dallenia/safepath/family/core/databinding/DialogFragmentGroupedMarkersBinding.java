/*
 * Inflates or wraps the dialog_fragment_grouped_markers layout and keeps its root, a TabLayout and
 * a ViewPager2. inflate always ends in bind. bind performs both lookups before checking either,
 * then throws if one is missing. The constructor is private, so a binding exists only with both
 * views found.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dallenia.safepath.family.core.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for dialog_fragment_grouped_markers: the marker pages and their page dots.
 */
public final class DialogFragmentGroupedMarkersBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TabLayout tabDots;
  public final ViewPager2 viewPager;

  /**
   * Private: only bind, after both null checks, constructs it.
   */
  private DialogFragmentGroupedMarkersBinding(LinearLayout rootView, TabLayout tabDots, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentGroupedMarkersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root. Attaching, when asked,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_grouped_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentGroupedMarkersBinding bind(View rootView) {
    TabLayout tabDots = ViewBindings.findChildViewById(rootView, R.id.tab_dots);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // Both lookups run before this single check. It fails when either view is absent.
    if (tabDots == null || viewPager == null) {
      // The tab dots are checked first. If both views are missing only tab_dots is named; if only
      // the pager is missing, view_pager is named.
      String missing = rootView.getResources().getResourceName(tabDots == null ? R.id.tab_dots : R.id.view_pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogFragmentGroupedMarkersBinding((LinearLayout) rootView, tabDots, viewPager);
  }
}
