package app.resources4;

// String resource identifiers.
public final class StringIds {

    /**
     * Each field given a value here is a compile-time constant, so javac copies the number into
     * every class that reads it. A changed value reaches a caller only when that caller is
     * recompiled. The same property lets these fields serve as switch case labels.
     */
    public static final int block_incoming_private_restricted_calls = 2131952045;

    public static final int blocked_contacts = 2131952046;

    public static final int bottom_sheet_behavior = 2131952047;

    public static final int bottomsheet_action_collapse = 2131952048;

    public static final int bottomsheet_action_expand = 2131952049;

    public static final int bottomsheet_action_expand_halfway = 2131952050;

    public static final int bottomsheet_drag_handle_clicked = 2131952051;

    public static final int bottomsheet_drag_handle_content_description = 2131952052;

    public static final int btScanreceiver = 2131952053;

    public static final int button_suffix_content_description;

    public static final int buttons_group_more_options_desc = 2131952055;

    public static final int call_and_text_error_body;

    public static final int call_and_text_error_title;

    public static final int call_and_text_no_activity = 2131952058;

    public static final int call_and_text_no_activity_yet = 2131952059;

    public static final int call_and_text_popup_message_different_carrier;

    public static final int call_and_text_popup_message_no_phone_number;

    public static final int call_and_text_popup_message_several_phone_numbers;

    public static final int call_and_text_popup_title_no_data;

    public static final int call_and_text_popup_title_several_phone_numbers;

    public static final int call_and_text_recent_title = 2131952065;

    public static final int call_and_text_title;

    public static final int call_and_text_unable_to_get_activity = 2131952067;

    public static final int call_and_text_unable_to_get_activity_title = 2131952068;

    public static final int call_history_no_calls = 2131952069;

    public static final int call_history_title;

    public static final int call_limits_help_question_1;

    public static final int call_limits_help_question_1a_description;

    public static final int call_limits_help_question_1b_description;

    public static final int call_limits_help_question_2_description;

    public static final int call_limits_help_question_3;

    public static final int call_limits_help_question_3_description;

    public static final int call_limits_help_title;

    public static final int call_notification_answer_action = 2131952078;

    public static final int call_notification_answer_video_action = 2131952079;

    public static final int call_notification_decline_action = 2131952080;

    public static final int call_notification_hang_up_action = 2131952081;

    public static final int call_notification_incoming_text = 2131952082;

    public static final int call_notification_ongoing_text = 2131952083;

    public static final int call_notification_screening_text = 2131952084;

    public static final int camera_denied_explanation_description = 2131952085;

    public static final int camera_denied_explanation_title = 2131952086;

    public static final int camera_denied_fragment_toolbar_title;

    public static final int cancel;

    public static final int card_content_descriptor = 2131952089;

    public static final int center_map = 2131952090;

    public static final int change_password_button = 2131952091;

    public static final int change_password_change_success;

    public static final int change_password_current_invalid_password;

    public static final int change_password_short_password;

    public static final int change_password_toolbar_title = 2131952095;

    public static final int change_phone_number_fragment_toolbar_title = 2131952096;

    public static final int change_phone_number_verification_fragment_button = 2131952097;

    public static final int change_phone_number_verification_fragment_description = 2131952098;

    public static final int change_phone_number_verification_fragment_description_link = 2131952099;

    public static final int change_phone_number_verification_fragment_hint = 2131952100;

    public static final int change_phone_number_verification_fragment_sent_toast = 2131952101;

    public static final int change_phone_number_verification_fragment_success_toast = 2131952102;

    public static final int change_phone_number_verification_fragment_title = 2131952103;

    public static final int change_phone_number_verification_fragment_toolbar_title = 2131952104;

    public static final int change_price_plan_bottom_description;

    public static final int change_price_plan_button_description = 2131952106;

    public static final int change_price_plan_learn_more_description = 2131952107;

    public static final int change_price_plan_toolbar_title;

    public static final int change_price_plan_top_description = 2131952109;

    public static final int change_price_plan_top_title = 2131952110;

    public static final int change_profile_phone_number_fragment_button = 2131952111;

    public static final int change_profile_phone_number_fragment_description = 2131952112;

    public static final int character_counter_content_description = 2131952113;

    public static final int character_counter_overflowed_content_description = 2131952114;

    public static final int character_counter_pattern = 2131952115;

    public static final int check_in_button = 2131952116;

    public static final int check_in_getting_location_text = 2131952117;

    public static final int check_in_invalid_data = 2131952118;

    public static final int check_in_successfully_sent;

