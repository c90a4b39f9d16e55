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

    /**
     * String resource identifier. Like every field in this class, it is a compile-time constant,
     * so javac copies the number into each class that reads it; a changed value only reaches those
     * classes once they are recompiled. The value must match the id that the packaged resource
     * table gives this name. Resources.getString looks the number up in that table and throws
     * Resources.NotFoundException when no entry has it. Under the platform's 0xPPTTEEEE id layout,
     * 2131951820 is 0x7F1300CC: package 0x7F, type 0x13 (shared by every entry in this class),
     * entry 0xCC, which is 204. That places it between the neighbouring ids 2131951819 and
     * 2131951821.
     */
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

}
