package app.resources4;

// String resource identifier constants.
public final class StringIds {

    /**
     * Each initialized value here is a compile-time constant, so the Java compiler copies the
     * number into every class that reads it. If a value changes, those callers keep the old number
     * until they are recompiled as well. Because the values are constants, they can also serve as
     * switch case labels.
     */
    public static final int profile_settings_collect_trips_and_drive_score_information = 2131953788;

    public static final int profile_settings_collision_notification;

    public static final int profile_settings_daily_email_subtitle = 2131953790;

    public static final int profile_settings_daily_email_title = 2131953791;

    public static final int profile_settings_default_role = 2131953792;

    public static final int profile_settings_drive_section = 2131953793;

    public static final int profile_settings_driver_type_name;

    public static final int profile_settings_edit_profile_content_description = 2131953795;

    public static final int profile_settings_email_management;

    public static final int profile_settings_email_management_frequency = 2131953797;

    public static final int profile_settings_email_management_title = 2131953798;

    public static final int profile_settings_home_type_name;

    public static final int profile_settings_main_section = 2131953800;

    public static final int profile_settings_monitoring_hours_section = 2131953801;

    public static final int profile_settings_monitoring_night_hours = 2131953802;

    public static final int profile_settings_monitoring_school_hours = 2131953803;

    public static final int profile_settings_passenger_type_name;

    public static final int profile_settings_profile_management_section = 2131953805;

    public static final int profile_settings_profile_name = 2131953806;

    public static final int profile_settings_profile_type = 2131953807;

    public static final int profile_settings_receive_own_push_notifications;

    public static final int profile_settings_receive_push_notifications_from_other = 2131953809;

    public static final int profile_settings_receive_push_notifications_night_hours = 2131953810;

    public static final int profile_settings_receive_push_notifications_school_hours = 2131953811;

    public static final int profile_settings_remove_dialog_title;

    public static final int profile_settings_remove_profile = 2131953813;

    public static final int profile_settings_remove_profile_toast_message;

    public static final int profile_settings_share_my_location_switch_description;

    public static final int profile_settings_thing_type_name;

    public static final int profile_settings_toolbar_title;

    public static final int profile_settings_trip_end_notification;

    public static final int profile_settings_unmanaged_type_name;

    public static final int profile_settings_viewer_type_name;

    public static final int profile_settings_weekly_email_subtitle = 2131953821;

    public static final int profile_settings_weekly_email_title = 2131953822;

    /**
     * The sequence skips a number here: 2131953822 is followed directly by 2131953824.
     * Neighbouring names therefore do not always hold neighbouring numbers, so no identifier can
     * be derived from another by adding an offset.
     */
    public static final int protection_channel_description = 2131953824;

    /**
     * The value is the identifier of a string resource, not the channel id text itself. The text
     * is only obtained by looking this number up.
     */
    public static final int protection_channel_id = 2131953825;

    public static final int protection_channel_name = 2131953826;

    public static final int push_notification_setting_needs_attention;

    public static final int push_notification_setting_new_admin;

    public static final int push_notification_setting_new_device;

    public static final int push_notification_setting_offline;

    public static final int push_notification_setting_removed;

    public static final int push_notification_setting_time_limit_reached;

    public static final int push_notification_settings_title;

    public static final int push_settings_home_base_needs_attention_switch_text = 2131953834;

    public static final int push_settings_home_base_offline_switch_text = 2131953835;

    public static final int push_settings_home_base_removed_switch_text = 2131953836;

    public static final int push_settings_new_admin_app_setup_switch_text = 2131953837;

    public static final int push_settings_new_device_on_network_switch_text = 2131953838;

    public static final int push_settings_time_limit_reached_switch_text = 2131953839;

    public static final int quest_add_quest_description_hint = 2131953840;

    public static final int quest_add_quest_reward_description_hint = 2131953841;

    public static final int quest_edit_quest;

    public static final int quest_starts_counts_label = 2131953843;

