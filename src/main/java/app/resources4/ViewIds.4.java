package app.resources4;

// View resource identifier constants.
public final class ViewIds {
    /**
     * Initialized members here are compile-time constants. The compiler copies their values into
     * every class that reads them, so changing a value only takes effect once those classes are
     * recompiled. Such constants may also serve as switch case labels.
     */
    public static final int image_view_state_scale = 2131363159;
    public static final int imei_text_view;
    public static final int img_rate_us_star_empty = 2131363161;
    public static final int img_rate_us_star_full = 2131363162;
    /**
     * Names are ordered by character code, not by word. That puts "immediateStop" after
     * "img_rate_us_star_full", because 'g' (103) is below 'm' (109).
     */
    public static final int immediateStop = 2131363163;
    public static final int in_app_subscription_button;
    public static final int in_app_subscription_price_text_view;
    public static final int in_app_subscription_recycler_view;
    public static final int in_app_subscription_title_text_view;
    public static final int included = 2131363168;
    public static final int indeterminate = 2131363169;
    public static final int index;
    public static final int index_layout;
    public static final int index_list;
    public static final int index_wrapper = 2131363173;
    public static final int indicator_arrow = 2131363174;
    public static final int indicator_container = 2131363175;
    public static final int info;
    public static final int info_card_action_view;
    public static final int info_icon;
    public static final int info_layout;
    public static final int info_text;
    public static final int info_text_view;
    public static final int info_window_description_text_view;
    public static final int info_window_title_text_view;
    public static final int inputExtractAccessories = 2131363184;
    public static final int inputExtractAction = 2131363185;
    public static final int inside_safezone_interval_text_view;
    public static final int inside_safezone_number_picker;
    public static final int inside_safezone_time_picker;
    public static final int inspection_slot_table_set = 2131363189;
    public static final int instructions_web_view;
    public static final int internet_fab;
    public static final int internet_fab_border_view;
    public static final int internet_layout;
    public static final int internet_paused_dialog;
    public static final int internet_paused_guideline;
    public static final int internet_paused_image;
    public static final int internet_paused_text;
    public static final int internet_resumed_text;
    public static final int internet_text_view;
    public static final int internet_usage_item_chevron;
    public static final int internet_usage_item_image_view;
    public static final int internet_usage_item_text_view;
    public static final int internet_usage_recycler_view;
    public static final int internet_usage_subitem_line;
    public static final int internet_usage_time;
    public static final int into_tab_layout;
    public static final int intro_scrollview;
    public static final int intro_view;
    public static final int invisible = 2131363209;
    public static final int invite_code_edit_text;
    public static final int invite_code_text_view;
    public static final int invite_contact_add_manually_button;
    public static final int invite_fields_layout = 2131363213;
    public static final int invite_success_description;
    public static final int invite_success_items;
    public static final int invite_success_title;
    /**
     * The value for "inward" is 2131363217, four above invite_fields_layout's 2131363213 four
     * lines up. Any new name placed between them has to keep the ascending order of both values
     * and names.
     */
    public static final int inward = 2131363217;
    public static final int ios_app_deletion_description;
    public static final int ios_app_deletion_title;
    public static final int ios_prevention_text_view;
    public static final int ios_prevention_title;
    public static final int isb_progress = 2131363223;
    public static final int italic = 2131363224;
    public static final int item_border_view;
    public static final int item_chevron;
    public static final int item_date;
    public static final int item_half_height_guideline;
    public static final int item_icon;
    public static final int item_image_view;
    public static final int item_name;
    public static final int item_text_view;
    public static final int item_time;
    public static final int item_timeline_bottom;
    public static final int item_timeline_dot;
    public static final int item_timeline_top;
    public static final int item_touch_helper_previous_elevation = 2131363237;
    public static final int item_view = 2131363238;
    public static final int join_family;
    public static final int join_family_text;
    public static final int join_invite_button;
    public static final int join_invite_code_text_view;
    public static final int join_invite_hint_image_view;
    public static final int join_invite_qr_scan_button;
    public static final int join_invite_qr_text_view;
    public static final int jumpToEnd = 2131363246;
    public static final int jumpToStart = 2131363247;
    public static final int kid_title_text_view;
    public static final int label = 2131363249;
    public static final int label_layout;
    public static final int labeled = 2131363251;
    public static final int large = 2131363252;
    public static final int last_location_time;
    public static final int last_seen_layout;
    public static final int last_seen_title_text_view;
    public static final int last_seen_value_text_view;
    public static final int late_bedtime_button;
    public static final int layout = 2131363258;
    public static final int layout_account_email;
    public static final int layout_aspect_ratio = 2131363260;
    public static final int layout_change_password;
    public static final int layout_email_frequency;
    public static final int layout_faq;
    public static final int layout_help;
    public static final int layout_home_base = 2131363265;
    public static final int layout_image = 2131363266;
    public static final int layout_occupant_type;
    public static final int layout_privacy;
    public static final int layout_privacy_divider_view;
    public static final int layout_profile_type;
    public static final int layout_push_notifications;
    public static final int layout_rotate_wheel = 2131363272;
    public static final int layout_scale_wheel = 2131363273;
    public static final int layout_security;
    public static final int layout_send_feedback;
    public static final int layout_total = 2131363276;
    public static final int learn_more_button;
    public static final int left = 2131363278;
    /**
     * Uppercase letters sort below the underscore. "leftGuideline", "leftLine",
     * "leftLogoGuideline" and "leftToRight" all come before "left_margin_guide", because 'G', 'L'
     * and 'T' (71, 76, 84) are under '_' (95).
     */
    public static final int leftGuideline;
    public static final int leftLine;
    public static final int leftLogoGuideline;
    public static final int leftToRight = 2131363282;
    public static final int left_margin_guide;
    public static final int left_vertical_guideline;
    public static final int legal_text_view = 2131363288;
    public static final int libraries_constraint_layout;
    public static final int libraries_image_view;
    public static final int libraries_text_view;
    public static final int light = 2131363292;
    public static final int light_sensor_switch;
    public static final int light_sensor_title_text_view;
    public static final int line;
    /**
     * A name that is a prefix of another sorts first, so "line" precedes "line1". Here line1 is
     * 2131363296 and line3 is 2131363297, which are adjacent values with nothing assigned between
     * them.
     */
    public static final int line1 = 2131363296;
    public static final int line3 = 2131363297;
    public static final int linear = 2131363298;
    /**
     * "linearLayout" (2131363299) precedes "linear_layout" because 'L' (76) sorts below '_' (95).
     * The two names differ only in that character, so code that refers to either one must spell it
     * exactly.
     */
    public static final int linearLayout = 2131363299;
    public static final int linear_layout;
    public static final int list;
    /**
     * "listMode" (2131363302) sorts ahead of the "list_card_" run because 'M' (77) is below '_'
     * (95).
     */
    public static final int listMode = 2131363302;
    /**
     * The list_card_ entries run without gaps from 2131363303 to 2131363315, thirteen names one
     * apart. A new name inside this run would need to keep that ascending order.
     */
    public static final int list_card_action_description = 2131363303;
    public static final int list_card_buttons = 2131363304;
    public static final int list_card_flipper = 2131363305;
    public static final int list_card_icon = 2131363306;
    public static final int list_card_indented_first_text_button = 2131363307;
    public static final int list_card_indented_primary_button = 2131363308;
    public static final int list_card_indented_second_text_button = 2131363309;
    public static final int list_card_indented_secondary_button = 2131363310;
    public static final int list_card_more_button = 2131363311;
    public static final int list_card_overflow = 2131363312;
    public static final int list_card_separator = 2131363313;
    public static final int list_card_subtitle = 2131363314;
    public static final int list_card_title = 2131363315;
    public static final int list_group;
    public static final int list_item = 2131363317;
    public static final int list_parent;
    /**
     * The list_rich_card_ entries likewise run without gaps from 2131363319 to 2131363323. They
     * follow list_item at 2131363317.
     */
    public static final int list_rich_card_button = 2131363319;
    public static final int list_rich_card_image = 2131363320;
    public static final int list_rich_card_separator = 2131363321;
    public static final int list_rich_card_subtitle = 2131363322;
    public static final int list_rich_card_title = 2131363323;
    public static final int list_section_header;
    public static final int literal = 2131363325;
    public static final int live_tracking_switch;
    public static final int live_tracking_text_view;
    public static final int loading_content;
    public static final int locate_now_fab;
    public static final int locate_now_layout;
    public static final int locate_now_text_view;
    public static final int location_access_view;
    public static final int location_card;
    public static final int location_permission_allow_now_button;
    public static final int location_permission_description;
    public static final int location_permission_description_text_view;
    public static final int location_permission_dialog_allow_now_button;
    public static final int location_permission_dialog_description;
    public static final int location_permission_dialog_image_view;
    public static final int location_permission_dialog_title;
    public static final int location_permission_image_view;
    public static final int location_permission_set_later_button;
    public static final int location_permission_steps_text_view;
    public static final int location_permission_title;
    public static final int location_permission_title_text_view;
    public static final int location_services_description_text_view;
    public static final int location_services_steps_text_view;
    public static final int location_services_title_text_view;
    public static final int location_services_view;
    public static final int location_updates_first_section_max_value_text_view;
    public static final int location_updates_first_section_min_value_text_view;
    public static final int location_updates_first_section_seekbar;
    public static final int location_updates_first_section_seekbar_container;
    public static final int location_updates_first_section_title_text_view;
    public static final int location_updates_header_text_view;
    public static final int location_updates_inside_safety_areas_image_view;
    public static final int location_updates_outside_safety_areas_image_view;
    public static final int location_updates_second_section_max_value_text_view;
    public static final int location_updates_second_section_min_value_text_view;
    public static final int location_updates_second_section_seekbar;
    public static final int location_updates_second_section_seekbar_container;
    public static final int location_updates_second_section_title_text_view;
    public static final int location_updates_switch;
    public static final int location_updates_switch_title;
    public static final int location_updates_title_text_view;
    public static final int lock_pin_divider_view;
    public static final int lock_pin_switch;
    public static final int locked = 2131363370;
    public static final int login_button;
    public static final int login_forgot_password_button;
    public static final int login_user_email_edit_text;
    public static final int login_user_email_edit_text_frame;
    public static final int login_user_phone_number_container;
    public static final int logo;
    public static final int logo_container;
    public static final int lottie_layer_name = 2131363378;
    public static final int low_battery_recycler_view = 2131363379;
    /**
     * "m3_side_sheet" (2131363380) sorts before "main" because the digit '3' (51) is below every
     * lowercase letter.
     */
    public static final int m3_side_sheet = 2131363380;
    public static final int main;
    public static final int main_constraint_layout;
    public static final int main_content;
    public static final int main_image;
    public static final int main_parent;
    public static final int main_view = 2131363386;
    public static final int main_view_pager;
    public static final int manage_accounts;
    public static final int map;
    public static final int map_image_view;
    public static final int map_recenter_image_view;
    public static final int map_style_image_view;
    public static final int map_switch;
    public static final int map_text_view;
    public static final int marquee = 2131363396;
    public static final int masked = 2131363397;
    public static final int match_constraint = 2131363398;
    public static final int match_parent = 2131363399;
    /**
     * The material_ entries run from 2131363400 to 2131363419 in name order, and "matrix"
     * continues the sequence at 2131363420. Within the run, "material_hour_text_input" precedes
     * "material_hour_tv" because 'e' (101) is below 'v' (118).
     */
    public static final int material_clock_display = 2131363400;
    public static final int material_clock_display_and_toggle = 2131363401;
    public static final int material_clock_face = 2131363402;
    public static final int material_clock_hand = 2131363403;
    public static final int material_clock_level = 2131363404;
    public static final int material_clock_period_am_button = 2131363405;
    public static final int material_clock_period_pm_button = 2131363406;
    public static final int material_clock_period_toggle = 2131363407;
    public static final int material_hour_text_input = 2131363408;
    public static final int material_hour_tv = 2131363409;
    public static final int material_label = 2131363410;
    public static final int material_minute_text_input = 2131363411;
    public static final int material_minute_tv = 2131363412;
    public static final int material_textinput_timepicker = 2131363413;
    public static final int material_timepicker_cancel_button = 2131363414;
    public static final int material_timepicker_container = 2131363415;
    public static final int material_timepicker_mode_button = 2131363416;
    public static final int material_timepicker_ok_button = 2131363417;
    public static final int material_timepicker_view = 2131363418;
    public static final int material_value_index = 2131363419;
    public static final int matrix = 2131363420;
    public static final int maybe_latter_button;
    /**
     * The md_ entries from md_button_layout (2131363422) to md_scrollview_frame_content
     * (2131363433) are consecutive. "md_button_layout" sorts before "md_button_negative" since 'l'
     * (108) is below 'n' (110).
     */
    public static final int md_button_layout = 2131363422;
    public static final int md_button_negative = 2131363423;
    public static final int md_button_neutral = 2131363424;
    public static final int md_button_positive = 2131363425;
    public static final int md_checkbox_prompt = 2131363426;
    public static final int md_content_layout = 2131363427;
    public static final int md_control = 2131363428;
    public static final int md_icon_title = 2131363429;
    public static final int md_recyclerview_content = 2131363430;
    public static final int md_root = 2131363431;
    public static final int md_scrollview_content = 2131363432;
    public static final int md_scrollview_frame_content = 2131363433;
    public static final int md_text_message;
    public static final int md_text_title;
    public static final int md_title = 2131363436;
    public static final int md_title_layout = 2131363437;
    public static final int media_actions = 2131363438;
    public static final int medium = 2131363439;
    public static final int member_image;
    public static final int member_status_arrive;
    public static final int member_status_leave;
    public static final int menu_add_custom_filters_item;
    public static final int menu_collision_dismiss;
    public static final int menu_collision_not_a_crash;
    public static final int menu_crop = 2131363446;
    public static final int menu_delete;
    public static final int menu_delete_alarm;
    public static final int menu_delete_quiet_mode;
    public static final int menu_delete_safety_area;
    public static final int menu_edit;
    public static final int menu_edit_name;
    public static final int menu_edit_night_hours;
    public static final int menu_edit_school_hours;
    public static final int menu_faq;
    public static final int menu_help;
    public static final int menu_history;
    public static final int menu_invite_skip;
    public static final int menu_loader = 2131363459;
    public static final int menu_preset_messages = 2131363460;
    public static final int menu_reward_edit_delete;
    public static final int menu_save;
    public static final int menu_save_new_safety_area;
    public static final int menu_skip;
    public static final int menu_what_is_new_help;
    public static final int message = 2131363466;
    public static final int message_background;
    public static final int message_body = 2131363468;
    public static final int message_download_progress;
    public static final int message_not_send_text_view;
    public static final int message_play_pause_button;
    public static final int message_play_progress;
    public static final int message_text_view_1;
    public static final int message_text_view_2;
    public static final int message_title = 2131363475;
    public static final int messaging_appbar_avatar_image_view;
    public static final int messaging_appbar_text_view;
    public static final int messaging_arrow_and_slide_text_group;
    public static final int messaging_arrow_back_image_view;
    public static final int messaging_bottom_bar;
    public static final int messaging_edit_text;
    public static final int messaging_record_message_info_footer;
    public static final int messaging_recycle_bin_image_view;
    public static final int messaging_recycler_view;
    public static final int messaging_slide_to_cancel_text_view;
    public static final int messaging_voice_record_image_view;
    public static final int messaging_voice_record_timer_text_view;
    public static final int messaging_voice_send_button;
    public static final int middle = 2131363489;
    public static final int mini = 2131363490;
    public static final int mins_label_text_view;
    public static final int mins_separator;
    public static final int minutes_text_view;
    public static final int modal_content_root = 2131363494;
    public static final int modal_root = 2131363495;
    public static final int monitoring_hours_barrier;
    public static final int monitoring_hours_section;
    public static final int monitoring_hours_section_text_view;
    public static final int monitoring_night_hours_divider_view;
    public static final int monitoring_night_hours_layout;
    public static final int monitoring_night_hours_option_text_view;
    public static final int monitoring_night_hours_text_view;
    public static final int monitoring_night_hours_value_image_view;
    public static final int monitoring_school_hours_divider_view;
    public static final int monitoring_school_hours_layout;
    public static final int monitoring_school_hours_option_text_view;
    public static final int monitoring_school_hours_text_view;
    public static final int monitoring_school_hours_value_image_view;
    public static final int monospace = 2131363509;
    public static final int month_grid = 2131363510;
    public static final int month_navigation_bar = 2131363511;
    public static final int month_navigation_fragment_toggle = 2131363512;
    public static final int month_navigation_next = 2131363513;
    public static final int month_navigation_previous = 2131363514;
    public static final int month_title = 2131363515;
    public static final int more_details_text_view;
    public static final int motion_base = 2131363517;
    /**
     * The mtrl_ entries run from 2131363518 to 2131363540 without a gap, and "multiply" follows at
     * 2131363541. "mtrl" sorts before "multiply" because 't' (116) is below 'u' (117).
     */
    public static final int mtrl_anchor_parent = 2131363518;
    public static final int mtrl_calendar_day_selector_frame = 2131363519;
    public static final int mtrl_calendar_days_of_week = 2131363520;
    public static final int mtrl_calendar_frame = 2131363521;
    public static final int mtrl_calendar_main_pane = 2131363522;
    public static final int mtrl_calendar_months = 2131363523;
    public static final int mtrl_calendar_selection_frame = 2131363524;
    public static final int mtrl_calendar_text_input_frame = 2131363525;
    public static final int mtrl_calendar_year_selector_frame = 2131363526;
    public static final int mtrl_card_checked_layer_id = 2131363527;
    public static final int mtrl_child_content_container = 2131363528;
    public static final int mtrl_internal_children_alpha_tag = 2131363529;
    public static final int mtrl_motion_snapshot_view = 2131363530;
    public static final int mtrl_picker_fullscreen = 2131363531;
    public static final int mtrl_picker_header = 2131363532;
    public static final int mtrl_picker_header_selection_text = 2131363533;
    public static final int mtrl_picker_header_title_and_selection = 2131363534;
    public static final int mtrl_picker_header_toggle = 2131363535;
    public static final int mtrl_picker_text_input_date = 2131363536;
    public static final int mtrl_picker_text_input_range_end = 2131363537;
    public static final int mtrl_picker_text_input_range_start = 2131363538;
    public static final int mtrl_picker_title_text = 2131363539;
    public static final int mtrl_view_tag_bottom_padding = 2131363540;
    public static final int multiply = 2131363541;
    public static final int name;
    public static final int name_edit_image_view;
    public static final int name_edit_text;
    public static final int name_input_layout;
    public static final int name_text_input_edit_text;
    public static final int name_text_view;
    public static final int name_view;
    public static final int nav_view = 2131363549;
    public static final int navigate_button;
    public static final int navigation_alert_view;
    /**
     * These four navigation_bar_item_ entries hold the consecutive values 2131363552 to
     * 2131363555.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131363552;
    public static final int navigation_bar_item_icon_container = 2131363553;
    public static final int navigation_bar_item_icon_view = 2131363554;
    public static final int navigation_bar_item_labels_group = 2131363555;
    public static final int navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view;
    public static final int navigation_family_activity = 2131363558;
    public static final int navigation_header_container = 2131363559;
    public static final int navigation_layout = 2131363560;
    public static final int navigation_title;
    public static final int navigation_view_container;
    public static final int negative_button;
    public static final int nestedScrollView2;
    public static final int nested_scroll_view;
    public static final int nested_scroll_view_container;
    public static final int network_error_layout;
    public static final int network_limits_card;
    public static final int network_limits_description;
    public static final int ralvarel_title;
    public static final int neutral_button;
    /**
     * "never" (2131363572) comes before "neverCompleteToEnd" (2131363573) and
     * "neverCompleteToStart" (2131363574). The shorter prefix sorts first, and 'E' (69) is below
     * 'S' (83).
     */
    public static final int never = 2131363572;
    public static final int neverCompleteToEnd = 2131363573;
    public static final int neverCompleteToStart = 2131363574;
    public static final int new_admin_app_setup_switch;
    public static final int new_device_on_network_divider_view;
    public static final int new_device_on_network_switch;
    public static final int new_password_view;
    public static final int next_activity_arrow;
    /**
     * "noState" (2131363581) comes before "no_activity_for_section", again because an uppercase
     * letter, here 'S' (83), sorts below '_' (95).
     */
    public static final int noState = 2131363581;
    public static final int no_activity_for_section;
    public static final int no_data;
    public static final int no_devices_text;
    public static final int no_events;
    public static final int no_events_image;
    public static final int no_events_text;
    public static final int no_info_text;
    /**
     * "nonExistent" (2131363590) precedes "none" (2131363591) because uppercase 'E' (69) is below
     * lowercase 'e' (101).
     */
    public static final int nonExistent = 2131363590;
    public static final int none = 2131363591;
    public static final int normal = 2131363592;
    public static final int north = 2131363593;
    public static final int not_allowed_action;
    public static final int notification;
    public static final int notification_background = 2131363596;
    public static final int notification_main_column = 2131363597;
    public static final int notification_main_column_container = 2131363598;
    public static final int notification_permission_buttons;
    public static final int notification_permission_description;
    public static final int notification_permission_image_view;
    public static final int notification_permission_title;
    public static final int notified_switch_button;
    public static final int nowrap = 2131363604;
    public static final int number;
    public static final int number_description_text_view;
    public static final int number_four_constraint_layout;
    public static final int number_four_description_text_view;
    public static final int number_four_text_view;
    public static final int number_one_constraint_layout;
    public static final int number_one_description_text_view;
    public static final int number_one_text_view;
    public static final int number_text_view;
    public static final int number_three_constraint_layout;
    public static final int number_three_description_text_view;
    public static final int number_three_text_view;
    public static final int number_two_constraint_layout;
    public static final int number_two_description_text_view;
    public static final int number_two_text_view;
    public static final int occupant_type_option_text_view;
    public static final int occupant_type_value_image_view;
    public static final int occupant_type_value_text_view;
    public static final int off = 2131363623;
    public static final int off_time_card;
    public static final int off_time_onboarding_view;
    public static final int off_time_view;
    public static final int off_times_container = 2131363627;
    public static final int offtime_group;
    public static final int offtime_name;
    public static final int offtime_name_edit_text;
    public static final int offtime_switch;
    public static final int offtime_time;
    public static final int ok_button;
    public static final int on = 2131363634;
    public static final int open_contacts_email;
    public static final int open_contacts_phone;
    public static final int open_image_view;
    public static final int open_settings_button;
    public static final int or_text_view;
    public static final int other_options_text_view;
    public static final int outline = 2131363642;
    public static final int outside_safezone_interval_text_view;
    public static final int outside_safezone_number_picker;
    public static final int outside_safezone_time_picker;
    /**
     * "outward" is 2131363646, and "oval" follows at 2131363647. 'u' (117) sorts below 'v' (118),
     * so the order of names and values agree.
     */
    public static final int outward = 2131363646;
    public static final int oval = 2131363647;
    public static final int over_speed_event;
    public static final int over_speed_view;
    public static final int overlay_state = 2131363650;
    public static final int overshoot = 2131363651;
    /**
     * The two own_profile_ entries hold the consecutive values 2131363652 and 2131363653, and
     * "packed" follows at 2131363654.
     */
    public static final int own_profile_create_continue_button = 2131363652;
    public static final int own_profile_name_edit_text = 2131363653;
    public static final int packed = 2131363654;
    public static final int page_number_text_view;
    public static final int pair_wifi_layout;
    public static final int pair_with_wifi_button;
    public static final int pair_with_wifi_home_base_description;
    public static final int pair_with_wifi_text_view;
    public static final int paired_wifi_layout;
}
