/*
 * Gives each named string entry a fixed int so that other code can refer to it by name. Every
 * field is public static final and set from a literal, so each is a compile-time constant, and no
 * field reads another. The fields sit in four blocks that are out of numeric order. Taken
 * together, sorting the names by character code gives the same order as sorting the values, and no
 * two fields share a value. The lower three blocks join end to end to cover 2131952132 to
 * 2131952884, and the first block stands apart at 2131953966 to 2131954308.
 */
package resources;

// String resource identifiers for the rewards, ring dialog, safe zone, scheduled alert,
// school hours, shared secret provisioning, slider, tampered permission and time limit entries.
public final class StringIds {
    /**
     * First block in the file and highest in value. It starts at 2131953966 here and climbs,
     * mostly by one per field, to 2131954308 at timelimits_total_time_limit. Every value in this
     * block is more than a thousand above every value in the other three blocks.
     */
    public static final int rewards_no_time_limit_button_text = 2131953966;
    public static final int rewards_title_text_view = 2131953967;
    public static final int rewards_updated = 2131953968;
    public static final int ring_dialog_button = 2131953969;
    public static final int ring_dialog_ringing_android_description = 2131953970;
    public static final int ring_dialog_ringing_ios_description = 2131953971;
    public static final int ring_dialog_title_connecting = 2131953972;
    public static final int ring_dialog_title_ringing = 2131953973;
    public static final int ring_dialog_title_wait = 2131953974;
    public static final int ring_dialog_wait_description = 2131953975;
    public static final int safezone_family_members_get_notified = 2131953976;
    public static final int safezone_help_description_1 = 2131953977;
    public static final int safezone_help_description_2 = 2131953978;
    public static final int safezone_help_description_3 = 2131953979;
    public static final int safezone_help_header_1 = 2131953980;
    public static final int safezone_help_header_2 = 2131953981;
    public static final int safezone_help_header_3 = 2131953982;
    public static final int safezone_help_toolbar = 2131953983;
    public static final int safezone_management_safezone_name_example1 = 2131953984;
    public static final int safezone_management_safezone_name_example2 = 2131953985;
    public static final int safezone_management_safezone_name_example3 = 2131953986;
    public static final int safezone_navigate_button = 2131953987;
    public static final int safezone_profile_arrive = 2131953988;
    public static final int safezone_profile_leave = 2131953989;
    /**
     * The name is kept exactly as written because callers refer to it by that spelling. Renaming
     * it means changing every reference, and its value 2131953990 must stay where it is for the
     * sort order to hold.
     */
    public static final int safezone_snack_bar_messsage = 2131953990;
    /**
     * The name starts with safezones_ and the one above starts with safezone_, and this one gets
     * the higher value. That follows because underscore, code 95, sorts below the letter s, code
     * 115, at the point where the two names first differ.
     */
    public static final int safezones_area_name_content_description = 2131953991;
    public static final int safezones_create_area_button = 2131953992;
    public static final int safezones_create_button = 2131953993;
    public static final int safezones_edit_area = 2131953994;
    public static final int safezones_family_members_toolbar_title = 2131953995;
    public static final int safezones_no_areas_degraded_body = 2131953996;
    public static final int safezones_no_device_degraded = 2131953997;
    public static final int safezones_notification_content_description = 2131953998;
    public static final int safezones_save_area_button = 2131953999;
    public static final int safezones_save_button = 2131954000;
    public static final int safezones_toolbar_title = 2131954001;
    public static final int save = 2131954002;
    public static final int save_changes_back_message = 2131954003;
    public static final int save_changes_title = 2131954004;
    /**
     * The scheduled_alerts_ fields run without a break from 2131954005 here to 2131954056 at
     * scheduled_alerts_weekends, which is 52 consecutive values for 52 fields.
     */
    public static final int scheduled_alerts_assigned_for = 2131954005;
    public static final int scheduled_alerts_create_alert_alert_cnt = 2131954006;
    public static final int scheduled_alerts_create_alert_name = 2131954007;
    public static final int scheduled_alerts_create_alert_toolbar_title = 2131954008;
    public static final int scheduled_alerts_create_button = 2131954009;
    public static final int scheduled_alerts_create_scheduled_alert_button = 2131954010;
    public static final int scheduled_alerts_days = 2131954011;
    public static final int scheduled_alerts_delete_alert_dialog_message = 2131954012;
    public static final int scheduled_alerts_delete_alert_dialog_title = 2131954013;
    public static final int scheduled_alerts_delete_button = 2131954014;
    public static final int scheduled_alerts_edit_alert_toolbar_title = 2131954015;
    public static final int scheduled_alerts_error_days_message = 2131954016;
    public static final int scheduled_alerts_error_days_title = 2131954017;
    public static final int scheduled_alerts_error_duplicated_name_message = 2131954018;
    public static final int scheduled_alerts_error_family_members_message = 2131954019;
    public static final int scheduled_alerts_error_family_members_title = 2131954020;
    public static final int scheduled_alerts_error_limit_message = 2131954021;
    public static final int scheduled_alerts_error_limit_title = 2131954022;
    public static final int scheduled_alerts_error_missing_fields_message = 2131954023;
    public static final int scheduled_alerts_error_missing_fields_title = 2131954024;
    public static final int scheduled_alerts_error_overlap_message = 2131954025;
    /**
     * The three overlap fields take 2131954025 for the message, 2131954026 for one, 2131954027 for
     * title and 2131954028 for two. The title field sits between one and two because i sorts
     * before w, so the value order follows spelling rather than any count in the names.
     */
    public static final int scheduled_alerts_error_overlap_one_message = 2131954026;
    public static final int scheduled_alerts_error_overlap_title = 2131954027;
    public static final int scheduled_alerts_error_overlap_two_message = 2131954028;
    public static final int scheduled_alerts_every = 2131954029;
    public static final int scheduled_alerts_family_members = 2131954030;
    public static final int scheduled_alerts_family_members_all = 2131954031;
    public static final int scheduled_alerts_family_members_assign_alert_for = 2131954032;
    public static final int scheduled_alerts_family_members_assign_alert_for_title = 2131954033;
    public static final int scheduled_alerts_family_members_none = 2131954034;
    public static final int scheduled_alerts_help_description_1 = 2131954035;
    public static final int scheduled_alerts_help_description_2 = 2131954036;
    public static final int scheduled_alerts_help_title_1 = 2131954037;
    public static final int scheduled_alerts_help_title_2 = 2131954038;
    public static final int scheduled_alerts_help_toolbar = 2131954039;
    public static final int scheduled_alerts_hours = 2131954040;
    public static final int scheduled_alerts_intro_create_button = 2131954041;
    public static final int scheduled_alerts_intro_description = 2131954042;
    public static final int scheduled_alerts_one_day_disabled = 2131954043;
    public static final int scheduled_alerts_one_day_enabled = 2131954044;
    public static final int scheduled_alerts_recurrence = 2131954045;
    public static final int scheduled_alerts_recurrence_do_not_repeat = 2131954046;
    public static final int scheduled_alerts_recurrence_repeat_weekly = 2131954047;
    public static final int scheduled_alerts_repeat = 2131954048;
    public static final int scheduled_alerts_repeat_off = 2131954049;
    public static final int scheduled_alerts_repeat_on = 2131954050;
    public static final int scheduled_alerts_repeat_weekly = 2131954051;
    public static final int scheduled_alerts_save_button = 2131954052;
    public static final int scheduled_alerts_time = 2131954053;
    public static final int scheduled_alerts_toolbar_title = 2131954054;
    public static final int scheduled_alerts_weekdays = 2131954055;
    public static final int scheduled_alerts_weekends = 2131954056;
    /**
     * The school_hours fields take 2131954057 through 2131954065 in name order. Plain school_hours
     * comes first because a name that is a prefix of another sorts before it.
     */
    public static final int school_hours = 2131954057;
    public static final int school_hours_desc = 2131954058;
    public static final int school_hours_monitor_desc = 2131954059;
    public static final int school_hours_monitor_title = 2131954060;
    public static final int school_hours_restriction_added_snackbar = 2131954061;
    public static final int school_hours_restriction_updated_snackbar = 2131954062;
    public static final int school_hours_subtitle = 2131954063;
    public static final int school_hours_text_or_call = 2131954064;
    public static final int school_hours_title = 2131954065;
    /**
     * The step from school_hours_title at 2131954065 to this field is two, and no field in the
     * class holds 2131954066. The values are therefore not a dense index, and code must not derive
     * one field's value from another by adding an offset.
     */
    public static final int search_menu_title = 2131954067;
    public static final int searchbar_scrolling_view_behavior = 2131954068;
    public static final int searchview_clear_text_content_description = 2131954069;
    public static final int searchview_navigation_content_description = 2131954070;
    public static final int security_settings_lock_pin = 2131954071;
    public static final int security_settings_toolbar_title = 2131954072;
    /**
     * see_all and see_details are 2131954073 and 2131954074, and select follows at 2131954075.
     * Short names like these sit in the run wherever their spelling puts them and are not grouped
     * apart.
     */
    public static final int see_all = 2131954073;
    public static final int see_details = 2131954074;
    public static final int select = 2131954075;
    public static final int select_contact_type = 2131954076;
    public static final int select_from_gallery = 2131954077;
    /**
     * selected, at 2131954078, sorts after select_from_gallery because the underscore in select_
     * is below the letter e in selecte.
     */
    public static final int selected = 2131954078;
    /**
     * This field is 2131954080 and the field above is 2131954078, so no field in the class holds
     * 2131954079. As with search_menu_title, neighbouring names need not differ by exactly one.
     */
    public static final int service_channel_id = 2131954080;
    public static final int service_dialog_dont_show_again = 2131954081;
    public static final int service_dialog_huawei_running_apps_permission = 2131954082;
    public static final int service_dialog_huawei_running_apps_permission_title = 2131954083;
    public static final int service_dialog_options_3g_off_description = 2131954084;
    public static final int service_dialog_options_3g_off_title = 2131954085;
    public static final int service_dialog_settings = 2131954086;
    public static final int service_dialog_xiaomi_running_apps_permission = 2131954087;
    public static final int service_dialog_xiaomi_running_apps_permission_title = 2131954088;
    public static final int service_status_channel_description = 2131954089;
    public static final int service_status_channel_name = 2131954090;
    /**
     * set_off_time_error_no_days_selected sorts before settings_ because the fourth characters are
     * an underscore and a t, and the underscore is lower. It therefore gets the lower value,
     * 2131954091.
     */
    public static final int set_off_time_error_no_days_selected = 2131954091;
    public static final int settings_libraries_button = 2131954092;
    public static final int settings_reboot_home_base_message = 2131954093;
    public static final int settings_remove_home_base_message = 2131954094;
    public static final int settings_remove_home_base_title = 2131954095;
    public static final int setup_settings_description = 2131954096;
    public static final int setup_settings_title = 2131954097;
    /**
     * The shared_secret_provision_ fields span 2131954098 to 2131954142 with no break, 45 values
     * for the 45 fields down to shared_secret_provision_start_toolbar_title.
     */
    public static final int shared_secret_provision_add_button = 2131954098;
    public static final int shared_secret_provision_add_contact_button = 2131954099;
    public static final int shared_secret_provision_add_contact_description = 2131954100;
    public static final int shared_secret_provision_add_contact_title = 2131954101;
    public static final int shared_secret_provision_add_device_title = 2131954102;
    public static final int shared_secret_provision_info_checkbox_light = 2131954103;
    public static final int shared_secret_provision_info_checkbox_power = 2131954104;
    public static final int shared_secret_provision_info_description = 2131954105;
    public static final int shared_secret_provision_info_instructions_description0 = 2131954106;
    public static final int shared_secret_provision_info_instructions_description1 = 2131954107;
    public static final int shared_secret_provision_info_toolbar_title = 2131954108;
    /**
     * The capital W in this name sorts before the lowercase c of pairing_continue_button, because
     * uppercase letters have lower character codes. That is why this field gets 2131954109 and the
     * continue button gets 2131954110.
     */
    public static final int shared_secret_provision_pairing_Wearable_description = 2131954109;
    public static final int shared_secret_provision_pairing_continue_button = 2131954110;
    public static final int shared_secret_provision_pairing_description = 2131954111;
    public static final int shared_secret_provision_pairing_device_hint = 2131954112;
    public static final int shared_secret_provision_pairing_device_title = 2131954113;
    public static final int shared_secret_provision_pairing_device_wearable_title = 2131954114;
    public static final int shared_secret_provision_pairing_info = 2131954115;
    public static final int shared_secret_provision_pairing_insert_code_hint = 2131954116;
    public static final int shared_secret_provision_pairing_insert_code_title = 2131954117;
    public static final int shared_secret_provision_pairing_insert_code_wearable_hint = 2131954118;
    public static final int shared_secret_provision_pairing_insert_code_wearable_title = 2131954119;
    public static final int shared_secret_provision_pairing_middle_text = 2131954120;
    /**
     * no_secret_provided at 2131954121 comes before not_allowed at 2131954122. After the shared
     * no, an underscore is compared with a t, and the underscore is lower.
     */
    public static final int shared_secret_provision_pairing_no_secret_provided = 2131954121;
    public static final int shared_secret_provision_pairing_not_allowed_error_dialog_description = 2131954122;
    public static final int shared_secret_provision_pairing_not_allowed_error_dialog_title = 2131954123;
    public static final int shared_secret_provision_pairing_not_found_error_dialog_description = 2131954124;
    public static final int shared_secret_provision_pairing_not_found_error_dialog_title = 2131954125;
    public static final int shared_secret_provision_pairing_scan = 2131954126;
    public static final int shared_secret_provision_pairing_scanner_toolbar_title = 2131954127;
    public static final int shared_secret_provision_pairing_success_description = 2131954128;
    public static final int shared_secret_provision_pairing_success_ok_button = 2131954129;
    public static final int shared_secret_provision_pairing_success_title = 2131954130;
    public static final int shared_secret_provision_pairing_toolbar_title = 2131954131;
    public static final int shared_secret_provision_pairing_wearable_error_dialog_description = 2131954132;
    public static final int shared_secret_provision_pairing_wearable_toolbar_title = 2131954133;
    public static final int shared_secret_provision_parental_consent_agree = 2131954134;
    public static final int shared_secret_provision_parental_consent_decline = 2131954135;
    public static final int shared_secret_provision_parental_consent_decline_title = 2131954136;
    public static final int shared_secret_provision_parental_consent_title = 2131954137;
    public static final int shared_secret_provision_parental_consent_toolbar_title = 2131954138;
    public static final int shared_secret_provision_shop_button = 2131954139;
    public static final int shared_secret_provision_shop_description = 2131954140;
    public static final int shared_secret_provision_start_description = 2131954141;
    public static final int shared_secret_provision_start_toolbar_title = 2131954142;
    /**
     * The short_period fields are 2131954143 for days and 2131954144 for seconds, in alphabetical
     * order and not by length of period.
     */
    public static final int short_period_days = 2131954143;
    public static final int short_period_seconds = 2131954144;
    public static final int show_password = 2131954145;
    public static final int show_password_content_description = 2131954146;
    public static final int side_sheet_accessibility_pane_title = 2131954147;
    public static final int side_sheet_behavior = 2131954148;
    public static final int single_platform_time_limit_weekday_description = 2131954149;
    public static final int single_platform_time_limit_weekend_description = 2131954150;
    public static final int skip = 2131954151;
    /**
     * The slider_card_ fields hold 2131954152 through 2131954167, which is sixteen consecutive
     * values. They are followed directly by slider_description at 2131954168.
     */
    public static final int slider_card_bedtime = 2131954152;
    public static final int slider_card_call_and_text = 2131954153;
    public static final int slider_card_contacts = 2131954154;
    public static final int slider_card_devices = 2131954155;
    public static final int slider_card_dialog_not_available = 2131954156;
    public static final int slider_card_dialog_title_filter_none = 2131954157;
    public static final int slider_card_drive_see_all_text = 2131954158;
    public static final int slider_card_drive_upsell_text = 2131954159;
    public static final int slider_card_filter = 2131954160;
    public static final int slider_card_history = 2131954161;
    public static final int slider_card_location = 2131954162;
    public static final int slider_card_network_limits = 2131954163;
    public static final int slider_card_off_time = 2131954164;
    public static final int slider_card_reward = 2131954165;
    public static final int slider_card_time_limits = 2131954166;
    public static final int slider_card_usage = 2131954167;
    public static final int slider_description = 2131954168;
    public static final int slider_description_short = 2131954169;
    public static final int slider_drive_last_7_days = 2131954170;
    public static final int slider_drive_score = 2131954171;
    public static final int slider_hours = 2131954172;
    public static final int slider_minutes = 2131954173;
    public static final int slider_network_limit_not_set = 2131954174;
    public static final int slider_network_limit_set = 2131954175;
    public static final int slider_no_events = 2131954176;
    public static final int slider_no_rewards = 2131954177;
    /**
     * slider_none at 2131954178 sorts after slider_no_events and slider_no_rewards. At the fourth
     * letter an underscore is compared with an n, so the no_ names come first.
     */
    public static final int slider_none = 2131954178;
    public static final int slider_off = 2131954179;
    public static final int slider_position = 2131954180;
    public static final int slider_pre_teen_text = 2131954181;
    public static final int slider_ranking = 2131954182;
    public static final int slider_ranking_degraded_price_plan_text = 2131954183;
    public static final int slider_ranking_degraded_text = 2131954184;
    public static final int slider_ranking_upgrade_text = 2131954185;
    public static final int slider_score = 2131954186;
    public static final int slider_score_degraded_text = 2131954187;
    public static final int slider_score_degraded_text_passenger_only = 2131954188;
    public static final int slider_today = 2131954189;
    public static final int slider_trip_title = 2131954190;
    public static final int slider_trip_title_passenger = 2131954191;
    public static final int slider_trip_title_unknown_address = 2131954192;
    public static final int slider_trip_title_unknown_address_passenger = 2131954193;
    public static final int smartphone_privilege_chooser_admin_description = 2131954194;
    public static final int smartphone_privilege_chooser_admin_option = 2131954195;
    public static final int smartphone_privilege_chooser_continue_button_text = 2131954196;
    public static final int smartphone_privilege_chooser_title = 2131954197;
    public static final int smartphone_privilege_chooser_viewer_description = 2131954198;
    public static final int smartphone_privilege_chooser_viewer_option = 2131954199;
    public static final int status_bar_notification_info_overflow = 2131954200;
    /**
     * This field is 2131954205 and status_bar_notification_info_overflow above it is 2131954200.
     * No field in the class holds any of the four values in between.
     */
    public static final int switch_blocked = 2131954205;
    public static final int switch_not_blocked = 2131954206;
    public static final int sync_channel_description = 2131954207;
    public static final int sync_channel_id = 2131954208;
    public static final int sync_channel_name = 2131954209;
    public static final int sync_pop_up_description = 2131954210;
    public static final int sync_pop_up_title = 2131954211;
    public static final int sync_update_foreground_content = 2131954212;
    public static final int sync_update_foreground_title = 2131954213;
    /**
     * The step here is two, from 2131954213 at sync_update_foreground_title to 2131954215, and no
     * field holds 2131954214.
     */
    public static final int tab_title_calls = 2131954215;
    public static final int tab_title_text = 2131954216;
    /**
     * The tampered_ fields run without a break from 2131954217 here to 2131954255 at
     * tampered_permissions_list_title_own, which is 39 values.
     */
    public static final int tampered_notifications_child_banner_allow_now = 2131954217;
    public static final int tampered_notifications_child_banner_description = 2131954218;
    public static final int tampered_notifications_child_banner_maybe_later = 2131954219;
    /**
     * This name has tampered_permission_ with no s, and it still falls inside the
     * tampered_permissions run. The underscore after permission sorts below the s of permissions,
     * so it comes before every tampered_permissions_ name.
     */
    public static final int tampered_permission_list_power_saving = 2131954220;
    public static final int tampered_permissions_banner_button = 2131954221;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_adult = 2131954222;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child = 2131954223;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child_own_device = 2131954224;
    public static final int tampered_permissions_banner_description = 2131954225;
    public static final int tampered_permissions_banner_title = 2131954226;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_adult = 2131954227;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_child = 2131954228;
    public static final int tampered_permissions_help_description = 2131954229;
    public static final int tampered_permissions_help_location_permission_description = 2131954230;
    public static final int tampered_permissions_help_location_permission_steps = 2131954231;
    public static final int tampered_permissions_help_location_permission_title = 2131954232;
    public static final int tampered_permissions_help_location_services_description = 2131954233;
    public static final int tampered_permissions_help_location_services_steps = 2131954234;
    public static final int tampered_permissions_help_location_services_title = 2131954235;
    public static final int tampered_permissions_help_precise_location_description = 2131954236;
    public static final int tampered_permissions_help_precise_location_steps = 2131954237;
    public static final int tampered_permissions_help_precise_location_title = 2131954238;
    public static final int tampered_permissions_help_subtitle = 2131954239;
    public static final int tampered_permissions_help_title = 2131954240;
    public static final int tampered_permissions_help_toolbar_title = 2131954241;
    public static final int tampered_permissions_list_background_refresh = 2131954242;
    public static final int tampered_permissions_list_battery_optimization_off = 2131954243;
    public static final int tampered_permissions_list_button = 2131954244;
    public static final int tampered_permissions_list_location_access = 2131954245;
    public static final int tampered_permissions_list_location_services = 2131954246;
    public static final int tampered_permissions_list_physical_activity = 2131954247;
    public static final int tampered_permissions_list_precise_location = 2131954248;
    public static final int tampered_permissions_list_push_notification = 2131954249;
    public static final int tampered_permissions_list_subtitle_no_push = 2131954250;
    public static final int tampered_permissions_list_subtitle_own = 2131954251;
    public static final int tampered_permissions_list_subtitle_with_push = 2131954252;
    public static final int tampered_permissions_list_subtitle_with_push_span = 2131954253;
    public static final int tampered_permissions_list_title = 2131954254;
    public static final int tampered_permissions_list_title_own = 2131954255;
    /**
     * text_limits_help_question_1 is 2131954257, two above the 2131954255 of the last tampered
     * field, so 2131954256 is held by no field.
     */
    public static final int text_limits_help_question_1 = 2131954257;
    public static final int text_limits_help_question_1a_description = 2131954258;
    public static final int text_limits_help_question_1b_description = 2131954259;
    public static final int text_limits_help_question_2_description = 2131954260;
    public static final int text_limits_help_title = 2131954261;
    /**
     * The time_ names come before every timelimits_ name. After time, an underscore is compared
     * with the letter l, and the underscore is lower.
     */
    public static final int time_interval = 2131954262;
    public static final int time_limit_dashboard_by_reward_only = 2131954263;
    public static final int time_limit_dashboard_degraded_description = 2131954264;
    public static final int time_limit_dashboard_degraded_title = 2131954265;
    public static final int time_limit_dashboard_expired = 2131954266;
    public static final int time_limit_dashboard_left = 2131954267;
    public static final int time_limit_dashboard_total = 2131954268;
    /**
     * time_now at 2131954269 follows time_limit_dashboard_total at 2131954268. The comparison that
     * orders them is l against n, not the length of the names.
     */
    public static final int time_now = 2131954269;
    public static final int time_preposition = 2131954270;
    public static final int time_right_now = 2131954271;
    public static final int time_today = 2131954272;
    public static final int timelimits_are_you_sure = 2131954273;
    public static final int timelimits_by_reward_time_limit_message = 2131954274;
    public static final int timelimits_days = 2131954275;
    public static final int timelimits_description = 2131954276;
    public static final int timelimits_dialog_changes_confirm_cancel = 2131954277;
    public static final int timelimits_dialog_changes_confirm_continue = 2131954278;
    public static final int timelimits_dialog_changes_confirm_message = 2131954279;
    public static final int timelimits_dialog_changes_confirm_title = 2131954280;
    public static final int timelimits_edit_weekend_days = 2131954281;
    public static final int timelimits_faq_num_list_2_intro = 2131954282;
    public static final int timelimits_faq_text_1a = 2131954283;
    public static final int timelimits_faq_text_1b = 2131954284;
    public static final int timelimits_faq_text_1c = 2131954285;
    public static final int timelimits_faq_title = 2131954286;
    public static final int timelimits_faq_title_2 = 2131954287;
    public static final int timelimits_parent_category_limit = 2131954288;
    public static final int timelimits_remove_weekend = 2131954289;
    public static final int timelimits_save = 2131954290;
    public static final int timelimits_section_categories = 2131954291;
    public static final int timelimits_section_platforms = 2131954292;
    public static final int timelimits_set_now = 2131954293;
    public static final int timelimits_set_user_limit = 2131954294;
    public static final int timelimits_skip_dialog_description = 2131954295;
    public static final int timelimits_skip_setting = 2131954296;
    public static final int timelimits_switch = 2131954297;
    public static final int timelimits_tab_weekdays = 2131954298;
    public static final int timelimits_tab_weekend = 2131954299;
    public static final int timelimits_time_by_reward_only = 2131954300;
    public static final int timelimits_time_hour = 2131954301;
    public static final int timelimits_time_hours = 2131954302;
    public static final int timelimits_time_hours_mins = 2131954303;
    public static final int timelimits_time_mins = 2131954304;
    public static final int timelimits_time_no_limit = 2131954305;
    public static final int timelimits_time_no_rewards = 2131954306;
    public static final int timelimits_title = 2131954307;
    /**
     * This field, 2131954308, is the largest value in the class. It is 15529339 below the int
     * maximum of 2147483647, so adding any larger amount to it in int arithmetic wraps to a
     * negative number.
     */
    public static final int timelimits_total_time_limit = 2131954308;