    public static final int quests_add_quest;

    public static final int quests_award_stars_header = 2131953845;

    public static final int quests_award_stars_info = 2131953846;

    public static final int quests_completed_header;

    public static final int quests_no_quests_message = 2131953848;

    public static final int quests_ongoing_header;

    public static final int quests_quest_completion_date_placeholder = 2131953850;

    public static final int quests_quest_description_hint = 2131953851;

    public static final int quests_quest_description_placeholder = 2131953852;

    public static final int quests_quests_title;

    public static final int quests_reward = 2131953854;

    public static final int quests_reward_description_hint = 2131953855;

    public static final int quests_reward_description_placeholder = 2131953856;

    public static final int quests_reward_quest;

    public static final int quiet_mode_add = 2131953858;

    public static final int quiet_mode_limit_reached = 2131953859;

    public static final int quiet_mode_too_many_reminders_message;

    public static final int quiet_modes_empty_message = 2131953861;

    public static final int quiet_modes_ends = 2131953862;

    public static final int quiet_modes_insert_a_name = 2131953863;

    public static final int quiet_modes_occurs_every = 2131953864;

    public static final int quiet_modes_period_time_name = 2131953865;

    public static final int quiet_modes_save = 2131953866;

    public static final int quiet_modes_starts = 2131953867;

    public static final int quiet_modes_toolbar;

    public static final int quiet_modes_toolbar_add_quiet_mode;

    public static final int quiet_modes_toolbar_edit_quiet_mode;

    public static final int range_max_label = 2131953871;

    public static final int range_min_label = 2131953872;

    public static final int rate_full = 2131953873;

    public static final int rating_booster_subtitle = 2131953874;

    public static final int rating_booster_title = 2131953875;

    public static final int real_time_tracker_description = 2131953876;

    public static final int real_time_tracking = 2131953877;

    public static final int realtime_tracking_footer_description = 2131953878;

    public static final int recent_trip;

    public static final int recent_trip_passenger;

    public static final int register_ask_number_confirm_close;

    public static final int register_ask_number_continue_button = 2131953882;

    public static final int register_ask_number_error_duplicate_number;

    public static final int register_ask_number_error_invalid_number;

    public static final int register_ask_number_subtitle = 2131953885;

    public static final int register_ask_number_title = 2131953886;

    public static final int register_confirm_number_continue_button = 2131953887;

    public static final int register_confirm_number_error_duplicate_number;

    public static final int register_confirm_number_error_invalid_confirmation_code;

    public static final int register_confirm_number_resend_sms = 2131953890;

    public static final int register_confirm_number_resend_sms_button = 2131953891;

    public static final int register_confirm_number_resent_sms_success;

    public static final int register_confirm_number_subtitle = 2131953893;

    public static final int register_confirm_number_title = 2131953894;

    public static final int register_user_clear_email_button = 2131953895;

    public static final int register_user_continue_button = 2131953896;

    public static final int register_user_create_family_account = 2131953897;

    public static final int register_user_create_family_account_description = 2131953898;

    public static final int register_user_create_sign_up = 2131953899;

    public static final int register_user_error_conflict;

    public static final int register_user_error_invalid_number;

    public static final int register_user_family_name = 2131953902;

    public static final int register_user_short_password;

    public static final int register_user_short_password_title = 2131953904;

    public static final int register_user_title = 2131953905;

    public static final int register_user_toolbar_title = 2131953906;

    public static final int reminder_importance_label;

    public static final int reminder_last_month_occurrence;

    public static final int reminders_add_reminder;

    public static final int reminders_date_in_the_past_error;

    public static final int reminders_does_not_repeat;

    public static final int reminders_edit_reminder;

    public static final int reminders_every_day;

    public static final int reminders_every_month;

    public static final int reminders_every_week;

    public static final int reminders_every_year;

    public static final int reminders_importance = 2131953917;

    public static final int reminders_importance_high;

    public static final int reminders_importance_low;

