package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Score
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import it.s_2
import app.net.host.mb_2
import kotlin.math.max
import kotlin.math.min

object MatrixUtils {

    @JvmField
    val EMPTY = s_2("EMPTY")
    @JvmField
    val OFFER_SUCCESS = s_2("OFFER_SUCCESS")
    @JvmField
    val OFFER_FAILED = s_2("OFFER_FAILED")
    @JvmField
    val POLL_FAILED = s_2("POLL_FAILED")
    @JvmField
    val ON_CLOSE_HANDLER_INVOKED = s_2("ON_CLOSE_HANDLER_INVOKED")

    /**
     * Matrices are 16 floats. Translation sits at indices 12 and 13 and the perspective terms at
     * 3, 7 and 15, matching this column-major layout.
     */
    @JvmStatic
    fun identity(): FloatArray {
        return floatArrayOf( 1.0f,  0.0f,  0.0f,  0.0f,
                             0.0f,  1.0f,  0.0f,  0.0f,
                             0.0f,  0.0f,  1.0f,  0.0f,
                             0.0f,  0.0f,  0.0f,  1.0f)
    }

    @JvmStatic
    fun transformPoint(matrix: FloatArray, point: Long): Long {
        val x = w0.c_2.c(point)
        val y = w0.c_2.d(point)
        // For an affine matrix w is 1, so the point is only scaled and translated. For example,
        // the identity leaves (2, 3) at (2, 3).
        val w = x * matrix[3] + y * matrix[7] + matrix[15]
        // A zero w maps the point to the origin instead of dividing by zero
        val invW = if (w == 0.0f) 0.0f else 1.0f / w
        return nd.u0_2.g(
                invW * (x * matrix[0] + y * matrix[4] + matrix[12]),
                invW * (x * matrix[1] + y * matrix[5] + matrix[13]))
    }

    /**
     * Overwrites r in place with the min and max coordinates of the four transformed points built
     * from its fields.
     */
    @JvmStatic
    fun transformBounds(m: FloatArray, r: w0.b_2) {
        val tl = transformPoint(m, nd.u0_2.g(r.a, r.b))
        val bl = transformPoint(m, nd.u0_2.g(r.a, r.d))
        val tr = transformPoint(m, nd.u0_2.g(r.c, r.b))
        val br = transformPoint(m, nd.u0_2.g(r.c, r.d))
        r.a = min(min(w0.c_2.c(tl), w0.c_2.c(bl)), min(w0.c_2.c(tr), w0.c_2.c(br)))
        r.b = min(min(w0.c_2.d(tl), w0.c_2.d(bl)), min(w0.c_2.d(tr), w0.c_2.d(br)))
        r.c = max(max(w0.c_2.c(tl), w0.c_2.c(bl)), max(w0.c_2.c(tr), w0.c_2.c(br)))
        r.d = max(max(w0.c_2.d(tl), w0.c_2.d(bl)), max(w0.c_2.d(tr), w0.c_2.d(br)))
    }

    /**
     * Writes exactly the first 16 entries. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun setIdentity(values: FloatArray) {
        for (i in 0..3) {
            for (j in 0..3) {
                values[i * 4 + j] = if (i == j) 1.0f else 0.0f
            }
        }
    }

    /**
     * Rounds the double to an integer, clamping it to the integer range.
     *
     * @param value double to be converted to an integer
     * @return rounded integer
     * @throws IllegalArgumentException if `value` is NaN.
     */
    @JvmStatic
    fun roundToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE
        } else {
            return Math.round(value).toInt()
        }
    }

    /**
     * Rounds the float to an integer.
     *
     * @param value float to be converted to an integer
     * @return rounded integer
     * @throws IllegalArgumentException if `value` is NaN.
     */
    @JvmStatic
    fun roundFloat(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a float already saturates at the Int range and rounds halves up. For
        // example, 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value)
    }

    @JvmField
    val NO_VALUE = s_2("NO_VALUE")
    @JvmField
    val NO_DECISION = s_2("NO_DECISION")

    /**
     * Maps an error to a failed [io.reactivex.rxjava3.core.Completable] with a [RepositoryException] of the error's type.
     */
    @JvmField
    val ERROR_MAPPER = io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> { throwable ->
        io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorMapper.errorTypeOf(throwable)))
    }
    /**
     * Pairs a [DriveStatistic] with a [Score].
     */
    @JvmField
    val ZIP_COMBINER = io.reactivex.rxjava3.functions.BiFunction<DriveStatistic, Score, Pair<DriveStatistic, Score>> { statistic, score ->
        Pair(statistic, score)
    }

    @JvmField
    val SUPPLIER = object : app.analytics.tasks.x0_2<Any?> {
        override fun zza(): Any? {
            return mb_2.b.zza().d()
        }
    }
}
