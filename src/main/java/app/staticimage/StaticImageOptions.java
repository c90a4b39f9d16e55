/*
 * Describes a static map image request and turns it into an OkHttp URL. Values are collected in
 * StaticImageOptionsImpl.BuilderImpl, usually starting from defaultOptions(). build() first checks
 * that every required property is set, then validates the access token and style. buildUrl() reads
 * the fields of the resulting StaticImageOptionsImpl directly rather than through the abstract
 * getters. It appends path segments in a fixed order: styles, v1, user, styleId, static, an
 * optional marker-and-path segment, the camera, and the size.
 */
package app.staticimage;

import com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers;

import com.mapbox.core.utils.TextUtils;
import com.mapbox.core.exceptions.ServicesException;
import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.HttpUrl;

import parentalcontrol.timelimit.AddressFormatter;

import mapannotation.MapOverlay;
import mapannotation.PathSegment;

public abstract class StaticImageOptions {

  public abstract String getAccessToken();

  public abstract String getBaseUrl();

  public abstract String getUser();

  public abstract String getStyleId();

  public abstract String getStyleName();

  public abstract boolean isAttribution();

  public abstract boolean isLogo();

  public abstract boolean isRetina();

  public abstract Point getCameraPoint();

  public abstract double getCameraZoom();

  public abstract double getCameraBearing();

  public abstract double getCameraPitch();

  public abstract boolean isCameraAuto();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract List<MapOverlay> getOverlays();

  public abstract int getPrecision();

  public abstract List<PathSegment> getPaths();

  public abstract GeoJson getGeoJson();

