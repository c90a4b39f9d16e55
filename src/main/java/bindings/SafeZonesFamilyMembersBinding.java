/*
 * Keeps the safe-zone family-members screen's list, button and top bar, all handed in by its
 * caller. The constructor only stores them, and getRoot returns the root.
 */
package bindings;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.AppBarBinding;

/**
 * Views of the safe-zone family-members screen (SafeZonesFamilyMembersActivity): the members list,
 * the create-area button and the top bar.
 */
public final class SafeZonesFamilyMembersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView familyMembersRecyclerView;
    public final Button safeZoneCreateAreaButton;
    /**
     * A nested binding rather than a view, so the top bar's own views are reached through it. The
     * top bar's root is the view that sits in this layout.
     */
    public final AppBarBinding topLayout;

    public SafeZonesFamilyMembersBinding(ConstraintLayout root, RecyclerView familyMembersRecyclerView, Button safeZoneCreateAreaButton, AppBarBinding topLayout) {
        this.root = root;
        this.familyMembersRecyclerView = familyMembersRecyclerView;
        this.safeZoneCreateAreaButton = safeZoneCreateAreaButton;
        this.topLayout = topLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
