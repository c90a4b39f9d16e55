/*
 * Inflates or wraps the cell_grouped_marker layout and keeps its root and one required
 * RecyclerView. The only inflate overload takes a parent and always goes through bind, which fails
 * when the list is absent. The constructor is private, so bind is the only way to build one.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;

/**
 * Binding for cell_grouped_marker: one page of the grouped markers dialog, a grid of markers.
 */
public final class CellGroupedMarkerBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Filled from the view with id grouped_markers_recycler_view; the field and id names differ.
   */
  public final RecyclerView secondList;

  private CellGroupedMarkerBinding(LinearLayout rootView, RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellGroupedMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added afterwards, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.cell_grouped_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellGroupedMarkerBinding bind(View rootView) {
    RecyclerView secondList = ViewBindings.findChildViewById(rootView, R.id.grouped_markers_recycler_view);
    if (secondList == null) {
      // Resolved only on failure, giving a name of the form package:id/entry.
      String missing = rootView.getResources().getResourceName(R.id.grouped_markers_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new CellGroupedMarkerBinding((LinearLayout) rootView, secondList);
  }
}
