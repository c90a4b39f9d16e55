/*
 * Turns coordinates into an Address, and search text into a list of Addresses, by calling the
 * Mapbox geocoding API in places mode. Every request starts from one shared builder setup: base
 * URL, access token, default-locale language and place types. Each request is sent through a
 * single shared OkHttp client. Reverse lookups go through a static LRU cache keyed on coordinates
 * rounded to five decimals; only successful network results fill it, all instances share it, and
 * clearCache empties it. The blocking methods execute the call on the calling thread, while the
 * callback form enqueues it and reports through AddressCallback.
 */
package com.dallenia.geocoding.mapbox;

import android.content.Context;
import android.location.Address;
import android.util.LruCache;
import android.util.Pair;

import com.mapbox.core.utils.TextUtils;
import com.mapbox.api.geocoding.v5.GeocodingCriteria;
import com.mapbox.api.geocoding.v5.MapboxGeocoding.Builder;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.core.exceptions.ServicesException;
import com.mapbox.geojson.Point;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import geocoding.AddressCallback;
import geocoding.Geocoder2;

import okhttp3.OkHttpClient;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mapbox.core.MapboxService;

public class MapboxGeocoding implements Geocoder2 {

    /**
     * Cache keys are rounded to this many decimals with HALF_UP, so nearby points share an entry:
     * 52.5200049 and 52.5199951 both become 52.52.
     */
    private static final int PRECISION_SCALE = 5;
    /**
     * Static, so every instance shares it and at most 256 coordinate pairs are held. Keys are
     * Pairs of boxed rounded doubles, and they match through Double.equals.
     */
    private static final LruCache<Pair<Double, Double>, Address> CACHE = new LruCache<>(256);

    /**
     * Passed to every request by the common builder setup, restricting results to these feature
     * kinds.
     */
    private static final String[] GEOCODING_TYPES = new String[]{
            "address", "country", "region",
            "district", "locality", "neighborhood",
            "poi", "place"};
    /**
     * One client for all requests of all instances, so they share its connection pool.
     */
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();
    /** Where the geocoding server is; setBaseUrl points it elsewhere (for example at a local stand-in). */
    private static volatile String baseUrl = "https://api.mapbox.com";
    /**
     * Must be non-null by the time any request is built; the builder setup checks it.
     */
    private String accessToken;

    /**
     * Read only when a builder is created, so requests already built keep the URL they were built
     * with.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public MapboxGeocoding(Context context, String accessToken, String extraParameter) {
        this.accessToken = accessToken;
    }

    /**
     * The rounding here must match getFromCache exactly, or stored entries would never be found
     * again.
     */
    private static void addToCache(double lat, double lng, Address address) {
        lat = BigDecimal.valueOf(lat).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        lng = BigDecimal.valueOf(lng).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        CACHE.put(new Pair(lat, lng), address);
    }

