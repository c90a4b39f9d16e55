package app.functions;

import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.SubDevice;

/**
 * Display operations for the provisioning screen: avatar, sub-device, progress and error text.
 */
public interface ProvisionView {
    void showAvatar(Avatar avatar, String str);

    void showErrorMessage(String str);

    void showProgress();

    void showSubDevice(SubDevice subDevice);
}
