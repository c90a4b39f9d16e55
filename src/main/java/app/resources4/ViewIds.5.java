package app.resources4;

/** Android resource ids of views and layout values. */
public final class ViewIds {
    /**
     * Every value here is an int resource id and only means something against the resource table
     * it was built with. A hand-edited number makes a lookup reach another resource or none at
     * all.
     */
    public static final int paired_wifi_text_view;
    /**
     * A field with a constant initializer is a compile-time constant, so the Java compiler copies
     * the number into each class that reads it. After a change, every such class must be
     * recompiled, or it keeps using the old id.
     */
    public static final int parallax = 2131363662;
    /**
     * Values rise by one per name in alphabetical order: parallax is 2131363662 and parent is
     * 2131363663. No two fields shown share a value, and a shared value would make two names
     * resolve to the same resource.
     */
    public static final int parent = 2131363663;
    public static final int parentPanel = 2131363664;
    public static final int parentRelative = 2131363665;
    public static final int parent_consent_agree;
    public static final int parent_container;
    /**
     * parent_map_layout is 2131363668, three past parentRelative at 2131363665. That gap matches
     * the two names declared between them.
     */
    public static final int parent_map_layout = 2131363668;
    public static final int parent_matrix = 2131363669;
    public static final int parentalConsentImage;
    public static final int parental_consent_agree_button;
    public static final int parental_consent_content;
    public static final int parental_consent_content_decline;
    public static final int parental_consent_data_collected_info;
    public static final int parental_consent_decline;
    public static final int parental_consent_decline_button;
    public static final int parental_consent_decline_image;
    public static final int parental_consent_declined_title;
    public static final int parental_consent_scrollview;
    public static final int parental_consent_title;
    public static final int parental_only_pause_internet;
    public static final int paris_tag_view_style = 2131363683;
    public static final int passenger_only_image_view;
    public static final int password_edit_text;
    public static final int password_layout;
    public static final int password_text_view;
    public static final int password_toggle = 2131363688;
    public static final int password_view;
    public static final int path = 2131363690;
    public static final int pathRelative = 2131363691;
    public static final int percent = 2131363693;
    public static final int phone_number_container;
    public static final int phone_number_container_layout;
    public static final int phone_number_layout;
    public static final int phone_usage_event;
    public static final int phone_usage_view;
    public static final int physical_activity_view;
    public static final int picker_container_1;
    public static final int picker_container_2;
    public static final int pill_image_view;
    /**
     * pin sits at 2131363703. Non-view names like this one, parallax or sawtooth draw from the
     * same numbering as the view ids around them.
     */
    public static final int pin = 2131363703;
    public static final int pin_code_description_text_view;
    public static final int pin_code_title_text_view;
    public static final int pin_entry_edit_text;
    public static final int pinned_index;
    public static final int placeholder_image_view = 2131363708;
    public static final int platform_image;
    public static final int platform_image_container;
    public static final int plug_in_home_base_description;
    public static final int plug_in_home_base_image;
    public static final int popover_action = 2131363714;
    public static final int popover_beak = 2131363715;
    public static final int popover_bg = 2131363716;
    public static final int popover_text = 2131363717;
    public static final int port_description = 2131363718;
    public static final int port_value = 2131363719;
    public static final int position = 2131363720;
    public static final int positive_button;
    public static final int postLayout = 2131363722;
    public static final int power_saving_view;
    public static final int poweredBySafePath;
    public static final int precise_location_description_text_view;
    public static final int precise_location_steps_text_view;
    public static final int precise_location_title_text_view;
    public static final int precise_location_view;
    public static final int prepare_cables_description;
    public static final int prepare_cables_image;
    public static final int preset_messages_container;
    public static final int preset_messages_edit_background_view;
    public static final int preset_messages_info_text_view;
    public static final int preset_messages_message_text_view;
    public static final int preset_messages_no_messages_image_view;
    public static final int preset_messages_no_messages_text_view;
    public static final int preset_messages_quick_messages_text_view;
    public static final int preset_messages_recycler_view;
    public static final int preset_messages_remove_message_image_view;
    public static final int preset_messages_scroll_view;
    public static final int preset_messages_title_edit_text;
    public static final int pressed = 2131363742;
    public static final int previous_activity_arrow;
    public static final int primary_button = 2131363744;
    public static final int privacy_policy_constraint_layout;
    public static final int privacy_policy_text_view;
    public static final int profile;
    public static final int profile_assign_recycler_view;
    public static final int profile_avatar;
    public static final int profile_battery_usage_description_text_view;
    public static final int profile_devices_recycler_view;
    public static final int profile_image;
    public static final int profile_info_layout;
    public static final int profile_management_section;
    public static final int profile_management_section_divider_view;
    public static final int profile_management_section_text_view;
    public static final int profile_name;
    public static final int profile_name_layout;
    public static final int profile_name_text_view;
    public static final int profile_reward_confirm_label;
    public static final int profile_reward_confirm_logo;
    public static final int profile_reward_time_limit_daily_limit_desc = 2131363762;
    public static final int profile_reward_time_limit_divider = 2131363763;
    public static final int profile_reward_time_limit_label = 2131363764;
    public static final int profile_reward_timelimits_profile_photo = 2131363765;
    public static final int profile_settings_section;
    public static final int profile_settings_section_divider_view;
    public static final int profile_settings_section_text_view;
    public static final int profile_type_description;
    public static final int profile_type_image;
    public static final int profile_type_option_text_view;
    public static final int profile_type_section;
    public static final int profile_type_section_divider_view;
    public static final int profile_type_title;
    public static final int profile_type_value_image_view;
    public static final int profile_type_value_text_view;
    public static final int profile_types_recycler_view;
    public static final int profile_usage_apply_default_text_view;
    public static final int profile_usage_description_text_view;
    public static final int profile_usage_title_text_view;
    /**
     * profilesRecyclerView and profiles_recycler_View differ only in case and separators. They are
     * two separate fields, so code has to use the one its layout declares.
     */
    public static final int profilesRecyclerView;
    public static final int profiles_recycler_View;
    public static final int progress = 2131363783;
    public static final int progressBar = 2131363784;
    public static final int progress_banner_action_button_container = 2131363785;
    public static final int progress_banner_label_left = 2131363786;
    public static final int progress_banner_label_right = 2131363787;
    public static final int progress_banner_progress_bar = 2131363788;
    public static final int progress_banner_text = 2131363789;
    public static final int progress_circular = 2131363790;
    public static final int progress_horizontal = 2131363791;
    public static final int progress_text = 2131363792;
    public static final int progress_wheel = 2131363793;
    public static final int prominent = 2131363794;
    public static final int provider_text_view;
    public static final int provision_bottom_image_view;
    public static final int provision_pairing_success_bottom_container;
    public static final int provision_pairing_success_title_text_view;
    public static final int provision_result_bottom_container;
    public static final int provision_result_top_container;
    public static final int provision_success_continue_button;
    public static final int push_monitoring_hours_group;
    public static final int push_monitoring_night_hours_divider_view;
    public static final int push_monitoring_school_hours_divider_view;
    public static final int push_notification_view;
    public static final int qr_image_view;
    public static final int qr_title_text_view;
    public static final int quest_award_star_image_view;
    public static final int quest_award_stars_info;
    public static final int quest_chevron;
    public static final int quest_description;
    public static final int quest_reward_description;
    public static final int quest_reward_header_text;
    public static final int quest_stars_count_label;
    public static final int quest_stars_grid_view;
    public static final int quest_stars_group;
    public static final int quest_start_count;
    public static final int question;
    public static final int question_text_view;
    public static final int quests_add_quest_button;
    public static final int quests_no_quests_image;
    public static final int quests_no_quests_text;
    public static final int quests_recycler_view;
    public static final int quiet_mode_container;
    public static final int quiet_mode_editable_area;
    public static final int quiet_mode_end_text_view;
    public static final int quiet_mode_end_time_container;
    public static final int quiet_mode_end_value_text_view;
    public static final int quiet_mode_recurrence_badge_image_view;
    public static final int quiet_mode_recurrence_friday_item;
    public static final int quiet_mode_recurrence_monday_item;
    public static final int quiet_mode_recurrence_saturday_item;
    public static final int quiet_mode_recurrence_sunday_item;
    public static final int quiet_mode_recurrence_thursday_item;
    public static final int quiet_mode_recurrence_title_text_view;
    public static final int quiet_mode_recurrence_tuesday_item;
    public static final int quiet_mode_recurrence_wednesday_item;
    public static final int quiet_mode_save_button;
    public static final int quiet_mode_start_text_view;
    public static final int quiet_mode_start_time_badge_image_view;
    public static final int quiet_mode_start_time_container;
    public static final int quiet_mode_start_value_text_view;
    public static final int quiet_mode_text_view;
    public static final int quiet_mode_time_text_view;
    public static final int quiet_mode_title_edit_text;
    public static final int quiet_mode_title_text_view;
    public static final int quiet_mode_toggle_switch;
    public static final int quiet_modes_empty_image;
    public static final int quiet_modes_empty_message;
    public static final int quiet_modes_recycler_view;
    public static final int quite_mode_description;
    /**
     * radio and radio_button are neighbours at 2131363852 and 2131363853. Their similar names do
     * not make them interchangeable.
     */
    public static final int radio = 2131363852;
    public static final int radio_button = 2131363853;
    public static final int radio_group;
    public static final int radio_profile_selected;
    public static final int rank;
    public static final int rank_row;
    public static final int ranking_progress_bar;
    public static final int ranking_score_progress_bar = 2131363859;
    public static final int ranking_score_progress_text_view = 2131363860;
    public static final int ranking_score_text_view = 2131363861;
    public static final int ranking_text_view;
    public static final int ranking_view;
    public static final int reboot_layout;
    public static final int reboot_text_view;
    public static final int receive_own_push_notifications_switch;
    public static final int receive_push_notifications_from_other_divider_view;
    public static final int receive_push_notifications_from_other_switch;
    public static final int receive_push_notifications_night_hours;
    public static final int receive_push_notifications_school_hours;
    public static final int rectangle = 2131363872;
    public static final int rectangles = 2131363873;
    public static final int recurrence_divider;
    public static final int recurrence_text_view;
    /**
     * recycle_view and recycler_view are distinct names with distinct ids. Swapping one for the
     * other looks up a different view.
     */
    public static final int recycle_view;
    public static final int recycler_view;
    public static final int recycler_view_all_rewards;
    public static final int recycler_view_top_guideline;
    public static final int register_ask_number_subtitle_text_view;
    public static final int register_ask_number_title_text_view;
    public static final int register_description;
    public static final int register_link;
    public static final int register_user_ask_number_continue_button;
    public static final int register_user_ask_number_phone_number_container;
    public static final int register_user_confirm_number_code_edit_text;
    public static final int register_user_confirm_number_continue_button;
    public static final int register_user_confirm_number_form_container;
    public static final int register_user_confirm_number_resend_button;
    public static final int register_user_confirm_number_resend_text_view;
    public static final int register_user_confirm_number_subtitle;
    public static final int register_user_confirm_number_title;
    public static final int register_user_continue_button;
    public static final int register_user_email_edit_text;
    public static final int register_user_email_edit_text_frame;
    public static final int register_user_password_edit_text = 2131363896;
    public static final int register_user_phone_edit_text_frame;
    public static final int register_user_terms_policy;
    public static final int register_user_terms_policy_check_box;
    public static final int regualr_view_group;
    public static final int reminder_date_value_text_view;
    public static final int reminder_importance_image_view;
    public static final int reminder_importance_text_view;
    public static final int reminder_note_edit_text;
    public static final int reminder_repeat_image_view;
    public static final int reminder_repeat_popup_radio_group = 2131363906;
    public static final int reminder_repeat_text_view;
    public static final int reminder_save_button;
    public static final int reminder_time_badge_image_view;
    public static final int reminder_time_text_view;
    public static final int reminder_time_value_text_view;
    public static final int reminder_title_edit_text;
    public static final int reminders_add_reminder_button;
    public static final int reminders_no_reminders_image;
    public static final int reminders_no_reminders_text_view;
    public static final int reminders_recycler_view;
    public static final int remove_device_layout;
    public static final int remove_device_text_view;
    public static final int remove_layout;
    public static final int remove_linked_account;
    public static final int remove_profile_text_view;
    public static final int repeat_image_view;
    public static final int repeat_layout;
    public static final int repeat_text_view;
    public static final int repeat_value_text_view;
    public static final int repeat_weekly_text_view;
    public static final int report_drawn = 2131363927;
    public static final int resend_invite_action;
    public static final int restart = 2131363929;
    public static final int restore_subscription_button;
    public static final int restrict_arrow_image_view;
    public static final int restrict_layout;
    public static final int restrict_title_text_view;
    public static final int reverse = 2131363934;
    public static final int reverseSawtooth = 2131363935;
    public static final int reward_fab;
    public static final int reward_layout;
    public static final int reward_off_time_check_box;
    public static final int reward_off_time_name;
    public static final int reward_off_time_period;
    public static final int reward_text_view;
    public static final int rewards_card;
    public static final int rewards_description;
    public static final int rewards_description_text_view;
    public static final int rewards_image_view;
    public static final int rewards_recycler_view;
    public static final int rewards_title;
    public static final int rewards_title_text_view;
    /**
     * The rich_card_ fields run unbroken from 2131363949 to 2131363956, eight names with eight
     * consecutive numbers. right then follows at 2131363957.
     */
    public static final int rich_card_button_primary = 2131363949;
    public static final int rich_card_button_secondary = 2131363950;
    public static final int rich_card_buttons_horizontal = 2131363951;
    public static final int rich_card_buttons_vertical = 2131363952;
    public static final int rich_card_close = 2131363953;
    public static final int rich_card_image = 2131363954;
    public static final int rich_card_subtitle = 2131363955;
    public static final int rich_card_title = 2131363956;
    public static final int right = 2131363957;
    public static final int rightGuideline;
    public static final int rightLine;
    public static final int rightLogoGuideline;
    public static final int rightToLeft = 2131363961;
    public static final int right_arrow;
    public static final int right_caret;
    public static final int right_icon = 2131363964;
    public static final int right_margin_guide;
    public static final int right_side = 2131363966;
    public static final int right_vertical_guideline;
    public static final int ring_dialog_description;
    public static final int ring_dialog_title;
    public static final int ring_fab;
    public static final int ring_layout;
    public static final int ring_ok_button;
    public static final int ring_text_view;
    public static final int ringer_switch;
    public static final int ringer_switch_description;
    public static final int ringer_text_view;
    public static final int root_container = 2131363979;
    public static final int root_layout = 2131363980;
    public static final int root_view = 2131363981;
    public static final int rotate_scroll_wheel = 2131363982;
    public static final int rounded = 2131363983;
    public static final int rounded_rectangle = 2131363984;
    public static final int row;
    /**
     * From row_index_key at 2131363986 the count works out as: row_reverse 2131363987, then the
     * fifteen names from safeZone_create_area_button to safezones_recycler_view take 2131363988 to
     * 2131364002, so sans lands on 2131364003.
     */
    public static final int row_index_key = 2131363986;
    public static final int row_reverse = 2131363987;
    /**
     * safeZone_create_area_button and safezone_create_area_button differ only in letter case. Java
     * names are case-sensitive, so these are two fields and each has its own id.
     */
    public static final int safeZone_create_area_button;
    public static final int safe_zone_edit_button;
    public static final int safe_zone_notification_button;
    public static final int safe_zone_save_area_button;
    public static final int safepath_logo;
    public static final int safety_areas_description_text_view;
    public static final int safety_areas_layout;
    public static final int safety_areas_title_text_view;
    public static final int safezone_create_area_button;
    public static final int safezone_degraded_content;
    public static final int safezone_description;
    public static final int safezone_help_scrollview;
    public static final int safezone_marker_image;
    public static final int safezone_menu_help;
    public static final int safezones_recycler_view;
    public static final int sans = 2131364003;
    public static final int save;
    public static final int save_button;
    public static final int save_contact;
    /**
     * save_non_transition_alpha is 2131364007, one past save_contact. sans (2131364003), save,
     * save_button and save_contact take the four numbers before it.
     */
    public static final int save_non_transition_alpha = 2131364007;
    public static final int save_overlay_view = 2131364008;
    public static final int save_password;
    public static final int save_text_view;
    public static final int save_time_period_button;
    public static final int sawtooth = 2131364012;
    public static final int scale = 2131364013;
    public static final int scale_scroll_wheel = 2131364014;
    public static final int scanner_view;
    public static final int scheduled_alert_image_view;
    public static final int scheduled_alert_name_divider;
    public static final int scheduled_alert_title_switch;
    public static final int scheduled_alerts_days_text_view;
    public static final int scheduled_alerts_description_text_view;
    public static final int scheduled_alerts_layout;
    public static final int scheduled_alerts_profiles_text_view;
    public static final int scheduled_alerts_time_text_view;
    public static final int scheduled_alerts_title_text_view;
    public static final int score_card;
    public static final int score_card_icon;
    public static final int score_card_subtitle;
    public static final int score_card_title;
    public static final int score_description_text_view;
    public static final int score_details;
    public static final int score_group;
    public static final int score_line;
    public static final int score_progress_bar;
    public static final int score_progress_text_view;
    public static final int score_title_text_view;
    public static final int score_view;
    public static final int screen = 2131364037;
    public static final int screen_header_buttons_group = 2131364038;
    public static final int screen_header_image = 2131364039;
    /**
     * scroll, scrollView, scroll_view and scrollview are four separate names. A caller must pick
     * the exact one used by the layout it inflates.
     */
    public static final int scroll;
    public static final int scrollIndicatorDown = 2131364041;
    public static final int scrollIndicatorUp = 2131364042;
    public static final int scrollView;
    public static final int scroll_container = 2131364044;
    public static final int scroll_view;
    public static final int scrollable = 2131364046;
    public static final int scrollview;
    /**
     * The search_ ids from search_badge at 2131364048 to search_src_text at 2131364057 run in
     * order. The two search_text_input_ names take the next two numbers, so search_view_background
     * starts at 2131364060.
     */
    public static final int search_badge = 2131364048;
    public static final int search_bar = 2131364049;
    public static final int search_bar_text_view = 2131364050;
    public static final int search_button = 2131364051;
    public static final int search_close_btn = 2131364052;
    public static final int search_edit_frame = 2131364053;
    public static final int search_go_btn = 2131364054;
    public static final int search_mag_icon = 2131364055;
    public static final int search_plate = 2131364056;
    public static final int search_src_text = 2131364057;
    public static final int search_text_input_edit_text;
    public static final int search_text_input_layout;
    /**
     * The search_view_ group covers 2131364060 to 2131364072, thirteen consecutive ids.
     * search_voice_btn comes right after at 2131364073.
     */
    public static final int search_view_background = 2131364060;
    public static final int search_view_clear_button = 2131364061;
    public static final int search_view_content_container = 2131364062;
    public static final int search_view_divider = 2131364063;
    public static final int search_view_dummy_toolbar = 2131364064;
    public static final int search_view_edit_text = 2131364065;
    public static final int search_view_header_container = 2131364066;
    public static final int search_view_root = 2131364067;
    public static final int search_view_scrim = 2131364068;
    public static final int search_view_search_prefix = 2131364069;
    public static final int search_view_status_bar_spacer = 2131364070;
    public static final int search_view_toolbar = 2131364071;
    public static final int search_view_toolbar_container = 2131364072;
    public static final int search_voice_btn = 2131364073;
    public static final int second;
    public static final int secondLine;
    public static final int second_container;
    public static final int second_description_text_view;
    public static final int second_detail_text_view;
    public static final int second_image_view;
    public static final int second_item;
    public static final int second_line;
    public static final int second_radio_button;
    public static final int second_row;
    public static final int second_text_title;
    public static final int second_text_view;
    /**
     * secondary_button is 2131364086. The six secondary_dashboard_tile_ names follow it at
     * 2131364087 to 2131364092 in alphabetical order.
     */
    public static final int secondary_button = 2131364086;
    public static final int secondary_dashboard_tile_badge = 2131364087;
    public static final int secondary_dashboard_tile_icon = 2131364088;
    public static final int secondary_dashboard_tile_icon_badge = 2131364089;
    public static final int secondary_dashboard_tile_progress = 2131364090;
    public static final int secondary_dashboard_tile_subtitle = 2131364091;
    public static final int secondary_dashboard_tile_title = 2131364092;
    public static final int seconds_text_view;
    public static final int secs_label_text_view;
    public static final int section_text_view = 2131364095;
    public static final int see_all_button;
    public static final int see_all_constraint_layout;
    public static final int see_all_text_view;
    public static final int see_detail_button;
    /**
     * seekbar and seekbar_value are 2131364100 and 2131364101. select_dialog_listview at
     * 2131364103 is two further on, with select_device_button between them.
     */
    public static final int seekbar = 2131364100;
    public static final int seekbar_value = 2131364101;
    public static final int select_device_button;
    public static final int select_dialog_listview = 2131364103;
    public static final int select_profile_check_box;
    public static final int selected = 2131364105;
    public static final int selected_device_layout;
    public static final int selection_type = 2131364107;
    public static final int send_feature_phone_invite_button;
    public static final int send_feedback_alert_view;
    public static final int send_feedback_divider_view;
    public static final int send_feedback_image_view;
    public static final int send_feedback_text_view;
    public static final int send_instructions_button;
    public static final int send_invite_button;
    public static final int separator_line;
    public static final int serif = 2131364116;
    public static final int set_bed_time_description;
    public static final int set_bed_time_image;
    public static final int set_bed_time_save_button;
    public static final int set_bed_time_title;
    public static final int set_now_button;
    public static final int settings_button;
    public static final int settings_header_text_view;
    public static final int setup_status_text_view;
    public static final int seventh_line;
    public static final int share_my_location_divider_view;
    public static final int share_my_location_switch;
    /**
     * sharedValueSet and sharedValueUnset hold 2131364129 and 2131364130, the highest numbers in
     * this class. Every value stays below Integer.MAX_VALUE (2147483647), so all ids shown are
     * positive ints.
     */
    public static final int sharedValueSet = 2131364129;
    public static final int sharedValueUnset = 2131364130;
    public static final int shared_secret_provision_add_button;
    public static final int shared_secret_provision_add_contact_button;
    public static final int shared_secret_provision_bottom_container;
    public static final int shared_secret_provision_bottom_image_view;
    public static final int shared_secret_provision_code_container;
    public static final int shared_secret_provision_contact_description_text_view;
    public static final int shared_secret_provision_contact_image_view;
    public static final int shared_secret_provision_contact_text_view;
    public static final int shared_secret_provision_continue_button;
    public static final int shared_secret_provision_description_text_view;
    public static final int shared_secret_provision_device_details_container;
    public static final int shared_secret_provision_device_name_text_view;
    public static final int shared_secret_provision_insert_code_edit_text;
    public static final int shared_secret_provision_insert_code_text_view;
    public static final int shared_secret_provision_instructions_continue_button;
    public static final int shared_secret_provision_name_edit_text;
    public static final int shared_secret_provision_qr_image;
    public static final int shared_secret_provision_scan_text_view;
    public static final int shared_secret_provision_shop_description_text_view;
    public static final int shared_secret_provision_shop_text_view;
    public static final int shared_secret_provision_sim_card_phone_number;
    public static final int shared_secret_provision_top_container;
    public static final int shared_secret_provision_top_image_view;
    public static final int shared_secret_provision_top_text_view;
    public static final int shop_description;
}
