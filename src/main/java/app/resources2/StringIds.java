/*
 * Binds identifier names to fixed int values, one public static field per name, mostly in
 * alphabetical order of name. Most fields get a literal on their own line, which makes them
 * compile-time constants that javac copies into every class that reads them. A smaller set is
 * declared with no value, and the static block at the end assigns those values. Reads of that set
 * therefore go through the field at run time, and the first read triggers initialization of this
 * class. No code here computes or checks a value, so nothing stops two names from sharing one
 * number.
 */
package app.resources2;

/**
 * Being final, the class cannot be extended, and it has no methods or instance fields, so every
 * use is a static read such as StringIds.cancel. The literal-initialized fields are inlined into
 * their callers. If a number here changes and a class that reads it is not recompiled, that class
 * keeps the old number. The fields assigned in the static block are read live, so their new values
 * show up without recompiling the reader.
 */
public final class StringIds {
  /**
   * Values from this field down to alert_view_nine_plus_messages rise one at a time, 2131951784 to
   * 2131951929: 146 fields across a span of 145. Reading any literal-initialized field from
   * another class does not initialize this class, because the number is already compiled into the
   * reader.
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
  public static final int about_activity_copyright_description = 2131951811;
  public static final int about_activity_faq = 2131951812;
  public static final int about_activity_libraries = 2131951813;
  public static final int about_activity_privacy_policy = 2131951814;
  public static final int about_activity_rate_us = 2131951815;
  public static final int about_activity_signature = 2131951816;
  public static final int about_activity_terms_and_conditions = 2131951817;
  public static final int about_activity_toolbar_title = 2131951818;
  public static final int about_safepath_content_description = 2131951819;
  public static final int about_smith_micro_content_description = 2131951820;
  public static final int about_version = 2131951821;
  public static final int accessibility_service_description = 2131951822;
  public static final int accessibility_setup_admin_permissions_dialog_description = 2131951823;
  public static final int accessibility_setup_admin_permissions_dialog_title = 2131951824;
  public static final int accessibility_setup_dialog_allow = 2131951825;
  public static final int accessibility_setup_dialog_deny = 2131951826;
  public static final int accessibility_setup_dialog_description = 2131951827;
  public static final int accessibility_setup_dialog_title = 2131951828;
  public static final int accessibility_setup_info_four = 2131951829;
  public static final int accessibility_setup_info_one = 2131951830;
  public static final int accessibility_setup_info_three = 2131951831;
  public static final int accessibility_setup_info_two = 2131951832;
  public static final int accessibility_setup_number_four = 2131951833;
  public static final int accessibility_setup_number_one = 2131951834;
  public static final int accessibility_setup_number_three = 2131951835;
  public static final int accessibility_setup_number_two = 2131951836;
  public static final int accessibility_setup_open_settings = 2131951837;
  public static final int accessibility_setup_title = 2131951838;
  /**
   * The four short account_ names sort ahead of account_settings_, so they take 2131951839 to
   * 2131951842, before the settings entries start at 2131951843.
   */
  public static final int account_invalid_password = 2131951839;
  public static final int account_password = 2131951840;
  public static final int account_password_mismatch = 2131951841;
  public static final int account_same_password = 2131951842;
  public static final int account_settings_account_section = 2131951843;
  public static final int account_settings_auth_download_information_continue = 2131951844;
  public static final int account_settings_auth_download_information_description = 2131951845;
  public static final int account_settings_auth_download_information_title = 2131951846;
  public static final int account_settings_change_password = 2131951847;
  public static final int account_settings_change_password_header = 2131951848;
  public static final int account_settings_deactivate_account_continue = 2131951849;
  public static final int account_settings_deactivate_account_deactivate = 2131951850;
  public static final int account_settings_deactivate_account_description = 2131951851;
  public static final int account_settings_deactivate_account_dialog_message = 2131951852;
  public static final int account_settings_deactivate_account_dialog_title = 2131951853;
  public static final int account_settings_deactivate_account_password_screen_description = 2131951854;
  public static final int account_settings_deactivate_account_sent = 2131951855;
  public static final int account_settings_deactivate_account_title = 2131951856;
  public static final int account_settings_delete_dialog_message = 2131951857;
  public static final int account_settings_delete_dialog_title = 2131951858;
  public static final int account_settings_delete_location_data_delete = 2131951859;
  public static final int account_settings_delete_location_data_deleted = 2131951860;
  public static final int account_settings_delete_location_data_description = 2131951861;
  public static final int account_settings_delete_location_data_title = 2131951862;
  public static final int account_settings_delete_location_error_authentication = 2131951863;
  public static final int account_settings_delete_location_error_authentication_title = 2131951864;
  public static final int account_settings_delete_location_forgot_password = 2131951865;
  public static final int account_settings_download_information_description = 2131951866;
  public static final int account_settings_download_information_download = 2131951867;
  public static final int account_settings_download_information_download_complete = 2131951868;
  public static final int account_settings_download_information_title = 2131951869;
  public static final int account_settings_general_section = 2131951870;
  public static final int account_settings_hb_are_you_sure = 2131951871;
  public static final int account_settings_hb_disable = 2131951872;
  public static final int account_settings_hb_disable_confirmation = 2131951873;
  public static final int account_settings_hb_enable = 2131951874;
  public static final int account_settings_hb_enable_description = 2131951875;
  public static final int account_settings_hb_enable_title = 2131951876;
  public static final int account_settings_hb_firmware_version = 2131951877;
  public static final int account_settings_hb_pair_with_wifi = 2131951878;
  public static final int account_settings_hb_paired_wifi = 2131951879;
  public static final int account_settings_hb_reboot = 2131951880;
  public static final int account_settings_hb_reboot_error_message = 2131951881;
  public static final int account_settings_hb_reboot_error_title = 2131951882;
  public static final int account_settings_hb_reboot_title = 2131951883;
  public static final int account_settings_hb_remove = 2131951884;
  public static final int account_settings_hb_section_title = 2131951885;
  public static final int account_settings_hb_update_wifi = 2131951886;
  public static final int account_settings_privacy = 2131951887;
  public static final int account_settings_privacy_deactivate_family_account = 2131951888;
  public static final int account_settings_privacy_delete_location_data = 2131951889;
  public static final int account_settings_privacy_download_personal_information = 2131951890;
  public static final int account_settings_privacy_policy = 2131951891;
  public static final int account_settings_privacy_toolbar_title = 2131951892;
  public static final int account_settings_push_notifications = 2131951893;
  public static final int account_settings_security = 2131951894;
  public static final int account_settings_toolbar_title = 2131951895;
  public static final int activity_activity_recognition_settings_permission_button = 2131951896;
  public static final int activity_activity_recognition_settings_permission_description = 2131951897;
  public static final int activity_activity_recognition_settings_permission_first = 2131951898;
  public static final int activity_activity_recognition_settings_permission_fourth = 2131951899;
  public static final int activity_activity_recognition_settings_permission_second = 2131951900;
  public static final int activity_activity_recognition_settings_permission_third = 2131951901;
  public static final int activity_activity_recognition_settings_permission_title = 2131951902;
  public static final int activity_direction_from = 2131951903;
  public static final int activity_direction_to = 2131951904;
  public static final int activity_duration = 2131951905;
  public static final int activity_duration_missed = 2131951906;
  public static final int activity_name = 2131951907;
  public static final int activity_name_new = 2131951908;
  public static final int activity_name_new_experimental = 2131951909;
  public static final int activity_recognition_permission_allow_now_button = 2131951910;
  public static final int activity_recognition_permission_description = 2131951911;
  public static final int activity_recognition_permission_set_later_button = 2131951912;
  public static final int activity_recognition_permission_set_later_dialog_description = 2131951913;
  public static final int activity_recognition_permission_set_later_dialog_title = 2131951914;
  public static final int activity_recognition_permission_title = 2131951915;
  public static final int activity_tab_call_content_title = 2131951916;
  public static final int activity_tab_text_content_title = 2131951917;
  public static final int add_member_profile_title = 2131951918;
  public static final int add_new_off_time = 2131951919;
  public static final int alarms_add_alarm = 2131951920;
  public static final int alarms_alarm_manager = 2131951921;
  public static final int alarms_edit_alarm = 2131951922;
  public static final int alarms_insert_a_name = 2131951923;
  public static final int alarms_no_alarms_message = 2131951924;
  public static final int alarms_occurs_every = 2131951925;
  public static final int alarms_save = 2131951926;
  public static final int alarms_set_time = 2131951927;
  public static final int alarms_too_many_alarms_message = 2131951928;
  public static final int alert_view_nine_plus_messages = 2131951929;
  /**
   * alerts_channel_description, alerts_channel_id and alerts_channel_name are blank finals with no
   * value on their lines. The static block gives them 2131951930, 2131951931 and 2131951932. Those
   * are exactly the three numbers between alert_view_nine_plus_messages (2131951929) and
   * all_trips_faq_text_1 (2131951933). Java requires each of them to be assigned exactly once in a
   * static initializer, so deleting or duplicating one of those assignments is a compile error.
   */
  public static final int alerts_channel_description;
  /**
   * This field is not a constant expression, so it cannot be a switch case label or an annotation
   * element, unlike the literal-initialized fields around it. A class that reads it initializes
   * this class first, and at that point the value becomes 2131951931.
   */
  public static final int alerts_channel_id;
  /**
   * Any later assignment outside the static initializer is rejected by the compiler because the
   * field is final. Its single value, 2131951932, is fixed once the class has been initialized.
   */
  public static final int alerts_channel_name;
  /**
   * The seven all_trips_faq_text_ entries take 2131951933 to 2131951939 and the title follows at
   * 2131951940. Text sorts before title, so the body entries come first in numeric order.
   */
  public static final int all_trips_faq_text_1 = 2131951933;
  public static final int all_trips_faq_text_2 = 2131951934;
  public static final int all_trips_faq_text_3 = 2131951935;
  public static final int all_trips_faq_text_4 = 2131951936;
  public static final int all_trips_faq_text_5 = 2131951937;
  public static final int all_trips_faq_text_6 = 2131951938;
  public static final int all_trips_faq_text_7 = 2131951939;
  public static final int all_trips_faq_title = 2131951940;
  public static final int allow_notifications_banner_allow_now = 2131951941;
  public static final int allow_notifications_banner_description = 2131951942;
  public static final int allow_notifications_banner_maybe_later = 2131951943;
  public static final int allow_notifications_banner_more_info = 2131951944;
  public static final int allow_notifications_banner_title = 2131951945;
  public static final int androidx_startup = 2131951946;
  public static final int app_name = 2131951947;
  public static final int app_name_admin = 2131951948;
  public static final int app_name_child = 2131951949;
  /**
   * app_name_resource holds 2131951951, while app_name_child above holds 2131951949, so 2131951950
   * is skipped. The next field, app_upgrade_required_button_text, skips 2131951952 in the same
   * way. Neither skipped number is held by any field in this class, because the static block fills
   * other gaps only.
   */
  public static final int app_name_resource = 2131951951;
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
  public static final int area_management_area_address_missing = 2131951973;
  public static final int area_management_area_name_hint = 2131951974;
  public static final int area_management_area_name_missing = 2131951975;
  public static final int area_management_area_name_not_unique = 2131951976;
  public static final int area_management_cannot_overlap_warning = 2131951977;
  public static final int area_management_circle_content_description = 2131951978;
  public static final int area_management_clear_button_description = 2131951979;
  public static final int area_management_delete_area_dialog_content = 2131951980;
  public static final int area_management_delete_area_dialog_message = 2131951981;
  public static final int area_management_delete_area_dialog_title = 2131951982;
  public static final int area_management_delete_button = 2131951983;
  public static final int area_management_edit_area_title = 2131951984;
  public static final int area_management_maximum_radius = 2131951985;
  public static final int area_management_minimum_radius = 2131951986;
  public static final int area_management_new_area_title = 2131951987;
  public static final int area_management_next_button = 2131951988;
  public static final int area_management_no_location_found_for_address = 2131951989;
  public static final int area_management_search_address_hint = 2131951990;
  public static final int area_management_unique_area_name_error = 2131951991;
  public static final int area_management_warning_bubble_maximum_radius = 2131951992;
  public static final int area_management_warning_bubble_minimum_radius = 2131951993;
  public static final int area_management_warning_maximum_radius = 2131951994;
  public static final int area_management_warning_minimum_radius = 2131951995;
  public static final int assign_devices_help_android_10_title = 2131951996;
  public static final int assign_devices_help_description_1 = 2131951997;
  public static final int assign_devices_help_description_2 = 2131951998;
  public static final int assign_devices_help_description_3 = 2131951999;
  public static final int assign_devices_help_description_4 = 2131952000;
  public static final int assign_devices_help_device_distinction_title = 2131952001;
  public static final int assign_devices_help_kid_app_title = 2131952002;
  public static final int assign_devices_help_unsupported_devices_title = 2131952003;
  public static final int auto_reset_activate_button = 2131952004;
  public static final int auto_reset_do_not_show_again_button = 2131952005;
  public static final int auto_reset_do_not_show_again_button_content_description = 2131952006;
  public static final int auto_reset_permission_description = 2131952007;
  public static final int auto_reset_permission_title = 2131952008;
  /**
   * avatar_select_image (2131952009) and avatars_select_avatar (2131952010) differ only by the
   * plural prefix. Both are plain ints, so using one in place of the other still compiles.
   */
  public static final int avatar_select_image = 2131952009;
  public static final int avatars_select_avatar = 2131952010;
  public static final int avatars_toolbar_title = 2131952011;
  public static final int background_location_permission_dialog_activate_later_button = 2131952012;
  public static final int background_location_permission_dialog_activate_later_button_content_description = 2131952013;
  public static final int background_location_permission_dialog_allow_now_button = 2131952014;
  public static final int background_location_permission_dialog_title = 2131952015;
  public static final int background_precise_location_permission_dialog_title = 2131952016;
  /**
   * The seven battery_state_ entries, 2131952022 to 2131952028, follow spelling rather than any
   * level order: charge_complete comes first and unknown last.
   */
  public static final int battery_level_description = 2131952017;
  public static final int battery_permission_setup_change_now = 2131952018;
  public static final int battery_permission_setup_description = 2131952019;
  public static final int battery_permission_setup_skip = 2131952020;
  public static final int battery_permission_setup_title = 2131952021;
  public static final int battery_state_charge_complete = 2131952022;
  public static final int battery_state_charging = 2131952023;
  public static final int battery_state_damaged = 2131952024;
  public static final int battery_state_low_battery = 2131952025;
  public static final int battery_state_normal = 2131952026;
  public static final int battery_state_not_installed = 2131952027;
  public static final int battery_state_unknown = 2131952028;
  /**
   * bed_time_ sorts before bedtime_ because the underscore sorts below the letter t. So the
   * bed_time_faq_ entries take 2131952029 to 2131952037, and bedtime_dashboard_ continues from
   * 2131952038.
   */
  public static final int bed_time_faq_num_list_2_intro = 2131952029;
  public static final int bed_time_faq_num_list_3_intro = 2131952030;
  public static final int bed_time_faq_num_list_4_intro = 2131952031;
  public static final int bed_time_faq_text_1a = 2131952032;
  public static final int bed_time_faq_text_1b = 2131952033;
  public static final int bed_time_faq_title = 2131952034;
  public static final int bed_time_faq_title_1 = 2131952035;
  public static final int bed_time_faq_title_2 = 2131952036;
  public static final int bed_time_faq_title_3 = 2131952037;
  public static final int bedtime_dashboard_active_description = 2131952038;
  public static final int bedtime_dashboard_degraded_description = 2131952039;
  public static final int bedtime_dashboard_degraded_title = 2131952040;
  public static final int bedtime_dashboard_hours_label = 2131952041;
  public static final int bedtime_dashboard_mins_label = 2131952042;
  public static final int bedtime_dashboard_pending_description = 2131952043;
  public static final int bedtime_dashboard_secs_label = 2131952044;
  public static final int block_incoming_private_restricted_calls = 2131952045;
  public static final int blocked_contacts = 2131952046;
  public static final int bottom_sheet_behavior = 2131952047;
  public static final int bottomsheet_action_collapse = 2131952048;
  public static final int bottomsheet_action_expand = 2131952049;
  public static final int bottomsheet_action_expand_halfway = 2131952050;
  public static final int bottomsheet_drag_handle_clicked = 2131952051;
  public static final int bottomsheet_drag_handle_content_description = 2131952052;
  /**
   * button_suffix_content_description at 2131952054 comes after a skip of 2131952053.
   * call_and_text_error_body then skips 2131952055. From there the call_ and camera_ entries run
   * in single steps up to cancel at 2131952088.
   */
  public static final int button_suffix_content_description = 2131952054;
  public static final int call_and_text_error_body = 2131952056;
  public static final int call_and_text_error_title = 2131952057;
  public static final int call_and_text_no_activity = 2131952058;
  public static final int call_and_text_no_activity_yet = 2131952059;
  public static final int call_and_text_popup_message_different_carrier = 2131952060;
  public static final int call_and_text_popup_message_no_phone_number = 2131952061;
  public static final int call_and_text_popup_message_several_phone_numbers = 2131952062;
  public static final int call_and_text_popup_title_no_data = 2131952063;
  public static final int call_and_text_popup_title_several_phone_numbers = 2131952064;
  public static final int call_and_text_recent_title = 2131952065;
  public static final int call_and_text_title = 2131952066;
  public static final int call_and_text_unable_to_get_activity = 2131952067;
  public static final int call_and_text_unable_to_get_activity_title = 2131952068;
  public static final int call_history_no_calls = 2131952069;
  public static final int call_history_title = 2131952070;
  public static final int call_limits_help_question_1 = 2131952071;
  public static final int call_limits_help_question_1a_description = 2131952072;
  public static final int call_limits_help_question_1b_description = 2131952073;
  public static final int call_limits_help_question_2_description = 2131952074;
  public static final int call_limits_help_question_3 = 2131952075;
  public static final int call_limits_help_question_3_description = 2131952076;
  public static final int call_limits_help_title = 2131952077;
  public static final int call_notification_answer_action = 2131952078;
  public static final int call_notification_answer_video_action = 2131952079;
  public static final int call_notification_decline_action = 2131952080;
  public static final int call_notification_hang_up_action = 2131952081;
  public static final int call_notification_incoming_text = 2131952082;
  public static final int call_notification_ongoing_text = 2131952083;
  public static final int call_notification_screening_text = 2131952084;
  public static final int camera_denied_explanation_description = 2131952085;
  public static final int camera_denied_explanation_title = 2131952086;
  public static final int camera_denied_fragment_toolbar_title = 2131952087;
  /**
   * cancel is 2131952088 and center_map is 2131952090, skipping 2131952089. Short names such as
   * cancel, ok, no, yes, retry and remove share one flat namespace with the feature-specific
   * names, so a new field cannot reuse any of them; Java rejects two fields with one name.
   */
  public static final int cancel = 2131952088;
  public static final int center_map = 2131952090;
  public static final int change_password_button = 2131952091;
  public static final int change_password_change_success = 2131952092;
  public static final int change_password_current_invalid_password = 2131952093;
  public static final int change_password_short_password = 2131952094;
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
  public static final int change_price_plan_bottom_description = 2131952105;
  public static final int change_price_plan_button_description = 2131952106;
  public static final int change_price_plan_learn_more_description = 2131952107;
  public static final int change_price_plan_toolbar_title = 2131952108;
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
  public static final int check_in_successfully_sent = 2131952119;
  public static final int check_in_tell_your_family = 2131952120;
  public static final int check_in_toolbar_title = 2131952121;
  public static final int check_in_unknown_location = 2131952122;
  /**
   * The four age-level entries appear in name order: none, pre_teen, teen, young_child, at
   * 2131952123 to 2131952126. Their numbers follow spelling, not age, so one cannot be reached
   * from another by adding an offset.
   */
  public static final int child_dashboard_age_level_none = 2131952123;
  public static final int child_dashboard_age_level_pre_teen = 2131952124;
  public static final int child_dashboard_age_level_teen = 2131952125;
  public static final int child_dashboard_age_level_young_child = 2131952126;
  public static final int child_dashboard_check_in = 2131952127;
  public static final int child_dashboard_check_in_not_enabled_dialog_description = 2131952128;
  public static final int child_dashboard_check_in_not_enabled_dialog_title = 2131952129;
  public static final int child_dashboard_family_alert = 2131952130;
  public static final int child_dashboard_family_alert_content_description = 2131952131;
  public static final int child_dashboard_info_devices = 2131952132;
  public static final int child_dashboard_info_filter_level = 2131952133;
  public static final int child_dashboard_info_status = 2131952134;
  public static final int child_dashboard_internet_off = 2131952135;

// Holds string resource IDs.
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
  /**
   * device_status_driving through device_status_on take 2131952529 to 2131952535 in spelling
   * order, so off (2131952534) sits directly below on (2131952535).
   */
  public static final int device_status_driving = 2131952529;
  public static final int device_status_empty = 2131952530;
  public static final int device_status_location_not_shared = 2131952531;
  public static final int device_status_no_address = 2131952532;
  public static final int device_status_not_responding = 2131952533;
  public static final int device_status_off = 2131952534;
  public static final int device_status_on = 2131952535;
  /**
   * The nine device_type_ entries, 2131952536 to 2131952544, are ordered by name, with default
   * falling between camera and feature_phone. Their numeric order carries no meaning beyond
   * spelling.
   */
  public static final int device_type_camera = 2131952536;
  public static final int device_type_default = 2131952537;
  public static final int device_type_feature_phone = 2131952538;
  public static final int device_type_smartphone = 2131952539;
  public static final int device_type_smoke_co_alarm = 2131952540;
  public static final int device_type_thermostat = 2131952541;
  public static final int device_type_tracker = 2131952542;
  public static final int device_type_vehicle = 2131952543;
  public static final int device_type_wearable = 2131952544;
  public static final int dialog_call = 2131952545;
  /**
   * dialog_call is 2131952545 and dialog_rate_another_time_later is 2131952548, so 2131952546 and
   * 2131952547 go to no field here.
   */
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
  /**
   * Unlike every other channel group, drive_state_channel_description, _id and _name are declared
   * without final. Any class can therefore assign them, and every read gets whatever the field
   * holds at that moment. The static block starts them at 2131952591, 2131952592 and 2131952593.
   */
  public static int drive_state_channel_description;
  /**
   * Being non-final, this field is neither a constant expression nor under the compiler's rule of
   * exactly one assignment. If its line in the static block were removed, it would compile and
   * keep Java's default of 0.
   */
  public static int drive_state_channel_id;
  /**
   * After class initialization the value is 2131952593, and it stays so until some code writes to
   * the field. Like the other two in its group, it cannot be used as a switch case label.
   */
  public static int drive_state_channel_name;
  /**
   * edit_location_updates_every is 2131952595. The number 2131952594, between the drive_state_
   * group's 2131952593 and this field, belongs to no field in this class.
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
   * edit_tracker_battery_usage_description is 2131952618 and edit_profile_type_title is
   * 2131952616, so 2131952617 is skipped. The usage levels high, low and medium follow in spelling
   * order at 2131952619 to 2131952621, which puts medium numerically above high.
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
  /**
   * enabled (2131952634) and disabled (2131952565) are far apart because each is placed by its own
   * spelling, so the pair cannot be derived from each other.
   */
  public static final int enabled = 2131952634;
  /**
   * The error_ entries, together with error_update_available, run from 2131952635 to 2131952669
   * without a break: 35 fields over a span of 34.
   */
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
   * expand is 2131952670 and expand_map is 2131952672, so 2131952671 has no field here.
   */
  public static final int expand_map = 2131952672;
  public static final int expanded = 2131952673;
  public static final int expired = 2131952674;
  public static final int expired_account_activity_button = 2131952675;
  public static final int expired_account_activity_description = 2131952676;
  public static final int expired_account_activity_subtitle = 2131952677;
  public static final int expired_account_activity_subtitle_generic = 2131952678;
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
   * feature_phone_invite_description at 2131952747 follows faq_toolbar_title at 2131952745,
   * skipping 2131952746.
   */
  public static final int feature_phone_invite_description = 2131952747;
  public static final int feature_phone_invite_device_name_appendix = 2131952748;
  public static final int feature_phone_invite_device_name_hint = 2131952749;
  public static final int feature_phone_invite_title = 2131952750;
  /**
   * feet_distance (2131952751), kilometers_distance, meters_distance and miles_distance are spread
   * through the file by spelling, so no unit's number can be derived from another's.
   */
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
   * first_run_create_area_info_button is 2131952782 and filters_save_button_text is 2131952778.
   * The three numbers 2131952779 to 2131952781 go to no field in this class.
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
   * generic_exception at 2131952820 comes after a skip of two, 2131952818 and 2131952819. A larger
   * gap follows: graph_no_data is 2131952837, so the sixteen numbers 2131952821 to 2131952836 are
   * unassigned here.
   */
  public static final int generic_exception = 2131952820;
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
  public static final int home_base_Connect_hotspot_firmware_upgrade_finish_content = 2131952856;
  /**
   * home_base_auto_assign_devices_description is 2131952858. That is one past a skipped
   * 2131952857, after the first home_base_ entry at 2131952856.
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
  public static final int home_base_connect_hotspot_firmware_upgrade_finished_title = 2131952884;
  public static final int home_base_connect_hotspot_password = 2131952885;
  public static final int home_base_connect_hotspot_password_not_working = 2131952886;
  public static final int home_base_connect_hotspot_password_not_working_link = 2131952887;
  public static final int home_base_connect_hotspot_title = 2131952888;
  public static final int home_base_connect_router_description = 2131952889;
  public static final int home_base_connect_success_description = 2131952890;
  public static final int home_base_connect_wifi_description = 2131952891;
  public static final int home_base_continue_button = 2131952892;
  public static final int home_base_device_list_description = 2131952893;
  public static final int home_base_device_list_header = 2131952894;
  public static final int home_base_device_list_title = 2131952895;


    /**
     * From here on, the declarations are separated by blank lines and indented further, which
     * changes only the layout. The numbering keeps its single steps: home_base_device_name at
     * 2131952896 follows home_base_device_list_title at 2131952895.
     */
    public static final int home_base_device_name = 2131952896;