  /**
   * Second block, 2131952413 through 2131952499. It picks up exactly where
   * default_device_description at 2131952412 in the third block leaves off. Java allows the blocks
   * in any order because every initializer is a literal. Code that reads these fields gets the
   * number copied in at compile time, so a changed value reaches it only after it is recompiled.
   */
  public static final int default_device_description_default_profile_location = 2131952413;

  public static final int default_device_set_default = 2131952414;

  public static final int default_device_title = 2131952415;

  public static final int default_device_toolbar = 2131952416;

  /**
   * default_progressbar is 2131952419 and default_device_toolbar above it is 2131952416, so no
   * field in the class holds 2131952417 or 2131952418.
   */
  public static final int default_progressbar = 2131952419;

  public static final int default_time_restriction_name = 2131952420;

  /**
   * delete is 2131952422 and default_time_restriction_name above it is 2131952420, so no field
   * here holds 2131952421.
   */
  public static final int delete = 2131952422;

  public static final int delete_device_dialog_content = 2131952423;

  public static final int delete_device_dialog_content_child_vpn_suffix = 2131952424;

  public static final int detail_contact_title = 2131952425;

  public static final int detail_trust_none = 2131952426;

  public static final int detail_trust_watchlist = 2131952427;

  public static final int device_admin_description = 2131952428;

