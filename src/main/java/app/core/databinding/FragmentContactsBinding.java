/*
 * Binds the contacts list screen's layout: inflate builds the view tree and hands it to bind,
 * which looks up the seven child views by id and keeps them, with the root, in final fields.
 * Binding is all-or-nothing. The first missing child stops the lookup and throws, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than at first use.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.AnchoredButton;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRow;

import app.core.R;

/** View binding for fragment_contacts (ContactsListFragment). */
public final class FragmentContactsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AnchoredButton contactsListAnchoredButtons;
    @NonNull
    public final SwitchRow contentSwitchRow;
    /**
     * A plain View, so any view type under that id binds.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final HeaderRow listSectionHeader;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once one
     * exists.
     */
    private FragmentContactsBinding(@NonNull ConstraintLayout root, @NonNull AnchoredButton contactsListAnchoredButtons,
            @NonNull SwitchRow contentSwitchRow, @NonNull View divider, @NonNull TextView headerSubtitle,
            @NonNull TextView headerTitle, @NonNull HeaderRow listSectionHeader, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.contactsListAnchoredButtons = contactsListAnchoredButtons;
        this.contentSwitchRow = contentSwitchRow;
        this.divider = divider;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.listSectionHeader = listSectionHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the returned view is the layout's own root and
        // not parent, while parent still supplies its layout params. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child; a missing one throws with its resource name. */
    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // child's id for the error message below.
        int id = R.id.contacts_list_anchored_buttons;
        AnchoredButton anchoredButtons = ViewBindings.findChildViewById(rootView, id);
        if (anchoredButtons != null) {
            id = R.id.content_switch_row;
            SwitchRow switchRow = ViewBindings.findChildViewById(rootView, id);
            if (switchRow != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.header_subtitle;
                    TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (headerSubtitle != null) {
                        id = R.id.header_title;
                        TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
                        if (headerTitle != null) {
                            id = R.id.list_section_header;
                            HeaderRow header = ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    // The root view must be a ConstraintLayout; any other root
                                    // type fails here with a ClassCastException.
                                    return new FragmentContactsBinding((ConstraintLayout) rootView, anchoredButtons, switchRow,
                                            divider, headerSubtitle, headerTitle, header, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing header title is
        // reported by the entry of R.id.header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
