package status;

import com.google.android.material.R;

/**
 * The status a row's subtitle, label or badge shows, as theme colour attributes: the text colour
 * (body2 and caption) and the badge background with its "on" colour. forId maps the integer the
 * layouts give (uiListRowSubtitleStatus, uiListRowLabelStatus) to a status; unknown ids are NORMAL.
 */
public enum RowSubtitleStatus {
    NORMAL(-1, android.R.attr.textColorSecondary, R.attr.colorSecondary, R.attr.colorOnSecondary),
    CRITICAL(0, R.attr.colorError, R.attr.colorError, R.attr.colorOnError),
    ATTENTION(1, R.attr.colorSecondary, R.attr.colorSecondary, R.attr.colorOnSecondary),
    OK(2, R.attr.colorPrimary, R.attr.colorPrimary, R.attr.colorOnPrimary);

    private final int id;
    private final int textColorAttr;
    private final int colorAttr;
    private final int onColorAttr;

    RowSubtitleStatus(int id, int textColorAttr, int colorAttr, int onColorAttr) {
        this.id = id;
        this.textColorAttr = textColorAttr;
        this.colorAttr = colorAttr;
        this.onColorAttr = onColorAttr;
    }

    public static RowSubtitleStatus forId(int id) {
        for (RowSubtitleStatus status : values()) {
            if (status.id == id) {
                return status;
            }
        }
        return NORMAL;
    }

    /** Text colour attribute for body2 text (subtitles, labels). */
    public int getBody2Color() {
        return textColorAttr;
    }

    /** Text colour attribute for caption text (screen header subtitles). */
    public int getCaptionColor() {
        return textColorAttr;
    }

    /** Badge background colour attribute. */
    public int getColorAttr() {
        return colorAttr;
    }

    /** Colour attribute for text drawn on the badge background. */
    public int getOnColorAttr() {
        return onColorAttr;
    }
}
