/*
 * Holds ids of raw resource files, numbered one apart from 2131886080 to 2131886083.
 */
package app.resources4;

public final class RawResources {
   public static final int charles_ca = 2131886080;
   public static final int firebase_common_keep = 2131886081;
   public static final int hb_fw_3_12_1_4 = 2131886082;
   public static final int ring_orion;

   static {
      ring_orion = 2131886083;
   }
}
