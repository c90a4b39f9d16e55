/*
 * Span helpers that apply Compose colors and text units to Android Spannable text. The file also
 * holds a lenient "%s" formatter and an RxJava function that delays a Flowable by two seconds.
 */
package app.homebase

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt
import app.net.host.v9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

fun Spannable.setBackground(color: Color, start: Int, end: Int) {
  // Color.Unspecified adds no span, so the text keeps whatever background it already had.
  if (color != Color.Unspecified) {
    setSpan(BackgroundColorSpan(color.toArgb()), start, end)
  }
}

fun Spannable.setColor(color: Color, start: Int, end: Int) {
  if (color != Color.Unspecified) {
    setSpan(ForegroundColorSpan(color.toArgb()), start, end)
  }
}

fun Spannable.setFontSize(fontSize: TextUnit, density: Density, start: Int, end: Int) {
  val type = fontSize.type
  // Sp sizes are turned into whole pixels with the given density; the false flag tells
  // AbsoluteSizeSpan the size is in pixels. Em sizes become a multiplier, so 1.5.em scales text by
  // 1.5. Any other unit adds no span.
  if (type == TextUnitType.Sp) {
    setSpan(AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end)
  } else if (type == TextUnitType.Em) {
    setSpan(RelativeSizeSpan(fontSize.value), start, end)
  }
}

/**
 * Replaces each "%s" in the template with the next argument; arguments left over are
 * appended in square brackets.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
  // The converted strings are written back into the vararg array itself.
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  // Every argument is turned into a string first: null becomes "null". If toString throws, the
  // error is logged and replaced by a marker naming the class, identity hash and exception.
  for (index in values.indices) {
    val value = values[index]
    values[index] = if (value == null) {
      "null"
    } else {
      try {
        value.toString()
      } catch (e: Exception) {
        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
        Logger.getLogger("com.google.common.base.Strings")
            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for $objectToString", e)
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
  }
  // Capacity allows 16 characters per argument plus the template, which avoids most regrowth.
  val builder = StringBuilder(values.size * 16 + template.length)
  var templateStart = 0
  var i = 0
  // Placeholders are filled in order until either the arguments or the placeholders run out. For
  // example, "a%sb" with arguments 1 and 2 gives "a1b [2]".
  while (i < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[i])
    templateStart = placeholderStart + 2
    i++
  }
  // The rest of the template, including any %s left unfilled, is copied unchanged.
  builder.append(template, templateStart, template.length)
  if (i < values.size) {
    builder.append(" [")
    builder.append(values[i])
    for (j in i + 1 until values.size) {
      builder.append(", ")
      builder.append(values[j])
    }
    builder.append(']')
  }
  return builder.toString()
}

/**
 * Shifts every emission of the given Flowable two seconds later, on RxJava's computation scheduler
 * by default.
 */
val DelayFunction = Function<Flowable<Any>, Flowable<Any>> {
  it.delay(2, TimeUnit.SECONDS)
}

val SpannableConfigSupplier = object : x0_2<Any?> {
  override fun zza(): Any? {
    z0_2.c
    return v9_2.b.zza().zza()
  }
}

/**
 * Exclusive-exclusive flags keep the span from widening when text is inserted at either of its
 * ends.
 */
fun Spannable.setSpan(span: Any, start: Int, end: Int) {
  setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
