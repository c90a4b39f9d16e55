package com.talvario.sdk.types;

import java.util.Date;

public class StandbyEndDate {

    public final Date endDate;

    /**
     * @param unixTimeEndDate Should either be <= 0 for no end date or a valid unix time when the
     *                        standby mode should end.
     */
    public StandbyEndDate(long unixTimeEndDate) {
        // Any value <= 0 means no end date and leaves endDate null. Date reads the value as
        // milliseconds, e.g. 1000 is one second after the epoch.
        if (unixTimeEndDate > 0) {
            endDate = new Date(unixTimeEndDate);
        } else {
            endDate = null;
        }
    }

    @Override
    public String toString() {
        return "StandbyEndDate{" +
                "endDate=" + endDate +
                '}';
    }
}
