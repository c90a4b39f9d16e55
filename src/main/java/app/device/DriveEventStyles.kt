/*
 * Holds fixed resource IDs for styling drive-event buttons: text-style and tint pairs, named
 * colours, and per-event icon lists.
 */
package app.device

import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.StyleResources

class DriveEventStyles {
    /**
     * The three button styles share the same text style and tint.
     */
    val primaryStyle = DriveEventButtonSettings(StyleResources.SafePath_Text_Body2_Menu, ColorIds.C)
    val secondaryStyle = DriveEventButtonSettings(StyleResources.SafePath_Text_Body2_Menu, ColorIds.C)
    val tertiaryStyle = DriveEventButtonSettings(StyleResources.SafePath_Text_Body2_Menu, ColorIds.C)
    val textStyleColor = StyleResources.SafePath_Text_Body2_Menu_ColorC

    val accentColor = ColorIds.R
    val secondaryColor = ColorIds.S
    val tertiaryColor = ColorIds.T
    val highlightColor = ColorIds.P
    val borderColor = ColorIds.D
    val tintColor = ColorIds.C
    val outlineColor = ColorIds.O_10
    val backgroundColor = ColorIds.O
    val iconColor = ColorIds.L_10
    val dividerColor = ColorIds.L
    val hintColor = ColorIds.M
    val disabledColor = ColorIds.M_10

    /**
     * Each icon list repeats one drawable twice, so index 0 and index 1 give the same shape.
     */
    val rapidAccelIcons = listOf(
        DrawableRes.shape_circle_event_rapid_accel,
        DrawableRes.shape_circle_event_rapid_accel
    )

    val hardBrakesIcons = listOf(
        DrawableRes.shape_circle_event_hard_brakes,
        DrawableRes.shape_circle_event_hard_brakes
    )

    val hardTurnsIcons = listOf(
        DrawableRes.shape_circle_event_hard_turns,
        DrawableRes.shape_circle_event_hard_turns
    )

    val phoneUsageIcons = listOf(
        DrawableRes.shape_circle_event_phone_usage,
        DrawableRes.shape_circle_event_phone_usage
    )

    val overSpeedIcons = listOf(
        DrawableRes.shape_circle_event_over_speed,
        DrawableRes.shape_circle_event_over_speed
    )

    val collisionIcons = listOf(
        DrawableRes.shape_circle_event_collision,
        DrawableRes.shape_circle_event_collision
    )

    /**
     * Pairs a text style resource with a colour resource for one button.
     */
    data class DriveEventButtonSettings(val textStyle: Int, val tint: Int)
}
