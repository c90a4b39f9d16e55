/*
 * Holds the integer resource identifiers for one alphabetical slice of the app's strings, from the
 * child dashboard status labels through the device detail screens. Each field is a compile-time
 * constant, so the Java compiler copies its value into every class that reads it, and changing a
 * value here needs those classes to be recompiled. Values rise strictly with each field in name
 * order, which makes every value distinct. The run is not gap-free, so arithmetic on one
 * identifier does not reliably give a neighbouring name.
 */
package app.resources2;

// Resource identifier constants for child dashboard, classification, contact and device
// strings.
public final class StringIdsChildToDevice {
    /**
     * These four status identifiers run 2131952136 to 2131952139 in alphabetical order (bedtime,
     * normal, off_time, time_limit), not in any order of precedence. Adding a status index of 0 to
     * 3 to the bedtime value picks the right name only if that index uses the same alphabetical
     * ordering.
     */
    public static final int child_dashboard_status_bedtime = 2131952136;
    public static final int child_dashboard_status_normal = 2131952137;
    public static final int child_dashboard_status_off_time = 2131952138;
    public static final int child_dashboard_status_time_limit = 2131952139;
    /**
     * The separator and the unmanaged dash value are plain single identifiers. Because they are
     * constant variables, they can also serve as case labels in a switch statement.
     */
    public static final int child_dashboard_time_separator = 2131952140;
    public static final int child_dashboard_unmanaged_dash_value = 2131952141;
    /**
     * The ten welcome-screen identifiers run 2131952142 to 2131952151. Sorting interleaves them by
     * topic, so each description is followed by its subtitle: bedtime description 2131952142 then
     * subtitle 2131952143, location 2131952145 then 2131952146. The title sorts last at
     * 2131952151, and the continue button at 2131952144 breaks the pairing, so adding one to a
     * description is correct for only four of the five description names.
     */
    public static final int child_device_welcome_screen_bedtime_description = 2131952142;
    public static final int child_device_welcome_screen_bedtime_subtitle = 2131952143;
    public static final int child_device_welcome_screen_continue_button = 2131952144;
    public static final int child_device_welcome_screen_location_description = 2131952145;
    public static final int child_device_welcome_screen_location_subtitle = 2131952146;
    public static final int child_device_welcome_screen_rewards_description = 2131952147;
    public static final int child_device_welcome_screen_rewards_subtitle = 2131952148;
    public static final int child_device_welcome_screen_time_description = 2131952149;
    public static final int child_device_welcome_screen_time_subtitle = 2131952150;
    public static final int child_device_welcome_screen_title = 2131952151;
    /**
     * Both are standalone titles whose values follow directly after the welcome-screen block.
     */
    public static final int child_profile_map_title_activity = 2131952152;
    public static final int child_time_limits_toolbar_title = 2131952153;
    /**
     * The three avatar-picker identifiers take 2131952154 to 2131952156. The two content
     * descriptions sort ahead of the title.
     */
    public static final int choose_avatar_profile_image_content_description = 2131952154;
    public static final int choose_avatar_profile_name_content_description = 2131952155;
    public static final int choose_avatar_title = 2131952156;
    /**
     * The 99 classification-type identifiers fill 2131952157 to 2131952255 with no gap, one per
     * line, in alphabetical order of the suffix. A lookup that offsets from the alarm value maps
     * index 0 to alarm and index 98 to wifi_extender. Adding a type between two names would shift
     * every later value, so a stored offset is only valid against one build of this class.
     */
    public static final int classification_type_alarm = 2131952157;
    public static final int classification_type_appliance = 2131952158;
    public static final int classification_type_arduino = 2131952159;
    public static final int classification_type_baby_monitor = 2131952160;
    public static final int classification_type_barcode = 2131952161;
    public static final int classification_type_battery = 2131952162;
    public static final int classification_type_bell = 2131952163;
    public static final int classification_type_car = 2131952164;
    public static final int classification_type_circuit_card = 2131952165;
    public static final int classification_type_cleaner = 2131952166;
    public static final int classification_type_clock = 2131952167;
    public static final int classification_type_cloud = 2131952168;
    public static final int classification_type_communication = 2131952169;
    public static final int classification_type_computer = 2131952170;
    public static final int classification_type_control_panel = 2131952171;
    public static final int classification_type_database = 2131952172;
    public static final int classification_type_desktop = 2131952173;
    public static final int classification_type_disc_player = 2131952174;
    public static final int classification_type_domain_server = 2131952175;
    public static final int classification_type_domotz_box = 2131952176;
    public static final int classification_type_electric = 2131952177;
    public static final int classification_type_ereader = 2131952178;
    public static final int classification_type_file_server = 2131952179;
    public static final int classification_type_fingbox = 2131952180;
    public static final int classification_type_firewall = 2131952181;
    public static final int classification_type_fridge = 2131952182;
    public static final int classification_type_game_console = 2131952183;
    public static final int classification_type_garage = 2131952184;
    public static final int classification_type_gateway = 2131952185;
    /**
     * The generic type sits at 2131952186, the thirtieth entry of the block, with no position of
     * its own beyond the alphabetical one.
     */
    public static final int classification_type_generic = 2131952186;
    public static final int classification_type_health_monitor = 2131952187;
    public static final int classification_type_heating = 2131952188;
    public static final int classification_type_humidity = 2131952189;
    public static final int classification_type_ipod = 2131952190;
    public static final int classification_type_key_lock = 2131952191;
    public static final int classification_type_laptop = 2131952192;
    public static final int classification_type_light = 2131952193;
    public static final int classification_type_loudspeaker = 2131952194;
    public static final int classification_type_mail_server = 2131952195;
    public static final int classification_type_media_player = 2131952196;
    public static final int classification_type_microphone = 2131952197;
    public static final int classification_type_mobile = 2131952198;
    public static final int classification_type_modem = 2131952199;
    public static final int classification_type_motion_detector = 2131952200;
    public static final int classification_type_music = 2131952201;
    public static final int classification_type_nas_storage = 2131952202;
    public static final int classification_type_network_appliance = 2131952203;
    public static final int classification_type_pet_monitor = 2131952204;
    public static final int classification_type_phone = 2131952205;
    public static final int classification_type_photo_camera = 2131952206;
    public static final int classification_type_photos = 2131952207;
    public static final int classification_type_poe_plug = 2131952208;
    public static final int classification_type_pos = 2131952209;
    public static final int classification_type_power_system = 2131952210;
    public static final int classification_type_printer = 2131952211;
    public static final int classification_type_processor = 2131952212;
    public static final int classification_type_projector = 2131952213;
    public static final int classification_type_proxy_server = 2131952214;
    public static final int classification_type_radio = 2131952215;
    public static final int classification_type_raspberry = 2131952216;
    public static final int classification_type_remote_control = 2131952217;
    public static final int classification_type_rfid = 2131952218;
    public static final int classification_type_robot = 2131952219;
    public static final int classification_type_router = 2131952220;
    public static final int classification_type_satellite = 2131952221;
    public static final int classification_type_scale = 2131952222;
    public static final int classification_type_scanner = 2131952223;
    public static final int classification_type_sensor = 2131952224;
    public static final int classification_type_server = 2131952225;
    public static final int classification_type_sleep = 2131952226;
    public static final int classification_type_small_cell = 2131952227;
    public static final int classification_type_smart_controller = 2131952228;
    public static final int classification_type_smart_home = 2131952229;
    public static final int classification_type_smart_meter = 2131952230;
    public static final int classification_type_smart_plug = 2131952231;
    public static final int classification_type_smoke = 2131952232;
    public static final int classification_type_solar_panel = 2131952233;
    public static final int classification_type_sound_system = 2131952234;
    public static final int classification_type_sprinkler = 2131952235;
    /**
     * The stb and streaming_dongle identifiers are neighbours only because of sorting. Their
     * adjacency implies no relation between the two types.
     */
    public static final int classification_type_stb = 2131952236;
    public static final int classification_type_streaming_dongle = 2131952237;
    public static final int classification_type_surveillance_camera = 2131952238;
    public static final int classification_type_switch = 2131952239;
    public static final int classification_type_tablet = 2131952240;
    public static final int classification_type_television = 2131952241;
    public static final int classification_type_terminal = 2131952242;
    public static final int classification_type_thermostat = 2131952243;
    public static final int classification_type_toy = 2131952244;
    public static final int classification_type_usb = 2131952245;
    public static final int classification_type_virtual_machine = 2131952246;
    public static final int classification_type_voice_control = 2131952247;
    public static final int classification_type_vpn = 2131952248;
    public static final int classification_type_washer = 2131952249;
    public static final int classification_type_watch = 2131952250;
    public static final int classification_type_wearable = 2131952251;
    public static final int classification_type_weather_station = 2131952252;
    public static final int classification_type_web_server = 2131952253;
    public static final int classification_type_wifi = 2131952254;
    public static final int classification_type_wifi_extender = 2131952255;
    /**
     * Values continue directly from the classification block, with clear_alert at 2131952256.
     */
    public static final int clear_alert = 2131952256;
    public static final int clear_text_end_icon_content_description = 2131952257;
    /**
     * Close is 2131952258 and collapse is 2131952262, a jump of four. This is one of the places
     * where an identifier plus one is not the next field in this class.
     */
    public static final int close = 2131952258;
    public static final int collapse = 2131952262;
    public static final int collapse_map = 2131952263;
    public static final int collapsed = 2131952264;
    /**
     * The seven collision activity identifiers run 2131952265 to 2131952271. Variants with and
     * without an address are separate identifiers, so a caller picks the one that matches the data
     * it has.
     */
    public static final int collision_activity_call_profile = 2131952265;
    public static final int collision_activity_description = 2131952266;
    public static final int collision_activity_description_no_address = 2131952267;
    public static final int collision_activity_family = 2131952268;
    public static final int collision_activity_navigate = 2131952269;
    public static final int collision_activity_navigate_to = 2131952270;
    public static final int collision_activity_who_call = 2131952271;
    /**
     * The answered and pending banner strings each have a subtitle and a title. Sorting places
     * both subtitles (2131952272, 2131952273) before both titles (2131952274, 2131952275), so a
     * subtitle and its title are two apart, not one.
     */
    public static final int collision_detection_banner_subtitle_answered = 2131952272;
    public static final int collision_detection_banner_subtitle_pending = 2131952273;
    public static final int collision_detection_banner_title_answered = 2131952274;
    public static final int collision_detection_banner_title_pending = 2131952275;
    public static final int collision_detection_banner_unknown_address = 2131952276;
    /**
     * The coming-soon identifiers restart at 2131952278, one past a value that belongs to no field
     * in this class.
     */
    public static final int coming_soon_popup_description = 2131952278;
    public static final int coming_soon_popup_title = 2131952279;
    /**
     * The fifteen names with this prefix take 2131952281 to 2131952295. Enable, install and update
     * each form a button, text and title triple in that sorted order, for example install button
     * 2131952284, text 2131952285 and title 2131952286.
     */
    public static final int common_google_play_services_enable_button = 2131952281;
    public static final int common_google_play_services_enable_text = 2131952282;
    public static final int common_google_play_services_enable_title = 2131952283;
    public static final int common_google_play_services_install_button = 2131952284;
    public static final int common_google_play_services_install_text = 2131952285;
    public static final int common_google_play_services_install_title = 2131952286;
    public static final int common_google_play_services_notification_channel_name = 2131952287;
    public static final int common_google_play_services_notification_ticker = 2131952288;
    public static final int common_google_play_services_unknown_issue = 2131952289;
    public static final int common_google_play_services_unsupported_text = 2131952290;
    public static final int common_google_play_services_update_button = 2131952291;
    public static final int common_google_play_services_update_text = 2131952292;
    public static final int common_google_play_services_update_title = 2131952293;
    public static final int common_google_play_services_updating_text = 2131952294;
    public static final int common_google_play_services_wear_update_text = 2131952295;
    /**
     * These two share the common_ prefix with the block above and follow on at 2131952296 to
     * 2131952298.
     */
    public static final int common_open_on_phone = 2131952296;
    public static final int common_signin_button_text = 2131952297;
    public static final int common_signin_button_text_long = 2131952298;
    /**
     * The compound graph view identifiers span 2131952299 to 2131952305. The loading texts, day
     * labels and a format string all sort together only because of the shared prefix.
     */
    public static final int compound_graph_view_info_text_loading = 2131952299;
    public static final int compound_graph_view_inline_text_loading = 2131952300;
    public static final int compound_graph_view_night_text = 2131952301;
    public static final int compound_graph_view_other_days = 2131952302;
    public static final int compound_graph_view_school_text = 2131952303;
    public static final int compound_graph_view_text_format = 2131952304;
    public static final int compound_graph_view_today = 2131952305;
    /**
     * Message sorts before title here too, so the dialog's title is the message identifier plus
     * one, 2131952307.
     */
    public static final int confirmation_dialog_message = 2131952306;
    public static final int confirmation_dialog_title = 2131952307;
    /**
     * The contact identifiers from 2131952308 to 2131952335 mix detail, list and ranking names
     * under one sorted run. Each name must be referenced directly rather than derived from a
     * neighbour.
     */
    public static final int contact_alerts = 2131952308;
    public static final int contact_detail_call_dialog_title = 2131952309;
    public static final int contact_detail_customize_type = 2131952310;
    public static final int contact_detail_found_in_child_contactList = 2131952311;
    public static final int contact_detail_found_in_contactList = 2131952312;
    public static final int contact_detail_sync_button = 2131952313;
    /**
     * This is a standalone error-text identifier at 2131952314, placed between the detail and list
     * groups by sorting alone.
     */
    public static final int contact_error_name_already_exists = 2131952314;
    public static final int contact_list_add_contact = 2131952315;
    public static final int contact_list_add_primary_contact = 2131952316;
    public static final int contact_list_edit_contact = 2131952317;
    public static final int contact_list_edit_primary_contact = 2131952318;
    public static final int contact_list_invite_family_member = 2131952319;
    /**
     * The max-contacts identifier 2131952320 is a plain string id. Nothing here enforces or
     * records a contact limit.
     */
    public static final int contact_list_max_contacts_exceeded = 2131952320;
    public static final int contact_list_other_contacts_empty_degraded = 2131952321;
    public static final int contact_list_other_contacts_title = 2131952322;
    public static final int contact_list_primary_contact_degraded_not_defined = 2131952323;
    public static final int contact_list_primary_contact_delete = 2131952324;
    public static final int contact_list_primary_contact_edit = 2131952325;
    public static final int contact_list_primary_contact_title = 2131952326;
    public static final int contact_list_save_contact = 2131952327;
    public static final int contact_list_toolbar_title = 2131952328;
    public static final int contact_list_top_description = 2131952329;
    /**
     * Because an underscore sorts before the letter s, every contact_ name precedes every
     * contacts_ name. That puts contact_rankings_title at 2131952335, just before
     * contacts_first_tab_empty.
     */
    public static final int contact_rank = 2131952330;
    public static final int contact_ranking_subheading = 2131952331;
    public static final int contact_rankings = 2131952332;
    public static final int contact_rankings_empty_list = 2131952333;
    public static final int contact_rankings_subtitle = 2131952334;
    public static final int contact_rankings_title = 2131952335;
    /**
     * The contacts identifiers cover tabs, navigation and several dialogs from 2131952336 to
     * 2131952348. Dialog messages and titles do not pair evenly, so a dialog reads each of its
     * identifiers by name.
     */
    public static final int contacts_first_tab_empty = 2131952336;
    public static final int contacts_header_first_tab = 2131952337;
    public static final int contacts_header_second_tab = 2131952338;
    public static final int contacts_multiple_devices_dialog_message = 2131952339;
    public static final int contacts_multiple_devices_dialog_title = 2131952340;
    public static final int contacts_navigation_title = 2131952341;
    public static final int contacts_no_active_devices_dialog_message = 2131952342;
    public static final int contacts_no_data_available_dialog_message = 2131952343;
    public static final int contacts_no_data_available_dialog_title = 2131952344;
    public static final int contacts_no_device_dialog_message = 2131952345;
    public static final int contacts_not_manageable_dialog_title = 2131952346;
    public static final int contacts_second_tab_empty = 2131952347;
    public static final int contacts_unsupported_carrier_dialog_message = 2131952348;
    /**
     * The country-code identifiers start at 2131952350, skipping 2131952349.
     */
    public static final int country_code_content_description = 2131952350;
    public static final int country_code_popup_cancel = 2131952351;
    public static final int country_code_popup_title = 2131952352;
    /**
     * The crash identifiers span 2131952353 to 2131952362. Dashboard, adult-dialog and
     * plain-dialog texts interleave by name rather than by screen.
     */
    public static final int crash_detected = 2131952353;
    public static final int crash_detected_dashboard_description = 2131952354;
    public static final int crash_detected_dashboard_title = 2131952355;
    public static final int crash_dialog_adult_description = 2131952356;
    public static final int crash_dialog_adult_title = 2131952357;
    public static final int crash_dialog_cancel = 2131952358;
    public static final int crash_dialog_description = 2131952359;
    public static final int crash_dialog_dismiss_alert = 2131952360;
    public static final int crash_dialog_not_a_crash = 2131952361;
    public static final int crash_dialog_title = 2131952362;
    /**
     * The sixteen off-time editor identifiers fill 2131952363 to 2131952378 without a gap. The
     * delete, overlap and time sub-groups each list the message before the title.
     */
    public static final int create_off_time_clear_content_description = 2131952363;
    public static final int create_off_time_days = 2131952364;
    public static final int create_off_time_delete = 2131952365;
    public static final int create_off_time_delete_message = 2131952366;
    public static final int create_off_time_delete_title = 2131952367;
    public static final int create_off_time_end = 2131952368;
    public static final int create_off_time_hint = 2131952369;
    public static final int create_off_time_overlap_bedtime_message = 2131952370;
    public static final int create_off_time_overlap_message = 2131952371;
    public static final int create_off_time_overlap_title = 2131952372;
    public static final int create_off_time_save = 2131952373;
    public static final int create_off_time_start = 2131952374;
    public static final int create_off_time_time = 2131952375;
    public static final int create_off_time_time_message = 2131952376;
    public static final int create_off_time_time_title = 2131952377;
    public static final int create_off_time_title = 2131952378;
    /**
     * The create-or-join identifiers run 2131952379 to 2131952384. Names for account and family
     * variants sit side by side only through sorting.
     */
    public static final int create_or_join_account_description = 2131952379;
    public static final int create_or_join_family_account = 2131952380;
    public static final int create_or_join_family_description = 2131952381;
    public static final int create_or_join_new_account = 2131952382;
    public static final int create_or_join_new_account_from_adult = 2131952383;
    public static final int create_or_join_your_family = 2131952384;
    /**
     * The crop error and crop toolbar title take 2131952385 and 2131952386. Custom hours follows
     * at 2131952387.
     */
    public static final int crop_error = 2131952385;
    public static final int crop_toolbar_title = 2131952386;
    public static final int custom_hours_title = 2131952387;
    /**
     * The data-limits help identifiers run 2131952388 to 2131952393. The numbers inside the names
     * are part of the names and are not an index that can be added to a base value.
     */
    public static final int data_limits_help_question_1 = 2131952388;
    public static final int data_limits_help_question_1_description = 2131952389;
    public static final int data_limits_help_question_2_description = 2131952390;
    public static final int data_limits_help_question_3 = 2131952391;
    public static final int data_limits_help_question_3_description = 2131952392;
    public static final int data_limits_help_title = 2131952393;
    /**
     * Both are single identifiers, at 2131952394 and 2131952395.
     */
    public static final int date_time_preposition = 2131952394;
    public static final int day_activity_section = 2131952395;
    /**
     * The short weekday identifiers are sorted by day name: Friday 2131952396, Monday 2131952397,
     * Saturday 2131952398, Sunday 2131952399, Thursday 2131952400, Tuesday 2131952401, Wednesday
     * 2131952402. Adding java.time DayOfWeek.getValue() to the Friday value lands on Monday for
     * MONDAY (1) only by coincidence, and gives Saturday for TUESDAY (2). A mapping from weekday
     * to identifier must therefore name each constant.
     */
    public static final int day_of_week_short_abbreviation_friday = 2131952396;
    public static final int day_of_week_short_abbreviation_monday = 2131952397;
    public static final int day_of_week_short_abbreviation_saturday = 2131952398;
    public static final int day_of_week_short_abbreviation_sunday = 2131952399;
    public static final int day_of_week_short_abbreviation_thursday = 2131952400;
    public static final int day_of_week_short_abbreviation_tuesday = 2131952401;
    public static final int day_of_week_short_abbreviation_wednesday = 2131952402;
    /**
     * Each three-letter weekday identifier equals its short counterpart plus seven, for example
     * Monday 2131952397 plus 7 gives 2131952404. That holds only while both sets keep the same day
     * order and nothing sorts between them.
     */
    public static final int day_of_week_three_letter_abbreviation_friday = 2131952403;
    public static final int day_of_week_three_letter_abbreviation_monday = 2131952404;
    public static final int day_of_week_three_letter_abbreviation_saturday = 2131952405;
    public static final int day_of_week_three_letter_abbreviation_sunday = 2131952406;
    public static final int day_of_week_three_letter_abbreviation_thursday = 2131952407;
    public static final int day_of_week_three_letter_abbreviation_tuesday = 2131952408;
    public static final int day_of_week_three_letter_abbreviation_wednesday = 2131952409;
    /**
     * Decline at 2131952410 ends the d-prefixed names that precede the default_ group.
     */
    public static final int decline = 2131952410;
    /**
     * The six default-device identifiers fill 2131952411 to 2131952416. The description with the
     * profile-location suffix sits right after the plain description.
     */
    public static final int default_device_button = 2131952411;
    public static final int default_device_description = 2131952412;
    public static final int default_device_description_default_profile_location = 2131952413;
    public static final int default_device_set_default = 2131952414;
    public static final int default_device_title = 2131952415;
    public static final int default_device_toolbar = 2131952416;
    /**
     * The progress bar and time restriction identifiers are 2131952419 and 2131952420. Both follow
     * a jump from 2131952416.
     */
    public static final int default_progressbar = 2131952419;
    public static final int default_time_restriction_name = 2131952420;
    /**
     * Delete at 2131952422 is a generic action string, separate from the device-specific delete
     * texts that follow.
     */
    public static final int delete = 2131952422;
    /**
     * Two separate identifiers at 2131952423 and 2131952424 cover the delete-device dialog
     * content. A caller needing both resolves each one itself.
     */
    public static final int delete_device_dialog_content = 2131952423;
    public static final int delete_device_dialog_content_child_vpn_suffix = 2131952424;
    /**
     * The contact detail title and the two trust labels run 2131952425 to 2131952427 in
     * alphabetical order.
     */
    public static final int detail_contact_title = 2131952425;
    public static final int detail_trust_none = 2131952426;
    public static final int detail_trust_watchlist = 2131952427;
    /**
     * The two device-admin identifiers are 2131952428 and 2131952429.
     */
    public static final int device_admin_description = 2131952428;
    public static final int device_admin_disable_request_popup = 2131952429;
    /**
     * The device_detail_ prefix, without a trailing s, sorts wholly before device_details_ because
     * an underscore precedes s. Several suffixes exist under both prefixes, such as
     * device_detail_device_name at 2131952434 and device_details_device_name at 2131952481.
     * Dropping or adding the s still compiles and silently shows a different string.
     */
    public static final int device_detail_banner_text = 2131952430;
    public static final int device_detail_call_text_number = 2131952431;
    public static final int device_detail_delete_success = 2131952432;
    public static final int device_detail_delete_success_tracker = 2131952433;
    public static final int device_detail_device_name = 2131952434;
    public static final int device_detail_devices_internet_off = 2131952435;
    public static final int device_detail_feature_phone_status = 2131952436;
    /**
     * The history-event identifiers run from 2131952437 to 2131952466. Most events have a separate
     * unknown-address variant, so the caller chooses an identifier by whether an address is
     * present, for example waypoint 2131952465 or waypoint_unknown_address 2131952466.
     */
    public static final int device_detail_history_arrived_zone = 2131952437;
    public static final int device_detail_history_arrived_zone_name = 2131952438;
    public static final int device_detail_history_battery = 2131952439;
    public static final int device_detail_history_battery_event_only_profile_name = 2131952440;
    public static final int device_detail_history_battery_event_profile_name = 2131952441;
    public static final int device_detail_history_battery_level_low = 2131952442;
    public static final int device_detail_history_battery_percentage = 2131952443;
    public static final int device_detail_history_checked_in = 2131952444;
    public static final int device_detail_history_checked_in_no_address = 2131952445;
    public static final int device_detail_history_collision = 2131952446;
    public static final int device_detail_history_collision_detected_substring = 2131952447;
    public static final int device_detail_history_collision_for_occupant = 2131952448;
    public static final int device_detail_history_collision_unknown_address = 2131952449;
    public static final int device_detail_history_emergency_call = 2131952450;
    /**
     * The emergency-call identifiers share a prefix with the plain emergency-call entry, so the
     * cleared and uncleared messages are two apart in value.
     */
    public static final int device_detail_history_emergency_call_cleared_family_alert_message = 2131952451;
    public static final int device_detail_history_emergency_call_family_alert_message = 2131952452;
    public static final int device_detail_history_family_alert = 2131952453;
    public static final int device_detail_history_family_alert_message = 2131952454;
    public static final int device_detail_history_family_alert_message_unknown_address = 2131952455;
    public static final int device_detail_history_family_clear_alert_message = 2131952456;
    public static final int device_detail_history_family_clear_alert_message_invisible_admin = 2131952457;
    public static final int device_detail_history_left_zone = 2131952458;
    public static final int device_detail_history_light_sensor = 2131952459;
    public static final int device_detail_history_location_visited = 2131952460;
    public static final int device_detail_history_location_visited_duration = 2131952461;
    public static final int device_detail_history_location_visited_unknown_address = 2131952462;
    /**
     * No-events and see-all are list-level texts placed amid the event identifiers by sorting
     * alone.
     */
    public static final int device_detail_history_no_events = 2131952463;
    public static final int device_detail_history_see_all = 2131952464;
    public static final int device_detail_history_waypoint = 2131952465;
    public static final int device_detail_history_waypoint_unknown_address = 2131952466;
    /**
     * The four scheduled-alert identifiers span 2131952467 to 2131952470. Available and
     * not-available texts are separated by the two location-related names.
     */
    public static final int device_detail_scheduled_alert_available_text = 2131952467;
    public static final int device_detail_scheduled_alert_location_not_available = 2131952468;
    public static final int device_detail_scheduled_alert_no_location_text = 2131952469;
    public static final int device_detail_scheduled_alert_not_available_text = 2131952470;
    /**
     * These three close the device_detail_ group. Unknown, at 2131952473, is its highest value.
     */
    public static final int device_detail_select_device = 2131952471;
    public static final int device_detail_toolbar_alarms = 2131952472;
    public static final int device_detail_unknown = 2131952473;
    /**
     * The device_details_ group starts at 2131952474 and runs to the end of the class at
     * 2131952507.
     */
    public static final int device_details_assigned_to = 2131952474;
    public static final int device_details_default_for_profile_location = 2131952475;
    /**
     * The default-on-family-map identifiers come as a base name followed by disabled and enabled
     * variants, at 2131952476 to 2131952478.
     */
    public static final int device_details_default_on_family_map = 2131952476;
    public static final int device_details_default_on_family_map_disabled = 2131952477;
    public static final int device_details_default_on_family_map_enabled = 2131952478;
    public static final int device_details_device_id = 2131952479;
    public static final int device_details_device_management = 2131952480;
    public static final int device_details_device_name = 2131952481;
    public static final int device_details_device_name_value = 2131952482;
    /**
     * The internet on and off button labels are 2131952483 and 2131952484, while their
     * descriptions appear in reversed order (turn_off 2131952487, turn_on 2131952488). Picking a
     * label and a description by one shared offset therefore fails.
     */
    public static final int device_details_fab_internet_off = 2131952483;
    public static final int device_details_fab_internet_on = 2131952484;
    public static final int device_details_fab_locate_now = 2131952485;
    public static final int device_details_fab_ring = 2131952486;
    public static final int device_details_fab_turn_off_internet_description = 2131952487;
    public static final int device_details_fab_turn_on_internet_description = 2131952488;
    public static final int device_details_help_description = 2131952489;
    public static final int device_details_help_description_feature_phone = 2131952490;
    public static final int device_details_help_question = 2131952491;
    public static final int device_details_help_title_feature_phone = 2131952492;
    public static final int device_details_help_toolbar_title = 2131952493;
    /**
     * The last-seen label, its date format and its empty fallback are three separate identifiers,
     * at 2131952494 to 2131952496.
     */
    public static final int device_details_last_seen = 2131952494;
    public static final int device_details_last_seen_date_format = 2131952495;
    public static final int device_details_last_seen_empty = 2131952496;
    public static final int device_details_menu_help = 2131952497;
    public static final int device_details_phone_number = 2131952498;
    public static final int device_details_profile_name_empty = 2131952499;
    public static final int device_details_remove_device = 2131952500;
    /**
     * The status label and its two values take 2131952501 to 2131952503. Active and inactive are
     * adjacent because they sort that way.
     */
    public static final int device_details_status = 2131952501;
    public static final int device_details_status_active = 2131952502;
    public static final int device_details_status_inactive = 2131952503;
    public static final int device_details_toolbar_title = 2131952504;
    /**
     * Trip end sorts before trip start, so the start identifier is the end identifier plus one,
     * 2131952506.
     */
    public static final int device_details_trip_end = 2131952505;
    public static final int device_details_trip_start = 2131952506;
    /**
     * This is the largest value in the class. Like every value here, it stays below
     * Integer.MAX_VALUE, so it is a positive int.
     */
    public static final int device_details_wipe_device = 2131952507;
}
