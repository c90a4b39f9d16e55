/*
 * Marker binder interface for settings callbacks, with no methods of its own.
 */
package app.location.internal;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
