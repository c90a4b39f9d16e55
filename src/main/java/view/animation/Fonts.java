package view.animation;

/**
 * Font resource identifiers. font_family_bold is the bold face avatar initials are drawn with
 * (res/font/font_family_bold.ttf, DejaVu Sans Bold standing in for the app's own bold face).
 */
public final class Fonts {
    public static final int font_family_bold = app.resources.R.font.font_family_bold;

    private Fonts() {
    }
}
