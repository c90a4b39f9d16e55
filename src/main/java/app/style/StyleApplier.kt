package app.style

import android.view.View
import app.ui.textstyle.Wrappable as c_2
import w7.d_2
import w7.e_2
import attributes.StyledAttributesBase as f_2

abstract class StyleApplier<P, V : View> protected constructor(proxy: c_2<out P, out V>) {
    protected val a: P = proxy as P
    // the view held by the proxy
    protected val view: V = (proxy as app.ui.textstyle.ViewWrapper<*, *>).view as V
    var c: a_2? = null

    /**
     * Order is: the c hook if style.b(), resolve the attributes, f, then either the callback or e,
     * then a.recycle(). When d() gives null, nothing after it runs.
     */
    fun b(style: e_2) {
        if (style.b()) {
            c(style)
        }

        val styleResIds = d() ?: return
        val context = view.context
        val a = style.a(context, styleResIds)
        f(style, a)

        // A set callback replaces e entirely; e is never run alongside it.
        if (c != null) {
            c?.a()
        } else {
            e(style, a)
        }

        a.recycle()
    }

    protected open fun c(style: e_2) {
    }

    protected open fun d(): IntArray? {
        return null
    }

    protected open fun e(style: e_2, a: f_2) {}

    protected open fun f(style: e_2, a: f_2) {}

    /**
     * Equality and hash use only the proxy and the view; c is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleApplier<*, *>

        if (a != other.a) return false
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a?.hashCode() ?: 0
        result = 31 * result + view.hashCode()
        return result
    }

    fun a(styleResId: Int) {
        b(d_2(styleResId))
    }

    interface a_2 {
        fun a()
    }
}
