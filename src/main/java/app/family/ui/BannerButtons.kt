/*
 * Adds at most two action buttons to a banner item's button list and picks the subcaption text
 * style for an alert banner. One shared factory in the companion does the work, and
 * addPrimaryButton is addButton with primary set. Each button is sized from system density and
 * font scale and is placed first when it is primary or the list is empty, and second otherwise.
 * The button list's horizontal weight in the root layout is then set again from the new button
 * count.
 */
package app.family.ui

import android.content.res.Resources
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintSet
import app.device.ResourceIds
import app.common2.PermissionFlag
import timber.log.Timber
import app.resources4.StyleResources
import app.ui.binding2.ItemLayoutBinding
import style.applyTextAppearance
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.ProfileDetailsBannerType

class BannerButtons {
    class BannerButtonFactory {
        fun addPrimaryButton(b: ItemLayoutBinding, @StyleRes style: Int, @StringRes title: Int, action: () -> Unit) {
            addButton(b, style, title, true, action)
        }

        /**
         * The checks run in priority order: an emergency banner type or an unanswered collision
         * gives ColorH, then a tampered permission other than ALARMS_AND_REMINDERS gives
         * r.subtitleTextColor, and anything else gives ColorC. A collision item whose collision is
         * null counts as unanswered, because null is not equal to Answered.
         */
        fun getSubcaptionColor(b: AlertAdapter.AlertItem, r: ResourceIds): Int {
            // If the emergency banner is displayed highlight the text to make it prominent
            val hasEmergency = b.bannerType == ProfileDetailsBannerType.Sos ||
                    b.bannerType == ProfileDetailsBannerType.EmergencyCall

            val unansweredCollision = (b is AlertAdapter.CollisionAlertItem && b.collision?.status != CollisionStatus.Answered)
            val accessibilityWarning = (b is AlertAdapter.TamperedPermissionAlertItem
                    && b.permissionType != PermissionFlag.ALARMS_AND_REMINDERS)

            return if (hasEmergency || unansweredCollision) {
                StyleResources.SafePath_Text_Subcaption_ColorH
            } else if(accessibilityWarning) {
                r.subtitleTextColor
            } else {
                StyleResources.SafePath_Text_Subcaption_ColorC
            }
        }

        fun addButton(b: ItemLayoutBinding, @StyleRes style: Int, @StringRes title: Int, primary: Boolean, action: () -> Unit) {
            // A third call logs a warning and adds nothing.
            if (b.buttonList.childCount == 2) {
                Timber.w("Can't add button. View only supports two.")
                return
            }

            val fontScale = b.rootLayout.context.resources.configuration.fontScale
            // A font scale below 1 is raised to 1, so buttons never shrink. For example, at
            // density 2 and font scale 1.3, the button is 200 px wide and 78 px high.
            val scale = if (fontScale < 1) 1f else fontScale

            b.buttonList.run {
                val button = Button(b.rootLayout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            (100 * Resources.getSystem().displayMetrics.density).toInt(),
                            ((30 * Resources.getSystem().displayMetrics.density).toInt() * scale).toInt()).apply {
                        // The margin is set only when a button is already present: a primary
                        // button goes on top with a 10 dp bottom margin, and a secondary one goes
                        // below with a 10 dp top margin.
                        if (b.buttonList.childCount >= 1) {
                            if (primary) setMargins(0, 0, 0, (10 * Resources.getSystem().displayMetrics.density).toInt())
                            else setMargins(0, (10 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
                        }
                    }
                    setPadding(16, 16, 16, 16)
                    applyTextAppearance(style)
                    stateListAnimator = null
                    ellipsize = TextUtils.TruncateAt.END
                    setSingleLine()
                    text = context.getString(title)
                    setOnClickListener { action() }
                }
                // For example, adding a primary button to a list that already holds a secondary
                // one inserts it at index 0, pushing the secondary down.
                addView(button, if (b.buttonList.childCount == 0 || primary) 0 else 1)

                val constraintSet = ConstraintSet()
                // Cloning copies the root layout's current constraints, so applyTo changes only
                // the weight and keeps every other constraint.
                constraintSet.clone(b.rootLayout)

                // The count is taken after addView, so one button gives a weight of 0.5 and two
                // give 0.
                constraintSet.setHorizontalWeight(b.buttonList.id, if (b.buttonList.childCount < 2) 0.5f else 0f)
                constraintSet.applyTo(b.rootLayout)
            }
        }
    }

    companion object {
        /**
         * BannerButtonFactory has no fields, so this single instance is shared by all callers.
         */
        val instance = BannerButtonFactory()
    }
}