    public static final int home_base_enter_button = 2131952897;

    public static final int home_base_enter_wifi_password_title = 2131952898;

    public static final int home_base_find_router_description = 2131952899;

    public static final int home_base_find_router_help_description_1 = 2131952900;

    public static final int home_base_find_router_help_description_2 = 2131952901;

    public static final int home_base_find_router_help_title = 2131952902;

    public static final int home_base_find_title = 2131952903;

    public static final int home_base_firmware_name = 2131952904;

    public static final int home_base_firmware_update_title = 2131952905;

    public static final int home_base_firmware_updating_description = 2131952906;

    public static final int home_base_firmware_version = 2131952907;

    public static final int home_base_help_toolbar_content_description = 2131952908;

    public static final int home_base_help_toolbar_title = 2131952909;

    public static final int home_base_introduction_call_link = 2131952910;

    public static final int home_base_introduction_call_link_default_url = 2131952911;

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

    public static final int home_base_offline_reconnect_success = 2131952926;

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

    public static final int home_base_prepare_cables_description = 2131952942;

    public static final int home_base_profile_description = 2131952943;

    public static final int home_base_profile_name = 2131952944;

    public static final int home_base_reconnect_to_wifi_back_description = 2131952945;

    public static final int home_base_reconnect_to_wifi_description = 2131952946;