    public static final int check_in_tell_your_family = 2131952120;

    public static final int check_in_toolbar_title;

    public static final int check_in_unknown_location;

    public static final int child_dashboard_age_level_none;

    public static final int child_dashboard_age_level_pre_teen;

    public static final int child_dashboard_age_level_teen;

    public static final int child_dashboard_age_level_young_child;

    public static final int child_dashboard_check_in = 2131952127;

    public static final int child_dashboard_check_in_not_enabled_dialog_description;

    public static final int child_dashboard_check_in_not_enabled_dialog_title;

    public static final int child_dashboard_family_alert = 2131952130;

    public static final int child_dashboard_family_alert_content_description = 2131952131;

    public static final int child_dashboard_info_devices = 2131952132;

    public static final int child_dashboard_info_filter_level = 2131952133;

    public static final int child_dashboard_info_status = 2131952134;

    public static final int child_dashboard_internet_off;

    public static final int child_dashboard_status_bedtime;

    public static final int child_dashboard_status_normal;

    public static final int child_dashboard_status_off_time;

    public static final int child_dashboard_status_time_limit;

    public static final int child_dashboard_time_separator = 2131952140;

    public static final int child_dashboard_unmanaged_dash_value;

    public static final int child_device_welcome_screen_bedtime_description;

    public static final int child_device_welcome_screen_bedtime_subtitle;

    public static final int child_device_welcome_screen_continue_button = 2131952144;

    public static final int child_device_welcome_screen_location_description;

    public static final int child_device_welcome_screen_location_subtitle;

    public static final int child_device_welcome_screen_rewards_description;

    public static final int child_device_welcome_screen_rewards_subtitle;

    public static final int child_device_welcome_screen_time_description;

    public static final int child_device_welcome_screen_time_subtitle;

    public static final int child_device_welcome_screen_title;

    public static final int child_profile_map_title_activity;

    public static final int child_time_limits_toolbar_title;

    public static final int choose_avatar_profile_image_content_description = 2131952154;

    public static final int choose_avatar_profile_name_content_description;

    public static final int choose_avatar_title = 2131952156;

    public static final int classification_type_alarm;

    public static final int classification_type_appliance;

    public static final int classification_type_arduino;

    public static final int classification_type_baby_monitor;

    public static final int classification_type_barcode;

    public static final int classification_type_battery;

    public static final int classification_type_bell;

    public static final int classification_type_car;

    public static final int classification_type_circuit_card;

    public static final int classification_type_cleaner;

    public static final int classification_type_clock;

    public static final int classification_type_cloud;

    public static final int classification_type_communication;

    public static final int classification_type_computer;

    public static final int classification_type_control_panel;

    public static final int classification_type_database;

    public static final int classification_type_desktop;

    public static final int classification_type_disc_player;

    public static final int classification_type_domain_server;

    public static final int classification_type_domotz_box;

    public static final int classification_type_electric;

    public static final int classification_type_ereader;

    public static final int classification_type_file_server;

    public static final int classification_type_fingbox;

    public static final int classification_type_firewall;

    public static final int classification_type_fridge;

    public static final int classification_type_game_console;

    public static final int classification_type_garage;

    public static final int classification_type_gateway;

    public static final int classification_type_generic;

    public static final int classification_type_health_monitor;

    public static final int classification_type_heating;

    public static final int classification_type_humidity;

    public static final int classification_type_ipod;

    public static final int classification_type_key_lock;

    public static final int classification_type_laptop;

    public static final int classification_type_light;

    public static final int classification_type_loudspeaker;

    public static final int classification_type_mail_server;

    public static final int classification_type_media_player;

    public static final int classification_type_microphone;

    public static final int classification_type_mobile;

    public static final int classification_type_modem;

    public static final int classification_type_motion_detector;

    public static final int classification_type_music;

    public static final int classification_type_nas_storage;

    public static final int classification_type_network_appliance;

    public static final int classification_type_pet_monitor;

    public static final int classification_type_phone;

    public static final int classification_type_photo_camera;

    public static final int classification_type_photos;

    public static final int classification_type_poe_plug;

    public static final int classification_type_pos;

    public static final int classification_type_power_system;

    public static final int classification_type_printer;

    public static final int classification_type_processor;

    public static final int classification_type_projector;

    public static final int classification_type_proxy_server;

    public static final int classification_type_radio;

    public static final int classification_type_raspberry;

    public static final int classification_type_remote_control;

    public static final int classification_type_rfid;

    public static final int classification_type_robot;

    public static final int classification_type_router;

