/*
 * Pairs an insurance period with an event type and a timestamp. equals needs the exact class, base
 * equality, the same timestamp, and identical event type and period references. hashCode combines
 * the base hash, the type and the period. The upload size is a fixed sum.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.internal.InsurancePeriod;
import com.gallevo.sdk.internal.InsurancePeriodEventType;

public class InsurancePeriodEvent extends DataPoint {
  public InsurancePeriodEventType eventType;
  public InsurancePeriod period;

  public InsurancePeriodEvent() {
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || InsurancePeriodEvent.class != obj.getClass() || !super.equals(obj)) {
      return false;
    }
    InsurancePeriodEvent insurancePeriodEvent = (InsurancePeriodEvent) obj;
    // The timestamp is compared here in addition to the base equals. hashCode does not add it,
    // which still keeps equal objects hashing alike.
    if (this.timestamp != insurancePeriodEvent.timestamp) {
      return false;
    }
    if (this.eventType != insurancePeriodEvent.eventType) {
      return false;
    }
    return this.period == insurancePeriodEvent.period;
  }

  public InsurancePeriodEventType getEventType() {
    return this.eventType;
  }

  public InsurancePeriod getPeriod() {
    return this.period;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int hashCode() {
    int hashCode = super.hashCode();
    InsurancePeriodEventType eventType = this.eventType;
    int periodHash = 0;
    int eventTypeHash = eventType != null ? eventType.hashCode() : 0;
    InsurancePeriod period = this.period;
    if (period != null) {
      periodHash = period.hashCode();
    }
    return (((hashCode * 31) + eventTypeHash) * 31) + periodHash;
  }

  public InsurancePeriodEvent(InsurancePeriod period, long timestamp, InsurancePeriodEventType eventType) {
    this.period = period;
    this.timestamp = timestamp;
    this.eventType = eventType;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    // Fixed total of 20 bytes.
    return 4 + 8 + 8;
  }
}
