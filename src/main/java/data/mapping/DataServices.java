package data.mapping;

import com.dallenia.safepath.family.core.data.service.AccountService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FileUploader;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.bootstrap.AppPermissions;

import app.device.SchedulerProvider;

/**
 * Field names do not follow their types. repository holds the AccountService, preferences the
 * SchedulerProvider, and dataService the FileUploader that ResultMapper kind 0 calls. Fields
 * are public and non-final, so they can be reassigned.
 */
public final class DataServices {
    public DataServices(
            DeviceService service,
            AccountService repository, SchedulerProvider preferences, dagger.Lazy<RxPermissions> permissionsProvider, AppPermissions permissionView,
            FileUploader dataService) {
        this.service = service;
        this.repository = repository;
        this.preferences = preferences;
        this.permissionsProvider = permissionsProvider;
        this.permissionView = permissionView;
        this.dataService = dataService;
    }


    public DeviceService service;

    public AccountService repository;
    public SchedulerProvider preferences;

    public dagger.Lazy<RxPermissions> permissionsProvider;
    public AppPermissions permissionView;
    public FileUploader dataService;

}
