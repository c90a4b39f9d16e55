package navigation;

import android.content.Context;

import java.util.Set;

/**
 * Handles the destinations whose classes it lists: the Navigator calls navigate() for a
 * destination of one of those classes.
 */
public interface NavigationHandler {

    Set<Class<? extends Destination<?>>> destinations();

    void navigate(Navigator navigator, Context context, Destination<?> destination);
}
