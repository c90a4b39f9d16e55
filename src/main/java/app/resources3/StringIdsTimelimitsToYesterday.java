/*
 * Maps string resource names to fixed int identifiers, so code can pass a name such as
 * timelimits_save wherever an int string id is expected. Every annotated field is a compile-time
 * constant set in its own declaration. retrofit_logging_level_default alone is a blank final that
 * the static block at the end assigns, so reading it triggers class initialization and reading the
 * others does not. From timelimits_dialog_changes_confirm_title to yesterday, the values rise in
 * declaration order, in runs of consecutive numbers broken by a few skipped values. There are no
 * methods and no mutable state, so no call order matters; callers only read fields.
 */
package app.resources3;

import androidx.annotation.StringRes;

// String resource identifiers.
public final class StringIdsTimelimitsToYesterday {
  public static final int retrofit_logging_level_default;

  @StringRes
  public static final int timelimits_dialog_changes_confirm_title = 0x7f130a68;

  /**
   * From 0x7f130a68 the values rise by exactly one per field through turn_on at 0x7f130acb, a run
   * of 100 fields, so this field is 0x7f130a68 + 1 = 0x7f130a69.
   */
  @StringRes
  public static final int timelimits_edit_weekend_days = 0x7f130a69;

  @StringRes
  public static final int timelimits_faq_num_list_2_intro = 0x7f130a6a;

  @StringRes
  public static final int timelimits_faq_text_1a = 0x7f130a6b;

  @StringRes
  public static final int timelimits_faq_text_1b = 0x7f130a6c;

  @StringRes
  public static final int timelimits_faq_text_1c = 0x7f130a6d;

  @StringRes
  public static final int timelimits_faq_title = 0x7f130a6e;

  @StringRes
  public static final int timelimits_faq_title_2 = 0x7f130a6f;

  @StringRes
  public static final int timelimits_parent_category_limit = 0x7f130a70;

  @StringRes
  public static final int timelimits_remove_weekend = 0x7f130a71;

  @StringRes
  public static final int timelimits_save = 0x7f130a72;

  @StringRes
  public static final int timelimits_section_categories = 0x7f130a73;

  @StringRes
  public static final int timelimits_section_platforms = 0x7f130a74;

  @StringRes
  public static final int timelimits_set_now = 0x7f130a75;

  @StringRes
  public static final int timelimits_set_user_limit = 0x7f130a76;

  @StringRes
  public static final int timelimits_skip_dialog_description = 0x7f130a77;

  @StringRes
  public static final int timelimits_skip_setting = 0x7f130a78;

  @StringRes
  public static final int timelimits_switch = 0x7f130a79;

  @StringRes
  public static final int timelimits_tab_weekdays = 0x7f130a7a;

  @StringRes
  public static final int timelimits_tab_weekend = 0x7f130a7b;

  @StringRes
  public static final int timelimits_time_by_reward_only = 0x7f130a7c;

  /**
   * The hour, hours, hours_mins and mins variants are four separate ids, 0x7f130a7d to 0x7f130a80.
   * The class contains no logic that chooses among them, so the constant a caller passes is the
   * only thing that selects the variant.
   */
  @StringRes
  public static final int timelimits_time_hour = 0x7f130a7d;

  @StringRes
  public static final int timelimits_time_hours = 0x7f130a7e;

  @StringRes
  public static final int timelimits_time_hours_mins = 0x7f130a7f;

  @StringRes
  public static final int timelimits_time_mins = 0x7f130a80;

  @StringRes
  public static final int timelimits_time_no_limit = 0x7f130a81;

  @StringRes
  public static final int timelimits_time_no_rewards = 0x7f130a82;

  @StringRes
  public static final int timelimits_title = 0x7f130a83;

  @StringRes
  public static final int timelimits_total_time_limit = 0x7f130a84;

  @StringRes
  public static final int timelimits_user_daily_time_limit_message = 0x7f130a85;

  @StringRes
  public static final int timelimits_weekend_description = 0x7f130a86;

  @StringRes
  public static final int timelimits_weekend_title = 0x7f130a87;

  /**
   * today (0x7f130a88) and yesterday (0x7f130bd4) are different values from usage_today
   * (0x7f130b46) and usage_yesterday (0x7f130b50). Swapping one of these names for a similar one
   * still compiles, but it selects a different string.
   */
  @StringRes
  public static final int today = 0x7f130a88;

  @StringRes
  public static final int tooltip_add_device_button = 0x7f130a89;

  @StringRes
  public static final int tooltip_add_device_description = 0x7f130a8a;

  @StringRes
  public static final int tooltip_add_device_description_feature_phone_only_admin = 0x7f130a8b;

  @StringRes
  public static final int tooltip_add_device_description_feature_phone_only_child = 0x7f130a8c;

  @StringRes
  public static final int tooltip_invite_family_button = 0x7f130a8d;

