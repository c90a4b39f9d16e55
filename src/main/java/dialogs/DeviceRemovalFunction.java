/*
 * Dialog action that, when invoked, starts the device update used for removal and routes each
 * stage of that request to the remover's callbacks.
 */
package dialogs;

import com.dallenia.safepath.family.core.data.model.Device;

import kotlin.jvm.functions.Function1;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DeviceRemovalFunction implements Function1<MaterialDialog, kotlin.Unit> {
    public final DeviceRemover.RemovalCallback callback;
    public final Device device;
    public final DeviceRemover remover;
    public final CompositeDisposable tracker;

    public DeviceRemovalFunction(DeviceRemover remover, CompositeDisposable disposables, Device device, DeviceRemover.RemovalCallback callback) {
        this.remover = remover;
        this.tracker = disposables;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke(MaterialDialog value) {
        DeviceRemover deviceRemover = this.remover;
        CompositeDisposable disposables = this.tracker;
        Device device = this.device;
        DeviceRemover.RemovalCallback removalCallback = this.callback;
        MaterialDialog dialogBuilder = (MaterialDialog) value;
        // Set before the request, so the remover's next showItemMissingDialog call returns null
        // once instead of building the missing-item dialog.
        deviceRemover.suppressed = true;
        // The update runs on the io scheduler and reports on the main thread. Subscription goes to
        // ResultConsumer kind 0, completion to Task kind 0, and errors to ResultConsumer kind 1.
        // Adding the subscription to the composite lets its owner cancel the request by disposing.
        disposables.add(deviceRemover.memberService.updateDevice(device).subscribeOn(deviceRemover.schedulers.ioScheduler()).observeOn(deviceRemover.schedulers.mainThreadScheduler()).doOnSubscribe(new ResultConsumer(deviceRemover, removalCallback, 0)).subscribe(new Task(deviceRemover, removalCallback, device, 0), new ResultConsumer(deviceRemover, removalCallback, 1)));
        return kotlin.Unit.INSTANCE;
    }
}
