package app.resources4;

/**
 * View id constants.
 */
public final class ViewIds {

    /**
     * Names are in character-code order, so all upper-case names come before the lower-case ones,
     * and the numbers follow that order. Keys, corner positions, SHOW_* flags and UI_* styles
     * therefore take the lowest values, 2131361792 to 2131361859.
     */
    public static final int ALT = 2131361792;

    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    public static final int CTRL = 2131361795;

    public static final int FUNCTION = 2131361796;

    public static final int META = 2131361797;

    public static final int NO_DEBUG = 2131361798;

    public static final int SHIFT = 2131361799;

    public static final int SHOW_ALL = 2131361800;

    public static final int SHOW_PATH = 2131361801;

    public static final int SHOW_PROGRESS = 2131361802;

    public static final int SYM = 2131361803;

    public static final int TOP_END = 2131361804;

    public static final int TOP_START = 2131361805;

    public static final int UI_GRID_ITEM_EXTENDED = 2131361806;

    public static final int UI_GRID_ITEM_SIMPLE = 2131361807;

    public static final int UI_LIST_ROW_ACTION_LAYOUT_BUTTON = 2131361808;

    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_BUTTON = 2131361809;

    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_DESCRIPTION = 2131361810;

    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_TEXT_BUTTON = 2131361811;

    public static final int UI_LIST_ROW_DEFAULT = 2131361812;

    public static final int UI_LIST_ROW_MULTILINE = 2131361813;

    public static final int UI_LIST_ROW_SEPARATOR_GRAVITY_BOTTOM = 2131361814;

    public static final int UI_LIST_ROW_SEPARATOR_GRAVITY_TOP = 2131361815;

    /**
     * List-row statuses take eight consecutive ids, from 2131361816 (ACCENT) to 2131361823
     * (PREMIUM). The status sets differ between groups: list rows have OK, screen headers have
     * SUCCESS instead, and tile icons add NONE. So an offset taken in one group does not carry
     * over to another. ACCENT + 6 is OK (2131361822) here, but in the screen-header group ACCENT +
     * 6 is PREMIUM (2131361827 + 6 = 2131361833).
     */
    public static final int UI_LIST_ROW_STATUS_ACCENT = 2131361816;

    public static final int UI_LIST_ROW_STATUS_ACCENT_HIGH_CONTRAST = 2131361817;

    public static final int UI_LIST_ROW_STATUS_ATTENTION = 2131361818;

    public static final int UI_LIST_ROW_STATUS_CRITICAL = 2131361819;

    public static final int UI_LIST_ROW_STATUS_LIGHT = 2131361820;

    public static final int UI_LIST_ROW_STATUS_NORMAL = 2131361821;

    public static final int UI_LIST_ROW_STATUS_OK = 2131361822;

    public static final int UI_LIST_ROW_STATUS_PREMIUM = 2131361823;

    public static final int UI_LIST_ROW_TITLE_STYLE_LIGHT = 2131361824;

    public static final int UI_LIST_ROW_TITLE_STYLE_NORMAL = 2131361825;

    public static final int UI_LIST_ROW_TITLE_STYLE_SMALL = 2131361826;

    /**
     * Screen-header statuses run from 2131361827 to 2131361834 in name order, so SUCCESS is last,
     * after PREMIUM. It does not take the place of OK in the list-row order.
     */
    public static final int UI_SCREEN_HEADER_STATUS_ACCENT = 2131361827;

    public static final int UI_SCREEN_HEADER_STATUS_ACCENT_HIGH_CONTRAST = 2131361828;

    public static final int UI_SCREEN_HEADER_STATUS_ATTENTION = 2131361829;

    public static final int UI_SCREEN_HEADER_STATUS_CRITICAL = 2131361830;

    public static final int UI_SCREEN_HEADER_STATUS_LIGHT = 2131361831;

    public static final int UI_SCREEN_HEADER_STATUS_NORMAL = 2131361832;

    public static final int UI_SCREEN_HEADER_STATUS_PREMIUM = 2131361833;

    public static final int UI_SCREEN_HEADER_STATUS_SUCCESS = 2131361834;

    /**
     * NONE sorts between LIGHT and NORMAL. From NORMAL on, icon ids are one step further from
     * ACCENT than in UI_TILE_VIEW_STATUS_*. NORMAL is ACCENT + 6 (2131361835 + 6 = 2131361841)
     * here, but ACCENT + 5 (2131361844 + 5 = 2131361849) there.
     */
    public static final int UI_TILE_VIEW_ICON_STATUS_ACCENT = 2131361835;

