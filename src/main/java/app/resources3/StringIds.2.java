package app.resources3;

// Identifiers of the app's string resources.
public final class StringIds {

    /**
     * Every constant here is a compile-time constant: a static final int set from a literal. Java
     * copies such a value into each class that reads it when that class is compiled. If you change
     * a number here, classes compiled earlier keep the old number until they are recompiled too.
     */
    public static final int home_base_connect_hotspot_password                               = 0x7f1304f5;
    public static final int home_base_connect_hotspot_password_not_working                   = 0x7f1304f6;
    public static final int home_base_connect_hotspot_password_not_working_link              = 0x7f1304f7;
    public static final int home_base_connect_hotspot_title                                  = 0x7f1304f8;
    public static final int home_base_connect_router_description                             = 0x7f1304f9;
    public static final int home_base_connect_success_description                            = 0x7f1304fa;
    public static final int home_base_connect_wifi_description                               = 0x7f1304fb;
    public static final int home_base_continue_button                                        = 0x7f1304fc;
    public static final int home_base_device_list_description                                = 0x7f1304fd;
    public static final int home_base_device_list_header                                     = 0x7f1304fe;
    public static final int home_base_device_list_title                                      = 0x7f1304ff;
    public static final int home_base_device_name                                            = 0x7f130500;
    public static final int home_base_enter_button                                           = 0x7f130501;
    public static final int home_base_enter_wifi_password_title                              = 0x7f130502;
    public static final int home_base_find_router_description                                = 0x7f130503;
    public static final int home_base_find_router_help_description_1                         = 0x7f130504;
    public static final int home_base_find_router_help_description_2                         = 0x7f130505;
    public static final int home_base_find_router_help_title                                 = 0x7f130506;
    public static final int home_base_find_title                                             = 0x7f130507;
    public static final int home_base_firmware_name                                          = 0x7f130508;
    public static final int home_base_firmware_update_title                                  = 0x7f130509;
    public static final int home_base_firmware_updating_description                          = 0x7f13050a;
    public static final int home_base_firmware_version                                       = 0x7f13050b;
    public static final int home_base_help_toolbar_content_description                       = 0x7f13050c;
    public static final int home_base_help_toolbar_title                                     = 0x7f13050d;
    public static final int home_base_introduction_call_link                                 = 0x7f13050e;
    public static final int home_base_introduction_call_link_default_url                     = 0x7f13050f;
    public static final int home_base_introduction_description                               = 0x7f130510;
    public static final int home_base_new_device_description                                 = 0x7f130511;
    public static final int home_base_new_device_warning_title                               = 0x7f130512;
    public static final int home_base_ob_complete_description                                = 0x7f130513;
    public static final int home_base_ob_complete_title                                      = 0x7f130514;
    public static final int home_base_offline_banner                                         = 0x7f130515;
    public static final int home_base_offline_changed_network_recently                       = 0x7f130516;
    public static final int home_base_offline_changed_network_recently_description            = 0x7f130517;
    public static final int home_base_offline_check_device_connection_description            = 0x7f130518;
    public static final int home_base_offline_check_home_base                                = 0x7f130519;
    public static final int home_base_offline_check_home_base_description                    = 0x7f13051a;
    public static final int home_base_offline_check_internet_connection                      = 0x7f13051b;
    public static final int home_base_offline_check_internet_connection_description          = 0x7f13051c;
    public static final int home_base_offline_check_phone_connection                         = 0x7f13051d;
    public static final int home_base_offline_reconnect_success                              = 0x7f13051e;
    public static final int home_base_offline_title                                          = 0x7f13051f;
    public static final int home_base_other_options_link                                     = 0x7f130520;
    public static final int home_base_pair_wifi_backup_description                           = 0x7f130521;
    public static final int home_base_pair_wifi_backup_help_description                      = 0x7f130522;
    public static final int home_base_pair_wifi_backup_help_title                            = 0x7f130523;
    public static final int home_base_pair_wifi_backup_title                                 = 0x7f130524;
    public static final int home_base_pair_wifi_skip_button                                   = 0x7f130525;
    public static final int home_base_pair_with_wifi_button                                  = 0x7f130526;
    public static final int home_base_pair_with_wifi_description                             = 0x7f130527;
    public static final int home_base_pairing_help_description_1                             = 0x7f130528;
    public static final int home_base_pairing_help_description_2                             = 0x7f130529;
    public static final int home_base_pairing_help_description_3                             = 0x7f13052a;
    public static final int home_base_pairing_help_description_4                             = 0x7f13052b;
    public static final int home_base_pairing_help_title                                     = 0x7f13052c;
    public static final int home_base_plugin_hb_description                                  = 0x7f13052d;
    public static final int home_base_prepare_cables_description                             = 0x7f13052e;
    public static final int home_base_profile_description                                    = 0x7f13052f;
    public static final int home_base_profile_name                                           = 0x7f130530;
    public static final int home_base_reconnect_to_wifi_back_description                     = 0x7f130531;
    public static final int home_base_reconnect_to_wifi_description                          = 0x7f130532;
    public static final int home_base_reconnect_to_wifi_popup_go_back                        = 0x7f130533;
    public static final int home_base_reconnect_to_wifi_popup_retry                          = 0x7f130534;
    public static final int home_base_reconnect_to_wifi_popup_title                          = 0x7f130535;
    public static final int home_base_reconnect_to_wifi_title                                = 0x7f130536;
    public static final int home_base_searching_description                                 = 0x7f130537;
    public static final int home_base_title                                                  = 0x7f130538;
    public static final int home_base_try_again                                              = 0x7f130539;
    public static final int home_base_update_wifi_credentials                                = 0x7f13053a;
    public static final int home_base_update_wifi_credentials_description                    = 0x7f13053b;
    public static final int home_base_update_wifi_credentials_success_description            = 0x7f13053c;
    public static final int home_base_update_wifi_credentials_title                          = 0x7f13053d;
    public static final int home_base_update_wifi_credentials_toolbar_title                  = 0x7f13053e;
    public static final int home_base_wifi_pair_connection_error_body                        = 0x7f13053f;
    public static final int home_base_wifi_pair_error_title                                  = 0x7f130540;
    public static final int home_base_wifi_pair_password_error_body                          = 0x7f130541;
    public static final int home_base_wifi_pair_please_try_again                             = 0x7f130542;
    public static final int home_base_wifi_paired_description                                = 0x7f130543;
    public static final int home_base_wifi_paired_disclaimer                                 = 0x7f130544;
    public static final int home_base_wifi_paired_title                                      = 0x7f130545;
    public static final int home_profile_title                                               = 0x7f130546;
    public static final int icon_content_description                                         = 0x7f130547;
    public static final int ignore_battery_dialog                                            = 0x7f130548;
    public static final int ignore_battery_optimization_never_popup_description              = 0x7f130549;
    public static final int ignore_battery_optimization_never_popup_positive_button          = 0x7f13054a;
    public static final int ignore_battery_optimization_never_popup_title                    = 0x7f13054b;
    public static final int ignore_battery_optimization_popup_description                    = 0x7f13054c;
    public static final int ignore_battery_optimization_popup_negative_button                = 0x7f13054d;
    public static final int ignore_battery_optimization_popup_neutral_button                 = 0x7f13054e;
    public static final int ignore_battery_optimization_popup_positive_button                = 0x7f13054f;
    /**
     * This is the last value of the first unbroken run. From 0x7f1304f5 up to 0x7f130550, every
     * constant is exactly one above the one before it: 91 steps across 92 names.
     */
    public static final int ignore_battery_optimization_popup_title                          = 0x7f130550;
    /**
     * The value skips 0x7f130551. From here on, a constant's offset from the first value is one
     * larger than its position: 0x7f130552 is 93 above 0x7f1304f5, but this is only the 93rd
     * constant, position 92 counting from 0.
     */
    public static final int incoming_call                                                    = 0x7f130552;
    public static final int incoming_mms                                                     = 0x7f130553;
    public static final int incoming_text                                                    = 0x7f130554;
    /**
     * The value skips 0x7f130555. Code stepping from incoming_text by +1 would land on a number no
     * name here holds, not on info_window_description.
     */
    public static final int info_window_description                                          = 0x7f130556;
    public static final int info_window_title                                                = 0x7f130557;
    public static final int info_window_title_no_time                                        = 0x7f130558;
    /**
     * The value skips 0x7f130559, the third single-value skip so far. The running gap between
     * offset and position is now 3.
     */
    public static final int install_now                                                      = 0x7f13055a;
    public static final int internet_history_faq_text_1a                                     = 0x7f13055b;
    public static final int internet_history_faq_text_1b                                     = 0x7f13055c;
    public static final int internet_history_faq_text_2                                      = 0x7f13055d;
    public static final int internet_history_faq_title                                       = 0x7f13055e;
    public static final int internet_history_faq_title_2                                     = 0x7f13055f;
    public static final int internet_history_filtered_empty                                  = 0x7f130560;
    public static final int internet_history_tab_filtered                                    = 0x7f130561;
    public static final int internet_history_tab_visited                                     = 0x7f130562;
    public static final int internet_history_title                                           = 0x7f130563;
    public static final int internet_history_visited_empty                                   = 0x7f130564;
    public static final int invitation_code_validation_max_devices                           = 0x7f130565;
    public static final int invitation_popup_close_button                                    = 0x7f130566;
    public static final int invitation_popup_remove_button                                   = 0x7f130567;
    public static final int invitation_popup_remove_success                                  = 0x7f130568;
    public static final int invitation_popup_resend_button                                   = 0x7f130569;
    public static final int invitation_popup_resend_error                                    = 0x7f13056a;
    public static final int invitation_popup_resend_success                                  = 0x7f13056b;
    public static final int invitation_popup_title                                           = 0x7f13056c;
    public static final int invitation_popup_title_feature_phone                             = 0x7f13056d;
    public static final int invitation_popup_verify_code_button                              = 0x7f13056e;
    public static final int invitation_response_sms_body                                     = 0x7f13056f;
    public static final int invite_add_device                                                = 0x7f130570;
    public static final int invite_add_member                                                = 0x7f130571;
    public static final int invite_basic_location_only                                       = 0x7f130572;
    public static final int invite_basic_location_only_button                                = 0x7f130573;
    public static final int invite_basic_location_popup_content                              = 0x7f130574;
    public static final int invite_basic_location_popup_title                                = 0x7f130575;
    public static final int invite_choose_device                                             = 0x7f130576;
    public static final int invite_code_fragment_hint_email                                  = 0x7f130577;
    public static final int invite_code_fragment_open_contacts_content_description           = 0x7f130578;
    public static final int invite_code_fragment_or                                          = 0x7f130579;
    public static final int invite_code_fragment_send_button                                 = 0x7f13057a;
    public static final int invite_code_fragment_title                                       = 0x7f13057b;
    public static final int invite_connect                                                   = 0x7f13057c;
    public static final int invite_contact_add_manually_button                               = 0x7f13057d;
    public static final int invite_contact_toolbar_title                                     = 0x7f13057e;
    public static final int invite_devices_device_title                                      = 0x7f13057f;
    public static final int invite_edit                                                      = 0x7f130580;
    public static final int invite_edit_profile                                              = 0x7f130581;
    public static final int invite_install_description_adult                                 = 0x7f130582;
    public static final int invite_install_description_child                                 = 0x7f130583;
    public static final int invite_install_phone                                             = 0x7f130584;
    public static final int invite_invite_to_install_button                                  = 0x7f130585;
    public static final int invite_or                                                        = 0x7f130586;
    public static final int invite_phone_number_email_missing                                = 0x7f130587;
    public static final int invite_qr_fragment_first_description                             = 0x7f130588;
    public static final int invite_qr_fragment_fourth_description                            = 0x7f130589;
    public static final int invite_qr_fragment_second_description                             = 0x7f13058a;
    public static final int invite_qr_fragment_third_description                             = 0x7f13058b;
    public static final int invite_qr_fragment_title                                         = 0x7f13058c;
    public static final int invite_response_send_success                                     = 0x7f13058d;
    public static final int invite_save                                                      = 0x7f13058e;
    public static final int invite_service_without_app                                       = 0x7f13058f;
    public static final int invite_smartphone_activity_cannot_invite                         = 0x7f130590;
    public static final int invite_smartphone_activity_invite_code_tab                       = 0x7f130591;
    public static final int invite_smartphone_activity_qr_tab                                = 0x7f130592;
    public static final int invite_smartphone_activity_skip_button                           = 0x7f130593;
    public static final int invite_smartphone_activity_skip_content_description              = 0x7f130594;
    public static final int invite_smartphone_activity_toolbar_title                         = 0x7f130595;
    public static final int invite_smartphone_activity_try_again                             = 0x7f130596;
    public static final int invite_smartphone_or_feature_phone_toolbar_title                 = 0x7f130597;
    public static final int invite_success_add_more                                          = 0x7f130598;
    public static final int invite_success_create_new                                        = 0x7f130599;
    public static final int invite_success_description                                       = 0x7f13059a;
    public static final int invite_success_start_app                                         = 0x7f13059b;
    public static final int invite_success_title                                             = 0x7f13059c;
    public static final int invite_toolbar_title                                             = 0x7f13059d;
    public static final int invite_toolbar_title_install_app                                 = 0x7f13059e;
    public static final int invite_type_profile                                              = 0x7f13059f;
    public static final int invite_type_profile_feature_phone                                = 0x7f1305a0;
    public static final int ios_restriction_button                                           = 0x7f1305a1;
    public static final int ios_restriction_description                                      = 0x7f1305a2;
    public static final int ios_restriction_title                                            = 0x7f1305a3;
    public static final int item_no_longer_exist_popup_description                           = 0x7f1305a4;
    public static final int item_view_role_description                                       = 0x7f1305a5;
    public static final int join_invite_adult_invite_code_error_message                      = 0x7f1305a6;
    public static final int join_invite_child_invite_code_error_message                      = 0x7f1305a7;
    public static final int join_invite_code_fragment_button                                 = 0x7f1305a8;
    public static final int join_invite_code_fragment_hint                                   = 0x7f1305a9;
    public static final int join_invite_code_fragment_title                                  = 0x7f1305aa;
    public static final int join_invite_code_invalid_error                                   = 0x7f1305ab;
    public static final int join_invite_code_popup_title                                     = 0x7f1305ac;
    public static final int join_invite_code_show_info_button_content_description           = 0x7f1305ad;
    public static final int join_invite_code_tab                                             = 0x7f1305ae;
    public static final int join_invite_code_unknown_error                                   = 0x7f1305af;
    public static final int join_invite_hint_popup_description                               = 0x7f1305b0;
    public static final int join_invite_qr_fragment                                          = 0x7f1305b1;
    public static final int join_invite_qr_open_camera_description                           = 0x7f1305b2;
    public static final int join_invite_qr_tab                                               = 0x7f1305b3;
    public static final int join_invite_toolbar_title                                        = 0x7f1305b4;
    public static final int kilometers_distance                                              = 0x7f1305b5;
    public static final int kilometers_per_hour_short                                        = 0x7f1305b6;
    /**
     * The value skips 0x7f1305b7, between kilometers_per_hour_short (0x7f1305b6) and this constant
     * (0x7f1305b8).
     */
    public static final int later                                                            = 0x7f1305b8;
    public static final int legal_accept                                                     = 0x7f1305b9;
    public static final int legal_checkbox_content_description                               = 0x7f1305ba;
    public static final int legal_checkbox_description                                       = 0x7f1305bb;
    public static final int legal_decline                                                    = 0x7f1305bc;
    public static final int legal_dialog_description                                         = 0x7f1305bd;
    public static final int legal_document_accept                                            = 0x7f1305be;
    public static final int legal_document_decline                                           = 0x7f1305bf;
    public static final int legal_document_dismiss                                           = 0x7f1305c0;
    public static final int legal_document_toolbar_title                                     = 0x7f1305c1;
    public static final int legal_title                                                      = 0x7f1305c2;
    public static final int light_sensor_state_bright                                        = 0x7f1305c3;
    public static final int light_sensor_state_dark                                          = 0x7f1305c4;
    public static final int limits_help_question_2                                           = 0x7f1305c5;
    public static final int literal_block                                                    = 0x7f1305c6;
    public static final int literal_contacts                                                 = 0x7f1305c7;
    public static final int literal_name                                                     = 0x7f1305c8;
    public static final int literal_phone_number                                             = 0x7f1305c9;
    public static final int literal_save                                                     = 0x7f1305ca;
    public static final int literal_trust                                                    = 0x7f1305cb;
    /**
     * The value skips 0x7f1305cc, between literal_trust (0x7f1305cb) and this constant
     * (0x7f1305cd).
     */
    public static final int location_alerts_safety_areas_description                         = 0x7f1305cd;
    public static final int location_alerts_safety_areas_title                               = 0x7f1305ce;
    public static final int location_alerts_scheduled_alerts_description                     = 0x7f1305cf;
    public static final int location_alerts_scheduled_alerts_title                           = 0x7f1305d0;
    public static final int location_alerts_title                                            = 0x7f1305d1;
    public static final int location_channel_description                                     = 0x7f1305d2;
    /**
     * This constant and location_channel_name have extra spaces before the '='. Only the column
     * layout is affected; the values still follow the same one-step sequence from
     * location_channel_description.
     */
    public static final int location_channel_id                                               = 0x7f1305d3;
    public static final int location_channel_name                                             = 0x7f1305d4;
    public static final int location_consent_dialog_description                              = 0x7f1305d5;
    public static final int location_consent_dialog_share_button                             = 0x7f1305d6;
    public static final int location_consent_dialog_title                                    = 0x7f1305d7;
    public static final int location_disclosure_dialog_allow                                 = 0x7f1305d8;
    public static final int location_disclosure_dialog_deny                                  = 0x7f1305d9;
    public static final int location_disclosure_dialog_description                           = 0x7f1305da;
    public static final int location_disclosure_dialog_title                                 = 0x7f1305db;
    public static final int location_history_no_events_yet                                   = 0x7f1305dc;
    public static final int location_history_trip_end                                        = 0x7f1305dd;
    public static final int location_history_trip_end_passenger                              = 0x7f1305de;
    public static final int location_history_trip_end_unknown_address                        = 0x7f1305df;
    public static final int location_history_trip_end_unknown_address_passenger              = 0x7f1305e0;
    public static final int location_history_trip_start                                      = 0x7f1305e1;
    public static final int location_history_trip_start_passenger                            = 0x7f1305e2;
    public static final int location_history_trip_start_unknown_address                      = 0x7f1305e3;
    public static final int location_history_trip_start_unknown_address_passenger            = 0x7f1305e4;
    public static final int location_permission_access_background_required_content          = 0x7f1305e5;
    /**
     * This is the longest name in the list, so it breaks the aligned value column. Its value still
     * follows the one-step sequence: 0x7f1305e5 above, 0x7f1305e6 here, 0x7f1305e7 below.
     */
    public static final int location_permission_access_background_required_content_android10_and_above = 0x7f1305e6;
    public static final int location_permission_access_background_required_negative_button   = 0x7f1305e7;
    public static final int location_permission_access_background_required_positive_button   = 0x7f1305e8;
    public static final int location_permission_activate_later_button                        = 0x7f1305e9;
    public static final int location_permission_activate_later_button_content_description   = 0x7f1305ea;
    public static final int location_permission_allow_now_button                             = 0x7f1305eb;
    public static final int location_permission_description                                  = 0x7f1305ec;
    public static final int location_permission_feature_denied                               = 0x7f1305ed;
    public static final int location_permission_title                                        = 0x7f1305ee;
    public static final int login_clear_text_content_description                             = 0x7f1305ef;
    public static final int login_forgot_password                                            = 0x7f1305f0;
    public static final int login_forgot_password_content_description                       = 0x7f1305f1;
    public static final int login_in_to_safePath                                             = 0x7f1305f2;
    public static final int login_sign_in                                                    = 0x7f1305f3;
    public static final int login_title                                                      = 0x7f1305f4;
    public static final int login_welcome_back                                               = 0x7f1305f5;
    /**
     * The value skips 0x7f1305f6, between login_welcome_back (0x7f1305f5) and this constant
     * (0x7f1305f7).
     */
    public static final int low_battery_banner_subtitle                                      = 0x7f1305f7;
    public static final int low_battery_banner_title                                         = 0x7f1305f8;
    public static final int m3_sys_motion_easing_emphasized                                  = 0x7f1305f9;
    public static final int m3_sys_motion_easing_emphasized_accelerate                       = 0x7f1305fa;
    public static final int m3_sys_motion_easing_emphasized_decelerate                       = 0x7f1305fb;
    public static final int m3_sys_motion_easing_emphasized_path_data                        = 0x7f1305fc;
    public static final int m3_sys_motion_easing_legacy                                      = 0x7f1305fd;
    public static final int m3_sys_motion_easing_legacy_accelerate                           = 0x7f1305fe;
    public static final int m3_sys_motion_easing_legacy_decelerate                           = 0x7f1305ff;
    public static final int m3_sys_motion_easing_linear                                      = 0x7f130600;
    public static final int m3_sys_motion_easing_standard                                    = 0x7f130601;
    public static final int m3_sys_motion_easing_standard_accelerate                         = 0x7f130602;
    public static final int m3_sys_motion_easing_standard_decelerate                         = 0x7f130603;
    public static final int main_activity_sign_out_title                                     = 0x7f130604;
    public static final int map_dashboard_title                                              = 0x7f130605;
    public static final int map_default                                                      = 0x7f130606;
    public static final int map_provider_key_a                                               = 0x7f130607;
    public static final int map_provider_key_b                                               = 0x7f130608;
    public static final int map_satellite                                                    = 0x7f130609;
    /**
     * This is the largest skip in the list. The value jumps from 0x7f130609 to 0x7f13061b, leaving
     * 0x7f13060a through 0x7f13061a (17 values) unused by any name here. A new name sorting
     * between map_satellite and this constant can take a number from that range without
     * renumbering anything.
     */
    public static final int material_clock_display_divider                                   = 0x7f13061b;
    public static final int material_clock_toggle_content_description                        = 0x7f13061c;
    public static final int material_hour_24h_suffix                                         = 0x7f13061d;
    public static final int material_hour_selection                                          = 0x7f13061e;
    public static final int material_hour_suffix                                             = 0x7f13061f;
    public static final int material_minute_selection                                        = 0x7f130620;
    public static final int material_minute_suffix                                           = 0x7f130621;
    /**
     * The material_motion_easing_* lines, like several others, are spaced one column off. Only the
     * layout is affected; the values continue one step at a time from material_minute_suffix.
     */
    public static final int material_motion_easing_accelerated                                = 0x7f130622;
    public static final int material_motion_easing_decelerated                                = 0x7f130623;
    public static final int material_motion_easing_emphasized                                 = 0x7f130624;
    public static final int material_motion_easing_linear                                     = 0x7f130625;
    public static final int material_motion_easing_standard                                   = 0x7f130626;
    public static final int material_slider_range_end                                        = 0x7f130627;
    public static final int material_slider_range_start                                      = 0x7f130628;
    public static final int material_slider_value                                            = 0x7f130629;
    public static final int material_timepicker_am                                           = 0x7f13062a;
    public static final int material_timepicker_clock_mode_description                       = 0x7f13062b;
    public static final int material_timepicker_hour                                         = 0x7f13062c;
    public static final int material_timepicker_minute                                       = 0x7f13062d;
    public static final int material_timepicker_pm                                           = 0x7f13062e;
    public static final int material_timepicker_select_time                                  = 0x7f13062f;
    public static final int material_timepicker_text_input_mode_description                  = 0x7f130630;
    public static final int max_range_label_default                                          = 0x7f130631;
    public static final int menu_bottom_navigation_tab_family                                = 0x7f130632;
    public static final int menu_bottom_navigation_tab_map                                   = 0x7f130633;
    public static final int menu_clear                                                       = 0x7f130634;
    public static final int menu_clear_content_description                                   = 0x7f130635;
    public static final int menu_continue_content_description                                = 0x7f130636;
    public static final int menu_custom_filter                                               = 0x7f130637;
    public static final int menu_custom_filter_content_description                           = 0x7f130638;
    public static final int menu_delete                                                      = 0x7f130639;
    public static final int menu_delete_content_description                                  = 0x7f13063a;
    public static final int menu_dismiss                                                     = 0x7f13063b;
    public static final int menu_done                                                        = 0x7f13063c;
    public static final int menu_done_content_description                                    = 0x7f13063d;
    public static final int menu_edit_night_hours                                            = 0x7f13063e;
    public static final int menu_edit_school_hours                                           = 0x7f13063f;
    public static final int menu_finish_content_description                                  = 0x7f130640;
    public static final int menu_help_content_description                                    = 0x7f130641;
    public static final int menu_history_usage_content_description                           = 0x7f130642;
    public static final int menu_item_edit_name                                              = 0x7f130643;
    public static final int menu_not_a_crash                                                 = 0x7f130644;
    public static final int menu_ok                                                          = 0x7f130645;
    public static final int menu_ok_content_description                                      = 0x7f130646;
    public static final int menu_reset                                                       = 0x7f130647;
    public static final int menu_reward_edit_delete                                          = 0x7f130648;
    public static final int menu_save                                                        = 0x7f130649;
    public static final int menu_save_content_description                                    = 0x7f13064a;
    public static final int menu_search                                                      = 0x7f13064b;
    public static final int menu_search_content_description                                  = 0x7f13064c;
    public static final int menu_send                                                        = 0x7f13064d;
    public static final int menu_send_content_description                                    = 0x7f13064e;
    public static final int menu_settings_content_description                                = 0x7f13064f;
    public static final int menu_skip                                                        = 0x7f130650;
    public static final int menu_skip_content_description                                    = 0x7f130651;
    public static final int message_channel_description                                      = 0x7f130652;
    public static final int message_channel_id                                               = 0x7f130653;
    public static final int message_channel_name                                             = 0x7f130654;
    public static final int message_contact_not_set                                          = 0x7f130655;
    public static final int message_loading                                                  = 0x7f130656;
    public static final int messaging_date_today                                             = 0x7f130657;
    public static final int messaging_text_message                                           = 0x7f130658;
    public static final int messaging_text_message_too_long                                  = 0x7f130659;
    public static final int meters_distance                                                  = 0x7f13065a;
    public static final int miles_distance                                                   = 0x7f13065b;
    public static final int miles_per_hour_short                                             = 0x7f13065c;
    public static final int min_range_label_default                                          = 0x7f13065d;
    public static final int missed                                                           = 0x7f13065e;
    /**
     * The value jumps from 0x7f13065e to 0x7f130665, leaving 0x7f13065f through 0x7f130664 (6
     * values) unused here. Together with the 17-value range and the six single skips, that makes
     * all 29 skipped values. Everywhere else, each value is one above the previous.
     */
    public static final int monitor_night_hours_faq_title                                    = 0x7f130665;
    public static final int monitor_night_hours_text                                         = 0x7f130666;
    public static final int monitor_school_hours_faq_title                                   = 0x7f130667;
    public static final int monitor_school_hours_text                                        = 0x7f130668;
    public static final int more_info                                                        = 0x7f130669;
    public static final int more_info_blocked_contacts_title                                 = 0x7f13066a;
    public static final int more_info_rankings_body_one                                      = 0x7f13066b;
    public static final int more_info_rankings_header_one                                    = 0x7f13066c;
    public static final int more_info_rankings_title                                         = 0x7f13066d;
    public static final int more_info_trusted_contacts_title                                 = 0x7f13066e;
    public static final int mtrl_badge_numberless_content_description                        = 0x7f13066f;
    public static final int mtrl_checkbox_button_icon_path_checked                           = 0x7f130670;
    public static final int mtrl_checkbox_button_icon_path_group_name                        = 0x7f130671;
    public static final int mtrl_checkbox_button_icon_path_indeterminate                     = 0x7f130672;
    public static final int mtrl_checkbox_button_icon_path_name                              = 0x7f130673;
    public static final int mtrl_checkbox_button_path_checked                                = 0x7f130674;
    /**
     * This is the highest value in the list, 0x7f130675. A name sorting after it can take
     * 0x7f130676 without disturbing any existing constant. Numbers above 0x7f13ffff would no
     * longer share the 0x7f13 upper half that every value here has.
     */
    public static final int mtrl_checkbox_button_path_group_name                             = 0x7f130675;
}
