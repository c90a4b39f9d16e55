/*
 * Gives the QR code tab its label from a string resource, as InviteTabConfigurator does for the
 * first tab.
 */
package app.invite;

import com.google.android.material.tabs.TabLayout;

import app.resources4.StringIds;
import presentation.SwipeTabActivity;

/**
 * Labels InviteSmartphoneActivity's second tab, the QR code page.
 */
public final class QrTabConfigurator implements SwipeTabActivity.TabConfigurator2 {

    public static final QrTabConfigurator qrTab = new QrTabConfigurator();

    /**
     * Private, so qrTab is the only instance, shared by every call.
     */
    private QrTabConfigurator() {
    }

    @Override
    public void configureTab(TabLayout.Tab tab) {
        tab.setText(StringIds.invite_smartphone_activity_qr_tab);
    }
}
