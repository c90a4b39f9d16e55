/*
 * Holds the measurements of one accident event as an immutable record, read from the native
 * collision detector's view of that event. The static factory converts an Event into a native
 * collision object and asks the detector whether it is a valid collision. Only then does it read
 * the impact values through JNI getters and pass them to the constructor. For upload, the record
 * is flattened with the wrapped event's own map nested inside it.
 */
package com.gallevo.sdk.data;

import lib.core.sdk.detection.DetectorUtils;

import com.gallevo.sdk.cdetectorlib.CCollisionEvent;
import com.gallevo.sdk.cdetectorlib.cdetectorlibJNI;
import com.gallevo.sdk.internal.EventType;

import java.util.Map;

public final class CollisionInfo extends DataPoint {
  /**
   * Empty holder exposed through the static Companion field; it has no members of its own.
   */
  public static final class Companion {
    private Companion() {
    }
  }

  public final Event accidentEvent;
  public final boolean airbagDeployed;
  public final double brakeDistance;
  public final double currentSpeed;
  public final double decelerationRate;
  public final double gForce;
  public final double heading;
  public static final Companion Companion = new Companion();

  /**
   * Stores the values as given. The parameter order differs from the field declaration order, so
   * callers must pass speed, g-force, heading, deceleration rate, brake distance, then the airbag
   * flag.
   */
  public CollisionInfo(Event accidentEvent, double currentSpeed, double gForce, double heading,
      double decelerationRate, double brakeDistance, boolean airbagDeployed) {
    this.accidentEvent = accidentEvent;
    this.currentSpeed = currentSpeed;
    this.gForce = gForce;
    this.heading = heading;
    this.decelerationRate = decelerationRate;
    this.brakeDistance = brakeDistance;
    this.airbagDeployed = airbagDeployed;
  }

  // Returns null unless the event is an accident that the native detector considers a valid collision.
  public static final CollisionInfo createCollisionInfoForEvent(Event event) {
    // Reading eventType means a null event throws here rather than producing a null result.
    if (event.eventType == EventType.Accident) {
      CCollisionEvent collisionEvent = DetectorUtils.toCollisionEvent(event);
      if (cdetectorlibJNI.CCollisionEvent_isValidCollisionEvent(collisionEvent.nativePtr, collisionEvent)) {
        // Each native getter lines up with the constructor parameter in the same position, so
        // reordering these calls would silently swap values.
        return new CollisionInfo(event,
            cdetectorlibJNI.CCollisionEvent_speedAtImpact_get(collisionEvent.nativePtr, collisionEvent),
            cdetectorlibJNI.CCollisionEvent_maxGForceNearImpact_get(collisionEvent.nativePtr, collisionEvent),
            cdetectorlibJNI.CCollisionEvent_headingNearImpact_get(collisionEvent.nativePtr, collisionEvent),
            cdetectorlibJNI.CCollisionEvent_decelerationRateAtImpact_get(collisionEvent.nativePtr, collisionEvent),
            cdetectorlibJNI.CCollisionEvent_brakeDistanceAtImpact_get(collisionEvent.nativePtr, collisionEvent),
            cdetectorlibJNI.CCollisionEvent_airbagDeployedAtImpact_get(collisionEvent.nativePtr, collisionEvent));
      }
    }
    return null;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public Map<String, Object> asMapForUpload() {
    // Starts from the base map and nests the accident event's upload map under accidentEvent. The
    // timestamp key is then removed, so the top level carries no timestamp entry.
    Map<String, Object> asMapForUpload = super.asMapForUpload();
    asMapForUpload.put("accidentEvent", this.accidentEvent.asMapForUpload());
    asMapForUpload.remove("timestamp");
    return asMapForUpload;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    // Five doubles at eight bytes each plus one boolean at one byte give 41 bytes, to which the
    // nested event's estimate is added. With Event reporting 184, the total is 41 + 184 = 225.
    return 8 + 8 + 8 + 8 + 8 + 1 + this.accidentEvent.uploadSizeBytes();
  }
}
