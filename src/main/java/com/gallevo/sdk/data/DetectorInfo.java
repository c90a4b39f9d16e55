/*
 * Describes which detector and model produced data, with value equality over all four of its
 * fields plus the base-class state. equals and hashCode combine the same fields with null-safe
 * handling, so equal instances hash alike. The upload size estimate is zero.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.internal.ModelEnvironment;

public class DetectorInfo extends DataPoint {
  public String detectorId;
  public ModelEnvironment modelEnvironment;
  public String modelId;
  public boolean isProd;

  public DetectorInfo() {
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Subclass instances pass the instanceof test, so the base comparison and the field checks
    // below decide equality.
    if (!(obj instanceof DetectorInfo) || !super.equals(obj)) {
      return false;
    }
    DetectorInfo detectorInfo = (DetectorInfo) obj;
    if (this.isProd != detectorInfo.isProd) {
      return false;
    }
    String detectorId = this.detectorId;
    if (detectorId == null ? detectorInfo.detectorId != null : !detectorId.equals(detectorInfo.detectorId)) {
      return false;
    }
    if (this.modelEnvironment != detectorInfo.modelEnvironment) {
      return false;
    }
    String modelId = this.modelId;
    String otherModelId = detectorInfo.modelId;
    return modelId != null ? modelId.equals(otherModelId) : otherModelId == null;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int hashCode() {
    int modelIdHash;
    String detectorId = this.detectorId;
    int environmentHash = 0;
    int detectorIdHash = detectorId != null ? detectorId.hashCode() : 0;
    ModelEnvironment modelEnvironment = this.modelEnvironment;
    if (modelEnvironment != null) {
      environmentHash = modelEnvironment.hashCode();
    }
    String modelId = this.modelId;
    // Uses the usual 31-multiplier chain: base hash, then detectorId, environment and modelId.
    // Null fields contribute 0, and isProd adds 1 or 0 as the last step.
    int partialHash = ((((super.hashCode() * 31) + detectorIdHash) * 31) + environmentHash) * 31;
    if (modelId != null) {
      modelIdHash = modelId.hashCode();
    } else {
      modelIdHash = 0;
    }
    return ((partialHash + modelIdHash) * 31) + (this.isProd ? 1 : 0);
  }

  /**
   * Leaves modelId and modelEnvironment null; timestamp is the inherited base field.
   */
  public DetectorInfo(String detectorId, long timestamp, boolean isProd) {
    this.detectorId = detectorId;
    this.timestamp = timestamp;
    this.isProd = isProd;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    return 0;
  }
}
