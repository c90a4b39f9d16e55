/*
 * Pairs a device udid with a feature name held as a plain String rather than the enum; the
 * constructor sets both, setters can replace them, and nothing rejects null.
 */
package com.dallenia.safepath.family.core.data.model;

public class PricePlanUpgradeInfo {
    private String udid;

    private String feature;

    public PricePlanUpgradeInfo(String udid, String feature) {
        this.udid = udid;
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }

    public String getUdid() {
        return udid;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