    public static final int reminders_importance_medium;

    public static final int reminders_importance_urgent;

    public static final int reminders_insert_a_name = 2131953922;

    public static final int reminders_no_reminders_message = 2131953923;

    public static final int reminders_note = 2131953924;

    public static final int reminders_reminder_manager;

    public static final int reminders_repeats;

    public static final int reminders_save = 2131953927;

    public static final int reminders_too_many_reminders_message;

    public static final int remove;

    public static final int retrofit_logging_level_default;

    public static final int retry;

    public static final int reward_delete_dialog_title = 2131953932;

    public static final int reward_deleted = 2131953933;

    public static final int reward_edited = 2131953934;

    public static final int reward_ignore_dialog_message = 2131953935;

    public static final int reward_save_change_Save = 2131953936;

    public static final int reward_save_change_dont_Save = 2131953937;

    public static final int rewards_dashboard_bedtime_time;

    public static final int rewards_dashboard_degraded_description;

    public static final int rewards_dashboard_degraded_title;

    public static final int rewards_dashboard_extended_time_limit;

    public static final int rewards_dashboard_extended_time_limit_platform;

    public static final int rewards_dashboard_extended_time_limit_total;

    public static final int rewards_dashboard_late_bedtime;

    public static final int rewards_dashboard_no_bedtime;

    public static final int rewards_dashboard_offtime_disabled;

    public static final int rewards_dashboard_offtime_item;

    public static final int rewards_description_text_view;

    public static final int rewards_description_text_view_empty;

    public static final int rewards_disable_off_time_button_text = 2131953950;

    public static final int rewards_edit_existing_rewards_button_text = 2131953951;

    public static final int rewards_extend_time_limit_button_text;

    public static final int rewards_faq_text_1a;

    public static final int rewards_faq_text_1b;

    public static final int rewards_faq_text_2a;

    public static final int rewards_faq_text_2b;

    public static final int rewards_faq_text_3a;

    public static final int rewards_faq_text_3b;

    public static final int rewards_faq_text_4a;

    public static final int rewards_faq_text_4b;

    public static final int rewards_faq_title;

    public static final int rewards_faq_title_2;

    public static final int rewards_faq_title_3;

    public static final int rewards_faq_title_4;

    public static final int rewards_late_bedtime_button = 2131953965;

    public static final int rewards_no_time_limit_button_text = 2131953966;

    public static final int rewards_title_text_view;

    public static final int rewards_updated = 2131953968;

    public static final int ring_dialog_button = 2131953969;

    public static final int ring_dialog_ringing_android_description;

    public static final int ring_dialog_ringing_ios_description;

    public static final int ring_dialog_title_connecting;

    public static final int ring_dialog_title_ringing;

    public static final int ring_dialog_title_wait;

    public static final int ring_dialog_wait_description;

    public static final int safezone_family_members_get_notified = 2131953976;

    public static final int safezone_help_description_1 = 2131953977;

    public static final int safezone_help_description_2 = 2131953978;

    public static final int safezone_help_description_3 = 2131953979;

    public static final int safezone_help_header_1 = 2131953980;

    public static final int safezone_help_header_2 = 2131953981;

    public static final int safezone_help_header_3 = 2131953982;

    public static final int safezone_help_toolbar;

    public static final int safezone_management_safezone_name_example1;

    public static final int safezone_management_safezone_name_example2;

    public static final int safezone_management_safezone_name_example3;

    public static final int safezone_navigate_button = 2131953987;

    public static final int safezone_profile_arrive;

    public static final int safezone_profile_leave;

    public static final int safezone_snack_bar_messsage;

    public static final int safezones_area_name_content_description;

    public static final int safezones_create_area_button = 2131953992;

    public static final int safezones_create_button = 2131953993;

    public static final int safezones_edit_area;

    public static final int safezones_family_members_toolbar_title;

    public static final int safezones_no_areas_degraded_body = 2131953996;

    public static final int safezones_no_device_degraded = 2131953997;

