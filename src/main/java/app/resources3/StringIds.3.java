package app.resources3;

// String resource IDs.
public final class StringIds {

  /**
   * IDs rise strictly from top to bottom, and the names are in alphabetical order. Adding a name
   * in the middle means renumbering every later entry, or the ordering rule breaks.
   */
  public static final int mtrl_checkbox_button_path_name=0x7f140676;

  public static final int mtrl_checkbox_button_path_unchecked=0x7f140677;

  public static final int mtrl_checkbox_state_description_checked=0x7f140678;

  public static final int mtrl_checkbox_state_description_indeterminate=0x7f140679;

  public static final int mtrl_checkbox_state_description_unchecked=0x7f14067a;

  public static final int mtrl_chip_close_icon_content_description=0x7f14067b;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f14067c;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f14067d;

  public static final int mtrl_picker_a11y_next_month=0x7f14067e;

  public static final int mtrl_picker_a11y_prev_month=0x7f14067f;

  public static final int mtrl_picker_announce_current_range_selection=0x7f140680;

  public static final int mtrl_picker_announce_current_selection=0x7f140681;

  public static final int mtrl_picker_announce_current_selection_none=0x7f140682;

  public static final int mtrl_picker_cancel=0x7f140683;

  public static final int mtrl_picker_confirm=0x7f140684;

  public static final int mtrl_picker_date_header_selected=0x7f140685;

  public static final int mtrl_picker_date_header_title=0x7f140686;

  public static final int mtrl_picker_date_header_unselected=0x7f140687;

  public static final int mtrl_picker_day_of_week_column_header=0x7f140688;

  public static final int mtrl_picker_end_date_description=0x7f140689;

  public static final int mtrl_picker_invalid_format=0x7f14068a;

  public static final int mtrl_picker_invalid_format_example=0x7f14068b;

  public static final int mtrl_picker_invalid_format_use=0x7f14068c;

  public static final int mtrl_picker_invalid_range=0x7f14068d;

  public static final int mtrl_picker_navigate_to_current_year_description=0x7f14068e;

  public static final int mtrl_picker_navigate_to_year_description=0x7f14068f;

  public static final int mtrl_picker_out_of_range=0x7f140690;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f140691;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f140692;

  public static final int mtrl_picker_range_header_selected=0x7f140693;

  public static final int mtrl_picker_range_header_title=0x7f140694;

  public static final int mtrl_picker_range_header_unselected=0x7f140695;

  public static final int mtrl_picker_save=0x7f140696;

  public static final int mtrl_picker_start_date_description=0x7f140697;

  public static final int mtrl_picker_text_input_date_hint=0x7f140698;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f140699;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f14069a;

  public static final int mtrl_picker_text_input_day_abbr=0x7f14069b;

  public static final int mtrl_picker_text_input_month_abbr=0x7f14069c;

  public static final int mtrl_picker_text_input_year_abbr=0x7f14069d;

  public static final int mtrl_picker_today_description=0x7f14069e;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f14069f;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f1406a0;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1406a1;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f1406a2;

  /**
   * The mtrl_switch entries continue the same run as the mtrl_picker and mtrl_timepicker entries.
   * Every name prefix shares one ID sequence, so the type byte never changes when the prefix does.
   */
  public static final int mtrl_switch_thumb_group_name=0x7f1406a3;

  public static final int mtrl_switch_thumb_path_checked=0x7f1406a4;

  public static final int mtrl_switch_thumb_path_morphing=0x7f1406a5;

  public static final int mtrl_switch_thumb_path_name=0x7f1406a6;

  public static final int mtrl_switch_thumb_path_pressed=0x7f1406a7;

  public static final int mtrl_switch_thumb_path_unchecked=0x7f1406a8;

  public static final int mtrl_switch_track_decoration_path=0x7f1406a9;

  public static final int mtrl_switch_track_path=0x7f1406aa;

  public static final int mtrl_timepicker_cancel=0x7f1406ab;

  public static final int mtrl_timepicker_confirm=0x7f1406ac;

  /**
   * The navigation_ block starts directly after the last mtrl_timepicker entry, at 0x7f1406ac + 1
   * = 0x7f1406ad. This shows that entries from different prefixes are packed with no padding
   * between groups.
   */
  public static final int navigation_help_center=0x7f1406ad;

