package app.profile.settings

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import app.resources4.ViewIds

/*
 * The sections of the profile settings screen (layout fragment_profile_settings), each bound from
 * the screen's root view by the app's own view ids. Views the binders cast to their widget type
 * are kept as View.
 */

/** The profile type row: the type's name, and the chevron shown when the type may be changed. */
class ProfileTypeSectionBinding(
    private val rootView: View,
    @JvmField val typeNameText: View,
    @JvmField val profileTypeValueImageView: View,
    /** The row the user taps to change the type. */
    @JvmField val view: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(screen: View): ProfileTypeSectionBinding {
            val root = screen.findViewById<View>(ViewIds.profile_type_section)
            return ProfileTypeSectionBinding(
                root,
                root.findViewById(ViewIds.profile_type_value_text_view),
                root.findViewById(ViewIds.profile_type_value_image_view),
                root,
            )
        }
    }
}

/** The drive section: trip collection, trip-end and collision notifications, occupant type. */
class DriveSectionBinding(
    private val rootView: View,
    @JvmField val driveSwitch: SwitchCompat,
    @JvmField val driveNotificationSwitchDividerView: View,
    @JvmField val tripEndNotificationSwitch: View,
    @JvmField val collisionDividerView: View,
    @JvmField val collisionNotificationSwitch: View,
    @JvmField val occupantTypeText: View,
    @JvmField val occupantTypeContainer: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(screen: View): DriveSectionBinding {
            val root = screen.findViewById<View>(ViewIds.drive_settings_section)
            return DriveSectionBinding(
                root,
                root.findViewById(ViewIds.drive_switch),
                root.findViewById(ViewIds.drive_notification_switch_divider_view),
                root.findViewById(ViewIds.drive_end_notification_switch),
                root.findViewById(ViewIds.collision_divider_view),
                root.findViewById(ViewIds.collision_notification_switch),
                root.findViewById(ViewIds.occupant_type_value_text_view),
                root.findViewById(ViewIds.layout_occupant_type),
            )
        }
    }
}

/** The email reports section; its row opens the email settings. */
class EmailSettingsSectionBinding(
    private val rootView: View,
    @JvmField val emailSettingsLayout: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(screen: View): EmailSettingsSectionBinding {
            val root = screen.findViewById<View>(ViewIds.email_settings_section)
            return EmailSettingsSectionBinding(root, root.findViewById(ViewIds.email_frequency_text_view))
        }
    }
}

/** The monitoring hours section: night and school periods and their push notification switches. */
class MonitoringHoursSectionBinding(
    private val rootView: View,
    @JvmField val pushMonitoringHoursGroup: View,
    @JvmField val nightHoursText: View,
    @JvmField val schoolHoursText: View,
    @JvmField val schoolTimeActivitySwitch: View,
    @JvmField val nightTimeActivitySwitch: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(screen: View): MonitoringHoursSectionBinding {
            val root = screen.findViewById<View>(ViewIds.monitoring_hours_section)
            return MonitoringHoursSectionBinding(
                root,
                root.findViewById(ViewIds.push_monitoring_hours_group),
                root.findViewById(ViewIds.monitoring_night_hours_text_view),
                root.findViewById(ViewIds.monitoring_school_hours_text_view),
                root.findViewById(ViewIds.receive_push_notifications_school_hours),
                root.findViewById(ViewIds.receive_push_notifications_night_hours),
            )
        }
    }
}