  public static final int device_admin_disable_request_popup = 2131952429;

  public static final int device_detail_banner_text = 2131952430;

  public static final int device_detail_call_text_number = 2131952431;

  public static final int device_detail_delete_success = 2131952432;

  public static final int device_detail_delete_success_tracker = 2131952433;

  public static final int device_detail_device_name = 2131952434;

  public static final int device_detail_devices_internet_off = 2131952435;

  public static final int device_detail_feature_phone_status = 2131952436;

  /**
   * The device_detail_history_ fields take 2131952437 through 2131952466 on every other line, 30
   * values in a row. The blank lines between them have no effect on the numbers.
   */
  public static final int device_detail_history_arrived_zone = 2131952437;

  public static final int device_detail_history_arrived_zone_name = 2131952438;

  public static final int device_detail_history_battery = 2131952439;

  public static final int device_detail_history_battery_event_only_profile_name = 2131952440;

  public static final int device_detail_history_battery_event_profile_name = 2131952441;

  public static final int device_detail_history_battery_level_low = 2131952442;

  public static final int device_detail_history_battery_percentage = 2131952443;

  public static final int device_detail_history_checked_in = 2131952444;

  public static final int device_detail_history_checked_in_no_address = 2131952445;

  public static final int device_detail_history_collision = 2131952446;

