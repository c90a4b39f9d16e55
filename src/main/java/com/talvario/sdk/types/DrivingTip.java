/*
 * Holds one driving tip as text plus a string type code, and resolves that code to a
 * DrivingTipType on demand. getTipType passes the stored string to getDrivingTipType, whose
 * accepted strings are exactly the values DrivingTipType.getString produces, so turning a constant
 * into its string and back returns the same constant.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.CLog;

public class DrivingTip {
    private static final String TAG = "DrivingTip";


    public String tipType;
    public String tipText;

    public enum DrivingTipType {

        NONE(0), PHONE_USE(1), BRAKING(2), CORNERING(3), ACCEL(4), SPEEDING(5), NIGHT(6), DISTANCE(7), TIME_OF_DAY(8), SMOOTHNESS(9), ROADS(10);

        /**
         * Numeric code that getString renders in decimal, e.g. SPEEDING gives "5".
         */
        public int pos;

        DrivingTipType(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public String getString() {
            return String.valueOf(getPos());
        }
    }

    public DrivingTip(
            String tipText,
            String tipType) {
        this.tipText = tipText;
        this.tipType = tipType;
    }

    /**
     * Matches only exact decimal strings from "0" to "10", so "05" or " 5" count as unknown; a
     * null or unknown type logs an error and returns null, so getTipType callers must handle null.
     */
    public static DrivingTipType getDrivingTipType(String type) {
        if ("0".equals(type)) {
            return DrivingTipType.NONE;
        }
        if ("1".equals(type)) {
            return DrivingTipType.PHONE_USE;
        }
        if ("2".equals(type)) {
            return DrivingTipType.BRAKING;
        }
        if ("3".equals(type)) {
            return DrivingTipType.CORNERING;
        }
        if ("4".equals(type)) {
            return DrivingTipType.ACCEL;
        }
        if ("5".equals(type)) {
            return DrivingTipType.SPEEDING;
        }
        if ("6".equals(type)) {
            return DrivingTipType.NIGHT;
        }
        if ("7".equals(type)) {
            return DrivingTipType.DISTANCE;
        }
        if ("8".equals(type)) {
            return DrivingTipType.TIME_OF_DAY;
        }
        if ("9".equals(type)) {
            return DrivingTipType.SMOOTHNESS;
        }
        if ("10".equals(type)) {
            return DrivingTipType.ROADS;
        }
        CLog.e(TAG, "Unknown tipType=" + type);

        return null;
    }

    @Override
    public String toString() {
        return "DrivingTip{" +
                "tipText='" + tipText + '\'' +
                ", tipType='" + tipType + '\'' +
                '}';
    }

    /**
     * Leaves both fields null, so getTipType on such an instance returns null.
     */
    public DrivingTip() {

    }

    public DrivingTipType getTipType() {
        return getDrivingTipType(tipType);
    }
}
