/*
 * Callback for the asynchronous getAddress of Geocoder2, called with the found Address or through
 * onFailure.
 */
package geocoding;

import android.location.Address;

public interface AddressCallback {
    void onAddress(Address address);

    void onFailure();
}
