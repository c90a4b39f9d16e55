package app.resources2;

/**
 * Holds int ids for string resources, one field per string. Fields are sorted by name, and the
 * literal ids rise in the same order. For example, today (2131954312) sits between
 * timelimits_weekend_title (2131954311) and tooltip_add_device_button (2131954313). No two fields
 * here share a value, so any id maps back to exactly one name in this class.
 */
public final class StringIds {
    /**
     * Every literal is positive and below Integer.MAX_VALUE (2147483647). The largest here,
     * 2131954644, leaves about 15.5 million of headroom, so no value wraps to a negative int.
     */
    public static final int timelimits_user_daily_time_limit_message = 2131954309;
    public static final int timelimits_weekend_description = 2131954310;
    public static final int timelimits_weekend_title = 2131954311;
    /**
     * today and usage_today (2131954502) are separate ids, as are yesterday and usage_yesterday.
     * Swapping one for the other compiles fine but resolves to a different string.
     */
    public static final int today = 2131954312;
    public static final int tooltip_add_device_button = 2131954313;
    public static final int tooltip_add_device_description = 2131954314;
    public static final int tooltip_add_device_description_feature_phone_only_admin = 2131954315;
    public static final int tooltip_add_device_description_feature_phone_only_child = 2131954316;
    public static final int tooltip_invite_family_button = 2131954317;
    public static final int tooltip_invite_family_description = 2131954318;
    public static final int trip_date = 2131954319;
    public static final int trip_detail_accelerations = 2131954320;
    public static final int trip_detail_brakes = 2131954321;
    public static final int trip_detail_collision = 2131954322;
    public static final int trip_detail_collision_substring = 2131954323;
    public static final int trip_detail_end = 2131954324;
    public static final int trip_detail_event_duration = 2131954325;
    public static final int trip_detail_help_description_1a = 2131954326;
    public static final int trip_detail_help_description_1b = 2131954327;
    public static final int trip_detail_help_description_1c = 2131954328;
    public static final int trip_detail_help_description_2a = 2131954329;
    public static final int trip_detail_help_description_2b = 2131954330;
    public static final int trip_detail_help_description_3 = 2131954331;
    public static final int trip_detail_help_title = 2131954332;
    public static final int trip_detail_help_toolbar_title = 2131954333;
    public static final int trip_detail_over_speed = 2131954334;
    public static final int trip_detail_phone = 2131954335;
    public static final int trip_detail_ranking_family = 2131954336;
    public static final int trip_detail_ranking_only_driver_description = 2131954337;
    public static final int trip_detail_ranking_only_driver_details = 2131954338;
    public static final int trip_detail_ranking_only_driver_title = 2131954339;
    public static final int trip_detail_ranking_score_button = 2131954340;
    public static final int trip_detail_ranking_title = 2131954341;
    public static final int trip_detail_score = 2131954342;
    public static final int trip_detail_speed = 2131954343;
    public static final int trip_detail_start = 2131954344;
    public static final int trip_detail_toolbar = 2131954345;
    public static final int trip_detail_turns = 2131954346;
    public static final int trip_distance = 2131954347;
    public static final int trip_distance_driving = 2131954348;
    public static final int trip_distance_driving_passenger = 2131954349;
    public static final int trip_driver = 2131954350;
    public static final int trip_high_speed_value = 2131954351;
    public static final int trip_history = 2131954352;
    public static final int trip_occupant_role = 2131954353;
    public static final int trip_occupant_role_cancel_button = 2131954354;
    public static final int trip_occupant_role_change_button = 2131954355;
    public static final int trip_occupant_role_snack_bar_action = 2131954356;
    public static final int trip_occupant_role_snack_bar_description = 2131954357;
    public static final int trip_passenger = 2131954358;
    public static final int trip_score = 2131954359;
    public static final int trip_score_passenger = 2131954360;
    public static final int trip_score_see_all = 2131954361;
    public static final int trip_statistics_accelerations = 2131954362;
    public static final int trip_statistics_brakes = 2131954363;
    public static final int trip_statistics_over_speed = 2131954364;
    public static final int trip_statistics_phone = 2131954365;
    public static final int trip_statistics_turns = 2131954366;
    public static final int trips_score_dashboard_degraded_empty = 2131954367;
    public static final int trips_score_dashboard_degraded_last_week_score = 2131954368;
    public static final int trips_score_dashboard_degraded_passenger_only = 2131954369;
    public static final int trips_score_dashboard_degraded_title = 2131954370;
    public static final int trust_option_none = 2131954371;
    public static final int trust_option_none_description = 2131954372;
    public static final int trust_option_watchlist = 2131954373;
    public static final int trust_option_watchlist_description = 2131954374;
    public static final int trusted_contacts = 2131954375;
    public static final int trusted_contacts_subtitle = 2131954376;
    public static final int try_again = 2131954377;
    public static final int turn_off = 2131954378;
    public static final int turn_on = 2131954379;
    /**
     * The ids jump from turn_on at 2131954379 to 2131954388 here. No field in this class holds
     * 2131954380 to 2131954387, so callers must not assume consecutive ids when stepping through a
     * group.
     */
    public static final int uncounted_messages_dialog_subtitle = 2131954388;
    public static final int uncounted_messages_dialog_title = 2131954389;
    public static final int upgrade_price_plan_popup_add_feature_phone = 2131954390;
    public static final int upgrade_price_plan_popup_add_safe_zone = 2131954391;
    public static final int upgrade_price_plan_popup_device_group = 2131954392;
    public static final int upgrade_price_plan_popup_device_group_title = 2131954393;
    public static final int upgrade_price_plan_popup_invite = 2131954394;
    public static final int upgrade_price_plan_popup_parental_controls = 2131954395;
    public static final int upgrade_price_plan_popup_safepath_content_description = 2131954396;
    public static final int upgrade_price_plan_popup_title = 2131954397;
    public static final int upgrade_price_plan_popup_upgrade_button = 2131954398;
    public static final int upgrade_required_device_banner_adult_text = 2131954399;
    public static final int upgrade_required_device_banner_child_text = 2131954400;
    public static final int upgrade_required_device_banner_title = 2131954401;
    public static final int upgraded_welcome_continue_button = 2131954402;
    public static final int upgraded_welcome_description = 2131954403;
    public static final int upgraded_welcome_title = 2131954404;
    public static final int upgraded_welcome_whats_new_button = 2131954405;
    public static final int upselling_button = 2131954406;
    public static final int upselling_description = 2131954407;
    public static final int upselling_title_no_location_services = 2131954408;
    public static final int upselling_title_no_parental_controls = 2131954409;
    public static final int upselling_title_no_phone_security = 2131954410;
    public static final int upselling_toolbar_title = 2131954411;
    public static final int usage_add_to_apps = 2131954412;
    public static final int usage_allowed = 2131954413;
    public static final int usage_block_add_header_text = 2131954414;
    public static final int usage_block_button_text = 2131954415;
    public static final int usage_block_header_subtitle = 2131954416;
    public static final int usage_block_header_text = 2131954417;
    public static final int usage_block_number_header = 2131954418;
    public static final int usage_block_title = 2131954419;
    public static final int usage_dashboard_degraded_description = 2131954420;
    public static final int usage_dashboard_degraded_title = 2131954421;
    public static final int usage_dashboard_total_label = 2131954422;
    public static final int usage_dialog_allowed_title = 2131954423;
    public static final int usage_dialog_app_allowed_description = 2131954424;
    public static final int usage_dialog_app_not_allowed_description = 2131954425;
    public static final int usage_dialog_app_unmanaged_description = 2131954426;
    public static final int usage_dialog_clear_time_limit_continue = 2131954427;
    public static final int usage_dialog_clear_time_limit_not_allowed_description = 2131954428;
    public static final int usage_dialog_clear_time_limit_title = 2131954429;
    public static final int usage_dialog_clear_time_limit_unmanaged_description = 2131954430;
    public static final int usage_dialog_not_allowed_title = 2131954431;
    public static final int usage_dialog_time_limit_description = 2131954432;
    public static final int usage_dialog_time_limit_title = 2131954433;
    public static final int usage_dialog_unmanaged_title = 2131954434;
    public static final int usage_dialog_website_allowed_description = 2131954435;
    public static final int usage_dialog_website_not_allowed_description = 2131954436;
    public static final int usage_dialog_website_unmanaged_description = 2131954437;
    public static final int usage_faq_text_1a = 2131954438;
    public static final int usage_faq_text_1b = 2131954439;
    public static final int usage_faq_text_1c = 2131954440;
    public static final int usage_faq_text_2a = 2131954441;
    public static final int usage_faq_text_2b = 2131954442;
    public static final int usage_faq_text_3 = 2131954443;
    public static final int usage_faq_text_4 = 2131954444;
    public static final int usage_faq_title = 2131954445;
    public static final int usage_faq_title_2 = 2131954446;
    public static final int usage_faq_title_3 = 2131954447;
    public static final int usage_faq_title_4 = 2131954448;
    public static final int usage_max_number_block_subtitle = 2131954449;
    public static final int usage_max_number_block_title = 2131954450;
    public static final int usage_max_number_trusted_subtitle = 2131954451;
    public static final int usage_max_number_trusted_title = 2131954452;
    public static final int usage_more_info_blocked_contacts_body_four = 2131954453;
    public static final int usage_more_info_blocked_contacts_body_one = 2131954454;
    public static final int usage_more_info_blocked_contacts_body_three = 2131954455;
    public static final int usage_more_info_blocked_contacts_body_two = 2131954456;
    public static final int usage_more_info_blocked_contacts_header_four = 2131954457;
    public static final int usage_more_info_blocked_contacts_header_one = 2131954458;
    public static final int usage_more_info_blocked_contacts_header_three = 2131954459;
    public static final int usage_more_info_blocked_contacts_header_two = 2131954460;
    public static final int usage_more_info_trusted_contacts_body_one = 2131954461;
    public static final int usage_more_info_trusted_contacts_body_two = 2131954462;
    public static final int usage_more_info_trusted_contacts_header_one = 2131954463;
    public static final int usage_more_info_trusted_contacts_header_two = 2131954464;
    public static final int usage_network_error_body = 2131954465;
    public static final int usage_network_error_call = 2131954466;
    public static final int usage_network_error_text = 2131954467;
    public static final int usage_no_data = 2131954468;
    public static final int usage_not_allowed = 2131954469;
    public static final int usage_number_exists_blocked = 2131954470;
    public static final int usage_number_exists_on_blocked_list = 2131954471;
    public static final int usage_number_exists_on_blocked_list_body = 2131954472;
    public static final int usage_number_exists_on_trust_list = 2131954473;
    public static final int usage_number_exists_on_trust_list_body = 2131954474;
    public static final int usage_number_exists_trusted = 2131954475;
    public static final int usage_number_generic_error = 2131954476;
    public static final int usage_number_in_account_error = 2131954477;
    public static final int usage_number_in_account_error_desc = 2131954478;
    public static final int usage_over_max_input_size_error = 2131954479;
    public static final int usage_remove_blocked_contact = 2131954480;
    public static final int usage_remove_blocked_contact_subtitle = 2131954481;
    public static final int usage_remove_trusted_contact = 2131954482;
    public static final int usage_remove_trusted_contact_subtitle = 2131954483;
    public static final int usage_summary_normal = 2131954484;
    public static final int usage_summary_normal_no_usage = 2131954485;
    public static final int usage_summary_specific_day = 2131954486;
    public static final int usage_summary_specific_day_no_usage = 2131954487;
    public static final int usage_tab_day = 2131954488;
    public static final int usage_tab_month = 2131954489;
    public static final int usage_tab_week = 2131954490;
    public static final int usage_this_month = 2131954491;
    public static final int usage_this_week = 2131954492;
    public static final int usage_time_hour = 2131954493;
    /**
     * The singular, plural and _bold time strings each have their own id. Code that picks one by
     * count or style must name the exact field.
     */
    public static final int usage_time_hours = 2131954494;
    public static final int usage_time_hours_bold = 2131954495;
    public static final int usage_time_hours_mins = 2131954496;
    public static final int usage_time_hours_mins_bold = 2131954497;
    public static final int usage_time_limit = 2131954498;
    public static final int usage_time_mins = 2131954499;
    public static final int usage_time_mins_bold = 2131954500;
    public static final int usage_title = 2131954501;
    public static final int usage_today = 2131954502;
    public static final int usage_toolbar_history_usage = 2131954503;
    public static final int usage_trusted_add_header_text = 2131954504;
    public static final int usage_trusted_button_text = 2131954505;
    public static final int usage_trusted_header_subtitle = 2131954506;
    public static final int usage_trusted_header_text = 2131954507;
    public static final int usage_trusted_number_header = 2131954508;
    public static final int usage_trusted_title = 2131954509;
    public static final int usage_unmanaged = 2131954510;
    public static final int usage_visit_website = 2131954511;
    public static final int usage_yesterday = 2131954512;
    /**
     * No field holds 2131954513, so the jump from usage_yesterday (2131954512) to this group is
     * two.
     */
    public static final int username_password_provision_add_device_message = 2131954514;
    public static final int username_password_provision_add_device_message_avatar = 2131954515;
    public static final int username_password_provision_auth_error_title = 2131954516;
    public static final int username_password_provision_empty_list = 2131954517;
    public static final int username_password_provision_empty_list_description = 2131954518;
    public static final int username_password_provision_enter_account_credentials = 2131954519;
    public static final int username_password_provision_hint_password = 2131954520;
    public static final int username_password_provision_hint_username = 2131954521;
    public static final int username_password_provision_manage_account = 2131954522;
    public static final int username_password_provision_next_button = 2131954523;
    public static final int username_password_provision_pairing_error_title = 2131954524;
    public static final int username_password_provision_pick_an_account = 2131954525;
    public static final int username_password_provision_register_description = 2131954526;
    public static final int username_password_provision_register_link = 2131954527;
    public static final int username_password_provision_result_message = 2131954528;
    public static final int username_password_provision_result_message_wait = 2131954529;
    public static final int username_password_provision_shop_description = 2131954530;
    public static final int username_password_provision_shop_link = 2131954531;
    public static final int username_password_provision_use_another_account = 2131954532;
    /**
     * 2131954533 and 2131954534 are not held by any field here. The validate_ group starts two
     * past the last username_password_provision_ id.
     */
    public static final int validate_invalid_email = 2131954535;
    public static final int validate_invalid_email_invalid_title = 2131954536;
    public static final int validate_invalid_phone_number = 2131954537;
    public static final int validate_invalid_phone_number_invalid_title = 2131954538;
    public static final int validate_missing_alias = 2131954539;
    public static final int validate_missing_avatar = 2131954540;
    public static final int validate_missing_email = 2131954541;
    public static final int validate_missing_phone_number = 2131954542;
    /**
     * No field holds 2131954543.
     */
    public static final int view_activity_button = 2131954544;
    public static final int view_empty = 2131954545;
    public static final int view_error = 2131954546;
    public static final int view_family_hub_call_and_text = 2131954547;
    public static final int view_family_hub_call_and_text_content_description = 2131954548;
    public static final int view_family_hub_check_in = 2131954549;
    public static final int view_family_hub_check_in_content_description = 2131954550;
    public static final int view_family_hub_close_bottom_menu_content_description = 2131954551;
    public static final int view_family_hub_dialog_turn_off_internet_description = 2131954552;
    public static final int view_family_hub_dialog_turn_off_internet_title = 2131954553;
    public static final int view_family_hub_hb_disabled = 2131954554;
    public static final int view_family_hub_hb_offline = 2131954555;
    public static final int view_family_hub_internet_is_off = 2131954556;
    public static final int view_family_hub_internet_off = 2131954557;
    public static final int view_family_hub_internet_off_content_description = 2131954558;
    public static final int view_family_hub_internet_on = 2131954559;
    public static final int view_family_hub_internet_on_content_description = 2131954560;
    public static final int view_family_hub_invite_family = 2131954561;
    public static final int view_family_hub_invite_family_content_description = 2131954562;
    public static final int view_family_hub_open_bottom_menu_content_description = 2131954563;
    public static final int view_family_hub_profile_content_description = 2131954564;
    public static final int view_family_hub_profile_family_alert_description = 2131954565;
    public static final int view_family_hub_safety_areas = 2131954566;
    public static final int view_family_hub_safety_areas_content_description = 2131954567;
    public static final int view_family_hub_turn_off_internet_no_managed_devices_description = 2131954568;
    public static final int view_family_hub_turn_off_internet_no_managed_devices_title = 2131954569;
    public static final int view_family_hub_turn_on_internet = 2131954570;
    public static final int view_loading = 2131954571;
    public static final int voice_message_duration = 2131954572;
    public static final int voice_message_max_length_reached = 2131954573;
    public static final int voice_message_notification_title = 2131954574;
    public static final int voice_message_record_error = 2131954575;
    public static final int voice_message_recording_info_footer = 2131954576;
    /**
     * The next id after voice_message_recording_info_footer (2131954576) held by a field in this
     * list is 2131954580. The values 2131954577 to 2131954579 in that gap belong to the
     * vpn_channel_ fields assigned in the static block below, so scanning only these literals
     * gives a false picture of which ids are taken.
     */
    public static final int vpn_delay_snackbar = 2131954580;
    /**
     * No field holds 2131954581.
     */
    public static final int vpn_setup_description = 2131954582;
    public static final int vpn_setup_dialog_message = 2131954583;
    public static final int vpn_setup_dialog_title = 2131954584;
    public static final int vpn_setup_install_button = 2131954585;
    public static final int vpn_setup_retry_description = 2131954586;
    public static final int vpn_setup_retry_title = 2131954587;
    public static final int vpn_setup_skip = 2131954588;
    public static final int vpn_setup_title = 2131954589;
    public static final int wearable_main_activity_degraded_text = 2131954590;
    public static final int wearable_main_activity_loading_text = 2131954591;
    public static final int wearable_main_activity_waiting_text = 2131954592;
    public static final int wearable_welcome_activity_degraded = 2131954593;
    public static final int web_app_direct_pair_action_bar_title = 2131954594;
    public static final int weekday_friday = 2131954595;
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
    public static final int welcome_powered_by_safepath = 2131954609;
    public static final int whats_new_banner_dismiss_button = 2131954610;
    public static final int whats_new_banner_start_tour_button = 2131954611;
    public static final int whats_new_banner_text = 2131954612;
    public static final int whats_new_slide_1_desc = 2131954613;
    /**
     * Each numbered whats_new_slide desc and title pair skips one value. Slide 1 uses 2131954613
     * and 2131954615, and no field here holds 2131954614. The child slide pairs below are
     * consecutive instead.
     */
    public static final int whats_new_slide_1_title = 2131954615;
    public static final int whats_new_slide_2_desc = 2131954616;
    public static final int whats_new_slide_2_title = 2131954618;
    public static final int whats_new_slide_3_desc = 2131954619;
    public static final int whats_new_slide_3_title = 2131954621;
    /**
     * Slides 4 and 5 add a _button id ahead of their desc. Their pairs start one later than a
     * plain desc/title step would suggest.
     */
    public static final int whats_new_slide_4_button = 2131954622;
    public static final int whats_new_slide_4_desc = 2131954623;
    public static final int whats_new_slide_4_title = 2131954625;
    public static final int whats_new_slide_5_button = 2131954626;
    public static final int whats_new_slide_5_desc = 2131954627;
    public static final int whats_new_slide_5_title = 2131954629;
    public static final int whats_new_slide_6_desc = 2131954630;
    public static final int whats_new_slide_6_title = 2131954632;
    public static final int whats_new_slide_child_1_desc = 2131954633;
    public static final int whats_new_slide_child_1_title = 2131954634;
    public static final int whats_new_slide_child_2_desc = 2131954635;
    public static final int whats_new_slide_child_2_title = 2131954636;
    public static final int whats_new_slide_child_3_desc = 2131954637;
    public static final int whats_new_slide_child_3_title = 2131954638;
    public static final int whats_new_slide_child_4_desc = 2131954639;
    public static final int whats_new_slide_child_4_title = 2131954640;
    public static final int whats_new_toolbar_menu_help = 2131954641;
    public static final int whats_new_toolbar_title = 2131954642;
    public static final int yes = 2131954643;
    public static final int yesterday = 2131954644;
    /**
     * Blank finals: each of these has no initializer, so Java requires the static block to assign
     * it exactly once. Dropping or repeating an assignment there is a compile error.
     */
    public static final int alerts_channel_description;
    public static final int alerts_channel_id;
    public static final int alerts_channel_name;
    public static final int drive_state_channel_description;
    public static final int drive_state_channel_id;
    public static final int drive_state_channel_name;
    public static final int location_channel_description;
    public static final int location_channel_id;
    public static final int location_channel_name;
    public static final int message_channel_description;
    public static final int message_channel_id;
    public static final int message_channel_name;
    public static final int parental_controls_channel_description;
    public static final int parental_controls_channel_id;
    public static final int parental_controls_channel_name;
    public static final int protection_channel_description;
    public static final int protection_channel_id;
    public static final int protection_channel_name;
    /**
     * The service channel's texts use the prefix service_status_channel_ rather than
     * service_channel_, and there is no service_channel_name or service_channel_description here.
     * Its id 2131954080 is also not adjacent to its description (2131954089) and name
     * (2131954090).
     */
    public static final int service_channel_id;
    public static final int service_status_channel_description;
    public static final int service_status_channel_name;
    public static final int sync_channel_description;
    public static final int sync_channel_id;
    public static final int sync_channel_name;
    public static final int vpn_channel_description;
    public static final int vpn_channel_id;
    public static final int vpn_channel_name;

