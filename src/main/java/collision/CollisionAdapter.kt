package collision

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collision.CallClickListener
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Profile

/**
 * The contacts list of the collision bottom sheet: one row per profile with its name; tapping a
 * row calls that profile's phone number through the listener.
 */
class CollisionAdapter(private val callClickListener: CallClickListener) :
    RecyclerView.Adapter<CollisionAdapter.ContactViewHolder>() {

    private var profiles: List<Profile> = emptyList()

    class ContactViewHolder(view: View, val name: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Replaces the shown profiles.
     */
    fun setProfiles(profiles: List<Profile>) {
        this.profiles = profiles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collision_call_item_view, parent, false)
        val name = view.findViewById<TextView>(R.id.name)
        return ContactViewHolder(view, name)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val profile = profiles[position]
        holder.name.text = profile.name
        holder.itemView.setOnClickListener {
            callClickListener.onCallClick(profile.phoneNumber, true)
        }
    }
}
