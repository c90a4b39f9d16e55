package com.dallenia.geocoding.mapbox;

import android.content.Context;
import android.location.Address;
import android.util.LruCache;
import android.util.Pair;

import com.bumptech.glide.f_2;
import com.mapbox.api.geocoding.v5.c_2;
import com.mapbox.api.geocoding.v5.models.g_2;
import com.mapbox.api.geocoding.v5.models.h_2;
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

import http.HttpClient;

import logging.Logger2;

import network.ApiResponse;
import network.ServiceCall;
import network.ServiceCallback;

import service.RemoteService;

/**
 * Geocoder2 that sends forward and reverse geocoding requests. Successful reverse lookups are kept
 * in a process-wide cache keyed by rounded coordinates.
 */
public class MapboxGeocoding implements Geocoder2 {

    /**
     * Decimal places kept in cache keys, rounded HALF_UP. For example, 37.774929 becomes 37.77493,
     * so nearby points that round alike share one entry.
     */
    private static final int PRECISION_SCALE = 5;
    /**
     * Static, so it is shared by every instance. It holds at most 256 entries, evicting the least
     * recently used. Keys are (lat, lng) in that order.
     */
    private static final LruCache<Pair<Double, Double>, Address> CACHE = new LruCache<>(256);

    private static final String[] GEOCODING_TYPES = new String[]{
            "address", "country", "region",
            "district", "locality", "neighborhood",
            "poi", "place"};
    private static final HttpClient OK_HTTP_CLIENT = new HttpClient();
    private String accessToken;

    /**
     * Only the token is kept; context and extraParameter are ignored.
     */
    public MapboxGeocoding(Context context, String accessToken, String extraParameter) {
        this.accessToken = accessToken;
    }

    /**
     * Rounding must match getFromCache exactly, or stored entries are never found. The key is the
     * requested point, not the returned feature's position.
     */
    private static void addToCache(double lat, double lng, Address address) {
        lat = BigDecimal.valueOf(lat).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        lng = BigDecimal.valueOf(lng).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        CACHE.put(new Pair(lat, lng), address);
    }