  public static final int navigation_location_alerts=0x7f1406ae;

  /**
   * The value 0x7f1406af falls between navigation_location_alerts (0x7f1406ae) and this entry, but
   * no constant here uses it. Keep the gap when editing, so the remaining numbers still match the
   * resource table they were assigned from.
   */
  public static final int navigation_view_about=0x7f1406b0;

  public static final int navigation_view_all_devices=0x7f1406b1;

  public static final int navigation_view_close=0x7f1406b2;

  public static final int navigation_view_coming_soon=0x7f1406b3;

  public static final int navigation_view_drive_ranking=0x7f1406b4;

  public static final int navigation_view_family_activity=0x7f1406b5;

  public static final int navigation_view_faq=0x7f1406b6;

  public static final int navigation_view_header_create_now=0x7f1406b7;

  public static final int navigation_view_header_create_your_profile=0x7f1406b8;

  public static final int navigation_view_header_edit=0x7f1406b9;

  public static final int navigation_view_install_vpn=0x7f1406ba;

  public static final int navigation_view_invite_family=0x7f1406bb;

  public static final int navigation_view_open=0x7f1406bc;

  public static final int navigation_view_set_up_home_base=0x7f1406bd;

  public static final int navigation_view_settings=0x7f1406be;

  public static final int navigation_view_whats_new=0x7f1406bf;

  /**
   * The network_limit_ and network_limits_ names sort together by character order. The dashboard
   * entries with the shorter prefix end at 0x7f1406c8, and the plural prefix begins at 0x7f1406c9
   * with network_limit_data_left.
   */
  public static final int network_limit_dashboard_call_limit=0x7f1406c0;

  public static final int network_limit_dashboard_data_limit=0x7f1406c1;

  public static final int network_limit_dashboard_degraded_description=0x7f1406c2;

  public static final int network_limit_dashboard_expired=0x7f1406c3;

  public static final int network_limit_dashboard_left=0x7f1406c4;

  public static final int network_limit_dashboard_no_internet_description=0x7f1406c5;

  public static final int network_limit_dashboard_text_limit=0x7f1406c6;

  public static final int network_limit_dashboard_texts=0x7f1406c7;

  public static final int network_limit_dashboard_title=0x7f1406c8;

  /**
   * network_limit_data_left (0x7f1406c9) and network_limits_data_left (0x7f1406cc) are separate
   * constants with separate IDs. Callers must choose the one whose name matches the resource they
   * mean.
   */
  public static final int network_limit_data_left=0x7f1406c9;

  public static final int network_limits_call_left=0x7f1406ca;

  public static final int network_limits_cannot_be_managed_title=0x7f1406cb;

  public static final int network_limits_data_left=0x7f1406cc;

  public static final int network_limits_default_device_only_text=0x7f1406cd;

  public static final int network_limits_default_device_only_title=0x7f1406ce;

  public static final int network_limits_different_carrier_network_text=0x7f1406cf;

  public static final int network_limits_edit_call_label=0x7f1406d0;

  public static final int network_limits_edit_call_subtitle=0x7f1406d1;

  /**
   * The name is kept as written. Renaming it changes the symbol that callers compile against.
   */
  public static final int network_limits_edit_call_titile=0x7f1406d2;

  public static final int network_limits_edit_calls_over_limit_error_message=0x7f1406d3;

  public static final int network_limits_edit_data_checkbox_text=0x7f1406d4;

  public static final int network_limits_edit_data_label=0x7f1406d5;

  public static final int network_limits_edit_data_over_limit_error_message=0x7f1406d6;

  public static final int network_limits_edit_data_title=0x7f1406d7;

  public static final int network_limits_edit_data_under_limit_error_message=0x7f1406d8;

  public static final int network_limits_edit_delete_call_dialog_title=0x7f1406d9;

  public static final int network_limits_edit_delete_data_dialog_title=0x7f1406da;

  public static final int network_limits_edit_delete_text_dialog_title=0x7f1406db;

  public static final int network_limits_edit_helper_text=0x7f1406dc;

  public static final int network_limits_edit_text_label=0x7f1406dd;

  public static final int network_limits_edit_text_subtitle=0x7f1406de;

