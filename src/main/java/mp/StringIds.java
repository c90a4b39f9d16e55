/*
 * Holds integer identifiers for string resources as public static final int constants, with no
 * methods, no mutable state and no required call order. Fields are declared in ASCII order of
 * their names, and in that declaration order their values rise from 2131953943 to 2131954279.
 * Callers refer to a field by its exact name. Each field is a compile-time constant, so javac
 * copies its value into every class that reads it, and a changed value reaches callers only after
 * they are recompiled.
 */
package mp;

/**
 * String resource identifiers.
 */
public final class StringIds {
    /**
     * From here through school_hours_title, each value is exactly one more than the one before, so
     * this block spans 2131953943 to 2131954065, which is 123 consecutive ids. Every value in the
     * class is positive and below Integer.MAX_VALUE (2147483647), so it fits an int without
     * overflow.
     */
    public static final int rewards_dashboard_extended_time_limit_total = 2131953943;
    public static final int rewards_dashboard_late_bedtime = 2131953944;
    public static final int rewards_dashboard_no_bedtime = 2131953945;
    public static final int rewards_dashboard_offtime_disabled = 2131953946;
    public static final int rewards_dashboard_offtime_item = 2131953947;
    /**
     * rewards_description_text_view (2131953948) precedes rewards_description_text_view_empty
     * (2131953949) because a name that is a prefix of another sorts first.
     */
    public static final int rewards_description_text_view = 2131953948;
    public static final int rewards_description_text_view_empty = 2131953949;
    public static final int rewards_disable_off_time_button_text = 2131953950;
    public static final int rewards_edit_existing_rewards_button_text = 2131953951;
    public static final int rewards_extend_time_limit_button_text = 2131953952;
    /**
     * The eight rewards_faq_text constants take 2131953953 to 2131953960 in the order 1a, 1b, 2a
     * and so on to 4b, so each a/b pair is adjacent; for example, 2a is 2131953955 and 2b is
     * 2131953956. Only the sort order makes them adjacent and nothing in the class ties them
     * together, so refer to each field by name rather than adding 1 to another.
     */
    public static final int rewards_faq_text_1a = 2131953953;
    public static final int rewards_faq_text_1b = 2131953954;
    public static final int rewards_faq_text_2a = 2131953955;
    public static final int rewards_faq_text_2b = 2131953956;
    public static final int rewards_faq_text_3a = 2131953957;
    public static final int rewards_faq_text_3b = 2131953958;
    public static final int rewards_faq_text_4a = 2131953959;
    public static final int rewards_faq_text_4b = 2131953960;
    /**
     * The unnumbered rewards_faq_title takes 2131953961 ahead of rewards_faq_title_2 because it is
     * a prefix of that name; _2 to _4 follow at 2131953962 to 2131953964.
     */
    public static final int rewards_faq_title = 2131953961;
    public static final int rewards_faq_title_2 = 2131953962;
    public static final int rewards_faq_title_3 = 2131953963;
    public static final int rewards_faq_title_4 = 2131953964;
    public static final int rewards_late_bedtime_button = 2131953965;
    public static final int rewards_no_time_limit_button_text = 2131953966;
    public static final int rewards_title_text_view = 2131953967;
    public static final int rewards_updated = 2131953968;
    /**
     * The ring_dialog_ constants occupy seven consecutive values, 2131953969 to 2131953975,
     * between the last rewards_ field and the first safezone_ field.
     */
    public static final int ring_dialog_button = 2131953969;
    public static final int ring_dialog_ringing_android_description = 2131953970;
    public static final int ring_dialog_ringing_ios_description = 2131953971;
    public static final int ring_dialog_title_connecting = 2131953972;
    public static final int ring_dialog_title_ringing = 2131953973;
    public static final int ring_dialog_title_wait = 2131953974;
    public static final int ring_dialog_wait_description = 2131953975;
    /**
     * Singular safezone_ names sort before plural safezones_ names because '_' (95) is below 's'
     * (115) in ASCII. The singular group therefore takes 2131953976 to 2131953990 and the plural
     * group takes 2131953991 to 2131954001.
     */
    public static final int safezone_family_members_get_notified = 2131953976;
    public static final int safezone_help_description_1 = 2131953977;
    public static final int safezone_help_description_2 = 2131953978;
    public static final int safezone_help_description_3 = 2131953979;
    public static final int safezone_help_header_1 = 2131953980;
    public static final int safezone_help_header_2 = 2131953981;
    public static final int safezone_help_header_3 = 2131953982;
    public static final int safezone_help_toolbar = 2131953983;
    /**
     * The three example constants differ only by their trailing digit and hold 2131953984,
     * 2131953985 and 2131953986, but the class offers no indexed access, so choosing one by number
     * has to be done explicitly by the caller.
     */
    public static final int safezone_management_safezone_name_example1 = 2131953984;
    public static final int safezone_management_safezone_name_example2 = 2131953985;
    public static final int safezone_management_safezone_name_example3 = 2131953986;
    public static final int safezone_navigate_button = 2131953987;
    public static final int safezone_profile_arrive = 2131953988;
    public static final int safezone_profile_leave = 2131953989;
    public static final int safezone_snack_bar_messsage = 2131953990;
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
    /**
     * save, save_changes_back_message and save_changes_title take 2131954002 to 2131954004, and
     * the bare name save sorts first because it is a prefix of the other two.
     */
    public static final int save = 2131954002;
    public static final int save_changes_back_message = 2131954003;
    public static final int save_changes_title = 2131954004;
    /**
     * scheduled_alerts_ is the largest prefix group, with 52 constants from 2131954005 to
     * 2131954056 and no skipped value, ending at scheduled_alerts_weekends.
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
    /**
     * The error constants come in message/title pairs sorted by the word after error_; for
     * example, days_message is 2131954016 and days_title is 2131954017, because 'message' sorts
     * before 'title'. duplicated_name has only a message field here.
     */
    public static final int scheduled_alerts_error_days_message = 2131954016;
    public static final int scheduled_alerts_error_days_title = 2131954017;
    public static final int scheduled_alerts_error_duplicated_name_message = 2131954018;
    public static final int scheduled_alerts_error_family_members_message = 2131954019;
    public static final int scheduled_alerts_error_family_members_title = 2131954020;
    public static final int scheduled_alerts_error_limit_message = 2131954021;
    public static final int scheduled_alerts_error_limit_title = 2131954022;
    public static final int scheduled_alerts_error_missing_fields_message = 2131954023;
    public static final int scheduled_alerts_error_missing_fields_title = 2131954024;
    /**
     * overlap_message is 2131954025, overlap_one_message is 2131954026, overlap_title is
     * 2131954027 and overlap_two_message is 2131954028. Because 'i' precedes 'w', the title sits
     * between the two numbered messages, so those two are not adjacent.
     */
    public static final int scheduled_alerts_error_overlap_message = 2131954025;
    public static final int scheduled_alerts_error_overlap_one_message = 2131954026;
    public static final int scheduled_alerts_error_overlap_title = 2131954027;
    public static final int scheduled_alerts_error_overlap_two_message = 2131954028;
    public static final int scheduled_alerts_every = 2131954029;
    public static final int scheduled_alerts_family_members = 2131954030;
    public static final int scheduled_alerts_family_members_all = 2131954031;
    public static final int scheduled_alerts_family_members_assign_alert_for = 2131954032;
    public static final int scheduled_alerts_family_members_assign_alert_for_title = 2131954033;
    public static final int scheduled_alerts_family_members_none = 2131954034;
    /**
     * help_description_1 and _2 (2131954035, 2131954036) precede help_title_1 and _2 (2131954037,
     * 2131954038), so each description is two ids away from the title with the same number.
     */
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
    /**
     * scheduled_alerts_recurrence and its two recurrence_ fields take 2131954045 to 2131954047,
     * and the separate repeat fields follow at 2131954048 to 2131954051. recurrence_repeat_weekly
     * (2131954047) and repeat_weekly (2131954051) are distinct fields with distinct ids.
     */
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
     * school_hours (2131954057) and its eight suffixed siblings close the first unbroken run at
     * 2131954065 with school_hours_title.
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
     * The values restart here at 2131954067, and 2131954066 is held by no field in this class. The
     * ids therefore do not form one contiguous range, and a field's id cannot be found by an
     * offset from the first constant. From here through selected the values again rise by one.
     */
    public static final int search_menu_title = 2131954067;
    public static final int searchbar_scrolling_view_behavior = 2131954068;
    public static final int searchview_clear_text_content_description = 2131954069;
    public static final int searchview_navigation_content_description = 2131954070;
    public static final int security_settings_lock_pin = 2131954071;
    public static final int security_settings_toolbar_title = 2131954072;
    /**
     * see_all (2131954073) sorts before see_details (2131954074), and both come before select,
     * because at the third letter 'e' precedes 'l'.
     */
    public static final int see_all = 2131954073;
    public static final int see_details = 2131954074;
    public static final int select = 2131954075;
    public static final int select_contact_type = 2131954076;
    public static final int select_from_gallery = 2131954077;
    public static final int selected = 2131954078;
    /**
     * 2131954079 is held by no field here, so service_channel_id starts a run of 121 consecutive
     * values that ends at 2131954200 with status_bar_notification_info_overflow.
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
    /**
     * service_status_channel_description (2131954089) precedes service_status_channel_name
     * (2131954090). Like every field here it is only an int identifier, and the text it refers to
     * is not stored in this class.
     */
    public static final int service_status_channel_description = 2131954089;
    public static final int service_status_channel_name = 2131954090;
    /**
     * set_off_time_error_no_days_selected sorts before the settings_ names because at the fourth
     * character '_' (95) is below 't' (116). setup_ follows settings_ because 'u' comes after 't'
     * at that position.
     */
    public static final int set_off_time_error_no_days_selected = 2131954091;
    public static final int settings_libraries_button = 2131954092;
    public static final int settings_reboot_home_base_message = 2131954093;
    public static final int settings_remove_home_base_message = 2131954094;
    public static final int settings_remove_home_base_title = 2131954095;
    public static final int setup_settings_description = 2131954096;
    public static final int setup_settings_title = 2131954097;
    /**
     * shared_secret_provision_ is the second largest group, with 45 consecutive constants from
     * 2131954098 to 2131954142.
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
     * pairing_Wearable_description (2131954109) sorts ahead of pairing_continue_button because
     * uppercase 'W' (87) is below lowercase 'c' (99) in ASCII. The listing follows character
     * codes, not a case-insensitive order.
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
    public static final int shared_secret_provision_pairing_no_secret_provided = 2131954121;
    /**
     * The pairing error dialogs pair a description with a title for each case: not_allowed at
     * 2131954122 and 2131954123, and not_found at 2131954124 and 2131954125. The wearable case has
     * only a description, at 2131954132.
     */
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
    /**
     * The parental_consent fields run agree (2131954134), decline (2131954135), decline_title
     * (2131954136), title (2131954137) and toolbar_title (2131954138).
     */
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
     * short_period_days and short_period_seconds are adjacent at 2131954143 and 2131954144, and no
     * other short_period_ field is declared here.
     */
    public static final int short_period_days = 2131954143;
    public static final int short_period_seconds = 2131954144;
    public static final int show_password = 2131954145;
    public static final int show_password_content_description = 2131954146;
    public static final int side_sheet_accessibility_pane_title = 2131954147;
    public static final int side_sheet_behavior = 2131954148;
    public static final int single_platform_time_limit_weekday_description = 2131954149;
    public static final int single_platform_time_limit_weekend_description = 2131954150;
    /**
     * skip (2131954151) sits between the single_platform_ and slider_ names because 'k' falls
     * between 'i' and 'l' after the shared 's'.
     */
    public static final int skip = 2131954151;
    /**
     * The slider_ group takes 42 consecutive values from 2131954152 to 2131954193. It opens with
     * the slider_card_ subgroup, which ends at slider_card_usage (2131954167).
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
    /**
     * slider_description (2131954168) follows slider_card_usage, and slider_description_short
     * follows it at 2131954169 because the shorter name is its prefix.
     */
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
    /**
     * The four trip titles fall in sort order as base 2131954190, passenger 2131954191,
     * unknown_address 2131954192 and unknown_address_passenger 2131954193.
     */
    public static final int slider_trip_title = 2131954190;
    public static final int slider_trip_title_passenger = 2131954191;
    public static final int slider_trip_title_unknown_address = 2131954192;
    public static final int slider_trip_title_unknown_address_passenger = 2131954193;
    /**
     * The six smartphone_privilege_chooser_ ids, 2131954194 to 2131954199, sort as
     * admin_description, admin_option, continue_button_text, title, viewer_description and
     * viewer_option.
     */
    public static final int smartphone_privilege_chooser_admin_description = 2131954194;
    public static final int smartphone_privilege_chooser_admin_option = 2131954195;
    public static final int smartphone_privilege_chooser_continue_button_text = 2131954196;
    public static final int smartphone_privilege_chooser_title = 2131954197;
    public static final int smartphone_privilege_chooser_viewer_description = 2131954198;
    public static final int smartphone_privilege_chooser_viewer_option = 2131954199;
    public static final int status_bar_notification_info_overflow = 2131954200;
    /**
     * The values jump by five here, because 2131954201 through 2131954204 are held by no field in
     * this class. switch_blocked therefore takes 2131954205 and switch_not_blocked takes
     * 2131954206.
     */
    public static final int switch_blocked = 2131954205;
    public static final int switch_not_blocked = 2131954206;
    /**
     * The sync_ constants hold seven consecutive values, 2131954207 to 2131954213, and the channel
     * trio sorts as description, id, name.
     */
    public static final int sync_channel_description = 2131954207;
    public static final int sync_channel_id = 2131954208;
    public static final int sync_channel_name = 2131954209;
    public static final int sync_pop_up_description = 2131954210;
    public static final int sync_pop_up_title = 2131954211;
    public static final int sync_update_foreground_content = 2131954212;
    public static final int sync_update_foreground_title = 2131954213;
    /**
     * 2131954214 is held by no field, so tab_title_calls starts a run at 2131954215 that continues
     * to tampered_permissions_list_title_own at 2131954255.
     */
    public static final int tab_title_calls = 2131954215;
    public static final int tab_title_text = 2131954216;
    /**
     * The tampered_ constants span 2131954217 to 2131954255, which is 39 ids: the
     * tampered_notifications_ fields, one tampered_permission_ field and then the
     * tampered_permissions_ fields.
     */
    public static final int tampered_notifications_child_banner_allow_now = 2131954217;
    public static final int tampered_notifications_child_banner_description = 2131954218;
    public static final int tampered_notifications_child_banner_maybe_later = 2131954219;
    /**
     * This singular permission field (2131954220) sorts before every tampered_permissions_ name
     * because '_' is below 's'. It therefore lands between the notification banner ids and the
     * permissions banner ids, not beside list_battery_optimization_off (2131954243).
     */
    public static final int tampered_permission_list_power_saving = 2131954220;
    public static final int tampered_permissions_banner_button = 2131954221;
    /**
     * The alarms_and_reminders descriptions come in adult, child and child_own_device variants
     * (2131954222 to 2131954224). The matching titles at 2131954227 and 2131954228 exist only for
     * adult and child, and no title field carries the child_own_device suffix.
     */
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_adult = 2131954222;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child = 2131954223;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child_own_device = 2131954224;
    public static final int tampered_permissions_banner_description = 2131954225;
    public static final int tampered_permissions_banner_title = 2131954226;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_adult = 2131954227;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_child = 2131954228;
    public static final int tampered_permissions_help_description = 2131954229;
    /**
     * The help entries form description, steps and title triples per topic: location_permission at
     * 2131954230 to 2131954232, location_services at 2131954233 to 2131954235, and
     * precise_location at 2131954236 to 2131954238.
     */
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
    /**
     * The list_subtitle_ ids are no_push 2131954250, own 2131954251, with_push 2131954252 and
     * with_push_span 2131954253. with_push_span follows with_push because the shorter name is its
     * prefix.
     */
    public static final int tampered_permissions_list_subtitle_no_push = 2131954250;
    public static final int tampered_permissions_list_subtitle_own = 2131954251;
    public static final int tampered_permissions_list_subtitle_with_push = 2131954252;
    public static final int tampered_permissions_list_subtitle_with_push_span = 2131954253;
    public static final int tampered_permissions_list_title = 2131954254;
    public static final int tampered_permissions_list_title_own = 2131954255;
    /**
     * This field begins the last run at 2131954257, and 2131954256 is held by no field here. From
     * here to the final constant the ids are consecutive.
     */
    public static final int text_limits_help_question_1 = 2131954257;
    public static final int text_limits_help_question_1a_description = 2131954258;
    public static final int text_limits_help_question_1b_description = 2131954259;
    public static final int text_limits_help_question_2_description = 2131954260;
    public static final int text_limits_help_title = 2131954261;
    /**
     * time_interval (2131954262) precedes the time_limit_dashboard_ fields because 'i' comes
     * before 'l' after the shared time_ prefix. time_now (2131954269) follows that group because
     * 'n' comes after 'l'.
     */
    public static final int time_interval = 2131954262;
    public static final int time_limit_dashboard_by_reward_only = 2131954263;
    public static final int time_limit_dashboard_degraded_description = 2131954264;
    public static final int time_limit_dashboard_degraded_title = 2131954265;
    public static final int time_limit_dashboard_expired = 2131954266;
    public static final int time_limit_dashboard_left = 2131954267;
    public static final int time_limit_dashboard_total = 2131954268;
    public static final int time_now = 2131954269;
    public static final int time_preposition = 2131954270;
    public static final int time_right_now = 2131954271;
    public static final int time_today = 2131954272;
    /**
     * The timelimits_ names come after every time_ name because, after 'time', '_' (95) sorts
     * below 'l' (108). They hold 2131954273 up to 2131954279, the largest id in the class.
     */
    public static final int timelimits_are_you_sure = 2131954273;
    public static final int timelimits_by_reward_time_limit_message = 2131954274;
    public static final int timelimits_days = 2131954275;
    public static final int timelimits_description = 2131954276;
    public static final int timelimits_dialog_changes_confirm_cancel = 2131954277;
    public static final int timelimits_dialog_changes_confirm_continue = 2131954278;
    /**
     * This is the last constant. The class holds 329 fields across the 337 values from 2131953943
     * to 2131954279, and the eight values held by no field are 2131954066, 2131954079, 2131954201
     * to 2131954204, 2131954214 and 2131954256.
     */
    public static final int timelimits_dialog_changes_confirm_message = 2131954279;
}