    private Address buildAddress(g_2 feature) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, feature.h());
        double[] coordinates = feature.k();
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
     * Proximity is added only when both latitude and longitude are non-null. A null query throws
     * NullPointerException. At most five results are requested.
     */
    private c_2 buildMapboxGeocoding(String query, Double latitude, Double longitude) {
        c_2 geocoding;
        com.mapbox.api.geocoding.v5.a_2.a_3 builder;
        if(latitude != null && longitude != null) {
            builder = (com.mapbox.api.geocoding.v5.a_2.a_3) getMapboxGeocodingBuilder();
            Point position = Point.fromLngLat(longitude.doubleValue(), latitude.doubleValue());
            // proximity: formatted longitude, plain latitude
            builder.h = String.format(Locale.US, "%s,%s", f_2.g(position.longitude()), Double.valueOf(position.latitude()));
            Objects.requireNonNull(query, "Null query");
            builder.c = query;
            builder.b(5);
            geocoding = builder.a();
        } else {
            builder = (com.mapbox.api.geocoding.v5.a_2.a_3) getMapboxGeocodingBuilder();
            Objects.requireNonNull(query, "Null query");
            builder.c = query;
            builder.b(5);
            geocoding = builder.a();
        }
        geocoding.c = OK_HTTP_CLIENT::newCall;
        return geocoding;
    }

    /**
     * Takes longitude first, the reverse of the public methods, which swap their arguments when
     * calling. Only one result is requested.
     */
    private c_2 buildMapboxReverseGeocoding(double longitude, double latitude) {
        c_2.a_2 builder = getMapboxGeocodingBuilder();
        Point position = Point.fromLngLat(longitude, latitude);
        builder.c(String.format(Locale.US, "%s,%s", f_2.g(position.longitude()), f_2.g(position.latitude())));
        builder.b(1);
        c_2 geocoding = builder.a();
        geocoding.c = OK_HTTP_CLIENT::newCall;
        return geocoding;
    }

    /**
     * Returns null on a miss. The rounding must stay identical to addToCache.
     */
    private static Address getFromCache(double lat, double lng) {
        lat = BigDecimal.valueOf(lat).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        lng = BigDecimal.valueOf(lng).setScale(PRECISION_SCALE, RoundingMode.HALF_UP).doubleValue();
        return CACHE.get(new Pair(lat, lng));
    }

    /**
     * A null accessToken throws NullPointerException. The language list holds only the default
     * locale's language.
     */
    private c_2.a_2 getMapboxGeocodingBuilder() {
        com.mapbox.api.geocoding.v5.a_2.a_3 builder = new com.mapbox.api.geocoding.v5.a_2.a_3();
        builder.f = "https://api.mapbox.com";
        builder.d = "mapbox.places";
        Objects.requireNonNull(accessToken, "Null accessToken");
        builder.e = accessToken;
        Locale[] locales = new Locale[1];
        Locale locale = Locale.getDefault();
        locales[0] = locale;
        String[] languages = new String[locales.length];
        for(int i = 0; i < languages.length; ++i) {
            languages[i] = locales[i].getLanguage();
        }

        builder.k = f_2.v(",", languages);
        builder.i = f_2.v(",", GEOCODING_TYPES);
        return builder;
    }

    /**
     * Returns null for a null response or an empty feature list. Otherwise only the first feature
     * is used.
     */
    private Address parseGeocodingResponse(h_2 response) {
        if(response != null) {
            List<g_2> features = response.b();
            if(features.size() > 0) {
                return buildAddress(features.get(0));
            }
        }
        return null;
    }

    public void disposeSdk() {
    }

    @Override
    public void getAddress(double lat, double lng, AddressCallback addressCallback) {
        Address address = getFromCache(lat, lng);
        if(address == null) {
            try {
                RemoteService geocoding = buildMapboxReverseGeocoding(lng, lat);
                geocoding.getCall().enqueue(new ServiceCallback<h_2>() {
                    @Override
                    public void onResponse(ServiceCall<h_2> call, ApiResponse<h_2> response) {
                        if(addressCallback != null) {
                            if(response.isSuccessful()) {
                                Address address = parseGeocodingResponse(response.body);
                                if(address != null) {
                                    // The cache key is the requested point, so repeating the same
                                    // query hits the cache.
                                    addToCache(lat, lng, address);
                                    Logger2.tree.log(lat + ", " + lng + " from NETWORK is " + address.toString());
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
                    public void onFailure(ServiceCall<h_2> call, Throwable throwable) {
                        Logger2.logError(throwable);
                        if(addressCallback != null) {
                            addressCallback.onFailure();
                        }
                    }
                });
            } catch (ServicesException exception) {
                Logger2.logError(exception);
                if(addressCallback != null) {
                    addressCallback.onFailure();
                }
            }
        } else {
            if(addressCallback != null) {
                Logger2.tree.log(lat + ", " + lng + " from CACHE is " + address.toString());
                addressCallback.onAddress(address);
            }
        }
    }

    @Override
    public void clearCache() {
        CACHE.evictAll();
    }

    @Override
    public List<Address> getAddresses(String searchTerm, Double latitude, Double longitude) {

        try {
            ServiceCall<h_2> call = buildMapboxGeocoding(searchTerm, latitude, longitude).getCall();
            ApiResponse<h_2> response = call.execute();
            h_2 body = response.body;
            if(response.isSuccessful() && body != null) {
                List<g_2> features = body.b();
                List<Address> addresses = new ArrayList<>();
                if (features.size() > 0) {
                    for (g_2 feature : features) {
                        addresses.add(buildAddress(feature));
                    }
                    return addresses;
                }
            }
        } catch (ServicesException | IOException exception) {
            Logger2.logError(exception);
        }

        return Collections.emptyList();
    }

    @Override
    public Address getAddress(double lat, double lng) {
        Address address = getFromCache(lat, lng);
        if(address == null) {
            try {
                c_2 geocoding = buildMapboxReverseGeocoding(lng, lat);
                ServiceCall<h_2> call = geocoding.getCall();
                ApiResponse<h_2> response = call.execute();
                if(response.isSuccessful()) {
                    address = parseGeocodingResponse(response.body);
                    if(address != null) {
                        addToCache(lat, lng, address);
                        Logger2.tree.log(lat + ", " + lng + " from NETWORK is " + address.toString());
                        return address;
                    }
                }
            } catch (ServicesException | IOException exception) {
                Logger2.logError(exception);
            }
        } else {
            Logger2.tree.log(lat + ", " + lng + " from CACHE is " + address.toString());
            return address;
        }
        return new Address(Locale.getDefault());
    }
}
