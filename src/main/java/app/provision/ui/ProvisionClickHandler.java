/*
 * Handles clicks on the credential login screen, with one class serving two buttons chosen by
 * kind. Kind 0 builds a username and password provision from the two text fields and sends it
 * through the provision service, routing loading, success and error back to the fragment; any
 * other kind opens a shop page. It reads the fragment's public fields directly, so the fragment's
 * binding, dependencies and disposables must be set when a click arrives.
 */
package app.provision.ui;

import android.view.View;
import android.widget.EditText;

import app.common2.KeyboardUtilsKt;
import app.device.AppUtils;
import app.dispatch.DispatchingCallback;
import app.functions.ProvisionDependencies;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.Manufacturer;
import com.dallenia.safepath.family.core.data.model.Provision;
import com.dallenia.safepath.family.core.data.model.ProvisionType;
import com.dallenia.safepath.family.core.data.model.UsernamePasswordProvision;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;

import logging.LogHelper;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.Single;


public final class ProvisionClickHandler
    implements View.OnClickListener {

    /**
     * 0 for the login button, any other value for the shop link.
     */
    public final int kind;

    public final UsernamePasswordProvisionFragment fragment;

    public ProvisionClickHandler(UsernamePasswordProvisionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final UsernamePasswordProvisionFragment fragment = this.fragment;
                KeyboardUtilsKt.hideKeyboard(fragment.getActivity());

                final Provision provision =
                    new UsernamePasswordProvision(((EditText) fragment.binding.usernameEditText).getText().toString(),
                        ((EditText) fragment.binding.passwordEditText).getText().toString());

                // Falls back to Unknown only when provisioning properties are absent; otherwise
                // the fragment's manufacturer is used as it stands, even if null.
                provision.setManufacturer(fragment.provisionProperties != null
                    ? fragment.manufacturer : Manufacturer.Unknown);
                provision.setType(
                    ProvisionType.valueOf(ProvisionType.UsernamePasswordProvision.toString()));

                final CompositeDisposable disposables = fragment.disposables;
                final ProvisionDependencies dependencies = fragment.deviceController;
                // Work runs on the io scheduler and results arrive on the ui scheduler;
                // onSubscribe turns loading on, onError turns it off and shows the mapped error,
                // and DispatchingCallback kind 9 receives the success value.
                final Single request = dependencies.provisionService.provisionDevice(provision)
                    .subscribeOn(dependencies.schedulers.io())
                    .observeOn(dependencies.schedulers.ui());
                final ProvisionResultConsumer onSubscribe = new ProvisionResultConsumer(fragment, 0);
                final DispatchingCallback onSuccess = new DispatchingCallback(fragment, 9);
                final ProvisionResultConsumer onError = new ProvisionResultConsumer(fragment, 1);
                final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                // Subscribes through the loading hook; unexpected failures are rethrown wrapped.
                try {
                    request.doOnSubscribe(onSubscribe).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw LogHelper.wrapSubscribeFailure(e, "subscribeActual failed", e);
                }
                // Tracked so the fragment's onDestroyView can cancel a request still pending.
                disposables.add(observer);
                return;
            }
            default: {
                final UsernamePasswordProvisionFragment fragment = this.fragment;
                // Uses the onboarding shop URL when it is present and passes AppUtils.isValidUrl;
                // otherwise the shop URL from string resources.
                fragment.openUrl(fragment.provisionProperties != null
                    && fragment.provisionProperties.getOnboarding() != null
                    && AppUtils.isValidUrl(fragment.provisionProperties.getOnboarding().getShopUrl())
                    ? fragment.provisionProperties.getOnboarding().getShopUrl()
                    : fragment.getResources().getString(StringIds.SHARED_SECRET_PROVISION_SHOP));
            }
        }
    }
}
