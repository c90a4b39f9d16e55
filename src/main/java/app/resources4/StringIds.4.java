package app.resources4;

// This file shows one portion of the StringIds class: a run of string resource identifier constants
// covering home base, invitations, location, login, material and network limit text.
public final class StringIds {
  
  /**
   * Values rise in declaration order, which is alphabetical by name, mostly by one per field:
   * home_base_reconnect_to_wifi_title, seven fields below, holds 2131952943 + 7 = 2131952950. A
   * field with a literal value is a compile-time constant, so Java copies the number into every
   * class that reads it. After changing a value, recompile those readers too, or they keep the old
   * number.
   */
  public static final int home_base_profile_description = 2131952943;
  
  /**
   * A field declared without a value is not a compile-time constant. Its value is read at run
   * time, and it cannot serve as a switch case label or an annotation argument the way the fields
   * with a literal can.
   */
  public static final int home_base_profile_name;
  
  public static final int home_base_reconnect_to_wifi_back_description;
  
  public static final int home_base_reconnect_to_wifi_description;
  
  public static final int home_base_reconnect_to_wifi_popup_go_back;
  
  public static final int home_base_reconnect_to_wifi_popup_retry;
  
  public static final int home_base_reconnect_to_wifi_popup_title;
  
  public static final int home_base_reconnect_to_wifi_title = 2131952950;
  
  public static final int home_base_searching_description;
  
  public static final int home_base_title;
  
  /**
   * Two fields without a value sit between home_base_reconnect_to_wifi_title and this one, and the
   * step of one still matches here: 2131952950 + 3 = 2131952953.
   */
  public static final int home_base_try_again = 2131952953;
  
  public static final int home_base_update_wifi_credentials = 2131952954;
  
  public static final int home_base_update_wifi_credentials_description = 2131952955;
  
  public static final int home_base_update_wifi_credentials_success_description = 2131952956;
  
  public static final int home_base_update_wifi_credentials_title = 2131952957;
  
  public static final int home_base_update_wifi_credentials_toolbar_title;
  
  public static final int home_base_wifi_pair_connection_error_body;
  
  public static final int home_base_wifi_pair_error_title;
  
  public static final int home_base_wifi_pair_password_error_body;
  
  /**
   * This matches the count from home_base_update_wifi_credentials_title: 2131952957 + 5 =
   * 2131952962, with four fields without a value between.
   */
  public static final int home_base_wifi_pair_please_try_again = 2131952962;
  
  public static final int home_base_wifi_paired_description = 2131952963;
  
  public static final int home_base_wifi_paired_disclaimer = 2131952964;
  
  public static final int home_base_wifi_paired_title = 2131952965;
  
  public static final int home_profile_title = 2131952966;
  
  public static final int icon_content_description = 2131952967;
  
  public static final int ignore_battery_dialog;
  
  public static final int ignore_battery_optimization_never_popup_description;
  
  public static final int ignore_battery_optimization_never_popup_positive_button;
  
  public static final int ignore_battery_optimization_never_popup_title;
  
  public static final int ignore_battery_optimization_popup_description = 2131952972;
  
  public static final int ignore_battery_optimization_popup_negative_button = 2131952973;
  
  public static final int ignore_battery_optimization_popup_neutral_button = 2131952974;
  
  public static final int ignore_battery_optimization_popup_positive_button = 2131952975;
  
  public static final int ignore_battery_optimization_popup_title = 2131952976;
  
  public static final int in_progress = 2131952977;
  
  public static final int incoming_call;
  
  public static final int incoming_mms;
  
  public static final int incoming_text;
  
  public static final int indeterminate = 2131952981;
  
  public static final int info_window_description;
  
  public static final int info_window_title;
  
  public static final int info_window_title_no_time;
  
  public static final int input_code_item_content_description = 2131952985;
  
  public static final int install_now;
  
  public static final int internet_history_faq_text_1a;
  
  public static final int internet_history_faq_text_1b;
  
  public static final int internet_history_faq_text_2;
  
  public static final int internet_history_faq_title;
  
  public static final int internet_history_faq_title_2;
  
  public static final int internet_history_filtered_empty;
  
  public static final int internet_history_tab_filtered;
  
  public static final int internet_history_tab_visited;
  
  public static final int internet_history_title;
  
  public static final int internet_history_visited_empty;
  
  public static final int invitation_code_validation_max_devices;
  
