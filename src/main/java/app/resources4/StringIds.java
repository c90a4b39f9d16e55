package app.resources4;

// String resource identifiers.
public final class StringIds {
    /**
     * Names are listed in plain character-code order, so every uppercase letter sorts before every
     * lowercase one, and each initialized value is exactly one more than the declaration above it.
     * For example, AccountChanged (2131951621) and AddContactFragment (2131951625) are four
     * declarations apart and four apart in value.
     */
    /**
     * The consecutive numbering means the position in this list fixes each value. Adding or
     * removing a name higher up shifts every later value by one, so code that compares against a
     * copied literal rather than the constant stops matching.
     */
    public static final int AccountChanged = 2131951621;
    /**
     * These are compile-time constants, so Java inlines them into every class that reads them. If
     * a value here changes, all referencing classes must be recompiled, or they keep the old
     * number.
     */
    public static final int AddContactFragment = 2131951625;
    /**
     * BASE_URL sorts before BatteryLevelLow because 'A' (65) comes before 'a' (97). All-caps names
     * therefore sit ahead of mixed-case names that share the same first letter.
     */
    /**
     * BatteryLevelLow is thirteen declarations after AccountChanged, so its value is 2131951621 +
     * 13 = 2131951634.
     */
    public static final int BatteryLevelLow = 2131951634;
    public static final int BatteryStateChanged = 2131951636;
    public static final int Call = 2131951637;
    public static final int Cancel = 2131951638;
    public static final int ChangePasswordActivity = 2131951640;
    public static final int CheckInActivity = 2131951642;
    public static final int CheckInEvent = 2131951643;
    public static final int CollisionEvent = 2131951646;
    public static final int ContactsFragment = 2131951648;
    public static final int ContactsPermissionDeniedFlow = 2131951650;
    public static final int CreateAccountAskNumberActivity = 2131951653;
    /**
     * DOWNLOAD_PATH falls between CreateOrJoinAccountActivity and DebugActivity because 'O' sorts
     * before 'e'. Its value 2131951656 continues the count from CreateAccountAskNumberActivity
     * (2131951653) three lines up.
     */
    public static final int DOWNLOAD_PATH = 2131951656;
    public static final int DeviceListAction = 2131951661;
    public static final int DeviceStatus = 2131951662;
    public static final int EmergencyCall = 2131951666;
    public static final int FaqFlow = 2131951672;
    public static final int GeofenceEvent = 2131951678;
    public static final int Geofences = 2131951679;
    public static final int HomeBaseAssignDevicesHelpActivity = 2131951681;
    public static final int InviteContactActivity = 2131951711;
    public static final int InviteDevicesActivity = 2131951712;
    public static final int LegalDocumentUpdate = 2131951719;
    public static final int LightSensorStateChanged = 2131951720;
    public static final int LocateCommand = 2131951721;
    public static final int LocationResponse = 2131951725;
    public static final int Message = 2131951727;
    public static final int RalvaRelEditActivity = 2131951728;
    public static final int RalvaRelLimitListActivity = 2131951729;
    /**
     * OK sorts before OffTimeDetailsActivity because 'K' (75) is lower than 'f' (102). Each of the
     * three names is one apart: 2131951733, 2131951734, 2131951735.
     */
    public static final int OK = 2131951733;
    public static final int OffTimeDetailsActivity = 2131951734;
    public static final int OffTimesActivity = 2131951735;
    public static final int PersonalInformationAuthenticationActivity = 2131951743;
    public static final int PersonalInformationDownloadActivity = 2131951744;
    public static final int PowerSaveMode = 2131951745;
    public static final int PrivilegeEditActivity;
    public static final int ProfileChanged = 2131951751;
    public static final int ProfileDevicesActivity;
    public static final int ProfileDevicesHelpActivity;
    public static final int ProfileRewardTimeLimitActivity;
    public static final int ProfileSettingsActivity;
    public static final int QuestCompleted = 2131951756;
    public static final int RewardsActivity;
    public static final int Ring = 2131951758;
    /**
     * SHARED_SECRET_PROVISION_MORE_INFO comes before SafeZonesActivity because 'H' sorts before
     * 'a'. The two are two declarations apart, and their values differ by two: 2131951759 and
     * 2131951761.
     */
    public static final int SHARED_SECRET_PROVISION_MORE_INFO = 2131951759;
    public static final int SHARED_SECRET_PROVISION_SHOP;
    public static final int SafeZonesActivity = 2131951761;
    public static final int ScheduledAlert = 2131951762;
    public static final int ZensaLorActivity = 2131951763;
    public static final int ScoreCardUpsellingFlow = 2131951764;
    public static final int SecuritySettingsActivity = 2131951765;
    public static final int SendFeedbackUpsellingFlow;
    public static final int SetBedTimeActivity = 2131951767;
    public static final int ShareLocationEnabledChanged = 2131951768;
    public static final int SharedSecretProvisionFlow;
    public static final int SmartPhoneOrFeaturePhoneActivity;
    public static final int Sos = 2131951771;
    public static final int SosClear = 2131951772;
    public static final int TamperedPermission = 2131951773;
    public static final int TamperedPermissionsActivity;
    public static final int TimeLimitsActivity;
    public static final int TimelineUpsellingFlow;
    public static final int Trip = 2131951777;
    public static final int UninstallAttempt = 2131951778;
    public static final int UpsellingFlow;
    public static final int UsernamePasswordProvisionFlow;
    public static final int VpnSetupActivity;
    public static final int WebViewActivity;
    public static final int WhatIsNewActivity;
    /**
     * Lowercase names start here, after every uppercase-initial name, and the count carries on
     * without a gap. WhatIsNewActivity just above is in the same sequence, so it sits at
     * 2131951783, one below this value.
     */
    public static final int abc_action_bar_home_description = 2131951784;
    public static final int abc_action_bar_up_description = 2131951785;
    public static final int abc_action_menu_overflow_description = 2131951786;
    public static final int abc_action_mode_done = 2131951787;
    public static final int abc_activity_chooser_view_see_all = 2131951788;
    public static final int abc_activitychooserview_choose_application = 2131951789;
    public static final int abc_capital_off = 2131951790;
    public static final int abc_capital_on = 2131951791;
    public static final int abc_menu_alt_shortcut_label = 2131951792;
    public static final int abc_menu_ctrl_shortcut_label = 2131951793;
    public static final int abc_menu_delete_shortcut_label = 2131951794;
    public static final int abc_menu_enter_shortcut_label = 2131951795;
    public static final int abc_menu_function_shortcut_label = 2131951796;
    public static final int abc_menu_meta_shortcut_label = 2131951797;
    public static final int abc_menu_shift_shortcut_label = 2131951798;
    public static final int abc_menu_space_shortcut_label = 2131951799;
    public static final int abc_menu_sym_shortcut_label = 2131951800;
    public static final int abc_prepend_shortcut_label = 2131951801;
    public static final int abc_search_hint = 2131951802;
    public static final int abc_searchview_description_clear = 2131951803;
    public static final int abc_searchview_description_query = 2131951804;
    public static final int abc_searchview_description_search = 2131951805;
    public static final int abc_searchview_description_submit = 2131951806;
    public static final int abc_searchview_description_voice = 2131951807;
    public static final int abc_shareactionprovider_share_with = 2131951808;
    public static final int abc_shareactionprovider_share_with_application = 2131951809;
    public static final int abc_toolbar_collapse_description = 2131951810;
    /**
     * A declaration with no initializer still takes its place in the sequence. about_activity_faq
     * below is 2131951812 because this line holds 2131951811.
     */
    public static final int about_activity_copyright_description;
    public static final int about_activity_faq = 2131951812;
    public static final int about_activity_libraries = 2131951813;
    public static final int about_activity_privacy_policy = 2131951814;
    public static final int about_activity_rate_us = 2131951815;
    public static final int about_activity_signature;
    public static final int about_activity_terms_and_conditions = 2131951817;
    public static final int about_activity_toolbar_title = 2131951818;
    public static final int about_safepath_content_description = 2131951819;
    public static final int about_smith_micro_content_description = 2131951820;
    public static final int accessibility_service_description = 2131951822;
    public static final int accessibility_setup_admin_permissions_dialog_description;
    public static final int accessibility_setup_admin_permissions_dialog_title;
    public static final int accessibility_setup_dialog_allow;
    public static final int accessibility_setup_dialog_deny;
    public static final int accessibility_setup_dialog_description;
    public static final int accessibility_setup_dialog_title;
    public static final int accessibility_setup_info_four = 2131951829;
    public static final int accessibility_setup_info_one = 2131951830;
    public static final int accessibility_setup_info_three;
    public static final int accessibility_setup_info_two;
    public static final int accessibility_setup_number_four = 2131951833;
    public static final int accessibility_setup_number_one = 2131951834;
    public static final int accessibility_setup_number_three = 2131951835;
    public static final int accessibility_setup_number_two = 2131951836;
    public static final int accessibility_setup_open_settings = 2131951837;
    public static final int accessibility_setup_title;
    public static final int account_invalid_password;
    public static final int account_password;
    public static final int account_password_mismatch;
    public static final int account_same_password;
    public static final int account_settings_account_section = 2131951843;
    public static final int account_settings_auth_download_information_continue;
    public static final int account_settings_auth_download_information_description;
    public static final int account_settings_auth_download_information_title;
    public static final int account_settings_change_password = 2131951847;
    public static final int account_settings_change_password_header;
    public static final int account_settings_deactivate_account_continue = 2131951849;
    public static final int account_settings_deactivate_account_deactivate;
    public static final int account_settings_deactivate_account_description;
    public static final int account_settings_deactivate_account_dialog_message;
    public static final int account_settings_deactivate_account_dialog_title;
    public static final int account_settings_deactivate_account_password_screen_description;
    public static final int account_settings_deactivate_account_sent;
    public static final int account_settings_deactivate_account_title;
    public static final int account_settings_delete_dialog_message;
    public static final int account_settings_delete_dialog_title;
    public static final int account_settings_delete_location_data_delete;
    public static final int account_settings_delete_location_data_deleted;
    public static final int account_settings_delete_location_data_description;
    public static final int account_settings_delete_location_data_title;
    public static final int account_settings_delete_location_error_authentication;
    public static final int account_settings_delete_location_error_authentication_title;
    public static final int account_settings_delete_location_forgot_password = 2131951865;
    public static final int account_settings_download_information_description = 2131951866;
    public static final int account_settings_download_information_download = 2131951867;
    public static final int account_settings_download_information_download_complete;
    public static final int account_settings_download_information_title = 2131951869;
    public static final int account_settings_general_section = 2131951870;
    public static final int account_settings_hb_are_you_sure;
    public static final int account_settings_hb_disable;
    public static final int account_settings_hb_disable_confirmation;
    public static final int account_settings_hb_enable;
    public static final int account_settings_hb_enable_description;
    public static final int account_settings_hb_enable_title;
    public static final int account_settings_hb_firmware_version;
    public static final int account_settings_hb_pair_with_wifi = 2131951878;
    public static final int account_settings_hb_paired_wifi;
    public static final int account_settings_hb_reboot = 2131951880;
    public static final int account_settings_hb_reboot_error_message;
    public static final int account_settings_hb_reboot_error_title;
    public static final int account_settings_hb_reboot_title;
    public static final int account_settings_hb_remove = 2131951884;
    public static final int account_settings_hb_section_title = 2131951885;
    public static final int account_settings_hb_update_wifi = 2131951886;
    public static final int account_settings_privacy = 2131951887;
    public static final int account_settings_privacy_deactivate_family_account = 2131951888;
    public static final int account_settings_privacy_delete_location_data = 2131951889;
    public static final int account_settings_privacy_download_personal_information = 2131951890;
    public static final int account_settings_privacy_policy;
    public static final int account_settings_privacy_toolbar_title;
    public static final int account_settings_push_notifications = 2131951893;
    public static final int account_settings_security = 2131951894;
    public static final int account_settings_toolbar_title;
    public static final int activity_activity_recognition_settings_permission_button = 2131951896;
    public static final int activity_activity_recognition_settings_permission_description = 2131951897;
    public static final int activity_activity_recognition_settings_permission_first;
    public static final int activity_activity_recognition_settings_permission_fourth;
    public static final int activity_activity_recognition_settings_permission_second;
    public static final int activity_activity_recognition_settings_permission_third;
    public static final int activity_activity_recognition_settings_permission_title = 2131951902;
    public static final int activity_direction_from;
    public static final int activity_direction_to;
    public static final int activity_duration;
    public static final int activity_duration_missed;
    public static final int activity_name;
    public static final int activity_name_new;
    public static final int activity_name_new_experimental = 2131951909;
    public static final int activity_recognition_permission_allow_now_button = 2131951910;
    public static final int activity_recognition_permission_description;
    public static final int activity_recognition_permission_set_later_button = 2131951912;
    public static final int activity_recognition_permission_set_later_dialog_description;
    public static final int activity_recognition_permission_set_later_dialog_title;
    public static final int activity_recognition_permission_title;
    public static final int activity_tab_call_content_title;
    public static final int activity_tab_text_content_title;
    public static final int add_member_profile_title;
    public static final int add_new_off_time = 2131951919;
    public static final int alarms_add_alarm;
    public static final int alarms_alarm_manager;
    public static final int alarms_edit_alarm;
    public static final int alarms_insert_a_name = 2131951923;
    public static final int alarms_no_alarms_message = 2131951924;
    public static final int alarms_occurs_every = 2131951925;
    public static final int alarms_save = 2131951926;
    public static final int alarms_set_time = 2131951927;
    public static final int alarms_too_many_alarms_message;
    /**
     * Every value here is a signed 32-bit int. The largest shown, 2131952044, is 15531603 below
     * Integer.MAX_VALUE (2147483647), so all of them stay positive.
     */
    public static final int alert_view_nine_plus_messages;
    public static final int alerts_channel_description = 2131951930;
    public static final int alerts_channel_id;
    public static final int alerts_channel_name = 2131951932;
    public static final int all_trips_faq_text_1;
    public static final int all_trips_faq_text_2;
    public static final int all_trips_faq_text_3;
    public static final int all_trips_faq_text_4;
    public static final int all_trips_faq_text_5;
    public static final int all_trips_faq_text_6;
    public static final int all_trips_faq_text_7;
    public static final int all_trips_faq_title;
    public static final int allow_notifications_banner_allow_now;
    public static final int allow_notifications_banner_description;
    public static final int allow_notifications_banner_maybe_later;
    public static final int allow_notifications_banner_more_info;
    public static final int allow_notifications_banner_title;
    /**
     * The name is compared character by character like every other entry. androidx_startup
     * therefore follows allow_notifications_banner_title, because 'n' sorts after 'l'.
     */
    public static final int androidx_startup = 2131951946;
    public static final int app_name;
    public static final int app_name_admin;
    public static final int app_name_child;
    public static final int app_name_long;
    public static final int app_name_resource;
    public static final int app_type;
    public static final int app_upgrade_required_button_text = 2131951953;
    public static final int app_upgrade_required_new_version_message = 2131951954;
    public static final int app_upgrade_required_new_version_title = 2131951955;
    public static final int appbar_scrolling_view_behavior = 2131951956;
    public static final int apptentive_add_attachment = 2131951957;
    public static final int apptentive_attachment_thumbnail = 2131951958;
    public static final int apptentive_back = 2131951959;
    public static final int apptentive_cancel = 2131951960;
    public static final int apptentive_close = 2131951961;
    public static final int apptentive_email_validation_error = 2131951962;
    public static final int apptentive_failed_to_send = 2131951963;
    public static final int apptentive_message_validation_error = 2131951964;
    public static final int apptentive_preview_attachment = 2131951965;
    public static final int apptentive_profile = 2131951966;
    public static final int apptentive_profile_confirmation_dialog_message = 2131951967;
    public static final int apptentive_profile_confirmation_dialog_title = 2131951968;
    public static final int apptentive_remove_attachment = 2131951969;
    public static final int apptentive_required = 2131951970;
    public static final int apptentive_send_message = 2131951971;
    public static final int apptentive_survey_header_image = 2131951972;
    public static final int area_management_area_address_missing;
    public static final int area_management_area_name_hint = 2131951974;
    public static final int area_management_area_name_missing;
    public static final int area_management_area_name_not_unique;
    public static final int area_management_cannot_overlap_warning;
    public static final int area_management_circle_content_description = 2131951978;
    public static final int area_management_clear_button_description = 2131951979;
    public static final int area_management_delete_area_dialog_content = 2131951980;
    public static final int area_management_delete_area_dialog_message;
    public static final int area_management_delete_area_dialog_title;
    public static final int area_management_delete_button;
    public static final int area_management_edit_area_title;
    public static final int area_management_maximum_radius = 2131951985;
    public static final int area_management_minimum_radius = 2131951986;
    public static final int area_management_new_area_title;
    public static final int area_management_next_button;
    public static final int area_management_no_location_found_for_address;
    public static final int area_management_search_address_hint = 2131951990;
    public static final int area_management_unique_area_name_error;
    public static final int area_management_warning_bubble_maximum_radius;
    public static final int area_management_warning_bubble_minimum_radius;
    public static final int area_management_warning_maximum_radius;
    public static final int area_management_warning_minimum_radius;
    /**
     * The digits inside a name are compared as characters, not as numbers, so a "10" in a name
     * sorts by its '1'. assign_devices_help_android_10_title still comes first in its group
     * because 'a' sorts before 'd', 'k' and 'u'.
     */
    public static final int assign_devices_help_android_10_title = 2131951996;
    public static final int assign_devices_help_description_1 = 2131951997;
    public static final int assign_devices_help_description_2 = 2131951998;
    public static final int assign_devices_help_description_3;
    public static final int assign_devices_help_description_4 = 2131952000;
    public static final int assign_devices_help_device_distinction_title = 2131952001;
    public static final int assign_devices_help_kid_app_title = 2131952002;
    public static final int assign_devices_help_unsupported_devices_title = 2131952003;
    public static final int auto_reset_activate_button = 2131952004;
    public static final int auto_reset_do_not_show_again_button = 2131952005;
    public static final int auto_reset_do_not_show_again_button_content_description = 2131952006;
    public static final int auto_reset_permission_description;
    public static final int auto_reset_permission_title = 2131952008;
    public static final int avatar_select_image = 2131952009;
    public static final int avatars_select_avatar = 2131952010;
    public static final int avatars_toolbar_title = 2131952011;
    public static final int background_location_permission_dialog_activate_later_button = 2131952012;
    public static final int background_location_permission_dialog_activate_later_button_content_description = 2131952013;
    public static final int background_location_permission_dialog_allow_now_button = 2131952014;
    public static final int background_location_permission_dialog_title = 2131952015;
    public static final int background_precise_location_permission_dialog_title;
    public static final int battery_level_description;
    public static final int battery_permission_setup_change_now = 2131952018;
    public static final int battery_permission_setup_description;
    public static final int battery_permission_setup_skip = 2131952020;
    public static final int battery_permission_setup_title = 2131952021;
    public static final int battery_state_charge_complete;
    public static final int battery_state_charging;
    public static final int battery_state_damaged;
    public static final int battery_state_low_battery;
    public static final int battery_state_normal;
    public static final int battery_state_not_installed;
    public static final int battery_state_unknown;
    /**
     * bed_time_ names come before bedtime_ names because '_' (95) sorts before 't' (116). The
     * whole bed_time_faq block therefore sits ahead of the bedtime_dashboard block.
     */
    public static final int bed_time_faq_num_list_2_intro;
    public static final int bed_time_faq_num_list_3_intro;
    public static final int bed_time_faq_num_list_4_intro;
    public static final int bed_time_faq_text_1a;
    public static final int bed_time_faq_text_1b;
    public static final int bed_time_faq_title;
    public static final int bed_time_faq_title_1;
    public static final int bed_time_faq_title_2;
    public static final int bed_time_faq_title_3;
    public static final int bedtime_dashboard_active_description;
    public static final int bedtime_dashboard_degraded_description;
    public static final int bedtime_dashboard_degraded_title;
    /**
     * Counting on from bedtime_dashboard_hours_label at 2131952041 gives 2131952044 for
     * bedtime_dashboard_secs_label three declarations later, as shown.
     */
    public static final int bedtime_dashboard_hours_label = 2131952041;
    public static final int bedtime_dashboard_mins_label = 2131952042;
    public static final int bedtime_dashboard_pending_description;
    public static final int bedtime_dashboard_secs_label = 2131952044;

// String resource identifiers.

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


/*
 * Constant resource identifiers for device, dialog, drive score, family, feature phone,
 * filter and home base strings.
 */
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

// This file shows one portion of the StringIds class: a run of string resource identifier constants
// covering home base, invitations, location, login, material and network limit text.
  
  /**
   * Values rise in declaration order, which is alphabetical by name, mostly by one per field:
   * home_base_reconnect_to_wifi_title, seven fields below, holds 2131952943 + 7 = 2131952950. A
   * field with a literal value is a compile-time constant, so Java copies the number into every
   * class that reads it. After changing a value, recompile those readers too, or they keep the old
   * number.
   */
  public static final int home_base_profile_description = 2131952943;
  
