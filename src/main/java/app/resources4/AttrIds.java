/*
 * Custom views use these keys to read their XML attributes: a view passes one of the id arrays to
 * obtainStyledAttributes and reads each value from the returned TypedArray at the matching index
 * constant. The index constants are positions in the array, not attribute ids, so an array and its
 * constants are only correct together: adding or reordering an id means renumbering every index
 * after it. Since ids rise with their names, each array's rising order matches the alphabetical
 * order of its constants' suffixes.
 */
package app.resources4;

/**
 * Attribute resource identifiers (type 0x7f01) and the attribute sets of custom views. Each set lists its
 * attribute ids in rising order; Set_attr is the index of attr in that set, as TypedArray reads it.
 * Attribute ids are numbered in plain character-code order, each one more than the one above.
 */
public final class AttrIds {
    /**
     * Type 0x7f01 starts at 0x7f010000, which is 2130771968, so this is entry 0; every other id
     * here is that value plus its entry number.
     */
    public static final int actionBarSize = 2130771968;

    /**
     * Four entries in a row, 19 to 22; iconSrc at index 2 reads 2130771989, which is entry 21.
     */
    public static final int[] DrawableAlignedButton = { 2130771987, 2130771988, 2130771989, 2130771990 };
    public static final int DrawableAlignedButton_iconHeight = 0;
    public static final int DrawableAlignedButton_iconPadding = 1;
    public static final int DrawableAlignedButton_iconSrc = 2;
    public static final int DrawableAlignedButton_iconWidth = 3;

    /**
     * The ids here are not contiguous, so index and entry number differ: titleText at index 22
     * reads 2130772020, which is entry 52.
     */
    public static final int[] ExplanationView = { 2130771970, 2130771974, 2130771975, 2130771976, 2130771977, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023 };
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

    /**
     * Index 0, descriptionAppearance, is entry 11, while number at index 1 jumps to entry 31.
     */
    public static final int[] NumberedRowItemView = { 2130771979, 2130771999, 2130772000, 2130772001, 2130772002 };
    public static final int NumberedRowItemView_descriptionAppearance = 0;
    public static final int NumberedRowItemView_number = 1;
    public static final int NumberedRowItemView_numberDescription = 2;
    public static final int NumberedRowItemView_numberViewSize = 3;
    public static final int NumberedRowItemView_numberViewSpacing = 4;

    /**
     * A set of one id, so dotCharacterSize is index 0, entry 17.
     */
    public static final int[] PasswordView = { 2130771985 };
    public static final int PasswordView_dotCharacterSize = 0;

    public static final int[] ScoresSliderCardView = { 2130772008, 2130772009 };
    public static final int ScoresSliderCardView_score_icon = 0;
    public static final int ScoresSliderCardView_score_title = 1;

    /**
     * backgroundColor at index 0 is 2130771969, entry 1, the lowest id in any set in this class.
     */
    public static final int[] TextRoundedProgressBar = { 2130771969, 2130771998, 2130772003, 2130772004, 2130772005, 2130772015, 2130772016, 2130772017, 2130772018 };
    public static final int TextRoundedProgressBar_backgroundColor = 0;
    public static final int TextRoundedProgressBar_max = 1;
    public static final int TextRoundedProgressBar_progress = 2;
    public static final int TextRoundedProgressBar_progressColor = 3;
    public static final int TextRoundedProgressBar_progressText = 4;
    public static final int TextRoundedProgressBar_textAppearance = 5;
    public static final int TextRoundedProgressBar_textColorExpired = 6;
    public static final int TextRoundedProgressBar_textColorInside = 7;
    public static final int TextRoundedProgressBar_textColorOutside = 8;

    /**
     * Two entries far apart, 10 and 29; incrementInterval at index 1 reads 2130771997.
     */
    public static final int[] TimePickerView = { 2130771978, 2130771997 };
    public static final int TimePickerView_description = 0;
    public static final int TimePickerView_incrementInterval = 1;
}
