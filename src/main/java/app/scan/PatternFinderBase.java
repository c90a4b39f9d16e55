/*
 * Shared helpers for zxing one-dimensional readers that locate finder patterns from runs of bar
 * widths. The helpers nudge run counts toward target proportions, check a four-run sample's
 * proportions, and pick a matching pattern. The instance arrays are scratch buffers for
 * subclasses, while the static helpers take all their data as arguments.
 */
package app.scan;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

/**
 * Base class for finder patterns
 */
public abstract class PatternFinderBase extends OneDReader {
    public final int[] runCounts = new int[4];
    public final int[] edgeCounts = new int[8];
    public final float[] runScores = new float[4];
    public final float[] runDistances = new float[4];
    /**
     * leftEdges and rightEdges each get half of edgeCounts' length, which is 4 entries.
     */
    public final int[] leftEdges = new int[edgeCounts.length / 2];
    public final int[] rightEdges = new int[edgeCounts.length / 2];

    /**
     * Decrements the count whose distance is the smallest.
     */
    public static void decrementMin(int[] runCounts, float[] runDistances) {
        // Ties keep the lowest index because the comparison is strict. Despite its name, maximum
        // tracks the smallest distance seen so far.
        int minimum = 0;
        float maximum = runDistances[0];
        for (int i = 1; i < runCounts.length; i++) {
            if (runDistances[i] < maximum) {
                maximum = runDistances[i];
                minimum = i;
            }
        }
        runCounts[minimum]--;
    }

    /**
     * Increments the count whose distance is the largest.
     */
    public static void incrementMax(int[] runCounts, float[] runDistances) {
        // Ties keep the lowest index here too, and maximum does hold the largest distance seen so
        // far.
        int minimum = 0;
        float maximum = runDistances[0];
        for (int i = 1; i < runCounts.length; i++) {
            if (runDistances[i] > maximum) {
                maximum = runDistances[i];
                minimum = i;
            }
        }
        runCounts[minimum]++;
    }

    /**
     * Checks whether the run counts have finder pattern proportions.
     */
    public static boolean isValidPattern(int[] runCounts) {
        // The share of the first two runs in the total must fall within the range. For counts {4,
        // 4, 1, 1} the share is 8/10 = 0.8, which passes, while {3, 3, 2, 2} gives 0.6 and fails.
        int totalPattern = runCounts[0] + runCounts[1];
        int total = totalPattern + runCounts[2] + runCounts[3];
        float moduleAverage = (float) totalPattern / total;
        if (moduleAverage < 0.7916667f || moduleAverage > 0.89285713f) {
            return false;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int i : runCounts) {
            if (i > max) {
                max = i;
            }
            if (i < min) {
                min = i;
            }
        }

        // Rejects samples whose widest run is ten or more times the narrowest; {4, 4, 1, 1} passes
        // because 4 < 10. An all-zero sample makes the share NaN, which slips past the range
        // check, but it is rejected here because 0 >= 0.
        if (max >= 10 * min) {
            return false;
        }
        return true;
    }

    /**
     * Returns the index of the first pattern that matches the counts.
     */
    public static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {
        // Patterns are tried in order, and the first one with variance under 0.2 wins even if a
        // later one fits better. The 0.45 caps each element's variance. No match, or an empty
        // pattern array, throws the shared NotFoundException.
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            float variance = OneDReader.patternMatchVariance(counts, pattern, 0.45f);
            if (variance < 0.2f) {
                return i;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
