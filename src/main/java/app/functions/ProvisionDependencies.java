package app.functions;

import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Provision;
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

    /** The schedulers again, under the names the provisioning screens read them by. */
    public SchedulerProvider schedulers;
    public SchedulerProvider schedulerProvider;

    /** The provisioning calls of the account service, under the names the screens use. */
    public final ProvisionService provisionService = new ProvisionService();

    public final class ProvisionService {
        /** Refreshes the account, so its linked accounts are current before a device is provisioned. */
        public io.reactivex.rxjava3.core.Completable initProvisioning() {
            return accountService.refreshAccount();
        }

        /** Sends the provision; emits the back end's answer. */
        public io.reactivex.rxjava3.core.Single<String> provisionDevice(Provision provision) {
            return accountService.provisionAccount(provision);
        }

        /** The linked account with this id, with its sub-devices. */
        public io.reactivex.rxjava3.core.Flowable<LinkedAccountDetails> fetchLinkedAccount(String linkedAccountId) {
            return accountService.getLinkedAccountDetails(linkedAccountId);
        }

        /** The udid the back end gave the sub-device last linked through addDevice, or null. */
        public String addedDeviceUdid;

        /**
         * Links the picked sub-device of a linked account to the family (POST api/device/{id}/linked);
         * the answer's body is the new device's udid, kept in addedDeviceUdid for the name and
         * avatar step. A failed answer fails with the error its body describes.
         */
        public io.reactivex.rxjava3.core.Completable addDevice(String subDeviceId) {
            retrofit2.Retrofit retrofit = api.client.ApiUrls.getClient();
            return retrofit.create(api.service.LinkedAccountApi.class).linkDevice(subDeviceId).flatMapCompletable(response -> {
                if (!response.isSuccessful()) {
                    return io.reactivex.rxjava3.core.Completable.error(api.error.ErrorMapper.parseErrorBody(response, retrofit));
                }
                addedDeviceUdid = response.body();
                return io.reactivex.rxjava3.core.Completable.complete();
            });
        }
    }

    public ProvisionDependencies(AccountService accountService, DeviceService deviceService2, SchedulerProvider schedulerProvider, FileUploader fileUploader) {
        this.accountService = accountService;
        this.deviceService = deviceService2;
        this.profileService = schedulerProvider;
        this.subscriptionService = fileUploader;
        this.schedulers = schedulerProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
