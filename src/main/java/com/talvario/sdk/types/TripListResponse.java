package com.talvario.sdk.types;

import java.util.List;
import java.util.Map;

/**
 * The server's list of the user's drives and the processing sequence it reflects; a higher
 * sequence than the stored one means something changed.
 */
public class TripListResponse extends AppServerResponse {

    public long processingSequence;
    public List<Map<String, Object>> drives;

    @Override
    public String toString() {
        return "TripListResponse{processingSequence=" + processingSequence + ", drives="
                + (drives == null ? 0 : drives.size()) + "} " + super.toString();
    }
}
