package app.resources2;

/**
 * Each field holds an integer identifier for a string, not the text itself, so callers resolve the
 * text at run time. Because every initialised field is a constant expression, its value is copied
 * into any class that reads it at compile time. Changing a value here without rebuilding those
 * classes leaves them using the old number. Fields are listed in name order, and their values rise
 * with that order.
 */
public final class StringIds {

    /**
     * This first value, 2131952896, sets the low end of the range. Each later field in the file
     * carries a larger value, so no two fields share an identifier.
     */
    public static final int home_base_device_name = 2131952896;

    public static final int home_base_enter_button = 2131952897;

    public static final int home_base_enter_wifi_password_title = 2131952898;

    public static final int home_base_find_router_description = 2131952899;

    public static final int home_base_find_router_help_description_1 = 2131952900;

    public static final int home_base_find_router_help_description_2 = 2131952901;

    public static final int home_base_find_router_help_title = 2131952902;

    public static final int home_base_find_title = 2131952903;

    public static final int home_base_firmware_name = 2131952904;

    public static final int home_base_firmware_update_title = 2131952905;

    public static final int home_base_firmware_updating_description = 2131952906;

    public static final int home_base_firmware_version = 2131952907;

    public static final int home_base_help_toolbar_content_description = 2131952908;

    public static final int home_base_help_toolbar_title = 2131952909;

    public static final int home_base_introduction_call_link = 2131952910;

    public static final int home_base_introduction_call_link_default_url = 2131952911;

    public static final int home_base_introduction_description = 2131952912;

    public static final int home_base_new_device_description = 2131952913;

    public static final int home_base_new_device_warning_title = 2131952914;

    public static final int home_base_ob_complete_description = 2131952915;

    public static final int home_base_ob_complete_title = 2131952916;

    public static final int home_base_offline_banner = 2131952917;

    public static final int home_base_offline_changed_network_recently = 2131952918;

    public static final int home_base_offline_changed_network_recently_description = 2131952919;

    public static final int home_base_offline_check_device_connection_description = 2131952920;

    public static final int home_base_offline_check_home_base = 2131952921;

    public static final int home_base_offline_check_home_base_description = 2131952922;

    public static final int home_base_offline_check_internet_connection = 2131952923;

    public static final int home_base_offline_check_internet_connection_description = 2131952924;

    public static final int home_base_offline_check_phone_connection = 2131952925;

    public static final int home_base_offline_reconnect_success = 2131952926;

    public static final int home_base_offline_title = 2131952927;

    public static final int home_base_other_options_link = 2131952928;

    public static final int home_base_pair_wifi_backup_description = 2131952929;

    public static final int home_base_pair_wifi_backup_help_description = 2131952930;

    public static final int home_base_pair_wifi_backup_help_title = 2131952931;

    public static final int home_base_pair_wifi_backup_title = 2131952932;

    public static final int home_base_pair_wifi_skip_button = 2131952933;

    public static final int home_base_pair_with_wifi_button = 2131952934;

    public static final int home_base_pair_with_wifi_description = 2131952935;

    /**
     * The four pairing help strings sit one apart, at 2131952936 to 2131952939. Any lookup that
     * steps by offset from _1 depends on that run staying unbroken and in this order.
     */
    public static final int home_base_pairing_help_description_1 = 2131952936;

    public static final int home_base_pairing_help_description_2 = 2131952937;

    public static final int home_base_pairing_help_description_3 = 2131952938;

    public static final int home_base_pairing_help_description_4 = 2131952939;

    public static final int home_base_pairing_help_title = 2131952940;

    public static final int home_base_plugin_hb_description = 2131952941;

    public static final int home_base_prepare_cables_description = 2131952942;

    public static final int home_base_profile_description = 2131952943;

    public static final int home_base_profile_name = 2131952944;

    public static final int home_base_reconnect_to_wifi_back_description = 2131952945;

    public static final int home_base_reconnect_to_wifi_description = 2131952946;

    public static final int home_base_reconnect_to_wifi_popup_go_back = 2131952947;

    public static final int home_base_reconnect_to_wifi_popup_retry = 2131952948;

    public static final int home_base_reconnect_to_wifi_popup_title = 2131952949;

    public static final int home_base_reconnect_to_wifi_title = 2131952950;

    public static final int home_base_searching_description = 2131952951;

    public static final int home_base_title = 2131952952;

    public static final int home_base_try_again = 2131952953;

    public static final int home_base_update_wifi_credentials = 2131952954;

