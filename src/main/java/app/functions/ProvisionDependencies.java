package app.functions;

import com.dallenia.safepath.family.core.data.service.AccountService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FileUploader;

import app.device.SchedulerProvider;

/**
 * profileService holds the SchedulerProvider and subscriptionService holds the FileUploader, as
 * the constructor assigns them. Go by type, not by field name.
 */
public final class ProvisionDependencies {
    public AccountService accountService;
    public DeviceService deviceService;
    public SchedulerProvider profileService;
    public FileUploader subscriptionService;

    public ProvisionDependencies(AccountService accountService, DeviceService deviceService2, SchedulerProvider schedulerProvider, FileUploader fileUploader) {
        this.accountService = accountService;
        this.deviceService = deviceService2;
        this.profileService = schedulerProvider;
        this.subscriptionService = fileUploader;
    }
}
