/*
 * Gives the invite code tab its label from a string resource, through one stateless instance.
 */
package app.invite;

import com.google.android.material.tabs.TabLayout;

import app.resources4.StringIds;
import presentation.SwipeTabActivity;

/**
 * Labels InviteSmartphoneActivity's first tab, the invite code page.
 */
public final class InviteTabConfigurator implements SwipeTabActivity.TabConfigurator2 {

    public static final InviteTabConfigurator inviteTab = new InviteTabConfigurator();

    /**
     * Private, so inviteTab is the only instance; it keeps no state and can be reused on every
     * call.
     */
    private InviteTabConfigurator() {
    }

    @Override
    public void configureTab(TabLayout.Tab tab) {
        tab.setText(StringIds.invite_smartphone_activity_invite_code_tab);
    }
}
