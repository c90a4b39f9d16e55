/*
 * Code applies these style ids to views, dialogs and toolbars. Type 0x7f14 starts at 0x7f140000,
 * which is 2132017152. This list therefore covers entries 114 to 159 with no gap, each value one
 * more than the line above. Under that numbering rule, a style name sorting among these would take
 * the next value and raise every later one by one.
 */
package app.resources4;

/**
 * Style resource identifiers (type 0x7f14).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class StyleResources {
    /**
     * 2132017266 minus 2132017152 gives entry 114, the first in this list.
     */
    public static final int SafePath_BottomSheetDialogStyle = 2132017266;
    /**
     * Button2 names precede Button_ names because '2' (0x32) is below '_' (0x5F).
     */
    public static final int SafePath_Button2_Small_Solid_ColorH = 2132017267;
    public static final int SafePath_Button2_Small_Stroke_ColorC = 2132017268;
    public static final int SafePath_Button2_Small_Stroke_ColorH = 2132017269;
    public static final int SafePath_Button_Solid_ColorA = 2132017270;
    public static final int SafePath_Button_Solid_ColorF = 2132017271;
    public static final int SafePath_Button_Solid_ColorL_ColorF = 2132017272;
    public static final int SafePath_ImageView_Circle_Solid_ColorA = 2132017273;
    public static final int SafePath_ImageView_Circle_Solid_ColorG = 2132017274;
    public static final int SafePath_ImageView_Circle_Solid_ColorH_Stroke_ColorA = 2132017275;
    public static final int SafePath_ImageView_Circle_Solid_ColorH_Stroke_ColorF = 2132017276;
    public static final int SafePath_SwipeRefreshLayout = 2132017277;
    /**
     * TextView_ names come before Text_ names, 'V' being below '_', even though Text_ is the
     * shorter prefix.
     */
    public static final int SafePath_TextView_DaySelectorActive = 2132017278;
    public static final int SafePath_TextView_DaySelectorInactive = 2132017279;
    public static final int SafePath_TextView_DaySelectorSelected = 2132017280;
    public static final int SafePath_Text_Body1_ColorE = 2132017281;
    public static final int SafePath_Text_Body2_Menu = 2132017282;
    public static final int SafePath_Text_Body2_Menu_ColorC = 2132017283;
    public static final int SafePath_Text_Body2_Menu_ColorC_50 = 2132017284;
    public static final int SafePath_Text_Body2_Menu_ColorH = 2132017285;
    public static final int SafePath_Text_Body2_Menu_ColorL = 2132017286;
    public static final int SafePath_Text_Body2_Menu_ColorM = 2132017287;
    public static final int SafePath_Text_Body2_Menu_ColorO = 2132017288;
    public static final int SafePath_Text_Button_ColorA = 2132017289;
    public static final int SafePath_Text_Caption = 2132017290;
    public static final int SafePath_Text_Caption2_ColorC = 2132017291;
    public static final int SafePath_Text_Caption_ColorC = 2132017292;
    public static final int SafePath_Text_Caption_ColorE = 2132017293;
    public static final int SafePath_Text_Caption_ColorH = 2132017294;
    public static final int SafePath_Text_Subcaption_ColorC = 2132017295;
    public static final int SafePath_Text_Subcaption_ColorH = 2132017296;
    public static final int SafePath_Text_Subheader_Bold_ColorC = 2132017297;
    /**
     * CenteredLogoWhite_ColorH sorts before CenteredLogo_ColorC because 'W' is below '_'.
     */
    public static final int SafePath_Toolbar_CenteredLogoWhite_ColorH = 2132017298;
    public static final int SafePath_Toolbar_CenteredLogo_ColorC = 2132017299;
    public static final int SafePath_Toolbar_ColorA_ColorH = 2132017300;
    public static final int SafePath_Toolbar_ColorH_ColorC = 2132017301;
    public static final int SafePath_Toolbar_Transparent_ColorC = 2132017302;
    public static final int SafePath_Toolbar_Transparent_ColorC_Subtitle_ColorE = 2132017303;
    public static final int SafePath_Toolbar_Transparent_ColorH = 2132017304;
    /**
     * ViewContainer_ sorts before View_ for the same reason: 'C' is below '_'.
     */
    public static final int SafePath_ViewContainer_SolidF = 2132017305;
    public static final int SafePath_ViewContainer_SolidH_StrokeC_50 = 2132017306;
    public static final int SafePath_View_PauseInternetButton_Main_Off = 2132017307;
    public static final int SafePath_View_PauseInternetButton_Main_On = 2132017308;
    public static final int SafePath_WeekDaysTextView_Disabled = 2132017309;
    public static final int SafePath_WeekDaysTextView_Enabled = 2132017310;
    /**
     * It starts with 'T', above 'S', so it follows every SafePath_ style and takes the last value,
     * entry 159.
     */
    public static final int TransparentProgressDialog = 2132017311;
}
