package com.talvario.sdk.types;

import java.util.List;
import java.util.Map;

/**
 * The labels of the user's drives and the label sequence they reflect.
 */
public class TripLabelsResponse extends AppServerResponse {

    public long labelSequence;
    public List<Map<String, Object>> driveLabels;
}
