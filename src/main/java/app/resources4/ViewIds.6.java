package app.resources4;

/**
 * View resource identifiers, from shop_link through x_right.
 */
public final class ViewIds {

	public static final int shop_link;
	/**
	 * Fields with a written value are compile-time constants, so Java copies the number into every
	 * class that reads them. A changed value reaches those classes only after they are recompiled.
	 * Only these fields are constant expressions and can serve as switch case labels.
	 */
	public static final int shortcut = 0x7f0a093d;
	public static final int showCustom = 0x7f0a093e;
	public static final int showHome = 0x7f0a093f;
	public static final int showTitle = 0x7f0a0940;
	public static final int show_hide_password_text_view;

	// Actions.
	public static final int show_qr_code_action;
	public static final int sign_in;
	public static final int signature_text_view;
	/**
	 * The next written value is skipped, 0x7f0a094b, six above sin's 0x7f0a0945. Four fields
	 * without a written value are declared in between, so a number cannot be inferred from a
	 * field's position.
	 */
	public static final int sin = 0x7f0a0945;

	// Lines.
	public static final int sixth_line;
	public static final int skip_button;

	// Buttons.
	public static final int skip_setting_bed_time_button;

	// Text views.
	public static final int skip_text_view;
	/**
	 * Each number is written out, so moving or sorting a declaration leaves its value unchanged.
	 */
	public static final int skipped = 0x7f0a094b;

	public static final int slide = 0x7f0a094c;
	public static final int slide_description;
	public static final int slide_image;
	public static final int slide_pager;
	public static final int slide_title;

	// Cards.
	public static final int slider_card_arrow;
	public static final int slider_card_description;
	public static final int slider_card_detail_button;
	public static final int slider_card_details;
	public static final int slider_card_icon;
	public static final int slider_card_see_details;
	public static final int slider_card_sub_description;
	// Slider rows.
	public static final int slider_row_leading_container = 0x7f0a0958;
	public static final int slider_row_leading_icon = 0x7f0a0959;

	public static final int slider_row_seek_bar = 0x7f0a095a;
	public static final int slider_row_seek_bar_container = 0x7f0a095b;
	public static final int slider_row_separator = 0x7f0a095c;
	public static final int slider_row_trailing_container = 0x7f0a095d;
	public static final int slider_row_trailing_icon = 0x7f0a095e;
	public static final int slider_row_trailing_label = 0x7f0a095f;
	/**
	 * This continues the slider_row run by one: 0x7f0a095f + 1 = 0x7f0a0960.
	 */
	public static final int small = 0x7f0a0960;

	// Views.
	public static final int small_image_view;

	// Text views.
	public static final int smartphone_or_feature_phone_text_view;

	public static final int smartphone_type;
	public static final int smsi_logo;
	// Snack Bar.
	public static final int snackbar_action = 0x7f0a0965;
	/**
	 * The next written value here is software, 0x7f0a0969, so no field in this class holds
	 * 0x7f0a0967 or 0x7f0a0968.
	 */
	public static final int snackbar_text = 0x7f0a0966;

	// Software.
	public static final int software = 0x7f0a0969;
	public static final int south = 0x7f0a096a;

	// Spaces.
	public static final int space;
	public static final int space_around = 0x7f0a096c;
	public static final int space_below_slider;
	public static final int space_between = 0x7f0a096e;
	public static final int space_evenly = 0x7f0a096f;
	public static final int spacer = 0x7f0a0970;

	// Special effects.
	public static final int special_effects_controller_view_tag = 0x7f0a0971;
	public static final int spinner = 0x7f0a0972;
	public static final int splashscreen_icon_view = 0x7f0a0973;
	public static final int spline = 0x7f0a0974;
	public static final int split_action_bar = 0x7f0a0975;
	public static final int spread = 0x7f0a0976;
	public static final int spread_inside = 0x7f0a0977;
	public static final int spring = 0x7f0a0978;

	// Squares.
	public static final int square = 0x7f0a0979;
	// Src.
	public static final int src_atop = 0x7f0a097a;
	public static final int src_in = 0x7f0a097b;
	public static final int src_over = 0x7f0a097c;

	// Text views.
	public static final int ssid_text_view;

