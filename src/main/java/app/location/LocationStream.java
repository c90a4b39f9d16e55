package app.location;

import android.location.Address;

import app.device.SchedulerProvider;
import app.dispatch.DispatchingCallback;
import app.callback.UiResultConsumer;
import app.map2.LatLng;

import data.mapping.ResultMapper;

import io.reactivex.rxjava3.core.Observable;

import geocoding.Geocoder2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LocationStream {

    public PublishSubject<LocationState> results;

    public LocationSink sink;

    public Geocoder2 locationSource;

    public SchedulerProvider scheduler;

    public LambdaObserver subscription;

    /**
     * The state of a location.
     */
    public static final class LocationState {
        public boolean isValid;
        public String address;
        public LatLng details;
        public List<Address> addresses;
    }

    /**
     * Receiver of location state changes.
     */
    public interface LocationSink {
    }

    /**
     * Creates the stream and subscribes to its debounced results.
     */
    public LocationStream(Geocoder2 locationSource, SchedulerProvider scheduler) {
        // The stream below wraps results, so results must exist before the pipeline is built.
        results = PublishSubject.create();
        this.locationSource = locationSource;
        this.scheduler = scheduler;

        // Subscribe only if there isn't a live subscription already.
        LambdaObserver current = this.subscription;
        // In the constructor, subscription is still null, so the pipeline is always built here.
        if (current == null || current.isDisposed()) {
            PublishSubject<LocationState> source = results;
            Objects.requireNonNull(source);
            Observable stream = source.hide();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Values pushed into results are debounced by 500 ms, then go through ResultMapper, then the IO and
            // main-thread schedulers, in that order.
            Observable scheduled = stream.debounce(500L, unit)
                    .flatMap(new ResultMapper(this, 15))
                    .subscribeOn(this.scheduler.ioScheduler())
                    .observeOn(this.scheduler.mainThreadScheduler());
            DispatchingCallback onResult = new DispatchingCallback(this, 14);
            UiResultConsumer onError = new UiResultConsumer(this, 16);
            LambdaObserver observer = new LambdaObserver<>(onResult, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
            scheduled.subscribe(observer);
            // The observer is kept so the b() check can tell whether a live subscription exists.
            this.subscription = observer;
        }
    }
}
