/*
 * Action that completes a linked-account removal. It hides loading, removes the first element
 * equal to account from the fragment's list, and tells the adapter that one item left at position,
 * which must be that element's index.
 */
package app.provision.ui;

import com.dallenia.safepath.family.core.data.model.LinkedAccount;

import io.reactivex.rxjava3.functions.Action;

public final class LinkedAccountRemover implements Action {

    public final AccountSelectionFragment fragment;
    public final LinkedAccount account;
    public final int position;

    public LinkedAccountRemover(AccountSelectionFragment f, LinkedAccount acct, int p) {
        fragment = f;
        account = acct;
        position = p;
    }

    @Override
    public void run() {
        fragment.setLoading(false);
        fragment.linkedAccounts.remove(account);
        fragment.adapter.notifyItemRangeRemoved(position, 1);
    }
}
