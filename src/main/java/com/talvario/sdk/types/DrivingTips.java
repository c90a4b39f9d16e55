/*
 * Wraps a server response's list of driving tips, with size delegating to that list.
 */
package com.talvario.sdk.types;

import java.util.List;

public class DrivingTips extends AppServerResponse {

    public List<DrivingTip> tips;

    /**
     * Throws NullPointerException when tips is null, as after the no-argument constructor.
     */
    public int size() {
        return tips.size();
    }

    public DrivingTips() {
    }

    public DrivingTips(List<DrivingTip> tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "DrivingTips{" +
                "tips=" + tips +
                "} " + super.toString();
    }
}
