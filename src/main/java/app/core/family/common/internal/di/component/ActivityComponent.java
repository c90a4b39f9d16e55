package app.core.family.common.internal.di.component;

import javax.inject.Provider;

import app.core.family.common.internal.service.pickmeup.PickMeUpService;
import io.reactivex.rxjava3.core.Completable;

/**
 * The component the pick-me-up and safe zone handlers read their services from.
 */
public abstract class ActivityComponent {

    public Provider<PickMeUpService> pickMeUpServiceProvider;

    public abstract SafeZoneService safeZoneService();

    /** The family's safe zones, kept in step with the server. */
    public interface SafeZoneService {
        Completable refreshSafeZones();
    }
}