  public final HttpUrl buildUrl() {
    // The cast means buildUrl works only on StaticImageOptionsImpl. Any other subclass throws
    // ClassCastException before any URL is built.
    StaticImageOptionsImpl options = (StaticImageOptionsImpl) this;
    String baseUrl = options.baseUrl;
    HttpUrl baseHttpUrl = null;
    try {
      HttpUrl.Builder urlParser = HttpUrl.get(baseUrl).newBuilder();
      baseHttpUrl = urlParser.build();
    } catch (IllegalArgumentException e) {
      // an unparsable base URL is reported to the caller
      throw e;
    }
    HttpUrl.Builder httpBuilder = baseHttpUrl.newBuilder();
    httpBuilder.addPathSegment("styles");
    httpBuilder.addPathSegment("v1");
    httpBuilder.addPathSegment(options.user);
    httpBuilder.addPathSegment(options.styleId);
    httpBuilder.addPathSegment("static");
    // Query parameters come out in insertion order: access_token first, then attribution and logo
    // when they are disabled.
    httpBuilder.addQueryParameter("access_token", options.accessToken);

    List<String> overlaysPaths = new ArrayList<>();
    if (options.overlays != null) {
      List<String> tmpList = new ArrayList<>(options.overlays.size());
      for (MapOverlay mapOverlay : options.overlays) {
        String union;
        if (mapOverlay.getIconUrl() != null) {
          // Icon markers take the form url-iconUrl(lon,lat). %f always prints six decimals, and
          // Locale.US keeps the dot separator on any device locale, so longitude 13.4 and latitude
          // 52.5 give (13.400000,52.500000).
          union = String.format(
            Locale.US,
            "url-%s(%f,%f)",
            mapOverlay.getIconUrl(),
            mapOverlay.getPosition().longitude(),
            mapOverlay.getPosition().latitude()
          );
        } else {
          String marker;
          // The label is included only when TextUtils.isEmpty(label) is false, and the color only when it is
          // non-null. Size "s", label "a" and color "f00" give "s-a+f00". With neither label nor
          // color the result is just "s".
          if (mapOverlay.getColor() != null && !TextUtils.isEmpty(mapOverlay.getLabel())) {
            marker = String.format(
              Locale.US,
              "%s-%s+%s",
              mapOverlay.getSize(),
              mapOverlay.getLabel(),
              mapOverlay.getColor()
            );
          } else if (!TextUtils.isEmpty(mapOverlay.getLabel())) {
            marker = String.format(
              Locale.US,
              "%s-%s",
              mapOverlay.getSize(),
              mapOverlay.getLabel()
            );
          } else if (mapOverlay.getColor() != null) {
            marker = String.format(
              Locale.US,
              "%s+%s",
              mapOverlay.getSize(),
              mapOverlay.getColor()
            );
          } else {
            marker = mapOverlay.getSize();
          }

          // Longitude comes before latitude, the same order the icon branch uses.
          union = String.format(
            Locale.US,
            "%s(%f,%f)",
            marker, mapOverlay.getPosition().longitude(), mapOverlay.getPosition().latitude()
          );
        }
        tmpList.add(union);
      }

      overlaysPaths.addAll(tmpList);
    }

    List<PathSegment> paths = options.paths;
    if (paths != null) {
      // Each path is "path", then -strokeWidth, +strokeColor, -strokeOpacity, +fillColor and
      // -fillOpacity for whichever are non-null, then the polyline in parentheses. With only
      // stroke color f44, fill color 00f and polyline abc set, the result is path+f44+00f(abc).
      String[] tmpArray = new String[paths.size()];
      for (int position = 0; position < options.paths.size(); position++) {
        PathSegment pathSegment = options.paths.get(position);
        StringBuilder builder = new StringBuilder();
        builder.append("path");
        if (pathSegment.getStrokeWidth() != null) {
          builder.append("-");
          builder.append(pathSegment.getStrokeWidth());
        }
        if (pathSegment.getStrokeColor() != null) {
          builder.append("+");
          builder.append(pathSegment.getStrokeColor());
        }
        if (pathSegment.getStrokeOpacity() != null) {
          builder.append("-");
          builder.append(pathSegment.getStrokeOpacity());
        }
        if (pathSegment.getFillColor() != null) {
          builder.append("+");
          builder.append(pathSegment.getFillColor());
        }
        if (pathSegment.getFillOpacity() != null) {
          builder.append("-");
          builder.append(pathSegment.getFillOpacity());
        }
        tmpArray[position] = builder.append("(").append(pathSegment.getPolyline()).append(")").toString();
      }
      // Paths are added after all markers, so the shared segment always lists markers first.
      overlaysPaths.addAll(Arrays.asList(tmpArray));
    }

    // Markers and paths share one segment, built by TextUtils.join with ",". The segment is left out when
    // both lists are null or empty.
    if (!overlaysPaths.isEmpty()) {
      String path = TextUtils.join(",", overlaysPaths.toArray());
      httpBuilder.addPathSegment(path);
    }

    String cameraStr;
    // cameraAuto overrides every camera field. Otherwise the five values go in the order
    // longitude, latitude, zoom, bearing, pitch. They are formatted by TextUtils.formatCoordinate
    // when precision is positive and with %f otherwise, so the defaults give
    // 0.000000,0.000000,0.000000,0.000000,0.000000.
    if (options.cameraAuto) {
      cameraStr = "auto";
    } else if (options.precision > 0) {
      List<Object> list = new ArrayList<>();
      list.add(TextUtils.formatCoordinate(options.cameraPoint.longitude(), options.precision));
      list.add(TextUtils.formatCoordinate(options.cameraPoint.latitude(), options.precision));
      list.add(TextUtils.formatCoordinate(options.cameraZoom, options.precision));
      list.add(TextUtils.formatCoordinate(options.cameraBearing, options.precision));
      list.add(TextUtils.formatCoordinate(options.cameraPitch, options.precision));
      cameraStr = TextUtils.join(",", list.toArray());
    } else {
      cameraStr = String.format(
        Locale.US,
        "%f,%f,%f,%f,%f",
        options.cameraPoint.longitude(),
        options.cameraPoint.latitude(),
        options.cameraZoom,
        options.cameraBearing,
        options.cameraPitch
      );
    }

    httpBuilder.addPathSegment(cameraStr);

    // Only a false value adds a query parameter. With both true, as defaultOptions sets them,
    // access_token is the only query parameter.
    if (!options.attribution) {
      httpBuilder.addQueryParameter("attribution", "false");
    }

    if (!options.logo) {
      httpBuilder.addQueryParameter("logo", "false");
    }

    // The size segment is always last. Width 250, height 250 and retina true give 250x250@2x, and
    // retina false gives 250x250.
    String size = String.format(
      Locale.US,
      "%dx%d%s",
      options.width,
      options.height,
      options.retina ? "@2x" : ""
    );
    httpBuilder.addPathSegment(size);

    return httpBuilder.build();
  }