  @StringRes
  public static final int tooltip_invite_family_description = 0x7f130a8e;

  /**
   * The trip_ names sort as date, detail, distance, driver and so on. trip_date at 0x7f130a8f
   * comes before trip_detail_accelerations at 0x7f130a90, because the values follow that name
   * order.
   */
  @StringRes
  public static final int trip_date = 0x7f130a8f;

  @StringRes
  public static final int trip_detail_accelerations = 0x7f130a90;

  @StringRes
  public static final int trip_detail_brakes = 0x7f130a91;

  @StringRes
  public static final int trip_detail_collision = 0x7f130a92;

  @StringRes
  public static final int trip_detail_collision_substring = 0x7f130a93;

  @StringRes
  public static final int trip_detail_end = 0x7f130a94;

  @StringRes
  public static final int trip_detail_event_duration = 0x7f130a95;

  /**
   * The help descriptions 1a, 1b, 1c, 2a, 2b and 3 take the consecutive values 0x7f130a96 to
   * 0x7f130a9b, so their suffix order matches their value order.
   */
  @StringRes
  public static final int trip_detail_help_description_1a = 0x7f130a96;

  @StringRes
  public static final int trip_detail_help_description_1b = 0x7f130a97;

  @StringRes
  public static final int trip_detail_help_description_1c = 0x7f130a98;

  @StringRes
  public static final int trip_detail_help_description_2a = 0x7f130a99;

  @StringRes
  public static final int trip_detail_help_description_2b = 0x7f130a9a;

  @StringRes
  public static final int trip_detail_help_description_3 = 0x7f130a9b;

  @StringRes
  public static final int trip_detail_help_title = 0x7f130a9c;

  @StringRes
  public static final int trip_detail_help_toolbar_title = 0x7f130a9d;

  @StringRes
  public static final int trip_detail_over_speed = 0x7f130a9e;

  @StringRes
  public static final int trip_detail_phone = 0x7f130a9f;

  /**
   * The ranking ids run consecutively from 0x7f130aa0 to 0x7f130aa5. The three only_driver entries
   * sort as description, details, title, so title is the highest of the three (0x7f130aa3).
   */
  @StringRes
  public static final int trip_detail_ranking_family = 0x7f130aa0;

  @StringRes
  public static final int trip_detail_ranking_only_driver_description = 0x7f130aa1;

  @StringRes
  public static final int trip_detail_ranking_only_driver_details = 0x7f130aa2;

  @StringRes
  public static final int trip_detail_ranking_only_driver_title = 0x7f130aa3;

  @StringRes
  public static final int trip_detail_ranking_score_button = 0x7f130aa4;

  @StringRes
  public static final int trip_detail_ranking_title = 0x7f130aa5;

  @StringRes
  public static final int trip_detail_score = 0x7f130aa6;

  @StringRes
  public static final int trip_detail_speed = 0x7f130aa7;

  @StringRes
  public static final int trip_detail_start = 0x7f130aa8;

  @StringRes
  public static final int trip_detail_toolbar = 0x7f130aa9;

  @StringRes
  public static final int trip_detail_turns = 0x7f130aaa;

  @StringRes
  public static final int trip_distance = 0x7f130aab;

  @StringRes
  public static final int trip_distance_driving = 0x7f130aac;

  @StringRes
  public static final int trip_distance_driving_passenger = 0x7f130aad;

  @StringRes
  public static final int trip_driver = 0x7f130aae;

  @StringRes
  public static final int trip_high_speed_value = 0x7f130aaf;

  @StringRes
  public static final int trip_history = 0x7f130ab0;

  @StringRes
  public static final int trip_occupant_role = 0x7f130ab1;

  /**
   * The five occupant role ids run from 0x7f130ab1 for the bare name to 0x7f130ab5. The bare
   * trip_occupant_role comes first because a shorter name sorts before its longer extensions.
   */
  @StringRes
  public static final int trip_occupant_role_cancel_button = 0x7f130ab2;

  @StringRes
  public static final int trip_occupant_role_change_button = 0x7f130ab3;

  @StringRes
  public static final int trip_occupant_role_snack_bar_action = 0x7f130ab4;

  @StringRes
  public static final int trip_occupant_role_snack_bar_description = 0x7f130ab5;

  @StringRes
  public static final int trip_passenger = 0x7f130ab6;

  @StringRes
  public static final int trip_score = 0x7f130ab7;

  @StringRes
  public static final int trip_score_passenger = 0x7f130ab8;

  @StringRes
  public static final int trip_score_see_all = 0x7f130ab9;

  /**
   * These five statistics ids share suffixes with five trip_detail_ ids, but there is no fixed
   * offset between the pairs. accelerations and brakes are 42 apart (0x7f130a90 to 0x7f130aba),
   * over_speed and phone are 30 apart, and turns is 20 apart (0x7f130aaa to 0x7f130abe).
   * Arithmetic from one family to the other therefore gives wrong ids.
   */
  @StringRes
  public static final int trip_statistics_accelerations = 0x7f130aba;

