/*
 * Shows the device's contacts in a RecyclerView with a pinned section index, loading them through
 * a LoaderManager cursor loader. onAttach takes its dependencies from the fragment component and
 * builds the loader callbacks. onCreate keeps the argument bundle, and onCreateView binds the
 * layout's four views before the base class calls createContentView and setUpContent. Each resume
 * then triggers loadData, and search text restarts the loader with the query added to a copy of
 * the arguments. A finished cursor goes to both adapters and switches between the list and the
 * empty state, while clicks and selection changes go to the host activity.
 */
package app.contacts.list;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.LibraryHelpers;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.DashboardItemBinding;
import app.bootstrap.AppPermissions;
import app.common2.ContactsQuery;
import app.di.FragmentComponentImpl;
import app.family.ui.ContactIndexAdapter;
import app.family.ui.ContactPickerAdapter;
import app.ui.PinnedIndexAttachListener;
import app.ui.PinnedIndexLayoutListener;
import app.ui.PinnedIndexScrollListener;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.component.PinnedIndexView;
import com.dallenia.safepath.family.core.data.model.ContactsListType;
import com.dallenia.safepath.family.core.data.model.UIContact;

import presentation.BaseActivity;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;


public class ContactsListFragment
        extends BaseContactsFragment {

    /**
     * Built in onAttach; serves the contacts cursor for loader id 1.
     */
    public LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
    public RequestManager glideRequests;
    public AppPermissions permissionChecker;

    /**
     * Set from getArguments in onCreate and read by createContentView, setUpContent and loadData;
     * searches use a clone, so this bundle never holds the search query.
     */
    public Bundle arguments;

    public ContactPickerAdapter contactsAdapter;
    public ContactIndexAdapter indexAdapter;

    /**
     * Set in onCreateView and set to null in onDestroyView, so code that reads it outside that
     * span gets null.
     */
    public DashboardItemBinding binding;

    /**
     * Packs the options into the argument bundle; phone numbers are always fetched and multiple
     * selection is always off. emptyListMessage and emptyListIcon are used as resource ids by
     * createContentView.
     */
    public static ContactsListFragment newInstance(
            ContactsListType contactsListType,
            boolean showOnlyPhoneNumbers,
            boolean fetchEmails,
            int emptyListMessage,
            int emptyListIcon) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONTACTS_LIST_TYPE", contactsListType);
        args.putBoolean("EXTRA_SHOW_ONLY_PHONE_NUMBERS", showOnlyPhoneNumbers);
        args.putBoolean("EXTRA_FETCH_EMAILS", fetchEmails);
        args.putBoolean("EXTRA_FETCH_PHONE_NUMBERS", true);
        args.putBoolean("EXTRA_ALLOW_MULTIPLE_SELECTION", false);
        args.putInt("EXTRA_EMPTY_LIST_MESSAGE", emptyListMessage);
        args.putInt("EXTRA_EMPTY_LIST_ICON", emptyListIcon);

        ContactsListFragment fragment = new ContactsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void applyFilter() {
        // no-op
    }

    /**
     * Hands the contact to the host, then clears and unfocuses the search view the same way
     * onResume does; needs an attached host.
     */
    public final void onContactClick(@NonNull UIContact contact) {
        contactsHost.onContactSelected(contact);
        if (contactsHost.searchView != null) {
            contactsHost.searchView.setQuery("", false);
            contactsHost.searchView.clearFocus();
        }
    }

    @Override
    public final View createContentView() {
        ((TextView) binding.emptyTextView).setText(arguments.getInt("EXTRA_EMPTY_LIST_MESSAGE"));
        if (getContext() != null) {
            final int drawableId = arguments.getInt("EXTRA_EMPTY_LIST_ICON");
            ((TextView) binding.emptyTextView).setCompoundDrawablesWithIntrinsicBounds(
                      null, LibraryHelpers.getDrawable(getContext(), drawableId), null, null);
        }

        // The inflated root, which the base onCreateView returns to the framework.
        return (RelativeLayout) binding.root;
    }

    @Override
    public final void setUpContent() {
        timber.log.Timber.d("initList");
        // Both adapters are created anew for each view. The contact adapter gets the arguments and
        // the host's contactsById, so the host must already be attached.
        indexAdapter = new ContactIndexAdapter();
        contactsAdapter = new ContactPickerAdapter(getActivity(), arguments, contactsHost.contactsById, glideRequests);
        contactsAdapter.listener = contact -> onContactClick(contact);
        // The selected count is dropped; only the contact and its new checked state are forwarded.
        contactsAdapter.selectionListener = (contact, selected, selectedCount) -> onContactSelectionChanged(contact, selected);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setAdapter(contactsAdapter);

        // init section indicator
        ((PinnedIndexView) binding.pinnedIndexView).setAdapter(indexAdapter);
        // Each of the three listeners is given the index view, and two of them also get the list,
        // so the index can follow scrolling, child attach and detach, and layout changes.
        PinnedIndexView pinnedIndexView = (PinnedIndexView) binding.pinnedIndexView;
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.addOnScrollListener(new PinnedIndexScrollListener(pinnedIndexView));
        recyclerView.addOnChildAttachStateChangeListener(new PinnedIndexAttachListener(pinnedIndexView, recyclerView));
        recyclerView.addOnLayoutChangeListener(new PinnedIndexLayoutListener(pinnedIndexView, recyclerView));
    }

    @Override
    public final void loadData() {
        timber.log.Timber.d("loadData");
        // Uses the stored arguments, which carry no search query, so a resume reloads the full
        // list after any earlier search.
        restartLoader(permissionChecker.isContactsPermissionGranted(), arguments);
    }

    @Override
    public final void onSearchQueryChanged(String newText) {
        // Clones so the stored arguments stay free of the query; for example, typing "an" restarts
        // loader 1 with EXTRA_SEARCH_QUERY set to "an", while a later loadData runs without it.
        Bundle args = (Bundle) arguments.clone();
        args.putString("EXTRA_SEARCH_QUERY", newText);
        restartLoader(permissionChecker.isContactsPermissionGranted(), args);
    }

    @Override
    public final void onShowBottomButton() {
        // Only logs under the host's log tag; does nothing when no host is attached.
        BaseActivity activity = contactsHost;
        if (activity != null) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag(activity.logTag);
            logger.i("showBottomButton: %s", Boolean.TRUE);
        }
    }

    /**
     * Without contacts permission, the hosting activity is finished instead of loading, if there
     * is one.
     */
    public final void restartLoader(Boolean contactPermissionGranted, Bundle args) {
        if (contactPermissionGranted) {
            LoaderManager loaderManager = LoaderManager.getInstance(this);
            LoaderManager.LoaderCallbacks<Cursor> callbacks = loaderCallbacks;
            // Restarting is refused off the main thread (LoaderManager also refuses it while a
            // loader is being created).
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("restartLoader must be called on the main thread");
            }
            // Loader id 1 is always used. The existing loader for that id, if any, is replaced by
            // the restart.
            loaderManager.restartLoader(1, args, callbacks);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        // getPresenter must return a FragmentComponentImpl or this cast throws. The dependencies
        // and callbacks are all set before super.onAttach stores the host.
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) getPresenter();

        filterHelper = fragmentComponent.appComponent.provideFilterHelper();
        permissionChecker = fragmentComponent.appComponent.appPermissionsProvider.get();
        glideRequests = fragmentComponent.provideGlideManager();

        // The callbacks capture this context for building the loader; onCreateLoader ignores the
        // id and passes the bundle (arguments plus any search query) to ContactsQuery.
        loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                return ContactsQuery.INSTANCE.get(context, bundle);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                timber.log.Timber.d("onLoadFinished");
                // A null or empty cursor shows the empty container and hides both the list and the
                // index; any rows reverse that.
                if (cursor == null || cursor.getCount() <= 0) {
                    ((LinearLayout) binding.emptyContainer).setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                    ((PinnedIndexView) binding.pinnedIndexView).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) binding.emptyContainer).setVisibility(View.GONE);
                    ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                    ((PinnedIndexView) binding.pinnedIndexView).setVisibility(View.VISIBLE);
                }
                // Both adapters get the same cursor, even when it is null or empty.
                contactsAdapter.swapCursor(cursor);
                indexAdapter.swapCursor(cursor);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
                timber.log.Timber.d("onLoaderReset");
                contactsAdapter.swapCursor(null);
            }
        };
        super.onAttach(context);
    }

    @Override
    @CallSuper
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        arguments = getArguments();
    }

    @Override
    @CallSuper
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int id;
        // Inflates without attaching to the container, then looks up each required child in turn.
        // id always holds the view being looked up, so a failure names the first missing one.
        View rootView = inflater.inflate(LayoutIds.fragment_contacts_list, container, false);
        id = ViewIds.contacts_list_empty_container;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = ViewIds.contacts_list_empty_text_view;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.contacts_list_recycler_view;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.pinned_index;
                    PinnedIndexView pinnedIndexView = (PinnedIndexView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (pinnedIndexView != null) {
                        // The binding must exist before super.onCreateView, because the
                        // createContentView and setUpContent calls made there read it.
                        binding = new DashboardItemBinding(
                                (RelativeLayout) rootView, linearLayout, textView, recyclerView, pinnedIndexView, 13);
                        return super.onCreateView(inflater, container, savedInstanceState);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing recycler view leaves id
        // at contacts_list_recycler_view, and its resource name goes into the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @CallSuper
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the fragment does not keep the destroyed views.
        binding = null;
    }


    /**
     * Forwards to the host; needs an attached host.
     */
    public final void onContactSelectionChanged(@NonNull UIContact contact, boolean isChecked) {
        contactsHost.onContactChecked(contact, isChecked);
    }

}
