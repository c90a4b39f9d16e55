package com.talvario.sdk.types;

import java.util.Map;

/**
 * Extra detail the server may add to an error answer ("error_info").
 */
public class AppServerErrorInfo {

    public Map<String, Object> details;

    public AppServerErrorInfo() {
    }

    @Override
    public String toString() {
        return "AppServerErrorInfo{details=" + details + "}";
    }
}
