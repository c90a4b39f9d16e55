/*
 * Builds the slider card binding either from a root that already holds the views (bind) or by
 * inflating the layout into a parent first (inflate). inflate attaches view_slider_card to the
 * parent and hands the parent's last child to bind. bind looks up seven child views in a fixed
 * order and constructs the binding only when every one is found. The first missing view aborts
 * with a NullPointerException that names that view's resource. A layout that drops or renames one
 * of these ids therefore fails at bind time rather than at first use.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.R;

import androidx.viewbinding.ViewBindings;

/** Binding of view_slider_card, the content of a profile screen's slider card. */
public final class SliderCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView sliderCardIcon;
    @NonNull
    public final TextView sliderCardDescription;
    @NonNull
    public final TextView sliderCardSubDescription;
    @NonNull
    public final ImageView sliderCardArrow;
    @NonNull
    public final TextView historyTitle;
    @NonNull
    public final ConstraintLayout historyContainer;
    @NonNull
    public final RecyclerView historyList;

    public SliderCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView sliderCardIcon,
            @NonNull TextView sliderCardDescription, @NonNull TextView sliderCardSubDescription,
            @NonNull ImageView sliderCardArrow, @NonNull TextView historyTitle,
            @NonNull ConstraintLayout historyContainer, @NonNull RecyclerView historyList) {
        this.rootLayout = rootLayout;
        this.sliderCardIcon = sliderCardIcon;
        this.sliderCardDescription = sliderCardDescription;
        this.sliderCardSubDescription = sliderCardSubDescription;
        this.sliderCardArrow = sliderCardArrow;
        this.historyTitle = historyTitle;
        this.historyContainer = historyContainer;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the card content into {@code parent} (attached) and binds it. */
    @NonNull
    public static SliderCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot set to true, LayoutInflater returns the parent rather than the new
        // view, so the card is fetched afterwards as the parent's last child. This assumes the
        // layout adds its view at the end of parent; any children parent already held are ignored.
        inflater.inflate(R.layout.view_slider_card, parent, true);
        // For example, a parent that held two children before inflation now has three, and
        // getChildCount() - 1 = 2 picks the newly added card.
        return bind(parent.getChildAt(parent.getChildCount() - 1));
    }

    @NonNull
    public static SliderCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a lookup fails, it still holds the id of the
        // missing view, and the exception below names that view.
        int id = R.id.slider_card_icon;
        // findChildViewById returns null when no view under rootView has the id. Each successful
        // lookup nests one level deeper.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.slider_card_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.slider_card_sub_description;
                TextView subDescription = ViewBindings.findChildViewById(rootView, id);
                if (subDescription != null) {
                    id = R.id.slider_card_arrow;
                    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        id = R.id.slider_card_history_title;
                        TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
                        if (historyTitle != null) {
                            id = R.id.slider_card_history_container;
                            ConstraintLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
                            if (historyContainer != null) {
                                id = R.id.history_list;
                                RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
                                if (historyList != null) {
                                    // The cast assumes rootView is the card's ConstraintLayout.
                                    // Any other root type throws ClassCastException here, after
                                    // all seven lookups have passed.
                                    return new SliderCardBinding((ConstraintLayout) rootView, icon, description,
                                            subDescription, arrow, historyTitle, historyContainer, historyList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into
        // its full resource name, so a missing list yields a message ending in the name of
        // R.id.history_list.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
