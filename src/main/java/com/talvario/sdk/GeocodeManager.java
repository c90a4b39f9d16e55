/*
 * Fills in locality, admin-area and country values for the start and end points of stored trips by
 * reverse-geocoding their coordinates with Android's Geocoder. updateGeocodes reads the trips
 * table once per prefix and collects each row that is still pending (status not negative,
 * coordinates non-zero) as a Place. It closes the cursor, then looks up each place and writes the
 * results back; status -1 marks a complete lookup, and any partial result raises the status by
 * one. setLocale resets every row to status 0 and clears its names when the display language
 * changes, so the next pass redoes them all.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;

import com.talvario.sdk.util.Sp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeManager {

    /**
     * Supplies the Context used both to build the Geocoder and to open the database.
     */
    private final Model model;
    /**
     * Lock owned by the caller and held around every write to trips here, so other code that
     * shares the same object is kept out while a row is updated.
     */
    private final Object lock;
    /**
     * Only geocodePending takes this lock, so passes started through it never overlap; direct
     * calls to updateGeocodes do not take it.
     */
    private final Object passLock = new Object();

    public GeocodeManager(Model model, Object lock) {
        this.model = model;
        this.lock = lock;
    }

    /** Looks up the trips whose start or end address is still pending (see updateGeocodes). */
    public void geocodePending() {
        synchronized (passLock) {
            updateGeocodes();
        }
    }

    public void updateGeocodes() {

        final String[] prefixes = {"start", "end"};

        // success counts points stored with all three fields and total counts every pending point
        // tried; both feed only the closing log line.
        int success = 0;
        int total = 0;

        // Built lazily on the first pending place and reused for the rest of the pass, so a pass
        // with nothing pending never creates one.
        Geocoder geocoder = null;

        for (String prefix : prefixes) {
            ArrayList<Place> places = new ArrayList<>();
            Cursor c = null;
            try {
                // Pending means a non-negative status and non-zero coordinates; -1 marks a
                // finished lookup. With prefix "end" this reads end_geo_status, end_lat and
                // end_lon.
                c = getDatabase().query("trips", new String[]{"drive_id", prefix + "_geo_status", prefix + "_lat", prefix + "_lon"}, prefix + "_geo_status>=0 and " + prefix + "_lat!=0 and " + prefix + "_lon!=0", null, null, null, null, null);
                while (c.moveToNext()) {
                    String driveId = c.getString(0);
                    int status = c.getInt(1);
                    double lat = c.getDouble(2);
                    double lon = c.getDouble(3);
                    places.add(new Place(driveId, status, lat, lon));
                }
            } catch (Exception e) {
                // A read failure is logged, and the pass goes on with whatever places were
                // collected before it.
                CLog.e("GeocodeManager", "update - reading", e);
            } finally {
                // The cursor is closed before any lookup, so none stays open during the blocking
                // network calls below.
                if (c != null) c.close();
            }
            for (Place place : places) {
                total++;
                try {
                    if (geocoder == null) {
                        Context context = model.getContext();
                        geocoder = new Geocoder(context);
                    }
                    List<Address> locations = geocoder.getFromLocation(place.lat, place.lon, 10);
                    if (locations != null && !locations.isEmpty()) {
                        String locality = null;
                        String admin = null;
                        String countryCode = null;
                        // Each field takes its first non-null value across up to 10 candidates, so
                        // the three values may come from different addresses.
                        for (Address address : locations) {
                            if (locality == null) locality = address.getLocality();
                            if (admin == null) admin = address.getAdminArea();
                            if (countryCode == null) countryCode = address.getCountryCode();
                        }
                        ContentValues values = new ContentValues();
                        if (locality != null) values.put(prefix + "_geo_locality", locality);
                        if (admin != null) values.put(prefix + "_geo_admin_area", admin);
                        if (countryCode != null) {
                            // A country code of "CA" is stored as "Canada"; every other code is
                            // stored as returned.
                            if ("CA".equals(countryCode)) countryCode = "Canada";
                            values.put(prefix + "_geo_country_code", countryCode);
                        }
                        // Only a full set of three moves the status to -1, which drops the row
                        // from later queries. Partial values are still written, and the status
                        // grows from the value read, so the row is tried again next pass.
                        if (locality != null && admin != null && countryCode != null) {
                            values.put(prefix + "_geo_status", -1);
                            success++;
                            CLog.d("GeocodeManager", "updated geocode " + place);
                        } else {
                            CLog.d("GeocodeManager", "partial geocode " + countryCode + " " + admin + " " + locality);
                            values.put(prefix + "_geo_status", place.status + 1);
                        }
                        // Only the write holds the shared lock; the lookup above runs outside it,
                        // so other holders are not blocked on the network.
                        synchronized (lock) {
                            getDatabase().update("trips", values, "drive_id = ?", new String[]{place.driveId + ""});
                        }
                    } else {
                        // With no candidates nothing is written, so the status stays unchanged and
                        // the row is read again next pass.
                        CLog.i("GeocodeManager", "geo lookup failed for lat=" + place.lat + " lon=" + place.lon);
                    }
                } catch (IOException e) {
                    // Only IOException is caught for each place, so one failed lookup skips that
                    // place; any other exception ends the whole pass.
                    CLog.w("GeocodeManager", "update " + e.getMessage());
                }
            }
        }
        CLog.d("GeocodeManager", "update " + success + "/" + total);
    }

    /**
     * A null locale or display language changes nothing; otherwise trips are cleared only when the
     * language differs from the one saved.
     */
    public void setLocale(Locale locale) {
        if (locale == null) {
            CLog.w("GeocodeManager", "No default locale");
            return;
        }
        String displayLanguage = locale.getDisplayLanguage();
        if (displayLanguage == null) {
            CLog.w("GeocodeManager", "No display language");
            return;
        }
        // When nothing has been saved yet, the first call counts as a change and clears every
        // trip.
        String lastLanguage = Sp.get().getString("com.talvario.drivewell.GEOCODED_LANGUAGE", null);
        if (lastLanguage != null && lastLanguage.equals(displayLanguage)) {
            CLog.d("GeocodeManager", "Display language unchanged " + displayLanguage);
        } else {
            CLog.i("GeocodeManager", "User changed language to " + displayLanguage);
            // The new language is saved before the table is cleared; apply writes it to disk
            // asynchronously.
            Sp.get().edit().putString("com.talvario.drivewell.GEOCODED_LANGUAGE", displayLanguage).apply();
            synchronized (lock) {
                ContentValues values = new ContentValues();

                // Status 0 puts each row back into the pending set, and nulling the names stops
                // old-language values from surviving a later partial lookup.
                values.put("start_geo_status", 0);
                values.putNull("start_geo_locality");
                values.putNull("start_geo_admin_area");
                values.putNull("start_geo_country_code");

                values.put("end_geo_status", 0);
                values.putNull("end_geo_locality");
                values.putNull("end_geo_admin_area");
                values.putNull("end_geo_country_code");
                // A null where clause updates every row; rows with zero coordinates are still
                // excluded from lookups.
                getDatabase().update("trips", values, null, null);
            }
        }
    }

    private SQLiteDatabase getDatabase()
    {
        // Fetched again for each query and update instead of being kept in a field.
        return DatabaseProvider.getDatabase(model.getContext());
    }

    /**
     * Holds one pending point after the cursor is closed; status is the value at read time and is
     * the base for the retry increment.
     */
    public class Place {
        public final String driveId;
        public final int status;
        public final double lat;
        public final double lon;

        public Place(String driveId, int status, double lat, double lon) {
            this.driveId = driveId;
            this.status = status;
            // Both coordinates are cut to four decimals before lookup and logging.
            this.lat = truncate(lat);
            this.lon = truncate(lon);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Place{");
            sb.append("driveId='").append(driveId).append('\'');
            sb.append(", status=").append(status);
            sb.append(", lat=").append(lat);
            sb.append(", lon=").append(lon);
            sb.append('}');
            return sb.toString();
        }

        private double truncate(double lat) {
            // The int cast drops the fraction toward zero: 37.123456 becomes 371234.56, then
            // 371234, then 37.1234; -122.98765 becomes -122.9876, not -122.9877.
            return (int) (lat * 10000) / 10000.0;
        }
    }
}