  public static final int device_detail_history_collision_detected_substring = 2131952447;

  public static final int device_detail_history_collision_for_occupant = 2131952448;

  public static final int device_detail_history_collision_unknown_address = 2131952449;

  public static final int device_detail_history_emergency_call = 2131952450;

  public static final int device_detail_history_emergency_call_cleared_family_alert_message = 2131952451;

  public static final int device_detail_history_emergency_call_family_alert_message = 2131952452;

  public static final int device_detail_history_family_alert = 2131952453;

  public static final int device_detail_history_family_alert_message = 2131952454;

  public static final int device_detail_history_family_alert_message_unknown_address = 2131952455;

  public static final int device_detail_history_family_clear_alert_message = 2131952456;

  public static final int device_detail_history_family_clear_alert_message_invisible_admin = 2131952457;

  public static final int device_detail_history_left_zone = 2131952458;

  public static final int device_detail_history_light_sensor = 2131952459;

  public static final int device_detail_history_location_visited = 2131952460;

  public static final int device_detail_history_location_visited_duration = 2131952461;

  public static final int device_detail_history_location_visited_unknown_address = 2131952462;

  public static final int device_detail_history_no_events = 2131952463;

  public static final int device_detail_history_see_all = 2131952464;

  public static final int device_detail_history_waypoint = 2131952465;

  public static final int device_detail_history_waypoint_unknown_address = 2131952466;

  public static final int device_detail_scheduled_alert_available_text = 2131952467;

  public static final int device_detail_scheduled_alert_location_not_available = 2131952468;

  public static final int device_detail_scheduled_alert_no_location_text = 2131952469;

  public static final int device_detail_scheduled_alert_not_available_text = 2131952470;

  public static final int device_detail_select_device = 2131952471;

  public static final int device_detail_toolbar_alarms = 2131952472;

  public static final int device_detail_unknown = 2131952473;

  /**
   * device_details_ (with an s) sorts after every device_detail_ name. The s is compared with an
   * underscore and the underscore is lower, which puts device_detail_unknown at 2131952473 just
   * before this field at 2131952474.
   */
  public static final int device_details_assigned_to = 2131952474;

  public static final int device_details_default_for_profile_location = 2131952475;

  public static final int device_details_default_on_family_map = 2131952476;

  public static final int device_details_default_on_family_map_disabled = 2131952477;

  public static final int device_details_default_on_family_map_enabled = 2131952478;

  public static final int device_details_device_id = 2131952479;

  public static final int device_details_device_management = 2131952480;

  public static final int device_details_device_name = 2131952481;

  public static final int device_details_device_name_value = 2131952482;

  public static final int device_details_fab_internet_off = 2131952483;

  public static final int device_details_fab_internet_on = 2131952484;

  public static final int device_details_fab_locate_now = 2131952485;

  public static final int device_details_fab_ring = 2131952486;

  public static final int device_details_fab_turn_off_internet_description = 2131952487;

  public static final int device_details_fab_turn_on_internet_description = 2131952488;

  public static final int device_details_help_description = 2131952489;

  public static final int device_details_help_description_feature_phone = 2131952490;

  public static final int device_details_help_question = 2131952491;

  public static final int device_details_help_title_feature_phone = 2131952492;

  public static final int device_details_help_toolbar_title = 2131952493;

  public static final int device_details_last_seen = 2131952494;

  public static final int device_details_last_seen_date_format = 2131952495;

  public static final int device_details_last_seen_empty = 2131952496;

  public static final int device_details_menu_help = 2131952497;

  public static final int device_details_phone_number = 2131952498;

  /**
   * This field, 2131952499, ends the second block. The next value, 2131952500, belongs to
   * device_details_remove_device at the top of the fourth block, so the two blocks form one
   * unbroken numeric run.
   */
  public static final int device_details_profile_name_empty = 2131952499;

