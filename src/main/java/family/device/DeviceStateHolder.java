/*
 * Holds the current StateProvider state and mirrors it onto an event stream: Event states are
 * emitted as events, Error states as stream errors carrying their cause, and any other state only
 * reaches the state holder.
 */
package family.device;

import androidx.lifecycle.r_2;
import app.dispatch2.EventSubject;
import app.state.StateProvider;

public final class DeviceStateHolder implements StateProvider {
    public final r_2<StateProvider.State> state = new r_2<>();
    public final EventSubject<StateProvider.State.Event> events = new EventSubject<>();

    public DeviceStateHolder() {
        // Seeds the holder with INITIAL so a state exists from construction onward.
        updateState(StateProvider.INITIAL);
    }

    public final void updateState(StateProvider.State newState) {
        state.i(newState);
        if (newState instanceof StateProvider.State.Event) {
            events.emit((StateProvider.State.Event) newState);
        } else if (newState instanceof StateProvider.State.Error) {
            StateProvider.State.Error error = (StateProvider.State.Error) newState;
            events.emitError(error.cause);
        }
    }
}