    public static final int home_base_reconnect_to_wifi_popup_go_back = 2131952947;

    public static final int home_base_reconnect_to_wifi_popup_retry = 2131952948;

    public static final int home_base_reconnect_to_wifi_popup_title = 2131952949;

    public static final int home_base_reconnect_to_wifi_title = 2131952950;

    public static final int home_base_searching_description = 2131952951;

    public static final int home_base_title = 2131952952;

    public static final int home_base_try_again = 2131952953;

    public static final int home_base_update_wifi_credentials = 2131952954;

    public static final int home_base_update_wifi_credentials_description = 2131952955;

    public static final int home_base_update_wifi_credentials_success_description = 2131952956;

    public static final int home_base_update_wifi_credentials_title = 2131952957;

    public static final int home_base_update_wifi_credentials_toolbar_title = 2131952958;

    public static final int home_base_wifi_pair_connection_error_body = 2131952959;

    public static final int home_base_wifi_pair_error_title = 2131952960;

    public static final int home_base_wifi_pair_password_error_body = 2131952961;

    public static final int home_base_wifi_pair_please_try_again = 2131952962;

    public static final int home_base_wifi_paired_description = 2131952963;

    public static final int home_base_wifi_paired_disclaimer = 2131952964;

    public static final int home_base_wifi_paired_title = 2131952965;

