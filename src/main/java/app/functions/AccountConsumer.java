/*
 * Receives the outcome of the account request for the username-and-password provisioning screen,
 * the branch chosen by the type code. Type 0 takes the error, hides the loading indicator and
 * shows an error dialog. Any other code takes the Account and, based on its linked accounts, opens
 * either the username-and-password form or a picker listing those accounts.
 */
package app.functions;

import android.os.Bundle;

import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.data.model.Account;

import app.common2.FragmentNavigator;
import app.provision.ui.AccountSelectionFragment;
import app.provision.ui.UsernamePasswordProvisionFragment;
import api.error.ErrorMapper;
import app.changepassword.DismissDispatcher;
import presentation.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class AccountConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final UsernamePasswordProvisionActivity activity;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                BaseActivity provisionActivity = this.activity;
                Throwable it = (Throwable) obj;
                provisionActivity.setLoadingVisible(false, null);
                // The dialog receives the error type that ErrorMapper derives from the throwable.
                provisionActivity.showErrorDialog(ErrorMapper.errorTypeOf(it), new DismissDispatcher(provisionActivity, 6));
                return;
            default:
                UsernamePasswordProvisionActivity provisionActivity2 = this.activity;
                Account account = (Account) obj;
                provisionActivity2.setLoadingVisible(false, null);
                List linkedAccounts = account.getLinkedAccounts();
                // A null list navigates nowhere. The loading indicator is already hidden, so the
                // screen stays as it was.
                if (linkedAccounts != null) {
                    // No linked accounts means the user enters credentials next. One or more, for
                    // example two, opens the selection fragment listing both.
                    if (linkedAccounts.size() == 0) {
                        provisionActivity2.navigator.addFragment(new UsernamePasswordProvisionFragment());
                    } else {
                        FragmentNavigator fragmentNavigator = provisionActivity2.navigator;
                        // The list is copied into an ArrayList because
                        // Bundle.putParcelableArrayList takes only that type.
                        ArrayList list = new ArrayList<>(linkedAccounts);
                        Bundle arguments = new Bundle();
                        arguments.putParcelableArrayList("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNTS", list);
                        AccountSelectionFragment accountSelectionFragment = new AccountSelectionFragment();
                        accountSelectionFragment.setArguments(arguments);
                        fragmentNavigator.addFragment(accountSelectionFragment);
                    }
                }
                return;
        }
    }

    public AccountConsumer(UsernamePasswordProvisionActivity usernamePasswordProvisionActivity, int type) {
        this.type = type;
        this.activity = usernamePasswordProvisionActivity;
    }
}
