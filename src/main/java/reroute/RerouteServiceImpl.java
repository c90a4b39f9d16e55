package reroute;

import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity;
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.BatteryPermissionSetupActivity;
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.NotificationPermissionActivity;

import common.DefaultOnboardingRouter;

/**
 * Sends the user back to the first onboarding step still pending (a permission or setup screen);
 * with none pending the main content shows. The check runs on the io scheduler.
 */
public final class RerouteServiceImpl implements RerouteService {
    public final DefaultOnboardingRouter onboardingRouter;
    public final app.device.SchedulerProvider schedulerProvider;

    public RerouteServiceImpl(DefaultOnboardingRouter onboardingRouter, app.device.SchedulerProvider schedulerProvider) {
        this.onboardingRouter = onboardingRouter;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<Class<?>> reroute() {
        return io.reactivex.rxjava3.core.Maybe.<Class<?>>fromCallable(() -> screenFor(onboardingRouter.currentStep()))
                .subscribeOn(schedulerProvider.ioScheduler());
    }

    /** The screen of an onboarding step; null (no reroute) when no step is pending. */
    static Class<?> screenFor(DefaultOnboardingRouter.Step step) {
        if (step == null) {
            return null;
        }
        switch (step) {
            case AUTO_RESET:
                return AutoResetPermissionActivity.class;
            case LOCATION:
                return LocationPermissionActivity.class;
            case NOTIFICATION:
                return NotificationPermissionActivity.class;
            case BATTERY:
                return BatteryPermissionSetupActivity.class;
            case ACTIVITY_RECOGNITION:
                return ActivityRecognitionPermissionActivity.class;
            default:
                // Accessibility and child education are set up from the accessibility screen.
                return AccessibilitySetupActivity.class;
        }
    }
}
