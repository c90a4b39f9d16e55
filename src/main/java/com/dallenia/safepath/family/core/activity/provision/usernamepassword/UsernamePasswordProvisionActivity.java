/*
 * Hosts the username and password provisioning flow in a layout made of an app bar and a fragment
 * container. onCreate starts presenter.provisionService.initProvisioning() on the IO scheduler
 * with its result handled on the main thread, tracked in a CompositeDisposable that onDestroy
 * disposes. Each ProvisionView method replaces the container's fragment using a horizontal slide.
 * The fragments shown are the credentials form, a device list for a linked account, an add-device
 * screen for a sub-device, and a result screen with an avatar and a name.
 */
package com.dallenia.safepath.family.core.activity.provision.usernamepassword;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.SubDevice;

import app.provision.ui.UsernamePasswordProvisionFragment;
import app.provision.ui.UsernamePasswordProvisionResultFragment;

import app.resources4.ViewIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;

import app.common2.FragmentNavigator;
import app.common2.ToolbarHelper;

import app.ui.binding2.AppbarFragmentBinding;

import app.functions.ProvisionView;
import app.functions.ProvisionDependencies;
import app.functions.AccountConsumer;

import app.callback.DispatchRunnable;

import app.di.ActivityComponentImpl;

import presentation.BaseActivity;

import app.provision.ui.AddDeviceFragment;
import app.provision.ui.DeviceListProvisionFragment;

public class UsernamePasswordProvisionActivity extends BaseActivity implements ProvisionView {

    public FragmentNavigator navigator;
    public ProvisionDependencies presenter;
    /**
     * Created in onCreate before initProvisioning is subscribed, and disposed in onDestroy.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /** The screen's toolbar view, looked up on first use; the result fragment hides and shows it. */
    public final kotlin.Lazy<android.view.View> toolbar = kotlin.LazyKt.lazy(() -> findViewById(app.resources4.ViewIds.toolbar));

    @Override
    public final void afterContentViewSet() {

        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.style = StyleResources.SafePath_Toolbar_ColorA_ColorH;
        toolbar.setTitle(StringIds.invite_add_member);
        toolbar.homeAsUpEnabled = true;
        toolbar.apply();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed runs first, so this inspects the fragment left in the container
        // after default back handling; if that fragment is the credentials form, the whole
        // activity finishes.
        if (getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof UsernamePasswordProvisionFragment)
            finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies, the presenter among them, are set before super.onCreate, so the base class
        // already sees them.
        ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = component.appComponent.notificationHelper();
        analyticsEventLogger = component.appComponent.uploadListenerHub();
        presenter = component.provisionDependenciesProvider.get();

        super.onCreate(savedInstanceState);

        AppbarFragmentBinding binding = AppbarFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        // The navigator targets ViewIds.fragment_container, the same container onBackPressed
        // inspects.
        navigator = new FragmentNavigator(this, ViewIds.fragment_container);

        // initProvisioning is subscribed on the IO scheduler and its outcome is handled on the
        // main thread, where the callbacks can start fragment transactions.
        io.reactivex.rxjava3.core.Completable completable = presenter.provisionService
                .initProvisioning()
                .subscribeOn(presenter.schedulers.ioScheduler())
                .observeOn(presenter.schedulers.mainThreadScheduler());
        DispatchRunnable onComplete = new DispatchRunnable(this, 29);
        AccountConsumer onError = new AccountConsumer(this, 0);
        // Completion goes to DispatchRunnable and errors to AccountConsumer; adding the observer
        // to disposables lets onDestroy cancel it.
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public final void getCurrentFragmentOrProgress() {
        // Shows a new credentials form, the fragment whose presence after a back press makes
        // onBackPressed finish the activity.
        navigator.replaceWithAnimation(new UsernamePasswordProvisionFragment(), FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }

    @Override
    public final void showErrorMessage(String accountId) {
        Bundle arguments = new Bundle();
        // The string parameter is passed on as the linked account ID that
        // DeviceListProvisionFragment receives.
        arguments.putString("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNT_ID", accountId);
        Fragment fragment = new DeviceListProvisionFragment();
        fragment.setArguments(arguments);
        navigator.replaceWithAnimation(
                fragment,
                FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }

    @Override
    public final void showSubDevice(SubDevice subDevice) {
        // Only the sub-device's ID is passed to AddDeviceFragment, not the SubDevice object
        // itself.
        String id = subDevice.getId();
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_DEVICE_PROVISION_ADD_DEVICE", id);
        Fragment fragment = new AddDeviceFragment();
        fragment.setArguments(arguments);
        navigator.replaceWithAnimation(
                fragment,
                FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }

    @Override
    public final void showAvatar(Avatar avatar, String subDeviceName) {
        Bundle arguments = new Bundle();
        // The avatar is stored as a Parcelable alongside the sub-device name, and both are read by
        // UsernamePasswordProvisionResultFragment.
        arguments.putParcelable("EXTRA_AVATAR", avatar);
        arguments.putString("EXTRA_DEVICE_PROVISION_OBJECT_NAME", subDeviceName);
        Fragment fragment = new UsernamePasswordProvisionResultFragment();
        fragment.setArguments(arguments);
        navigator.replaceWithAnimation(
                fragment,
                FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
    }

}
