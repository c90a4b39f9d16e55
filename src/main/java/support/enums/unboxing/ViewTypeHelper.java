package support.enums.unboxing;

/**
 * The settings view type of the block-settings dialog, kept as an int: 0 stands for no type, and
 * each named type is its ordinal plus one (ACCESSIBILITY, VPN, ADMIN, in that order).
 */
public final class ViewTypeHelper {

    private static final String[] NAMES = {"ACCESSIBILITY", "VPN", "ADMIN"};

    private ViewTypeHelper() {
    }

    /**
     * The value for a type name as written into EXTRA_SETTINGS_VIEW_TYPE; 0 for a missing name.
     * An unknown name fails as Enum.valueOf does.
     */
    public static int settingsViewTypeValueOf(String name) {
        if (name == null) {
            return 0;
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant SettingsViewType." + name);
    }

    /** The ordinal of a type value; -1 for no type. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
