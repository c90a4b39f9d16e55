/*
 * Holds identifying and device details of the app user, compared field by field and sized for
 * upload. equals requires the exact Driver class and base equality, then checks ten fields:
 * strings by null-safe equals and region by reference. hashCode folds the same ten fields in the
 * same order, so equal drivers hash alike. attributes, deviceInfo and groupId start as empty
 * strings, while the other fields start null.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.internal.Region;

import java.nio.charset.StandardCharsets;

public class Driver extends DataPoint {
  public String applicationId;
  public String attributes = "";
  public String brand;
  public String deviceInfo = "";
  public String groupId = "";
  public String installationId;
  public String manufacturer;
  public String model;
  public Region region;
  public String userId;

  public Driver() {
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because getClass must match exactly, an instance of any subclass is never equal to a plain
    // Driver, unlike the instanceof test in DetectorInfo.
    if (obj == null || Driver.class != obj.getClass() || !super.equals(obj)) {
      return false;
    }
    Driver driver = (Driver) obj;
    String applicationId = this.applicationId;
    if (applicationId == null ? driver.applicationId != null : !applicationId.equals(driver.applicationId)) {
      return false;
    }
    String userId = this.userId;
    if (userId == null ? driver.userId != null : !userId.equals(driver.userId)) {
      return false;
    }
    String installationId = this.installationId;
    if (installationId == null ? driver.installationId != null : !installationId.equals(driver.installationId)) {
      return false;
    }
    String groupId = this.groupId;
    if (groupId == null ? driver.groupId != null : !groupId.equals(driver.groupId)) {
      return false;
    }
    String attributes = this.attributes;
    if (attributes == null ? driver.attributes != null : !attributes.equals(driver.attributes)) {
      return false;
    }
    String deviceInfo = this.deviceInfo;
    if (deviceInfo == null ? driver.deviceInfo != null : !deviceInfo.equals(driver.deviceInfo)) {
      return false;
    }
    if (this.region != driver.region) {
      return false;
    }
    String brand = this.brand;
    if (brand == null ? driver.brand != null : !brand.equals(driver.brand)) {
      return false;
    }
    String manufacturer = this.manufacturer;
    if (manufacturer == null ? driver.manufacturer != null : !manufacturer.equals(driver.manufacturer)) {
      return false;
    }
    String model = this.model;
    String otherModel = driver.model;
    return model != null ? model.equals(otherModel) : otherModel == null;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int hashCode() {
    String applicationId = this.applicationId;
    int applicationIdHash = applicationId != null ? applicationId.hashCode() : 0;
    String userId = this.userId;
    int userIdHash = userId != null ? userId.hashCode() : 0;
    String installationId = this.installationId;
    int installationIdHash = installationId != null ? installationId.hashCode() : 0;
    String groupId = this.groupId;
    int groupIdHash = groupId != null ? groupId.hashCode() : 0;
    String attributes = this.attributes;
    int attributesHash = attributes != null ? attributes.hashCode() : 0;
    String deviceInfo = this.deviceInfo;
    int deviceInfoHash = deviceInfo != null ? deviceInfo.hashCode() : 0;
    Region region = this.region;
    int regionHash = region != null ? region.hashCode() : 0;
    String brand = this.brand;
    int brandHash = brand != null ? brand.hashCode() : 0;
    String manufacturer = this.manufacturer;
    int manufacturerHash = manufacturer != null ? manufacturer.hashCode() : 0;
    String model = this.model;
    int modelHash = model != null ? model.hashCode() : 0;
    // Adds each field hash and multiplies the running total by 31, following the equals order,
    // with null fields adding 0. Overflow wraps silently, as int arithmetic does.
    return (((((((((super.hashCode() * 31 + applicationIdHash) * 31 + userIdHash) * 31 + installationIdHash) * 31
        + groupIdHash) * 31 + attributesHash) * 31 + deviceInfoHash) * 31 + regionHash) * 31 + brandHash) * 31
        + manufacturerHash) * 31 + modelHash;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    // Returns the UTF-8 byte length of deviceInfo plus a fixed 5308. For example, deviceInfo "abc"
    // gives 3 + 5308 = 5311. A null deviceInfo would throw here, so it must stay non-null.
    return this.deviceInfo.getBytes(StandardCharsets.UTF_8).length + 5308;
  }
}
