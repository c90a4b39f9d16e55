package app.resources2;

// Resource identifier constants for the app's string resources.
public final class StringIds {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. A changed value reaches an already compiled caller only after that caller is rebuilt as
     * well.
     */
    public static final int mtrl_picker_announce_current_selection_none = 2131953282;
    public static final int mtrl_picker_cancel = 2131953283;
    public static final int mtrl_picker_confirm = 2131953284;
    public static final int mtrl_picker_date_header_selected = 2131953285;
    public static final int mtrl_picker_date_header_title = 2131953286;
    public static final int mtrl_picker_date_header_unselected = 2131953287;
    public static final int mtrl_picker_day_of_week_column_header = 2131953288;
    public static final int mtrl_picker_end_date_description = 2131953289;
    public static final int mtrl_picker_invalid_format = 2131953290;
    public static final int mtrl_picker_invalid_format_example = 2131953291;
    public static final int mtrl_picker_invalid_format_use = 2131953292;
    public static final int mtrl_picker_invalid_range = 2131953293;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131953294;
    public static final int mtrl_picker_navigate_to_year_description = 2131953295;
    public static final int mtrl_picker_out_of_range = 2131953296;
    public static final int mtrl_picker_range_header_only_end_selected = 2131953297;
    public static final int mtrl_picker_range_header_only_start_selected = 2131953298;
    public static final int mtrl_picker_range_header_selected = 2131953299;
    public static final int mtrl_picker_range_header_title = 2131953300;
    public static final int mtrl_picker_range_header_unselected = 2131953301;
    public static final int mtrl_picker_save = 2131953302;
    public static final int mtrl_picker_start_date_description = 2131953303;
    public static final int mtrl_picker_text_input_date_hint = 2131953304;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953305;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953306;
    public static final int mtrl_picker_text_input_day_abbr = 2131953307;
    public static final int mtrl_picker_text_input_month_abbr = 2131953308;
    public static final int mtrl_picker_text_input_year_abbr = 2131953309;
    public static final int mtrl_picker_today_description = 2131953310;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953311;
    public static final int mtrl_picker_toggle_to_day_selection = 2131953312;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953313;
    public static final int mtrl_picker_toggle_to_year_selection = 2131953314;
    public static final int mtrl_switch_thumb_group_name = 2131953315;
    public static final int mtrl_switch_thumb_path_checked = 2131953316;
    public static final int mtrl_switch_thumb_path_morphing = 2131953317;
    public static final int mtrl_switch_thumb_path_name = 2131953318;
    public static final int mtrl_switch_thumb_path_pressed = 2131953319;
    public static final int mtrl_switch_thumb_path_unchecked = 2131953320;
    public static final int mtrl_switch_track_decoration_path = 2131953321;
    public static final int mtrl_switch_track_path = 2131953322;
    /**
     * The timepicker ids (2131953323 and 2131953324) come straight after the switch track ids.
     * They are sorted by name, not grouped by widget, so the numbers say nothing about which
     * screen uses them.
     */
    public static final int mtrl_timepicker_cancel = 2131953323;
    public static final int mtrl_timepicker_confirm = 2131953324;
    public static final int navigation_help_center = 2131953325;
    public static final int navigation_location_alerts = 2131953326;
    /**
     * No field here holds 2131953327, so navigation_location_alerts (2131953326) and this field
     * are two apart. An id cannot be found by adding one to a neighbour, so always refer to the
     * named field.
     */
    public static final int navigation_view_about = 2131953328;
    public static final int navigation_view_all_devices = 2131953329;
    public static final int navigation_view_close = 2131953330;
    public static final int navigation_view_coming_soon = 2131953331;
    public static final int navigation_view_drive_ranking = 2131953332;
    public static final int navigation_view_family_activity = 2131953333;
    public static final int navigation_view_faq = 2131953334;
    public static final int navigation_view_header_create_now = 2131953335;
    public static final int navigation_view_header_create_your_profile = 2131953336;
    public static final int navigation_view_header_edit = 2131953337;
    public static final int navigation_view_install_vpn = 2131953338;
    public static final int navigation_view_invite_family = 2131953339;
    public static final int navigation_view_open = 2131953340;
    public static final int navigation_view_set_up_home_base = 2131953341;
    public static final int navigation_view_settings = 2131953342;
    public static final int navigation_view_whats_new = 2131953343;
    /**
     * The network_limit_dashboard_ names use the singular prefix and the later ones use
     * network_limits_. Both prefixes are kept as written, and a lookup must use the exact field
     * name.
     */
    public static final int network_limit_dashboard_call_limit = 2131953344;
    public static final int network_limit_dashboard_data_limit = 2131953345;
    public static final int network_limit_dashboard_degraded_description = 2131953346;
    public static final int network_limit_dashboard_expired = 2131953347;
    public static final int network_limit_dashboard_left = 2131953348;
    public static final int network_limit_dashboard_no_internet_description = 2131953349;
    public static final int network_limit_dashboard_text_limit = 2131953350;
    public static final int network_limit_dashboard_texts = 2131953351;
    public static final int network_limit_dashboard_title = 2131953352;
    /**
     * This singular-prefix field (2131953353) and network_limits_data_left (2131953356) are
     * separate ids. Passing one where the other is meant still compiles and resolves, so the
     * compiler gives no warning.
     */
    public static final int network_limit_data_left = 2131953353;
    /**
     * network_limits_call_left pairs with network_limits_text_left (2131953392), not with a
     * network_limit_ field. Only data has an id under both prefixes.
     */
    public static final int network_limits_call_left = 2131953354;
    public static final int network_limits_cannot_be_managed_title = 2131953355;
    public static final int network_limits_data_left = 2131953356;
    public static final int network_limits_default_device_only_text = 2131953357;
    public static final int network_limits_default_device_only_title = 2131953358;
    public static final int network_limits_different_carrier_network_text = 2131953359;
    public static final int network_limits_edit_call_label = 2131953360;
    public static final int network_limits_edit_call_subtitle = 2131953361;
    public static final int network_limits_edit_call_titile = 2131953362;
    public static final int network_limits_edit_calls_over_limit_error_message = 2131953363;
    public static final int network_limits_edit_data_checkbox_text = 2131953364;
    public static final int network_limits_edit_data_label = 2131953365;
    public static final int network_limits_edit_data_over_limit_error_message = 2131953366;
    public static final int network_limits_edit_data_title = 2131953367;
    public static final int network_limits_edit_data_under_limit_error_message = 2131953368;
    public static final int network_limits_edit_delete_call_dialog_title = 2131953369;
    public static final int network_limits_edit_delete_data_dialog_title = 2131953370;
    public static final int network_limits_edit_delete_text_dialog_title = 2131953371;
    public static final int network_limits_edit_helper_text = 2131953372;
    public static final int network_limits_edit_text_label = 2131953373;
    public static final int network_limits_edit_text_subtitle = 2131953374;
    public static final int network_limits_edit_text_title = 2131953375;
    public static final int network_limits_edit_texts_over_limit_error_message = 2131953376;
    public static final int network_limits_edit_toolbar_subtitle = 2131953377;
    public static final int network_limits_edit_toolbar_title = 2131953378;
    public static final int network_limits_intro_description = 2131953379;
    public static final int network_limits_list_call_subtitle = 2131953380;
    public static final int network_limits_list_call_title = 2131953381;
    public static final int network_limits_list_data_subtitle = 2131953382;
    public static final int network_limits_list_data_title = 2131953383;
    public static final int network_limits_list_text_subtitle = 2131953384;
    public static final int network_limits_list_text_title = 2131953385;
    public static final int network_limits_list_title = 2131953386;
    public static final int network_limits_name = 2131953387;
    public static final int network_limits_no_active_devices_text = 2131953388;
    public static final int network_limits_no_data_text = 2131953389;
    public static final int network_limits_no_data_title = 2131953390;
    public static final int network_limits_no_phone_number_text = 2131953391;
    public static final int network_limits_text_left = 2131953392;
    public static final int network_limits_title = 2131953393;
    /**
     * Short names such as next, no, ok and open share this one class namespace with the longer
     * prefixed names. A second field with the same name is a compile error, so a new short name
     * must be unique across the whole class.
     */
    public static final int next = 2131953394;
    public static final int next_day_content_desc = 2131953395;
    public static final int night_hours = 2131953396;
    public static final int night_hours_desc = 2131953397;
    public static final int night_hours_subtitle = 2131953398;
    public static final int night_hours_title = 2131953399;
    public static final int no = 2131953400;
    /**
     * no_activity_for_this_day (2131953401) and no_activity_in_the_last_7_days (2131953402) are
     * adjacent but distinct. Choose by the field name, not by offset from one another.
     */
    public static final int no_activity_for_this_day = 2131953401;
    public static final int no_activity_in_the_last_7_days = 2131953402;
    public static final int no_details_dialog_bottom = 2131953403;
    public static final int no_details_dialog_middle = 2131953404;
    public static final int no_details_dialog_top = 2131953405;
    public static final int no_network_message = 2131953406;
    public static final int no_network_title = 2131953407;
    public static final int no_reward_for_delete = 2131953408;
    public static final int no_time_limit_today = 2131953409;
    public static final int not_default_device_description = 2131953410;
    public static final int not_default_device_description_default_profile_location = 2131953411;
    public static final int not_now = 2131953412;
    /**
     * The values jump from 2131953412 (not_now) to 2131953415 here, so 2131953413 and 2131953414
     * belong to no field in this class.
     */
    public static final int notification_action_call = 2131953415;
    public static final int notification_action_call_name = 2131953416;
    public static final int notification_action_map = 2131953417;
    public static final int notification_action_navigate = 2131953418;
    public static final int notification_action_sms = 2131953419;
    /**
     * notification_apptentiv_ is kept as written. Callers refer to this exact identifier, so a
     * rename has to change every use in the same build.
     */
    public static final int notification_apptentiv_new_message_content = 2131953420;
    public static final int notification_apptentiv_new_message_title = 2131953421;
    public static final int notification_battery_save_body = 2131953422;
    public static final int notification_battery_save_change_settings = 2131953423;
    public static final int notification_battery_save_never = 2131953424;
    public static final int notification_battery_save_title = 2131953425;
    public static final int notification_clear_sos = 2131953426;
    public static final int notification_collision_admin_action_call = 2131953427;
    public static final int notification_collision_admin_action_navigate = 2131953428;
    public static final int notification_collision_admin_no_address = 2131953429;
    public static final int notification_collision_child_action_call = 2131953430;
    public static final int notification_collision_child_action_call_family = 2131953431;
    public static final int notification_collision_detected_admin_body = 2131953432;
    public static final int notification_collision_detected_admin_title = 2131953433;
    public static final int notification_collision_dismissed_admin_body = 2131953434;
    public static final int notification_collision_dismissed_admin_title = 2131953435;
    public static final int notification_drive_active_idle_activity_permission_missing_description = 2131953436;
    public static final int notification_drive_active_idle_activity_permission_missing_title = 2131953437;
    public static final int notification_drive_active_idle_description = 2131953438;
    public static final int notification_drive_active_idle_location_disabled_description = 2131953439;
    public static final int notification_drive_active_idle_location_disabled_title = 2131953440;
    public static final int notification_drive_active_idle_location_permission_missing_description = 2131953441;
    public static final int notification_drive_active_idle_location_permission_missing_title = 2131953442;
    public static final int notification_drive_active_idle_title = 2131953443;
    public static final int notification_drive_active_impact_description = 2131953444;
    public static final int notification_drive_active_impact_title = 2131953445;
    public static final int notification_drive_active_recording_description = 2131953446;
    public static final int notification_drive_active_recording_reduced_power_description = 2131953447;
    public static final int notification_drive_active_recording_reduced_power_title = 2131953448;
    public static final int notification_drive_active_recording_title = 2131953449;
    public static final int notification_drive_active_searching_description = 2131953450;
    public static final int notification_drive_active_searching_title = 2131953451;
    public static final int notification_drive_no_auth_description = 2131953452;
    public static final int notification_drive_no_auth_title = 2131953453;
    public static final int notification_drive_on_destroy_description = 2131953454;
    public static final int notification_drive_on_destroy_title = 2131953455;
    public static final int notification_drive_other_description = 2131953456;
    public static final int notification_drive_other_title = 2131953457;
    public static final int notification_drive_suspended_airplane_mode_description = 2131953458;
    public static final int notification_drive_suspended_airplane_mode_title = 2131953459;
    public static final int notification_drive_suspended_background_restricted_description = 2131953460;
    public static final int notification_drive_suspended_background_restricted_title = 2131953461;
    public static final int notification_drive_suspended_low_battery_description = 2131953462;
    public static final int notification_drive_suspended_low_battery_title = 2131953463;
    public static final int notification_drive_suspended_other_description = 2131953464;
    public static final int notification_drive_suspended_other_title = 2131953465;
    public static final int notification_drive_suspended_power_save_description = 2131953466;
    public static final int notification_drive_suspended_power_save_title = 2131953467;
    public static final int notification_drive_suspended_standby_enabled_description = 2131953468;
    public static final int notification_drive_suspended_standby_enabled_title = 2131953469;
    public static final int notification_local_vpn_reestablish_foreground_content = 2131953470;
    public static final int notification_local_vpn_reestablish_foreground_title = 2131953471;
    /**
     * The three location_permission_access_background_required fields run 2131953472 to 2131953474
     * with no gap. The allow and dismiss actions sit either side of the content id, because the
     * order is by name, not by role.
     */
    public static final int notification_location_permission_access_background_required_allow_action = 2131953472;
    public static final int notification_location_permission_access_background_required_content = 2131953473;
    public static final int notification_location_permission_access_background_required_dismiss_action = 2131953474;
    public static final int notification_location_update_foreground_content = 2131953475;
    public static final int notification_location_update_foreground_title = 2131953476;
    public static final int notification_not_collision_action_detail = 2131953477;
    public static final int notification_ring_dismiss_action = 2131953478;
    public static final int notification_service_location_off = 2131953479;
    public static final int notification_service_update_required = 2131953480;
    public static final int notification_service_wifi_settings = 2131953481;
    public static final int notification_upgraded_to_safe_path_message = 2131953482;
    public static final int notification_upgraded_to_safe_path_title = 2131953483;
    public static final int notifications_permission_description = 2131953484;
    public static final int notifications_permission_enable_button = 2131953485;
    public static final int notifications_permission_explanation_description = 2131953486;
    public static final int notifications_permission_explanation_title = 2131953487;
    public static final int notifications_permission_later_button = 2131953488;
    public static final int notifications_permission_title = 2131953489;
    /**
     * The values jump from 2131953489 to 2131953491 here, so 2131953490 belongs to no field in
     * this class.
     */
    public static final int occupant_type_automatic = 2131953491;
    public static final int occupant_type_automatic_description = 2131953492;
    public static final int occupant_type_description = 2131953493;
    public static final int occupant_type_driver_description = 2131953494;
    public static final int occupant_type_driver_name = 2131953495;
    public static final int occupant_type_passenger_description = 2131953496;
    public static final int occupant_type_passenger_name = 2131953497;
    /**
     * The values jump from 2131953497 to 2131953499 here, so 2131953498 belongs to no field in
     * this class. The FAQ list starts at _2_intro, so no off_time_faq_num_list_1_intro field
     * exists to reference.
     */
    public static final int off_time_faq_num_list_2_intro = 2131953499;
    public static final int off_time_faq_num_list_3_intro = 2131953500;
    public static final int off_time_faq_num_list_4_intro = 2131953501;
    public static final int off_time_faq_num_list_5_intro = 2131953502;
    /**
     * The text fields are 1a, 1b and 6, while the titles are 1, 2, 3 and 6. Indices do not line up
     * one to one, so a caller cannot build a text id from a title id by shared number.
     */
    public static final int off_time_faq_text_1a = 2131953503;
    public static final int off_time_faq_text_1b = 2131953504;
    public static final int off_time_faq_text_6 = 2131953505;
    public static final int off_time_faq_title = 2131953506;
    public static final int off_time_faq_title_1 = 2131953507;
    public static final int off_time_faq_title_2 = 2131953508;
    public static final int off_time_faq_title_3 = 2131953509;
    public static final int off_time_faq_title_6 = 2131953510;
    /**
     * The offtime_ and offtimes_ prefixes are both present and distinct from off_time_. Each field
     * is reached only through its exact name.
     */
    public static final int offtime_dashboard_degraded_description = 2131953511;
    public static final int offtime_dashboard_degraded_title = 2131953512;
    public static final int offtime_dashboard_pedning_description = 2131953513;
    public static final int offtime_dashboard_start_end_time = 2131953514;
    public static final int offtimes_create_from_existing = 2131953515;
    public static final int offtimes_end = 2131953516;
    public static final int offtimes_start = 2131953517;
    public static final int offtimes_toolbar_create_new = 2131953518;
    public static final int offtimes_toolbar_title = 2131953519;
    /**
     * ok (2131953520) and ok_got_it (2131953521) are separate entries.
     */
    public static final int ok = 2131953520;
    public static final int ok_got_it = 2131953521;
    /**
     * The values jump from 2131953521 to 2131953523 here, so 2131953522 belongs to no field in
     * this class.
     */
    public static final int open = 2131953523;
    public static final int outgoing_call = 2131953524;
    public static final int outgoing_mms = 2131953525;
    public static final int outgoing_text = 2131953526;
    public static final int own_profile_create_choose_an_avatar = 2131953527;
    public static final int own_profile_create_choose_avatar = 2131953528;
    public static final int own_profile_create_choose_avatar_content_description = 2131953529;
    public static final int own_profile_create_choose_library = 2131953530;
    public static final int own_profile_create_choose_library_content_description = 2131953531;
    public static final int own_profile_create_description = 2131953532;
    public static final int own_profile_create_description_text_view = 2131953533;
    public static final int own_profile_create_name_avatar = 2131953534;
    public static final int own_profile_create_name_hint = 2131953535;
    public static final int own_profile_create_phone_number_hint = 2131953536;
    public static final int own_profile_create_profile_button_text = 2131953537;
    public static final int own_profile_create_profile_created_message = 2131953538;
    public static final int own_profile_create_profile_toast_message = 2131953539;
    public static final int own_profile_create_skip_button_text = 2131953540;
    public static final int own_profile_create_take_photo = 2131953541;
    public static final int own_profile_create_take_photo_content_description = 2131953542;
    public static final int own_profile_create_title = 2131953543;
    public static final int own_profile_create_title_text_view = 2131953544;
    public static final int own_profile_edit_profile_photo_content_description = 2131953545;
    public static final int own_profile_explanation_body_description = 2131953546;
    public static final int own_profile_explanation_child_device_text = 2131953547;
    public static final int own_profile_explanation_continue_button = 2131953548;
    public static final int own_profile_explanation_title_description = 2131953549;
    /**
     * The parental_consent_ fields run unbroken from 2131953550 to 2131953576, which is 27 ids.
     * Adding one in the middle of the name order would not by itself shift these values, since
     * each is written out literally here.
     */
    public static final int parental_consent_agree = 2131953550;
    public static final int parental_consent_already_declined_dialog_message = 2131953551;
    public static final int parental_consent_already_declined_dialog_title = 2131953552;
    public static final int parental_consent_already_provided_dialog_message = 2131953553;
    public static final int parental_consent_already_provided_dialog_title = 2131953554;
    public static final int parental_consent_change_profile_type = 2131953555;
    public static final int parental_consent_data_collected_info = 2131953556;
    public static final int parental_consent_data_collected_info_see_here = 2131953557;
    public static final int parental_consent_decline = 2131953558;
    public static final int parental_consent_decline_description = 2131953559;
    public static final int parental_consent_decline_subtitle = 2131953560;
    public static final int parental_consent_decline_title = 2131953561;
    public static final int parental_consent_delete_dialog_message = 2131953562;
    public static final int parental_consent_delete_dialog_title = 2131953563;
    public static final int parental_consent_delete_profiles = 2131953564;
    public static final int parental_consent_description = 2131953565;
    public static final int parental_consent_dialog_admin_unknown = 2131953566;
    public static final int parental_consent_go_back = 2131953567;
    public static final int parental_consent_needed_subtitle_child = 2131953568;
    public static final int parental_consent_needed_subtitle_viewer = 2131953569;
    public static final int parental_consent_needed_title = 2131953570;
    public static final int parental_consent_required_subtitle = 2131953571;
    public static final int parental_consent_required_title = 2131953572;
    public static final int parental_consent_title = 2131953573;
    public static final int parental_consent_try_again = 2131953574;
    public static final int parental_consent_try_again_dialog_message = 2131953575;
    public static final int parental_consent_try_again_dialog_title = 2131953576;
    /**
     * parental_control_ (singular) and parental_controls_ (plural) are separate name groups. The
     * custom filter fields use the singular form.
     */
    public static final int parental_control_custom_filter_add_any_website = 2131953577;
    public static final int parental_control_custom_filter_add_limit_error_message = 2131953578;
    public static final int parental_control_custom_filter_add_website_button = 2131953579;
    public static final int parental_control_custom_filter_add_website_duplicate_error_message = 2131953580;
    public static final int parental_control_custom_filter_add_website_error_title = 2131953581;
    public static final int parental_control_custom_filter_add_website_format_error_message = 2131953582;
    public static final int parental_control_custom_filter_add_website_hint = 2131953583;
    public static final int parental_control_custom_filter_title = 2131953584;
    public static final int parental_control_custom_filter_top_description = 2131953585;
    public static final int parental_control_custom_filter_top_description_simple = 2131953586;
    public static final int parental_controls_channel_description;
    public static final int parental_controls_channel_id;
    public static final int parental_controls_channel_name;
    /**
     * The values jump from 2131953586 to 2131953590 here.
     */
    public static final int parental_controls_disabled_description = 2131953590;
    public static final int parental_controls_disabled_title = 2131953591;
    public static final int parental_controls_off_time_onboarding_description_enabled = 2131953592;
    public static final int parental_controls_off_time_onboarding_description_not_enabled = 2131953593;
    public static final int parental_controls_off_time_onboarding_set_now_button = 2131953594;
    public static final int parental_controls_off_time_onboarding_title = 2131953595;
    public static final int parental_controls_set_bed_time_awake_option = 2131953596;
    public static final int parental_controls_set_bed_time_bedtime_option = 2131953597;
    public static final int parental_controls_set_bed_time_continue_button = 2131953598;
    public static final int parental_controls_set_bed_time_description_enabled = 2131953599;
    public static final int parental_controls_set_bed_time_description_not_enabled = 2131953600;
    public static final int parental_controls_set_bed_time_error_no_days_selected = 2131953601;
    public static final int parental_controls_set_bed_time_error_not_valid_dates_selected = 2131953602;
    public static final int parental_controls_set_bed_time_error_title = 2131953603;
    public static final int parental_controls_set_bed_time_nights = 2131953604;
    public static final int parental_controls_set_bed_time_set_now_button = 2131953605;
    public static final int parental_controls_set_bed_time_skip_button = 2131953606;
    public static final int parental_controls_set_bed_time_skip_dialog_description = 2131953607;
    public static final int parental_controls_set_bed_time_summary_note = 2131953608;
    public static final int parental_controls_set_bed_time_summary_title = 2131953609;
    public static final int parental_controls_set_bed_time_summary_weekend_option = 2131953610;
    public static final int parental_controls_set_bed_time_summary_weeknight_option = 2131953611;
    public static final int parental_controls_set_bed_time_time = 2131953612;
    public static final int parental_controls_set_bed_time_title = 2131953613;
    public static final int parental_controls_set_bed_time_weekend_details_screen_title = 2131953614;
    public static final int parental_controls_set_bed_time_weeknight_details_screen_title = 2131953615;
    public static final int parental_controls_settings_app_blocked_bottom_accessibility = 2131953616;
    public static final int parental_controls_settings_app_blocked_description_accessibility = 2131953617;
}
