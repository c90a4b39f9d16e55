/*
 * Holds integer resource ids as public static final int fields that other code reads by name and
 * compares or passes on as plain ints. There are no methods and no mutable state: every field is
 * final and receives exactly one value. Most fields get a literal where they are declared, so they
 * are compile-time constants that javac copies into each class that reads them. Sixty are declared
 * blank and get their value in the static initializer at the end, so reading one goes through the
 * field at run time. Fields are declared in code-point order of their names, and the values rise
 * strictly in that same order, so no two fields share a value.
 */
package view.animation;

/**
 * Resource ids of views and of view attribute values.
 */
public final class Ids {
    /**
     * Uppercase names come first because capital letters have lower code points than lowercase
     * ones. For example, 'B' is 66 and 'a' is 97, so BOTTOM_END at 2131361793 is the smallest
     * value here and every lowercase name lies above it.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Values are ordered but not packed. BOTTOM_START is 2131361794 and NO_DEBUG is 2131361798, a
     * step of 4, and NO_DEBUG to SHOW_ALL is a step of 2. No id can be computed from another by
     * adding an offset; each has to be read from its own field.
     */
    public static final int NO_DEBUG = 2131361798;
    /**
     * The three SHOW_ values are consecutive, 2131361800 through 2131361802, only because their
     * names sort next to each other. TOP_END then jumps to 2131361804, so nearness of two values
     * in this class does not by itself tie them to one group.
     */
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * UI_GRID_ITEM_EXTENDED and UI_GRID_ITEM_SIMPLE differ by exactly one, 2131361806 and
     * 2131361807. Both are compile-time constants, so both can serve as case labels in one switch
     * over an int.
     */
    public static final int UI_GRID_ITEM_EXTENDED = 2131361806;
    public static final int UI_GRID_ITEM_SIMPLE = 2131361807;
    public static final int UI_LIST_ROW_ACTION_LAYOUT_BUTTON = 2131361808;
    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_BUTTON = 2131361809;
    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_DESCRIPTION = 2131361810;
    public static final int UI_LIST_ROW_ACTION_LAYOUT_INDENTED_TEXT_BUTTON = 2131361811;
    /**
     * The UI_LIST_ROW_ fields share one prefix across row layouts, separator gravity, status and
     * title style, and they form a single run only through name order. Within it,
     * UI_LIST_ROW_MULTILINE (2131361813) sits between UI_LIST_ROW_DEFAULT (2131361812) and the
     * separator values.
     */
    public static final int UI_LIST_ROW_DEFAULT = 2131361812;
    public static final int UI_LIST_ROW_MULTILINE = 2131361813;
    public static final int UI_LIST_ROW_SEPARATOR_GRAVITY_BOTTOM = 2131361814;
    public static final int UI_LIST_ROW_SEPARATOR_GRAVITY_TOP = 2131361815;
    public static final int UI_LIST_ROW_STATUS_ACCENT = 2131361816;
    public static final int UI_LIST_ROW_STATUS_ACCENT_HIGH_CONTRAST = 2131361817;
    /**
     * Each status family has its own values, so equal suffixes never mean equal ids.
     * UI_LIST_ROW_STATUS_OK is 2131361822 while UI_TILE_VIEW_STATUS_OK is 2131361850, so comparing
     * a list row value with a tile view field is always false.
     */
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
     * The screen header family has SUCCESS where the list row and tile families have OK. Its eight
     * status fields therefore run ACCENT, ACCENT_HIGH_CONTRAST, ATTENTION, CRITICAL, LIGHT,
     * NORMAL, PREMIUM, SUCCESS, from 2131361827 to 2131361834, and a mapping between families
     * cannot pair every name one for one.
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
     * The tile view icon family holds nine statuses, one more than the tile view and tile subtitle
     * families. The extra one is UI_TILE_VIEW_ICON_STATUS_NONE (2131361840), which has no
     * counterpart in those two families.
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
     * UI_TILE_VIEW_STATUS_ sorts after UI_TILE_VIEW_ICON_STATUS_ because 'S' (83) follows 'I'
     * (73). That is why the plain tile view statuses start at 2131361844, right after the icon
     * statuses end at 2131361843.
     */
    public static final int UI_TILE_VIEW_STATUS_ACCENT = 2131361844;
    public static final int UI_TILE_VIEW_STATUS_ACCENT_HIGH_CONTRAST = 2131361845;
    public static final int UI_TILE_VIEW_STATUS_ATTENTION = 2131361846;
    public static final int UI_TILE_VIEW_STATUS_CRITICAL = 2131361847;
    public static final int UI_TILE_VIEW_STATUS_LIGHT = 2131361848;
    public static final int UI_TILE_VIEW_STATUS_NORMAL = 2131361849;
    public static final int UI_TILE_VIEW_STATUS_OK = 2131361850;
    public static final int UI_TILE_VIEW_STATUS_PREMIUM = 2131361851;
    /**
     * The subtitle family, 2131361852 to 2131361859, holds the same eight suffixes as the plain
     * tile view family, each eight above its match. UI_TILE_VIEW_STATUS_ACCENT is 2131361844 and
     * UI_TILE_VIEW_SUBTITLE_STATUS_ACCENT is 2131361852. That gap is a result of name order, not a
     * value to compute with.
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
     * This is the first lowercase name. The step from UI_TILE_VIEW_SUBTITLE_STATUS_PREMIUM
     * (2131361859) to accelerate (2131361863) is 4, and from here on every name begins with a
     * lowercase letter.
     */
    public static final int accelerate = 2131361863;
    public static final int accessibility_action_clickable_span = 2131361864;
    /**
     * The 32 accessibility_custom_action_ fields are ordered by their names as text, not by the
     * number in them. After _1 (2131361866) come _10 through _19, and _2 only follows at
     * 2131361877. The suffix number therefore cannot be turned into an id by arithmetic; a lookup
     * by index has to list the fields in numeric order itself.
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
     * A worked case of that text order: _19 is 2131361876, _2 is 2131361877 and _20 is 2131361878,
     * so _2 sits between _19 and _20. Likewise _3 (2131361888) comes only after _29 (2131361887).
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
     * The camelCase action names come before action_bar. After "action" they have a capital ('D'
     * is 68, 'U' is 85), while '_' is 95. So actionDown at 2131361914 and actionUp at 2131361916
     * precede action_bar at 2131361917.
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
    public static final int action_container = 2131361925;
    public static final int action_context_bar = 2131361926;
    public static final int action_divider = 2131361927;
    public static final int action_image = 2131361928;
    public static final int action_menu_divider = 2131361929;
    public static final int action_menu_presenter = 2131361930;
    public static final int action_mode_bar = 2131361931;
    public static final int action_mode_bar_stub = 2131361932;
    public static final int action_mode_close_button = 2131361933;
    /**
     * From here to action_row_title the action_row_ fields mix the two kinds. action_row_badge and
     * most of its neighbours are blank finals whose values arrive in the static initializer. Only
     * action_row_end, action_row_progress_circle and action_row_repeat_loading_image carry
     * literals, so only those three can appear as switch case labels or annotation values, which
     * require constant expressions.
     */
    public static final int action_row_badge;
    /**
     * action_row_end (2131361936) lies between action_row_badge (2131361935) and
     * action_row_end_margin_space (2131361937), which are both assigned later. A class reading
     * action_row_end gets the number built into it at compile time, so changing this literal needs
     * those readers recompiled. The two neighbours are read at run time instead.
     */
    public static final int action_row_end = 2131361936;
    public static final int action_row_end_margin_space;
    public static final int action_row_focused_overlay;
    public static final int action_row_icon;
    public static final int action_row_icon_badge;
    public static final int action_row_icon_container;
    public static final int action_row_icon_status;
    public static final int action_row_label;
    public static final int action_row_large_thumbnail;
    public static final int action_row_middle_action_container;
    public static final int action_row_progress_bar;
    /**
     * The progress pair shows both kinds side by side. action_row_progress_bar is assigned
     * 2131361946 in the static initializer and action_row_progress_circle is the literal
     * 2131361947, so they are adjacent values even though only the second is a constant.
     */
    public static final int action_row_progress_circle = 2131361947;
    public static final int action_row_repeat_loading_image = 2131361948;
    public static final int action_row_secondary_action_container;
    public static final int action_row_secondary_action_critical_text;
    public static final int action_row_secondary_action_icon;
    public static final int action_row_secondary_action_secondary_text;
    public static final int action_row_secondary_action_text;
    public static final int action_row_separator;
    public static final int action_row_small_icon;
    public static final int action_row_small_thumbnail;
    public static final int action_row_subtitle;
    public static final int action_row_subtitle_image;
    public static final int action_row_subtitle_layout;
    public static final int action_row_title;
    /**
     * action_text (2131361964) follows action_row_title (2131361960) because "action_t" sorts
     * after "action_r". The values 2131361961 to 2131361963 belong to no field in this class.
     */
    public static final int action_text = 2131361964;
    public static final int actions = 2131361965;
    public static final int activity_chooser_view_content = 2131361967;
    public static final int add = 2131361976;
    public static final int alertTitle = 2131362007;
    public static final int aligned = 2131362014;
    public static final int allStates = 2131362016;
    /**
     * The four anchb_ ids are blank finals that get 2131362035 to 2131362038 in the static
     * initializer. The first read of any of them initializes this class, which does nothing but
     * run the int assignments in that block.
     */
    public static final int anchb_primary_button;
    public static final int anchb_secondary_button;
    public static final int anchb_secondary_icon_button;
    public static final int anchb_secondary_text_button;
    /**
     * This name sorts directly after the anchb_ group because "and" follows "anc", so its value
     * 2131362040 comes right after anchb_secondary_text_button's 2131362038.
     */
    public static final int androidx_compose_ui_view_composition_context = 2131362040;
    public static final int animateToEnd = 2131362041;
    public static final int animateToStart = 2131362042;
    public static final int announcement_case = 2131362044;
    public static final int antiClockwise = 2131362045;
    public static final int anticipate = 2131362046;
    public static final int arc = 2131362145;
    public static final int asConfigured = 2131362159;
    public static final int async = 2131362167;
    public static final int attention = 2131362168;
    public static final int auto = 2131362169;
    public static final int autoComplete = 2131362170;
    public static final int autoCompleteToEnd = 2131362171;
    public static final int autoCompleteToStart = 2131362172;
    public static final int badge_container = 2131362204;
    public static final int badge_icon = 2131362205;
    public static final int banner_action_default_button_container = 2131362214;
    public static final int banner_action_urgent_button_container = 2131362215;
    public static final int banner_container = 2131362218;
    /**
     * banner_container is the literal 2131362218, but the nine banner fields from here are blank.
     * They get 2131362220 to 2131362236 in the static initializer, with steps of one to five
     * between neighbours.
     */
    public static final int banner_default_action_button_1;
    public static final int banner_default_action_button_2;
    public static final int banner_icon;
    public static final int banner_root_container;
    public static final int banner_separator;
    public static final int banner_text;
    public static final int banner_text_container;
    public static final int banner_urgent_action_button_1;
    public static final int banner_urgent_action_button_2;
    public static final int barrier = 2131362238;
    public static final int baseline = 2131362242;
    public static final int basic = 2131362243;
    public static final int bestChoice = 2131362260;
    public static final int blocking = 2131362265;
    /**
     * bottom and the uppercase BOTTOM_END are separate fields, since Java names are
     * case-sensitive. bottom is 2131362275 while BOTTOM_END is 2131361793.
     */
    public static final int bottom = 2131362275;
    public static final int bounce = 2131362300;
    public static final int btn_close = 2131362309;
    public static final int btn_negative = 2131362310;
    public static final int btn_neutral = 2131362311;
    public static final int btn_positive = 2131362312;
    public static final int btn_primary = 2131362313;
    public static final int btn_secondary = 2131362314;
    public static final int buttonPanel = 2131362317;
    public static final int button_container = 2131362318;
    public static final int buttons_container = 2131362321;
    /**
     * The buttons_group_ fields are blank and take 2131362322 to 2131362325 in the static
     * initializer. That continues the run after buttons_container (2131362321) without a break.
     */
    public static final int buttons_group_button_menu;
    public static final int buttons_group_button_primary;
    public static final int buttons_group_button_secondary;
    public static final int buttons_group_secondary_text_button;
    public static final int callMeasure = 2131362327;
    public static final int cancel_button = 2131362339;
    public static final int card_buttons_group = 2131362342;
    public static final int carryVelocity = 2131362348;
    /**
     * center, centerCrop and centerInside are consecutive, 2131362386 to 2131362388. A name that
     * is a prefix of another sorts first, and 'C' (67) comes before 'I' (73).
     */
    public static final int center = 2131362386;
    public static final int centerCrop = 2131362387;
    public static final int centerInside = 2131362388;
    public static final int chain = 2131362391;
    /**
     * The same prefix rule puts chain at 2131362391 directly before chain2 at 2131362392.
     */
    public static final int chain2 = 2131362392;
    public static final int checkbox = 2131362414;
    public static final int checked = 2131362416;
    public static final int chronometer = 2131362423;
    public static final int circle_center = 2131362425;
    public static final int clear_text = 2131362431;
    public static final int clockwise = 2131362439;
    public static final int closest = 2131362442;
    public static final int column = 2131362450;
    public static final int column_reverse = 2131362451;
    public static final int compose_view_saveable_id_tag = 2131362452;
    /**
     * This field is blank and gets 2131362453, the value between compose_view_saveable_id_tag
     * (2131362452) and compress (2131362454). "compou" sorts after "compos" because 'u' follows
     * 's'.
     */
    public static final int compound_row_compound_button;
    public static final int compress = 2131362454;
    public static final int confirm_button = 2131362455;
    public static final int constraint = 2131362468;
    public static final int container = 2131362505;
    public static final int content = 2131362507;
    public static final int contentPanel = 2131362508;
    public static final int content_container = 2131362509;
    public static final int contiguous = 2131362513;
    public static final int continuousVelocity = 2131362518;
    public static final int coordinator = 2131362521;
    public static final int cos = 2131362525;
    public static final int counterclockwise = 2131362526;
    public static final int critical = 2131362538;
    public static final int currentState = 2131362539;
    public static final int custom = 2131362541;
    public static final int customPanel = 2131362542;
    public static final int custom_view_container = 2131362548;
    public static final int cut = 2131362549;
    public static final int date_picker_actions = 2131362562;
    public static final int decelerate = 2131362634;
    public static final int decelerateAndComplete = 2131362635;
    public static final int decor_content_parent = 2131362636;
    public static final int default_activity_button = 2131362638;
    public static final int deltaRelative = 2131362664;
    public static final int description_container = 2131362677;
    public static final int design_bottom_sheet = 2131362685;
    public static final int design_menu_item_action_area = 2131362686;
    public static final int design_menu_item_action_area_stub = 2131362687;
    public static final int design_menu_item_text = 2131362688;
    public static final int design_navigation_view = 2131362689;
    public static final int dialog_button = 2131362733;
    public static final int disjoint = 2131362755;
    public static final int dragAnticlockwise = 2131362773;
    public static final int dragClockwise = 2131362774;
    public static final int dragDown = 2131362775;
    public static final int dragEnd = 2131362776;
    public static final int dragLeft = 2131362777;
    public static final int dragRight = 2131362778;
    public static final int dragStart = 2131362779;
    public static final int dragUp = 2131362780;
    public static final int dropdown_menu = 2131362805;
    public static final int easeIn = 2131362807;
    public static final int easeInOut = 2131362808;
    public static final int easeOut = 2131362809;
    public static final int east = 2131362810;
    public static final int edit_query = 2131362820;
    public static final int elastic = 2131362833;
    public static final int end = 2131362854;
    public static final int endToStart = 2131362855;
    public static final int expand_activities_button = 2131362876;
    public static final int expanded_menu = 2131362877;
    public static final int fade = 2131362899;
    public static final int fill = 2131362935;
    public static final int filled = 2131362938;
    public static final int fitCenter = 2131362968;
    public static final int fitEnd = 2131362969;
    public static final int fitStart = 2131362970;
    public static final int fitXY = 2131362972;
    public static final int fixed = 2131362974;
    public static final int flex_end = 2131362975;
    public static final int flex_start = 2131362976;
    public static final int flip = 2131362977;
    public static final int floating = 2131362979;
    /**
     * flow is the only blank final among its neighbours. It takes 2131362980 in the static
     * initializer, between floating (2131362979) and forever (2131362982), and unlike them it
     * cannot label a switch case.
     */
    public static final int flow;
    public static final int forever = 2131362982;
    public static final int fragment_container_view_tag = 2131362996;
    public static final int frost = 2131362998;
    public static final int fullscreen_header = 2131362999;
    /**
     * The generic_card_ ids are thirteen consecutive literals, 2131363001 to 2131363013. They are
     * ordered by the rest of the name, so the barriers come before the buttons and the title comes
     * last.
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
    public static final int ghost_view = 2131363015;
    public static final int ghost_view_holder = 2131363016;
    public static final int gone = 2131363020;
    public static final int grid_check = 2131363024;
    public static final int grid_icon = 2131363025;
    public static final int grid_image = 2131363026;
    public static final int grid_info = 2131363027;
    public static final int grid_layout_bottom = 2131363028;
    public static final int grid_overlay = 2131363029;
    public static final int grid_title = 2131363030;
    public static final int group_divider = 2131363031;
    public static final int guideline = 2131363038;
    /**
     * Every header_ field here is blank except header_row_switch_view. The twelve blank ones get
     * values from 2131363063 to 2131363081 in the static initializer.
     */
    public static final int header_action_button;
    public static final int header_bottom_divider;
    public static final int header_row_end_margin_space;
    public static final int header_row_focused_overlay;
    public static final int header_row_indent;
    public static final int header_row_separator;
    public static final int header_row_subtitle;
    public static final int header_row_switch_container;
    /**
     * header_row_switch_view, 2131363075, is a literal between header_row_switch_container
     * (2131363074) and header_row_title (2131363076), which are both assigned later. This makes it
     * the only header_ id usable as a constant expression.
     */
    public static final int header_row_switch_view = 2131363075;
    public static final int header_row_title;
    public static final int header_second_subtitle;
    public static final int header_subtitle;
    public static final int header_title;
    public static final int helper_message = 2131363086;
    public static final int hide_in_inspector_tag = 2131363087;
    public static final int holder_container = 2131363102;
    public static final int holder_edit = 2131363103;
    public static final int holder_error = 2131363104;
    public static final int home = 2131363105;
    public static final int honorRequest = 2131363125;
    public static final int horizontal = 2131363126;
    public static final int horizontal_flow = 2131363128;
    public static final int horizontal_only = 2131363129;
    public static final int icon = 2131363137;
    public static final int icon_group = 2131363139;
    public static final int ignore = 2131363145;
    public static final int ignoreRequest = 2131363146;
    public static final int image = 2131363147;
    /**
     * Both star ids are blank and get 2131363161 and 2131363162. "img" sorts after "image"
     * (2131363147) because 'g' follows 'a', and before immediateStop (2131363163).
     */
    public static final int img_rate_us_star_empty;
    public static final int img_rate_us_star_full;
    public static final int immediateStop = 2131363163;
    public static final int included = 2131363168;
    public static final int info = 2131363176;
    public static final int inspection_slot_table_set = 2131363189;
    public static final int invisible = 2131363209;
    public static final int inward = 2131363217;
    public static final int italic = 2131363224;
    public static final int item_touch_helper_previous_elevation = 2131363237;
    public static final int jumpToEnd = 2131363246;
    public static final int jumpToStart = 2131363247;
    public static final int label = 2131363249;
    public static final int labeled = 2131363251;
    public static final int large = 2131363252;
    public static final int layout = 2131363258;
    public static final int layout_image = 2131363266;
    public static final int left = 2131363278;
    public static final int leftToRight = 2131363282;
    /**
     * Digits sort before letters, so line1 (2131363296) and line3 (2131363297) come ahead of
     * linear (2131363298). line3 directly follows line1 with no field for a value in between.
     */
    public static final int line1 = 2131363296;
    public static final int line3 = 2131363297;
    public static final int linear = 2131363298;
    public static final int listMode = 2131363302;
    /**
     * The list_card_ run is consecutive from 2131363303 to 2131363315, and list_item follows at
     * 2131363317. The list_rich_card_ ids (2131363319 to 2131363323) are separate fields even
     * where their suffixes match, such as title.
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
    public static final int list_item = 2131363317;
    public static final int list_rich_card_button = 2131363319;
    public static final int list_rich_card_image = 2131363320;
    public static final int list_rich_card_separator = 2131363321;
    public static final int list_rich_card_subtitle = 2131363322;
    public static final int list_rich_card_title = 2131363323;
    public static final int locked = 2131363370;
    public static final int main = 2131363381;
    public static final int masked = 2131363397;
    public static final int match_constraint = 2131363398;
    public static final int match_parent = 2131363399;
    public static final int material_clock_display = 2131363400;
    public static final int material_clock_face = 2131363402;
    public static final int material_clock_hand = 2131363403;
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
    public static final int message = 2131363466;
    public static final int middle = 2131363489;
    public static final int mini = 2131363490;
    public static final int month_grid = 2131363510;
    public static final int month_navigation_bar = 2131363511;
    public static final int month_navigation_fragment_toggle = 2131363512;
    public static final int month_navigation_next = 2131363513;
    public static final int month_navigation_previous = 2131363514;
    public static final int month_title = 2131363515;
    public static final int motion_base = 2131363517;
    /**
     * The mtrl_ ids form one consecutive run from 2131363518 to 2131363540, ending with
     * mtrl_view_tag_bottom_padding. multiply then takes the next value, 2131363541.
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
    public static final int navigation_bar_item_active_indicator_view = 2131363552;
    public static final int navigation_bar_item_icon_container = 2131363553;
    public static final int navigation_bar_item_icon_view = 2131363554;
    public static final int navigation_bar_item_labels_group = 2131363555;
    public static final int navigation_bar_item_large_label_view = 2131363556;
    public static final int navigation_bar_item_small_label_view = 2131363557;
    public static final int navigation_header_container = 2131363559;
    /**
     * neverCompleteToEnd (2131363573) and neverCompleteToStart (2131363574) are literals, as are
     * autoCompleteToEnd and autoCompleteToStart earlier (2131362171 and 2131362172). All four can
     * therefore be case labels in the same switch.
     */
    public static final int neverCompleteToEnd = 2131363573;
    public static final int neverCompleteToStart = 2131363574;
    public static final int noState = 2131363581;
    public static final int none = 2131363591;
    public static final int normal = 2131363592;
    public static final int north = 2131363593;
    public static final int notification_background = 2131363596;
    public static final int notification_main_column = 2131363597;
    public static final int notification_main_column_container = 2131363598;
    public static final int nowrap = 2131363604;
    public static final int off = 2131363623;
    public static final int on = 2131363634;
    public static final int outline = 2131363642;
    public static final int outward = 2131363646;
    public static final int overlay_state = 2131363650;
    public static final int overshoot = 2131363651;
    public static final int packed = 2131363654;
    public static final int parallax = 2131363662;
    public static final int parent = 2131363663;
    public static final int parentPanel = 2131363664;
    public static final int parentRelative = 2131363665;
    public static final int parent_matrix = 2131363669;
    public static final int password_toggle = 2131363688;
    public static final int path = 2131363690;
    public static final int pathRelative = 2131363691;
    public static final int percent = 2131363693;
    public static final int pin = 2131363703;
    public static final int popover_action = 2131363714;
    public static final int popover_beak = 2131363715;
    public static final int popover_bg = 2131363716;
    public static final int popover_text = 2131363717;
    public static final int position = 2131363720;
    public static final int postLayout = 2131363722;
    /**
     * The five progress_banner_ ids run from 2131363785 to 2131363789. progress_circular and
     * progress_horizontal continue at 2131363790 and 2131363791 because "progress_b" sorts before
     * "progress_c".
     */
    public static final int progress_banner_action_button_container = 2131363785;
    public static final int progress_banner_label_left = 2131363786;
    public static final int progress_banner_label_right = 2131363787;
    public static final int progress_banner_progress_bar = 2131363788;
    public static final int progress_banner_text = 2131363789;
    public static final int progress_circular = 2131363790;
    public static final int progress_horizontal = 2131363791;
    public static final int prominent = 2131363794;
    public static final int radio = 2131363852;
    public static final int rectangles = 2131363873;
    public static final int reverseSawtooth = 2131363935;
    /**
     * The rich_card_ ids, 2131363949 to 2131363956, hold values of their own. The list_rich_card_
     * field with the same suffix has a different number, for example title is 2131363956 here and
     * 2131363323 there.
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
    public static final int rightToLeft = 2131363961;
    public static final int right_icon = 2131363964;
    public static final int right_side = 2131363966;
    public static final int root_layout = 2131363980;
    public static final int rounded = 2131363983;
    public static final int row = 2131363985;
    public static final int row_index_key = 2131363986;
    public static final int row_reverse = 2131363987;
    public static final int save_non_transition_alpha = 2131364007;
    public static final int save_overlay_view = 2131364008;
    public static final int sawtooth = 2131364012;
    public static final int scale = 2131364013;
    public static final int screen = 2131364037;
    /**
     * Both screen_header_ ids are blank and take 2131364038 and 2131364039. That places them right
     * after screen (2131364037) and before scrollIndicatorDown (2131364041).
     */
    public static final int screen_header_buttons_group;
    public static final int screen_header_image;
    public static final int scrollIndicatorDown = 2131364041;
    public static final int scrollIndicatorUp = 2131364042;
    public static final int scrollView = 2131364043;
    public static final int scroll_container = 2131364044;
    public static final int scrollable = 2131364046;
    public static final int search_badge = 2131364048;
    public static final int search_bar = 2131364049;
    public static final int search_button = 2131364051;
    public static final int search_close_btn = 2131364052;
    public static final int search_edit_frame = 2131364053;
    public static final int search_go_btn = 2131364054;
    public static final int search_mag_icon = 2131364055;
    public static final int search_plate = 2131364056;
    public static final int search_src_text = 2131364057;
    public static final int search_voice_btn = 2131364073;
    /**
     * The secondary_dashboard_tile_ ids are six consecutive literals, 2131364087 to 2131364092.
     * badge, icon and icon_badge sort in that order because a shorter prefix comes first.
     */
    public static final int secondary_dashboard_tile_badge = 2131364087;
    public static final int secondary_dashboard_tile_icon = 2131364088;
    public static final int secondary_dashboard_tile_icon_badge = 2131364089;
    public static final int secondary_dashboard_tile_progress = 2131364090;
    public static final int secondary_dashboard_tile_subtitle = 2131364091;
    public static final int secondary_dashboard_tile_title = 2131364092;
    public static final int select_dialog_listview = 2131364103;
    public static final int selected = 2131364105;
    public static final int selection_type = 2131364107;
    public static final int sharedValueSet = 2131364129;
    public static final int sharedValueUnset = 2131364130;
    public static final int shortcut = 2131364157;
    public static final int sin = 2131364165;
    public static final int skipped = 2131364171;
    public static final int slide = 2131364172;
    /**
     * The slider_row_ fields are eight consecutive literals, 2131364184 to 2131364191. The leading
     * ones come before the seek bar, separator and trailing ones purely by name.
     */
    public static final int slider_row_leading_container = 2131364184;
    public static final int slider_row_leading_icon = 2131364185;
    public static final int slider_row_seek_bar = 2131364186;
    public static final int slider_row_seek_bar_container = 2131364187;
    public static final int slider_row_separator = 2131364188;
    public static final int slider_row_trailing_container = 2131364189;
    public static final int slider_row_trailing_icon = 2131364190;
    public static final int slider_row_trailing_label = 2131364191;
    public static final int small = 2131364192;
    public static final int snackbar_action = 2131364197;
    public static final int snackbar_text = 2131364198;
    public static final int south = 2131364202;
    public static final int space_around = 2131364204;
    public static final int space_between = 2131364206;
    public static final int space_evenly = 2131364207;
    public static final int spacer = 2131364208;
    public static final int special_effects_controller_view_tag = 2131364209;
    public static final int spline = 2131364212;
    public static final int split_action_bar = 2131364213;
    public static final int spread = 2131364214;
    public static final int spread_inside = 2131364215;
    public static final int spring = 2131364216;
    public static final int square = 2131364217;
    public static final int src_atop = 2131364218;
    public static final int src_in = 2131364219;
    public static final int src_over = 2131364220;
    public static final int standard = 2131364222;
    public static final int start = 2131364224;
    public static final int startHorizontal = 2131364225;
    public static final int startToEnd = 2131364226;
    public static final int startVertical = 2131364227;
    /**
     * staticLayout (2131364241) sorts before staticPostLayout (2131364242) because 'L' (76)
     * precedes 'P' (80).
     */
    public static final int staticLayout = 2131364241;
    public static final int staticPostLayout = 2131364242;
    public static final int status_card_button = 2131364244;
    public static final int status_card_content = 2131364245;
    public static final int status_card_icon = 2131364246;
    public static final int status_card_message = 2131364247;
    /**
     * The ten stepper_ ids are consecutive literals, 2131364254 to 2131364263. stop follows at
     * 2131364264 since "sto" sorts after "ste".
     */
    public static final int stepper_custom_view = 2131364254;
    public static final int stepper_done_icon = 2131364255;
    public static final int stepper_line = 2131364256;
    public static final int stepper_margin_bottom = 2131364257;
    public static final int stepper_number = 2131364258;
    public static final int stepper_point_background = 2131364259;
    public static final int stepper_point_frame = 2131364260;
    public static final int stepper_right_layout = 2131364261;
    public static final int stepper_title = 2131364262;
    public static final int stepper_title_icon = 2131364263;
    public static final int stop = 2131364264;
    public static final int stretch = 2131364265;
    public static final int submenuarrow = 2131364270;
    public static final int submit_area = 2131364271;
    public static final int subtitle = 2131364272;
    public static final int subtitle_container = 2131364273;
    public static final int success = 2131364275;
    public static final int switch_bar_indentation = 2131364285;
    public static final int switch_bar_label = 2131364286;
    public static final int switch_bar_switch = 2131364287;
    public static final int switch_bar_title = 2131364288;
    public static final int tabMode = 2131364294;
    /**
     * The tag_ ids from 2131364298 to 2131364310 are ordinary int constants like the rest. Nothing
     * in this class sets or reads a view tag with them.
     */
    public static final int tag_accessibility_actions = 2131364298;
    public static final int tag_accessibility_clickable_spans = 2131364299;
    public static final int tag_accessibility_heading = 2131364300;
    public static final int tag_accessibility_pane_title = 2131364301;
    public static final int tag_on_apply_window_listener = 2131364302;
    public static final int tag_on_receive_content_listener = 2131364303;
    public static final int tag_on_receive_content_mime_types = 2131364304;
    public static final int tag_screen_reader_focusable = 2131364305;
    public static final int tag_state_description = 2131364306;
    public static final int tag_transition_group = 2131364307;
    public static final int tag_unhandled_key_event_manager = 2131364308;
    public static final int tag_unhandled_key_listeners = 2131364309;
    public static final int tag_window_insets_animation_callback = 2131364310;
    /**
     * These names show the full sort order after a shared stem: text (2131364317), text2
     * (2131364318), textSpacerNoButtons (2131364320), text_input_end_icon (2131364328), then
     * textinput_counter (2131364360). A digit sorts before a capital, a capital before '_', and
     * '_' before a lowercase letter.
     */
    public static final int text = 2131364317;
    public static final int text2 = 2131364318;
    public static final int textSpacerNoButtons = 2131364320;
    public static final int textSpacerNoTitle = 2131364321;
    public static final int text_input_end_icon = 2131364328;
    public static final int text_input_error_icon = 2131364329;
    public static final int text_input_start_icon = 2131364330;
    public static final int textinput_counter = 2131364360;
    public static final int textinput_error = 2131364361;
    public static final int textinput_helper_text = 2131364362;
    public static final int textinput_placeholder = 2131364363;
    public static final int textinput_prefix_text = 2131364364;
    public static final int textinput_suffix_text = 2131364365;
    public static final int time = 2131364374;
    public static final int title = 2131364416;
    public static final int titleDividerNoCustom = 2131364417;
    public static final int title_template = 2131364424;
    public static final int toolbar_subtitle = 2131364429;
    public static final int toolbar_title = 2131364430;
    /**
     * top (2131364431) is separate from TOP_END (2131361804) and TOP_START (2131361805). Case
     * alone keeps the names apart, and their values lie far apart because uppercase names sort
     * first.
     */
    public static final int top = 2131364431;
    public static final int topPanel = 2131364437;
    public static final int touch_outside = 2131364479;
    public static final int transition_current_scene = 2131364485;
    public static final int transition_layout_save = 2131364486;
    public static final int transition_position = 2131364487;
    public static final int transition_scene_layoutid_cache = 2131364488;
    public static final int transition_transform = 2131364489;
    public static final int triangle = 2131364491;
    public static final int ui_list_card_indented_button_layout = 2131364510;
    public static final int ui_list_card_indented_text_button_layout = 2131364511;
    public static final int ui_textview_pro_badge = 2131364512;
    public static final int ui_textview_pro_icon_badge = 2131364513;
    public static final int ui_textview_pro_title = 2131364514;
    public static final int ui_view_action_row_end = 2131364515;
    /**
     * ui_view_action_row_end_container and ui_view_action_row_icons are blank and get 2131364516
     * and 2131364517. They sit between the literals ui_view_action_row_end (2131364515) and
     * ui_view_action_row_start (2131364518). All four share a prefix, but only the two literals
     * are compile-time constants.
     */
    public static final int ui_view_action_row_end_container;
    public static final int ui_view_action_row_icons;
    public static final int ui_view_action_row_start = 2131364518;
    public static final int ui_view_action_row_start_container = 2131364519;
    public static final int ui_view_button_badge_badge = 2131364520;
    public static final int ui_view_button_badge_badge_container = 2131364521;
    public static final int ui_view_button_badge_container = 2131364522;
    public static final int ui_view_button_badge_text = 2131364523;
    /**
     * This name has a capital inside it, but it still sorts before ui_view_icon_with_status_image
     * because 'c' precedes 'i', giving 2131364524 and 2131364525.
     */
    public static final int ui_view_icon_with_status_circleView = 2131364524;
    public static final int ui_view_icon_with_status_image = 2131364525;
    public static final int unchecked = 2131364526;
    public static final int uniform = 2131364527;
    public static final int unlabeled = 2131364531;
    public static final int up = 2131364537;
    public static final int urgent = 2131364549;
    public static final int vertical = 2131364572;
    public static final int vertical_only = 2131364573;
    public static final int vertical_stepper_item_view_layout = 2131364574;
    public static final int view_offset_helper = 2131364595;
    public static final int view_transition = 2131364612;
    public static final int view_tree_lifecycle_owner = 2131364613;
    public static final int view_tree_saved_state_registry_owner = 2131364615;
    public static final int view_tree_view_model_store_owner = 2131364616;
    public static final int viewstub_buttons_horizontal = 2131364617;
    public static final int viewstub_buttons_vertical = 2131364618;
    public static final int visible = 2131364619;
    public static final int visible_removing_fragment_view_tag = 2131364620;
    public static final int warning = 2131364622;
    public static final int west = 2131364649;
    public static final int withinBounds = 2131364658;
    public static final int wrap = 2131364659;
    public static final int wrap_content = 2131364660;
    public static final int wrap_content_constrained = 2131364661;
    public static final int wrap_reverse = 2131364662;
    public static final int wrapped_composition_tag = 2131364663;
    /**
     * x_left and x_right close the class with the two largest values. x_right, 2131364669, is
     * below Integer.MAX_VALUE (2147483647) by 16118978, so every literal here fits an int without
     * a long suffix. The whole range from BOTTOM_END spans 2876.
     */
    public static final int x_left = 2131364668;
    public static final int x_right = 2131364669;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Java requires each blank static final above to be definitely assigned exactly once by
        // the end of this block, so leaving one out or assigning a field twice stops the class
        // from compiling. The block runs once, when the class is initialized, for instance on the
        // first read of a blank field. Reading a literal field from another class does not run it,
        // since that value was already copied into the reader.
        action_row_badge = 2131361935;
        action_row_end_margin_space = 2131361937;
        action_row_focused_overlay = 2131361938;
        action_row_icon = 2131361939;
        action_row_icon_badge = 2131361940;
        action_row_icon_container = 2131361941;
        action_row_icon_status = 2131361942;
        action_row_label = 2131361943;
        action_row_large_thumbnail = 2131361944;
        action_row_middle_action_container = 2131361945;
        action_row_progress_bar = 2131361946;
        action_row_secondary_action_container = 2131361949;
        action_row_secondary_action_critical_text = 2131361950;
        action_row_secondary_action_icon = 2131361951;
        action_row_secondary_action_secondary_text = 2131361952;
        action_row_secondary_action_text = 2131361953;
        action_row_separator = 2131361954;
        action_row_small_icon = 2131361955;
        action_row_small_thumbnail = 2131361956;
        action_row_subtitle = 2131361957;
        action_row_subtitle_image = 2131361958;
        action_row_subtitle_layout = 2131361959;
        action_row_title = 2131361960;
        // The assignments keep the declaration order, so their values rise too. They go from
        // action_row_title's 2131361960 above to anchb_primary_button's 2131362035 here.
        anchb_primary_button = 2131362035;
        anchb_secondary_button = 2131362036;
        anchb_secondary_icon_button = 2131362037;
        anchb_secondary_text_button = 2131362038;
        banner_default_action_button_1 = 2131362220;
        banner_default_action_button_2 = 2131362221;
        banner_icon = 2131362223;
        banner_root_container = 2131362228;
        banner_separator = 2131362229;
        banner_text = 2131362231;
        banner_text_container = 2131362232;
        banner_urgent_action_button_1 = 2131362235;
        banner_urgent_action_button_2 = 2131362236;
        buttons_group_button_menu = 2131362322;
        buttons_group_button_primary = 2131362323;
        buttons_group_button_secondary = 2131362324;
        buttons_group_secondary_text_button = 2131362325;
        compound_row_compound_button = 2131362453;
        // flow is set here to 2131362980. Because it is not a constant, readers fetch it from the
        // field at run time, and a switch over ids has to test it with an if rather than a case
        // label.
        flow = 2131362980;
        header_action_button = 2131363063;
        header_bottom_divider = 2131363065;
        header_row_end_margin_space = 2131363069;
        header_row_focused_overlay = 2131363070;
        header_row_indent = 2131363071;
        header_row_separator = 2131363072;
        header_row_subtitle = 2131363073;
        header_row_switch_container = 2131363074;
        header_row_title = 2131363076;
        header_second_subtitle = 2131363077;
        header_subtitle = 2131363078;
        header_title = 2131363081;
        img_rate_us_star_empty = 2131363161;
        img_rate_us_star_full = 2131363162;
        screen_header_buttons_group = 2131364038;
        screen_header_image = 2131364039;
        // These are the last assignments, 2131364516 and 2131364517. As with every line in this
        // block, the value written here is the only one the field ever holds.
        ui_view_action_row_end_container = 2131364516;
        ui_view_action_row_icons = 2131364517;
    }
}
