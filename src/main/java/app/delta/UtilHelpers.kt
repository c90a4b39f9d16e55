/*
 * Collects shared helpers in one singleton object: null and lateinit checks that throw after
 * cutting the helper's own frames from the stack trace, Material-style Compose containers, and
 * colour math that turns L* lightness or sRGB channels into other colour values. It also serves as
 * a Retrofit response mapper that wraps list bodies in a Single, as a Glide transcoder that copies
 * a GIF's byte buffer into a byte-array resource, and as a lifecycle that starts each listener at
 * once. Each check method builds its exception, passes it through trimStackTrace, then throws, and
 * parameterNullMessage walks the live stack to name the calling method. Both container composables
 * pass through containerLayout, which applies shadow, background and clip before any extra
 * modifier. Other helpers read package info, compare nullable values and set a view's visibility
 * bits by reflection.
 */
package app.delta

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.Log
import android.view.View
import appinfo.App
import io.reactivex.rxjava3.core.Single
import buffers.BufferUtil
import com.bumptech.glide.load.resource.bytes.BytesResource
import colormath.ColorMath
import com.bumptech.glide.manager.g_2
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.n_2
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import api.error.ErrorMapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.interaction.MutableInteractionSource
import io.reactivex.rxjava3.functions.Function
import androidx.compose.foundation.background
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.layout.Box
import androidx.compose.material.contentColorFor
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.engine.Resource
import retrofit2.Response
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import supplied.SuppliedValue
import supply.ValueSupplier
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.lang.reflect.Field
import java.nio.Buffer
import kotlin.math.pow

object UtilHelpers : ResourceTranscoder<GifDrawable, ByteArray>, Lifecycle, n_2, g_2, ValueSupplier, Function<Response<*>, Any> {
    @JvmField
    val rgbToLmsMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val lmsToRgbMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    /**
     * lstarToArgb multiplies normalized X, Y and Z by entries 0, 1 and 2, so Y reaches 100 when
     * its normalized value is 1.
     */
    @JvmField
    val whitePoint = floatArrayOf(95.047f, 100f, 108.883f)

    @JvmField
    val rgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    var cachedInstance: UtilHelpers? = null

    @JvmStatic
    fun throwNullPointer() {
        val e = KotlinNullPointerException()
        // trimStackTrace removes every frame of this object, so the thrown trace begins at the
        // line that called in; every throwing helper below does the same before throwing.
        trimStackTrace(e, UtilHelpers::class.java.name)
        throw e
    }

    @JvmStatic
    fun throwUninitializedProperty(name: String?) {
        // A null name is concatenated as text: name "adapter" gives "lateinit property adapter has
        // not been initialized", and null gives "lateinit property null has not been initialized".
        val e = UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized")
        trimStackTrace(e, UtilHelpers::class.java.name)
        throw e
    }

