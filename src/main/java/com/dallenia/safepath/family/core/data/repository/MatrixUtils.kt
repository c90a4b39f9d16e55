package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Score
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.repository.MatrixUtils.Marker as s_2
import app.net.host.mb_2
import kotlin.math.max
import kotlin.math.min

object MatrixUtils {

    /** A named marker value, compared by identity; prints as <name>. */
    class Marker(@JvmField val symbol: String) {
        override fun toString(): String = "<$symbol>"
    }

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
        val x = offsetX(point)
        val y = offsetY(point)
        // For an affine matrix w is 1, so the point is only scaled and translated. For example,
        // the identity leaves (2, 3) at (2, 3).
        val w = x * matrix[3] + y * matrix[7] + matrix[15]
        // A zero w maps the point to the origin instead of dividing by zero
        val invW = if (w == 0.0f) 0.0f else 1.0f / w
        return offset(
                invW * (x * matrix[0] + y * matrix[4] + matrix[12]),
                invW * (x * matrix[1] + y * matrix[5] + matrix[13]))
    }

    /**
     * Overwrites r in place with the min and max coordinates of the four transformed points built
     * from its fields.
     */
    @JvmStatic
    fun transformBounds(m: FloatArray, r: androidx.compose.ui.geometry.MutableRect) {
        val tl = transformPoint(m, offset(r.left, r.top))
        val bl = transformPoint(m, offset(r.left, r.bottom))
        val tr = transformPoint(m, offset(r.right, r.top))
        val br = transformPoint(m, offset(r.right, r.bottom))
        r.left = min(min(offsetX(tl), offsetX(bl)), min(offsetX(tr), offsetX(br)))
        r.top = min(min(offsetY(tl), offsetY(bl)), min(offsetY(tr), offsetY(br)))
        r.right = max(max(offsetX(tl), offsetX(bl)), max(offsetX(tr), offsetX(br)))
        r.bottom = max(max(offsetY(tl), offsetY(bl)), max(offsetY(tr), offsetY(br)))
    }

    /** A point packed in a Long as Compose's Offset packs it: x's float bits high, y's low. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun offsetX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun offsetY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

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