    public static final int safezones_notification_content_description = 2131953998;

    public static final int safezones_save_area_button;

    public static final int safezones_save_button = 2131954000;

    public static final int safezones_toolbar_title;

    public static final int save;

    public static final int save_changes_back_message;

    public static final int save_changes_title;

    public static final int scheduled_alerts_assigned_for;

    public static final int scheduled_alerts_create_alert_alert_cnt;

    public static final int scheduled_alerts_create_alert_name = 2131954007;

    public static final int scheduled_alerts_create_alert_toolbar_title;

    public static final int scheduled_alerts_create_button;

    public static final int scheduled_alerts_create_scheduled_alert_button = 2131954010;

    public static final int scheduled_alerts_days = 2131954011;

    public static final int scheduled_alerts_delete_alert_dialog_message;

    public static final int scheduled_alerts_delete_alert_dialog_title;

    public static final int scheduled_alerts_delete_button = 2131954014;

    public static final int scheduled_alerts_edit_alert_toolbar_title;

    public static final int scheduled_alerts_error_days_message;

    public static final int scheduled_alerts_error_days_title;

    public static final int scheduled_alerts_error_duplicated_name_message;

    public static final int scheduled_alerts_error_family_members_message;

    public static final int scheduled_alerts_error_family_members_title;

    public static final int scheduled_alerts_error_limit_message;

    public static final int scheduled_alerts_error_limit_title;

    public static final int scheduled_alerts_error_missing_fields_message;

    public static final int scheduled_alerts_error_missing_fields_title;

    public static final int scheduled_alerts_error_overlap_message;

    public static final int scheduled_alerts_error_overlap_one_message;

    public static final int scheduled_alerts_error_overlap_title;

    public static final int scheduled_alerts_error_overlap_two_message;

    public static final int scheduled_alerts_every;

    public static final int scheduled_alerts_family_members = 2131954030;

    public static final int scheduled_alerts_family_members_all;

    public static final int scheduled_alerts_family_members_assign_alert_for = 2131954032;

    public static final int scheduled_alerts_family_members_assign_alert_for_title = 2131954033;

    public static final int scheduled_alerts_family_members_none;

    public static final int scheduled_alerts_help_description_1 = 2131954035;

    public static final int scheduled_alerts_help_description_2 = 2131954036;

    public static final int scheduled_alerts_help_title_1 = 2131954037;

    public static final int scheduled_alerts_help_title_2 = 2131954038;

    public static final int scheduled_alerts_help_toolbar;

    public static final int scheduled_alerts_hours = 2131954040;

    public static final int scheduled_alerts_intro_create_button = 2131954041;

    public static final int scheduled_alerts_intro_description = 2131954042;

    public static final int scheduled_alerts_one_day_disabled;

    public static final int scheduled_alerts_one_day_enabled;

    public static final int scheduled_alerts_recurrence;

    public static final int scheduled_alerts_recurrence_do_not_repeat = 2131954046;

    public static final int scheduled_alerts_recurrence_repeat_weekly = 2131954047;

    public static final int scheduled_alerts_repeat = 2131954048;

    public static final int scheduled_alerts_repeat_off;

    public static final int scheduled_alerts_repeat_on = 2131954050;

    public static final int scheduled_alerts_repeat_weekly;

    public static final int scheduled_alerts_save_button;

    public static final int scheduled_alerts_time = 2131954053;

    public static final int scheduled_alerts_toolbar_title;

    public static final int scheduled_alerts_weekdays;

    public static final int scheduled_alerts_weekends;

    public static final int school_hours = 2131954057;

    public static final int school_hours_desc = 2131954058;

    public static final int school_hours_monitor_desc = 2131954059;

    public static final int school_hours_monitor_title = 2131954060;

    public static final int school_hours_restriction_added_snackbar = 2131954061;

    public static final int school_hours_restriction_updated_snackbar = 2131954062;

    public static final int school_hours_subtitle = 2131954063;

