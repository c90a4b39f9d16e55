package app.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads font resources for styled attributes; null when the font cannot be loaded. */
object TypefaceLoader {
    @JvmStatic
    fun loadTypeface(context: Context, @FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
