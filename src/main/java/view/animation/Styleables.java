/*
 * Each custom view's attribute set appears twice: an array of attribute ids, and one index
 * constant per attribute. A view reads the TypedArray built from the array at the matching index.
 * Each index is the attribute's position in its own array, so the array and its constants must
 * change together. Inserting an id shifts every later index by one. Ids follow the same numbering
 * as Attrs, so where an array skips a number, that id belongs to Attrs or to another set here.
 */
package view.animation;

/**
 * The attribute sets of custom views. Each set lists its
 * attribute ids in rising order; Set_attr is the index of attr in that set, as TypedArray reads it.
 * Attribute ids are numbered in plain character-code order, each one more than the one above.
 */
public final class Styleables {

    /**
     * Nine consecutive ids, 2130772024 through 2130772032, so here index n is the first id plus n.
     * The constants run 0 to 8 in the same character order as the names.
     */
    public static final int[] UI_AnchoredButton = { 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032 };
    public static final int UI_AnchoredButton_uiAnchoredButtonOrientation = 0;
    public static final int UI_AnchoredButton_uiAnchoredButtonPrimaryIcon = 1;
    public static final int UI_AnchoredButton_uiAnchoredButtonPrimaryText = 2;
    public static final int UI_AnchoredButton_uiAnchoredButtonSecondaryIcon = 3;
    public static final int UI_AnchoredButton_uiAnchoredButtonSecondaryText = 4;
    public static final int UI_AnchoredButton_uiAnchoredButtonShowPrimaryButton = 5;
    public static final int UI_AnchoredButton_uiAnchoredButtonShowSecondaryButton = 6;
    public static final int UI_AnchoredButton_uiAnchoredButtonShowSecondaryTextButton = 7;
    public static final int UI_AnchoredButton_uiAnchoredTextButtonSecondaryText = 8;

    /**
     * The ids jump twice. 2130772035 is Attrs.uiBannerDefaultMessageTextAppearance and 2130772042
     * is Attrs.uiBannerUrgentBackground; both sort among these names but are not in the set. So
     * uiBannerText at index 5 is 2130772040, while the first id plus 5 would be 2130772039.
     * Indices count positions in the array, not offsets from its first id.
     */
    public static final int[] UI_Banner = { 2130772034, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772043 };
    public static final int UI_Banner_uiBannerDefaultBackgroundDrawable = 0;
    public static final int UI_Banner_uiBannerIcon = 1;
    public static final int UI_Banner_uiBannerPrimaryButtonTitle = 2;
    public static final int UI_Banner_uiBannerSecondaryButtonTitle = 3;
    public static final int UI_Banner_uiBannerSeparatorVisible = 4;
    public static final int UI_Banner_uiBannerText = 5;
    public static final int UI_Banner_uiBannerType = 6;
    public static final int UI_Banner_uiBannerUrgentBackgroundDrawable = 7;

    /**
     * Six consecutive ids, 2130772050 to 2130772055. 2130772049 just before them is uiCheckedRow,
     * which is kept in the radio-group set below because "uiChecked" sorts before "uiCircle".
     */
    public static final int[] UI_CircleImageView = { 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055 };
    public static final int UI_CircleImageView_uiCircleImageViewBackgroundColor = 0;
    public static final int UI_CircleImageView_uiCircleImageViewStrokeColor = 1;
    public static final int UI_CircleImageView_uiCircleImageViewStrokeWidth = 2;
    public static final int UI_CircleImageView_uiCircleImageViewText = 3;
    public static final int UI_CircleImageView_uiCircleImageViewTextColor = 4;
    public static final int UI_CircleImageView_uiCircleImageViewTextSize = 5;

    /**
     * These three ids, 2130772063 to 2130772065, fall between uiListRowBadgeVisible and
     * uiListRowEndViewVisible in the id order, yet UI_List_Row leaves them out. A compound row
     * reads its checked state through this separate set.
     */
    public static final int[] UI_List_CompoundRow = { 2130772063, 2130772064, 2130772065 };
    public static final int UI_List_CompoundRow_uiListRowChecked = 0;
    public static final int UI_List_CompoundRow_uiListRowCheckedHighlight = 1;
    public static final int UI_List_CompoundRow_uiListRowCompoundButtonContentDescription = 2;

    /**
     * Two ids are shared with UI_List_Row, each at a different position. 2130772087 is index 1
     * here but UI_List_Row_uiListRowSubtitle is 18 there, and 2130772093 is index 2 here but 24
     * there. Each set's constants only fit its own array: index 18 is far past this four-entry
     * set.
     */
    public static final int[] UI_List_HeaderRow = { 2130772075, 2130772087, 2130772093, 2130772096 };
    public static final int UI_List_HeaderRow_uiListRowIndent = 0;
    public static final int UI_List_HeaderRow_uiListRowSubtitle = 1;
    public static final int UI_List_HeaderRow_uiListRowTitle = 2;
    public static final int UI_List_HeaderRow_uiListRowTitleType = 3;

    /**
     * A one-entry set, so its only valid index is 0.
     */
    public static final int[] UI_List_RadioButtonRowGroup = { 2130772049 };
    public static final int UI_List_RadioButtonRowGroup_uiCheckedRow = 0;

