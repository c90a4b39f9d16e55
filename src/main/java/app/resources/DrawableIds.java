/*
 * Holds a table of 180 named int constants and nothing else: no methods, no instance state, and no
 * link in this code between any two entries. The names appear in ascending character order and the
 * values rise strictly with them, so every value is distinct and the order of declarations also
 * sorts the numbers. Values come in runs that step by exactly one, separated by jumps of varying
 * size. Any meaning a number has lies with whatever code reads it.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed, and it only groups static fields. Each field is
 * a constant variable, so a class that reads one has the value fixed into it when that class is
 * compiled. Changing a number here therefore reaches other classes only after they are recompiled
 * too. Renaming a field breaks every caller at compile time rather than at run time.
 */
public final class DrawableIds {
  /**
   * The longest unbroken run starts here: 79 constants from 2131230775 up to 2131230853 on
   * abc_vector_test, each exactly one above the one before. Inserting a name in the middle while
   * keeping the step of one would shift every later value in the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230775;

  public static final int abc_action_bar_item_background_material = 2131230776;

  public static final int abc_btn_borderless_material = 2131230777;

  public static final int abc_btn_check_material = 2131230778;

  public static final int abc_btn_check_material_anim = 2131230779;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230780;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230781;

  public static final int abc_btn_colored_material = 2131230782;

  public static final int abc_btn_default_mtrl_shape = 2131230783;

  public static final int abc_btn_radio_material = 2131230784;

  public static final int abc_btn_radio_material_anim = 2131230785;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230786;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230787;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230788;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230789;

  public static final int abc_cab_background_internal_bg = 2131230790;

  public static final int abc_cab_background_top_material = 2131230791;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230792;

  public static final int abc_control_background_material = 2131230793;

  public static final int abc_dialog_material_background = 2131230794;

  public static final int abc_edit_text_material = 2131230795;

  public static final int abc_ic_ab_back_material = 2131230796;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230797;

  public static final int abc_ic_clear_material = 2131230798;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230799;

  public static final int abc_ic_go_search_api_material = 2131230800;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230801;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230802;

  public static final int abc_ic_menu_overflow_material = 2131230803;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230804;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230805;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230806;

  public static final int abc_ic_search_api_material = 2131230807;

  public static final int abc_ic_voice_search_api_material = 2131230808;

  public static final int abc_item_background_holo_dark = 2131230809;

  public static final int abc_item_background_holo_light = 2131230810;

  public static final int abc_list_divider_material = 2131230811;

  public static final int abc_list_divider_mtrl_alpha = 2131230812;

  public static final int abc_list_focused_holo = 2131230813;

  public static final int abc_list_longpressed_holo = 2131230814;

  public static final int abc_list_pressed_holo_dark = 2131230815;

  public static final int abc_list_pressed_holo_light = 2131230816;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230817;

  public static final int abc_list_selector_background_transition_holo_light = 2131230818;

  public static final int abc_list_selector_disabled_holo_dark = 2131230819;

  public static final int abc_list_selector_disabled_holo_light = 2131230820;

  public static final int abc_list_selector_holo_dark = 2131230821;

  public static final int abc_list_selector_holo_light = 2131230822;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230823;

  public static final int abc_popup_background_mtrl_mult = 2131230824;

  public static final int abc_ratingbar_indicator_material = 2131230825;

  public static final int abc_ratingbar_material = 2131230826;

  public static final int abc_ratingbar_small_material = 2131230827;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230828;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230829;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230830;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230831;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230832;

  public static final int abc_seekbar_thumb_material = 2131230833;

  public static final int abc_seekbar_tick_mark_material = 2131230834;

  public static final int abc_seekbar_track_material = 2131230835;

  public static final int abc_spinner_mtrl_am_alpha = 2131230836;

  public static final int abc_spinner_textfield_background_material = 2131230837;

  public static final int abc_star_black_48dp = 2131230838;

  public static final int abc_star_half_black_48dp = 2131230839;

  public static final int abc_switch_thumb_material = 2131230840;

  public static final int abc_switch_track_mtrl_alpha = 2131230841;

  public static final int abc_tab_indicator_material = 2131230842;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230843;

  public static final int abc_text_cursor_material = 2131230844;

  public static final int abc_text_select_handle_left_mtrl = 2131230845;

  public static final int abc_text_select_handle_middle_mtrl = 2131230846;

  public static final int abc_text_select_handle_right_mtrl = 2131230847;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230848;

  public static final int abc_textfield_default_mtrl_alpha = 2131230849;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230850;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230851;

  public static final int abc_textfield_search_material = 2131230852;

  public static final int abc_vector_test = 2131230853;

  /**
   * After abc_vector_test at 2131230853 the next value jumps by 17 to 2131230870. The hide and
   * show pair here then steps by one to 2131230871.
   */
  public static final int avd_hide_password = 2131230870;

