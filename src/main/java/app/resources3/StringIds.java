/*
 * Declares int constants that each name one string resource, so other code can pass a fixed number
 * instead of the string's text. There are no methods and no state beyond these static final
 * fields, and each value is a compile-time constant. Values appear in three notations: decimal
 * under an @string javadoc, padded hexadecimal, and compact hexadecimal. Every value lies between
 * 0x7f130000 (2131951616) and 0x7f13ffff, so the first constant's 2131951784 is 0x7f1300a8. The
 * hexadecimal runs and the closing decimal run rise as names advance in character order, while the
 * first decimal run is not ordered by value.
 */
package app.resources3;

// String resource identifiers.
public final class StringIds {

    /**
     * @string/abc_action_bar_home_description
     */
    public static final int abc_action_bar_home_description = 2131951784;

    /**
     * @string/abc_action_bar_up_description
     */
    public static final int abc_action_bar_up_description = 2131951785;

    /**
     * @string/abc_action_menu_overflow_description
     */
    public static final int abc_action_menu_overflow_description = 2131951786;

    /**
     * @string/abc_action_mode_done
     */
    public static final int abc_action_mode_done = 2131951787;

    /**
     * @string/abc_activity_chooser_view_see_all
     */
    public static final int abc_activity_chooser_view_see_all = 2131951788;

    /**
     * @string/abc_activitychooserview_choose_application
     */
    public static final int abc_activitychooserview_choose_application = 2131951789;

    /**
     * @string/abc_capital_off
     */
    public static final int abc_capital_off = 2131951790;

    /**
     * @string/abc_capital_on
     */
    public static final int abc_capital_on = 2131951791;

    /**
     * @string/abc_menu_alt_shortcut_label
     */
    public static final int abc_menu_alt_shortcut_label = 2131951792;

    /**
     * @string/abc_menu_ctrl_shortcut_label
     */
    public static final int abc_menu_ctrl_shortcut_label = 2131951793;

    /**
     * @string/abc_menu_delete_shortcut_label
     */
    public static final int abc_menu_delete_shortcut_label = 2131951794;

    /**
     * @string/abc_menu_enter_shortcut_label
     */
    public static final int abc_menu_enter_shortcut_label = 2131951795;

    /**
     * @string/abc_menu_function_shortcut_label
     */
    public static final int abc_menu_function_shortcut_label = 2131951796;

    /**
     * @string/abc_menu_meta_shortcut_label
     */
    public static final int abc_menu_meta_shortcut_label = 2131951797;

    /**
     * @string/abc_menu_shift_shortcut_label
     */
    public static final int abc_menu_shift_shortcut_label = 2131951798;

    /**
     * @string/abc_menu_space_shortcut_label
     */
    public static final int abc_menu_space_shortcut_label = 2131951799;

    /**
     * @string/abc_menu_sym_shortcut_label
     */
    public static final int abc_menu_sym_shortcut_label = 2131951800;

    /**
     * @string/abc_prepend_shortcut_label
     */
    public static final int abc_prepend_shortcut_label = 2131951801;

    /**
     * @string/abc_search_hint
     */
    public static final int abc_search_hint = 2131951802;

    /**
     * @string/abc_searchview_description_clear
     */
    public static final int abc_searchview_description_clear = 2131951803;

    /**
     * @string/abc_searchview_description_query
     */
    public static final int abc_searchview_description_query = 2131951804;

    /**
     * @string/abc_searchview_description_search
     */
    public static final int abc_searchview_description_search = 2131951805;

    /**
     * @string/abc_searchview_description_submit
     */
    public static final int abc_searchview_description_submit = 2131951806;

    /**
     * @string/abc_searchview_description_voice
     */
    public static final int abc_searchview_description_voice = 2131951807;

    /**
     * @string/abc_shareactionprovider_share_with
     */
    public static final int abc_shareactionprovider_share_with = 2131951808;

    /**
     * @string/abc_shareactionprovider_share_with_application
     */
    public static final int abc_shareactionprovider_share_with_application = 2131951809;

    /**
     * @string/abc_toolbar_collapse_description
     */
    public static final int abc_toolbar_collapse_description = 2131951810;

    /**
     * @string/about_activity_copyright_description
     */
    public static final int about_activity_copyright_description = 2131951811;

    /**
     * @string/about_activity_faq
     */
    public static final int about_activity_faq = 2131951812;

    /**
     * @string/about_activity_libraries
     */
    public static final int about_activity_libraries = 2131951813;

    /**
     * @string/about_activity_privacy_policy
     */
    public static final int about_activity_privacy_policy = 2131951814;

    /**
     * @string/about_activity_rate_us
     */
    public static final int about_activity_rate_us = 2131951815;

    /**
     * @string/about_activity_signature
     */
    public static final int about_activity_signature = 2131951816;

    /**
     * @string/about_activity_terms_and_conditions
     */
    public static final int about_activity_terms_and_conditions = 2131951817;

    /**
     * @string/about_activity_toolbar_title
     */
    public static final int about_activity_toolbar_title = 2131951818;

    /**
     * @string/app_name
     */
    public static final int app_name = 2131951947;

    /**
     * @string/app_name_resource
     */
    public static final int app_name_resource = 2131951951;

    /**
     * @string/app_upgrade_required_new_version_message
     */
    public static final int app_upgrade_required_new_version_message = 2131951954;

    /**
     * @string/apptentive_profile
     */
    public static final int apptentive_profile = 2131951966;

    /**
     * @string/apptentive_required
     */
    public static final int apptentive_required = 2131951970;

    /**
     * @string/assign_devices_help_description_2
     */
    public static final int assign_devices_help_description_2 = 2131951998;

    /**
     * @string/assign_devices_help_description_3
     */
    public static final int assign_devices_help_description_3 = 2131951999;

    /**
     * @string/assign_devices_help_description_4
     */
    public static final int assign_devices_help_description_4 = 2131952000;

    /**
     * @string/avatars_select_avatar
     */
    public static final int avatars_select_avatar = 2131952010;

    /**
     * @string/avatars_toolbar_title
     */
    public static final int avatars_toolbar_title = 2131952011;

    /**
     * @string/bed_time_faq_num_list_2_intro
     */
    public static final int bed_time_faq_num_list_2_intro = 2131952029;

    /**
     * @string/bed_time_faq_num_list_3_intro
     */
    public static final int bed_time_faq_num_list_3_intro = 2131952030;

    /**
     * @string/bed_time_faq_num_list_4_intro
     */
    public static final int bed_time_faq_num_list_4_intro = 2131952031;

    /**
     * @string/bed_time_faq_text_1a
     */
    public static final int bed_time_faq_text_1a = 2131952032;

    /**
     * @string/bed_time_faq_text_1b
     */
    public static final int bed_time_faq_text_1b = 2131952033;

    /**
     * @string/bed_time_faq_title_3
     */
    public static final int bed_time_faq_title_3 = 2131952037;

    /**
     * @string/bedtime_dashboard_hours_label
     */
    public static final int bedtime_dashboard_hours_label = 2131952041;

    /**
     * @string/bedtime_dashboard_mins_label
     */
    public static final int bedtime_dashboard_mins_label = 2131952042;

    /**
     * @string/block_incoming_private_restricted_calls
     */
    public static final int block_incoming_private_restricted_calls = 2131952045;

    /**
     * @string/about_version
     */
    public static final int about_version = 2131951821;

    /**
     * @string/all_trips_faq_text_1
     */
    public static final int all_trips_faq_text_1 = 2131951933;

    /**
     * @string/all_trips_faq_text_3
     */
    public static final int all_trips_faq_text_3 = 2131951935;

    /**
     * @string/all_trips_faq_text_6
     */
    public static final int all_trips_faq_text_6 = 2131951938;

    /**
     * @string/battery_permission_setup_title
     */
    public static final int battery_permission_setup_title = 2131952021;

    /**
     * @string/auto_reset_permission_title
     */
    public static final int auto_reset_permission_title = 2131952008;

    /**
     * @string/change_price_plan_button_description
     */
    public static final int change_price_plan_button_description = 2131952106;

    /**
     * @string/change_price_plan_top_title
     */
    public static final int change_price_plan_top_title = 2131952110;

    /**
     * @string/assign_devices_help_unsupported_devices_title
     */
    public static final int assign_devices_help_unsupported_devices_title = 2131952003;

    /**
     * @string/assign_devices_help_android_10_title
     */
    public static final int assign_devices_help_android_10_title = 2131951996;

    /**
     * @string/background_location_permission_dialog_title
     */
    public static final int background_location_permission_dialog_title = 2131952015;

    /**
     * @string/background_precise_location_permission_dialog_title
     */
    public static final int background_precise_location_permission_dialog_title = 2131952016;

    /**
     * @string/change_phone_number_fragment_toolbar_title
     */
    public static final int change_phone_number_fragment_toolbar_title = 2131952096;

    /**
     * @string/change_profile_phone_number_fragment_button
     */
    public static final int change_profile_phone_number_fragment_button = 2131952111;

    /**
     * @string/activity_recognition_permission_set_later_button
     */
    public static final int activity_recognition_permission_set_later_button = 2131951912;

    /**
     * @string/add_member_profile_title
     */
    public static final int add_member_profile_title = 2131951918;

    /**
     * @string/all_trips_faq_text_2
     */
    public static final int all_trips_faq_text_2 = 2131951934;

    /**
     * @string/alarms_edit_alarm
     */
    public static final int alarms_edit_alarm = 2131951922;

    /**
     * @string/alerts_channel_name
     */
    public static final int alerts_channel_name = 2131951932;

    /**
     * @string/activity_duration_missed
     */
    public static final int activity_duration_missed = 2131951906;

    /**
     * @string/camera_denied_fragment_toolbar_title
     */
    public static final int camera_denied_fragment_toolbar_title = 2131952087;

    /**
     * @string/area_management_maximum_radius
     */
    public static final int area_management_maximum_radius = 2131951985;

    /**
     * @string/background_location_permission_dialog_allow_now_button
     */
    public static final int background_location_permission_dialog_allow_now_button = 2131952014;

    /**
     * @string/avatar_select_image
     */
    public static final int avatar_select_image = 2131952009;

    /**
     * @string/call_and_text_popup_message_no_phone_number
     */
    public static final int call_and_text_popup_message_no_phone_number = 2131952061;

    /**
     * @string/call_and_text_popup_message_several_phone_numbers
     */
    public static final int call_and_text_popup_message_several_phone_numbers = 2131952062;

    /**
     * @string/appbar_scrolling_view_behavior
     */
    public static final int appbar_scrolling_view_behavior = 2131951956;

    /**
     * @string/call_and_text_popup_message_different_carrier
     */
    public static final int call_and_text_popup_message_different_carrier = 2131952060;

    /**
     * @string/app_name_child
     */
    public static final int app_name_child = 2131951949;

    /**
     * @string/activity_recognition_permission_title
     */
    public static final int activity_recognition_permission_title = 2131951915;

    /**
     * @string/call_and_text_error_body
     */
    public static final int call_and_text_error_body = 2131952056;

    /**
     * @string/area_management_clear_button_description
     */
    public static final int area_management_clear_button_description = 2131951979;

    /**
     * @string/change_password_button
     */
    public static final int change_password_button = 2131952091;

    /**
     * @string/change_phone_number_verification_fragment_success_toast
     */
    public static final int change_phone_number_verification_fragment_success_toast = 2131952102;

    /**
     * @string/change_phone_number_verification_fragment_hint
     */
    public static final int change_phone_number_verification_fragment_hint = 2131952100;

    /**
     * @string/add_new_off_time
     */
    public static final int add_new_off_time = 2131951919;

    /**
     * @string/change_price_plan_learn_more_description
     */
    public static final int change_price_plan_learn_more_description = 2131952107;

    /**
     * @string/change_phone_number_verification_fragment_button
     */
    public static final int change_phone_number_verification_fragment_button = 2131952097;

    /**
     * @string/change_profile_phone_number_fragment_description
     */
    public static final int change_profile_phone_number_fragment_description = 2131952112;

    /**
     * @string/change_phone_number_verification_fragment_toolbar_title
     */
    public static final int change_phone_number_verification_fragment_toolbar_title = 2131952104;

    /**
     * @string/change_phone_number_verification_fragment_title
     */
    public static final int change_phone_number_verification_fragment_title = 2131952103;

    /**
     * @string/change_price_plan_toolbar_title
     */
    public static final int change_price_plan_toolbar_title = 2131952108;

    /**
     * @string/child_dashboard_check_in
     */
    public static final int child_dashboard_check_in = 2131952127;

    /**
     * @string/child_dashboard_age_level_none
     */
    public static final int child_dashboard_age_level_none = 2131952123;

    /**
     * @string/child_dashboard_age_level_young_child
     */
    public static final int child_dashboard_age_level_young_child = 2131952126;

    /**
     * @string/change_phone_number_verification_fragment_description
     */
    public static final int change_phone_number_verification_fragment_description = 2131952098;

    /**
     * @string/change_phone_number_verification_fragment_description_link
     */
    public static final int change_phone_number_verification_fragment_description_link = 2131952099;

    /**
     * @string/change_price_plan_bottom_description
     */
    public static final int change_price_plan_bottom_description = 2131952105;

    /**
     * @string/check_in_tell_your_family
     */
    public static final int check_in_tell_your_family = 2131952120;

    /**
     * @string/call_and_text_error_title
     */
    public static final int call_and_text_error_title = 2131952057;

    /**
     * @string/change_phone_number_verification_fragment_sent_toast
     */
    public static final int change_phone_number_verification_fragment_sent_toast = 2131952101;

    /**
     * @string/check_in_toolbar_title
     */
    public static final int check_in_toolbar_title = 2131952121;

    /**
     * @string/change_price_plan_top_description
     */
    public static final int change_price_plan_top_description = 2131952109;

    /**
     * @string/call_and_text_recent_title
     */
    public static final int call_and_text_recent_title = 2131952065;

    /**
     * @string/call_and_text_unable_to_get_activity
     */
    public static final int call_and_text_unable_to_get_activity = 2131952067;

    /**
     * @string/bed_time_faq_title_1
     */
    public static final int bed_time_faq_title_1 = 2131952035;

    /**
     * @string/bed_time_faq_title_2
     */
    public static final int bed_time_faq_title_2 = 2131952036;

    /**
     * @string/call_history_title
     */
    public static final int call_history_title = 2131952070;

    /**
     * @string/bedtime_dashboard_secs_label
     */
    public static final int bedtime_dashboard_secs_label = 2131952044;

    /**
     * @string/accessibility_service_description
     */
    public static final int accessibility_service_description = 2131951822;

    /**
     * @string/battery_permission_setup_description
     */
    public static final int battery_permission_setup_description = 2131952019;

    /**
     * @string/battery_permission_setup_skip
     */
    public static final int battery_permission_setup_skip = 2131952020;

    /**
     * @string/assign_devices_help_device_distinction_title
     */
    public static final int assign_devices_help_device_distinction_title = 2131952001;

    /**
     * @string/assign_devices_help_description_1
     */
    public static final int assign_devices_help_description_1 = 2131951997;

    /**
     * @string/assign_devices_help_kid_app_title
     */
    public static final int assign_devices_help_kid_app_title = 2131952002;

    /**
     * @string/check_in_unknown_location
     */
    public static final int check_in_unknown_location = 2131952122;

    /**
     * @string/battery_state_low_battery
     */
    public static final int battery_state_low_battery = 2131952025;

    /**
     * @string/about_safepath_content_description
     */
    public static final int about_safepath_content_description = 2131951819;

    public static final int about_smith_micro_content_description = 2131951820;

    /**
     * @string/accessibility_setup_dialog_description
     */
    public static final int accessibility_setup_dialog_description = 2131951827;

    /**
     * @string/account_invalid_password
     */
    public static final int account_invalid_password = 2131951839;

    /**
     * @string/account_password
     */
    public static final int account_password = 2131951840;

    /**
     * @string/account_password_mismatch
     */
    public static final int account_password_mismatch = 2131951841;

    /**
     * @string/account_same_password
     */
    public static final int account_same_password = 2131951842;

    /**
     * @string/account_settings_account_section
     */
    public static final int account_settings_account_section = 2131951843;

    /**
     * @string/account_settings_auth_download_information_continue
     */
    public static final int account_settings_auth_download_information_continue = 2131951844;

    /**
     * @string/account_settings_auth_download_information_description
     */
    public static final int account_settings_auth_download_information_description = 2131951845;

    /**
     * @string/account_settings_auth_download_information_title
     */
    public static final int account_settings_auth_download_information_title = 2131951846;

    /**
     * @string/account_settings_change_password
     */
    public static final int account_settings_change_password = 2131951847;

    /**
     * @string/account_settings_change_password_header
     */
    public static final int account_settings_change_password_header = 2131951848;

    /**
     * @string/account_settings_deactivate_account_continue
     */
    public static final int account_settings_deactivate_account_continue = 2131951849;

    /**
     * @string/account_settings_deactivate_account_deactivate
     */
    public static final int account_settings_deactivate_account_deactivate = 2131951850;

    /**
     * @string/account_settings_deactivate_account_description
     */
    public static final int account_settings_deactivate_account_description = 2131951851;

    /**
     * @string/account_settings_deactivate_account_dialog_message
     */
    public static final int account_settings_deactivate_account_dialog_message = 2131951852;

    /**
     * @string/account_settings_deactivate_account_dialog_title
     */
    public static final int account_settings_deactivate_account_dialog_title = 2131951853;

    /**
     * @string/account_settings_deactivate_account_password_screen_description
     */
    public static final int account_settings_deactivate_account_password_screen_description = 2131951854;

    /**
     * @string/account_settings_deactivate_account_sent
     */
    public static final int account_settings_deactivate_account_sent = 2131951855;

    /**
     * @string/account_settings_deactivate_account_title
     */
    public static final int account_settings_deactivate_account_title = 2131951856;

    /**
     * @string/account_settings_delete_dialog_message
     */
    public static final int account_settings_delete_dialog_message = 2131951857;

    /**
     * @string/account_settings_delete_dialog_title
     */
    public static final int account_settings_delete_dialog_title = 2131951858;

    /**
     * @string/account_settings_delete_location_data_delete
     */
    public static final int account_settings_delete_location_data_delete = 2131951859;

    /**
     * @string/account_settings_delete_location_data_deleted
     */
    public static final int account_settings_delete_location_data_deleted = 2131951860;

    /**
     * @string/account_settings_delete_location_data_description
     */
    public static final int account_settings_delete_location_data_description = 2131951861;

    /**
     * @string/account_settings_delete_location_data_title
     */
    public static final int account_settings_delete_location_data_title = 2131951862;

    /**
     * @string/account_settings_delete_location_error_authentication
     */
    public static final int account_settings_delete_location_error_authentication = 2131951863;

    /**
     * @string/account_settings_delete_location_error_authentication_title
     */
    public static final int account_settings_delete_location_error_authentication_title = 2131951864;

    /**
     * @string/account_settings_delete_location_forgot_password
     */
    public static final int account_settings_delete_location_forgot_password = 2131951865;

    /**
     * @string/account_settings_download_information_description
     */
    public static final int account_settings_download_information_description = 2131951866;

    /**
     * @string/account_settings_download_information_download
     */
    public static final int account_settings_download_information_download = 2131951867;

    /**
     * @string/account_settings_download_information_download_complete
     */
    public static final int account_settings_download_information_download_complete = 2131951868;

    /**
     * @string/account_settings_download_information_title
     */
    public static final int account_settings_download_information_title = 2131951869;

    /**
     * @string/account_settings_general_section
     */
    public static final int account_settings_general_section = 2131951870;

    /**
     * @string/account_settings_hb_are_you_sure
     */
    public static final int account_settings_hb_are_you_sure = 2131951871;

    /**
     * @string/account_settings_hb_disable
     */
    public static final int account_settings_hb_disable = 2131951872;

    /**
     * @string/account_settings_hb_disable_confirmation
     */
    public static final int account_settings_hb_disable_confirmation = 2131951873;

    /**
     * @string/account_settings_hb_enable
     */
    public static final int account_settings_hb_enable = 2131951874;

    /**
     * @string/account_settings_hb_enable_description
     */
    public static final int account_settings_hb_enable_description = 2131951875;

    /**
     * @string/account_settings_hb_enable_title
     */
    public static final int account_settings_hb_enable_title = 2131951876;

    /**
     * @string/account_settings_hb_firmware_version
     */
    public static final int account_settings_hb_firmware_version = 2131951877;

    /**
     * @string/account_settings_hb_pair_with_wifi
     */
    public static final int account_settings_hb_pair_with_wifi = 2131951878;

    /**
     * @string/account_settings_hb_paired_wifi
     */
    public static final int account_settings_hb_paired_wifi = 2131951879;

    /**
     * @string/account_settings_hb_reboot
     */
    public static final int account_settings_hb_reboot = 2131951880;

    /**
     * @string/account_settings_hb_reboot_error_message
     */
    public static final int account_settings_hb_reboot_error_message = 2131951881;

    /**
     * @string/account_settings_hb_reboot_error_title
     */
    public static final int account_settings_hb_reboot_error_title = 2131951882;

