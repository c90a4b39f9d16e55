package app.resources4;

/**
 * Attribute resource identifiers (type 0x7f04) and the attribute sets of the app's custom views.
 * Attribute names are numbered in plain character-code order, each one more than the one above.
 * Each set (e.g. ExplanationView) lists its attribute ids in rising order; ExplanationView_x is
 * the index of attribute x in that set, as TypedArray reads it.
 */
public final class AttrIds {
    public static final int actionBarSize = 2130968576;

    public static final int[] DrawableAlignedButton = { 2130968591, 2130968592, 2130968593, 2130968594 };
    public static final int DrawableAlignedButton_iconHeight = 0;
    public static final int DrawableAlignedButton_iconPadding = 1;
    public static final int DrawableAlignedButton_iconSrc = 2;
    public static final int DrawableAlignedButton_iconWidth = 3;

    public static final int[] ExplanationView = { 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627 };
    public static final int ExplanationView_buttonGuideline = 0;
    public static final int ExplanationView_continueButtonStyle = 1;
    public static final int ExplanationView_continueButtonText = 2;
    public static final int ExplanationView_continueButtonVisibility = 3;
    public static final int ExplanationView_customViewLayout = 4;
    public static final int ExplanationView_descriptionSideMargin = 5;
    public static final int ExplanationView_descriptionText = 6;
    public static final int ExplanationView_descriptionTextAppearance = 7;
    public static final int ExplanationView_descriptionTopMargin = 8;
    public static final int ExplanationView_descriptionWidthPercent = 9;
    public static final int ExplanationView_imageDimensionRation = 10;
    public static final int ExplanationView_imageHeightPercent = 11;
    public static final int ExplanationView_imageSrc = 12;
    public static final int ExplanationView_imageTopMargin = 13;
    public static final int ExplanationView_imageType = 14;
    public static final int ExplanationView_imageWidthPercent = 15;
    public static final int ExplanationView_skipButtonStyle = 16;
    public static final int ExplanationView_skipButtonText = 17;
    public static final int ExplanationView_skipButtonTextAppearance = 18;
    public static final int ExplanationView_skipButtonTopMargin = 19;
    public static final int ExplanationView_skipButtonVisibility = 20;
    public static final int ExplanationView_titleSideMargin = 21;
    public static final int ExplanationView_titleText = 22;
    public static final int ExplanationView_titleTextAppearance = 23;
    public static final int ExplanationView_titleTopMargin = 24;
    public static final int ExplanationView_titleWidthPercent = 25;

    public static final int[] NumberedRowItemView = { 2130968584, 2130968603, 2130968604, 2130968605, 2130968606 };
    public static final int NumberedRowItemView_descriptionAppearance = 0;
    public static final int NumberedRowItemView_number = 1;
    public static final int NumberedRowItemView_numberDescription = 2;
    public static final int NumberedRowItemView_numberViewSize = 3;
    public static final int NumberedRowItemView_numberViewSpacing = 4;

    public static final int[] PasswordView = { 2130968590 };
    public static final int PasswordView_dotCharacterSize = 0;

    public static final int[] ScoresSliderCardView = { 2130968612, 2130968613 };
    public static final int ScoresSliderCardView_score_icon = 0;
    public static final int ScoresSliderCardView_score_title = 1;

    public static final int[] TextRoundedProgressBar = { 2130968577, 2130968602, 2130968607, 2130968608, 2130968609, 2130968619, 2130968620, 2130968621, 2130968622 };
    public static final int TextRoundedProgressBar_backgroundColor = 0;
    public static final int TextRoundedProgressBar_max = 1;
    public static final int TextRoundedProgressBar_progress = 2;
    public static final int TextRoundedProgressBar_progressColor = 3;
    public static final int TextRoundedProgressBar_progressText = 4;
    public static final int TextRoundedProgressBar_textAppearance = 5;
    public static final int TextRoundedProgressBar_textColorExpired = 6;
    public static final int TextRoundedProgressBar_textColorInside = 7;
    public static final int TextRoundedProgressBar_textColorOutside = 8;

    public static final int[] TimePickerView = { 2130968583, 2130968601 };
    public static final int TimePickerView_description = 0;
    public static final int TimePickerView_incrementInterval = 1;
}
