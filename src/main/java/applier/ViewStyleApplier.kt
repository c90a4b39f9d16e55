package applier

import android.view.View
import app.style.StyleApplier
import app.style.StyleBuilder
import app.ui.textstyle.ViewWrapper
import attributes.StyledAttributesBase
import w7.e_2

/** Applies a style's view attributes (the background) to a plain view. */
class ViewStyleApplier(view: View) : StyleApplier<ViewStyleApplier.Proxy, View>(Proxy(view)) {

    /** The view being styled. */
    class Proxy(view: View) : ViewWrapper<Proxy, View>(view)

    override fun d(): IntArray = ATTRS

    override fun e(style: e_2, a: StyledAttributesBase) {
        if (a.hasValue(0)) {
            view.background = a.getDrawable(0)
        }
    }

    /** Collects styles for a ViewStyleApplier; build() applies them. */
    class Builder(applier: ViewStyleApplier) : StyleBuilder<Builder, ViewStyleApplier>(applier)

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.background)
    }
}