    public static final int classification_type_satellite;

    public static final int classification_type_scale;

    public static final int classification_type_scanner;

    public static final int classification_type_sensor;

    public static final int classification_type_server;

    public static final int classification_type_sleep;

    public static final int classification_type_small_cell;

    public static final int classification_type_smart_controller;

    public static final int classification_type_smart_home;

    public static final int classification_type_smart_meter;

    public static final int classification_type_smart_plug;

    public static final int classification_type_smoke;

    public static final int classification_type_solar_panel;

    public static final int classification_type_sound_system;

    public static final int classification_type_sprinkler;

    public static final int classification_type_stb;

    public static final int classification_type_streaming_dongle;

    public static final int classification_type_surveillance_camera;

    public static final int classification_type_switch;

    public static final int classification_type_tablet;

    public static final int classification_type_television;

    public static final int classification_type_terminal;

    public static final int classification_type_thermostat;

    public static final int classification_type_toy;

    public static final int classification_type_usb;

    public static final int classification_type_virtual_machine;

    public static final int classification_type_voice_control;

    public static final int classification_type_vpn;

    public static final int classification_type_washer;

    public static final int classification_type_watch;

    public static final int classification_type_wearable;

    public static final int classification_type_weather_station;

    public static final int classification_type_web_server;

    public static final int classification_type_wifi;

    public static final int classification_type_wifi_extender;

    public static final int clear_alert;

    public static final int clear_text_end_icon_content_description = 2131952257;

    public static final int close = 2131952258;

    public static final int close_button_content_desc = 2131952259;

    public static final int close_drawer = 2131952260;

    public static final int close_sheet = 2131952261;

    public static final int collapse;

    public static final int collapse_map;

    public static final int collapsed;

    public static final int collision_activity_call_profile;

    public static final int collision_activity_description;

    public static final int collision_activity_description_no_address;

    public static final int collision_activity_family;

    public static final int collision_activity_navigate;

    public static final int collision_activity_navigate_to;

    public static final int collision_activity_who_call = 2131952271;

    public static final int collision_detection_banner_subtitle_answered;

    public static final int collision_detection_banner_subtitle_pending;

    public static final int collision_detection_banner_title_answered;

    public static final int collision_detection_banner_title_pending;

    public static final int collision_detection_banner_unknown_address = 2131952276;

    /**
     * The sequence has breaks. collision_detection_banner_unknown_address holds 2131952276 and
     * this entry holds 2131952278, so no code may assume neighbouring names differ by exactly one.
     */
    public static final int coming_soon_popup_description = 2131952278;

    public static final int coming_soon_popup_title;

    public static final int coming_soon_url;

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

    public static final int compound_graph_view_info_text_loading;

    public static final int compound_graph_view_inline_text_loading = 2131952300;

    public static final int compound_graph_view_night_text;

    public static final int compound_graph_view_other_days;

    public static final int compound_graph_view_school_text;

    public static final int compound_graph_view_text_format;

    public static final int compound_graph_view_today;

    public static final int confirmation_dialog_message = 2131952306;

    public static final int confirmation_dialog_title = 2131952307;

    public static final int contact_alerts = 2131952308;

    public static final int contact_detail_call_dialog_title = 2131952309;

    public static final int contact_detail_customize_type = 2131952310;

    public static final int contact_detail_found_in_child_contactList;

    public static final int contact_detail_found_in_contactList = 2131952312;

    public static final int contact_detail_sync_button = 2131952313;

    public static final int contact_error_name_already_exists;

    public static final int contact_list_add_contact;

    public static final int contact_list_add_primary_contact;

    public static final int contact_list_edit_contact;

    public static final int contact_list_edit_primary_contact;

    public static final int contact_list_invite_family_member = 2131952319;

    public static final int contact_list_max_contacts_exceeded;

    public static final int contact_list_other_contacts_empty_degraded = 2131952321;

    public static final int contact_list_other_contacts_title = 2131952322;

    public static final int contact_list_primary_contact_degraded_not_defined = 2131952323;

    public static final int contact_list_primary_contact_delete = 2131952324;

    public static final int contact_list_primary_contact_edit = 2131952325;

    public static final int contact_list_primary_contact_title = 2131952326;

    public static final int contact_list_save_contact = 2131952327;

    public static final int contact_list_toolbar_title;

    public static final int contact_list_top_description = 2131952329;

    public static final int contact_rank = 2131952330;

    public static final int contact_ranking_subheading = 2131952331;

    public static final int contact_rankings = 2131952332;