  /**
   * Third block and the lowest value in the class, 2131952132. It climbs to 2131952412 at
   * default_device_description. Every value here is a positive number above two billion, so no
   * field equals zero or any negative int.
   */
  public static final int child_dashboard_info_devices = 2131952132;
  public static final int child_dashboard_info_filter_level = 2131952133;
  public static final int child_dashboard_info_status = 2131952134;
  public static final int child_dashboard_internet_off = 2131952135;
  public static final int child_dashboard_status_bedtime = 2131952136;
  public static final int child_dashboard_status_normal = 2131952137;
  public static final int child_dashboard_status_off_time = 2131952138;
  public static final int child_dashboard_status_time_limit = 2131952139;
  public static final int child_dashboard_time_separator = 2131952140;
  public static final int child_dashboard_unmanaged_dash_value = 2131952141;
  public static final int child_device_welcome_screen_bedtime_description = 2131952142;
  public static final int child_device_welcome_screen_bedtime_subtitle = 2131952143;
  public static final int child_device_welcome_screen_continue_button = 2131952144;
  public static final int child_device_welcome_screen_location_description = 2131952145;
  public static final int child_device_welcome_screen_location_subtitle = 2131952146;
  public static final int child_device_welcome_screen_rewards_description = 2131952147;
  public static final int child_device_welcome_screen_rewards_subtitle = 2131952148;
  public static final int child_device_welcome_screen_time_description = 2131952149;
  public static final int child_device_welcome_screen_time_subtitle = 2131952150;
  public static final int child_device_welcome_screen_title = 2131952151;
  public static final int child_profile_map_title_activity = 2131952152;
  public static final int child_time_limits_toolbar_title = 2131952153;
  public static final int choose_avatar_profile_image_content_description = 2131952154;
  public static final int choose_avatar_profile_name_content_description = 2131952155;
  public static final int choose_avatar_title = 2131952156;
  /**
   * The classification_type_ fields run without a break from 2131952157 to 2131952255, 99 values.
   * They are constant expressions, so they can serve as switch case labels. No two fields in the
   * class share a value, so any of them can appear together in one switch without a
   * duplicate-label error.
   */
  public static final int classification_type_alarm = 2131952157;
  public static final int classification_type_appliance = 2131952158;
  public static final int classification_type_arduino = 2131952159;
  public static final int classification_type_baby_monitor = 2131952160;
  public static final int classification_type_barcode = 2131952161;
  public static final int classification_type_battery = 2131952162;
  public static final int classification_type_bell = 2131952163;
  public static final int classification_type_car = 2131952164;
  public static final int classification_type_circuit_card = 2131952165;
  public static final int classification_type_cleaner = 2131952166;
  public static final int classification_type_clock = 2131952167;
  public static final int classification_type_cloud = 2131952168;
  public static final int classification_type_communication = 2131952169;
  public static final int classification_type_computer = 2131952170;
  public static final int classification_type_control_panel = 2131952171;
  public static final int classification_type_database = 2131952172;
  public static final int classification_type_desktop = 2131952173;
  public static final int classification_type_disc_player = 2131952174;
  public static final int classification_type_domain_server = 2131952175;
  public static final int classification_type_domotz_box = 2131952176;
  public static final int classification_type_electric = 2131952177;
  public static final int classification_type_ereader = 2131952178;
  public static final int classification_type_file_server = 2131952179;
  public static final int classification_type_fingbox = 2131952180;
  public static final int classification_type_firewall = 2131952181;
  public static final int classification_type_fridge = 2131952182;
  public static final int classification_type_game_console = 2131952183;
  public static final int classification_type_garage = 2131952184;
  public static final int classification_type_gateway = 2131952185;
  public static final int classification_type_generic = 2131952186;
  public static final int classification_type_health_monitor = 2131952187;
  public static final int classification_type_heating = 2131952188;
  public static final int classification_type_humidity = 2131952189;
  public static final int classification_type_ipod = 2131952190;
  public static final int classification_type_key_lock = 2131952191;
  public static final int classification_type_laptop = 2131952192;
  public static final int classification_type_light = 2131952193;
  public static final int classification_type_loudspeaker = 2131952194;
  public static final int classification_type_mail_server = 2131952195;
  public static final int classification_type_media_player = 2131952196;
  public static final int classification_type_microphone = 2131952197;
  public static final int classification_type_mobile = 2131952198;
  public static final int classification_type_modem = 2131952199;
  public static final int classification_type_motion_detector = 2131952200;
  public static final int classification_type_music = 2131952201;
  public static final int classification_type_nas_storage = 2131952202;
  public static final int classification_type_network_appliance = 2131952203;
  public static final int classification_type_pet_monitor = 2131952204;
  public static final int classification_type_phone = 2131952205;
  public static final int classification_type_photo_camera = 2131952206;
  public static final int classification_type_photos = 2131952207;
  public static final int classification_type_poe_plug = 2131952208;
  public static final int classification_type_pos = 2131952209;
  public static final int classification_type_power_system = 2131952210;
  public static final int classification_type_printer = 2131952211;
  public static final int classification_type_processor = 2131952212;
  public static final int classification_type_projector = 2131952213;
  public static final int classification_type_proxy_server = 2131952214;
  public static final int classification_type_radio = 2131952215;
  public static final int classification_type_raspberry = 2131952216;
  public static final int classification_type_remote_control = 2131952217;
  public static final int classification_type_rfid = 2131952218;
  public static final int classification_type_robot = 2131952219;
  public static final int classification_type_router = 2131952220;
  public static final int classification_type_satellite = 2131952221;
  public static final int classification_type_scale = 2131952222;
  public static final int classification_type_scanner = 2131952223;
  public static final int classification_type_sensor = 2131952224;
  public static final int classification_type_server = 2131952225;
  public static final int classification_type_sleep = 2131952226;
  public static final int classification_type_small_cell = 2131952227;
  public static final int classification_type_smart_controller = 2131952228;
  public static final int classification_type_smart_home = 2131952229;
  public static final int classification_type_smart_meter = 2131952230;
  public static final int classification_type_smart_plug = 2131952231;
  public static final int classification_type_smoke = 2131952232;
  public static final int classification_type_solar_panel = 2131952233;
  public static final int classification_type_sound_system = 2131952234;
  public static final int classification_type_sprinkler = 2131952235;
  public static final int classification_type_stb = 2131952236;
  public static final int classification_type_streaming_dongle = 2131952237;
  public static final int classification_type_surveillance_camera = 2131952238;
  public static final int classification_type_switch = 2131952239;
  public static final int classification_type_tablet = 2131952240;
  public static final int classification_type_television = 2131952241;
  public static final int classification_type_terminal = 2131952242;
  public static final int classification_type_thermostat = 2131952243;
  public static final int classification_type_toy = 2131952244;
  public static final int classification_type_usb = 2131952245;
  public static final int classification_type_virtual_machine = 2131952246;
  public static final int classification_type_voice_control = 2131952247;
  public static final int classification_type_vpn = 2131952248;
  public static final int classification_type_washer = 2131952249;
  public static final int classification_type_watch = 2131952250;
  public static final int classification_type_wearable = 2131952251;
  public static final int classification_type_weather_station = 2131952252;
  public static final int classification_type_web_server = 2131952253;
  public static final int classification_type_wifi = 2131952254;
  /**
   * wifi_extender at 2131952255 follows wifi at 2131952254 because a name that is a prefix of
   * another sorts first.
   */
  public static final int classification_type_wifi_extender = 2131952255;
  public static final int clear_alert = 2131952256;
  public static final int clear_text_end_icon_content_description = 2131952257;
  public static final int close = 2131952258;
  /**
   * collapse is 2131952262 and close above it is 2131952258, so no field holds 2131952259,
   * 2131952260 or 2131952261.
   */
  public static final int collapse = 2131952262;
  public static final int collapse_map = 2131952263;
  /**
   * collapsed at 2131952264 sorts after collapse_map at 2131952263, because the underscore is
   * lower than the letter d.
   */
  public static final int collapsed = 2131952264;
  public static final int collision_activity_call_profile = 2131952265;
  public static final int collision_activity_description = 2131952266;
  public static final int collision_activity_description_no_address = 2131952267;
  public static final int collision_activity_family = 2131952268;
  public static final int collision_activity_navigate = 2131952269;
  public static final int collision_activity_navigate_to = 2131952270;
  public static final int collision_activity_who_call = 2131952271;
  public static final int collision_detection_banner_subtitle_answered = 2131952272;
  public static final int collision_detection_banner_subtitle_pending = 2131952273;
  public static final int collision_detection_banner_title_answered = 2131952274;
  public static final int collision_detection_banner_title_pending = 2131952275;
  public static final int collision_detection_banner_unknown_address = 2131952276;
  /**
   * coming_soon_popup_description is 2131952278, two above the 2131952276 of
   * collision_detection_banner_unknown_address. Likewise common_google_play_services_enable_button
   * below is 2131952281, two above coming_soon_popup_title.
   */
  public static final int coming_soon_popup_description = 2131952278;
  public static final int coming_soon_popup_title = 2131952279;
  /**
   * The common_google_play_services_ fields take 2131952281 through 2131952295 with no break. Then
   * come the common_open_on_phone and common_signin_button_text fields at 2131952296 to
   * 2131952298.
   */
  public static final int common_google_play_services_enable_button = 2131952281;
  public static final int common_google_play_services_enable_text = 2131952282;
  public static final int common_google_play_services_enable_title = 2131952283;
  public static final int common_google_play_services_install_button = 2131952284;
  public static final int common_google_play_services_install_text = 2131952285;
  public static final int common_google_play_services_install_title = 2131952286;
  public static final int common_google_play_services_notification_channel_name = 2131952287;
  public static final int common_google_play_services_notification_ticker = 2131952288;
  public static final int common_google_play_services_unknown_issue = 2131952289;
  public static final int common_google_play_services_unsupported_text = 2131952290;
  public static final int common_google_play_services_update_button = 2131952291;
  public static final int common_google_play_services_update_text = 2131952292;
  public static final int common_google_play_services_update_title = 2131952293;
  public static final int common_google_play_services_updating_text = 2131952294;
  public static final int common_google_play_services_wear_update_text = 2131952295;
  public static final int common_open_on_phone = 2131952296;
  public static final int common_signin_button_text = 2131952297;
  public static final int common_signin_button_text_long = 2131952298;
  public static final int compound_graph_view_info_text_loading = 2131952299;
  public static final int compound_graph_view_inline_text_loading = 2131952300;
  public static final int compound_graph_view_night_text = 2131952301;
  public static final int compound_graph_view_other_days = 2131952302;
  public static final int compound_graph_view_school_text = 2131952303;
  public static final int compound_graph_view_text_format = 2131952304;
  public static final int compound_graph_view_today = 2131952305;
  public static final int confirmation_dialog_message = 2131952306;
  public static final int confirmation_dialog_title = 2131952307;
  public static final int contact_alerts = 2131952308;
  public static final int contact_detail_call_dialog_title = 2131952309;
  public static final int contact_detail_customize_type = 2131952310;
  public static final int contact_detail_found_in_child_contactList = 2131952311;
  public static final int contact_detail_found_in_contactList = 2131952312;
  public static final int contact_detail_sync_button = 2131952313;
  public static final int contact_error_name_already_exists = 2131952314;
  public static final int contact_list_add_contact = 2131952315;
  public static final int contact_list_add_primary_contact = 2131952316;
  public static final int contact_list_edit_contact = 2131952317;
  public static final int contact_list_edit_primary_contact = 2131952318;
  public static final int contact_list_invite_family_member = 2131952319;
  public static final int contact_list_max_contacts_exceeded = 2131952320;
  public static final int contact_list_other_contacts_empty_degraded = 2131952321;
  public static final int contact_list_other_contacts_title = 2131952322;
  public static final int contact_list_primary_contact_degraded_not_defined = 2131952323;
  public static final int contact_list_primary_contact_delete = 2131952324;
  public static final int contact_list_primary_contact_edit = 2131952325;
  public static final int contact_list_primary_contact_title = 2131952326;
  public static final int contact_list_save_contact = 2131952327;
  public static final int contact_list_toolbar_title = 2131952328;
  public static final int contact_list_top_description = 2131952329;
  public static final int contact_rank = 2131952330;
  public static final int contact_ranking_subheading = 2131952331;
  /**
   * contact_rankings sorts after contact_ranking_subheading, because after contact_ranking the
   * underscore is lower than the s. That puts it at 2131952332, between the subheading at
   * 2131952331 and contact_rankings_empty_list at 2131952333.
   */
  public static final int contact_rankings = 2131952332;
  public static final int contact_rankings_empty_list = 2131952333;
  public static final int contact_rankings_subtitle = 2131952334;
  public static final int contact_rankings_title = 2131952335;
  public static final int contacts_first_tab_empty = 2131952336;
  public static final int contacts_header_first_tab = 2131952337;
  public static final int contacts_header_second_tab = 2131952338;
  public static final int contacts_multiple_devices_dialog_message = 2131952339;
  public static final int contacts_multiple_devices_dialog_title = 2131952340;
  public static final int contacts_navigation_title = 2131952341;
  public static final int contacts_no_active_devices_dialog_message = 2131952342;
  public static final int contacts_no_data_available_dialog_message = 2131952343;
  public static final int contacts_no_data_available_dialog_title = 2131952344;
  public static final int contacts_no_device_dialog_message = 2131952345;
  public static final int contacts_not_manageable_dialog_title = 2131952346;
  public static final int contacts_second_tab_empty = 2131952347;
  public static final int contacts_unsupported_carrier_dialog_message = 2131952348;
  /**
   * This field is 2131952350 and contacts_unsupported_carrier_dialog_message above it is
   * 2131952348, so no field holds 2131952349.
   */
  public static final int country_code_content_description = 2131952350;
  public static final int country_code_popup_cancel = 2131952351;
  public static final int country_code_popup_title = 2131952352;
  public static final int crash_detected = 2131952353;
  public static final int crash_detected_dashboard_description = 2131952354;
  public static final int crash_detected_dashboard_title = 2131952355;
  public static final int crash_dialog_adult_description = 2131952356;
  public static final int crash_dialog_adult_title = 2131952357;
  public static final int crash_dialog_cancel = 2131952358;
  public static final int crash_dialog_description = 2131952359;
  public static final int crash_dialog_dismiss_alert = 2131952360;
  public static final int crash_dialog_not_a_crash = 2131952361;
  public static final int crash_dialog_title = 2131952362;
  public static final int create_off_time_clear_content_description = 2131952363;
  public static final int create_off_time_days = 2131952364;
  public static final int create_off_time_delete = 2131952365;
  public static final int create_off_time_delete_message = 2131952366;
  public static final int create_off_time_delete_title = 2131952367;
  public static final int create_off_time_end = 2131952368;
  public static final int create_off_time_hint = 2131952369;
  public static final int create_off_time_overlap_bedtime_message = 2131952370;
  public static final int create_off_time_overlap_message = 2131952371;
  public static final int create_off_time_overlap_title = 2131952372;
  public static final int create_off_time_save = 2131952373;
  public static final int create_off_time_start = 2131952374;
  public static final int create_off_time_time = 2131952375;
  public static final int create_off_time_time_message = 2131952376;
  public static final int create_off_time_time_title = 2131952377;
  public static final int create_off_time_title = 2131952378;
  public static final int create_or_join_account_description = 2131952379;
  public static final int create_or_join_family_account = 2131952380;
  public static final int create_or_join_family_description = 2131952381;
  public static final int create_or_join_new_account = 2131952382;
  public static final int create_or_join_new_account_from_adult = 2131952383;
  public static final int create_or_join_your_family = 2131952384;
  public static final int crop_error = 2131952385;
  public static final int crop_toolbar_title = 2131952386;
  public static final int custom_hours_title = 2131952387;
  public static final int data_limits_help_question_1 = 2131952388;
  public static final int data_limits_help_question_1_description = 2131952389;
  public static final int data_limits_help_question_2_description = 2131952390;
  public static final int data_limits_help_question_3 = 2131952391;
  public static final int data_limits_help_question_3_description = 2131952392;
  public static final int data_limits_help_title = 2131952393;
  public static final int date_time_preposition = 2131952394;
  public static final int day_activity_section = 2131952395;
  /**
   * The short abbreviations take 2131952396 to 2131952402 in alphabetical order, so friday comes
   * first and tuesday (2131952401) is four above monday (2131952397). These values give no weekday
   * index. Each three-letter value below is its short value plus seven, for example monday
   * 2131952397 and 2131952404. That holds only while both sets keep the same seven names in the
   * same sort order.
   */
  public static final int day_of_week_short_abbreviation_friday = 2131952396;
  public static final int day_of_week_short_abbreviation_monday = 2131952397;
  public static final int day_of_week_short_abbreviation_saturday = 2131952398;
  public static final int day_of_week_short_abbreviation_sunday = 2131952399;
  public static final int day_of_week_short_abbreviation_thursday = 2131952400;
  public static final int day_of_week_short_abbreviation_tuesday = 2131952401;
  public static final int day_of_week_short_abbreviation_wednesday = 2131952402;
  public static final int day_of_week_three_letter_abbreviation_friday = 2131952403;
  public static final int day_of_week_three_letter_abbreviation_monday = 2131952404;
  public static final int day_of_week_three_letter_abbreviation_saturday = 2131952405;
  public static final int day_of_week_three_letter_abbreviation_sunday = 2131952406;
  public static final int day_of_week_three_letter_abbreviation_thursday = 2131952407;
  public static final int day_of_week_three_letter_abbreviation_tuesday = 2131952408;
  public static final int day_of_week_three_letter_abbreviation_wednesday = 2131952409;
  public static final int decline = 2131952410;
  public static final int default_device_button = 2131952411;
  /**
   * This field, 2131952412, ends the third block. The next value, 2131952413, is
   * default_device_description_default_profile_location at the start of the second block. Its name
   * extends this one, which is why it sorts immediately after.
   */
  public static final int default_device_description = 2131952412;

// Public constant resource identifiers for user-facing strings, covering device, dialog,
// drive score, error, family, filters, first run, password and home base screens.
    public static final int device_details_remove_device = 2131952500;
    /**
     * Fourth block. It begins one line up at device_details_remove_device, 2131952500, which is
     * one above the end of the second block. It runs to 2131952884 at
     * home_base_connect_hotspot_firmware_upgrade_finished_title.
     */
    public static final int device_details_status = 2131952501;
    public static final int device_details_status_active = 2131952502;
    public static final int device_details_status_inactive = 2131952503;
    public static final int device_details_toolbar_title = 2131952504;
    public static final int device_details_trip_end = 2131952505;
    public static final int device_details_trip_start = 2131952506;
    public static final int device_details_wipe_device = 2131952507;
    public static final int device_group_error_description = 2131952508;
    public static final int device_group_error_title = 2131952509;
    public static final int device_group_sorry_please_try_again = 2131952510;
    public static final int device_group_try_again = 2131952511;
    public static final int device_location_button_action_refresh = 2131952512;
    public static final int device_location_button_action_try_again = 2131952513;
    public static final int device_location_dashboard_title = 2131952514;
    public static final int device_location_device_status_could_not_locate = 2131952515;
    public static final int device_location_device_status_located = 2131952516;
    public static final int device_location_device_status_locating = 2131952517;
    public static final int device_location_device_status_location_disabled = 2131952518;
    public static final int device_location_help_description_child_device = 2131952519;
    public static final int device_location_help_description_child_device_options = 2131952520;
    public static final int device_location_help_description_notifications = 2131952521;
    public static final int device_location_help_description_other_issues = 2131952522;
    public static final int device_location_help_description_other_issues_options = 2131952523;
    public static final int device_location_help_question = 2131952524;
    public static final int device_location_help_toolbar_title = 2131952525;
    public static final int device_rename_clear_content_description = 2131952526;
    public static final int device_rename_save_button = 2131952527;
    public static final int device_rename_title_activity = 2131952528;
    public static final int device_status_driving = 2131952529;
    public static final int device_status_empty = 2131952530;
    public static final int device_status_location_not_shared = 2131952531;
    public static final int device_status_no_address = 2131952532;
    public static final int device_status_not_responding = 2131952533;
    public static final int device_status_off = 2131952534;
    public static final int device_status_on = 2131952535;
    public static final int device_type_camera = 2131952536;
    public static final int device_type_default = 2131952537;
    public static final int device_type_feature_phone = 2131952538;
    public static final int device_type_smartphone = 2131952539;
    public static final int device_type_smoke_co_alarm = 2131952540;
    public static final int device_type_thermostat = 2131952541;
    public static final int device_type_tracker = 2131952542;
    public static final int device_type_vehicle = 2131952543;
    public static final int device_type_wearable = 2131952544;

