package app.provision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** With a tracker vendor's account already linked, provisioning starts by picking it; picking it lists its devices. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectionFragmentTest {

    /** The vendor account the back end linked earlier, with the trackers it found there. */
    public static final String LINKED_ACCOUNT = "{\"id\":\"acc-1\",\"name\":\"Tracker cloud\",\"provisionType\":\"UsernamePasswordProvision\","
            + "\"devices\":[{\"id\":\"sub-1\",\"name\":\"Backpack tracker\",\"type\":\"Tracker\",\"manufacturer\":\"Unknown\"}]}";

    @Before
    public void signIn() {
        Screens.signedInParent();
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
        BackendServer.seed(SignedIn.EMAIL, "linkedaccount", "acc-1", LINKED_ACCOUNT);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opens provisioning, which starts on the linked accounts, and picks acc-1; returns the screen once it lists acc-1's devices. */
    public static UsernamePasswordProvisionActivity openLinkedAccount() {
        UsernamePasswordProvisionActivity activity = UsernamePasswordProvisionActivityTest.openProvisioning();
        assertTrue(UsernamePasswordProvisionActivityTest.step(activity) instanceof AccountSelectionFragment);
        RecyclerView accounts = activity.findViewById(R.id.account_recycler_view);
        // The linked account, then the "add another account" cell.
        assertEquals(2, accounts.getAdapter().getItemCount());
        pickAccount(accounts);
        assertTrue(Wait.until(() -> UsernamePasswordProvisionActivityTest.step(activity) instanceof DeviceListProvisionFragment));
        return activity;
    }

    @Test
    public void pickingTheLinkedAccountListsItsDevices() {
        UsernamePasswordProvisionActivity activity = openLinkedAccount();
        assertEquals("acc-1", UsernamePasswordProvisionActivityTest.step(activity).getArguments()
                .getString("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNT_ID"));
    }

    /** Taps the name of the first linked account (the row's click target). */
    public static void pickAccount(RecyclerView accounts) {
        UsernamePasswordProvisionActivityTest.layOut(accounts, 0);
        ((app.family.ui.LinkedAccountsAdapter.AccountViewHolder) accounts.findViewHolderForAdapterPosition(0)).nameView.performClick();
    }
}