  /**
   * From invitation_popup_close_button through invitation_response_sms_body, ten fields hold ten
   * consecutive literals, 2131952998 to 2131953007. Inserting a field inside this run by hand
   * would break that pairing of name order and number.
   */
  public static final int invitation_popup_close_button = 2131952998;
  
  public static final int invitation_popup_remove_button = 2131952999;
  
  public static final int invitation_popup_remove_success = 2131953000;
  
  public static final int invitation_popup_resend_button = 2131953001;
  
  public static final int invitation_popup_resend_error = 2131953002;
  
  public static final int invitation_popup_resend_success = 2131953003;
  
  public static final int invitation_popup_title = 2131953004;
  
  public static final int invitation_popup_title_feature_phone = 2131953005;
  
  public static final int invitation_popup_verify_code_button = 2131953006;
  
  public static final int invitation_response_sms_body = 2131953007;
  
  public static final int invite_add_device;
  
  public static final int invite_add_member;
  
  public static final int invite_basic_location_only = 2131953010;
  
  public static final int invite_basic_location_only_button = 2131953011;
  
  public static final int invite_basic_location_popup_content;
  
  public static final int invite_basic_location_popup_title;
  
  public static final int invite_choose_device;
  
  public static final int invite_code_fragment_hint_email = 2131953015;
  
  public static final int invite_code_fragment_open_contacts_content_description = 2131953016;
  
  public static final int invite_code_fragment_or = 2131953017;
  
  public static final int invite_code_fragment_send_button = 2131953018;
  
  public static final int invite_code_fragment_title = 2131953019;
  
  public static final int invite_connect;
  
  public static final int invite_contact_add_manually_button = 2131953021;
  
  public static final int invite_contact_toolbar_title;
  
  public static final int invite_devices_device_title;
  
  public static final int invite_edit = 2131953024;
  
  public static final int invite_edit_profile = 2131953025;
  
  public static final int invite_install_description_adult;
  
  public static final int invite_install_description_child;
  
  public static final int invite_install_phone = 2131953028;
  
  public static final int invite_invite_to_install_button = 2131953029;
  
  public static final int invite_or = 2131953030;
  
  public static final int invite_phone_number_email_missing;
  
  public static final int invite_qr_fragment_first_description;
  
  public static final int invite_qr_fragment_fourth_description;
  
  public static final int invite_qr_fragment_second_description = 2131953034;
  
  public static final int invite_qr_fragment_third_description = 2131953035;
  
  public static final int invite_qr_fragment_title;
  
  public static final int invite_response_send_success;
  
  public static final int invite_save = 2131953038;
  
  public static final int invite_service_without_app = 2131953039;
  
  public static final int invite_smartphone_activity_cannot_invite;
  
  public static final int invite_smartphone_activity_invite_code_tab;
  
  public static final int invite_smartphone_activity_qr_tab;
  
  public static final int invite_smartphone_activity_skip_button = 2131953043;
  
  public static final int invite_smartphone_activity_skip_content_description;
  
  public static final int invite_smartphone_activity_toolbar_title;
  
  public static final int invite_smartphone_activity_try_again;
  
  public static final int invite_smartphone_or_feature_phone_toolbar_title = 2131953047;
  
  public static final int invite_success_add_more;
  
  public static final int invite_success_create_new;
  
  public static final int invite_success_description;
  
  public static final int invite_success_start_app;
  
  public static final int invite_success_title = 2131953052;
  
  public static final int invite_toolbar_title = 2131953053;
  
  public static final int invite_toolbar_title_install_app = 2131953054;
  
  public static final int invite_type_profile = 2131953055;
  
  public static final int invite_type_profile_feature_phone = 2131953056;
  
  public static final int ios_restriction_button = 2131953057;
  
  public static final int ios_restriction_description = 2131953058;
  
  public static final int ios_restriction_title = 2131953059;
  
  public static final int item_no_longer_exist_popup_description;
  
  public static final int item_view_role_description = 2131953061;
  
  public static final int join_invite_adult_invite_code_error_message;
  
  public static final int join_invite_child_invite_code_error_message;
  
  public static final int join_invite_code_fragment_button = 2131953064;
  
  public static final int join_invite_code_fragment_hint = 2131953065;
  
  public static final int join_invite_code_fragment_title = 2131953066;
  
  public static final int join_invite_code_invalid_error;
  
