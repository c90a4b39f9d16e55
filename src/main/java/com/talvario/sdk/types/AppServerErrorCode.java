package com.talvario.sdk.types;

/**
 * The error codes the drive SDK's app server returns in an error body; UNKNOWN stands for any
 * code this version does not know.
 */
public enum AppServerErrorCode {
    NOT_AUTHORIZED,
    INTERNAL_ERROR,
    UNKNOWN
}