	public static final int standard = 0x7f0a097e;
	public static final int stars_count_picker;
	// Start.
	public static final int start = 0x7f0a0980;
	public static final int startHorizontal = 0x7f0a0981;
	public static final int startToEnd = 0x7f0a0982;
	public static final int startVertical = 0x7f0a0983;
	public static final int start_date_text_view;
	public static final int start_description;
	public static final int start_guideline;
	public static final int start_image_view;
	public static final int start_text_view;
	public static final int start_time_picker_view;
	public static final int start_time_text_view;

	// State.
	public static final int state_aspect_ratio = 0x7f0a098b;
	public static final int state_constraint_layout;
	public static final int state_image_view;

	public static final int state_rotate = 0x7f0a098e;
	public static final int state_scale = 0x7f0a098f;
	public static final int state_text_view;
	public static final int staticLayout = 0x7f0a0991;

	public static final int staticPostLayout = 0x7f0a0992;
	public static final int status_bar_latest_event_content = 0x7f0a0993;

	public static final int status_card_button = 0x7f0a0994;
	public static final int status_card_content = 0x7f0a0995;
	public static final int status_card_icon = 0x7f0a0996;

	public static final int status_card_message = 0x7f0a0997;

	public static final int status_dashboard_image_view;

	public static final int status_dashboard_text_view;
	public static final int status_dashboard_value_text_view;
	public static final int status_layout;

	public static final int status_switch_button;
	public static final int status_text_view;
	public static final int stepper_custom_view = 0x7f0a099e;
	public static final int stepper_done_icon = 0x7f0a099f;
	public static final int stepper_line = 0x7f0a09a0;

	public static final int stepper_margin_bottom = 0x7f0a09a1;
	public static final int stepper_number = 0x7f0a09a2;

	public static final int stepper_point_background = 0x7f0a09a3;

	public static final int stepper_point_frame = 0x7f0a09a4;

	public static final int stepper_right_layout = 0x7f0a09a5;
	public static final int stepper_title = 0x7f0a09a6;

	public static final int stepper_title_icon = 0x7f0a09a7;

	// Stop.
	public static final int stop = 0x7f0a09a8;

	// Stretch.
	public static final int stretch = 0x7f0a09a9;

	// Sub headers.
	public static final int sub_header_1_text_view;

	public static final int sub_header_2_text_view;
	public static final int sub_header_3_text_view;
	public static final int sub_header_4_text_view;
	public static final int submenuarrow = 0x7f0a09ae;

	public static final int submit_area = 0x7f0a09af;
	public static final int subtitle;
	public static final int subtitle_container = 0x7f0a09b1;

	public static final int subtitle_text_view;
	public static final int success = 0x7f0a09b3;

	// Summary.
	public static final int summary_container;

	public static final int summary_empty_barrier;
	public static final int summary_group;
	public static final int summary_note;
	public static final int swipe_refresh_layout;
	public static final int swiped_group_layout;
	// Switches.
	public static final int switchWidget = 0x7f0a09bc;
	public static final int switch_bar_indentation = 0x7f0a09bd;
	public static final int switch_bar_label = 0x7f0a09be;
	public static final int switch_bar_switch = 0x7f0a09bf;
	public static final int switch_bar_title = 0x7f0a09c0;
	public static final int switch_button;
	// Switch container.
	public static final int switch_container;

	public static final int sync_pop_up_icon;
	public static final int sync_pop_up_loading;
	public static final int sync_pop_up_title;
	// Tab mode.
	public static final int tabMode = 0x7f0a09c6;
	public static final int tab_dots;
	public static final int tab_layout;
	// Tabs.
	public static final int tabs;
	// Accessibility actions.
	public static final int tag_accessibility_actions = 0x7f0a09ca;
	public static final int tag_accessibility_clickable_spans = 0x7f0a09cb;
	public static final int tag_accessibility_heading = 0x7f0a09cc;
	public static final int tag_accessibility_pane_title = 0x7f0a09cd;
	// On apply window listener.
	public static final int tag_on_apply_window_listener = 0x7f0a09ce;
	// Receive content listener.
	public static final int tag_on_receive_content_listener = 0x7f0a09cf;

	public static final int tag_on_receive_content_mime_types = 0x7f0a09d0;
	public static final int tag_screen_reader_focusable = 0x7f0a09d1;

	public static final int tag_state_description = 0x7f0a09d2;