    /**
     * Twenty-eight ids with gaps. 2130772063 to 2130772065 belong to UI_List_CompoundRow, and
     * 2130772075 and 2130772096 belong to UI_List_HeaderRow. 2130772067, 2130772068, 2130772078
     * and 2130772086 are row styles and text appearances in Attrs.
     */
    public static final int[] UI_List_Row = { 2130772061, 2130772062, 2130772066, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772076, 2130772077, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772097 };
    public static final int UI_List_Row_uiListRowBadge = 0;
    public static final int UI_List_Row_uiListRowBadgeVisible = 1;
    public static final int UI_List_Row_uiListRowEndViewVisible = 2;
    public static final int UI_List_Row_uiListRowIcon = 3;
    public static final int UI_List_Row_uiListRowIconBackground = 4;
    public static final int UI_List_Row_uiListRowIconBadge = 5;
    public static final int UI_List_Row_uiListRowIconBadgeContentDescription = 6;
    public static final int UI_List_Row_uiListRowIconBadgeVisible = 7;
    public static final int UI_List_Row_uiListRowIconColor = 8;
    public static final int UI_List_Row_uiListRowLabel = 9;
    public static final int UI_List_Row_uiListRowLabelStatus = 10;
    public static final int UI_List_Row_uiListRowSeparatorGravity = 11;
    public static final int UI_List_Row_uiListRowSeparatorHeight = 12;
    public static final int UI_List_Row_uiListRowSeparatorIndented = 13;
    public static final int UI_List_Row_uiListRowSeparatorVisible = 14;
    public static final int UI_List_Row_uiListRowSmallIcon = 15;
    public static final int UI_List_Row_uiListRowSmallIconColor = 16;
    public static final int UI_List_Row_uiListRowStatusIcon = 17;
    public static final int UI_List_Row_uiListRowSubtitle = 18;
    public static final int UI_List_Row_uiListRowSubtitleExactNumberOfLines = 19;
    public static final int UI_List_Row_uiListRowSubtitleImage = 20;
    public static final int UI_List_Row_uiListRowSubtitleMaxLines = 21;
    public static final int UI_List_Row_uiListRowSubtitleStatus = 22;
    public static final int UI_List_Row_uiListRowSubtitleTextAppearance = 23;
    public static final int UI_List_Row_uiListRowTitle = 24;
    public static final int UI_List_Row_uiListRowTitleMaxLines = 25;
    public static final int UI_List_Row_uiListRowTitleStyle = 26;
    /**
     * The last index is 27, one less than the array's 28 entries. A new attribute goes in at its
     * sorted place, and every index after it is renumbered.
     */
    public static final int UI_List_Row_uiListRowType = 27;

    /**
     * Named uiListProgressBar, so these ids, 2130772057 to 2130772060, sort before every uiListRow
     * attribute. 2130772056 just before them is Attrs.uiListHeaderRowStyle.
     */
    public static final int[] UI_List_Row_ProgressBar = { 2130772057, 2130772058, 2130772059, 2130772060 };
    public static final int UI_List_Row_ProgressBar_uiListProgressBarDrawable = 0;
    public static final int UI_List_Row_ProgressBar_uiListProgressBarDrawableBackgroundColor = 1;
    public static final int UI_List_Row_ProgressBar_uiListProgressBarDrawableColor = 2;
    public static final int UI_List_Row_ProgressBar_uiListProgressBarVisible = 3;

    /**
     * Two runs of ids. The four uiButtonsGroup ids, 2130772045 to 2130772048, sort before the
     * fourteen uiScreenHeader ids, 2130772098 to 2130772111, because "B" comes before "S". That
     * gives the buttons-group attributes indices 0 to 3, so uiScreenHeaderAction starts at 4
     * although its id is far higher.
     */
    public static final int[] UI_ScreenHeader = { 2130772045, 2130772046, 2130772047, 2130772048, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111 };
    public static final int UI_ScreenHeader_uiButtonsGroupGravityCenter = 0;
    public static final int UI_ScreenHeader_uiButtonsGroupOrientation = 1;
    public static final int UI_ScreenHeader_uiButtonsGroupPrimaryButtonText = 2;
    public static final int UI_ScreenHeader_uiButtonsGroupSecondaryButtonText = 3;
    public static final int UI_ScreenHeader_uiScreenHeaderAction = 4;
    public static final int UI_ScreenHeader_uiScreenHeaderActionVisible = 5;
    public static final int UI_ScreenHeader_uiScreenHeaderBottomDividerVisible = 6;
    public static final int UI_ScreenHeader_uiScreenHeaderContentAlignmentCenter = 7;
    public static final int UI_ScreenHeader_uiScreenHeaderIcon = 8;
    public static final int UI_ScreenHeader_uiScreenHeaderSecondSubtitle = 9;
    public static final int UI_ScreenHeader_uiScreenHeaderSecondSubtitleVisible = 10;
    public static final int UI_ScreenHeader_uiScreenHeaderShowActionArrow = 11;
    public static final int UI_ScreenHeader_uiScreenHeaderShowButtonsGroup = 12;
    public static final int UI_ScreenHeader_uiScreenHeaderSubTitle = 13;
    public static final int UI_ScreenHeader_uiScreenHeaderSubTitleVisible = 14;
    public static final int UI_ScreenHeader_uiScreenHeaderSubtitleStatus = 15;
    public static final int UI_ScreenHeader_uiScreenHeaderTitle = 16;
    public static final int UI_ScreenHeader_uiScreenHeaderTitleVisible = 17;
}
