package actions;

import io.reactivex.rxjava3.functions.Action;

import com.dallenia.safepath.family.core.services.LocalVpnService;

/**
 * Background step of a service, picked by kind. Kind 20: LocalVpnService applies the whitelist and
 * platforms updates downloaded earlier, so the VPN starts with the latest files.
 */
public final class ServiceAction implements Action {
    public final Object service;
    public final int kind;

    public ServiceAction(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((LocalVpnService) service).ipWhitelist.applyUpdates();
                return;
            default:
                throw new IllegalStateException("Unknown ServiceAction kind " + kind);
        }
    }
}