    /**
     * @string/account_settings_hb_reboot_title
     */
    public static final int account_settings_hb_reboot_title = 2131951883;

    /**
     * @string/account_settings_hb_remove
     */
    public static final int account_settings_hb_remove = 2131951884;

    /**
     * @string/account_settings_hb_section_title
     */
    public static final int account_settings_hb_section_title = 2131951885;

    /**
     * @string/account_settings_hb_update_wifi
     */
    public static final int account_settings_hb_update_wifi = 2131951886;

    /**
     * @string/account_settings_privacy
     */
    public static final int account_settings_privacy = 2131951887;

    /**
     * @string/account_settings_privacy_deactivate_family_account
     */
    public static final int account_settings_privacy_deactivate_family_account = 2131951888;

    /**
     * @string/account_settings_privacy_delete_location_data
     */
    public static final int account_settings_privacy_delete_location_data = 2131951889;

    /**
     * @string/account_settings_privacy_download_personal_information
     */
    public static final int account_settings_privacy_download_personal_information = 2131951890;

    /**
     * @string/account_settings_privacy_policy
     */
    public static final int account_settings_privacy_policy = 2131951891;

    /**
     * @string/account_settings_privacy_toolbar_title
     */
    public static final int account_settings_privacy_toolbar_title = 2131951892;

    /**
     * @string/account_settings_push_notifications
     */
    public static final int account_settings_push_notifications = 2131951893;

    /**
     * @string/account_settings_security
     */
    public static final int account_settings_security = 2131951894;

    /**
     * @string/account_settings_toolbar_title
     */
    public static final int account_settings_toolbar_title = 2131951895;

    /**
     * @string/activity_activity_recognition_settings_permission_button
     */
    public static final int activity_activity_recognition_settings_permission_button = 2131951896;

    /**
     * @string/activity_activity_recognition_settings_permission_description
     */
    public static final int activity_activity_recognition_settings_permission_description = 2131951897;

    /**
     * @string/activity_activity_recognition_settings_permission_first
     */
    public static final int activity_activity_recognition_settings_permission_first = 2131951898;

    /**
     * @string/activity_activity_recognition_settings_permission_fourth
     */
    public static final int activity_activity_recognition_settings_permission_fourth = 2131951899;

    /**
     * @string/activity_activity_recognition_settings_permission_second
     */
    public static final int activity_activity_recognition_settings_permission_second = 2131951900;

    /**
     * @string/activity_activity_recognition_settings_permission_third
     */
    public static final int activity_activity_recognition_settings_permission_third = 2131951901;

    /**
     * @string/activity_activity_recognition_settings_permission_title
     */
    public static final int activity_activity_recognition_settings_permission_title = 2131951902;

    /**
     * @string/activity_direction_from
     */
    public static final int activity_direction_from = 2131951903;

    /**
     * @string/activity_direction_to
     */
    public static final int activity_direction_to = 2131951904;

    /**
     * @string/activity_duration
     */
    public static final int activity_duration = 2131951905;

    /**
     * @string/activity_name
     */
    public static final int activity_name = 2131951907;

    /**
     * @string/activity_name_new
     */
    public static final int activity_name_new = 2131951908;

    /**
     * @string/activity_name_new_experimental
     */
    public static final int activity_name_new_experimental = 2131951909;

    /**
     * @string/activity_recognition_permission_allow_now_button
     */
    public static final int activity_recognition_permission_allow_now_button = 2131951910;

    /**
     * @string/activity_recognition_permission_description
     */
    public static final int activity_recognition_permission_description = 2131951911;

    /**
     * @string/activity_recognition_permission_set_later_dialog_description
     */
    public static final int activity_recognition_permission_set_later_dialog_description = 2131951913;

    /**
     * @string/activity_recognition_permission_set_later_dialog_title
     */
    public static final int activity_recognition_permission_set_later_dialog_title = 2131951914;

    /**
     * @string/activity_tab_call_content_title
     */
    public static final int activity_tab_call_content_title = 2131951916;

    /**
     * @string/activity_tab_text_content_title
     */
    public static final int activity_tab_text_content_title = 2131951917;

    /**
     * @string/alarms_add_alarm
     */
    public static final int alarms_add_alarm = 2131951920;

    /**
     * @string/alarms_alarm_manager
     */
    public static final int alarms_alarm_manager = 2131951921;

    /**
     * @string/alarms_insert_a_name
     */
    public static final int alarms_insert_a_name = 2131951923;

    /**
     * @string/alarms_no_alarms_message
     */
    public static final int alarms_no_alarms_message = 2131951924;

    /**
     * @string/alarms_occurs_every
     */
    public static final int alarms_occurs_every = 2131951925;

    /**
     * @string/alarms_save
     */
    public static final int alarms_save = 2131951926;

    /**
     * @string/alarms_set_time
     */
    public static final int alarms_set_time = 2131951927;

    /**
     * @string/alarms_too_many_alarms_message
     */
    public static final int alarms_too_many_alarms_message = 2131951928;

    /**
     * @string/alert_view_nine_plus_messages
     */
    public static final int alert_view_nine_plus_messages = 2131951929;

    /**
     * @string/alerts_channel_description
     */
    public static final int alerts_channel_description = 2131951930;

    /**
     * @string/alerts_channel_id
     */
    public static final int alerts_channel_id = 2131951931;

    /**
     * @string/all_trips_faq_text_4
     */
    public static final int all_trips_faq_text_4 = 2131951936;

    /**
     * @string/all_trips_faq_text_5
     */
    public static final int all_trips_faq_text_5 = 2131951937;

    /**
     * @string/all_trips_faq_text_7
     */
    public static final int all_trips_faq_text_7 = 2131951939;

    /**
     * @string/all_trips_faq_title
     */
    public static final int all_trips_faq_title = 2131951940;

    /**
     * @string/accessibility_setup_dialog_allow
     */
    public static final int accessibility_setup_dialog_allow = 2131951825;

    /**
     * @string/accessibility_setup_dialog_deny
     */
    public static final int accessibility_setup_dialog_deny = 2131951826;

    /**
     * @string/accessibility_setup_admin_permissions_dialog_description
     */
    public static final int accessibility_setup_admin_permissions_dialog_description = 2131951823;

    /**
     * @string/accessibility_setup_admin_permissions_dialog_title
     */
    public static final int accessibility_setup_admin_permissions_dialog_title = 2131951824;

    /**
     * @string/accessibility_setup_dialog_title
     */
    public static final int accessibility_setup_dialog_title = 2131951828;

    /**
     * @string/accessibility_setup_info_four
     */
    public static final int accessibility_setup_info_four = 2131951829;

    /**
     * @string/accessibility_setup_info_one
     */
    public static final int accessibility_setup_info_one = 2131951830;

    /**
     * @string/accessibility_setup_info_three
     */
    public static final int accessibility_setup_info_three = 2131951831;

    /**
     * @string/accessibility_setup_info_two
     */
    public static final int accessibility_setup_info_two = 2131951832;

    /**
     * @string/accessibility_setup_number_four
     */
    public static final int accessibility_setup_number_four = 2131951833;

    /**
     * @string/accessibility_setup_number_one
     */
    public static final int accessibility_setup_number_one = 2131951834;

    /**
     * @string/accessibility_setup_number_three
     */
    public static final int accessibility_setup_number_three = 2131951835;

    /**
     * @string/accessibility_setup_number_two
     */
    public static final int accessibility_setup_number_two = 2131951836;

    /**
     * @string/accessibility_setup_open_settings
     */
    public static final int accessibility_setup_open_settings = 2131951837;

    /**
     * @string/accessibility_setup_title
     */
    public static final int accessibility_setup_title = 2131951838;

    /**
     * @string/allow_notifications_banner_allow_now
     */
    public static final int allow_notifications_banner_allow_now = 2131951941;

    /**
     * @string/allow_notifications_banner_description
     */
    public static final int allow_notifications_banner_description = 2131951942;

    /**
     * @string/allow_notifications_banner_maybe_later
     */
    public static final int allow_notifications_banner_maybe_later = 2131951943;

    /**
     * @string/allow_notifications_banner_more_info
     */
    public static final int allow_notifications_banner_more_info = 2131951944;

    /**
     * @string/allow_notifications_banner_title
     */
    public static final int allow_notifications_banner_title = 2131951945;

    /**
     * @string/androidx_startup
     */
    public static final int androidx_startup = 2131951946;

    /**
     * @string/app_name_admin
     */
    public static final int app_name_admin = 2131951948;

    /**
     * @string/app_upgrade_required_button_text
     */
    public static final int app_upgrade_required_button_text = 2131951953;

    /**
     * @string/app_upgrade_required_new_version_title
     */
    public static final int app_upgrade_required_new_version_title = 2131951955;

    /**
     * @string/apptentive_add_attachment
     */
    public static final int apptentive_add_attachment = 2131951957;

    /**
     * @string/apptentive_attachment_thumbnail
     */
    public static final int apptentive_attachment_thumbnail = 2131951958;

    /**
     * @string/apptentive_back
     */
    public static final int apptentive_back = 2131951959;

    /**
     * @string/apptentive_cancel
     */
    public static final int apptentive_cancel = 2131951960;

    /**
     * @string/apptentive_close
     */
    public static final int apptentive_close = 2131951961;

    /**
     * @string/apptentive_email_validation_error
     */
    public static final int apptentive_email_validation_error = 2131951962;

    /**
     * @string/apptentive_failed_to_send
     */
    public static final int apptentive_failed_to_send = 2131951963;

    /**
     * @string/apptentive_message_validation_error
     */
    public static final int apptentive_message_validation_error = 2131951964;

    /**
     * @string/apptentive_preview_attachment
     */
    public static final int apptentive_preview_attachment = 2131951965;

    /**
     * @string/apptentive_profile_confirmation_dialog_message
     */
    public static final int apptentive_profile_confirmation_dialog_message = 2131951967;

    /**
     * @string/apptentive_profile_confirmation_dialog_title
     */
    public static final int apptentive_profile_confirmation_dialog_title = 2131951968;

    /**
     * @string/apptentive_remove_attachment
     */
    public static final int apptentive_remove_attachment = 2131951969;

    /**
     * @string/apptentive_send_message
     */
    public static final int apptentive_send_message = 2131951971;

    /**
     * @string/apptentive_survey_header_image
     */
    public static final int apptentive_survey_header_image = 2131951972;

    /**
     * @string/area_management_area_address_missing
     */
    public static final int area_management_area_address_missing = 2131951973;

    /**
     * @string/area_management_area_name_hint
     */
    public static final int area_management_area_name_hint = 2131951974;

    /**
     * @string/area_management_area_name_missing
     */
    public static final int area_management_area_name_missing = 2131951975;

    /**
     * @string/area_management_area_name_not_unique
     */
    public static final int area_management_area_name_not_unique = 2131951976;

    /**
     * @string/area_management_cannot_overlap_warning
     */
    public static final int area_management_cannot_overlap_warning = 2131951977;

    /**
     * @string/area_management_circle_content_description
     */
    public static final int area_management_circle_content_description = 2131951978;

    /**
     * @string/area_management_delete_area_dialog_content
     */
    public static final int area_management_delete_area_dialog_content = 2131951980;

    /**
     * @string/area_management_delete_area_dialog_message
     */
    public static final int area_management_delete_area_dialog_message = 2131951981;

    /**
     * @string/area_management_delete_area_dialog_title
     */
    public static final int area_management_delete_area_dialog_title = 2131951982;

    /**
     * @string/area_management_delete_button
     */
    public static final int area_management_delete_button = 2131951983;

    /**
     * @string/area_management_edit_area_title
     */
    public static final int area_management_edit_area_title = 2131951984;

    /**
     * @string/area_management_minimum_radius
     */
    public static final int area_management_minimum_radius = 2131951986;

    /**
     * @string/area_management_new_area_title
     */
    public static final int area_management_new_area_title = 2131951987;

    /**
     * @string/area_management_next_button
     */
    public static final int area_management_next_button = 2131951988;

    /**
     * @string/area_management_no_location_found_for_address
     */
    public static final int area_management_no_location_found_for_address = 2131951989;

    /**
     * @string/area_management_search_address_hint
     */
    public static final int area_management_search_address_hint = 2131951990;

    /**
     * @string/area_management_unique_area_name_error
     */
    public static final int area_management_unique_area_name_error = 2131951991;

    /**
     * @string/area_management_warning_bubble_maximum_radius
     */
    public static final int area_management_warning_bubble_maximum_radius = 2131951992;

    /**
     * @string/area_management_warning_bubble_minimum_radius
     */
    public static final int area_management_warning_bubble_minimum_radius = 2131951993;

    /**
     * @string/area_management_warning_maximum_radius
     */
    public static final int area_management_warning_maximum_radius = 2131951994;

    /**
     * @string/area_management_warning_minimum_radius
     */
    public static final int area_management_warning_minimum_radius = 2131951995;

    /**
     * @string/auto_reset_activate_button
     */
    public static final int auto_reset_activate_button = 2131952004;

    /**
     * @string/auto_reset_do_not_show_again_button
     */
    public static final int auto_reset_do_not_show_again_button = 2131952005;

    /**
     * @string/auto_reset_do_not_show_again_button_content_description
     */
    public static final int auto_reset_do_not_show_again_button_content_description = 2131952006;

    /**
     * @string/auto_reset_permission_description
     */
    public static final int auto_reset_permission_description = 2131952007;

    /**
     * @string/background_location_permission_dialog_activate_later_button
     */
    public static final int background_location_permission_dialog_activate_later_button = 2131952012;

    /**
     * @string/background_location_permission_dialog_activate_later_button_content_description
     */
    public static final int background_location_permission_dialog_activate_later_button_content_description = 2131952013;

    /**
     * @string/battery_level_description
     */
    public static final int battery_level_description = 2131952017;

    /**
     * @string/battery_permission_setup_change_now
     */
    public static final int battery_permission_setup_change_now = 2131952018;

    /**
     * @string/battery_state_charge_complete
     */
    public static final int battery_state_charge_complete = 2131952022;

    /**
     * @string/battery_state_charging
     */
    public static final int battery_state_charging = 2131952023;

    /**
     * @string/battery_state_damaged
     */
    public static final int battery_state_damaged = 2131952024;

    /**
     * @string/battery_state_normal
     */
    public static final int battery_state_normal = 2131952026;

    /**
     * @string/battery_state_not_installed
     */
    public static final int battery_state_not_installed = 2131952027;

    /**
     * @string/battery_state_unknown
     */
    public static final int battery_state_unknown = 2131952028;

    /**
     * @string/bed_time_faq_title
     */
    public static final int bed_time_faq_title = 2131952034;

    /**
     * @string/bedtime_dashboard_active_description
     */
    public static final int bedtime_dashboard_active_description = 2131952038;

    /**
     * @string/bedtime_dashboard_degraded_description
     */
    public static final int bedtime_dashboard_degraded_description = 2131952039;

    /**
     * @string/bedtime_dashboard_degraded_title
     */
    public static final int bedtime_dashboard_degraded_title = 2131952040;

    /**
     * @string/bedtime_dashboard_pending_description
     */
    public static final int bedtime_dashboard_pending_description = 2131952043;

    /**
     * @string/blocked_contacts
     */
    public static final int blocked_contacts = 2131952046;

    /**
     * @string/bottom_sheet_behavior
     */
    public static final int bottom_sheet_behavior = 2131952047;

    /**
     * @string/bottomsheet_action_collapse
     */
    public static final int bottomsheet_action_collapse = 2131952048;

    /**
     * @string/bottomsheet_action_expand
     */
    public static final int bottomsheet_action_expand = 2131952049;

    /**
     * @string/bottomsheet_action_expand_halfway
     */
    public static final int bottomsheet_action_expand_halfway = 2131952050;

    /**
     * @string/bottomsheet_drag_handle_clicked
     */
    public static final int bottomsheet_drag_handle_clicked = 2131952051;

    /**
     * @string/bottomsheet_drag_handle_content_description
     */
    public static final int bottomsheet_drag_handle_content_description = 2131952052;

    /**
     * @string/button_suffix_content_description
     */
    public static final int button_suffix_content_description = 2131952054;

    /**
     * @string/call_and_text_no_activity
     */
    public static final int call_and_text_no_activity = 2131952058;

    /**
     * @string/call_and_text_no_activity_yet
     */
    public static final int call_and_text_no_activity_yet = 2131952059;

    /**
     * @string/call_and_text_popup_title_no_data
     */
    public static final int call_and_text_popup_title_no_data = 2131952063;

    /**
     * @string/call_and_text_popup_title_several_phone_numbers
     */
    public static final int call_and_text_popup_title_several_phone_numbers = 2131952064;

    /**
     * @string/call_and_text_title
     */
    public static final int call_and_text_title = 2131952066;

    /**
     * @string/call_and_text_unable_to_get_activity_title
     */
    public static final int call_and_text_unable_to_get_activity_title = 2131952068;

    /**
     * @string/call_history_no_calls
     */
    public static final int call_history_no_calls = 2131952069;

    /**
     * @string/call_limits_help_question_1
     */
    public static final int call_limits_help_question_1 = 2131952071;

    /**
     * @string/call_limits_help_question_1a_description
     */
    public static final int call_limits_help_question_1a_description = 2131952072;

    /**
     * @string/call_limits_help_question_1b_description
     */
    public static final int call_limits_help_question_1b_description = 2131952073;

    /**
     * @string/call_limits_help_question_2_description
     */
    public static final int call_limits_help_question_2_description = 2131952074;

    /**
     * @string/call_limits_help_question_3
     */
    public static final int call_limits_help_question_3 = 2131952075;

    /**
     * @string/call_limits_help_question_3_description
     */
    public static final int call_limits_help_question_3_description = 2131952076;

    /**
     * @string/call_limits_help_title
     */
    public static final int call_limits_help_title = 2131952077;

    /**
     * @string/call_notification_answer_action
     */
    public static final int call_notification_answer_action = 2131952078;

    /**
     * @string/call_notification_answer_video_action
     */
    public static final int call_notification_answer_video_action = 2131952079;

    /**
     * @string/call_notification_decline_action
     */
    public static final int call_notification_decline_action = 2131952080;

    /**
     * @string/call_notification_hang_up_action
     */
    public static final int call_notification_hang_up_action = 2131952081;

    /**
     * @string/call_notification_incoming_text
     */
    public static final int call_notification_incoming_text = 2131952082;

    /**
     * @string/call_notification_ongoing_text
     */
    public static final int call_notification_ongoing_text = 2131952083;

    /**
     * @string/call_notification_screening_text
     */
    public static final int call_notification_screening_text = 2131952084;

    /**
     * @string/camera_denied_explanation_description
     */
    public static final int camera_denied_explanation_description = 2131952085;

    /**
     * @string/camera_denied_explanation_title
     */
    public static final int camera_denied_explanation_title = 2131952086;

    /**
     * @string/cancel
     */
    public static final int cancel = 2131952088;

    /**
     * @string/center_map
     */
    public static final int center_map = 2131952090;

    /**
     * @string/change_password_change_success
     */
    public static final int change_password_change_success = 2131952092;

    /**
     * @string/change_password_current_invalid_password
     */
    public static final int change_password_current_invalid_password = 2131952093;

    /**
     * @string/change_password_short_password
     */
    public static final int change_password_short_password = 2131952094;

    /**
     * @string/change_password_toolbar_title
     */
    public static final int change_password_toolbar_title = 2131952095;

    /**
     * @string/character_counter_content_description
     */
    public static final int character_counter_content_description = 2131952113;

    /**
     * @string/character_counter_overflowed_content_description
     */
    public static final int character_counter_overflowed_content_description = 2131952114;

    /**
     * @string/character_counter_pattern
     */
    public static final int character_counter_pattern = 2131952115;

    /**
     * @string/check_in_button
     */
    public static final int check_in_button = 2131952116;

    /**
     * @string/check_in_getting_location_text
     */
    public static final int check_in_getting_location_text = 2131952117;

    /**
     * @string/check_in_invalid_data
     */
    public static final int check_in_invalid_data = 2131952118;

    /**
     * @string/check_in_successfully_sent
     */
    public static final int check_in_successfully_sent = 2131952119;

    /**
     * @string/child_dashboard_age_level_pre_teen
     */
    public static final int child_dashboard_age_level_pre_teen = 2131952124;

    /**
     * @string/child_dashboard_age_level_teen
     */
    public static final int child_dashboard_age_level_teen = 2131952125;

    /**
     * @string/child_dashboard_check_in_not_enabled_dialog_description
     */
    public static final int child_dashboard_check_in_not_enabled_dialog_description = 2131952128;

    /**
     * @string/child_dashboard_check_in_not_enabled_dialog_title
     */
    public static final int child_dashboard_check_in_not_enabled_dialog_title = 2131952129;

    /**
     * @string/child_dashboard_family_alert
     */
    public static final int child_dashboard_family_alert = 2131952130;

    /**
     * @string/child_dashboard_family_alert_content_description
     */
    public static final int child_dashboard_family_alert_content_description = 2131952131;


// Identifiers of the app's string resources.