	public static final int tag_transition_group = 0x7f0a09d3;
	public static final int tag_unhandled_key_event_manager = 0x7f0a09d4;
	public static final int tag_unhandled_key_listeners = 0x7f0a09d5;
	public static final int tag_window_insets_animation_callback = 0x7f0a09d6;
	// Terms and conditions.
	public static final int terms_and_conditions_image_view;
	public static final int terms_and_conditions_text_view;
	public static final int terms_condition_constraint_layout;
	public static final int terms_policy;
	public static final int terms_policy_check_box;
	public static final int test_phone_number;
	// Text.
	public static final int text = 0x7f0a09dd;
	public static final int text2 = 0x7f0a09de;
	// Text spacer.
	public static final int textSpacerNoButtons = 0x7f0a09e0;
	public static final int textSpacerNoTitle = 0x7f0a09e1;
	// Text view.
	public static final int textView = 0x7f0a09e4;
	/**
	 * textView, textView2 and textView4 are separate fields, and no textView3 is declared in this
	 * class. text_view, declared further down, is a different field again.
	 */
	public static final int textView2;
	public static final int textView4;
	public static final int text_container;
	public static final int text_input_end_icon = 0x7f0a09e8;
	public static final int text_input_error_icon = 0x7f0a09e9;
	public static final int text_input_start_icon = 0x7f0a09ea;
	// Text limit.
	public static final int text_limit;
	public static final int text_parental_only_pause;

	public static final int text_pick_account;
	public static final int text_progress_bar;

	public static final int text_view;
	public static final int text_view_allowed;
	public static final int text_view_app_name;

	public static final int text_view_banner_number;
	public static final int text_view_body;
	public static final int text_view_choose_avatar;
	public static final int text_view_choose_library;
	public static final int text_view_create_family_description;
	public static final int text_view_create_family_title;

	// Text view.
	public static final int text_view_crop = 0x7f0a09f8;
	public static final int text_view_device_description;
	public static final int text_view_device_name;
	public static final int text_view_forgot_password;
	public static final int text_view_forgot_password_hint;
	public static final int text_view_login_safepath;
	public static final int text_view_no_events_found;
	public static final int text_view_not_allowed;
	public static final int text_view_profile_name;
	// Rotate.
	public static final int text_view_rotate = 0x7f0a0a01;
	public static final int text_view_scale = 0x7f0a0a02;

	public static final int text_view_take_photo;
	public static final int text_view_title;
	public static final int text_view_unmanaged;
	public static final int text_view_vpn;
	public static final int text_view_welcome_back;
	// Text input.
	public static final int textinput_counter = 0x7f0a0a08;
	public static final int textinput_error = 0x7f0a0a09;
	public static final int textinput_helper_text = 0x7f0a0a0a;
	public static final int textinput_placeholder = 0x7f0a0a0b;
	public static final int textinput_prefix_text = 0x7f0a0a0c;
	public static final int textinput_suffix_text = 0x7f0a0a0d;
	// Third.
	public static final int third;
	public static final int third_description_text_view;

	public static final int third_image_view;

	public static final int third_item;
	// Third line.
	public static final int third_line;

	public static final int third_text_view;
	public static final int time = 0x7f0a0a16;
	// Time divider.
	public static final int time_divider;
	// Time limit.
	public static final int time_limit_action;
	public static final int time_limit_divider_view;
	public static final int time_limit_reached_switch;
	public static final int time_limits_card;
	// Time picker.
	public static final int time_picker;
	public static final int time_picker_view;

