package app.family.core.common.main;

/**
 * String resource identifiers (type 0x7f13).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class StringResources {
    public static final int AccessibilitySetupActivity = 2131951620;
    public static final int ChildEducationActivity = 2131951645;
    public static final int app_name = 2131951947;
    public static final int overlay_permission_description = 2131954646;
    public static final int overlay_permission_title = 2131954647;
}