    public static final int home_base_connect_hotspot_password                               = 0x7f1304f5;
    /**
     * 0x7f1304f6 is 2131951616 + 1270 = 2131952886 in the decimal form used elsewhere in the
     * class. From 0x7f1304f5 on the line above, this padded run rises by exactly one per line
     * until incoming_call, so a value in that stretch can be checked by counting lines from the
     * first entry.
     */
    public static final int home_base_connect_hotspot_password_not_working                   = 0x7f1304f6;
    /**
     * The three hotspot-password constants differ only by suffix and hold consecutive IDs
     * 0x7f1304f5 to 0x7f1304f7. All of them are plain int, so the compiler accepts any of the
     * three where one is expected. Picking the wrong suffix shows a different string rather than
     * failing the build.
     */
    public static final int home_base_connect_hotspot_password_not_working_link              = 0x7f1304f7;
    /**
     * hotspot_title sorts after the hotspot_password names because 't' follows 'p', and IDs in
     * this run follow that character order. That is why it takes 0x7f1304f8, right after the
     * password group.
     */
    public static final int home_base_connect_hotspot_title                                  = 0x7f1304f8;
    public static final int home_base_connect_router_description                             = 0x7f1304f9;
    /**
     * connect_success_description (0x7f1304fa) sits between the router and wifi descriptions
     * purely by spelling: 'r' < 's' < 'w'. Any screen order among the connect_ steps is not
     * reflected in these numbers.
     */
    public static final int home_base_connect_success_description                            = 0x7f1304fa;
    public static final int home_base_connect_wifi_description                               = 0x7f1304fb;
    /**
     * continue_button is 0x7f1304fc and device_list_description is 0x7f1304fd. No unused value
     * lies between them, which holds for every neighbouring pair from the top of this run down to
     * home_base_wifi_paired_title.
     */
    public static final int home_base_continue_button                                        = 0x7f1304fc;
    public static final int home_base_device_list_description                                = 0x7f1304fd;
    /**
     * device_list_header (0x7f1304fe) and device_list_title (0x7f1304ff) are adjacent. Both follow
     * device_list_description because 'd' sorts before 'h' and 't'.
     */
    public static final int home_base_device_list_header                                     = 0x7f1304fe;
    public static final int home_base_device_list_title                                      = 0x7f1304ff;
    /**
     * home_base_device_name is 0x7f130500 = 2131952896. This is where the hex column's
     * third-from-last digit moves from 4 to 5, and the count carries on unbroken from 0x7f1304ff
     * one line above.
     */
    public static final int home_base_device_name                                            = 0x7f130500;
    public static final int home_base_enter_button                                           = 0x7f130501;
    /**
     * enter_wifi_password_title (0x7f130502) follows enter_button (0x7f130501) because "enter_b"
     * precedes "enter_w". The two are unrelated apart from sharing that prefix.
     */
    public static final int home_base_enter_wifi_password_title                              = 0x7f130502;
    public static final int home_base_find_router_description                                = 0x7f130503;
    /**
     * The find_router help texts take 0x7f130504 and 0x7f130505 in suffix order, and
     * find_router_help_title follows at 0x7f130506 because 'd' sorts before 't'. For this pair the
     * number in the name matches the ID order.
     */
    public static final int home_base_find_router_help_description_1                         = 0x7f130504;
    public static final int home_base_find_router_help_description_2                         = 0x7f130505;
    public static final int home_base_find_router_help_title                                 = 0x7f130506;
    /**
     * find_title (0x7f130507) comes after all find_router_ names because "find_r" precedes
     * "find_t". The title for the find step is therefore the highest ID of the find_ group.
     */
    public static final int home_base_find_title                                             = 0x7f130507;
    /**
     * home_base_firmware_name (0x7f130508) and home_base_firmware_version (0x7f13050b) are
     * separate from account_settings_hb_firmware_version in the first decimal run. That constant
     * is 2131951877, which is 0x7f130105, so the names share a tail but not a value.
     */
    public static final int home_base_firmware_name                                          = 0x7f130508;
    public static final int home_base_firmware_update_title                                  = 0x7f130509;
    public static final int home_base_firmware_updating_description                          = 0x7f13050a;
    /**
     * firmware_version is three above firmware_name because firmware_update_title and
     * firmware_updating_description sort between them. "update_" precedes "updating" since '_' is
     * below 'i'.
     */
    public static final int home_base_firmware_version                                       = 0x7f13050b;
    public static final int home_base_help_toolbar_content_description                       = 0x7f13050c;
    /**
     * The two help_toolbar constants are adjacent at 0x7f13050c and 0x7f13050d. The
     * content-description form sorts first because "c" precedes "t".
     */
    public static final int home_base_help_toolbar_title                                     = 0x7f13050d;
    public static final int home_base_introduction_call_link                                 = 0x7f13050e;
    /**
     * The name ends in default_url, but the constant is still only the int ID 0x7f13050f. The text
     * behind it is reached by resolving this ID, so changing what the URL says happens in the
     * string resource, not here.
     */
    public static final int home_base_introduction_call_link_default_url                     = 0x7f13050f;
    public static final int home_base_introduction_description                               = 0x7f130510;
    /**
     * new_device_description (0x7f130511) and new_device_warning_title (0x7f130512) are adjacent
     * because no other home_base_new_ name sorts between them.
     */
    public static final int home_base_new_device_description                                 = 0x7f130511;
    public static final int home_base_new_device_warning_title                               = 0x7f130512;
    /**
     * The ob_complete description and title take 0x7f130513 and 0x7f130514, description first.
     * This is the same description-before-title order seen in several other pairs of this run.
     */
    public static final int home_base_ob_complete_description                                = 0x7f130513;
    public static final int home_base_ob_complete_title                                      = 0x7f130514;
    /**
     * The home_base_offline_ group spans 0x7f130515 to 0x7f13051f, eleven consecutive IDs. Where a
     * name also has a _description form, that form follows it directly: changed_network_recently
     * is 0x516 and its _description is 0x517.
     */
    public static final int home_base_offline_banner                                         = 0x7f130515;
    public static final int home_base_offline_changed_network_recently                       = 0x7f130516;
    public static final int home_base_offline_changed_network_recently_description            = 0x7f130517;
    /**
     * check_device_connection_description (0x7f130518) has no form without the _description suffix
     * in this class. The check_home_base and check_internet_connection pairs around it each do
     * have one.
     */
    public static final int home_base_offline_check_device_connection_description            = 0x7f130518;
    public static final int home_base_offline_check_home_base                                = 0x7f130519;
    public static final int home_base_offline_check_home_base_description                    = 0x7f13051a;
    public static final int home_base_offline_check_internet_connection                      = 0x7f13051b;
    public static final int home_base_offline_check_internet_connection_description          = 0x7f13051c;
    /**
     * check_phone_connection (0x7f13051d) has no _description partner, so reconnect_success
     * follows it directly at 0x7f13051e.
     */
    public static final int home_base_offline_check_phone_connection                         = 0x7f13051d;
    public static final int home_base_offline_reconnect_success                              = 0x7f13051e;
    /**
     * offline_title is the last of the offline_ group at 0x7f13051f because 't' sorts after 'b',
     * 'c' and 'r'. other_options_link then takes 0x7f130520.
     */
    public static final int home_base_offline_title                                          = 0x7f13051f;
    public static final int home_base_other_options_link                                     = 0x7f130520;
    /**
     * The pair_wifi_backup_ names (0x7f130521 to 0x7f130524) sort before pair_wifi_skip_button and
     * pair_with_wifi_ because 'b' < 's' and "wif" < "wit".
     */
    public static final int home_base_pair_wifi_backup_description                           = 0x7f130521;
    public static final int home_base_pair_wifi_backup_help_description                      = 0x7f130522;
    public static final int home_base_pair_wifi_backup_help_title                            = 0x7f130523;
    public static final int home_base_pair_wifi_backup_title                                 = 0x7f130524;
    /**
     * pair_wifi_skip_button (0x7f130525) sits between pair_wifi_backup_title and
     * pair_with_wifi_button. Names this similar sit one ID apart, so swapping one for another
     * compiles and is easy to miss.
     */
    public static final int home_base_pair_wifi_skip_button                                   = 0x7f130525;
    public static final int home_base_pair_with_wifi_button                                  = 0x7f130526;
    public static final int home_base_pair_with_wifi_description                             = 0x7f130527;
    /**
     * The four numbered pairing-help descriptions take 0x7f130528 to 0x7f13052b in suffix order,
     * and pairing_help_title follows at 0x7f13052c. By character order, a description numbered 5
     * would also fall before the title.
     */
    public static final int home_base_pairing_help_description_1                             = 0x7f130528;
    public static final int home_base_pairing_help_description_2                             = 0x7f130529;
    public static final int home_base_pairing_help_description_3                             = 0x7f13052a;
    public static final int home_base_pairing_help_description_4                             = 0x7f13052b;
    public static final int home_base_pairing_help_title                                     = 0x7f13052c;
    /**
     * plugin_hb_description (0x7f13052d) and prepare_cables_description (0x7f13052e) are
     * neighbours only because 'l' < 'r' after "p". Their order says nothing about which step comes
     * first.
     */
    public static final int home_base_plugin_hb_description                                  = 0x7f13052d;
    public static final int home_base_prepare_cables_description                             = 0x7f13052e;
    /**
     * The profile description and name are 0x7f13052f and 0x7f130530. home_profile_title further
     * down is a different constant at 0x7f130546.
     */
    public static final int home_base_profile_description                                    = 0x7f13052f;
    public static final int home_base_profile_name                                           = 0x7f130530;
    /**
     * reconnect_to_wifi_back_description (0x7f130531) comes before reconnect_to_wifi_description
     * (0x7f130532) because 'b' sorts before 'd'.
     */
    public static final int home_base_reconnect_to_wifi_back_description                     = 0x7f130531;
    public static final int home_base_reconnect_to_wifi_description                          = 0x7f130532;
    /**
     * The three popup constants take 0x7f130533 to 0x7f130535 in the order go_back, retry, title.
     * That is alphabetical, not the order the parts appear in a dialog.
     */
    public static final int home_base_reconnect_to_wifi_popup_go_back                        = 0x7f130533;
    public static final int home_base_reconnect_to_wifi_popup_retry                          = 0x7f130534;
    public static final int home_base_reconnect_to_wifi_popup_title                          = 0x7f130535;
    /**
     * reconnect_to_wifi_title (0x7f130536) follows the popup_ names because "p" < "t". It is three
     * above the description it pairs with by name.
     */
    public static final int home_base_reconnect_to_wifi_title                                = 0x7f130536;
    public static final int home_base_searching_description                                 = 0x7f130537;
    /**
     * home_base_title is 0x7f130538, placed after searching_description because "s" < "t". It is
     * not the lowest ID of the home_base_ group even though it is the group's plainest name.
     */
    public static final int home_base_title                                                  = 0x7f130538;
    public static final int home_base_try_again                                              = 0x7f130539;
    /**
     * update_wifi_credentials is 0x7f13053a. Its four longer forms follow at 0x7f13053b to
     * 0x7f13053e, since a name always sorts before any longer name that starts with it.
     */
    public static final int home_base_update_wifi_credentials                                = 0x7f13053a;
    public static final int home_base_update_wifi_credentials_description                    = 0x7f13053b;
    public static final int home_base_update_wifi_credentials_success_description            = 0x7f13053c;
    public static final int home_base_update_wifi_credentials_title                          = 0x7f13053d;
    public static final int home_base_update_wifi_credentials_toolbar_title                  = 0x7f13053e;
    /**
     * connection_error_body (0x7f13053f), error_title (0x7f130540) and password_error_body
     * (0x7f130541) sort as "c" < "e" < "p". The title is therefore not next to either body it may
     * be shown with.
     */
    public static final int home_base_wifi_pair_connection_error_body                        = 0x7f13053f;
    public static final int home_base_wifi_pair_error_title                                  = 0x7f130540;
    public static final int home_base_wifi_pair_password_error_body                          = 0x7f130541;
    public static final int home_base_wifi_pair_please_try_again                             = 0x7f130542;
    /**
     * The wifi_paired description, disclaimer and title hold 0x7f130543 to 0x7f130545 in
     * alphabetical order.
     */
    public static final int home_base_wifi_paired_description                                = 0x7f130543;
    public static final int home_base_wifi_paired_disclaimer                                 = 0x7f130544;
    public static final int home_base_wifi_paired_title                                      = 0x7f130545;
    /**
     * home_profile_title (0x7f130546, decimal 2131952966) is the first name past the home_base_
     * prefix, because "home_p" follows "home_b". The home_base_ run thus spans 81 IDs, 0x7f1304f5
     * to 0x7f130545.
     */
    public static final int home_profile_title                                               = 0x7f130546;
    public static final int icon_content_description                                         = 0x7f130547;
    /**
     * ignore_battery_dialog (0x7f130548) sorts before every ignore_battery_optimization_ name
     * because "d" < "o".
     */
    public static final int ignore_battery_dialog                                            = 0x7f130548;
    /**
     * The never_popup family has description, positive_button and title at 0x7f130549 to
     * 0x7f13054b. The plain popup family that follows adds negative and neutral buttons.
     */
    public static final int ignore_battery_optimization_never_popup_description              = 0x7f130549;
    public static final int ignore_battery_optimization_never_popup_positive_button          = 0x7f13054a;
    public static final int ignore_battery_optimization_never_popup_title                    = 0x7f13054b;
    /**
     * The popup description, negative, neutral and positive buttons and title take 0x7f13054c to
     * 0x7f130550. The three buttons sort n-e-g, n-e-u, p, which matches no fixed button layout.
     */
    public static final int ignore_battery_optimization_popup_description                    = 0x7f13054c;
    public static final int ignore_battery_optimization_popup_negative_button                = 0x7f13054d;
    public static final int ignore_battery_optimization_popup_neutral_button                 = 0x7f13054e;
    public static final int ignore_battery_optimization_popup_positive_button                = 0x7f13054f;
    public static final int ignore_battery_optimization_popup_title                          = 0x7f130550;
    /**
     * incoming_call is 0x7f130552, two above the popup title at 0x7f130550. The value 0x7f130551
     * (2131952977) has no constant in this class, so from here on each value is one more than
     * counting lines from the top of the run would give.
     */
    public static final int incoming_call                                                    = 0x7f130552;
    /**
     * incoming_mms (0x7f130553) sits between incoming_call and incoming_text. The outgoing_ triple
     * further down keeps the same call, mms, text order.
     */
    public static final int incoming_mms                                                     = 0x7f130553;
    public static final int incoming_text                                                    = 0x7f130554;
    /**
     * info_window_description is 0x7f130556, so 0x7f130555 is a second value in this run with no
     * constant. The skipped count is now two.
     */
    public static final int info_window_description                                          = 0x7f130556;
    public static final int info_window_title                                                = 0x7f130557;
    /**
     * info_window_title_no_time (0x7f130558) follows info_window_title directly because the
     * shorter name sorts first.
     */
    public static final int info_window_title_no_time                                        = 0x7f130558;
    /**
     * install_now (0x7f13055a) skips 0x7f130559. That makes three values in this run so far with
     * no constant: 0x551, 0x555 and 0x559.
     */
    public static final int install_now                                                      = 0x7f13055a;
    /**
     * The internet_history FAQ texts run 1a, 1b, 2 at 0x7f13055b to 0x7f13055d. They are followed
     * by faq_title and faq_title_2 at 0x7f13055e and 0x7f13055f, so all texts precede both titles.
     */
    public static final int internet_history_faq_text_1a                                     = 0x7f13055b;
    public static final int internet_history_faq_text_1b                                     = 0x7f13055c;
    public static final int internet_history_faq_text_2                                      = 0x7f13055d;
    public static final int internet_history_faq_title                                       = 0x7f13055e;
    public static final int internet_history_faq_title_2                                     = 0x7f13055f;
    /**
     * filtered_empty (0x7f130560) and visited_empty (0x7f130564) are four apart. The two tab_
     * names and internet_history_title sort between "f" and "v".
     */
    public static final int internet_history_filtered_empty                                  = 0x7f130560;
    /**
     * The two tab constants are adjacent, at 0x7f130561 for filtered and 0x7f130562 for visited.
     */
    public static final int internet_history_tab_filtered                                    = 0x7f130561;
    public static final int internet_history_tab_visited                                     = 0x7f130562;
    public static final int internet_history_title                                           = 0x7f130563;
    public static final int internet_history_visited_empty                                   = 0x7f130564;
    /**
     * invitation_code_validation_max_devices (0x7f130565) sorts before invitation_popup_ because
     * "c" < "p".
     */
    public static final int invitation_code_validation_max_devices                           = 0x7f130565;
    public static final int invitation_popup_close_button                                    = 0x7f130566;
    /**
     * The remove button (0x7f130567) and its success message (0x7f130568) are adjacent. The resend
     * button, error and success follow at 0x7f130569 to 0x7f13056b.
     */
    public static final int invitation_popup_remove_button                                   = 0x7f130567;
    public static final int invitation_popup_remove_success                                  = 0x7f130568;
    public static final int invitation_popup_resend_button                                   = 0x7f130569;
    public static final int invitation_popup_resend_error                                    = 0x7f13056a;
    public static final int invitation_popup_resend_success                                  = 0x7f13056b;
    /**
     * invitation_popup_title (0x7f13056c) and its _feature_phone form (0x7f13056d) are adjacent.
     * The same holds for invite_type_profile and its _feature_phone form at 0x7f13059f and
     * 0x7f1305a0.
     */
    public static final int invitation_popup_title                                           = 0x7f13056c;
    public static final int invitation_popup_title_feature_phone                             = 0x7f13056d;
    public static final int invitation_popup_verify_code_button                              = 0x7f13056e;
    /**
     * invitation_response_sms_body (0x7f13056f) is a different constant from
     * invite_response_send_success (0x7f13058d) further down. Their prefixes differ at the sixth
     * letter.
     */
    public static final int invitation_response_sms_body                                     = 0x7f13056f;
    /**
     * invite_add_device (0x7f130570) starts the invite_ names. "invite" follows "invitation"
     * because 'e' comes after 'a' at the sixth letter, so every invitation_ ID here is lower than
     * every invite_ ID.
     */
    public static final int invite_add_device                                                = 0x7f130570;
    public static final int invite_add_member                                                = 0x7f130571;
    /**
     * invite_basic_location_only and its _button form hold 0x7f130572 and 0x7f130573. The popup
     * content and title follow at 0x7f130574 and 0x7f130575.
     */
    public static final int invite_basic_location_only                                       = 0x7f130572;
    public static final int invite_basic_location_only_button                                = 0x7f130573;
    public static final int invite_basic_location_popup_content                              = 0x7f130574;
    public static final int invite_basic_location_popup_title                                = 0x7f130575;
    public static final int invite_choose_device                                             = 0x7f130576;
    /**
     * The invite_code_fragment_ names take 0x7f130577 to 0x7f13057b. Their order is hint_email,
     * open_contacts content description, or, send_button, title, which is alphabetical rather than
     * the order of a layout.
     */
    public static final int invite_code_fragment_hint_email                                  = 0x7f130577;
    public static final int invite_code_fragment_open_contacts_content_description           = 0x7f130578;
    /**
     * invite_code_fragment_or (0x7f130579) and invite_or (0x7f130586) are separate IDs. Code using
     * one for the other would compile, since both are int.
     */
    public static final int invite_code_fragment_or                                          = 0x7f130579;
    public static final int invite_code_fragment_send_button                                 = 0x7f13057a;
    public static final int invite_code_fragment_title                                       = 0x7f13057b;
    public static final int invite_connect                                                   = 0x7f13057c;
    /**
     * invite_contact_add_manually_button and invite_contact_toolbar_title are adjacent
     * (0x7f13057d, 0x7f13057e) because "a" < "t".
     */
    public static final int invite_contact_add_manually_button                               = 0x7f13057d;
    public static final int invite_contact_toolbar_title                                     = 0x7f13057e;
    public static final int invite_devices_device_title                                      = 0x7f13057f;
    /**
     * invite_edit (0x7f130580) comes right before invite_edit_profile (0x7f130581), following the
     * rule that a name sorts before longer names that extend it.
     */
    public static final int invite_edit                                                      = 0x7f130580;
    public static final int invite_edit_profile                                              = 0x7f130581;
    /**
     * The adult and child install descriptions are adjacent (0x7f130582, 0x7f130583), with adult
     * lower because 'a' < 'c'.
     */
    public static final int invite_install_description_adult                                 = 0x7f130582;
    public static final int invite_install_description_child                                 = 0x7f130583;
    public static final int invite_install_phone                                             = 0x7f130584;
    public static final int invite_invite_to_install_button                                  = 0x7f130585;
    public static final int invite_or                                                        = 0x7f130586;
    public static final int invite_phone_number_email_missing                                = 0x7f130587;
    /**
     * The qr_fragment descriptions run first, fourth, second, third (0x7f130588 to 0x7f13058b)
     * because their word suffixes sort alphabetically. Walking them by ID would put step four
     * second.
     */
    public static final int invite_qr_fragment_first_description                             = 0x7f130588;
    public static final int invite_qr_fragment_fourth_description                            = 0x7f130589;
    public static final int invite_qr_fragment_second_description                             = 0x7f13058a;
    public static final int invite_qr_fragment_third_description                             = 0x7f13058b;
    /**
     * qr_fragment_title (0x7f13058c) follows all four step descriptions because "t" sorts after
     * "f" and "s".
     */
    public static final int invite_qr_fragment_title                                         = 0x7f13058c;
    public static final int invite_response_send_success                                     = 0x7f13058d;
    public static final int invite_save                                                      = 0x7f13058e;
    public static final int invite_service_without_app                                       = 0x7f13058f;
    /**
     * The invite_smartphone_activity_ names span 0x7f130590 to 0x7f130596. The skip button and its
     * content description are adjacent at 0x7f130593 and 0x7f130594.
     */
    public static final int invite_smartphone_activity_cannot_invite                         = 0x7f130590;
    public static final int invite_smartphone_activity_invite_code_tab                       = 0x7f130591;
    public static final int invite_smartphone_activity_qr_tab                                = 0x7f130592;
    public static final int invite_smartphone_activity_skip_button                           = 0x7f130593;
    public static final int invite_smartphone_activity_skip_content_description              = 0x7f130594;
    public static final int invite_smartphone_activity_toolbar_title                         = 0x7f130595;
    public static final int invite_smartphone_activity_try_again                             = 0x7f130596;
    /**
     * invite_smartphone_or_feature_phone_toolbar_title (0x7f130597) follows every
     * invite_smartphone_activity_ name because "a" < "o" after "invite_smartphone_".
     */
    public static final int invite_smartphone_or_feature_phone_toolbar_title                 = 0x7f130597;
    /**
     * The invite_success_ group holds 0x7f130598 to 0x7f13059c, with invite_success_title last.
     */
    public static final int invite_success_add_more                                          = 0x7f130598;
    public static final int invite_success_create_new                                        = 0x7f130599;
    public static final int invite_success_description                                       = 0x7f13059a;
    public static final int invite_success_start_app                                         = 0x7f13059b;
    public static final int invite_success_title                                             = 0x7f13059c;
    /**
     * invite_toolbar_title (0x7f13059d) and invite_toolbar_title_install_app (0x7f13059e) are
     * adjacent, with the shorter name lower.
     */
    public static final int invite_toolbar_title                                             = 0x7f13059d;
    public static final int invite_toolbar_title_install_app                                 = 0x7f13059e;
    public static final int invite_type_profile                                              = 0x7f13059f;
    public static final int invite_type_profile_feature_phone                                = 0x7f1305a0;
    public static final int ios_restriction_button                                           = 0x7f1305a1;
    /**
     * The button, description and title constants here hold 0x7f1305a1 to 0x7f1305a3, in that
     * alphabetical order.
     */
    public static final int ios_restriction_description                                      = 0x7f1305a2;
    public static final int ios_restriction_title                                            = 0x7f1305a3;
    /**
     * item_no_longer_exist_popup_description (0x7f1305a4) and item_view_role_description
     * (0x7f1305a5) are adjacent only because "n" < "v".
     */
    public static final int item_no_longer_exist_popup_description                           = 0x7f1305a4;
    public static final int item_view_role_description                                       = 0x7f1305a5;
    /**
     * The adult and child invite-code error messages hold 0x7f1305a6 and 0x7f1305a7. Both are
     * distinct from join_invite_code_invalid_error and join_invite_code_unknown_error further
     * down.
     */
    public static final int join_invite_adult_invite_code_error_message                      = 0x7f1305a6;
    public static final int join_invite_child_invite_code_error_message                      = 0x7f1305a7;
    /**
     * The join_invite_code_fragment_ names (0x7f1305a8 to 0x7f1305aa) come before
     * join_invite_code_invalid_error (0x7f1305ab) because 'f' < 'i'.
     */
    public static final int join_invite_code_fragment_button                                 = 0x7f1305a8;
    public static final int join_invite_code_fragment_hint                                   = 0x7f1305a9;
    public static final int join_invite_code_fragment_title                                  = 0x7f1305aa;
    public static final int join_invite_code_invalid_error                                   = 0x7f1305ab;
    public static final int join_invite_code_popup_title                                     = 0x7f1305ac;
    public static final int join_invite_code_show_info_button_content_description           = 0x7f1305ad;
    /**
     * join_invite_code_tab (0x7f1305ae) and join_invite_qr_tab (0x7f1305b3) name the two tabs.
     * They are five apart because the code-tab sits among the other join_invite_code_ names.
     */
    public static final int join_invite_code_tab                                             = 0x7f1305ae;
    public static final int join_invite_code_unknown_error                                   = 0x7f1305af;
    public static final int join_invite_hint_popup_description                               = 0x7f1305b0;
    /**
     * join_invite_qr_fragment (0x7f1305b1) is followed by qr_open_camera_description and qr_tab.
     * All three sort after every join_invite_code_ name because "q" > "c".
     */
    public static final int join_invite_qr_fragment                                          = 0x7f1305b1;
    public static final int join_invite_qr_open_camera_description                           = 0x7f1305b2;
    public static final int join_invite_qr_tab                                               = 0x7f1305b3;
    public static final int join_invite_toolbar_title                                        = 0x7f1305b4;
    /**
     * kilometers_distance (0x7f1305b5) and kilometers_per_hour_short (0x7f1305b6) pair with
     * meters_distance (0x7f13065a) and with miles_distance and miles_per_hour_short (0x7f13065b,
     * 0x7f13065c). The unit pairs are far apart because they sort by their first letters.
     */
    public static final int kilometers_distance                                              = 0x7f1305b5;
    public static final int kilometers_per_hour_short                                        = 0x7f1305b6;
    /**
     * later (0x7f1305b8) follows kilometers_per_hour_short (0x7f1305b6), and 0x7f1305b7 has no
     * constant in this class. That brings the values skipped in this run to four.
     */
    public static final int later                                                            = 0x7f1305b8;
    /**
     * legal_accept and legal_decline (0x7f1305b9, 0x7f1305bc) are separate from
     * legal_document_accept and legal_document_decline (0x7f1305be, 0x7f1305bf). The two pairs do
     * not share values.
     */
    public static final int legal_accept                                                     = 0x7f1305b9;
    public static final int legal_checkbox_content_description                               = 0x7f1305ba;
    public static final int legal_checkbox_description                                       = 0x7f1305bb;
    public static final int legal_decline                                                    = 0x7f1305bc;
    public static final int legal_dialog_description                                         = 0x7f1305bd;
    /**
     * legal_document_accept, decline and dismiss take 0x7f1305be to 0x7f1305c0 in alphabetical
     * order, ahead of the document toolbar title.
     */
    public static final int legal_document_accept                                            = 0x7f1305be;
    public static final int legal_document_decline                                           = 0x7f1305bf;
    public static final int legal_document_dismiss                                           = 0x7f1305c0;
    public static final int legal_document_toolbar_title                                     = 0x7f1305c1;
    public static final int legal_title                                                      = 0x7f1305c2;
    /**
     * The bright and dark light-sensor states are adjacent at 0x7f1305c3 and 0x7f1305c4.
     */
    public static final int light_sensor_state_bright                                        = 0x7f1305c3;
    public static final int light_sensor_state_dark                                          = 0x7f1305c4;
    /**
     * limits_help_question_2 (0x7f1305c5) is a different constant from
     * call_limits_help_question_2_description in the first decimal run. That one is 2131952074,
     * which is 0x7f1301ca.
     */
    public static final int limits_help_question_2                                           = 0x7f1305c5;
    /**
     * The literal_ names hold 0x7f1305c6 to 0x7f1305cb in alphabetical order: block, contacts,
     * name, phone_number, save, trust.
     */
    public static final int literal_block                                                    = 0x7f1305c6;
    public static final int literal_contacts                                                 = 0x7f1305c7;
    public static final int literal_name                                                     = 0x7f1305c8;
    public static final int literal_phone_number                                             = 0x7f1305c9;
    /**
     * literal_save (0x7f1305ca) is distinct from menu_save (0x7f130649), invite_save (0x7f13058e)
     * and the decimal alarms_save, reminders_save and quiet_modes_save. Each has its own ID.
     */
    public static final int literal_save                                                     = 0x7f1305ca;
    public static final int literal_trust                                                    = 0x7f1305cb;
    /**
     * location_alerts_safety_areas_description is 0x7f1305cd, so 0x7f1305cc follows literal_trust
     * with no constant. That is the fifth skipped value in this run.
     */
    public static final int location_alerts_safety_areas_description                         = 0x7f1305cd;
    public static final int location_alerts_safety_areas_title                               = 0x7f1305ce;
    /**
     * The scheduled_alerts description and title (0x7f1305cf, 0x7f1305d0) repeat the
     * description-before-title order of the safety_areas pair just above.
     */
    public static final int location_alerts_scheduled_alerts_description                     = 0x7f1305cf;
    public static final int location_alerts_scheduled_alerts_title                           = 0x7f1305d0;
    public static final int location_alerts_title                                            = 0x7f1305d1;
    /**
     * location_channel_description, _id and _name take 0x7f1305d2 to 0x7f1305d4. The alerts_,
     * message_, parental_controls_ and protection_ channel triples also keep the order
     * description, id, name on three consecutive values.
     */
    public static final int location_channel_description                                     = 0x7f1305d2;
    public static final int location_channel_id                                               = 0x7f1305d3;
    public static final int location_channel_name                                             = 0x7f1305d4;
    /**
     * The consent dialog constants are description, share_button and title at 0x7f1305d5 to
     * 0x7f1305d7. The disclosure dialog that follows uses allow, deny, description and title at
     * 0x7f1305d8 to 0x7f1305db.
     */
    public static final int location_consent_dialog_description                              = 0x7f1305d5;
    public static final int location_consent_dialog_share_button                             = 0x7f1305d6;
    public static final int location_consent_dialog_title                                    = 0x7f1305d7;
    public static final int location_disclosure_dialog_allow                                 = 0x7f1305d8;
    public static final int location_disclosure_dialog_deny                                  = 0x7f1305d9;
    public static final int location_disclosure_dialog_description                           = 0x7f1305da;
    public static final int location_disclosure_dialog_title                                 = 0x7f1305db;
    /**
     * location_history_no_events_yet (0x7f1305dc) sorts before every trip_ name because "n" < "t".
     */
    public static final int location_history_no_events_yet                                   = 0x7f1305dc;
    /**
     * Trip start and trip end each have four constants: plain, _passenger, _unknown_address and
     * _unknown_address_passenger. They sit at 0x7f1305dd to 0x7f1305e0 for end and 0x7f1305e1 to
     * 0x7f1305e4 for start; end sorts before start, so the start IDs are the higher ones.
     */
    public static final int location_history_trip_end                                        = 0x7f1305dd;
    public static final int location_history_trip_end_passenger                              = 0x7f1305de;
    public static final int location_history_trip_end_unknown_address                        = 0x7f1305df;
    public static final int location_history_trip_end_unknown_address_passenger              = 0x7f1305e0;
    /**
     * trip_start (0x7f1305e1) is exactly four above trip_end (0x7f1305dd). Each of its variants
     * keeps that same distance from its end counterpart, since both groups list the same four
     * suffixes in the same order.
     */
    public static final int location_history_trip_start                                      = 0x7f1305e1;
    public static final int location_history_trip_start_passenger                            = 0x7f1305e2;
    public static final int location_history_trip_start_unknown_address                      = 0x7f1305e3;
    public static final int location_history_trip_start_unknown_address_passenger            = 0x7f1305e4;
    /**
     * The background-required content (0x7f1305e5) and its android10_and_above form (0x7f1305e6)
     * are adjacent. The negative and positive buttons follow at 0x7f1305e7 and 0x7f1305e8.
     */
    public static final int location_permission_access_background_required_content          = 0x7f1305e5;
    /**
     * This name is too long for the padding column, so its '=' sits further right. The spacing has
     * no effect on the value 0x7f1305e6.
     */
    public static final int location_permission_access_background_required_content_android10_and_above = 0x7f1305e6;
    public static final int location_permission_access_background_required_negative_button   = 0x7f1305e7;
    public static final int location_permission_access_background_required_positive_button   = 0x7f1305e8;
    /**
     * activate_later_button and its content description are adjacent (0x7f1305e9, 0x7f1305ea). The
     * allow_now button comes after them because "ac" < "al".
     */
    public static final int location_permission_activate_later_button                        = 0x7f1305e9;
    public static final int location_permission_activate_later_button_content_description   = 0x7f1305ea;
    public static final int location_permission_allow_now_button                             = 0x7f1305eb;
    public static final int location_permission_description                                  = 0x7f1305ec;
    /**
     * location_permission_feature_denied (0x7f1305ed) sits between the description and the title,
     * since "d" < "f" < "t".
     */
    public static final int location_permission_feature_denied                               = 0x7f1305ed;
    public static final int location_permission_title                                        = 0x7f1305ee;
    /**
     * login_clear_text_content_description (0x7f1305ef) opens the login_ names. The
     * forgot_password text and its content description follow as an adjacent pair.
     */
    public static final int login_clear_text_content_description                             = 0x7f1305ef;
    public static final int login_forgot_password                                            = 0x7f1305f0;
    public static final int login_forgot_password_content_description                       = 0x7f1305f1;
    public static final int login_in_to_safePath                                             = 0x7f1305f2;
    /**
     * login_sign_in (0x7f1305f3) and login_title (0x7f1305f4) are adjacent. login_welcome_back at
     * 0x7f1305f5 closes the login_ group.
     */
    public static final int login_sign_in                                                    = 0x7f1305f3;
    public static final int login_title                                                      = 0x7f1305f4;
    public static final int login_welcome_back                                               = 0x7f1305f5;
    /**
     * low_battery_banner_subtitle is 0x7f1305f7, so 0x7f1305f6 after login_welcome_back has no
     * constant here. Subtitle sorts before title, so the subtitle holds the lower ID.
     */
    public static final int low_battery_banner_subtitle                                      = 0x7f1305f7;
    public static final int low_battery_banner_title                                         = 0x7f1305f8;
    /**
     * The m3_sys_motion_easing_ names (0x7f1305f9 to 0x7f130603) sort before
     * main_activity_sign_out_title because the digit '3' precedes any lowercase letter. That is
     * why they come right after low_battery_banner_title.
     */
    public static final int m3_sys_motion_easing_emphasized                                  = 0x7f1305f9;
    public static final int m3_sys_motion_easing_emphasized_accelerate                       = 0x7f1305fa;
    public static final int m3_sys_motion_easing_emphasized_decelerate                       = 0x7f1305fb;
    public static final int m3_sys_motion_easing_emphasized_path_data                        = 0x7f1305fc;
    public static final int m3_sys_motion_easing_legacy                                      = 0x7f1305fd;
    public static final int m3_sys_motion_easing_legacy_accelerate                           = 0x7f1305fe;
    public static final int m3_sys_motion_easing_legacy_decelerate                           = 0x7f1305ff;
    /**
     * m3_sys_motion_easing_linear is 0x7f130600 = 2131953152. The count crosses from 0x5ff to
     * 0x600 here without a break.
     */
    public static final int m3_sys_motion_easing_linear                                      = 0x7f130600;
    public static final int m3_sys_motion_easing_standard                                    = 0x7f130601;
    public static final int m3_sys_motion_easing_standard_accelerate                         = 0x7f130602;
    public static final int m3_sys_motion_easing_standard_decelerate                         = 0x7f130603;
    /**
     * main_activity_sign_out_title (0x7f130604) follows the m3_ names and precedes map_ because
     * "mai" < "map".
     */
    public static final int main_activity_sign_out_title                                     = 0x7f130604;
    public static final int map_dashboard_title                                              = 0x7f130605;
    /**
     * map_default (0x7f130606) and map_satellite (0x7f130609) are three apart because the two
     * map_provider_ names sort between "d" and "s".
     */
    public static final int map_default                                                      = 0x7f130606;
    public static final int map_provider_key_a                                               = 0x7f130607;
    public static final int map_provider_key_b                                               = 0x7f130608;
    public static final int map_satellite                                                    = 0x7f130609;
    /**
     * material_clock_display_divider (0x7f13061b) is 18 above map_satellite (0x7f130609). The 17
     * values 0x7f13060a to 0x7f13061a, decimal 2131953162 to 2131953178, have no constant in this
     * class.
     */
    public static final int material_clock_display_divider                                   = 0x7f13061b;
    public static final int material_clock_toggle_content_description                        = 0x7f13061c;
    /**
     * material_hour_24h_suffix (0x7f13061d) sorts before material_hour_selection and
     * material_hour_suffix because the digit '2' precedes lowercase letters.
     */
    public static final int material_hour_24h_suffix                                         = 0x7f13061d;
    public static final int material_hour_selection                                          = 0x7f13061e;
    public static final int material_hour_suffix                                             = 0x7f13061f;
    public static final int material_minute_selection                                        = 0x7f130620;
    public static final int material_minute_suffix                                           = 0x7f130621;
    /**
     * The material_motion_easing_ names hold 0x7f130622 to 0x7f130626.
     * material_motion_easing_linear (0x7f130625) and m3_sys_motion_easing_linear (0x7f130600) are
     * distinct constants 37 apart.
     */
    public static final int material_motion_easing_accelerated                                = 0x7f130622;
    public static final int material_motion_easing_decelerated                                = 0x7f130623;
    public static final int material_motion_easing_emphasized                                 = 0x7f130624;
    public static final int material_motion_easing_linear                                     = 0x7f130625;
    public static final int material_motion_easing_standard                                   = 0x7f130626;
    /**
     * The slider range end and start are adjacent (0x7f130627, 0x7f130628), with end lower because
     * 'e' < 's'. min_range_label_default and max_range_label_default are separate constants
     * elsewhere.
     */
    public static final int material_slider_range_end                                        = 0x7f130627;
    public static final int material_slider_range_start                                      = 0x7f130628;
    public static final int material_slider_value                                            = 0x7f130629;
    /**
     * material_timepicker_am (0x7f13062a) and material_timepicker_pm (0x7f13062e) are four apart,
     * because clock_mode_description, hour and minute sort between "am" and "pm".
     */
    public static final int material_timepicker_am                                           = 0x7f13062a;
    public static final int material_timepicker_clock_mode_description                       = 0x7f13062b;
    public static final int material_timepicker_hour                                         = 0x7f13062c;
    public static final int material_timepicker_minute                                       = 0x7f13062d;
    public static final int material_timepicker_pm                                           = 0x7f13062e;
    public static final int material_timepicker_select_time                                  = 0x7f13062f;
    public static final int material_timepicker_text_input_mode_description                  = 0x7f130630;
    /**
     * max_range_label_default (0x7f130631) and min_range_label_default (0x7f13065d) are separate
     * from range_max_label and range_min_label in the last decimal run (2131953871, 2131953872).
     */
    public static final int max_range_label_default                                          = 0x7f130631;
    /**
     * The two bottom-navigation tab names are adjacent, family at 0x7f130632 and map at
     * 0x7f130633.
     */
    public static final int menu_bottom_navigation_tab_family                                = 0x7f130632;
    public static final int menu_bottom_navigation_tab_map                                   = 0x7f130633;
    /**
     * menu_clear and menu_clear_content_description are adjacent (0x7f130634, 0x7f130635). The
     * same holds for custom_filter, delete, done, ok, save, search, send and skip: each
     * content-description ID is its plain partner plus one.
     */
    public static final int menu_clear                                                       = 0x7f130634;
    public static final int menu_clear_content_description                                   = 0x7f130635;
    /**
     * menu_continue_content_description (0x7f130636) has no plain menu_continue partner in this
     * class. The same is true of the finish, help, history_usage and settings content
     * descriptions.
     */
    public static final int menu_continue_content_description                                = 0x7f130636;
    public static final int menu_custom_filter                                               = 0x7f130637;
    public static final int menu_custom_filter_content_description                           = 0x7f130638;
    public static final int menu_delete                                                      = 0x7f130639;
    public static final int menu_delete_content_description                                  = 0x7f13063a;
    /**
     * menu_dismiss (0x7f13063b) has no content-description partner, so menu_done follows it
     * directly.
     */
    public static final int menu_dismiss                                                     = 0x7f13063b;
    public static final int menu_done                                                        = 0x7f13063c;
    public static final int menu_done_content_description                                    = 0x7f13063d;
    /**
     * menu_edit_night_hours and menu_edit_school_hours are adjacent (0x7f13063e, 0x7f13063f). They
     * are separate from monitor_night_hours_faq_title and monitor_school_hours_faq_title further
     * down.
     */
    public static final int menu_edit_night_hours                                            = 0x7f13063e;
    public static final int menu_edit_school_hours                                           = 0x7f13063f;
    public static final int menu_finish_content_description                                  = 0x7f130640;
    public static final int menu_help_content_description                                    = 0x7f130641;
    public static final int menu_history_usage_content_description                           = 0x7f130642;
    /**
     * menu_item_edit_name (0x7f130643) and menu_not_a_crash (0x7f130644) are neighbours only by
     * spelling, since "i" < "n".
     */
    public static final int menu_item_edit_name                                              = 0x7f130643;
    public static final int menu_not_a_crash                                                 = 0x7f130644;
    public static final int menu_ok                                                          = 0x7f130645;
    public static final int menu_ok_content_description                                      = 0x7f130646;
    /**
     * menu_reset (0x7f130647) sorts before menu_reward_edit_delete (0x7f130648) because "res" <
     * "rew".
     */
    public static final int menu_reset                                                       = 0x7f130647;
    public static final int menu_reward_edit_delete                                          = 0x7f130648;
    public static final int menu_save                                                        = 0x7f130649;
    public static final int menu_save_content_description                                    = 0x7f13064a;
    public static final int menu_search                                                      = 0x7f13064b;
    public static final int menu_search_content_description                                  = 0x7f13064c;
    public static final int menu_send                                                        = 0x7f13064d;
    public static final int menu_send_content_description                                    = 0x7f13064e;
    public static final int menu_settings_content_description                                = 0x7f13064f;
    public static final int menu_skip                                                        = 0x7f130650;
    public static final int menu_skip_content_description                                    = 0x7f130651;
    /**
     * The message_channel_ triple holds 0x7f130652 to 0x7f130654 in the same description, id, name
     * order as the other channel triples.
     */
    public static final int message_channel_description                                      = 0x7f130652;
    public static final int message_channel_id                                               = 0x7f130653;
    public static final int message_channel_name                                             = 0x7f130654;
    /**
     * message_contact_not_set (0x7f130655) and message_loading (0x7f130656) belong to the message_
     * prefix. The messaging_ names that follow start one higher, since "message_" sorts before
     * "messagi".
     */
    public static final int message_contact_not_set                                          = 0x7f130655;
    public static final int message_loading                                                  = 0x7f130656;
    public static final int messaging_date_today                                             = 0x7f130657;
    /**
     * messaging_text_message (0x7f130658) and messaging_text_message_too_long (0x7f130659) are
     * consecutive, the shorter name first.
     */
    public static final int messaging_text_message                                           = 0x7f130658;
    public static final int messaging_text_message_too_long                                  = 0x7f130659;
    /**
     * meters_distance (0x7f13065a) precedes miles_distance (0x7f13065b) because "me" < "mi". The
     * metric and imperial names are therefore adjacent here.
     */
    public static final int meters_distance                                                  = 0x7f13065a;
    public static final int miles_distance                                                   = 0x7f13065b;
    public static final int miles_per_hour_short                                             = 0x7f13065c;
    /**
     * min_range_label_default (0x7f13065d) is 44 above max_range_label_default (0x7f130631). Every
     * name from menu_ to miles_ sorts between "max" and "min".
     */
    public static final int min_range_label_default                                          = 0x7f13065d;
    /**
     * missed (0x7f13065e) is the last value before a gap. monitor_night_hours_faq_title on the
     * next line is 0x7f130665.
     */
    public static final int missed                                                           = 0x7f13065e;
    /**
     * monitor_night_hours_faq_title is 0x7f130665. The six values 0x7f13065f to 0x7f130664,
     * decimal 2131953247 to 2131953252, have no constant in this class.
     */
    public static final int monitor_night_hours_faq_title                                    = 0x7f130665;
    public static final int monitor_night_hours_text                                         = 0x7f130666;
    /**
     * The school-hours FAQ title and text (0x7f130667, 0x7f130668) mirror the night-hours pair two
     * IDs below, each title directly before its text.
     */
    public static final int monitor_school_hours_faq_title                                   = 0x7f130667;
    public static final int monitor_school_hours_text                                        = 0x7f130668;
    /**
     * more_info (0x7f130669) precedes its five longer forms at 0x7f13066a to 0x7f13066e. It is
     * separate from allow_notifications_banner_more_info in the first decimal run.
     */
    public static final int more_info                                                        = 0x7f130669;
    public static final int more_info_blocked_contacts_title                                 = 0x7f13066a;
    /**
     * The rankings body_one, header_one and title hold 0x7f13066b to 0x7f13066d. In this order the
     * body comes before its header.
     */
    public static final int more_info_rankings_body_one                                      = 0x7f13066b;
    public static final int more_info_rankings_header_one                                    = 0x7f13066c;
    public static final int more_info_rankings_title                                         = 0x7f13066d;
    public static final int more_info_trusted_contacts_title                                 = 0x7f13066e;
    /**
     * mtrl_badge_numberless_content_description (0x7f13066f) opens the mtrl_ names. The
     * badge-number constants come later because "b-a" < "c" < "e".
     */
    public static final int mtrl_badge_numberless_content_description                        = 0x7f13066f;
    /**
     * The button_icon_path_ names (0x7f130670 to 0x7f130673) all come before the button_path_
     * names (0x7f130674 onward) because 'i' sorts before 'p'. The two families do not interleave.
     */
    public static final int mtrl_checkbox_button_icon_path_checked                           = 0x7f130670;
    public static final int mtrl_checkbox_button_icon_path_group_name                        = 0x7f130671;
    public static final int mtrl_checkbox_button_icon_path_indeterminate                     = 0x7f130672;
    public static final int mtrl_checkbox_button_icon_path_name                              = 0x7f130673;
    /**
     * button_path_checked (0x7f130674) and button_path_group_name (0x7f130675) start the path_
     * family. It continues into the compact run below without a skipped value.
     */
    public static final int mtrl_checkbox_button_path_checked                                = 0x7f130674;
    public static final int mtrl_checkbox_button_path_group_name                             = 0x7f130675;

// String resource IDs.

