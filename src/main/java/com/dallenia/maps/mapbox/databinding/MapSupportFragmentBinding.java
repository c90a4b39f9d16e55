/*
 * Binds the map_support_fragment layout, whose root must be a LinearLayout, and returns that root
 * from getRoot. Both inflate paths go through bind.
 */
package com.dallenia.maps.mapbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallenia.maps.mapbox.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class MapSupportFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  private MapSupportFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static MapSupportFragmentBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new MapSupportFragmentBinding((LinearLayout) rootView);
  }

  public static MapSupportFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapSupportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the inflated root itself, not the
    // parent. The root is added by hand below, and passing true with a null parent throws.
    View root = inflater.inflate(R.layout.map_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
