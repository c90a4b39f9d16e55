/*
 * An RxJava Function that builds MapFragment2's device loading work, picked by caseId. Case 0 maps
 * the fragment's fetched devices through a MultiCaseMapper given the incoming Boolean. Any other
 * case refreshes devices through the device service and then fetches them. The result and the
 * start time go to an ActivityResultConsumer, and errors go to MapConsumer case 2, which reports a
 * polling error.
 */
package app.map3;

import app.callbacks.ActivityResultConsumer;
import app.functions.MultiCaseMapper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;
import io.reactivex.rxjava3.functions.Function;
import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class RefreshFunction implements Function {
    public final int caseId;
    public final MapFragment2 fragment;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            return new SingleMap<>(this.fragment.fetchDevices(), new MultiCaseMapper(this.fragment, (Boolean) obj, 13));
        }
        // The start instant is taken before the refresh begins, and the success handler receives
        // it with the devices.
        Instant start = Instant.now();
        Completable refresh = this.fragment.model.deviceService.refreshDevices();
        Single devices = refresh.andThen(this.fragment.fetchDevices());
        SingleDoOnSuccess onSuccess = new SingleDoOnSuccess<>(devices, new ActivityResultConsumer(this.fragment, start, 3));
        SingleDoOnError onError = new SingleDoOnError<>(onSuccess, new MapConsumer(this.fragment, 2));
        // A failed refresh is handled above and must not end the polling
        return new CompletableFromSingle<>(onError).onErrorComplete();
    }

    public RefreshFunction(MapFragment2 mapFragment2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
    }
}