	public static final int time_text_view;
	public static final int timelimits_chevron;
	public static final int timelimits_container;
	public static final int timelimits_container_daily_limit_value = 0x7f0a0a21;
	public static final int timelimits_daily_limit_desc;
	public static final int timelimits_daily_limit_value = 0x7f0a0a23;
	public static final int timelimits_day_friday;
	public static final int timelimits_day_monday;
	public static final int timelimits_day_saturday;
	public static final int timelimits_day_sunday;
	public static final int timelimits_day_thursday;
	public static final int timelimits_day_tuesday;
	public static final int timelimits_day_wednesday;
	public static final int timelimits_days_container;
	public static final int timelimits_description;
	public static final int timelimits_enabled_flipper;
	public static final int timelimits_header;
	public static final int timelimits_item_icon;
	public static final int timelimits_item_name;
	public static final int timelimits_limit_value;
	public static final int timelimits_list;
	public static final int timelimits_profile_initial;
	public static final int timelimits_profile_photo;
	public static final int timelimits_save;
	public static final int timelimits_set_now;
	public static final int timelimits_skip;
	public static final int timelimits_switch;
	public static final int timelimits_tabs;
	public static final int timelimits_timepicker;
	public static final int timelimits_title;
	public static final int timelimits_weekend_days;
	public static final int timeline_fab;
	public static final int timeline_layout;
	public static final int timeline_text_view;
	public static final int title;
	/**
	 * Java names are case-sensitive, so titleDividerNoCustom, titleTextView and title_text_view
	 * are three independent fields.
	 */
	public static final int titleDividerNoCustom = 0x7f0a0a41;
	public static final int titleTextView;
	public static final int title_1_text_view;
	public static final int title_2_text_view;
	public static final int title_description_text;
	public static final int title_edit_text_view;
	public static final int title_linear_layout;
	public static final int title_template = 0x7f0a0a48;
	/**
	 * This field and title_text_view, on the next line, differ only in the case of one letter.
	 * Both compile as separate fields, so a lookup must use the exact spelling.
	 */
	public static final int title_text_View;
	public static final int title_text_view;
	public static final int toolbar;
	public static final int toolbar_subtitle = 0x7f0a0a4d;
	public static final int toolbar_title = 0x7f0a0a4e;
	public static final int top = 0x7f0a0a4f;
	public static final int topDotsGuideline;
	public static final int topImageGuideline;
	public static final int topLine_outside_safezone;
	public static final int topLine_quiet_mode;
	public static final int topLogoGuideline;
	public static final int topPanel = 0x7f0a0a55;
	// Top.
	public static final int top_barrier;

	public static final int top_button;
	public static final int top_center_vertical_guideline;

	public static final int top_container_bottom_guideline;

	public static final int top_container_center_guideline;

	public static final int top_container_guideline;

	public static final int top_container_top_guideline;

	public static final int top_divider;

	public static final int top_guideline;

	public static final int top_header_horizontal_guideline;

	public static final int top_header_vertical_guideline;

	public static final int top_images_barrier;
	public static final int top_layout;

	public static final int top_left_badge;
	public static final int top_left_vertical_guideline;
	public static final int top_line;
	public static final int top_line_days_container;
	public static final int top_line_daytime;

	public static final int top_line_firmware_text_view;

	// Inside safezone.
	public static final int top_line_inside_safezone_interval_text_view;
	public static final int top_line_inside_updates;

	public static final int top_line_outside_safezone_interval_text_view;

	public static final int top_line_outside_updates;

	public static final int top_line_quiet_mode_text_view;
	public static final int top_line_ringer_switch;

	public static final int top_right_badge;

	public static final int top_right_vertical_guideline;

	public static final int top_scroll_view;

	public static final int top_separator;

	public static final int total_distance_description_text_view;

	public static final int total_distance_image_view;
	public static final int total_distance_value_text_view;
	public static final int total_drives_description_text_view;

	public static final int total_drives_image_view;

	public static final int total_drives_value_text_view;
	// Total progress.
	public static final int total_progress_bar;
	// Total text.
	public static final int total_text_view;
	public static final int total_time;
	// Total usage.
	public static final int total_usage;
	public static final int total_usage_label;
	// Touch outside.
	public static final int touch_outside = 0x7f0a0a7f;
	// Tracker.
	public static final int tracker_device_image;
	public static final int tracker_profile_image_view;
	public static final int tracker_profile_text_view;
	// Transition.
	public static final int transition_current_scene = 0x7f0a0a85;
	public static final int transition_layout_save = 0x7f0a0a86;
	public static final int transition_position = 0x7f0a0a87;
	public static final int transition_scene_layoutid_cache = 0x7f0a0a88;
	public static final int transition_transform = 0x7f0a0a89;

	// Transparent shape views.
	public static final int transparent_shape_view;
	// Triangle.
	public static final int triangle = 0x7f0a0a8b;

	public static final int trip_end_info;
	public static final int trip_event_image_view;
	public static final int trip_event_info_text_view;
	public static final int trip_event_location_text_view;
	public static final int trip_event_time_text_view;

	public static final int trip_events_recycler_view;
	public static final int trip_events_seek_bar;
	public static final int trip_start_info;

	// Trust state options.
	public static final int trust_state_option_none;
	public static final int trust_state_option_watchlist;

	public static final int trusted_contacts_item;