    public static final int school_hours_text_or_call = 2131954064;

    public static final int school_hours_title = 2131954065;

    public static final int sdk_version_tag = 2131954066;

    public static final int search_menu_title = 2131954067;

    public static final int searchbar_scrolling_view_behavior = 2131954068;

    public static final int searchview_clear_text_content_description = 2131954069;

    public static final int searchview_navigation_content_description = 2131954070;

    public static final int security_settings_lock_pin = 2131954071;

    public static final int security_settings_toolbar_title;

    public static final int see_all;

    public static final int see_details;

    public static final int select;

    public static final int select_contact_type = 2131954076;

    public static final int select_from_gallery;

    public static final int selected;

    public static final int send_feedback = 2131954079;

    /**
     * As with the protection channel above, this number identifies the string resource that holds
     * the id, not the id text.
     */
    public static final int service_channel_id = 2131954080;

    public static final int service_dialog_dont_show_again = 2131954081;

    public static final int service_dialog_huawei_running_apps_permission = 2131954082;

    public static final int service_dialog_huawei_running_apps_permission_title;

    public static final int service_dialog_options_3g_off_description = 2131954084;

    public static final int service_dialog_options_3g_off_title;

    public static final int service_dialog_settings;

    public static final int service_dialog_xiaomi_running_apps_permission = 2131954087;

    public static final int service_dialog_xiaomi_running_apps_permission_title;

    public static final int service_status_channel_description = 2131954089;

    public static final int service_status_channel_name = 2131954090;

    public static final int set_off_time_error_no_days_selected;

    public static final int settings_libraries_button = 2131954092;

    public static final int settings_reboot_home_base_message;

    public static final int settings_remove_home_base_message;

    public static final int settings_remove_home_base_title;

    public static final int setup_settings_description;

    public static final int setup_settings_title;

    public static final int shared_secret_provision_add_button;

    public static final int shared_secret_provision_add_contact_button = 2131954099;

    public static final int shared_secret_provision_add_contact_description = 2131954100;

    public static final int shared_secret_provision_add_contact_title = 2131954101;

    public static final int shared_secret_provision_add_device_title;

    public static final int shared_secret_provision_info_checkbox_light = 2131954103;

    public static final int shared_secret_provision_info_checkbox_power = 2131954104;

    public static final int shared_secret_provision_info_description = 2131954105;

    public static final int shared_secret_provision_info_instructions_description0 = 2131954106;

    public static final int shared_secret_provision_info_instructions_description1 = 2131954107;

    public static final int shared_secret_provision_info_toolbar_title = 2131954108;

    public static final int shared_secret_provision_pairing_Wearable_description = 2131954109;

    public static final int shared_secret_provision_pairing_continue_button = 2131954110;

    public static final int shared_secret_provision_pairing_description = 2131954111;

    public static final int shared_secret_provision_pairing_device_hint = 2131954112;

    public static final int shared_secret_provision_pairing_device_title = 2131954113;

    public static final int shared_secret_provision_pairing_device_wearable_title;

    public static final int shared_secret_provision_pairing_info = 2131954115;

    public static final int shared_secret_provision_pairing_insert_code_hint = 2131954116;

    public static final int shared_secret_provision_pairing_insert_code_title;

    public static final int shared_secret_provision_pairing_insert_code_wearable_hint;

    public static final int shared_secret_provision_pairing_insert_code_wearable_title;

    public static final int shared_secret_provision_pairing_middle_text = 2131954120;

    public static final int shared_secret_provision_pairing_no_secret_provided;

    public static final int shared_secret_provision_pairing_not_allowed_error_dialog_description;

    public static final int shared_secret_provision_pairing_not_allowed_error_dialog_title;

    public static final int shared_secret_provision_pairing_not_found_error_dialog_description;

    public static final int shared_secret_provision_pairing_not_found_error_dialog_title;

    public static final int shared_secret_provision_pairing_scan = 2131954126;

