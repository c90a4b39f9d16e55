/*
 * Locates two bar patterns in a ZXing BitMatrix and returns their corner points, and it also
 * implements three small callback interfaces. decodeRow runs findRowPatterns with
 * FIRST_ROW_PATTERN first. It then runs it with SECOND_ROW_PATTERN, starting from the point the
 * first search found, and places each four-corner result into an eight-slot array through the two
 * index-order tables. findRowPatterns probes rows with findGuardPattern, which walks one row
 * counting alternating run lengths and asks patternMatchVariance whether they fit the pattern's
 * width ratios. The instance overrides each delegate to a single call or build an Intent.
 */
package com.dallenia.safepath.family.core.data.service

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.profile.ParentalControlsDisabledActivity
import kotlin.math.abs
import app.net.host.v9_2

class FinderPatternScanner() : io.reactivex.rxjava3.functions.Function<Throwable, Any>, sn.y_2, app.analytics.tasks.x0_2<Any> {
    companion object {
        @JvmField
        val INSTANCE = FinderPatternScanner()

        @JvmField
        val HEX_UPPER_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
        )

        @JvmField
        val HEX_LOWER_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
        )

        /**
         * Destination slots in decodeRow's eight-point array for the first pattern's corners:
         * top-left goes to 0, top-right to 4, bottom-left to 1 and bottom-right to 5.
         */
        @JvmField
        val ROW_INDEX_ORDER_A = intArrayOf(0, 4, 1, 5)

        /**
         * Same mapping for the second pattern: top-left goes to 6, top-right to 2, bottom-left to
         * 7 and bottom-right to 3.
         */
        @JvmField
        val ROW_INDEX_ORDER_B = intArrayOf(6, 2, 7, 3)

        /**
         * Width ratios of the runs to match, starting with a set run and then alternating; these
         * eight runs sum to 17 units.
         */
        @JvmField
        val FIRST_ROW_PATTERN = intArrayOf(8, 1, 1, 1, 1, 1, 1, 3)

        /**
         * Nine alternating runs summing to 18 units; the pattern's length also sets the size of
         * the counters array in findRowPatterns.
         */
        @JvmField
        val SECOND_ROW_PATTERN = intArrayOf(7, 1, 1, 3, 1, 1, 1, 2, 1)

        @JvmField
        val SHARED_INSTANCE = FinderPatternScanner()

        /**
         * Returns a list holding one eight-point array when either pattern is found, and an empty
         * list otherwise; slot 0 is non-null only when the first pattern was found, and slot 3
         * only when the second was.
         */
        @JvmStatic
        fun decodeRow(matrix: com.google.zxing.common.BitMatrix): List<Array<com.google.zxing.ResultPoint?>> {
            val results = mutableListOf<Array<com.google.zxing.ResultPoint?>>()
            var startTop = 0
            var startLeft = 0
            val height = matrix.height
            if (height > 0) {
                val width = matrix.width
                val resultPoints = arrayOfNulls<com.google.zxing.ResultPoint>(8)
                val points = findRowPatterns(matrix, height, width, startTop, startLeft, FIRST_ROW_PATTERN)
                for (i in 0..3) {
                    resultPoints[ROW_INDEX_ORDER_A[i]] = points[i]
                }
                // The second search begins at the first pattern's top-right point, or at the
                // origin when the first pattern was not found.
                resultPoints[4]?.let {
                    startLeft = it.x.toInt()
                    startTop = it.y.toInt()
                }
                val points2 =
                    findRowPatterns(
                        matrix,
                        height,
                        width,
                        startTop,
                        startLeft,
                        SECOND_ROW_PATTERN,
                    )
                for (i in 0..3) {
                    resultPoints[ROW_INDEX_ORDER_B[i]] = points2[i]
                }
                if (resultPoints[0] != null || resultPoints[3] != null) {
                    results.add(resultPoints)
                }
            }
            return results
        }

        /**
         * Returns the start column and the column just past the first window of runs that matches
         * possibleGuardPattern, or width - 1 as the end when the match reaches the row's end.
         * counters is reset and used as scratch, so it must hold at least
         * possibleGuardPattern.size entries.
         */
        @JvmStatic
        fun findGuardPattern(
            matrix: com.google.zxing.common.BitMatrix,
            column: Int,
            row: Int,
            width: Int,
            possibleGuardPattern: IntArray,
            counters: IntArray,
        ): IntArray? {
            // Upper bound on the mean per-pixel variance accepted from patternMatchVariance.
            val maxOptimal = 0.42f

            counters.fill(0, 0, counters.size)
            var x = column
            var whiteCount = 0
            // Step back over at most three set pixels left of the start column
            while (matrix.get(x, row) && x > 0 && whiteCount++ < 3) {
                x--
            }
            val patternLength = possibleGuardPattern.size
            var isWhite = false
            var counterPosition = 0
            var patternStart = x

            while (x < width) {
                // A pixel whose set state differs from isWhite extends the current run; any other
                // pixel starts the next run.
                if (matrix.get(x, row) != isWhite) {
                    counters[counterPosition]++
                } else {
                    // When every run slot is full, a failed match drops the first two runs so the
                    // window still begins with a set run. For eight runs, counters 2..7 move to
                    // 0..5, slots 6 and 7 are cleared, and the current pixel starts slot 6.
                    if (counterPosition == patternLength - 1) {
                        if (patternMatchVariance(counters, possibleGuardPattern) < maxOptimal) {
                            return intArrayOf(patternStart, x)
                        }
                        patternStart += counters[0] + counters[1]
                        val trimLen = counterPosition - 1
                        System.arraycopy(counters, 2, counters, 0, trimLen)
                        counters[trimLen] = 0
                        counters[trimLen + 1] = 0
                        counterPosition--
                    } else {
                        counterPosition++
                    }
                    counters[counterPosition] = 1
                    isWhite = !isWhite
                }
                x++
            }

            // The row can end with a full window that was never tested, so it gets one last check
            // here.
            if (counterPosition == patternLength - 1 &&
                patternMatchVariance(counters, possibleGuardPattern) < maxOptimal
            ) {
                return intArrayOf(patternStart, x - 1)
            }

            return null
        }

        /**
         * Returns the top-left, top-right, bottom-left and bottom-right corners of the pattern, or
         * all nulls when it is not found or spans fewer than minPoints rows.
         */
        @JvmStatic
        fun findRowPatterns(
            matrix: com.google.zxing.common.BitMatrix,
            height: Int,
            width: Int,
            startTop: Int,
            startLeft: Int,
            rowPattern: IntArray,
        ): Array<com.google.zxing.ResultPoint?> {
            // Row step for the coarse search, and also the exclusive limit on column drift between
            // consecutive matched rows.
            val maxSkipRows = 5
            // Number of consecutive unmatched rows tolerated before tracking stops.
            val skippedRowsThreshold = 25
            val minPoints = 10

            val result: Array<com.google.zxing.ResultPoint?> = arrayOfNulls(4)
            var found = false
            var currentRowNumber = startTop
            var foundStartLeft = 0
            var foundStartRight = 0
            val counters = IntArray(rowPattern.size)
            // Probes every fifth row from startTop; the first hit is then refined upward.
            while (currentRowNumber < height) {
                val firstGuardPattern =
                    findGuardPattern(
                        matrix,
                        startLeft,
                        currentRowNumber,
                        width,
                        rowPattern,
                        counters,
                    )
                if (firstGuardPattern != null) {
                    var guardPattern = firstGuardPattern
                    // Move up while the pattern still matches on the row above
                    while (currentRowNumber > 0) {
                        currentRowNumber--
                        val previousGuardPattern =
                            findGuardPattern(
                                matrix,
                                startLeft,
                                currentRowNumber,
                                width,
                                rowPattern,
                                counters,
                            )
                        if (previousGuardPattern == null) {
                            // Undoes the step onto the row that failed, leaving the topmost
                            // matching row.
                            currentRowNumber++
                            break
                        }
                        guardPattern = previousGuardPattern
                    }
                    foundStartLeft = guardPattern[0]
                    foundStartRight = guardPattern[1]
                    result[0] =
                        com.google.zxing.ResultPoint(foundStartLeft.toFloat(), currentRowNumber.toFloat())
                    result[1] =
                        com.google.zxing.ResultPoint(foundStartRight.toFloat(), currentRowNumber.toFloat())
                    found = true
                    break
                }
                currentRowNumber += maxSkipRows
            }

            // When nothing was found, currentRowNumber is at least height, so stopRow -
            // currentRowNumber is 1 and the all-null result stands.
            var stopRow = currentRowNumber + 1
            if (found) {
                var skippedCount = 0
                var guardPattern = intArrayOf(foundStartLeft, foundStartRight)
                // Each row's search starts at the left edge of the last accepted match.
                while (stopRow < height) {
                    val nextGuardPattern: IntArray? =
                        findGuardPattern(
                            matrix,
                            guardPattern[0],
                            stopRow,
                            width,
                            rowPattern,
                            counters,
                        )
                    if (
                        nextGuardPattern != null && abs(
                            guardPattern[0] -
                                nextGuardPattern[0],
                        ) < maxSkipRows && abs(
                            guardPattern[1] -
                                nextGuardPattern[1],
                        ) < maxSkipRows
                    ) {
                        guardPattern = nextGuardPattern
                        skippedCount = 0
                    } else {
                        // Misses are counted consecutively: the 27th miss in a row stops the walk,
                        // and any accepted row resets the count.
                        if (skippedCount > skippedRowsThreshold) {
                            break
                        }
                        skippedCount++
                    }
                    stopRow++
                }
                // Steps back to the last accepted row. For example, if the last match is at row r
                // and 27 misses end the walk at r + 27, skippedCount is 26 and stopRow returns to
                // r.
                stopRow -= skippedCount + 1
                result[2] = com.google.zxing.ResultPoint(guardPattern[0].toFloat(), stopRow.toFloat())
                result[3] = com.google.zxing.ResultPoint(guardPattern[1].toFloat(), stopRow.toFloat())
            }

            // Example: with the top at row 40, the bottom must be at row 50 or lower for the
            // corners to be kept.
            if (stopRow - currentRowNumber < minPoints) {
                result.fill(null)
            }

            return result
        }

        /**
         * Returns the mean absolute deviation per pixel after scaling pattern to the counters'
         * total width. It returns infinity when there are fewer pixels than units or when any run
         * is off by more than 0.8 unit, and it reads only the first counters.size pattern entries.
         * Example: counters {17,2,2,2,2,2,2,5} against FIRST_ROW_PATTERN give a unit width of 2,
         * deviations of 1 and 1, and a score of 2 / 34, about 0.06.
         */
        @JvmStatic
        fun patternMatchVariance(counters: IntArray, pattern: IntArray): Float {
            val length = counters.size
            var total = 0
            var patternLength = 0
            for (i in 0 until length) {
                total += counters[i]
                patternLength += pattern[i]
            }
            if (total < patternLength) {
                // If we don't even have one pixel per unit of bar width, assume this
                // is too small to reliably match, so fail:
                return Float.POSITIVE_INFINITY
            }
            val unitBarWidth = total.toFloat() / patternLength
            val maxIndividualVariance = 0.8f * unitBarWidth

            var totalVariance = 0.0f
            for (x in 0 until length) {
                val counter = counters[x].toFloat()
                val scaledPattern = pattern[x] * unitBarWidth
                val variance = if (counter > scaledPattern) counter - scaledPattern else scaledPattern - counter
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY
                }
                totalVariance += variance
            }
            return totalVariance / total
        }
    }

    /**
     * Calls e1.t_2 with first, second and an mg.d_2 built from mg.b_2() when mode is 1, or from
     * mg.c_2() for any other mode.
     */
    constructor(
        owner: mg.i_2,
        first: ig.a_2,
        second: lg.b_2,
        mode: Int,
    ) : this() {
        // The created object is not kept
        if (mode != 1) {
            e1.t_2(first, second, mg.d_2(mg.c_2()))
        } else {
            e1.t_2(first, second, mg.d_2(mg.b_2()))
        }
    }

    /**
     * Passes the throwable to yo.a_2.j and returns its result unchanged.
     */
    override fun apply(throwable: Throwable): Any {
        return yo.a_2.j(throwable)
    }

    override fun zza(): Any {
        val flags: app.analytics.tasks.y0_2 = app.analytics.tasks.z0_2.c
        return v9_2.b.zza().d()
    }

    /**
     * Builds an explicit Intent for ParentalControlsDisabledActivity; the Intent is only created
     * here, and starting it is left to the caller.
     */
    override fun a(context: Context): Intent = Intent(
        context,
        ParentalControlsDisabledActivity::class.java,
    )
}