    public static final int home_base_update_wifi_credentials_description = 2131952955;

    public static final int home_base_update_wifi_credentials_success_description = 2131952956;

    public static final int home_base_update_wifi_credentials_title = 2131952957;

    public static final int home_base_update_wifi_credentials_toolbar_title = 2131952958;

    public static final int home_base_wifi_pair_connection_error_body = 2131952959;

    public static final int home_base_wifi_pair_error_title = 2131952960;

    public static final int home_base_wifi_pair_password_error_body = 2131952961;

    public static final int home_base_wifi_pair_please_try_again = 2131952962;

    public static final int home_base_wifi_paired_description = 2131952963;

    public static final int home_base_wifi_paired_disclaimer = 2131952964;

    public static final int home_base_wifi_paired_title = 2131952965;

    public static final int home_profile_title = 2131952966;

    public static final int icon_content_description = 2131952967;

    public static final int ignore_battery_dialog = 2131952968;

    public static final int ignore_battery_optimization_never_popup_description = 2131952969;

    public static final int ignore_battery_optimization_never_popup_positive_button = 2131952970;

    public static final int ignore_battery_optimization_never_popup_title = 2131952971;

    public static final int ignore_battery_optimization_popup_description = 2131952972;

    public static final int ignore_battery_optimization_popup_negative_button = 2131952973;

    public static final int ignore_battery_optimization_popup_neutral_button = 2131952974;

    public static final int ignore_battery_optimization_popup_positive_button = 2131952975;

    public static final int ignore_battery_optimization_popup_title = 2131952976;

    /**
     * The values skip here: 2131952976 is followed by 2131952978, with nothing at 2131952977.
     * Identifiers in this class are not contiguous, so code must not find a neighbouring string by
     * adding or subtracting one from a known field.
     */
    public static final int incoming_call = 2131952978;

    public static final int incoming_mms = 2131952979;

    public static final int incoming_text = 2131952980;

    /**
     * Another one-step gap: 2131952980 is followed by 2131952982.
     */
    public static final int info_window_description = 2131952982;

    public static final int info_window_title = 2131952983;

    public static final int info_window_title_no_time = 2131952984;

    /**
     * There is a gap before this field as well, since 2131952984 is followed by 2131952986.
     */
    public static final int install_now = 2131952986;

    public static final int internet_history_faq_text_1a = 2131952987;

    public static final int internet_history_faq_text_1b = 2131952988;

    public static final int internet_history_faq_text_2 = 2131952989;

    public static final int internet_history_faq_title = 2131952990;

    public static final int internet_history_faq_title_2 = 2131952991;

    public static final int internet_history_filtered_empty = 2131952992;

    public static final int internet_history_tab_filtered = 2131952993;

    public static final int internet_history_tab_visited = 2131952994;

    public static final int internet_history_title = 2131952995;

    public static final int internet_history_visited_empty = 2131952996;

    public static final int invitation_code_validation_max_devices = 2131952997;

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

    public static final int invite_add_device = 2131953008;

    public static final int invite_add_member = 2131953009;

    public static final int invite_basic_location_only = 2131953010;

    public static final int invite_basic_location_only_button = 2131953011;

    public static final int invite_basic_location_popup_content = 2131953012;

    public static final int invite_basic_location_popup_title = 2131953013;

    public static final int invite_choose_device = 2131953014;

    public static final int invite_code_fragment_hint_email = 2131953015;

    public static final int invite_code_fragment_open_contacts_content_description = 2131953016;

    public static final int invite_code_fragment_or = 2131953017;

    public static final int invite_code_fragment_send_button = 2131953018;

    public static final int invite_code_fragment_title = 2131953019;

    public static final int invite_connect = 2131953020;

    public static final int invite_contact_add_manually_button = 2131953021;

    public static final int invite_contact_toolbar_title = 2131953022;

    public static final int invite_devices_device_title = 2131953023;

    public static final int invite_edit = 2131953024;

    public static final int invite_edit_profile = 2131953025;

    public static final int invite_install_description_adult = 2131953026;

    public static final int invite_install_description_child = 2131953027;

    public static final int invite_install_phone = 2131953028;

    public static final int invite_invite_to_install_button = 2131953029;

    public static final int invite_or = 2131953030;

    public static final int invite_phone_number_email_missing = 2131953031;

    public static final int invite_qr_fragment_first_description = 2131953032;

    public static final int invite_qr_fragment_fourth_description = 2131953033;

    public static final int invite_qr_fragment_second_description = 2131953034;

    public static final int invite_qr_fragment_third_description = 2131953035;