  public static final int network_limits_edit_text_title=0x7f1406df;

  public static final int network_limits_edit_texts_over_limit_error_message=0x7f1406e0;

  public static final int network_limits_edit_toolbar_subtitle=0x7f1406e1;

  public static final int network_limits_edit_toolbar_title=0x7f1406e2;

  public static final int network_limits_intro_description=0x7f1406e3;

  public static final int network_limits_list_call_subtitle=0x7f1406e4;

  public static final int network_limits_list_call_title=0x7f1406e5;

  public static final int network_limits_list_data_subtitle=0x7f1406e6;

  public static final int network_limits_list_data_title=0x7f1406e7;

  public static final int network_limits_list_text_subtitle=0x7f1406e8;

  public static final int network_limits_list_text_title=0x7f1406e9;

  public static final int network_limits_list_title=0x7f1406ea;

  public static final int network_limits_name=0x7f1406eb;

  public static final int network_limits_no_active_devices_text=0x7f1406ec;

  public static final int network_limits_no_data_text=0x7f1406ed;

  public static final int network_limits_no_data_title=0x7f1406ee;

  public static final int network_limits_no_phone_number_text=0x7f1406ef;

  public static final int network_limits_text_left=0x7f1406f0;

  public static final int network_limits_title=0x7f1406f1;

  /**
   * Short generic names sort among the longer prefixed ones purely by character order. For
   * example, next (0x7f1406f2) comes right after network_limits_title (0x7f1406f1).
   */
  public static final int next=0x7f1406f2;

  public static final int next_day_content_desc=0x7f1406f3;

  public static final int night_hours=0x7f1406f4;

  public static final int night_hours_desc=0x7f1406f5;

  public static final int night_hours_subtitle=0x7f1406f6;

  public static final int night_hours_title=0x7f1406f7;

  public static final int no=0x7f1406f8;

  public static final int no_activity_for_this_day=0x7f1406f9;

  public static final int no_activity_in_the_last_7_days=0x7f1406fa;

  public static final int no_details_dialog_bottom=0x7f1406fb;

  public static final int no_details_dialog_middle=0x7f1406fc;

  public static final int no_details_dialog_top=0x7f1406fd;

  public static final int no_network_message=0x7f1406fe;

  public static final int no_network_title=0x7f1406ff;

  public static final int no_reward_for_delete=0x7f140700;

  public static final int no_time_limit_today=0x7f140701;

  public static final int not_default_device_description=0x7f140702;

  public static final int not_default_device_description_default_profile_location=0x7f140703;

  public static final int not_now=0x7f140704;

  /**
   * Entries 0x7f140705 and 0x7f140706 come after not_now (0x7f140704) but have no constant here.
   * Shifting this block down to fill the gap would give these names different resources.
   */
  public static final int notification_action_call=0x7f140707;

  public static final int notification_action_call_name=0x7f140708;

  public static final int notification_action_map=0x7f140709;

  public static final int notification_action_navigate=0x7f14070a;

  public static final int notification_action_sms=0x7f14070b;

  /**
   * The prefix spelling is kept as written. Callers refer to the ID by this exact name.
   */
  public static final int notification_apptentiv_new_message_content=0x7f14070c;

  public static final int notification_apptentiv_new_message_title=0x7f14070d;

  public static final int notification_battery_save_body=0x7f14070e;

  public static final int notification_battery_save_change_settings=0x7f14070f;

  public static final int notification_battery_save_never=0x7f140710;

  public static final int notification_battery_save_title=0x7f140711;

  public static final int notification_clear_sos=0x7f140712;

  public static final int notification_collision_admin_action_call=0x7f140713;

  public static final int notification_collision_admin_action_navigate=0x7f140714;

  public static final int notification_collision_admin_no_address=0x7f140715;

  public static final int notification_collision_child_action_call=0x7f140716;

  public static final int notification_collision_child_action_call_family=0x7f140717;

  public static final int notification_collision_detected_admin_body=0x7f140718;

  public static final int notification_collision_detected_admin_title=0x7f140719;

  public static final int notification_collision_dismissed_admin_body=0x7f14071a;

  public static final int notification_collision_dismissed_admin_title=0x7f14071b;

  public static final int notification_drive_active_idle_activity_permission_missing_description=0x7f14071c;