    public static final int home_profile_title = 2131952966;

    public static final int icon_content_description = 2131952967;

    public static final int ignore_battery_dialog = 2131952968;

    public static final int ignore_battery_optimization_never_popup_description = 2131952969;

    public static final int ignore_battery_optimization_never_popup_positive_button = 2131952970;

    public static final int ignore_battery_optimization_never_popup_title = 2131952971;

    public static final int ignore_battery_optimization_popup_description = 2131952972;

    public static final int ignore_battery_optimization_popup_negative_button = 2131952973;

    public static final int ignore_battery_optimization_popup_neutral_button = 2131952974;

    public static final int ignore_battery_optimization_popup_positive_button = 2131952975;

    public static final int ignore_battery_optimization_popup_title = 2131952976;

    /**
     * incoming_call is 2131952978 and ignore_battery_optimization_popup_title is 2131952976, so
     * 2131952977 goes unused. The next stretch skips 2131952981 before info_window_description and
     * 2131952985 before install_now.
     */
    public static final int incoming_call = 2131952978;

    public static final int incoming_mms = 2131952979;

    public static final int incoming_text = 2131952980;

    public static final int info_window_description = 2131952982;

    public static final int info_window_title = 2131952983;

    public static final int info_window_title_no_time = 2131952984;

    public static final int install_now = 2131952986;

