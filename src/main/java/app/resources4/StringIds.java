package app.resources4;

// String resource identifiers.
public final class StringIds {
    /**
     * Names are listed in plain character-code order, so every uppercase letter sorts before every
     * lowercase one, and each initialized value is exactly one more than the declaration above it.
     * For example, AccountChanged (2131951621) and AddContactFragment (2131951625) are four
     * declarations apart and four apart in value.
     */
    public static final int API_PATH;
    public static final int AUTH_API_PATH;
    public static final int AboutActivity;
    public static final int AccessibilityService;
    public static final int AccessibilitySetupActivity;
    /**
     * The consecutive numbering means the position in this list fixes each value. Adding or
     * removing a name higher up shifts every later value by one, so code that compares against a
     * copied literal rather than the constant stops matching.
     */
    public static final int AccountChanged = 2131951621;
    public static final int AccountSettingsActivity;
    public static final int ActivityRecognitionPermissionActivity;
    public static final int AddContactActivity;
    /**
     * These are compile-time constants, so Java inlines them into every class that reads them. If
     * a value here changes, all referencing classes must be recompiled, or they keep the old
     * number.
     */
    public static final int AddContactFragment = 2131951625;
    public static final int AddMemberProfileActivity;
    public static final int AddMemberProfileUpsellingFlow;
    public static final int AdditionalInfoFlow;
    public static final int AdultPrivacyStatementActivity;
    public static final int AlarmsRemindersPermissionExplanationActivity;
    public static final int AppUpgradeRequiredActivity;
    public static final int AutoResetPermissionActivity;
    /**
     * BASE_URL sorts before BatteryLevelLow because 'A' (65) comes before 'a' (97). All-caps names
     * therefore sit ahead of mixed-case names that share the same first letter.
     */
    public static final int BASE_URL;
    /**
     * BatteryLevelLow is thirteen declarations after AccountChanged, so its value is 2131951621 +
     * 13 = 2131951634.
     */
    public static final int BatteryLevelLow = 2131951634;
    public static final int BatteryPermissionSetupActivity;
    public static final int BatteryStateChanged = 2131951636;
    public static final int Call = 2131951637;
    public static final int Cancel = 2131951638;
    public static final int CardLocationUpsellingFlow;
    public static final int ChangePasswordActivity = 2131951640;
    public static final int ChangePricePlanFlow;
    public static final int CheckInActivity = 2131951642;
    public static final int CheckInEvent = 2131951643;
    public static final int CheckInUpsellingFlow;
    public static final int ChildEducationActivity;
    public static final int CollisionEvent = 2131951646;
    public static final int ContactDetailsActivity;
    public static final int ContactsFragment = 2131951648;
    public static final int ContactsLandingFragment;
    public static final int ContactsPermissionDeniedFlow = 2131951650;
    public static final int ContactsPermissionGrantedFlow;
    public static final int CreateAccountActivity;
    public static final int CreateAccountAskNumberActivity = 2131951653;
    public static final int CreateAccountConfirmNumberActivity;
    public static final int CreateOrJoinAccountActivity;
    /**
     * DOWNLOAD_PATH falls between CreateOrJoinAccountActivity and DebugActivity because 'O' sorts
     * before 'e'. Its value 2131951656 continues the count from CreateAccountAskNumberActivity
     * (2131951653) three lines up.
     */
    public static final int DOWNLOAD_PATH = 2131951656;
    public static final int DebugActivity;
    public static final int DeviceAdminReceiver;
    public static final int DeviceDetailsActivity;
    public static final int DeviceDetailsHelpActivity;
    public static final int DeviceListAction = 2131951661;
    public static final int DeviceStatus = 2131951662;
    public static final int DriveRankingUpsellingFlow;
    public static final int EditWeldeNorActivity;
    public static final int EditProfileRewardTimeLimitActivity;
    public static final int EmergencyCall = 2131951666;
    public static final int ExpiredAccountActivity;
    public static final int FallbackNotification;
    public static final int FamilyAlertActivity;
    public static final int FamilyAlertUpsellingFlow;
    public static final int FamilyProfileActivity;
    public static final int FaqFlow = 2131951672;
    public static final int FeaturePhoneConfirmCodeActivity;
    public static final int FeaturePhoneInviteActivity;
    public static final int FeaturePhonesUpsellingFlow;
    public static final int FiltersActivity;
    public static final int ForgotPasswordActivity;
    public static final int GeofenceEvent = 2131951678;
    public static final int Geofences = 2131951679;
    public static final int HelpCenterActivity;
    public static final int HomeBaseAssignDevicesHelpActivity = 2131951681;
    public static final int HomeBaseAutoAssignDevicesActivity;
    public static final int HomeBaseCheckOnlineStatusActivity;
    public static final int HomeBaseChooseWiFiActivity;
    public static final int HomeBaseChooseWiFiHelpActivity;
    public static final int HomeBaseConnectFailedActivity;
    public static final int HomeBaseConnectHotspotActivity;
    public static final int HomeBaseConnectRouterActivity;
    public static final int HomeBaseConnectSuccessActivity;
    public static final int HomeBaseConnectWifiActivity;
    public static final int HomeBaseEnterWiFiPasswordActivity;
    public static final int HomeBaseFindActivity;
    public static final int HomeBaseFindRouterActivity;
    public static final int HomeBaseIntroductionActivity;
    public static final int HomeBaseNewDeviceWarningActivity;
    public static final int HomeBaseOfflineActivity;
    public static final int HomeBaseOnboardingCompleteActivity;
    public static final int HomeBasePairWiFiBackupActivity;
    public static final int HomeBasePairWiFiBackupHelpActivity;
    public static final int HomeBasePairWifiSuccessActivity;
    public static final int HomeBasePairWithWifiActivity;
    public static final int HomeBasePairingHelpActivity;
    public static final int HomeBasePlugInActivity;
    public static final int HomeBasePrepareCablesActivity;
    public static final int HomeBaseProfileExplanationActivity;
    public static final int HomeBaseReconnectToWiFiActivity;
    public static final int HomeBaseUpdateWiFiCredentialsActivity;
    public static final int HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity;
    public static final int HomeBaseUpdateWifiCredentialsSuccessActivity;
    public static final int RenleTraActivity;
    public static final int InviteContactActivity = 2131951711;
    public static final int InviteDevicesActivity = 2131951712;
    public static final int InviteSmartphoneActivity;
    public static final int InviteSmartphoneActivityUpsellingFlow;
    public static final int InviteSuccessActivity;
    public static final int JoinInviteActivity;
    public static final int LIBRARIES_PATH;
    public static final int LegalDocumentActivity;
    public static final int LegalDocumentUpdate = 2131951719;
    public static final int LightSensorStateChanged = 2131951720;
    public static final int LocateCommand = 2131951721;
    public static final int LocateNowDeviceUpsellingFlow;
    public static final int LocationHistoryActivity;
    public static final int LocationPermissionActivity;
    public static final int LocationResponse = 2131951725;
    public static final int LoginActivity;
    public static final int Message = 2131951727;
    public static final int RalvaRelEditActivity = 2131951728;
    public static final int RalvaRelLimitListActivity = 2131951729;
    public static final int RalvaRelUpsellingFlow;
    public static final int NotificationPermissionActivity;
    public static final int NotificationsPermissionExplanationActivity;
    /**
     * OK sorts before OffTimeDetailsActivity because 'K' (75) is lower than 'f' (102). Each of the
     * three names is one apart: 2131951733, 2131951734, 2131951735.
     */
    public static final int OK = 2131951733;
    public static final int OffTimeDetailsActivity = 2131951734;
    public static final int OffTimesActivity = 2131951735;
    public static final int OwnProfileActivity;
    public static final int PRICE_PLANS_INFO_URL;
    public static final int ParentalConsentActivity;
    public static final int ParentalConsentDeclinedActivity;
    public static final int ParentalConsentInfoActivity;
    public static final int ParentalConsentRequiredActivity;
    public static final int PauseInternetUpsellingFlow;
    public static final int PersonalInformationAuthenticationActivity = 2131951743;
    public static final int PersonalInformationDownloadActivity = 2131951744;
    public static final int PowerSaveMode = 2131951745;
    public static final int PresentationActivity;
    public static final int PricePlanData;
    public static final int PrivacyStatementActivity;
    public static final int PrivilegeChooserActivity;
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
    public static final int about_version;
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
}