  @StringRes
  public static final int trip_statistics_brakes = 0x7f130abb;

  @StringRes
  public static final int trip_statistics_over_speed = 0x7f130abc;

  @StringRes
  public static final int trip_statistics_phone = 0x7f130abd;

  @StringRes
  public static final int trip_statistics_turns = 0x7f130abe;

  /**
   * trips_ names follow every trip_ name because '_' (0x5F) sorts before 's' (0x73), which places
   * these four at 0x7f130abf to 0x7f130ac2.
   */
  @StringRes
  public static final int trips_score_dashboard_degraded_empty = 0x7f130abf;

  @StringRes
  public static final int trips_score_dashboard_degraded_last_week_score = 0x7f130ac0;

  @StringRes
  public static final int trips_score_dashboard_degraded_passenger_only = 0x7f130ac1;

  @StringRes
  public static final int trips_score_dashboard_degraded_title = 0x7f130ac2;

  /**
   * Each trust option is immediately followed by its description: none is 0x7f130ac3 with
   * 0x7f130ac4, and watchlist is 0x7f130ac5 with 0x7f130ac6.
   */
  @StringRes
  public static final int trust_option_none = 0x7f130ac3;

  @StringRes
  public static final int trust_option_none_description = 0x7f130ac4;

  @StringRes
  public static final int trust_option_watchlist = 0x7f130ac5;

  @StringRes
  public static final int trust_option_watchlist_description = 0x7f130ac6;

  @StringRes
  public static final int trusted_contacts = 0x7f130ac7;

  @StringRes
  public static final int trusted_contacts_subtitle = 0x7f130ac8;

  @StringRes
  public static final int try_again = 0x7f130ac9;

  @StringRes
  public static final int turn_off = 0x7f130aca;

  @StringRes
  public static final int turn_on = 0x7f130acb;

  /**
   * Here the values jump from 0x7f130acb to 0x7f130ad4, and no field in this class holds the eight
   * values 0x7f130acc to 0x7f130ad3. The next consecutive run ends at usage_yesterday (0x7f130b50)
   * and covers 125 fields.
   */
  @StringRes
  public static final int uncounted_messages_dialog_subtitle = 0x7f130ad4;

  @StringRes
  public static final int uncounted_messages_dialog_title = 0x7f130ad5;

  /**
   * upgrade_ names sort before upgraded_ because '_' precedes 'd', so the twelve upgrade_ ids
   * (0x7f130ad6 to 0x7f130ae1) all come before the upgraded_welcome ids.
   */
  @StringRes
  public static final int upgrade_price_plan_popup_add_feature_phone = 0x7f130ad6;

  @StringRes
  public static final int upgrade_price_plan_popup_add_safe_zone = 0x7f130ad7;

  @StringRes
  public static final int upgrade_price_plan_popup_device_group = 0x7f130ad8;

  @StringRes
  public static final int upgrade_price_plan_popup_device_group_title = 0x7f130ad9;

  @StringRes
  public static final int upgrade_price_plan_popup_invite = 0x7f130ada;

  @StringRes
  public static final int upgrade_price_plan_popup_parental_controls = 0x7f130adb;

  @StringRes
  public static final int upgrade_price_plan_popup_safepath_content_description = 0x7f130adc;

  @StringRes
  public static final int upgrade_price_plan_popup_title = 0x7f130add;

  @StringRes
  public static final int upgrade_price_plan_popup_upgrade_button = 0x7f130ade;

  /**
   * The adult and child banner texts are adjacent (0x7f130adf, 0x7f130ae0), and the shared title
   * follows at 0x7f130ae1.
   */
  @StringRes
  public static final int upgrade_required_device_banner_adult_text = 0x7f130adf;

  @StringRes
  public static final int upgrade_required_device_banner_child_text = 0x7f130ae0;

  @StringRes
  public static final int upgrade_required_device_banner_title = 0x7f130ae1;

  @StringRes
  public static final int upgraded_welcome_continue_button = 0x7f130ae2;

  @StringRes
  public static final int upgraded_welcome_description = 0x7f130ae3;

  @StringRes
  public static final int upgraded_welcome_title = 0x7f130ae4;

  @StringRes
  public static final int upgraded_welcome_whats_new_button = 0x7f130ae5;

  @StringRes
  public static final int upselling_button = 0x7f130ae6;

  @StringRes
  public static final int upselling_description = 0x7f130ae7;

  @StringRes
  public static final int upselling_title_no_location_services = 0x7f130ae8;

  @StringRes
  public static final int upselling_title_no_parental_controls = 0x7f130ae9;

  @StringRes
  public static final int upselling_title_no_phone_security = 0x7f130aea;

  @StringRes
  public static final int upselling_toolbar_title = 0x7f130aeb;