    public static final int UI_TILE_VIEW_ICON_STATUS_ACCENT_HIGH_CONTRAST = 2131361836;

    public static final int UI_TILE_VIEW_ICON_STATUS_ATTENTION = 2131361837;

    public static final int UI_TILE_VIEW_ICON_STATUS_CRITICAL = 2131361838;

    public static final int UI_TILE_VIEW_ICON_STATUS_LIGHT = 2131361839;

    public static final int UI_TILE_VIEW_ICON_STATUS_NONE = 2131361840;

    public static final int UI_TILE_VIEW_ICON_STATUS_NORMAL = 2131361841;

    public static final int UI_TILE_VIEW_ICON_STATUS_OK = 2131361842;

    public static final int UI_TILE_VIEW_ICON_STATUS_PREMIUM = 2131361843;

    /**
     * Tile-view statuses have the same eight entries as the subtitle group below. Both groups keep
     * the same offsets from ACCENT: PREMIUM is ACCENT + 7 in each (2131361851 and 2131361859).
     */
    public static final int UI_TILE_VIEW_STATUS_ACCENT = 2131361844;

    public static final int UI_TILE_VIEW_STATUS_ACCENT_HIGH_CONTRAST = 2131361845;

    public static final int UI_TILE_VIEW_STATUS_ATTENTION = 2131361846;

    public static final int UI_TILE_VIEW_STATUS_CRITICAL = 2131361847;

    public static final int UI_TILE_VIEW_STATUS_LIGHT = 2131361848;

    public static final int UI_TILE_VIEW_STATUS_NORMAL = 2131361849;

    public static final int UI_TILE_VIEW_STATUS_OK = 2131361850;

    public static final int UI_TILE_VIEW_STATUS_PREMIUM = 2131361851;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ACCENT = 2131361852;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ACCENT_HIGH_CONTRAST = 2131361853;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ATTENTION = 2131361854;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_CRITICAL = 2131361855;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_LIGHT = 2131361856;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_NORMAL = 2131361857;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_OK = 2131361858;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_PREMIUM = 2131361859;

    public static final int about_activity_title;

    public static final int about_contact_rank_row;

    public static final int about_scrollview;

    public static final int accelerate = 2131361863;

    public static final int accessibility_action_clickable_span = 2131361864;

    /**
     * The order is by name as text, not by the number in the name, so the suffixes run 0, 1, 10 …
     * 19, 2, 20 … 29, 3, 30, 31, 4 … 9. _0 is 2131361865, _1 is 2131361866, _10 is 2131361867 and
     * _2 is 2131361877. So the id for action N is not the first id plus N. Map each N to its field
     * by name. The 32 entries fill 2131361865 to 2131361896 with no gaps.
     */
    public static final int accessibility_custom_action_0 = 2131361865;

    public static final int accessibility_custom_action_1 = 2131361866;

    public static final int accessibility_custom_action_10 = 2131361867;

    public static final int accessibility_custom_action_11 = 2131361868;

    public static final int accessibility_custom_action_12 = 2131361869;

    public static final int accessibility_custom_action_13 = 2131361870;

    public static final int accessibility_custom_action_14 = 2131361871;

    public static final int accessibility_custom_action_15 = 2131361872;

    public static final int accessibility_custom_action_16 = 2131361873;

    public static final int accessibility_custom_action_17 = 2131361874;

    public static final int accessibility_custom_action_18 = 2131361875;

    public static final int accessibility_custom_action_19 = 2131361876;

    public static final int accessibility_custom_action_2 = 2131361877;

    public static final int accessibility_custom_action_20 = 2131361878;

    public static final int accessibility_custom_action_21 = 2131361879;

    public static final int accessibility_custom_action_22 = 2131361880;

    public static final int accessibility_custom_action_23 = 2131361881;

    public static final int accessibility_custom_action_24 = 2131361882;

    public static final int accessibility_custom_action_25 = 2131361883;

    public static final int accessibility_custom_action_26 = 2131361884;

    public static final int accessibility_custom_action_27 = 2131361885;

    public static final int accessibility_custom_action_28 = 2131361886;

    public static final int accessibility_custom_action_29 = 2131361887;

    public static final int accessibility_custom_action_3 = 2131361888;

    public static final int accessibility_custom_action_30 = 2131361889;

    public static final int accessibility_custom_action_31 = 2131361890;

    public static final int accessibility_custom_action_4 = 2131361891;

    public static final int accessibility_custom_action_5 = 2131361892;

    public static final int accessibility_custom_action_6 = 2131361893;

    public static final int accessibility_custom_action_7 = 2131361894;

    public static final int accessibility_custom_action_8 = 2131361895;