  public static final int avd_show_password = 2131230871;

  /**
   * These four run from 2131230873 to 2131230876, one past the gap left after 2131230871. The
   * names pair each still state with its transition.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230873;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230874;

  public static final int btn_checkbox_unchecked_mtrl = 2131230875;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230876;

  /**
   * The radio entries start at 2131230878, skipping 2131230877 after the last checkbox entry, then
   * run by one to 2131230881.
   */
  public static final int btn_radio_off_mtrl = 2131230878;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230879;

  public static final int btn_radio_on_mtrl = 2131230880;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230881;

  /**
   * A short run of five, from 2131230912 to 2131230916, reached by a jump of 31 after 2131230881.
   */
  public static final int design_fab_background = 2131230912;

  public static final int design_ic_visibility = 2131230913;

  public static final int design_ic_visibility_off = 2131230914;

  public static final int design_password_eye = 2131230915;

  public static final int design_snackbar_background = 2131230916;

  /**
   * These three single entries are spread out: 2131230953, then 2131230992 (a jump of 39), then
   * 2131230995 (a jump of 3). None of them shares a run with a neighbour.
   */
  public static final int ic_arrow_back_black_24 = 2131230953;

  public static final int ic_clear_black_24 = 2131230992;

  public static final int ic_clock_black_24dp = 2131230995;

  /**
   * Stands alone at 2131231141, a jump of 146 from 2131230995 above it.
   */
  public static final int ic_keyboard_black_24dp = 2131231141;

  /**
   * Three chip entries in a run from 2131231154 to 2131231156. The next group starts 16 higher.
   */
  public static final int ic_m3_chip_check = 2131231154;

  public static final int ic_m3_chip_checked_circle = 2131231155;

  public static final int ic_m3_chip_close = 2131231156;

  /**
   * Four entries from 2131231172 to 2131231175. In character order ic_mtrl_checked_circle precedes
   * ic_mtrl_chip_* because 'e' sorts before 'i', and the values follow that order.
   */
  public static final int ic_mtrl_checked_circle = 2131231172;

  public static final int ic_mtrl_chip_checked_black = 2131231173;

  public static final int ic_mtrl_chip_checked_circle = 2131231174;

  public static final int ic_mtrl_chip_close_circle = 2131231175;

  /**
   * Stands alone at 2131231274, 99 above 2131231175.
   */
  public static final int ic_search_black_24 = 2131231274;

  /**
   * Eleven constants in an unbroken run from 2131231352 to 2131231362. m3_appbar_background sorts
   * before m3_avd_* because 'p' comes before 'v'.
   */
  public static final int m3_appbar_background = 2131231352;

  public static final int m3_avd_hide_password = 2131231353;

  public static final int m3_avd_show_password = 2131231354;

  public static final int m3_password_eye = 2131231355;

  public static final int m3_popupmenu_background_overlay = 2131231356;

  public static final int m3_radiobutton_ripple = 2131231357;

  public static final int m3_selection_control_ripple = 2131231358;

  public static final int m3_tabs_background = 2131231359;

  public static final int m3_tabs_line_indicator = 2131231360;

  public static final int m3_tabs_rounded_line_indicator = 2131231361;

  public static final int m3_tabs_transparent_background = 2131231362;