	// Buttons.
	public static final int try_again_anchored_buttons;
	public static final int try_again_button;
	// Text message for no data.
	public static final int txt_message_no_data;
	public static final int type_image_view;
	// Ucrop.
	public static final int ucrop = 0x7f0a0a9b;
	public static final int ucrop_frame = 0x7f0a0a9c;
	public static final int ucrop_photobox = 0x7f0a0a9d;
	// Indented button.
	public static final int ui_list_card_indented_button_layout = 0x7f0a0a9e;
	public static final int ui_list_card_indented_text_button_layout = 0x7f0a0a9f;
	public static final int ui_textview_pro_badge = 0x7f0a0aa0;
	public static final int ui_textview_pro_icon_badge = 0x7f0a0aa1;
	public static final int ui_textview_pro_title = 0x7f0a0aa2;
	// Action Row.
	public static final int ui_view_action_row_end = 0x7f0a0aa3;

	public static final int ui_view_action_row_end_container = 0x7f0a0aa4;

	public static final int ui_view_action_row_icons = 0x7f0a0aa5;
	public static final int ui_view_action_row_start = 0x7f0a0aa6;
	public static final int ui_view_action_row_start_container = 0x7f0a0aa7;
	// Button badge.
	public static final int ui_view_button_badge_badge = 0x7f0a0aa8;
	public static final int ui_view_button_badge_badge_container = 0x7f0a0aa9;

	public static final int ui_view_button_badge_container = 0x7f0a0aaa;
	public static final int ui_view_button_badge_text = 0x7f0a0aab;

	// Icon with status.
	public static final int ui_view_icon_with_status_circleView = 0x7f0a0aac;
	public static final int ui_view_icon_with_status_image = 0x7f0a0aad;

	public static final int unchecked = 0x7f0a0aae;
	// Uniform.
	public static final int uniform = 0x7f0a0aaf;
	// Unknown devices.
	public static final int unknown_devices_description;
	public static final int unknown_devices_title;
	public static final int unlabeled = 0x7f0a0ab3;
	public static final int unmanaged_action;
	public static final int unmanaged_devices_view;
	public static final int unordered_description_text_view;
	public static final int unspecified = 0x7f0a0ab7;
	// Unsupported devices title.
	public static final int unsupported_devices_title_text_view;
	// Up.
	public static final int up = 0x7f0a0ab9;

	public static final int update_credentials_text_view;
	public static final int update_wifi_layout;
	public static final int update_wifi_text_view;

	public static final int updates_inside_safezone_switch;
	public static final int updates_outside_safezone_switch;
	public static final int upgraded_description;
	public static final int upgraded_image;
	public static final int upgraded_title;
	public static final int upgraded_welcome_buttons;
	public static final int upper = 0x7f0a0ac3;
	/**
	 * upper is 0x7f0a0ac3 and urgent 0x7f0a0ac5, so no field in this class holds 0x7f0a0ac4.
	 */
	public static final int urgent = 0x7f0a0ac5;
	public static final int usage_card;
	public static final int usage_data_recycler_view;
	public static final int usage_data_view_flipper;
	public static final int usage_no_data_image_view;
	public static final int usage_no_data_text_view;
	public static final int usage_summary_text_view;
	public static final int usage_time_value_tabs;
	// Use logo.
	public static final int useLogo = 0x7f0a0acd;
	public static final int user_id_text_view;

	public static final int username_edit_text;

	// Usernames.
	public static final int username_layout;

	public static final int username_password_provision_bottom_container;
	public static final int username_password_provision_bottom_text_view;
	public static final int username_password_provision_continue_button;
	public static final int username_password_provision_device_details_container;
	public static final int username_password_provision_device_name_text_view;
	public static final int username_password_provision_name_edit_text;
	public static final int username_password_provision_ok_button;
	public static final int username_password_provision_top_container;
	public static final int username_password_provision_upper_text_view;
	// Value text view.
	public static final int value_text_view;

	public static final int version_text_view;
	// Vertical.
	public static final int vertical = 0x7f0a0adc;
	public static final int vertical_only = 0x7f0a0add;
	public static final int vertical_stepper_item_view_layout = 0x7f0a0ade;
	public static final int view_avatar_appbar;
	public static final int view_avatar_edit;
	public static final int view_contacts_tabs;
	public static final int view_contacts_view_pager;
	public static final int view_driver;
	public static final int view_driver_image;
	public static final int view_driver_selected;
	public static final int view_driver_text;

	// Empty containers.
	public static final int view_empty_container;

	// Empty image views.
	public static final int view_empty_image_view;

	// Empty text views.
	public static final int view_empty_text_view;

	// Error containers.
	public static final int view_error_container;

	// Error image views.
	public static final int view_error_image_view;