    public static final int accessibility_custom_action_9 = 2131361896;

    public static final int account_avatar_image;

    public static final int account_change_password_image_view;

    public static final int account_change_password_text_view;

    public static final int account_email_divider_view;

    public static final int account_email_text_view;

    public static final int account_name;

    public static final int account_privacy_image_view;

    public static final int account_privacy_text_view;

    public static final int account_push_notifications_divider_view;

    public static final int account_push_notifications_image_view;

    public static final int account_push_notifications_text_view;

    public static final int account_recycler_view;

    public static final int account_security_divider_view;

    public static final int account_security_image_view;

    public static final int account_security_text_view;

    public static final int account_text_view;

    /**
     * Character-code order puts '0' (48) before 'D' (68), 'U' (85) and '_' (95). That is why
     * action0, actionDown, actionDownUp and actionUp (2131361913 to 2131361916) come before
     * action_bar (2131361917), and why activityRoot (2131361966) comes before
     * activity_chooser_view_content (2131361967).
     */
    public static final int action0 = 2131361913;

    public static final int actionDown = 2131361914;

    public static final int actionDownUp = 2131361915;

    public static final int actionUp = 2131361916;

    public static final int action_bar = 2131361917;

    public static final int action_bar_activity_content = 2131361918;

    public static final int action_bar_container = 2131361919;

    public static final int action_bar_root = 2131361920;

    public static final int action_bar_spinner = 2131361921;

    public static final int action_bar_subtitle = 2131361922;

    public static final int action_bar_title = 2131361923;

    public static final int action_button;

    public static final int action_container = 2131361925;

    public static final int action_context_bar = 2131361926;

    public static final int action_divider = 2131361927;

    public static final int action_image = 2131361928;

    public static final int action_menu_divider = 2131361929;

    public static final int action_menu_presenter = 2131361930;

    public static final int action_mode_bar = 2131361931;

    public static final int action_mode_bar_stub = 2131361932;

    public static final int action_mode_close_button = 2131361933;

    public static final int action_profile = 2131361934;

    public static final int action_row_badge = 2131361935;

    public static final int action_row_end = 2131361936;

    public static final int action_row_end_margin_space = 2131361937;

    public static final int action_row_focused_overlay = 2131361938;

    public static final int action_row_icon = 2131361939;

    public static final int action_row_icon_badge = 2131361940;

    public static final int action_row_icon_container = 2131361941;

    public static final int action_row_icon_status = 2131361942;

    public static final int action_row_label = 2131361943;

    public static final int action_row_large_thumbnail = 2131361944;

    public static final int action_row_middle_action_container = 2131361945;

    public static final int action_row_progress_bar = 2131361946;

    public static final int action_row_progress_circle = 2131361947;

    public static final int action_row_repeat_loading_image = 2131361948;

    public static final int action_row_secondary_action_container = 2131361949;

    public static final int action_row_secondary_action_critical_text = 2131361950;

    public static final int action_row_secondary_action_icon = 2131361951;

    public static final int action_row_secondary_action_secondary_text = 2131361952;

    public static final int action_row_secondary_action_text = 2131361953;

    public static final int action_row_separator = 2131361954;

    public static final int action_row_small_icon = 2131361955;

    public static final int action_row_small_thumbnail = 2131361956;

    public static final int action_row_subtitle = 2131361957;

    public static final int action_row_subtitle_image = 2131361958;

    public static final int action_row_subtitle_layout = 2131361959;

    public static final int action_row_title = 2131361960;

    public static final int action_search;

    public static final int action_switch_name = 2131361962;

    public static final int action_switch_switch = 2131361963;

    public static final int action_text = 2131361964;

    public static final int actions = 2131361965;

    /**
     * The same order applies here: 'R' (82) sorts before '_' (95), so activityRoot precedes every
     * activity_* name.
     */
    public static final int activityRoot = 2131361966;

    public static final int activity_chooser_view_content = 2131361967;

    public static final int activity_legal_document_accept_button;

    public static final int activity_legal_document_deny_button;

    public static final int activity_legal_document_web_view;

    public static final int activity_recognition_permission_allow_now_button;

    public static final int activity_recognition_permission_description_view;

    public static final int activity_recognition_permission_image_view;

    public static final int activity_recognition_permission_set_later_button;

    public static final int activity_recognition_permission_title_text_view;

    public static final int add = 2131361976;

    public static final int add_app_action;

    public static final int add_device_button;

    public static final int add_first_member_button;

    public static final int add_new_button;

    public static final int add_quiet_mode_button;

    public static final int adjust_height = 2131361982;

