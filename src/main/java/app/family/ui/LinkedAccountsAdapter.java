/*
 * Feeds a RecyclerView with one row per linked account followed by a single trailing add-account
 * cell, so the adapter reports one more item than the list holds. getItemViewType picks type 0 for
 * that last position and 1 for the rest. onCreateViewHolder inflates the matching layout and
 * throws if a required child view is absent, and onBindViewHolder fills only account rows. Account
 * rows pass their name and remove views to click dispatchers along with the bound account. The
 * add-account cell routes its click through the stored listener, which it expects to be an
 * AccountSelectionFragment.
 */
package app.family.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.LinkedAccount;

import java.util.List;

import app.binding.ProfileBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.provision.ui.AccountSelectionFragment;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.binding2.ContactItemBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Both fields are public and read on every call, so a replaced accounts list or listener takes
 * effect on the next count, bind or click.
 */
public final class LinkedAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LinkedAccount> accounts;
    public AccountActionListener listener;

    public LinkedAccountsAdapter(List<LinkedAccount> accounts, AccountActionListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Example: with three accounts this returns 4, where positions 0 to 2 are accounts and
        // position 3 is the add cell. An empty list still yields 1, which shows only the add cell.
        return accounts.size() + 1;
    }

    // The position after the last account holds the add-account cell.
    @Override
    public final int getItemViewType(int position) {
        return position == accounts.size() ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Type 0 holders need no binding because the add cell has no per-position data, so only
        // case 1 does work and other types fall through without effect.
        switch (viewHolder.getItemViewType()) {
            case 1:
                AccountViewHolder holder = (AccountViewHolder) viewHolder;
                // Indexing here stays in range because type 1 is only returned for positions below
                // accounts.size().
                LinkedAccount account = accounts.get(position);

                final String name = account.getName();

                holder.nameView.setText(name);
                // Listeners are set on every bind and replace those of the holder's previous
                // account, so a recycled row never reports a stale account.
                holder.nameView.setOnClickListener(new ClickDispatcher(holder, account, 23));
                holder.removeButton.setOnClickListener(new ActionClickListener(holder, account, 22));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any viewType other than 0 falls through to the account layout below.
        if (viewType == 0) {
            View view = inflater.inflate(LayoutIds.cell_username_password_add_account, parent, false);
            // Each required child is looked up in turn; the id of the first missing one is reported.
            int id = ViewIds.account_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
                id = ViewIds.device_image_bottom_guideline;
                Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (bottomGuideline != null) {
                    id = ViewIds.device_image_end_guideline;
                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (endGuideline != null) {
                        id = ViewIds.device_image_top_guideline;
                        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (topGuideline != null) {
                            id = ViewIds.fab_outer_left;
                            ImageView fabImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (fabImage != null) {
                                // The inflated root must be a ConstraintLayout. It is passed
                                // twice, once as the root and again among the child views.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                ProfileBinding binding = new ProfileBinding(rootLayout, nameView, bottomGuideline,
                                        endGuideline, topGuideline, fabImage, rootLayout, 8);
                                return new AddAccountViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. id still holds that lookup's id, so
            // the message names the missing view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View view = inflater.inflate(LayoutIds.cell_username_password_account, parent, false);
        // Same lookup chain as for the add cell, this time over eight children of the account
        // layout.
        int id = ViewIds.account_avatar_image;
        CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = ViewIds.account_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
                id = ViewIds.bottom_line;
                View bottomLine = ViewBindings.findChildViewById(view, id);
                if (bottomLine != null) {
                    id = ViewIds.close_button_guideline;
                    Guideline closeGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (closeGuideline != null) {
                        id = ViewIds.device_image_bottom_guideline;
                        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (bottomGuideline != null) {
                            id = ViewIds.device_image_end_guideline;
                            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (endGuideline != null) {
                                id = ViewIds.device_image_top_guideline;
                                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (topGuideline != null) {
                                    id = ViewIds.remove_linked_account;
                                    ImageView removeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (removeImage != null) {
                                        ContactItemBinding binding = new ContactItemBinding((ConstraintLayout) view,
                                                avatarImage, nameView, bottomLine, closeGuideline, bottomGuideline,
                                                endGuideline, topGuideline, removeImage);
                                        return new AccountViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declares no methods. The adapter only stores the instance, and the add-account cell casts it
     * to AccountSelectionFragment.
     */
    public interface AccountActionListener {}

    /**
     * Keeps the two views that onBindViewHolder touches for an account row, taken from the binding
     * so later binds need no lookup.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final LinkedAccountsAdapter adapter = LinkedAccountsAdapter.this;

        public TextView nameView;
        public ImageView removeButton;

        public AccountViewHolder(ContactItemBinding viewBinding) {
            super(viewBinding.rootLayout());

            nameView = (TextView) viewBinding.contactNumber;
            removeButton = (ImageView) viewBinding.deleteImage;
        }
    }

    /**
     * Holder for the trailing add-account cell. The whole cell root is the click target, and the
     * holder registers itself as that listener once, at creation.
     */
    public final class AddAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddAccountViewHolder(@NonNull ProfileBinding viewBinding) {
            super(viewBinding.getConstraintRoot());

            viewBinding.getConstraintRoot().setOnClickListener(this);
        }

        /**
         * Reads the adapter's listener at click time and casts it to AccountSelectionFragment, so
         * a listener of any other type throws ClassCastException here. The call then goes through
         * that fragment's listener3 field.
         */
        @Override
        public final void onClick(View v) {
            ((AccountSelectionFragment) listener).listener3.getCurrentFragmentOrProgress();
        }
    }
}
