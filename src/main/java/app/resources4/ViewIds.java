/*
 * Holds int identifiers for named views and layout values as public static final fields of a
 * single final class, which has no methods. Some fields carry their value as a literal in the
 * declaration: decimal in the first part and hexadecimal from shortcut onward. The rest are blank
 * finals that get their value in the static initializer at the end of the class. Field names run
 * largely in ASCII order: capitals come before the underscore, and the underscore comes before
 * small letters. Values rise along that order in one run from 2131361792, with an occasional
 * skipped number. Literal-valued fields are compile-time constants that the compiler copies into
 * the code that reads them, while blank finals are read from this class at run time once its
 * static initializer has run.
 */
package app.resources4;

/**
 * View id constants.
 */
public final class ViewIds {

    /**
     * ALT opens the numeric run at 2131361792. The upper-case names after it take one value each
     * up to 2131361859 at UI_TILE_VIEW_SUBTITLE_STATUS_PREMIUM, 68 fields in all, and they come
     * before the lower-case names because ASCII puts capitals first. ALT has a literal
     * initializer, so it is a compile-time constant and a class that reads it gets 2131361792
     * written into its own compiled code. A change here reaches such a class only when that class
     * is recompiled.
     */
    public static final int ALT = 2131361792;

    /**
     * BOTTOM_END (2131361793) sorts before BOTTOM_START because 'E' precedes 'S'. This pair, like
     * TOP_END and TOP_START further down, is ordered by spelling only, so code should name the
     * field it needs rather than step from one id to the other.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * CTRL, FUNCTION, META, SHIFT and SYM have literal values, so they may appear as case labels
     * in a switch statement. Fields declared without a value cannot, because Java accepts only
     * constant expressions there.
     */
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

    /**
     * UI_GRID_ITEM_EXTENDED and UI_GRID_ITEM_SIMPLE take 2131361806 and 2131361807. The
     * UI_LIST_ROW, UI_SCREEN_HEADER and UI_TILE_VIEW groups then continue with no skipped number,
     * so inside this upper-case block each value is one more than the one declared before it.
     */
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
     * The UI_LIST_ROW_STATUS values follow the alphabet of their suffixes: ACCENT is 2131361816,
     * ACCENT_HIGH_CONTRAST 2131361817, ATTENTION 2131361818, and so on. They do not follow any
     * order of severity, so comparing two of them with < or > only tells which name sorts first.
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
     * The UI_SCREEN_HEADER_STATUS set ends with SUCCESS where the list-row set ends with OK and
     * PREMIUM, so a fixed offset between the two sets pairs different names.
     * UI_LIST_ROW_STATUS_ACCENT (2131361816) plus 11 gives UI_SCREEN_HEADER_STATUS_ACCENT
     * (2131361827), but UI_LIST_ROW_STATUS_OK (2131361822) plus 11 gives 2131361833, which is
     * UI_SCREEN_HEADER_STATUS_PREMIUM.
     */
    public static final int UI_SCREEN_HEADER_STATUS_ACCENT = 2131361827;

    public static final int UI_SCREEN_HEADER_STATUS_ACCENT_HIGH_CONTRAST = 2131361828;

    public static final int UI_SCREEN_HEADER_STATUS_ATTENTION = 2131361829;

    public static final int UI_SCREEN_HEADER_STATUS_CRITICAL = 2131361830;

    public static final int UI_SCREEN_HEADER_STATUS_LIGHT = 2131361831;

    public static final int UI_SCREEN_HEADER_STATUS_NORMAL = 2131361832;

    public static final int UI_SCREEN_HEADER_STATUS_PREMIUM = 2131361833;

    public static final int UI_SCREEN_HEADER_STATUS_SUCCESS = 2131361834;

    public static final int UI_TILE_VIEW_ICON_STATUS_ACCENT = 2131361835;

    public static final int UI_TILE_VIEW_ICON_STATUS_ACCENT_HIGH_CONTRAST = 2131361836;

    public static final int UI_TILE_VIEW_ICON_STATUS_ATTENTION = 2131361837;

    public static final int UI_TILE_VIEW_ICON_STATUS_CRITICAL = 2131361838;

    public static final int UI_TILE_VIEW_ICON_STATUS_LIGHT = 2131361839;

    /**
     * UI_TILE_VIEW_ICON_STATUS_NONE (2131361840) exists only in the icon set, which gives that set
     * nine members against eight in UI_TILE_VIEW_STATUS. An offset of 9 maps icon ACCENT
     * 2131361835 to tile ACCENT 2131361844 and icon LIGHT 2131361839 to tile LIGHT 2131361848.
     * After NONE the step drops to 8, so icon NORMAL 2131361841 pairs with tile NORMAL 2131361849.
     */
    public static final int UI_TILE_VIEW_ICON_STATUS_NONE = 2131361840;

    public static final int UI_TILE_VIEW_ICON_STATUS_NORMAL = 2131361841;

    public static final int UI_TILE_VIEW_ICON_STATUS_OK = 2131361842;

    public static final int UI_TILE_VIEW_ICON_STATUS_PREMIUM = 2131361843;

    public static final int UI_TILE_VIEW_STATUS_ACCENT = 2131361844;

    public static final int UI_TILE_VIEW_STATUS_ACCENT_HIGH_CONTRAST = 2131361845;

    public static final int UI_TILE_VIEW_STATUS_ATTENTION = 2131361846;

    public static final int UI_TILE_VIEW_STATUS_CRITICAL = 2131361847;

    public static final int UI_TILE_VIEW_STATUS_LIGHT = 2131361848;

    public static final int UI_TILE_VIEW_STATUS_NORMAL = 2131361849;

    public static final int UI_TILE_VIEW_STATUS_OK = 2131361850;

    public static final int UI_TILE_VIEW_STATUS_PREMIUM = 2131361851;

    /**
     * UI_TILE_VIEW_SUBTITLE_STATUS mirrors UI_TILE_VIEW_STATUS name for name, eight each, so a
     * step of 8 does line up here. STATUS_ACCENT 2131361844 plus 8 is SUBTITLE_STATUS_ACCENT
     * 2131361852, and STATUS_PREMIUM 2131361851 plus 8 is SUBTITLE_STATUS_PREMIUM 2131361859.
     */
    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ACCENT = 2131361852;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ACCENT_HIGH_CONTRAST = 2131361853;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_ATTENTION = 2131361854;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_CRITICAL = 2131361855;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_LIGHT = 2131361856;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_NORMAL = 2131361857;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_OK = 2131361858;

    public static final int UI_TILE_VIEW_SUBTITLE_STATUS_PREMIUM = 2131361859;

    /**
     * about_activity_title is a blank final: it has no initializer and receives 2131361860 in the
     * static initializer at the end of the class. Java rejects the class unless that block assigns
     * it exactly once, so deleting its assignment there, or adding a second one, stops
     * compilation.
     */
    public static final int about_activity_title;

    /**
     * The static block sets about_contact_rank_row and about_scrollview to 2131361861 and
     * 2131361862. Together with about_activity_title they fill the numbers between
     * UI_TILE_VIEW_SUBTITLE_STATUS_PREMIUM (2131361859) and accelerate (2131361863), so declared
     * and block-assigned values form one sequence even though they are written far apart.
     */
    public static final int about_contact_rank_row;

    public static final int about_scrollview;

    /**
     * accelerate carries 2131361863 inline, unlike the three about_ fields above it. Whether a
     * field has an initializer is decided per field, not per naming group, so the static block has
     * to be read to learn the value of any field declared without one.
     */
    public static final int accelerate = 2131361863;

    public static final int accessibility_action_clickable_span = 2131361864;

    /**
     * The accessibility_custom_action fields are sorted as strings, not as numbers: _0 is
     * 2131361865 and _1 is 2131361866, but _10 comes next at 2131361867 and _2 only at 2131361877.
     * Adding an index to _0 therefore does not reach the matching suffix: 2131361865 plus 2 is
     * 2131361867, which is _10.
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

    /**
     * accessibility_custom_action_2 comes after _19 because the character '2' follows '1' whatever
     * the length of the rest. The run goes on through _20 to _29, then _3, _30 and _31, then _4 to
     * _9, and ends at 2131361896 with _9.
     */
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

    /**
     * account_avatar_image through account_text_view are sixteen blank finals. The static block
     * gives them 2131361897 to 2131361912, in the same order as they are declared here, so a name
     * added among them needs its own line there with a value that no other field uses.
     */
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
     * action0 (2131361913) comes before actionDown, actionDownUp and actionUp, and those come
     * before action_bar. ASCII orders digits before capital letters and capital letters before the
     * underscore.
     */
    public static final int action0 = 2131361913;

    /**
     * actionDown and actionDownUp take 2131361914 and 2131361915, because a name sorts before any
     * longer name it is a prefix of. actionUp follows at 2131361916 since 'D' precedes 'U'.
     */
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

    /**
     * action_button has no value here and gets 2131361924 in the static block. That is the number
     * between action_bar_title (2131361923) and action_container (2131361925), which carry theirs
     * inline, so inline and block-assigned fields mix freely within one name group.
     */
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

    /**
     * action_search gets 2131361961 in the static block, the single number between
     * action_row_title (2131361960) and action_switch_name (2131361962). Unlike its neighbours it
     * is not a compile-time constant, so it cannot be a switch case label, and reading it makes
     * the class run its static initializer first.
     */
    public static final int action_search;

    public static final int action_switch_name = 2131361962;

    public static final int action_switch_switch = 2131361963;

    public static final int action_text = 2131361964;

    public static final int actions = 2131361965;

    public static final int activityRoot = 2131361966;

    public static final int activity_chooser_view_content = 2131361967;

    /**
     * activity_legal_document and activity_recognition_permission (2131361968 to 2131361975) are
     * blank finals, so code that uses them reads the field at run time. A changed value in the
     * static block therefore reaches those callers without recompiling them, which is not true of
     * an inline value such as add.
     */
    public static final int activity_legal_document_accept_button;

    public static final int activity_legal_document_deny_button;

    public static final int activity_legal_document_web_view;

    public static final int activity_recognition_permission_allow_now_button;

    public static final int activity_recognition_permission_description_view;

    public static final int activity_recognition_permission_image_view;

    public static final int activity_recognition_permission_set_later_button;

    public static final int activity_recognition_permission_title_text_view;

    /**
     * add holds 2131361976 inline, while the add_ names after it, 2131361977 to 2131361981, are
     * set in the static block. add precedes add_app_action because a name sorts before the longer
     * names it prefixes.
     */
    public static final int add = 2131361976;

    public static final int add_app_action;

    public static final int add_device_button;

    public static final int add_first_member_button;

    public static final int add_new_button;

    public static final int add_quiet_mode_button;

    /**
     * adjust_height (2131361982) and adjust_width (2131361983) return to inline values after the
     * block-assigned add_quiet_mode_button (2131361981). agg_all_num_text then continues at
     * 2131361984, again in the static block.
     */
    public static final int adjust_height = 2131361982;

    public static final int adjust_width = 2131361983;

    public static final int agg_all_num_text;

    public static final int agg_night_text;

    public static final int agg_school_text;

    public static final int alarm_editable_area;

    public static final int alarm_recurrence_badge_image_view;

    /**
     * The alarm_recurrence item fields run friday, monday, saturday, sunday, thursday, tuesday,
     * wednesday at 2131361989 to 2131361996. alarm_recurrence_title_text_view sits at 2131361994,
     * between thursday and tuesday. Their numeric order is alphabetical, not the order of the
     * week, so stepping through days by adding one would hit the title view after thursday.
     */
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

    /**
     * alarms_add_alarm_button and the other alarms_ names (2131362003 to 2131362006) come after
     * every alarm_ name, because the underscore after "alarm" sorts before the letter s.
     */
    public static final int alarms_add_alarm_button;

    public static final int alarms_no_alarms_image;

    public static final int alarms_no_alarms_message;

    public static final int alarms_recycler_view;

    /**
     * alertTitle (2131362007) comes before alert_image_view (2131362008), because a capital T is
     * lower than the underscore in ASCII. For that reason camel-case names precede underscore
     * names that share their stem.
     */
    public static final int alertTitle = 2131362007;

    public static final int alert_image_view;

    public static final int alert_pill_image_view;

    public static final int alert_recycler_view;

    public static final int alert_view;

    public static final int alias_edit_text;

    /**
     * alias_text_view carries 2131362013 inline, while alias_edit_text above it gets 2131362012 in
     * the static block. The pair is therefore split between a compile-time constant and a field
     * set at class initialization.
     */
    public static final int alias_text_view = 2131362013;

    public static final int aligned = 2131362014;

    public static final int all = 2131362015;

    /**
     * allStates (2131362016) comes before all_devices_recycler_view (2131362017) for the same
     * capital-before-underscore reason as alertTitle.
     */
    public static final int allStates = 2131362016;

    public static final int all_devices_recycler_view;

    public static final int all_features_button;

    /**
     * The static block sets all_features_description_text_view to 2131362019 and
     * all_profiles_check_box to 2131362021, so the run skips 2131362020 here. Values rise but are
     * not always consecutive, and a skipped number tells nothing about what, if anything, uses it.
     */
    public static final int all_features_description_text_view;

    public static final int all_profiles_check_box;

    public static final int all_rewards_sent_image_view;

    public static final int all_text_view;

    /**
     * all_trips_child_constraint_layout (2131362024) and all_trips_section_constraint_layout
     * (2131362029) are the only all_trips_ fields with inline values. The rest, such as
     * all_trips_child_date_text_view at 2131362025, are set in the static block.
     */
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

    /**
     * anchb_primary_button through anchb_secondary_text_button hold 2131362035 to 2131362038
     * inline. They follow always (2131362034) and come before android_10_title_text_view, which
     * the static block sets to 2131362039.
     */
    public static final int anchb_primary_button = 2131362035;

    public static final int anchb_secondary_button = 2131362036;

    public static final int anchb_secondary_icon_button = 2131362037;

    public static final int anchb_secondary_text_button = 2131362038;

    /**
     * android_10_title_text_view (2131362039) sorts before
     * androidx_compose_ui_view_composition_context (2131362040) because the underscore is lower
     * than the letter x.
     */
    public static final int android_10_title_text_view;

    public static final int androidx_compose_ui_view_composition_context = 2131362040;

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
     * The apptentive_ names, from apptentive_answer_container (2131362053) to
     * apptentive_top_app_bar (2131362144), each carry an inline value. The group is therefore made
     * entirely of compile-time constants and has no lines in the static block.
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

    /**
     * apptentive_survey_recycler_view (2131362140) and apptentive_survey_title (2131362141, just
     * below the doc comment) continue one run. A comment placed between fields of a class body
     * changes neither their order nor their values.
     */
    public static final int apptentive_survey_recycler_view = 2131362140;

/**
 * Static integer resource identifiers for views.
 */

