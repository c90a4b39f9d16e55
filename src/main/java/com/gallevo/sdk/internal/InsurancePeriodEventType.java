package com.gallevo.sdk.internal;

/** Whether an insurance period event starts or ends its period. */
public enum InsurancePeriodEventType {
    START,
    END
}