    public static final int shared_secret_provision_pairing_scanner_toolbar_title;

    public static final int shared_secret_provision_pairing_success_description;

    public static final int shared_secret_provision_pairing_success_ok_button = 2131954129;

    public static final int shared_secret_provision_pairing_success_title;

    public static final int shared_secret_provision_pairing_toolbar_title;

    public static final int shared_secret_provision_pairing_wearable_error_dialog_description;

    public static final int shared_secret_provision_pairing_wearable_toolbar_title;

    public static final int shared_secret_provision_parental_consent_agree = 2131954134;

    public static final int shared_secret_provision_parental_consent_decline = 2131954135;

    public static final int shared_secret_provision_parental_consent_decline_title = 2131954136;

    public static final int shared_secret_provision_parental_consent_title = 2131954137;

    public static final int shared_secret_provision_parental_consent_toolbar_title;

    public static final int shared_secret_provision_shop_button = 2131954139;

    public static final int shared_secret_provision_shop_description;

    public static final int shared_secret_provision_start_description;

    public static final int shared_secret_provision_start_toolbar_title = 2131954142;

    public static final int short_period_days;

    public static final int short_period_seconds;

    public static final int show_password;

    public static final int show_password_content_description;

    public static final int side_sheet_accessibility_pane_title = 2131954147;

    public static final int side_sheet_behavior = 2131954148;

    public static final int single_platform_time_limit_weekday_description;

    public static final int single_platform_time_limit_weekend_description;

    public static final int skip = 2131954151;

    public static final int slider_card_bedtime = 2131954152;

    public static final int slider_card_call_and_text = 2131954153;

    public static final int slider_card_contacts = 2131954154;

    public static final int slider_card_devices = 2131954155;

    public static final int slider_card_dialog_not_available;

    public static final int slider_card_dialog_title_filter_none;

    public static final int slider_card_drive_see_all_text;

    public static final int slider_card_drive_upsell_text;

    public static final int slider_card_filter = 2131954160;

    public static final int slider_card_history = 2131954161;

    public static final int slider_card_location;

    public static final int slider_card_network_limits = 2131954163;

    public static final int slider_card_off_time = 2131954164;

    public static final int slider_card_reward;

    public static final int slider_card_time_limits = 2131954166;

    public static final int slider_card_usage = 2131954167;

    public static final int slider_description = 2131954168;

    public static final int slider_description_short = 2131954169;

    public static final int slider_drive_last_7_days = 2131954170;

    public static final int slider_drive_score = 2131954171;

    public static final int slider_hours;

    public static final int slider_minutes;

    public static final int slider_network_limit_not_set;

    public static final int slider_network_limit_set;

    public static final int slider_no_events = 2131954176;

    public static final int slider_no_rewards;

    public static final int slider_none;

    public static final int slider_off;

    public static final int slider_position;

    public static final int slider_pre_teen_text;

    public static final int slider_ranking;

    public static final int slider_ranking_degraded_price_plan_text;

    public static final int slider_ranking_degraded_text;

    public static final int slider_ranking_upgrade_text;

    public static final int slider_score;

    public static final int slider_score_degraded_text;

    public static final int slider_score_degraded_text_passenger_only;

    public static final int slider_today;

    public static final int slider_trip_title;

    public static final int slider_trip_title_passenger;

    public static final int slider_trip_title_unknown_address;

    public static final int slider_trip_title_unknown_address_passenger;

    public static final int smartphone_privilege_chooser_admin_description;

    public static final int smartphone_privilege_chooser_admin_option;

    public static final int smartphone_privilege_chooser_continue_button_text;

    public static final int smartphone_privilege_chooser_title;

    public static final int smartphone_privilege_chooser_viewer_description;

    public static final int smartphone_privilege_chooser_viewer_option;

    public static final int status_bar_notification_info_overflow = 2131954200;

    public static final int summary_collapsed_preference_list = 2131954201;

    public static final int switch_bar_state_disabled = 2131954202;

}