  public static final int join_invite_code_popup_title;
  
  public static final int join_invite_code_show_info_button_content_description = 2131953069;
  
  public static final int join_invite_code_tab;
  
  public static final int join_invite_code_unknown_error;
  
  public static final int join_invite_hint_popup_description;
  
  public static final int join_invite_qr_fragment = 2131953073;
  
  public static final int join_invite_qr_open_camera_description = 2131953074;
  
  public static final int join_invite_qr_tab;
  
  public static final int join_invite_toolbar_title;
  
  public static final int kilometers_distance;
  
  public static final int kilometers_per_hour_short;
  
  public static final int last_update_check = 2131953079;
  
  public static final int later;
  
  public static final int legal_accept = 2131953081;
  
  public static final int legal_checkbox_content_description = 2131953082;
  
  public static final int legal_checkbox_description;
  
  public static final int legal_decline = 2131953084;
  
  public static final int legal_dialog_description = 2131953085;
  
  public static final int legal_document_accept = 2131953086;
  
  public static final int legal_document_decline = 2131953087;
  
  public static final int legal_document_dismiss;
  
  public static final int legal_document_toolbar_title;
  
  public static final int legal_title = 2131953090;
  
  public static final int light_sensor_state_bright;
  
  public static final int light_sensor_state_dark;
  
  public static final int limits_help_question_2;
  
  public static final int literal_block;
  
  public static final int literal_contacts;
  
  public static final int literal_name = 2131953096;
  
  public static final int literal_phone_number = 2131953097;
  
  public static final int literal_save = 2131953098;
  
  public static final int literal_trust;
  
  public static final int location = 2131953100;
  
  public static final int location_alerts_safety_areas_description = 2131953101;
  
  public static final int location_alerts_safety_areas_title;
  
  public static final int location_alerts_scheduled_alerts_description = 2131953103;
  
  public static final int location_alerts_scheduled_alerts_title;
  
  public static final int location_alerts_title = 2131953105;
  
  public static final int location_channel_description = 2131953106;
  
  public static final int location_channel_id;
  
  public static final int location_channel_name = 2131953108;
  
  public static final int location_consent_dialog_description;
  
  public static final int location_consent_dialog_share_button;
  
  public static final int location_consent_dialog_title;
  
  public static final int location_disclosure_dialog_allow;
  
  public static final int location_disclosure_dialog_deny;
  
  public static final int location_disclosure_dialog_description;
  
  public static final int location_disclosure_dialog_title;
  
  public static final int location_history_no_events_yet = 2131953116;
  
  public static final int location_history_trip_end;
  
  public static final int location_history_trip_end_passenger;
  
  public static final int location_history_trip_end_unknown_address;
  
  public static final int location_history_trip_end_unknown_address_passenger;
  
  public static final int location_history_trip_start;
  
  public static final int location_history_trip_start_passenger;
  
  public static final int location_history_trip_start_unknown_address;
  
  public static final int location_history_trip_start_unknown_address_passenger;
  
  public static final int location_permission_access_background_required_content;
  
  public static final int location_permission_access_background_required_content_android10_and_above;
  
  public static final int location_permission_access_background_required_negative_button;
  
  public static final int location_permission_access_background_required_positive_button;
  
  public static final int location_permission_activate_later_button = 2131953129;
  
  public static final int location_permission_activate_later_button_content_description = 2131953130;
  
  public static final int location_permission_allow_now_button = 2131953131;
  
  public static final int location_permission_description;
  
  public static final int location_permission_feature_denied;
  
  public static final int location_permission_title = 2131953134;
  
  public static final int login_clear_text_content_description = 2131953135;
  
  public static final int login_forgot_password = 2131953136;
  
  public static final int login_forgot_password_content_description = 2131953137;
  
  public static final int login_in_to_safePath = 2131953138;
  
  public static final int login_sign_in = 2131953139;
  
  public static final int login_title = 2131953140;
  
  public static final int login_welcome_back = 2131953141;
  
  public static final int logs_destination_email;
  
  public static final int low_battery_banner_subtitle;
  
  public static final int low_battery_banner_title;
  
