package app.resources2;

// Resource identifier constants for app strings.
public final class StringIds {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it. A changed value reaches a caller only after that caller is recompiled.
     * Being constants, these fields can also serve as case labels in a switch.
     */
    public static final int parental_controls_settings_app_blocked_description_admin = 2131953618;
    /**
     * Values rise in step with the alphabetical order of the names, starting at 2131953618 on the
     * line above. A field added out of that order is still valid Java, but it breaks the sorted
     * pattern the rest of the class keeps.
     */
    public static final int parental_controls_settings_app_blocked_description_install = 2131953619;
    public static final int parental_controls_settings_app_blocked_header_admin = 2131953620;
    /**
     * The values 2131953621 to 2131953623 are skipped here. The previous field is 2131953620 and
     * this one is 2131953624, so adding an offset to one id does not reliably give the next
     * field's value.
     */
    public static final int password_toggle_content_description = 2131953624;
    public static final int path_password_eye = 2131953625;
    public static final int path_password_eye_mask_strike_through = 2131953626;
    public static final int path_password_eye_mask_visible = 2131953627;
    public static final int path_password_strike_through = 2131953628;
    public static final int pending_device_invitation_cancel_invite = 2131953629;
    public static final int pending_device_invitation_cancel_invite_toast = 2131953630;
    public static final int pending_device_invitation_invalid_dialog = 2131953631;
    public static final int pending_device_invitation_resend_invite = 2131953632;
    public static final int pending_device_invitation_show_qr_code = 2131953633;
    public static final int percentage = 2131953634;
    public static final int permanent_notification_text = 2131953635;
    public static final int permission_explanation_description_adult = 2131953636;
    public static final int permission_explanation_description_adult_own = 2131953637;
    public static final int permission_explanation_description_child = 2131953638;
    public static final int permission_explanation_negative_button = 2131953639;
    public static final int permission_explanation_negative_button_content_description = 2131953640;
    public static final int permission_explanation_positive_button = 2131953641;
    public static final int permission_explanation_title = 2131953642;
    public static final int phone_number_replacement_style = 2131953643;
    public static final int phone_number_util_country_abbr = 2131953644;
    public static final int pick_avatar = 2131953645;
    public static final int pin_code_input_screen_description = 2131953646;
    public static final int pin_code_input_screen_title = 2131953647;
    public static final int pin_code_set_screen_description = 2131953648;
    public static final int pin_code_set_screen_title = 2131953649;
    public static final int pin_code_toolbar_title = 2131953650;
    public static final int pin_code_verify_screen_description = 2131953651;
    public static final int pin_code_verify_screen_title = 2131953652;
    public static final int pop_up_title_error_on_sync_process = 2131953653;
    /**
     * 2131953654 is skipped here. The previous field is 2131953653, so adding one to it gives no
     * field in this class.
     */
    public static final int presentation_general_slide_description = 2131953655;
    public static final int presentation_general_slide_title = 2131953656;
    public static final int presentation_get_started_button = 2131953657;
    public static final int presentation_location_slide_description = 2131953658;
    public static final int presentation_location_slide_title = 2131953659;
    public static final int presentation_parental_controls_slide_description = 2131953660;
    public static final int presentation_parental_controls_slide_title = 2131953661;
    public static final int presentation_sign_in_button = 2131953662;
    public static final int presentation_tab_button_content_description = 2131953663;
    public static final int presentation_trackers_slide_description = 2131953664;
    public static final int presentation_trackers_slide_title = 2131953665;
    public static final int preset_messages_add_quick_message = 2131953666;
    public static final int preset_messages_empty_message_error = 2131953667;
    public static final int preset_messages_last_preset_message_error = 2131953668;
    public static final int preset_messages_limit_error = 2131953669;
    public static final int preset_messages_manager = 2131953670;
    public static final int preset_messages_no_preset_messages = 2131953671;
    public static final int preset_messages_quick_messages = 2131953672;
    public static final int preset_messages_top_info = 2131953673;
    public static final int prev_day_content_desc = 2131953674;
    public static final int prevent_unwanted_calls = 2131953675;
    public static final int privacy_policy_continue_button = 2131953676;
    public static final int privacy_policy_description = 2131953677;
    public static final int privacy_policy_show_policy_button = 2131953678;
    public static final int privacy_policy_title = 2131953679;
    public static final int privacy_statement_code_not_found_error = 2131953680;
    public static final int profile_assign_title_activity = 2131953681;
    public static final int profile_assign_unmanaged_devices = 2131953682;
    public static final int profile_details_delete_profile_warning = 2131953683;
    public static final int profile_details_internet_off = 2131953684;
    public static final int profile_details_internet_on = 2131953685;
    public static final int profile_details_reward = 2131953686;
    public static final int profile_details_reward_button = 2131953687;
    public static final int profile_details_timeline = 2131953688;
    public static final int profile_details_timeline_button = 2131953689;
    public static final int profile_details_toolbar_menu_delete_profile = 2131953690;
    public static final int profile_details_toolbar_settings = 2131953691;
    public static final int profile_details_turn_off_internet_description = 2131953692;
    /**
     * Long names like this one differ from their neighbours only by a middle segment. Any switch
     * or map keyed on these ids must be checked name by name, because similar names still carry
     * distinct values.
     */
    public static final int profile_details_turn_off_internet_no_vpn_on_any_devices_description = 2131953693;
    public static final int profile_details_turn_off_internet_no_vpn_on_some_devices_description = 2131953694;
    public static final int profile_details_turn_off_internet_no_vpn_title = 2131953695;
    public static final int profile_details_turn_off_internet_title = 2131953696;
    public static final int profile_device_add_device = 2131953697;
    public static final int profile_device_add_new_device = 2131953698;
    public static final int profile_device_all_family_devices = 2131953699;
    public static final int profile_device_all_family_devices_collapse = 2131953700;
    public static final int profile_device_all_family_devices_expand = 2131953701;
    public static final int profile_device_clear_content_description = 2131953702;
    public static final int profile_device_help = 2131953703;
    public static final int profile_device_internet_is_off_content_description = 2131953704;
    public static final int profile_device_no_devices_assigned = 2131953705;
    public static final int profile_device_no_devices_assigned_to_profile = 2131953706;
    public static final int profile_device_search_for_devices = 2131953707;
    public static final int profile_device_see_all_family_devices = 2131953708;
    public static final int profile_device_title_activity = 2131953709;
    public static final int profile_device_vpn = 2131953710;
    public static final int profile_device_vpn_content_description = 2131953711;
    public static final int profile_device_warning_needs_upgrade_content_description = 2131953712;
    public static final int profile_device_warning_pending_device_content_description = 2131953713;
    public static final int profile_device_warning_vpn_not_installed_content_description = 2131953714;
    public static final int profile_devices_alert_call = 2131953715;
    public static final int profile_devices_alert_clear_alert = 2131953716;
    public static final int profile_devices_alert_clear_sos = 2131953717;
    public static final int profile_devices_alert_description = 2131953718;
    public static final int profile_devices_alert_fix = 2131953719;
    public static final int profile_devices_alert_maybe_later = 2131953720;
    public static final int profile_devices_alert_page_index = 2131953721;
    public static final int profile_devices_alert_title = 2131953722;
    public static final int profile_devices_clear_alert_description = 2131953723;
    public static final int profile_devices_clear_alert_title = 2131953724;
    public static final int profile_devices_clear_emergency_call_description = 2131953725;
    public static final int profile_devices_clear_emergency_call_error_dialog_description = 2131953726;
    public static final int profile_devices_clear_emergency_call_error_dialog_title = 2131953727;
    public static final int profile_devices_clear_emergency_call_title = 2131953728;
    public static final int profile_devices_device_name_value = 2131953729;
    public static final int profile_devices_emergency_call_alert_description = 2131953730;
    public static final int profile_devices_emergency_call_alert_title = 2131953731;
    /**
     * The _1 and _2 suffixes happen to sit on consecutive values, 2131953732 and 2131953733.
     * Because of the gaps elsewhere, code that walks a numbered series should list each field by
     * name rather than count up from the first value.
     */
    public static final int profile_devices_help_description_1 = 2131953732;
    public static final int profile_devices_help_description_2 = 2131953733;
    public static final int profile_devices_help_question = 2131953734;
    public static final int profile_devices_help_toolbar_title = 2131953735;
    public static final int profile_devices_help_unknown_devices_description = 2131953736;
    public static final int profile_devices_help_unknown_devices_title = 2131953737;
    public static final int profile_devices_learn_more = 2131953738;
    public static final int profile_devices_location_settings_description = 2131953739;
    public static final int profile_devices_location_settings_title = 2131953740;
    public static final int profile_devices_low_battery_and_power_save_description = 2131953741;
    public static final int profile_devices_low_battery_and_power_save_title = 2131953742;
    public static final int profile_devices_low_battery_call_description = 2131953743;
    public static final int profile_devices_low_battery_description = 2131953744;
    public static final int profile_devices_low_battery_title = 2131953745;
    /**
     * The two dialog descriptions are consecutive, 2131953746 and 2131953747. That adjacency
     * follows only from their sorted names, so it changes if a name sorting between them is added.
     */
    public static final int profile_devices_unknown_devices_dialog_description_1 = 2131953746;
    public static final int profile_devices_unknown_devices_dialog_description_2 = 2131953747;
    public static final int profile_devices_unknown_devices_dialog_learn_more = 2131953748;
    public static final int profile_devices_unknown_devices_dialog_title = 2131953749;
    public static final int profile_devices_vpn_disabled_description = 2131953750;
    public static final int profile_devices_vpn_disabled_title = 2131953751;
    public static final int profile_devices_vpn_learn_more_button = 2131953752;
    public static final int profile_edit_reward_time_limit_profile_desc = 2131953753;
    public static final int profile_helper_profile_compound_name = 2131953754;
    public static final int profile_reward_bed_time_no_bedtime = 2131953755;
    public static final int profile_reward_bed_time_no_reward = 2131953756;
    public static final int profile_reward_bed_time_title = 2131953757;
    public static final int profile_reward_bedtime_header = 2131953758;
    public static final int profile_reward_bedtime_tonight = 2131953759;
    public static final int profile_reward_edit_title = 2131953760;
    public static final int profile_reward_extend_time_limit_user_section_header = 2131953761;
    public static final int profile_reward_late_bedtime_desc = 2131953762;
    public static final int profile_reward_off_time_desc = 2131953763;
    public static final int profile_reward_off_time_header = 2131953764;
    public static final int profile_reward_off_time_section_header = 2131953765;
    public static final int profile_reward_off_time_title = 2131953766;
    public static final int profile_reward_time_limit_confirm_txt = 2131953767;
    public static final int profile_reward_time_limit_no_reward = 2131953768;
    public static final int profile_reward_time_limit_profile_desc = 2131953769;
    public static final int profile_reward_time_limit_send_button = 2131953770;
    public static final int profile_reward_time_limit_title = 2131953771;
    public static final int profile_reward_time_limit_user_section_header = 2131953772;
    public static final int profile_reward_time_limit_user_total_label = 2131953773;
    public static final int profile_settings_admin_type_name = 2131953774;
    public static final int profile_settings_adult_profile_remove_dialog_description = 2131953775;
    public static final int profile_settings_automatic_type_name = 2131953776;
    public static final int profile_settings_change_profile_type_admin_alert_message = 2131953777;
    public static final int profile_settings_change_profile_type_alert_title = 2131953778;
    public static final int profile_settings_change_profile_type_single_admin_alert_message = 2131953779;
    public static final int profile_settings_change_profile_type_single_admin_alert_title = 2131953780;
    public static final int profile_settings_change_profile_type_viewer_alert_message = 2131953781;
    public static final int profile_settings_child_or_teen_dashboard_description = 2131953782;
    public static final int profile_settings_child_or_teen_dashboard_section = 2131953783;
    public static final int profile_settings_child_or_teen_dashboard_switch_text = 2131953784;
    public static final int profile_settings_child_profile_remove_dialog_description = 2131953785;
    public static final int profile_settings_child_type_name = 2131953786;
    public static final int profile_settings_clear_content_description = 2131953787;
    public static final int profile_settings_collect_trips_and_drive_score_information = 2131953788;
    public static final int profile_settings_collision_notification = 2131953789;
    public static final int profile_settings_daily_email_subtitle = 2131953790;
    public static final int profile_settings_daily_email_title = 2131953791;
    public static final int profile_settings_default_role = 2131953792;
    public static final int profile_settings_drive_section = 2131953793;
    public static final int profile_settings_driver_type_name = 2131953794;
    public static final int profile_settings_edit_profile_content_description = 2131953795;
    public static final int profile_settings_email_management = 2131953796;
    public static final int profile_settings_email_management_frequency = 2131953797;
    public static final int profile_settings_email_management_title = 2131953798;
    public static final int profile_settings_home_type_name = 2131953799;
    public static final int profile_settings_main_section = 2131953800;
    public static final int profile_settings_monitoring_hours_section = 2131953801;
    public static final int profile_settings_monitoring_night_hours = 2131953802;
    public static final int profile_settings_monitoring_school_hours = 2131953803;
    public static final int profile_settings_passenger_type_name = 2131953804;
    public static final int profile_settings_profile_management_section = 2131953805;
    public static final int profile_settings_profile_name = 2131953806;
    public static final int profile_settings_profile_type = 2131953807;
    public static final int profile_settings_receive_own_push_notifications = 2131953808;
    public static final int profile_settings_receive_push_notifications_from_other = 2131953809;
    public static final int profile_settings_receive_push_notifications_night_hours = 2131953810;
    public static final int profile_settings_receive_push_notifications_school_hours = 2131953811;
    public static final int profile_settings_remove_dialog_title = 2131953812;
    public static final int profile_settings_remove_profile = 2131953813;
    public static final int profile_settings_remove_profile_toast_message = 2131953814;
    public static final int profile_settings_share_my_location_switch_description = 2131953815;
    public static final int profile_settings_thing_type_name = 2131953816;
    public static final int profile_settings_toolbar_title = 2131953817;
    public static final int profile_settings_trip_end_notification = 2131953818;
    public static final int profile_settings_unmanaged_type_name = 2131953819;
    public static final int profile_settings_viewer_type_name = 2131953820;
    public static final int profile_settings_weekly_email_subtitle = 2131953821;
    public static final int profile_settings_weekly_email_title = 2131953822;
    public static final int protection_channel_description;
    public static final int protection_channel_id;
    public static final int protection_channel_name;
    public static final int push_notification_setting_needs_attention = 2131953827;
    public static final int push_notification_setting_new_admin = 2131953828;
    public static final int push_notification_setting_new_device = 2131953829;
    public static final int push_notification_setting_offline = 2131953830;
    public static final int push_notification_setting_removed = 2131953831;
    public static final int push_notification_setting_time_limit_reached = 2131953832;
    public static final int push_notification_settings_title = 2131953833;
    public static final int push_settings_home_base_needs_attention_switch_text = 2131953834;
    public static final int push_settings_home_base_offline_switch_text = 2131953835;
    public static final int push_settings_home_base_removed_switch_text = 2131953836;
    public static final int push_settings_new_admin_app_setup_switch_text = 2131953837;
    public static final int push_settings_new_device_on_network_switch_text = 2131953838;
    public static final int push_settings_time_limit_reached_switch_text = 2131953839;
    public static final int quest_add_quest_description_hint = 2131953840;
    public static final int quest_add_quest_reward_description_hint = 2131953841;
    public static final int quest_edit_quest = 2131953842;
    public static final int quest_starts_counts_label = 2131953843;
    public static final int quests_add_quest = 2131953844;
    public static final int quests_award_stars_header = 2131953845;
    public static final int quests_award_stars_info = 2131953846;
    public static final int quests_completed_header = 2131953847;
    public static final int quests_no_quests_message = 2131953848;
    public static final int quests_ongoing_header = 2131953849;
    public static final int quests_quest_completion_date_placeholder = 2131953850;
    public static final int quests_quest_description_hint = 2131953851;
    public static final int quests_quest_description_placeholder = 2131953852;
    public static final int quests_quests_title = 2131953853;
    public static final int quests_reward = 2131953854;
    public static final int quests_reward_description_hint = 2131953855;
    public static final int quests_reward_description_placeholder = 2131953856;
    public static final int quests_reward_quest = 2131953857;
    public static final int quiet_mode_add = 2131953858;
    public static final int quiet_mode_limit_reached = 2131953859;
    public static final int quiet_mode_too_many_reminders_message = 2131953860;
    public static final int quiet_modes_empty_message = 2131953861;
    public static final int quiet_modes_ends = 2131953862;
    public static final int quiet_modes_insert_a_name = 2131953863;
    public static final int quiet_modes_occurs_every = 2131953864;
    public static final int quiet_modes_period_time_name = 2131953865;
    public static final int quiet_modes_save = 2131953866;
    public static final int quiet_modes_starts = 2131953867;
    public static final int quiet_modes_toolbar = 2131953868;
    public static final int quiet_modes_toolbar_add_quiet_mode = 2131953869;
    public static final int quiet_modes_toolbar_edit_quiet_mode = 2131953870;
    public static final int range_max_label = 2131953871;
    public static final int range_min_label = 2131953872;
    /**
     * 2131953873 to 2131953875 are skipped here. range_min_label above is 2131953872, and this
     * field is 2131953876.
     */
    public static final int real_time_tracker_description = 2131953876;
    public static final int real_time_tracking = 2131953877;
    public static final int realtime_tracking_footer_description = 2131953878;
    public static final int recent_trip = 2131953879;
    public static final int recent_trip_passenger = 2131953880;
    public static final int register_ask_number_confirm_close = 2131953881;
    public static final int register_ask_number_continue_button = 2131953882;
    public static final int register_ask_number_error_duplicate_number = 2131953883;
    public static final int register_ask_number_error_invalid_number = 2131953884;
    public static final int register_ask_number_subtitle = 2131953885;
    public static final int register_ask_number_title = 2131953886;
    public static final int register_confirm_number_continue_button = 2131953887;
    public static final int register_confirm_number_error_duplicate_number = 2131953888;
    public static final int register_confirm_number_error_invalid_confirmation_code = 2131953889;
    public static final int register_confirm_number_resend_sms = 2131953890;
    public static final int register_confirm_number_resend_sms_button = 2131953891;
    public static final int register_confirm_number_resent_sms_success = 2131953892;
    public static final int register_confirm_number_subtitle = 2131953893;
    public static final int register_confirm_number_title = 2131953894;
    public static final int register_user_clear_email_button = 2131953895;
    public static final int register_user_continue_button = 2131953896;
    public static final int register_user_create_family_account = 2131953897;
    public static final int register_user_create_family_account_description = 2131953898;
    public static final int register_user_create_sign_up = 2131953899;
    public static final int register_user_error_conflict = 2131953900;
    public static final int register_user_error_invalid_number = 2131953901;
    public static final int register_user_family_name = 2131953902;
    public static final int register_user_short_password = 2131953903;
    public static final int register_user_short_password_title = 2131953904;
    public static final int register_user_title = 2131953905;
    public static final int register_user_toolbar_title = 2131953906;
    public static final int reminder_importance_label = 2131953907;
    public static final int reminder_last_month_occurrence = 2131953908;
    public static final int reminders_add_reminder = 2131953909;
    public static final int reminders_date_in_the_past_error = 2131953910;
    public static final int reminders_does_not_repeat = 2131953911;
    public static final int reminders_edit_reminder = 2131953912;
    public static final int reminders_every_day = 2131953913;
    public static final int reminders_every_month = 2131953914;
    public static final int reminders_every_week = 2131953915;
    public static final int reminders_every_year = 2131953916;
    public static final int reminders_importance = 2131953917;
    public static final int reminders_importance_high = 2131953918;
    public static final int reminders_importance_low = 2131953919;
    public static final int reminders_importance_medium = 2131953920;
    public static final int reminders_importance_urgent = 2131953921;
    public static final int reminders_insert_a_name = 2131953922;
    public static final int reminders_no_reminders_message = 2131953923;
    public static final int reminders_note = 2131953924;
    public static final int reminders_reminder_manager = 2131953925;
    public static final int reminders_repeats = 2131953926;
    public static final int reminders_save = 2131953927;
    public static final int reminders_too_many_reminders_message = 2131953928;
    public static final int remove = 2131953929;
    /**
     * 2131953930 is skipped here, between remove at 2131953929 and retry at 2131953931.
     */
    public static final int retry = 2131953931;
    public static final int reward_delete_dialog_title = 2131953932;
    public static final int reward_deleted = 2131953933;
    public static final int reward_edited = 2131953934;
    public static final int reward_ignore_dialog_message = 2131953935;
    /**
     * The capital S in reward_save_change_Save and reward_save_change_dont_Save is part of each
     * name. Java field names are case sensitive, so references must match it exactly.
     */
    public static final int reward_save_change_Save = 2131953936;
    public static final int reward_save_change_dont_Save = 2131953937;
    public static final int rewards_dashboard_bedtime_time = 2131953938;
    public static final int rewards_dashboard_degraded_description = 2131953939;
    public static final int rewards_dashboard_degraded_title = 2131953940;
    public static final int rewards_dashboard_extended_time_limit = 2131953941;
    public static final int rewards_dashboard_extended_time_limit_platform = 2131953942;
    public static final int rewards_dashboard_extended_time_limit_total = 2131953943;
    public static final int rewards_dashboard_late_bedtime = 2131953944;
    public static final int rewards_dashboard_no_bedtime = 2131953945;
    public static final int rewards_dashboard_offtime_disabled = 2131953946;
    public static final int rewards_dashboard_offtime_item = 2131953947;
    public static final int rewards_description_text_view = 2131953948;
    public static final int rewards_description_text_view_empty = 2131953949;
    public static final int rewards_disable_off_time_button_text = 2131953950;
    public static final int rewards_edit_existing_rewards_button_text = 2131953951;
    public static final int rewards_extend_time_limit_button_text = 2131953952;
    /**
     * The FAQ text fields pair an a and a b entry per number, 1a through 4b, at 2131953953 to
     * 2131953960. The titles follow at 2131953961 to 2131953964, and the first title has no
     * numeric suffix while the others end in _2 to _4.
     */
    public static final int rewards_faq_text_1a = 2131953953;
    public static final int rewards_faq_text_1b = 2131953954;
    public static final int rewards_faq_text_2a = 2131953955;
    public static final int rewards_faq_text_2b = 2131953956;
    public static final int rewards_faq_text_3a = 2131953957;
    public static final int rewards_faq_text_3b = 2131953958;
    public static final int rewards_faq_text_4a = 2131953959;
    public static final int rewards_faq_text_4b = 2131953960;
    public static final int rewards_faq_title = 2131953961;
    public static final int rewards_faq_title_2 = 2131953962;
    public static final int rewards_faq_title_3 = 2131953963;
    public static final int rewards_faq_title_4 = 2131953964;
    public static final int rewards_late_bedtime_button = 2131953965;
}