	// Error text views.
	public static final int view_error_text_view;

	public static final int view_invite_alias_edit_text;
	public static final int view_invite_fields_container;
	public static final int view_invite_phone_number_container;

	// Loading containers.
	public static final int view_loading_container;

	// Loading progress wheels.
	public static final int view_loading_progress_wheel;

	// Loading text views.
	public static final int view_loading_text_view;

	// Offset helper.
	public static final int view_offset_helper = 0x7f0a0af3;

	// Overlay.
	public static final int view_overlay = 0x7f0a0af4;
	public static final int view_pager;
	public static final int view_pager_component;
	public static final int view_passenger;
	public static final int view_passenger_image;
	public static final int view_passenger_selected;
	public static final int view_passenger_text;
	public static final int view_phone_number;
	public static final int view_phone_number_country_code_flag_image_view;
	public static final int view_phone_number_country_code_number_text_view;
	public static final int view_phone_number_country_code_region_edit_text;
	public static final int view_phone_number_icon_image_view;
	public static final int view_phone_number_phone_number_edit_text;

	// View timelimits.
	public static final int view_timelimit;
	public static final int view_timelimits_off;
	public static final int view_timelimits_on;
	// Transition.
	public static final int view_transition = 0x7f0a0b04;
	public static final int view_tree_lifecycle_owner = 0x7f0a0b05;

	public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0b06;

	public static final int view_tree_saved_state_registry_owner = 0x7f0a0b07;

	public static final int view_tree_view_model_store_owner = 0x7f0a0b08;

	// Viewstub.
	public static final int viewstub_buttons_horizontal = 0x7f0a0b09;
	public static final int viewstub_buttons_vertical = 0x7f0a0b0a;
	// Visible.
	public static final int visible = 0x7f0a0b0b;
	public static final int visible_removing_fragment_view_tag = 0x7f0a0b0c;
	public static final int visit_website;
	// Warning.
	public static final int warning = 0x7f0a0b0e;
	public static final int warning_container;
	public static final int watch_ringer_container;
	public static final int web_view;
	public static final int week_days_picker_view;
	public static final int week_days_view;
	// Weekend.
	public static final int weekend_awake_hour_text_view;

	public static final int weekend_awake_text_view;
	public static final int weekend_bedtime_hour_text_view;

	public static final int weekend_bedtime_text_view;
	public static final int weekend_bottom_divider;
	public static final int weekend_container;

	public static final int weekend_days;
	public static final int weekend_group_layer;
	public static final int weekend_line;
	public static final int weekend_switch;
	public static final int weekly_emails_switch;
	// Week night.
	public static final int weeknight_awake_hour_text_view;

	public static final int weeknight_awake_text_view;

	public static final int weeknight_bedtime_hour_text_view;

	public static final int weeknight_bedtime_text_view;
	public static final int weeknight_bottom_divider;
	public static final int weeknight_container;
	public static final int weeknight_days;
	public static final int weeknight_group_layer;
	public static final int weeknight_line;
	public static final int weeknight_switch;
	// West.
	public static final int west = 0x7f0a0b29;
	public static final int whats_new_banner_container;
	// Wide.
	public static final int wide = 0x7f0a0b2b;
	public static final int wifi_credentials_updated_image;
	// Wipe.
	public static final int wipe_device_layout;
	public static final int wipe_device_text_view;
	// With text.
	public static final int withText = 0x7f0a0b30;
	public static final int with_icon = 0x7f0a0b31;
	public static final int withinBounds = 0x7f0a0b32;

	// Wrap.
	public static final int wrap = 0x7f0a0b33;
	public static final int wrap_content = 0x7f0a0b34;
	public static final int wrap_content_constrained = 0x7f0a0b35;
	public static final int wrap_reverse = 0x7f0a0b36;
	public static final int wrapped_composition_tag = 0x7f0a0b37;
	// Wrapper.
	public static final int wrapper_controls = 0x7f0a0b38;
	public static final int wrapper_reset_rotate = 0x7f0a0b39;
	public static final int wrapper_rotate_by_angle = 0x7f0a0b3a;
	public static final int wrapper_states = 0x7f0a0b3b;
	// X.
	public static final int x_left = 0x7f0a0b3c;
	/**
	 * This is the highest value in the class. The lowest written value, shortcut at 0x7f0a093d,
	 * lies exactly 0x200 (512) below it.
	 */
	public static final int x_right = 0x7f0a0b3d;
}
