package com.gallevo.sdk.data;

import com.gallevo.sdk.utilities.TimeUtils;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * An activity reported by activity recognition: the confidence of each detected activity type,
 * kept as a JSON object of type name to confidence in {@link #activity}, when it was generated
 * (wall clock) and when it was received.
 */
public class RecognizedActivity extends DataPoint {

  /** JSON object of activity type name to confidence (0..100). */
  public final String activity;
  public final long generatedAtTimestamp;

  public RecognizedActivity(String activity, long generatedAtTimestamp, long timestamp) {
    super(timestamp);
    this.activity = activity;
    this.generatedAtTimestamp = generatedAtTimestamp;
  }

  public static RecognizedActivity fromActivityRecognitionResult(ActivityRecognitionResult result) {
    JSONObject confidences = new JSONObject();
    for (DetectedActivity detected : result.getProbableActivities()) {
      try {
        confidences.put(typeName(detected.getType()), detected.getConfidence());
      } catch (JSONException ignored) {
        // A name and an int always fit in a JSON object.
      }
    }
    long generatedAt = TimeUtils.elapsedToWallClock(result.getElapsedRealtimeMillis());
    return new RecognizedActivity(confidences.toString(), generatedAt, TimeUtils.now());
  }

  static String typeName(int type) {
    switch (type) {
      case DetectedActivity.IN_VEHICLE:
        return "IN_VEHICLE";
      case DetectedActivity.ON_BICYCLE:
        return "ON_BICYCLE";
      case DetectedActivity.ON_FOOT:
        return "ON_FOOT";
      case DetectedActivity.STILL:
        return "STILL";
      case DetectedActivity.TILTING:
        return "TILTING";
      case DetectedActivity.WALKING:
        return "WALKING";
      case DetectedActivity.RUNNING:
        return "RUNNING";
      default:
        return "UNKNOWN";
    }
  }

  /** Confidence of the named type, or -1 when the activity does not list it. */
  public int getConfidence(String typeName) {
    try {
      JSONObject confidences = new JSONObject(activity);
      Iterator<String> keys = confidences.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (key.equals(typeName)) {
          return confidences.getInt(key);
        }
      }
    } catch (JSONException | NullPointerException ignored) {
      // An unreadable activity lists no type.
    }
    return -1;
  }

  public int getInVehicleConfidence() {
    return getConfidence("IN_VEHICLE");
  }

  public int getTiltingConfidence() {
    return getConfidence("TILTING");
  }

  @Override
  public java.util.Map<String, Object> asMapForUpload() {
    java.util.Map<String, Object> map = super.asMapForUpload();
    map.put("activity", activity);
    map.put("generated_at_timestamp", generatedAtTimestamp);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    return super.uploadSizeBytes() + 8 + (activity == null ? 0 : activity.length());
  }

  @Override
  public String toString() {
    return "RecognizedActivity{" + activity + ", generatedAt=" + generatedAtTimestamp
        + ", ts=" + timestamp + "}";
  }
}