    public static final int invite_qr_fragment_title = 2131953036;

    public static final int invite_response_send_success = 2131953037;

    public static final int invite_save = 2131953038;

    public static final int invite_service_without_app = 2131953039;

    public static final int invite_smartphone_activity_cannot_invite = 2131953040;

    public static final int invite_smartphone_activity_invite_code_tab = 2131953041;

    public static final int invite_smartphone_activity_qr_tab = 2131953042;

    public static final int invite_smartphone_activity_skip_button = 2131953043;

    public static final int invite_smartphone_activity_skip_content_description = 2131953044;

    public static final int invite_smartphone_activity_toolbar_title = 2131953045;

    public static final int invite_smartphone_activity_try_again = 2131953046;

    public static final int invite_smartphone_or_feature_phone_toolbar_title = 2131953047;

    public static final int invite_success_add_more = 2131953048;

    public static final int invite_success_create_new = 2131953049;

    public static final int invite_success_description = 2131953050;

    public static final int invite_success_start_app = 2131953051;

    public static final int invite_success_title = 2131953052;

    public static final int invite_toolbar_title = 2131953053;

    public static final int invite_toolbar_title_install_app = 2131953054;

    public static final int invite_type_profile = 2131953055;

    public static final int invite_type_profile_feature_phone = 2131953056;

    public static final int ios_restriction_button = 2131953057;

    public static final int ios_restriction_description = 2131953058;

    public static final int ios_restriction_title = 2131953059;

    public static final int item_no_longer_exist_popup_description = 2131953060;

    public static final int item_view_role_description = 2131953061;

    public static final int join_invite_adult_invite_code_error_message = 2131953062;

    public static final int join_invite_child_invite_code_error_message = 2131953063;

    public static final int join_invite_code_fragment_button = 2131953064;

    public static final int join_invite_code_fragment_hint = 2131953065;

    public static final int join_invite_code_fragment_title = 2131953066;

    public static final int join_invite_code_invalid_error = 2131953067;

    public static final int join_invite_code_popup_title = 2131953068;

    public static final int join_invite_code_show_info_button_content_description = 2131953069;

    public static final int join_invite_code_tab = 2131953070;

    public static final int join_invite_code_unknown_error = 2131953071;

    public static final int join_invite_hint_popup_description = 2131953072;

    public static final int join_invite_qr_fragment = 2131953073;

    public static final int join_invite_qr_open_camera_description = 2131953074;

    public static final int join_invite_qr_tab = 2131953075;

    public static final int join_invite_toolbar_title = 2131953076;

    public static final int kilometers_distance = 2131953077;

    public static final int kilometers_per_hour_short = 2131953078;

    /**
     * The value jumps from 2131953078 to 2131953080, so this field is not one past
     * kilometers_per_hour_short.
     */
    public static final int later = 2131953080;

    public static final int legal_accept = 2131953081;

    public static final int legal_checkbox_content_description = 2131953082;

    public static final int legal_checkbox_description = 2131953083;

    public static final int legal_decline = 2131953084;

    public static final int legal_dialog_description = 2131953085;

    public static final int legal_document_accept = 2131953086;

    public static final int legal_document_decline = 2131953087;

    public static final int legal_document_dismiss = 2131953088;

    public static final int legal_document_toolbar_title = 2131953089;

    public static final int legal_title = 2131953090;

    public static final int light_sensor_state_bright = 2131953091;

    public static final int light_sensor_state_dark = 2131953092;

    public static final int limits_help_question_2 = 2131953093;

    public static final int literal_block = 2131953094;

    public static final int literal_contacts = 2131953095;

    public static final int literal_name = 2131953096;

    public static final int literal_phone_number = 2131953097;

    public static final int literal_save = 2131953098;

    public static final int literal_trust = 2131953099;

    /**
     * The value jumps from 2131953099 to 2131953101 across the literal_ group.
     */
    public static final int location_alerts_safety_areas_description = 2131953101;

    public static final int location_alerts_safety_areas_title = 2131953102;

    public static final int location_alerts_scheduled_alerts_description = 2131953103;

    public static final int location_alerts_scheduled_alerts_title = 2131953104;

    public static final int location_alerts_title = 2131953105;

    /**
     * This field and the two below it have no initialiser, so they are not constant expressions.
     * Unlike the other fields, they are not inlined into callers and cannot serve as case labels
     * in a switch.
     */
    public static final int location_channel_description;

    public static final int location_channel_id;

    public static final int location_channel_name;