  public static final int notification_drive_active_idle_activity_permission_missing_title=0x7f14071d;

  public static final int notification_drive_active_idle_description=0x7f14071e;

  public static final int notification_drive_active_idle_location_disabled_description=0x7f14071f;

  public static final int notification_drive_active_idle_location_disabled_title=0x7f140720;

  public static final int notification_drive_active_idle_location_permission_missing_description=0x7f140721;

  public static final int notification_drive_active_idle_location_permission_missing_title=0x7f140722;

  public static final int notification_drive_active_idle_title=0x7f140723;

  public static final int notification_drive_active_impact_description=0x7f140724;

  public static final int notification_drive_active_impact_title=0x7f140725;

  public static final int notification_drive_active_recording_description=0x7f140726;

  public static final int notification_drive_active_recording_reduced_power_description=0x7f140727;

  public static final int notification_drive_active_recording_reduced_power_title=0x7f140728;

  public static final int notification_drive_active_recording_title=0x7f140729;

  public static final int notification_drive_active_searching_description=0x7f14072a;

  public static final int notification_drive_active_searching_title=0x7f14072b;

  public static final int notification_drive_no_auth_description=0x7f14072c;

  public static final int notification_drive_no_auth_title=0x7f14072d;

  public static final int notification_drive_on_destroy_description=0x7f14072e;

  public static final int notification_drive_on_destroy_title=0x7f14072f;

  public static final int notification_drive_other_description=0x7f140730;

  public static final int notification_drive_other_title=0x7f140731;

  public static final int notification_drive_suspended_airplane_mode_description=0x7f140732;

  public static final int notification_drive_suspended_airplane_mode_title=0x7f140733;

  public static final int notification_drive_suspended_background_restricted_description=0x7f140734;

  public static final int notification_drive_suspended_background_restricted_title=0x7f140735;

  public static final int notification_drive_suspended_low_battery_description=0x7f140736;

  public static final int notification_drive_suspended_low_battery_title=0x7f140737;

  public static final int notification_drive_suspended_other_description=0x7f140738;

  public static final int notification_drive_suspended_other_title=0x7f140739;

  public static final int notification_drive_suspended_power_save_description=0x7f14073a;

  public static final int notification_drive_suspended_power_save_title=0x7f14073b;

  public static final int notification_drive_suspended_standby_enabled_description=0x7f14073c;

  public static final int notification_drive_suspended_standby_enabled_title=0x7f14073d;

  public static final int notification_local_vpn_reestablish_foreground_content=0x7f14073e;

  public static final int notification_local_vpn_reestablish_foreground_title=0x7f14073f;

  public static final int notification_location_permission_access_background_required_allow_action=0x7f140740;

  public static final int notification_location_permission_access_background_required_content=0x7f140741;

  public static final int notification_location_permission_access_background_required_dismiss_action=0x7f140742;

  public static final int notification_location_update_foreground_content=0x7f140743;

  public static final int notification_location_update_foreground_title=0x7f140744;

  public static final int notification_not_collision_action_detail=0x7f140745;

  public static final int notification_ring_dismiss_action=0x7f140746;

  public static final int notification_service_location_off=0x7f140747;

  public static final int notification_service_update_required=0x7f140748;

  public static final int notification_service_wifi_settings=0x7f140749;

  public static final int notification_upgraded_to_safe_path_message=0x7f14074a;

  public static final int notification_upgraded_to_safe_path_title=0x7f14074b;

  public static final int notifications_permission_description=0x7f14074c;

  public static final int notifications_permission_enable_button=0x7f14074d;

  public static final int notifications_permission_explanation_description=0x7f14074e;

  public static final int notifications_permission_explanation_title=0x7f14074f;

  public static final int notifications_permission_later_button=0x7f140750;

  public static final int notifications_permission_title=0x7f140751;

  /**
   * Entry 0x7f140752 is skipped between notifications_permission_title (0x7f140751) and this one.
   * The gap is intended and is not a spare slot for a new name.
   */
  public static final int occupant_type_automatic=0x7f140753;

  public static final int occupant_type_automatic_description=0x7f140754;

  public static final int occupant_type_description=0x7f140755;

  public static final int occupant_type_driver_description=0x7f140756;