    /**
     * dialog_call is 2131952545, and the next field, dialog_rate_another_time_later, is
     * 2131952548. No field in the class holds 2131952546 or 2131952547.
     */
    public static final int dialog_call = 2131952545;

    public static final int dialog_rate_another_time_later = 2131952548;
    public static final int dialog_rate_app_description = 2131952549;
    public static final int dialog_rate_app_feedback_description = 2131952550;
    public static final int dialog_rate_app_feedback_got_it = 2131952551;
    public static final int dialog_rate_app_feedback_hint = 2131952552;
    public static final int dialog_rate_app_feedback_submit = 2131952553;
    public static final int dialog_rate_app_feedback_title = 2131952554;
    public static final int dialog_rate_app_never_show_again = 2131952555;
    public static final int dialog_remove_device_title = 2131952556;
    public static final int dialog_text = 2131952557;
    public static final int dialog_title = 2131952558;
    public static final int dialog_turn_off_internet_description = 2131952559;
    public static final int dialog_turn_off_internet_device_no_vpn_message = 2131952560;
    public static final int dialog_turn_off_internet_no_vpn_title = 2131952561;
    public static final int dialog_turn_off_internet_title = 2131952562;


    /**
     * The blank lines above have no effect on the values. disable_vpn_message, at 2131952563, is
     * exactly one above dialog_turn_off_internet_title.
     */
    public static final int disable_vpn_message = 2131952563;
    public static final int disable_vpn_title = 2131952564;
    /**
     * disabled, at 2131952565, sorts after both disable_vpn_ names because the underscore is lower
     * than the d.
     */
    public static final int disabled = 2131952565;
    public static final int dismiss = 2131952566;
    public static final int dont_remind_again = 2131952567;
    public static final int dont_save = 2131952568;

