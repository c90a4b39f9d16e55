package reroute;

/**
 * Decides, when the main screen starts, whether another screen has to come first. reroute emits
 * the activity class to start instead, or completes empty when the main content may show.
 */
public interface RerouteService {
    io.reactivex.rxjava3.core.Maybe<Class<?>> reroute();
}
