package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two buttons of a confirmation dialog: each holds the action its click runs before the
 * dialog is dismissed (ActionClickListener case 0 for the positive button, ClickDispatcher type 0
 * for the negative one).
 */
public final class DeviceDetailsController {

    private DeviceDetailsController() {
    }

    /** The positive button: the action its click runs. */
    public static final class ButtonAction {
        public final Function0<Unit> callback;

        public ButtonAction(Function0<Unit> callback) {
            this.callback = callback;
        }
    }

    /** The negative button: the action its click runs. */
    public static final class MarkerListener {
        public final Function0<Unit> onClick;

        public MarkerListener(Function0<Unit> onClick) {
            this.onClick = onClick;
        }
    }
}
