package com.talvario.sdk.types;

import java.util.Date;
import java.util.List;

/**
 * A fleet user's off-duty periods, during which recording stands by.
 */
public class RecordingSchedule extends AppServerResponse {

    public List<StandbyTime> standbyTime;

    /**
     * One off-duty period.
     */
    public static class StandbyTime {
        public Date start;
        public Date end;

        @Override
        public String toString() {
            return "StandbyTime{start=" + start + ", end=" + end + "}";
        }
    }

    @Override
    public String toString() {
        return "RecordingSchedule{standbyTime=" + standbyTime + "} " + super.toString();
    }
}
