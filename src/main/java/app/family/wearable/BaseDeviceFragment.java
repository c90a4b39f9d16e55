/*
 * Shared base for the device edit screens. It holds the device udid taken from the fragment
 * arguments, the injected services, and a CompositeDisposable that owns running saves.
 * updateDeviceAvatar fetches the device and runs AvatarUpdateFunction on the io scheduler, then
 * reports back on the main thread. It turns loading on at subscribe, shows mapped errors on
 * failure, and runs the caller's action when the chain ends either way. FeaturePhoneEditFragment's
 * saveChanges calls it.
 */
package app.family.wearable;

import android.os.Bundle;

import app.analytics.user.UploadListenerHub;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Action;

import app.navigator.BaseFragment;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

import profile.SaveCompleteAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.function.Consumer;

public abstract class BaseDeviceFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    public DeviceManager deviceRepository;
    public AppSettings deviceService;
    public RequestManager imageLoader;

    public CompositeDisposable disposables = new CompositeDisposable();
    public String deviceUdid;
    public UploadListenerHub analytics;

    public abstract void saveChanges();

    public final void updateDeviceAvatar(String deviceUdid, Avatar avatar, Consumer<Device> consumer, Action action) {
        // A detached fragment skips the save entirely, and the given consumer and action are then
        // never used.
        if (getActivity() != null) {
            CompositeDisposable disposables = this.disposables;
            DeviceManager deviceRepository = this.deviceRepository;
            RequestManager imageLoader = this.imageLoader;
            Single deviceRequest = deviceRepository.deviceStore.fetchDeviceById(deviceUdid);
            AvatarUpdateFunction updateFunction = new AvatarUpdateFunction(deviceRepository, avatar, imageLoader, deviceUdid, consumer);
            Completable update = new SingleFlatMapCompletable<>(deviceRequest, updateFunction)
                    .subscribeOn(deviceRepository.schedulers.ioScheduler())
                    .observeOn(deviceRepository.schedulers.mainThreadScheduler())
                    .doOnSubscribe(new EditProfileHandler(this, 0))
                    .doFinally(action);
            SaveCompleteAction onComplete = new SaveCompleteAction(this, 17);
            EditProfileHandler onError = new EditProfileHandler(this, 1);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            // The observer goes into disposables, so onDestroyView cancels an unfinished save.
            // After onDestroy has disposed the container, anything added to it is disposed at
            // once.
            update.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, deviceUdid stays null.
            this.deviceUdid = getArguments().getString("EXTRA_DEVICE_UDID");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This uses clear rather than dispose, so the same container can take new saves once the
        // view is created again.
        disposables.clear();
    }
}