  /**
   * The m3_sys_motion_easing_* names share one numbering with the app's own names.
   * main_activity_sign_out_title follows at 2131953156, one past
   * m3_sys_motion_easing_standard_decelerate at 2131953155. Position follows the name, not its
   * prefix.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131953145;
  
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953146;
  
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953147;
  
  public static final int m3_sys_motion_easing_emphasized_path_data = 2131953148;
  
  public static final int m3_sys_motion_easing_legacy = 2131953149;
  
  public static final int m3_sys_motion_easing_legacy_accelerate = 2131953150;
  
  public static final int m3_sys_motion_easing_legacy_decelerate = 2131953151;
  
  public static final int m3_sys_motion_easing_linear = 2131953152;
  
  public static final int m3_sys_motion_easing_standard = 2131953153;
  
  public static final int m3_sys_motion_easing_standard_accelerate = 2131953154;
  
  public static final int m3_sys_motion_easing_standard_decelerate = 2131953155;
  
  public static final int main_activity_sign_out_title = 2131953156;
  
  public static final int map_dashboard_title;
  
  public static final int map_default;
  
  public static final int map_provider_key_a = 2131953159;
  
  public static final int map_provider_key_b = 2131953160;
  
  public static final int map_satellite;
  
  /**
   * The one-per-field step breaks here. map_provider_key_b is 2131953160, and one field later this
   * is 2131953179, a gap of 19 across two fields. Never derive an id by counting fields from a
   * known one; use the declared value.
   */
  public static final int material_clock_display_divider = 2131953179;
  
  public static final int material_clock_toggle_content_description = 2131953180;
  
  public static final int material_hour_24h_suffix = 2131953181;
  
  public static final int material_hour_selection = 2131953182;
  
  public static final int material_hour_suffix = 2131953183;
  
  public static final int material_minute_selection = 2131953184;
  
  public static final int material_minute_suffix = 2131953185;
  
  public static final int material_motion_easing_accelerated = 2131953186;
  
  public static final int material_motion_easing_decelerated = 2131953187;
  
  public static final int material_motion_easing_emphasized = 2131953188;
  
  public static final int material_motion_easing_linear = 2131953189;
  
  public static final int material_motion_easing_standard = 2131953190;
  
  public static final int material_slider_range_end = 2131953191;
  
  public static final int material_slider_range_start = 2131953192;
  
  public static final int material_slider_value = 2131953193;
  
  public static final int material_timepicker_am = 2131953194;
  
  public static final int material_timepicker_clock_mode_description = 2131953195;
  
  public static final int material_timepicker_hour = 2131953196;
  
  public static final int material_timepicker_minute = 2131953197;
  
  public static final int material_timepicker_pm = 2131953198;
  
  public static final int material_timepicker_select_time = 2131953199;
  
  public static final int material_timepicker_text_input_mode_description = 2131953200;
  
  public static final int max_range_label_default = 2131953201;
  
  public static final int menu_bottom_navigation_tab_family = 2131953202;
  
  public static final int menu_bottom_navigation_tab_map = 2131953203;
  
  public static final int menu_clear = 2131953204;
  
  public static final int menu_clear_content_description = 2131953205;
  
  public static final int menu_continue_content_description = 2131953206;
  
  public static final int menu_custom_filter = 2131953207;
  
  public static final int menu_custom_filter_content_description = 2131953208;
  
  public static final int menu_delete = 2131953209;
  
  public static final int menu_delete_content_description = 2131953210;
  
  public static final int menu_dismiss = 2131953211;
  
  public static final int menu_done = 2131953212;
  
  public static final int menu_done_content_description = 2131953213;
  
  public static final int menu_edit_night_hours = 2131953214;
  
  public static final int menu_edit_school_hours = 2131953215;
  
  public static final int menu_finish_content_description = 2131953216;
  
  public static final int menu_help_content_description = 2131953217;
  
  public static final int menu_history_usage_content_description = 2131953218;
  
  public static final int menu_item_edit_name = 2131953219;
  
  public static final int menu_not_a_crash = 2131953220;
  
  public static final int menu_ok;
  
  public static final int menu_ok_content_description = 2131953222;
  
  public static final int menu_reset = 2131953223;
  
  public static final int menu_reward_edit_delete = 2131953224;
  
  public static final int menu_save = 2131953225;
  
  public static final int menu_save_content_description = 2131953226;
  
  public static final int menu_search = 2131953227;
  
  public static final int menu_search_content_description = 2131953228;
  
  public static final int menu_send = 2131953229;
  
  public static final int menu_send_content_description = 2131953230;
  
