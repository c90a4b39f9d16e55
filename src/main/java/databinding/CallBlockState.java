/*
 * Inflates or binds the contact list layout and collects the root plus seven named children in
 * final fields; one child is a nested PrimaryContact binding for the primary contact card. bind
 * checks each lookup with nested ifs: a non-null result goes one level deeper, and falling out at
 * any level reaches one throw that names the id last assigned. The nested class repeats this
 * pattern over the card's five views. The outer bind calls it as soon as the card's container is
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import app.resources4.R;

/**
 * Views of activity_contact_list (ContactListActivity): the primary contact card, the list of the
 * other contacts and the add-contact button.
 */
public final class CallBlockState implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button contactListAddContactButton;
    public final TextView contactListOtherContactsEmptyDegradedTextView;
    public final RecyclerView contactListOtherContactsRecyclerView;
    public final TextView contactListOtherContactsTitleTextView;
    /**
     * A nested binding, built by PrimaryContact.bind from the
     * contact_list_primary_contact_container child.
     */
    public final PrimaryContact contactListPrimaryContactContainer;
    public final TextView contactListPrimaryContactDegradedTextView;
    public final TextView contactListPrimaryContactTitleTextView;

    /**
     * Parameter order matches field order. Four of the parameters are TextViews, so swapping two
     * of them still compiles but wires the wrong views.
     */
    public CallBlockState(ConstraintLayout rootView, Button contactListAddContactButton,
            TextView contactListOtherContactsEmptyDegradedTextView, RecyclerView contactListOtherContactsRecyclerView,
            TextView contactListOtherContactsTitleTextView, PrimaryContact contactListPrimaryContactContainer,
            TextView contactListPrimaryContactDegradedTextView, TextView contactListPrimaryContactTitleTextView) {
        this.rootView = rootView;
        this.contactListAddContactButton = contactListAddContactButton;
        this.contactListOtherContactsEmptyDegradedTextView = contactListOtherContactsEmptyDegradedTextView;
        this.contactListOtherContactsRecyclerView = contactListOtherContactsRecyclerView;
        this.contactListOtherContactsTitleTextView = contactListOtherContactsTitleTextView;
        this.contactListPrimaryContactContainer = contactListPrimaryContactContainer;
        this.contactListPrimaryContactDegradedTextView = contactListPrimaryContactDegradedTextView;
        this.contactListPrimaryContactTitleTextView = contactListPrimaryContactTitleTextView;
    }

    public static CallBlockState inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflated without attaching, so a given parent only supplies layout params. With
     * attachToParent true the view is added afterwards, which needs parent to be non-null.
     */
    public static CallBlockState inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static CallBlockState bind(View rootView) {
        // id is updated before each lookup, so when a branch fails, the value left in it is the
        // missing view's id.
        int id = R.id.contact_list_add_contact_button;
        Button addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.contact_list_other_contacts_empty_degraded_text_view;
            TextView emptyDegraded = ViewBindings.findChildViewById(rootView, id);
            if (emptyDegraded != null) {
                id = R.id.contact_list_other_contacts_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.contact_list_other_contacts_title_text_view;
                    TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
                    if (otherTitle != null) {
                        id = R.id.contact_list_primary_contact_container;
                        View container = ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            // Binds the card as soon as its container is found, before the last
                            // two lookups. If the card lacks a view, PrimaryContact.bind throws,
                            // and this method never checks the degraded or title views.
                            PrimaryContact primaryContact = PrimaryContact.bind(container);
                            id = R.id.contact_list_primary_contact_degraded_text_view;
                            TextView primaryDegraded = ViewBindings.findChildViewById(rootView, id);
                            if (primaryDegraded != null) {
                                id = R.id.contact_list_primary_contact_title_text_view;
                                TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
                                if (primaryTitle != null) {
                                    // Only the innermost branch returns, after all seven lookups
                                    // are non-null.
                                    return new CallBlockState((ConstraintLayout) rootView, addButton, emptyDegraded,
                                            recyclerView, otherTitle, primaryContact, primaryDegraded, primaryTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any if. For example, when
        // contact_list_other_contacts_recycler_view is missing, id holds that id and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The primary contact card: avatar, name, number, the can-message mark and the edit link. */
    public static final class PrimaryContact implements ViewBinding {
        /**
         * The card's container view, cast from the view passed to bind.
         */
        public final ConstraintLayout root;
        public final ImageView canMessageImageView;
        /**
         * A CircularImageView from com.mikhaellopez.circularimageview rather than a plain
         * ImageView. A view of another type with this id makes the assignment fail with a
         * ClassCastException.
         */
        public final CircularImageView contactImageView;
        public final TextView contactNameTextView;
        public final TextView contactNumberTextView;
        public final TextView editPrimaryContactTextView;

        public PrimaryContact(ConstraintLayout root, ImageView canMessageImageView, CircularImageView contactImageView,
                TextView contactNameTextView, TextView contactNumberTextView, TextView editPrimaryContactTextView) {
            this.root = root;
            this.canMessageImageView = canMessageImageView;
            this.contactImageView = contactImageView;
            this.contactNameTextView = contactNameTextView;
            this.contactNumberTextView = contactNumberTextView;
            this.editPrimaryContactTextView = editPrimaryContactTextView;
        }

        /**
         * Searches only within rootView, the card container. As in the outer bind, the first
         * missing view stops the chain and its id reaches the throw.
         */
        public static PrimaryContact bind(View rootView) {
            int id = R.id.can_message_image_view;
            ImageView canMessage = ViewBindings.findChildViewById(rootView, id);
            if (canMessage != null) {
                id = R.id.contact_image_view;
                CircularImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.contact_name_text_view;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.contact_number_text_view;
                        TextView number = ViewBindings.findChildViewById(rootView, id);
                        if (number != null) {
                            id = R.id.edit_primary_contact_text_view;
                            TextView edit = ViewBindings.findChildViewById(rootView, id);
                            if (edit != null) {
                                return new PrimaryContact((ConstraintLayout) rootView, canMessage, image, name, number, edit);
                            }
                        }
                    }
                }
            }
            // For example, a card without edit_primary_contact_text_view passes four checks, then
            // falls out with id set to that view's id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        @Override
        public ConstraintLayout getRoot() {
            return root;
        }
    }
}
