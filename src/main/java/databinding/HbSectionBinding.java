/*
 * Finds and holds the views of the Home Base settings section: bind looks up fourteen child views
 * by resource id under a FrameLayout root and returns a binding only when every one is present.
 * The lookups run in a fixed order inside one labeled block, so the first missing view ends the
 * search and its id is reported in the exception. The constructor is public, so callers that
 * already hold the views can skip bind; getRoot returns the FrameLayout.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;


/** Views of the Home Base section of activity_account_settings, looked up by id when bound. */
public final class HbSectionBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;
    public final android.widget.LinearLayout layoutHomeBase;
    public final android.widget.TextView textView;
    public final androidx.constraintlayout.widget.ConstraintLayout disableLayout;
    public final android.widget.TextView disableTextView;
    public final android.widget.TextView firmwareVersionText;
    public final androidx.constraintlayout.widget.ConstraintLayout pairWifiLayout;
    public final android.widget.TextView pairWithWifiTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout pairedWifiLayout;
    public final android.widget.TextView pairedWifiText;
    public final androidx.constraintlayout.widget.ConstraintLayout rebootLayout;
    public final android.widget.TextView rebootTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout removeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout updateWifiLayout;
    public final android.widget.TextView updateWifiTextView;

    /**
     * Fifteen positional parameters, with several ConstraintLayouts and TextViews of equal type;
     * bind passes them in exactly this order, so reordering the signature means reordering that
     * call too.
     */
    public HbSectionBinding(android.widget.FrameLayout rootView, android.widget.LinearLayout layoutHomeBase, android.widget.TextView textView, androidx.constraintlayout.widget.ConstraintLayout disableLayout, android.widget.TextView disableTextView, android.widget.TextView firmwareVersionText, androidx.constraintlayout.widget.ConstraintLayout pairWifiLayout, android.widget.TextView pairWithWifiTextView, androidx.constraintlayout.widget.ConstraintLayout pairedWifiLayout, android.widget.TextView pairedWifiText, androidx.constraintlayout.widget.ConstraintLayout rebootLayout, android.widget.TextView rebootTextView, androidx.constraintlayout.widget.ConstraintLayout removeLayout, androidx.constraintlayout.widget.ConstraintLayout updateWifiLayout, android.widget.TextView updateWifiTextView) {
        this.rootView = rootView;
        this.layoutHomeBase = layoutHomeBase;
        this.textView = textView;
        this.disableLayout = disableLayout;
        this.disableTextView = disableTextView;
        this.firmwareVersionText = firmwareVersionText;
        this.pairWifiLayout = pairWifiLayout;
        this.pairWithWifiTextView = pairWithWifiTextView;
        this.pairedWifiLayout = pairedWifiLayout;
        this.pairedWifiText = pairedWifiText;
        this.rebootLayout = rebootLayout;
        this.rebootTextView = rebootTextView;
        this.removeLayout = removeLayout;
        this.updateWifiLayout = updateWifiLayout;
        this.updateWifiTextView = updateWifiTextView;
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static HbSectionBinding bind(View rootView) {
        // Holds the id of the lookup in progress; it is set before each findChildViewById, so
        // after a break it names the missing view. The starting 0 is never reported, because the
        // first statement in the block assigns id before any break can happen.
        int id = 0;
        // Labeled block: each null check breaks out to the throw below, and the only other way out
        // is the return at its end, so the throw runs only when a view is missing. Example: if
        // pair_wifi_layout is absent, the five lookups before it succeed, id becomes
        // R.id.pair_wifi_layout, the break skips the remaining eight and the message names that
        // resource.
        missing: {
            id = R.id.layout_home_base;
            // findChildViewById returns the match typed by the local variable; if the view with
            // this id is of another class, the assignment fails with a ClassCastException rather
            // than yielding null.
            android.widget.LinearLayout layoutHomeBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeBase == null) break missing;
            id = R.id.text_view;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missing;
            id = R.id.disable_layout;
            androidx.constraintlayout.widget.ConstraintLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
            if (disableLayout == null) break missing;
            id = R.id.disable_text_view;
            android.widget.TextView disableTextView = ViewBindings.findChildViewById(rootView, id);
            if (disableTextView == null) break missing;
            id = R.id.firmware_version_text;
            android.widget.TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersionText == null) break missing;
            id = R.id.pair_wifi_layout;
            androidx.constraintlayout.widget.ConstraintLayout pairWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (pairWifiLayout == null) break missing;
            id = R.id.pair_with_wifi_text_view;
            android.widget.TextView pairWithWifiTextView = ViewBindings.findChildViewById(rootView, id);
            if (pairWithWifiTextView == null) break missing;
            id = R.id.paired_wifi_layout;
            androidx.constraintlayout.widget.ConstraintLayout pairedWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (pairedWifiLayout == null) break missing;
            id = R.id.paired_wifi_text;
            android.widget.TextView pairedWifiText = ViewBindings.findChildViewById(rootView, id);
            if (pairedWifiText == null) break missing;
            id = R.id.reboot_layout;
            androidx.constraintlayout.widget.ConstraintLayout rebootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rebootLayout == null) break missing;
            id = R.id.reboot_text_view;
            android.widget.TextView rebootTextView = ViewBindings.findChildViewById(rootView, id);
            if (rebootTextView == null) break missing;
            id = R.id.remove_layout;
            androidx.constraintlayout.widget.ConstraintLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeLayout == null) break missing;
            id = R.id.update_wifi_layout;
            androidx.constraintlayout.widget.ConstraintLayout updateWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateWifiLayout == null) break missing;
            id = R.id.update_wifi_text_view;
            android.widget.TextView updateWifiTextView = ViewBindings.findChildViewById(rootView, id);
            if (updateWifiTextView == null) break missing;
            // The cast requires the passed root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all fourteen lookups have passed.
            return new HbSectionBinding((android.widget.FrameLayout) rootView, layoutHomeBase, textView, disableLayout, disableTextView, firmwareVersionText, pairWifiLayout, pairWithWifiTextView, pairedWifiLayout, pairedWifiText, rebootLayout, rebootTextView, removeLayout, updateWifiLayout, updateWifiTextView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which layout entry is absent instead of a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