  public static final int occupant_type_driver_name=0x7f140757;

  public static final int occupant_type_passenger_description=0x7f140758;

  public static final int occupant_type_passenger_name=0x7f140759;

  /**
   * Entry 0x7f14075a is skipped before this constant. The numbered intros begin at 2 because they
   * follow the lettered and numbered text and title entries alphabetically, not by FAQ order.
   */
  public static final int off_time_faq_num_list_2_intro=0x7f14075b;

  public static final int off_time_faq_num_list_3_intro=0x7f14075c;

  public static final int off_time_faq_num_list_4_intro=0x7f14075d;

  public static final int off_time_faq_num_list_5_intro=0x7f14075e;

  /**
   * The text and title entries sort after the num_list entries because "t" follows "n". Their IDs
   * come from name order, not from the order in which the FAQ shows them.
   */
  public static final int off_time_faq_text_1a=0x7f14075f;

  public static final int off_time_faq_text_1b=0x7f140760;

  public static final int off_time_faq_text_6=0x7f140761;

  public static final int off_time_faq_title=0x7f140762;

  public static final int off_time_faq_title_1=0x7f140763;

  public static final int off_time_faq_title_2=0x7f140764;

  public static final int off_time_faq_title_3=0x7f140765;

  public static final int off_time_faq_title_6=0x7f140766;

  public static final int offtime_dashboard_degraded_description=0x7f140767;

  public static final int offtime_dashboard_degraded_title=0x7f140768;

  /**
   * The name is kept as written. The constant name is how callers refer to this ID, so a spelling
   * change must be made at every use in the same build.
   */
  public static final int offtime_dashboard_pedning_description=0x7f140769;

  public static final int offtime_dashboard_start_end_time=0x7f14076a;

  public static final int offtimes_create_from_existing=0x7f14076b;

  public static final int offtimes_end=0x7f14076c;

  public static final int offtimes_start=0x7f14076d;

  public static final int offtimes_toolbar_create_new=0x7f14076e;

  public static final int offtimes_toolbar_title=0x7f14076f;

  public static final int ok=0x7f140770;

  public static final int ok_got_it=0x7f140771;

  /**
   * Entry 0x7f140772 is skipped between ok_got_it (0x7f140771) and open (0x7f140773). Leave it
   * unused here so later IDs keep their positions.
   */
  public static final int open=0x7f140773;

  public static final int outgoing_call=0x7f140774;

  public static final int outgoing_mms=0x7f140775;

  public static final int outgoing_text=0x7f140776;

  public static final int own_profile_create_choose_an_avatar=0x7f140777;

  public static final int own_profile_create_choose_avatar=0x7f140778;

  public static final int own_profile_create_choose_avatar_content_description=0x7f140779;

  public static final int own_profile_create_choose_library=0x7f14077a;

  public static final int own_profile_create_choose_library_content_description=0x7f14077b;

  public static final int own_profile_create_description=0x7f14077c;

  public static final int own_profile_create_description_text_view=0x7f14077d;

  public static final int own_profile_create_name_avatar=0x7f14077e;

  public static final int own_profile_create_name_hint=0x7f14077f;

  public static final int own_profile_create_phone_number_hint=0x7f140780;

  public static final int own_profile_create_profile_button_text=0x7f140781;

  public static final int own_profile_create_profile_created_message=0x7f140782;

  public static final int own_profile_create_profile_toast_message=0x7f140783;

  public static final int own_profile_create_skip_button_text=0x7f140784;

  public static final int own_profile_create_take_photo=0x7f140785;

  public static final int own_profile_create_take_photo_content_description=0x7f140786;

  public static final int own_profile_create_title=0x7f140787;

  public static final int own_profile_create_title_text_view=0x7f140788;

  public static final int own_profile_edit_profile_photo_content_description=0x7f140789;

  public static final int own_profile_explanation_body_description=0x7f14078a;

  public static final int own_profile_explanation_child_device_text=0x7f14078b;

  public static final int own_profile_explanation_continue_button=0x7f14078c;

  public static final int own_profile_explanation_title_description=0x7f14078d;

  public static final int parental_consent_agree=0x7f14078e;

  public static final int parental_consent_already_declined_dialog_message=0x7f14078f;

  public static final int parental_consent_already_declined_dialog_title=0x7f140790;