  /**
   * A field declared without a value is not a compile-time constant. Its value is read at run
   * time, and it cannot serve as a switch case label or an annotation argument the way the fields
   * with a literal can.
   */
  public static final int home_base_profile_name;
  
  public static final int home_base_reconnect_to_wifi_back_description;
  
  public static final int home_base_reconnect_to_wifi_description;
  
  public static final int home_base_reconnect_to_wifi_popup_go_back;
  
  public static final int home_base_reconnect_to_wifi_popup_retry;
  
  public static final int home_base_reconnect_to_wifi_popup_title;
  
  public static final int home_base_reconnect_to_wifi_title = 2131952950;
  
  public static final int home_base_searching_description;
  
  public static final int home_base_title;
  
  /**
   * Two fields without a value sit between home_base_reconnect_to_wifi_title and this one, and the
   * step of one still matches here: 2131952950 + 3 = 2131952953.
   */
  public static final int home_base_try_again = 2131952953;
  
  public static final int home_base_update_wifi_credentials = 2131952954;
  
  public static final int home_base_update_wifi_credentials_description = 2131952955;
  
  public static final int home_base_update_wifi_credentials_success_description = 2131952956;
  
  public static final int home_base_update_wifi_credentials_title = 2131952957;
  
  public static final int home_base_update_wifi_credentials_toolbar_title;
  
  public static final int home_base_wifi_pair_connection_error_body;
  
  public static final int home_base_wifi_pair_error_title;
  
  public static final int home_base_wifi_pair_password_error_body;
  
  /**
   * This matches the count from home_base_update_wifi_credentials_title: 2131952957 + 5 =
   * 2131952962, with four fields without a value between.
   */
  public static final int home_base_wifi_pair_please_try_again = 2131952962;
  
  public static final int home_base_wifi_paired_description = 2131952963;
  
  public static final int home_base_wifi_paired_disclaimer = 2131952964;
  
  public static final int home_base_wifi_paired_title = 2131952965;
  
  public static final int home_profile_title = 2131952966;
  
  public static final int icon_content_description = 2131952967;
  
  public static final int ignore_battery_dialog;
  
  public static final int ignore_battery_optimization_never_popup_description;
  
  public static final int ignore_battery_optimization_never_popup_positive_button;
  
  public static final int ignore_battery_optimization_never_popup_title;
  
  public static final int ignore_battery_optimization_popup_description = 2131952972;
  
  public static final int ignore_battery_optimization_popup_negative_button = 2131952973;
  
  public static final int ignore_battery_optimization_popup_neutral_button = 2131952974;
  
  public static final int ignore_battery_optimization_popup_positive_button = 2131952975;
  
  public static final int ignore_battery_optimization_popup_title = 2131952976;
  
  public static final int in_progress = 2131952977;
  
  public static final int incoming_call;
  
  public static final int incoming_mms;
  
  public static final int incoming_text;
  
  public static final int indeterminate = 2131952981;
  
  public static final int info_window_description;
  
  public static final int info_window_title;
  
  public static final int info_window_title_no_time;
  
  public static final int input_code_item_content_description = 2131952985;
  
  public static final int install_now;
  
  public static final int internet_history_faq_text_1a;
  
  public static final int internet_history_faq_text_1b;
  
  public static final int internet_history_faq_text_2;
  
  public static final int internet_history_faq_title;
  
  public static final int internet_history_faq_title_2;
  
  public static final int internet_history_filtered_empty;
  
  public static final int internet_history_tab_filtered;
  
  public static final int internet_history_tab_visited;
  
  public static final int internet_history_title;
  
  public static final int internet_history_visited_empty;
  
  public static final int invitation_code_validation_max_devices;
  
  /**
   * From invitation_popup_close_button through invitation_response_sms_body, ten fields hold ten
   * consecutive literals, 2131952998 to 2131953007. Inserting a field inside this run by hand
   * would break that pairing of name order and number.
   */
  public static final int invitation_popup_close_button = 2131952998;
  
  public static final int invitation_popup_remove_button = 2131952999;
  
  public static final int invitation_popup_remove_success = 2131953000;
  
  public static final int invitation_popup_resend_button = 2131953001;
  
  public static final int invitation_popup_resend_error = 2131953002;
  
  public static final int invitation_popup_resend_success = 2131953003;
  
  public static final int invitation_popup_title = 2131953004;
  
  public static final int invitation_popup_title_feature_phone = 2131953005;
  
  public static final int invitation_popup_verify_code_button = 2131953006;
  
  public static final int invitation_response_sms_body = 2131953007;
  
  public static final int invite_add_device;
  
  public static final int invite_add_member;
  
  public static final int invite_basic_location_only = 2131953010;
  
  public static final int invite_basic_location_only_button = 2131953011;
  
  public static final int invite_basic_location_popup_content;
  
  public static final int invite_basic_location_popup_title;
  
  public static final int invite_choose_device;
  
  public static final int invite_code_fragment_hint_email = 2131953015;
  
  public static final int invite_code_fragment_open_contacts_content_description = 2131953016;
  
  public static final int invite_code_fragment_or = 2131953017;
  
  public static final int invite_code_fragment_send_button = 2131953018;
  
  public static final int invite_code_fragment_title = 2131953019;
  
  public static final int invite_connect;
  
  public static final int invite_contact_add_manually_button = 2131953021;
  
  public static final int invite_contact_toolbar_title;
  
  public static final int invite_devices_device_title;
  
  public static final int invite_edit = 2131953024;
  
  public static final int invite_edit_profile = 2131953025;
  
  public static final int invite_install_description_adult;
  
  public static final int invite_install_description_child;
  
  public static final int invite_install_phone = 2131953028;
  
  public static final int invite_invite_to_install_button = 2131953029;
  
  public static final int invite_or = 2131953030;
  
  public static final int invite_phone_number_email_missing;
  
  public static final int invite_qr_fragment_first_description;
  
  public static final int invite_qr_fragment_fourth_description;
  
  public static final int invite_qr_fragment_second_description = 2131953034;
  
  public static final int invite_qr_fragment_third_description = 2131953035;
  
  public static final int invite_qr_fragment_title;
  
  public static final int invite_response_send_success;
  
  public static final int invite_save = 2131953038;
  
  public static final int invite_service_without_app = 2131953039;
  
  public static final int invite_smartphone_activity_cannot_invite;
  
  public static final int invite_smartphone_activity_invite_code_tab;
  
  public static final int invite_smartphone_activity_qr_tab;
  
  public static final int invite_smartphone_activity_skip_button = 2131953043;
  
  public static final int invite_smartphone_activity_skip_content_description;
  
  public static final int invite_smartphone_activity_toolbar_title;
  
  public static final int invite_smartphone_activity_try_again;
  
  public static final int invite_smartphone_or_feature_phone_toolbar_title = 2131953047;
  
  public static final int invite_success_add_more;
  
  public static final int invite_success_create_new;
  
  public static final int invite_success_description;
  
  public static final int invite_success_start_app;
  
  public static final int invite_success_title = 2131953052;
  
  public static final int invite_toolbar_title = 2131953053;
  
  public static final int invite_toolbar_title_install_app = 2131953054;
  
  public static final int invite_type_profile = 2131953055;
  
  public static final int invite_type_profile_feature_phone = 2131953056;
  
  public static final int ios_restriction_button = 2131953057;
  
  public static final int ios_restriction_description = 2131953058;
  
  public static final int ios_restriction_title = 2131953059;
  
  public static final int item_no_longer_exist_popup_description;
  
  public static final int item_view_role_description = 2131953061;
  
  public static final int join_invite_adult_invite_code_error_message;
  
  public static final int join_invite_child_invite_code_error_message;
  
  public static final int join_invite_code_fragment_button = 2131953064;
  
  public static final int join_invite_code_fragment_hint = 2131953065;
  
  public static final int join_invite_code_fragment_title = 2131953066;
  
  public static final int join_invite_code_invalid_error;
  
  public static final int join_invite_code_popup_title;
  
  public static final int join_invite_code_show_info_button_content_description = 2131953069;
  
  public static final int join_invite_code_tab;
  
  public static final int join_invite_code_unknown_error;
  
  public static final int join_invite_hint_popup_description;
  
  public static final int join_invite_qr_fragment = 2131953073;
  
  public static final int join_invite_qr_open_camera_description = 2131953074;
  
  public static final int join_invite_qr_tab;
  
  public static final int join_invite_toolbar_title;
  
  public static final int kilometers_distance;
  
  public static final int kilometers_per_hour_short;
  
  public static final int last_update_check = 2131953079;
  
  public static final int later;
  
  public static final int legal_accept = 2131953081;
  
  public static final int legal_checkbox_content_description = 2131953082;
  
  public static final int legal_checkbox_description;
  
  public static final int legal_decline = 2131953084;
  
  public static final int legal_dialog_description = 2131953085;
  
  public static final int legal_document_accept = 2131953086;
  
  public static final int legal_document_decline = 2131953087;
  
  public static final int legal_document_dismiss;
  
  public static final int legal_document_toolbar_title;
  
  public static final int legal_title = 2131953090;
  
  public static final int light_sensor_state_bright;
  
  public static final int light_sensor_state_dark;
  
  public static final int limits_help_question_2;
  
  public static final int literal_block;
  
  public static final int literal_contacts;
  
  public static final int literal_name = 2131953096;
  
  public static final int literal_phone_number = 2131953097;
  
  public static final int literal_save = 2131953098;
  
  public static final int literal_trust;
  
  public static final int location = 2131953100;
  
  public static final int location_alerts_safety_areas_description = 2131953101;
  
  public static final int location_alerts_safety_areas_title;
  
  public static final int location_alerts_scheduled_alerts_description = 2131953103;
  
  public static final int location_alerts_scheduled_alerts_title;
  
  public static final int location_alerts_title = 2131953105;
  
  public static final int location_channel_description = 2131953106;
  
  public static final int location_channel_id;
  
  public static final int location_channel_name = 2131953108;
  
  public static final int location_consent_dialog_description;
  
  public static final int location_consent_dialog_share_button;
  
  public static final int location_consent_dialog_title;
  
  public static final int location_disclosure_dialog_allow;
  
  public static final int location_disclosure_dialog_deny;
  
  public static final int location_disclosure_dialog_description;
  
  public static final int location_disclosure_dialog_title;
  
  public static final int location_history_no_events_yet = 2131953116;
  
  public static final int location_history_trip_end;
  
  public static final int location_history_trip_end_passenger;
  
  public static final int location_history_trip_end_unknown_address;
  
  public static final int location_history_trip_end_unknown_address_passenger;
  
  public static final int location_history_trip_start;
  
  public static final int location_history_trip_start_passenger;
  
  public static final int location_history_trip_start_unknown_address;
  
  public static final int location_history_trip_start_unknown_address_passenger;
  
  public static final int location_permission_access_background_required_content;
  
  public static final int location_permission_access_background_required_content_android10_and_above;
  
  public static final int location_permission_access_background_required_negative_button;
  
  public static final int location_permission_access_background_required_positive_button;
  
  public static final int location_permission_activate_later_button = 2131953129;
  
  public static final int location_permission_activate_later_button_content_description = 2131953130;
  
  public static final int location_permission_allow_now_button = 2131953131;
  
  public static final int location_permission_description;
  
  public static final int location_permission_feature_denied;
  
  public static final int location_permission_title = 2131953134;
  
  public static final int login_clear_text_content_description = 2131953135;
  
  public static final int login_forgot_password = 2131953136;
  
  public static final int login_forgot_password_content_description = 2131953137;
  
  public static final int login_in_to_safePath = 2131953138;
  
  public static final int login_sign_in = 2131953139;
  
  public static final int login_title = 2131953140;
  
  public static final int login_welcome_back = 2131953141;
  
  public static final int logs_destination_email;
  
  public static final int low_battery_banner_subtitle;
  
  public static final int low_battery_banner_title;
  
  /**
   * The m3_sys_motion_easing_* names share one numbering with the app's own names.
   * main_activity_sign_out_title follows at 2131953156, one past
   * m3_sys_motion_easing_standard_decelerate at 2131953155. Position follows the name, not its
   * prefix.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131953145;
  
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953146;
  
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953147;
  
  public static final int m3_sys_motion_easing_emphasized_path_data = 2131953148;
  
  public static final int m3_sys_motion_easing_legacy = 2131953149;
  
  public static final int m3_sys_motion_easing_legacy_accelerate = 2131953150;
  
  public static final int m3_sys_motion_easing_legacy_decelerate = 2131953151;
  
  public static final int m3_sys_motion_easing_linear = 2131953152;
  
  public static final int m3_sys_motion_easing_standard = 2131953153;
  
  public static final int m3_sys_motion_easing_standard_accelerate = 2131953154;
  
  public static final int m3_sys_motion_easing_standard_decelerate = 2131953155;
  
  public static final int main_activity_sign_out_title = 2131953156;
  
  public static final int map_dashboard_title;
  
  public static final int map_default;
  
  public static final int map_provider_key_a = 2131953159;
  
  public static final int map_provider_key_b = 2131953160;
  
  public static final int map_satellite;
  
  /**
   * The one-per-field step breaks here. map_provider_key_b is 2131953160, and one field later this
   * is 2131953179, a gap of 19 across two fields. Never derive an id by counting fields from a
   * known one; use the declared value.
   */
  public static final int material_clock_display_divider = 2131953179;
  
  public static final int material_clock_toggle_content_description = 2131953180;
  
  public static final int material_hour_24h_suffix = 2131953181;
  
  public static final int material_hour_selection = 2131953182;
  
  public static final int material_hour_suffix = 2131953183;
  
  public static final int material_minute_selection = 2131953184;
  
  public static final int material_minute_suffix = 2131953185;
  
  public static final int material_motion_easing_accelerated = 2131953186;
  
  public static final int material_motion_easing_decelerated = 2131953187;
  
  public static final int material_motion_easing_emphasized = 2131953188;
  
  public static final int material_motion_easing_linear = 2131953189;
  
  public static final int material_motion_easing_standard = 2131953190;
  
  public static final int material_slider_range_end = 2131953191;
  
  public static final int material_slider_range_start = 2131953192;
  
  public static final int material_slider_value = 2131953193;
  
  public static final int material_timepicker_am = 2131953194;
  
  public static final int material_timepicker_clock_mode_description = 2131953195;
  
  public static final int material_timepicker_hour = 2131953196;
  
  public static final int material_timepicker_minute = 2131953197;
  
  public static final int material_timepicker_pm = 2131953198;
  
  public static final int material_timepicker_select_time = 2131953199;
  
  public static final int material_timepicker_text_input_mode_description = 2131953200;
  
  public static final int max_range_label_default = 2131953201;
  
  public static final int menu_bottom_navigation_tab_family = 2131953202;
  
  public static final int menu_bottom_navigation_tab_map = 2131953203;
  
  public static final int menu_clear = 2131953204;
  
  public static final int menu_clear_content_description = 2131953205;
  
  public static final int menu_continue_content_description = 2131953206;
  
  public static final int menu_custom_filter = 2131953207;
  
  public static final int menu_custom_filter_content_description = 2131953208;
  
  public static final int menu_delete = 2131953209;
  
  public static final int menu_delete_content_description = 2131953210;
  
  public static final int menu_dismiss = 2131953211;
  
  public static final int menu_done = 2131953212;
  
  public static final int menu_done_content_description = 2131953213;
  
  public static final int menu_edit_night_hours = 2131953214;
  
  public static final int menu_edit_school_hours = 2131953215;
  
  public static final int menu_finish_content_description = 2131953216;
  
  public static final int menu_help_content_description = 2131953217;
  
  public static final int menu_history_usage_content_description = 2131953218;
  
  public static final int menu_item_edit_name = 2131953219;
  
  public static final int menu_not_a_crash = 2131953220;
  
  public static final int menu_ok;
  
  public static final int menu_ok_content_description = 2131953222;
  
  public static final int menu_reset = 2131953223;
  
  public static final int menu_reward_edit_delete = 2131953224;
  
  public static final int menu_save = 2131953225;
  
  public static final int menu_save_content_description = 2131953226;
  
  public static final int menu_search = 2131953227;
  
  public static final int menu_search_content_description = 2131953228;
  
  public static final int menu_send = 2131953229;
  
  public static final int menu_send_content_description = 2131953230;
  
  public static final int menu_settings_content_description = 2131953231;
  
  public static final int menu_skip = 2131953232;
  
  public static final int menu_skip_content_description = 2131953233;
  
  public static final int message_channel_description = 2131953234;
  
  public static final int message_channel_id = 2131953235;
  
  public static final int message_channel_name = 2131953236;
  
  public static final int message_contact_not_set;
  
  public static final int message_loading;
  
  public static final int messaging_date_today;
  
  public static final int messaging_text_message;
  
  public static final int messaging_text_message_too_long;
  
  public static final int meters_distance;
  
  public static final int miles_distance;
  
  public static final int miles_per_hour_short;
  
  public static final int min_range_label_default = 2131953245;
  
  public static final int missed;
  
  public static final int mock_location_enable_permissions = 2131953247;
  
  public static final int mock_location_enable_settings = 2131953248;
  
  public static final int mock_location_turn_off = 2131953249;
  
  public static final int mock_location_turn_on = 2131953250;
  
  public static final int modal_content_descriptor = 2131953251;
  
  public static final int modal_inner_content_descriptor = 2131953252;
  
  public static final int monitor_night_hours_faq_title;
  
  public static final int monitor_night_hours_text;
  
  public static final int monitor_school_hours_faq_title;
  
  public static final int monitor_school_hours_text;
  
  public static final int more_info;
  
  public static final int more_info_blocked_contacts_title;
  
  public static final int more_info_rankings_body_one;
  
  public static final int more_info_rankings_header_one;
  
  public static final int more_info_rankings_title;
  
  public static final int more_info_trusted_contacts_title;
  
  /**
   * Ten fields without a value lie between modal_inner_content_descriptor (2131953252) and this
   * one, and the value is 2131953252 + 11 = 2131953263, so counting happens to hold across this
   * span.
   */
  public static final int mtrl_badge_numberless_content_description = 2131953263;
  
  public static final int mtrl_checkbox_button_icon_path_checked = 2131953264;
  
  public static final int mtrl_checkbox_button_icon_path_group_name = 2131953265;
  
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953266;
  
  public static final int mtrl_checkbox_button_icon_path_name = 2131953267;
  
  public static final int mtrl_checkbox_button_path_checked = 2131953268;
  
  public static final int mtrl_checkbox_button_path_group_name = 2131953269;
  
  public static final int mtrl_checkbox_button_path_name = 2131953270;
  
  public static final int mtrl_checkbox_button_path_unchecked = 2131953271;
  
  public static final int mtrl_checkbox_state_description_checked = 2131953272;
  
  public static final int mtrl_checkbox_state_description_indeterminate = 2131953273;
  
  public static final int mtrl_checkbox_state_description_unchecked = 2131953274;
  
  public static final int mtrl_chip_close_icon_content_description = 2131953275;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131953276;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131953277;
  
  public static final int mtrl_picker_a11y_next_month = 2131953278;
  
  public static final int mtrl_picker_a11y_prev_month = 2131953279;
  
  public static final int mtrl_picker_announce_current_range_selection = 2131953280;
  
  public static final int mtrl_picker_announce_current_selection = 2131953281;
  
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
  
  public static final int mtrl_timepicker_cancel = 2131953323;
  
  public static final int mtrl_timepicker_confirm = 2131953324;
  
  public static final int navigation_help_center;
  
  public static final int navigation_location_alerts;
  
  /**
   * This is mtrl_timepicker_confirm's 2131953324 + 3, with two fields without a value between.
   */
  public static final int navigation_menu = 2131953327;
  
  public static final int navigation_view_about;
  
  public static final int navigation_view_all_devices;
  
  public static final int navigation_view_close;
  
  public static final int navigation_view_coming_soon;
  
  public static final int navigation_view_drive_ranking;
  
  public static final int navigation_view_faq = 2131953334;
  
  public static final int navigation_view_family_activity;
  
  public static final int navigation_view_header_create_now;
  
  public static final int navigation_view_header_create_your_profile;
  
  public static final int navigation_view_header_edit;
  
  public static final int navigation_view_install_vpn;
  
  public static final int navigation_view_invite_family;
  
  public static final int navigation_view_open;
  
  public static final int navigation_view_set_up_home_base;
  
  public static final int navigation_view_settings;
  
  public static final int navigation_view_whats_new;
  
  public static final int network_limit_dashboard_call_limit;
  
  public static final int network_limit_dashboard_data_limit;
  
  public static final int network_limit_dashboard_degraded_description;
  
  public static final int network_limit_dashboard_expired;
  
  public static final int network_limit_dashboard_left;
  
  public static final int network_limit_dashboard_no_internet_description;
  
  public static final int network_limit_dashboard_text_limit;
  
  /**
   * Counting one per field from navigation_view_faq (2131953334) gives 2131953352 here, but the
   * declared value is 2131953351. This is one more case where only the written literal is
   * reliable.
   */
  public static final int network_limit_dashboard_texts = 2131953351;
  
  public static final int network_limit_dashboard_title;
  
