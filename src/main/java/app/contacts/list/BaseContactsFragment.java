/*
 * Base class for contact-list fragments hosted by a ContactTabActivity. onAttach stores the host.
 * onCreateView builds the view by calling createContentView and then setUpContent. Each resume
 * clears the host's search view, then calls onShowBottomButton and loadData. Subclasses supply
 * those hooks and onSearchQueryChanged.
 */
package app.contacts.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.CheckBoxFragment.ContactsActionListener;
import app.dialog.CheckBoxFragment.ContactsListener;
import app.navigator.BaseFilterFragment;
import presentation.ContactTabActivity;

/**
 * Abstract fragment for contact lists.
 */
public abstract class BaseContactsFragment
        extends BaseFilterFragment
        implements ContactsListener, ContactsActionListener {

    @Nullable
    public ContactTabActivity contactsHost;

    public abstract View createContentView();

    public abstract void setUpContent();

    public abstract void loadData();

    public abstract void onSearchQueryChanged(String newText);

    public abstract void onShowBottomButton();

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host of any other type fails here with a ClassCastException whose message includes
            // the context's string form.
            contactsHost = (ContactTabActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must be BaseContactsActivity");
        }
    }

    @Override
    @CallSuper
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createContentView runs before setUpContent, so content setup can use the views the
        // subclass has just prepared.
        View view = createContentView();
        setUpContent();
        return view;
    }

    /**
     * Final, so no subclass can skip resetting the search on resume; setQuery with false clears
     * the text without submitting it.
     */
    @CallSuper
    @Override
    public final void onResume() {
        super.onResume();
        if (contactsHost != null && contactsHost.searchView != null) {
            contactsHost.searchView.setQuery("", false);
            contactsHost.searchView.clearFocus();
        }
        onShowBottomButton();
        loadData();
    }

}