  public static Builder defaultOptions() {
    // Every required property except accessToken is filled here, so calling build() on these
    // defaults alone throws IllegalStateException naming accessToken. Overlays and paths are not
    // set and are not required.
    StaticImageOptionsImpl.BuilderImpl builder = new StaticImageOptionsImpl.BuilderImpl();
    builder.styleId = "streets-v11";
    builder.baseUrl = "https://api.mapbox.com";
    builder.user = "mapbox";
    Point cameraPoint = Point.fromLngLat(0d, 0d);
    Objects.requireNonNull(cameraPoint, "Null cameraPoint");
    builder.cameraPoint = cameraPoint;
    builder.setCameraAuto(false);
    Boolean enabled = Boolean.TRUE;
    builder.attribution = enabled;
    builder.width = 250;
    builder.logo = enabled;
    builder.attribution = enabled;
    // Retina is set to true and later to false, so the defaults end with retina off. Attribution
    // is assigned twice and stays TRUE.
    builder.setRetina(true);
    builder.height = 250;
    builder.cameraZoom = 0d;
    builder.cameraPitch = 0d;
    builder.cameraBearing = 0d;
    builder.precision = 0;
    builder.setRetina(false);
    return builder;
  }

  public abstract static class Builder {

    public abstract Builder setAccessToken(String accessToken);

    /**
     * Each unset required property adds a space and its name, so a builder missing accessToken and
     * width fails with "Missing required properties: accessToken width". Overlays and paths are
     * never checked and may stay null, which buildUrl tolerates.
     */
    public final StaticImageOptions build() {
      StaticImageOptionsImpl.BuilderImpl builder = (StaticImageOptionsImpl.BuilderImpl) this;
      String missing;
      if (builder.accessToken == null) {
        missing = " accessToken";
      } else {
        missing = "";
      }
      if (builder.baseUrl == null) {
        missing = StringHelpers.concat(missing, " baseUrl");
      }
      if (builder.user == null) {
        missing = StringHelpers.concat(missing, " user");
      }
      if (builder.styleId == null) {
        missing = StringHelpers.concat(missing, " styleId");
      }
      if (builder.logo == null) {
        missing = StringHelpers.concat(missing, " logo");
      }
      if (builder.attribution == null) {
        missing = StringHelpers.concat(missing, " attribution");
      }
      if (builder.retina == null) {
        missing = StringHelpers.concat(missing, " retina");
      }
      if (builder.cameraPoint == null) {
        missing = StringHelpers.concat(missing, " cameraPoint");
      }
      if (builder.cameraZoom == null) {
        missing = StringHelpers.concat(missing, " cameraZoom");
      }
      if (builder.cameraBearing == null) {
        missing = StringHelpers.concat(missing, " cameraBearing");
      }
      if (builder.cameraPitch == null) {
        missing = StringHelpers.concat(missing, " cameraPitch");
      }
      if (builder.cameraAuto == null) {
        missing = StringHelpers.concat(missing, " cameraAuto");
      }
      if (builder.width == null) {
        missing = StringHelpers.concat(missing, " width");
      }
      if (builder.height == null) {
        missing = StringHelpers.concat(missing, " height");
      }
      if (builder.precision == null) {
        missing = StringHelpers.concat(missing, " precision");
      }
      if (!missing.isEmpty()) {
        String message = StringHelpers.concat("Missing required properties:", missing);
        throw new IllegalStateException(message);
      }
      // The wrapper fields unboxed below cannot be null, because each one was checked above.
      String accessToken = builder.accessToken;
      String baseUrl = builder.baseUrl;
      String user = builder.user;
      String styleId = builder.styleId;
      boolean logo = builder.logo;
      boolean attribution = builder.attribution;
      boolean retina = builder.retina;
      Point cameraPoint = builder.cameraPoint;
      double cameraZoom = builder.cameraZoom;
      double cameraBearing = builder.cameraBearing;
      double cameraPitch = builder.cameraPitch;
      boolean cameraAuto = builder.cameraAuto;
      int width = builder.width;
      int height = builder.height;
      List<MapOverlay> overlays = builder.overlays;
      List<PathSegment> paths = builder.paths;
      int precision = builder.precision;
      StaticImageOptionsImpl options = new StaticImageOptionsImpl(accessToken, baseUrl, user, styleId, logo,
        attribution, retina, cameraPoint, cameraZoom, cameraBearing, cameraPitch, cameraAuto, width, height,
        overlays, paths, precision);
      // Content checks run after the presence checks, so styleId is non-null here. A token
      // rejected by MapboxUtils.isAccessTokenValid, or an empty styleId, throws
      // ServicesException instead of IllegalStateException, and the constructed options are
      // dropped.
      if (!com.mapbox.core.utils.MapboxUtils.isAccessTokenValid(accessToken)) {
        throw new ServicesException("Using Mapbox Services requires setting a valid access token.");
      }
      if (styleId.isEmpty()) {
        throw new ServicesException("You need to set a map style.");
      }
      return options;
    }
  }
}
