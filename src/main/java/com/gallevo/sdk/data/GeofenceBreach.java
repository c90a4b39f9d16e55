/*
 * Records a geofence crossing as a JSON string built from a GPS fix plus the transition type,
 * together with version and received-time fields. The factory copies the fix's timestamp and
 * serializes its upload map. Equality and hashing cover data, version, received time and base
 * state. The upload estimate grows with the length of the JSON text.
 */
package com.gallevo.sdk.data;

import lib.support.common.base.internal.logging.OrdinalCounter;
import shared.sdk.core.geofence.GeofenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceBreach extends DataPoint {
  public String data;

  public int dataVersion;
  public long receivedAtTimestamp;

  public GeofenceBreach() {
    // New breaches start at version 1; receivedAtTimestamp stays 0 unless it is set afterwards.
    this.dataVersion = 1;
  }

  public static GeofenceBreach fromGps(GPS gps, GeofenceManager.TransitionType transitionType) {
    GeofenceBreach geofenceBreach = new GeofenceBreach();
    geofenceBreach.timestamp = gps.timestamp;
    // The GPS upload map becomes the JSON keys, and the transition type is added under
    // transitionType as its enum constant name.
    JSONObject json = new JSONObject(gps.asMapForUpload());
    try {
      json.put("transitionType", transitionType.name());
      geofenceBreach.data = json.toString();
    } catch (JSONException e) {
      OrdinalCounter.logError("GeofenceBreach", "fromGps", e, "Failed to add details to GeofenceBreach JSON object");
      // On failure, data falls back to the text of an empty JSON object rather than null, so data
      // is non-null after this factory returns.
      geofenceBreach.data = new JSONObject().toString();
    }
    return geofenceBreach;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GeofenceBreach) || !super.equals(obj)) {
      return false;
    }
    GeofenceBreach geofenceBreach = (GeofenceBreach) obj;
    if (this.dataVersion != geofenceBreach.dataVersion) {
      return false;
    }
    if (this.receivedAtTimestamp != geofenceBreach.receivedAtTimestamp) {
      return false;
    }
    String data = this.data;
    String otherData = geofenceBreach.data;
    return data != null ? data.equals(otherData) : otherData == null;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int hashCode() {
    int hashCode = super.hashCode();
    String data = this.data;
    int dataHash = data != null ? data.hashCode() : 0;
    int version = this.dataVersion;
    long received = this.receivedAtTimestamp;
    int receivedHash = (int) (received ^ (received >>> 32));
    return (((((hashCode * 31) + dataHash) * 31) + version) * 31) + receivedHash;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    String data = this.data;
    // Counts the UTF-16 chars of data plus 20, so 100 chars give 120; null data gives 20.
    return data != null ? data.length() + 20 : 20;
  }
}
