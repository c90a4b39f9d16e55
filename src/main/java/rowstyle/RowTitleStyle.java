package rowstyle;

/**
 * A row title's look, as the theme attribute of its text appearance. forId maps the integer the
 * layouts give (uiListRowTitleStyle) to a style; unknown ids are NORMAL.
 */
public enum RowTitleStyle {
    NORMAL(0, android.R.attr.textAppearanceListItem),
    LIGHT(1, android.R.attr.textAppearanceListItemSecondary);

    private final int id;
    private final int attr;

    RowTitleStyle(int id, int attr) {
        this.id = id;
        this.attr = attr;
    }

    public static RowTitleStyle forId(int id) {
        for (RowTitleStyle style : values()) {
            if (style.id == id) {
                return style;
            }
        }
        return NORMAL;
    }

    /** The theme attribute that resolves to the title's text appearance style. */
    public int getAttr() {
        return attr;
    }
}