  /**
   * Ten entries from 2131231389 to 2131231398. The four keyboard arrow names sort as left, next,
   * previous, right, and their values rise in that same order.
   */
  public static final int material_cursor_drawable = 2131231389;

  public static final int material_ic_calendar_black_24dp = 2131231390;

  public static final int material_ic_clear_black_24dp = 2131231391;

  public static final int material_ic_edit_black_24dp = 2131231392;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231393;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231394;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231395;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231396;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231397;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231398;

  /**
   * The second longest run begins here. Thirty-seven entries run from 2131231411 to 2131231447,
   * and the run carries straight on through the navigation and notification names below, ending at
   * 2131231460. A shorter name always sorts before a longer name it is a prefix of. That is why
   * mtrl_switch_thumb precedes mtrl_switch_thumb_checked, and the values follow the same order.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231411;

  public static final int mtrl_checkbox_button = 2131231412;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231413;

  public static final int mtrl_checkbox_button_icon = 2131231414;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231415;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231416;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231417;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231418;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231419;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231420;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231421;

  public static final int mtrl_dialog_background = 2131231422;

  public static final int mtrl_dropdown_arrow = 2131231423;

  public static final int mtrl_ic_arrow_drop_down = 2131231424;

  public static final int mtrl_ic_arrow_drop_up = 2131231425;

  public static final int mtrl_ic_cancel = 2131231426;

  public static final int mtrl_ic_check_mark = 2131231427;

  public static final int mtrl_ic_checkbox_checked = 2131231428;

  public static final int mtrl_ic_checkbox_unchecked = 2131231429;

  public static final int mtrl_ic_error = 2131231430;

  public static final int mtrl_ic_indeterminate = 2131231431;

  public static final int mtrl_navigation_bar_item_background = 2131231432;

  public static final int mtrl_popupmenu_background = 2131231433;

  public static final int mtrl_popupmenu_background_overlay = 2131231434;

  /**
   * The ten thumb names cover each state and each ordered pair of states. They run from 2131231435
   * to 2131231444, and each name's place in character order fixes its value.
   */
  public static final int mtrl_switch_thumb = 2131231435;

  public static final int mtrl_switch_thumb_checked = 2131231436;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231437;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231438;

  public static final int mtrl_switch_thumb_pressed = 2131231439;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231440;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231441;

  public static final int mtrl_switch_thumb_unchecked = 2131231442;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231443;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231444;

  public static final int mtrl_switch_track = 2131231445;

  public static final int mtrl_switch_track_decoration = 2131231446;

  public static final int mtrl_tabs_default_indicator = 2131231447;

  /**
   * Continues the run directly: 2131231448, one above mtrl_tabs_default_indicator.
   */
  public static final int navigation_empty_icon = 2131231448;

  /**
   * Twelve entries from 2131231449 to 2131231460. notify_panel_notification_icon_bg comes last
   * because "notify" sorts after "notification" ('y' after 'i').
   */
  public static final int notification_action_background = 2131231449;

  public static final int notification_bg = 2131231450;

  public static final int notification_bg_low = 2131231451;

  public static final int notification_bg_low_normal = 2131231452;

  public static final int notification_bg_low_pressed = 2131231453;

  public static final int notification_bg_normal = 2131231454;

  public static final int notification_bg_normal_pressed = 2131231455;

  public static final int notification_icon_background = 2131231456;

  public static final int notification_template_icon_bg = 2131231457;

  public static final int notification_template_icon_low_bg = 2131231458;

  public static final int notification_tile_bg = 2131231459;

  public static final int notify_panel_notification_icon_bg = 2131231460;

  /**
   * After 2131231460 the values jump by 185 to 2131231645, and the last three entries run by one
   * to 2131231647.
   */
  public static final int test_level_drawable = 2131231645;

  public static final int tooltip_frame_dark = 2131231646;

  /**
   * The final and largest value in the table is 2131231647. A name that sorts after this one
   * would, to keep the ascending order, need a value above it.
   */
  public static final int tooltip_frame_light = 2131231647;
}