    public static final int location_consent_dialog_description = 2131953109;

    public static final int location_consent_dialog_share_button = 2131953110;

    public static final int location_consent_dialog_title = 2131953111;

    public static final int location_disclosure_dialog_allow = 2131953112;

    public static final int location_disclosure_dialog_deny = 2131953113;

    public static final int location_disclosure_dialog_description = 2131953114;

    public static final int location_disclosure_dialog_title = 2131953115;

    public static final int location_history_no_events_yet = 2131953116;

    public static final int location_history_trip_end = 2131953117;

    public static final int location_history_trip_end_passenger = 2131953118;

    public static final int location_history_trip_end_unknown_address = 2131953119;

    public static final int location_history_trip_end_unknown_address_passenger = 2131953120;

    public static final int location_history_trip_start = 2131953121;

    public static final int location_history_trip_start_passenger = 2131953122;

    public static final int location_history_trip_start_unknown_address = 2131953123;

    public static final int location_history_trip_start_unknown_address_passenger = 2131953124;

    public static final int location_permission_access_background_required_content = 2131953125;

    public static final int location_permission_access_background_required_content_android10_and_above = 2131953126;

    public static final int location_permission_access_background_required_negative_button = 2131953127;

    public static final int location_permission_access_background_required_positive_button = 2131953128;

    public static final int location_permission_activate_later_button = 2131953129;

    public static final int location_permission_activate_later_button_content_description = 2131953130;

    public static final int location_permission_allow_now_button = 2131953131;

    public static final int location_permission_description = 2131953132;

    public static final int location_permission_feature_denied = 2131953133;

    public static final int location_permission_title = 2131953134;

    public static final int login_clear_text_content_description = 2131953135;

    public static final int login_forgot_password = 2131953136;

    public static final int login_forgot_password_content_description = 2131953137;

    public static final int login_in_to_safePath = 2131953138;

    public static final int login_sign_in = 2131953139;

    public static final int login_title = 2131953140;

    public static final int login_welcome_back = 2131953141;

    /**
     * The value jumps from 2131953141 to 2131953143 here.
     */
    public static final int low_battery_banner_subtitle = 2131953143;

    public static final int low_battery_banner_title = 2131953144;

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

    public static final int map_dashboard_title = 2131953157;

    public static final int map_default = 2131953158;

    public static final int map_provider_key_a = 2131953159;

    public static final int map_provider_key_b = 2131953160;

    public static final int map_satellite = 2131953161;

    /**
     * This is the widest gap in the file: map_satellite is 2131953161 and this field is
     * 2131953179, leaving seventeen values unused. Only the names shown here may be relied on in
     * that range.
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

    public static final int menu_ok = 2131953221;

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

    /**
     * Like the three location_channel_ fields, these three have no initialiser. They cannot be
     * used where a compile-time constant is required, such as a switch case label or an annotation
     * value.
     */
    public static final int message_channel_description;

    public static final int message_channel_id;

    public static final int message_channel_name;

    /**
     * Numbering picks up after the three blank fields with 2131953237. That leaves room for
     * exactly three values after menu_skip_content_description at 2131953233.
     */
    public static final int message_contact_not_set = 2131953237;

    public static final int message_loading = 2131953238;

    public static final int messaging_date_today = 2131953239;

    public static final int messaging_text_message = 2131953240;

    public static final int messaging_text_message_too_long = 2131953241;

    public static final int meters_distance = 2131953242;

    public static final int miles_distance = 2131953243;

    public static final int miles_per_hour_short = 2131953244;

    public static final int min_range_label_default = 2131953245;

    public static final int missed = 2131953246;

    /**
     * The value jumps from 2131953246 (missed) to 2131953253, skipping six values.
     */
    public static final int monitor_night_hours_faq_title = 2131953253;

    public static final int monitor_night_hours_text = 2131953254;

    public static final int monitor_school_hours_faq_title = 2131953255;

    public static final int monitor_school_hours_text = 2131953256;

    public static final int more_info = 2131953257;

    public static final int more_info_blocked_contacts_title = 2131953258;

    public static final int more_info_rankings_body_one = 2131953259;

    public static final int more_info_rankings_header_one = 2131953260;

    public static final int more_info_rankings_title = 2131953261;

    public static final int more_info_trusted_contacts_title = 2131953262;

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

    /**
     * This field holds the largest value in the class, 2131953281, which is still well below
     * Integer.MAX_VALUE, so every identifier here is a positive int.
     */
    public static final int mtrl_picker_announce_current_selection = 2131953281;
}
