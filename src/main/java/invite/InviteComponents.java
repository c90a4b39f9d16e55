package invite;

import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.InvitationService;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.bootstrap.AppPermissions;
import app.device.SchedulerProvider;
import javax.inject.Provider;

/**
 * Dependency holder for the invite screen. Read each field's role from its type rather than its
 * name: AppSettings for userService, InvitationService sends invitations, SchedulerProvider supplies
 * threads, and DeviceService looks up devices.
 */
public final class InviteComponents {

    public Provider<RxPermissions> permissionsProvider;

    public AppPermissions contactRepository;

    public AppSettings userService;

    public InvitationService deviceService;

    public SchedulerProvider accountService;

    public DeviceService subscriptionService;

    public InviteComponents(Provider<RxPermissions> permissionsProvider,
            AppPermissions contactRepository,
            AppSettings userService,
            InvitationService deviceService,
            SchedulerProvider accountService,
            DeviceService subscriptionService) {
        this.permissionsProvider = permissionsProvider;
        this.contactRepository = contactRepository;
        this.userService = userService;
        this.deviceService = deviceService;
        this.accountService = accountService;
        this.subscriptionService = subscriptionService;
    }
}