  public static final int mtrl_checkbox_button_path_name=0x7f130676;

  /**
   * The compact run keeps counting from the padded one: path_group_name was 0x7f130675, path_name
   * 0x7f130676, and this constant is 0x7f130677 = 2131953271. Because each field is a static final
   * int with a constant initializer, javac copies the value into the classes that read it.
   * Changing a number here without recompiling them leaves them holding the old value.
   */
  public static final int mtrl_checkbox_button_path_unchecked=0x7f130677;

  /**
   * The three checkbox state descriptions take 0x7f130678 to 0x7f13067a in the order checked,
   * indeterminate, unchecked.
   */
  public static final int mtrl_checkbox_state_description_checked=0x7f130678;

  public static final int mtrl_checkbox_state_description_indeterminate=0x7f130679;

  /**
   * unchecked sorts after indeterminate because 'u' > 'i'. The state order here is alphabetical,
   * not a cycle order.
   */
  public static final int mtrl_checkbox_state_description_unchecked=0x7f13067a;

  /**
   * mtrl_chip_close_icon_content_description (0x7f13067b) sits between checkbox_ and exceed_
   * because "chi" > "che" and "c" < "e".
   */
  public static final int mtrl_chip_close_icon_content_description=0x7f13067b;

  /**
   * The exceed_max_badge_number content description and suffix are adjacent (0x7f13067c,
   * 0x7f13067d). The content description sorts first because "c" < "s".
   */
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f13067c;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f13067d;