  public static final int menu_settings_content_description = 2131953231;
  
  public static final int menu_skip = 2131953232;
  
  public static final int menu_skip_content_description = 2131953233;
  
  public static final int message_channel_description = 2131953234;
  
  public static final int message_channel_id = 2131953235;
  
  public static final int message_channel_name = 2131953236;
  
  public static final int message_contact_not_set;
  
  public static final int message_loading;
  
  public static final int messaging_date_today;
  
  public static final int messaging_text_message;
  
  public static final int messaging_text_message_too_long;
  
  public static final int meters_distance;
  
  public static final int miles_distance;
  
  public static final int miles_per_hour_short;
  
  public static final int min_range_label_default = 2131953245;
  
  public static final int missed;
  
  public static final int mock_location_enable_permissions = 2131953247;
  
  public static final int mock_location_enable_settings = 2131953248;
  
  public static final int mock_location_turn_off = 2131953249;
  
  public static final int mock_location_turn_on = 2131953250;
  
  public static final int modal_content_descriptor = 2131953251;
  
  public static final int modal_inner_content_descriptor = 2131953252;
  
  public static final int monitor_night_hours_faq_title;
  
  public static final int monitor_night_hours_text;
  
  public static final int monitor_school_hours_faq_title;
  
  public static final int monitor_school_hours_text;
  
  public static final int more_info;
  
  public static final int more_info_blocked_contacts_title;
  
  public static final int more_info_rankings_body_one;
  
  public static final int more_info_rankings_header_one;
  
  public static final int more_info_rankings_title;
  
  public static final int more_info_trusted_contacts_title;
  
  /**
   * Ten fields without a value lie between modal_inner_content_descriptor (2131953252) and this
   * one, and the value is 2131953252 + 11 = 2131953263, so counting happens to hold across this
   * span.
   */
  public static final int mtrl_badge_numberless_content_description = 2131953263;
  
  public static final int mtrl_checkbox_button_icon_path_checked = 2131953264;
  
  public static final int mtrl_checkbox_button_icon_path_group_name = 2131953265;
  
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953266;
  
  public static final int mtrl_checkbox_button_icon_path_name = 2131953267;
  
  public static final int mtrl_checkbox_button_path_checked = 2131953268;
  
  public static final int mtrl_checkbox_button_path_group_name = 2131953269;
  
  public static final int mtrl_checkbox_button_path_name = 2131953270;
  
  public static final int mtrl_checkbox_button_path_unchecked = 2131953271;
  
  public static final int mtrl_checkbox_state_description_checked = 2131953272;
  
  public static final int mtrl_checkbox_state_description_indeterminate = 2131953273;
  
  public static final int mtrl_checkbox_state_description_unchecked = 2131953274;
  
  public static final int mtrl_chip_close_icon_content_description = 2131953275;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131953276;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131953277;
  
  public static final int mtrl_picker_a11y_next_month = 2131953278;
  
  public static final int mtrl_picker_a11y_prev_month = 2131953279;
  
  public static final int mtrl_picker_announce_current_range_selection = 2131953280;
  
  public static final int mtrl_picker_announce_current_selection = 2131953281;
  
  public static final int mtrl_picker_announce_current_selection_none = 2131953282;
  
  public static final int mtrl_picker_cancel = 2131953283;
  
  public static final int mtrl_picker_confirm = 2131953284;
  
  public static final int mtrl_picker_date_header_selected = 2131953285;
  
  public static final int mtrl_picker_date_header_title = 2131953286;
  
  public static final int mtrl_picker_date_header_unselected = 2131953287;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131953288;
  
  public static final int mtrl_picker_end_date_description = 2131953289;
  
  public static final int mtrl_picker_invalid_format = 2131953290;
  
  public static final int mtrl_picker_invalid_format_example = 2131953291;
  
  public static final int mtrl_picker_invalid_format_use = 2131953292;
  
  public static final int mtrl_picker_invalid_range = 2131953293;
  
  public static final int mtrl_picker_navigate_to_current_year_description = 2131953294;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131953295;
  
  public static final int mtrl_picker_out_of_range = 2131953296;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131953297;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131953298;
  
  public static final int mtrl_picker_range_header_selected = 2131953299;
  
  public static final int mtrl_picker_range_header_title = 2131953300;
  
  public static final int mtrl_picker_range_header_unselected = 2131953301;
  
  public static final int mtrl_picker_save = 2131953302;
  