  @StringRes
  public static final int usage_add_to_apps = 0x7f130aec;

  @StringRes
  public static final int usage_allowed = 0x7f130aed;

  /**
   * Each of the six usage_block_ ids sits exactly 90 below the usage_trusted_ id with the same
   * suffix, for example add_header_text 0x7f130aee and 0x7f130b48. This holds only because of the
   * current literals; nothing in the class enforces it.
   */
  @StringRes
  public static final int usage_block_add_header_text = 0x7f130aee;

  @StringRes
  public static final int usage_block_button_text = 0x7f130aef;

  @StringRes
  public static final int usage_block_header_subtitle = 0x7f130af0;

  @StringRes
  public static final int usage_block_header_text = 0x7f130af1;

  @StringRes
  public static final int usage_block_number_header = 0x7f130af2;

  @StringRes
  public static final int usage_block_title = 0x7f130af3;

  @StringRes
  public static final int usage_dashboard_degraded_description = 0x7f130af4;

  @StringRes
  public static final int usage_dashboard_degraded_title = 0x7f130af5;

  @StringRes
  public static final int usage_dashboard_total_label = 0x7f130af6;

  @StringRes
  public static final int usage_dialog_allowed_title = 0x7f130af7;

  /**
   * The three app dialog descriptions (0x7f130af8 to 0x7f130afa) and the three website ones
   * (0x7f130b03 to 0x7f130b05) differ by 11 for the same allowed, not_allowed or unmanaged state.
   */
  @StringRes
  public static final int usage_dialog_app_allowed_description = 0x7f130af8;

  @StringRes
  public static final int usage_dialog_app_not_allowed_description = 0x7f130af9;

  @StringRes
  public static final int usage_dialog_app_unmanaged_description = 0x7f130afa;

  @StringRes
  public static final int usage_dialog_clear_time_limit_continue = 0x7f130afb;

  @StringRes
  public static final int usage_dialog_clear_time_limit_not_allowed_description = 0x7f130afc;

  @StringRes
  public static final int usage_dialog_clear_time_limit_title = 0x7f130afd;

  @StringRes
  public static final int usage_dialog_clear_time_limit_unmanaged_description = 0x7f130afe;

  @StringRes
  public static final int usage_dialog_not_allowed_title = 0x7f130aff;

  @StringRes
  public static final int usage_dialog_time_limit_description = 0x7f130b00;

  @StringRes
  public static final int usage_dialog_time_limit_title = 0x7f130b01;

  @StringRes
  public static final int usage_dialog_unmanaged_title = 0x7f130b02;

  @StringRes
  public static final int usage_dialog_website_allowed_description = 0x7f130b03;

  @StringRes
  public static final int usage_dialog_website_not_allowed_description = 0x7f130b04;

  @StringRes
  public static final int usage_dialog_website_unmanaged_description = 0x7f130b05;

  /**
   * All seven usage_faq_text_ ids (0x7f130b06 to 0x7f130b0c) come before the four titles
   * (0x7f130b0d to 0x7f130b10), so in value order the titles are not interleaved with their texts.
   */
  @StringRes
  public static final int usage_faq_text_1a = 0x7f130b06;

  @StringRes
  public static final int usage_faq_text_1b = 0x7f130b07;

  @StringRes
  public static final int usage_faq_text_1c = 0x7f130b08;

  @StringRes
  public static final int usage_faq_text_2a = 0x7f130b09;

  @StringRes
  public static final int usage_faq_text_2b = 0x7f130b0a;

  @StringRes
  public static final int usage_faq_text_3 = 0x7f130b0b;

  @StringRes
  public static final int usage_faq_text_4 = 0x7f130b0c;

  @StringRes
  public static final int usage_faq_title = 0x7f130b0d;

  @StringRes
  public static final int usage_faq_title_2 = 0x7f130b0e;

  @StringRes
  public static final int usage_faq_title_3 = 0x7f130b0f;

  @StringRes
  public static final int usage_faq_title_4 = 0x7f130b10;

  @StringRes
  public static final int usage_max_number_block_subtitle = 0x7f130b11;

  @StringRes
  public static final int usage_max_number_block_title = 0x7f130b12;

  @StringRes
  public static final int usage_max_number_trusted_subtitle = 0x7f130b13;

  @StringRes
  public static final int usage_max_number_trusted_title = 0x7f130b14;

  /**
   * The number words sort alphabetically, so in value order the bodies run four (0x7f130b15), one,
   * three, two (0x7f130b18). The headers follow the same pattern, from 0x7f130b19 to 0x7f130b1c.
   */
  @StringRes
  public static final int usage_more_info_blocked_contacts_body_four = 0x7f130b15;

  @StringRes
  public static final int usage_more_info_blocked_contacts_body_one = 0x7f130b16;

  @StringRes
  public static final int usage_more_info_blocked_contacts_body_three = 0x7f130b17;