    public static final int contact_rankings_empty_list = 2131952333;

    public static final int contact_rankings_subtitle = 2131952334;

    public static final int contact_rankings_title;

    public static final int contacts_first_tab_empty;

    public static final int contacts_header_first_tab;

    public static final int contacts_header_second_tab;

    public static final int contacts_multiple_devices_dialog_message;

    public static final int contacts_multiple_devices_dialog_title;

    public static final int contacts_navigation_title;

    public static final int contacts_no_active_devices_dialog_message;

    public static final int contacts_no_data_available_dialog_message;

    public static final int contacts_no_data_available_dialog_title;

    public static final int contacts_no_device_dialog_message;

    public static final int contacts_not_manageable_dialog_title;

    public static final int contacts_second_tab_empty;

    public static final int contacts_unsupported_carrier_dialog_message;

    public static final int copy = 2131952349;

    public static final int country_code_content_description = 2131952350;

    public static final int country_code_popup_cancel;

    public static final int country_code_popup_title;

    public static final int crash_detected;

    public static final int crash_detected_dashboard_description = 2131952354;

    public static final int crash_detected_dashboard_title = 2131952355;

    public static final int crash_dialog_adult_description;

    public static final int crash_dialog_adult_title;

    public static final int crash_dialog_cancel;

    public static final int crash_dialog_description;

    public static final int crash_dialog_dismiss_alert;

    public static final int crash_dialog_not_a_crash;

    public static final int crash_dialog_title;

    public static final int create_off_time_clear_content_description = 2131952363;

    public static final int create_off_time_days;

    public static final int create_off_time_delete = 2131952365;

    public static final int create_off_time_delete_message;

    public static final int create_off_time_delete_title;

    public static final int create_off_time_end;

    public static final int create_off_time_hint = 2131952369;

    public static final int create_off_time_overlap_bedtime_message;

    public static final int create_off_time_overlap_message;

    public static final int create_off_time_overlap_title;

    public static final int create_off_time_save = 2131952373;

    public static final int create_off_time_start;

    public static final int create_off_time_time = 2131952375;

    public static final int create_off_time_time_message;

    public static final int create_off_time_time_title;

    public static final int create_off_time_title;

    public static final int create_or_join_account_description = 2131952379;

    public static final int create_or_join_family_account = 2131952380;

    public static final int create_or_join_family_description = 2131952381;

    public static final int create_or_join_new_account = 2131952382;

    public static final int create_or_join_new_account_from_adult = 2131952383;

    public static final int create_or_join_your_family = 2131952384;

    public static final int crop_error;

    public static final int crop_toolbar_title;

    public static final int custom_hours_title = 2131952387;

    public static final int data_limits_help_question_1;

    public static final int data_limits_help_question_1_description;

    public static final int data_limits_help_question_2_description;

    public static final int data_limits_help_question_3;

    public static final int data_limits_help_question_3_description;

    public static final int data_limits_help_title;

    public static final int date_time_preposition = 2131952394;

    public static final int day_activity_section;

    /**
     * Entries follow name order rather than weekday order, so these seven run Friday 2131952396,
     * Monday, Saturday, Sunday 2131952399, Thursday, Tuesday, Wednesday 2131952402. A weekday
     * index therefore cannot be added to the Monday or Sunday value to reach another day's id.
     */
    public static final int day_of_week_short_abbreviation_friday = 2131952396;

    public static final int day_of_week_short_abbreviation_monday = 2131952397;

    public static final int day_of_week_short_abbreviation_saturday = 2131952398;

    public static final int day_of_week_short_abbreviation_sunday = 2131952399;

    public static final int day_of_week_short_abbreviation_thursday = 2131952400;

    public static final int day_of_week_short_abbreviation_tuesday = 2131952401;

    public static final int day_of_week_short_abbreviation_wednesday = 2131952402;

    public static final int day_of_week_three_letter_abbreviation_friday;

    public static final int day_of_week_three_letter_abbreviation_monday;

    public static final int day_of_week_three_letter_abbreviation_saturday;

    public static final int day_of_week_three_letter_abbreviation_sunday;

    public static final int day_of_week_three_letter_abbreviation_thursday;

    public static final int day_of_week_three_letter_abbreviation_tuesday;

    public static final int day_of_week_three_letter_abbreviation_wednesday;

    public static final int decline;

    public static final int default_device_button;

    public static final int default_device_description;

    public static final int default_device_description_default_profile_location;

    public static final int default_device_set_default = 2131952414;

    public static final int default_device_title = 2131952415;

    public static final int default_device_toolbar;

