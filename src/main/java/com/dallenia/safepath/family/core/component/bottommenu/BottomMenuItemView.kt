package com.dallenia.safepath.family.core.component.bottommenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.BottomMenuItemBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.viewstyle.ViewStyler

/**
 * A compound view which displays an icon, a text and an optional border
 */
class BottomMenuItemView(context: Context) : ConstraintLayout(context, null, 0) {
   /**
    * Holds the inflated root and its three required children.
    */
   val binding: BottomMenuItemBinding

   private var bottomMenuItem: BottomMenuItem? = null

   init {
      val rootView = LayoutInflater.from(context)
                                   .inflate(LayoutIds.view_compound_bottom_menu_item,
                                            this,
                                            true)
      // Each required child missing from the layout throws with its resource name at construction.
      val borderView = rootView.findViewById<View>(ViewIds.item_border_view)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          rootView.resources.getResourceName(ViewIds.item_border_view))
      val iconView = rootView.findViewById<ImageView>(ViewIds.item_image_view)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          rootView.resources.getResourceName(ViewIds.item_image_view))
      val textView = rootView.findViewById<TextView>(ViewIds.item_text_view)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          rootView.resources.getResourceName(ViewIds.item_text_view))
      binding = BottomMenuItemBinding(rootView as ConstraintLayout,
                                      borderView,
                                      iconView,
                                      textView)
   }

   private fun setIcon(drawable: Drawable?) {
      binding.imageView.setImageDrawable(drawable)
   }

   private fun setText(text: CharSequence) {
      binding.textView.text = text
   }

   /**
    * A null style leaves whatever style the border already has.
    */
   private fun setBorder(border: Int?) {
      if (border != null) {
         ViewStyler(binding.borderView).apply(border)
      }
   }

   private fun setContentDescriptionText(s: String) {
      with(binding.textView) {
         contentDescription = s
      }
   }

   /**
    * Sets BottomMenuItem data to the view
    */
   fun setBottomMenuItem(bottomMenuItem: BottomMenuItem?) {
      bottomMenuItem?.run {
         setIcon(ContextCompat.getDrawable(context, iconSrc))
         with(context.getText(textSrc)) {
            setText(this)
         }
         setBorder(borderStyle)
         setOnClickListener(onClickListener)
         setContentDescriptionText(context.getString(contentDescriptionSrc))
      }
      this.bottomMenuItem = bottomMenuItem
   }

   /**
    * Returns currently set BottomMenuItem or null if not set.
    */
   fun getBottomMenuItem(): BottomMenuItem? = bottomMenuItem

   /**
    *  Data for creating BottomMenuItemView instance
    *
    *  @property id unique identifier which allows to create and handle items appropriately
    *  @property iconSrc source of icon displayed by item
    *  @property textSrc source of text displayed by item
    *  @property borderStyle style applied to the border view of item
    *  @property onClickListener executed on click of item
    *  @property contentDescriptionSrc content description of the item
    *
    */
   data class BottomMenuItem(val id: String,
                             @DrawableRes
                             var iconSrc: Int,
                             @StringRes
                             var textSrc: Int,
                             var borderStyle: Int?,
                             val onClickListener: View.OnClickListener,
                             @StringRes
                             var contentDescriptionSrc: Int)
}
