/*
 * Gives ids for string and plural resources as int constants. The first nineteen fields form one
 * run, 2131820544 to 2131820562 in declaration order, with most set in the static block and two
 * set inline. The last three sit in a separate, higher range.
 */
package app.resources4;

public final class StringResources {
   public static final int capitalized_period_days;
   public static final int capitalized_period_days_description;
   public static final int capitalized_period_hours;
   public static final int capitalized_period_hours_description;
   public static final int capitalized_period_minutes;
   public static final int capitalized_period_minutes_description;
   public static final int capitalized_period_seconds;
   /**
    * Set inline, so 2131820551 is a compile-time constant and slots between
    * capitalized_period_seconds (2131820550) and filters_cancel_rewards_message (2131820552).
    */
   public static final int capitalized_period_seconds_description = 2131820551;
   public static final int filters_cancel_rewards_message;
   public static final int mtrl_badge_content_description = 2131820553;
   public static final int period_days;
   public static final int period_hours;
   public static final int period_minutes;
   public static final int period_seconds;
   public static final int plural_calls;
   public static final int plural_texts;
   public static final int relative_period_minutes;
   public static final int short_period_hours;
   public static final int short_period_minutes;

   static {
      // Assignments follow declaration order, and each blank final must be assigned exactly once
      // here or the class will not compile.
      capitalized_period_days = 2131820544;
      capitalized_period_days_description = 2131820545;
      capitalized_period_hours = 2131820546;
      capitalized_period_hours_description = 2131820547;
      capitalized_period_minutes = 2131820548;
      capitalized_period_minutes_description = 2131820549;
      capitalized_period_seconds = 2131820550;
      filters_cancel_rewards_message = 2131820552;
      period_days = 2131820554;
      period_hours = 2131820555;
      period_minutes = 2131820556;
      period_seconds = 2131820557;
      plural_calls = 2131820558;
      plural_texts = 2131820559;
      relative_period_minutes = 2131820560;
      short_period_hours = 2131820561;
      short_period_minutes = 2131820562;
   }

   // Plain strings some callers read through this class; the same ids as in StringIds.
   public static final int app_name = 2131951947;
   /**
    * Constant expressions, so callers embed these numbers directly and keep the old value until
    * they are recompiled.
    */
   public static final int item_no_longer_exist_popup_description = 2131953060;
   public static final int ok = 2131953520;
}