    public static final int internet_history_faq_text_1a = 2131952987;

    public static final int internet_history_faq_text_1b = 2131952988;

    public static final int internet_history_faq_text_2 = 2131952989;

    public static final int internet_history_faq_title = 2131952990;

    public static final int internet_history_faq_title_2 = 2131952991;

    public static final int internet_history_filtered_empty = 2131952992;

    public static final int internet_history_tab_filtered = 2131952993;

    public static final int internet_history_tab_visited = 2131952994;

    public static final int internet_history_title = 2131952995;

    public static final int internet_history_visited_empty = 2131952996;

    public static final int invitation_code_validation_max_devices = 2131952997;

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

    public static final int invite_add_device = 2131953008;

    public static final int invite_add_member = 2131953009;

    public static final int invite_basic_location_only = 2131953010;

    public static final int invite_basic_location_only_button = 2131953011;

    public static final int invite_basic_location_popup_content = 2131953012;

    public static final int invite_basic_location_popup_title = 2131953013;

    public static final int invite_choose_device = 2131953014;

    public static final int invite_code_fragment_hint_email = 2131953015;

    public static final int invite_code_fragment_open_contacts_content_description = 2131953016;

    public static final int invite_code_fragment_or = 2131953017;

    public static final int invite_code_fragment_send_button = 2131953018;

    public static final int invite_code_fragment_title = 2131953019;

    public static final int invite_connect = 2131953020;

    public static final int invite_contact_add_manually_button = 2131953021;

    public static final int invite_contact_toolbar_title = 2131953022;

    public static final int invite_devices_device_title = 2131953023;

    public static final int invite_edit = 2131953024;

    public static final int invite_edit_profile = 2131953025;

    public static final int invite_install_description_adult = 2131953026;

    public static final int invite_install_description_child = 2131953027;

    public static final int invite_install_phone = 2131953028;

    public static final int invite_invite_to_install_button = 2131953029;

    public static final int invite_or = 2131953030;

    public static final int invite_phone_number_email_missing = 2131953031;

    public static final int invite_qr_fragment_first_description = 2131953032;

    public static final int invite_qr_fragment_fourth_description = 2131953033;

    public static final int invite_qr_fragment_second_description = 2131953034;

    public static final int invite_qr_fragment_third_description = 2131953035;

    public static final int invite_qr_fragment_title = 2131953036;

    public static final int invite_response_send_success = 2131953037;

    public static final int invite_save = 2131953038;

    public static final int invite_service_without_app = 2131953039;

    public static final int invite_smartphone_activity_cannot_invite = 2131953040;

    public static final int invite_smartphone_activity_invite_code_tab = 2131953041;

    public static final int invite_smartphone_activity_qr_tab = 2131953042;

    public static final int invite_smartphone_activity_skip_button = 2131953043;

    public static final int invite_smartphone_activity_skip_content_description = 2131953044;

    public static final int invite_smartphone_activity_toolbar_title = 2131953045;

    public static final int invite_smartphone_activity_try_again = 2131953046;