    public static final int apptentive_survey_title = 2131362141;
    public static final int apptentive_terms_and_conditions = 2131362142;
    public static final int apptentive_toolbar = 2131362143;
    public static final int apptentive_top_app_bar = 2131362144;
    public static final int arc = 2131362145;
    /**
     * area_management_circle_container holds 2131362148 inline, in the middle of area_management_
     * fields that the static block sets to 2131362146, 2131362147 and 2131362149 onward.
     */
    public static final int area_management_address_text_view;
    public static final int area_management_circle_area_size_text_view;
    public static final int area_management_circle_container = 2131362148;
    public static final int area_management_circle_image_view;
    public static final int area_management_circle_seek_bar;
    public static final int area_management_input_container;
    public static final int area_management_locate_button;
    public static final int area_management_map_container;
    public static final int area_management_name_text_view;
    public static final int area_management_warning_arrow;
    public static final int area_management_warning_text_view;
    public static final int arrow_image_view;
    public static final int arrow_view;
    /**
     * asConfigured (2131362159) falls between arrow_view (2131362158) and
     * assign_alert_for_text_view (2131362160), because 'C' sorts before 's' and so "asC" precedes
     * "ass".
     */
    public static final int asConfigured = 2131362159;
    public static final int assign_alert_for_text_view;
    public static final int assigned_arrow_image_view;
    public static final int assigned_for_text_view;
    public static final int assigned_for_value_text_view;
    public static final int assigned_layout;
    public static final int assigned_title_text_view;
    public static final int assigned_value_text_view;
    /**
     * async and attention (2131362167, 2131362168) follow assigned_value_text_view, which gets
     * 2131362166 in the static block. auto and the three autoComplete names then run to
     * 2131362172, and auto_assign_devices_description takes 2131362173 in the static block.
     */
    public static final int async = 2131362167;
    public static final int attention = 2131362168;
    public static final int auto = 2131362169;
    public static final int autoComplete = 2131362170;
    public static final int autoCompleteToEnd = 2131362171;
    public static final int autoCompleteToStart = 2131362172;
    public static final int auto_assign_devices_description;
    public static final int auto_assign_home_base_image;
    public static final int auto_assign_switch;
    public static final int auto_occupant_type_switch;
    public static final int auto_reset_permission_allow_now_button;
    public static final int auto_reset_permission_description;
    public static final int auto_reset_permission_do_not_show_again_button;
    public static final int auto_reset_permission_image_view;
    public static final int auto_reset_permission_title;
    public static final int automatic = 2131362182;
    /**
     * avatar1_image_view, avatar2_image_view and avatar3_image_view are set to 2131362183,
     * 2131362184 and 2131362185, so these three do step by one in numeric order. They come before
     * avatar_barrier because digits sort before the underscore.
     */
    public static final int avatar1_image_view;
    public static final int avatar2_image_view;
    public static final int avatar3_image_view;
    public static final int avatar_barrier;
    public static final int avatar_container;
    /**
     * The avatar_decoration image views (2131362188 to 2131362191) run bottom_left, bottom_right,
     * top_left, top_right. Adding 2 to a bottom id gives the top id on the same side: bottom_left
     * 2131362188 plus 2 is top_left 2131362190.
     */
    public static final int avatar_decoration_bottom_left_image_view = 2131362188;
    public static final int avatar_decoration_bottom_right_image_view = 2131362189;
    public static final int avatar_decoration_top_left_image_view = 2131362190;
    public static final int avatar_decoration_top_right_image_view = 2131362191;
    public static final int avatar_frame_layout = 2131362192;
    public static final int avatar_image;
    public static final int avatar_image_view;
    public static final int avatar_layout;
    public static final int avatars_recycler_view;
    public static final int avatars_tab_layout;
    public static final int avatars_view_pager;
    /**
     * backButton (2131362199) precedes back_button (2131362200). The two names differ only in
     * style but hold different numbers, so one cannot stand in for the other.
     */
    public static final int backButton;
    public static final int back_button;
    public static final int background = 2131362201;
    public static final int background_refresh_view;
    public static final int background_view;
    public static final int badge_container = 2131362204;
    public static final int badge_icon = 2131362205;
    public static final int balloon = 2131362206;
    public static final int balloonOverlayView = 2131362207;
    public static final int balloon_arrow = 2131362208;
    public static final int balloon_card = 2131362209;
    public static final int balloon_content = 2131362210;
    public static final int balloon_text = 2131362211;
    public static final int balloon_wrapper = 2131362212;
    public static final int banner;
    public static final int banner_action_default_button_container = 2131362214;
    public static final int banner_action_urgent_button_container = 2131362215;
    public static final int banner_body = 2131362216;
    public static final int banner_close_image_view;
    public static final int banner_container = 2131362218;
    public static final int banner_content_root = 2131362219;
    public static final int banner_default_action_button_1 = 2131362220;
    public static final int banner_default_action_button_2 = 2131362221;
    public static final int banner_description;
    public static final int banner_icon;
    public static final int banner_image = 2131362224;
    public static final int banner_layout = 2131362225;
    public static final int banner_main_image_view;
    public static final int banner_root = 2131362227;
    public static final int banner_root_container = 2131362228;
    public static final int banner_separator = 2131362229;
    public static final int banner_subtitle;
    public static final int banner_text = 2131362231;
    public static final int banner_text_container = 2131362232;
    public static final int banner_text_view;
    public static final int banner_title;
    public static final int banner_urgent_action_button_1 = 2131362235;
    public static final int banner_urgent_action_button_2 = 2131362236;
    public static final int bar_graph;
    public static final int barrier;
    public static final int barrier2;
    public static final int barrier_horizontal;
    public static final int barrier_vertical;
    public static final int baseline = 2131362242;
    public static final int basic = 2131362243;
    public static final int basic_location_button;
    public static final int basic_location_container;
    public static final int basic_location_description_text_view;
    public static final int battery_container;
    public static final int battery_optimization_off_view;
    public static final int battery_permission_setup_change_now;
    public static final int battery_permission_setup_desc;
    public static final int battery_permission_setup_logo;
    public static final int battery_permission_setup_skip;
    public static final int battery_permission_setup_title;
    public static final int bedtime_card;
    public static final int bedtime_constraint_view;
    /**
     * bedtime_linear_layout holds 2131362256 and beginning holds 2131362258. No field declared
     * between them takes 2131362257, so the run skips a number here.
     */
    public static final int bedtime_linear_layout = 2131362256;
    public static final int beginning = 2131362258;
    public static final int bell_icon;
    /**
     * bestChoice (2131362260) lies between bell_icon (2131362259, from the static block) and
     * block_contacts_item (2131362261). After block_contacts_item the run jumps to blocking at
     * 2131362265, skipping three numbers.
     */
    public static final int bestChoice = 2131362260;
    public static final int block_contacts_item;
    public static final int blocking = 2131362265;
    public static final int body_scroll = 2131362266;
    public static final int body_text_view_1;
    public static final int body_text_view_2;
    public static final int body_text_view_3;
    public static final int body_text_view_4;
    public static final int border1_image_view;
    public static final int border2_image_view;
    public static final int border3_image_view;
    public static final int border_image_view;
    /**
     * bottom (2131362275) precedes bottomLogoGuideline (2131362276), and both precede the bottom_
     * names from 2131362277 on. Because a capital L is lower than the underscore,
     * bottomLogoGuideline sorts ahead of bottom_button.
     */
    public static final int bottom = 2131362275;
    public static final int bottomLogoGuideline;
    public static final int bottom_button;
    public static final int bottom_container_bottom_guideline;
    public static final int bottom_container_middle_guideline;
    public static final int bottom_container_top_guideline;
    public static final int bottom_header_guideline = 2131362281;
    public static final int bottom_image_guideline;
    public static final int bottom_left_badge;
    public static final int bottom_left_vertical_guideline;
    public static final int bottom_line;
    public static final int bottom_line_days_container;
    public static final int bottom_line_inside_safezone_interval_text_view;
    public static final int bottom_line_outside_safezone_interval_text_view;
    public static final int bottom_map_guideline;
    public static final int bottom_navigation_family;
    public static final int bottom_navigation_map;
    public static final int bottom_navigation_view;
    public static final int bottom_right_badge;
    public static final int bottom_right_vertical_guideline;
    public static final int bottom_separator;
    public static final int bottom_sheet_constraint_layout;
    public static final int bottom_sheet_nested_scroll_view;
    public static final int bottom_text_view;
    /**
     * bounce holds 2131362300 while bottom_text_view holds 2131362298, so 2131362299 is skipped.
     * browser_actions_header_text then follows at 2131362304, skipping 2131362301 to 2131362303.
     */
    public static final int bounce = 2131362300;
    public static final int browser_actions_header_text = 2131362304;
    public static final int browser_actions_menu_item_icon = 2131362305;
    public static final int browser_actions_menu_item_text = 2131362306;
    public static final int browser_actions_menu_items = 2131362307;
    public static final int browser_actions_menu_view = 2131362308;
    public static final int btn_close = 2131362309;
    public static final int btn_negative = 2131362310;
    public static final int btn_neutral = 2131362311;
    public static final int btn_positive = 2131362312;
    public static final int btn_primary = 2131362313;
    public static final int btn_secondary = 2131362314;
    public static final int build_version_text_view;
    public static final int button;
    public static final int buttonPanel = 2131362317;
    public static final int button_container = 2131362318;
    public static final int button_guideline;
    public static final int button_list;
    public static final int buttons_container = 2131362321;
    public static final int buttons_group_button_menu = 2131362322;
    public static final int buttons_group_button_primary = 2131362323;
    public static final int buttons_group_button_secondary = 2131362324;
    public static final int buttons_group_secondary_text_button = 2131362325;
    /**
     * callMeasure (2131362327) follows buttons_group_secondary_text_button (2131362325), leaving
     * 2131362326 unused among these names.
     */
    public static final int callMeasure = 2131362327;
    public static final int call_history_empty_group;
    public static final int call_history_no_call_history;
    public static final int call_history_recycler;
    public static final int call_history_text_view;
    public static final int call_icon;
    public static final int call_limit;
    public static final int call_link_text_view;
    public static final int call_progress_bar;
    public static final int call_text_card;
    public static final int can_message_image_view;
    /**
     * cancel_action is inline at 2131362338. It sits between can_message_image_view (2131362337)
     * and cancel_button (2131362339), which are both set in the static block.
     */
    public static final int cancel_action = 2131362338;
    public static final int cancel_button;
    public static final int cancel_invite_action;
    public static final int cancel_text_view;
    public static final int card_buttons_group = 2131362342;
    public static final int card_content_root = 2131362343;
    public static final int card_layout = 2131362344;
    public static final int card_root = 2131362345;
    public static final int cards_constraint_layout;
    public static final int carousel_recycler;
    public static final int carryVelocity = 2131362348;
    public static final int category_list_recycler_view;
    public static final int cell_alarms_alarm_time_text_view;
    public static final int cell_alarms_alarm_title_text_view;
    public static final int cell_alarms_alarm_toggle_switch;
    public static final int cell_call_history_contact_name;
    public static final int cell_call_history_date;
    public static final int cell_call_history_icon;
    public static final int cell_call_history_phone_number;
    public static final int cell_call_history_time;
    public static final int cell_country_code_text_view;
    public static final int cell_country_image_view;
    public static final int cell_country_name_text_view;
    public static final int cell_image_view;
    public static final int cell_messaging_message_text_view;
    public static final int cell_messaging_separator_text_view;
    public static final int cell_messaging_time_text_view;
    public static final int cell_parental_controls_period_container = 2131362365;
    public static final int cell_quests_editable_area;
    public static final int cell_quests_quest_completion_date_text_view;
    public static final int cell_quests_quest_description_text_view;
    public static final int cell_quests_quest_reward_description_text_view;
    public static final int cell_quests_reward_button;
    public static final int cell_reminders_editable_area;
    public static final int cell_reminders_reminder_note_text_view;
    public static final int cell_reminders_reminder_repeat_text_view;
    public static final int cell_reminders_reminder_time_text_view;
    public static final int cell_reminders_reminder_title_text_view;
    public static final int cell_reminders_reminder_toggle_switch;
    public static final int cell_reminders_reminder_toggle_switch_area;
    public static final int cell_safezone_expand_profiles;
    public static final int cell_safezone_map;
    public static final int cell_safezone_name_text_view;
    public static final int cell_safezone_profile_text_view;
    public static final int cell_safezone_profiles_degraded;
    public static final int cell_safezone_profiles_recycler_view;
    public static final int cell_text_view;
    public static final int cell_time_limits_section_title;
    public static final int center = 2131362386;
    public static final int centerCrop = 2131362387;
    public static final int centerInside = 2131362388;
    public static final int center_horizontal = 2131362389;
    public static final int center_vertical = 2131362390;
    public static final int chain = 2131362391;
    /**
     * chain2 holds 2131362392 and change_button gets 2131362394 in the static block, so 2131362393
     * is skipped between them.
     */
    public static final int chain2 = 2131362392;
    public static final int change_button;
    public static final int change_phone_number_button;
    public static final int change_phone_number_description;
    public static final int change_phone_number_title;
    /**
     * The change_phone_number_verification_ fields hold inline values 2131362398 to 2131362401.
     * change_phone_number_title before them (2131362397) and change_phone_number_view_phone_number
     * after them (2131362402) are set in the static block.
     */
    public static final int change_phone_number_verification_button = 2131362398;
    public static final int change_phone_number_verification_description = 2131362399;
    public static final int change_phone_number_verification_opt_edit_text = 2131362400;
    public static final int change_phone_number_verification_title = 2131362401;
    public static final int change_phone_number_view_phone_number;
    public static final int change_price_plan_bottom_container;
    public static final int change_price_plan_bottom_description_text_view;
    public static final int change_price_plan_learn_more_button;
    public static final int change_price_plan_top_container;
    public static final int change_price_plan_top_image_view;
    public static final int change_price_plan_top_title_text_view;
    public static final int change_profile_type_button;
    public static final int check_in_address_text_view;
    public static final int check_in_address_title_text_view;
    public static final int check_in_button;
    public static final int check_in_map;
    /**
     * checkbox (2131362414) follows check_in_map (2131362413), because "check_" sorts before
     * "checkb": the underscore is lower than any small letter.
     */
    public static final int checkbox = 2131362414;
    public static final int checkbox_container;
    public static final int checked = 2131362416;
    public static final int chevron_image_view;
    public static final int child_dashboard_section;
    public static final int child_device_location_continue;
    public static final int child_device_location_title;
    public static final int child_image;
    public static final int children_usage_recycler_view;
    public static final int chronometer = 2131362423;
    public static final int circleLayout;
    public static final int circle_center = 2131362425;
    public static final int circular = 2131362426;
    public static final int circular_bubble = 2131362427;
    public static final int clearAddressImageView;
    public static final int clearNameImageView;
    public static final int clear_image_view;
    public static final int clear_text;
    public static final int click_grabber;
    public static final int clickable_constraint_layout;
    public static final int client_description = 2131362434;
    public static final int client_value = 2131362435;
    public static final int clip_horizontal = 2131362436;
    public static final int clip_vertical = 2131362437;
    public static final int clock_image;
    public static final int clockwise = 2131362439;
    public static final int close;
    public static final int close_button_guideline;
    public static final int closest = 2131362442;
    public static final int collapseActionView = 2131362443;
    public static final int collapse_button = 2131362444;
    public static final int collision_date;
    public static final int collision_description;
    public static final int collision_divider_view;
    public static final int collision_notification_switch;
    public static final int collision_text_view;
    public static final int column = 2131362450;
    public static final int column_reverse = 2131362451;
    public static final int compose_view_saveable_id_tag = 2131362452;
    public static final int compound_row_compound_button = 2131362453;
    public static final int compress = 2131362454;
    public static final int confirm_button = 2131362455;
    public static final int confirm_invite_button;
    public static final int connect_home_base_failed_description;
    public static final int connect_home_base_failed_image;
    public static final int connect_home_base_success_description;
    public static final int connect_home_base_success_image;
    public static final int connect_router_home_base_description;
    public static final int connect_router_home_base_image;
    public static final int connect_wifi_home_base_description;
    public static final int connect_wifi_home_base_image;
    public static final int connection_line;
    public static final int consent_declined_text_view;
    public static final int consent_view_group;
    public static final int constraint = 2131362468;
    public static final int constraint_layout = 2131362469;
    public static final int constraint_layout_bottom;
    public static final int constraint_top;
    public static final int contact_alerts_row;
    public static final int contact_edit_anchored_buttons;
    public static final int contact_editable_area_constraint_layout;
    public static final int contact_found_in_child_contact_list;
    public static final int contact_found_in_contact_list;
    public static final int contact_image_view;
    public static final int contact_item_checkbox;
    public static final int contact_item_display_name_first_letter_textview;
    public static final int contact_item_display_name_textview;
    public static final int contact_item_image_view;
    public static final int contact_list;
    public static final int contact_list_add_contact_button;
    public static final int contact_list_other_contacts_empty_degraded_text_view;
    public static final int contact_list_other_contacts_recycler_view;
    public static final int contact_list_other_contacts_title_text_view;
    public static final int contact_list_primary_contact_container;
    public static final int contact_list_primary_contact_degraded_text_view;
    public static final int contact_list_primary_contact_title_text_view;
    public static final int contact_name_input;
    public static final int contact_name_text_view;
    public static final int contact_number_text_view;
    public static final int contact_phone_number;
    public static final int contact_rankings_item;
    public static final int contact_sync_button;
    public static final int contact_title;
    public static final int contact_truststate_anchored_buttons;
    public static final int contact_type_customize;
    public static final int contacts_add_anchored_buttons;
    public static final int contacts_card;
    public static final int contacts_list_anchored_buttons;
    public static final int contacts_list_empty_container;
    public static final int contacts_list_empty_text_view;
    public static final int contacts_list_recycler_view;
    public static final int container;
    public static final int container_trip_statistics;
    public static final int content = 2131362507;
    public static final int contentPanel = 2131362508;
    public static final int content_container = 2131362509;
    public static final int content_coordinator_layout;
    public static final int content_layout;
    public static final int content_switch_row;
    public static final int contiguous = 2131362513;
    public static final int continueButton;
    public static final int continue_button;
    public static final int continue_with_vpn;
    public static final int continue_without_vpn;
    public static final int continuousVelocity = 2131362518;
    public static final int controls_shadow = 2131362519;
    public static final int controls_wrapper = 2131362520;
    public static final int coordinator = 2131362521;
    public static final int copy_text_view;
    public static final int copy_token_button;
    public static final int copyright_text_view;
    /**
     * cos (2131362525) and counterclockwise (2131362526) precede country_code_layout (2131362527).
     * cradle then takes 2131362529, so 2131362528 is not used by the names here.
     */
    public static final int cos = 2131362525;
    public static final int counterclockwise = 2131362526;
    public static final int country_code_layout = 2131362527;
    public static final int cradle = 2131362529;
    public static final int crash_description_text_view;
    public static final int crash_image_view;
    public static final int crash_value_text_view;
    public static final int crash_view;
    public static final int create_account;
    public static final int create_account_text;
    public static final int create_button;
    public static final int create_from_existing_text_view;
    public static final int critical = 2131362538;
    public static final int currentState = 2131362539;
    public static final int current_password_view;
    public static final int custom = 2131362541;
    public static final int customPanel = 2131362542;
    public static final int custom_filter_recycler_view;
    public static final int custom_filter_save_button;
    public static final int custom_filter_site_edit_text;
    public static final int custom_filter_title_text_view;
    public static final int custom_filter_top_description_text_view;
    public static final int custom_view_container = 2131362548;
    public static final int cut = 2131362549;
    public static final int daily_emails_switch;
    public static final int dark = 2131362551;
    public static final int dashboard_checkin_button;
    public static final int dashboard_checkin_text_view;
    public static final int dashboard_family_alert_button;
    public static final int dashboard_family_alert_text_view;
    public static final int dashboard_image_view;
    public static final int dashboard_more_text_view;
    public static final int dashboard_small_image_view;
    public static final int dashboard_title_text_view;
    public static final int data_limit;
    public static final int data_progress_bar;
    public static final int date_picker_actions = 2131362562;
    public static final int day1_text_view;
    public static final int day2_text_view;
    public static final int day3_text_view;
    public static final int day4_text_view;
    public static final int day5_text_view;
    public static final int day6_text_view;
    public static final int day7_text_view;
    public static final int day_selector_day_date;
    public static final int day_selector_day_title;
    public static final int day_selector_recycler_view;
    public static final int days_container;
    public static final int days_divider;
    public static final int days_inside_safety_areas_text_view;
    public static final int days_outside_safety_areas_text_view;
    public static final int days_text_view;
    public static final int daytime_only_text_view;
    /**
     * dd_actions_title (2131362579) precedes the dd_debug_ names because 'a' comes before 'd'. The
     * group stays inline through dd_debug_settings_settings at 2131362598, and
     * deactivate_family_account_image_view continues from the static block at 2131362599.
     */
    public static final int dd_actions_title = 2131362579;
    public static final int dd_debug_build_code = 2131362580;
    public static final int dd_debug_build_name = 2131362581;
    public static final int dd_debug_build_package = 2131362582;
    public static final int dd_debug_device_api = 2131362583;
    public static final int dd_debug_device_density = 2131362584;
    public static final int dd_debug_device_make = 2131362585;
    public static final int dd_debug_device_model = 2131362586;
    public static final int dd_debug_device_release = 2131362587;
    public static final int dd_debug_device_resolution = 2131362588;
    public static final int dd_debug_location_settings = 2131362589;
    public static final int dd_debug_network_bluetooth = 2131362590;
    public static final int dd_debug_network_mobile = 2131362591;
    public static final int dd_debug_network_mobile_label = 2131362592;
    public static final int dd_debug_network_wifi = 2131362593;
    public static final int dd_debug_settings_batery = 2131362594;
    public static final int dd_debug_settings_delete = 2131362595;
    public static final int dd_debug_settings_developer = 2131362596;
    public static final int dd_debug_settings_info = 2131362597;
    public static final int dd_debug_settings_settings = 2131362598;
    public static final int deactivate_family_account_image_view;
    public static final int deactivate_family_account_layout;
    public static final int deactivate_family_account_text_view;
    public static final int debug_map_provider_description = 2131362602;
    public static final int debug_map_provider_value_autocomplete = 2131362603;
    public static final int debug_mock_location_button = 2131362604;
    /**
     * debug_options__drive_provider_info_button (2131362605) has a doubled underscore, which is
     * part of the name. It sorts ahead of debug_options_analytics_events_switch (2131362606)
     * because the second underscore is lower than 'a'.
     */
    public static final int debug_options__drive_provider_info_button = 2131362605;
    public static final int debug_options_analytics_events_switch = 2131362606;
    public static final int debug_options_analytics_events_title = 2131362607;
    public static final int debug_options_drive_provider_info_title = 2131362608;
    public static final int debug_options_firebase_crashlytics_switch = 2131362609;
    public static final int debug_options_firebase_crashlytics_title = 2131362610;
    public static final int debug_options_test_in_app_subscriptions_button = 2131362611;
    public static final int debug_options_test_in_app_subscriptions_title = 2131362612;
    public static final int debug_options_title = 2131362613;
    public static final int debug_options_token_button = 2131362614;
    public static final int debug_options_token_title = 2131362615;
    public static final int debug_retrofit_api_path_value_autocomplete = 2131362616;
    public static final int debug_retrofit_auth_api_path_value_autocomplete = 2131362617;
    public static final int debug_retrofit_current_api_path = 2131362618;
    public static final int debug_retrofit_current_api_path_description = 2131362619;
    public static final int debug_retrofit_current_auth_api_path = 2131362620;
    public static final int debug_retrofit_current_auth_api_path_description = 2131362621;
    public static final int debug_retrofit_current_description = 2131362622;
    /**
     * debug_retrofit_current_url (2131362623) and debug_retrofit_logging_description (2131362624)
     * are adjacent inline values, and the comment line between them does not break the sequence.
     */
    public static final int debug_retrofit_current_url = 2131362623;

// Resource identifiers for views and layout attributes.
    public static final int debug_retrofit_logging_description = 2131362624;
    public static final int debug_retrofit_logging_spinner = 2131362625;
    public static final int debug_retrofit_new_api_path_description = 2131362626;
    public static final int debug_retrofit_new_auth_api_path_description = 2131362627;
    public static final int debug_retrofit_new_url_description = 2131362628;
    public static final int debug_retrofit_url_change_button = 2131362629;
    public static final int debug_retrofit_url_value_autocomplete = 2131362630;
    /**
     * The static block sets debug_token and debug_token_value to 2131362631 and 2131362632. They
     * fall between debug_retrofit_url_value_autocomplete (2131362630) and debug_view (2131362633),
     * which are both inline.
     */
    public static final int debug_token;
    public static final int debug_token_value;
    public static final int debug_view = 2131362633;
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
    /**
     * The static block gives degraded 2131362650, while default_map_value_text_view has
     * 2131362648, so 2131362649 is skipped between these two block-assigned fields.
     */
    public static final int degraded;
    public static final int degraded_avatar_image_view;
    public static final int degraded_description_text_view;
    public static final int degraded_group;
    public static final int degraded_title_text_view;
    public static final int delay_disclaimer_text_view;
    /**
     * deleteProfilesButton (2131362656) comes before delete_button (2131362657), since a capital P
     * is lower than the underscore.
     */
    public static final int deleteProfilesButton;
    public static final int delete_button;
    public static final int delete_contact_image_view;
    public static final int delete_edit_contact_layout;
    public static final int delete_location_data_image_view;
    public static final int delete_location_data_layout;
    public static final int delete_location_data_text_view;
    public static final int delete_offtime;
    /**
     * delete_offtime (2131362663) precedes deltaRelative (2131362664) because "dele" sorts before
     * "delt". description then takes 2131362666, so 2131362665 is skipped.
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
    public static final int description_container = 2131362677;
    public static final int description_notifications_text_view;
    public static final int description_other_issues_options_text_view;
    public static final int description_other_issues_text_view;
    public static final int description_text;
    public static final int description_text_view;
    public static final int description_text_view_1;
    public static final int description_text_view_2;
    /**
     * The design_ fields are inline from 2131362685 to 2131362689. device_battery_level_image_view
     * continues at 2131362690 in the static block.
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
     * devices_recycler_view is inline at 2131362732, although devices_layout before it
     * (2131362731) is set in the static block. dialog_button follows inline at 2131362733, and the
     * dialog_rate_app_ fields return to block assignment at 2131362734.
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
     * disableHome holds 2131362748, after dialog_rate_app_rating_container at 2131362745, so
     * 2131362746 and 2131362747 are skipped. disable_layout then gets 2131362752, skipping
     * 2131362749 to 2131362751.
     */
    public static final int disableHome = 2131362748;
    public static final int disable_layout;
    public static final int disable_off_time_button;
    public static final int disable_text_view;
    /**
     * disjoint (2131362755) comes after disable_text_view (2131362754) because "disa" sorts before
     * "disj".
     */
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
     * The drag fields, 2131362773 to 2131362780, run Anticlockwise, Clockwise, Down, End, Left,
     * Right, Start, Up, so opposite directions are not neighbours.
     * download_personal_information_text_view holds 2131362771, which leaves 2131362772 skipped.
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
     * easeIn, easeInOut and easeOut (2131362807 to 2131362809) come before east (2131362810).
     * easeIn precedes easeInOut as its prefix, and "ease" precedes "east" since 'e' is lower than
     * 't'.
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
     * end (2131362854) and endToStart (2131362855) are inline, and end_date_text_view follows at
     * 2131362856 from the static block.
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
    /**
     * enter_button gets 2131362866 in the static block and end_time_text_view gets 2131362863, so
     * 2131362864 and 2131362865 are skipped.
     */
    public static final int enter_button;
    public static final int enter_credentials;
    public static final int error_description;
    public static final int error_image;
    public static final int error_screen_title;
    public static final int error_title;
    public static final int event_amount_text_view;
    public static final int event_description_text_view;
    public static final int events_chart;
    /**
     * expand_activities_button (2131362876) and expanded_menu (2131362877) are inline.
     * events_chart before them holds 2131362874, so 2131362875 is skipped.
     */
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
     * fitCenter, fitEnd and fitStart hold 2131362968 to 2131362970, and fitXY holds 2131362972, so
     * 2131362971 is skipped. fix_button (2131362973, from the static block) sits between fitXY and
     * fixed because "fix_" sorts before "fixe".
     */
    public static final int fitCenter = 2131362968;
    public static final int fitEnd = 2131362969;
    public static final int fitStart = 2131362970;
    public static final int fitXY = 2131362972;
    public static final int fix_button;
    public static final int fixed = 2131362974;
    public static final int flex_end = 2131362975;
    public static final int flex_start = 2131362976;
    /**
     * flip holds 2131362977 and floating holds 2131362979, so 2131362978 is skipped.
     */
    public static final int flip = 2131362977;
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
     * fragment_container_view (2131362995) and fragment_container_view_tag (2131362996) are
     * inline. fragment_container just before them gets 2131362994 in the static block.
     */
    public static final int fragment_container_view = 2131362995;
    public static final int fragment_container_view_tag = 2131362996;
    public static final int fragment_root = 2131362997;
    public static final int frost = 2131362998;
    public static final int fullscreen_header = 2131362999;
    public static final int general_text_view;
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
    public static final int ghost_view = 2131363015;
    public static final int ghost_view_holder = 2131363016;
    public static final int give_reward_description;
    public static final int give_reward_profile_photo;
    public static final int glide_custom_view_target_tag = 2131363019;
    public static final int gone = 2131363020;
    public static final int graph;
    public static final int graph_parent;
    /**
     * grid_check starts at 2131363024, after graph_parent (2131363022 in the static block), so
     * 2131363023 is skipped. The grid_ run through grid_title at 2131363030 is inline.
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
    /**
     * The static block sets guideline to 2131363038 and grouped_profile_text to 2131363035, so
     * 2131363036 and 2131363037 are skipped. guideline2 to guideline4 follow at 2131363039 to
     * 2131363041, ahead of guideline_bottom because digits sort before the underscore.
     */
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
    /**
     * header_action_button (2131363063) is inline and comes after header_1, header_2 and header_3
     * (2131363060 to 2131363062, from the static block), since digits sort before small letters.
     */
    public static final int header_action_button = 2131363063;
    public static final int header_barrier;
    public static final int header_bottom_divider = 2131363065;
    public static final int header_container;
    public static final int header_date;
    public static final int header_image_view = 2131363068;
    public static final int header_row_end_margin_space = 2131363069;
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
    /**
     * help_image_view gets 2131363084 while header_title gets 2131363081, so 2131363082 and
     * 2131363083 are skipped.
     */
    public static final int help_image_view;
    public static final int help_text_view;
    public static final int helper_message = 2131363086;
    public static final int hide_in_inspector_tag = 2131363087;
    /**
     * high_speed_description_text_view gets 2131363089, after the inline 2131363087 of
     * hide_in_inspector_tag, so 2131363088 is skipped.
     */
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
    public static final int holder_container = 2131363102;
    public static final int holder_edit = 2131363103;
    public static final int holder_error = 2131363104;
    /**
     * home (2131363105) and homeAsUp (2131363106) are inline and come before the home_base_
     * fields, which start at 2131363107 in the static block.
     */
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
     * horizontal_flow holds 2131363128 and horizontal holds 2131363126, so 2131363127 is skipped.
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
     * ifRoom holds 2131363144, after icon_school_text at 2131363142 from the static block, so
     * 2131363143 is skipped. ignore and ignoreRequest follow at 2131363145 and 2131363146.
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
    public static final int image_view_crop = 2131363155;
    public static final int image_view_logo = 2131363156;
    public static final int image_view_state_aspect_ratio = 2131363157;
    public static final int image_view_state_rotate = 2131363158;

// View resource identifier constants.
    public static final int image_view_state_scale = 2131363159;
    /**
     * imei_text_view gets 2131363160 in the static block, one past the inline
     * image_view_state_scale (2131363159) just above the comment.
     */
    public static final int imei_text_view;
    public static final int img_rate_us_star_empty = 2131363161;
    public static final int img_rate_us_star_full = 2131363162;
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
    public static final int inward = 2131363217;
    public static final int ios_app_deletion_description;
    public static final int ios_app_deletion_title;
    public static final int ios_prevention_text_view;
    public static final int ios_prevention_title;
    /**
     * isb_progress holds 2131363223, after ios_prevention_title at 2131363221 from the static
     * block, so 2131363222 is skipped.
     */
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
    /**
     * jumpToEnd (2131363246) precedes jumpToStart (2131363247) because 'E' comes before 'S'.
     */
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
    public static final int leftGuideline;
    public static final int leftLine;
    public static final int leftLogoGuideline;
    public static final int leftToRight = 2131363282;
    public static final int left_margin_guide;
    public static final int left_vertical_guideline;
    /**
     * legal_text_view holds 2131363288 while left_vertical_guideline gets 2131363285, so
     * 2131363286 and 2131363287 are skipped. 2131363284 is also skipped, between left_margin_guide
     * (2131363283) and left_vertical_guideline.
     */
    public static final int legal_text_view = 2131363288;
    public static final int libraries_constraint_layout;
    public static final int libraries_image_view;
    public static final int libraries_text_view;
    public static final int light = 2131363292;
    public static final int light_sensor_switch;
    public static final int light_sensor_title_text_view;
    public static final int line;
    /**
     * line1 and line3 hold 2131363296 and 2131363297, with no line2 between them, so line1 plus 1
     * is line3. line itself (2131363295, from the static block) comes before both.
     */
    public static final int line1 = 2131363296;
    public static final int line3 = 2131363297;
    public static final int linear = 2131363298;
    public static final int linearLayout = 2131363299;
    public static final int linear_layout;
    public static final int list;
    /**
     * listMode (2131363302) sits between list (2131363301, from the static block) and
     * list_card_action_description (2131363303).
     */
    public static final int listMode = 2131363302;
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
    /**
     * location_services_description_text_view gets 2131363348 and
     * location_permission_title_text_view gets 2131363345, so 2131363346 and 2131363347 are
     * skipped.
     */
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
    public static final int m3_side_sheet = 2131363380;
    public static final int main;
    public static final int main_constraint_layout;
    public static final int main_content;
    public static final int main_image;
    public static final int main_parent;
    public static final int main_view = 2131363386;
    public static final int main_view_pager;
    public static final int manage_accounts;
    /**
     * map gets 2131363389 and map_image_view gets 2131363391, so 2131363390 is skipped.
     */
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
     * The material_ fields are inline and consecutive from 2131363400 to 2131363419, so they are
     * compile-time constants like their neighbours matrix and maybe_latter_button's inline-free
     * sibling md_button_layout.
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
     * The md_ fields are mostly inline, from 2131363422 to 2131363437. md_text_message and
     * md_text_title are the exceptions: the static block sets them to 2131363434 and 2131363435.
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
    /**
     * middle (2131363489) and mini (2131363490) are inline. mins_label_text_view resumes block
     * assignment at 2131363491.
     */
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
     * The mtrl_ fields are inline and consecutive from 2131363518 to 2131363540, and multiply
     * follows at 2131363541.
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
     * navigation_bar_item_active_indicator_view through navigation_bar_item_labels_group
     * (2131363552 to 2131363555) are inline. The large and small label views that follow get
     * 2131363556 and 2131363557 in the static block.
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
    public static final int never = 2131363572;
    public static final int neverCompleteToEnd = 2131363573;
    public static final int neverCompleteToStart = 2131363574;
    public static final int new_admin_app_setup_switch;
    public static final int new_device_on_network_divider_view;
    public static final int new_device_on_network_switch;
    public static final int new_password_view;
    public static final int next_activity_arrow;
    /**
     * noState holds 2131363581 and next_activity_arrow gets 2131363579, so 2131363580 is skipped.
     * noState comes ahead of no_activity_for_section because a capital S is lower than the
     * underscore.
     */
    public static final int noState = 2131363581;
    public static final int no_activity_for_section;
    public static final int no_data;
    public static final int no_devices_text;
    public static final int no_events;
    public static final int no_events_image;
    public static final int no_events_text;
    /**
     * no_info_text gets 2131363589 and no_events_text gets 2131363587, so 2131363588 is skipped.
     * nonExistent and none follow inline at 2131363590 and 2131363591.
     */
    public static final int no_info_text;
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
    /**
     * off (2131363623) is inline and comes before off_time_card, the prefix rule placing the short
     * name first. on follows much later at 2131363634.
     */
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
    public static final int outward = 2131363646;
    public static final int oval = 2131363647;
    public static final int over_speed_event;
    public static final int over_speed_view;
    public static final int overlay_state = 2131363650;
    public static final int overshoot = 2131363651;
    public static final int own_profile_create_continue_button = 2131363652;
    public static final int own_profile_name_edit_text = 2131363653;
    public static final int packed = 2131363654;
    public static final int page_number_text_view;
    public static final int pair_wifi_layout;
    public static final int pair_with_wifi_button;
    public static final int pair_with_wifi_home_base_description;
    public static final int pair_with_wifi_text_view;
    public static final int paired_wifi_layout;

/** Android resource ids of views and layout values. */
    public static final int paired_wifi_text_view;
    public static final int parallax = 2131363662;
    public static final int parent = 2131363663;
    public static final int parentPanel = 2131363664;
    public static final int parentRelative = 2131363665;
    public static final int parent_consent_agree;
    public static final int parent_container;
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
    /**
     * path (2131363690) and pathRelative (2131363691) are inline. percent holds 2131363693, so
     * 2131363692 is skipped.
     */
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
     * pin (2131363703) is inline and comes before the block-assigned
     * pin_code_description_text_view (2131363704).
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
    public static final int profilesRecyclerView;
    public static final int profiles_recycler_View;
    /**
     * progress (2131363783) and progressBar (2131363784) come before
     * progress_banner_action_button_container (2131363785), because a capital B is lower than the
     * underscore.
     */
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
     * radio (2131363852) and radio_button (2131363853) are inline, and radio_group follows at
     * 2131363854 from the static block.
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
    /**
     * reboot_layout gets 2131363865 and ranking_view gets 2131363863, so 2131363864 is skipped.
     */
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
    /**
     * register_user_password_edit_text is inline at 2131363896, between
     * register_user_email_edit_text_frame (2131363895) and register_user_phone_edit_text_frame
     * (2131363897), which are both set in the static block.
     */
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
    public static final int rich_card_button_primary = 2131363949;
    public static final int rich_card_button_secondary = 2131363950;
    public static final int rich_card_buttons_horizontal = 2131363951;
    public static final int rich_card_buttons_vertical = 2131363952;
    public static final int rich_card_close = 2131363953;
    public static final int rich_card_image = 2131363954;
    public static final int rich_card_subtitle = 2131363955;
    public static final int rich_card_title = 2131363956;
    /**
     * right (2131363957) is inline. rightGuideline, rightLine and rightLogoGuideline take
     * 2131363958 to 2131363960 from the static block, and then rightToLeft returns to an inline
     * value at 2131363961.
     */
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
    /**
     * right_vertical_guideline gets 2131363968 after right_side (2131363966), so 2131363967 is
     * skipped. ring_dialog_description at 2131363970 skips 2131363969.
     */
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
    /**
     * row gets 2131363985 in the static block, while row_index_key (2131363986) and row_reverse
     * (2131363987) are inline.
     */
    public static final int row;
    public static final int row_index_key = 2131363986;
    public static final int row_reverse = 2131363987;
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
     * scroll (2131364040), scrollView (2131364043), scroll_view (2131364045) and scrollview
     * (2131364047) are four separate fields with different numbers, because Java names are
     * case-sensitive. Inline fields sit between them: scroll_view precedes scrollable (2131364046)
     * since the underscore is lower than 'a'.
     */
    public static final int scroll;
    public static final int scrollIndicatorDown = 2131364041;
    public static final int scrollIndicatorUp = 2131364042;
    public static final int scrollView;
    public static final int scroll_container = 2131364044;
    public static final int scroll_view;
    public static final int scrollable = 2131364046;
    public static final int scrollview;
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
     * sharedValueSet holds 2131364129 and share_my_location_switch gets 2131364127, so 2131364128
     * is skipped. sharedValueSet sorts before shared_secret_provision_add_button because a capital
     * V is lower than the underscore.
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
    /**
     * The static block sets shop_description to 2131364155 and shop_link, below, to 2131364156.
     * shortcut continues at 0x7f0a093d, which equals 2131364157, so the hexadecimal literals from
     * there on carry on the same sequence as the decimal values above.
     */
    public static final int shop_description;

/**
 * View resource identifiers, from shop_link through x_right.
 */

