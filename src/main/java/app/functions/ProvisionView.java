package app.functions;

import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.SubDevice;

/**
 * Display operations for the provisioning screen: avatar, sub-device, progress and error text.
 */
public interface ProvisionView {
    void showAvatar(Avatar avatar, String str);

    void showErrorMessage(String str);

    void getCurrentFragmentOrProgress();

    void showSubDevice(SubDevice subDevice);

    /** A linked account was picked: its sub-devices are listed next (showErrorMessage takes the id). */
    default void onAccountSelected(String accountId) {
        showErrorMessage(accountId);
    }

    /** The username and password were accepted: the linked account they gave is opened next (showErrorMessage takes the id). */
    default void onUsernameEntered(String accountId) {
        showErrorMessage(accountId);
    }

    /** A sub-device was picked: it is added next. */
    default void onSubDeviceSelected(SubDevice subDevice) {
        showSubDevice(subDevice);
    }
}