    public static final int adjust_width = 2131361983;

    public static final int agg_all_num_text;

    public static final int agg_night_text;

    public static final int agg_school_text;

    public static final int alarm_editable_area;

    public static final int alarm_recurrence_badge_image_view;

    public static final int alarm_recurrence_friday_item;

    public static final int alarm_recurrence_monday_item;

    public static final int alarm_recurrence_saturday_item;

    public static final int alarm_recurrence_sunday_item;

    public static final int alarm_recurrence_thursday_item;

    public static final int alarm_recurrence_title_text_view;

    public static final int alarm_recurrence_tuesday_item;

    public static final int alarm_recurrence_wednesday_item;

    public static final int alarm_save_button;

    public static final int alarm_time_badge_image_view;

    public static final int alarm_time_container;

    public static final int alarm_time_text_view;

    public static final int alarm_time_value_text_view;

    public static final int alarm_title_edit_text;

    public static final int alarms_add_alarm_button;

    public static final int alarms_no_alarms_image;

    public static final int alarms_no_alarms_message;

    public static final int alarms_recycler_view;

    public static final int alertTitle = 2131362007;

    public static final int alert_image_view;

    public static final int alert_pill_image_view;

    public static final int alert_recycler_view;

    public static final int alert_view;

    public static final int alias_edit_text;

    public static final int alias_text_view = 2131362013;

    public static final int aligned = 2131362014;

    public static final int all = 2131362015;

    /**
     * allStates sorts before all_devices_recycler_view because 'S' (83) is below '_' (95). It
     * still comes after all (2131362015), because a shorter prefix sorts first.
     */
    public static final int allStates = 2131362016;

    public static final int all_devices_recycler_view;

    public static final int all_features_button;

    public static final int all_features_description_text_view;

    public static final int all_profiles_check_box;

    public static final int all_rewards_sent_image_view;

    public static final int all_text_view;

    public static final int all_trips_child_constraint_layout = 2131362024;

    public static final int all_trips_child_date_text_view;

    public static final int all_trips_child_image_view;

    public static final int all_trips_child_title_text_view;

    public static final int all_trips_recycled_view;

    public static final int all_trips_section_constraint_layout = 2131362029;

    public static final int all_trips_section_image_view;

    public static final int all_trips_section_text_view;

    public static final int allow_now_button;

    public static final int allowed_action;

    public static final int always = 2131362034;

    public static final int anchb_primary_button = 2131362035;

    public static final int anchb_secondary_button = 2131362036;

    public static final int anchb_secondary_icon_button = 2131362037;

    public static final int anchb_secondary_text_button = 2131362038;

    public static final int android_10_title_text_view;

    public static final int androidx_compose_ui_view_composition_context = 2131362040;

    /**
     * animateToEnd (2131362041) and animateToStart (2131362042) sit next to each other because 'E'
     * sorts before 'S'. Code that reads one as the other's neighbour relies on that alphabetical
     * order, not on meaning.
     */
    public static final int animateToEnd = 2131362041;

    public static final int animateToStart = 2131362042;

    public static final int animation_view;

    public static final int announcement_case = 2131362044;

    public static final int antiClockwise = 2131362045;

    public static final int anticipate = 2131362046;

    public static final int app_bar;

    public static final int app_bar_layout;

    public static final int app_upgrade_required_button;

    public static final int app_upgrade_required_message;

    public static final int app_upgrade_required_title;

    public static final int appbar;

    /**
     * This block of 88 ids runs from 2131362053 to 2131362140 without a gap, in name order. A
     * field's value here does not show which screen it belongs to. Group by name prefix instead.
     */
    public static final int apptentive_answer_container = 2131362053;

    public static final int apptentive_answer_text = 2131362054;

    public static final int apptentive_answer_text_input_layout = 2131362055;

    public static final int apptentive_appbar = 2131362056;

    public static final int apptentive_attachment_bottomsheet_guideline = 2131362057;

    public static final int apptentive_attachment_button = 2131362058;

    public static final int apptentive_attachment_item = 2131362059;

    public static final int apptentive_attachment_mime_text = 2131362060;

    public static final int apptentive_attachment_preview_image = 2131362061;

    public static final int apptentive_attachment_preview_title = 2131362062;

    public static final int apptentive_attachment_preview_toolbar = 2131362063;

    public static final int apptentive_attachment_thumbnail = 2131362064;

    public static final int apptentive_attachment_thumbnail_download_image = 2131362065;

    public static final int apptentive_attachment_thumbnail_download_loading = 2131362066;

    public static final int apptentive_checkbox = 2131362067;