  @StringRes
  public static final int usage_more_info_blocked_contacts_body_two = 0x7f130b18;

  @StringRes
  public static final int usage_more_info_blocked_contacts_header_four = 0x7f130b19;

  @StringRes
  public static final int usage_more_info_blocked_contacts_header_one = 0x7f130b1a;

  @StringRes
  public static final int usage_more_info_blocked_contacts_header_three = 0x7f130b1b;

  @StringRes
  public static final int usage_more_info_blocked_contacts_header_two = 0x7f130b1c;

  @StringRes
  public static final int usage_more_info_trusted_contacts_body_one = 0x7f130b1d;

  @StringRes
  public static final int usage_more_info_trusted_contacts_body_two = 0x7f130b1e;

  @StringRes
  public static final int usage_more_info_trusted_contacts_header_one = 0x7f130b1f;

  @StringRes
  public static final int usage_more_info_trusted_contacts_header_two = 0x7f130b20;

  @StringRes
  public static final int usage_network_error_body = 0x7f130b21;

  @StringRes
  public static final int usage_network_error_call = 0x7f130b22;

  @StringRes
  public static final int usage_network_error_text = 0x7f130b23;

  @StringRes
  public static final int usage_no_data = 0x7f130b24;

  @StringRes
  public static final int usage_not_allowed = 0x7f130b25;

  /**
   * The blocked and trusted ids sit on either side of the two list-and-body pairs: exists_blocked
   * is 0x7f130b26 and exists_trusted is 0x7f130b2b.
   */
  @StringRes
  public static final int usage_number_exists_blocked = 0x7f130b26;

  @StringRes
  public static final int usage_number_exists_on_blocked_list = 0x7f130b27;

  @StringRes
  public static final int usage_number_exists_on_blocked_list_body = 0x7f130b28;

  @StringRes
  public static final int usage_number_exists_on_trust_list = 0x7f130b29;

  @StringRes
  public static final int usage_number_exists_on_trust_list_body = 0x7f130b2a;

  @StringRes
  public static final int usage_number_exists_trusted = 0x7f130b2b;

  @StringRes
  public static final int usage_number_generic_error = 0x7f130b2c;

  @StringRes
  public static final int usage_number_in_account_error = 0x7f130b2d;

  @StringRes
  public static final int usage_number_in_account_error_desc = 0x7f130b2e;

  @StringRes
  public static final int usage_over_max_input_size_error = 0x7f130b2f;

  @StringRes
  public static final int usage_remove_blocked_contact = 0x7f130b30;

  @StringRes
  public static final int usage_remove_blocked_contact_subtitle = 0x7f130b31;

  @StringRes
  public static final int usage_remove_trusted_contact = 0x7f130b32;

  @StringRes
  public static final int usage_remove_trusted_contact_subtitle = 0x7f130b33;

  @StringRes
  public static final int usage_summary_normal = 0x7f130b34;

  @StringRes
  public static final int usage_summary_normal_no_usage = 0x7f130b35;

  @StringRes
  public static final int usage_summary_specific_day = 0x7f130b36;

  @StringRes
  public static final int usage_summary_specific_day_no_usage = 0x7f130b37;

  @StringRes
  public static final int usage_tab_day = 0x7f130b38;

  @StringRes
  public static final int usage_tab_month = 0x7f130b39;

  @StringRes
  public static final int usage_tab_week = 0x7f130b3a;

  @StringRes
  public static final int usage_this_month = 0x7f130b3b;

  @StringRes
  public static final int usage_this_week = 0x7f130b3c;

  /**
   * usage_time_hour has no bold variant. hours, hours_mins and mins each have a _bold id exactly
   * one above them, for example hours at 0x7f130b3e and hours_bold at 0x7f130b3f.
   */
  @StringRes
  public static final int usage_time_hour = 0x7f130b3d;

  @StringRes
  public static final int usage_time_hours = 0x7f130b3e;

  @StringRes
  public static final int usage_time_hours_bold = 0x7f130b3f;

  @StringRes
  public static final int usage_time_hours_mins = 0x7f130b40;

  @StringRes
  public static final int usage_time_hours_mins_bold = 0x7f130b41;

  @StringRes
  public static final int usage_time_limit = 0x7f130b42;

  @StringRes
  public static final int usage_time_mins = 0x7f130b43;

  @StringRes
  public static final int usage_time_mins_bold = 0x7f130b44;

  @StringRes
  public static final int usage_title = 0x7f130b45;

  @StringRes
  public static final int usage_today = 0x7f130b46;

  @StringRes
  public static final int usage_toolbar_history_usage = 0x7f130b47;

  @StringRes
  public static final int usage_trusted_add_header_text = 0x7f130b48;

  @StringRes
  public static final int usage_trusted_button_text = 0x7f130b49;

  @StringRes
  public static final int usage_trusted_header_subtitle = 0x7f130b4a;

