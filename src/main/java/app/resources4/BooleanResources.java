/*
 * Maps the app's boolean resource names to their integer ids, which run one apart from 2131034112
 * to 2131034128 in declaration order. Six flags, such as debug_enabled and ssl_ignore_enabled, are
 * assigned in the static block rather than inline. They are therefore not constant expressions,
 * and each read goes through this class at run time.
 */
package app.resources4;

public final class BooleanResources
{
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int about_device_id_enabled = 2131034114;
    public static final int call_text_graph_is_grid_dashed;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034116;
    public static final int crash_reports_enabled;
    public static final int debug_enabled;
    public static final int enable_system_alarm_service_default = 2131034119;
    public static final int enable_system_foreground_service_default = 2131034120;
    public static final int enable_system_job_service_default = 2131034121;
    public static final int logging_to_console_enabled;
    public static final int logging_to_file_enabled;
    public static final int mtrl_btn_textappearance_all_caps = 2131034124;
    public static final int native_logs_enabled = 2131034125;
    public static final int pcap_enabled = 2131034126;
    public static final int ssl_ignore_enabled;
    public static final int workmanager_test_configuration = 2131034128;

    static {
        // These values keep the one-apart sequence, e.g. 2131034115 sits between the inline
        // 2131034114 and 2131034116.
        call_text_graph_is_grid_dashed = 2131034115;
        crash_reports_enabled = 2131034117;
        debug_enabled = 2131034118;
        logging_to_console_enabled = 2131034122;
        logging_to_file_enabled = 2131034123;
        ssl_ignore_enabled = 2131034127;
    }
}