    public static final int invite_smartphone_or_feature_phone_toolbar_title = 2131953047;

    public static final int invite_success_add_more = 2131953048;

    public static final int invite_success_create_new = 2131953049;

    public static final int invite_success_description = 2131953050;

    public static final int invite_success_start_app = 2131953051;

    public static final int invite_success_title = 2131953052;

    public static final int invite_toolbar_title = 2131953053;

    public static final int invite_toolbar_title_install_app = 2131953054;

    public static final int invite_type_profile = 2131953055;

    public static final int invite_type_profile_feature_phone = 2131953056;

    public static final int ios_restriction_button = 2131953057;

    public static final int ios_restriction_description = 2131953058;

    public static final int ios_restriction_title = 2131953059;

    public static final int item_no_longer_exist_popup_description = 2131953060;

    public static final int item_view_role_description = 2131953061;

    public static final int join_invite_adult_invite_code_error_message = 2131953062;

    public static final int join_invite_child_invite_code_error_message = 2131953063;

    public static final int join_invite_code_fragment_button = 2131953064;

    public static final int join_invite_code_fragment_hint = 2131953065;

    public static final int join_invite_code_fragment_title = 2131953066;

    public static final int join_invite_code_invalid_error = 2131953067;

    public static final int join_invite_code_popup_title = 2131953068;

    public static final int join_invite_code_show_info_button_content_description = 2131953069;

    public static final int join_invite_code_tab = 2131953070;

    public static final int join_invite_code_unknown_error = 2131953071;

    public static final int join_invite_hint_popup_description = 2131953072;

    public static final int join_invite_qr_fragment = 2131953073;

    public static final int join_invite_qr_open_camera_description = 2131953074;

    public static final int join_invite_qr_tab = 2131953075;

    public static final int join_invite_toolbar_title = 2131953076;

    public static final int kilometers_distance = 2131953077;

    public static final int kilometers_per_hour_short = 2131953078;

    /**
     * later is 2131953080 and kilometers_per_hour_short is 2131953078, so 2131953079 has no field
     * here.
     */
    public static final int later = 2131953080;

    public static final int legal_accept = 2131953081;

    public static final int legal_checkbox_content_description = 2131953082;

    public static final int legal_checkbox_description = 2131953083;

    public static final int legal_decline = 2131953084;

    public static final int legal_dialog_description = 2131953085;

    public static final int legal_document_accept = 2131953086;

    public static final int legal_document_decline = 2131953087;

    public static final int legal_document_dismiss = 2131953088;

    public static final int legal_document_toolbar_title = 2131953089;

    public static final int legal_title = 2131953090;

    public static final int light_sensor_state_bright = 2131953091;

    public static final int light_sensor_state_dark = 2131953092;

    public static final int limits_help_question_2 = 2131953093;

    public static final int literal_block = 2131953094;

    public static final int literal_contacts = 2131953095;

    public static final int literal_name = 2131953096;

    public static final int literal_phone_number = 2131953097;

    public static final int literal_save = 2131953098;

    public static final int literal_trust = 2131953099;

    /**
     * location_alerts_safety_areas_description is 2131953101, one past a skipped 2131953100 after
     * literal_trust.
     */
    public static final int location_alerts_safety_areas_description = 2131953101;

    public static final int location_alerts_safety_areas_title = 2131953102;

    public static final int location_alerts_scheduled_alerts_description = 2131953103;

    public static final int location_alerts_scheduled_alerts_title = 2131953104;

    public static final int location_alerts_title = 2131953105;

    /**
     * The three location_channel_ fields are blank finals that the static block fills with
     * 2131953106, 2131953107 and 2131953108. Those are the numbers between location_alerts_title
     * (2131953105) and location_consent_dialog_description (2131953109).
     */
    public static final int location_channel_description;

    /**
     * The assignment in the static block is the only one this final field can ever receive; a
     * second assignment anywhere would not compile.
     */
    public static final int location_channel_id;

    public static final int location_channel_name;

    public static final int location_consent_dialog_description = 2131953109;

    public static final int location_consent_dialog_share_button = 2131953110;

    public static final int location_consent_dialog_title = 2131953111;

    public static final int location_disclosure_dialog_allow = 2131953112;

    public static final int location_disclosure_dialog_deny = 2131953113;

    public static final int location_disclosure_dialog_description = 2131953114;

    public static final int location_disclosure_dialog_title = 2131953115;

    public static final int location_history_no_events_yet = 2131953116;

    public static final int location_history_trip_end = 2131953117;

    public static final int location_history_trip_end_passenger = 2131953118;

    public static final int location_history_trip_end_unknown_address = 2131953119;

    public static final int location_history_trip_end_unknown_address_passenger = 2131953120;

    public static final int location_history_trip_start = 2131953121;

    public static final int location_history_trip_start_passenger = 2131953122;

    public static final int location_history_trip_start_unknown_address = 2131953123;

    public static final int location_history_trip_start_unknown_address_passenger = 2131953124;

    public static final int location_permission_access_background_required_content = 2131953125;

    public static final int location_permission_access_background_required_content_android10_and_above = 2131953126;

    public static final int location_permission_access_background_required_negative_button = 2131953127;

    public static final int location_permission_access_background_required_positive_button = 2131953128;

    public static final int location_permission_activate_later_button = 2131953129;

    public static final int location_permission_activate_later_button_content_description = 2131953130;

    public static final int location_permission_allow_now_button = 2131953131;

    public static final int location_permission_description = 2131953132;

    public static final int location_permission_feature_denied = 2131953133;

    public static final int location_permission_title = 2131953134;

    public static final int login_clear_text_content_description = 2131953135;

    public static final int login_forgot_password = 2131953136;

    public static final int login_forgot_password_content_description = 2131953137;

    public static final int login_in_to_safePath = 2131953138;

    public static final int login_sign_in = 2131953139;

    public static final int login_title = 2131953140;

    public static final int login_welcome_back = 2131953141;

    /**
     * low_battery_banner_subtitle is 2131953143, skipping 2131953142 after login_welcome_back.
     */
    public static final int low_battery_banner_subtitle = 2131953143;

    public static final int low_battery_banner_title = 2131953144;

    /**
     * The eleven m3_sys_motion_easing_ entries run in single steps from 2131953145 to 2131953155.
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

    public static final int map_dashboard_title = 2131953157;

    public static final int map_default = 2131953158;

    public static final int map_provider_key_a = 2131953159;

    public static final int map_provider_key_b = 2131953160;

    public static final int map_satellite = 2131953161;

    /**
     * material_clock_display_divider is 2131953179 and map_satellite is 2131953161, so the
     * seventeen numbers 2131953162 to 2131953178 have no field in this class.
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

    public static final int menu_ok = 2131953221;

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

    /**
     * The static block gives message_channel_description, _id and _name the values 2131953234,
     * 2131953235 and 2131953236. Those fill the gap between menu_skip_content_description
     * (2131953233) and message_contact_not_set (2131953237).
     */
    public static final int message_channel_description;