  @StringRes
  public static final int usage_trusted_header_text = 0x7f130b4b;

  @StringRes
  public static final int usage_trusted_number_header = 0x7f130b4c;

  @StringRes
  public static final int usage_trusted_title = 0x7f130b4d;

  @StringRes
  public static final int usage_unmanaged = 0x7f130b4e;

  @StringRes
  public static final int usage_visit_website = 0x7f130b4f;

  /**
   * usage_yesterday at 0x7f130b50 ends the 125-value run that starts at
   * uncounted_messages_dialog_subtitle.
   */
  @StringRes
  public static final int usage_yesterday = 0x7f130b50;

  /**
   * This value skips 0x7f130b51. The 19 username_password_provision_ ids that follow run
   * consecutively from 0x7f130b52 to 0x7f130b64.
   */
  @StringRes
  public static final int username_password_provision_add_device_message = 0x7f130b52;

  @StringRes
  public static final int username_password_provision_add_device_message_avatar = 0x7f130b53;

  @StringRes
  public static final int username_password_provision_auth_error_title = 0x7f130b54;

  @StringRes
  public static final int username_password_provision_empty_list = 0x7f130b55;

  @StringRes
  public static final int username_password_provision_empty_list_description = 0x7f130b56;

  @StringRes
  public static final int username_password_provision_enter_account_credentials = 0x7f130b57;

  @StringRes
  public static final int username_password_provision_hint_password = 0x7f130b58;

  @StringRes
  public static final int username_password_provision_hint_username = 0x7f130b59;

  @StringRes
  public static final int username_password_provision_manage_account = 0x7f130b5a;

  @StringRes
  public static final int username_password_provision_next_button = 0x7f130b5b;

  @StringRes
  public static final int username_password_provision_pairing_error_title = 0x7f130b5c;

  @StringRes
  public static final int username_password_provision_pick_an_account = 0x7f130b5d;

  @StringRes
  public static final int username_password_provision_register_description = 0x7f130b5e;

  @StringRes
  public static final int username_password_provision_register_link = 0x7f130b5f;

  @StringRes
  public static final int username_password_provision_result_message = 0x7f130b60;

  @StringRes
  public static final int username_password_provision_result_message_wait = 0x7f130b61;

  @StringRes
  public static final int username_password_provision_shop_description = 0x7f130b62;

  @StringRes
  public static final int username_password_provision_shop_link = 0x7f130b63;

  @StringRes
  public static final int username_password_provision_use_another_account = 0x7f130b64;

  /**
   * Here 0x7f130b65 and 0x7f130b66 are skipped, and the eight validate_ ids run from 0x7f130b67 to
   * 0x7f130b6e.
   */
  @StringRes
  public static final int validate_invalid_email = 0x7f130b67;

  @StringRes
  public static final int validate_invalid_email_invalid_title = 0x7f130b68;

  @StringRes
  public static final int validate_invalid_phone_number = 0x7f130b69;

  @StringRes
  public static final int validate_invalid_phone_number_invalid_title = 0x7f130b6a;

  /**
   * The four validate_missing_ ids are consecutive: alias, avatar, email and phone_number from
   * 0x7f130b6b to 0x7f130b6e.
   */
  @StringRes
  public static final int validate_missing_alias = 0x7f130b6b;

  @StringRes
  public static final int validate_missing_avatar = 0x7f130b6c;

  @StringRes
  public static final int validate_missing_email = 0x7f130b6d;

  @StringRes
  public static final int validate_missing_phone_number = 0x7f130b6e;

  /**
   * This value skips 0x7f130b6f. Its run continues without gaps to vpn_delay_snackbar at
   * 0x7f130b94.
   */
  @StringRes
  public static final int view_activity_button = 0x7f130b70;

  @StringRes
  public static final int view_empty = 0x7f130b71;

  @StringRes
  public static final int view_error = 0x7f130b72;

  /**
   * Family Hub
   */
  @StringRes
  public static final int view_family_hub_call_and_text = 0x7f130b73;

  /**
   * The javadoc block above view_family_hub_call_and_text belongs to that field alone, so
   * documentation tools do not show its heading on this field or the ones after it. Each
   * content_description id here is exactly one above its label, for example call_and_text
   * 0x7f130b73 and this 0x7f130b74.
   */
  @StringRes
  public static final int view_family_hub_call_and_text_content_description = 0x7f130b74;

  @StringRes
  public static final int view_family_hub_check_in = 0x7f130b75;

  @StringRes
  public static final int view_family_hub_check_in_content_description = 0x7f130b76;

  @StringRes
  public static final int view_family_hub_close_bottom_menu_content_description = 0x7f130b77;

  @StringRes
  public static final int view_family_hub_dialog_turn_off_internet_description = 0x7f130b78;

  @StringRes
  public static final int view_family_hub_dialog_turn_off_internet_title = 0x7f130b79;