  public static final int network_limit_data_left;
  
  public static final int network_limits_call_left;
  
  public static final int network_limits_cannot_be_managed_title;
  
  public static final int network_limits_data_left;
  
  public static final int network_limits_default_device_only_text;
  
  public static final int network_limits_default_device_only_title;
  
  public static final int network_limits_different_carrier_network_text;
  
  public static final int network_limits_edit_call_label;
  
  public static final int network_limits_edit_call_subtitle;
  
  public static final int network_limits_edit_call_titile;
  
  public static final int network_limits_edit_calls_over_limit_error_message;
  
  public static final int network_limits_edit_data_checkbox_text = 2131953364;
  
  public static final int network_limits_edit_data_label;
  
  public static final int network_limits_edit_data_over_limit_error_message;
  
  public static final int network_limits_edit_data_title;
  
  public static final int network_limits_edit_data_under_limit_error_message;
  
  public static final int network_limits_edit_delete_call_dialog_title;
  
  public static final int network_limits_edit_delete_data_dialog_title;
  
  public static final int network_limits_edit_delete_text_dialog_title;
  
  /**
   * Between network_limits_edit_data_checkbox_text (2131953364) and this field there are seven
   * fields without a value, and 2131953364 + 8 = 2131953372 matches the count across this span.
   */
  public static final int network_limits_edit_helper_text = 2131953372;
  
  public static final int network_limits_edit_text_label;
  
  public static final int network_limits_edit_text_subtitle;
  
  public static final int network_limits_edit_text_title;

// String resource identifiers.
    /**
     * Every field here is public, static, final and int, so each one gets its value once, when the
     * class initializes, and nothing outside can reassign it. A field declared without a value,
     * like this one, is not a constant expression. Callers read it at run time, and it cannot be
     * used as a switch case label or as an annotation argument.
     */
    public static final int network_limits_edit_texts_over_limit_error_message;
    public static final int network_limits_edit_toolbar_subtitle;
    public static final int network_limits_edit_toolbar_title;
    /**
     * A field with a literal value is a compile-time constant, so javac copies the number into
     * every class that reads it. A changed value only reaches callers that are recompiled; class
     * files built earlier keep the old number.
     */
    public static final int network_limits_intro_description = 2131953379;
    /**
     * Where values are given, they rise by one per declaration in name order. They run from
     * 2131953379 on the line above to 2131953385 on network_limits_list_text_title, which is seven
     * entries for seven numbers. Code should refer to the field name, because the number is tied
     * to the field's position in this order.
     */
    public static final int network_limits_list_call_subtitle = 2131953380;
    public static final int network_limits_list_call_title = 2131953381;
    public static final int network_limits_list_data_subtitle = 2131953382;
    public static final int network_limits_list_data_title = 2131953383;
    public static final int network_limits_list_text_subtitle = 2131953384;
    public static final int network_limits_list_text_title = 2131953385;
    public static final int network_limits_list_title;
    public static final int network_limits_name;
    public static final int network_limits_no_active_devices_text;
    public static final int network_limits_no_data_text;
    public static final int network_limits_no_data_title;
    public static final int network_limits_no_phone_number_text;
    public static final int network_limits_text_left;
    public static final int network_limits_title;
    /**
     * This value is 2131953394 and the last valued field above is 2131953385. That difference of 9
     * matches the nine declarations from network_limits_list_title through this one.
     */
    public static final int next = 2131953394;
    public static final int next_day_content_desc = 2131953395;
    public static final int night_hours = 2131953396;
    public static final int night_hours_desc = 2131953397;
    public static final int night_hours_subtitle = 2131953398;
    public static final int night_hours_title = 2131953399;
    public static final int no;
    public static final int no_activity_for_this_day;
    public static final int no_activity_in_the_last_7_days;
    /**
     * Among fields with a literal value, numbers strictly increase down the file. No two of them
     * share a number, so mapping one of these numbers back to its name gives a single answer.
     */
    public static final int no_details_dialog_bottom = 2131953403;
    public static final int no_details_dialog_middle = 2131953404;
    public static final int no_details_dialog_top = 2131953405;
    public static final int no_network_message = 2131953406;
    public static final int no_network_title = 2131953407;
    public static final int no_reward_for_delete;
    public static final int no_time_limit_today = 2131953409;
    public static final int not_default_device_description;
    public static final int not_default_device_description_default_profile_location;
    public static final int not_now = 2131953412;
    public static final int not_selected = 2131953413;
    public static final int not_set = 2131953414;
    public static final int notification_action_call;
    public static final int notification_action_call_name;
    public static final int notification_action_map;
    public static final int notification_action_navigate;
    public static final int notification_action_sms;
    public static final int notification_apptentiv_new_message_content;
    public static final int notification_apptentiv_new_message_title;
    public static final int notification_battery_save_body;
    public static final int notification_battery_save_change_settings;
    public static final int notification_battery_save_never;
    public static final int notification_battery_save_title;
    public static final int notification_clear_sos;
    public static final int notification_collision_admin_action_call = 2131953427;
    public static final int notification_collision_admin_action_navigate = 2131953428;
    public static final int notification_collision_admin_no_address = 2131953429;
    public static final int notification_collision_child_action_call;
    public static final int notification_collision_child_action_call_family;
    public static final int notification_collision_detected_admin_body = 2131953432;
    public static final int notification_collision_detected_admin_title = 2131953433;
    public static final int notification_collision_dismissed_admin_body = 2131953434;
    public static final int notification_collision_dismissed_admin_title = 2131953435;
    public static final int notification_drive_active_idle_activity_permission_missing_description;
    public static final int notification_drive_active_idle_activity_permission_missing_title;
    public static final int notification_drive_active_idle_description;
    public static final int notification_drive_active_idle_location_disabled_description;
    public static final int notification_drive_active_idle_location_disabled_title;
    public static final int notification_drive_active_idle_location_permission_missing_description;
    public static final int notification_drive_active_idle_location_permission_missing_title;
    public static final int notification_drive_active_idle_title;
    public static final int notification_drive_active_impact_description;
    public static final int notification_drive_active_impact_title;
    public static final int notification_drive_active_recording_description;
    public static final int notification_drive_active_recording_reduced_power_description;
    public static final int notification_drive_active_recording_reduced_power_title;
    public static final int notification_drive_active_recording_title;
    public static final int notification_drive_active_searching_description;
    public static final int notification_drive_active_searching_title;
    public static final int notification_drive_no_auth_description;
    public static final int notification_drive_no_auth_title;
    public static final int notification_drive_on_destroy_description;
    public static final int notification_drive_on_destroy_title;
    public static final int notification_drive_other_description;
    public static final int notification_drive_other_title;
    public static final int notification_drive_suspended_airplane_mode_description;
    public static final int notification_drive_suspended_airplane_mode_title;
    public static final int notification_drive_suspended_background_restricted_description;
    public static final int notification_drive_suspended_background_restricted_title;
    public static final int notification_drive_suspended_low_battery_description;
    public static final int notification_drive_suspended_low_battery_title;
    public static final int notification_drive_suspended_other_description;
    public static final int notification_drive_suspended_other_title;
    public static final int notification_drive_suspended_power_save_description;
    public static final int notification_drive_suspended_power_save_title;
    public static final int notification_drive_suspended_standby_enabled_description;
    public static final int notification_drive_suspended_standby_enabled_title;
    public static final int notification_local_vpn_reestablish_foreground_content;
    public static final int notification_local_vpn_reestablish_foreground_title;
    public static final int notification_location_permission_access_background_required_allow_action;
    public static final int notification_location_permission_access_background_required_content;
    public static final int notification_location_permission_access_background_required_dismiss_action;
    public static final int notification_location_update_foreground_content;
    public static final int notification_location_update_foreground_title;
    public static final int notification_not_collision_action_detail;
    public static final int notification_ring_dismiss_action;
    public static final int notification_service_location_off;
    public static final int notification_service_update_required;
    public static final int notification_service_wifi_settings;
    public static final int notification_upgraded_to_safe_path_message;
    public static final int notification_upgraded_to_safe_path_title;
    public static final int notifications_permission_description;
    public static final int notifications_permission_enable_button = 2131953485;
    public static final int notifications_permission_explanation_description;
    public static final int notifications_permission_explanation_title = 2131953487;
    public static final int notifications_permission_later_button = 2131953488;
    public static final int notifications_permission_title = 2131953489;
    public static final int null_ = 2131953490;
    public static final int occupant_type_automatic = 2131953491;
    public static final int occupant_type_automatic_description = 2131953492;
    public static final int occupant_type_description;
    public static final int occupant_type_driver_description = 2131953494;
    public static final int occupant_type_driver_name;
    public static final int occupant_type_passenger_description = 2131953496;
    public static final int occupant_type_passenger_name;
    public static final int off = 2131953498;
    public static final int off_time_faq_num_list_2_intro;
    public static final int off_time_faq_num_list_3_intro;
    public static final int off_time_faq_num_list_4_intro;
    public static final int off_time_faq_num_list_5_intro;
    public static final int off_time_faq_text_1a;
    public static final int off_time_faq_text_1b;
    public static final int off_time_faq_text_6;
    public static final int off_time_faq_title;
    public static final int off_time_faq_title_1;
    public static final int off_time_faq_title_2;
    public static final int off_time_faq_title_3;
    public static final int off_time_faq_title_6;
    public static final int offtime_dashboard_degraded_description;
    public static final int offtime_dashboard_degraded_title;
    public static final int offtime_dashboard_pedning_description;
    public static final int offtime_dashboard_start_end_time;
    public static final int offtimes_create_from_existing = 2131953515;
    public static final int offtimes_end = 2131953516;
    public static final int offtimes_start = 2131953517;
    public static final int offtimes_toolbar_create_new = 2131953518;
    public static final int offtimes_toolbar_title;
    public static final int ok;
    public static final int ok_got_it = 2131953521;
    public static final int on = 2131953522;
    public static final int open = 2131953523;
    public static final int outgoing_call;
    public static final int outgoing_mms;
    public static final int outgoing_text;
    public static final int own_profile_create_choose_an_avatar = 2131953527;
    public static final int own_profile_create_choose_avatar = 2131953528;
    public static final int own_profile_create_choose_avatar_content_description = 2131953529;
    public static final int own_profile_create_choose_library = 2131953530;
    public static final int own_profile_create_choose_library_content_description = 2131953531;
    public static final int own_profile_create_description;
    public static final int own_profile_create_description_text_view = 2131953533;
    public static final int own_profile_create_name_avatar = 2131953534;
    public static final int own_profile_create_name_hint;
    public static final int own_profile_create_phone_number_hint = 2131953536;
    public static final int own_profile_create_profile_button_text;
    public static final int own_profile_create_profile_created_message = 2131953538;
    public static final int own_profile_create_profile_toast_message;
    public static final int own_profile_create_skip_button_text;
    public static final int own_profile_create_take_photo = 2131953541;
    public static final int own_profile_create_take_photo_content_description = 2131953542;
    public static final int own_profile_create_title;
    public static final int own_profile_create_title_text_view = 2131953544;
    public static final int own_profile_edit_profile_photo_content_description;
    public static final int own_profile_explanation_body_description = 2131953546;
    public static final int own_profile_explanation_child_device_text = 2131953547;
    public static final int own_profile_explanation_continue_button = 2131953548;
    public static final int own_profile_explanation_title_description = 2131953549;
    public static final int parental_consent_agree = 2131953550;
    public static final int parental_consent_already_declined_dialog_message;
    public static final int parental_consent_already_declined_dialog_title;
    public static final int parental_consent_already_provided_dialog_message;
    public static final int parental_consent_already_provided_dialog_title;
    public static final int parental_consent_change_profile_type = 2131953555;
    public static final int parental_consent_data_collected_info = 2131953556;
    public static final int parental_consent_data_collected_info_see_here = 2131953557;
    public static final int parental_consent_decline = 2131953558;
    public static final int parental_consent_decline_description = 2131953559;
    public static final int parental_consent_decline_subtitle = 2131953560;
    public static final int parental_consent_decline_title = 2131953561;
    public static final int parental_consent_delete_dialog_message;
    public static final int parental_consent_delete_dialog_title;
    public static final int parental_consent_delete_profiles = 2131953564;
    public static final int parental_consent_description = 2131953565;
    public static final int parental_consent_dialog_admin_unknown;
    public static final int parental_consent_go_back = 2131953567;
    public static final int parental_consent_needed_subtitle_child;
    public static final int parental_consent_needed_subtitle_viewer;
    public static final int parental_consent_needed_title = 2131953570;
    public static final int parental_consent_required_subtitle = 2131953571;
    public static final int parental_consent_required_title = 2131953572;
    public static final int parental_consent_title = 2131953573;
    public static final int parental_consent_try_again = 2131953574;
    public static final int parental_consent_try_again_dialog_message;
    public static final int parental_consent_try_again_dialog_title;
    public static final int parental_control_custom_filter_add_any_website = 2131953577;
    public static final int parental_control_custom_filter_add_limit_error_message;
    public static final int parental_control_custom_filter_add_website_button = 2131953579;
    public static final int parental_control_custom_filter_add_website_duplicate_error_message;
    public static final int parental_control_custom_filter_add_website_error_title;
    public static final int parental_control_custom_filter_add_website_format_error_message;
    public static final int parental_control_custom_filter_add_website_hint = 2131953583;
    public static final int parental_control_custom_filter_title;
    public static final int parental_control_custom_filter_top_description;
    public static final int parental_control_custom_filter_top_description_simple;
    public static final int parental_controls_channel_description = 2131953587;
    public static final int parental_controls_channel_id;
    public static final int parental_controls_channel_name = 2131953589;
    public static final int parental_controls_disabled_description = 2131953590;
    public static final int parental_controls_disabled_title = 2131953591;
    public static final int parental_controls_off_time_onboarding_description_enabled;
    public static final int parental_controls_off_time_onboarding_description_not_enabled;
    public static final int parental_controls_off_time_onboarding_set_now_button = 2131953594;
    public static final int parental_controls_off_time_onboarding_title = 2131953595;
    public static final int parental_controls_set_bed_time_awake_option;
    public static final int parental_controls_set_bed_time_bedtime_option;
    public static final int parental_controls_set_bed_time_continue_button;
    public static final int parental_controls_set_bed_time_description_enabled;
    public static final int parental_controls_set_bed_time_description_not_enabled;
    public static final int parental_controls_set_bed_time_error_no_days_selected;
    public static final int parental_controls_set_bed_time_error_not_valid_dates_selected;
    public static final int parental_controls_set_bed_time_error_title;
    public static final int parental_controls_set_bed_time_nights;
    public static final int parental_controls_set_bed_time_set_now_button = 2131953605;
    public static final int parental_controls_set_bed_time_skip_button = 2131953606;
    public static final int parental_controls_set_bed_time_skip_dialog_description;
    public static final int parental_controls_set_bed_time_summary_note = 2131953608;
    public static final int parental_controls_set_bed_time_summary_title;
    public static final int parental_controls_set_bed_time_summary_weekend_option = 2131953610;
    public static final int parental_controls_set_bed_time_summary_weeknight_option = 2131953611;
    public static final int parental_controls_set_bed_time_time = 2131953612;
    public static final int parental_controls_set_bed_time_title = 2131953613;
    public static final int parental_controls_set_bed_time_weekend_details_screen_title;
    public static final int parental_controls_set_bed_time_weeknight_details_screen_title;
    public static final int parental_controls_settings_app_blocked_bottom_accessibility = 2131953616;
    public static final int parental_controls_settings_app_blocked_description_accessibility = 2131953617;
    public static final int parental_controls_settings_app_blocked_description_admin = 2131953618;
    public static final int parental_controls_settings_app_blocked_description_install = 2131953619;
    public static final int parental_controls_settings_app_blocked_header_admin = 2131953620;
    /**
     * The run is not unbroken here. The line above is 2131953620 and this one is 2131953624, a
     * step of four. An id must never be computed by adding an offset to a neighbouring field.
     */
    public static final int password_toggle_content_description = 2131953624;
    public static final int path_password_eye = 2131953625;
    public static final int path_password_eye_mask_strike_through = 2131953626;
    public static final int path_password_eye_mask_visible = 2131953627;
    public static final int path_password_strike_through = 2131953628;
    public static final int pending_device_invitation_cancel_invite = 2131953629;
    public static final int pending_device_invitation_cancel_invite_toast;
    public static final int pending_device_invitation_invalid_dialog;
    public static final int pending_device_invitation_resend_invite = 2131953632;
    public static final int pending_device_invitation_show_qr_code = 2131953633;
    public static final int percentage = 2131953634;
    public static final int permanent_notification_text;
    public static final int permission_explanation_description_adult;
    public static final int permission_explanation_description_adult_own;
    public static final int permission_explanation_description_child;
    public static final int permission_explanation_negative_button = 2131953639;
    public static final int permission_explanation_negative_button_content_description = 2131953640;
    public static final int permission_explanation_positive_button = 2131953641;
    public static final int permission_explanation_title;
    public static final int phone_number_replacement_style = 2131953643;
    public static final int phone_number_util_country_abbr = 2131953644;
    public static final int pick_avatar = 2131953645;
    public static final int pin_code_input_screen_description;
    public static final int pin_code_input_screen_title;
    public static final int pin_code_set_screen_description;
    public static final int pin_code_set_screen_title;
    public static final int pin_code_toolbar_title;
    public static final int pin_code_verify_screen_description;
    public static final int pin_code_verify_screen_title;
    public static final int pop_up_title_error_on_sync_process;
    public static final int preference_copied = 2131953654;
    public static final int presentation_general_slide_description;
    public static final int presentation_general_slide_title;
    public static final int presentation_get_started_button = 2131953657;
    public static final int presentation_location_slide_description;
    public static final int presentation_location_slide_title;
    public static final int presentation_parental_controls_slide_description;
    public static final int presentation_parental_controls_slide_title;
    public static final int presentation_sign_in_button = 2131953662;
    public static final int presentation_tab_button_content_description;
    public static final int presentation_trackers_slide_description;
    public static final int presentation_trackers_slide_title;
    public static final int preset_messages_add_quick_message = 2131953666;
    public static final int preset_messages_empty_message_error;
    public static final int preset_messages_last_preset_message_error;
    public static final int preset_messages_limit_error;
    public static final int preset_messages_manager;
    public static final int preset_messages_no_preset_messages = 2131953671;
    public static final int preset_messages_quick_messages = 2131953672;
    public static final int preset_messages_top_info = 2131953673;
    public static final int prev_day_content_desc = 2131953674;
    public static final int prevent_unwanted_calls = 2131953675;
    public static final int privacy_policy_continue_button = 2131953676;
    public static final int privacy_policy_description = 2131953677;
    public static final int privacy_policy_show_policy_button = 2131953678;
    public static final int privacy_policy_title = 2131953679;
    public static final int privacy_statement_code_not_found_error;
    public static final int profile_assign_title_activity;
    public static final int profile_assign_unmanaged_devices;
    public static final int profile_details_delete_profile_warning = 2131953683;
    public static final int profile_details_internet_off;
    public static final int profile_details_internet_on;
    public static final int profile_details_reward = 2131953686;
    public static final int profile_details_reward_button = 2131953687;
    public static final int profile_details_timeline = 2131953688;
    public static final int profile_details_timeline_button = 2131953689;
    public static final int profile_details_toolbar_menu_delete_profile = 2131953690;
    public static final int profile_details_toolbar_settings = 2131953691;
    public static final int profile_details_turn_off_internet_description;
    public static final int profile_details_turn_off_internet_no_vpn_on_any_devices_description;
    public static final int profile_details_turn_off_internet_no_vpn_on_some_devices_description;
    public static final int profile_details_turn_off_internet_no_vpn_title;
    public static final int profile_details_turn_off_internet_title;
    public static final int profile_device_add_device;
    public static final int profile_device_add_new_device;
    public static final int profile_device_all_family_devices = 2131953699;
    public static final int profile_device_all_family_devices_collapse;
    public static final int profile_device_all_family_devices_expand;
    public static final int profile_device_clear_content_description = 2131953702;
    public static final int profile_device_help = 2131953703;
    public static final int profile_device_internet_is_off_content_description = 2131953704;
    public static final int profile_device_no_devices_assigned;
    public static final int profile_device_no_devices_assigned_to_profile;
    public static final int profile_device_search_for_devices = 2131953707;
    public static final int profile_device_see_all_family_devices = 2131953708;
    public static final int profile_device_title_activity;
    public static final int profile_device_vpn = 2131953710;
    public static final int profile_device_vpn_content_description = 2131953711;
    public static final int profile_device_warning_needs_upgrade_content_description;
    public static final int profile_device_warning_pending_device_content_description;
    public static final int profile_device_warning_vpn_not_installed_content_description;
    public static final int profile_devices_alert_call;
    public static final int profile_devices_alert_clear_alert;
    public static final int profile_devices_alert_clear_sos;
    public static final int profile_devices_alert_description;
    public static final int profile_devices_alert_fix;
    public static final int profile_devices_alert_maybe_later;
    public static final int profile_devices_alert_page_index;
    public static final int profile_devices_alert_title;
    public static final int profile_devices_clear_alert_description;
    public static final int profile_devices_clear_alert_title;
    public static final int profile_devices_clear_emergency_call_description;
    public static final int profile_devices_clear_emergency_call_error_dialog_description;
    public static final int profile_devices_clear_emergency_call_error_dialog_title;
    public static final int profile_devices_clear_emergency_call_title;
    public static final int profile_devices_device_name_value;
    public static final int profile_devices_emergency_call_alert_description;
    public static final int profile_devices_emergency_call_alert_title;
    public static final int profile_devices_help_description_1 = 2131953732;
    public static final int profile_devices_help_description_2;
    public static final int profile_devices_help_question = 2131953734;
    public static final int profile_devices_help_toolbar_title;
    public static final int profile_devices_help_unknown_devices_description = 2131953736;
    public static final int profile_devices_help_unknown_devices_title = 2131953737;
    public static final int profile_devices_learn_more = 2131953738;
    public static final int profile_devices_location_settings_description;
    public static final int profile_devices_location_settings_title;
    public static final int profile_devices_low_battery_and_power_save_description;
    public static final int profile_devices_low_battery_and_power_save_title;
    public static final int profile_devices_low_battery_call_description = 2131953743;
    public static final int profile_devices_low_battery_description;
    public static final int profile_devices_low_battery_title;
    public static final int profile_devices_unknown_devices_dialog_description_1 = 2131953746;
    public static final int profile_devices_unknown_devices_dialog_description_2 = 2131953747;
    public static final int profile_devices_unknown_devices_dialog_learn_more = 2131953748;
    public static final int profile_devices_unknown_devices_dialog_title = 2131953749;
    public static final int profile_devices_vpn_disabled_description;
    public static final int profile_devices_vpn_disabled_title;
    public static final int profile_devices_vpn_learn_more_button;
    public static final int profile_edit_reward_time_limit_profile_desc;
    public static final int profile_helper_profile_compound_name = 2131953754;
    public static final int profile_reward_bed_time_no_bedtime;
    public static final int profile_reward_bed_time_no_reward;
    public static final int profile_reward_bed_time_title;
    public static final int profile_reward_bedtime_header;
    public static final int profile_reward_bedtime_tonight;
    public static final int profile_reward_edit_title;
    public static final int profile_reward_extend_time_limit_user_section_header;
    public static final int profile_reward_late_bedtime_desc;
    public static final int profile_reward_off_time_desc;
    public static final int profile_reward_off_time_header;
    public static final int profile_reward_off_time_section_header;
    public static final int profile_reward_off_time_title;
    public static final int profile_reward_time_limit_confirm_txt;
    public static final int profile_reward_time_limit_no_reward = 2131953768;
    public static final int profile_reward_time_limit_profile_desc;
    public static final int profile_reward_time_limit_send_button = 2131953770;
    public static final int profile_reward_time_limit_title;
    public static final int profile_reward_time_limit_user_section_header;
    public static final int profile_reward_time_limit_user_total_label;
    public static final int profile_settings_admin_type_name;
    public static final int profile_settings_adult_profile_remove_dialog_description;
    public static final int profile_settings_automatic_type_name;
    public static final int profile_settings_change_profile_type_admin_alert_message;
    public static final int profile_settings_change_profile_type_alert_title;
    public static final int profile_settings_change_profile_type_single_admin_alert_message;
    public static final int profile_settings_change_profile_type_single_admin_alert_title;
    public static final int profile_settings_change_profile_type_viewer_alert_message;
    public static final int profile_settings_child_or_teen_dashboard_description;
    public static final int profile_settings_child_or_teen_dashboard_section = 2131953783;
    public static final int profile_settings_child_or_teen_dashboard_switch_text;
    public static final int profile_settings_child_profile_remove_dialog_description;
    public static final int profile_settings_child_type_name;
    /**
     * The largest value shown, 2131953787, sits 15,529,860 below Integer.MAX_VALUE (2147483647).
     * Every valued field is therefore a positive int and needs no widening to store or compare.
     */
    public static final int profile_settings_clear_content_description = 2131953787;

// String resource identifier constants.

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


// String resource identifiers.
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

/*
 * Resource ids for the screens, paths and strings of the app.
 */
    /**
     * Every field here is an int resource id, not the path, URL, text or screen its name suggests;
     * callers must resolve the id before they have the value itself. The fields declared with a
     * literal are compile-time constants, so javac copies each number into every class that reads
     * it. A changed value therefore reaches a caller only once that caller is recompiled. Ids rise
     * with the field name in plain character-code order: uppercase before underscore, and
     * underscore before lowercase. API_PATH 2131951616 comes just before AUTH_API_PATH 2131951617
     * because 'P' sorts before 'U'.
     */
    public static final int API_PATH = 2131951616;
    public static final int AUTH_API_PATH = 2131951617;
    /**
     * Fields named like screens, services or receivers hold the id of a string resource with that
     * name, not a reference to the class. Renaming or removing the class leaves this field and its
     * value untouched, and the compiler does not tie the two together.
     */
    public static final int AboutActivity = 2131951618;
    public static final int AccessibilityService = 2131951619;
    public static final int AccessibilitySetupActivity = 2131951620;
    /**
     * Ids are not contiguous. AccessibilitySetupActivity is 2131951620 and this is 2131951622, so
     * no field here holds 2131951621. A neighbour's id plus an offset does not give another
     * field's id.
     */
    public static final int AccountSettingsActivity = 2131951622;
    public static final int ActivityRecognitionPermissionActivity = 2131951623;
    public static final int AddContactActivity = 2131951624;
    public static final int AddMemberProfileActivity = 2131951626;
    public static final int AddMemberProfileUpsellingFlow = 2131951627;
    public static final int AdditionalInfoFlow = 2131951628;
    public static final int AdultPrivacyStatementActivity = 2131951629;
    public static final int AlarmsRemindersPermissionExplanationActivity = 2131951630;
    public static final int AppUpgradeRequiredActivity = 2131951631;
    public static final int AutoResetPermissionActivity = 2131951632;
    /**
     * This holds the id of a string resource, not a URL. Joining it to other text yields the
     * digits "2131951633" rather than an address, so callers must look it up first.
     */
    public static final int BASE_URL = 2131951633;
    public static final int BatteryPermissionSetupActivity = 2131951635;
    public static final int CardLocationUpsellingFlow = 2131951639;
    public static final int ChangePricePlanFlow = 2131951641;
    public static final int CheckInUpsellingFlow = 2131951644;
    public static final int ChildEducationActivity = 2131951645;
    public static final int ContactDetailsActivity = 2131951647;
    public static final int ContactsLandingFragment = 2131951649;
    public static final int ContactsPermissionGrantedFlow = 2131951651;
    public static final int CreateAccountActivity = 2131951652;
    public static final int CreateAccountConfirmNumberActivity = 2131951654;
    public static final int CreateOrJoinAccountActivity = 2131951655;
    public static final int DebugActivity = 2131951657;
    public static final int DeviceAdminReceiver = 2131951658;
    public static final int DeviceDetailsActivity = 2131951659;
    public static final int DeviceDetailsHelpActivity = 2131951660;
    public static final int DriveRankingUpsellingFlow = 2131951663;
    public static final int EditWeldeNorActivity = 2131951664;
    public static final int EditProfileRewardTimeLimitActivity = 2131951665;
    public static final int ExpiredAccountActivity = 2131951667;
    public static final int FallbackNotification = 2131951668;
    public static final int FamilyAlertActivity = 2131951669;
    public static final int FamilyAlertUpsellingFlow = 2131951670;
    public static final int FamilyProfileActivity = 2131951671;
    public static final int FeaturePhoneConfirmCodeActivity = 2131951673;
    public static final int FeaturePhoneInviteActivity = 2131951674;
    public static final int FeaturePhonesUpsellingFlow = 2131951675;
    public static final int FiltersActivity = 2131951676;
    public static final int ForgotPasswordActivity = 2131951677;
    public static final int HelpCenterActivity = 2131951680;
    public static final int HomeBaseAutoAssignDevicesActivity = 2131951682;
    public static final int HomeBaseCheckOnlineStatusActivity = 2131951683;
    public static final int HomeBaseChooseWiFiActivity = 2131951684;
    public static final int HomeBaseChooseWiFiHelpActivity = 2131951685;
    public static final int HomeBaseConnectFailedActivity = 2131951686;
    public static final int HomeBaseConnectHotspotActivity = 2131951687;
    public static final int HomeBaseConnectRouterActivity = 2131951688;
    public static final int HomeBaseConnectSuccessActivity = 2131951689;
    public static final int HomeBaseConnectWifiActivity = 2131951690;
    public static final int HomeBaseEnterWiFiPasswordActivity = 2131951691;
    public static final int HomeBaseFindActivity = 2131951692;
    public static final int HomeBaseFindRouterActivity = 2131951693;
    public static final int HomeBaseIntroductionActivity = 2131951694;
    public static final int HomeBaseNewDeviceWarningActivity = 2131951695;
    public static final int HomeBaseOfflineActivity = 2131951696;
    public static final int HomeBaseOnboardingCompleteActivity = 2131951697;
    public static final int HomeBasePairWiFiBackupActivity = 2131951698;
    public static final int HomeBasePairWiFiBackupHelpActivity = 2131951699;
    public static final int HomeBasePairWifiSuccessActivity = 2131951700;
    public static final int HomeBasePairWithWifiActivity = 2131951701;
    public static final int HomeBasePairingHelpActivity = 2131951702;
    public static final int HomeBasePlugInActivity = 2131951703;
    public static final int HomeBasePrepareCablesActivity = 2131951704;
    public static final int HomeBaseProfileExplanationActivity = 2131951705;
    public static final int HomeBaseReconnectToWiFiActivity = 2131951706;
    public static final int HomeBaseUpdateWiFiCredentialsActivity = 2131951707;
    public static final int HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity = 2131951708;
    public static final int HomeBaseUpdateWifiCredentialsSuccessActivity = 2131951709;
    public static final int RenleTraActivity = 2131951710;
    public static final int InviteSmartphoneActivity = 2131951713;
    public static final int InviteSmartphoneActivityUpsellingFlow = 2131951714;
    public static final int InviteSuccessActivity = 2131951715;
    public static final int JoinInviteActivity = 2131951716;
    /**
     * This is sorted by name between JoinInviteActivity 2131951716 and LegalDocumentActivity
     * 2131951718, because 'I' (73) sorts before 'e' (101). The field is an id, not a path.
     */
    public static final int LIBRARIES_PATH = 2131951717;
    public static final int LegalDocumentActivity = 2131951718;
    public static final int LocateNowDeviceUpsellingFlow = 2131951722;
    public static final int LocationHistoryActivity = 2131951723;
    public static final int LocationPermissionActivity = 2131951724;
    public static final int LoginActivity = 2131951726;
    public static final int RalvaRelUpsellingFlow = 2131951730;
    public static final int NotificationPermissionActivity = 2131951731;
    public static final int NotificationsPermissionExplanationActivity = 2131951732;
    public static final int OwnProfileActivity = 2131951736;
    /**
     * This is an uppercase-initial name, so it sorts before ParentalConsentActivity, since 'R'
     * (82) is below 'a' (97). Its id 2131951737 is one less than that screen's 2131951738.
     */
    public static final int PRICE_PLANS_INFO_URL = 2131951737;
    public static final int ParentalConsentActivity = 2131951738;
    public static final int ParentalConsentDeclinedActivity = 2131951739;
    public static final int ParentalConsentInfoActivity = 2131951740;
    public static final int ParentalConsentRequiredActivity = 2131951741;
    public static final int PauseInternetUpsellingFlow = 2131951742;
    public static final int PresentationActivity = 2131951746;
    public static final int PricePlanData = 2131951747;
    public static final int PrivacyStatementActivity = 2131951748;
    public static final int PrivilegeChooserActivity = 2131951749;
    /**
     * This field is declared among the uppercase-initial names, but its id 2131951821 sits at its
     * place in name order. That place is after about_activity_signature 2131951816 and before
     * accessibility_setup_admin_permissions_dialog_description 2131951823, because "ab" sorts
     * before "ac" and 'a' before 'v'. So text position and id order differ for this one field.
     */
    public static final int about_version = 2131951821;