  /**
   * The next-month and prev-month labels are adjacent at 0x7f13067e and 0x7f13067f. They start the
   * mtrl_picker_ names, since "a11y" sorts before "announce".
   */
  public static final int mtrl_picker_a11y_next_month=0x7f13067e;

  public static final int mtrl_picker_a11y_prev_month=0x7f13067f;

  /**
   * announce_current_range_selection (0x7f130680) precedes announce_current_selection (0x7f130681)
   * because "r" < "s". The _none form then follows at 0x7f130682.
   */
  public static final int mtrl_picker_announce_current_range_selection=0x7f130680;

  public static final int mtrl_picker_announce_current_selection=0x7f130681;

  /**
   * announce_current_selection_none (0x7f130682) is one above announce_current_selection,
   * following the rule that a shorter name sorts before its longer extension.
   */
  public static final int mtrl_picker_announce_current_selection_none=0x7f130682;

  /**
   * mtrl_picker_cancel and mtrl_picker_confirm (0x7f130683, 0x7f130684) are separate from
   * mtrl_timepicker_cancel and mtrl_timepicker_confirm (0x7f1306ab, 0x7f1306ac) at the end of this
   * run.
   */
  public static final int mtrl_picker_cancel=0x7f130683;

  public static final int mtrl_picker_confirm=0x7f130684;

  /**
   * The date_header selected, title and unselected names take 0x7f130685 to 0x7f130687. The
   * range_header_ group further down has its own IDs for the same three words.
   */
  public static final int mtrl_picker_date_header_selected=0x7f130685;

  public static final int mtrl_picker_date_header_title=0x7f130686;

  public static final int mtrl_picker_date_header_unselected=0x7f130687;

  /**
   * day_of_week_column_header (0x7f130688) sorts after date_header_ because "day" > "dat".
   */
  public static final int mtrl_picker_day_of_week_column_header=0x7f130688;

  /**
   * end_date_description (0x7f130689) and start_date_description (0x7f130697) are 14 apart. Every
   * picker name from "invalid" to "save" sorts between "end" and "start".
   */
  public static final int mtrl_picker_end_date_description=0x7f130689;

  /**
   * invalid_format (0x7f13068a) comes before its _example and _use forms (0x7f13068b, 0x7f13068c).
   * invalid_range follows at 0x7f13068d.
   */
  public static final int mtrl_picker_invalid_format=0x7f13068a;

  public static final int mtrl_picker_invalid_format_example=0x7f13068b;

  public static final int mtrl_picker_invalid_format_use=0x7f13068c;

  /**
   * invalid_range (0x7f13068d) and out_of_range (0x7f130690) are distinct constants three apart,
   * with the two navigate_to names between them.
   */
  public static final int mtrl_picker_invalid_range=0x7f13068d;

  /**
   * navigate_to_current_year_description (0x7f13068e) precedes navigate_to_year_description
   * (0x7f13068f) because "c" < "y".
   */
  public static final int mtrl_picker_navigate_to_current_year_description=0x7f13068e;

  public static final int mtrl_picker_navigate_to_year_description=0x7f13068f;

  /**
   * out_of_range is 0x7f130690. This is the mtrl_picker_ value whose low byte first reaches 0x90,
   * and the count is still unbroken from 0x7f130676.
   */
  public static final int mtrl_picker_out_of_range=0x7f130690;

  /**
   * The range_header_ names hold 0x7f130691 to 0x7f130695 in the order only_end_selected,
   * only_start_selected, selected, title, unselected.
   */
  public static final int mtrl_picker_range_header_only_end_selected=0x7f130691;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f130692;

  /**
   * range_header_selected (0x7f130693) sorts after both only_ names because "o" < "s". It is not
   * next to range_header_unselected.
   */
  public static final int mtrl_picker_range_header_selected=0x7f130693;

  public static final int mtrl_picker_range_header_title=0x7f130694;

  public static final int mtrl_picker_range_header_unselected=0x7f130695;

  /**
   * mtrl_picker_save (0x7f130696) is separate from menu_save (0x7f130649) and literal_save
   * (0x7f1305ca), each a distinct ID.
   */
  public static final int mtrl_picker_save=0x7f130696;

  public static final int mtrl_picker_start_date_description=0x7f130697;

  /**
   * text_input_date_hint (0x7f130698) precedes the range end and start hints (0x7f130699,
   * 0x7f13069a) because the shorter "date_" continues with "h" before "r".
   */
  public static final int mtrl_picker_text_input_date_hint=0x7f130698;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f130699;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f13069a;

  /**
   * The day, month and year abbreviations take 0x7f13069b to 0x7f13069d. Here alphabetical order
   * happens to match day, month, year.
   */
  public static final int mtrl_picker_text_input_day_abbr=0x7f13069b;

  public static final int mtrl_picker_text_input_month_abbr=0x7f13069c;

  public static final int mtrl_picker_text_input_year_abbr=0x7f13069d;

  /**
   * today_description (0x7f13069e) comes before the toggle_to_ names because "tod" < "tog".
   */
  public static final int mtrl_picker_today_description=0x7f13069e;

  /**
   * The four toggle_to_ names hold 0x7f13069f to 0x7f1306a2: calendar_input_mode, day_selection,
   * text_input_mode, year_selection. Each pairs by meaning with another, but not by adjacent IDs.
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f13069f;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f1306a0;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1306a1;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f1306a2;

  /**
   * The mtrl_switch_thumb_ names run 0x7f1306a3 to 0x7f1306a8, with group_name first because "g"
   * sorts before "p".
   */
  public static final int mtrl_switch_thumb_group_name=0x7f1306a3;

  public static final int mtrl_switch_thumb_path_checked=0x7f1306a4;

  /**
   * thumb_path_morphing (0x7f1306a5) sits between thumb_path_checked and thumb_path_name purely by
   * spelling.
   */
  public static final int mtrl_switch_thumb_path_morphing=0x7f1306a5;

  public static final int mtrl_switch_thumb_path_name=0x7f1306a6;

  public static final int mtrl_switch_thumb_path_pressed=0x7f1306a7;

  public static final int mtrl_switch_thumb_path_unchecked=0x7f1306a8;

  /**
   * track_decoration_path (0x7f1306a9) precedes track_path (0x7f1306aa) because "d" < "p".
   */
  public static final int mtrl_switch_track_decoration_path=0x7f1306a9;

  public static final int mtrl_switch_track_path=0x7f1306aa;

  /**
   * mtrl_timepicker_cancel (0x7f1306ab) and mtrl_timepicker_confirm (0x7f1306ac = 2131953324)
   * close the mtrl_ names.
   */
  public static final int mtrl_timepicker_cancel=0x7f1306ab;

  public static final int mtrl_timepicker_confirm=0x7f1306ac;

  /**
   * The navigation_ block starts directly after the last mtrl_timepicker entry, at 0x7f1306ac + 1
   * = 0x7f1306ad. This shows that entries from different prefixes are packed with no padding
   * between groups.
   */
  public static final int navigation_help_center=0x7f1306ad;

  /**
   * navigation_location_alerts (0x7f1306ae) and location_alerts_title (0x7f1305d1) are different
   * IDs, even though both names mention location alerts.
   */
  public static final int navigation_location_alerts=0x7f1306ae;

  /**
   * The value 0x7f1306af falls between navigation_location_alerts (0x7f1306ae) and this entry, but
   * no constant here uses it. Keep the gap when editing, so the remaining numbers still match the
   * resource table they were assigned from.
   */
  public static final int navigation_view_about=0x7f1306b0;

  /**
   * navigation_view_all_devices (0x7f1306b1) follows navigation_view_about at 0x7f1306b0 with
   * nothing between them.
   */
  public static final int navigation_view_all_devices=0x7f1306b1;

  /**
   * navigation_view_close (0x7f1306b2) and navigation_view_open (0x7f1306bc) are ten apart. They
   * are not a numeric pair, so one cannot be derived from the other.
   */
  public static final int navigation_view_close=0x7f1306b2;

  public static final int navigation_view_coming_soon=0x7f1306b3;

  /**
   * drive_ranking (0x7f1306b4) is distinct from more_info_rankings_title (0x7f13066d). Both
   * mention rankings but hold their own IDs.
   */
  public static final int navigation_view_drive_ranking=0x7f1306b4;

  public static final int navigation_view_family_activity=0x7f1306b5;

  public static final int navigation_view_faq=0x7f1306b6;

  /**
   * The navigation_view_header_ names hold 0x7f1306b7 to 0x7f1306b9: create_now,
   * create_your_profile, edit.
   */
  public static final int navigation_view_header_create_now=0x7f1306b7;

  public static final int navigation_view_header_create_your_profile=0x7f1306b8;

  public static final int navigation_view_header_edit=0x7f1306b9;

  /**
   * install_vpn (0x7f1306ba) and invite_family (0x7f1306bb) are adjacent because "ins" < "inv".
   */
  public static final int navigation_view_install_vpn=0x7f1306ba;

  public static final int navigation_view_invite_family=0x7f1306bb;

  /**
   * navigation_view_open is 0x7f1306bc, placed after invite_family because "o" > "i".
   */
  public static final int navigation_view_open=0x7f1306bc;

  /**
   * set_up_home_base (0x7f1306bd) and settings (0x7f1306be) sort as "set_" < "sett", since '_' is
   * below 't'.
   */
  public static final int navigation_view_set_up_home_base=0x7f1306bd;

  public static final int navigation_view_settings=0x7f1306be;

  /**
   * whats_new (0x7f1306bf) is the last navigation_view_ name. The next value, 0x7f1306c0, belongs
   * to the network_limit_ group.
   */
  public static final int navigation_view_whats_new=0x7f1306bf;

  /**
   * The network_limit_ and network_limits_ names sort together by character order. The dashboard
   * entries with the shorter prefix end at 0x7f1306c8, and the plural prefix begins at 0x7f1306c9
   * with network_limit_data_left.
   */
  public static final int network_limit_dashboard_call_limit=0x7f1306c0;

  /**
   * dashboard_data_limit (0x7f1306c1) is one above dashboard_call_limit. The dashboard text_limit
   * is five further on at 0x7f1306c6.
   */
  public static final int network_limit_dashboard_data_limit=0x7f1306c1;

  /**
   * degraded_description (0x7f1306c2) and no_internet_description (0x7f1306c5) describe dashboard
   * states with separate IDs. expired and left sort between them.
   */
  public static final int network_limit_dashboard_degraded_description=0x7f1306c2;

  public static final int network_limit_dashboard_expired=0x7f1306c3;

  /**
   * network_limit_dashboard_left (0x7f1306c4) is distinct from network_limits_call_left, data_left
   * and text_left (0x7f1306ca, 0x7f1306cc, 0x7f1306f0).
   */
  public static final int network_limit_dashboard_left=0x7f1306c4;

  public static final int network_limit_dashboard_no_internet_description=0x7f1306c5;

  public static final int network_limit_dashboard_text_limit=0x7f1306c6;

  /**
   * dashboard_texts (0x7f1306c7) follows dashboard_text_limit (0x7f1306c6) because "text_" sorts
   * before "texts", with '_' below 's'.
   */
  public static final int network_limit_dashboard_texts=0x7f1306c7;

  /**
   * dashboard_title (0x7f1306c8) sorts after dashboard_texts because "ti" > "te".
   */
  public static final int network_limit_dashboard_title=0x7f1306c8;

  /**
   * network_limit_data_left (0x7f1306c9) and network_limits_data_left (0x7f1306cc) are separate
   * constants with separate IDs. Callers must choose the one whose name matches the resource they
   * mean.
   */
  public static final int network_limit_data_left=0x7f1306c9;

  /**
   * network_limits_call_left (0x7f1306ca) is the first name with the plural prefix.
   * "network_limits" comes after every "network_limit_" name because 's' is above '_'.
   */
  public static final int network_limits_call_left=0x7f1306ca;

  /**
   * cannot_be_managed_title (0x7f1306cb) sits between call_left and data_left because "can" >
   * "cal" and "c" < "d".
   */
  public static final int network_limits_cannot_be_managed_title=0x7f1306cb;

  public static final int network_limits_data_left=0x7f1306cc;

  /**
   * The default_device_only text and title are adjacent at 0x7f1306cd and 0x7f1306ce, text first.
   */
  public static final int network_limits_default_device_only_text=0x7f1306cd;

  public static final int network_limits_default_device_only_title=0x7f1306ce;

  /**
   * different_carrier_network_text (0x7f1306cf) is separate from
   * call_and_text_popup_message_different_carrier in the first decimal run (2131952060).
   */
  public static final int network_limits_different_carrier_network_text=0x7f1306cf;

  /**
   * The edit_call label, subtitle and the title-like third name hold 0x7f1306d0 to 0x7f1306d2.
   * edit_calls_over_limit_error_message follows at 0x7f1306d3 because "call_" sorts before
   * "calls".
   */
  public static final int network_limits_edit_call_label=0x7f1306d0;

  public static final int network_limits_edit_call_subtitle=0x7f1306d1;

  public static final int network_limits_edit_call_titile=0x7f1306d2;

  public static final int network_limits_edit_calls_over_limit_error_message=0x7f1306d3;

  /**
   * edit_data_checkbox_text (0x7f1306d4) opens the edit_data_ names. The data group adds an
   * under_limit error (0x7f1306d8) alongside its over_limit error (0x7f1306d6).
   */
  public static final int network_limits_edit_data_checkbox_text=0x7f1306d4;

  public static final int network_limits_edit_data_label=0x7f1306d5;

  public static final int network_limits_edit_data_over_limit_error_message=0x7f1306d6;

  public static final int network_limits_edit_data_title=0x7f1306d7;

  public static final int network_limits_edit_data_under_limit_error_message=0x7f1306d8;

  /**
   * The three delete-dialog titles take 0x7f1306d9 to 0x7f1306db in call, data, text order,
   * matching the order of the list_ titles further down.
   */
  public static final int network_limits_edit_delete_call_dialog_title=0x7f1306d9;

  public static final int network_limits_edit_delete_data_dialog_title=0x7f1306da;

  public static final int network_limits_edit_delete_text_dialog_title=0x7f1306db;

  /**
   * edit_helper_text (0x7f1306dc) sits between the delete dialogs and edit_text_label because "h"
   * falls between "d" and "t".
   */
  public static final int network_limits_edit_helper_text=0x7f1306dc;

  /**
   * The edit_text label, subtitle and title hold 0x7f1306dd to 0x7f1306df.
   * edit_texts_over_limit_error_message follows at 0x7f1306e0.
   */
  public static final int network_limits_edit_text_label=0x7f1306dd;

