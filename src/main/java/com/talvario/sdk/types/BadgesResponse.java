package com.talvario.sdk.types;

import java.util.List;
import java.util.Map;

/**
 * The user's badges as the server lists them.
 */
public class BadgesResponse extends AppServerResponse {

    public List<Map<String, Object>> badges;

    @Override
    public String toString() {
        return "BadgesResponse{badges=" + badges + "} " + super.toString();
    }
}