	public static final int shop_link;
	/**
	 * shortcut, showCustom, showHome and showTitle are 0x7f0a093d to 0x7f0a0940. A hexadecimal
	 * literal is an ordinary int constant, so 0x7f0a0940 is the same value as 2131364160 and
	 * compares, switches and inlines exactly as a decimal literal would.
	 */
	public static final int shortcut = 0x7f0a093d;
	public static final int showCustom = 0x7f0a093e;
	public static final int showHome = 0x7f0a093f;
	public static final int showTitle = 0x7f0a0940;
	/**
	 * show_hide_password_text_view gets 2131364161 in the static block, one past showTitle at
	 * 0x7f0a0940, and comes after it because a capital T is lower than the underscore.
	 */
	public static final int show_hide_password_text_view;

	// Actions.
	public static final int show_qr_code_action;
	public static final int sign_in;
	public static final int signature_text_view;
	/**
	 * sin is 0x7f0a0945, that is 2131364165. It lies between signature_text_view (2131364164) and
	 * sixth_line (2131364166), which are both set in the static block.
	 */
	public static final int sin = 0x7f0a0945;

	// Lines.
	public static final int sixth_line;
	/**
	 * skip_button gets 2131364168, after sixth_line at 2131364166, so 2131364167 is skipped.
	 */
	public static final int skip_button;

