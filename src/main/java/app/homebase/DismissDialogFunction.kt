package app.homebase

import com.afollestad.materialdialogs.MaterialDialog as d_2

class DismissDialogFunction : (d_2) -> Unit {

    override fun invoke(p1: d_2) {
        // Stateless, so the shared INSTANCE can be reused for every call.
        p1.dismiss()
    }

    companion object {
        @JvmStatic
        val INSTANCE = DismissDialogFunction()
    }

}
