/*
 * Holds one immutable location fix and turns it into the map and byte estimate used for upload.
 * Every field is final and set once by the constructor, so a fix is changed only by copying it
 * into a Builder, calling setters and then build() for a new GPS.
 */
package com.gallevo.sdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * One location fix as the collision SDK keeps it: raw and smoothed position, speed, heading,
 * accuracy and when it was taken and received. Built with GPS.Builder.
 */
public class GPS extends DataPoint {

  public final double latitude;
  public final double longitude;
  public final double altitude;
  public final double rawSpeed;
  public final double heading;
  public final double course;
  public final int horizontalAccuracy;
  public final int verticalAccuracy;
  public final double estimatedSpeed;
  public final double smoothedLatitude;
  public final double smoothedLongitude;
  public final long receivedAtTimestamp;

  /**
   * Callable from the package and subclasses. build() passes the Builder's values in this same
   * parameter order, so reordering one side alone would silently swap same-typed doubles.
   * Timestamp is the parent's field and is assigned directly here.
   */
  protected GPS(double latitude, double longitude, double altitude, double rawSpeed, double heading,
      double course, int horizontalAccuracy, int verticalAccuracy, double estimatedSpeed,
      double smoothedLatitude, double smoothedLongitude, long timestamp, long receivedAtTimestamp) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.rawSpeed = rawSpeed;
    this.heading = heading;
    this.course = course;
    this.horizontalAccuracy = horizontalAccuracy;
    this.verticalAccuracy = verticalAccuracy;
    this.estimatedSpeed = estimatedSpeed;
    this.smoothedLatitude = smoothedLatitude;
    this.smoothedLongitude = smoothedLongitude;
    this.timestamp = timestamp;
    this.receivedAtTimestamp = receivedAtTimestamp;
  }

  /**
   * The fields sent to the server, by their upload names.
   */
  public Map<String, Object> asMapForUpload() {
    // Each call returns a new map, so callers may change it without touching this fix. rawSpeed
    // goes out under the key speed, and the map is filled from this class's own fields without the
    // parent's version.
    Map<String, Object> m = new HashMap<>();
    m.put("latitude", latitude);
    m.put("longitude", longitude);
    m.put("altitude", altitude);
    m.put("speed", rawSpeed);
    m.put("heading", heading);
    m.put("course", course);
    m.put("horizontal_accuracy", horizontalAccuracy);
    m.put("vertical_accuracy", verticalAccuracy);
    m.put("estimated_speed", estimatedSpeed);
    m.put("smoothed_latitude", smoothedLatitude);
    m.put("smoothed_longitude", smoothedLongitude);
    m.put("timestamp", timestamp);
    m.put("received_at_timestamp", receivedAtTimestamp);
    return m;
  }

  /**
   * Nine 8-byte doubles, two 4-byte ints and one 8-byte long add 72 + 8 + 8 = 88 bytes to the
   * parent's count. Adding or removing a field means changing these factors.
   */
  @Override
  public int uploadSizeBytes() {
    // Nine doubles, the two int accuracies and the received-at time, after the timestamp.
    return super.uploadSizeBytes() + 9 * 8 + 2 * 4 + 8;
  }

  /**
   * Shows only position, raw speed, horizontal accuracy and timestamp. The other fields must be
   * read directly.
   */
  @Override
  public String toString() {
    return "GPS{lat=" + latitude + ", lng=" + longitude + ", speed=" + rawSpeed + ", acc=" + horizontalAccuracy
        + ", ts=" + timestamp + "}";
  }

  /**
   * Each setter returns the builder for chaining. Any field never set is still zero when build()
   * runs, since nothing checks that a fix is complete.
   */
  public static class Builder {
    protected double latitude;
    protected double longitude;
    protected double altitude;
    protected double rawSpeed;
    protected double heading;
    protected double course;
    protected int horizontalAccuracy;
    protected int verticalAccuracy;
    protected double estimatedSpeed;
    protected double smoothedLatitude;
    protected double smoothedLongitude;
    protected long timestamp;
    protected long receivedAtTimestamp;

    public Builder() {
    }

    /**
     * Copies every field of an existing fix, so a variant is made by changing a few values and
     * building again while the original stays as it was.
     */
    public Builder(GPS gps) {
      latitude = gps.latitude;
      longitude = gps.longitude;
      altitude = gps.altitude;
      rawSpeed = gps.rawSpeed;
      heading = gps.heading;
      course = gps.course;
      horizontalAccuracy = gps.horizontalAccuracy;
      verticalAccuracy = gps.verticalAccuracy;
      estimatedSpeed = gps.estimatedSpeed;
      smoothedLatitude = gps.smoothedLatitude;
      smoothedLongitude = gps.smoothedLongitude;
      timestamp = gps.timestamp;
      receivedAtTimestamp = gps.receivedAtTimestamp;
    }

    public Builder setLatitude(double v) { latitude = v; return this; }
    public Builder setLongitude(double v) { longitude = v; return this; }
    public Builder setAltitude(double v) { altitude = v; return this; }
    public Builder setRawSpeed(double v) { rawSpeed = v; return this; }
    public Builder setHeading(double v) { heading = v; return this; }
    public Builder setCourse(double v) { course = v; return this; }
    public Builder setHorizontalAccuracy(int v) { horizontalAccuracy = v; return this; }
    public Builder setVerticalAccuracy(int v) { verticalAccuracy = v; return this; }
    public Builder setEstimatedSpeed(double v) { estimatedSpeed = v; return this; }
    public Builder setSmoothedLatitude(double v) { smoothedLatitude = v; return this; }
    public Builder setSmoothedLongitude(double v) { smoothedLongitude = v; return this; }
    public Builder setTimestamp(long v) { timestamp = v; return this; }
    public Builder setReceivedAtTimestamp(long v) { receivedAtTimestamp = v; return this; }

    /**
     * Every call makes a new GPS from the current values, so one builder can produce several
     * fixes.
     */
    public GPS build() {
      return new GPS(latitude, longitude, altitude, rawSpeed, heading, course, horizontalAccuracy,
          verticalAccuracy, estimatedSpeed, smoothedLatitude, smoothedLongitude, timestamp, receivedAtTimestamp);
    }
  }
}
