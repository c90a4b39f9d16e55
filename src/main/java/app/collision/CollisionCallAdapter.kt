/*
 * RecyclerView list adapter that shows one row per Profile, with the profile name as the row text.
 * DiffUtil treats rows with the same id as the same item and redraws a row only when its name
 * changes. Each row is inflated from collision_call_item_view and bound by hand into an
 * IconTextRowBinding. Its root view gets a ClickDispatcher that holds the holder and this adapter.
 */
package app.collision

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconTextRowBinding
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Profile
import app.click.ClickDispatcher

internal class CollisionCallAdapter(val callClickListener: CallClickListener) :
    ListAdapter<Profile, CollisionCallAdapter.CallViewHolder>(object : DiffUtil.ItemCallback<Profile>() {
        /**
         * Only the name is compared because it is the only field onBindViewHolder shows, so
         * changes to any other profile field do not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem.name == newItem.name
        }

        /**
         * Rows are matched by id, so a renamed profile is updated in place rather than removed and
         * inserted again.
         */
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

    class CallViewHolder(val binding: IconTextRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) {
        val profile = currentList[position]
        holder.binding.textView.text = profile.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collision_call_item_view, parent, false)
        // id always holds the child currently being looked up, so the exception below names the
        // first required view that was missing.
        var id = R.id.call_icon
        val callIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
        if (callIcon != null) {
            id = R.id.name
            val name = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
            if (name != null) {
                val binding = IconTextRowBinding(view as ConstraintLayout, callIcon, name, 2)
                val holder = CallViewHolder(binding)

                // The listener is attached once, when the holder is created, not on every bind.
                binding.rootLayout.setOnClickListener(ClickDispatcher(holder, this, 5))

                return holder
            }
        }
        // Reached only when call_icon or name is absent. For example, if only the name view is
        // missing, id is R.id.name at this point.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