  @StringRes
  public static final int view_family_hub_hb_disabled = 0x7f130b7a;

  @StringRes
  public static final int view_family_hub_hb_offline = 0x7f130b7b;

  /**
   * internet_is_off (0x7f130b7c) and internet_off (0x7f130b7d) are distinct ids despite the
   * similar names. Only internet_off has a content_description partner, at 0x7f130b7e.
   */
  @StringRes
  public static final int view_family_hub_internet_is_off = 0x7f130b7c;

  @StringRes
  public static final int view_family_hub_internet_off = 0x7f130b7d;

  @StringRes
  public static final int view_family_hub_internet_off_content_description = 0x7f130b7e;

  @StringRes
  public static final int view_family_hub_internet_on = 0x7f130b7f;

  @StringRes
  public static final int view_family_hub_internet_on_content_description = 0x7f130b80;

  @StringRes
  public static final int view_family_hub_invite_family = 0x7f130b81;

  @StringRes
  public static final int view_family_hub_invite_family_content_description = 0x7f130b82;

  @StringRes
  public static final int view_family_hub_open_bottom_menu_content_description = 0x7f130b83;

  @StringRes
  public static final int view_family_hub_profile_content_description = 0x7f130b84;

  @StringRes
  public static final int view_family_hub_profile_family_alert_description = 0x7f130b85;

  @StringRes
  public static final int view_family_hub_safety_areas = 0x7f130b86;

  @StringRes
  public static final int view_family_hub_safety_areas_content_description = 0x7f130b87;

  @StringRes
  public static final int view_family_hub_turn_off_internet_no_managed_devices_description = 0x7f130b88;

  @StringRes
  public static final int view_family_hub_turn_off_internet_no_managed_devices_title = 0x7f130b89;

  @StringRes
  public static final int view_family_hub_turn_on_internet = 0x7f130b8a;

  @StringRes
  public static final int view_loading = 0x7f130b8b;

  /**
   * Voice Message
   */
  @StringRes
  public static final int voice_message_duration = 0x7f130b8c;

  /**
   * The five voice_message_ ids are consecutive from 0x7f130b8c to 0x7f130b90.
   */
  @StringRes
  public static final int voice_message_max_length_reached = 0x7f130b8d;

  @StringRes
  public static final int voice_message_notification_title = 0x7f130b8e;

  @StringRes
  public static final int voice_message_record_error = 0x7f130b8f;

  @StringRes
  public static final int voice_message_recording_info_footer = 0x7f130b90;

  /**
   * The vpn_channel_ description, id and name fields are ordinary string resource ids (0x7f130b91
   * to 0x7f130b93), typed and annotated like every other constant here.
   */
  @StringRes
  public static final int vpn_channel_description = 0x7f130b91;

  @StringRes
  public static final int vpn_channel_id = 0x7f130b92;

  @StringRes
  public static final int vpn_channel_name = 0x7f130b93;

  /**
   * vpn_delay_snackbar is 0x7f130b94. The next field jumps to 0x7f130b96, and no field in this
   * class holds 0x7f130b95.
   */
  @StringRes
  public static final int vpn_delay_snackbar = 0x7f130b94;

  /**
   * VPN
   */
  @StringRes
  public static final int vpn_setup_description = 0x7f130b96;

  @StringRes
  public static final int vpn_setup_dialog_message = 0x7f130b97;

  @StringRes
  public static final int vpn_setup_dialog_title = 0x7f130b98;

  @StringRes
  public static final int vpn_setup_install_button = 0x7f130b99;

  @StringRes
  public static final int vpn_setup_retry_description = 0x7f130b9a;

  @StringRes
  public static final int vpn_setup_retry_title = 0x7f130b9b;

  @StringRes
  public static final int vpn_setup_skip = 0x7f130b9c;

  @StringRes
  public static final int vpn_setup_title = 0x7f130b9d;

  /**
   * The three wearable_main_activity_ ids and wearable_welcome_activity_degraded are consecutive,
   * 0x7f130b9e to 0x7f130ba1.
   */
  @StringRes
  public static final int wearable_main_activity_degraded_text = 0x7f130b9e;

  @StringRes
  public static final int wearable_main_activity_loading_text = 0x7f130b9f;

  @StringRes
  public static final int wearable_main_activity_waiting_text = 0x7f130ba0;

  @StringRes
  public static final int wearable_welcome_activity_degraded = 0x7f130ba1;

  @StringRes
  public static final int web_app_direct_pair_action_bar_title = 0x7f130ba2;

  /**
   * The weekdays are ordered by name, not by calendar. weekday_monday is 0x7f130ba5 and
   * weekday_tuesday is 0x7f130bad, eight higher, so adding a day index to one weekday id does not
   * give the next day. Each day's content_description is one above its label.
   */
  @StringRes
  public static final int weekday_friday = 0x7f130ba3;