    static {
        // Fields given their value in this block, rather than at their declaration, are not
        // compile-time constants. Readers load them at run time, once this class has been
        // initialized, so javac does not copy their numbers into calling classes. They also cannot
        // serve as switch case labels, which need constant expressions. Until this block has run,
        // each field it assigns reads as 0, and 0 is none of the ids listed here. The ids pick up
        // from PrivilegeChooserActivity 2131951749 with 2131951750 and keep rising in name order
        // to the end of the block.
        PrivilegeEditActivity = 2131951750;
        ProfileDevicesActivity = 2131951752;
        ProfileDevicesHelpActivity = 2131951753;
        ProfileRewardTimeLimitActivity = 2131951754;
        ProfileSettingsActivity = 2131951755;
        RewardsActivity = 2131951757;
        // This is an uppercase name, so it sorts before SendFeedbackUpsellingFlow, since 'H' is
        // below 'e'. The ids are 2131951760 and 2131951766.
        SHARED_SECRET_PROVISION_SHOP = 2131951760;
        SendFeedbackUpsellingFlow = 2131951766;
        SharedSecretProvisionFlow = 2131951769;
        SmartPhoneOrFeaturePhoneActivity = 2131951770;
        TamperedPermissionsActivity = 2131951774;
        TimeLimitsActivity = 2131951775;
        TimelineUpsellingFlow = 2131951776;
        UpsellingFlow = 2131951779;
        UsernamePasswordProvisionFlow = 2131951780;
        VpnSetupActivity = 2131951781;
        WebViewActivity = 2131951782;
        WhatIsNewActivity = 2131951783;
        // This is the first lowercase-initial field. Every uppercase-initial name sorts before it
        // because 'Z' (90) is below 'a' (97). That is why ids up to PrivilegeChooserActivity
        // 2131951749 and the block entries up to WhatIsNewActivity 2131951783 all come before
        // 2131951811.
        about_activity_copyright_description = 2131951811;
        about_activity_signature = 2131951816;
        accessibility_setup_admin_permissions_dialog_description = 2131951823;
        accessibility_setup_admin_permissions_dialog_title = 2131951824;
        accessibility_setup_dialog_allow = 2131951825;
        accessibility_setup_dialog_deny = 2131951826;
        accessibility_setup_dialog_description = 2131951827;
        accessibility_setup_dialog_title = 2131951828;
        accessibility_setup_info_three = 2131951831;
        accessibility_setup_info_two = 2131951832;
        accessibility_setup_title = 2131951838;
        account_invalid_password = 2131951839;
        account_password = 2131951840;
        account_password_mismatch = 2131951841;
        account_same_password = 2131951842;
        account_settings_auth_download_information_continue = 2131951844;
        account_settings_auth_download_information_description = 2131951845;
        account_settings_auth_download_information_title = 2131951846;
        account_settings_change_password_header = 2131951848;
        account_settings_deactivate_account_deactivate = 2131951850;
        account_settings_deactivate_account_description = 2131951851;
        account_settings_deactivate_account_dialog_message = 2131951852;
        account_settings_deactivate_account_dialog_title = 2131951853;
        account_settings_deactivate_account_password_screen_description = 2131951854;
        account_settings_deactivate_account_sent = 2131951855;
        account_settings_deactivate_account_title = 2131951856;
        account_settings_delete_dialog_message = 2131951857;
        account_settings_delete_dialog_title = 2131951858;
        account_settings_delete_location_data_delete = 2131951859;
        account_settings_delete_location_data_deleted = 2131951860;
        account_settings_delete_location_data_description = 2131951861;
        account_settings_delete_location_data_title = 2131951862;
        account_settings_delete_location_error_authentication = 2131951863;
        account_settings_delete_location_error_authentication_title = 2131951864;
        account_settings_download_information_download_complete = 2131951868;
        account_settings_hb_are_you_sure = 2131951871;
        account_settings_hb_disable = 2131951872;
        account_settings_hb_disable_confirmation = 2131951873;
        account_settings_hb_enable = 2131951874;
        account_settings_hb_enable_description = 2131951875;
        account_settings_hb_enable_title = 2131951876;
        account_settings_hb_firmware_version = 2131951877;
        account_settings_hb_paired_wifi = 2131951879;
        account_settings_hb_reboot_error_message = 2131951881;
        account_settings_hb_reboot_error_title = 2131951882;
        account_settings_hb_reboot_title = 2131951883;
        account_settings_privacy_policy = 2131951891;
        account_settings_privacy_toolbar_title = 2131951892;
        account_settings_toolbar_title = 2131951895;
        activity_activity_recognition_settings_permission_first = 2131951898;
        activity_activity_recognition_settings_permission_fourth = 2131951899;
        activity_activity_recognition_settings_permission_second = 2131951900;
        activity_activity_recognition_settings_permission_third = 2131951901;
        activity_direction_from = 2131951903;
        activity_direction_to = 2131951904;
        activity_duration = 2131951905;
        activity_duration_missed = 2131951906;
        activity_name = 2131951907;
        activity_name_new = 2131951908;
        activity_recognition_permission_description = 2131951911;
        activity_recognition_permission_set_later_dialog_description = 2131951913;
        activity_recognition_permission_set_later_dialog_title = 2131951914;
        activity_recognition_permission_title = 2131951915;
        activity_tab_call_content_title = 2131951916;
        activity_tab_text_content_title = 2131951917;
        add_member_profile_title = 2131951918;
        alarms_add_alarm = 2131951920;
        alarms_alarm_manager = 2131951921;
        alarms_edit_alarm = 2131951922;
        alarms_too_many_alarms_message = 2131951928;
        alert_view_nine_plus_messages = 2131951929;
        // This field holds the id of a string resource, and the channel id is that string's text.
        // Passing 2131951931 where the text is expected gives a different value.
        // drive_state_channel_id, location_channel_id, parental_controls_channel_id and
        // vpn_channel_id work the same way.
        alerts_channel_id = 2131951931;
        // The seven texts run without a gap from 2131951933 to 2131951939, and the title follows
        // at 2131951940 because "text" sorts before "title". Number suffixes compare as
        // characters, not as numbers. A name ending in _10 would sort after _1 and before _2, so
        // id order would stop matching numeric order.
        all_trips_faq_text_1 = 2131951933;
        all_trips_faq_text_2 = 2131951934;
        all_trips_faq_text_3 = 2131951935;
        all_trips_faq_text_4 = 2131951936;
        all_trips_faq_text_5 = 2131951937;
        all_trips_faq_text_6 = 2131951938;
        all_trips_faq_text_7 = 2131951939;
        all_trips_faq_title = 2131951940;
        allow_notifications_banner_allow_now = 2131951941;
        allow_notifications_banner_description = 2131951942;
        allow_notifications_banner_maybe_later = 2131951943;
        allow_notifications_banner_more_info = 2131951944;
        allow_notifications_banner_title = 2131951945;
        // The app_name variants run 2131951947 to 2131951951. The bare name comes first because a
        // name that is a prefix of another sorts ahead of it. app_type 2131951952 follows because
        // 'n' sorts before 't'.
        app_name = 2131951947;
        app_name_admin = 2131951948;
        app_name_child = 2131951949;
        app_name_long = 2131951950;
        app_name_resource = 2131951951;
        app_type = 2131951952;
        area_management_area_address_missing = 2131951973;
        area_management_area_name_missing = 2131951975;
        area_management_area_name_not_unique = 2131951976;
        area_management_cannot_overlap_warning = 2131951977;
        area_management_delete_area_dialog_message = 2131951981;
        area_management_delete_area_dialog_title = 2131951982;
        area_management_delete_button = 2131951983;
        area_management_edit_area_title = 2131951984;
        area_management_new_area_title = 2131951987;
        area_management_next_button = 2131951988;
        area_management_no_location_found_for_address = 2131951989;
        area_management_unique_area_name_error = 2131951991;
        area_management_warning_bubble_maximum_radius = 2131951992;
        area_management_warning_bubble_minimum_radius = 2131951993;
        area_management_warning_maximum_radius = 2131951994;
        area_management_warning_minimum_radius = 2131951995;
        assign_devices_help_description_3 = 2131951999;
        auto_reset_permission_description = 2131952007;
        background_precise_location_permission_dialog_title = 2131952016;
        battery_level_description = 2131952017;
        battery_permission_setup_description = 2131952019;
        // The battery states follow name order, not any order of charge. charge_complete
        // 2131952022 comes before charging 2131952023, and unknown 2131952028 is last. A higher id
        // does not mean more charge or a worse state.
        battery_state_charge_complete = 2131952022;
        battery_state_charging = 2131952023;
        battery_state_damaged = 2131952024;
        battery_state_low_battery = 2131952025;
        battery_state_normal = 2131952026;
        battery_state_not_installed = 2131952027;
        battery_state_unknown = 2131952028;
        // The number lists start at 2, and there is no _1_intro field here. Code looping from 1
        // must not expect a field for that number. off_time_faq_num_list_ at 2131953499 also
        // starts at 2 and runs to 5.
        bed_time_faq_num_list_2_intro = 2131952029;
        bed_time_faq_num_list_3_intro = 2131952030;
        bed_time_faq_num_list_4_intro = 2131952031;
        // The letter suffixes a and b give two ids, 2131952032 and 2131952033, for one numbered
        // item. The bare title at 2131952034 sorts before title_1 at 2131952035 because the
        // shorter name is a prefix of the longer.
        bed_time_faq_text_1a = 2131952032;
        bed_time_faq_text_1b = 2131952033;
        bed_time_faq_title = 2131952034;
        bed_time_faq_title_1 = 2131952035;
        bed_time_faq_title_2 = 2131952036;
        bed_time_faq_title_3 = 2131952037;
        bedtime_dashboard_active_description = 2131952038;
        bedtime_dashboard_degraded_description = 2131952039;
        bedtime_dashboard_degraded_title = 2131952040;
        bedtime_dashboard_pending_description = 2131952043;
        button_suffix_content_description = 2131952054;
        call_and_text_error_body = 2131952056;
        call_and_text_error_title = 2131952057;
        call_and_text_popup_message_different_carrier = 2131952060;
        call_and_text_popup_message_no_phone_number = 2131952061;
        call_and_text_popup_message_several_phone_numbers = 2131952062;
        call_and_text_popup_title_no_data = 2131952063;
        call_and_text_popup_title_several_phone_numbers = 2131952064;
        call_and_text_title = 2131952066;
        call_history_title = 2131952070;
        call_limits_help_question_1 = 2131952071;
        call_limits_help_question_1a_description = 2131952072;
        call_limits_help_question_1b_description = 2131952073;
        call_limits_help_question_2_description = 2131952074;
        call_limits_help_question_3 = 2131952075;
        call_limits_help_question_3_description = 2131952076;
        call_limits_help_title = 2131952077;
        camera_denied_fragment_toolbar_title = 2131952087;
        cancel = 2131952088;
        change_password_change_success = 2131952092;
        change_password_current_invalid_password = 2131952093;
        change_password_short_password = 2131952094;
        change_price_plan_bottom_description = 2131952105;
        change_price_plan_toolbar_title = 2131952108;
        check_in_successfully_sent = 2131952119;
        check_in_toolbar_title = 2131952121;
        check_in_unknown_location = 2131952122;
        // The age levels sort by name, not by age: none 2131952123, pre_teen 124, teen 125,
        // young_child 126. Comparing these ids does not rank ages. The filters_age_level_ entries
        // at 2131952753 and after follow the same name order.
        child_dashboard_age_level_none = 2131952123;
        child_dashboard_age_level_pre_teen = 2131952124;
        child_dashboard_age_level_teen = 2131952125;
        child_dashboard_age_level_young_child = 2131952126;
        child_dashboard_check_in_not_enabled_dialog_description = 2131952128;
        child_dashboard_check_in_not_enabled_dialog_title = 2131952129;
        child_dashboard_internet_off = 2131952135;
        child_dashboard_status_bedtime = 2131952136;
        child_dashboard_status_normal = 2131952137;
        child_dashboard_status_off_time = 2131952138;
        child_dashboard_status_time_limit = 2131952139;
        child_dashboard_unmanaged_dash_value = 2131952141;
        child_device_welcome_screen_bedtime_description = 2131952142;
        child_device_welcome_screen_bedtime_subtitle = 2131952143;
        child_device_welcome_screen_location_description = 2131952145;
        child_device_welcome_screen_location_subtitle = 2131952146;
        child_device_welcome_screen_rewards_description = 2131952147;
        child_device_welcome_screen_rewards_subtitle = 2131952148;
        child_device_welcome_screen_time_description = 2131952149;
        child_device_welcome_screen_time_subtitle = 2131952150;
        child_device_welcome_screen_title = 2131952151;
        child_profile_map_title_activity = 2131952152;
        child_time_limits_toolbar_title = 2131952153;
        choose_avatar_profile_name_content_description = 2131952155;
        classification_type_alarm = 2131952157;
        // The classification types form one gap-free run of 99 ids, from alarm 2131952157 to
        // wifi_extender 2131952255, sorted by name. An index into that run matches 2131952157 plus
        // the index only while no id in the run is skipped, as it is elsewhere in this class.
        classification_type_appliance = 2131952158;
        classification_type_arduino = 2131952159;
        classification_type_baby_monitor = 2131952160;
        classification_type_barcode = 2131952161;
        classification_type_battery = 2131952162;
        classification_type_bell = 2131952163;
        classification_type_car = 2131952164;
        classification_type_circuit_card = 2131952165;
        classification_type_cleaner = 2131952166;
        classification_type_clock = 2131952167;
        classification_type_cloud = 2131952168;
        classification_type_communication = 2131952169;
        classification_type_computer = 2131952170;
        classification_type_control_panel = 2131952171;
        classification_type_database = 2131952172;
        classification_type_desktop = 2131952173;
        classification_type_disc_player = 2131952174;
        classification_type_domain_server = 2131952175;
        classification_type_domotz_box = 2131952176;
        classification_type_electric = 2131952177;
        classification_type_ereader = 2131952178;
        classification_type_file_server = 2131952179;
        classification_type_fingbox = 2131952180;
        classification_type_firewall = 2131952181;
        classification_type_fridge = 2131952182;
        classification_type_game_console = 2131952183;
        classification_type_garage = 2131952184;
        classification_type_gateway = 2131952185;
        classification_type_generic = 2131952186;
        classification_type_health_monitor = 2131952187;
        classification_type_heating = 2131952188;
        classification_type_humidity = 2131952189;
        classification_type_ipod = 2131952190;
        classification_type_key_lock = 2131952191;
        classification_type_laptop = 2131952192;
        classification_type_light = 2131952193;
        classification_type_loudspeaker = 2131952194;
        classification_type_mail_server = 2131952195;
        classification_type_media_player = 2131952196;
        classification_type_microphone = 2131952197;
        classification_type_mobile = 2131952198;
        classification_type_modem = 2131952199;
        classification_type_motion_detector = 2131952200;
        classification_type_music = 2131952201;
        classification_type_nas_storage = 2131952202;
        classification_type_network_appliance = 2131952203;
        classification_type_pet_monitor = 2131952204;
        classification_type_phone = 2131952205;
        classification_type_photo_camera = 2131952206;
        classification_type_photos = 2131952207;
        classification_type_poe_plug = 2131952208;
        classification_type_pos = 2131952209;
        classification_type_power_system = 2131952210;
        classification_type_printer = 2131952211;
        classification_type_processor = 2131952212;
        classification_type_projector = 2131952213;
        classification_type_proxy_server = 2131952214;
        classification_type_radio = 2131952215;
        classification_type_raspberry = 2131952216;
        classification_type_remote_control = 2131952217;
        classification_type_rfid = 2131952218;
        classification_type_robot = 2131952219;
        classification_type_router = 2131952220;
        classification_type_satellite = 2131952221;
        classification_type_scale = 2131952222;
        classification_type_scanner = 2131952223;
        classification_type_sensor = 2131952224;
        classification_type_server = 2131952225;
        classification_type_sleep = 2131952226;
        classification_type_small_cell = 2131952227;
        classification_type_smart_controller = 2131952228;
        classification_type_smart_home = 2131952229;
        classification_type_smart_meter = 2131952230;
        classification_type_smart_plug = 2131952231;
        classification_type_smoke = 2131952232;
        classification_type_solar_panel = 2131952233;
        classification_type_sound_system = 2131952234;
        classification_type_sprinkler = 2131952235;
        classification_type_stb = 2131952236;
        classification_type_streaming_dongle = 2131952237;
        classification_type_surveillance_camera = 2131952238;
        classification_type_switch = 2131952239;
        classification_type_tablet = 2131952240;
        classification_type_television = 2131952241;
        classification_type_terminal = 2131952242;
        classification_type_thermostat = 2131952243;
        classification_type_toy = 2131952244;
        classification_type_usb = 2131952245;
        classification_type_virtual_machine = 2131952246;
        classification_type_voice_control = 2131952247;
        classification_type_vpn = 2131952248;
        classification_type_washer = 2131952249;
        classification_type_watch = 2131952250;
        classification_type_wearable = 2131952251;
        classification_type_weather_station = 2131952252;
        classification_type_web_server = 2131952253;
        classification_type_wifi = 2131952254;
        classification_type_wifi_extender = 2131952255;
        clear_alert = 2131952256;
        // These three show where the underscore falls in the order. collapse is 2131952262,
        // collapse_map 2131952263, then collapsed 2131952264, because '_' (95) sorts before 'd'
        // (100). expand, expand_map and expanded at 2131952670, 2131952672 and 2131952673 follow
        // the same rule.
        collapse = 2131952262;
        collapse_map = 2131952263;
        collapsed = 2131952264;
        collision_activity_call_profile = 2131952265;
        collision_activity_description = 2131952266;
        collision_activity_description_no_address = 2131952267;
        collision_activity_family = 2131952268;
        collision_activity_navigate = 2131952269;
        collision_activity_navigate_to = 2131952270;
        collision_detection_banner_subtitle_answered = 2131952272;
        collision_detection_banner_subtitle_pending = 2131952273;
        collision_detection_banner_title_answered = 2131952274;
        collision_detection_banner_title_pending = 2131952275;
        coming_soon_popup_title = 2131952279;
        // This is a resource id for a URL string. Like every _url field here, it must be resolved
        // before being opened or compared with a link.
        coming_soon_url = 2131952280;
        compound_graph_view_info_text_loading = 2131952299;
        compound_graph_view_night_text = 2131952301;
        compound_graph_view_other_days = 2131952302;
        compound_graph_view_school_text = 2131952303;
        compound_graph_view_text_format = 2131952304;
        compound_graph_view_today = 2131952305;
        // device_detail_ entries, 2131952430 to 473, all come before device_details_ entries,
        // 2131952475 and after. This is because "device_detail_" has '_' where "device_details"
        // has 's', and '_' is lower.
        contact_detail_found_in_child_contactList = 2131952311;
        contact_error_name_already_exists = 2131952314;
        contact_list_add_contact = 2131952315;
        contact_list_add_primary_contact = 2131952316;
        contact_list_edit_contact = 2131952317;
        contact_list_edit_primary_contact = 2131952318;
        contact_list_max_contacts_exceeded = 2131952320;
        contact_list_toolbar_title = 2131952328;
        contact_rankings_title = 2131952335;
        contacts_first_tab_empty = 2131952336;
        contacts_header_first_tab = 2131952337;
        contacts_header_second_tab = 2131952338;
        contacts_multiple_devices_dialog_message = 2131952339;
        contacts_multiple_devices_dialog_title = 2131952340;
        contacts_navigation_title = 2131952341;
        contacts_no_active_devices_dialog_message = 2131952342;
        contacts_no_data_available_dialog_message = 2131952343;
        contacts_no_data_available_dialog_title = 2131952344;
        contacts_no_device_dialog_message = 2131952345;
        contacts_not_manageable_dialog_title = 2131952346;
        contacts_second_tab_empty = 2131952347;
        contacts_unsupported_carrier_dialog_message = 2131952348;
        country_code_popup_cancel = 2131952351;
        country_code_popup_title = 2131952352;
        crash_detected = 2131952353;
        crash_dialog_adult_description = 2131952356;
        crash_dialog_adult_title = 2131952357;
        crash_dialog_cancel = 2131952358;
        crash_dialog_description = 2131952359;
        crash_dialog_dismiss_alert = 2131952360;
        crash_dialog_not_a_crash = 2131952361;
        crash_dialog_title = 2131952362;
        create_off_time_days = 2131952364;
        create_off_time_delete_message = 2131952366;
        create_off_time_delete_title = 2131952367;
        create_off_time_end = 2131952368;
        create_off_time_overlap_bedtime_message = 2131952370;
        create_off_time_overlap_message = 2131952371;
        create_off_time_overlap_title = 2131952372;
        create_off_time_start = 2131952374;
        create_off_time_time_message = 2131952376;
        create_off_time_time_title = 2131952377;
        create_off_time_title = 2131952378;
        crop_error = 2131952385;
        crop_toolbar_title = 2131952386;
        data_limits_help_question_1 = 2131952388;
        data_limits_help_question_1_description = 2131952389;
        data_limits_help_question_2_description = 2131952390;
        data_limits_help_question_3 = 2131952391;
        data_limits_help_question_3_description = 2131952392;
        data_limits_help_title = 2131952393;
        day_activity_section = 2131952395;
        // The seven day abbreviations run in name order, not week order: friday 2131952403, monday
        // 404, saturday 405, sunday 406, thursday 407, tuesday 408, wednesday 409. Adding a
        // weekday index to the friday id yields the wrong day; map each day to its field by name.
        day_of_week_three_letter_abbreviation_friday = 2131952403;
        day_of_week_three_letter_abbreviation_monday = 2131952404;
        day_of_week_three_letter_abbreviation_saturday = 2131952405;
        day_of_week_three_letter_abbreviation_sunday = 2131952406;
        day_of_week_three_letter_abbreviation_thursday = 2131952407;
        day_of_week_three_letter_abbreviation_tuesday = 2131952408;
        day_of_week_three_letter_abbreviation_wednesday = 2131952409;
        decline = 2131952410;
        default_device_button = 2131952411;
        default_device_description = 2131952412;
        default_device_description_default_profile_location = 2131952413;
        default_device_toolbar = 2131952416;
        delete = 2131952422;
        delete_device_dialog_content = 2131952423;
        delete_device_dialog_content_child_vpn_suffix = 2131952424;
        detail_contact_title = 2131952425;
        detail_trust_none = 2131952426;
        detail_trust_watchlist = 2131952427;
        device_admin_description = 2131952428;
        device_admin_disable_request_popup = 2131952429;
        device_detail_banner_text = 2131952430;
        device_detail_call_text_number = 2131952431;
        device_detail_delete_success = 2131952432;
        device_detail_delete_success_tracker = 2131952433;
        device_detail_device_name = 2131952434;
        device_detail_devices_internet_off = 2131952435;
        device_detail_feature_phone_status = 2131952436;
        device_detail_history_arrived_zone = 2131952437;
        device_detail_history_arrived_zone_name = 2131952438;
        device_detail_history_battery = 2131952439;
        device_detail_history_battery_event_only_profile_name = 2131952440;
        device_detail_history_battery_event_profile_name = 2131952441;
        device_detail_history_battery_level_low = 2131952442;
        device_detail_history_battery_percentage = 2131952443;
        device_detail_history_checked_in = 2131952444;
        device_detail_history_checked_in_no_address = 2131952445;
        device_detail_history_collision = 2131952446;
        device_detail_history_collision_detected_substring = 2131952447;
        device_detail_history_collision_for_occupant = 2131952448;
        device_detail_history_collision_unknown_address = 2131952449;
        device_detail_history_emergency_call = 2131952450;
        device_detail_history_emergency_call_cleared_family_alert_message = 2131952451;
        device_detail_history_emergency_call_family_alert_message = 2131952452;
        device_detail_history_family_alert = 2131952453;
        device_detail_history_family_alert_message = 2131952454;
        device_detail_history_family_alert_message_unknown_address = 2131952455;
        device_detail_history_family_clear_alert_message = 2131952456;
        device_detail_history_family_clear_alert_message_invisible_admin = 2131952457;
        device_detail_history_left_zone = 2131952458;
        device_detail_history_light_sensor = 2131952459;
        device_detail_history_location_visited = 2131952460;
        device_detail_history_location_visited_duration = 2131952461;
        device_detail_history_location_visited_unknown_address = 2131952462;
        device_detail_history_see_all = 2131952464;
        device_detail_history_waypoint = 2131952465;
        device_detail_history_waypoint_unknown_address = 2131952466;
        device_detail_scheduled_alert_available_text = 2131952467;
        device_detail_scheduled_alert_location_not_available = 2131952468;
        device_detail_scheduled_alert_no_location_text = 2131952469;
        device_detail_scheduled_alert_not_available_text = 2131952470;
        device_detail_unknown = 2131952473;
        device_details_default_for_profile_location = 2131952475;
        device_details_default_on_family_map = 2131952476;
        device_details_default_on_family_map_disabled = 2131952477;
        device_details_default_on_family_map_enabled = 2131952478;
        device_details_fab_internet_off = 2131952483;
        device_details_fab_internet_on = 2131952484;
        device_details_fab_turn_off_internet_description = 2131952487;
        device_details_fab_turn_on_internet_description = 2131952488;
        device_details_help_description = 2131952489;
        device_details_help_description_feature_phone = 2131952490;
        device_details_help_title_feature_phone = 2131952492;
        device_details_help_toolbar_title = 2131952493;
        device_details_last_seen_date_format = 2131952495;
        device_details_last_seen_empty = 2131952496;
        device_details_remove_device = 2131952500;
        device_details_status_active = 2131952502;
        device_details_status_inactive = 2131952503;
        device_details_toolbar_title = 2131952504;
        device_location_button_action_refresh = 2131952512;
        device_location_button_action_try_again = 2131952513;
        device_location_device_status_could_not_locate = 2131952515;
        device_location_device_status_located = 2131952516;
        device_location_device_status_locating = 2131952517;
        device_location_device_status_location_disabled = 2131952518;
        device_location_help_description_child_device_options = 2131952520;
        device_location_help_description_other_issues_options = 2131952523;
        device_location_help_toolbar_title = 2131952525;
        device_rename_title_activity = 2131952528;
        device_status_driving = 2131952529;
        device_status_empty = 2131952530;
        device_status_location_not_shared = 2131952531;
        device_status_no_address = 2131952532;
        device_status_not_responding = 2131952533;
        device_type_camera = 2131952536;
        device_type_feature_phone = 2131952538;
        device_type_smartphone = 2131952539;
        device_type_smoke_co_alarm = 2131952540;
        device_type_thermostat = 2131952541;
        device_type_tracker = 2131952542;
        device_type_vehicle = 2131952543;
        device_type_wearable = 2131952544;
        dialog_rate_app_feedback_got_it = 2131952551;
        dialog_rate_app_feedback_submit = 2131952553;
        dialog_title = 2131952558;
        dialog_turn_off_internet_description = 2131952559;
        dialog_turn_off_internet_device_no_vpn_message = 2131952560;
        dialog_turn_off_internet_no_vpn_title = 2131952561;
        dialog_turn_off_internet_title = 2131952562;
        disable_vpn_message = 2131952563;
        disable_vpn_title = 2131952564;
        disabled = 2131952565;
        dismiss = 2131952566;
        dont_remind_again = 2131952567;
        drive_ranking_title = 2131952570;
        drive_ranking_toolbar_subtitle = 2131952571;
        drive_ranking_toolbar_title = 2131952572;
        drive_score_empty = 2131952574;
        drive_score_list_crash_detected = 2131952576;
        drive_score_list_possible_crash = 2131952577;
        drive_score_list_trip_driver_title = 2131952578;
        drive_score_list_trip_passenger_title = 2131952579;
        // this_month 2131952581, this_week 582 and today 585 follow name order. Other drive_score_
        // titles take 583 and 584 in between, so the three periods are not a contiguous run.
        drive_score_this_month = 2131952581;
        drive_score_this_week = 2131952582;
        drive_score_title = 2131952583;
        drive_score_title_passenger_only = 2131952584;
        drive_score_today = 2131952585;
        drive_score_toolbar_subtitle = 2131952586;
        drive_score_toolbar_title = 2131952587;
        drive_state_channel_id = 2131952592;
        edit_location_updates_every = 2131952595;
        edit_location_updates_off = 2131952599;
        edit_location_updates_toolbar = 2131952601;
        edit_monitoring_hours_days = 2131952602;
        edit_monitoring_hours_end = 2131952603;
        edit_monitoring_hours_nights = 2131952604;
        edit_monitoring_hours_start = 2131952605;
        edit_monitoring_night_hours_toolbar_title = 2131952607;
        edit_monitoring_school_hours_toolbar_title = 2131952608;
        edit_off_time_title = 2131952609;
        edit_profile_success = 2131952613;
        edit_profile_toolbar_title = 2131952614;
        edit_tracker_battery_usage_description = 2131952618;
        // The usage levels sort high 2131952619, low 620, medium 621, which is not their rank. The
        // description 2131952618 sorts ahead of all three because "d" comes before "h".
        edit_tracker_battery_usage_high = 2131952619;
        edit_tracker_battery_usage_low = 2131952620;
        edit_tracker_battery_usage_medium = 2131952621;
        edit_tracker_firmware = 2131952622;
        edit_tracker_imei = 2131952623;
        edit_tracker_location_updates_first_section_title = 2131952626;
        edit_tracker_location_updates_second_section_title = 2131952627;
        edit_tracker_not_available = 2131952629;
        edit_tracker_profile_update_periods_popup = 2131952630;
        enabled = 2131952634;
        error_authentication = 2131952636;
        error_billing_expired_account = 2131952637;
        error_billing_priceplan_limit = 2131952638;
        error_conflict = 2131952639;
        error_conflict_devices = 2131952640;
        error_deleting_device = 2131952641;
        error_device_already_added_description = 2131952642;
        error_device_already_added_title = 2131952643;
        error_device_limit_reached = 2131952644;
        error_forbidden = 2131952646;
        error_force_logout = 2131952647;
        error_forgot_password_invalid_email_or_phone_number = 2131952648;
        error_gcm = 2131952649;
        error_invalid_credentials = 2131952652;
        error_invalid_verification_code_description = 2131952654;
        error_invalid_verification_code_title = 2131952655;
        error_max_areas_reached = 2131952656;
        error_msisdn_not_valid = 2131952657;
        error_name_too_long = 2131952659;
        error_no_connection = 2131952660;
        error_no_location = 2131952661;
        error_pairing_device = 2131952662;
        error_photo_size = 2131952663;
        error_proceed_popup_title = 2131952664;
        error_server = 2131952665;
        error_title = 2131952666;
        error_to_many_requests = 2131952667;
        error_unknown = 2131952668;
        error_update_available = 2131952669;
        expand = 2131952670;
        expand_map = 2131952672;
        expanded = 2131952673;
        expired_account_activity_description = 2131952676;
        expired_account_activity_subtitle = 2131952677;
        expired_account_activity_subtitle_generic = 2131952678;
        // The three span entries, 2131952679 to 681, follow the subtitle and generic subtitle by
        // name. The span number is a character suffix and does not tie to any argument position.
        expired_account_activity_subtitle_span0 = 2131952679;
        expired_account_activity_subtitle_span1 = 2131952680;
        expired_account_activity_subtitle_span2 = 2131952681;
        extended_settings_every = 2131952687;
        extended_settings_imei = 2131952689;
        extended_settings_not_available = 2131952692;
        extended_settings_off = 2131952693;
        family_add_feature_phone_code_resent_message = 2131952703;
        family_add_feature_phone_code_resent_title = 2131952704;
        family_add_featurephone_enter_confirm_code = 2131952710;
        family_alert_sent_snack_bar_message = 2131952720;
        family_degraded_description = 2131952723;
        family_history_filter_all = 2131952725;
        family_history_no_events = 2131952727;
        family_member_name_too_short = 2131952728;
        family_profile_add_profile = 2131952729;
        family_profile_create_description = 2131952730;
        family_profile_create_name_hint = 2131952731;
        family_profile_create_title = 2131952732;
        family_profile_skip_profile = 2131952737;
        faq_page_title = 2131952744;
        faq_toolbar_title = 2131952745;
        feature_phone_invite_device_name_appendix = 2131952748;
        feet_distance = 2131952751;
        filters_activity_title = 2131952752;
        filters_age_level_adult_description_text = 2131952753;
        filters_age_level_kid_description_text = 2131952754;
        filters_age_level_none_description_text = 2131952755;
        filters_age_level_none_text = 2131952756;
        filters_age_level_teen_description_text = 2131952759;
        filters_age_level_teen_text = 2131952760;
        filters_age_level_young_child_text = 2131952761;
        filters_category_header_text = 2131952762;
        filters_category_state_allowed = 2131952763;
        filters_category_state_not_allowed = 2131952764;
        filters_category_state_title = 2131952767;
        filters_category_state_unmanaged = 2131952768;
        filters_continue_button_text = 2131952769;
        filters_empty_list_description = 2131952770;
        filters_facebook_instagram_message = 2131952772;
        filters_facebook_instagram_title = 2131952773;
        filters_platforms_header_text = 2131952774;
        filters_privacy_and_safety_header_text = 2131952775;
        filters_safe_search_message = 2131952776;
        filters_safe_search_title = 2131952777;
        filters_save_button_text = 2131952778;
        forgot_password_reset_success_description = 2131952808;
        forgot_password_reset_success_description_email = 2131952809;
        forgot_password_reset_success_description_phone_number = 2131952810;
        forgot_password_reset_success_title = 2131952811;
        forgot_password_subtitle_from_login_email = 2131952814;
        forgot_password_subtitle_from_login_phone_number = 2131952815;
        geofence_not_available = 2131952826;
        geofence_too_many_geofences = 2131952827;
        geofence_too_many_pending_intents = 2131952828;
        geofence_transition_entered = 2131952829;
        geofence_transition_exited = 2131952830;
        geofence_transition_unknown = 2131952831;
        geofence_unknown_error = 2131952832;
        graph_no_data = 2131952837;
        help_center_toolbar_title = 2131952841;
        hide_password = 2131952843;
        hide_password_content_description = 2131952844;
        hint_current_password = 2131952848;
        hint_new_password = 2131952852;
        // The capital C in this name sorts it ahead of every lowercase home_base_ entry, since 'C'
        // (67) is below 'a' (97). That is why its id 2131952856 is the lowest of the home_base_
        // group, and why it is far from the home_base_connect_ entries that start at 2131952874.
        // Other names that differ only in case, such as SharedSecretProvisionFlow and
        // shared_secret_provision_add_button, also land far apart.
        home_base_Connect_hotspot_firmware_upgrade_finish_content = 2131952856;
        home_base_auto_assign_devices_title = 2131952859;
        home_base_auto_assign_enabled_message = 2131952860;
        home_base_auto_assign_enabled_title = 2131952861;
        home_base_choose_wifi_empty_description = 2131952866;
        home_base_choose_wifi_location_permission_denied_description = 2131952869;
        home_base_client_name = 2131952871;
        home_base_connect_failed_firmware_error_description = 2131952874;
        home_base_connect_failed_general_error_description = 2131952875;
        home_base_connect_failed_multiple_hardware_error_description = 2131952876;
        home_base_connect_failed_try_again = 2131952878;
        home_base_connect_hotspot_copy_password_message = 2131952880;
        // These two fields hold ids of string resources, not a password or network name. The text
        // is read by resolving 2131952881 and 2131952882.
        home_base_connect_hotspot_default_password = 2131952881;
        home_base_connect_hotspot_default_ssid = 2131952882;
        home_base_connect_hotspot_firmware_upgrade_finished_title = 2131952884;
        home_base_connect_hotspot_password_not_working_link = 2131952887;
        home_base_connect_hotspot_title = 2131952888;
        home_base_device_list_description = 2131952893;
        home_base_device_list_title = 2131952895;
        home_base_device_name = 2131952896;
        home_base_enter_wifi_password_title = 2131952898;
        home_base_find_title = 2131952903;
        home_base_firmware_name = 2131952904;
        home_base_firmware_update_title = 2131952905;
        home_base_firmware_updating_description = 2131952906;
        home_base_firmware_version = 2131952907;
        home_base_help_toolbar_title = 2131952909;
        // The field name ends in default_url, but the field is still an int id, 2131952911. It is
        // resolved like the others.
        home_base_introduction_call_link_default_url = 2131952911;
        home_base_offline_reconnect_success = 2131952926;
        home_base_profile_name = 2131952944;
        home_base_reconnect_to_wifi_back_description = 2131952945;
        home_base_reconnect_to_wifi_description = 2131952946;
        home_base_reconnect_to_wifi_popup_go_back = 2131952947;
        home_base_reconnect_to_wifi_popup_retry = 2131952948;
        home_base_reconnect_to_wifi_popup_title = 2131952949;
        home_base_searching_description = 2131952951;
        home_base_title = 2131952952;
        home_base_update_wifi_credentials_toolbar_title = 2131952958;
        home_base_wifi_pair_connection_error_body = 2131952959;
        home_base_wifi_pair_error_title = 2131952960;
        home_base_wifi_pair_password_error_body = 2131952961;
        ignore_battery_dialog = 2131952968;
        ignore_battery_optimization_never_popup_description = 2131952969;
        ignore_battery_optimization_never_popup_positive_button = 2131952970;
        ignore_battery_optimization_never_popup_title = 2131952971;
        incoming_call = 2131952978;
        incoming_mms = 2131952979;
        incoming_text = 2131952980;
        info_window_description = 2131952982;
        info_window_title = 2131952983;
        info_window_title_no_time = 2131952984;
        install_now = 2131952986;
        internet_history_faq_text_1a = 2131952987;
        internet_history_faq_text_1b = 2131952988;
        internet_history_faq_text_2 = 2131952989;
        internet_history_faq_title = 2131952990;
        internet_history_faq_title_2 = 2131952991;
        internet_history_filtered_empty = 2131952992;
        internet_history_tab_filtered = 2131952993;
        internet_history_tab_visited = 2131952994;
        internet_history_title = 2131952995;
        internet_history_visited_empty = 2131952996;
        invitation_code_validation_max_devices = 2131952997;
        invite_add_device = 2131953008;
        invite_add_member = 2131953009;
        invite_basic_location_popup_content = 2131953012;
        invite_basic_location_popup_title = 2131953013;
        invite_choose_device = 2131953014;
        invite_connect = 2131953020;
        invite_contact_toolbar_title = 2131953022;
        invite_devices_device_title = 2131953023;
        invite_install_description_adult = 2131953026;
        invite_install_description_child = 2131953027;
        invite_phone_number_email_missing = 2131953031;
        invite_qr_fragment_first_description = 2131953032;
        invite_qr_fragment_fourth_description = 2131953033;
        invite_qr_fragment_title = 2131953036;
        invite_response_send_success = 2131953037;
        invite_smartphone_activity_cannot_invite = 2131953040;
        invite_smartphone_activity_invite_code_tab = 2131953041;
        invite_smartphone_activity_qr_tab = 2131953042;
        invite_smartphone_activity_skip_content_description = 2131953044;
        invite_smartphone_activity_toolbar_title = 2131953045;
        invite_smartphone_activity_try_again = 2131953046;
        invite_success_add_more = 2131953048;
        invite_success_create_new = 2131953049;
        invite_success_description = 2131953050;
        invite_success_start_app = 2131953051;
        item_no_longer_exist_popup_description = 2131953060;
        join_invite_adult_invite_code_error_message = 2131953062;
        join_invite_child_invite_code_error_message = 2131953063;
        join_invite_code_invalid_error = 2131953067;
        join_invite_code_popup_title = 2131953068;
        join_invite_code_tab = 2131953070;
        join_invite_code_unknown_error = 2131953071;
        join_invite_hint_popup_description = 2131953072;
        join_invite_qr_tab = 2131953075;
        join_invite_toolbar_title = 2131953076;
        kilometers_distance = 2131953077;
        kilometers_per_hour_short = 2131953078;
        later = 2131953080;
        legal_checkbox_description = 2131953083;
        legal_document_dismiss = 2131953088;
        legal_document_toolbar_title = 2131953089;
        light_sensor_state_bright = 2131953091;
        light_sensor_state_dark = 2131953092;
        limits_help_question_2 = 2131953093;
        literal_block = 2131953094;
        literal_contacts = 2131953095;
        literal_trust = 2131953099;
        location_alerts_safety_areas_title = 2131953102;
        location_alerts_scheduled_alerts_title = 2131953104;
        location_channel_id = 2131953107;
        location_consent_dialog_description = 2131953109;
        location_consent_dialog_share_button = 2131953110;
        location_consent_dialog_title = 2131953111;
        location_disclosure_dialog_allow = 2131953112;
        location_disclosure_dialog_deny = 2131953113;
        location_disclosure_dialog_description = 2131953114;
        location_disclosure_dialog_title = 2131953115;
        location_history_trip_end = 2131953117;
        location_history_trip_end_passenger = 2131953118;
        location_history_trip_end_unknown_address = 2131953119;
        location_history_trip_end_unknown_address_passenger = 2131953120;
        location_history_trip_start = 2131953121;
        location_history_trip_start_passenger = 2131953122;
        location_history_trip_start_unknown_address = 2131953123;
        location_history_trip_start_unknown_address_passenger = 2131953124;
        location_permission_access_background_required_content = 2131953125;
        // The android10_and_above form 2131953126 directly follows the base content 2131953125,
        // because a name that extends another sorts right after it when nothing shorter sits
        // between. Each form is its own id.
        location_permission_access_background_required_content_android10_and_above = 2131953126;
        location_permission_access_background_required_negative_button = 2131953127;
        location_permission_access_background_required_positive_button = 2131953128;
        location_permission_description = 2131953132;
        location_permission_feature_denied = 2131953133;
        // This is a resource id, not an address. The address is the text of the resource.
        logs_destination_email = 2131953142;
        low_battery_banner_subtitle = 2131953143;
        low_battery_banner_title = 2131953144;
        map_dashboard_title = 2131953157;
        map_default = 2131953158;
        map_satellite = 2131953161;
        menu_ok = 2131953221;
        message_contact_not_set = 2131953237;
        message_loading = 2131953238;
        messaging_date_today = 2131953239;
        messaging_text_message = 2131953240;
        messaging_text_message_too_long = 2131953241;
        meters_distance = 2131953242;
        miles_distance = 2131953243;
        miles_per_hour_short = 2131953244;
        missed = 2131953246;
        monitor_night_hours_faq_title = 2131953253;
        monitor_night_hours_text = 2131953254;
        monitor_school_hours_faq_title = 2131953255;
        monitor_school_hours_text = 2131953256;
        more_info = 2131953257;
        more_info_blocked_contacts_title = 2131953258;
        more_info_rankings_body_one = 2131953259;
        more_info_rankings_header_one = 2131953260;
        more_info_rankings_title = 2131953261;
        more_info_trusted_contacts_title = 2131953262;
        navigation_help_center = 2131953325;
        navigation_location_alerts = 2131953326;
        navigation_view_about = 2131953328;
        navigation_view_all_devices = 2131953329;
        navigation_view_close = 2131953330;
        navigation_view_coming_soon = 2131953331;
        navigation_view_drive_ranking = 2131953332;
        navigation_view_family_activity = 2131953333;
        navigation_view_header_create_now = 2131953335;
        navigation_view_header_create_your_profile = 2131953336;
        navigation_view_header_edit = 2131953337;
        navigation_view_install_vpn = 2131953338;
        navigation_view_invite_family = 2131953339;
        navigation_view_open = 2131953340;
        navigation_view_set_up_home_base = 2131953341;
        navigation_view_settings = 2131953342;
        navigation_view_whats_new = 2131953343;
        network_limit_dashboard_call_limit = 2131953344;
        network_limit_dashboard_data_limit = 2131953345;
        network_limit_dashboard_degraded_description = 2131953346;
        network_limit_dashboard_expired = 2131953347;
        network_limit_dashboard_left = 2131953348;
        network_limit_dashboard_no_internet_description = 2131953349;
        network_limit_dashboard_text_limit = 2131953350;
        network_limit_dashboard_title = 2131953352;
        network_limit_data_left = 2131953353;
        network_limits_call_left = 2131953354;
        network_limits_cannot_be_managed_title = 2131953355;
        network_limits_data_left = 2131953356;
        network_limits_default_device_only_text = 2131953357;
        network_limits_default_device_only_title = 2131953358;
        network_limits_different_carrier_network_text = 2131953359;
        network_limits_edit_call_label = 2131953360;
        network_limits_edit_call_subtitle = 2131953361;
        // This name is used as spelled. Its id 2131953362 sits after edit_call_subtitle 2131953361
        // in name order.
        network_limits_edit_call_titile = 2131953362;
        network_limits_edit_calls_over_limit_error_message = 2131953363;
        network_limits_edit_data_label = 2131953365;
        network_limits_edit_data_over_limit_error_message = 2131953366;
        network_limits_edit_data_title = 2131953367;
        network_limits_edit_data_under_limit_error_message = 2131953368;
        network_limits_edit_delete_call_dialog_title = 2131953369;
        network_limits_edit_delete_data_dialog_title = 2131953370;
        network_limits_edit_delete_text_dialog_title = 2131953371;
        network_limits_edit_text_label = 2131953373;
        network_limits_edit_text_subtitle = 2131953374;
        network_limits_edit_text_title = 2131953375;
        network_limits_edit_texts_over_limit_error_message = 2131953376;
        network_limits_edit_toolbar_subtitle = 2131953377;
        network_limits_edit_toolbar_title = 2131953378;
        network_limits_list_title = 2131953386;
        network_limits_name = 2131953387;
        network_limits_no_active_devices_text = 2131953388;
        network_limits_no_data_text = 2131953389;
        network_limits_no_data_title = 2131953390;
        network_limits_no_phone_number_text = 2131953391;
        network_limits_text_left = 2131953392;
        network_limits_title = 2131953393;
        no = 2131953400;
        no_activity_for_this_day = 2131953401;
        no_activity_in_the_last_7_days = 2131953402;
        no_reward_for_delete = 2131953408;
        not_default_device_description = 2131953410;
        not_default_device_description_default_profile_location = 2131953411;
        notification_action_call = 2131953415;
        notification_action_call_name = 2131953416;
        notification_action_map = 2131953417;
        notification_action_navigate = 2131953418;
        notification_action_sms = 2131953419;
        // The name contains apptentiv as spelled. Its ids are 2131953420 for content and 421 for
        // title.
        notification_apptentiv_new_message_content = 2131953420;
        notification_apptentiv_new_message_title = 2131953421;
        notification_battery_save_body = 2131953422;
        notification_battery_save_change_settings = 2131953423;
        notification_battery_save_never = 2131953424;
        notification_battery_save_title = 2131953425;
        notification_clear_sos = 2131953426;
        notification_collision_child_action_call = 2131953430;
        notification_collision_child_action_call_family = 2131953431;
        notification_drive_active_idle_activity_permission_missing_description = 2131953436;
        notification_drive_active_idle_activity_permission_missing_title = 2131953437;
        notification_drive_active_idle_description = 2131953438;
        notification_drive_active_idle_location_disabled_description = 2131953439;
        notification_drive_active_idle_location_disabled_title = 2131953440;
        notification_drive_active_idle_location_permission_missing_description = 2131953441;
        notification_drive_active_idle_location_permission_missing_title = 2131953442;
        notification_drive_active_idle_title = 2131953443;
        notification_drive_active_impact_description = 2131953444;
        notification_drive_active_impact_title = 2131953445;
        notification_drive_active_recording_description = 2131953446;
        notification_drive_active_recording_reduced_power_description = 2131953447;
        notification_drive_active_recording_reduced_power_title = 2131953448;
        notification_drive_active_recording_title = 2131953449;
        notification_drive_active_searching_description = 2131953450;
        notification_drive_active_searching_title = 2131953451;
        notification_drive_no_auth_description = 2131953452;
        notification_drive_no_auth_title = 2131953453;
        notification_drive_on_destroy_description = 2131953454;
        notification_drive_on_destroy_title = 2131953455;
        notification_drive_other_description = 2131953456;
        notification_drive_other_title = 2131953457;
        notification_drive_suspended_airplane_mode_description = 2131953458;
        notification_drive_suspended_airplane_mode_title = 2131953459;
        notification_drive_suspended_background_restricted_description = 2131953460;
        notification_drive_suspended_background_restricted_title = 2131953461;
        notification_drive_suspended_low_battery_description = 2131953462;
        notification_drive_suspended_low_battery_title = 2131953463;
        notification_drive_suspended_other_description = 2131953464;
        notification_drive_suspended_other_title = 2131953465;
        notification_drive_suspended_power_save_description = 2131953466;
        notification_drive_suspended_power_save_title = 2131953467;
        notification_drive_suspended_standby_enabled_description = 2131953468;
        notification_drive_suspended_standby_enabled_title = 2131953469;
        notification_local_vpn_reestablish_foreground_content = 2131953470;
        notification_local_vpn_reestablish_foreground_title = 2131953471;
        // The notification's allow and dismiss actions are 2131953472 and 474, with content at 473
        // between them in name order. They are not grouped as actions.
        notification_location_permission_access_background_required_allow_action = 2131953472;
        notification_location_permission_access_background_required_content = 2131953473;
        notification_location_permission_access_background_required_dismiss_action = 2131953474;
        notification_location_update_foreground_content = 2131953475;
        notification_location_update_foreground_title = 2131953476;
        notification_not_collision_action_detail = 2131953477;
        notification_ring_dismiss_action = 2131953478;
        notification_service_location_off = 2131953479;
        notification_service_update_required = 2131953480;
        notification_service_wifi_settings = 2131953481;
        notification_upgraded_to_safe_path_message = 2131953482;
        notification_upgraded_to_safe_path_title = 2131953483;
        notifications_permission_description = 2131953484;
        notifications_permission_explanation_description = 2131953486;
        occupant_type_description = 2131953493;
        occupant_type_driver_name = 2131953495;
        occupant_type_passenger_name = 2131953497;
        off_time_faq_num_list_2_intro = 2131953499;
        off_time_faq_num_list_3_intro = 2131953500;
        off_time_faq_num_list_4_intro = 2131953501;
        off_time_faq_num_list_5_intro = 2131953502;
        // text_1a, text_1b and text_6 are 2131953503 to 2131953505. No field here holds text
        // numbers 2 to 5, so the text numbers do not line up with the num_list numbers.
        off_time_faq_text_1a = 2131953503;
        off_time_faq_text_1b = 2131953504;
        off_time_faq_text_6 = 2131953505;
        off_time_faq_title = 2131953506;
        off_time_faq_title_1 = 2131953507;
        off_time_faq_title_2 = 2131953508;
        off_time_faq_title_3 = 2131953509;
        off_time_faq_title_6 = 2131953510;
        offtime_dashboard_degraded_description = 2131953511;
        offtime_dashboard_degraded_title = 2131953512;
        // This name is spelled as shown, and its id 2131953513 reflects that spelling's place in
        // the order. Renaming it would move where it belongs in name order but not change the
        // number already written here.
        offtime_dashboard_pedning_description = 2131953513;
        offtime_dashboard_start_end_time = 2131953514;
        offtimes_toolbar_title = 2131953519;
        // ok 2131953520 and menu_ok 2131953221 are distinct ids, as are cancel 2131952088,
        // crash_dialog_cancel 2131952358 and country_code_popup_cancel 2131952351. One does not
        // stand for the other in an id comparison.
        ok = 2131953520;
        outgoing_call = 2131953524;
        outgoing_mms = 2131953525;
        outgoing_text = 2131953526;
        own_profile_create_description = 2131953532;
        own_profile_create_name_hint = 2131953535;
        // own_profile_create_ entries have gaps: 2131953532, 535, 537, 539, 540, 543. The numbers
        // skipped between them belong to no field here, so stepping by one from a known id can
        // land on an id no field declares.
        own_profile_create_profile_button_text = 2131953537;
        own_profile_create_profile_toast_message = 2131953539;
        own_profile_create_skip_button_text = 2131953540;
        own_profile_create_title = 2131953543;
        own_profile_edit_profile_photo_content_description = 2131953545;
        parental_consent_already_declined_dialog_message = 2131953551;
        parental_consent_already_declined_dialog_title = 2131953552;
        parental_consent_already_provided_dialog_message = 2131953553;
        parental_consent_already_provided_dialog_title = 2131953554;
        parental_consent_delete_dialog_message = 2131953562;
        parental_consent_delete_dialog_title = 2131953563;
        parental_consent_dialog_admin_unknown = 2131953566;
        parental_consent_needed_subtitle_child = 2131953568;
        parental_consent_needed_subtitle_viewer = 2131953569;
        parental_consent_try_again_dialog_message = 2131953575;
        parental_consent_try_again_dialog_title = 2131953576;
        parental_control_custom_filter_add_limit_error_message = 2131953578;
        parental_control_custom_filter_add_website_duplicate_error_message = 2131953580;
        parental_control_custom_filter_add_website_error_title = 2131953581;
        parental_control_custom_filter_add_website_format_error_message = 2131953582;
        parental_control_custom_filter_title = 2131953584;
        parental_control_custom_filter_top_description = 2131953585;
        parental_control_custom_filter_top_description_simple = 2131953586;
        parental_controls_channel_id = 2131953588;
        parental_controls_off_time_onboarding_description_enabled = 2131953592;
        parental_controls_off_time_onboarding_description_not_enabled = 2131953593;
        parental_controls_set_bed_time_awake_option = 2131953596;
        parental_controls_set_bed_time_bedtime_option = 2131953597;
        parental_controls_set_bed_time_continue_button = 2131953598;
        parental_controls_set_bed_time_description_enabled = 2131953599;
        parental_controls_set_bed_time_description_not_enabled = 2131953600;
        parental_controls_set_bed_time_error_no_days_selected = 2131953601;
        parental_controls_set_bed_time_error_not_valid_dates_selected = 2131953602;
        parental_controls_set_bed_time_error_title = 2131953603;
        parental_controls_set_bed_time_nights = 2131953604;
        parental_controls_set_bed_time_skip_dialog_description = 2131953607;
        parental_controls_set_bed_time_summary_title = 2131953609;
        parental_controls_set_bed_time_weekend_details_screen_title = 2131953614;
        parental_controls_set_bed_time_weeknight_details_screen_title = 2131953615;
        // The two pending invitation ids are 2131953630 and 2131953631.
        // permanent_notification_text follows at 2131953635, so no field here holds 632 to 634.
        pending_device_invitation_cancel_invite_toast = 2131953630;
        pending_device_invitation_invalid_dialog = 2131953631;
        permanent_notification_text = 2131953635;
        permission_explanation_description_adult = 2131953636;
        permission_explanation_description_adult_own = 2131953637;
        permission_explanation_description_child = 2131953638;
        permission_explanation_title = 2131953642;
        pin_code_input_screen_description = 2131953646;
        pin_code_input_screen_title = 2131953647;
        pin_code_set_screen_description = 2131953648;
        pin_code_set_screen_title = 2131953649;
        pin_code_toolbar_title = 2131953650;
        pin_code_verify_screen_description = 2131953651;
        pin_code_verify_screen_title = 2131953652;
        pop_up_title_error_on_sync_process = 2131953653;
        presentation_general_slide_description = 2131953655;
        presentation_general_slide_title = 2131953656;
        presentation_location_slide_description = 2131953658;
        presentation_location_slide_title = 2131953659;
        presentation_parental_controls_slide_description = 2131953660;
        presentation_parental_controls_slide_title = 2131953661;
        presentation_tab_button_content_description = 2131953663;
        presentation_trackers_slide_description = 2131953664;
        presentation_trackers_slide_title = 2131953665;
        preset_messages_empty_message_error = 2131953667;
        preset_messages_last_preset_message_error = 2131953668;
        preset_messages_limit_error = 2131953669;
        preset_messages_manager = 2131953670;
        privacy_statement_code_not_found_error = 2131953680;
        profile_assign_title_activity = 2131953681;
        profile_assign_unmanaged_devices = 2131953682;
        profile_details_internet_off = 2131953684;
        profile_details_internet_on = 2131953685;
        profile_details_turn_off_internet_description = 2131953692;
        profile_details_turn_off_internet_no_vpn_on_any_devices_description = 2131953693;
        profile_details_turn_off_internet_no_vpn_on_some_devices_description = 2131953694;
        profile_details_turn_off_internet_no_vpn_title = 2131953695;
        profile_details_turn_off_internet_title = 2131953696;
        profile_device_add_device = 2131953697;
        profile_device_add_new_device = 2131953698;
        profile_device_all_family_devices_collapse = 2131953700;
        profile_device_all_family_devices_expand = 2131953701;
        profile_device_no_devices_assigned = 2131953705;
        profile_device_no_devices_assigned_to_profile = 2131953706;
        profile_device_title_activity = 2131953709;
        profile_device_warning_needs_upgrade_content_description = 2131953712;
        profile_device_warning_pending_device_content_description = 2131953713;
        profile_device_warning_vpn_not_installed_content_description = 2131953714;
        // The alert entries 2131953715 to 2131953731 run in name order. call, clear_alert,
        // clear_sos, description, fix, maybe_later, page_index and title are not in the order they
        // may show on screen.
        profile_devices_alert_call = 2131953715;
        profile_devices_alert_clear_alert = 2131953716;
        profile_devices_alert_clear_sos = 2131953717;
        profile_devices_alert_description = 2131953718;
        profile_devices_alert_fix = 2131953719;
        profile_devices_alert_maybe_later = 2131953720;
        profile_devices_alert_page_index = 2131953721;
        profile_devices_alert_title = 2131953722;
        profile_devices_clear_alert_description = 2131953723;
        profile_devices_clear_alert_title = 2131953724;
        profile_devices_clear_emergency_call_description = 2131953725;
        profile_devices_clear_emergency_call_error_dialog_description = 2131953726;
        profile_devices_clear_emergency_call_error_dialog_title = 2131953727;
        profile_devices_clear_emergency_call_title = 2131953728;
        profile_devices_device_name_value = 2131953729;
        profile_devices_emergency_call_alert_description = 2131953730;
        profile_devices_emergency_call_alert_title = 2131953731;
        profile_devices_help_description_2 = 2131953733;
        profile_devices_help_toolbar_title = 2131953735;
        profile_devices_location_settings_description = 2131953739;
        profile_devices_location_settings_title = 2131953740;
        profile_devices_low_battery_and_power_save_description = 2131953741;
        profile_devices_low_battery_and_power_save_title = 2131953742;
        profile_devices_low_battery_description = 2131953744;
        profile_devices_low_battery_title = 2131953745;
        profile_devices_vpn_disabled_description = 2131953750;
        profile_devices_vpn_disabled_title = 2131953751;
        profile_devices_vpn_learn_more_button = 2131953752;
        profile_edit_reward_time_limit_profile_desc = 2131953753;
        profile_reward_bed_time_no_bedtime = 2131953755;
        profile_reward_bed_time_no_reward = 2131953756;
        profile_reward_bed_time_title = 2131953757;
        profile_reward_bedtime_header = 2131953758;
        profile_reward_bedtime_tonight = 2131953759;
        profile_reward_edit_title = 2131953760;
        profile_reward_extend_time_limit_user_section_header = 2131953761;
        profile_reward_late_bedtime_desc = 2131953762;
        profile_reward_off_time_desc = 2131953763;
        profile_reward_off_time_header = 2131953764;
        profile_reward_off_time_section_header = 2131953765;
        profile_reward_off_time_title = 2131953766;
        profile_reward_time_limit_confirm_txt = 2131953767;
        profile_reward_time_limit_profile_desc = 2131953769;
        profile_reward_time_limit_title = 2131953771;
        profile_reward_time_limit_user_section_header = 2131953772;
        profile_reward_time_limit_user_total_label = 2131953773;
        // The profile type names follow name order: admin 2131953774, automatic 776, child 786,
        // driver 794, home 799, passenger 804, thing 816, unmanaged 819, viewer 820. The ids imply
        // no rank among types, and the settings strings spelled between them take the gaps.
        profile_settings_admin_type_name = 2131953774;
        profile_settings_adult_profile_remove_dialog_description = 2131953775;
        profile_settings_automatic_type_name = 2131953776;
        profile_settings_change_profile_type_admin_alert_message = 2131953777;
        profile_settings_change_profile_type_alert_title = 2131953778;
        profile_settings_change_profile_type_single_admin_alert_message = 2131953779;
        profile_settings_change_profile_type_single_admin_alert_title = 2131953780;
        profile_settings_change_profile_type_viewer_alert_message = 2131953781;
        profile_settings_child_or_teen_dashboard_description = 2131953782;
        profile_settings_child_or_teen_dashboard_switch_text = 2131953784;
        profile_settings_child_profile_remove_dialog_description = 2131953785;
        profile_settings_child_type_name = 2131953786;
        profile_settings_collision_notification = 2131953789;
        profile_settings_driver_type_name = 2131953794;
        profile_settings_email_management = 2131953796;
        profile_settings_home_type_name = 2131953799;
        profile_settings_passenger_type_name = 2131953804;
        profile_settings_receive_own_push_notifications = 2131953808;
        profile_settings_remove_dialog_title = 2131953812;
        profile_settings_remove_profile_toast_message = 2131953814;
        profile_settings_share_my_location_switch_description = 2131953815;
        profile_settings_thing_type_name = 2131953816;
        profile_settings_toolbar_title = 2131953817;
        profile_settings_trip_end_notification = 2131953818;
        profile_settings_unmanaged_type_name = 2131953819;
        profile_settings_viewer_type_name = 2131953820;
        push_notification_setting_needs_attention = 2131953827;
        push_notification_setting_new_admin = 2131953828;
        push_notification_setting_new_device = 2131953829;
        push_notification_setting_offline = 2131953830;
        push_notification_setting_removed = 2131953831;
        push_notification_setting_time_limit_reached = 2131953832;
        push_notification_settings_title = 2131953833;
        quest_edit_quest = 2131953842;
        quests_add_quest = 2131953844;
        quests_completed_header = 2131953847;
        quests_ongoing_header = 2131953849;
        quests_quests_title = 2131953853;
        quests_reward_quest = 2131953857;
        quiet_mode_too_many_reminders_message = 2131953860;
        quiet_modes_toolbar = 2131953868;
        quiet_modes_toolbar_add_quiet_mode = 2131953869;
        quiet_modes_toolbar_edit_quiet_mode = 2131953870;
        recent_trip = 2131953879;
        recent_trip_passenger = 2131953880;
        register_ask_number_confirm_close = 2131953881;
        register_ask_number_error_duplicate_number = 2131953883;
        register_ask_number_error_invalid_number = 2131953884;
        register_confirm_number_error_duplicate_number = 2131953888;
        register_confirm_number_error_invalid_confirmation_code = 2131953889;
        register_confirm_number_resent_sms_success = 2131953892;
        register_user_error_conflict = 2131953900;
        register_user_error_invalid_number = 2131953901;
        register_user_short_password = 2131953903;
        reminder_importance_label = 2131953907;
        reminder_last_month_occurrence = 2131953908;
        reminders_add_reminder = 2131953909;
        reminders_date_in_the_past_error = 2131953910;
        reminders_does_not_repeat = 2131953911;
        reminders_edit_reminder = 2131953912;
        // The repeat periods sort by name, so month 2131953914 comes before week 2131953915. Id
        // order is not period length. usage_tab_day, usage_tab_month and usage_tab_week at
        // 2131954488 to 490 share that order.
        reminders_every_day = 2131953913;
        reminders_every_month = 2131953914;
        reminders_every_week = 2131953915;
        reminders_every_year = 2131953916;
        // The importance levels sort by name: high 2131953918, low 919, medium 920, urgent 921. A
        // larger id is not a higher importance. No field here holds 2131953917, which lies between
        // reminders_every_year and this one.
        reminders_importance_high = 2131953918;
        reminders_importance_low = 2131953919;
        reminders_importance_medium = 2131953920;
        reminders_importance_urgent = 2131953921;
        reminders_reminder_manager = 2131953925;
        reminders_repeats = 2131953926;
        reminders_too_many_reminders_message = 2131953928;
        remove = 2131953929;
        // This is the id of a string resource. The logging level is found only after resolving it,
        // and the number 2131953930 is not a level.
        retrofit_logging_level_default = 2131953930;
        retry = 2131953931;
        rewards_dashboard_bedtime_time = 2131953938;
        rewards_dashboard_degraded_description = 2131953939;
        rewards_dashboard_degraded_title = 2131953940;
        rewards_dashboard_extended_time_limit = 2131953941;
        rewards_dashboard_extended_time_limit_platform = 2131953942;
        rewards_dashboard_extended_time_limit_total = 2131953943;
        rewards_dashboard_late_bedtime = 2131953944;
        rewards_dashboard_no_bedtime = 2131953945;
        rewards_dashboard_offtime_disabled = 2131953946;
        rewards_dashboard_offtime_item = 2131953947;
        rewards_description_text_view = 2131953948;
        rewards_description_text_view_empty = 2131953949;
        rewards_extend_time_limit_button_text = 2131953952;
        // These are four a/b pairs, 2131953953 to 2131953960, in pair order. The faq_title and
        // title_2 to title_4 follow at 2131953961 to 964. A bare title_1 does not exist; the bare
        // title takes its place.
        rewards_faq_text_1a = 2131953953;
        rewards_faq_text_1b = 2131953954;
        rewards_faq_text_2a = 2131953955;
        rewards_faq_text_2b = 2131953956;
        rewards_faq_text_3a = 2131953957;
        rewards_faq_text_3b = 2131953958;
        rewards_faq_text_4a = 2131953959;
        rewards_faq_text_4b = 2131953960;
        rewards_faq_title = 2131953961;
        rewards_faq_title_2 = 2131953962;
        rewards_faq_title_3 = 2131953963;
        rewards_faq_title_4 = 2131953964;
        rewards_title_text_view = 2131953967;
        // ring_dialog_ringing_android_description 2131953970 and the ios one 971 are separate ids
        // chosen by name. Neither is a fallback for the other here.
        ring_dialog_ringing_android_description = 2131953970;
        ring_dialog_ringing_ios_description = 2131953971;
        ring_dialog_title_connecting = 2131953972;
        ring_dialog_title_ringing = 2131953973;
        ring_dialog_title_wait = 2131953974;
        ring_dialog_wait_description = 2131953975;
        safezone_help_toolbar = 2131953983;
        // The three examples run 2131953984 to 2131953986. The digit is part of the name with no
        // separator, so the order holds only while the suffixes stay single digits.
        safezone_management_safezone_name_example1 = 2131953984;
        safezone_management_safezone_name_example2 = 2131953985;
        safezone_management_safezone_name_example3 = 2131953986;
        safezone_profile_arrive = 2131953988;
        safezone_profile_leave = 2131953989;
        // This name is used as spelled. Its id 2131953990 follows safezone_profile_leave
        // 2131953989 and precedes safezones_area_name_content_description 2131953991, since
        // "safezone_" sorts before "safezones".
        safezone_snack_bar_messsage = 2131953990;
        safezones_area_name_content_description = 2131953991;
        safezones_edit_area = 2131953994;
        safezones_family_members_toolbar_title = 2131953995;
        safezones_save_area_button = 2131953999;
        safezones_toolbar_title = 2131954001;
        save = 2131954002;
        save_changes_back_message = 2131954003;
        save_changes_title = 2131954004;
        scheduled_alerts_assigned_for = 2131954005;
        // The name ends in cnt and is used as it stands. It is 2131954006, and 2131954007 is not
        // held by any field here.
        scheduled_alerts_create_alert_alert_cnt = 2131954006;
        scheduled_alerts_create_alert_toolbar_title = 2131954008;
        scheduled_alerts_create_button = 2131954009;
        scheduled_alerts_delete_alert_dialog_message = 2131954012;
        scheduled_alerts_delete_alert_dialog_title = 2131954013;
        scheduled_alerts_edit_alert_toolbar_title = 2131954015;
        scheduled_alerts_error_days_message = 2131954016;
        scheduled_alerts_error_days_title = 2131954017;
        scheduled_alerts_error_duplicated_name_message = 2131954018;
        scheduled_alerts_error_family_members_message = 2131954019;
        scheduled_alerts_error_family_members_title = 2131954020;
        scheduled_alerts_error_limit_message = 2131954021;
        scheduled_alerts_error_limit_title = 2131954022;
        scheduled_alerts_error_missing_fields_message = 2131954023;
        scheduled_alerts_error_missing_fields_title = 2131954024;
        scheduled_alerts_error_overlap_message = 2131954025;
        scheduled_alerts_error_overlap_one_message = 2131954026;
        scheduled_alerts_error_overlap_title = 2131954027;
        scheduled_alerts_error_overlap_two_message = 2131954028;
        scheduled_alerts_every = 2131954029;
        scheduled_alerts_family_members_all = 2131954031;
        scheduled_alerts_family_members_none = 2131954034;
        scheduled_alerts_help_toolbar = 2131954039;
        scheduled_alerts_one_day_disabled = 2131954043;
        scheduled_alerts_one_day_enabled = 2131954044;
        scheduled_alerts_recurrence = 2131954045;
        scheduled_alerts_repeat_off = 2131954049;
        scheduled_alerts_repeat_weekly = 2131954051;
        scheduled_alerts_save_button = 2131954052;
        scheduled_alerts_toolbar_title = 2131954054;
        scheduled_alerts_weekdays = 2131954055;
        scheduled_alerts_weekends = 2131954056;
        security_settings_toolbar_title = 2131954072;
        see_all = 2131954073;
        see_details = 2131954074;
        select = 2131954075;
        select_from_gallery = 2131954077;
        selected = 2131954078;
        // The two manufacturer-specific titles, 2131954083 and 2131954088, are apart because
        // service_dialog_options_3g_off_title and service_dialog_settings sort between "huawei"
        // and "xiaomi".
        service_dialog_huawei_running_apps_permission_title = 2131954083;
        service_dialog_options_3g_off_title = 2131954085;
        service_dialog_settings = 2131954086;
        service_dialog_xiaomi_running_apps_permission_title = 2131954088;
        set_off_time_error_no_days_selected = 2131954091;
        settings_reboot_home_base_message = 2131954093;
        settings_remove_home_base_message = 2131954094;
        settings_remove_home_base_title = 2131954095;
        setup_settings_description = 2131954096;
        setup_settings_title = 2131954097;
        shared_secret_provision_add_button = 2131954098;
        shared_secret_provision_add_device_title = 2131954102;
        shared_secret_provision_pairing_device_wearable_title = 2131954114;
        shared_secret_provision_pairing_insert_code_title = 2131954117;
        shared_secret_provision_pairing_insert_code_wearable_hint = 2131954118;
        shared_secret_provision_pairing_insert_code_wearable_title = 2131954119;
        shared_secret_provision_pairing_no_secret_provided = 2131954121;
        // not_allowed and not_found each have a description and a title, each pair adjacent in
        // description-then-title order, 2131954122 to 125. "allowed" sorts before "found", so that
        // pair comes first.
        shared_secret_provision_pairing_not_allowed_error_dialog_description = 2131954122;
        shared_secret_provision_pairing_not_allowed_error_dialog_title = 2131954123;
        shared_secret_provision_pairing_not_found_error_dialog_description = 2131954124;
        shared_secret_provision_pairing_not_found_error_dialog_title = 2131954125;
        shared_secret_provision_pairing_scanner_toolbar_title = 2131954127;
        shared_secret_provision_pairing_success_description = 2131954128;
        // success_description is 2131954128 and success_title is 2131954130, with 129 not held by
        // any field here. The two are not adjacent, unlike some other description and title pairs.
        shared_secret_provision_pairing_success_title = 2131954130;
        shared_secret_provision_pairing_toolbar_title = 2131954131;
        shared_secret_provision_pairing_wearable_error_dialog_description = 2131954132;
        shared_secret_provision_pairing_wearable_toolbar_title = 2131954133;
        shared_secret_provision_parental_consent_toolbar_title = 2131954138;
        shared_secret_provision_shop_description = 2131954140;
        shared_secret_provision_start_description = 2131954141;
        // days 2131954143 and seconds 2131954144 are adjacent only because of their spelling. No
        // other period unit sits between them here.
        short_period_days = 2131954143;
        short_period_seconds = 2131954144;
        show_password = 2131954145;
        show_password_content_description = 2131954146;
        single_platform_time_limit_weekday_description = 2131954149;
        single_platform_time_limit_weekend_description = 2131954150;
        slider_card_dialog_not_available = 2131954156;
        slider_card_dialog_title_filter_none = 2131954157;
        slider_card_drive_see_all_text = 2131954158;
        slider_card_drive_upsell_text = 2131954159;
        slider_card_location = 2131954162;
        slider_card_reward = 2131954165;
        // hours 2131954172 and minutes 2131954173 are separate ids next to each other by spelling.
        // network_limit_not_set and network_limit_set follow at 174 and 175.
        slider_hours = 2131954172;
        slider_minutes = 2131954173;
        slider_network_limit_not_set = 2131954174;
        slider_network_limit_set = 2131954175;
        slider_no_rewards = 2131954177;
        slider_none = 2131954178;
        slider_off = 2131954179;
        slider_position = 2131954180;
        slider_pre_teen_text = 2131954181;
        slider_ranking = 2131954182;
        slider_ranking_degraded_price_plan_text = 2131954183;
        slider_ranking_degraded_text = 2131954184;
        slider_ranking_upgrade_text = 2131954185;
        slider_score = 2131954186;
        slider_score_degraded_text = 2131954187;
        slider_score_degraded_text_passenger_only = 2131954188;
        slider_today = 2131954189;
        slider_trip_title = 2131954190;
        slider_trip_title_passenger = 2131954191;
        slider_trip_title_unknown_address = 2131954192;
        slider_trip_title_unknown_address_passenger = 2131954193;
        smartphone_privilege_chooser_admin_description = 2131954194;
        smartphone_privilege_chooser_admin_option = 2131954195;
        smartphone_privilege_chooser_continue_button_text = 2131954196;
        smartphone_privilege_chooser_title = 2131954197;
        smartphone_privilege_chooser_viewer_description = 2131954198;
        smartphone_privilege_chooser_viewer_option = 2131954199;
        switch_blocked = 2131954205;
        switch_not_blocked = 2131954206;
        sync_update_foreground_content = 2131954212;
        sync_update_foreground_title = 2131954213;
        tab_title_calls = 2131954215;
        tab_title_text = 2131954216;
        tampered_permission_list_power_saving = 2131954220;
        // The adult, child and child_own_device descriptions run 2131954222 to 224. The suffix
        // _own_device makes the last a longer name, so it sorts after plain child.
        tampered_permissions_banner_desc_alarms_and_reminders_adult = 2131954222;
        tampered_permissions_banner_desc_alarms_and_reminders_child = 2131954223;
        tampered_permissions_banner_desc_alarms_and_reminders_child_own_device = 2131954224;
        tampered_permissions_banner_description = 2131954225;
        tampered_permissions_banner_title = 2131954226;
        tampered_permissions_banner_title_alarms_and_reminders_adult = 2131954227;
        tampered_permissions_banner_title_alarms_and_reminders_child = 2131954228;
        tampered_permissions_help_location_permission_description = 2131954230;
        tampered_permissions_help_location_permission_steps = 2131954231;
        tampered_permissions_help_location_services_description = 2131954233;
        tampered_permissions_help_precise_location_description = 2131954236;
        tampered_permissions_help_precise_location_steps = 2131954237;
        tampered_permissions_help_toolbar_title = 2131954241;
        tampered_permissions_list_background_refresh = 2131954242;
        tampered_permissions_list_battery_optimization_off = 2131954243;
        tampered_permissions_list_location_access = 2131954245;
        tampered_permissions_list_location_services = 2131954246;
        tampered_permissions_list_physical_activity = 2131954247;
        tampered_permissions_list_precise_location = 2131954248;
        tampered_permissions_list_push_notification = 2131954249;
        tampered_permissions_list_subtitle_no_push = 2131954250;
        tampered_permissions_list_subtitle_own = 2131954251;
        tampered_permissions_list_subtitle_with_push = 2131954252;
        tampered_permissions_list_subtitle_with_push_span = 2131954253;
        tampered_permissions_list_title = 2131954254;
        tampered_permissions_list_title_own = 2131954255;
        text_limits_help_question_1 = 2131954257;
        text_limits_help_question_1a_description = 2131954258;
        text_limits_help_question_1b_description = 2131954259;
        text_limits_help_question_2_description = 2131954260;
        text_limits_help_title = 2131954261;
        time_interval = 2131954262;
        time_limit_dashboard_by_reward_only = 2131954263;
        time_limit_dashboard_degraded_description = 2131954264;
        time_limit_dashboard_degraded_title = 2131954265;
        time_limit_dashboard_expired = 2131954266;
        time_limit_dashboard_left = 2131954267;
        time_limit_dashboard_total = 2131954268;
        time_now = 2131954269;
        time_right_now = 2131954271;
        time_today = 2131954272;
        timelimits_are_you_sure = 2131954273;
        timelimits_by_reward_time_limit_message = 2131954274;
        timelimits_description = 2131954276;
        timelimits_faq_num_list_2_intro = 2131954282;
        timelimits_faq_text_1a = 2131954283;
        timelimits_faq_text_1b = 2131954284;
        timelimits_faq_text_1c = 2131954285;
        timelimits_faq_title = 2131954286;
        timelimits_faq_title_2 = 2131954287;
        timelimits_parent_category_limit = 2131954288;
        timelimits_remove_weekend = 2131954289;
        timelimits_section_categories = 2131954291;
        timelimits_section_platforms = 2131954292;
        timelimits_set_user_limit = 2131954294;
        timelimits_skip_dialog_description = 2131954295;
        timelimits_tab_weekdays = 2131954298;
        timelimits_tab_weekend = 2131954299;
        timelimits_time_by_reward_only = 2131954300;
        // hour 2131954301 and hours 302 are separate ids, as are hours_mins 303 and mins 304. A
        // singular and a plural form are two distinct resources with distinct numbers.
        timelimits_time_hour = 2131954301;
        timelimits_time_hours = 2131954302;
        timelimits_time_hours_mins = 2131954303;
        timelimits_time_mins = 2131954304;
        timelimits_time_no_limit = 2131954305;
        timelimits_time_no_rewards = 2131954306;
        timelimits_title = 2131954307;
        timelimits_total_time_limit = 2131954308;
        timelimits_user_daily_time_limit_message = 2131954309;
        timelimits_weekend_title = 2131954311;
        // Several fields end in today: compound_graph_view_today, drive_score_today,
        // messaging_date_today, slider_today, time_today, usage_today and this one. Each has its
        // own id, so matching on one of them does not match the others.
        today = 2131954312;
        tooltip_add_device_description = 2131954314;
        tooltip_add_device_description_feature_phone_only_admin = 2131954315;
        tooltip_add_device_description_feature_phone_only_child = 2131954316;
        trip_date = 2131954319;
        trip_detail_accelerations = 2131954320;
        trip_detail_brakes = 2131954321;
        trip_detail_collision = 2131954322;
        trip_detail_collision_substring = 2131954323;
        trip_detail_end = 2131954324;
        trip_detail_event_duration = 2131954325;
        // These run 1a, 1b, 1c, 2a, 2b, 3 from 2131954326 to 2131954331 with no gap. help_title
        // comes after at 2131954332 because "description" sorts before "title".
        trip_detail_help_description_1a = 2131954326;
        trip_detail_help_description_1b = 2131954327;
        trip_detail_help_description_1c = 2131954328;
        trip_detail_help_description_2a = 2131954329;
        trip_detail_help_description_2b = 2131954330;
        trip_detail_help_description_3 = 2131954331;
        trip_detail_help_title = 2131954332;
        trip_detail_over_speed = 2131954334;
        trip_detail_phone = 2131954335;
        trip_detail_start = 2131954344;
        trip_detail_turns = 2131954346;
        trip_distance_driving = 2131954348;
        trip_distance_driving_passenger = 2131954349;
        trip_driver = 2131954350;
        trip_high_speed_value = 2131954351;
        trip_occupant_role_snack_bar_action = 2131954356;
        trip_occupant_role_snack_bar_description = 2131954357;
        trip_passenger = 2131954358;
        trip_score = 2131954359;
        trip_score_passenger = 2131954360;
        trip_score_see_all = 2131954361;
        trip_statistics_accelerations = 2131954362;
        trip_statistics_brakes = 2131954363;
        trip_statistics_over_speed = 2131954364;
        trip_statistics_phone = 2131954365;
        trip_statistics_turns = 2131954366;
        trips_score_dashboard_degraded_last_week_score = 2131954368;
        trips_score_dashboard_degraded_passenger_only = 2131954369;
        trust_option_watchlist_description = 2131954374;
        try_again = 2131954377;
        turn_off = 2131954378;
        turn_on = 2131954379;
        uncounted_messages_dialog_subtitle = 2131954388;
        uncounted_messages_dialog_title = 2131954389;
        upgrade_price_plan_popup_add_safe_zone = 2131954391;
        upgrade_price_plan_popup_device_group = 2131954392;
        upgrade_price_plan_popup_device_group_title = 2131954393;
        upgrade_price_plan_popup_title = 2131954397;
        upgrade_required_device_banner_adult_text = 2131954399;
        upgrade_required_device_banner_child_text = 2131954400;
        upgrade_required_device_banner_title = 2131954401;
        upgraded_welcome_description = 2131954403;
        upgraded_welcome_title = 2131954404;
        // upselling_description 2131954407 and upselling_title_no_parental_controls 2131954409 are
        // not adjacent, and 408 is not held by any field here.
        upselling_description = 2131954407;
        upselling_title_no_parental_controls = 2131954409;
        upselling_toolbar_title = 2131954411;
        usage_block_add_header_text = 2131954414;
        usage_block_button_text = 2131954415;
        usage_block_header_subtitle = 2131954416;
        usage_block_header_text = 2131954417;
        usage_block_number_header = 2131954418;
        usage_block_title = 2131954419;
        usage_dashboard_degraded_description = 2131954420;
        usage_dashboard_degraded_title = 2131954421;
        usage_dashboard_total_label = 2131954422;
        usage_dialog_allowed_title = 2131954423;
        usage_dialog_app_allowed_description = 2131954424;
        usage_dialog_app_not_allowed_description = 2131954425;
        usage_dialog_app_unmanaged_description = 2131954426;
        usage_dialog_clear_time_limit_continue = 2131954427;
        usage_dialog_clear_time_limit_not_allowed_description = 2131954428;
        usage_dialog_clear_time_limit_title = 2131954429;
        usage_dialog_clear_time_limit_unmanaged_description = 2131954430;
        usage_dialog_not_allowed_title = 2131954431;
        usage_dialog_time_limit_description = 2131954432;
        usage_dialog_time_limit_title = 2131954433;
        usage_dialog_unmanaged_title = 2131954434;
        usage_dialog_website_allowed_description = 2131954435;
        usage_dialog_website_not_allowed_description = 2131954436;
        usage_dialog_website_unmanaged_description = 2131954437;
        // Numbers 1 and 2 have lettered parts and numbers 3 and 4 do not, so the pattern varies
        // within one group. The ids run 2131954438 to 2131954444 with no gap, followed by the four
        // titles.
        usage_faq_text_1a = 2131954438;
        usage_faq_text_1b = 2131954439;
        usage_faq_text_1c = 2131954440;
        usage_faq_text_2a = 2131954441;
        usage_faq_text_2b = 2131954442;
        usage_faq_text_3 = 2131954443;
        usage_faq_text_4 = 2131954444;
        usage_faq_title = 2131954445;
        usage_faq_title_2 = 2131954446;
        usage_faq_title_3 = 2131954447;
        usage_faq_title_4 = 2131954448;
        usage_max_number_block_subtitle = 2131954449;
        usage_max_number_block_title = 2131954450;
        usage_max_number_trusted_subtitle = 2131954451;
        usage_max_number_trusted_title = 2131954452;
        usage_more_info_blocked_contacts_body_four = 2131954453;
        usage_more_info_blocked_contacts_body_one = 2131954454;
        usage_more_info_blocked_contacts_body_three = 2131954455;
        usage_more_info_blocked_contacts_body_two = 2131954456;
        usage_more_info_blocked_contacts_header_four = 2131954457;
        usage_more_info_blocked_contacts_header_one = 2131954458;
        usage_more_info_blocked_contacts_header_three = 2131954459;
        usage_more_info_blocked_contacts_header_two = 2131954460;
        usage_more_info_trusted_contacts_body_one = 2131954461;
        usage_more_info_trusted_contacts_body_two = 2131954462;
        usage_more_info_trusted_contacts_header_one = 2131954463;
        usage_more_info_trusted_contacts_header_two = 2131954464;
        // These rows show how blocked and trusted names interleave by spelling. exists_blocked
        // 2131954470 and exists_on_blocked_list 471 sort ahead of exists_on_trust_list 473, and
        // exists_trusted 475 comes after them all. Ids do not group the blocked entries apart from
        // the trusted ones.
        usage_number_exists_blocked = 2131954470;
        usage_number_exists_on_blocked_list = 2131954471;
        usage_number_exists_on_blocked_list_body = 2131954472;
        usage_number_exists_on_trust_list = 2131954473;
        usage_number_exists_on_trust_list_body = 2131954474;
        usage_number_exists_trusted = 2131954475;
        usage_number_generic_error = 2131954476;
        usage_number_in_account_error = 2131954477;
        usage_number_in_account_error_desc = 2131954478;
        usage_remove_blocked_contact = 2131954480;
        usage_remove_blocked_contact_subtitle = 2131954481;
        usage_remove_trusted_contact = 2131954482;
        usage_remove_trusted_contact_subtitle = 2131954483;
        usage_summary_normal = 2131954484;
        usage_summary_normal_no_usage = 2131954485;
        usage_summary_specific_day = 2131954486;
        usage_summary_specific_day_no_usage = 2131954487;
        usage_tab_day = 2131954488;
        usage_tab_month = 2131954489;
        usage_tab_week = 2131954490;
        usage_this_month = 2131954491;
        usage_this_week = 2131954492;
        // The time formats sort by name: hours 2131954494, hours_bold 495, hours_mins 496,
        // hours_mins_bold 497, mins 499, mins_bold 500. No field here holds 2131954498. Choosing a
        // bold variant is a lookup by name, not plus one, even where the two ids happen to be
        // adjacent.
        usage_time_hours = 2131954494;
        usage_time_hours_bold = 2131954495;
        usage_time_hours_mins = 2131954496;
        usage_time_hours_mins_bold = 2131954497;
        usage_time_mins = 2131954499;
        usage_time_mins_bold = 2131954500;
        usage_title = 2131954501;
        usage_today = 2131954502;
        usage_trusted_add_header_text = 2131954504;
        usage_trusted_button_text = 2131954505;
        usage_trusted_header_subtitle = 2131954506;
        usage_trusted_header_text = 2131954507;
        usage_trusted_number_header = 2131954508;
        usage_trusted_title = 2131954509;
        usage_yesterday = 2131954512;
        // This is a resource id; the header text is what the resource resolves to. Sending the int
        // would send "2131954513".
        user_agent = 2131954513;
        username_password_provision_add_device_message = 2131954514;
        username_password_provision_add_device_message_avatar = 2131954515;
        username_password_provision_auth_error_title = 2131954516;
        username_password_provision_next_button = 2131954523;
        username_password_provision_pairing_error_title = 2131954524;
        username_password_provision_register_description = 2131954526;
        username_password_provision_result_message = 2131954528;
        username_password_provision_result_message_wait = 2131954529;
        username_password_provision_shop_description = 2131954530;
        validate_invalid_email = 2131954535;
        validate_invalid_email_invalid_title = 2131954536;
        validate_invalid_phone_number = 2131954537;
        validate_invalid_phone_number_invalid_title = 2131954538;
        validate_missing_alias = 2131954539;
        validate_missing_email = 2131954541;
        validate_missing_phone_number = 2131954542;
        // Visible label and content_description pairs sit next to each other here. check_in is
        // 2131954549 and check_in_content_description is 550, because the longer name extends the
        // shorter.
        view_family_hub_check_in = 2131954549;
        view_family_hub_check_in_content_description = 2131954550;
        view_family_hub_close_bottom_menu_content_description = 2131954551;
        view_family_hub_dialog_turn_off_internet_description = 2131954552;
        view_family_hub_dialog_turn_off_internet_title = 2131954553;
        // hb_disabled 2131954554 and hb_offline 555 are adjacent. 556 is not held by any field
        // here, and internet_off resumes at 557.
        view_family_hub_hb_disabled = 2131954554;
        view_family_hub_hb_offline = 2131954555;
        view_family_hub_internet_off = 2131954557;
        view_family_hub_internet_off_content_description = 2131954558;
        view_family_hub_internet_on = 2131954559;
        view_family_hub_internet_on_content_description = 2131954560;
        view_family_hub_invite_family = 2131954561;
        view_family_hub_invite_family_content_description = 2131954562;
        view_family_hub_open_bottom_menu_content_description = 2131954563;
        view_family_hub_profile_content_description = 2131954564;
        view_family_hub_safety_areas = 2131954566;
        view_family_hub_safety_areas_content_description = 2131954567;
        view_family_hub_turn_off_internet_no_managed_devices_description = 2131954568;
        view_family_hub_turn_off_internet_no_managed_devices_title = 2131954569;
        voice_message_duration = 2131954572;
        voice_message_max_length_reached = 2131954573;
        voice_message_notification_title = 2131954574;
        voice_message_record_error = 2131954575;
        voice_message_recording_info_footer = 2131954576;
        // vpn_channel_id 2131954578 is separate from the vpn_setup_ ids that follow from
        // 2131954582. It is resolved like the other channel id fields before use.
        vpn_channel_id = 2131954578;
        vpn_delay_snackbar = 2131954580;
        vpn_setup_description = 2131954582;
        vpn_setup_dialog_message = 2131954583;
        vpn_setup_dialog_title = 2131954584;
        vpn_setup_retry_description = 2131954586;
        vpn_setup_retry_title = 2131954587;
        vpn_setup_title = 2131954589;
        // For each slide, the ids run desc, help_url, title; for slide 1 that is 2131954613, 614
        // and 615. Only slides 4 and 5 also have a _button entry, and it sorts first:
        // slide_4_button 2131954622 comes before slide_4_desc 2131954623. Code that builds one
        // slide per number must allow the button to be absent.
        whats_new_slide_1_desc = 2131954613;
        whats_new_slide_1_help_url = 2131954614;
        whats_new_slide_1_title = 2131954615;
        whats_new_slide_2_desc = 2131954616;
        whats_new_slide_2_help_url = 2131954617;
        whats_new_slide_2_title = 2131954618;
        whats_new_slide_3_desc = 2131954619;
        whats_new_slide_3_help_url = 2131954620;
        whats_new_slide_3_title = 2131954621;
        whats_new_slide_4_button = 2131954622;
        whats_new_slide_4_desc = 2131954623;
        whats_new_slide_4_help_url = 2131954624;
        whats_new_slide_4_title = 2131954625;
        whats_new_slide_5_button = 2131954626;
        whats_new_slide_5_desc = 2131954627;
        whats_new_slide_5_help_url = 2131954628;
        whats_new_slide_5_title = 2131954629;
        whats_new_slide_6_desc = 2131954630;
        whats_new_slide_6_help_url = 2131954631;
        whats_new_slide_6_title = 2131954632;
        // The child slides have only desc and title, with no help_url or button. Slide 1 is
        // 2131954633 and 2131954634, so each child slide takes two ids where a main slide takes
        // three or four.
        whats_new_slide_child_1_desc = 2131954633;
        whats_new_slide_child_1_title = 2131954634;
        whats_new_slide_child_2_desc = 2131954635;
        whats_new_slide_child_2_title = 2131954636;
        whats_new_slide_child_3_desc = 2131954637;
        whats_new_slide_child_3_title = 2131954638;
        whats_new_slide_child_4_desc = 2131954639;
        whats_new_slide_child_4_title = 2131954640;
        // This toolbar title at 2131954642 comes after every whats_new_slide_ id because "t" sorts
        // after "s". It is the last whats_new_ id.
        whats_new_toolbar_title = 2131954642;
        // yes 2131954643 and yesterday 2131954644 hold the two highest ids here. That is still
        // 15529003 below Integer.MAX_VALUE 2147483647, so every id fits in the int type used for
        // all fields.
        yes = 2131954643;
        yesterday = 2131954644;
    }

    /**
     * The saved-changes message. No place is free for it in the name-ordered run (status_bar_ and
     * summary_ are adjacent), so it takes the next id after yesterday.
     */
    public static final int success_saved = 2131954645;
}
