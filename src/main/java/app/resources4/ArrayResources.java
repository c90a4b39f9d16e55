/*
 * Lists the integer ids of the app's array resources, one static final field per array, so callers
 * can pass a field instead of a literal id. The ids run one apart, from 2130903040 up to
 * 2130903061, in the order the fields are declared. Fields with an inline value are compile-time
 * constants and get copied into callers' code. The rest are set in the static block, so reading
 * one of them loads this class.
 */
package app.resources4;

public final class ArrayResources {
   public static final int android_wear_capabilities = 2130903040;
   public static final int api_path_list = 2130903041;
   public static final int auth_api_path_list = 2130903042;
   public static final int base_url_list = 2130903043;
   /**
    * Blank final: Java requires the static block below to assign it exactly once before the class
    * finishes initializing.
    */
   public static final int bed_time_faq_num_list_2_items;
   public static final int bed_time_faq_num_list_3_items;
   public static final int bed_time_faq_num_list_4_items;
   public static final int bottom_menu_order;
   public static final int com_google_android_gms_fonts_certs = 2130903048;
   public static final int com_google_android_gms_fonts_certs_dev = 2130903049;
   public static final int com_google_android_gms_fonts_certs_prod = 2130903050;
   public static final int home_base_required_hardware_firmware_names;
   public static final int more_info_rankings_bodies = 2130903052;
   public static final int more_info_rankings_headers = 2130903053;
   public static final int nullArray = 2130903054;
   public static final int off_time_faq_num_list_2_items;
   public static final int off_time_faq_num_list_3_items;
   public static final int off_time_faq_num_list_4_items;
   public static final int off_time_faq_num_list_5_items;
   public static final int preloaded_fonts = 2130903059;
   public static final int retrofit_logging_levels = 2130903060;
   public static final int timelimits_faq_num_list_2_items;

   static {
      bed_time_faq_num_list_2_items = 2130903044;
      bed_time_faq_num_list_3_items = 2130903045;
      bed_time_faq_num_list_4_items = 2130903046;
      bottom_menu_order = 2130903047;
      home_base_required_hardware_firmware_names = 2130903051;
      off_time_faq_num_list_2_items = 2130903055;
      off_time_faq_num_list_3_items = 2130903056;
      off_time_faq_num_list_4_items = 2130903057;
      off_time_faq_num_list_5_items = 2130903058;
      timelimits_faq_num_list_2_items = 2130903061;
   }
}
