package app.resources4;

// String resource identifiers.
public final class StringIds {
    /**
     * Each constant given a value here is a compile-time constant, so Java copies the number into
     * every class that reads it. A changed value only reaches callers that are recompiled.
     */
    public static final int switch_bar_state_off = 2131954203;
    /**
     * The values rise by one per declaration in name order. switch_bar_state_on is 2131954204, the
     * next two names take 2131954205 and 2131954206, and sync_channel_description lands on
     * 2131954207.
     */
    public static final int switch_bar_state_on = 2131954204;
    public static final int switch_blocked;
    public static final int switch_not_blocked;
    /**
     * Every value in the class must stay distinct, because two names holding the same number would
     * look up the same string. Inserting a name means every later value moves up by one to keep
     * the one-step spacing without a clash.
     */
    public static final int sync_channel_description = 2131954207;
    public static final int sync_channel_id = 2131954208;
    public static final int sync_channel_name = 2131954209;
    public static final int sync_pop_up_description = 2131954210;
    public static final int sync_pop_up_title = 2131954211;
    public static final int sync_update_foreground_content;
    public static final int sync_update_foreground_title;
    /**
     * This entry follows the same count: sync_pop_up_title is 2131954211, the two names after it
     * fill 2131954212 and 2131954213, and tab takes 2131954214.
     */
    public static final int tab = 2131954214;
    public static final int tab_title_calls;
    public static final int tab_title_text;
    public static final int tampered_notifications_child_banner_allow_now = 2131954217;
    public static final int tampered_notifications_child_banner_description = 2131954218;
    public static final int tampered_notifications_child_banner_maybe_later = 2131954219;
    public static final int tampered_permission_list_power_saving;
    public static final int tampered_permissions_banner_button = 2131954221;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_adult;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child;
    public static final int tampered_permissions_banner_desc_alarms_and_reminders_child_own_device;
    public static final int tampered_permissions_banner_description;
    public static final int tampered_permissions_banner_title;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_adult;
    public static final int tampered_permissions_banner_title_alarms_and_reminders_child;
    public static final int tampered_permissions_help_description = 2131954229;
    public static final int tampered_permissions_help_location_permission_description;
    public static final int tampered_permissions_help_location_permission_steps;
    public static final int tampered_permissions_help_location_permission_title = 2131954232;
    public static final int tampered_permissions_help_location_services_description;
    public static final int tampered_permissions_help_location_services_steps = 2131954234;
    public static final int tampered_permissions_help_location_services_title = 2131954235;
    public static final int tampered_permissions_help_precise_location_description;
    public static final int tampered_permissions_help_precise_location_steps;
    public static final int tampered_permissions_help_precise_location_title = 2131954238;
    public static final int tampered_permissions_help_subtitle = 2131954239;
    public static final int tampered_permissions_help_title = 2131954240;
    public static final int tampered_permissions_help_toolbar_title;
    public static final int tampered_permissions_list_background_refresh;
    public static final int tampered_permissions_list_battery_optimization_off;
    public static final int tampered_permissions_list_button = 2131954244;
    public static final int tampered_permissions_list_location_access;
    public static final int tampered_permissions_list_location_services;
    public static final int tampered_permissions_list_physical_activity;
    public static final int tampered_permissions_list_precise_location;
    public static final int tampered_permissions_list_push_notification;
    public static final int tampered_permissions_list_subtitle_no_push;
    public static final int tampered_permissions_list_subtitle_own;
    public static final int tampered_permissions_list_subtitle_with_push;
    public static final int tampered_permissions_list_subtitle_with_push_span;
    public static final int tampered_permissions_list_title;
    public static final int tampered_permissions_list_title_own;
    public static final int template_percent = 2131954256;
    public static final int text_limits_help_question_1;
    public static final int text_limits_help_question_1a_description;
    public static final int text_limits_help_question_1b_description;
    public static final int text_limits_help_question_2_description;
    public static final int text_limits_help_title;
    public static final int time_interval;
    public static final int time_limit_dashboard_by_reward_only;
    public static final int time_limit_dashboard_degraded_description;
    public static final int time_limit_dashboard_degraded_title;
    public static final int time_limit_dashboard_expired;
    public static final int time_limit_dashboard_left;
    public static final int time_limit_dashboard_total;
    public static final int time_now;
    public static final int time_preposition = 2131954270;
    public static final int time_right_now;
    public static final int time_today;
    public static final int timelimits_are_you_sure;
    public static final int timelimits_by_reward_time_limit_message;
    public static final int timelimits_days = 2131954275;
    public static final int timelimits_description;
    public static final int timelimits_dialog_changes_confirm_cancel = 2131954277;
    public static final int timelimits_dialog_changes_confirm_continue = 2131954278;
    public static final int timelimits_dialog_changes_confirm_message = 2131954279;
    public static final int timelimits_dialog_changes_confirm_title = 2131954280;
    public static final int timelimits_edit_weekend_days = 2131954281;
    public static final int timelimits_faq_num_list_2_intro;
    public static final int timelimits_faq_text_1a;
    public static final int timelimits_faq_text_1b;
    public static final int timelimits_faq_text_1c;
    public static final int timelimits_faq_title;
    public static final int timelimits_faq_title_2;
    public static final int timelimits_parent_category_limit;
    public static final int timelimits_remove_weekend;
    public static final int timelimits_save = 2131954290;
    public static final int timelimits_section_categories;
    public static final int timelimits_section_platforms;
    public static final int timelimits_set_now = 2131954293;
    public static final int timelimits_set_user_limit;
    public static final int timelimits_skip_dialog_description;
    public static final int timelimits_skip_setting = 2131954296;
    public static final int timelimits_switch = 2131954297;
    public static final int timelimits_tab_weekdays;
    public static final int timelimits_tab_weekend;
    public static final int timelimits_time_by_reward_only;
    public static final int timelimits_time_hour;
    public static final int timelimits_time_hours;
    public static final int timelimits_time_hours_mins;
    public static final int timelimits_time_mins;
    public static final int timelimits_time_no_limit;
    public static final int timelimits_time_no_rewards;
    public static final int timelimits_title;
    public static final int timelimits_total_time_limit;
    public static final int timelimits_user_daily_time_limit_message;
    public static final int timelimits_weekend_description = 2131954310;
    public static final int timelimits_weekend_title;
    public static final int today;
    public static final int tooltip_add_device_button = 2131954313;
    public static final int tooltip_add_device_description;
    public static final int tooltip_add_device_description_feature_phone_only_admin;
    public static final int tooltip_add_device_description_feature_phone_only_child;
    public static final int tooltip_invite_family_button = 2131954317;
    public static final int tooltip_invite_family_description = 2131954318;
    public static final int trip_date;
    public static final int trip_detail_accelerations;
    public static final int trip_detail_brakes;
    public static final int trip_detail_collision;
    public static final int trip_detail_collision_substring;
    public static final int trip_detail_end;
    public static final int trip_detail_event_duration;
    public static final int trip_detail_help_description_1a;
    public static final int trip_detail_help_description_1b;
    public static final int trip_detail_help_description_1c;
    public static final int trip_detail_help_description_2a;
    public static final int trip_detail_help_description_2b;
    public static final int trip_detail_help_description_3;
    public static final int trip_detail_help_title;
    public static final int trip_detail_help_toolbar_title = 2131954333;
    public static final int trip_detail_over_speed;
    public static final int trip_detail_phone;
    public static final int trip_detail_ranking_family = 2131954336;
    public static final int trip_detail_ranking_only_driver_description = 2131954337;
    public static final int trip_detail_ranking_only_driver_details = 2131954338;
    public static final int trip_detail_ranking_only_driver_title = 2131954339;
    public static final int trip_detail_ranking_score_button = 2131954340;
    public static final int trip_detail_ranking_title = 2131954341;
    public static final int trip_detail_score = 2131954342;
    public static final int trip_detail_speed = 2131954343;
    public static final int trip_detail_start;
    public static final int trip_detail_toolbar = 2131954345;
    public static final int trip_detail_turns;
    public static final int trip_distance = 2131954347;
    public static final int trip_distance_driving;
    public static final int trip_distance_driving_passenger;
    public static final int trip_driver;
    public static final int trip_high_speed_value;
    public static final int trip_history = 2131954352;
    public static final int trip_occupant_role = 2131954353;
    public static final int trip_occupant_role_cancel_button = 2131954354;
    public static final int trip_occupant_role_change_button = 2131954355;
    public static final int trip_occupant_role_snack_bar_action;
    public static final int trip_occupant_role_snack_bar_description;
    public static final int trip_passenger;
    public static final int trip_score;
    public static final int trip_score_passenger;
    public static final int trip_score_see_all;
    public static final int trip_statistics_accelerations;
    public static final int trip_statistics_brakes;
    public static final int trip_statistics_over_speed;
    public static final int trip_statistics_phone;
    public static final int trip_statistics_turns;
    public static final int trips_score_dashboard_degraded_empty = 2131954367;
    public static final int trips_score_dashboard_degraded_last_week_score;
    public static final int trips_score_dashboard_degraded_passenger_only;
    public static final int trips_score_dashboard_degraded_title = 2131954370;
    public static final int trust_option_none = 2131954371;
    public static final int trust_option_none_description = 2131954372;
    public static final int trust_option_watchlist = 2131954373;
    public static final int trust_option_watchlist_description;
    public static final int trusted_contacts = 2131954375;
    public static final int trusted_contacts_subtitle = 2131954376;
    public static final int try_again;
    public static final int turn_off;
    public static final int turn_on;
    /**
     * The ucrop_ names run unbroken from 2131954380 to 2131954387, eight names on eight
     * consecutive values, with no other entry between them.
     */
    public static final int ucrop_crop = 2131954380;
    public static final int ucrop_error_input_data_is_absent = 2131954381;
    public static final int ucrop_label_edit_photo = 2131954382;
    public static final int ucrop_label_original = 2131954383;
    public static final int ucrop_menu_crop = 2131954384;
    public static final int ucrop_mutate_exception_hint = 2131954385;
    public static final int ucrop_rotate = 2131954386;
    public static final int ucrop_scale = 2131954387;
    public static final int uncounted_messages_dialog_subtitle;
    public static final int uncounted_messages_dialog_title;
    public static final int upgrade_price_plan_popup_add_feature_phone = 2131954390;
    public static final int upgrade_price_plan_popup_add_safe_zone;
    public static final int upgrade_price_plan_popup_device_group;
    public static final int upgrade_price_plan_popup_device_group_title;
    public static final int upgrade_price_plan_popup_invite = 2131954394;
    public static final int upgrade_price_plan_popup_parental_controls = 2131954395;
    public static final int upgrade_price_plan_popup_safepath_content_description = 2131954396;
    public static final int upgrade_price_plan_popup_title;
    public static final int upgrade_price_plan_popup_upgrade_button = 2131954398;
    public static final int upgrade_required_device_banner_adult_text;
    public static final int upgrade_required_device_banner_child_text;
    public static final int upgrade_required_device_banner_title;
    public static final int upgraded_welcome_continue_button = 2131954402;
    public static final int upgraded_welcome_description;
    public static final int upgraded_welcome_title;
    public static final int upgraded_welcome_whats_new_button = 2131954405;
    public static final int upselling_button = 2131954406;
    public static final int upselling_description;
    public static final int upselling_title_no_location_services = 2131954408;
    public static final int upselling_title_no_parental_controls;
    public static final int upselling_title_no_phone_security = 2131954410;
    public static final int upselling_toolbar_title;
    public static final int usage_add_to_apps = 2131954412;
    public static final int usage_allowed = 2131954413;
    public static final int usage_block_add_header_text;
    public static final int usage_block_button_text;
    public static final int usage_block_header_subtitle;
    public static final int usage_block_header_text;
    public static final int usage_block_number_header;
    public static final int usage_block_title;
    public static final int usage_dashboard_degraded_description;
    public static final int usage_dashboard_degraded_title;
    public static final int usage_dashboard_total_label;
    public static final int usage_dialog_allowed_title;
    public static final int usage_dialog_app_allowed_description;
    public static final int usage_dialog_app_not_allowed_description;
    public static final int usage_dialog_app_unmanaged_description;
    public static final int usage_dialog_clear_time_limit_continue;
    public static final int usage_dialog_clear_time_limit_not_allowed_description;
    public static final int usage_dialog_clear_time_limit_title;
    public static final int usage_dialog_clear_time_limit_unmanaged_description;
    public static final int usage_dialog_not_allowed_title;
    public static final int usage_dialog_time_limit_description;
    public static final int usage_dialog_time_limit_title;
    public static final int usage_dialog_unmanaged_title;
    public static final int usage_dialog_website_allowed_description;
    public static final int usage_dialog_website_not_allowed_description;
    public static final int usage_dialog_website_unmanaged_description;
    public static final int usage_faq_text_1a;
    public static final int usage_faq_text_1b;
    public static final int usage_faq_text_1c;
    public static final int usage_faq_text_2a;
    public static final int usage_faq_text_2b;
    public static final int usage_faq_text_3;
    public static final int usage_faq_text_4;
    public static final int usage_faq_title;
    public static final int usage_faq_title_2;
    public static final int usage_faq_title_3;
    public static final int usage_faq_title_4;
    public static final int usage_max_number_block_subtitle;
    public static final int usage_max_number_block_title;
    public static final int usage_max_number_trusted_subtitle;
    public static final int usage_max_number_trusted_title;
    public static final int usage_more_info_blocked_contacts_body_four;
    public static final int usage_more_info_blocked_contacts_body_one;
    public static final int usage_more_info_blocked_contacts_body_three;
    public static final int usage_more_info_blocked_contacts_body_two;
    public static final int usage_more_info_blocked_contacts_header_four;
    public static final int usage_more_info_blocked_contacts_header_one;
    public static final int usage_more_info_blocked_contacts_header_three;
    public static final int usage_more_info_blocked_contacts_header_two;
    public static final int usage_more_info_trusted_contacts_body_one;
    public static final int usage_more_info_trusted_contacts_body_two;
    public static final int usage_more_info_trusted_contacts_header_one;
    public static final int usage_more_info_trusted_contacts_header_two;
    /**
     * These five usage_ entries hold consecutive values from 2131954465 to 2131954469 in name
     * order, so usage_no_data sits between the network error texts and usage_not_allowed.
     */
    public static final int usage_network_error_body = 2131954465;
    public static final int usage_network_error_call = 2131954466;
    public static final int usage_network_error_text = 2131954467;
    public static final int usage_no_data = 2131954468;
    public static final int usage_not_allowed = 2131954469;
    public static final int usage_number_exists_blocked;
    public static final int usage_number_exists_on_blocked_list;
    public static final int usage_number_exists_on_blocked_list_body;
    public static final int usage_number_exists_on_trust_list;
    public static final int usage_number_exists_on_trust_list_body;
    public static final int usage_number_exists_trusted;
    public static final int usage_number_generic_error;
    public static final int usage_number_in_account_error;
    public static final int usage_number_in_account_error_desc;
    public static final int usage_over_max_input_size_error = 2131954479;
    public static final int usage_remove_blocked_contact;
    public static final int usage_remove_blocked_contact_subtitle;
    public static final int usage_remove_trusted_contact;
    public static final int usage_remove_trusted_contact_subtitle;
    public static final int usage_summary_normal;
    public static final int usage_summary_normal_no_usage;
    public static final int usage_summary_specific_day;
    public static final int usage_summary_specific_day_no_usage;
    public static final int usage_tab_day;
    public static final int usage_tab_month;
    public static final int usage_tab_week;
    public static final int usage_this_month;
    public static final int usage_this_week;
    public static final int usage_time_hour = 2131954493;
    public static final int usage_time_hours;
    public static final int usage_time_hours_bold;
    public static final int usage_time_hours_mins;
    public static final int usage_time_hours_mins_bold;
    public static final int usage_time_limit = 2131954498;
    public static final int usage_time_mins;
    public static final int usage_time_mins_bold;
    public static final int usage_title;
    public static final int usage_today;
    public static final int usage_toolbar_history_usage = 2131954503;
    public static final int usage_trusted_add_header_text;
    public static final int usage_trusted_button_text;
    public static final int usage_trusted_header_subtitle;
    public static final int usage_trusted_header_text;
    public static final int usage_trusted_number_header;
    public static final int usage_trusted_title;
    public static final int usage_unmanaged = 2131954510;
    public static final int usage_visit_website = 2131954511;
    public static final int usage_yesterday;
    public static final int user_agent;
    public static final int username_password_provision_add_device_message;
    public static final int username_password_provision_add_device_message_avatar;
    public static final int username_password_provision_auth_error_title;
    public static final int username_password_provision_empty_list = 2131954517;
    public static final int username_password_provision_empty_list_description = 2131954518;
    public static final int username_password_provision_enter_account_credentials = 2131954519;
    public static final int username_password_provision_hint_password = 2131954520;
    public static final int username_password_provision_hint_username = 2131954521;
    public static final int username_password_provision_manage_account = 2131954522;
    public static final int username_password_provision_next_button;
    public static final int username_password_provision_pairing_error_title;
    public static final int username_password_provision_pick_an_account = 2131954525;
    public static final int username_password_provision_register_description;
    public static final int username_password_provision_register_link = 2131954527;
    public static final int username_password_provision_result_message;
    public static final int username_password_provision_result_message_wait;
    public static final int username_password_provision_shop_description;
    public static final int username_password_provision_shop_link = 2131954531;
    public static final int username_password_provision_use_another_account = 2131954532;
    /**
     * As with switch_bar_state at the top, the "off" entry sorts before "on" and so holds the
     * lower number: 2131954533 against 2131954534.
     */
    public static final int v7_preference_off = 2131954533;
    public static final int v7_preference_on = 2131954534;
    public static final int validate_invalid_email;
    public static final int validate_invalid_email_invalid_title;
    public static final int validate_invalid_phone_number;
    public static final int validate_invalid_phone_number_invalid_title;
    public static final int validate_missing_alias;
    public static final int validate_missing_avatar = 2131954540;
    public static final int validate_missing_email;
    public static final int validate_missing_phone_number;
    public static final int vehicle_nickname_base = 2131954543;
    public static final int view_activity_button = 2131954544;
    public static final int view_empty = 2131954545;
    public static final int view_error = 2131954546;
    public static final int view_family_hub_call_and_text = 2131954547;
    public static final int view_family_hub_call_and_text_content_description = 2131954548;
    public static final int view_family_hub_check_in;
    public static final int view_family_hub_check_in_content_description;
    public static final int view_family_hub_close_bottom_menu_content_description;
    public static final int view_family_hub_dialog_turn_off_internet_description;
    public static final int view_family_hub_dialog_turn_off_internet_title;
    public static final int view_family_hub_hb_disabled;
    public static final int view_family_hub_hb_offline;
    public static final int view_family_hub_internet_is_off = 2131954556;
    public static final int view_family_hub_internet_off;
    public static final int view_family_hub_internet_off_content_description;
    public static final int view_family_hub_internet_on;
    public static final int view_family_hub_internet_on_content_description;
    public static final int view_family_hub_invite_family;
    public static final int view_family_hub_invite_family_content_description;
    public static final int view_family_hub_open_bottom_menu_content_description;
    public static final int view_family_hub_profile_content_description;
    public static final int view_family_hub_profile_family_alert_description = 2131954565;
    public static final int view_family_hub_safety_areas;
    public static final int view_family_hub_safety_areas_content_description;
    public static final int view_family_hub_turn_off_internet_no_managed_devices_description;
    public static final int view_family_hub_turn_off_internet_no_managed_devices_title;
    public static final int view_family_hub_turn_on_internet = 2131954570;
    public static final int view_loading = 2131954571;
    public static final int voice_message_duration;
    public static final int voice_message_max_length_reached;
    public static final int voice_message_notification_title;
    public static final int voice_message_record_error;
    public static final int voice_message_recording_info_footer;
    public static final int vpn_channel_description = 2131954577;
    public static final int vpn_channel_id;
    public static final int vpn_channel_name = 2131954579;
    public static final int vpn_delay_snackbar;
    public static final int vpn_library_name = 2131954581;
    public static final int vpn_setup_description;
    public static final int vpn_setup_dialog_message;
    public static final int vpn_setup_dialog_title;
    public static final int vpn_setup_install_button = 2131954585;
    public static final int vpn_setup_retry_description;
    public static final int vpn_setup_retry_title;
    public static final int vpn_setup_skip = 2131954588;
    public static final int vpn_setup_title;
    public static final int wearable_main_activity_degraded_text = 2131954590;
    public static final int wearable_main_activity_loading_text = 2131954591;
    public static final int wearable_main_activity_waiting_text = 2131954592;
    public static final int wearable_welcome_activity_degraded = 2131954593;
    public static final int web_app_direct_pair_action_bar_title = 2131954594;
    /**
     * Each weekday has a label and a content description, and the description is always exactly
     * one above its label. For example, weekday_friday is 2131954595 and its description is
     * 2131954596.
     */
    public static final int weekday_friday = 2131954595;
    /**
     * The days appear in alphabetical order, Friday first and Wednesday last, not in calendar
     * order. Code that needs a Monday-first or Sunday-first week can't step through these ids by
     * adding a fixed offset. It has to name each day explicitly.
     */
    public static final int weekday_friday_content_description = 2131954596;
    public static final int weekday_monday = 2131954597;
    public static final int weekday_monday_content_description = 2131954598;
    public static final int weekday_saturday = 2131954599;
    public static final int weekday_saturday_content_description = 2131954600;
    public static final int weekday_sunday = 2131954601;
    public static final int weekday_sunday_content_description = 2131954602;
    public static final int weekday_thursday = 2131954603;
    public static final int weekday_thursday_content_description = 2131954604;
    public static final int weekday_tuesday = 2131954605;
    public static final int weekday_tuesday_content_description = 2131954606;
    public static final int weekday_wednesday = 2131954607;
    public static final int weekday_wednesday_content_description = 2131954608;
    /**
     * welcome_powered_by_safepath is 2131954609, one above the last weekday description at
     * 2131954608, so the sequence continues unbroken out of the weekday block.
     */
    public static final int welcome_powered_by_safepath = 2131954609;
    public static final int whats_new_banner_dismiss_button = 2131954610;
    public static final int whats_new_banner_start_tour_button = 2131954611;
    public static final int whats_new_banner_text = 2131954612;
    public static final int whats_new_slide_1_desc;
    public static final int whats_new_slide_1_help_url;
    public static final int whats_new_slide_1_title;
    public static final int whats_new_slide_2_desc;
    public static final int whats_new_slide_2_help_url;
    public static final int whats_new_slide_2_title;
    public static final int whats_new_slide_3_desc;
    public static final int whats_new_slide_3_help_url;
    public static final int whats_new_slide_3_title;
    public static final int whats_new_slide_4_button;
    public static final int whats_new_slide_4_desc;
    public static final int whats_new_slide_4_help_url;
    public static final int whats_new_slide_4_title;
    public static final int whats_new_slide_5_button;
    public static final int whats_new_slide_5_desc;
    public static final int whats_new_slide_5_help_url;
    public static final int whats_new_slide_5_title;
    public static final int whats_new_slide_6_desc;
    public static final int whats_new_slide_6_help_url;
    public static final int whats_new_slide_6_title;
    public static final int whats_new_slide_child_1_desc;
    public static final int whats_new_slide_child_1_title;
    public static final int whats_new_slide_child_2_desc;
    public static final int whats_new_slide_child_2_title;
    public static final int whats_new_slide_child_3_desc;
    public static final int whats_new_slide_child_3_title;
    public static final int whats_new_slide_child_4_desc;
    public static final int whats_new_slide_child_4_title;
    /**
     * whats_new_toolbar_menu_help is 2131954641. It follows the last numbered value,
     * whats_new_banner_text at 2131954612, with the twenty-eight slide names in between accounting
     * for 2131954613 through 2131954640.
     */
    public static final int whats_new_toolbar_menu_help = 2131954641;
    public static final int whats_new_toolbar_title;
    public static final int yes;
    public static final int yesterday;
}