    public static final int drive_ranking_empty = 2131952569;
    public static final int drive_ranking_title = 2131952570;
    public static final int drive_ranking_toolbar_subtitle = 2131952571;
    public static final int drive_ranking_toolbar_title = 2131952572;






    /**
     * drive_score_crash_detected at 2131952573 is one above drive_ranking_toolbar_title at
     * 2131952572, so the blank lines between the two groups mark no break in the numbers.
     */
    public static final int drive_score_crash_detected = 2131952573;
    public static final int drive_score_empty = 2131952574;
    public static final int drive_score_events_title = 2131952575;
    public static final int drive_score_list_crash_detected = 2131952576;
    public static final int drive_score_list_possible_crash = 2131952577;
    public static final int drive_score_list_trip_driver_title = 2131952578;
    public static final int drive_score_list_trip_passenger_title = 2131952579;
    public static final int drive_score_phone_usage = 2131952580;
    public static final int drive_score_this_month = 2131952581;
    public static final int drive_score_this_week = 2131952582;
    public static final int drive_score_title = 2131952583;
    public static final int drive_score_title_passenger_only = 2131952584;
    public static final int drive_score_today = 2131952585;
    public static final int drive_score_toolbar_subtitle = 2131952586;
    public static final int drive_score_toolbar_title = 2131952587;
    public static final int drive_score_top_speed = 2131952588;
    public static final int drive_score_total_distance = 2131952589;
    public static final int drive_score_total_trips = 2131952590;
    public static final int drive_state_channel_description = 2131952591;
    public static final int drive_state_channel_id = 2131952592;
    public static final int drive_state_channel_name = 2131952593;






    /**
     * edit_location_updates_every is 2131952595 and drive_state_channel_name above it is
     * 2131952593, so 2131952594 is held by no field.
     */
    public static final int edit_location_updates_every = 2131952595;
    public static final int edit_location_updates_finish_button = 2131952596;
    public static final int edit_location_updates_header = 2131952597;
    public static final int edit_location_updates_inside_safezone_switch = 2131952598;
    public static final int edit_location_updates_off = 2131952599;
    public static final int edit_location_updates_outside_safezone_switch = 2131952600;
    public static final int edit_location_updates_toolbar = 2131952601;
    public static final int edit_monitoring_hours_days = 2131952602;
    public static final int edit_monitoring_hours_end = 2131952603;
    public static final int edit_monitoring_hours_nights = 2131952604;
    public static final int edit_monitoring_hours_start = 2131952605;
    public static final int edit_monitoring_hours_time = 2131952606;
    public static final int edit_monitoring_night_hours_toolbar_title = 2131952607;
    public static final int edit_monitoring_school_hours_toolbar_title = 2131952608;
    public static final int edit_off_time_title = 2131952609;
    public static final int edit_profile_button = 2131952610;
    public static final int edit_profile_receive_push_notifications = 2131952611;
    public static final int edit_profile_receive_push_notifications_from_other = 2131952612;
    public static final int edit_profile_success = 2131952613;
    public static final int edit_profile_toolbar_title = 2131952614;
    public static final int edit_profile_track_phone = 2131952615;
    public static final int edit_profile_type_title = 2131952616;



    /**
     * This field is 2131952618, two above edit_profile_type_title at 2131952616, so no field holds
     * 2131952617.
     */
    public static final int edit_tracker_battery_usage_description = 2131952618;
    public static final int edit_tracker_battery_usage_high = 2131952619;
    public static final int edit_tracker_battery_usage_low = 2131952620;
    public static final int edit_tracker_battery_usage_medium = 2131952621;
    public static final int edit_tracker_firmware = 2131952622;
    public static final int edit_tracker_imei = 2131952623;
    public static final int edit_tracker_light_sensor_switch = 2131952624;
    public static final int edit_tracker_light_sensor_title = 2131952625;
    public static final int edit_tracker_location_updates_first_section_title = 2131952626;
    public static final int edit_tracker_location_updates_second_section_title = 2131952627;
    public static final int edit_tracker_location_updates_title = 2131952628;
    public static final int edit_tracker_not_available = 2131952629;
    public static final int edit_tracker_profile_update_periods_popup = 2131952630;
    public static final int edit_tracker_profile_usage_apply_default = 2131952631;
    public static final int edit_tracker_profile_usage_description = 2131952632;
    public static final int edit_tracker_profile_usage_title = 2131952633;


    public static final int enabled = 2131952634;
    /**
     * The error_ fields span 2131952635 here to 2131952669 at error_update_available, 35
     * consecutive values for 35 fields.
     */
    public static final int error_a11y_label = 2131952635;
    public static final int error_authentication = 2131952636;
    public static final int error_billing_expired_account = 2131952637;
    public static final int error_billing_priceplan_limit = 2131952638;
    public static final int error_conflict = 2131952639;
    public static final int error_conflict_devices = 2131952640;
    public static final int error_deleting_device = 2131952641;
    public static final int error_device_already_added_description = 2131952642;
    public static final int error_device_already_added_title = 2131952643;
    public static final int error_device_limit_reached = 2131952644;
    public static final int error_feature_not_supported = 2131952645;
    public static final int error_forbidden = 2131952646;
    public static final int error_force_logout = 2131952647;
    public static final int error_forgot_password_invalid_email_or_phone_number = 2131952648;
    public static final int error_gcm = 2131952649;
    public static final int error_group_not_available = 2131952650;
    public static final int error_icon_content_description = 2131952651;
    public static final int error_invalid_credentials = 2131952652;
    public static final int error_invalid_verification_code = 2131952653;
    public static final int error_invalid_verification_code_description = 2131952654;
    public static final int error_invalid_verification_code_title = 2131952655;
    public static final int error_max_areas_reached = 2131952656;
    public static final int error_msisdn_not_valid = 2131952657;
    public static final int error_name_already_exists = 2131952658;
    public static final int error_name_too_long = 2131952659;
    public static final int error_no_connection = 2131952660;
    public static final int error_no_location = 2131952661;
    public static final int error_pairing_device = 2131952662;
    public static final int error_photo_size = 2131952663;
    public static final int error_proceed_popup_title = 2131952664;
    public static final int error_server = 2131952665;
    public static final int error_title = 2131952666;
    public static final int error_to_many_requests = 2131952667;
    public static final int error_unknown = 2131952668;
    public static final int error_update_available = 2131952669;
    public static final int expand = 2131952670;


    /**
     * This field is 2131952672, two above expand at 2131952670, so no field holds 2131952671.
     * expanded follows directly at 2131952673.
     */
    public static final int expand_map = 2131952672;
    public static final int expanded = 2131952673;
    public static final int expired = 2131952674;
    public static final int expired_account_activity_button = 2131952675;
    public static final int expired_account_activity_description = 2131952676;
    public static final int expired_account_activity_subtitle = 2131952677;
    public static final int expired_account_activity_subtitle_generic = 2131952678;
    public static final int expired_account_activity_subtitle_span0 = 2131952679;
    public static final int expired_account_activity_subtitle_span1 = 2131952680;
    public static final int expired_account_activity_subtitle_span2 = 2131952681;
    public static final int expired_account_activity_title = 2131952682;
    public static final int exposed_dropdown_menu_content_description = 2131952683;


    public static final int extended_settings_day_time_only = 2131952684;
    public static final int extended_settings_daytime_only_description = 2131952685;
    public static final int extended_settings_edit = 2131952686;
    public static final int extended_settings_every = 2131952687;
    public static final int extended_settings_firmware = 2131952688;
    public static final int extended_settings_imei = 2131952689;
    public static final int extended_settings_inside_safezone = 2131952690;
    public static final int extended_settings_location_updates = 2131952691;
    public static final int extended_settings_not_available = 2131952692;
    public static final int extended_settings_off = 2131952693;
    public static final int extended_settings_outside_safezone = 2131952694;
    public static final int extended_settings_quite_mode = 2131952695;
    public static final int extended_settings_quite_mode_description = 2131952696;
    public static final int extended_settings_ringer = 2131952697;
    public static final int extended_settings_ringer_description = 2131952698;
    public static final int extended_settings_settings = 2131952699;

    public static final int fab_transformation_scrim_behavior = 2131952700;
    public static final int fab_transformation_sheet_behavior = 2131952701;