	// Buttons.
	public static final int skip_setting_bed_time_button;

	// Text views.
	public static final int skip_text_view;
	/**
	 * skipped is 0x7f0a094b, that is 2131364171, one past skip_text_view (2131364170). slide
	 * follows at 0x7f0a094c.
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
	/**
	 * slider_row_leading_container is 0x7f0a0958, that is 2131364184, directly after
	 * slider_card_sub_description (2131364183). The slider_row_ fields then stay inline through
	 * slider_row_trailing_label at 0x7f0a095f.
	 */
	public static final int slider_row_leading_icon = 0x7f0a0959;

	public static final int slider_row_seek_bar = 0x7f0a095a;
	public static final int slider_row_seek_bar_container = 0x7f0a095b;
	public static final int slider_row_separator = 0x7f0a095c;
	public static final int slider_row_trailing_container = 0x7f0a095d;
	public static final int slider_row_trailing_icon = 0x7f0a095e;
	public static final int slider_row_trailing_label = 0x7f0a095f;
	/**
	 * small is 0x7f0a0960, that is 2131364192. It comes before small_image_view (2131364193, from
	 * the static block) because it is that name's prefix.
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
	 * snackbar_text is 0x7f0a0966, and software at 0x7f0a0969 skips 0x7f0a0967 and 0x7f0a0968.
	 */
	public static final int snackbar_text = 0x7f0a0966;

	// Software.
	public static final int software = 0x7f0a0969;
	public static final int south = 0x7f0a096a;

	// Spaces.
	public static final int space;
	/**
	 * space (2131364203 in the static block), space_around (0x7f0a096c, that is 2131364204),
	 * space_below_slider (2131364205) and space_between (0x7f0a096e) alternate between block and
	 * inline assignment within one name group.
	 */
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

	/**
	 * standard is 0x7f0a097e, that is 2131364222. It sits between ssid_text_view (2131364221) and
	 * stars_count_picker (2131364223).
	 */
	public static final int standard = 0x7f0a097e;
	public static final int stars_count_picker;
	// Start.
	public static final int start = 0x7f0a0980;
	/**
	 * start (0x7f0a0980) through startVertical (0x7f0a0983, that is 2131364227) come before
	 * start_date_text_view (2131364228), because camel-case names sort before underscore names
	 * with the same stem.
	 */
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

	/**
	 * state_rotate (0x7f0a098e) and state_scale (0x7f0a098f) sit between state_image_view
	 * (2131364237) and state_text_view (2131364240). state_aspect_ratio is 0x7f0a098b, so these
	 * three named states are not adjacent numbers.
	 */
	public static final int state_rotate = 0x7f0a098e;
	public static final int state_scale = 0x7f0a098f;
	public static final int state_text_view;
	/**
	 * staticLayout and staticPostLayout are 0x7f0a0991 and 0x7f0a0992. They follow state_text_view
	 * (2131364240) because "stat_" sorts before "stati".
	 */
	public static final int staticLayout = 0x7f0a0991;

	public static final int staticPostLayout = 0x7f0a0992;
	public static final int status_bar_latest_event_content = 0x7f0a0993;

	public static final int status_card_button = 0x7f0a0994;
	public static final int status_card_content = 0x7f0a0995;
	public static final int status_card_icon = 0x7f0a0996;

	public static final int status_card_message = 0x7f0a0997;

	/**
	 * status_dashboard_image_view gets 2131364248, one past status_card_message at 0x7f0a0997.
	 */
	public static final int status_dashboard_image_view;

	public static final int status_dashboard_text_view;
	public static final int status_dashboard_value_text_view;
	public static final int status_layout;

	public static final int status_switch_button;
	public static final int status_text_view;
	/**
	 * stepper_custom_view is 0x7f0a099e, that is 2131364254, one past status_text_view
	 * (2131364253) from the static block.
	 */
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
	/**
	 * submenuarrow is 0x7f0a09ae, that is 2131364270, one past sub_header_4_text_view
	 * (2131364269), because "sub_" sorts before "subm".
	 */
	public static final int submenuarrow = 0x7f0a09ae;

	public static final int submit_area = 0x7f0a09af;
	public static final int subtitle;
	public static final int subtitle_container = 0x7f0a09b1;

	public static final int subtitle_text_view;
	/**
	 * success is 0x7f0a09b3, that is 2131364275, between subtitle_text_view (2131364274) and
	 * summary_container (2131364276).
	 */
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
	/**
	 * The switch_bar_ fields follow switchWidget (0x7f0a09bc, that is 2131364284), since a capital
	 * W is lower than the underscore, and they run to switch_bar_title at 0x7f0a09c0.
	 */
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
	/**
	 * tab_dots gets 2131364295, one past tabMode at 0x7f0a09c6. tab_layout and tabs follow at
	 * 2131364296 and 2131364297.
	 */
	public static final int tab_dots;
	public static final int tab_layout;
	// Tabs.
	public static final int tabs;
	// Accessibility actions.
	public static final int tag_accessibility_actions = 0x7f0a09ca;
	/**
	 * tag_accessibility_clickable_spans is 0x7f0a09cb. The tag_ run opened with
	 * tag_accessibility_actions at 0x7f0a09ca, that is 2131364298, one past tabs.
	 */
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
	/**
	 * tag_window_insets_animation_callback is 0x7f0a09d6, that is 2131364310, and
	 * terms_and_conditions_image_view follows at 2131364311 from the static block.
	 */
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
	/**
	 * text is 0x7f0a09dd, that is 2131364317, one past test_phone_number (2131364316), and text2
	 * is 0x7f0a09de. textSpacerNoButtons at 0x7f0a09e0 skips 0x7f0a09df.
	 */
	public static final int text2 = 0x7f0a09de;
	// Text spacer.
	public static final int textSpacerNoButtons = 0x7f0a09e0;
	/**
	 * textSpacerNoTitle is 0x7f0a09e1, and textView at 0x7f0a09e4 skips 0x7f0a09e2 and 0x7f0a09e3.
	 */
	public static final int textSpacerNoTitle = 0x7f0a09e1;
	// Text view.
	public static final int textView = 0x7f0a09e4;
	/**
	 * textView2 and textView4 get 2131364325 and 2131364326 in the static block, right after
	 * textView (0x7f0a09e4, that is 2131364324). There is no textView3, so textView2 plus 1 is
	 * textView4.
	 */
	public static final int textView2;
	public static final int textView4;
	public static final int text_container;
	/**
	 * text_input_end_icon is 0x7f0a09e8, that is 2131364328, after text_container (2131364327).
	 * The text_input_ fields come before text_limit because "text_i" sorts before "text_l".
	 */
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
	/**
	 * text_view_device_description gets 2131364345, one past text_view_crop at 0x7f0a09f8.
	 */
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
	/**
	 * text_view_scale is 0x7f0a0a02, one past text_view_rotate (0x7f0a0a01, that is 2131364353).
	 * text_view_take_photo continues at 2131364355 from the static block.
	 */
	public static final int text_view_scale = 0x7f0a0a02;

	public static final int text_view_take_photo;
	public static final int text_view_title;
	public static final int text_view_unmanaged;
	public static final int text_view_vpn;
	public static final int text_view_welcome_back;
	// Text input.
	public static final int textinput_counter = 0x7f0a0a08;
	/**
	 * The textinput_ fields, 0x7f0a0a08 to 0x7f0a0a0d (2131364360 to 2131364365), come after every
	 * text_view_ name because 'i' is higher than the underscore.
	 */
	public static final int textinput_error = 0x7f0a0a09;
	public static final int textinput_helper_text = 0x7f0a0a0a;
	public static final int textinput_placeholder = 0x7f0a0a0b;
	public static final int textinput_prefix_text = 0x7f0a0a0c;
	public static final int textinput_suffix_text = 0x7f0a0a0d;
	// Third.
	public static final int third;
	/**
	 * third_description_text_view gets 2131364368 and third gets 2131364367. textinput_suffix_text
	 * ends at 0x7f0a0a0d, that is 2131364365, so 2131364366 is skipped.
	 */
	public static final int third_description_text_view;

	public static final int third_image_view;

	public static final int third_item;
	// Third line.
	public static final int third_line;

	public static final int third_text_view;
	/**
	 * time is 0x7f0a0a16, that is 2131364374, and third_text_view gets 2131364372, so 2131364373
	 * is skipped.
	 */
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
	/**
	 * timelimits_container_daily_limit_value is 0x7f0a0a21, that is 2131364385, between
	 * timelimits_container (2131364384) and timelimits_daily_limit_desc (2131364386).
	 * timelimits_daily_limit_value is 0x7f0a0a23.
	 */
	public static final int timelimits_container_daily_limit_value = 0x7f0a0a21;
	public static final int timelimits_daily_limit_desc;
	public static final int timelimits_daily_limit_value = 0x7f0a0a23;
	/**
	 * The timelimits_day_ fields run friday to wednesday at 2131364388 to 2131364394, in
	 * alphabetical order, not the order of the week. timelimits_days_container follows at
	 * 2131364395 because "day_" sorts before "days".
	 */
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
	 * titleDividerNoCustom is 0x7f0a0a41, that is 2131364417, between title (2131364416) and
	 * titleTextView (2131364418).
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
	 * title_text_View (2131364425) and title_text_view (2131364426) differ only in the case of one
	 * letter. Java treats them as separate fields, and the capital V sorts first. title_template
	 * just before them is 0x7f0a0a48, that is 2131364424.
	 */
	public static final int title_text_View;
	public static final int title_text_view;
	/**
	 * toolbar gets 2131364428 and title_text_view gets 2131364426, so 2131364427 is skipped.
	 * toolbar_subtitle follows at 0x7f0a0a4d.
	 */
	public static final int toolbar;
	public static final int toolbar_subtitle = 0x7f0a0a4d;
	public static final int toolbar_title = 0x7f0a0a4e;
	/**
	 * top is 0x7f0a0a4f. topDotsGuideline through topLogoGuideline and topPanel (0x7f0a0a55) come
	 * before top_barrier (2131364438), because capitals are lower than the underscore.
	 */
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

	/**
	 * total_distance_description_text_view gets 2131364468 and top_separator gets 2131364466, so
	 * 2131364467 is skipped.
	 */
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
	/**
	 * tracker_device_image through tracker_profile_text_view get 2131364480 to 2131364482, after
	 * touch_outside at 0x7f0a0a7f. transition_current_scene at 0x7f0a0a85, that is 2131364485,
	 * leaves 2131364483 and 2131364484 unused.
	 */
	public static final int tracker_profile_image_view;
	public static final int tracker_profile_text_view;
	// Transition.
	public static final int transition_current_scene = 0x7f0a0a85;
	/**
	 * transition_layout_save runs on to transition_transform at 0x7f0a0a89. transparent_shape_view
	 * takes 2131364490 from the static block, and triangle follows at 0x7f0a0a8b.
	 */
	public static final int transition_layout_save = 0x7f0a0a86;
	public static final int transition_position = 0x7f0a0a87;
	public static final int transition_scene_layoutid_cache = 0x7f0a0a88;
	public static final int transition_transform = 0x7f0a0a89;

	// Transparent shape views.
	public static final int transparent_shape_view;
	// Triangle.
	public static final int triangle = 0x7f0a0a8b;

	/**
	 * The trip_ fields get 2131364492 to 2131364499, ordered end, event, events, start. That order
	 * comes from spelling, not from the course of a trip.
	 */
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
	/**
	 * ucrop_frame is 0x7f0a0a9c. ucrop before it is 0x7f0a0a9b, that is 2131364507, one past
	 * type_image_view (2131364506).
	 */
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

	/**
	 * unchecked (0x7f0a0aae) and uniform (0x7f0a0aaf, that is 2131364527) are inline.
	 * unknown_devices_description gets 2131364529, so 2131364528 is skipped.
	 */
	public static final int unchecked = 0x7f0a0aae;
	// Uniform.
	public static final int uniform = 0x7f0a0aaf;
	// Unknown devices.
	public static final int unknown_devices_description;
	/**
	 * unknown_devices_title gets 2131364530, and unlabeled follows at 0x7f0a0ab3, that is
	 * 2131364531.
	 */
	public static final int unknown_devices_title;
	public static final int unlabeled = 0x7f0a0ab3;
	public static final int unmanaged_action;
	public static final int unmanaged_devices_view;
	public static final int unordered_description_text_view;
	/**
	 * unspecified is 0x7f0a0ab7, that is 2131364535, between unordered_description_text_view
	 * (2131364534) and unsupported_devices_title_text_view (2131364536). up follows at 0x7f0a0ab9.
	 */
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
	/**
	 * upper is 0x7f0a0ac3, that is 2131364547, one past upgraded_welcome_buttons (2131364546).
	 */
	public static final int upper = 0x7f0a0ac3;
	/**
	 * urgent is 0x7f0a0ac5, skipping 0x7f0a0ac4. usage_card then takes 2131364550 in the static
	 * block.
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
	/**
	 * user_id_text_view gets 2131364558, one past useLogo (0x7f0a0acd). useLogo sorts first
	 * because a capital L is lower than 'r'.
	 */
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

	/**
	 * version_text_view gets 2131364571, and vertical follows inline at 0x7f0a0adc, that is
	 * 2131364572.
	 */
	public static final int version_text_view;
	// Vertical.
	public static final int vertical = 0x7f0a0adc;
	public static final int vertical_only = 0x7f0a0add;
	public static final int vertical_stepper_item_view_layout = 0x7f0a0ade;
	/**
	 * view_avatar_appbar gets 2131364575, one past vertical_stepper_item_view_layout (0x7f0a0ade),
	 * and opens the long view_ group.
	 */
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
	/**
	 * view_pager gets 2131364597, one past view_overlay (0x7f0a0af4). view_offset_helper before
	 * that is 0x7f0a0af3, that is 2131364595.
	 */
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
	/**
	 * The view_tree_ fields are 0x7f0a0b05 to 0x7f0a0b08. view_transition just before them is
	 * 0x7f0a0b04, that is 2131364612, one past view_timelimits_on (2131364611).
	 */
	public static final int view_tree_lifecycle_owner = 0x7f0a0b05;

	public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0b06;

	public static final int view_tree_saved_state_registry_owner = 0x7f0a0b07;

	public static final int view_tree_view_model_store_owner = 0x7f0a0b08;

	// Viewstub.
	public static final int viewstub_buttons_horizontal = 0x7f0a0b09;
	/**
	 * viewstub_buttons_vertical is 0x7f0a0b0a. The viewstub_ names come after every view_ name
	 * because 's' is higher than the underscore.
	 */
	public static final int viewstub_buttons_vertical = 0x7f0a0b0a;
	// Visible.
	public static final int visible = 0x7f0a0b0b;
	public static final int visible_removing_fragment_view_tag = 0x7f0a0b0c;
	/**
	 * visit_website gets 2131364621, between visible_removing_fragment_view_tag (0x7f0a0b0c) and
	 * warning (0x7f0a0b0e).
	 */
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
	/**
	 * weekly_emails_switch (2131364638) sits between the weekend_ fields (2131364628 to
	 * 2131364637) and the weeknight_ fields (2131364639 onward), because "weeke" sorts before
	 * "weekl" and "weekl" before "weekn".
	 */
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
	/**
	 * weeknight_switch gets 2131364648, and west follows at 0x7f0a0b29, that is 2131364649.
	 */
	public static final int weeknight_switch;
	// West.
	public static final int west = 0x7f0a0b29;
	/**
	 * whats_new_banner_container gets 2131364650, and wide follows at 0x7f0a0b2b.
	 */
	public static final int whats_new_banner_container;
	// Wide.
	public static final int wide = 0x7f0a0b2b;
	/**
	 * wifi_credentials_updated_image gets 2131364653 while wide is 0x7f0a0b2b, that is 2131364651,
	 * so 2131364652 is skipped.
	 */
	public static final int wifi_credentials_updated_image;
	// Wipe.
	public static final int wipe_device_layout;
	public static final int wipe_device_text_view;
	// With text.
	public static final int withText = 0x7f0a0b30;
	/**
	 * with_icon is 0x7f0a0b31. withText (0x7f0a0b30) sorts before it because a capital T is lower
	 * than the underscore, and withinBounds (0x7f0a0b32) sorts after it because 'i' is higher.
	 */
	public static final int with_icon = 0x7f0a0b31;
	public static final int withinBounds = 0x7f0a0b32;

	// Wrap.
	public static final int wrap = 0x7f0a0b33;
	/**
	 * wrap_content is 0x7f0a0b34, one past wrap (0x7f0a0b33). The wrap_ names run on to
	 * wrapped_composition_tag at 0x7f0a0b37, since the underscore sorts before 'p'.
	 */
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
	 * x_right is 0x7f0a0b3d, that is 2131364669, and x_left is one below it. These two close the
	 * declarations and hold the largest numbers in the run.
	 */
	public static final int x_right = 0x7f0a0b3d;

// Resource ids of the app's views.

