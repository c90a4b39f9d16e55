/*
 * Shows the linked accounts passed in the fragment arguments as a vertical list under a heading,
 * and this fragment receives the adapter's account actions. The list is read in onCreate and
 * handed to the adapter in onCreateView, so arguments must be set before creation. Work collected
 * in disposables is cleared when the view goes and disposed when the fragment ends.
 */
package app.provision.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.data.model.LinkedAccount;

import java.util.ArrayList;

import app.common2.ToolbarHelper;
import androidx.core.view.ViewCompat;
import app.di.FragmentComponentImpl;
import app.family.ui.LinkedAccountsAdapter;
import app.functions.ProvisionDependencies;
import app.functions.ProvisionView;
import app.navigator.BaseFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding2.UsageItemBinding;
import androidx.viewbinding.ViewBindings;

public class AccountSelectionFragment extends BaseFragment implements LinkedAccountsAdapter.AccountActionListener {

    /**
     * The adapter and LinkedAccountRemover share this list, and the remover deletes entries from
     * it. It is null when the fragment has no arguments.
     */
    public ArrayList<LinkedAccount> linkedAccounts;
    public UsageItemBinding binding;
    public LinkedAccountsAdapter adapter;

    public CompositeDisposable disposables;
    /**
     * Set only when the host context implements ProvisionView; otherwise it stays null.
     */
    public ProvisionView listener3;
    public ProvisionDependencies presenter5;

    @Override
    public void onAttach(Context ctx) {
        presenter5 = ((FragmentComponentImpl)getPresenter()).activityComponent.provisionDependenciesProvider.get();
        super.onAttach(ctx);

        if (ctx instanceof ProvisionView) {
            listener3 = (ProvisionView) ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableArrayList returns null when the key is absent, so the list can be null even
        // when arguments exist.
        linkedAccounts = getArguments() != null ? getArguments().getParcelableArrayList("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNTS") : null;

        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is bound until all three views are found. A missing one ends in the exception
        // below, carrying that view's name.
        View view = inflater.inflate(LayoutIds.fragment_username_password_accounts, container, false);
        // Holds the id of the view being looked up, for the error message
        int id = ViewIds.account_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = ViewIds.recycler_view_top_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ViewIds.text_pick_account;
                TextView pickAccountText = (TextView) ViewBindings.findChildViewById(view, id);
                if (pickAccountText != null) {
                    binding = new UsageItemBinding((ConstraintLayout) view, recyclerView, guideline, pickAccountText, 11);
                    adapter = new LinkedAccountsAdapter(linkedAccounts, this);
                    // The recycler is read back from the binding's itemImageView, and
                    // totalUsageLabelView is marked as an accessibility heading for screen
                    // readers.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    ((RecyclerView) binding.itemImageView).setLayoutManager(layoutManager);
                    ((RecyclerView) binding.itemImageView).setAdapter(adapter);
                    ViewCompat.setAccessibilityHeading((TextView) binding.totalUsageLabelView, true);

                    return binding.getRootLayout();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(){
        ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
        toolbar.colorRes = StyleResources.SafePath_Toolbar_ColorA_ColorH;
        toolbar.setTitleRes(StringIds.invite_connect);
        toolbar.backEnabled = true;
        toolbar.applyToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unlike clear, dispose makes the container dispose any later additions at once, so it
        // runs only when the fragment itself ends.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear disposes current subscriptions but keeps the container for a recreated view. The
        // binding is dropped so no views are held after the view is gone.
        disposables.clear();

        binding = null;
    }
}
