package com.talvario.sdk.types;

import java.util.Map;

/**
 * For each asked tag, whether it is linked to a vehicle.
 */
public class TagsLinkStateResponse extends AppServerResponse {

    public Map<String, Boolean> linkState;
}
