/*
 * Wear payload tagged REVERSE_GEO_LOCATION_DATA_TYPE wrapping the list
 * WearReverseGeocodingJobIntentService builds, one entry per device with a known location; the
 * list is kept as passed and may be empty.
 */
package com.dallenia.safepath.family.shared.data.model;

import java.util.ArrayList;

public class DevicesReverseGeocoding extends DataWearable {
    private ArrayList<ReverseGeocodingWear> reverseGeocodingListWearable;

    public DevicesReverseGeocoding(String timestamp, ArrayList<ReverseGeocodingWear> reverseGeocodingListWearable) {
        super("REVERSE_GEO_LOCATION_DATA_TYPE", timestamp);
        this.reverseGeocodingListWearable = reverseGeocodingListWearable;
    }

    public ArrayList<ReverseGeocodingWear> getReverseGeocodingListWearable() {
        return reverseGeocodingListWearable;
    }
}
