/*
 * Immutable record of a detected event: type, detector id, time span, start and end coordinates,
 * severity and a free-form data string. Because the constructor is private, it is created only
 * through the nested Builder. The builder can start empty, start from type, id, end time and prod
 * flag, or copy an existing event to derive a modified one. build passes the builder's fields
 * positionally to the constructor. The upload size is a fixed estimate, with a separate larger
 * figure for accidents.
 */
package com.gallevo.sdk.data;

import androidx.annotation.Keep;

import lib.core.sdk.builder.DataBuilder;

import com.gallevo.sdk.internal.EventType;

public class Event extends DataPoint {
  public final int severity;
  public final double latitudeEnd;
  public final double longitudeEnd;
  public final String data;
  public final String eventDetectorId;
  public final double latitudeStart;
  public final double longitudeStart;
  public final EventType eventType;
  public final long timestampEnd;
  public final boolean prod;
  /**
   * Always null, since the field is final and initialized inline.
   */
  @Deprecated
  public final String message = null;

  /**
   * timestamp is the inherited base field. The parameter order here must match the argument order
   * in Builder.build, or values would land in the wrong fields.
   */
  private Event(EventType eventType, String eventDetectorId, long timestamp, long timestampEnd, boolean prod, int severity,
               String data, double latitudeStart, double longitudeStart, double latitudeEnd, double longitudeEnd) {
    this.eventType = eventType;
    this.eventDetectorId = eventDetectorId;
    this.timestamp = timestamp;
    this.timestampEnd = timestampEnd;
    this.prod = prod;
    this.severity = severity;
    this.data = data;
    this.latitudeStart = latitudeStart;
    this.longitudeStart = longitudeStart;
    this.latitudeEnd = latitudeEnd;
    this.longitudeEnd = longitudeEnd;
  }

  @Keep
  public static Class<?> getBuilderClass() {
    return Builder.class;
  }

  @Override
  public String toString() {
    // Prints only the type, detector id and the two timestamps, leaving out coordinates, severity
    // and data. The result ends with a space after the closing brace.
    StringBuilder content = new StringBuilder("Event{Type=");
    content.append(this.eventType)
        .append(", id='").append(this.eventDetectorId).append('\'')
        .append(", ts=").append(this.timestamp)
        .append(", tsEnd=").append(this.timestampEnd).append("} ");
    return content.toString();
  }

  @Override
  public int uploadSizeBytes() {
    // Fixed estimate that does not depend on the length of the data string.
    return 184;
  }

  /**
   * Separate fixed estimate of 1500 bytes; uploadSizeBytes does not use it.
   */
  public int uploadSizeBytesForAccident() {
    return 1500;
  }

  public static class Builder extends DataBuilder<Event> {
    public String data;
    public EventType eventType;
    public String eventDetectorId;
    public double latitudeEnd;
    public double longitudeEnd;
    public boolean prod;
    public int severity;
    public long timestamp;
    public double latitudeStart;
    public double longitudeStart;
    public long timestampEnd;

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for prod.
     */
    public Builder() {

    }

    // The start timestamp defaults to the end timestamp.
    public Builder(EventType eventType, String eventDetectorId, long endTs, boolean prod) {
      this.eventType = eventType;
      this.eventDetectorId = eventDetectorId;
      this.timestampEnd = endTs;
      this.timestamp = endTs;
      this.prod = prod;
    }

    /**
     * Copies every event field except the deprecated message, so a caller can change a few values
     * through setters and build a new event.
     */
    public Builder(Event event) {
      this.data = event.data;
      this.eventType = event.eventType;
      this.eventDetectorId = event.eventDetectorId;
      this.latitudeStart = event.latitudeStart;
      this.longitudeStart = event.longitudeStart;
      this.latitudeEnd = event.latitudeEnd;
      this.longitudeEnd = event.longitudeEnd;
      this.prod = event.prod;
      this.severity = event.severity;
      this.timestamp = event.timestamp;
      this.timestampEnd = event.timestampEnd;
    }

    /**
     * Setters return this so calls can chain. Type, id, start time and prod have no setters and
     * are set through the constructors or the public fields.
     */
    public Builder setData(String data) {
      this.data = data;
      return this;
    }

    public Builder setStartLocation(double latitudeStart, double longitudeStart) {
      this.latitudeStart = latitudeStart;
      this.longitudeStart = longitudeStart;
      return this;
    }

    public Builder setEndLocation(double latitudeEnd, double longitudeEnd) {
      this.latitudeEnd = latitudeEnd;
      this.longitudeEnd = longitudeEnd;
      return this;
    }

    public Builder setSeverity(int severity) {
      this.severity = severity;
      return this;
    }

    public Builder setTimestampEnd(long timestampEnd) {
      this.timestampEnd = timestampEnd;
      return this;
    }

    @Override // lib.core.sdk.builder.DataBuilder
    public Event build() {
      return new Event(
          this.eventType,
          this.eventDetectorId,
          this.timestamp,
          this.timestampEnd,
          this.prod,
          this.severity,
          this.data,
          this.latitudeStart,
          this.longitudeStart,
          this.latitudeEnd,
          this.longitudeEnd);
    }
  }
}
