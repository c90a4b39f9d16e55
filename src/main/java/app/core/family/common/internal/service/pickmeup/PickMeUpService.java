package app.core.family.common.internal.service.pickmeup;

import com.dallenia.safepath.family.core.data.model.PickMeUp;
import com.dallenia.safepath.family.core.data.model.PickMeUpDeviceRole;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

/** The family's pick-me-up requests, kept in step with the server. */
public interface PickMeUpService {

    /** Loads the current requests from the server into the local store. */
    Completable refreshPickMeUps();

    /**
     * Refreshes the requests, then emits those in which this device has the given role (Any: every
     * request).
     */
    Observable<List<PickMeUp>> getAll(PickMeUpDeviceRole role);

    /** Marks the request done on the server, then reloads the requests. */
    Completable completePickMeUp(long id);
}