  public static final int network_limits_edit_text_subtitle=0x7f1306de;

  public static final int network_limits_edit_text_title=0x7f1306df;

  public static final int network_limits_edit_texts_over_limit_error_message=0x7f1306e0;

  /**
   * The edit toolbar subtitle and title are adjacent at 0x7f1306e1 and 0x7f1306e2, with subtitle
   * lower because "s" < "t".
   */
  public static final int network_limits_edit_toolbar_subtitle=0x7f1306e1;

  public static final int network_limits_edit_toolbar_title=0x7f1306e2;

  public static final int network_limits_intro_description=0x7f1306e3;

  /**
   * The list_ names pair subtitle and title for call, data and text at 0x7f1306e4 to 0x7f1306e9.
   * Each subtitle is one below its title.
   */
  public static final int network_limits_list_call_subtitle=0x7f1306e4;

  public static final int network_limits_list_call_title=0x7f1306e5;

  public static final int network_limits_list_data_subtitle=0x7f1306e6;

  public static final int network_limits_list_data_title=0x7f1306e7;

  public static final int network_limits_list_text_subtitle=0x7f1306e8;

  public static final int network_limits_list_text_title=0x7f1306e9;

  /**
   * list_title (0x7f1306ea) follows the three list_text_ names because "ti" > "te".
   */
  public static final int network_limits_list_title=0x7f1306ea;

  public static final int network_limits_name=0x7f1306eb;

  /**
   * The no_active_devices, no_data and no_phone_number names hold 0x7f1306ec to 0x7f1306ef. The
   * no_data text and title are adjacent.
   */
  public static final int network_limits_no_active_devices_text=0x7f1306ec;

  public static final int network_limits_no_data_text=0x7f1306ed;

  public static final int network_limits_no_data_title=0x7f1306ee;

  public static final int network_limits_no_phone_number_text=0x7f1306ef;

  /**
   * network_limits_text_left (0x7f1306f0) completes the call, data and text left trio. Its members
   * sit at 0x7f1306ca, 0x7f1306cc and 0x7f1306f0, not side by side.
   */
  public static final int network_limits_text_left=0x7f1306f0;

  /**
   * network_limits_title is 0x7f1306f1 = 2131953393. It is the last network_ name before next.
   */
  public static final int network_limits_title=0x7f1306f1;

  /**
   * Short generic names sort among the longer prefixed ones purely by character order. For
   * example, next (0x7f1306f2) comes right after network_limits_title (0x7f1306f1).
   */
  public static final int next=0x7f1306f2;

  /**
   * next_day_content_desc is 0x7f1306f3. Its counterpart prev_day_content_desc in the last decimal
   * run is 2131953674, which is 0x7f13080a.
   */
  public static final int next_day_content_desc=0x7f1306f3;

  /**
   * night_hours (0x7f1306f4) precedes its desc, subtitle and title forms at 0x7f1306f5 to
   * 0x7f1306f7. None of them shares a value with the monitor_night_hours_ names.
   */
  public static final int night_hours=0x7f1306f4;

  public static final int night_hours_desc=0x7f1306f5;

  public static final int night_hours_subtitle=0x7f1306f6;

  public static final int night_hours_title=0x7f1306f7;

  /**
   * The generic "no" holds 0x7f1306f8. It sorts before every no_ name because a name sorts before
   * any longer name that extends it.
   */
  public static final int no=0x7f1306f8;

  public static final int no_activity_for_this_day=0x7f1306f9;

  /**
   * no_activity_in_the_last_7_days (0x7f1306fa) follows no_activity_for_this_day (0x7f1306f9)
   * because "i" > "f".
   */
  public static final int no_activity_in_the_last_7_days=0x7f1306fa;

  /**
   * The no_details_dialog bottom, middle and top take 0x7f1306fb to 0x7f1306fd. That is
   * alphabetical, so the middle part's ID lies between the other two only by chance of spelling.
   */
  public static final int no_details_dialog_bottom=0x7f1306fb;

  public static final int no_details_dialog_middle=0x7f1306fc;

  public static final int no_details_dialog_top=0x7f1306fd;

  /**
   * no_network_message and no_network_title are adjacent (0x7f1306fe, 0x7f1306ff), with the
   * message lower.
   */
  public static final int no_network_message=0x7f1306fe;

  public static final int no_network_title=0x7f1306ff;

  public static final int no_reward_for_delete=0x7f130700;

  /**
   * no_time_limit_today is 0x7f130701. The count crossed 0x7f130700 (2131953408) one line above
   * without a break.
   */
  public static final int no_time_limit_today=0x7f130701;

  /**
   * not_default_device_description (0x7f130702 = 2131953410) and its default_profile_location form
   * (0x7f130703) are adjacent.
   */
  public static final int not_default_device_description=0x7f130702;

  public static final int not_default_device_description_default_profile_location=0x7f130703;

  /**
   * not_now (0x7f130704) sorts after not_default_ because "n" > "d". It is distinct from the later
   * constant declared among the first hex names.
   */
  public static final int not_now=0x7f130704;

  /**
   * Entries 0x7f130705 and 0x7f130706 come after not_now (0x7f130704) but have no constant here.
   * Shifting this block down to fill the gap would give these names different resources.
   */
  public static final int notification_action_call=0x7f130707;

  /**
   * notification_action_call (0x7f130707) precedes action_call_name (0x7f130708). The map,
   * navigate and sms actions follow up to 0x7f13070b.
   */
  public static final int notification_action_call_name=0x7f130708;

  public static final int notification_action_map=0x7f130709;

  public static final int notification_action_navigate=0x7f13070a;

  public static final int notification_action_sms=0x7f13070b;

  /**
   * The new-message content and title sit at 0x7f13070c and 0x7f13070d, content first because "c"
   * < "t".
   */
  public static final int notification_apptentiv_new_message_content=0x7f13070c;

  public static final int notification_apptentiv_new_message_title=0x7f13070d;

  /**
   * The battery_save body, change_settings, never and title hold 0x7f13070e to 0x7f130711. The
   * title comes last, not first.
   */
  public static final int notification_battery_save_body=0x7f13070e;

  public static final int notification_battery_save_change_settings=0x7f13070f;

  public static final int notification_battery_save_never=0x7f130710;

  public static final int notification_battery_save_title=0x7f130711;

  /**
   * notification_clear_sos (0x7f130712) is separate from profile_devices_alert_clear_sos in the
   * last decimal run (2131953717).
   */
  public static final int notification_clear_sos=0x7f130712;

  /**
   * The collision_admin_ actions and no_address take 0x7f130713 to 0x7f130715. The child_ actions
   * follow at 0x7f130716 and 0x7f130717, since "a" < "c".
   */
  public static final int notification_collision_admin_action_call=0x7f130713;

  public static final int notification_collision_admin_action_navigate=0x7f130714;

  public static final int notification_collision_admin_no_address=0x7f130715;

  public static final int notification_collision_child_action_call=0x7f130716;

  public static final int notification_collision_child_action_call_family=0x7f130717;

  /**
   * The detected and dismissed admin notifications each have body then title: 0x7f130718 and
   * 0x7f130719, then 0x7f13071a and 0x7f13071b.
   */
  public static final int notification_collision_detected_admin_body=0x7f130718;

  public static final int notification_collision_detected_admin_title=0x7f130719;

  public static final int notification_collision_dismissed_admin_body=0x7f13071a;

  public static final int notification_collision_dismissed_admin_title=0x7f13071b;

  /**
   * In the drive_active_idle_ group, each missing-permission or disabled case pairs description
   * then title: 0x7f13071c and 0x7f13071d, 0x7f13071f and 0x7f130720, 0x7f130721 and 0x7f130722.
   */
  public static final int notification_drive_active_idle_activity_permission_missing_description=0x7f13071c;

  public static final int notification_drive_active_idle_activity_permission_missing_title=0x7f13071d;

  /**
   * drive_active_idle_description (0x7f13071e) and drive_active_idle_title (0x7f130723) are five
   * apart. The location_ sub-cases sort between "d" and "t", so the plain idle pair is not
   * adjacent.
   */
  public static final int notification_drive_active_idle_description=0x7f13071e;

  public static final int notification_drive_active_idle_location_disabled_description=0x7f13071f;

  public static final int notification_drive_active_idle_location_disabled_title=0x7f130720;

  public static final int notification_drive_active_idle_location_permission_missing_description=0x7f130721;

  public static final int notification_drive_active_idle_location_permission_missing_title=0x7f130722;

  public static final int notification_drive_active_idle_title=0x7f130723;

  /**
   * The impact description and title are adjacent at 0x7f130724 and 0x7f130725.
   */
  public static final int notification_drive_active_impact_description=0x7f130724;

  public static final int notification_drive_active_impact_title=0x7f130725;

  /**
   * recording_description (0x7f130726) and recording_title (0x7f130729) are split by the
   * reduced_power pair at 0x7f130727 and 0x7f130728.
   */
  public static final int notification_drive_active_recording_description=0x7f130726;

  public static final int notification_drive_active_recording_reduced_power_description=0x7f130727;

  public static final int notification_drive_active_recording_reduced_power_title=0x7f130728;

  public static final int notification_drive_active_recording_title=0x7f130729;

  /**
   * The searching description and title close the drive_active_ names at 0x7f13072a and
   * 0x7f13072b.
   */
  public static final int notification_drive_active_searching_description=0x7f13072a;

  public static final int notification_drive_active_searching_title=0x7f13072b;

  /**
   * The no_auth, on_destroy and other pairs each put the description one below the title:
   * 0x7f13072c and 0x7f13072d, 0x7f13072e and 0x7f13072f, 0x7f130730 and 0x7f130731.
   */
  public static final int notification_drive_no_auth_description=0x7f13072c;

  public static final int notification_drive_no_auth_title=0x7f13072d;

  public static final int notification_drive_on_destroy_description=0x7f13072e;

  public static final int notification_drive_on_destroy_title=0x7f13072f;

  public static final int notification_drive_other_description=0x7f130730;

  public static final int notification_drive_other_title=0x7f130731;

  /**
   * Every drive_suspended_ reason has a _description followed by a _title one higher:
   * airplane_mode 0x732 and 0x733 through standby_enabled 0x73c and 0x73d. A title's ID is thus
   * its description's plus one in each of the six pairs.
   */
  public static final int notification_drive_suspended_airplane_mode_description=0x7f130732;

  public static final int notification_drive_suspended_airplane_mode_title=0x7f130733;

  public static final int notification_drive_suspended_background_restricted_description=0x7f130734;

  public static final int notification_drive_suspended_background_restricted_title=0x7f130735;

  public static final int notification_drive_suspended_low_battery_description=0x7f130736;

  public static final int notification_drive_suspended_low_battery_title=0x7f130737;

  /**
   * The "other" suspended reason (0x7f130738, 0x7f130739) sits between low_battery and power_save
   * by spelling, not at the end of the list.
   */
  public static final int notification_drive_suspended_other_description=0x7f130738;

  public static final int notification_drive_suspended_other_title=0x7f130739;

  public static final int notification_drive_suspended_power_save_description=0x7f13073a;

  public static final int notification_drive_suspended_power_save_title=0x7f13073b;

  public static final int notification_drive_suspended_standby_enabled_description=0x7f13073c;

  public static final int notification_drive_suspended_standby_enabled_title=0x7f13073d;

  /**
   * The local_vpn reestablish content and title are adjacent (0x7f13073e, 0x7f13073f). The
   * location_update_foreground pair at 0x7f130743 and 0x7f130744 has the same content-then-title
   * shape.
   */
  public static final int notification_local_vpn_reestablish_foreground_content=0x7f13073e;

  public static final int notification_local_vpn_reestablish_foreground_title=0x7f13073f;

  /**
   * The notification_ background-required allow action, content and dismiss action take 0x7f130740
   * to 0x7f130742. They are separate from the location_permission_access_background_required_
   * names at 0x7f1305e5 to 0x7f1305e8.
   */
  public static final int notification_location_permission_access_background_required_allow_action=0x7f130740;

  public static final int notification_location_permission_access_background_required_content=0x7f130741;

  public static final int notification_location_permission_access_background_required_dismiss_action=0x7f130742;

  public static final int notification_location_update_foreground_content=0x7f130743;

  public static final int notification_location_update_foreground_title=0x7f130744;

  /**
   * not_collision_action_detail (0x7f130745) and ring_dismiss_action (0x7f130746) are neighbours
   * only by spelling.
   */
  public static final int notification_not_collision_action_detail=0x7f130745;

  public static final int notification_ring_dismiss_action=0x7f130746;

  /**
   * The service location_off, update_required and wifi_settings names hold 0x7f130747 to
   * 0x7f130749.
   */
  public static final int notification_service_location_off=0x7f130747;

  public static final int notification_service_update_required=0x7f130748;

  public static final int notification_service_wifi_settings=0x7f130749;

  public static final int notification_upgraded_to_safe_path_message=0x7f13074a;

  public static final int notification_upgraded_to_safe_path_title=0x7f13074b;

  /**
   * notifications_ with a trailing s begins at 0x7f13074c. Every notification_ ID is lower because
   * '_' sorts below 's'.
   */
  public static final int notifications_permission_description=0x7f13074c;

  public static final int notifications_permission_enable_button=0x7f13074d;

  /**
   * The explanation description and title are adjacent at 0x7f13074e and 0x7f13074f. The enable
   * and later buttons sit on either side.
   */
  public static final int notifications_permission_explanation_description=0x7f13074e;

  public static final int notifications_permission_explanation_title=0x7f13074f;

  public static final int notifications_permission_later_button=0x7f130750;

  /**
   * notifications_permission_title (0x7f130751) is the last notification name. The later
   * permission_explanation_ and push_notification_ names are separate constants.
   */
  public static final int notifications_permission_title=0x7f130751;

  /**
   * Entry 0x7f130752 is skipped between notifications_permission_title (0x7f130751) and this one.
   * The gap is intended and is not a spare slot for a new name.
   */
  public static final int occupant_type_automatic=0x7f130753;

  /**
   * occupant_type_automatic and its _description are adjacent (0x7f130753, 0x7f130754).
   * profile_settings_automatic_type_name in the last decimal run is a separate constant at
   * 2131953776.
   */
  public static final int occupant_type_automatic_description=0x7f130754;

  public static final int occupant_type_description=0x7f130755;

  /**
   * The driver description and name take 0x7f130756 and 0x7f130757. The passenger pair follows
   * with the same description-then-name order at 0x7f130758 and 0x7f130759.
   */
  public static final int occupant_type_driver_description=0x7f130756;

  public static final int occupant_type_driver_name=0x7f130757;

  public static final int occupant_type_passenger_description=0x7f130758;

  public static final int occupant_type_passenger_name=0x7f130759;

  /**
   * Entry 0x7f13075a is skipped before this constant. The numbered intros begin at 2 because they
   * follow the lettered and numbered text and title entries alphabetically, not by FAQ order.
   */
  public static final int off_time_faq_num_list_2_intro=0x7f13075b;

  /**
   * The off_time FAQ intros numbered 3, 4 and 5 take 0x7f13075c to 0x7f13075e, one per number. The
   * bed_time_faq intros in the first decimal run sit much lower, starting at 2131952029
   * (0x7f13019d).
   */
  public static final int off_time_faq_num_list_3_intro=0x7f13075c;

  public static final int off_time_faq_num_list_4_intro=0x7f13075d;

  public static final int off_time_faq_num_list_5_intro=0x7f13075e;

  /**
   * text_1a, text_1b and text_6 hold 0x7f13075f to 0x7f130761. They sort before all
   * off_time_faq_title names because "te" < "ti".
   */
  public static final int off_time_faq_text_1a=0x7f13075f;

  public static final int off_time_faq_text_1b=0x7f130760;

  public static final int off_time_faq_text_6=0x7f130761;

  /**
   * off_time_faq_title (0x7f130762) precedes title_1, title_2, title_3 and title_6 at 0x7f130763
   * to 0x7f130766, the shorter name first.
   */
  public static final int off_time_faq_title=0x7f130762;

  public static final int off_time_faq_title_1=0x7f130763;

  public static final int off_time_faq_title_2=0x7f130764;

  public static final int off_time_faq_title_3=0x7f130765;

  public static final int off_time_faq_title_6=0x7f130766;

  /**
   * offtime_dashboard_ (0x7f130767 onward) follows every off_time_ name because "off_" sorts
   * before "offt", with '_' below 't'.
   */
  public static final int offtime_dashboard_degraded_description=0x7f130767;

  public static final int offtime_dashboard_degraded_title=0x7f130768;

  public static final int offtime_dashboard_pedning_description=0x7f130769;

  /**
   * offtime_dashboard_start_end_time (0x7f13076a) is the last dashboard name. offtimes_ then
   * begins at 0x7f13076b because "offtime_" sorts before "offtimes".
   */
  public static final int offtime_dashboard_start_end_time=0x7f13076a;

  public static final int offtimes_create_from_existing=0x7f13076b;

  /**
   * offtimes_end (0x7f13076c) sorts before offtimes_start (0x7f13076d), so the end label holds the
   * smaller ID of the pair.
   */
  public static final int offtimes_end=0x7f13076c;

  public static final int offtimes_start=0x7f13076d;

  /**
   * The create_new and title toolbar names are adjacent at 0x7f13076e and 0x7f13076f.
   */
  public static final int offtimes_toolbar_create_new=0x7f13076e;

  public static final int offtimes_toolbar_title=0x7f13076f;

  /**
   * ok is 0x7f130770 = 2131953520. Being a constant variable, it can serve as a switch case label.
   * Two labels in one switch whose constants share a value are rejected by the compiler, which is
   * one way a reused ID would surface.
   */
  public static final int ok=0x7f130770;

  /**
   * ok_got_it (0x7f130771) follows ok directly and is distinct from menu_ok (0x7f130645).
   */
  public static final int ok_got_it=0x7f130771;

  /**
   * Entry 0x7f130772 is skipped between ok_got_it (0x7f130771) and open (0x7f130773). Leave it
   * unused here so later IDs keep their positions.
   */
  public static final int open=0x7f130773;

  /**
   * outgoing_call, outgoing_mms and outgoing_text hold 0x7f130774 to 0x7f130776. Each is 0x222
   * (546) above its incoming_ partner, because both triples are consecutive and share the call,
   * mms, text order.
   */
  public static final int outgoing_call=0x7f130774;

  public static final int outgoing_mms=0x7f130775;

  public static final int outgoing_text=0x7f130776;

  /**
   * own_profile_create_choose_an_avatar (0x7f130777) precedes choose_avatar (0x7f130778) because
   * "an" sorts before "av".
   */
  public static final int own_profile_create_choose_an_avatar=0x7f130777;

  /**
   * choose_avatar, choose_library and take_photo each have a _content_description one ID above
   * them: 0x778 and 0x779, 0x77a and 0x77b, 0x785 and 0x786.
   */
  public static final int own_profile_create_choose_avatar=0x7f130778;

  public static final int own_profile_create_choose_avatar_content_description=0x7f130779;

  public static final int own_profile_create_choose_library=0x7f13077a;

  public static final int own_profile_create_choose_library_content_description=0x7f13077b;

  /**
   * own_profile_create_description (0x7f13077c) and its _text_view form (0x7f13077d) are adjacent.
   * The title and its _text_view at 0x7f130787 and 0x7f130788 follow the same pattern.
   */
  public static final int own_profile_create_description=0x7f13077c;

  public static final int own_profile_create_description_text_view=0x7f13077d;

  /**
   * name_avatar, name_hint and phone_number_hint hold 0x7f13077e to 0x7f130780, ordered by
   * spelling.
   */
  public static final int own_profile_create_name_avatar=0x7f13077e;

  public static final int own_profile_create_name_hint=0x7f13077f;

  public static final int own_profile_create_phone_number_hint=0x7f130780;

  /**
   * profile_button_text, profile_created_message and profile_toast_message take 0x7f130781 to
   * 0x7f130783. The created and toast messages are separate IDs.
   */
  public static final int own_profile_create_profile_button_text=0x7f130781;

  public static final int own_profile_create_profile_created_message=0x7f130782;

  public static final int own_profile_create_profile_toast_message=0x7f130783;

  /**
   * skip_button_text (0x7f130784) is distinct from menu_skip (0x7f130650) and the other skip
   * constants in this class.
   */
  public static final int own_profile_create_skip_button_text=0x7f130784;

  public static final int own_profile_create_take_photo=0x7f130785;

  public static final int own_profile_create_take_photo_content_description=0x7f130786;

  public static final int own_profile_create_title=0x7f130787;

  public static final int own_profile_create_title_text_view=0x7f130788;

  /**
   * own_profile_edit_profile_photo_content_description (0x7f130789) sits between the create_ and
   * explanation_ names because "ed" lies between "cr" and "ex".
   */
  public static final int own_profile_edit_profile_photo_content_description=0x7f130789;

  /**
   * The four own_profile_explanation_ names take 0x7f13078a to 0x7f13078d: body_description,
   * child_device_text, continue_button, title_description.
   */
  public static final int own_profile_explanation_body_description=0x7f13078a;

