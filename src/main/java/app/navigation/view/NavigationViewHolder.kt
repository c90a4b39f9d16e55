package app.navigation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData

/**
 * @param view the item view
 */
abstract class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * @param data navigation data
     */
    abstract fun bind(data: NavigationViewData)
}
