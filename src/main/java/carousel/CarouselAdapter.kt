/*
 * Shows a list of CarouselSlide items as inflated slide cells. onCreateViewHolder inflates the
 * cell layout, finds its five required child views and wraps them in a PhoneNumberBinding,
 * throwing if any one is missing. onBindViewHolder then fills the image, header texts and button
 * from the slide, and moves the guideline to the fraction given at construction. When diffing
 * lists, two slides count as the same item only if they are equal.
 */
package carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhoneNumberBinding
import app.click.ActionClickListener
import com.avast.android.ui.ScreenHeader
import com.google.android.material.button.MaterialButton
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.analytics.user.UploadListenerHub

class CarouselAdapter(val guidelinePercent: Float, val listener: UploadListenerHub) :
    ListAdapter<CarouselSlide, CarouselAdapter.CarouselViewHolder>(object : DiffUtil.ItemCallback<CarouselSlide>() {

        override fun areItemsTheSame(oldItem: CarouselSlide, newItem: CarouselSlide): Boolean {
            // Uses full data-class equality, which includes the onClick lambda, and lambdas
            // compare by reference.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CarouselSlide, newItem: CarouselSlide): Boolean {
            // Same items are already equal, so a content check adds nothing and an unchanged slide
            // is never rebound.
            return true
        }

    }) {

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = getItem(position)

        // image
        (holder.binding.flagImage as ImageView).setImageResource(item.drawableRes)

        // texts
        item.title?.let { holder.binding.header.setTitle(it) }
        // If a slide has both a string and a resource, the resource is applied second and wins;
        // the same holds for the description.
        item.titleRes?.let { holder.binding.header.setTitle(it) }
        item.description?.let { holder.binding.header.setSecondSubtitle(it) }
        item.descriptionRes?.let { holder.binding.header.setSecondSubtitle(it) }

        // button
        val button = item.button
        // A string label takes precedence over buttonRes, and isButtonSet records whether either
        // one was applied.
        val isButtonSet = if (button != null) {
            holder.binding.button.text = button
            holder.binding.button.visibility = View.VISIBLE
            true
        } else {
            item.buttonRes?.let {
                holder.binding.button.setText(it)
                holder.binding.button.visibility = View.VISIBLE
                return@let true
            } ?: false
        }

        // A recycled holder may still show the previous slide's button, so it must be hidden
        // explicitly here.
        if (!isButtonSet) {
            holder.binding.button.visibility = View.GONE
        }

        // The listener is replaced on every bind, even when the button is hidden.
        holder.binding.button.setOnClickListener(ActionClickListener(item, this, 5))

        // guideline position
        holder.binding.guideline.setGuidelinePercent(guidelinePercent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the cell view itself.
        val view = inflater.inflate(LayoutIds.cell_carousel_slide, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = ViewIds.button
        val button = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (button != null) {
            missingId = ViewIds.guideline
            val guideline = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as Guideline?
            if (guideline != null) {
                missingId = ViewIds.header
                val header = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ScreenHeader?
                if (header != null) {
                    missingId = ViewIds.image
                    val image = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ImageView?
                    if (image != null) {
                        missingId = ViewIds.scroll
                        val scroll = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ScrollView?
                        if (scroll != null) {
                            // The cast throws if the inflated root is not a ConstraintLayout.
                            val binding = PhoneNumberBinding(view as ConstraintLayout, button, guideline, header, image, scroll, 0)
                            return CarouselViewHolder(binding)
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returns null, and missingId still holds that
        // lookup's id; for example, a missing header reports ViewIds.header.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class CarouselViewHolder(val binding: PhoneNumberBinding) :
        RecyclerView.ViewHolder(binding.root)
}
