/*
 * Binds the empty, loading and error sections nested inside an ActionRowBinding's frame and
 * switches between them. All three bindings are built eagerly in the constructor by looking up
 * child views by id, so a layout missing any of those views fails at construction with a
 * NullPointerException naming the resource. setSectionVisibility toggles the three section
 * containers on their own, and showEmpty uses it to show only the empty section before filling in
 * its label and icon.
 */
package app.common2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.StatusToolbarBinding
import app.resources4.ViewIds
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.ImageLabelBinding
import app.ui.binding2.TimeLimitsBinding2
import com.pnikosis.materialishprogress.ProgressWheel
import androidx.viewbinding.ViewBindings

class StateViewBinder(binding: ActionRowBinding) {
    val emptyBinding: ImageLabelBinding = run {
        val view = binding.frame
        ImageLabelBinding(
            view,
            ViewBindings.findChildViewById<View>(view, ViewIds.view_empty_container) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_empty_container))),
            ViewBindings.findChildViewById<View>(view, ViewIds.view_empty_image_view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_empty_image_view))),
            ViewBindings.findChildViewById<View>(view, ViewIds.view_empty_text_view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_empty_text_view))),
            0
        )
    }
    val loadingBinding: TimeLimitsBinding2 = run {
        val view = binding.frame
        TimeLimitsBinding2(
            view,
            ViewBindings.findChildViewById<View>(view, ViewIds.view_loading_container) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_loading_container))),
            run {
                // The wheel is first found as a plain View and then cast, so a view of another
                // type under this id throws ClassCastException here.
                val wheelView = ViewBindings.findChildViewById<View>(view, ViewIds.view_loading_progress_wheel) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_loading_progress_wheel)))
                val wheel = wheelView as ProgressWheel
                StatusToolbarBinding(wheel, wheel, 4)
            },
            ViewBindings.findChildViewById<View>(view, ViewIds.view_loading_text_view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_loading_text_view)))
        )
    }
    /** errorBinding through a getter too, for the Java callers that read it that way (familyhistory.HistoryEventConsumer). */
    fun getErrorBinding(): ImageLabelBinding = errorBinding

    @JvmField val errorBinding: ImageLabelBinding = run {
        val view = binding.frame
        ImageLabelBinding(
            view,
            ViewBindings.findChildViewById<View>(view, ViewIds.view_error_container) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_error_container))),
            ViewBindings.findChildViewById<View>(view, ViewIds.view_error_image_view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_error_image_view))),
            ViewBindings.findChildViewById<View>(view, ViewIds.view_error_text_view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.view_error_text_view))),
            1
        )
    }


    /**
     * The three flags are independent, so any combination, including all three visible or none, is
     * allowed.
     */
    fun setSectionVisibility(showEmpty: Boolean, showLoading: Boolean, showError: Boolean) {
        emptyBinding.container.isVisible = showEmpty
        loadingBinding.rootLayout.isVisible = showLoading
        errorBinding.container.isVisible = showError
    }

    fun showEmpty(@StringRes text: Int, @DrawableRes icon: Int) {
        setSectionVisibility(showEmpty = true, showLoading = false, showError = false)
        // 0 is never a valid resource id, so passing 0 keeps the label's current text.
        if (text != 0) {
            emptyBinding.label.setText(text)
        }
        // The icon is only made visible when a new one is given; passing 0 leaves its image and
        // its visibility as they were before.
        if (icon != 0) {
            emptyBinding.icon.setImageResource(icon)
            emptyBinding.icon.isVisible = true
        }
    }
}