    public static final int apptentive_choice_container = 2131362068;

    public static final int apptentive_composer_attachments_layout = 2131362069;

    public static final int apptentive_composer_error = 2131362070;

    public static final int apptentive_composer_text = 2131362071;

    public static final int apptentive_disclaimer_text = 2131362072;

    public static final int apptentive_edit_profile = 2131362073;

    public static final int apptentive_enjoyment_dialog_no = 2131362074;

    public static final int apptentive_enjoyment_dialog_no_alternate = 2131362075;

    public static final int apptentive_enjoyment_dialog_title = 2131362076;

    public static final int apptentive_enjoyment_dialog_yes = 2131362077;

    public static final int apptentive_enjoyment_dialog_yes_alternate = 2131362078;

    public static final int apptentive_generic_dialog_message = 2131362079;

    public static final int apptentive_generic_dialog_negative = 2131362080;

    public static final int apptentive_generic_dialog_positive = 2131362081;

    public static final int apptentive_generic_dialog_title = 2131362082;

    public static final int apptentive_max_label = 2131362083;

    public static final int apptentive_message_center_greeting_body = 2131362084;

    public static final int apptentive_message_center_greeting_image = 2131362085;

    public static final int apptentive_message_center_greeting_title = 2131362086;

    public static final int apptentive_message_center_profile = 2131362087;

    public static final int apptentive_message_center_status = 2131362088;

    public static final int apptentive_message_center_title = 2131362089;

    public static final int apptentive_message_group_time_stamp = 2131362090;

    public static final int apptentive_message_inbound = 2131362091;

    public static final int apptentive_message_inbound_attachments_layout = 2131362092;

    public static final int apptentive_message_inbound_send_error = 2131362093;

    public static final int apptentive_message_inbound_text = 2131362094;

    public static final int apptentive_message_inbound_time_stamp = 2131362095;

    public static final int apptentive_message_list = 2131362096;

    public static final int apptentive_message_outbound = 2131362097;

    public static final int apptentive_message_outbound_attachments_layout = 2131362098;

    public static final int apptentive_message_outbound_sender_text = 2131362099;

    public static final int apptentive_message_outbound_text = 2131362100;

    public static final int apptentive_message_outbound_time_stamp = 2131362101;

    public static final int apptentive_min_label = 2131362102;

    public static final int apptentive_note_action_button = 2131362103;

    public static final int apptentive_note_button_layout = 2131362104;

    public static final int apptentive_note_dismiss_action_button = 2131362105;

    public static final int apptentive_note_layout = 2131362106;

    public static final int apptentive_note_message = 2131362107;

    public static final int apptentive_note_title_or_message_only = 2131362108;

    public static final int apptentive_note_title_with_message = 2131362109;

    public static final int apptentive_other_edit_text = 2131362110;

    public static final int apptentive_other_text_input_layout = 2131362111;

    public static final int apptentive_preview_attachment_button = 2131362112;

    public static final int apptentive_profile_appbar = 2131362113;

    public static final int apptentive_profile_email_layout = 2131362114;

    public static final int apptentive_profile_email_text = 2131362115;

    public static final int apptentive_profile_name_layout = 2131362116;

    public static final int apptentive_profile_name_text = 2131362117;

    public static final int apptentive_profile_save_button = 2131362118;

    public static final int apptentive_profile_title = 2131362119;

    public static final int apptentive_profile_toolbar = 2131362120;

    public static final int apptentive_question_error_message = 2131362121;

    public static final int apptentive_question_instructions = 2131362122;

    public static final int apptentive_question_layout = 2131362123;

    public static final int apptentive_question_title = 2131362124;

    public static final int apptentive_radiobutton = 2131362125;

    public static final int apptentive_range_slider = 2131362126;

    public static final int apptentive_rating_dialog_button = 2131362127;

    public static final int apptentive_rating_dialog_decline_button = 2131362128;

    public static final int apptentive_rating_dialog_message = 2131362129;

    public static final int apptentive_rating_dialog_remind_button = 2131362130;

    public static final int apptentive_rating_dialog_title = 2131362131;

    public static final int apptentive_remove_attachment_button = 2131362132;

    public static final int apptentive_root = 2131362133;

    public static final int apptentive_send_message_button = 2131362134;

    public static final int apptentive_separator = 2131362135;

    public static final int apptentive_submit_button = 2131362136;

    public static final int apptentive_submit_error_message = 2131362137;

    public static final int apptentive_survey_image_header = 2131362138;

    public static final int apptentive_survey_introduction = 2131362139;

    public static final int apptentive_survey_recycler_view = 2131362140;
}