    private Address buildAddress(CarmenFeature feature) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, feature.placeName());
        double[] coordinates = feature.center() != null ? new double[]{feature.center().longitude(), feature.center().latitude()} : null;
        Point position = null;
        if (coordinates != null) {
            if (coordinates.length == 2) {
                position = Point.fromLngLat(coordinates[0], coordinates[1]);
            }
        }
        if (position != null) {
            address.setLatitude(position.latitude());
            address.setLongitude(position.longitude());
        }
        return address;
    }

    /**
     * Adds proximity only when both latitude and longitude are non-null; with either one missing
     * this is a plain text search. In both branches a null query throws NullPointerException, and
     * the request asks for at most five results.
     */
    private com.mapbox.api.geocoding.v5.MapboxGeocoding buildMapboxGeocoding(String query, Double latitude, Double longitude) {
        com.mapbox.api.geocoding.v5.MapboxGeocoding geocoding;
        Builder builder;
        if(latitude != null && longitude != null) {
            builder = getMapboxGeocodingBuilder();
            Point position = Point.fromLngLat(longitude.doubleValue(), latitude.doubleValue());
            // proximity: formatted longitude, plain latitude
            builder.proximity(position);
            Objects.requireNonNull(query, "Null query");
            builder.query(query);
            builder.limit(5);
            geocoding = builder.build();
        } else {
            builder = getMapboxGeocodingBuilder();
            Objects.requireNonNull(query, "Null query");
            builder.query(query);
            builder.limit(5);
            geocoding = builder.build();
        }
        // Routes the request through the shared client instead of one the library would create
        // itself.
        geocoding.setCallFactory(OK_HTTP_CLIENT::newCall);
        return geocoding;
    }

    /**
     * Takes longitude first, matching Point.fromLngLat. A limit of one is enough because only the
     * first feature is read.
     */
    private com.mapbox.api.geocoding.v5.MapboxGeocoding buildMapboxReverseGeocoding(double longitude, double latitude) {
        Builder builder = getMapboxGeocodingBuilder();
        Point position = Point.fromLngLat(longitude, latitude);
        builder.query(position);
        builder.limit(1);
        com.mapbox.api.geocoding.v5.MapboxGeocoding geocoding = builder.build();
        geocoding.setCallFactory(OK_HTTP_CLIENT::newCall);
        return geocoding;
    }

    /**
     * Rounds exactly as addToCache does, so 48.1234567 looks up the key 48.12346.
     */
    private static Address getFromCache(double lat, double lng) {
        lat = BigDecimal.valueOf(lat).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        lng = BigDecimal.valueOf(lng).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        return CACHE.get(new Pair(lat, lng));
    }

    /**
     * Common setup for every request. The language list holds only the default locale's language
     * code; for a German-Germany locale TextUtils.join yields "de".
     */
    private Builder getMapboxGeocodingBuilder() {
        Builder builder = com.mapbox.api.geocoding.v5.MapboxGeocoding.builder();
        builder.baseUrl(baseUrl);
        builder.mode(GeocodingCriteria.MODE_PLACES);
        // A null token throws NullPointerException here. It leaves the public methods, because
        // they catch only ServicesException and IOException.
        Objects.requireNonNull(accessToken, "Null accessToken");
        builder.accessToken(accessToken);
        Locale[] locales = new Locale[1];
        Locale locale = Locale.getDefault();
        locales[0] = locale;
        String[] languages = new String[locales.length];
        for(int i = 0; i < languages.length; ++i) {
            languages[i] = locales[i].getLanguage();
        }

        builder.languages(TextUtils.join(",", languages));
        builder.geocodingTypes(GEOCODING_TYPES);
        return builder;
    }

    /**
     * Yields an Address built from the first feature only, or null when there is no body or the
     * feature list is empty.
     */
    private Address parseGeocodingResponse(GeocodingResponse response) {
        if(response != null) {
            List<CarmenFeature> features = response.features();
            if(features.size() > 0) {
                return buildAddress(features.get(0));
            }
        }
        return null;
    }

    public void disposeSdk() {
    }

    /**
     * On a cache hit the callback runs at once on the caller's thread; on a miss the reverse
     * request is enqueued and the callback fires when it completes. Every failure path ends in
     * onFailure.
     */
    @Override
    public void getAddress(double lat, double lng, AddressCallback addressCallback) {
        Address address = getFromCache(lat, lng);
        if(address == null) {
            try {
                MapboxService<GeocodingResponse, ?> geocoding = buildMapboxReverseGeocoding(lng, lat);
                // cloneCall gives a fresh Call, so this request is executed once on its own.
                geocoding.cloneCall().enqueue(new Callback<GeocodingResponse>() {
                    @Override
                    public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                        // With a null callback the request is still sent, but its result is
                        // neither cached nor logged.
                        if(addressCallback != null) {
                            if(response.isSuccessful()) {
                                Address address = parseGeocodingResponse(response.body());
                                if(address != null) {
                                    // The raw coordinates are passed here and rounded inside
                                    // addToCache, so a later lookup of the same point hits.
                                    addToCache(lat, lng, address);
                                    Timber.d(lat + ", " + lng + " from NETWORK is " + address.toString());
                                    addressCallback.onAddress(address);
                                } else {
                                    addressCallback.onFailure();
                                }
                            } else {
                                addressCallback.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GeocodingResponse> call, Throwable throwable) {
                        Timber.e(throwable);
                        if(addressCallback != null) {
                            addressCallback.onFailure();
                        }
                    }
                });
            } catch (ServicesException exception) {
                Timber.e(exception);
                if(addressCallback != null) {
                    addressCallback.onFailure();
                }
            }
        } else {
            if(addressCallback != null) {
                Timber.d(lat + ", " + lng + " from CACHE is " + address.toString());
                addressCallback.onAddress(address);
            }
        }
    }

    @Override
    public void clearCache() {
        CACHE.evictAll();
    }

    /**
     * Blocks until the response arrives. It yields one Address per returned feature, in server
     * order.
     */
    @Override
    public List<Address> getAddresses(String searchTerm, Double latitude, Double longitude) {

        try {
            Call<GeocodingResponse> call = buildMapboxGeocoding(searchTerm, latitude, longitude).cloneCall();
            Response<GeocodingResponse> response = call.execute();
            GeocodingResponse body = response.body();
            if(response.isSuccessful() && body != null) {
                List<CarmenFeature> features = body.features();
                List<Address> addresses = new ArrayList<>();
                if (features.size() > 0) {
                    for (CarmenFeature feature : features) {
                        addresses.add(buildAddress(feature));
                    }
                    return addresses;
                }
            }
        } catch (ServicesException | IOException exception) {
            Timber.e(exception);
        }

        // Errors, non-2xx responses, a null body and an empty feature list all end here with an
        // empty list, never null.
        return Collections.emptyList();
    }

    /**
     * Blocking reverse lookup that tries the cache first. On any failure it returns a new empty
     * Address instead of null, so callers must check the Address's contents to tell a miss.
     */
    @Override
    public Address getAddress(double lat, double lng) {
        Address address = getFromCache(lat, lng);
        if(address == null) {
            try {
                com.mapbox.api.geocoding.v5.MapboxGeocoding geocoding = buildMapboxReverseGeocoding(lng, lat);
                Call<GeocodingResponse> call = geocoding.cloneCall();
                Response<GeocodingResponse> response = call.execute();
                if(response.isSuccessful()) {
                    address = parseGeocodingResponse(response.body());
                    if(address != null) {
                        addToCache(lat, lng, address);
                        Timber.d(lat + ", " + lng + " from NETWORK is " + address.toString());
                        return address;
                    }
                }
            } catch (ServicesException | IOException exception) {
                Timber.e(exception);
            }
        } else {
            Timber.d(lat + ", " + lng + " from CACHE is " + address.toString());
            return address;
        }
        // Empty Address in the default locale, without coordinates or address lines.
        return new Address(Locale.getDefault());
    }
}
