package app.navigation.view

import android.widget.TextView
import com.dallenia.safepath.family.core.data.model.navigationview.DefaultNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import app.ui.binding2.FrameBinding

class DefaultViewHolder(
    private val binding: FrameBinding
) : NavigationViewHolder(binding.root) {

    /**
     * Shows a plain navigation row's title; any non-default data subtype throws ClassCastException
     * on the cast.
     */
    override fun bind(data: NavigationViewData) {
        (data as DefaultNavigationViewData).apply {
            (binding.frameLayout as TextView).text = data.title
        }
    }
}
