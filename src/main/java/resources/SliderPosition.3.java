package resources;

// Public constant resource identifiers for user-facing strings, covering device, dialog,
// drive score, error, family, filters, first run, password and home base screens.
public final class SliderPosition {
    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant.
     * javac copies the number into each class that reads it, so a changed value reaches those
     * callers only after they are rebuilt too. Within this class the values rise strictly with the
     * field name, so no two are equal and any of them can be a case label in the same switch; a
     * duplicate value would stop such a switch from compiling.
     */
    public static final int device_details_remove_device = 2131952500;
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
     * The numbering jumps after this field, from 2131952545 to 2131952548, so a field's neighbours
     * do not reveal the next free value. A number that lies between two fields here is not thereby
     * known to be unused.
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


    public static final int disable_vpn_message = 2131952563;
    public static final int disable_vpn_title = 2131952564;
    public static final int disabled = 2131952565;
    public static final int dismiss = 2131952566;
    public static final int dont_remind_again = 2131952567;
    public static final int dont_save = 2131952568;

    public static final int drive_ranking_empty = 2131952569;
    public static final int drive_ranking_title = 2131952570;
    public static final int drive_ranking_toolbar_subtitle = 2131952571;
    public static final int drive_ranking_toolbar_title = 2131952572;






    /**
     * The blank lines above are not a numbering boundary: drive_ranking_toolbar_title is
     * 2131952572 and this field continues at 2131952573.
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
    /**
     * This field holds an int resource number, not the channel id text itself, so code that needs
     * the id as a string has to resolve this number first.
     */
    public static final int drive_state_channel_id = 2131952592;
    public static final int drive_state_channel_name = 2131952593;






    /**
     * One number is skipped here: drive_state_channel_name is 2131952593 and this field is
     * 2131952595.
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
     * Again one number is skipped, from edit_profile_type_title at 2131952616 to 2131952618.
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
     * expand is 2131952670 and expand_map is 2131952672, so one value between them belongs to no
     * field in this class.
     */
    public static final int expand_map = 2131952672;
    public static final int expanded = 2131952673;
    public static final int expired = 2131952674;
    public static final int expired_account_activity_button = 2131952675;
    public static final int expired_account_activity_description = 2131952676;
    public static final int expired_account_activity_subtitle = 2131952677;
    public static final int expired_account_activity_subtitle_generic = 2131952678;
    /**
     * span0, span1 and span2 sit at consecutive values 2131952679, 2131952680 and 2131952681, in
     * index order. Arithmetic that starts from span0 holds only while that spacing holds.
     */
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

    public static final int family_add_feature_phone_alias_hint = 2131952702;
    public static final int family_add_feature_phone_code_resent_message = 2131952703;
    public static final int family_add_feature_phone_code_resent_title = 2131952704;
    public static final int family_add_feature_phone_confirm_button = 2131952705;
    /**
     * The underscore ('_', 0x5F) sorts before 'p' (0x70), so the family_add_feature_phone_* fields
     * take lower numbers than these family_add_featurephone_* ones. The two spellings are separate
     * constants with separate values.
     */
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
     * faq_toolbar_title is 2131952745 and this field is 2131952747, one number apart from the next
     * in sequence.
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
     * Three numbers are skipped here: filters_save_button_text is 2131952778 and this field starts
     * at 2131952782.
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
     * forgot_password_title is 2131952817 and this field is 2131952820, leaving two values between
     * them unassigned in this class.
     */
    public static final int generic_exception = 2131952820;


    /**
     * This is the widest jump in the class. generic_exception is 2131952820 and this field is
     * 2131952837, so 2131952821 through 2131952836, sixteen values, belong to no field here.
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
    public static final int hint_new1_password = 2131952851;
    public static final int hint_new_password = 2131952852;
    public static final int hint_password = 2131952853;
    public static final int hint_phone_number = 2131952854;
    public static final int hint_phone_number_or_email = 2131952855;
    /**
     * The capital C in this name sorts before every lowercase letter ('C' is 0x43, 'a' is 0x61).
     * That is why this field comes before the home_base_auto_assign_* fields and carries a lower
     * number. Lowercasing the name would move it in that order, so keep its spelling as it stands.
     */
    public static final int home_base_Connect_hotspot_firmware_upgrade_finish_content = 2131952856;

    /**
     * One value is skipped after the capitalised field above, from 2131952856 to 2131952858.
     */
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
     * This is the largest value in the class. At 2131952884 it is still 15530763 below
     * Integer.MAX_VALUE (2147483647), so every value fits a signed int and is positive.
     */
    public static final int home_base_connect_hotspot_firmware_upgrade_finished_title = 2131952884;
}
