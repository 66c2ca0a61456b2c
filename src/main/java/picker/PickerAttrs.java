/*
 * Holds two integer arrays of attribute identifiers, one for DatePickerView and one for
 * SimplePickerView, plus named index constants that point into them. Each index constant is a
 * position in its array, so an attribute is looked up as array[index] rather than by its raw
 * number.
 */
package picker;

public abstract class PickerAttrs {
    /**
     * Has 18 entries, matched by the indices 0 through 17 below, so adding or reordering an entry
     * means renumbering every index after it.
     */
    public static int[] DatePickerView = {2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007};
    public static int DatePickerView_dpvBackgroundColor = 0;
    public static int DatePickerView_dpvDateEnableAlpha = 1;
    public static int DatePickerView_dpvDateEnd = 2;
    public static int DatePickerView_dpvDatePaddingEnd = 3;
    public static int DatePickerView_dpvDatePaddingStart = 4;
    public static int DatePickerView_dpvDatePosition = 5;
    public static int DatePickerView_dpvDateSize = 6;
    public static int DatePickerView_dpvDateStart = 7;
    public static int DatePickerView_dpvDateTextColor = 8;
    public static int DatePickerView_dpvDateTextSideColor = 9;
    public static int DatePickerView_dpvDateTextSize = 10;
    public static int DatePickerView_dpvLineColor = 11;
    public static int DatePickerView_dpvLineWidth = 12;
    public static int DatePickerView_dpvPaddingTop = 13;
    public static int DatePickerView_dpvUnitMarginStart = 14;
    public static int DatePickerView_dpvUnitScroll = 15;
    public static int DatePickerView_dpvUnitTextColor = 16;
    public static int DatePickerView_dpvUnitTextSize = 17;
    /**
     * Has 7 entries, addressed by indices 0 to 6; for example SimplePickerView_spvTextSize, 6,
     * selects the last one.
     */
    public static int[] SimplePickerView = {2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757};
    public static int SimplePickerView_spvBackgroundColor = 0;
    public static int SimplePickerView_spvLineColor = 1;
    public static int SimplePickerView_spvLineWidth = 2;
    public static int SimplePickerView_spvPaddingTop = 3;
    public static int SimplePickerView_spvShowSize = 4;
    public static int SimplePickerView_spvTextColor = 5;
    public static int SimplePickerView_spvTextSize = 6;
}