  public static final int own_profile_explanation_child_device_text=0x7f13078b;

  public static final int own_profile_explanation_continue_button=0x7f13078c;

  public static final int own_profile_explanation_title_description=0x7f13078d;

  /**
   * parental_consent_agree (0x7f13078e) opens the parental_consent_ names.
   * parental_consent_decline follows at 0x7f130796.
   */
  public static final int parental_consent_agree=0x7f13078e;

  /**
   * The already_declined and already_provided dialogs each put message then title: 0x78f and
   * 0x790, then 0x791 and 0x792. The delete and try_again dialogs further down keep the same
   * order.
   */
  public static final int parental_consent_already_declined_dialog_message=0x7f13078f;

  public static final int parental_consent_already_declined_dialog_title=0x7f130790;

  public static final int parental_consent_already_provided_dialog_message=0x7f130791;

  public static final int parental_consent_already_provided_dialog_title=0x7f130792;

  /**
   * change_profile_type (0x7f130793) is distinct from the profile_settings_change_profile_type_
   * names in the last decimal run.
   */
  public static final int parental_consent_change_profile_type=0x7f130793;

  /**
   * data_collected_info (0x7f130794) and its _see_here form (0x7f130795) are adjacent, the shorter
   * name first.
   */
  public static final int parental_consent_data_collected_info=0x7f130794;

  public static final int parental_consent_data_collected_info_see_here=0x7f130795;

  /**
   * parental_consent_decline is 0x7f130796. Its description, subtitle and title follow at
   * 0x7f130797 to 0x7f130799.
   */
  public static final int parental_consent_decline=0x7f130796;

  public static final int parental_consent_decline_description=0x7f130797;

  public static final int parental_consent_decline_subtitle=0x7f130798;

  public static final int parental_consent_decline_title=0x7f130799;

  /**
   * The delete dialog message and title (0x7f13079a, 0x7f13079b) come before delete_profiles
   * (0x7f13079c) because "dialog" sorts before "profiles".
   */
  public static final int parental_consent_delete_dialog_message=0x7f13079a;

  public static final int parental_consent_delete_dialog_title=0x7f13079b;

  public static final int parental_consent_delete_profiles=0x7f13079c;

  public static final int parental_consent_description=0x7f13079d;

  /**
   * dialog_admin_unknown (0x7f13079e) sorts after description because "descr" < "dialo".
   */
  public static final int parental_consent_dialog_admin_unknown=0x7f13079e;

  public static final int parental_consent_go_back=0x7f13079f;

  /**
   * The needed_subtitle child and viewer forms and needed_title hold 0x7f1307a0 to 0x7f1307a2. The
   * required_ subtitle and title follow at 0x7f1307a3 and 0x7f1307a4.
   */
  public static final int parental_consent_needed_subtitle_child=0x7f1307a0;

  public static final int parental_consent_needed_subtitle_viewer=0x7f1307a1;

  public static final int parental_consent_needed_title=0x7f1307a2;

  public static final int parental_consent_required_subtitle=0x7f1307a3;

  public static final int parental_consent_required_title=0x7f1307a4;

  public static final int parental_consent_title=0x7f1307a5;

  /**
   * try_again (0x7f1307a6) precedes its dialog message and title (0x7f1307a7, 0x7f1307a8). It is
   * separate from home_base_try_again and the generic retry constant.
   */
  public static final int parental_consent_try_again=0x7f1307a6;

  public static final int parental_consent_try_again_dialog_message=0x7f1307a7;

  public static final int parental_consent_try_again_dialog_title=0x7f1307a8;

  /**
   * parental_control_ without a trailing s starts at 0x7f1307a9. All of its IDs are lower than
   * every parental_controls_ ID because '_' sorts below 's'.
   */
  public static final int parental_control_custom_filter_add_any_website=0x7f1307a9;

  /**
   * add_limit_error_message (0x7f1307aa) precedes add_website_button (0x7f1307ab) because "l" <
   * "w".
   */
  public static final int parental_control_custom_filter_add_limit_error_message=0x7f1307aa;

  public static final int parental_control_custom_filter_add_website_button=0x7f1307ab;

  /**
   * The add_website duplicate error, error title and format error hold 0x7f1307ac to 0x7f1307ae.
   * The title falls between the two messages by spelling.
   */
  public static final int parental_control_custom_filter_add_website_duplicate_error_message=0x7f1307ac;

  public static final int parental_control_custom_filter_add_website_error_title=0x7f1307ad;

  public static final int parental_control_custom_filter_add_website_format_error_message=0x7f1307ae;

  public static final int parental_control_custom_filter_add_website_hint=0x7f1307af;

  /**
   * custom_filter_title (0x7f1307b0) precedes top_description and its _simple form (0x7f1307b1,
   * 0x7f1307b2), since "ti" < "to".
   */
  public static final int parental_control_custom_filter_title=0x7f1307b0;

  public static final int parental_control_custom_filter_top_description=0x7f1307b1;

  public static final int parental_control_custom_filter_top_description_simple=0x7f1307b2;

  /**
   * parental_controls_channel_description (0x7f1307b3) starts the same description, id, name
   * triple as the other channel groups.
   */
  public static final int parental_controls_channel_description=0x7f1307b3;

  /**
   * This constant is still a string resource ID like every other entry in this class. The channel
   * identifier is the text the ID resolves to at runtime, not the int value 0x7f1307b4 itself.
   */
  public static final int parental_controls_channel_id=0x7f1307b4;

  public static final int parental_controls_channel_name=0x7f1307b5;

  /**
   * disabled_description and disabled_title are adjacent at 0x7f1307b6 and 0x7f1307b7.
   */
  public static final int parental_controls_disabled_description=0x7f1307b6;

  public static final int parental_controls_disabled_title=0x7f1307b7;

  /**
   * The off_time onboarding description has _enabled and _not_enabled forms at 0x7f1307b8 and
   * 0x7f1307b9. set_now_button and title follow at 0x7f1307ba and 0x7f1307bb.
   */
  public static final int parental_controls_off_time_onboarding_description_enabled=0x7f1307b8;

  public static final int parental_controls_off_time_onboarding_description_not_enabled=0x7f1307b9;

  public static final int parental_controls_off_time_onboarding_set_now_button=0x7f1307ba;

  public static final int parental_controls_off_time_onboarding_title=0x7f1307bb;

  /**
   * The awake and bedtime options are adjacent at 0x7f1307bc and 0x7f1307bd, awake first because
   * "a" < "b".
   */
  public static final int parental_controls_set_bed_time_awake_option=0x7f1307bc;

  public static final int parental_controls_set_bed_time_bedtime_option=0x7f1307bd;

  public static final int parental_controls_set_bed_time_continue_button=0x7f1307be;

  /**
   * The set_bed_time description also has _enabled and _not_enabled forms, at 0x7f1307bf and
   * 0x7f1307c0. This mirrors the off_time onboarding pair above.
   */
  public static final int parental_controls_set_bed_time_description_enabled=0x7f1307bf;

  public static final int parental_controls_set_bed_time_description_not_enabled=0x7f1307c0;

  /**
   * The two set_bed_time error messages hold 0x7f1307c1 and 0x7f1307c2, below error_title at
   * 0x7f1307c3. The message for no days selected sorts first because "no_" < "not".
   */
  public static final int parental_controls_set_bed_time_error_no_days_selected=0x7f1307c1;

  public static final int parental_controls_set_bed_time_error_not_valid_dates_selected=0x7f1307c2;

