package app.resources4;

/*
 * Constant resource identifiers for device, dialog, drive score, family, feature phone,
 * filter and home base strings.
 */
public final class StringIds {
    /**
     * Every value assigned in this class has the same high bytes, 0x7F13, and differs only in the
     * low 16 bits. For example, 2131952505 is 0x7F130379, which is entry 889. This field has no
     * initialiser, so it is not a constant expression. Readers load it at run time, and it cannot
     * be used as a case label in a switch.
     */
    public static final int device_details_toolbar_title;
    /**
     * Fields that have an initialiser are compile-time constants, so javac copies the number into
     * every class that reads them. Changing a value here does not affect callers that are already
     * compiled until they are recompiled.
     */
    public static final int device_details_trip_end = 2131952505;
    /**
     * Assigned values rise by one for each field, in declaration order. device_details_trip_end is
     * 2131952505, and this one is 2131952506.
     */
    public static final int device_details_trip_start = 2131952506;
    public static final int device_details_wipe_device = 2131952507;
    public static final int device_group_error_description = 2131952508;
    public static final int device_group_error_title = 2131952509;
    public static final int device_group_sorry_please_try_again = 2131952510;
    public static final int device_group_try_again = 2131952511;
    public static final int device_location_button_action_refresh;
    public static final int device_location_button_action_try_again;
    /**
     * Two fields without initialisers sit between 2131952511 and this 2131952514. The assigned
     * fields leave exactly two numbers unused in that span.
     */
    public static final int device_location_dashboard_title = 2131952514;
    public static final int device_location_device_status_could_not_locate;
    public static final int device_location_device_status_located;
    public static final int device_location_device_status_locating;
    public static final int device_location_device_status_location_disabled;
    public static final int device_location_help_description_child_device = 2131952519;
    public static final int device_location_help_description_child_device_options;
    public static final int device_location_help_description_notifications = 2131952521;
    public static final int device_location_help_description_other_issues = 2131952522;
    public static final int device_location_help_description_other_issues_options;
    public static final int device_location_help_question = 2131952524;
    public static final int device_location_help_toolbar_title;
    public static final int device_rename_clear_content_description = 2131952526;
    public static final int device_rename_save_button = 2131952527;
    public static final int device_rename_title_activity;
    public static final int device_status_driving;
    public static final int device_status_empty;
    public static final int device_status_location_not_shared;
    public static final int device_status_no_address;
    public static final int device_status_not_responding;
    public static final int device_status_off = 2131952534;
    public static final int device_status_on = 2131952535;
    public static final int device_type_camera;
    public static final int device_type_default = 2131952537;
    public static final int device_type_feature_phone;
    public static final int device_type_smartphone;
    public static final int device_type_smoke_co_alarm;
    public static final int device_type_thermostat;
    public static final int device_type_tracker;
    public static final int device_type_vehicle;
    public static final int device_type_wearable;
    public static final int dialog_call = 2131952545;
    public static final int dialog_close_dialog_content_desc = 2131952546;
    public static final int dialog_open_settings_content_desc = 2131952547;
    public static final int dialog_rate_another_time_later = 2131952548;
    public static final int dialog_rate_app_description = 2131952549;
    public static final int dialog_rate_app_feedback_description = 2131952550;
    public static final int dialog_rate_app_feedback_got_it;
    public static final int dialog_rate_app_feedback_hint = 2131952552;
    public static final int dialog_rate_app_feedback_submit;
    public static final int dialog_rate_app_feedback_title = 2131952554;
    public static final int dialog_rate_app_never_show_again = 2131952555;
    public static final int dialog_remove_device_title = 2131952556;
    public static final int dialog_text = 2131952557;
    public static final int dialog_title;
    public static final int dialog_turn_off_internet_description;
    public static final int dialog_turn_off_internet_device_no_vpn_message;
    public static final int dialog_turn_off_internet_no_vpn_title;
    public static final int dialog_turn_off_internet_title;
    public static final int disable_vpn_message;
    public static final int disable_vpn_title;
    public static final int disabled;
    public static final int dismiss;
    public static final int dont_remind_again;
    public static final int dont_save = 2131952568;
    public static final int drive_ranking_empty = 2131952569;
    public static final int drive_ranking_title;
    public static final int drive_ranking_toolbar_subtitle;
    public static final int drive_ranking_toolbar_title;
    public static final int drive_score_crash_detected = 2131952573;
    public static final int drive_score_empty;
    public static final int drive_score_events_title = 2131952575;
    public static final int drive_score_list_crash_detected;
    public static final int drive_score_list_possible_crash;
    public static final int drive_score_list_trip_driver_title;
    public static final int drive_score_list_trip_passenger_title;
    public static final int drive_score_phone_usage = 2131952580;
    public static final int drive_score_this_month;
    public static final int drive_score_this_week;
    public static final int drive_score_title;
    public static final int drive_score_title_passenger_only;
    public static final int drive_score_today;
    public static final int drive_score_toolbar_subtitle;
    public static final int drive_score_toolbar_title;
    public static final int drive_score_top_speed = 2131952588;
    public static final int drive_score_total_distance = 2131952589;
    public static final int drive_score_total_trips = 2131952590;
    public static final int drive_state_channel_description = 2131952591;
    public static final int drive_state_channel_id;
    public static final int drive_state_channel_name = 2131952593;
    public static final int dropdown_menu = 2131952594;
    public static final int edit_location_updates_every;
    public static final int edit_location_updates_finish_button = 2131952596;
    public static final int edit_location_updates_header = 2131952597;
    public static final int edit_location_updates_inside_safezone_switch = 2131952598;
    public static final int edit_location_updates_off;
    public static final int edit_location_updates_outside_safezone_switch = 2131952600;
    public static final int edit_location_updates_toolbar;
    public static final int edit_monitoring_hours_days;
    public static final int edit_monitoring_hours_end;
    public static final int edit_monitoring_hours_nights;
    public static final int edit_monitoring_hours_start;
    public static final int edit_monitoring_hours_time = 2131952606;
    public static final int edit_monitoring_night_hours_toolbar_title;
    public static final int edit_monitoring_school_hours_toolbar_title;
    public static final int edit_off_time_title;
    public static final int edit_profile_button = 2131952610;
    public static final int edit_profile_receive_push_notifications = 2131952611;
    public static final int edit_profile_receive_push_notifications_from_other = 2131952612;
    public static final int edit_profile_success;
    public static final int edit_profile_toolbar_title;
    public static final int edit_profile_track_phone = 2131952615;
    public static final int edit_profile_type_title = 2131952616;
    public static final int edit_text_clear_content_desc = 2131952617;
    public static final int edit_tracker_battery_usage_description;
    public static final int edit_tracker_battery_usage_high;
    public static final int edit_tracker_battery_usage_low;
    public static final int edit_tracker_battery_usage_medium;
    public static final int edit_tracker_firmware;
    public static final int edit_tracker_imei;
    public static final int edit_tracker_light_sensor_switch = 2131952624;
    public static final int edit_tracker_light_sensor_title = 2131952625;
    public static final int edit_tracker_location_updates_first_section_title;
    public static final int edit_tracker_location_updates_second_section_title;
    public static final int edit_tracker_location_updates_title = 2131952628;
    public static final int edit_tracker_not_available;
    public static final int edit_tracker_profile_update_periods_popup;
    public static final int edit_tracker_profile_usage_apply_default = 2131952631;
    public static final int edit_tracker_profile_usage_description = 2131952632;
    public static final int edit_tracker_profile_usage_title = 2131952633;
    public static final int enabled;
    public static final int error_a11y_label = 2131952635;
    public static final int error_authentication;
    public static final int error_billing_expired_account;
    public static final int error_billing_priceplan_limit;
    public static final int error_conflict;
    public static final int error_conflict_devices;
    public static final int error_deleting_device;
    public static final int error_device_already_added_description;
    public static final int error_device_already_added_title;
    public static final int error_device_limit_reached;
    public static final int error_feature_not_supported = 2131952645;
    public static final int error_forbidden;
    public static final int error_force_logout;
    public static final int error_forgot_password_invalid_email_or_phone_number;
    public static final int error_gcm;
    public static final int error_group_not_available = 2131952650;
    public static final int error_icon_content_description = 2131952651;
    public static final int error_invalid_credentials;
    public static final int error_invalid_verification_code = 2131952653;
    public static final int error_invalid_verification_code_description;
    public static final int error_invalid_verification_code_title;
    public static final int error_max_areas_reached;
    public static final int error_msisdn_not_valid;
    public static final int error_name_already_exists = 2131952658;
    public static final int error_name_too_long;
    public static final int error_no_connection;
    public static final int error_no_location;
    public static final int error_pairing_device;
    public static final int error_photo_size;
    public static final int error_proceed_popup_title;
    public static final int error_server;
    public static final int error_title;
    public static final int error_to_many_requests;
    public static final int error_unknown;
    public static final int error_update_available;
    public static final int expand;
    public static final int expand_button_title = 2131952671;
    public static final int expand_map;
    public static final int expanded;
    public static final int expired = 2131952674;
    public static final int expired_account_activity_button = 2131952675;
    public static final int expired_account_activity_description;
    public static final int expired_account_activity_subtitle;
    public static final int expired_account_activity_subtitle_generic;
    public static final int expired_account_activity_subtitle_span0;
    public static final int expired_account_activity_subtitle_span1;
    public static final int expired_account_activity_subtitle_span2;
    public static final int expired_account_activity_title = 2131952682;
    public static final int exposed_dropdown_menu_content_description = 2131952683;
    public static final int extended_settings_day_time_only = 2131952684;
    public static final int extended_settings_daytime_only_description = 2131952685;
    public static final int extended_settings_edit = 2131952686;
    public static final int extended_settings_every;
    public static final int extended_settings_firmware = 2131952688;
    public static final int extended_settings_imei;
    public static final int extended_settings_inside_safezone = 2131952690;
    public static final int extended_settings_location_updates = 2131952691;
    public static final int extended_settings_not_available;
    public static final int extended_settings_off;
    public static final int extended_settings_outside_safezone = 2131952694;
    public static final int extended_settings_quite_mode = 2131952695;
    public static final int extended_settings_quite_mode_description = 2131952696;
    public static final int extended_settings_ringer = 2131952697;
    public static final int extended_settings_ringer_description = 2131952698;
    public static final int extended_settings_settings = 2131952699;
    public static final int fab_transformation_scrim_behavior = 2131952700;
    public static final int fab_transformation_sheet_behavior = 2131952701;
    public static final int family_add_feature_phone_alias_hint = 2131952702;
    public static final int family_add_feature_phone_code_resent_message;
    public static final int family_add_feature_phone_code_resent_title;
    public static final int family_add_feature_phone_confirm_button = 2131952705;
    public static final int family_add_featurephone_code_empty = 2131952706;
    public static final int family_add_featurephone_code_hint = 2131952707;
    public static final int family_add_featurephone_code_resend = 2131952708;
    public static final int family_add_featurephone_code_resend_success = 2131952709;
    public static final int family_add_featurephone_enter_confirm_code;
    public static final int family_add_featurephone_not_received = 2131952711;
    public static final int family_add_featurephone_title = 2131952712;
    public static final int family_alert_button_content_description = 2131952713;
    public static final int family_alert_call_emergency_description = 2131952714;
    public static final int family_alert_cancel_button_description = 2131952715;
    public static final int family_alert_dialog_success = 2131952716;
    public static final int family_alert_header_title = 2131952717;
    public static final int family_alert_information = 2131952718;
    public static final int family_alert_send_now = 2131952719;
    public static final int family_alert_sent_snack_bar_message;
    public static final int family_alert_top_description = 2131952721;
    public static final int family_degraded_button = 2131952722;
    public static final int family_degraded_description;
    public static final int family_degraded_title = 2131952724;
    public static final int family_history_filter_all;
    public static final int family_history_header_all = 2131952726;
    public static final int family_history_no_events;
    public static final int family_member_name_too_short;
    public static final int family_profile_add_profile;
    public static final int family_profile_create_description;
    public static final int family_profile_create_name_hint;
    public static final int family_profile_create_title;
    public static final int family_profile_device_type_list_title = 2131952733;
    public static final int family_profile_explanation_body_description = 2131952734;
    public static final int family_profile_explanation_continue_button = 2131952735;
    public static final int family_profile_explanation_title_description = 2131952736;
    public static final int family_profile_skip_profile;
    public static final int family_profile_type_adult_description = 2131952738;
    public static final int family_profile_type_adult_title = 2131952739;
    public static final int family_profile_type_child_description = 2131952740;
    public static final int family_profile_type_child_title = 2131952741;
    public static final int family_profile_type_pet_description = 2131952742;
    public static final int family_profile_type_pet_title = 2131952743;
    public static final int faq_page_title;
    public static final int faq_toolbar_title;
    public static final int fcm_fallback_notification_channel_label = 2131952746;
    public static final int feature_phone_invite_description = 2131952747;
    public static final int feature_phone_invite_device_name_appendix;
    public static final int feature_phone_invite_device_name_hint = 2131952749;
    public static final int feature_phone_invite_title = 2131952750;
    public static final int feet_distance;
    public static final int filters_activity_title;
    public static final int filters_age_level_adult_description_text;
    public static final int filters_age_level_kid_description_text;
    public static final int filters_age_level_none_description_text;
    public static final int filters_age_level_none_text;
    public static final int filters_age_level_pre_teen_content_description = 2131952757;
    public static final int filters_age_level_pre_teen_text = 2131952758;
    public static final int filters_age_level_teen_description_text;
    public static final int filters_age_level_teen_text;
    public static final int filters_age_level_young_child_text;
    public static final int filters_category_header_text;
    public static final int filters_category_state_allowed;
    public static final int filters_category_state_not_allowed;
    public static final int filters_category_state_off = 2131952765;
    public static final int filters_category_state_on = 2131952766;
    public static final int filters_category_state_title;
    public static final int filters_category_state_unmanaged;
    public static final int filters_continue_button_text;
    public static final int filters_empty_list_description;
    public static final int filters_empty_list_title = 2131952771;
    public static final int filters_facebook_instagram_message;
    public static final int filters_facebook_instagram_title;
    public static final int filters_platforms_header_text;
    public static final int filters_privacy_and_safety_header_text;
    public static final int filters_safe_search_message;
    public static final int filters_safe_search_title;
    public static final int filters_save_button_text;
    /**
     * Seven fields lie between 2131952771 and this 2131952782, but ten numbers go unused between
     * them. Counting fields from a known id does not give the right value.
     */
    public static final int first_run_create_area_info_button = 2131952782;
    public static final int first_run_create_area_info_description = 2131952783;
    public static final int first_run_create_area_info_sub_title = 2131952784;
    public static final int first_run_create_area_info_title = 2131952785;
    public static final int first_run_create_area_info_toolbar_title = 2131952786;
    public static final int first_run_create_area_save_button = 2131952787;
    public static final int first_run_create_area_skip_popup_content = 2131952788;
    public static final int first_run_create_area_skip_popup_title = 2131952789;
    public static final int first_run_create_area_toolbar_title = 2131952790;
    public static final int first_run_invite_contacts_add_manually_button = 2131952791;
    public static final int first_run_invite_contacts_invite_button = 2131952792;
    public static final int first_run_invite_contacts_no_contacts_selected = 2131952793;
    public static final int first_run_invite_contacts_response_error = 2131952794;
    public static final int first_run_invite_contacts_response_send_fail = 2131952795;
    public static final int first_run_invite_contacts_response_send_success = 2131952796;
    public static final int first_run_invite_contacts_toolbar_title = 2131952797;
    public static final int first_run_invite_info_button = 2131952798;
    public static final int first_run_invite_info_sub_title = 2131952799;
    public static final int first_run_invite_info_title = 2131952800;
    public static final int first_run_invite_info_toolbar_title = 2131952801;
    public static final int first_run_invite_skip_popup_content = 2131952802;
    public static final int first_run_invite_skip_popup_title = 2131952803;
    public static final int first_run_permissions_info_button = 2131952804;
    public static final int first_run_permissions_info_description = 2131952805;
    public static final int first_run_permissions_info_title = 2131952806;
    public static final int forgot_password_reset = 2131952807;
    public static final int forgot_password_reset_success_description;
    public static final int forgot_password_reset_success_description_email;
    public static final int forgot_password_reset_success_description_phone_number;
    public static final int forgot_password_reset_success_title;
    public static final int forgot_password_subtitle_from_app_email = 2131952812;
    public static final int forgot_password_subtitle_from_app_phone_number = 2131952813;
    public static final int forgot_password_subtitle_from_login_email;
    public static final int forgot_password_subtitle_from_login_phone_number;
    public static final int forgot_password_text_content_description = 2131952816;
    public static final int forgot_password_title = 2131952817;
    /**
     * The sequence skips 2131952818 here. The numbers are ordered but not contiguous, so no id
     * should be worked out by adding to a neighbour's value.
     */
    public static final int gcm_fallback_notification_channel_label = 2131952819;
    public static final int generic_exception = 2131952820;
    /**
     * These three fields hold only resource ids, 2131952821 to 2131952823, and not any key text.
     * They are consecutive and follow the a, b, c order of their names.
     */
    public static final int geocoding_provider_key_a = 2131952821;
    public static final int geocoding_provider_key_b = 2131952822;
    public static final int geocoding_provider_key_c = 2131952823;
    public static final int geofence_not_available;
    public static final int geofence_too_many_geofences;
    public static final int geofence_too_many_pending_intents;
    public static final int geofence_transition_entered;
    public static final int geofence_transition_exited;
    public static final int geofence_transition_unknown;
    public static final int geofence_unknown_error;
    public static final int graph_no_data;
    /**
     * Eight fields lie between 2131952823 and this 2131952838, while fourteen numbers go unused
     * between them. Field position again cannot be turned into an id by counting.
     */
    public static final int help_center_faq_item_text = 2131952838;
    public static final int help_center_help_item_text = 2131952839;
    public static final int help_center_send_feedback_item_text = 2131952840;
    public static final int help_center_toolbar_title;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952842;
    public static final int hide_password;
    public static final int hide_password_content_description;
    public static final int hint_alias = 2131952845;
    public static final int hint_alias_register = 2131952846;
    public static final int hint_confirmation_code = 2131952847;
    public static final int hint_current_password;
    public static final int hint_email = 2131952849;
    public static final int hint_family_name = 2131952850;
    public static final int hint_new1_password = 2131952851;
    public static final int hint_new_password;
    public static final int hint_password = 2131952853;
    public static final int hint_phone_number = 2131952854;
    public static final int hint_phone_number_or_email = 2131952855;
    /**
     * The fields are in character-code order, and capital C (0x43) comes before lowercase a
     * (0x61). That is why this field sits ahead of home_base_affinity_name and not beside
     * home_base_connect_hotspot_copy.
     */
    public static final int home_base_Connect_hotspot_firmware_upgrade_finish_content;
    public static final int home_base_affinity_name = 2131952857;
    public static final int home_base_auto_assign_devices_description = 2131952858;
    public static final int home_base_auto_assign_devices_title;
    public static final int home_base_auto_assign_enabled_message;
    public static final int home_base_auto_assign_enabled_title;
    public static final int home_base_auto_assign_switch_text = 2131952862;
    public static final int home_base_banner = 2131952863;
    public static final int home_base_choose_wifi_description_1 = 2131952864;
    public static final int home_base_choose_wifi_description_2 = 2131952865;
    public static final int home_base_choose_wifi_empty_description;
    public static final int home_base_choose_wifi_help_description = 2131952867;
    public static final int home_base_choose_wifi_help_title = 2131952868;
    public static final int home_base_choose_wifi_location_permission_denied_description;
    public static final int home_base_choose_wifi_title = 2131952870;
    public static final int home_base_client_name;
    public static final int home_base_complete_button = 2131952872;
    public static final int home_base_connect_failed_cancel_button = 2131952873;
    public static final int home_base_connect_failed_firmware_error_description;
    public static final int home_base_connect_failed_general_error_description;
    public static final int home_base_connect_failed_multiple_hardware_error_description;
    public static final int home_base_connect_failed_skip_button = 2131952877;
    public static final int home_base_connect_failed_try_again;
    public static final int home_base_connect_hotspot_copy = 2131952879;
    public static final int home_base_connect_hotspot_copy_password_message;
    public static final int home_base_connect_hotspot_default_password;
    public static final int home_base_connect_hotspot_default_ssid;
    public static final int home_base_connect_hotspot_description = 2131952883;
    public static final int home_base_connect_hotspot_firmware_upgrade_finished_title;
    public static final int home_base_connect_hotspot_password = 2131952885;
    public static final int home_base_connect_hotspot_password_not_working = 2131952886;
    public static final int home_base_connect_hotspot_password_not_working_link;
    public static final int home_base_connect_hotspot_title;
    public static final int home_base_connect_router_description = 2131952889;
    public static final int home_base_connect_success_description = 2131952890;
    public static final int home_base_connect_wifi_description = 2131952891;
    public static final int home_base_continue_button = 2131952892;
    public static final int home_base_device_list_description;
    public static final int home_base_device_list_header = 2131952894;
    public static final int home_base_device_list_title;
    public static final int home_base_device_name;
    public static final int home_base_enter_button = 2131952897;
    public static final int home_base_enter_wifi_password_title;
    public static final int home_base_find_router_description = 2131952899;
    public static final int home_base_find_router_help_description_1 = 2131952900;
    public static final int home_base_find_router_help_description_2 = 2131952901;
    public static final int home_base_find_router_help_title = 2131952902;
    public static final int home_base_find_title;
    public static final int home_base_firmware_name;
    public static final int home_base_firmware_update_title;
    public static final int home_base_firmware_updating_description;
    public static final int home_base_firmware_version;
    public static final int home_base_help_toolbar_content_description = 2131952908;
    public static final int home_base_help_toolbar_title;
    public static final int home_base_introduction_call_link = 2131952910;
    public static final int home_base_introduction_call_link_default_url;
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
    public static final int home_base_offline_reconnect_success;
    public static final int home_base_offline_title = 2131952927;
    public static final int home_base_other_options_link = 2131952928;
    public static final int home_base_pair_wifi_backup_description = 2131952929;
    public static final int home_base_pair_wifi_backup_help_description = 2131952930;
    public static final int home_base_pair_wifi_backup_help_title = 2131952931;
    public static final int home_base_pair_wifi_backup_title = 2131952932;
    public static final int home_base_pair_wifi_skip_button = 2131952933;
    public static final int home_base_pair_with_wifi_button = 2131952934;
    public static final int home_base_pair_with_wifi_description = 2131952935;
    public static final int home_base_pairing_help_description_1 = 2131952936;
    public static final int home_base_pairing_help_description_2 = 2131952937;
    public static final int home_base_pairing_help_description_3 = 2131952938;
    public static final int home_base_pairing_help_description_4 = 2131952939;
    public static final int home_base_pairing_help_title = 2131952940;
    public static final int home_base_plugin_hb_description = 2131952941;
    /**
     * This last value, 2131952942, is 0x7F13052E, which is entry 1326. All assigned values in the
     * class fall within the 0x7F13 block, from entry 889 to entry 1326.
     */
    public static final int home_base_prepare_cables_description = 2131952942;
}