    public static final int message_channel_id;

    public static final int message_channel_name;

    public static final int message_contact_not_set = 2131953237;

    public static final int message_loading = 2131953238;

    public static final int messaging_date_today = 2131953239;

    public static final int messaging_text_message = 2131953240;

    public static final int messaging_text_message_too_long = 2131953241;

    public static final int meters_distance = 2131953242;

    public static final int miles_distance = 2131953243;

    /**
     * miles_per_hour_short (2131953244) and kilometers_per_hour_short (2131953078) sit far apart
     * by spelling, as do the distance-unit entries.
     */
    public static final int miles_per_hour_short = 2131953244;

    public static final int min_range_label_default = 2131953245;

    public static final int missed = 2131953246;

    /**
     * monitor_night_hours_faq_title is 2131953253 and missed is 2131953246, so the six numbers
     * 2131953247 to 2131953252 are unused here.
     */
    public static final int monitor_night_hours_faq_title = 2131953253;

    public static final int monitor_night_hours_text = 2131953254;

    public static final int monitor_school_hours_faq_title = 2131953255;

    public static final int monitor_school_hours_text = 2131953256;

    public static final int more_info = 2131953257;

    public static final int more_info_blocked_contacts_title = 2131953258;

    public static final int more_info_rankings_body_one = 2131953259;

    public static final int more_info_rankings_header_one = 2131953260;

    public static final int more_info_rankings_title = 2131953261;

    public static final int more_info_trusted_contacts_title = 2131953262;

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

// Resource identifier constants for the app's string resources.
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
    public static final int navigation_help_center = 2131953325;
    public static final int navigation_location_alerts = 2131953326;
    /**
     * navigation_view_about is 2131953328 and navigation_location_alerts is 2131953326, so
     * 2131953327 belongs to no field.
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
    public static final int network_limit_dashboard_call_limit = 2131953344;
    public static final int network_limit_dashboard_data_limit = 2131953345;
    public static final int network_limit_dashboard_degraded_description = 2131953346;
    public static final int network_limit_dashboard_expired = 2131953347;
    public static final int network_limit_dashboard_left = 2131953348;
    public static final int network_limit_dashboard_no_internet_description = 2131953349;
    public static final int network_limit_dashboard_text_limit = 2131953350;
    public static final int network_limit_dashboard_texts = 2131953351;
    public static final int network_limit_dashboard_title = 2131953352;
    public static final int network_limit_data_left = 2131953353;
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
    public static final int next = 2131953394;
    public static final int next_day_content_desc = 2131953395;
    public static final int night_hours = 2131953396;
    public static final int night_hours_desc = 2131953397;
    public static final int night_hours_subtitle = 2131953398;
    public static final int night_hours_title = 2131953399;
    public static final int no = 2131953400;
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
     * notification_action_call is 2131953415 and not_now is 2131953412, so 2131953413 and
     * 2131953414 are skipped.
     */
    public static final int notification_action_call = 2131953415;
    public static final int notification_action_call_name = 2131953416;
    public static final int notification_action_map = 2131953417;
    public static final int notification_action_navigate = 2131953418;
    public static final int notification_action_sms = 2131953419;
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
     * occupant_type_automatic at 2131953491 skips 2131953490. off_time_faq_num_list_2_intro at
     * 2131953499 then skips 2131953498 after occupant_type_passenger_name.
     */
    public static final int occupant_type_automatic = 2131953491;
    public static final int occupant_type_automatic_description = 2131953492;
    public static final int occupant_type_description = 2131953493;
    public static final int occupant_type_driver_description = 2131953494;
    public static final int occupant_type_driver_name = 2131953495;
    public static final int occupant_type_passenger_description = 2131953496;
    public static final int occupant_type_passenger_name = 2131953497;
    public static final int off_time_faq_num_list_2_intro = 2131953499;
    public static final int off_time_faq_num_list_3_intro = 2131953500;
    public static final int off_time_faq_num_list_4_intro = 2131953501;
    public static final int off_time_faq_num_list_5_intro = 2131953502;
    public static final int off_time_faq_text_1a = 2131953503;
    public static final int off_time_faq_text_1b = 2131953504;
    public static final int off_time_faq_text_6 = 2131953505;
    public static final int off_time_faq_title = 2131953506;
    public static final int off_time_faq_title_1 = 2131953507;
    public static final int off_time_faq_title_2 = 2131953508;
    public static final int off_time_faq_title_3 = 2131953509;
    public static final int off_time_faq_title_6 = 2131953510;
    public static final int offtime_dashboard_degraded_description = 2131953511;
    public static final int offtime_dashboard_degraded_title = 2131953512;
    public static final int offtime_dashboard_pedning_description = 2131953513;
    public static final int offtime_dashboard_start_end_time = 2131953514;
    public static final int offtimes_create_from_existing = 2131953515;
    public static final int offtimes_end = 2131953516;
    public static final int offtimes_start = 2131953517;
    public static final int offtimes_toolbar_create_new = 2131953518;
    public static final int offtimes_toolbar_title = 2131953519;
    public static final int ok = 2131953520;
    public static final int ok_got_it = 2131953521;
    /**
     * open is 2131953523, one past a skipped 2131953522 after ok_got_it.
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
    /**
     * The static block fills the three parental_controls_channel_ blank finals with 2131953587,
     * 2131953588 and 2131953589. Those lie between
     * parental_control_custom_filter_top_description_simple (2131953586) and
     * parental_controls_disabled_description (2131953590).
     */
    public static final int parental_controls_channel_description;
    public static final int parental_controls_channel_id;
    public static final int parental_controls_channel_name;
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

// Resource identifier constants for app strings.
    public static final int parental_controls_settings_app_blocked_description_admin = 2131953618;
    public static final int parental_controls_settings_app_blocked_description_install = 2131953619;
    public static final int parental_controls_settings_app_blocked_header_admin = 2131953620;
    /**
     * password_toggle_content_description is 2131953624 and
     * parental_controls_settings_app_blocked_header_admin is 2131953620. No field here holds
     * 2131953621 to 2131953623.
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
     * presentation_general_slide_description is 2131953655, skipping 2131953654 after
     * pop_up_title_error_on_sync_process.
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
    /**
     * The protection_channel_ group gets 2131953824, 2131953825 and 2131953826 from the static
     * block. profile_settings_weekly_email_title is 2131953822, so 2131953823 has no field, and
     * push_notification_setting_needs_attention resumes at 2131953827.
     */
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
    /**
     * range_max_label and range_min_label (2131953871, 2131953872) are separate fields from
     * max_range_label_default (2131953201) and min_range_label_default (2131953245).
     */
    public static final int range_max_label = 2131953871;
    public static final int range_min_label = 2131953872;
    /**
     * real_time_tracker_description is 2131953876 and range_min_label is 2131953872, so 2131953873
     * to 2131953875 are skipped.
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
     * retry is 2131953931, one past a skipped 2131953930 after remove.
     */
    public static final int retry = 2131953931;
    public static final int reward_delete_dialog_title = 2131953932;
    public static final int reward_deleted = 2131953933;
    public static final int reward_edited = 2131953934;
    public static final int reward_ignore_dialog_message = 2131953935;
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

