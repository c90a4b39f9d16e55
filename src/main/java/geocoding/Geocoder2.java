/*
 * Geocoding contract: a blocking and a callback reverse lookup from coordinates, a forward lookup
 * from text with boxed coordinates that may be null, and a cache reset.
 */
package geocoding;

import android.location.Address;

import java.util.List;

public interface Geocoder2 {

    Address getAddress(double lat, double lng);

    void getAddress(double lat, double lng, AddressCallback addressCallback);

    List<Address> getAddresses(String address, Double lat, Double lng);

    void clearCache();

}
