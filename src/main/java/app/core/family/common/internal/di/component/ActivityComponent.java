package app.core.family.common.internal.di.component;

import javax.inject.Provider;

import app.core.family.common.internal.service.pickmeup.PickMeUpService;

/**
 * The component the pick-me-up handler reads its service from.
 */
public abstract class ActivityComponent {

    public Provider<PickMeUpService> pickMeUpServiceProvider;
}