    /**
     * timelimits_user_daily_time_limit_message is 2131954309 and rewards_late_bedtime_button is
     * 2131953965, a jump of 344. Of the 343 numbers between them, only six belong to fields here,
     * all set by the static block: service_channel_id (2131954080), the service_status_channel_
     * pair (2131954089, 2131954090) and the sync_channel_ group (2131954207 to 2131954209).
     */
    public static final int timelimits_user_daily_time_limit_message = 2131954309;
    public static final int timelimits_weekend_description = 2131954310;
    public static final int timelimits_weekend_title = 2131954311;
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
     * uncounted_messages_dialog_subtitle is 2131954388 and turn_on is 2131954379, so the eight
     * numbers 2131954380 to 2131954387 are unused here.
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
    /**
     * usage_time_limit (2131954498) falls between the hour entries and the minute entries because
     * of its spelling. So the hour and minute variants, 2131954493 to 2131954497 and 2131954499 to
     * 2131954500, are not one contiguous range.
     */
    public static final int usage_time_hour = 2131954493;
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
     * username_password_provision_add_device_message is 2131954514, skipping 2131954513 after
     * usage_yesterday.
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
     * validate_invalid_email at 2131954535 skips 2131954533 and 2131954534. Further on,
     * view_activity_button at 2131954544 skips 2131954543.
     */
    public static final int validate_invalid_email = 2131954535;
    public static final int validate_invalid_email_invalid_title = 2131954536;
    public static final int validate_invalid_phone_number = 2131954537;
    public static final int validate_invalid_phone_number_invalid_title = 2131954538;
    public static final int validate_missing_alias = 2131954539;
    public static final int validate_missing_avatar = 2131954540;
    public static final int validate_missing_email = 2131954541;
    public static final int validate_missing_phone_number = 2131954542;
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
     * vpn_delay_snackbar at 2131954580 comes right after the static block's vpn_channel_ numbers
     * (2131954577 to 2131954579), which start after voice_message_recording_info_footer at
     * 2131954576. vpn_setup_description then skips 2131954581.
     */
    public static final int vpn_delay_snackbar = 2131954580;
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
    /**
     * The weekday entries run in spelling order, from friday at 2131954595 to wednesday at
     * 2131954607. Each label is followed by its content_description one higher, so the numeric
     * order is not the order of the week.
     */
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
    /**
     * Slides 1 to 6 each skip one number before their title: slide_1_desc is 2131954613 and
     * slide_1_title is 2131954615, leaving 2131954614 unused. Slides 2, 3, 4, 5 and 6 skip
     * 2131954617, 2131954620, 2131954624, 2131954628 and 2131954631 the same way.
     */
    public static final int whats_new_slide_1_desc = 2131954613;
    public static final int whats_new_slide_1_title = 2131954615;
    public static final int whats_new_slide_2_desc = 2131954616;
    public static final int whats_new_slide_2_title = 2131954618;
    public static final int whats_new_slide_3_desc = 2131954619;
    public static final int whats_new_slide_3_title = 2131954621;
    public static final int whats_new_slide_4_button = 2131954622;
    public static final int whats_new_slide_4_desc = 2131954623;
    public static final int whats_new_slide_4_title = 2131954625;
    public static final int whats_new_slide_5_button = 2131954626;
    public static final int whats_new_slide_5_desc = 2131954627;
    public static final int whats_new_slide_5_title = 2131954629;
    public static final int whats_new_slide_6_desc = 2131954630;
    public static final int whats_new_slide_6_title = 2131954632;
    /**
     * The child slide entries, 2131954633 to 2131954640, alternate desc and title with no skipped
     * numbers, unlike the numbered slides above.
     */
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
     * These nine blank finals are declared after the alphabetical run rather than beside their
     * neighbours. Their numbers come only from the static block below, so their position has no
     * bearing on their value. service_channel_id stands alone with 2131954080, and the
     * service_status_channel_ pair takes 2131954089 and 2131954090.
     */
    public static final int service_channel_id;
    public static final int service_status_channel_description;
    public static final int service_status_channel_name;
    /**
     * The sync_channel_ group gets 2131954207 to 2131954209. These lie inside the otherwise
     * unassigned stretch between rewards_late_bedtime_button and
     * timelimits_user_daily_time_limit_message.
     */
    public static final int sync_channel_description;
    public static final int sync_channel_id;
    public static final int sync_channel_name;
    /**
     * The vpn_channel_ group gets 2131954577 to 2131954579. These fall between
     * voice_message_recording_info_footer (2131954576) and vpn_delay_snackbar (2131954580).
     */
    public static final int vpn_channel_description;
    public static final int vpn_channel_id;
    public static final int vpn_channel_name;

    // Assigned at class init, so these ids are not compile-time constants.
    static {
        // The block runs once, when the class is first initialized. It assigns the 24 blank finals
        // and the three non-final drive_state_ fields, 27 lines in all. Every right-hand side is a
        // literal and no line reads another field, so the order of these assignments has no effect
        // on the results.
        alerts_channel_description = 2131951930;
        alerts_channel_id = 2131951931;
        alerts_channel_name = 2131951932;
        // These three lines are the only ones here that set non-final fields. Any later write from
        // elsewhere would replace these values for all readers, and if these lines were dropped,
        // the fields would silently stay at 0.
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
        // service_channel_id's 2131954080 and the service_status_channel_ pair are not adjacent,
        // and 2131954081 to 2131954088 belong to no field in this class.
        service_channel_id = 2131954080;
        service_status_channel_description = 2131954089;
        service_status_channel_name = 2131954090;
        // The sync_channel_ values are assigned in description, id, name order, the same order
        // every three-field group in this block follows.
        sync_channel_description = 2131954207;
        sync_channel_id = 2131954208;
        sync_channel_name = 2131954209;
        // These three values close the block. Once it finishes, reads from any class see
        // 2131954577, 2131954578 and 2131954579.
        vpn_channel_description = 2131954577;
        vpn_channel_id = 2131954578;
        vpn_channel_name = 2131954579;
    }
}
