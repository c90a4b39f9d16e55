package app.map3;

import app.map.AnnotationManager;
import app.callback.ErrorLogConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;

/**
 * caseId 0 loads devices and chains into case 1. Case 1 reads location-enabled on the io thread
 * and handles it on the ui thread.
 */
public final class MapCallbackTask implements AnnotationManager.Callback2 {
    public final int caseId;
    public final MapFragment2 fragment;
    public final AnnotationManager.Callback2 callback;

    @Override // app.map.AnnotationManager.Callback2
    public final void onDone() {
        int i = this.caseId;
        if (i == 0) {
            this.fragment.loadDevices(new MapCallbackTask(this.fragment, this.callback, 1));
        } else {
            CompositeDisposable disposables = this.fragment.disposables;
            Single locationEnabled = this.fragment.viewModel.isLocationEnabled()
                    .subscribeOn(this.fragment.schedulers.ioScheduler())
                    .observeOn(this.fragment.schedulers.mainThreadScheduler());
            DeviceListConsumer onSuccess = new DeviceListConsumer(this.fragment, this.callback, 1);
            // Errors go to the shared handler, and on that path the callback is never invoked.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, ErrorLogConsumer.INSTANCE);
            locationEnabled.subscribe(observer);
            // The subscription is added to the fragment's disposables so it is disposed along with
            // the others.
            disposables.add(observer);
        }
    }

    public MapCallbackTask(MapFragment2 mapFragment2, AnnotationManager.Callback2 callback2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
        this.callback = callback2;
    }
}
