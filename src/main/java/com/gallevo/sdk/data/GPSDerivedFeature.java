/*
 * Holds a smoothed position, computed course and raw speed derived from GPS, with equality based
 * on exact double bit patterns. equals and hashCode cover the same four fields plus base state.
 * The upload estimate is a constant.
 */
package com.gallevo.sdk.data;

public class GPSDerivedFeature extends DataPoint {
  public double computedCourse;
  public double rawSpeed;
  public double smoothedLatitude;
  public double smoothedLongitude;

  public GPSDerivedFeature() {
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || GPSDerivedFeature.class != obj.getClass() || !super.equals(obj)) {
      return false;
    }
    GPSDerivedFeature feature = (GPSDerivedFeature) obj;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // doubleToLongBits hashing below.
    if (Double.compare(feature.smoothedLatitude, this.smoothedLatitude) != 0) {
      return false;
    }
    if (Double.compare(feature.smoothedLongitude, this.smoothedLongitude) != 0) {
      return false;
    }
    if (Double.compare(feature.computedCourse, this.computedCourse) != 0) {
      return false;
    }
    return Double.compare(feature.rawSpeed, this.rawSpeed) == 0;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int hashCode() {
    int hashCode = super.hashCode();
    long doubleToLongBits = Double.doubleToLongBits(this.smoothedLatitude);
    // Each double is folded to an int by XORing its upper and lower 32 bits, then chained with the
    // multiplier 31.
    int latitudeHash = ((hashCode * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
    long doubleToLongBits2 = Double.doubleToLongBits(this.smoothedLongitude);
    int longitudeHash = (latitudeHash + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
    long doubleToLongBits3 = Double.doubleToLongBits(this.computedCourse);
    int courseHash = (longitudeHash + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
    long doubleToLongBits4 = Double.doubleToLongBits(this.rawSpeed);
    return courseHash + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)));
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    // Constant regardless of the field values.
    return 40;
  }
}