    static {
        // The static initializer runs once, when the class is first initialized, and gives each
        // blank final its value. Reading a literal-valued field such as ALT does not start it, but
        // reading a field set here does. None of these lines reads another field, so their order
        // inside the block does not affect the results.
        about_activity_title = 2131361860;
        about_contact_rank_row = 2131361861;
        about_scrollview = 2131361862;
        account_avatar_image = 2131361897;
        account_change_password_image_view = 2131361898;
        account_change_password_text_view = 2131361899;
        account_email_divider_view = 2131361900;
        account_email_text_view = 2131361901;
        account_name = 2131361902;
        account_privacy_image_view = 2131361903;
        account_privacy_text_view = 2131361904;
        account_push_notifications_divider_view = 2131361905;
        account_push_notifications_image_view = 2131361906;
        account_push_notifications_text_view = 2131361907;
        account_recycler_view = 2131361908;
        account_security_divider_view = 2131361909;
        account_security_image_view = 2131361910;
        account_security_text_view = 2131361911;
        account_text_view = 2131361912;
        action_button = 2131361924;
        action_search = 2131361961;
        activity_legal_document_accept_button = 2131361968;
        activity_legal_document_deny_button = 2131361969;
        activity_legal_document_web_view = 2131361970;
        activity_recognition_permission_allow_now_button = 2131361971;
        activity_recognition_permission_description_view = 2131361972;
        activity_recognition_permission_image_view = 2131361973;
        activity_recognition_permission_set_later_button = 2131361974;
        activity_recognition_permission_title_text_view = 2131361975;
        add_app_action = 2131361977;
        add_device_button = 2131361978;
        add_first_member_button = 2131361979;
        add_new_button = 2131361980;
        add_quiet_mode_button = 2131361981;
        agg_all_num_text = 2131361984;
        agg_night_text = 2131361985;
        agg_school_text = 2131361986;
        alarm_editable_area = 2131361987;
        alarm_recurrence_badge_image_view = 2131361988;
        alarm_recurrence_friday_item = 2131361989;
        alarm_recurrence_monday_item = 2131361990;
        alarm_recurrence_saturday_item = 2131361991;
        alarm_recurrence_sunday_item = 2131361992;
        alarm_recurrence_thursday_item = 2131361993;
        alarm_recurrence_title_text_view = 2131361994;
        alarm_recurrence_tuesday_item = 2131361995;
        alarm_recurrence_wednesday_item = 2131361996;
        alarm_save_button = 2131361997;
        alarm_time_badge_image_view = 2131361998;
        alarm_time_container = 2131361999;
        alarm_time_text_view = 2131362000;
        alarm_time_value_text_view = 2131362001;
        alarm_title_edit_text = 2131362002;
        alarms_add_alarm_button = 2131362003;
        alarms_no_alarms_image = 2131362004;
        alarms_no_alarms_message = 2131362005;
        alarms_recycler_view = 2131362006;
        alert_image_view = 2131362008;
        alert_pill_image_view = 2131362009;
        alert_recycler_view = 2131362010;
        alert_view = 2131362011;
        alias_edit_text = 2131362012;
        // The assignments here follow the order of the declarations above, but Java does not
        // require that. A field can be set anywhere in this block as long as it is set exactly
        // once.
        all_devices_recycler_view = 2131362017;
        all_features_button = 2131362018;
        all_features_description_text_view = 2131362019;
        all_profiles_check_box = 2131362021;
        all_rewards_sent_image_view = 2131362022;
        all_text_view = 2131362023;
        all_trips_child_date_text_view = 2131362025;
        all_trips_child_image_view = 2131362026;
        all_trips_child_title_text_view = 2131362027;
        all_trips_recycled_view = 2131362028;
        all_trips_section_image_view = 2131362030;
        all_trips_section_text_view = 2131362031;
        allow_now_button = 2131362032;
        allowed_action = 2131362033;
        android_10_title_text_view = 2131362039;
        animation_view = 2131362043;
        app_bar = 2131362047;
        app_bar_layout = 2131362048;
        app_upgrade_required_button = 2131362049;
        app_upgrade_required_message = 2131362050;
        app_upgrade_required_title = 2131362051;
        appbar = 2131362052;
        area_management_address_text_view = 2131362146;
        area_management_circle_area_size_text_view = 2131362147;
        area_management_circle_image_view = 2131362149;
        area_management_circle_seek_bar = 2131362150;
        area_management_input_container = 2131362151;
        area_management_locate_button = 2131362152;
        area_management_map_container = 2131362153;
        area_management_name_text_view = 2131362154;
        area_management_warning_arrow = 2131362155;
        area_management_warning_text_view = 2131362156;
        arrow_image_view = 2131362157;
        arrow_view = 2131362158;
        assign_alert_for_text_view = 2131362160;
        assigned_arrow_image_view = 2131362161;
        assigned_for_text_view = 2131362162;
        assigned_for_value_text_view = 2131362163;
        assigned_layout = 2131362164;
        assigned_title_text_view = 2131362165;
        assigned_value_text_view = 2131362166;
        auto_assign_devices_description = 2131362173;
        auto_assign_home_base_image = 2131362174;
        auto_assign_switch = 2131362175;
        auto_occupant_type_switch = 2131362176;
        auto_reset_permission_allow_now_button = 2131362177;
        auto_reset_permission_description = 2131362178;
        auto_reset_permission_do_not_show_again_button = 2131362179;
        auto_reset_permission_image_view = 2131362180;
        auto_reset_permission_title = 2131362181;
        avatar1_image_view = 2131362183;
        avatar2_image_view = 2131362184;
        avatar3_image_view = 2131362185;
        avatar_barrier = 2131362186;
        avatar_container = 2131362187;
        avatar_image = 2131362193;
        avatar_image_view = 2131362194;
        avatar_layout = 2131362195;
        avatars_recycler_view = 2131362196;
        avatars_tab_layout = 2131362197;
        avatars_view_pager = 2131362198;
        backButton = 2131362199;
        back_button = 2131362200;
        background_refresh_view = 2131362202;
        background_view = 2131362203;
        banner = 2131362213;
        banner_close_image_view = 2131362217;
        banner_description = 2131362222;
        banner_icon = 2131362223;
        banner_main_image_view = 2131362226;
        banner_subtitle = 2131362230;
        banner_text_view = 2131362233;
        banner_title = 2131362234;
        bar_graph = 2131362237;
        barrier = 2131362238;
        barrier2 = 2131362239;
        barrier_horizontal = 2131362240;
        barrier_vertical = 2131362241;
        basic_location_button = 2131362244;
        basic_location_container = 2131362245;
        basic_location_description_text_view = 2131362246;
        battery_container = 2131362247;
        battery_optimization_off_view = 2131362248;
        battery_permission_setup_change_now = 2131362249;
        battery_permission_setup_desc = 2131362250;
        battery_permission_setup_logo = 2131362251;
        battery_permission_setup_skip = 2131362252;
        battery_permission_setup_title = 2131362253;
        bedtime_card = 2131362254;
        bedtime_constraint_view = 2131362255;
        bell_icon = 2131362259;
        block_contacts_item = 2131362261;
        // body_text_view_1 to body_text_view_4 are set to 2131362267 to 2131362270, so here the
        // numeric suffix does match the step: body_text_view_1 plus 3 is body_text_view_4.
        body_text_view_1 = 2131362267;
        body_text_view_2 = 2131362268;
        body_text_view_3 = 2131362269;
        body_text_view_4 = 2131362270;
        border1_image_view = 2131362271;
        border2_image_view = 2131362272;
        border3_image_view = 2131362273;
        border_image_view = 2131362274;
        bottomLogoGuideline = 2131362276;
        bottom_button = 2131362277;
        bottom_container_bottom_guideline = 2131362278;
        bottom_container_middle_guideline = 2131362279;
        bottom_container_top_guideline = 2131362280;
        bottom_image_guideline = 2131362282;
        bottom_left_badge = 2131362283;
        bottom_left_vertical_guideline = 2131362284;
        bottom_line = 2131362285;
        bottom_line_days_container = 2131362286;
        bottom_line_inside_safezone_interval_text_view = 2131362287;
        bottom_line_outside_safezone_interval_text_view = 2131362288;
        bottom_map_guideline = 2131362289;
        bottom_navigation_family = 2131362290;
        bottom_navigation_map = 2131362291;
        bottom_navigation_view = 2131362292;
        bottom_right_badge = 2131362293;
        bottom_right_vertical_guideline = 2131362294;
        bottom_separator = 2131362295;
        bottom_sheet_constraint_layout = 2131362296;
        bottom_sheet_nested_scroll_view = 2131362297;
        bottom_text_view = 2131362298;
        build_version_text_view = 2131362315;
        button = 2131362316;
        button_guideline = 2131362319;
        button_list = 2131362320;
        call_history_empty_group = 2131362328;
        call_history_no_call_history = 2131362329;
        call_history_recycler = 2131362330;
        call_history_text_view = 2131362331;
        call_icon = 2131362332;
        call_limit = 2131362333;
        call_link_text_view = 2131362334;
        call_progress_bar = 2131362335;
        call_text_card = 2131362336;
        can_message_image_view = 2131362337;
        cancel_button = 2131362339;
        cancel_invite_action = 2131362340;
        cancel_text_view = 2131362341;
        cards_constraint_layout = 2131362346;
        carousel_recycler = 2131362347;
        category_list_recycler_view = 2131362349;
        cell_alarms_alarm_time_text_view = 2131362350;
        cell_alarms_alarm_title_text_view = 2131362351;
        cell_alarms_alarm_toggle_switch = 2131362352;
        cell_call_history_contact_name = 2131362353;
        cell_call_history_date = 2131362354;
        cell_call_history_icon = 2131362355;
        cell_call_history_phone_number = 2131362356;
        cell_call_history_time = 2131362357;
        cell_country_code_text_view = 2131362358;
        cell_country_image_view = 2131362359;
        cell_country_name_text_view = 2131362360;
        cell_image_view = 2131362361;
        cell_messaging_message_text_view = 2131362362;
        cell_messaging_separator_text_view = 2131362363;
        cell_messaging_time_text_view = 2131362364;
        cell_quests_editable_area = 2131362366;
        cell_quests_quest_completion_date_text_view = 2131362367;
        cell_quests_quest_description_text_view = 2131362368;
        cell_quests_quest_reward_description_text_view = 2131362369;
        cell_quests_reward_button = 2131362370;
        cell_reminders_editable_area = 2131362371;
        cell_reminders_reminder_note_text_view = 2131362372;
        cell_reminders_reminder_repeat_text_view = 2131362373;
        cell_reminders_reminder_time_text_view = 2131362374;
        cell_reminders_reminder_title_text_view = 2131362375;
        cell_reminders_reminder_toggle_switch = 2131362376;
        cell_reminders_reminder_toggle_switch_area = 2131362377;
        cell_safezone_expand_profiles = 2131362378;
        cell_safezone_map = 2131362379;
        cell_safezone_name_text_view = 2131362380;
        cell_safezone_profile_text_view = 2131362381;
        cell_safezone_profiles_degraded = 2131362382;
        cell_safezone_profiles_recycler_view = 2131362383;
        cell_text_view = 2131362384;
        cell_time_limits_section_title = 2131362385;
        change_button = 2131362394;
        change_phone_number_button = 2131362395;
        change_phone_number_description = 2131362396;
        change_phone_number_title = 2131362397;
        change_phone_number_view_phone_number = 2131362402;
        change_price_plan_bottom_container = 2131362403;
        change_price_plan_bottom_description_text_view = 2131362404;
        change_price_plan_learn_more_button = 2131362405;
        change_price_plan_top_container = 2131362406;
        change_price_plan_top_image_view = 2131362407;
        change_price_plan_top_title_text_view = 2131362408;
        change_profile_type_button = 2131362409;
        check_in_address_text_view = 2131362410;
        check_in_address_title_text_view = 2131362411;
        check_in_button = 2131362412;
        check_in_map = 2131362413;
        checkbox_container = 2131362415;
        chevron_image_view = 2131362417;
        child_dashboard_section = 2131362418;
        child_device_location_continue = 2131362419;
        child_device_location_title = 2131362420;
        child_image = 2131362421;
        children_usage_recycler_view = 2131362422;
        circleLayout = 2131362424;
        clearAddressImageView = 2131362428;
        clearNameImageView = 2131362429;
        clear_image_view = 2131362430;
        clear_text = 2131362431;
        click_grabber = 2131362432;
        clickable_constraint_layout = 2131362433;
        clock_image = 2131362438;
        close = 2131362440;
        close_button_guideline = 2131362441;
        collision_date = 2131362445;
        collision_description = 2131362446;
        collision_divider_view = 2131362447;
        collision_notification_switch = 2131362448;
        collision_text_view = 2131362449;
        confirm_invite_button = 2131362456;
        connect_home_base_failed_description = 2131362457;
        connect_home_base_failed_image = 2131362458;
        connect_home_base_success_description = 2131362459;
        connect_home_base_success_image = 2131362460;
        connect_router_home_base_description = 2131362461;
        connect_router_home_base_image = 2131362462;
        connect_wifi_home_base_description = 2131362463;
        connect_wifi_home_base_image = 2131362464;
        connection_line = 2131362465;
        consent_declined_text_view = 2131362466;
        consent_view_group = 2131362467;
        constraint_layout_bottom = 2131362470;
        constraint_top = 2131362471;
        contact_alerts_row = 2131362472;
        contact_edit_anchored_buttons = 2131362473;
        contact_editable_area_constraint_layout = 2131362474;
        contact_found_in_child_contact_list = 2131362475;
        contact_found_in_contact_list = 2131362476;
        contact_image_view = 2131362477;
        contact_item_checkbox = 2131362478;
        contact_item_display_name_first_letter_textview = 2131362479;
        contact_item_display_name_textview = 2131362480;
        contact_item_image_view = 2131362481;
        contact_list = 2131362482;
        contact_list_add_contact_button = 2131362483;
        contact_list_other_contacts_empty_degraded_text_view = 2131362484;
        contact_list_other_contacts_recycler_view = 2131362485;
        contact_list_other_contacts_title_text_view = 2131362486;
        contact_list_primary_contact_container = 2131362487;
        contact_list_primary_contact_degraded_text_view = 2131362488;
        contact_list_primary_contact_title_text_view = 2131362489;
        contact_name_input = 2131362490;
        contact_name_text_view = 2131362491;
        contact_number_text_view = 2131362492;
        contact_phone_number = 2131362493;
        contact_rankings_item = 2131362494;
        contact_sync_button = 2131362495;
        contact_title = 2131362496;
        contact_truststate_anchored_buttons = 2131362497;
        contact_type_customize = 2131362498;
        contacts_add_anchored_buttons = 2131362499;
        contacts_card = 2131362500;
        contacts_list_anchored_buttons = 2131362501;
        contacts_list_empty_container = 2131362502;
        contacts_list_empty_text_view = 2131362503;
        contacts_list_recycler_view = 2131362504;
        container = 2131362505;
        container_trip_statistics = 2131362506;
        content_coordinator_layout = 2131362510;
        content_layout = 2131362511;
        content_switch_row = 2131362512;
        continueButton = 2131362514;
        continue_button = 2131362515;
        continue_with_vpn = 2131362516;
        continue_without_vpn = 2131362517;
        copy_text_view = 2131362522;
        copy_token_button = 2131362523;
        copyright_text_view = 2131362524;
        crash_description_text_view = 2131362530;
        crash_image_view = 2131362531;
        crash_value_text_view = 2131362532;
        crash_view = 2131362533;
        create_account = 2131362534;
        create_account_text = 2131362535;
        create_button = 2131362536;
        create_from_existing_text_view = 2131362537;
        current_password_view = 2131362540;
        custom_filter_recycler_view = 2131362543;
        custom_filter_save_button = 2131362544;
        custom_filter_site_edit_text = 2131362545;
        custom_filter_title_text_view = 2131362546;
        custom_filter_top_description_text_view = 2131362547;
        daily_emails_switch = 2131362550;
        dashboard_checkin_button = 2131362552;
        dashboard_checkin_text_view = 2131362553;
        dashboard_family_alert_button = 2131362554;
        dashboard_family_alert_text_view = 2131362555;
        dashboard_image_view = 2131362556;
        dashboard_more_text_view = 2131362557;
        dashboard_small_image_view = 2131362558;
        dashboard_title_text_view = 2131362559;
        data_limit = 2131362560;
        data_progress_bar = 2131362561;
        // day1_text_view to day7_text_view take 2131362563 to 2131362569 in order, so
        // day1_text_view plus 3 is day4_text_view. That holds only because single digits sort in
        // counting order.
        day1_text_view = 2131362563;
        day2_text_view = 2131362564;
        day3_text_view = 2131362565;
        day4_text_view = 2131362566;
        day5_text_view = 2131362567;
        day6_text_view = 2131362568;
        day7_text_view = 2131362569;
        day_selector_day_date = 2131362570;
        day_selector_day_title = 2131362571;
        day_selector_recycler_view = 2131362572;
        days_container = 2131362573;
        days_divider = 2131362574;
        days_inside_safety_areas_text_view = 2131362575;
        days_outside_safety_areas_text_view = 2131362576;
        days_text_view = 2131362577;
        daytime_only_text_view = 2131362578;
        deactivate_family_account_image_view = 2131362599;
        deactivate_family_account_layout = 2131362600;
        deactivate_family_account_text_view = 2131362601;
        debug_token = 2131362631;
        debug_token_value = 2131362632;
        default_device_description = 2131362640;
        default_device_image = 2131362641;
        default_device_list_button = 2131362642;
        default_device_set_default_button = 2131362643;
        default_device_title = 2131362644;
        default_map_arrow_image_view = 2131362645;
        default_map_layout = 2131362646;
        default_map_title_text_view = 2131362647;
        default_map_value_text_view = 2131362648;
        degraded = 2131362650;
        degraded_avatar_image_view = 2131362651;
        degraded_description_text_view = 2131362652;
        degraded_group = 2131362653;
        degraded_title_text_view = 2131362654;
        delay_disclaimer_text_view = 2131362655;
        deleteProfilesButton = 2131362656;
        delete_button = 2131362657;
        delete_contact_image_view = 2131362658;
        delete_edit_contact_layout = 2131362659;
        delete_location_data_image_view = 2131362660;
        delete_location_data_layout = 2131362661;
        delete_location_data_text_view = 2131362662;
        delete_offtime = 2131362663;
        description = 2131362666;
        descriptionTextView = 2131362667;
        description_1 = 2131362668;
        description_1_text_view = 2131362669;
        description_2 = 2131362670;
        description_2_text_view = 2131362671;
        description_3 = 2131362672;
        description_3_text_view = 2131362673;
        description_4_text_view = 2131362674;
        description_child_options_text_view = 2131362675;
        description_child_text_view = 2131362676;
        description_notifications_text_view = 2131362678;
        description_other_issues_options_text_view = 2131362679;
        description_other_issues_text_view = 2131362680;
        description_text = 2131362681;
        description_text_view = 2131362682;
        description_text_view_1 = 2131362683;
        description_text_view_2 = 2131362684;
        device_battery_level_image_view = 2131362690;
        device_battery_level_view = 2131362691;
        device_check_box = 2131362692;
        device_description = 2131362693;
        device_description_text_view = 2131362694;
        device_details_help_text_view_description = 2131362695;
        device_details_help_text_view_title = 2131362696;
        device_id_layout = 2131362697;
        device_id_text_view = 2131362698;
        device_id_title_text_view = 2131362699;
        device_id_value_text_view = 2131362700;
        device_image = 2131362701;
        device_image_bottom_guideline = 2131362702;
        device_image_end_guideline = 2131362703;
        device_image_top_guideline = 2131362704;
        device_image_view = 2131362705;
        device_management_layout = 2131362706;
        device_management_text_view = 2131362707;
        device_name = 2131362708;
        device_name_arrow_image_view = 2131362709;
        device_name_layout = 2131362710;
        device_name_start_guideline = 2131362711;
        device_name_text_view = 2131362712;
        device_name_title_text_view = 2131362713;
        device_name_value_text_view = 2131362714;
        device_phone_number_layout = 2131362715;
        device_phone_number_title_text_view = 2131362716;
        device_phone_number_value_text_view = 2131362717;
        device_recycler_view = 2131362718;
        device_status = 2131362719;
        device_status_color_view = 2131362720;
        device_status_layout = 2131362721;
        device_status_title_text_view = 2131362722;
        device_status_value = 2131362723;
        device_status_value_text_view = 2131362724;
        device_title = 2131362725;
        devices_card = 2131362726;
        devices_dashboard_image_view = 2131362727;
        devices_dashboard_text_view = 2131362728;
        devices_dashboard_value_text_view = 2131362729;
        devices_distinction_title_text_view = 2131362730;
        devices_layout = 2131362731;
        dialog_rate_app_another_time_button = 2131362734;
        dialog_rate_app_body_container = 2131362735;
        dialog_rate_app_description_text_view = 2131362736;
        dialog_rate_app_feedback_cancel_button = 2131362737;
        dialog_rate_app_feedback_form_edit_text = 2131362738;
        dialog_rate_app_feedback_rating_bar = 2131362739;
        dialog_rate_app_feedback_submit_button = 2131362740;
        dialog_rate_app_feedback_text_view = 2131362741;
        dialog_rate_app_feedback_title_edit_text = 2131362742;
        dialog_rate_app_logo_image_view = 2131362743;
        dialog_rate_app_never_show_again_button = 2131362744;
        dialog_rate_app_rating_container = 2131362745;
        disable_layout = 2131362752;
        disable_off_time_button = 2131362753;
        disable_text_view = 2131362754;
        dismiss_text_view = 2131362756;
        distance_text_view = 2131362757;
        divider = 2131362758;
        divider_header = 2131362759;
        divider_password = 2131362760;
        divider_username = 2131362762;
        divider_view = 2131362763;
        do_not_repeat_text_view = 2131362764;
        dont_show_warning_check_box = 2131362765;
        dont_show_warning_check_box_mobile_data = 2131362766;
        dots_space = 2131362767;
        download_button = 2131362768;
        download_personal_information_image_view = 2131362769;
        download_personal_information_layout = 2131362770;
        download_personal_information_text_view = 2131362771;
        drawer_layout = 2131362781;
        drive_end_image = 2131362782;
        drive_end_notification_switch = 2131362783;
        drive_event_image_view = 2131362785;
        drive_events_constraint_layout = 2131362786;
        drive_events_title_text_view = 2131362787;
        drive_notification_switch_divider_view = 2131362788;
        drive_ranking_recycler_view = 2131362795;
        drive_ranking_title_text_view = 2131362796;
        drive_settings_section = 2131362798;
        drive_settings_section_divider_view = 2131362799;
        drive_settings_section_text_view = 2131362800;
        drive_start_image = 2131362801;
        drive_switch = 2131362802;
        drive_switch_divider_view = 2131362803;
        driving_role_button = 2131362804;
        duration_text_view = 2131362806;
        edit_account_account_divider_view = 2131362811;
        edit_avatar_image_view = 2131362812;
        edit_buttons = 2131362813;
        edit_checkbox = 2131362814;
        edit_input = 2131362815;
        edit_input_layout = 2131362816;
        edit_location_updates_header = 2131362817;
        edit_location_updates_text_view = 2131362818;
        edit_primary_contact_text_view = 2131362819;
        edit_rewards_button = 2131362821;
        edit_text_constraint_layout = 2131362822;
        edit_text_view = 2131362823;
        edit_time_period_divider_view = 2131362824;
        edit_time_period_time_divider_view = 2131362825;
        edit_time_period_time_text_view = 2131362826;
        edit_time_period_title_divider_view = 2131362827;
        edit_time_period_title_text_view = 2131362828;
        edit_time_period_view = 2131362829;
        edit_tracker_location_updates_first_section_container = 2131362830;
        edit_tracker_location_updates_second_section_container = 2131362831;
        elapsed_time = 2131362832;
        ellipsize_text_view = 2131362834;
        email_edit_text = 2131362835;
        email_frequency_text_view = 2131362836;
        email_settings_divider_view = 2131362837;
        email_settings_section = 2131362838;
        email_settings_section_text_view = 2131362839;
        empty_category_filter = 2131362841;
        empty_group = 2131362842;
        empty_image_view = 2131362843;
        empty_layout = 2131362844;
        empty_list_container_description = 2131362846;
        empty_list_container_image_view = 2131362847;
        empty_list_container_title = 2131362848;
        empty_list_group = 2131362849;
        empty_list_text = 2131362851;
        empty_text = 2131362852;
        empty_text_view = 2131362853;
        end_date_text_view = 2131362856;
        end_description = 2131362857;
        end_guideline = 2131362858;
        end_image_view = 2131362859;
        end_text_view = 2131362861;
        end_time_picker_view = 2131362862;
        end_time_text_view = 2131362863;
        enter_button = 2131362866;
        enter_credentials = 2131362867;
        error_description = 2131362868;
        error_image = 2131362869;
        error_screen_title = 2131362870;
        error_title = 2131362871;
        event_amount_text_view = 2131362872;
        event_description_text_view = 2131362873;
        events_chart = 2131362874;
        expired_account_subtitle_text_view = 2131362878;
        explanationView = 2131362879;
        explanation_circular_image_view = 2131362880;
        explanation_continue_button = 2131362881;
        explanation_description_text_view = 2131362882;
        explanation_image_view = 2131362883;
        explanation_skip_button = 2131362884;
        explanation_title_text_view = 2131362885;
        explanation_view = 2131362886;
        explanation_view_image_container = 2131362887;
        extend_time_limit_button = 2131362888;
        extend_time_limit_recyclerview = 2131362889;
        extend_time_limit_send_button = 2131362890;
        fab_center = 2131362891;
        fab_hubMenu_parental_only_pause = 2131362892;
        fab_outer_left = 2131362893;
        fab_outer_right = 2131362894;
        fab_outer_right_border = 2131362895;
        fab_parental_only_pauseInternet_background = 2131362896;
        fab_parental_only_pauseInternet_background_pulse_in = 2131362897;
        fab_parental_only_pauseInternet_background_pulse_out = 2131362898;
        fade = 2131362899;
        fade_view = 2131362900;
        family_alert_cancel_button = 2131362901;
        family_alert_countdown_image_view = 2131362902;
        family_alert_countdown_send_now_button = 2131362903;
        family_alert_countdown_text_view = 2131362904;
        family_alert_header = 2131362905;
        family_alert_subtitle = 2131362906;
        family_image = 2131362907;
        family_members_divider = 2131362909;
        family_members_image_view = 2131362910;
        family_members_layout = 2131362911;
        family_members_recycler_view = 2131362912;
        family_members_text_view = 2131362913;
        faq_divider_view = 2131362914;
        faq_header = 2131362915;
        faq_image = 2131362916;
        faq_image_view = 2131362917;
        faq_list_header = 2131362918;
        faq_num_list = 2131362919;
        faq_recycler_view = 2131362920;
        faq_sub_header = 2131362921;
        faq_text = 2131362922;
        faq_text_view = 2131362923;
        faq_unordered_list = 2131362924;
        feature_phone_confirm_code_edit_text = 2131362925;
        feature_phone_confirm_resend_code_text_view = 2131362926;
        feature_phone_confirm_subtitle_text_view = 2131362927;
        feature_phone_confirm_title_text_view = 2131362928;
        feature_phone_invite_description_text_view = 2131362929;
        feature_phone_invite_title_text_view = 2131362930;
        feature_phone_name_edit_text = 2131362931;
        featurephone_option_image_view = 2131362932;
        fifth_line = 2131362934;
        filter_card = 2131362939;
        filter_continue_button = 2131362940;
        filter_dashboard_image_view = 2131362941;
        filter_dashboard_text_view = 2131362942;
        filter_dashboard_value_text_view = 2131362943;
        filter_image_view = 2131362944;
        filter_level_layout = 2131362945;
        // filter_level_none, filter_level_pre_teen, filter_level_teen and filter_level_young_child
        // take 2131362946 to 2131362949 in alphabetical order, so their numeric order does not
        // follow age.
        filter_level_none = 2131362946;
        filter_level_pre_teen = 2131362947;
        filter_level_teen = 2131362948;
        filter_level_young_child = 2131362949;
        filter_text_view = 2131362950;
        find_router_description = 2131362951;
        find_router_image = 2131362952;
        finish_button = 2131362953;
        firmware_layout = 2131362954;
        firmware_text_view = 2131362955;
        // first (2131362956), fourth (2131362989), second (2131364074) and third (2131364367) are
        // scattered by spelling. Their values cannot be compared to learn the position they name.
        first = 2131362956;
        firstLine = 2131362957;
        first_container = 2131362958;
        first_description_text_view = 2131362959;
        first_detail_text_view = 2131362960;
        first_image_view = 2131362961;
        first_item = 2131362962;
        first_line = 2131362963;
        first_radio_button = 2131362964;
        first_row = 2131362965;
        first_text_title = 2131362966;
        first_text_view = 2131362967;
        fix_button = 2131362973;
        footer_button = 2131362981;
        forgot_password = 2131362983;
        forgot_password_button = 2131362984;
        forgot_password_user_email_container = 2131362985;
        forgot_password_user_email_edit_text = 2131362986;
        forgot_password_user_phone_number_container = 2131362987;
        form_container = 2131362988;
        fourth = 2131362989;
        fourth_description_text_view = 2131362990;
        fourth_image_view = 2131362991;
        fourth_line = 2131362992;
        fourth_text_view = 2131362993;
        fragment_container = 2131362994;
        general_text_view = 2131363000;
        get_started_button = 2131363014;
        give_reward_description = 2131363017;
        give_reward_profile_photo = 2131363018;
        graph = 2131363021;
        graph_parent = 2131363022;
        grouped_device_text = 2131363032;
        grouped_profile_image = 2131363034;
        grouped_profile_text = 2131363035;
        guideline = 2131363038;
        guideline2 = 2131363039;
        guideline3 = 2131363040;
        guideline4 = 2131363041;
        guideline_bottom = 2131363042;
        guideline_center = 2131363043;
        guideline_child_top = 2131363044;
        guideline_image_bottom = 2131363045;
        guideline_left = 2131363046;
        guideline_right = 2131363047;
        guideline_top = 2131363048;
        handle_area_button = 2131363049;
        hard_acceleration_event = 2131363050;
        hard_accelerations_view = 2131363051;
        hard_brakes_event = 2131363052;
        hard_brakes_view = 2131363053;
        hard_turns_event = 2131363054;
        hard_turns_view = 2131363055;
        hb_offline_banner_container = 2131363057;
        hb_onboard_banner_container = 2131363058;
        header = 2131363059;
        header_1 = 2131363060;
        header_2 = 2131363061;
        header_3 = 2131363062;
        header_barrier = 2131363064;
        header_container = 2131363066;
        header_date = 2131363067;
        header_subtitle = 2131363078;
        header_text = 2131363079;
        header_text_view = 2131363080;
        header_title = 2131363081;
        help_image_view = 2131363084;
        help_text_view = 2131363085;
        high_speed_description_text_view = 2131363089;
        high_speed_image_view = 2131363090;
        high_speed_text_view = 2131363091;
        high_speed_title_text_view = 2131363092;
        high_speed_value_text_view = 2131363093;
        history_card = 2131363094;
        history_degraded = 2131363095;
        history_devices_recycler_view = 2131363096;
        history_events_recycler_view = 2131363097;
        history_image_view = 2131363099;
        history_list = 2131363100;
        history_users_recycler_view = 2131363101;
        home_base_choose_wifi_description_1 = 2131363107;
        home_base_choose_wifi_description_2 = 2131363108;
        home_base_choose_wifi_title = 2131363109;
        home_base_degraded_description = 2131363110;
        home_base_degraded_image = 2131363111;
        home_base_device_list = 2131363112;
        home_base_device_list_description = 2131363113;
        home_base_device_list_header = 2131363114;
        home_base_needs_attention_divider_view = 2131363115;
        home_base_needs_attention_switch = 2131363116;
        home_base_offline_divider_view = 2131363117;
        home_base_offline_switch = 2131363118;
        home_base_removed_divider_view = 2131363119;
        home_base_removed_switch = 2131363120;
        home_base_section = 2131363121;
        home_base_wifi_list = 2131363122;
        home_base_wifi_name = 2131363123;
        home_base_wifi_rssi_icon = 2131363124;
        hotspot_text_view = 2131363130;
        hour_view = 2131363131;
        hours_label_text_view = 2131363132;
        hours_separator = 2131363133;
        hours_text_view = 2131363134;
        hub_bottom_menu = 2131363135;
        ic_upgrade_app = 2131363136;
        icon = 2131363137;
        icon_image_view = 2131363140;
        icon_school_text = 2131363142;
        image = 2131363147;
        imageView3 = 2131363148;
        image_guideline = 2131363150;
        image_scan = 2131363152;
        image_view = 2131363153;
        image_view_arrow_right = 2131363154;
        imei_text_view = 2131363160;
        in_app_subscription_button = 2131363164;
        in_app_subscription_price_text_view = 2131363165;
        in_app_subscription_recycler_view = 2131363166;
        in_app_subscription_title_text_view = 2131363167;
        index = 2131363170;
        index_layout = 2131363171;
        index_list = 2131363172;
        info = 2131363176;
        info_card_action_view = 2131363177;
        info_icon = 2131363178;
        info_layout = 2131363179;
        info_text = 2131363180;
        info_text_view = 2131363181;
        info_window_description_text_view = 2131363182;
        info_window_title_text_view = 2131363183;
        inside_safezone_interval_text_view = 2131363186;
        inside_safezone_number_picker = 2131363187;
        inside_safezone_time_picker = 2131363188;
        instructions_web_view = 2131363190;
        internet_fab = 2131363191;
        internet_fab_border_view = 2131363192;
        internet_layout = 2131363193;
        internet_paused_dialog = 2131363194;
        internet_paused_guideline = 2131363195;
        internet_paused_image = 2131363196;
        internet_paused_text = 2131363197;
        internet_resumed_text = 2131363198;
        internet_text_view = 2131363199;
        internet_usage_item_chevron = 2131363200;
        internet_usage_item_image_view = 2131363201;
        internet_usage_item_text_view = 2131363202;
        internet_usage_recycler_view = 2131363203;
        internet_usage_subitem_line = 2131363204;
        internet_usage_time = 2131363205;
        into_tab_layout = 2131363206;
        intro_scrollview = 2131363207;
        intro_view = 2131363208;
        invite_code_edit_text = 2131363210;
        invite_code_text_view = 2131363211;
        invite_contact_add_manually_button = 2131363212;
        invite_success_description = 2131363214;
        invite_success_items = 2131363215;
        invite_success_title = 2131363216;
        ios_app_deletion_description = 2131363218;
        ios_app_deletion_title = 2131363219;
        ios_prevention_text_view = 2131363220;
        ios_prevention_title = 2131363221;
        item_border_view = 2131363225;
        item_chevron = 2131363226;
        item_date = 2131363227;
        item_half_height_guideline = 2131363228;
        item_icon = 2131363229;
        item_image_view = 2131363230;
        item_name = 2131363231;
        item_text_view = 2131363232;
        item_time = 2131363233;
        item_timeline_bottom = 2131363234;
        item_timeline_dot = 2131363235;
        item_timeline_top = 2131363236;
        join_family = 2131363239;
        join_family_text = 2131363240;
        join_invite_button = 2131363241;
        join_invite_code_text_view = 2131363242;
        join_invite_hint_image_view = 2131363243;
        join_invite_qr_scan_button = 2131363244;
        join_invite_qr_text_view = 2131363245;
        kid_title_text_view = 2131363248;
        label_layout = 2131363250;
        last_location_time = 2131363253;
        last_seen_layout = 2131363254;
        last_seen_title_text_view = 2131363255;
        last_seen_value_text_view = 2131363256;
        late_bedtime_button = 2131363257;
        layout_account_email = 2131363259;
        layout_change_password = 2131363261;
        layout_email_frequency = 2131363262;
        layout_faq = 2131363263;
        layout_help = 2131363264;
        layout_occupant_type = 2131363267;
        layout_privacy = 2131363268;
        layout_privacy_divider_view = 2131363269;
        layout_profile_type = 2131363270;
        layout_push_notifications = 2131363271;
        layout_security = 2131363274;
        layout_send_feedback = 2131363275;
        learn_more_button = 2131363277;
        leftGuideline = 2131363279;
        leftLine = 2131363280;
        leftLogoGuideline = 2131363281;
        left_margin_guide = 2131363283;
        left_vertical_guideline = 2131363285;
        libraries_constraint_layout = 2131363289;
        libraries_image_view = 2131363290;
        libraries_text_view = 2131363291;
        light_sensor_switch = 2131363293;
        light_sensor_title_text_view = 2131363294;
        line = 2131363295;
        linear_layout = 2131363300;
        list = 2131363301;
        list_group = 2131363316;
        list_parent = 2131363318;
        list_section_header = 2131363324;
        live_tracking_switch = 2131363326;
        live_tracking_text_view = 2131363327;
        loading_content = 2131363328;
        locate_now_fab = 2131363329;
        locate_now_layout = 2131363330;
        locate_now_text_view = 2131363331;
        location_access_view = 2131363332;
        location_card = 2131363333;
        location_permission_allow_now_button = 2131363334;
        location_permission_description = 2131363335;
        location_permission_description_text_view = 2131363336;
        location_permission_dialog_allow_now_button = 2131363337;
        location_permission_dialog_description = 2131363338;
        location_permission_dialog_image_view = 2131363339;
        location_permission_dialog_title = 2131363340;
        location_permission_image_view = 2131363341;
        location_permission_set_later_button = 2131363342;
        location_permission_steps_text_view = 2131363343;
        location_permission_title = 2131363344;
        location_permission_title_text_view = 2131363345;
        location_services_description_text_view = 2131363348;
        location_services_steps_text_view = 2131363349;
        location_services_title_text_view = 2131363350;
        location_services_view = 2131363351;
        location_updates_first_section_max_value_text_view = 2131363352;
        location_updates_first_section_min_value_text_view = 2131363353;
        location_updates_first_section_seekbar = 2131363354;
        location_updates_first_section_seekbar_container = 2131363355;
        location_updates_first_section_title_text_view = 2131363356;
        location_updates_header_text_view = 2131363357;
        location_updates_inside_safety_areas_image_view = 2131363358;
        location_updates_outside_safety_areas_image_view = 2131363359;
        location_updates_second_section_max_value_text_view = 2131363360;
        location_updates_second_section_min_value_text_view = 2131363361;
        location_updates_second_section_seekbar = 2131363362;
        location_updates_second_section_seekbar_container = 2131363363;
        location_updates_second_section_title_text_view = 2131363364;
        location_updates_switch = 2131363365;
        location_updates_switch_title = 2131363366;
        location_updates_title_text_view = 2131363367;
        lock_pin_divider_view = 2131363368;
        lock_pin_switch = 2131363369;
        login_button = 2131363371;
        login_forgot_password_button = 2131363372;
        login_user_email_edit_text = 2131363373;
        login_user_email_edit_text_frame = 2131363374;
        login_user_phone_number_container = 2131363375;
        logo = 2131363376;
        logo_container = 2131363377;
        main = 2131363381;
        main_constraint_layout = 2131363382;
        main_content = 2131363383;
        main_image = 2131363384;
        main_parent = 2131363385;
        main_view_pager = 2131363387;
        manage_accounts = 2131363388;
        map = 2131363389;
        map_image_view = 2131363391;
        map_recenter_image_view = 2131363392;
        map_style_image_view = 2131363393;
        map_switch = 2131363394;
        map_text_view = 2131363395;
        maybe_latter_button = 2131363421;
        md_text_message = 2131363434;
        md_text_title = 2131363435;
        member_image = 2131363440;
        member_status_arrive = 2131363441;
        member_status_leave = 2131363442;
        menu_add_custom_filters_item = 2131363443;
        menu_collision_dismiss = 2131363444;
        menu_collision_not_a_crash = 2131363445;
        menu_delete = 2131363447;
        menu_delete_alarm = 2131363448;
        menu_delete_quiet_mode = 2131363449;
        menu_delete_safety_area = 2131363450;
        menu_edit = 2131363451;
        menu_edit_name = 2131363452;
        menu_edit_night_hours = 2131363453;
        menu_edit_school_hours = 2131363454;
        menu_faq = 2131363455;
        menu_help = 2131363456;
        menu_history = 2131363457;
        menu_invite_skip = 2131363458;
        menu_reward_edit_delete = 2131363461;
        menu_save = 2131363462;
        menu_save_new_safety_area = 2131363463;
        menu_skip = 2131363464;
        menu_what_is_new_help = 2131363465;
        message_background = 2131363467;
        message_download_progress = 2131363469;
        message_not_send_text_view = 2131363470;
        message_play_pause_button = 2131363471;
        message_play_progress = 2131363472;
        message_text_view_1 = 2131363473;
        message_text_view_2 = 2131363474;
        messaging_appbar_avatar_image_view = 2131363476;
        messaging_appbar_text_view = 2131363477;
        messaging_arrow_and_slide_text_group = 2131363478;
        messaging_arrow_back_image_view = 2131363479;
        messaging_bottom_bar = 2131363480;
        messaging_edit_text = 2131363481;
        messaging_record_message_info_footer = 2131363482;
        messaging_recycle_bin_image_view = 2131363483;
        messaging_recycler_view = 2131363484;
        messaging_slide_to_cancel_text_view = 2131363485;
        messaging_voice_record_image_view = 2131363486;
        messaging_voice_record_timer_text_view = 2131363487;
        messaging_voice_send_button = 2131363488;
        mins_label_text_view = 2131363491;
        mins_separator = 2131363492;
        minutes_text_view = 2131363493;
        monitoring_hours_barrier = 2131363496;
        monitoring_hours_section = 2131363497;
        monitoring_hours_section_text_view = 2131363498;
        monitoring_night_hours_divider_view = 2131363499;
        monitoring_night_hours_layout = 2131363500;
        monitoring_night_hours_option_text_view = 2131363501;
        monitoring_night_hours_text_view = 2131363502;
        monitoring_night_hours_value_image_view = 2131363503;
        monitoring_school_hours_divider_view = 2131363504;
        monitoring_school_hours_layout = 2131363505;
        monitoring_school_hours_option_text_view = 2131363506;
        monitoring_school_hours_text_view = 2131363507;
        monitoring_school_hours_value_image_view = 2131363508;
        more_details_text_view = 2131363516;
        name = 2131363542;
        name_edit_image_view = 2131363543;
        name_edit_text = 2131363544;
        name_input_layout = 2131363545;
        name_text_input_edit_text = 2131363546;
        name_text_view = 2131363547;
        name_view = 2131363548;
        navigate_button = 2131363550;
        navigation_alert_view = 2131363551;
        navigation_bar_item_large_label_view = 2131363556;
        navigation_bar_item_small_label_view = 2131363557;
        navigation_title = 2131363561;
        navigation_view_container = 2131363562;
        negative_button = 2131363563;
        nestedScrollView2 = 2131363564;
        nested_scroll_view = 2131363565;
        nested_scroll_view_container = 2131363566;
        network_error_layout = 2131363567;
        network_limits_card = 2131363568;
        network_limits_description = 2131363569;
        ralvarel_title = 2131363570;
        neutral_button = 2131363571;
        new_admin_app_setup_switch = 2131363575;
        new_device_on_network_divider_view = 2131363576;
        new_device_on_network_switch = 2131363577;
        new_password_view = 2131363578;
        next_activity_arrow = 2131363579;
        no_activity_for_section = 2131363582;
        no_data = 2131363583;
        no_devices_text = 2131363584;
        no_events = 2131363585;
        no_events_image = 2131363586;
        no_events_text = 2131363587;
        no_info_text = 2131363589;
        not_allowed_action = 2131363594;
        notification = 2131363595;
        notification_permission_buttons = 2131363599;
        notification_permission_description = 2131363600;
        notification_permission_image_view = 2131363601;
        notification_permission_title = 2131363602;
        notified_switch_button = 2131363603;
        number = 2131363605;
        number_description_text_view = 2131363606;
        // Each number_ word has three fields, ordered four, one, three, two. Adding 3 to
        // number_four_constraint_layout (2131363607) gives number_one_constraint_layout
        // (2131363610), a step that follows spelling, not counting.
        number_four_constraint_layout = 2131363607;
        number_four_description_text_view = 2131363608;
        number_four_text_view = 2131363609;
        number_one_constraint_layout = 2131363610;
        number_one_description_text_view = 2131363611;
        number_one_text_view = 2131363612;
        number_text_view = 2131363613;
        number_three_constraint_layout = 2131363614;
        number_three_description_text_view = 2131363615;
        number_three_text_view = 2131363616;
        number_two_constraint_layout = 2131363617;
        number_two_description_text_view = 2131363618;
        number_two_text_view = 2131363619;
        occupant_type_option_text_view = 2131363620;
        occupant_type_value_image_view = 2131363621;
        occupant_type_value_text_view = 2131363622;
        off_time_card = 2131363624;
        off_time_onboarding_view = 2131363625;
        off_time_view = 2131363626;
        offtime_group = 2131363628;
        offtime_name = 2131363629;
        offtime_name_edit_text = 2131363630;
        offtime_switch = 2131363631;
        offtime_time = 2131363632;
        ok_button = 2131363633;
        open_contacts_email = 2131363636;
        open_contacts_phone = 2131363637;
        open_image_view = 2131363638;
        open_settings_button = 2131363639;
        or_text_view = 2131363640;
        other_options_text_view = 2131363641;
        outside_safezone_interval_text_view = 2131363643;
        outside_safezone_number_picker = 2131363644;
        outside_safezone_time_picker = 2131363645;
        over_speed_event = 2131363648;
        over_speed_view = 2131363649;
        page_number_text_view = 2131363655;
        pair_wifi_layout = 2131363656;
        pair_with_wifi_button = 2131363657;
        pair_with_wifi_home_base_description = 2131363658;
        pair_with_wifi_text_view = 2131363659;
        paired_wifi_layout = 2131363660;
        paired_wifi_text_view = 2131363661;
        parent_consent_agree = 2131363666;
        parent_container = 2131363667;
        parentalConsentImage = 2131363670;
        parental_consent_agree_button = 2131363671;
        parental_consent_content = 2131363672;
        parental_consent_content_decline = 2131363673;
        parental_consent_data_collected_info = 2131363674;
        parental_consent_decline = 2131363675;
        parental_consent_decline_button = 2131363676;
        parental_consent_decline_image = 2131363677;
        parental_consent_declined_title = 2131363678;
        parental_consent_scrollview = 2131363679;
        parental_consent_title = 2131363680;
        parental_only_pause_internet = 2131363682;
        passenger_only_image_view = 2131363684;
        password_edit_text = 2131363685;
        password_layout = 2131363686;
        password_text_view = 2131363687;
        password_view = 2131363689;
        phone_number_container = 2131363694;
        phone_number_container_layout = 2131363695;
        phone_number_layout = 2131363696;
        phone_usage_event = 2131363697;
        phone_usage_view = 2131363698;
        physical_activity_view = 2131363699;
        picker_container_1 = 2131363700;
        picker_container_2 = 2131363701;
        pill_image_view = 2131363702;
        pin_code_description_text_view = 2131363704;
        pin_code_title_text_view = 2131363705;
        pin_entry_edit_text = 2131363706;
        pinned_index = 2131363707;
        platform_image = 2131363709;
        platform_image_container = 2131363710;
        plug_in_home_base_description = 2131363711;
        plug_in_home_base_image = 2131363712;
        positive_button = 2131363721;
        power_saving_view = 2131363723;
        poweredBySafePath = 2131363724;
        precise_location_description_text_view = 2131363725;
        precise_location_steps_text_view = 2131363726;
        precise_location_title_text_view = 2131363727;
        precise_location_view = 2131363728;
        prepare_cables_description = 2131363729;
        prepare_cables_image = 2131363730;
        preset_messages_container = 2131363731;
        preset_messages_edit_background_view = 2131363732;
        preset_messages_info_text_view = 2131363733;
        preset_messages_message_text_view = 2131363734;
        preset_messages_no_messages_image_view = 2131363735;
        preset_messages_no_messages_text_view = 2131363736;
        preset_messages_quick_messages_text_view = 2131363737;
        preset_messages_recycler_view = 2131363738;
        preset_messages_remove_message_image_view = 2131363739;
        preset_messages_scroll_view = 2131363740;
        preset_messages_title_edit_text = 2131363741;
        previous_activity_arrow = 2131363743;
        privacy_policy_constraint_layout = 2131363745;
        privacy_policy_text_view = 2131363746;
        profile = 2131363747;
        profile_assign_recycler_view = 2131363748;
        profile_avatar = 2131363749;
        profile_battery_usage_description_text_view = 2131363750;
        profile_devices_recycler_view = 2131363751;
        profile_image = 2131363752;
        profile_info_layout = 2131363753;
        profile_management_section = 2131363754;
        profile_management_section_divider_view = 2131363755;
        profile_management_section_text_view = 2131363756;
        profile_name = 2131363757;
        profile_name_layout = 2131363758;
        profile_name_text_view = 2131363759;
        profile_reward_confirm_label = 2131363760;
        profile_reward_confirm_logo = 2131363761;
        profile_settings_section = 2131363766;
        profile_settings_section_divider_view = 2131363767;
        profile_settings_section_text_view = 2131363768;
        profile_type_description = 2131363769;
        profile_type_image = 2131363770;
        profile_type_option_text_view = 2131363771;
        profile_type_section = 2131363772;
        profile_type_section_divider_view = 2131363773;
        profile_type_title = 2131363774;
        profile_type_value_image_view = 2131363775;
        profile_type_value_text_view = 2131363776;
        profile_types_recycler_view = 2131363777;
        profile_usage_apply_default_text_view = 2131363778;
        profile_usage_description_text_view = 2131363779;
        profile_usage_title_text_view = 2131363780;
        profilesRecyclerView = 2131363781;
        profiles_recycler_View = 2131363782;
        provider_text_view = 2131363795;
        provision_bottom_image_view = 2131363796;
        provision_pairing_success_bottom_container = 2131363797;
        provision_pairing_success_title_text_view = 2131363798;
        provision_result_bottom_container = 2131363799;
        provision_result_top_container = 2131363800;
        provision_success_continue_button = 2131363801;
        push_monitoring_hours_group = 2131363802;
        push_monitoring_night_hours_divider_view = 2131363803;
        push_monitoring_school_hours_divider_view = 2131363804;
        push_notification_view = 2131363805;
        qr_image_view = 2131363806;
        qr_title_text_view = 2131363807;
        quest_award_star_image_view = 2131363808;
        quest_award_stars_info = 2131363809;
        quest_chevron = 2131363810;
        quest_description = 2131363811;
        quest_reward_description = 2131363812;
        quest_reward_header_text = 2131363813;
        quest_stars_count_label = 2131363814;
        quest_stars_grid_view = 2131363815;
        quest_stars_group = 2131363816;
        quest_start_count = 2131363817;
        question = 2131363818;
        question_text_view = 2131363819;
        quests_add_quest_button = 2131363820;
        quests_no_quests_image = 2131363821;
        quests_no_quests_text = 2131363822;
        quests_recycler_view = 2131363823;
        quiet_mode_container = 2131363824;
        quiet_mode_editable_area = 2131363825;
        quiet_mode_end_text_view = 2131363826;
        quiet_mode_end_time_container = 2131363827;
        quiet_mode_end_value_text_view = 2131363828;
        quiet_mode_recurrence_badge_image_view = 2131363829;
        // The quiet_mode_recurrence items follow the same alphabetical day order as the alarm
        // ones. quiet_mode_recurrence_title_text_view takes 2131363835, between thursday
        // (2131363834) and tuesday (2131363836).
        quiet_mode_recurrence_friday_item = 2131363830;
        quiet_mode_recurrence_monday_item = 2131363831;
        quiet_mode_recurrence_saturday_item = 2131363832;
        quiet_mode_recurrence_sunday_item = 2131363833;
        quiet_mode_recurrence_thursday_item = 2131363834;
        quiet_mode_recurrence_title_text_view = 2131363835;
        quiet_mode_recurrence_tuesday_item = 2131363836;
        quiet_mode_recurrence_wednesday_item = 2131363837;
        quiet_mode_save_button = 2131363838;
        quiet_mode_start_text_view = 2131363839;
        quiet_mode_start_time_badge_image_view = 2131363840;
        quiet_mode_start_time_container = 2131363841;
        quiet_mode_start_value_text_view = 2131363842;
        quiet_mode_text_view = 2131363843;
        quiet_mode_time_text_view = 2131363844;
        quiet_mode_title_edit_text = 2131363845;
        quiet_mode_title_text_view = 2131363846;
        quiet_mode_toggle_switch = 2131363847;
        quiet_modes_empty_image = 2131363848;
        quiet_modes_empty_message = 2131363849;
        quiet_modes_recycler_view = 2131363850;
        quite_mode_description = 2131363851;
        radio_group = 2131363854;
        radio_profile_selected = 2131363855;
        rank = 2131363856;
        rank_row = 2131363857;
        ranking_progress_bar = 2131363858;
        ranking_text_view = 2131363862;
        ranking_view = 2131363863;
        reboot_layout = 2131363865;
        reboot_text_view = 2131363866;
        receive_own_push_notifications_switch = 2131363867;
        receive_push_notifications_from_other_divider_view = 2131363868;
        receive_push_notifications_from_other_switch = 2131363869;
        receive_push_notifications_night_hours = 2131363870;
        receive_push_notifications_school_hours = 2131363871;
        recurrence_divider = 2131363874;
        recurrence_text_view = 2131363875;
        recycle_view = 2131363876;
        recycler_view = 2131363877;
        recycler_view_all_rewards = 2131363878;
        recycler_view_top_guideline = 2131363879;
        register_ask_number_subtitle_text_view = 2131363880;
        register_ask_number_title_text_view = 2131363881;
        register_description = 2131363882;
        register_link = 2131363883;
        register_user_ask_number_continue_button = 2131363884;
        register_user_ask_number_phone_number_container = 2131363885;
        register_user_confirm_number_code_edit_text = 2131363886;
        register_user_confirm_number_continue_button = 2131363887;
        register_user_confirm_number_form_container = 2131363888;
        register_user_confirm_number_resend_button = 2131363889;
        register_user_confirm_number_resend_text_view = 2131363890;
        register_user_confirm_number_subtitle = 2131363891;
        register_user_confirm_number_title = 2131363892;
        register_user_continue_button = 2131363893;
        register_user_email_edit_text = 2131363894;
        register_user_email_edit_text_frame = 2131363895;
        register_user_phone_edit_text_frame = 2131363897;
        register_user_terms_policy = 2131363898;
        register_user_terms_policy_check_box = 2131363899;
        regualr_view_group = 2131363900;
        reminder_date_value_text_view = 2131363901;
        reminder_importance_image_view = 2131363902;
        reminder_importance_text_view = 2131363903;
        reminder_note_edit_text = 2131363904;
        reminder_repeat_image_view = 2131363905;
        reminder_repeat_text_view = 2131363907;
        reminder_save_button = 2131363908;
        reminder_time_badge_image_view = 2131363909;
        reminder_time_text_view = 2131363910;
        reminder_time_value_text_view = 2131363911;
        reminder_title_edit_text = 2131363912;
        reminders_add_reminder_button = 2131363913;
        reminders_no_reminders_image = 2131363914;
        reminders_no_reminders_text_view = 2131363915;
        reminders_recycler_view = 2131363916;
        remove_device_layout = 2131363917;
        remove_device_text_view = 2131363918;
        remove_layout = 2131363919;
        remove_linked_account = 2131363920;
        remove_profile_text_view = 2131363921;
        repeat_image_view = 2131363922;
        repeat_layout = 2131363923;
        repeat_text_view = 2131363924;
        repeat_value_text_view = 2131363925;
        repeat_weekly_text_view = 2131363926;
        resend_invite_action = 2131363928;
        restore_subscription_button = 2131363930;
        restrict_arrow_image_view = 2131363931;
        restrict_layout = 2131363932;
        restrict_title_text_view = 2131363933;
        reward_fab = 2131363936;
        reward_layout = 2131363937;
        reward_off_time_check_box = 2131363938;
        reward_off_time_name = 2131363939;
        reward_off_time_period = 2131363940;
        reward_text_view = 2131363941;
        rewards_card = 2131363942;
        rewards_description = 2131363943;
        rewards_description_text_view = 2131363944;
        rewards_image_view = 2131363945;
        rewards_recycler_view = 2131363946;
        rewards_title = 2131363947;
        rewards_title_text_view = 2131363948;
        rightGuideline = 2131363958;
        rightLine = 2131363959;
        rightLogoGuideline = 2131363960;
        right_arrow = 2131363962;
        right_caret = 2131363963;
        right_margin_guide = 2131363965;
        right_vertical_guideline = 2131363968;
        ring_dialog_description = 2131363970;
        ring_dialog_title = 2131363971;
        ring_fab = 2131363972;
        ring_layout = 2131363973;
        ring_ok_button = 2131363974;
        ring_text_view = 2131363975;
        ringer_switch = 2131363976;
        ringer_switch_description = 2131363977;
        ringer_text_view = 2131363978;
        row = 2131363985;
        safeZone_create_area_button = 2131363988;
        safe_zone_edit_button = 2131363989;
        safe_zone_notification_button = 2131363990;
        safe_zone_save_area_button = 2131363991;
        safepath_logo = 2131363992;
        safety_areas_description_text_view = 2131363993;
        safety_areas_layout = 2131363994;
        safety_areas_title_text_view = 2131363995;
        safezone_create_area_button = 2131363996;
        safezone_degraded_content = 2131363997;
        safezone_description = 2131363998;
        safezone_help_scrollview = 2131363999;
        safezone_marker_image = 2131364000;
        safezone_menu_help = 2131364001;
        safezones_recycler_view = 2131364002;
        save = 2131364004;
        save_button = 2131364005;
        save_contact = 2131364006;
        save_password = 2131364009;
        save_text_view = 2131364010;
        save_time_period_button = 2131364011;
        scanner_view = 2131364015;
        scheduled_alert_image_view = 2131364016;
        scheduled_alert_name_divider = 2131364017;
        scheduled_alert_title_switch = 2131364018;
        scheduled_alerts_days_text_view = 2131364019;
        scheduled_alerts_description_text_view = 2131364020;
        scheduled_alerts_layout = 2131364021;
        scheduled_alerts_profiles_text_view = 2131364022;
        scheduled_alerts_time_text_view = 2131364023;
        scheduled_alerts_title_text_view = 2131364024;
        score_card = 2131364025;
        score_card_icon = 2131364026;
        score_card_subtitle = 2131364027;
        score_card_title = 2131364028;
        score_description_text_view = 2131364029;
        score_details = 2131364030;
        score_group = 2131364031;
        score_line = 2131364032;
        score_progress_bar = 2131364033;
        score_progress_text_view = 2131364034;
        score_title_text_view = 2131364035;
        score_view = 2131364036;
        scroll = 2131364040;
        scrollView = 2131364043;
        scroll_view = 2131364045;
        scrollview = 2131364047;
        search_text_input_edit_text = 2131364058;
        search_text_input_layout = 2131364059;
        second = 2131364074;
        secondLine = 2131364075;
        second_container = 2131364076;
        second_description_text_view = 2131364077;
        second_detail_text_view = 2131364078;
        second_image_view = 2131364079;
        second_item = 2131364080;
        second_line = 2131364081;
        second_radio_button = 2131364082;
        second_row = 2131364083;
        second_text_title = 2131364084;
        second_text_view = 2131364085;
        seconds_text_view = 2131364093;
        secs_label_text_view = 2131364094;
        see_all_button = 2131364096;
        see_all_constraint_layout = 2131364097;
        see_all_text_view = 2131364098;
        see_detail_button = 2131364099;
        select_device_button = 2131364102;
        select_profile_check_box = 2131364104;
        selected_device_layout = 2131364106;
        send_feature_phone_invite_button = 2131364108;
        send_feedback_alert_view = 2131364109;
        send_feedback_divider_view = 2131364110;
        send_feedback_image_view = 2131364111;
        send_feedback_text_view = 2131364112;
        send_instructions_button = 2131364113;
        send_invite_button = 2131364114;
        separator_line = 2131364115;
        set_bed_time_description = 2131364117;
        set_bed_time_image = 2131364118;
        set_bed_time_save_button = 2131364119;
        set_bed_time_title = 2131364120;
        set_now_button = 2131364121;
        settings_button = 2131364122;
        settings_header_text_view = 2131364123;
        setup_status_text_view = 2131364124;
        seventh_line = 2131364125;
        share_my_location_divider_view = 2131364126;
        share_my_location_switch = 2131364127;
        shared_secret_provision_add_button = 2131364131;
        shared_secret_provision_add_contact_button = 2131364132;
        shared_secret_provision_bottom_container = 2131364133;
        shared_secret_provision_bottom_image_view = 2131364134;
        shared_secret_provision_code_container = 2131364135;
        shared_secret_provision_contact_description_text_view = 2131364136;
        shared_secret_provision_contact_image_view = 2131364137;
        shared_secret_provision_contact_text_view = 2131364138;
        shared_secret_provision_continue_button = 2131364139;
        shared_secret_provision_description_text_view = 2131364140;
        shared_secret_provision_device_details_container = 2131364141;
        shared_secret_provision_device_name_text_view = 2131364142;
        shared_secret_provision_insert_code_edit_text = 2131364143;
        shared_secret_provision_insert_code_text_view = 2131364144;
        shared_secret_provision_instructions_continue_button = 2131364145;
        shared_secret_provision_name_edit_text = 2131364146;
        shared_secret_provision_qr_image = 2131364147;
        shared_secret_provision_scan_text_view = 2131364148;
        shared_secret_provision_shop_description_text_view = 2131364149;
        shared_secret_provision_shop_text_view = 2131364150;
        shared_secret_provision_sim_card_phone_number = 2131364151;
        shared_secret_provision_top_container = 2131364152;
        shared_secret_provision_top_image_view = 2131364153;
        shared_secret_provision_top_text_view = 2131364154;
        // shop_description = 2131364155 and shop_link = 2131364156 are the last decimal values
        // before the hexadecimal literals begin at shortcut. Any blank final declared in the
        // hexadecimal part still gets its value here, in decimal.
        shop_description = 2131364155;
        shop_link = 2131364156;
        show_hide_password_text_view = 2131364161;
        show_qr_code_action = 2131364162;
        sign_in = 2131364163;
        signature_text_view = 2131364164;
        sixth_line = 2131364166;
        skip_button = 2131364168;
        skip_setting_bed_time_button = 2131364169;
        skip_text_view = 2131364170;
        slide_description = 2131364173;
        slide_image = 2131364174;
        slide_pager = 2131364175;
        slide_title = 2131364176;
        slider_card_arrow = 2131364177;
        slider_card_description = 2131364178;
        slider_card_detail_button = 2131364179;
        slider_card_details = 2131364180;
        slider_card_icon = 2131364181;
        slider_card_see_details = 2131364182;
        slider_card_sub_description = 2131364183;
        small_image_view = 2131364193;
        smartphone_or_feature_phone_text_view = 2131364194;
        smartphone_type = 2131364195;
        smsi_logo = 2131364196;
        space = 2131364203;
        space_below_slider = 2131364205;
        ssid_text_view = 2131364221;
        stars_count_picker = 2131364223;
        start_date_text_view = 2131364228;
        start_description = 2131364229;
        start_guideline = 2131364230;
        start_image_view = 2131364231;
        start_text_view = 2131364232;
        start_time_picker_view = 2131364233;
        start_time_text_view = 2131364234;
        state_constraint_layout = 2131364236;
        state_image_view = 2131364237;
        state_text_view = 2131364240;
        status_dashboard_image_view = 2131364248;
        status_dashboard_text_view = 2131364249;
        status_dashboard_value_text_view = 2131364250;
        status_layout = 2131364251;
        status_switch_button = 2131364252;
        status_text_view = 2131364253;
        sub_header_1_text_view = 2131364266;
        sub_header_2_text_view = 2131364267;
        sub_header_3_text_view = 2131364268;
        sub_header_4_text_view = 2131364269;
        subtitle = 2131364272;
        subtitle_text_view = 2131364274;
        summary_container = 2131364276;
        summary_empty_barrier = 2131364277;
        summary_group = 2131364278;
        summary_note = 2131364279;
        swipe_refresh_layout = 2131364282;
        swiped_group_layout = 2131364283;
        switch_button = 2131364289;
        switch_container = 2131364290;
        sync_pop_up_icon = 2131364291;
        sync_pop_up_loading = 2131364292;
        sync_pop_up_title = 2131364293;
        tab_dots = 2131364295;
        tab_layout = 2131364296;
        tabs = 2131364297;
        terms_and_conditions_image_view = 2131364311;
        terms_and_conditions_text_view = 2131364312;
        terms_condition_constraint_layout = 2131364313;
        terms_policy = 2131364314;
        terms_policy_check_box = 2131364315;
        test_phone_number = 2131364316;
        textView2 = 2131364325;
        textView4 = 2131364326;
        text_container = 2131364327;
        text_limit = 2131364331;
        text_parental_only_pause = 2131364332;
        text_pick_account = 2131364333;
        text_progress_bar = 2131364334;
        text_view = 2131364335;
        text_view_allowed = 2131364336;
        text_view_app_name = 2131364337;
        text_view_banner_number = 2131364338;
        text_view_body = 2131364339;
        text_view_choose_avatar = 2131364340;
        text_view_choose_library = 2131364341;
        text_view_create_family_description = 2131364342;
        text_view_create_family_title = 2131364343;
        text_view_device_description = 2131364345;
        text_view_device_name = 2131364346;
        text_view_forgot_password = 2131364347;
        text_view_forgot_password_hint = 2131364348;
        text_view_login_safepath = 2131364349;
        text_view_no_events_found = 2131364350;
        text_view_not_allowed = 2131364351;
        text_view_profile_name = 2131364352;
        text_view_take_photo = 2131364355;
        text_view_title = 2131364356;
        text_view_unmanaged = 2131364357;
        text_view_vpn = 2131364358;
        text_view_welcome_back = 2131364359;
        third = 2131364367;
        third_description_text_view = 2131364368;
        third_image_view = 2131364369;
        third_item = 2131364370;
        third_line = 2131364371;
        third_text_view = 2131364372;
        time_divider = 2131364375;
        time_limit_action = 2131364376;
        time_limit_divider_view = 2131364377;
        time_limit_reached_switch = 2131364378;
        time_limits_card = 2131364379;
        time_picker = 2131364380;
        time_picker_view = 2131364381;
        time_text_view = 2131364382;
        timelimits_chevron = 2131364383;
        timelimits_container = 2131364384;
        timelimits_daily_limit_desc = 2131364386;
        // These seven assignments give the timelimits_day_ fields 2131364388 to 2131364394, friday
        // first and wednesday last, as spelled.
        timelimits_day_friday = 2131364388;
        timelimits_day_monday = 2131364389;
        timelimits_day_saturday = 2131364390;
        timelimits_day_sunday = 2131364391;
        timelimits_day_thursday = 2131364392;
        timelimits_day_tuesday = 2131364393;
        timelimits_day_wednesday = 2131364394;
        timelimits_days_container = 2131364395;
        timelimits_description = 2131364396;
        timelimits_enabled_flipper = 2131364397;
        timelimits_header = 2131364398;
        timelimits_item_icon = 2131364399;
        timelimits_item_name = 2131364400;
        timelimits_limit_value = 2131364401;
        timelimits_list = 2131364402;
        timelimits_profile_initial = 2131364403;
        timelimits_profile_photo = 2131364404;
        timelimits_save = 2131364405;
        timelimits_set_now = 2131364406;
        timelimits_skip = 2131364407;
        timelimits_switch = 2131364408;
        timelimits_tabs = 2131364409;
        timelimits_timepicker = 2131364410;
        timelimits_title = 2131364411;
        timelimits_weekend_days = 2131364412;
        timeline_fab = 2131364413;
        timeline_layout = 2131364414;
        timeline_text_view = 2131364415;
        title = 2131364416;
        titleTextView = 2131364418;
        title_1_text_view = 2131364419;
        title_2_text_view = 2131364420;
        title_description_text = 2131364421;
        title_edit_text_view = 2131364422;
        title_linear_layout = 2131364423;
        title_text_View = 2131364425;
        title_text_view = 2131364426;
        toolbar = 2131364428;
        topDotsGuideline = 2131364432;
        topImageGuideline = 2131364433;
        topLine_outside_safezone = 2131364434;
        topLine_quiet_mode = 2131364435;
        topLogoGuideline = 2131364436;
        top_barrier = 2131364438;
        top_button = 2131364439;
        top_center_vertical_guideline = 2131364440;
        top_container_bottom_guideline = 2131364441;
        top_container_center_guideline = 2131364442;
        top_container_guideline = 2131364443;
        top_container_top_guideline = 2131364444;
        top_divider = 2131364445;
        top_guideline = 2131364446;
        top_header_horizontal_guideline = 2131364447;
        top_header_vertical_guideline = 2131364448;
        top_images_barrier = 2131364449;
        top_layout = 2131364450;
        top_left_badge = 2131364451;
        top_left_vertical_guideline = 2131364452;
        top_line = 2131364453;
        top_line_days_container = 2131364454;
        top_line_daytime = 2131364455;
        top_line_firmware_text_view = 2131364456;
        top_line_inside_safezone_interval_text_view = 2131364457;
        top_line_inside_updates = 2131364458;
        top_line_outside_safezone_interval_text_view = 2131364459;
        top_line_outside_updates = 2131364460;
        top_line_quiet_mode_text_view = 2131364461;
        top_line_ringer_switch = 2131364462;
        top_right_badge = 2131364463;
        top_right_vertical_guideline = 2131364464;
        top_scroll_view = 2131364465;
        top_separator = 2131364466;
        total_distance_description_text_view = 2131364468;
        total_distance_image_view = 2131364469;
        total_distance_value_text_view = 2131364470;
        total_drives_description_text_view = 2131364471;
        total_drives_image_view = 2131364472;
        total_drives_value_text_view = 2131364473;
        total_progress_bar = 2131364474;
        total_text_view = 2131364475;
        total_time = 2131364476;
        total_usage = 2131364477;
        total_usage_label = 2131364478;
        tracker_device_image = 2131364480;
        tracker_profile_image_view = 2131364481;
        tracker_profile_text_view = 2131364482;
        transparent_shape_view = 2131364490;
        trip_end_info = 2131364492;
        trip_event_image_view = 2131364493;
        trip_event_info_text_view = 2131364494;
        trip_event_location_text_view = 2131364495;
        trip_event_time_text_view = 2131364496;
        trip_events_recycler_view = 2131364497;
        trip_events_seek_bar = 2131364498;
        trip_start_info = 2131364499;
        trust_state_option_none = 2131364500;
        trust_state_option_watchlist = 2131364501;
        trusted_contacts_item = 2131364502;
        try_again_anchored_buttons = 2131364503;
        try_again_button = 2131364504;
        txt_message_no_data = 2131364505;
        type_image_view = 2131364506;
        unknown_devices_description = 2131364529;
        unknown_devices_title = 2131364530;
        unmanaged_action = 2131364532;
        unmanaged_devices_view = 2131364533;
        unordered_description_text_view = 2131364534;
        unsupported_devices_title_text_view = 2131364536;
        update_credentials_text_view = 2131364538;
        update_wifi_layout = 2131364539;
        update_wifi_text_view = 2131364540;
        updates_inside_safezone_switch = 2131364541;
        updates_outside_safezone_switch = 2131364542;
        upgraded_description = 2131364543;
        upgraded_image = 2131364544;
        upgraded_title = 2131364545;
        upgraded_welcome_buttons = 2131364546;
        usage_card = 2131364550;
        usage_data_recycler_view = 2131364551;
        usage_data_view_flipper = 2131364552;
        usage_no_data_image_view = 2131364553;
        usage_no_data_text_view = 2131364554;
        usage_summary_text_view = 2131364555;
        usage_time_value_tabs = 2131364556;
        user_id_text_view = 2131364558;
        username_edit_text = 2131364559;
        username_layout = 2131364560;
        username_password_provision_bottom_container = 2131364561;
        username_password_provision_bottom_text_view = 2131364562;
        username_password_provision_continue_button = 2131364563;
        username_password_provision_device_details_container = 2131364564;
        username_password_provision_device_name_text_view = 2131364565;
        username_password_provision_name_edit_text = 2131364566;
        username_password_provision_ok_button = 2131364567;
        username_password_provision_top_container = 2131364568;
        username_password_provision_upper_text_view = 2131364569;
        value_text_view = 2131364570;
        version_text_view = 2131364571;
        view_avatar_appbar = 2131364575;
        view_avatar_edit = 2131364576;
        view_contacts_tabs = 2131364577;
        view_contacts_view_pager = 2131364578;
        view_driver = 2131364579;
        view_driver_image = 2131364580;
        view_driver_selected = 2131364581;
        view_driver_text = 2131364582;
        view_empty_container = 2131364583;
        view_empty_image_view = 2131364584;
        view_empty_text_view = 2131364585;
        view_error_container = 2131364586;
        view_error_image_view = 2131364587;
        view_error_text_view = 2131364588;
        view_invite_alias_edit_text = 2131364589;
        view_invite_fields_container = 2131364590;
        view_invite_phone_number_container = 2131364591;
        view_loading_container = 2131364592;
        view_loading_progress_wheel = 2131364593;
        view_loading_text_view = 2131364594;
        view_pager = 2131364597;
        view_pager_component = 2131364598;
        view_passenger = 2131364599;
        view_passenger_image = 2131364600;
        view_passenger_selected = 2131364601;
        view_passenger_text = 2131364602;
        view_phone_number = 2131364603;
        view_phone_number_country_code_flag_image_view = 2131364604;
        view_phone_number_country_code_number_text_view = 2131364605;
        view_phone_number_country_code_region_edit_text = 2131364606;
        view_phone_number_icon_image_view = 2131364607;
        view_phone_number_phone_number_edit_text = 2131364608;
        view_timelimit = 2131364609;
        view_timelimits_off = 2131364610;
        view_timelimits_on = 2131364611;
        visit_website = 2131364621;
        warning_container = 2131364623;
        watch_ringer_container = 2131364624;
        web_view = 2131364625;
        week_days_picker_view = 2131364626;
        week_days_view = 2131364627;
        weekend_awake_hour_text_view = 2131364628;
        weekend_awake_text_view = 2131364629;
        weekend_bedtime_hour_text_view = 2131364630;
        weekend_bedtime_text_view = 2131364631;
        weekend_bottom_divider = 2131364632;
        weekend_container = 2131364633;
        weekend_days = 2131364634;
        weekend_group_layer = 2131364635;
        weekend_line = 2131364636;
        weekend_switch = 2131364637;
        weekly_emails_switch = 2131364638;
        weeknight_awake_hour_text_view = 2131364639;
        weeknight_awake_text_view = 2131364640;
        weeknight_bedtime_hour_text_view = 2131364641;
        weeknight_bedtime_text_view = 2131364642;
        weeknight_bottom_divider = 2131364643;
        weeknight_container = 2131364644;
        weeknight_days = 2131364645;
        weeknight_group_layer = 2131364646;
        weeknight_line = 2131364647;
        weeknight_switch = 2131364648;
        whats_new_banner_container = 2131364650;
        wifi_credentials_updated_image = 2131364653;
        wipe_device_layout = 2131364654;
        // wipe_device_text_view = 2131364655 is the last assignment. A blank final added above
        // needs its own line in this block, and its number should stay clear of the others,
        // because Java accepts two fields with equal int values and code comparing ids could not
        // tell them apart.
        wipe_device_text_view = 2131364655;
    }
}
