package app.resources4;

// Resource identifiers for views and layout attributes.
public final class ViewIds {
    /**
     * Every initialized value here is unique and rises in the same order as the field names. A
     * repeated value would make two of these names resolve to the same id. These are constant
     * variables, so Java copies each value into the classes that read it at compile time. Changing
     * a value therefore needs those classes rebuilt, or they keep the old number.
     */
    public static final int debug_retrofit_logging_description = 2131362624;
    public static final int debug_retrofit_logging_spinner = 2131362625;
    public static final int debug_retrofit_new_api_path_description = 2131362626;
    public static final int debug_retrofit_new_auth_api_path_description = 2131362627;
    public static final int debug_retrofit_new_url_description = 2131362628;
    public static final int debug_retrofit_url_change_button = 2131362629;
    public static final int debug_retrofit_url_value_autocomplete = 2131362630;
    /**
     * A static final field with no initializer is a blank final, not a compile-time constant. It
     * is read from this class at run time instead of being inlined. It also cannot serve as a
     * switch case label or an annotation element value, which the initialized fields can.
     */
    public static final int debug_token;
    public static final int debug_token_value;
    /**
     * This is 2131362633, three above the 2131362630 on debug_retrofit_url_value_autocomplete,
     * with the two blank finals lying between them.
     */
    public static final int debug_view = 2131362633;
    /**
     * The six fields from decelerate to default_button take the consecutive values 2131362634
     * through 2131362639.
     */
    public static final int decelerate = 2131362634;
    public static final int decelerateAndComplete = 2131362635;
    public static final int decor_content_parent = 2131362636;
    public static final int defaultStrategy = 2131362637;
    public static final int default_activity_button = 2131362638;
    public static final int default_button = 2131362639;
    public static final int default_device_description;
    public static final int default_device_image;
    public static final int default_device_list_button;
    public static final int default_device_set_default_button;
    public static final int default_device_title;
    public static final int default_map_arrow_image_view;
    public static final int default_map_layout;
    public static final int default_map_title_text_view;
    public static final int default_map_value_text_view;
    public static final int degraded;
    public static final int degraded_avatar_image_view;
    public static final int degraded_description_text_view;
    public static final int degraded_group;
    public static final int degraded_title_text_view;
    public static final int delay_disclaimer_text_view;
    public static final int deleteProfilesButton;
    public static final int delete_button;
    public static final int delete_contact_image_view;
    public static final int delete_edit_contact_layout;
    public static final int delete_location_data_image_view;
    public static final int delete_location_data_layout;
    public static final int delete_location_data_text_view;
    public static final int delete_offtime;
    /**
     * Values cannot be worked out by counting lines. default_button is 2131362639 and
     * deltaRelative is 2131362664, a difference of 25, yet 23 fields lie between them.
     */
    public static final int deltaRelative = 2131362664;
    public static final int description;
    public static final int descriptionTextView;
    public static final int description_1;
    public static final int description_1_text_view;
    public static final int description_2;
    public static final int description_2_text_view;
    public static final int description_3;
    public static final int description_3_text_view;
    public static final int description_4_text_view;
    public static final int description_child_options_text_view;
    public static final int description_child_text_view;
    /**
     * Sits between its blank-final neighbours in name order, so a new initialized field belongs at
     * its alphabetical place with a value that keeps the ascending run.
     */
    public static final int description_container = 2131362677;
    public static final int description_notifications_text_view;
    public static final int description_other_issues_options_text_view;
    public static final int description_other_issues_text_view;
    public static final int description_text;
    public static final int description_text_view;
    public static final int description_text_view_1;
    public static final int description_text_view_2;
    /**
     * The five design_ fields run without a gap, 2131362685 through 2131362689.
     */
    public static final int design_bottom_sheet = 2131362685;
    public static final int design_menu_item_action_area = 2131362686;
    public static final int design_menu_item_action_area_stub = 2131362687;
    public static final int design_menu_item_text = 2131362688;
    public static final int design_navigation_view = 2131362689;
    public static final int device_battery_level_image_view;
    public static final int device_battery_level_view;
    public static final int device_check_box;
    public static final int device_description;
    public static final int device_description_text_view;
    public static final int device_details_help_text_view_description;
    public static final int device_details_help_text_view_title;
    public static final int device_id_layout;
    public static final int device_id_text_view;
    public static final int device_id_title_text_view;
    public static final int device_id_value_text_view;
    public static final int device_image;
    public static final int device_image_bottom_guideline;
    public static final int device_image_end_guideline;
    public static final int device_image_top_guideline;
    public static final int device_image_view;
    public static final int device_management_layout;
    public static final int device_management_text_view;
    public static final int device_name;
    public static final int device_name_arrow_image_view;
    public static final int device_name_layout;
    public static final int device_name_start_guideline;
    public static final int device_name_text_view;
    public static final int device_name_title_text_view;
    public static final int device_name_value_text_view;
    public static final int device_phone_number_layout;
    public static final int device_phone_number_title_text_view;
    public static final int device_phone_number_value_text_view;
    public static final int device_recycler_view;
    public static final int device_status;
    public static final int device_status_color_view;
    public static final int device_status_layout;
    public static final int device_status_title_text_view;
    public static final int device_status_value;
    public static final int device_status_value_text_view;
    public static final int device_title;
    public static final int devices_card;
    public static final int devices_dashboard_image_view;
    public static final int devices_dashboard_text_view;
    public static final int devices_dashboard_value_text_view;
    public static final int devices_distinction_title_text_view;
    public static final int devices_layout;
    /**
     * devices_recycler_view at 2131362732 and dialog_button at 2131362733 are adjacent, although
     * devices_layout and the other blank finals come before them in name order.
     */
    public static final int devices_recycler_view = 2131362732;
    public static final int dialog_button = 2131362733;
    public static final int dialog_rate_app_another_time_button;
    public static final int dialog_rate_app_body_container;
    public static final int dialog_rate_app_description_text_view;
    public static final int dialog_rate_app_feedback_cancel_button;
    public static final int dialog_rate_app_feedback_form_edit_text;
    public static final int dialog_rate_app_feedback_rating_bar;
    public static final int dialog_rate_app_feedback_submit_button;
    public static final int dialog_rate_app_feedback_text_view;
    public static final int dialog_rate_app_feedback_title_edit_text;
    public static final int dialog_rate_app_logo_image_view;
    public static final int dialog_rate_app_never_show_again_button;
    public static final int dialog_rate_app_rating_container;
    /**
     * disableHome is 2131362748. The three fields after it hold no initializer before disjoint at
     * 2131362755.
     */
    public static final int disableHome = 2131362748;
    public static final int disable_layout;
    public static final int disable_off_time_button;
    public static final int disable_text_view;
    public static final int disjoint = 2131362755;
    public static final int dismiss_text_view;
    public static final int distance_text_view;
    public static final int divider;
    public static final int divider_header;
    public static final int divider_password;
    public static final int divider_top = 2131362761;
    public static final int divider_username;
    public static final int divider_view;
    public static final int do_not_repeat_text_view;
    public static final int dont_show_warning_check_box;
    public static final int dont_show_warning_check_box_mobile_data;
    public static final int dots_space;
    public static final int download_button;
    public static final int download_personal_information_image_view;
    public static final int download_personal_information_layout;
    public static final int download_personal_information_text_view;
    /**
     * The eight drag fields take consecutive values, 2131362773 for dragAnticlockwise through
     * 2131362780 for dragUp. Their names sort in the same order as their values.
     */
    public static final int dragAnticlockwise = 2131362773;
    public static final int dragClockwise = 2131362774;
    public static final int dragDown = 2131362775;
    public static final int dragEnd = 2131362776;
    public static final int dragLeft = 2131362777;
    public static final int dragRight = 2131362778;
    public static final int dragStart = 2131362779;
    public static final int dragUp = 2131362780;
    public static final int drawer_layout;
    public static final int drive_end_image;
    public static final int drive_end_notification_switch;
    public static final int drive_event_constraint_layout = 2131362784;
    public static final int drive_event_image_view;
    public static final int drive_events_constraint_layout;
    public static final int drive_events_title_text_view;
    public static final int drive_notification_switch_divider_view;
    /**
     * The six drive_ranking_ fields from circle to place run 2131362789 through 2131362794.
     * drive_ranking_weekly_score_button, at 2131362797, follows two blank finals.
     */
    public static final int drive_ranking_circle_image_view = 2131362789;
    public static final int drive_ranking_details_text_view = 2131362790;
    public static final int drive_ranking_dot_image_view = 2131362791;
    public static final int drive_ranking_family_text_view = 2131362792;
    public static final int drive_ranking_name_text_view = 2131362793;
    public static final int drive_ranking_place_text_view = 2131362794;
    public static final int drive_ranking_recycler_view;
    public static final int drive_ranking_title_text_view;
    public static final int drive_ranking_weekly_score_button = 2131362797;
    public static final int drive_settings_section;
    public static final int drive_settings_section_divider_view;
    public static final int drive_settings_section_text_view;
    public static final int drive_start_image;
    public static final int drive_switch;
    public static final int drive_switch_divider_view;
    public static final int driving_role_button;
    public static final int dropdown_menu = 2131362805;
    public static final int duration_text_view;
    /**
     * easeIn, easeInOut, easeOut and east take 2131362807 through 2131362810 in name order.
     */
    public static final int easeIn = 2131362807;
    public static final int easeInOut = 2131362808;
    public static final int easeOut = 2131362809;
    public static final int east = 2131362810;
    public static final int edit_account_account_divider_view;
    public static final int edit_avatar_image_view;
    public static final int edit_buttons;
    public static final int edit_checkbox;
    public static final int edit_input;
    public static final int edit_input_layout;
    public static final int edit_location_updates_header;
    public static final int edit_location_updates_text_view;
    public static final int edit_primary_contact_text_view;
    public static final int edit_query = 2131362820;
    public static final int edit_rewards_button;
    public static final int edit_text_constraint_layout;
    public static final int edit_text_view;
    public static final int edit_time_period_divider_view;
    public static final int edit_time_period_time_divider_view;
    public static final int edit_time_period_time_text_view;
    public static final int edit_time_period_title_divider_view;
    public static final int edit_time_period_title_text_view;
    public static final int edit_time_period_view;
    public static final int edit_tracker_location_updates_first_section_container;
    public static final int edit_tracker_location_updates_second_section_container;
    public static final int elapsed_time;
    public static final int elastic = 2131362833;
    public static final int ellipsize_text_view;
    public static final int email_edit_text;
    public static final int email_frequency_text_view;
    public static final int email_settings_divider_view;
    public static final int email_settings_section;
    public static final int email_settings_section_text_view;
    public static final int embed = 2131362840;
    public static final int empty_category_filter;
    public static final int empty_group;
    public static final int empty_image_view;
    public static final int empty_layout;
    public static final int empty_list_container = 2131362845;
    public static final int empty_list_container_description;
    public static final int empty_list_container_image_view;
    public static final int empty_list_container_title;
    public static final int empty_list_group;
    public static final int empty_list_layout = 2131362850;
    public static final int empty_list_text;
    public static final int empty_text;
    public static final int empty_text_view;
    /**
     * end is 2131362854 and endToStart 2131362855. Case-sensitive name order puts the capitalised
     * form right after the shorter name.
     */
    public static final int end = 2131362854;
    public static final int endToStart = 2131362855;
    public static final int end_date_text_view;
    public static final int end_description;
    public static final int end_guideline;
    public static final int end_image_view;
    public static final int end_padder = 2131362860;
    public static final int end_text_view;
    public static final int end_time_picker_view;
    public static final int end_time_text_view;
    public static final int enter_button;
    public static final int enter_credentials;
    public static final int error_description;
    public static final int error_image;
    public static final int error_screen_title;
    public static final int error_title;
    public static final int event_amount_text_view;
    public static final int event_description_text_view;
    public static final int events_chart;
    public static final int expand_activities_button = 2131362876;
    public static final int expanded_menu = 2131362877;
    public static final int expired_account_subtitle_text_view;
    public static final int explanationView;
    public static final int explanation_circular_image_view;
    public static final int explanation_continue_button;
    public static final int explanation_description_text_view;
    public static final int explanation_image_view;
    public static final int explanation_skip_button;
    public static final int explanation_title_text_view;
    public static final int explanation_view;
    public static final int explanation_view_image_container;
    public static final int extend_time_limit_button;
    public static final int extend_time_limit_recyclerview;
    public static final int extend_time_limit_send_button;
    public static final int fab_center;
    public static final int fab_hubMenu_parental_only_pause;
    public static final int fab_outer_left;
    public static final int fab_outer_right;
    public static final int fab_outer_right_border;
    public static final int fab_parental_only_pauseInternet_background;
    public static final int fab_parental_only_pauseInternet_background_pulse_in;
    public static final int fab_parental_only_pauseInternet_background_pulse_out;
    public static final int fade;
    public static final int fade_view;
    public static final int family_alert_cancel_button;
    public static final int family_alert_countdown_image_view;
    public static final int family_alert_countdown_send_now_button;
    public static final int family_alert_countdown_text_view;
    public static final int family_alert_header;
    public static final int family_alert_subtitle;
    public static final int family_image;
    public static final int family_map_on_child_dashboard_section = 2131362908;
    public static final int family_members_divider;
    public static final int family_members_image_view;
    public static final int family_members_layout;
    public static final int family_members_recycler_view;
    public static final int family_members_text_view;
    public static final int faq_divider_view;
    public static final int faq_header;
    public static final int faq_image;
    public static final int faq_image_view;
    public static final int faq_list_header;
    public static final int faq_num_list;
    public static final int faq_recycler_view;
    public static final int faq_sub_header;
    public static final int faq_text;
    public static final int faq_text_view;
    public static final int faq_unordered_list;
    public static final int feature_phone_confirm_code_edit_text;
    public static final int feature_phone_confirm_resend_code_text_view;
    public static final int feature_phone_confirm_subtitle_text_view;
    public static final int feature_phone_confirm_title_text_view;
    public static final int feature_phone_invite_description_text_view;
    public static final int feature_phone_invite_title_text_view;
    public static final int feature_phone_name_edit_text;
    public static final int featurephone_option_image_view;
    public static final int field_family_name = 2131362933;
    public static final int fifth_line;
    public static final int fill = 2131362935;
    public static final int fill_horizontal = 2131362936;
    public static final int fill_vertical = 2131362937;
    public static final int filled = 2131362938;
    public static final int filter_card;
    public static final int filter_continue_button;
    public static final int filter_dashboard_image_view;
    public static final int filter_dashboard_text_view;
    public static final int filter_dashboard_value_text_view;
    public static final int filter_image_view;
    public static final int filter_level_layout;
    public static final int filter_level_none;
    public static final int filter_level_pre_teen;
    public static final int filter_level_teen;
    public static final int filter_level_young_child;
    public static final int filter_text_view;
    public static final int find_router_description;
    public static final int find_router_image;
    public static final int finish_button;
    public static final int firmware_layout;
    public static final int firmware_text_view;
    public static final int first;
    public static final int firstLine;
    public static final int first_container;
    public static final int first_description_text_view;
    public static final int first_detail_text_view;
    public static final int first_image_view;
    public static final int first_item;
    public static final int first_line;
    public static final int first_radio_button;
    public static final int first_row;
    public static final int first_text_title;
    public static final int first_text_view;
    /**
     * fitStart is 2131362970 and fitXY is 2131362972. No field in this class holds 2131362971, so
     * the ids here are not one dense run.
     */
    public static final int fitCenter = 2131362968;
    public static final int fitEnd = 2131362969;
    public static final int fitStart = 2131362970;
    public static final int fitXY = 2131362972;
    public static final int fix_button;
    public static final int fixed = 2131362974;
    public static final int flex_end = 2131362975;
    public static final int flex_start = 2131362976;
    public static final int flip = 2131362977;
    /**
     * floating is 2131362979, two above flip at 2131362977. No field in this class holds
     * 2131362978.
     */
    public static final int floating = 2131362979;
    public static final int flow = 2131362980;
    public static final int footer_button;
    public static final int forever = 2131362982;
    public static final int forgot_password;
    public static final int forgot_password_button;
    public static final int forgot_password_user_email_container;
    public static final int forgot_password_user_email_edit_text;
    public static final int forgot_password_user_phone_number_container;
    public static final int form_container;
    public static final int fourth;
    public static final int fourth_description_text_view;
    public static final int fourth_image_view;
    public static final int fourth_line;
    public static final int fourth_text_view;
    public static final int fragment_container;
    /**
     * fragment_container_view through fullscreen_header run 2131362995 to 2131362999 without a
     * gap.
     */
    public static final int fragment_container_view = 2131362995;
    public static final int fragment_container_view_tag = 2131362996;
    public static final int fragment_root = 2131362997;
    public static final int frost = 2131362998;
    public static final int fullscreen_header = 2131362999;
    public static final int general_text_view;
    /**
     * The thirteen generic_card_ fields run 2131363001 through 2131363013, one apart, in name
     * order.
     */
    public static final int generic_card_barrier_close = 2131363001;
    public static final int generic_card_barrier_content = 2131363002;
    public static final int generic_card_barrier_icons = 2131363003;
    public static final int generic_card_barrier_image = 2131363004;
    public static final int generic_card_button_menu = 2131363005;
    public static final int generic_card_button_primary = 2131363006;
    public static final int generic_card_button_secondary = 2131363007;
    public static final int generic_card_close = 2131363008;
    public static final int generic_card_icon = 2131363009;
    public static final int generic_card_image = 2131363010;
    public static final int generic_card_subtitle_first = 2131363011;
    public static final int generic_card_subtitle_second = 2131363012;
    public static final int generic_card_title = 2131363013;
    public static final int get_started_button;
    /**
     * ghost_view and ghost_view_holder are adjacent at 2131363015 and 2131363016.
     */
    public static final int ghost_view = 2131363015;
    public static final int ghost_view_holder = 2131363016;
    public static final int give_reward_description;
    public static final int give_reward_profile_photo;
    public static final int glide_custom_view_target_tag = 2131363019;
    public static final int gone = 2131363020;
    public static final int graph;
    public static final int graph_parent;
    /**
     * The seven grid_ fields plus group_divider run 2131363024 through 2131363031.
     */
    public static final int grid_check = 2131363024;
    public static final int grid_icon = 2131363025;
    public static final int grid_image = 2131363026;
    public static final int grid_info = 2131363027;
    public static final int grid_layout_bottom = 2131363028;
    public static final int grid_overlay = 2131363029;
    public static final int grid_title = 2131363030;
    public static final int group_divider = 2131363031;
    public static final int grouped_device_text;
    public static final int grouped_markers_recycler_view = 2131363033;
    public static final int grouped_profile_image;
    public static final int grouped_profile_text;
    public static final int guideline;
    public static final int guideline2;
    public static final int guideline3;
    public static final int guideline4;
    public static final int guideline_bottom;
    public static final int guideline_center;
    public static final int guideline_child_top;
    public static final int guideline_image_bottom;
    public static final int guideline_left;
    public static final int guideline_right;
    public static final int guideline_top;
    public static final int handle_area_button;
    public static final int hard_acceleration_event;
    public static final int hard_accelerations_view;
    public static final int hard_brakes_event;
    public static final int hard_brakes_view;
    public static final int hard_turns_event;
    public static final int hard_turns_view;
    public static final int hardware = 2131363056;
    public static final int hb_offline_banner_container;
    public static final int hb_onboard_banner_container;
    public static final int header;
    public static final int header_1;
    public static final int header_2;
    public static final int header_3;
    public static final int header_action_button = 2131363063;
    public static final int header_barrier;
    public static final int header_bottom_divider = 2131363065;
    public static final int header_container;
    public static final int header_date;
    public static final int header_image_view = 2131363068;
    public static final int header_row_end_margin_space = 2131363069;
    /**
     * The header_row_ fields run 2131363070 through 2131363076. header_second_subtitle follows at
     * 2131363077.
     */
    public static final int header_row_focused_overlay = 2131363070;
    public static final int header_row_indent = 2131363071;
    public static final int header_row_separator = 2131363072;
    public static final int header_row_subtitle = 2131363073;
    public static final int header_row_switch_container = 2131363074;
    public static final int header_row_switch_view = 2131363075;
    public static final int header_row_title = 2131363076;
    public static final int header_second_subtitle = 2131363077;
    public static final int header_subtitle;
    public static final int header_text;
    public static final int header_text_view;
    public static final int header_title;
    public static final int help_image_view;
    public static final int help_text_view;
    public static final int helper_message = 2131363086;
    public static final int hide_in_inspector_tag = 2131363087;
    public static final int high_speed_description_text_view;
    public static final int high_speed_image_view;
    public static final int high_speed_text_view;
    public static final int high_speed_title_text_view;
    public static final int high_speed_value_text_view;
    public static final int history_card;
    public static final int history_degraded;
    public static final int history_devices_recycler_view;
    public static final int history_events_recycler_view;
    public static final int history_header_container = 2131363098;
    public static final int history_image_view;
    public static final int history_list;
    public static final int history_users_recycler_view;
    /**
     * holder_container through homeAsUp take 2131363102 to 2131363106.
     */
    public static final int holder_container = 2131363102;
    public static final int holder_edit = 2131363103;
    public static final int holder_error = 2131363104;
    public static final int home = 2131363105;
    public static final int homeAsUp = 2131363106;
    public static final int home_base_choose_wifi_description_1;
    public static final int home_base_choose_wifi_description_2;
    public static final int home_base_choose_wifi_title;
    public static final int home_base_degraded_description;
    public static final int home_base_degraded_image;
    public static final int home_base_device_list;
    public static final int home_base_device_list_description;
    public static final int home_base_device_list_header;
    public static final int home_base_needs_attention_divider_view;
    public static final int home_base_needs_attention_switch;
    public static final int home_base_offline_divider_view;
    public static final int home_base_offline_switch;
    public static final int home_base_removed_divider_view;
    public static final int home_base_removed_switch;
    public static final int home_base_section;
    public static final int home_base_wifi_list;
    public static final int home_base_wifi_name;
    public static final int home_base_wifi_rssi_icon;
    public static final int honorRequest = 2131363125;
    public static final int horizontal = 2131363126;
    /**
     * horizontal is 2131363126 and horizontal_flow is 2131363128. No field in this class holds
     * 2131363127.
     */
    public static final int horizontal_flow = 2131363128;
    public static final int horizontal_only = 2131363129;
    public static final int hotspot_text_view;
    public static final int hour_view;
    public static final int hours_label_text_view;
    public static final int hours_separator;
    public static final int hours_text_view;
    public static final int hub_bottom_menu;
    public static final int ic_upgrade_app;
    public static final int icon;
    public static final int icon_frame = 2131363138;
    public static final int icon_group = 2131363139;
    public static final int icon_image_view;
    public static final int icon_only = 2131363141;
    public static final int icon_school_text;
    /**
     * ifRoom is 2131363144, three above icon_only at 2131363141, with only the blank final
     * icon_school_text between them.
     */
    public static final int ifRoom = 2131363144;
    public static final int ignore = 2131363145;
    public static final int ignoreRequest = 2131363146;
    public static final int image;
    public static final int imageView3;
    public static final int image_content_root = 2131363149;
    public static final int image_guideline;
    public static final int image_root = 2131363151;
    public static final int image_scan;
    public static final int image_view;
    public static final int image_view_arrow_right;
    /**
     * The four image_view_ fields with initializers run 2131363155 through 2131363158, the highest
     * values in this class.
     */
    public static final int image_view_crop = 2131363155;
    public static final int image_view_logo = 2131363156;
    public static final int image_view_state_aspect_ratio = 2131363157;
    public static final int image_view_state_rotate = 2131363158;
}