  @StringRes
  public static final int weekday_friday_content_description = 0x7f130ba4;

  @StringRes
  public static final int weekday_monday = 0x7f130ba5;

  @StringRes
  public static final int weekday_monday_content_description = 0x7f130ba6;

  @StringRes
  public static final int weekday_saturday = 0x7f130ba7;

  @StringRes
  public static final int weekday_saturday_content_description = 0x7f130ba8;

  @StringRes
  public static final int weekday_sunday = 0x7f130ba9;

  @StringRes
  public static final int weekday_sunday_content_description = 0x7f130baa;

  @StringRes
  public static final int weekday_thursday = 0x7f130bab;

  @StringRes
  public static final int weekday_thursday_content_description = 0x7f130bac;

  @StringRes
  public static final int weekday_tuesday = 0x7f130bad;

  @StringRes
  public static final int weekday_tuesday_content_description = 0x7f130bae;

  @StringRes
  public static final int weekday_wednesday = 0x7f130baf;

  @StringRes
  public static final int weekday_wednesday_content_description = 0x7f130bb0;

  @StringRes
  public static final int welcome_powered_by_safepath = 0x7f130bb1;

  @StringRes
  public static final int whats_new_banner_dismiss_button = 0x7f130bb2;

  @StringRes
  public static final int whats_new_banner_start_tour_button = 0x7f130bb3;

  @StringRes
  public static final int whats_new_banner_text = 0x7f130bb4;

  /**
   * For all six numbered slides, each title is two above its desc, with an unassigned value
   * between them: slide_1_desc is 0x7f130bb5 and slide_1_title is 0x7f130bb7. The title steps are
   * 3, 3, 4, 4, 3, so a slide number cannot be turned into an id by arithmetic.
   */
  @StringRes
  public static final int whats_new_slide_1_desc = 0x7f130bb5;

  @StringRes
  public static final int whats_new_slide_1_title = 0x7f130bb7;

  @StringRes
  public static final int whats_new_slide_2_desc = 0x7f130bb8;

  @StringRes
  public static final int whats_new_slide_2_title = 0x7f130bba;

  @StringRes
  public static final int whats_new_slide_3_desc = 0x7f130bbb;

  @StringRes
  public static final int whats_new_slide_3_title = 0x7f130bbd;

  /**
   * Only slides 4 and 5 have a _button id, and each button sits directly below its desc:
   * 0x7f130bbe below 0x7f130bbf, and 0x7f130bc2 below 0x7f130bc3.
   */
  @StringRes
  public static final int whats_new_slide_4_button = 0x7f130bbe;

  @StringRes
  public static final int whats_new_slide_4_desc = 0x7f130bbf;

  @StringRes
  public static final int whats_new_slide_4_title = 0x7f130bc1;

  @StringRes
  public static final int whats_new_slide_5_button = 0x7f130bc2;

  @StringRes
  public static final int whats_new_slide_5_desc = 0x7f130bc3;

  @StringRes
  public static final int whats_new_slide_5_title = 0x7f130bc5;

  @StringRes
  public static final int whats_new_slide_6_desc = 0x7f130bc6;

  @StringRes
  public static final int whats_new_slide_6_title = 0x7f130bc8;

  /**
   * The child slides have no gaps: each desc is followed immediately by its title, from 0x7f130bc9
   * to 0x7f130bd0.
   */
  @StringRes
  public static final int whats_new_slide_child_1_desc = 0x7f130bc9;

  @StringRes
  public static final int whats_new_slide_child_1_title = 0x7f130bca;

  @StringRes
  public static final int whats_new_slide_child_2_desc = 0x7f130bcb;

  @StringRes
  public static final int whats_new_slide_child_2_title = 0x7f130bcc;

  @StringRes
  public static final int whats_new_slide_child_3_desc = 0x7f130bcd;

  @StringRes
  public static final int whats_new_slide_child_3_title = 0x7f130bce;

  @StringRes
  public static final int whats_new_slide_child_4_desc = 0x7f130bcf;

  @StringRes
  public static final int whats_new_slide_child_4_title = 0x7f130bd0;

  @StringRes
  public static final int whats_new_toolbar_menu_help = 0x7f130bd1;

  @StringRes
  public static final int whats_new_toolbar_title = 0x7f130bd2;

  /**
   * yes (0x7f130bd3) and yesterday (0x7f130bd4) are the two highest values in the class.
   */
  @StringRes
  public static final int yes = 0x7f130bd3;

  @StringRes
  public static final int yesterday = 0x7f130bd4;

  static {
    // This assignment runs once, when the class is initialized, for example on the first read of
    // retrofit_logging_level_default. Reads of the annotated constants do not trigger it, because
    // their values are already inlined. Putting the value on the declaration instead would make
    // the field a compile-time constant that callers inline.
    retrofit_logging_level_default = 0x7f13090a;
  }
}
