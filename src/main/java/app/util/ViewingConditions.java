/*
 * Holds precomputed viewing-condition parameters for color appearance math that follows the CAM16
 * model. The static block derives one shared DEFAULT instance from the white point, the RGB-to-LMS
 * matrix and the lightness value supplied by UtilHelpers. All fields are final and are set only
 * through the constructor, which keeps the rgbFactors array it is given rather than copying it.
 */
package app.util;

import app.delta.UtilHelpers;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float backgroundRatio;
    public final float chromaticInduction;
    public final float fl;
    public final float flRoot;
    public final float impact;
    public final float nbb;
    public final float ncb;
    /**
     * Per-channel chromatic-adaptation multipliers in R, G, B order; there are always three
     * entries.
     */
    public final float[] rgbFactors;
    public final float z;

    static {
        float[] whitePoint = UtilHelpers.whitePoint;
        // 63.66197723675813 is 200 / PI
        float adaptingLuminance = (float)(UtilHelpers.getLabThresholdLightness() * 63.66197723675813 / 100.0);
        float[][] matrix = UtilHelpers.rgbToLmsMatrix;
        // The white point is projected through the matrix rows to get its three cone responses,
        // which later serve as per-channel divisors.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        // The condition is a comparison of constants, so this always picks 0.69.
        float impact = 1.0f >= 0.9 ? 0.69f : 0.655f;
        // Degree of adaptation, D = 1 - (1/3.6) * exp((-La - 42) / 92). For example, La = 0 gives
        // exp(-0.4565) ≈ 0.634 and D ≈ 0.824; the checks below keep D within 0 to 1.
        float degree = (1.0f - (float)Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }
        float[] rgbFactors = new float[]{100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree, 100.0f / bW * degree + 1.0f - degree};
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // Luminance-level adaptation factor; k4 blends two terms, so at La = 0, k = 1 and fl falls
        // to 0.
        float fl = 0.1f * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float backgroundRatio = UtilHelpers.getLabThresholdLightness() / whitePoint[1];
        double ratio = backgroundRatio;
        float z = (float)Math.sqrt(ratio) + 1.48f;
        // The chromatic induction factor uses the same value as nbb, so it is passed into both the
        // nbb and ncb slots below.
        float nbb = 0.725f / (float)Math.pow(ratio, 0.2);
        float[] rgbAFactors = new float[]{(float)Math.pow(rgbFactors[0] * fl * rW / 100.0, 0.42),
                (float)Math.pow(rgbFactors[1] * fl * gW / 100.0, 0.42), (float)Math.pow(rgbFactors[2] * fl * bW / 100.0, 0.42)};
        // Applies the compression curve 400x / (x + 27.13) to each adapted response, so outputs
        // rise toward 400 as x grows.
        float[] rgbA = new float[]{rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f), rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f),
                rgbAFactors[2] * 400.0f / (rgbAFactors[2] + 27.13f)};
        float achromaticResponse = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * nbb;
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, nbb, nbb, impact, 1.0f, rgbFactors, fl, (float)Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(float backgroundRatio, float achromaticResponse, float nbb, float ncb, float impact, float chromaticInduction, float[] rgbFactors, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
