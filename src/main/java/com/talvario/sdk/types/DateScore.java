package com.talvario.sdk.types;

/**
 * One dated entry of a ScoreHistory series.
 */
@Deprecated
public class DateScore {
    public String date;
    public Float score;
}
