/*
 * Wraps an already inflated view_compound_graph layout: three total texts, a bar chart, an info
 * icon and an info text. There is no inflate method, so a caller inflates the layout and passes
 * its root to bind. bind looks the views up one after another in nested checks and builds the
 * binding only when all six exist. The constructor is private, so bind is the only way in.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of view_compound_graph (the ring CompoundGraphView): the bar chart, the info line and icon,
 * and the all-day, school-time and night totals.
 */
public final class ViewCompoundGraphBinding implements ViewBinding {
    /**
     * Kept as plain View and never cast in bind, so a root of any type is accepted.
     */
    private final View rootView;
    public final TextView aggAllNumText;
    public final TextView aggNightText;
    public final TextView aggSchoolText;
    public final BarChart barGraph;
    public final ImageView infoIcon;
    public final TextView infoText;

    private ViewCompoundGraphBinding(View rootView, TextView aggAllNumText, TextView aggNightText, TextView aggSchoolText, BarChart barGraph, ImageView infoIcon, TextView infoText) {
        this.rootView = rootView;
        this.aggAllNumText = aggAllNumText;
        this.aggNightText = aggNightText;
        this.aggSchoolText = aggSchoolText;
        this.barGraph = barGraph;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Looks the views up under rootView; a missing one throws, naming its id. */
    public static ViewCompoundGraphBinding bind(View rootView) {
        // id is set before every lookup, and the nesting means it still holds the failed id when
        // control reaches the throw below.
        int id = R.id.agg_all_num_text;
        // Order is all-day total, night, school, bar chart, info icon, info text.
        TextView aggAllNumText = ViewBindings.findChildViewById(rootView, id);
        if (aggAllNumText != null) {
            id = R.id.agg_night_text;
            TextView aggNightText = ViewBindings.findChildViewById(rootView, id);
            if (aggNightText != null) {
                id = R.id.agg_school_text;
                TextView aggSchoolText = ViewBindings.findChildViewById(rootView, id);
                if (aggSchoolText != null) {
                    id = R.id.bar_graph;
                    BarChart barGraph = ViewBindings.findChildViewById(rootView, id);
                    if (barGraph != null) {
                        id = R.id.info_icon;
                        ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
                        if (infoIcon != null) {
                            id = R.id.info_text;
                            TextView infoText = ViewBindings.findChildViewById(rootView, id);
                            if (infoText != null) {
                                // The only return path, reached only when all six lookups are
                                // non-null; every other path falls through to the throw.
                                return new ViewCompoundGraphBinding(rootView, aggAllNumText, aggNightText, aggSchoolText, barGraph, infoIcon, infoText);
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null. If bar_graph is absent, id was set to R.id.bar_graph just
        // before that lookup, so the message ends in its resource name, of the form
        // package:id/bar_graph.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