  public static final int parental_consent_already_provided_dialog_message=0x7f140791;

  public static final int parental_consent_already_provided_dialog_title=0x7f140792;

  public static final int parental_consent_change_profile_type=0x7f140793;

  public static final int parental_consent_data_collected_info=0x7f140794;

  public static final int parental_consent_data_collected_info_see_here=0x7f140795;

  public static final int parental_consent_decline=0x7f140796;

  public static final int parental_consent_decline_description=0x7f140797;

  public static final int parental_consent_decline_subtitle=0x7f140798;

  public static final int parental_consent_decline_title=0x7f140799;

  public static final int parental_consent_delete_dialog_message=0x7f14079a;

  public static final int parental_consent_delete_dialog_title=0x7f14079b;

  public static final int parental_consent_delete_profiles=0x7f14079c;

  public static final int parental_consent_description=0x7f14079d;

  public static final int parental_consent_dialog_admin_unknown=0x7f14079e;

  public static final int parental_consent_go_back=0x7f14079f;

  public static final int parental_consent_needed_subtitle_child=0x7f1407a0;

  public static final int parental_consent_needed_subtitle_viewer=0x7f1407a1;

  public static final int parental_consent_needed_title=0x7f1407a2;

  public static final int parental_consent_required_subtitle=0x7f1407a3;

  public static final int parental_consent_required_title=0x7f1407a4;

  public static final int parental_consent_title=0x7f1407a5;

  public static final int parental_consent_try_again=0x7f1407a6;

  public static final int parental_consent_try_again_dialog_message=0x7f1407a7;

  public static final int parental_consent_try_again_dialog_title=0x7f1407a8;

  public static final int parental_control_custom_filter_add_any_website=0x7f1407a9;

  public static final int parental_control_custom_filter_add_limit_error_message=0x7f1407aa;

  public static final int parental_control_custom_filter_add_website_button=0x7f1407ab;

  public static final int parental_control_custom_filter_add_website_duplicate_error_message=0x7f1407ac;

  public static final int parental_control_custom_filter_add_website_error_title=0x7f1407ad;

  public static final int parental_control_custom_filter_add_website_format_error_message=0x7f1407ae;

  public static final int parental_control_custom_filter_add_website_hint=0x7f1407af;

  public static final int parental_control_custom_filter_title=0x7f1407b0;

  public static final int parental_control_custom_filter_top_description=0x7f1407b1;

  public static final int parental_control_custom_filter_top_description_simple=0x7f1407b2;

  public static final int parental_controls_channel_description=0x7f1407b3;

  /**
   * This constant is still a string resource ID like every other entry in this class. The channel
   * identifier is the text the ID resolves to at runtime, not the int value 0x7f1407b4 itself.
   */
  public static final int parental_controls_channel_id=0x7f1407b4;

  public static final int parental_controls_channel_name=0x7f1407b5;

  public static final int parental_controls_disabled_description=0x7f1407b6;

  public static final int parental_controls_disabled_title=0x7f1407b7;

  public static final int parental_controls_off_time_onboarding_description_enabled=0x7f1407b8;

  public static final int parental_controls_off_time_onboarding_description_not_enabled=0x7f1407b9;

  public static final int parental_controls_off_time_onboarding_set_now_button=0x7f1407ba;

  public static final int parental_controls_off_time_onboarding_title=0x7f1407bb;

  public static final int parental_controls_set_bed_time_awake_option=0x7f1407bc;

  public static final int parental_controls_set_bed_time_bedtime_option=0x7f1407bd;

  public static final int parental_controls_set_bed_time_continue_button=0x7f1407be;

  public static final int parental_controls_set_bed_time_description_enabled=0x7f1407bf;

  public static final int parental_controls_set_bed_time_description_not_enabled=0x7f1407c0;

  public static final int parental_controls_set_bed_time_error_no_days_selected=0x7f1407c1;

  public static final int parental_controls_set_bed_time_error_not_valid_dates_selected=0x7f1407c2;

  /**
   * This is the highest ID in this class, 0x7f1407c3. Any entry added after it alphabetically must
   * take a larger value with the same 0x7f14 prefix.
   */
  public static final int parental_controls_set_bed_time_error_title=0x7f1407c3;
}