  /**
   * This is the highest ID in this run, 0x7f1307c3. Any entry added after it alphabetically must
   * take a larger value with the same 0x7f13 prefix.
   */
  public static final int parental_controls_set_bed_time_error_title=0x7f1307c3;

// String resource identifiers for parental controls, password toggle, pending invitations, presentation,
// preset messages, profiles, push settings, quests, quiet modes, range labels, reminders and rewards.
    public static final int parental_controls_set_bed_time_nights = 2131953604;
    /**
     * The decimal run continues the hex numbering with no break. error_title was 0x7f1307c3 =
     * 2131953603, the line above is 2131953604 = 0x7f1307c4, and set_now_button is 2131953605 =
     * 0x7f1307c5.
     */
    public static final int parental_controls_set_bed_time_set_now_button = 2131953605;
    /**
     * skip_button (2131953606) and skip_dialog_description (2131953607) are adjacent. They are
     * distinct from own_profile_create_skip_button_text and menu_skip.
     */
    public static final int parental_controls_set_bed_time_skip_button = 2131953606;
    public static final int parental_controls_set_bed_time_skip_dialog_description = 2131953607;
    /**
     * summary_note and summary_title take 2131953608 and 2131953609. The weekend and weeknight
     * options follow, weekend first because "end" < "nig".
     */
    public static final int parental_controls_set_bed_time_summary_note = 2131953608;
    public static final int parental_controls_set_bed_time_summary_title = 2131953609;
    public static final int parental_controls_set_bed_time_summary_weekend_option = 2131953610;
    public static final int parental_controls_set_bed_time_summary_weeknight_option = 2131953611;
    /**
     * set_bed_time_time (2131953612) and set_bed_time_title (2131953613) are adjacent because
     * "tim" < "tit".
     */
    public static final int parental_controls_set_bed_time_time = 2131953612;
    public static final int parental_controls_set_bed_time_title = 2131953613;
    /**
     * The weekend and weeknight details-screen titles are 2131953614 and 2131953615, in the same
     * weekend-first order as the summary options.
     */
    public static final int parental_controls_set_bed_time_weekend_details_screen_title = 2131953614;
    public static final int parental_controls_set_bed_time_weeknight_details_screen_title = 2131953615;
    /**
     * The settings_app_blocked_ names span 2131953616 to 2131953620, that is 0x7f1307d0 to
     * 0x7f1307d4.
     */
    public static final int parental_controls_settings_app_blocked_bottom_accessibility = 2131953616;
    public static final int parental_controls_settings_app_blocked_description_accessibility = 2131953617;
    public static final int parental_controls_settings_app_blocked_description_admin = 2131953618;
    public static final int parental_controls_settings_app_blocked_description_install = 2131953619;
    public static final int parental_controls_settings_app_blocked_header_admin = 2131953620;
    /**
     * password_toggle_content_description is 2131953624 = 0x7f1307d8. The three values 2131953621
     * to 2131953623 (0x7f1307d5 to 0x7f1307d7) have no constant in this class.
     */
    public static final int password_toggle_content_description = 2131953624;
    /**
     * path_password_eye (2131953625) precedes its mask_strike_through and mask_visible forms, then
     * path_password_strike_through at 2131953628.
     */
    public static final int path_password_eye = 2131953625;
    public static final int path_password_eye_mask_strike_through = 2131953626;
    public static final int path_password_eye_mask_visible = 2131953627;
    public static final int path_password_strike_through = 2131953628;
    /**
     * The pending_device_invitation_ names run 2131953629 to 2131953633. cancel_invite and its
     * _toast form are adjacent.
     */
    public static final int pending_device_invitation_cancel_invite = 2131953629;
    public static final int pending_device_invitation_cancel_invite_toast = 2131953630;
    public static final int pending_device_invitation_invalid_dialog = 2131953631;
    public static final int pending_device_invitation_resend_invite = 2131953632;
    public static final int pending_device_invitation_show_qr_code = 2131953633;
    /**
     * percentage is 2131953634. Like the other generic single words in this class, it sits
     * wherever its spelling places it.
     */
    public static final int percentage = 2131953634;
    public static final int permanent_notification_text = 2131953635;
    /**
     * The adult, adult_own and child explanation descriptions take 2131953636 to 2131953638. They
     * are distinct from the own_profile_explanation_ constants in the hex runs.
     */
    public static final int permission_explanation_description_adult = 2131953636;
    public static final int permission_explanation_description_adult_own = 2131953637;
    public static final int permission_explanation_description_child = 2131953638;
    /**
     * negative_button (2131953639) and its content description (2131953640) are adjacent.
     * positive_button follows at 2131953641 with no content-description partner.
     */
    public static final int permission_explanation_negative_button = 2131953639;
    public static final int permission_explanation_negative_button_content_description = 2131953640;
    public static final int permission_explanation_positive_button = 2131953641;
    public static final int permission_explanation_title = 2131953642;
    /**
     * phone_number_replacement_style (2131953643) and phone_number_util_country_abbr (2131953644)
     * are neighbours only by spelling.
     */
    public static final int phone_number_replacement_style = 2131953643;
    public static final int phone_number_util_country_abbr = 2131953644;
    /**
     * pick_avatar (2131953645) is separate from avatars_select_avatar and
     * own_profile_create_choose_avatar, each with its own ID.
     */
    public static final int pick_avatar = 2131953645;
    /**
     * Each pin_code screen puts description before title: input is 2131953646 and 2131953647, set
     * is 2131953648 and 2131953649, verify is 2131953651 and 2131953652. pin_code_toolbar_title at
     * 2131953650 sits between set and verify.
     */
    public static final int pin_code_input_screen_description = 2131953646;
    public static final int pin_code_input_screen_title = 2131953647;
    public static final int pin_code_set_screen_description = 2131953648;
    public static final int pin_code_set_screen_title = 2131953649;
    public static final int pin_code_toolbar_title = 2131953650;
    public static final int pin_code_verify_screen_description = 2131953651;
    public static final int pin_code_verify_screen_title = 2131953652;
    /**
     * pop_up_title_error_on_sync_process is 2131953653 = 0x7f1307f5. 2131953654 after it has no
     * constant here.
     */
    public static final int pop_up_title_error_on_sync_process = 2131953653;
    /**
     * presentation_general_slide_description is 2131953655 = 0x7f1307f7, one past the unused
     * 2131953654.
     */
    public static final int presentation_general_slide_description = 2131953655;
    public static final int presentation_general_slide_title = 2131953656;
    /**
     * presentation_get_started_button (2131953657) sorts after general_slide_ because "ge-t" >
     * "ge-n".
     */
    public static final int presentation_get_started_button = 2131953657;
    /**
     * The location, parental_controls and trackers slides each pair description then title:
     * 2131953658 and 2131953659, 2131953660 and 2131953661, 2131953664 and 2131953665.
     */
    public static final int presentation_location_slide_description = 2131953658;
    public static final int presentation_location_slide_title = 2131953659;
    public static final int presentation_parental_controls_slide_description = 2131953660;
    public static final int presentation_parental_controls_slide_title = 2131953661;
    /**
     * sign_in_button and tab_button_content_description (2131953662, 2131953663) sit between the
     * parental_controls and trackers slides by spelling.
     */
    public static final int presentation_sign_in_button = 2131953662;
    public static final int presentation_tab_button_content_description = 2131953663;
    /**
     * presentation_trackers_slide_description is 2131953664 = 0x7f130800. The count passes from
     * 0x7ff to 0x800 here without a break.
     */
    public static final int presentation_trackers_slide_description = 2131953664;
    public static final int presentation_trackers_slide_title = 2131953665;
    /**
     * The preset_messages_ names run 2131953666 to 2131953673. The three _error names
     * (empty_message, last_preset_message, limit) are not adjacent to one another.
     */
    public static final int preset_messages_add_quick_message = 2131953666;
    public static final int preset_messages_empty_message_error = 2131953667;
    public static final int preset_messages_last_preset_message_error = 2131953668;
    public static final int preset_messages_limit_error = 2131953669;
    public static final int preset_messages_manager = 2131953670;
    public static final int preset_messages_no_preset_messages = 2131953671;
    public static final int preset_messages_quick_messages = 2131953672;
    public static final int preset_messages_top_info = 2131953673;
    /**
     * prev_day_content_desc (2131953674 = 0x7f13080a) pairs by name with next_day_content_desc at
     * 0x7f1306f3. The two are 279 IDs apart.
     */
    public static final int prev_day_content_desc = 2131953674;
    public static final int prevent_unwanted_calls = 2131953675;
    /**
     * The privacy_policy continue button, description, show-policy button and title take
     * 2131953676 to 2131953679. account_settings_privacy_policy in the first decimal run is
     * separate.
     */
    public static final int privacy_policy_continue_button = 2131953676;
    public static final int privacy_policy_description = 2131953677;
    public static final int privacy_policy_show_policy_button = 2131953678;
    public static final int privacy_policy_title = 2131953679;
    /**
     * privacy_statement_code_not_found_error (2131953680) follows the privacy_policy_ names
     * because "po" < "st".
     */
    public static final int privacy_statement_code_not_found_error = 2131953680;
    /**
     * The two profile_assign_ names are 2131953681 and 2131953682. profile_details_ then begins at
     * 2131953683.
     */
    public static final int profile_assign_title_activity = 2131953681;
    public static final int profile_assign_unmanaged_devices = 2131953682;
    public static final int profile_details_delete_profile_warning = 2131953683;
    /**
     * internet_off and internet_on are adjacent (2131953684, 2131953685), off first because "f" <
     * "n".
     */
    public static final int profile_details_internet_off = 2131953684;
    public static final int profile_details_internet_on = 2131953685;
    /**
     * profile_details_reward and its _button are adjacent at 2131953686 and 2131953687. The
     * timeline pair at 2131953688 and 2131953689 has the same shape.
     */
    public static final int profile_details_reward = 2131953686;
    public static final int profile_details_reward_button = 2131953687;
    public static final int profile_details_timeline = 2131953688;
    public static final int profile_details_timeline_button = 2131953689;
    public static final int profile_details_toolbar_menu_delete_profile = 2131953690;
    public static final int profile_details_toolbar_settings = 2131953691;
    /**
     * The turn_off_internet description has two no_vpn variants, for any devices and some devices
     * (2131953693, 2131953694). The no_vpn title and the plain title follow at 2131953695 and
     * 2131953696.
     */
    public static final int profile_details_turn_off_internet_description = 2131953692;
    public static final int profile_details_turn_off_internet_no_vpn_on_any_devices_description = 2131953693;
    public static final int profile_details_turn_off_internet_no_vpn_on_some_devices_description = 2131953694;
    public static final int profile_details_turn_off_internet_no_vpn_title = 2131953695;
    public static final int profile_details_turn_off_internet_title = 2131953696;
    /**
     * profile_device_ without a trailing s runs from 2131953697 to 2131953714. profile_devices_
     * follows because '_' sorts below 's'.
     */
    public static final int profile_device_add_device = 2131953697;
    public static final int profile_device_add_new_device = 2131953698;
    /**
     * all_family_devices (2131953699) is followed by its _collapse and _expand forms at 2131953700
     * and 2131953701, collapse first.
     */
    public static final int profile_device_all_family_devices = 2131953699;
    public static final int profile_device_all_family_devices_collapse = 2131953700;
    public static final int profile_device_all_family_devices_expand = 2131953701;
    public static final int profile_device_clear_content_description = 2131953702;
    public static final int profile_device_help = 2131953703;
    public static final int profile_device_internet_is_off_content_description = 2131953704;
    /**
     * no_devices_assigned (2131953705) and its _to_profile form (2131953706) are adjacent.
     */
    public static final int profile_device_no_devices_assigned = 2131953705;
    public static final int profile_device_no_devices_assigned_to_profile = 2131953706;
    public static final int profile_device_search_for_devices = 2131953707;
    public static final int profile_device_see_all_family_devices = 2131953708;
    public static final int profile_device_title_activity = 2131953709;
    /**
     * profile_device_vpn (2131953710) and its content description (2131953711) are adjacent. The
     * three warning content descriptions follow at 2131953712 to 2131953714.
     */
    public static final int profile_device_vpn = 2131953710;
    public static final int profile_device_vpn_content_description = 2131953711;
    public static final int profile_device_warning_needs_upgrade_content_description = 2131953712;
    public static final int profile_device_warning_pending_device_content_description = 2131953713;
    public static final int profile_device_warning_vpn_not_installed_content_description = 2131953714;
    /**
     * The profile_devices_alert_ names run 2131953715 to 2131953722. alert_description is
     * 2131953718 = 0x7f130836.
     */
    public static final int profile_devices_alert_call = 2131953715;
    public static final int profile_devices_alert_clear_alert = 2131953716;
    /**
     * alert_clear_sos (2131953717) is distinct from notification_clear_sos (0x7f130712).
     */
    public static final int profile_devices_alert_clear_sos = 2131953717;
    public static final int profile_devices_alert_description = 2131953718;
    public static final int profile_devices_alert_fix = 2131953719;
    public static final int profile_devices_alert_maybe_later = 2131953720;
    public static final int profile_devices_alert_page_index = 2131953721;
    public static final int profile_devices_alert_title = 2131953722;
    /**
     * clear_alert description and title are adjacent, 2131953723 and 2131953724. The
     * clear_emergency_call description and title at 2131953725 and 2131953728 are split by the
     * error_dialog pair.
     */
    public static final int profile_devices_clear_alert_description = 2131953723;
    public static final int profile_devices_clear_alert_title = 2131953724;
    public static final int profile_devices_clear_emergency_call_description = 2131953725;
    public static final int profile_devices_clear_emergency_call_error_dialog_description = 2131953726;
    public static final int profile_devices_clear_emergency_call_error_dialog_title = 2131953727;
    public static final int profile_devices_clear_emergency_call_title = 2131953728;
    public static final int profile_devices_device_name_value = 2131953729;
    /**
     * The emergency_call_alert description and title are adjacent at 2131953730 and 2131953731.
     */
    public static final int profile_devices_emergency_call_alert_description = 2131953730;
    public static final int profile_devices_emergency_call_alert_title = 2131953731;
    /**
     * The help descriptions 1 and 2, the question and the toolbar title take 2131953732 to
     * 2131953735. The unknown_devices help pair follows at 2131953736 and 2131953737.
     */
    public static final int profile_devices_help_description_1 = 2131953732;
    public static final int profile_devices_help_description_2 = 2131953733;
    public static final int profile_devices_help_question = 2131953734;
    public static final int profile_devices_help_toolbar_title = 2131953735;
    public static final int profile_devices_help_unknown_devices_description = 2131953736;
    public static final int profile_devices_help_unknown_devices_title = 2131953737;
    public static final int profile_devices_learn_more = 2131953738;
    /**
     * The location_settings description and title hold 2131953739 and 2131953740. The
     * low_battery_and_power_save pair follows at 2131953741 and 2131953742.
     */
    public static final int profile_devices_location_settings_description = 2131953739;
    public static final int profile_devices_location_settings_title = 2131953740;
    public static final int profile_devices_low_battery_and_power_save_description = 2131953741;
    public static final int profile_devices_low_battery_and_power_save_title = 2131953742;
    /**
     * low_battery_call_description (2131953743) sorts before low_battery_description (2131953744)
     * because "c" < "d". low_battery_title closes the group at 2131953745.
     */
    public static final int profile_devices_low_battery_call_description = 2131953743;
    public static final int profile_devices_low_battery_description = 2131953744;
    public static final int profile_devices_low_battery_title = 2131953745;
    /**
     * The unknown_devices_dialog has descriptions 1 and 2, learn_more and title at 2131953746 to
     * 2131953749. These are separate from the help_unknown_devices_ names above.
     */
    public static final int profile_devices_unknown_devices_dialog_description_1 = 2131953746;
    public static final int profile_devices_unknown_devices_dialog_description_2 = 2131953747;
    public static final int profile_devices_unknown_devices_dialog_learn_more = 2131953748;
    public static final int profile_devices_unknown_devices_dialog_title = 2131953749;
    /**
     * The vpn_disabled description and title are adjacent (2131953750, 2131953751).
     * vpn_learn_more_button closes profile_devices_ at 2131953752.
     */
    public static final int profile_devices_vpn_disabled_description = 2131953750;
    public static final int profile_devices_vpn_disabled_title = 2131953751;
    public static final int profile_devices_vpn_learn_more_button = 2131953752;
    /**
     * profile_edit_reward_time_limit_profile_desc (2131953753) and
     * profile_reward_time_limit_profile_desc (2131953769) are 16 apart and not interchangeable.
     */
    public static final int profile_edit_reward_time_limit_profile_desc = 2131953753;
    public static final int profile_helper_profile_compound_name = 2131953754;
    /**
     * The profile_reward_bed_time_ names (2131953755 to 2131953757) precede
     * profile_reward_bedtime_ (2131953758, 2131953759) because "bed_" sorts before "bedt".
     */
    public static final int profile_reward_bed_time_no_bedtime = 2131953755;
    public static final int profile_reward_bed_time_no_reward = 2131953756;
    public static final int profile_reward_bed_time_title = 2131953757;
    public static final int profile_reward_bedtime_header = 2131953758;
    public static final int profile_reward_bedtime_tonight = 2131953759;
    public static final int profile_reward_edit_title = 2131953760;
    public static final int profile_reward_extend_time_limit_user_section_header = 2131953761;
    /**
     * late_bedtime_desc (2131953762) comes between extend_time_limit_user_section_header and the
     * off_time_ names by spelling.
     */
    public static final int profile_reward_late_bedtime_desc = 2131953762;
    /**
     * The four off_time names run 2131953763 to 2131953766: desc, header, section_header, title.
     */
    public static final int profile_reward_off_time_desc = 2131953763;
    public static final int profile_reward_off_time_header = 2131953764;
    public static final int profile_reward_off_time_section_header = 2131953765;
    public static final int profile_reward_off_time_title = 2131953766;
    /**
     * The time_limit_ names run 2131953767 to 2131953773, with user_section_header and
     * user_total_label last.
     */
    public static final int profile_reward_time_limit_confirm_txt = 2131953767;
    public static final int profile_reward_time_limit_no_reward = 2131953768;
    public static final int profile_reward_time_limit_profile_desc = 2131953769;
    public static final int profile_reward_time_limit_send_button = 2131953770;
    public static final int profile_reward_time_limit_title = 2131953771;
    public static final int profile_reward_time_limit_user_section_header = 2131953772;
    public static final int profile_reward_time_limit_user_total_label = 2131953773;
    /**
     * The profile_settings_ type names are admin 2131953774, automatic 2131953776, child
     * 2131953786, driver 2131953794, home 2131953799, passenger 2131953804, thing 2131953816,
     * unmanaged 2131953819 and viewer 2131953820. They are scattered by spelling rather than
     * grouped.
     */
    public static final int profile_settings_admin_type_name = 2131953774;
    /**
     * adult_profile_remove_dialog_description (2131953775) and
     * child_profile_remove_dialog_description (2131953785) are ten apart. remove_dialog_title is
     * separate at 2131953812.
     */
    public static final int profile_settings_adult_profile_remove_dialog_description = 2131953775;
    public static final int profile_settings_automatic_type_name = 2131953776;
    /**
     * The change_profile_type_ alerts hold 2131953777 to 2131953781. The single_admin message and
     * title pair sits between the plain alert title and the viewer message.
     */
    public static final int profile_settings_change_profile_type_admin_alert_message = 2131953777;
    public static final int profile_settings_change_profile_type_alert_title = 2131953778;
    public static final int profile_settings_change_profile_type_single_admin_alert_message = 2131953779;
    public static final int profile_settings_change_profile_type_single_admin_alert_title = 2131953780;
    public static final int profile_settings_change_profile_type_viewer_alert_message = 2131953781;
    /**
     * The child_or_teen_dashboard description, section and switch text are consecutive at
     * 2131953782 to 2131953784.
     */
    public static final int profile_settings_child_or_teen_dashboard_description = 2131953782;
    public static final int profile_settings_child_or_teen_dashboard_section = 2131953783;
    public static final int profile_settings_child_or_teen_dashboard_switch_text = 2131953784;
    public static final int profile_settings_child_profile_remove_dialog_description = 2131953785;
    public static final int profile_settings_child_type_name = 2131953786;
    public static final int profile_settings_clear_content_description = 2131953787;
    public static final int profile_settings_collect_trips_and_drive_score_information = 2131953788;
    public static final int profile_settings_collision_notification = 2131953789;
    /**
     * daily_email_subtitle and daily_email_title are adjacent (2131953790, 2131953791). The weekly
     * pair at 2131953821 and 2131953822 keeps the same subtitle-first order.
     */
    public static final int profile_settings_daily_email_subtitle = 2131953790;
    public static final int profile_settings_daily_email_title = 2131953791;
    public static final int profile_settings_default_role = 2131953792;
    public static final int profile_settings_drive_section = 2131953793;
    public static final int profile_settings_driver_type_name = 2131953794;
    public static final int profile_settings_edit_profile_content_description = 2131953795;
    /**
     * email_management (2131953796) precedes its _frequency and _title forms at 2131953797 and
     * 2131953798.
     */
    public static final int profile_settings_email_management = 2131953796;
    public static final int profile_settings_email_management_frequency = 2131953797;
    public static final int profile_settings_email_management_title = 2131953798;
    public static final int profile_settings_home_type_name = 2131953799;
    public static final int profile_settings_main_section = 2131953800;
    /**
     * monitoring_hours_section (2131953801) precedes the night and school monitoring names
     * (2131953802, 2131953803) because "h" < "n" < "s".
     */
    public static final int profile_settings_monitoring_hours_section = 2131953801;
    public static final int profile_settings_monitoring_night_hours = 2131953802;
    public static final int profile_settings_monitoring_school_hours = 2131953803;
    public static final int profile_settings_passenger_type_name = 2131953804;
    public static final int profile_settings_profile_management_section = 2131953805;
    public static final int profile_settings_profile_name = 2131953806;
    public static final int profile_settings_profile_type = 2131953807;
    /**
     * The four receive_ push-notification names run 2131953808 to 2131953811: own, from_other,
     * night_hours, school_hours.
     */
    public static final int profile_settings_receive_own_push_notifications = 2131953808;
    public static final int profile_settings_receive_push_notifications_from_other = 2131953809;
    public static final int profile_settings_receive_push_notifications_night_hours = 2131953810;
    public static final int profile_settings_receive_push_notifications_school_hours = 2131953811;
    public static final int profile_settings_remove_dialog_title = 2131953812;
    /**
     * remove_profile (2131953813) and remove_profile_toast_message (2131953814) follow
     * remove_dialog_title because "d" < "p".
     */
    public static final int profile_settings_remove_profile = 2131953813;
    public static final int profile_settings_remove_profile_toast_message = 2131953814;
    public static final int profile_settings_share_my_location_switch_description = 2131953815;
    public static final int profile_settings_thing_type_name = 2131953816;
    public static final int profile_settings_toolbar_title = 2131953817;
    public static final int profile_settings_trip_end_notification = 2131953818;
    public static final int profile_settings_unmanaged_type_name = 2131953819;
    public static final int profile_settings_viewer_type_name = 2131953820;
    public static final int profile_settings_weekly_email_subtitle = 2131953821;
    /**
     * weekly_email_title (2131953822 = 0x7f13089e) is the last profile_settings_ name. 2131953823
     * after it has no constant here.
     */
    public static final int profile_settings_weekly_email_title = 2131953822;
    /**
     * protection_channel_description is 2131953824 = 0x7f1308a0. The id and name follow at
     * 2131953825 and 2131953826.
     */
    public static final int protection_channel_description = 2131953824;
    public static final int protection_channel_id = 2131953825;
    public static final int protection_channel_name = 2131953826;
    /**
     * The push_notification_setting_ names run 2131953827 to 2131953832.
     * push_notification_settings_title follows at 2131953833 because '_' sorts below 's'.
     */
    public static final int push_notification_setting_needs_attention = 2131953827;
    public static final int push_notification_setting_new_admin = 2131953828;
    public static final int push_notification_setting_new_device = 2131953829;
    public static final int push_notification_setting_offline = 2131953830;
    public static final int push_notification_setting_removed = 2131953831;
    public static final int push_notification_setting_time_limit_reached = 2131953832;
    public static final int push_notification_settings_title = 2131953833;
    /**
     * The push_settings_ switch texts take 2131953834 to 2131953839. Each matches a
     * push_notification_setting_ name by topic but not by value.
     */
    public static final int push_settings_home_base_needs_attention_switch_text = 2131953834;
    public static final int push_settings_home_base_offline_switch_text = 2131953835;
    public static final int push_settings_home_base_removed_switch_text = 2131953836;
    public static final int push_settings_new_admin_app_setup_switch_text = 2131953837;
    public static final int push_settings_new_device_on_network_switch_text = 2131953838;
    public static final int push_settings_time_limit_reached_switch_text = 2131953839;
    /**
     * quest_ without a trailing s (2131953840 to 2131953843) comes before quests_ (2131953844
     * onward) because '_' sorts below 's'.
     */
    public static final int quest_add_quest_description_hint = 2131953840;
    public static final int quest_add_quest_reward_description_hint = 2131953841;
    /**
     * quest_edit_quest (2131953842) and quests_add_quest (2131953844) are in different prefix
     * groups, so the add and edit labels are not adjacent.
     */
    public static final int quest_edit_quest = 2131953842;
    public static final int quest_starts_counts_label = 2131953843;
    public static final int quests_add_quest = 2131953844;
    public static final int quests_award_stars_header = 2131953845;
    public static final int quests_award_stars_info = 2131953846;
    /**
     * completed_header (2131953847) and ongoing_header (2131953849) are split by
     * no_quests_message.
     */
    public static final int quests_completed_header = 2131953847;
    public static final int quests_no_quests_message = 2131953848;
    public static final int quests_ongoing_header = 2131953849;
    public static final int quests_quest_completion_date_placeholder = 2131953850;
    /**
     * quest_description_hint and quest_description_placeholder are adjacent (2131953851,
     * 2131953852). The reward_description hint and placeholder at 2131953855 and 2131953856 follow
     * the same hint-first order.
     */
    public static final int quests_quest_description_hint = 2131953851;
    public static final int quests_quest_description_placeholder = 2131953852;
    public static final int quests_quests_title = 2131953853;
    public static final int quests_reward = 2131953854;
    public static final int quests_reward_description_hint = 2131953855;
    public static final int quests_reward_description_placeholder = 2131953856;
    public static final int quests_reward_quest = 2131953857;
    /**
     * quiet_mode_ without an s (2131953858 to 2131953860) comes before quiet_modes_ (2131953861
     * onward).
     */
    public static final int quiet_mode_add = 2131953858;
    public static final int quiet_mode_limit_reached = 2131953859;
    public static final int quiet_mode_too_many_reminders_message = 2131953860;
    public static final int quiet_modes_empty_message = 2131953861;
    /**
     * quiet_modes_ends (2131953862) and quiet_modes_starts (2131953867) are five apart, with the
     * end label lower by spelling.
     */
    public static final int quiet_modes_ends = 2131953862;
    public static final int quiet_modes_insert_a_name = 2131953863;
    public static final int quiet_modes_occurs_every = 2131953864;
    public static final int quiet_modes_period_time_name = 2131953865;
    public static final int quiet_modes_save = 2131953866;
    public static final int quiet_modes_starts = 2131953867;
    public static final int quiet_modes_toolbar = 2131953868;
    /**
     * The add and edit quiet-mode toolbar names are 2131953869 and 2131953870, one above the plain
     * toolbar name.
     */
    public static final int quiet_modes_toolbar_add_quiet_mode = 2131953869;
    public static final int quiet_modes_toolbar_edit_quiet_mode = 2131953870;
    /**
     * range_max_label and range_min_label (2131953871, 2131953872) are separate from
     * max_range_label_default and min_range_label_default in the hex runs.
     */
    public static final int range_max_label = 2131953871;
    public static final int range_min_label = 2131953872;
    /**
     * real_time_tracker_description is 2131953876 = 0x7f1308d4. The three values 2131953873 to
     * 2131953875 after range_min_label have no constant here.
     */
    public static final int real_time_tracker_description = 2131953876;
    public static final int real_time_tracking = 2131953877;
    /**
     * realtime_tracking_footer_description (2131953878) follows the real_time_ names because
     * "real_" sorts before "realt".
     */
    public static final int realtime_tracking_footer_description = 2131953878;
    /**
     * recent_trip and recent_trip_passenger are adjacent (2131953879, 2131953880). This matches
     * the _passenger pattern of the location_history_trip_ names.
     */
    public static final int recent_trip = 2131953879;
    public static final int recent_trip_passenger = 2131953880;
    /**
     * The register_ask_number_ names run 2131953881 to 2131953886. error_duplicate_number here
     * (2131953883) is separate from register_confirm_number_error_duplicate_number (2131953888).
     */
    public static final int register_ask_number_confirm_close = 2131953881;
    public static final int register_ask_number_continue_button = 2131953882;
    public static final int register_ask_number_error_duplicate_number = 2131953883;
    public static final int register_ask_number_error_invalid_number = 2131953884;
    public static final int register_ask_number_subtitle = 2131953885;
    public static final int register_ask_number_title = 2131953886;
    /**
     * register_confirm_number_ spans 2131953887 to 2131953894. resend_sms, resend_sms_button and
     * resent_sms_success sit in that order because "resend" < "resent".
     */
    public static final int register_confirm_number_continue_button = 2131953887;
    public static final int register_confirm_number_error_duplicate_number = 2131953888;
    public static final int register_confirm_number_error_invalid_confirmation_code = 2131953889;
    public static final int register_confirm_number_resend_sms = 2131953890;
    public static final int register_confirm_number_resend_sms_button = 2131953891;
    public static final int register_confirm_number_resent_sms_success = 2131953892;
    public static final int register_confirm_number_subtitle = 2131953893;
    public static final int register_confirm_number_title = 2131953894;
    /**
     * The register_user_ names run 2131953895 to 2131953906. register_user_error_invalid_number
     * (2131953901) is distinct from register_ask_number_error_invalid_number (2131953884).
     */
    public static final int register_user_clear_email_button = 2131953895;
    public static final int register_user_continue_button = 2131953896;
    public static final int register_user_create_family_account = 2131953897;
    public static final int register_user_create_family_account_description = 2131953898;
    public static final int register_user_create_sign_up = 2131953899;
    public static final int register_user_error_conflict = 2131953900;
    public static final int register_user_error_invalid_number = 2131953901;
    public static final int register_user_family_name = 2131953902;
    /**
     * short_password and short_password_title are adjacent (2131953903, 2131953904).
     * change_password_short_password in the first decimal run is separate.
     */
    public static final int register_user_short_password = 2131953903;
    public static final int register_user_short_password_title = 2131953904;
    public static final int register_user_title = 2131953905;
    public static final int register_user_toolbar_title = 2131953906;
    /**
     * reminder_ without an s (2131953907, 2131953908) comes before reminders_ (2131953909 onward)
     * because '_' sorts below 's'.
     */
    public static final int reminder_importance_label = 2131953907;
    public static final int reminder_last_month_occurrence = 2131953908;
    public static final int reminders_add_reminder = 2131953909;
    public static final int reminders_date_in_the_past_error = 2131953910;
    public static final int reminders_does_not_repeat = 2131953911;
    public static final int reminders_edit_reminder = 2131953912;
    /**
     * The repeat choices every_day, every_month, every_week and every_year hold 2131953913 to
     * 2131953916. That is alphabetical, so month sits below week, and ID order does not follow
     * period length.
     */
    public static final int reminders_every_day = 2131953913;
    public static final int reminders_every_month = 2131953914;
    public static final int reminders_every_week = 2131953915;
    public static final int reminders_every_year = 2131953916;
    public static final int reminders_importance = 2131953917;
    /**
     * The importance levels high, low, medium and urgent take 2131953918 to 2131953921. That order
     * is alphabetical, so comparing these IDs does not rank importance.
     */
    public static final int reminders_importance_high = 2131953918;
    public static final int reminders_importance_low = 2131953919;
    /**
     * reminders_importance_medium is 2131953920 = 0x7f130900. The count crosses 0x8ff to 0x900
     * here without a break.
     */
    public static final int reminders_importance_medium = 2131953920;
    public static final int reminders_importance_urgent = 2131953921;
    public static final int reminders_insert_a_name = 2131953922;
    public static final int reminders_no_reminders_message = 2131953923;
    public static final int reminders_note = 2131953924;
    public static final int reminders_reminder_manager = 2131953925;
    public static final int reminders_repeats = 2131953926;
    public static final int reminders_save = 2131953927;
    public static final int reminders_too_many_reminders_message = 2131953928;
    /**
     * remove (2131953929) sorts after every reminders_ name because "remo" > "remi".
     */
    public static final int remove = 2131953929;
    public static final int retrofit_logging_level_default = 2131953930;
    /**
     * retry (2131953931) is distinct from home_base_try_again, parental_consent_try_again and
     * invite_smartphone_activity_try_again, each a separate ID.
     */
    public static final int retry = 2131953931;
    /**
     * reward_delete_dialog_title, reward_deleted and reward_edited take 2131953932 to 2131953934.
     * They are distinct from menu_reward_edit_delete in the hex run.
     */
    public static final int reward_delete_dialog_title = 2131953932;
    public static final int reward_deleted = 2131953933;
    public static final int reward_edited = 2131953934;
    public static final int reward_ignore_dialog_message = 2131953935;
    /**
     * reward_save_change_Save (2131953936) sorts before reward_save_change_dont_Save (2131953937)
     * because an uppercase 'S' (0x53) is below a lowercase 'd' (0x64). Name lookups that depend on
     * case must keep this exact spelling.
     */
    public static final int reward_save_change_Save = 2131953936;
    public static final int reward_save_change_dont_Save = 2131953937;
    /**
     * The rewards_dashboard_ names run 2131953938 to 2131953942. rewards_ follows every reward_
     * name because '_' sorts below 's'.
     */
    public static final int rewards_dashboard_bedtime_time = 2131953938;
    /**
     * The degraded description and title are adjacent (2131953939, 2131953940), matching the
     * degraded pairs of the bedtime and offtime dashboards.
     */
    public static final int rewards_dashboard_degraded_description = 2131953939;
    public static final int rewards_dashboard_degraded_title = 2131953940;
    public static final int rewards_dashboard_extended_time_limit = 2131953941;
    /**
     * rewards_dashboard_extended_time_limit_platform is the highest value here, 2131953942 =
     * 0x7f130916. Every constant stays far below 0x7f13ffff (2132017151), which is itself below
     * Integer.MAX_VALUE (2147483647), so none of these int values is negative.
     */
    public static final int rewards_dashboard_extended_time_limit_platform = 2131953942;
}