  public static final int mtrl_picker_start_date_description = 2131953303;
  
  public static final int mtrl_picker_text_input_date_hint = 2131953304;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131953305;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131953306;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131953307;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131953308;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131953309;
  
  public static final int mtrl_picker_today_description = 2131953310;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953311;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131953312;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131953313;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131953314;
  
  public static final int mtrl_switch_thumb_group_name = 2131953315;
  
  public static final int mtrl_switch_thumb_path_checked = 2131953316;
  
  public static final int mtrl_switch_thumb_path_morphing = 2131953317;
  
  public static final int mtrl_switch_thumb_path_name = 2131953318;
  
  public static final int mtrl_switch_thumb_path_pressed = 2131953319;
  
  public static final int mtrl_switch_thumb_path_unchecked = 2131953320;
  
  public static final int mtrl_switch_track_decoration_path = 2131953321;
  
  public static final int mtrl_switch_track_path = 2131953322;
  
  public static final int mtrl_timepicker_cancel = 2131953323;
  
  public static final int mtrl_timepicker_confirm = 2131953324;
  
  public static final int navigation_help_center;
  
  public static final int navigation_location_alerts;
  
  /**
   * This is mtrl_timepicker_confirm's 2131953324 + 3, with two fields without a value between.
   */
  public static final int navigation_menu = 2131953327;
  
  public static final int navigation_view_about;
  
  public static final int navigation_view_all_devices;
  
  public static final int navigation_view_close;
  
  public static final int navigation_view_coming_soon;
  
  public static final int navigation_view_drive_ranking;
  
  public static final int navigation_view_faq = 2131953334;
  
  public static final int navigation_view_family_activity;
  
  public static final int navigation_view_header_create_now;
  
  public static final int navigation_view_header_create_your_profile;
  
  public static final int navigation_view_header_edit;
  
  public static final int navigation_view_install_vpn;
  
  public static final int navigation_view_invite_family;
  
  public static final int navigation_view_open;
  
  public static final int navigation_view_set_up_home_base;
  
  public static final int navigation_view_settings;
  
  public static final int navigation_view_whats_new;
  
  public static final int network_limit_dashboard_call_limit;
  
  public static final int network_limit_dashboard_data_limit;
  
  public static final int network_limit_dashboard_degraded_description;
  
  public static final int network_limit_dashboard_expired;
  
  public static final int network_limit_dashboard_left;
  
  public static final int network_limit_dashboard_no_internet_description;
  
  public static final int network_limit_dashboard_text_limit;
  
  /**
   * Counting one per field from navigation_view_faq (2131953334) gives 2131953352 here, but the
   * declared value is 2131953351. This is one more case where only the written literal is
   * reliable.
   */
  public static final int network_limit_dashboard_texts = 2131953351;
  
  public static final int network_limit_dashboard_title;
  
  public static final int network_limit_data_left;
  
  public static final int network_limits_call_left;
  
  public static final int network_limits_cannot_be_managed_title;
  
  public static final int network_limits_data_left;
  
  public static final int network_limits_default_device_only_text;
  
  public static final int network_limits_default_device_only_title;
  
  public static final int network_limits_different_carrier_network_text;
  
  public static final int network_limits_edit_call_label;
  
  public static final int network_limits_edit_call_subtitle;
  
  public static final int network_limits_edit_call_titile;
  
  public static final int network_limits_edit_calls_over_limit_error_message;
  
  public static final int network_limits_edit_data_checkbox_text = 2131953364;
  
  public static final int network_limits_edit_data_label;
  
  public static final int network_limits_edit_data_over_limit_error_message;
  
  public static final int network_limits_edit_data_title;
  
  public static final int network_limits_edit_data_under_limit_error_message;
  
  public static final int network_limits_edit_delete_call_dialog_title;
  
  public static final int network_limits_edit_delete_data_dialog_title;
  
  public static final int network_limits_edit_delete_text_dialog_title;
  
  /**
   * Between network_limits_edit_data_checkbox_text (2131953364) and this field there are seven
   * fields without a value, and 2131953364 + 8 = 2131953372 matches the count across this span.
   */
  public static final int network_limits_edit_helper_text = 2131953372;
  
  public static final int network_limits_edit_text_label;
  
  public static final int network_limits_edit_text_subtitle;
  
  public static final int network_limits_edit_text_title;
}