    public static final int default_error_message = 2131952417;

    public static final int default_popup_window_title = 2131952418;

    public static final int default_progressbar = 2131952419;

    public static final int default_time_restriction_name = 2131952420;

    public static final int delete;

    public static final int delete_device_dialog_content;

    public static final int delete_device_dialog_content_child_vpn_suffix;

    public static final int detail_contact_title;

    public static final int detail_trust_none;

    public static final int detail_trust_watchlist;

    public static final int device_admin_description;

    public static final int device_admin_disable_request_popup;

    public static final int device_detail_banner_text;

    public static final int device_detail_call_text_number;

    public static final int device_detail_delete_success;

    public static final int device_detail_delete_success_tracker;

    public static final int device_detail_device_name;

    public static final int device_detail_devices_internet_off;

    public static final int device_detail_feature_phone_status;

    public static final int device_detail_history_arrived_zone;

    public static final int device_detail_history_arrived_zone_name;

    public static final int device_detail_history_battery;

    public static final int device_detail_history_battery_event_only_profile_name;

    public static final int device_detail_history_battery_event_profile_name;

    public static final int device_detail_history_battery_level_low;

    public static final int device_detail_history_battery_percentage;

    public static final int device_detail_history_checked_in;

    public static final int device_detail_history_checked_in_no_address;

    public static final int device_detail_history_collision;

    public static final int device_detail_history_collision_detected_substring;

    public static final int device_detail_history_collision_for_occupant;

    public static final int device_detail_history_collision_unknown_address;

    public static final int device_detail_history_emergency_call;

    public static final int device_detail_history_emergency_call_cleared_family_alert_message;

    public static final int device_detail_history_emergency_call_family_alert_message;

    public static final int device_detail_history_family_alert;

    public static final int device_detail_history_family_alert_message;

    public static final int device_detail_history_family_alert_message_unknown_address;

    public static final int device_detail_history_family_clear_alert_message;

    public static final int device_detail_history_family_clear_alert_message_invisible_admin;

    public static final int device_detail_history_left_zone;

    public static final int device_detail_history_light_sensor;

    public static final int device_detail_history_location_visited;

    public static final int device_detail_history_location_visited_duration;

    public static final int device_detail_history_location_visited_unknown_address;

    /**
     * By this point values sit two above what position alone would give: this is entry 416 after
     * block_incoming_private_restricted_calls, yet it holds 2131952463 rather than 2131952461.
     */
    public static final int device_detail_history_no_events = 2131952463;

    public static final int device_detail_history_see_all;

    public static final int device_detail_history_waypoint;

    public static final int device_detail_history_waypoint_unknown_address;

    public static final int device_detail_scheduled_alert_available_text;

    public static final int device_detail_scheduled_alert_location_not_available;

    public static final int device_detail_scheduled_alert_no_location_text;

    public static final int device_detail_scheduled_alert_not_available_text;

    public static final int device_detail_select_device = 2131952471;

    public static final int device_detail_toolbar_alarms = 2131952472;

    public static final int device_detail_unknown;

    public static final int device_details_assigned_to = 2131952474;

    public static final int device_details_default_for_profile_location;

    public static final int device_details_default_on_family_map;

    public static final int device_details_default_on_family_map_disabled;

    public static final int device_details_default_on_family_map_enabled;

    public static final int device_details_device_id = 2131952479;

    public static final int device_details_device_management = 2131952480;

    public static final int device_details_device_name = 2131952481;

    public static final int device_details_device_name_value = 2131952482;

    public static final int device_details_fab_internet_off;

    public static final int device_details_fab_internet_on;

    public static final int device_details_fab_locate_now = 2131952485;

    public static final int device_details_fab_ring = 2131952486;

    public static final int device_details_fab_turn_off_internet_description;

    public static final int device_details_fab_turn_on_internet_description;

    public static final int device_details_help_description;

    public static final int device_details_help_description_feature_phone;

    public static final int device_details_help_question = 2131952491;

    public static final int device_details_help_title_feature_phone;

    public static final int device_details_help_toolbar_title;

    public static final int device_details_last_seen = 2131952494;

    public static final int device_details_last_seen_date_format;

    public static final int device_details_last_seen_empty;

    public static final int device_details_menu_help = 2131952497;

    public static final int device_details_phone_number = 2131952498;

    public static final int device_details_profile_name_empty = 2131952499;

    public static final int device_details_remove_device;

    public static final int device_details_status = 2131952501;

    public static final int device_details_status_active;

    public static final int device_details_status_inactive;

}