    /**
     * This alias only forwards; its extra frame also belongs to this class, so trimming still
     * removes it.
     */
    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String?) = throwUninitializedProperty(name)

    @JvmStatic
    fun throwUninitialized(name: String?) = throwUninitializedProperty(name)

    /** Kotlin's checkNotNullParameter, under the names the callers use. */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String?) = parameterNullCheck(value, name)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String?) = parameterNullCheck(value, name)

    /** Kotlin's checkNotNullExpressionValue, under the names the callers use. */
    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String?) = expressionNullCheck(value, expression)

    @JvmStatic
    fun checkExpressionNotNull(value: Any?, expression: String?) = expressionNullCheck(value, expression)

    @JvmStatic
    fun checkExpressionValueIsNotNull(value: Any?, expression: String?) = expressionNullCheck(value, expression)

    @JvmStatic
    fun throwNpeWithFormattedMessage(value: Any?, expression: String?) = expressionNullCheck(value, expression)

    /** Kotlin's checkNotNull(value) (the `!!` check). */
    @JvmStatic
    fun throwIfNull(value: Any?) = nullCheck(value)

    /**
     * Clickable variant: the click handling is built here and handed to containerLayout as the
     * last modifier, so it comes after the shadow, background and clip of the shape.
     */
    @JvmStatic
    @Composable
    fun clickableContainer(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: ColorValue = MaterialTheme.colors.surface,
        contentColor: ColorValue = contentColorFor(color),
        elevation: Dp = Dp(0f),
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        indication: Indication? = LocalIndication.current,
        enabled: Boolean = true,
        onClickLabel: String? = null,
        role: Role? = null,
        content: @Composable () -> Unit
    ) {
        // Arguments follow by position the Compose clickable overload that takes an interaction
        // source and an indication; because clip comes earlier in the chain, the indication is
        // drawn inside the shape.
        val clickModifier = Modifier.clickable(
            interactionSource, indication, enabled, onClickLabel, role, onClick
        )
        containerLayout(modifier, shape, color, contentColor, elevation, clickModifier, content)
    }

    @JvmStatic
    @Composable
    fun containerLayout(
        modifier: Modifier,
        shape: Shape,
        color: ColorValue,
        contentColor: ColorValue,
        elevation: Dp,
        extraModifier: Modifier,
        content: @Composable () -> Unit
    ) {
        // This is null when no overlay is provided, and in that case the colour is used as given.
        val elevationOverlay = LocalElevationOverlay.current
        // Elevation adds up down the tree: a 4 dp container inside a parent that provided 2 dp
        // passes 6 dp on to its content, and the overlay is computed from that total.
        val absoluteElevation = Dp(LocalAbsoluteElevation.current.value + elevation.value)
        // the default background gets the elevation overlay when one is provided
        val backgroundColor = if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
            elevationOverlay.apply(color, absoluteElevation)
        } else {
            color
        }
        // The content reads the given content colour and the summed elevation, so nested
        // containers and text pick them up without extra parameters.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides absoluteElevation
        ) {
            // Order matters here: the shadow is drawn unclipped, the background fills the shape,
            // and extraModifier comes last so that its touch area is clipped to the shape;
            // propagateMinConstraints passes the container's minimum size on to the content.
            Box(modifier.shadow(elevation, shape, false).background(backgroundColor, shape).clip(shape).then(extraModifier), propagateMinConstraints = true) { content() }
        }
    }

    @JvmStatic
    @Composable
    fun container(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: ColorValue = MaterialTheme.colors.surface,
        contentColor: ColorValue = contentColorFor(color),
        elevation: Dp = Dp(0f),
        content: @Composable () -> Unit
    ) {
        // Non-clickable variant: in place of a click modifier it passes a semantics node that does
        // not merge descendants and a pointerInput whose handler body is empty.
        containerLayout(
            modifier,
            shape,
            color,
            contentColor,
            elevation,
            Modifier.semantics(false) {}.pointerInput(Unit) {},
            content
        )
    }

    @JvmStatic
    fun expressionStateCheck(value: Any?, expression: String?) {
        // This follows the same pattern as the null checks but raises IllegalStateException; for
        // example, the expression "binding" yields "binding must not be null".
        if (value == null) {
            val e = IllegalStateException(expression + " must not be null")
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun nullCheck(value: Any?) {
        // Only null fails, and the exception carries no message.
        if (value == null) {
            val e = NullPointerException()
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun nullCheckWithMessage(value: Any?, message: String?) {
        // The message is used exactly as given, even when it is null.
        if (value == null) {
            val e = NullPointerException(message)
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun expressionNullCheck(value: Any?, expression: String?) {
        // For example, the expression "view.context" gives the message "view.context must not be
        // null".
        if (value == null) {
            val e = NullPointerException(expression + " must not be null")
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun parameterNullCheck(value: Any?, name: String?) {
        if (value == null) {
            // parameterNullMessage runs while this class's frames are still on the stack, and that
            // is what lets it find the caller.
            val e = NullPointerException(parameterNullMessage(name))
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun parameterArgumentCheck(value: Any?, name: String?) {
        // Uses the same message as parameterNullCheck, but throws IllegalArgumentException.
        if (value == null) {
            val e = IllegalArgumentException(parameterNullMessage(name))
            trimStackTrace(e, UtilHelpers::class.java.name)
            throw e
        }
    }

    // Names the first caller outside this class in the message.
    @JvmStatic
    fun parameterNullMessage(name: String?): String {
        val stackTrace = Thread.currentThread().stackTrace
        val className = UtilHelpers::class.java.name
        var index = 0
        // The trace starts with frames above this class, such as Thread.getStackTrace itself; this
        // loop stops at the first frame of this class, which is always present because this method
        // is on the stack.
        while (stackTrace[index].className != className) {
            index++
        }
        // This loop skips every following frame of this class, including aliases such as
        // checkNotNullParameter, so it lands on the outside caller; for example, Foo.bind passing
        // "view" yields "...method Foo.bind, parameter view".
        while (stackTrace[index].className == className) {
            index++
        }
        val element = stackTrace[index]
        return "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + name
    }

    @JvmStatic
    fun createAppInfo(context: Context): App {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val applicationInfo = packageInfo.applicationInfo
        // `and` binds tighter than `!=`, so this tests the FLAG_DEBUGGABLE bit; a null
        // applicationInfo counts as flags 0 and therefore as not debuggable.
        val isDebug = (applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // If applicationInfo is missing, both SDK levels are reported as 0.
        val targetSdk = applicationInfo?.targetSdkVersion ?: 0
        val minSdk = applicationInfo?.minSdkVersion ?: 0
        val versionCode = packageInfo.versionCode.toLong()

        return App(
            context.packageName,
            packageInfo.versionName,
            versionCode,
            targetSdk,
            minSdk,
            isDebug
        )
    }

    // Drops every frame up to and including the last one of the given class.
    @JvmStatic
    fun trimStackTrace(throwable: Throwable, className: String): Throwable {
        val stackTrace = throwable.stackTrace
        val length = stackTrace.size
        var lastIndex = -1
        // The last match anywhere in the trace counts, not just the first run, so a deeper frame
        // of the class also drops every frame before it.
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        // With no match, lastIndex stays -1 and the full trace is kept; frames
        // [UtilHelpers.nullCheck, UtilHelpers.throwIfNull, Foo.run] give lastIndex 1 and leave
        // only Foo.run.
        throwable.stackTrace = stackTrace.copyOfRange(lastIndex + 1, length)
        return throwable
    }

    /**
     * The result type is Any because the branches return different types: a Single of the body
     * list on a 2xx response, otherwise what ErrorMapper builds; a non-null body that is not a
     * List fails the cast with ClassCastException.
     */
    override fun apply(response: Response<*>): Any =
        if (response.isSuccessful()) {
            // success body may be null, so fall back to empty list
            Single.just((response.body() as List<*>?) ?: emptyList<Any>())
        } else {
            // map the error response to an error result
            ErrorMapper.responseToMaybeError<Any>(response)
        }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray>? {
        // asReadOnlyBuffer gives a view with its own position and limit over the same bytes, so
        // reading it leaves the drawable's buffer where it was.
        val buffer = (resource.get() as GifDrawable).buffer
            .asReadOnlyBuffer()
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            BufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        // When the backing array starts at offset 0 and its length equals the limit, that array is
        // handed out directly instead of being copied.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            bytes = buffer.array()
        } else {
            // In every other case, the bytes from index 0 up to the limit are copied into a new
            // array, wherever the position stood.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return BytesResource(bytes)
    }

    /**
     * The field is looked up on first use without synchronization, so that first use belongs on a
     * single thread; a missing field is logged and kept as null.
     */
    private val viewFlagsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            null
        }
    }

    fun setViewVisibility(view: View, state: Int) {
        // Writes the visibility bits of View.mViewFlags directly through reflection.
        val flagsField = viewFlagsField ?: return
        try {
            val readInt = flagsField.getInt(view)
            // Bits under mask 0xC are cleared and state is ORed in: flags 13 with state 8 gives 13
            // and ~12 = 1, then 1 or 8 = 9. Bits of state outside 0xC are not cleared first, so
            // they would set other flags.
            flagsField.setInt(view, state or (readInt and 0xC.inv()))
        } catch (e: IllegalAccessException) {
            // ignore
        }
    }

    @JvmStatic
    fun getLabThresholdLightness(): Float {
        // This is Y in percent for L* 50, using the same inverse as lstarToArgb: (66/116)^3 =
        // 0.18419, and times 100 that is about 18.42.
        return 100f * (((16.0 + 50.0) / 116.0).pow(3.0)).toFloat()
    }

    @JvmStatic
    fun equalsDouble(a: Double?, b: Double): Boolean {
        // The comparison is primitive, so NaN never equals NaN while 0.0 equals -0.0; a null first
        // argument always gives false.
        return a != null && a.toDouble() == b
    }

    @JvmStatic
    fun equalsNullableDouble(a: Double?, b: Double?): Boolean {
        // Two nulls count as equal and exactly one null does not; otherwise the comparison is
        // primitive, as in equalsDouble.
        return if (a == null) b == null else b != null && a.toDouble() == b.toDouble()
    }

    @JvmStatic
    fun equalsNullable(a: Any?, b: Any?): Boolean {
        // When a is non-null, the result is whatever a's equals returns; a null a matches only a
        // null b.
        return a?.equals(b) ?: (b == null)
    }

    @JvmStatic
    fun compareInts(x: Int, y: Int): Int =
        when {
            // Only -1, 0 or 1 is returned; for example, compareInts(3, 7) is -1.
            x < y   -> -1
            x == y  ->  0
            else    ->  1
        }

    @JvmStatic
    fun compareLongs(x: Long, y: Long): Int =
        when {
            x < y   -> -1
            x == y  ->  0
            else    ->  1
        }

    @JvmStatic
    fun lstarToArgb(lNormalized: Float): Int {
        // Below 1 and above 99, the result is pinned to black or white without going through XYZ.
        if (lNormalized < 1f) {
            return Color.BLACK
        }
        if (lNormalized > 99f) {
            return Color.WHITE
        }

        val fY = (lNormalized + 16f) / 116f
        // Above 8 the cube of fY is used, and below it the linear segment: 50 gives fY 0.5690 and
        // yValue 0.1842, while 5 gives 5 / 903.2963 = 0.005535.
        val yValue = if (lNormalized > 8f) {
            fY * fY * fY
        } else {
            lNormalized / 903.2963f
        }

        // X and Z take the cube when it exceeds 0.008856452 and otherwise the linear form, which
        // reduces to lNormalized / 903.2963, so in each branch they share Y's normalized value.
        val fXInput = fY * fY * fY
        val fX = if (fXInput > 0.008856452f) fXInput else (fY * 116f - 16f) / 903.2963f
        val fZInput = fXInput
        val fZ = if (fZInput > 0.008856452f) fZInput else (fY * 116f - 16f) / 903.2963f

        // Scaling by the white point keeps X, Y and Z in the white point's ratios; for 50 this
        // gives about 17.51, 18.42 and 20.05.
        val xValue = fX * whitePoint[0]
        val zValue = fZ * whitePoint[2]

        return ColorMath.xyzToArgb(xValue, yValue * whitePoint[1], zValue)
    }

    @JvmStatic
    fun srgbChannelToLinearPercent(c: Int): Float {
        // Nothing is clamped and 0 to 255 is expected: 255 gives 100, and 10 gives 0.0392, which
        // is under 0.04045, so 0.0392 / 12.92 * 100 ≈ 0.30.
        val normalized = c / 255f
        val linearNormalized = if (normalized <= 0.04045f) {
            normalized / 12.92f
        } else {
            ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }
        return 100f * linearNormalized
    }

    @JvmStatic
    fun throwReifiedUnsupported() {
        // This always throws and has no path that returns.
        throw UnsupportedOperationException("This function has a reified type parameter and thus " + "can only be inlined at compilation time, not called directly.")
    }

    @JvmStatic
    fun concatStrings(
        a: kotlin.String?,
        b: kotlin.Any?,
    ): kotlin.String =
        a + b

    override fun a() {}

    /**
     * Calls onStart as soon as the listener is passed in. Since removeListener does nothing, nothing is held
     * that needs undoing.
     */
    override fun addListener(listener: LifecycleListener) {
        // onStart runs synchronously on the caller's thread, once for each call.
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun supply(): Any {
        // A new SuppliedValue is created on every call, and nothing is cached.
        return SuppliedValue()
    }
}
