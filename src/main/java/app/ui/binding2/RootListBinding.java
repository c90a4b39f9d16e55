/*
 * Binds a layout with a ConstraintLayout root holding one RecyclerView named as a contact list.
 * The caller passes both views, nothing is looked up, and getRoot returns the root as given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RootListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView contactList;

    public RootListBinding(ConstraintLayout rootView2, RecyclerView contactList) {
        this.rootView = rootView2;
        this.contactList = contactList;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
