package app.core.family.common.internal.service.pickmeup;

import io.reactivex.rxjava3.core.Completable;

/** The family's pick-me-up requests, kept in step with the server. */
public interface PickMeUpService {

    /** Loads the current requests from the server into the local store. */
    Completable refreshPickMeUps();
}
