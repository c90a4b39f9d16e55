/*
 * Groups drawable, colour and text or button style resource ids as instance properties. Each one
 * is fixed when the object is constructed, and nothing here changes them.
 */
package app.device

import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.StyleResources

/**
 * The class is open, so a subclass can add ids, but these properties are not open and cannot be
 * overridden.
 */
open class ResourceIds {
  val roundTopSolidShape = DrawableRes.shape_round_top_solid_n
  /**
   * All three of these properties hold the same colour id, ColorIds.H.
   */
  val colorHFallback = ColorIds.H
  val colorHAlias = ColorIds.H
  val colorH = ColorIds.H
  val subtitleTextColor = StyleResources.SafePath_Text_Subcaption_ColorH
  val smallButtonSolidColor = StyleResources.SafePath_Button2_Small_Solid_ColorH
  val smallButtonStrokeColor = StyleResources.SafePath_Button2_Small_Stroke_ColorH
  val roundTopSolidKToNTransition = DrawableRes.transition_shape_round_top_solid_k_to_solid_n
  val roundTopSolidNToKTransition = DrawableRes.transition_shape_round_top_solid_n_to_solid_k
  val roundRectangleSolidShape = DrawableRes.shape_round_rectangle_solid_n
  val noLocationBannerIcon = DrawableRes.ic_alert_no_location_banner
  val captionTextColor = StyleResources.SafePath_Text_Caption_ColorH
  val bodyMenuTextColor = StyleResources.SafePath_Text_Body2_Menu_ColorH
}
