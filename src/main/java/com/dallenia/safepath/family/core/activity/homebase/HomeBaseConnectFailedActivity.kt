/*
 * Shows why connecting to the home base failed and offers ways forward. onCreate reads the error
 * type and firmware-upgrade flag from the intent, inflates and checks the layout, then picks the
 * description text and decides whether the skip button appears. afterContentViewSet sets up the
 * toolbar and its menu. The description ends with a tappable "try again" span whose clicks go to
 * ConnectFailedDoneClickListener. LinkOnlyMovementMethod stops taps beside the text from
 * triggering that span.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import com.dallenia.safepath.family.core.data.model.HomeBaseConnectErrorType
import app.homebase.ConnectFailedDoneClickListener
import app.homebase.DispatchingListener as HomeBaseMenuClickListener
import listeners.IndexedClickListener
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBaseConnectFailedActivity : BaseResumeActivity() {

    /**
     * Set from EXTRA_FIRMWARE_UPGRADE in onCreate and false when the extra is absent; together
     * with errorType it decides whether the skip button stays visible.
     */
    var firmwareUpgrade: Boolean = false
    /**
     * Set from EXTRA_HOME_BASE_ERROR in onCreate. A missing extra leaves GENERAL, which also
     * selects the general description text.
     */
    var errorType: HomeBaseConnectErrorType = HomeBaseConnectErrorType.GENERAL

    /**
     * Applies the shared toolbar style and home base title, adds this screen's menu and routes
     * menu taps through HomeBaseMenuClickListener(this, 0).
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).run {
            styleRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(StringIds.home_base_title)
            menuRes = MenuResources.menu_activity_home_base_connect_failed
            menuClickListener = HomeBaseMenuClickListener(this@HomeBaseConnectFailedActivity, 0)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorType = intent.getSerializableExtra("EXTRA_HOME_BASE_ERROR") as HomeBaseConnectErrorType?
            ?: HomeBaseConnectErrorType.GENERAL
        firmwareUpgrade = intent.getBooleanExtra("EXTRA_FIRMWARE_UPGRADE", false)
        val view = layoutInflater.inflate(LayoutIds.activity_home_base_connect_failed, null, false)
        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so a layout that drops an id fails here at startup. The image view
        // is only checked, not kept.
        val cancelTextView = ViewBindings.findChildViewById(view, ViewIds.cancel_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.cancel_text_view))
        val descriptionTextView = ViewBindings.findChildViewById(view, ViewIds.connect_home_base_failed_description) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_home_base_failed_description))
        ViewBindings.findChildViewById(view, ViewIds.connect_home_base_failed_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_home_base_failed_image))
        val skipButton = ViewBindings.findChildViewById(view, ViewIds.skip_button) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.skip_button))
        val toolbarView = ViewBindings.findChildViewById<View>(view, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))

        StatusToolbarBinding.bindToolbarView(toolbarView)
        setContentView(view as ConstraintLayout)

        // The skip button is offered only for a GENERAL error outside a firmware upgrade; every
        // other combination removes it from the layout with GONE.
        if (errorType == HomeBaseConnectErrorType.GENERAL && !firmwareUpgrade) {
            skipButton.setOnClickListener(ActivityClickListener(this, 4))
        } else {
            skipButton.visibility = View.GONE
        }

        cancelTextView.setOnClickListener(IndexedClickListener(this, 28))

        val description = when (errorType) {
            HomeBaseConnectErrorType.MULTIPLE_HARDWARE -> getString(StringIds.home_base_connect_failed_multiple_hardware_error_description)
            HomeBaseConnectErrorType.FIRMWARE -> getString(StringIds.home_base_connect_failed_firmware_error_description)
            else -> getString(StringIds.home_base_connect_failed_general_error_description)
        }
        val doneText = getString(StringIds.home_base_connect_failed_try_again)
        val span = SpannableStringBuilder().apply {
            append(description)
            append(" ")
            append(doneText)
            // The range covers exactly the appended done text. For a 10-character description and
            // a 9-character done text it runs from 11 to 20, skipping the separating space at
            // index 10.
            val spanStart = description.length + 1
            val spanEnd = description.length + doneText.length + 1
            // The style and the click handler share one range, so the words drawn as a button are
            // exactly the ones that respond to taps.
            setSpan(TextAppearanceSpan(this@HomeBaseConnectFailedActivity, StyleResources.SafePath_Text_Button_ColorA), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ConnectFailedDoneClickListener(this@HomeBaseConnectFailedActivity), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        descriptionTextView.text = span
        // The click span only receives taps with a movement method installed; this one also
        // ignores taps that land outside a line's text.
        descriptionTextView.movementMethod = LinkOnlyMovementMethod
    }

    /**
     * Stateless singleton that filters touches before the standard link handling, so one instance
     * serves every description view.
     */
    object LinkOnlyMovementMethod : LinkMovementMethod() {

        /**
         * Only ACTION_DOWN and ACTION_UP are filtered; other actions, a null event and a null
         * widget go straight to LinkMovementMethod. The y coordinate is shifted by padding and
         * scroll to find the touched line, and x is shifted the same way to compare it with that
         * line's edges. For example, on a line whose text ends at 200 px, a tap at 250 px returns
         * true and never reaches the span.
         */
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN)) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (widget != null) {
                    val top = y - widget.totalPaddingTop
                    val scrolledY = widget.scrollY + top
                    val layout = widget.layout
                    val line = layout.getLineForVertical(scrolledY)
                    val lineLeft = layout.getLineLeft(line)
                    val lineRight = layout.getLineRight(line)
                    val touchX = (x - widget.totalPaddingLeft + widget.scrollX).toFloat()
                    // Touches beside the text of the touched line are consumed without reaching a link
                    if (touchX > lineRight || x >= 0 && touchX < lineLeft) {
                        return true
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    companion object {
        /** Read by the click dispatchers when they touch this screen's class. */
        const val defaultValue = 0
    }
}