    // Assigned at class init, so these ids are not compile-time constants.
    static {
        // These ids are far lower than the constant fields above, starting at 2131951930 against
        // 2131954309. Their order in this class says nothing about where they fall numerically.
        alerts_channel_description = 2131951930;
        alerts_channel_id = 2131951931;
        alerts_channel_name = 2131951932;
        drive_state_channel_description = 2131952591;
        drive_state_channel_id = 2131952592;
        drive_state_channel_name = 2131952593;
        location_channel_description = 2131953106;
        location_channel_id = 2131953107;
        location_channel_name = 2131953108;
        message_channel_description = 2131953234;
        message_channel_id = 2131953235;
        message_channel_name = 2131953236;
        parental_controls_channel_description = 2131953587;
        parental_controls_channel_id = 2131953588;
        parental_controls_channel_name = 2131953589;
        protection_channel_description = 2131953824;
        protection_channel_id = 2131953825;
        protection_channel_name = 2131953826;
        service_channel_id = 2131954080;
        service_status_channel_description = 2131954089;
        service_status_channel_name = 2131954090;
        sync_channel_description = 2131954207;
        sync_channel_id = 2131954208;
        sync_channel_name = 2131954209;
        // The vpn channel triple (2131954577 to 2131954579) lands between
        // voice_message_recording_info_footer and vpn_delay_snackbar in the literal list above. It
        // fills that gap exactly, so no id here collides with a constant field.
        vpn_channel_description = 2131954577;
        vpn_channel_id = 2131954578;
        vpn_channel_name = 2131954579;
    }
}
