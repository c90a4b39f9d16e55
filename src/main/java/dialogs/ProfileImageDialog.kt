/*
 * Shows a bottom sheet with three options for updating a profile image and runs the caller's
 * matching lambda when one is tapped. The layout is inflated with no parent, and each option view
 * is looked up by id. The three views are then bundled into a binding object whose root becomes
 * the sheet's content. Every tap dismisses the sheet before invoking its lambda.
 */
package dialogs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TimeLimitsBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R
import app.family.ui.TaskRunner
import util.ActivityUtils
import androidx.viewbinding.ViewBindings
import java.util.Objects

class ProfileImageDialog(private val host: ActivityUtils?, private val activity: AppCompatActivity) {

    fun showImageOptions(
        chooseAvatar: () -> Unit,
        chooseLibrary: () -> Unit,
        takePhoto: () -> Unit
    ) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_profile_image_update, null, false)
        // viewId always holds the id looked up last, so the exception at the end names the view
        // that was missing.
        var viewId = R.id.text_view_choose_avatar
        val chooseAvatarView = ViewBindings.findChildViewById(view, viewId) as TextView?
        if (chooseAvatarView != null) {
            viewId = R.id.text_view_choose_library
            val chooseLibraryView = ViewBindings.findChildViewById(view, viewId) as TextView?
            if (chooseLibraryView != null) {
                viewId = R.id.text_view_take_photo
                val takePhotoView = ViewBindings.findChildViewById(view, viewId) as TextView?
                if (takePhotoView != null) {
                    val binding = TimeLimitsBinding2(view as ConstraintLayout, chooseAvatarView, chooseLibraryView, takePhotoView, 6)
                    val bottomSheetDialog = BottomSheetDialog(activity)

                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.setTitle(" ")
                    // host must be non-null: a null host throws NullPointerException here, before
                    // the sheet is shown.
                    Objects.requireNonNull(host)

                    chooseAvatarView.visibility = View.VISIBLE
                    chooseLibraryView.visibility = View.VISIBLE
                    takePhotoView.visibility = View.VISIBLE

                    if (chooseAvatarView.visibility == View.VISIBLE) {
                        chooseAvatarView.setOnClickListener {
                            // Dismissing first means the sheet is closed before the caller's
                            // lambda runs.
                            bottomSheetDialog.dismiss()
                            chooseAvatar.invoke()
                        }
                    }

                    if (chooseLibraryView.visibility == View.VISIBLE) {
                        chooseLibraryView.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            chooseLibrary.invoke()
                        }
                    }

                    if (takePhotoView.visibility == View.VISIBLE) {
                        takePhotoView.setOnClickListener {
                            bottomSheetDialog.dismiss()
                            takePhoto.invoke()
                        }
                        // Posting queues the task on the UI thread to run once the take-photo view
                        // is attached, not immediately.
                        takePhotoView.post(TaskRunner(binding, 2))
                    }

                    // A finishing activity skips show(), so the sheet never appears even though
                    // its listeners are set.
                    if (!activity.isFinishing) {
                        bottomSheetDialog.show()
                    }
                    return
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
