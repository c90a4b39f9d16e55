package core.base.android.app.util.enums;

/**
 * Next value handed to a native-mapped enum constant (CCollisionEvent.CallbackType), counted in
 * declaration order from 0, as SWIG's SwigNext does.
 */
public final class OrdinalCounter {

    public static int count = 0;

    private OrdinalCounter() {
    }
}