    /**
     * The family_add_feature_phone_ names sort before family_add_featurephone_ because, after
     * feature, the underscore is lower than the p. So the four fields spelled with a separate
     * phone take 2131952702 to 2131952705 before the featurephone ones.
     */
    public static final int family_add_feature_phone_alias_hint = 2131952702;
    public static final int family_add_feature_phone_code_resent_message = 2131952703;
    public static final int family_add_feature_phone_code_resent_title = 2131952704;
    public static final int family_add_feature_phone_confirm_button = 2131952705;
    public static final int family_add_featurephone_code_empty = 2131952706;
    public static final int family_add_featurephone_code_hint = 2131952707;
    public static final int family_add_featurephone_code_resend = 2131952708;
    public static final int family_add_featurephone_code_resend_success = 2131952709;
    public static final int family_add_featurephone_enter_confirm_code = 2131952710;
    public static final int family_add_featurephone_not_received = 2131952711;
    public static final int family_add_featurephone_title = 2131952712;


    public static final int family_alert_button_content_description = 2131952713;
    public static final int family_alert_call_emergency_description = 2131952714;
    public static final int family_alert_cancel_button_description = 2131952715;
    public static final int family_alert_dialog_success = 2131952716;
    public static final int family_alert_header_title = 2131952717;
    public static final int family_alert_information = 2131952718;
    public static final int family_alert_send_now = 2131952719;
    public static final int family_alert_sent_snack_bar_message = 2131952720;
    public static final int family_alert_top_description = 2131952721;
    public static final int family_degraded_button = 2131952722;
    public static final int family_degraded_description = 2131952723;
    public static final int family_degraded_title = 2131952724;
    public static final int family_history_filter_all = 2131952725;
    public static final int family_history_header_all = 2131952726;
    public static final int family_history_no_events = 2131952727;
    public static final int family_member_name_too_short = 2131952728;
    public static final int family_profile_add_profile = 2131952729;
    public static final int family_profile_create_description = 2131952730;
    public static final int family_profile_create_name_hint = 2131952731;
    public static final int family_profile_create_title = 2131952732;
    public static final int family_profile_device_type_list_title = 2131952733;
    public static final int family_profile_explanation_body_description = 2131952734;
    public static final int family_profile_explanation_continue_button = 2131952735;
    public static final int family_profile_explanation_title_description = 2131952736;
    public static final int family_profile_skip_profile = 2131952737;
    public static final int family_profile_type_adult_description = 2131952738;
    public static final int family_profile_type_adult_title = 2131952739;
    public static final int family_profile_type_child_description = 2131952740;
    public static final int family_profile_type_child_title = 2131952741;
    public static final int family_profile_type_pet_description = 2131952742;
    public static final int family_profile_type_pet_title = 2131952743;


    public static final int faq_page_title = 2131952744;
    public static final int faq_toolbar_title = 2131952745;




    /**
     * This field is 2131952747, two above faq_toolbar_title at 2131952745, so no field holds
     * 2131952746.
     */
    public static final int feature_phone_invite_description = 2131952747;
    public static final int feature_phone_invite_device_name_appendix = 2131952748;
    public static final int feature_phone_invite_device_name_hint = 2131952749;
    public static final int feature_phone_invite_title = 2131952750;
    public static final int feet_distance = 2131952751;



    public static final int filters_activity_title = 2131952752;

    public static final int filters_age_level_adult_description_text = 2131952753;
    public static final int filters_age_level_kid_description_text = 2131952754;
    public static final int filters_age_level_none_description_text = 2131952755;
    public static final int filters_age_level_none_text = 2131952756;
    public static final int filters_age_level_pre_teen_content_description = 2131952757;
    public static final int filters_age_level_pre_teen_text = 2131952758;
    public static final int filters_age_level_teen_description_text = 2131952759;
    public static final int filters_age_level_teen_text = 2131952760;
    public static final int filters_age_level_young_child_text = 2131952761;


    public static final int filters_category_header_text = 2131952762;
    public static final int filters_category_state_allowed = 2131952763;
    public static final int filters_category_state_not_allowed = 2131952764;
    public static final int filters_category_state_off = 2131952765;
    public static final int filters_category_state_on = 2131952766;
    public static final int filters_category_state_title = 2131952767;
    public static final int filters_category_state_unmanaged = 2131952768;
    public static final int filters_continue_button_text = 2131952769;
    public static final int filters_empty_list_description = 2131952770;
    public static final int filters_empty_list_title = 2131952771;
    public static final int filters_facebook_instagram_message = 2131952772;
    public static final int filters_facebook_instagram_title = 2131952773;
    public static final int filters_platforms_header_text = 2131952774;



    public static final int filters_privacy_and_safety_header_text = 2131952775;
    public static final int filters_safe_search_message = 2131952776;
    public static final int filters_safe_search_title = 2131952777;
    public static final int filters_save_button_text = 2131952778;

    /**
     * first_run_create_area_info_button is 2131952782 and filters_save_button_text above it is
     * 2131952778. No field holds the three values between them.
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
    public static final int forgot_password_reset_success_description = 2131952808;
    public static final int forgot_password_reset_success_description_email = 2131952809;
    public static final int forgot_password_reset_success_description_phone_number = 2131952810;
    public static final int forgot_password_reset_success_title = 2131952811;
    public static final int forgot_password_subtitle_from_app_email = 2131952812;
    public static final int forgot_password_subtitle_from_app_phone_number = 2131952813;
    public static final int forgot_password_subtitle_from_login_email = 2131952814;
    public static final int forgot_password_subtitle_from_login_phone_number = 2131952815;
    public static final int forgot_password_text_content_description = 2131952816;
    public static final int forgot_password_title = 2131952817;




    /**
     * generic_exception is 2131952820, three above forgot_password_title at 2131952817, so
     * 2131952818 and 2131952819 are held by no field.
     */
    public static final int generic_exception = 2131952820;


    /**
     * graph_no_data is 2131952837, sixteen above generic_exception at 2131952820. No field in the
     * class holds any of the sixteen values 2131952821 through 2131952836.
     */
    public static final int graph_no_data = 2131952837;
    public static final int help_center_faq_item_text = 2131952838;
    public static final int help_center_help_item_text = 2131952839;
    public static final int help_center_send_feedback_item_text = 2131952840;
    public static final int help_center_toolbar_title = 2131952841;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952842;
    public static final int hide_password = 2131952843;
    public static final int hide_password_content_description = 2131952844;
    public static final int hint_alias = 2131952845;
    public static final int hint_alias_register = 2131952846;
    public static final int hint_confirmation_code = 2131952847;
    public static final int hint_current_password = 2131952848;
    public static final int hint_email = 2131952849;
    public static final int hint_family_name = 2131952850;
    /**
     * hint_new1_password sorts before hint_new_password because the digit 1, code 49, is lower
     * than the underscore, code 95. It therefore gets 2131952851 and the other gets 2131952852.
     */
    public static final int hint_new1_password = 2131952851;
    public static final int hint_new_password = 2131952852;
    public static final int hint_password = 2131952853;
    public static final int hint_phone_number = 2131952854;
    public static final int hint_phone_number_or_email = 2131952855;
    /**
     * The capital C in this name sorts before the lowercase a of
     * home_base_auto_assign_devices_description, so this field is 2131952856. The next field is
     * 2131952858, so no field holds 2131952857.
     */
    public static final int home_base_Connect_hotspot_firmware_upgrade_finish_content = 2131952856;

    public static final int home_base_auto_assign_devices_description = 2131952858;
    public static final int home_base_auto_assign_devices_title = 2131952859;
    public static final int home_base_auto_assign_enabled_message = 2131952860;
    public static final int home_base_auto_assign_enabled_title = 2131952861;
    public static final int home_base_auto_assign_switch_text = 2131952862;
    public static final int home_base_banner = 2131952863;
    public static final int home_base_choose_wifi_description_1 = 2131952864;
    public static final int home_base_choose_wifi_description_2 = 2131952865;
    public static final int home_base_choose_wifi_empty_description = 2131952866;
    public static final int home_base_choose_wifi_help_description = 2131952867;
    public static final int home_base_choose_wifi_help_title = 2131952868;
    public static final int home_base_choose_wifi_location_permission_denied_description = 2131952869;
    public static final int home_base_choose_wifi_title = 2131952870;
    public static final int home_base_client_name = 2131952871;
    public static final int home_base_complete_button = 2131952872;
    public static final int home_base_connect_failed_cancel_button = 2131952873;
    public static final int home_base_connect_failed_firmware_error_description = 2131952874;
    public static final int home_base_connect_failed_general_error_description = 2131952875;
    public static final int home_base_connect_failed_multiple_hardware_error_description = 2131952876;
    public static final int home_base_connect_failed_skip_button = 2131952877;
    public static final int home_base_connect_failed_try_again = 2131952878;
    public static final int home_base_connect_hotspot_copy = 2131952879;
    public static final int home_base_connect_hotspot_copy_password_message = 2131952880;
    public static final int home_base_connect_hotspot_default_password = 2131952881;
    public static final int home_base_connect_hotspot_default_ssid = 2131952882;
    public static final int home_base_connect_hotspot_description = 2131952883;
    /**
     * This field, 2131952884, is the highest value in the lower three blocks. The first block
     * starts 1082 higher at 2131953966, so no field in the class holds any value from 2131952885
     * to 2131953965.
     */
    public static final int home_base_connect_hotspot_firmware_upgrade_finished_title = 2131952884;
}
