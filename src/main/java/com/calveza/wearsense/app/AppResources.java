/*
 * Holds the app's integer resource IDs as an Android R-style table, with one nested holder class
 * per resource kind: anim, array, attr, color, dimen, drawable, font, id, layout, menu, mipmap,
 * string, style, styleable and xml. Callers read a value as AppResources.kind.name. Every field is
 * a public static int, except the four styleable int arrays. No field is final, so none is a
 * compile-time constant: each read happens at run time, and none can serve as a switch case label.
 * The only cross-references are in styleable, where each array repeats attr values in rising order
 * and the index fields give each attribute's slot in its array.
 */
package com.calveza.wearsense.app;

/**
 * Declares no fields of its own; everything sits in the nested classes. Their value bands do not
 * overlap and rise in declaration order. Every anim value is below every array value, every array
 * value is below every attr value, and so on through color, dimen, drawable, font, id, layout,
 * menu, mipmap, string and style up to xml. So any ID field's int shows which nested class it came
 * from. The styleable index fields, 0 to 9, lie outside all of these bands.
 */
public final class AppResources {
    /**
     * Private and empty, so no code outside this class can create an AppResources instance. It
     * acts only as a namespace. Each nested class repeats the same pattern with its own private
     * constructor, so none of them can be instantiated either.
     */
    private AppResources() {
    }

    /**
     * Three animation IDs that are not one contiguous run. bottom_sheet_enter (2130771980) and
     * bottom_sheet_exit (2130771981) are adjacent, but spin_infinite at 2130772014 is 33 above
     * bottom_sheet_exit. Code must therefore name each field rather than derive one ID by adding
     * an offset to another.
     */
    public static final class anim {
        public static int bottom_sheet_enter = 2130771980;
        public static int bottom_sheet_exit = 2130771981;
        /**
         * Highest anim value, 2130772014. The lowest array value, array.calendar_month_names at
         * 2130903042, is well above it, which keeps the two bands apart as the outer class comment
         * describes.
         */
        public static int spin_infinite = 2130772014;

        private anim() {
        }
    }

    /**
     * Four array IDs, 2130903042 through 2130903045, each one above the last in listed order. The
     * string class also holds single-day names (Mon and Monday, Tue and Tuesday, and so on). Those
     * are separate string fields with their own values, not entries reachable through these array
     * IDs.
     */
    public static final class array {
        /**
         * Lowest array value, 2130903042. The three day-related arrays follow it at 2130903043,
         * 2130903044 and 2130903045, in the order their names sort.
         */
        public static int calendar_month_names = 2130903042;
        public static int day_array = 2130903043;
        public static int days_of_week_abbreviated = 2130903044;
        /**
         * Its name pairs with layout.english_week_bar (2131558549) only by wording. The two values
         * sit in different bands and nothing in this table connects them.
         */
        public static int english_week_string_array = 2130903045;

        private array() {
        }
    }

    /**
     * Attribute IDs. Each of the 22 fields here is written again, as a literal, into exactly one
     * styleable array further down. The arrays hold plain ints, not references to these fields, so
     * assigning a new value to a field here (they are not final) leaves the matching array element
     * unchanged. Values rise in listed order from 2130968633 to 2130970003 with gaps between, for
     * example dateTextSize at 2130968959 and then doubleTapScale at 2130968989.
     */
    public static final class attr {
        /**
         * Lowest attr value, 2130968633. It is element 0 of styleable.CustomLabelEditText, which
         * is why CustomLabelEditText_applyCursorStyles is 0. The array is sorted by value, and no
         * other attr in that array is lower.
         */
        public static int applyCursorStyles = 2130968633;
        /**
         * Value 2130968703 is element 0 of styleable.HorizontalWeekCalendar. It is the lowest of
         * that array's ten attributes, so HorizontalWeekCalendar_bottomBackground is 0.
         */
        public static int bottomBackground = 2130968703;
        /**
         * Value 2130968956 opens a run of four consecutive attr values (2130968956 to 2130968959),
         * shared by dateBackground, dateBarHeight, dateTextColor and dateTextSize. All four sit in
         * styleable.HorizontalWeekCalendar at slots 1 to 4, so here a one-step rise in value
         * matches a one-step rise in slot.
         */
        public static int dateBackground = 2130968956;
        /**
         * Value 2130968957 is HorizontalWeekCalendar element 2.
         * HorizontalWeekCalendar_dateBarHeight is 2 to match.
         */
        public static int dateBarHeight = 2130968957;
        /**
         * Value 2130968958 is HorizontalWeekCalendar element 3, the slot named by
         * HorizontalWeekCalendar_dateTextColor.
         */
        public static int dateTextColor = 2130968958;
        /**
         * Value 2130968959 is HorizontalWeekCalendar element 4. It ends the four-value run that
         * starts at dateBackground; the next attr field, doubleTapScale, jumps 30 higher.
         */
        public static int dateTextSize = 2130968959;
        /**
         * Value 2130968989 is element 0 of styleable.ZoomImageView. It is the lowest of that
         * array's four attributes, so ZoomImageView_doubleTapScale is 0.
         */
        public static int doubleTapScale = 2130968989;
        /**
         * Value 2130969009 is element 0 of styleable.SwipeRevealLayout, the two-element array.
         * SwipeRevealLayout_dragEdge is therefore 0, and mode takes slot 1.
         */
        public static int dragEdge = 2130969009;
        /**
         * Value 2130969037 is ZoomImageView element 1. It falls between doubleTapScale
         * (2130968989) and maxScale (2130969439), which fixes its slot at 1.
         */
        public static int enableDrag = 2130969037;
        /**
         * Value 2130969164 is CustomLabelEditText element 1. highlightColor follows at 2130969165
         * in slot 2.
         */
        public static int highlightAlpha = 2130969164;
        /**
         * Value 2130969165 is CustomLabelEditText element 2. hintColor is two higher at 2130969167
         * and takes the very next slot, 3, because slots count array positions, not value steps.
         */
        public static int highlightColor = 2130969165;
        /**
         * Value 2130969167 is CustomLabelEditText element 3. No attr field holds 2130969166, the
         * value between highlightColor and this one.
         */
        public static int hintColor = 2130969167;
        /**
         * Value 2130969436 is CustomLabelEditText element 4. CustomLabelEditText_maxLength is 4 to
         * match.
         */
        public static int maxLength = 2130969436;
        /**
         * Value 2130969439 is ZoomImageView element 2. Its min counterpart is higher, at
         * 2130969454, so it takes the later slot 3 and this field takes 2.
         */
        public static int maxScale = 2130969439;
        /**
         * Value 2130969454 is ZoomImageView element 3, the last slot of that array, named by
         * ZoomImageView_minScale.
         */
        public static int minScale = 2130969454;
        /**
         * Value 2130969468 is SwipeRevealLayout element 1, the last slot of that array.
         * SwipeRevealLayout_mode is 1.
         */
        public static int mode = 2130969468;
        /**
         * Value 2130969670 is HorizontalWeekCalendar element 5. It sits between dateTextSize (slot
         * 4) and spaceBetweenBars (slot 6) in value order, so it lands at slot 5.
         */
        public static int selectedTextColor = 2130969670;
        /**
         * Value 2130969738 is HorizontalWeekCalendar element 6, the slot named by
         * HorizontalWeekCalendar_spaceBetweenBars.
         */
        public static int spaceBetweenBars = 2130969738;
        /**
         * Value 2130969877 is CustomLabelEditText element 5. It is the highest of that array's six
         * attributes, so it takes the final slot and CustomLabelEditText_textColor is 5.
         */
        public static int textColor = 2130969877;
        /**
         * Value 2130970001 starts the last run of three consecutive attr values (2130970001 to
         * 2130970003). These are the three week attributes, at HorizontalWeekCalendar slots 7, 8
         * and 9.
         */
        public static int weekBarHeight = 2130970001;
        /**
         * Value 2130970002 is HorizontalWeekCalendar element 8, matching
         * HorizontalWeekCalendar_weekTextColor.
         */
        public static int weekTextColor = 2130970002;
        /**
         * Highest attr value, 2130970003. It is HorizontalWeekCalendar element 9, the final slot
         * of the largest styleable array, so HorizontalWeekCalendar_weekTextSize is 9.
         */
        public static int weekTextSize = 2130970003;

        private attr() {
        }
    }

    /**
     * Color IDs, from 2131099648 (APP_related) to 2131100572 (white). Java names are
     * case-sensitive, so names that differ only in case are separate fields with separate values:
     * Normal_color is 2131099653, normal_color is 2131100461, and normal is 2131100460. The listed
     * values also jump, for example from line_color at 2131099826 to medium at 2131100395. No
     * offset arithmetic between entries is reliable.
     */
    public static final class color {
        /**
         * string.APP_related has the same simple name but the value 2131951617. Only the
         * nested-class qualifier tells the two apart, and passing one where the other is expected
         * would still compile, because both are plain ints.
         */
        public static int APP_related = 2131099648;
        /**
         * CircleColor through Optimal_color, the names that begin with a capital, occupy the
         * contiguous values 2131099649 to 2131099654 directly after APP_related.
         */
        public static int CircleColor = 2131099649;
        /**
         * Distinct from the lowercase color.higher (2131099813). There are also string.Higher and
         * string.Higher2 in the string band, so four different ints share this word.
         */
        public static int Higher_color = 2131099650;
        public static int MeasureColor = 2131099651;
        public static int MeasureTextColor = 2131099652;
        /**
         * One of three color IDs for the same word: Normal_color 2131099653, normal 2131100460 and
         * normal_color 2131100461. Also id.normal (2131362836) and string.Normal/Normal2
         * (2131951820, 2131951821) are separate values in their own bands.
         */
        public static int Normal_color = 2131099653;
        /**
         * Optimal_color (2131099654) and activity_Optimal_color (2131099684) are separate fields
         * 30 apart. A name search for one will not find the other because of the prefix.
         */
        public static int Optimal_color = 2131099654;
        /**
         * Value 2131099680. No field in this class takes any of the 25 values between
         * Optimal_color (2131099654) and this one.
         */
        public static int accent_color = 2131099680;
        public static int action_color = 2131099683;
        /**
         * Differs from Optimal_color only by the activity_ prefix. The activity_ color family here
         * runs contiguously from 2131099684 to 2131099690 (activity_Optimal_color through
         * activity_text_title).
         */
        public static int activity_Optimal_color = 2131099684;
        public static int activity_button_bg = 2131099685;
        public static int activity_card_bg = 2131099686;
        public static int activity_card_border = 2131099687;
        public static int activity_text_disabled = 2131099688;
        public static int activity_text_main = 2131099689;
        public static int activity_text_title = 2131099690;
        public static int add_photo_background_color = 2131099691;
        public static int add_text_color = 2131099692;
        public static int allow_color = 2131099693;
        /**
         * The word Today is capitalised inside this name. Java matches identifiers
         * case-sensitively, so back_today_color would not compile against this class.
         * string.Back_today (2131951643) is a different field in a different band.
         */
        public static int back_Today_color = 2131099696;
        public static int backgroundSecondary = 2131099697;
        /**
         * background_color (2131099698) and background_color1 (2131099699) are adjacent but
         * separate fields; the trailing digit is part of the name.
         */
        public static int background_color = 2131099698;
        public static int background_color1 = 2131099699;
        /**
         * The four bar_ colors take 2131099704 to 2131099707 in the order left, middle1, middle2,
         * right. id.bar_left to id.bar_right take 2131361919 to 2131361922 in that same order with
         * the same one-step spacing. This is a match by name only: nothing in this table ties a
         * view ID to a color ID.
         */
        public static int bar_left_color = 2131099704;
        public static int bar_middle1_color = 2131099705;
        public static int bar_middle2_color = 2131099706;
        public static int bar_right_color = 2131099707;
        /**
         * black is 2131099708 and white at the end of the class is 2131100572. Both sit in the
         * color band, so neither can be confused with a drawable or string value.
         */
        public static int black = 2131099708;
        public static int body_index_background = 2131099709;
        public static int bottom_background_color = 2131099710;
        /**
         * drawable.button_background shares this name with the value 2131230891. The color is
         * 2131099717. A call expecting a drawable ID that is given this color field still
         * compiles, since both are ints.
         */
        public static int button_background = 2131099717;
        /**
         * button_bg (2131099718) is the next value after button_background, but it is a separate
         * field. button_text follows at 2131099721 after a gap of two.
         */
        public static int button_bg = 2131099718;
        public static int button_text = 2131099721;
        public static int calendar_background = 2131099722;
        public static int calendar_has_data = 2131099723;
        public static int calendar_no_data = 2131099724;
        /**
         * Six card colors are listed here as separate fields: cardBackgroundDark/Light/Medium
         * (2131099727 to 2131099729) and card_background, card_bg, card_border (2131099730 to
         * 2131099732). Camel-case and underscore names sort apart, because capital letters sort
         * before the underscore.
         */
        public static int cardBackgroundDark = 2131099727;
        public static int cardBackgroundLight = 2131099728;
        public static int cardBackgroundMedium = 2131099729;
        public static int card_background = 2131099730;
        public static int card_bg = 2131099731;
        public static int card_border = 2131099732;
        /**
         * chart_border is a color (2131099737). The similarly named drawable.chart_border_bg
         * (2131230895) lives in the drawable band.
         */
        public static int chart_border = 2131099737;
        public static int chart_marker_color = 2131099738;
        /**
         * check_box (2131099739), check_box_selector (2131099740) and checkbox_color (2131099741)
         * are three distinct color fields. The drawable class separately holds checkbox_circle,
         * checkbox_false, checkbox_selector and checkbox_true.
         */
        public static int check_box = 2131099739;
        public static int check_box_selector = 2131099740;
        public static int checkbox_color = 2131099741;
        public static int choose_color = 2131099742;
        public static int colorPrimary = 2131099743;
        /**
         * completeColor and completeDisabledColor (2131099744, 2131099745) use camel case, while
         * the save pair further down uses underscores (save_color, save_color_disabled). Callers
         * must copy each spelling exactly as it stands.
         */
        public static int completeColor = 2131099744;
        public static int completeDisabledColor = 2131099745;
        public static int confirm_color = 2131099746;
        public static int dark_background = 2131099747;
        public static int date_background_color = 2131099748;
        public static int date_choice_color = 2131099749;
        public static int date_choice_line_color = 2131099750;
        public static int deep_color = 2131099751;
        /**
         * Lowercase delete is a color at 2131099752. string.Delete (2131951688) is a different
         * field. The next color, dialog_background_color, jumps 39 higher to 2131099791.
         */
        public static int delete = 2131099752;
        public static int dialog_background_color = 2131099791;
        public static int disconnect_color = 2131099796;
        public static int divider_color = 2131099797;
        /**
         * The only color whose name carries a dot_circle number. The drawable class has dot_circle
         * through dot_circle29, but this table pairs a color only with number 12.
         */
        public static int dot_circle12_color = 2131099798;
        public static int drop_down_back_ground_color = 2131099799;
        public static int drop_down_color = 2131099800;
        public static int dropdownColor = 2131099801;
        public static int emotionNoDataColor = 2131099802;
        public static int fitness_index_background = 2131099805;
        public static int guide_back_ground_color1 = 2131099808;
        public static int guide_back_ground_color2 = 2131099809;
        public static int health_score_tips_color = 2131099810;
        public static int heart_color = 2131099811;
        public static int heart_rate_back_line = 2131099812;
        /**
         * Lowercase higher (2131099813) and Higher_color (2131099650) are separate fields, 163
         * apart.
         */
        public static int higher = 2131099813;
        /**
         * hrv_Normal_color (2131099816) and spo2_Normal_color (2131100507) are both named after
         * Normal but are distinct values in different parts of the color band.
         */
        public static int hrv_Normal_color = 2131099816;
        public static int hrv_marker_color = 2131099817;
        public static int hrv_progress1 = 2131099818;
        public static int hrv_progress2 = 2131099819;
        public static int lastest_version_color = 2131099820;
        public static int light_background = 2131099821;
        public static int light_color = 2131099822;
        /**
         * light_selector and light_un_selector (2131099823, 2131099824) mirror night_selector and
         * night_un_selector (2131100457, 2131100458) in naming. Each pair is contiguous, but the
         * two pairs are 634 apart.
         */
        public static int light_selector = 2131099823;
        public static int light_un_selector = 2131099824;
        /**
         * lineColor (2131099825) and line_color (2131099826) are adjacent but separate fields. The
         * camel-case one sorts first because C is a lower character than the underscore.
         */
        public static int lineColor = 2131099825;
        public static int line_color = 2131099826;
        /**
         * Value 2131100395. It follows line_color (2131099826) after a gap of 569, the largest
         * jump in this class. string.Medium and string.Medium2 are separate fields in the string
         * band.
         */
        public static int medium = 2131100395;
        public static int menstrual_color = 2131100396;
        public static int menstrual_select_color = 2131100397;
        public static int menstrual_select_line_color = 2131100398;
        public static int month_calendar_background = 2131100399;
        /**
         * negative (2131100455), neutral (2131100456) and positive (2131100464) are color fields.
         * Their capitalised string counterparts Negative, Neutral and Positive (2131951807,
         * 2131951808, 2131951841) are unrelated ints, as are string.emotion_negative,
         * emotion_neutral and emotion_positive.
         */
        public static int negative = 2131100455;
        public static int neutral = 2131100456;
        public static int night_selector = 2131100457;
        public static int night_un_selector = 2131100458;
        public static int no_select_color = 2131100459;
        public static int normal = 2131100460;
        public static int normal_color = 2131100461;
        public static int positive = 2131100464;
        public static int primary_color = 2131100465;
        public static int primary_dark_color = 2131100466;
        public static int progress_background = 2131100475;
        public static int progress_background1 = 2131100476;
        public static int progress_calories = 2131100477;
        public static int progress_distance = 2131100478;
        public static int progress_steps = 2131100479;
        /**
         * The purple set has three steps (200, 500, 700, values 2131100480 to 2131100482). The
         * teal set further down has only two (teal_200 2131100524, teal_700 2131100525).
         */
        public static int purple_200 = 2131100480;
        public static int purple_500 = 2131100481;
        public static int purple_700 = 2131100482;
        public static int record_mood_color = 2131100483;
        /**
         * Color relax is 2131100484. string.Relax and string.Relax2 (2131951860, 2131951861) and
         * the views id.tv_relax_percent and id.tv_relaxed_percent (2131363545, 2131363546) are all
         * separate ints.
         */
        public static int relax = 2131100484;
        public static int rem_color = 2131100485;
        public static int restart_cancel_color = 2131100486;
        /**
         * save_color and save_color_disabled are adjacent (2131100489, 2131100490). Each is a
         * standalone ID, so choosing the disabled one means naming it, not adding one to the
         * other.
         */
        public static int save_color = 2131100489;
        public static int save_color_disabled = 2131100490;
        /**
         * The three score colors attention, good and normal are contiguous from 2131100491 to
         * 2131100493, sorted by name rather than by any ranking.
         */
        public static int score_attention = 2131100491;
        public static int score_good = 2131100492;
        public static int score_normal = 2131100493;
        public static int select_color = 2131100498;
        public static int select_color2 = 2131100499;
        public static int select_date_color = 2131100500;
        public static int select_mode_color = 2131100501;
        /**
         * drawable.setting_background shares this name with the value 2131231338; this color is
         * 2131100502. Only the qualifier separates them.
         */
        public static int setting_background = 2131100502;
        public static int sleep_line = 2131100503;
        public static int sleep_line_color = 2131100504;
        public static int sleep_score_line_color = 2131100505;
        public static int smart_touch_background = 2131100506;
        public static int spo2_Normal_color = 2131100507;
        public static int spo2_marker_color = 2131100508;
        public static int status_color = 2131100509;
        public static int stop_color = 2131100510;
        public static int stress_line_color = 2131100511;
        public static int surface_color = 2131100512;
        /**
         * switch_thumb is 2131100513 and switch_thumb_selector is 2131100520, seven apart. The
         * track fields then follow at 2131100521 to 2131100523. The drawable class has its own
         * switch_thumb_custom and switch_track_custom.
         */
        public static int switch_thumb = 2131100513;
        public static int switch_thumb_selector = 2131100520;
        public static int switch_track_off = 2131100521;
        public static int switch_track_on = 2131100522;
        public static int switch_track_selector = 2131100523;
        public static int teal_200 = 2131100524;
        public static int teal_700 = 2131100525;
        public static int temp_line_color = 2131100526;
        public static int temp_marker_color = 2131100527;
        /**
         * The text_ colors run contiguously from 2131100543 to 2131100553 (text_disabled through
         * text_title). text_secondary and text_secondary1 are two distinct neighbours.
         */
        public static int text_disabled = 2131100543;
        public static int text_health = 2131100544;
        public static int text_health2 = 2131100545;
        public static int text_hint = 2131100546;
        public static int text_main = 2131100547;
        public static int text_note = 2131100548;
        public static int text_primary = 2131100549;
        public static int text_secondary = 2131100550;
        public static int text_secondary1 = 2131100551;
        public static int text_tertiary = 2131100552;
        public static int text_title = 2131100553;
        public static int time_color = 2131100554;
        /**
         * transparent is a color ID like any other (2131100557). It does not hold a color value
         * itself.
         */
        public static int transparent = 2131100557;
        public static int vibration_color = 2131100558;
        public static int view_color = 2131100559;
        public static int view_color1 = 2131100560;
        public static int view_color2 = 2131100561;
        public static int view_help = 2131100562;
        public static int wake_color = 2131100563;
        /**
         * The only color name with interior capitals Title and Layout. Its neighbour
         * week_bar_color (2131100565) is all lowercase.
         */
        public static int week_Title_Layout_color = 2131100564;
        public static int week_bar_color = 2131100565;
        /**
         * The five weight colors are contiguous from 2131100566 to 2131100570: weight_color,
         * weight_color2, weight_historical_background_color, weight_line_color and
         * weight_line_color2.
         */
        public static int weight_color = 2131100566;
        public static int weight_color2 = 2131100567;
        public static int weight_historical_background_color = 2131100568;
        public static int weight_line_color = 2131100569;
        public static int weight_line_color2 = 2131100570;
        public static int welcomeBackground = 2131100571;
        /**
         * Highest color value, 2131100572. The lowest dimen value, activity_card_margin at
         * 2131165265, lies above it, so the bands do not overlap.
         */
        public static int white = 2131100572;

        private color() {
        }
    }

    /**
     * Dimension IDs, listed in character order of their names rather than by numeric suffix.
     * Digits and the underscore sort by their character codes, so dp_1 is followed by dp_10,
     * dp_100 and so on. From dp_0 (2131165330) to dp_m_8 (2131166066) each listed field is one
     * above the previous one: 737 fields over 737 values. The sp_ run then starts 624 higher, at
     * 2131166690.
     */
    public static final class dimen {
        /**
         * The only dimen field that is not a dp_ or sp_ name. It comes first because a sorts
         * before d. Its value 2131165265 is 65 below dp_0.
         */
        public static int activity_card_margin = 2131165265;
        /**
         * Start of the contiguous dp_ run. Because of name ordering, the next three values
         * 2131165331, 2131165332 and 2131165333 belong to dp_0_1, dp_0_5 and dp_1, not to dp_1,
         * dp_2 and dp_3.
         */
        public static int dp_0 = 2131165330;
        /**
         * dp_0_1 and dp_0_5 follow dp_0 because a name that extends another sorts after it. Both
         * precede dp_1 because the digit 0 sorts before 1.
         */
        public static int dp_0_1 = 2131165331;
        public static int dp_0_5 = 2131165332;
        public static int dp_1 = 2131165333;
        /**
         * dp_10 directly follows dp_1 in value (2131165333, 2131165334). Numeric order is not kept
         * here: dp_2 is 111 values later, at 2131165445.
         */
        public static int dp_10 = 2131165334;
        /**
         * dp_100 (2131165335) begins the three-digit dp_10x run. In value order dp_109 is followed
         * by dp_11 at 2131165345, not by dp_110.
         */
        public static int dp_100 = 2131165335;
        public static int dp_101 = 2131165336;
        public static int dp_102 = 2131165337;
        public static int dp_103 = 2131165338;
        public static int dp_104 = 2131165339;
        public static int dp_105 = 2131165340;
        public static int dp_106 = 2131165341;
        public static int dp_107 = 2131165342;
        public static int dp_108 = 2131165343;
        public static int dp_109 = 2131165344;
        public static int dp_11 = 2131165345;
        public static int dp_110 = 2131165346;
        public static int dp_111 = 2131165347;
        public static int dp_112 = 2131165348;
        public static int dp_113 = 2131165349;
        public static int dp_114 = 2131165350;
        public static int dp_115 = 2131165351;
        public static int dp_116 = 2131165352;
        public static int dp_117 = 2131165353;
        public static int dp_118 = 2131165354;
        public static int dp_119 = 2131165355;
        public static int dp_12 = 2131165356;
        public static int dp_120 = 2131165357;
        public static int dp_121 = 2131165358;
        public static int dp_122 = 2131165359;
        public static int dp_123 = 2131165360;
        public static int dp_124 = 2131165361;
        public static int dp_125 = 2131165362;
        public static int dp_126 = 2131165363;
        public static int dp_127 = 2131165364;
        public static int dp_128 = 2131165365;
        public static int dp_129 = 2131165366;
        public static int dp_13 = 2131165367;
        public static int dp_130 = 2131165368;
        public static int dp_131 = 2131165369;
        public static int dp_132 = 2131165370;
        public static int dp_133 = 2131165371;
        public static int dp_134 = 2131165372;
        public static int dp_135 = 2131165373;
        public static int dp_136 = 2131165374;
        public static int dp_137 = 2131165375;
        public static int dp_138 = 2131165376;
        public static int dp_139 = 2131165377;
        public static int dp_14 = 2131165378;
        public static int dp_140 = 2131165379;
        public static int dp_141 = 2131165380;
        public static int dp_142 = 2131165381;
        public static int dp_143 = 2131165382;
        public static int dp_144 = 2131165383;
        public static int dp_145 = 2131165384;
        public static int dp_146 = 2131165385;
        public static int dp_147 = 2131165386;
        public static int dp_148 = 2131165387;
        public static int dp_149 = 2131165388;
        public static int dp_15 = 2131165389;
        public static int dp_150 = 2131165390;
        public static int dp_151 = 2131165391;
        public static int dp_152 = 2131165392;
        public static int dp_153 = 2131165393;
        public static int dp_154 = 2131165394;
        public static int dp_155 = 2131165395;
        public static int dp_156 = 2131165396;
        public static int dp_157 = 2131165397;
        public static int dp_158 = 2131165398;
        public static int dp_159 = 2131165399;
        public static int dp_16 = 2131165400;
        public static int dp_160 = 2131165401;
        public static int dp_161 = 2131165402;
        public static int dp_162 = 2131165403;
        public static int dp_163 = 2131165404;
        public static int dp_164 = 2131165405;
        public static int dp_165 = 2131165406;
        public static int dp_166 = 2131165407;
        public static int dp_167 = 2131165408;
        public static int dp_168 = 2131165409;
        public static int dp_169 = 2131165410;
        public static int dp_17 = 2131165411;
        public static int dp_170 = 2131165412;
        public static int dp_171 = 2131165413;
        public static int dp_172 = 2131165414;
        public static int dp_173 = 2131165415;
        public static int dp_174 = 2131165416;
        public static int dp_175 = 2131165417;
        public static int dp_176 = 2131165418;
        public static int dp_177 = 2131165419;
        public static int dp_178 = 2131165420;
        public static int dp_179 = 2131165421;
        public static int dp_18 = 2131165422;
        public static int dp_180 = 2131165423;
        public static int dp_181 = 2131165424;
        public static int dp_182 = 2131165425;
        public static int dp_183 = 2131165426;
        public static int dp_184 = 2131165427;
        public static int dp_185 = 2131165428;
        public static int dp_186 = 2131165429;
        public static int dp_187 = 2131165430;
        public static int dp_188 = 2131165431;
        public static int dp_189 = 2131165432;
        public static int dp_19 = 2131165433;
        public static int dp_190 = 2131165434;
        public static int dp_191 = 2131165435;
        public static int dp_192 = 2131165436;
        public static int dp_193 = 2131165437;
        public static int dp_194 = 2131165438;
        public static int dp_195 = 2131165439;
        public static int dp_196 = 2131165440;
        public static int dp_197 = 2131165441;
        public static int dp_198 = 2131165442;
        public static int dp_199 = 2131165443;
        /**
         * dp_1_5 lands after dp_199 because the underscore has a higher character code than any
         * digit. Its value 2131165444 is exactly one above dp_199's 2131165443, and dp_2 follows
         * at 2131165445.
         */
        public static int dp_1_5 = 2131165444;
        /**
         * dp_2 is 2131165445. The dp_2xx block and dp_2_5 fill the values up to 2131165556 before
         * dp_3 starts at 2131165557.
         */
        public static int dp_2 = 2131165445;
        public static int dp_20 = 2131165446;
        public static int dp_200 = 2131165447;
        public static int dp_201 = 2131165448;
        public static int dp_202 = 2131165449;
        public static int dp_203 = 2131165450;
        public static int dp_204 = 2131165451;
        public static int dp_205 = 2131165452;
        public static int dp_206 = 2131165453;
        public static int dp_207 = 2131165454;
        public static int dp_208 = 2131165455;
        public static int dp_209 = 2131165456;
        public static int dp_21 = 2131165457;
        public static int dp_210 = 2131165458;
        public static int dp_211 = 2131165459;
        public static int dp_212 = 2131165460;
        public static int dp_213 = 2131165461;
        public static int dp_214 = 2131165462;
        public static int dp_215 = 2131165463;
        public static int dp_216 = 2131165464;
        public static int dp_217 = 2131165465;
        public static int dp_218 = 2131165466;
        public static int dp_219 = 2131165467;
        public static int dp_22 = 2131165468;
        public static int dp_220 = 2131165469;
        public static int dp_221 = 2131165470;
        public static int dp_222 = 2131165471;
        public static int dp_223 = 2131165472;
        public static int dp_224 = 2131165473;
        public static int dp_225 = 2131165474;
        public static int dp_226 = 2131165475;
        public static int dp_227 = 2131165476;
        public static int dp_228 = 2131165477;
        public static int dp_229 = 2131165478;
        public static int dp_23 = 2131165479;
        public static int dp_230 = 2131165480;
        public static int dp_231 = 2131165481;
        public static int dp_232 = 2131165482;
        public static int dp_233 = 2131165483;
        public static int dp_234 = 2131165484;
        public static int dp_235 = 2131165485;
        public static int dp_236 = 2131165486;
        public static int dp_237 = 2131165487;
        public static int dp_238 = 2131165488;
        public static int dp_239 = 2131165489;
        public static int dp_24 = 2131165490;
        public static int dp_240 = 2131165491;
        public static int dp_241 = 2131165492;
        public static int dp_242 = 2131165493;
        public static int dp_243 = 2131165494;
        public static int dp_244 = 2131165495;
        public static int dp_245 = 2131165496;
        public static int dp_246 = 2131165497;
        public static int dp_247 = 2131165498;
        public static int dp_248 = 2131165499;
        public static int dp_249 = 2131165500;
        public static int dp_25 = 2131165501;
        public static int dp_250 = 2131165502;
        public static int dp_251 = 2131165503;
        public static int dp_252 = 2131165504;
        public static int dp_253 = 2131165505;
        public static int dp_254 = 2131165506;
        public static int dp_255 = 2131165507;
        public static int dp_256 = 2131165508;
        public static int dp_257 = 2131165509;
        public static int dp_258 = 2131165510;
        public static int dp_259 = 2131165511;
        public static int dp_26 = 2131165512;
        public static int dp_260 = 2131165513;
        public static int dp_261 = 2131165514;
        public static int dp_262 = 2131165515;
        public static int dp_263 = 2131165516;
        public static int dp_264 = 2131165517;
        public static int dp_265 = 2131165518;
        public static int dp_266 = 2131165519;
        public static int dp_267 = 2131165520;
        public static int dp_268 = 2131165521;
        public static int dp_269 = 2131165522;
        public static int dp_27 = 2131165523;
        public static int dp_270 = 2131165524;
        public static int dp_271 = 2131165525;
        public static int dp_272 = 2131165526;
        public static int dp_273 = 2131165527;
        public static int dp_274 = 2131165528;
        public static int dp_275 = 2131165529;
        public static int dp_276 = 2131165530;
        public static int dp_277 = 2131165531;
        public static int dp_278 = 2131165532;
        public static int dp_279 = 2131165533;
        public static int dp_28 = 2131165534;
        public static int dp_280 = 2131165535;
        public static int dp_281 = 2131165536;
        public static int dp_282 = 2131165537;
        public static int dp_283 = 2131165538;
        public static int dp_284 = 2131165539;
        public static int dp_285 = 2131165540;
        public static int dp_286 = 2131165541;
        public static int dp_287 = 2131165542;
        public static int dp_288 = 2131165543;
        public static int dp_289 = 2131165544;
        public static int dp_29 = 2131165545;
        public static int dp_290 = 2131165546;
        public static int dp_291 = 2131165547;
        public static int dp_292 = 2131165548;
        public static int dp_293 = 2131165549;
        public static int dp_294 = 2131165550;
        public static int dp_295 = 2131165551;
        public static int dp_296 = 2131165552;
        public static int dp_297 = 2131165553;
        public static int dp_298 = 2131165554;
        public static int dp_299 = 2131165555;
        /**
         * As with dp_1_5, dp_2_5 sorts after dp_299. It takes 2131165556, one above dp_299's
         * 2131165555.
         */
        public static int dp_2_5 = 2131165556;
        public static int dp_3 = 2131165557;
        public static int dp_30 = 2131165558;
        public static int dp_300 = 2131165559;
        public static int dp_301 = 2131165560;
        public static int dp_302 = 2131165561;
        public static int dp_303 = 2131165562;
        public static int dp_304 = 2131165563;
        public static int dp_305 = 2131165564;
        public static int dp_306 = 2131165565;
        public static int dp_307 = 2131165566;
        public static int dp_308 = 2131165567;
        public static int dp_309 = 2131165568;
        public static int dp_31 = 2131165569;
        public static int dp_310 = 2131165570;
        public static int dp_311 = 2131165571;
        public static int dp_312 = 2131165572;
        public static int dp_313 = 2131165573;
        public static int dp_314 = 2131165574;
        public static int dp_315 = 2131165575;
        public static int dp_316 = 2131165576;
        public static int dp_317 = 2131165577;
        public static int dp_318 = 2131165578;
        public static int dp_319 = 2131165579;
        public static int dp_32 = 2131165580;
        public static int dp_320 = 2131165581;
        public static int dp_321 = 2131165582;
        public static int dp_322 = 2131165583;
        public static int dp_323 = 2131165584;
        public static int dp_324 = 2131165585;
        public static int dp_325 = 2131165586;
        public static int dp_326 = 2131165587;
        public static int dp_327 = 2131165588;
        public static int dp_328 = 2131165589;
        public static int dp_329 = 2131165590;
        public static int dp_33 = 2131165591;
        public static int dp_330 = 2131165592;
        public static int dp_331 = 2131165593;
        public static int dp_332 = 2131165594;
        public static int dp_333 = 2131165595;
        public static int dp_334 = 2131165596;
        public static int dp_335 = 2131165597;
        public static int dp_336 = 2131165598;
        public static int dp_337 = 2131165599;
        public static int dp_338 = 2131165600;
        public static int dp_339 = 2131165601;
        public static int dp_34 = 2131165602;
        public static int dp_340 = 2131165603;
        public static int dp_341 = 2131165604;
        public static int dp_342 = 2131165605;
        public static int dp_343 = 2131165606;
        public static int dp_344 = 2131165607;
        public static int dp_345 = 2131165608;
        public static int dp_346 = 2131165609;
        public static int dp_347 = 2131165610;
        public static int dp_348 = 2131165611;
        public static int dp_349 = 2131165612;
        public static int dp_35 = 2131165613;
        public static int dp_350 = 2131165614;
        public static int dp_351 = 2131165615;
        public static int dp_352 = 2131165616;
        public static int dp_353 = 2131165617;
        public static int dp_354 = 2131165618;
        public static int dp_355 = 2131165619;
        public static int dp_356 = 2131165620;
        public static int dp_357 = 2131165621;
        public static int dp_358 = 2131165622;
        public static int dp_359 = 2131165623;
        public static int dp_36 = 2131165624;
        public static int dp_360 = 2131165625;
        public static int dp_361 = 2131165626;
        public static int dp_362 = 2131165627;
        public static int dp_363 = 2131165628;
        public static int dp_364 = 2131165629;
        public static int dp_365 = 2131165630;
        public static int dp_366 = 2131165631;
        public static int dp_367 = 2131165632;

        public static int dp_368 = 2131165633;
        public static int dp_369 = 2131165634;
        public static int dp_37 = 2131165635;
        public static int dp_370 = 2131165636;
        public static int dp_371 = 2131165637;
        public static int dp_372 = 2131165638;
        public static int dp_373 = 2131165639;
        public static int dp_374 = 2131165640;
        public static int dp_375 = 2131165641;
        public static int dp_376 = 2131165642;
        public static int dp_377 = 2131165643;
        public static int dp_378 = 2131165644;
        public static int dp_379 = 2131165645;
        public static int dp_38 = 2131165646;
        public static int dp_380 = 2131165647;
        public static int dp_381 = 2131165648;
        public static int dp_382 = 2131165649;
        public static int dp_383 = 2131165650;
        public static int dp_384 = 2131165651;
        public static int dp_385 = 2131165652;
        public static int dp_386 = 2131165653;
        public static int dp_387 = 2131165654;
        public static int dp_388 = 2131165655;
        public static int dp_389 = 2131165656;
        public static int dp_39 = 2131165657;
        public static int dp_390 = 2131165658;
        public static int dp_391 = 2131165659;
        public static int dp_392 = 2131165660;
        public static int dp_393 = 2131165661;
        public static int dp_394 = 2131165662;
        public static int dp_395 = 2131165663;
        public static int dp_396 = 2131165664;
        public static int dp_397 = 2131165665;
        public static int dp_398 = 2131165666;
        public static int dp_399 = 2131165667;
        /**
         * dp_3_5 takes 2131165668, one above dp_399 (2131165667). dp_4 is 2131165669.
         */
        public static int dp_3_5 = 2131165668;
        public static int dp_4 = 2131165669;
        public static int dp_40 = 2131165670;
        public static int dp_400 = 2131165671;
        public static int dp_401 = 2131165672;
        public static int dp_402 = 2131165673;
        public static int dp_403 = 2131165674;
        public static int dp_404 = 2131165675;
        public static int dp_405 = 2131165676;
        public static int dp_406 = 2131165677;
        public static int dp_407 = 2131165678;
        public static int dp_408 = 2131165679;
        public static int dp_409 = 2131165680;
        public static int dp_41 = 2131165681;
        public static int dp_410 = 2131165682;
        public static int dp_411 = 2131165683;
        public static int dp_412 = 2131165684;
        public static int dp_413 = 2131165685;
        public static int dp_414 = 2131165686;
        public static int dp_415 = 2131165687;
        public static int dp_416 = 2131165688;
        public static int dp_417 = 2131165689;
        public static int dp_418 = 2131165690;
        public static int dp_419 = 2131165691;
        public static int dp_42 = 2131165692;
        public static int dp_420 = 2131165693;
        public static int dp_421 = 2131165694;
        public static int dp_422 = 2131165695;
        public static int dp_423 = 2131165696;
        public static int dp_424 = 2131165697;
        public static int dp_425 = 2131165698;
        public static int dp_426 = 2131165699;
        public static int dp_427 = 2131165700;
        public static int dp_428 = 2131165701;
        public static int dp_429 = 2131165702;
        public static int dp_43 = 2131165703;
        public static int dp_430 = 2131165704;
        public static int dp_431 = 2131165705;
        public static int dp_432 = 2131165706;
        public static int dp_433 = 2131165707;
        public static int dp_434 = 2131165708;
        public static int dp_435 = 2131165709;
        public static int dp_436 = 2131165710;
        public static int dp_437 = 2131165711;
        public static int dp_438 = 2131165712;
        public static int dp_439 = 2131165713;
        public static int dp_44 = 2131165714;
        public static int dp_440 = 2131165715;
        public static int dp_441 = 2131165716;
        public static int dp_442 = 2131165717;
        public static int dp_443 = 2131165718;
        public static int dp_444 = 2131165719;
        public static int dp_445 = 2131165720;
        public static int dp_446 = 2131165721;
        public static int dp_447 = 2131165722;
        public static int dp_448 = 2131165723;
        public static int dp_449 = 2131165724;
        public static int dp_45 = 2131165725;
        public static int dp_450 = 2131165726;
        public static int dp_451 = 2131165727;
        public static int dp_452 = 2131165728;
        public static int dp_453 = 2131165729;
        public static int dp_454 = 2131165730;
        public static int dp_455 = 2131165731;
        public static int dp_456 = 2131165732;
        public static int dp_457 = 2131165733;
        public static int dp_458 = 2131165734;
        public static int dp_459 = 2131165735;
        public static int dp_46 = 2131165736;
        public static int dp_460 = 2131165737;
        public static int dp_461 = 2131165738;
        public static int dp_462 = 2131165739;
        public static int dp_463 = 2131165740;
        public static int dp_464 = 2131165741;
        public static int dp_465 = 2131165742;
        public static int dp_466 = 2131165743;
        public static int dp_467 = 2131165744;
        public static int dp_468 = 2131165745;
        public static int dp_469 = 2131165746;
        public static int dp_47 = 2131165747;
        public static int dp_470 = 2131165748;
        public static int dp_471 = 2131165749;
        public static int dp_472 = 2131165750;
        public static int dp_473 = 2131165751;
        public static int dp_474 = 2131165752;
        public static int dp_475 = 2131165753;
        public static int dp_476 = 2131165754;
        public static int dp_477 = 2131165755;
        public static int dp_478 = 2131165756;
        public static int dp_479 = 2131165757;
        public static int dp_48 = 2131165758;
        public static int dp_480 = 2131165759;
        public static int dp_481 = 2131165760;
        public static int dp_482 = 2131165761;
        public static int dp_483 = 2131165762;
        public static int dp_484 = 2131165763;
        public static int dp_485 = 2131165764;
        public static int dp_486 = 2131165765;
        public static int dp_487 = 2131165766;
        public static int dp_488 = 2131165767;
        public static int dp_489 = 2131165768;
        public static int dp_49 = 2131165769;
        public static int dp_490 = 2131165770;
        public static int dp_491 = 2131165771;
        public static int dp_492 = 2131165772;
        public static int dp_493 = 2131165773;
        public static int dp_494 = 2131165774;
        public static int dp_495 = 2131165775;
        public static int dp_496 = 2131165776;
        public static int dp_497 = 2131165777;
        public static int dp_498 = 2131165778;
        public static int dp_499 = 2131165779;
        /**
         * dp_4_5 takes 2131165780, one above dp_499 (2131165779). dp_5 is 2131165781.
         */
        public static int dp_4_5 = 2131165780;
        public static int dp_5 = 2131165781;
        public static int dp_50 = 2131165782;
        public static int dp_500 = 2131165783;
        public static int dp_501 = 2131165784;
        public static int dp_502 = 2131165785;
        public static int dp_503 = 2131165786;
        public static int dp_504 = 2131165787;
        public static int dp_505 = 2131165788;
        public static int dp_506 = 2131165789;
        public static int dp_507 = 2131165790;
        public static int dp_508 = 2131165791;
        public static int dp_509 = 2131165792;
        public static int dp_51 = 2131165793;
        public static int dp_510 = 2131165794;
        public static int dp_511 = 2131165795;
        public static int dp_512 = 2131165796;
        public static int dp_513 = 2131165797;
        public static int dp_514 = 2131165798;
        public static int dp_515 = 2131165799;
        public static int dp_516 = 2131165800;
        public static int dp_517 = 2131165801;
        public static int dp_518 = 2131165802;
        public static int dp_519 = 2131165803;
        public static int dp_52 = 2131165804;
        public static int dp_520 = 2131165805;
        public static int dp_521 = 2131165806;
        public static int dp_522 = 2131165807;
        public static int dp_523 = 2131165808;
        public static int dp_524 = 2131165809;
        public static int dp_525 = 2131165810;
        public static int dp_526 = 2131165811;
        public static int dp_527 = 2131165812;
        public static int dp_528 = 2131165813;
        public static int dp_529 = 2131165814;
        public static int dp_53 = 2131165815;
        public static int dp_530 = 2131165816;
        public static int dp_531 = 2131165817;
        public static int dp_532 = 2131165818;
        public static int dp_533 = 2131165819;
        public static int dp_534 = 2131165820;
        public static int dp_535 = 2131165821;
        public static int dp_536 = 2131165822;
        public static int dp_537 = 2131165823;
        public static int dp_538 = 2131165824;
        public static int dp_539 = 2131165825;
        public static int dp_54 = 2131165826;
        public static int dp_540 = 2131165827;
        public static int dp_541 = 2131165828;
        public static int dp_542 = 2131165829;
        public static int dp_543 = 2131165830;
        public static int dp_544 = 2131165831;
        public static int dp_545 = 2131165832;
        public static int dp_546 = 2131165833;
        public static int dp_547 = 2131165834;
        public static int dp_548 = 2131165835;
        public static int dp_549 = 2131165836;
        public static int dp_55 = 2131165837;
        public static int dp_550 = 2131165838;
        public static int dp_551 = 2131165839;
        public static int dp_552 = 2131165840;
        public static int dp_553 = 2131165841;
        public static int dp_554 = 2131165842;
        public static int dp_555 = 2131165843;
        public static int dp_556 = 2131165844;
        public static int dp_557 = 2131165845;
        public static int dp_558 = 2131165846;
        public static int dp_559 = 2131165847;
        public static int dp_56 = 2131165848;
        public static int dp_560 = 2131165849;
        public static int dp_561 = 2131165850;
        public static int dp_562 = 2131165851;
        public static int dp_563 = 2131165852;
        public static int dp_564 = 2131165853;
        public static int dp_565 = 2131165854;
        public static int dp_566 = 2131165855;
        public static int dp_567 = 2131165856;
        public static int dp_568 = 2131165857;
        public static int dp_569 = 2131165858;
        public static int dp_57 = 2131165859;
        public static int dp_570 = 2131165860;
        public static int dp_571 = 2131165861;
        public static int dp_572 = 2131165862;
        public static int dp_573 = 2131165863;
        public static int dp_574 = 2131165864;
        public static int dp_575 = 2131165865;
        public static int dp_576 = 2131165866;
        public static int dp_577 = 2131165867;
        public static int dp_578 = 2131165868;
        public static int dp_579 = 2131165869;
        public static int dp_58 = 2131165870;
        public static int dp_580 = 2131165871;
        public static int dp_581 = 2131165872;
        public static int dp_582 = 2131165873;
        public static int dp_583 = 2131165874;
        public static int dp_584 = 2131165875;
        public static int dp_585 = 2131165876;
        public static int dp_586 = 2131165877;
        public static int dp_587 = 2131165878;
        public static int dp_588 = 2131165879;
        public static int dp_589 = 2131165880;
        public static int dp_59 = 2131165881;
        public static int dp_590 = 2131165882;
        public static int dp_591 = 2131165883;
        public static int dp_592 = 2131165884;
        public static int dp_593 = 2131165885;
        public static int dp_594 = 2131165886;
        public static int dp_595 = 2131165887;
        public static int dp_596 = 2131165888;
        public static int dp_597 = 2131165889;
        public static int dp_598 = 2131165890;
        public static int dp_599 = 2131165891;
        public static int dp_6 = 2131165892;
        public static int dp_60 = 2131165893;
        public static int dp_600 = 2131165894;
        public static int dp_601 = 2131165895;
        public static int dp_602 = 2131165896;
        public static int dp_603 = 2131165897;
        public static int dp_604 = 2131165898;
        public static int dp_605 = 2131165899;
        public static int dp_606 = 2131165900;
        public static int dp_607 = 2131165901;
        public static int dp_608 = 2131165902;
        public static int dp_609 = 2131165903;
        public static int dp_61 = 2131165904;
        public static int dp_610 = 2131165905;
        public static int dp_611 = 2131165906;
        public static int dp_612 = 2131165907;
        public static int dp_613 = 2131165908;
        public static int dp_614 = 2131165909;
        public static int dp_615 = 2131165910;
        public static int dp_616 = 2131165911;
        public static int dp_617 = 2131165912;
        public static int dp_618 = 2131165913;
        public static int dp_619 = 2131165914;
        public static int dp_62 = 2131165915;
        public static int dp_620 = 2131165916;
        public static int dp_621 = 2131165917;
        public static int dp_622 = 2131165918;
        public static int dp_623 = 2131165919;
        public static int dp_624 = 2131165920;
        public static int dp_625 = 2131165921;
        public static int dp_626 = 2131165922;
        public static int dp_627 = 2131165923;
        public static int dp_628 = 2131165924;
        public static int dp_629 = 2131165925;
        public static int dp_63 = 2131165926;
        public static int dp_630 = 2131165927;
        public static int dp_631 = 2131165928;
        public static int dp_632 = 2131165929;
        public static int dp_633 = 2131165930;
        public static int dp_634 = 2131165931;
        public static int dp_635 = 2131165932;
        public static int dp_636 = 2131165933;
        public static int dp_637 = 2131165934;
        public static int dp_638 = 2131165935;
        public static int dp_639 = 2131165936;
        public static int dp_64 = 2131165937;
        public static int dp_640 = 2131165938;
        public static int dp_641 = 2131165939;
        public static int dp_642 = 2131165940;
        public static int dp_643 = 2131165941;
        public static int dp_644 = 2131165942;
        public static int dp_645 = 2131165943;
        public static int dp_646 = 2131165944;
        public static int dp_647 = 2131165945;
        public static int dp_648 = 2131165946;
        public static int dp_649 = 2131165947;
        public static int dp_65 = 2131165948;
        public static int dp_650 = 2131165949;
        public static int dp_651 = 2131165950;
        public static int dp_652 = 2131165951;
        public static int dp_653 = 2131165952;
        public static int dp_654 = 2131165953;
        public static int dp_655 = 2131165954;
        public static int dp_656 = 2131165955;
        public static int dp_657 = 2131165956;
        public static int dp_658 = 2131165957;
        public static int dp_659 = 2131165958;
        public static int dp_66 = 2131165959;
        public static int dp_660 = 2131165960;
        public static int dp_661 = 2131165961;
        public static int dp_662 = 2131165962;
        public static int dp_663 = 2131165963;
        public static int dp_664 = 2131165964;
        public static int dp_665 = 2131165965;
        public static int dp_666 = 2131165966;
        public static int dp_667 = 2131165967;
        public static int dp_668 = 2131165968;
        public static int dp_669 = 2131165969;
        public static int dp_67 = 2131165970;
        public static int dp_670 = 2131165971;
        public static int dp_671 = 2131165972;
        public static int dp_672 = 2131165973;
        public static int dp_673 = 2131165974;
        public static int dp_674 = 2131165975;
        public static int dp_675 = 2131165976;
        public static int dp_676 = 2131165977;
        public static int dp_677 = 2131165978;
        public static int dp_678 = 2131165979;
        public static int dp_679 = 2131165980;
        public static int dp_68 = 2131165981;
        public static int dp_680 = 2131165982;
        public static int dp_681 = 2131165983;
        public static int dp_682 = 2131165984;
        public static int dp_683 = 2131165985;
        public static int dp_684 = 2131165986;
        public static int dp_685 = 2131165987;
        public static int dp_686 = 2131165988;
        public static int dp_687 = 2131165989;
        public static int dp_688 = 2131165990;
        public static int dp_689 = 2131165991;
        public static int dp_69 = 2131165992;
        public static int dp_690 = 2131165993;
        public static int dp_691 = 2131165994;
        public static int dp_692 = 2131165995;
        public static int dp_693 = 2131165996;
        public static int dp_694 = 2131165997;
        public static int dp_695 = 2131165998;
        public static int dp_696 = 2131165999;
        public static int dp_697 = 2131166000;
        public static int dp_698 = 2131166001;
        public static int dp_699 = 2131166002;
        public static int dp_7 = 2131166003;
        public static int dp_70 = 2131166004;
        public static int dp_700 = 2131166005;
        public static int dp_701 = 2131166006;
        public static int dp_702 = 2131166007;
        public static int dp_703 = 2131166008;
        public static int dp_704 = 2131166009;
        public static int dp_705 = 2131166010;
        public static int dp_706 = 2131166011;
        public static int dp_707 = 2131166012;
        public static int dp_708 = 2131166013;
        public static int dp_709 = 2131166014;
        public static int dp_71 = 2131166015;
        public static int dp_710 = 2131166016;
        public static int dp_711 = 2131166017;
        public static int dp_712 = 2131166018;
        public static int dp_713 = 2131166019;
        public static int dp_714 = 2131166020;
        public static int dp_715 = 2131166021;
        public static int dp_716 = 2131166022;
        public static int dp_717 = 2131166023;
        public static int dp_718 = 2131166024;
        public static int dp_719 = 2131166025;
        public static int dp_72 = 2131166026;
        /**
         * dp_720 (2131166027) is the highest numeric dp_ name below dp_764. No name from dp_721 to
         * dp_763 exists here: dp_720 is followed directly by dp_73, and dp_73, dp_74, dp_75 and
         * dp_76 are consecutive values.
         */
        public static int dp_720 = 2131166027;
        public static int dp_73 = 2131166028;
        public static int dp_74 = 2131166029;
        public static int dp_75 = 2131166030;
        public static int dp_76 = 2131166031;
        /**
         * dp_764 is the only dp_ name above dp_720. It sorts between dp_76 (2131166031) and dp_77
         * (2131166033) and takes 2131166032.
         */
        public static int dp_764 = 2131166032;
        public static int dp_77 = 2131166033;
        public static int dp_78 = 2131166034;
        public static int dp_79 = 2131166035;
        public static int dp_8 = 2131166036;
        public static int dp_80 = 2131166037;
        public static int dp_81 = 2131166038;
        public static int dp_82 = 2131166039;
        public static int dp_83 = 2131166040;
        public static int dp_84 = 2131166041;
        public static int dp_85 = 2131166042;
        public static int dp_86 = 2131166043;
        public static int dp_87 = 2131166044;
        public static int dp_88 = 2131166045;
        public static int dp_89 = 2131166046;
        public static int dp_9 = 2131166047;
        public static int dp_90 = 2131166048;
        public static int dp_91 = 2131166049;
        public static int dp_92 = 2131166050;
        public static int dp_93 = 2131166051;
        public static int dp_94 = 2131166052;
        public static int dp_95 = 2131166053;
        public static int dp_96 = 2131166054;
        public static int dp_97 = 2131166055;
        public static int dp_98 = 2131166056;
        /**
         * dp_99 is the last plain numeric dp_ name, 2131166057. The dp_m_ names follow because the
         * letter m sorts after every digit.
         */
        public static int dp_99 = 2131166057;
        /**
         * dp_m_ names also sort by characters: dp_m_1, dp_m_10, dp_m_12, dp_m_2, dp_m_20, dp_m_30,
         * dp_m_5, dp_m_60, dp_m_8, with values 2131166058 to 2131166066. dp_m_2 is therefore
         * 2131166061, three above dp_m_1.
         */
        public static int dp_m_1 = 2131166058;
        public static int dp_m_10 = 2131166059;
        public static int dp_m_12 = 2131166060;
        public static int dp_m_2 = 2131166061;
        public static int dp_m_20 = 2131166062;
        public static int dp_m_30 = 2131166063;
        public static int dp_m_5 = 2131166064;
        public static int dp_m_60 = 2131166065;
        /**
         * dp_m_8, at 2131166066, closes the 737-value dp_ run. No dimen field takes any value
         * between it and sp_10.
         */
        public static int dp_m_8 = 2131166066;
        /**
         * sp_10 opens a run of 29 consecutive values, 2131166690 to 2131166718, covering sp_10 to
         * sp_25, then sp_28, sp_30, sp_32, sp_34, sp_36, sp_38, sp_40, sp_42, sp_48, then sp_6 to
         * sp_9. The gap from dp_m_8 is 624.
         */
        public static int sp_10 = 2131166690;
        public static int sp_11 = 2131166691;
        public static int sp_12 = 2131166692;
        public static int sp_13 = 2131166693;
        public static int sp_14 = 2131166694;
        public static int sp_15 = 2131166695;
        public static int sp_16 = 2131166696;
        public static int sp_17 = 2131166697;
        public static int sp_18 = 2131166698;
        public static int sp_19 = 2131166699;
        public static int sp_20 = 2131166700;
        public static int sp_21 = 2131166701;
        public static int sp_22 = 2131166702;
        public static int sp_23 = 2131166703;
        public static int sp_24 = 2131166704;
        public static int sp_25 = 2131166705;
        /**
         * After sp_25 the sp_ names step by two, skipping sp_26 and sp_27. sp_28 is the very next
         * value after sp_25 (2131166705, 2131166706), so a skipped name never leaves a gap in the
         * values.
         */
        public static int sp_28 = 2131166706;
        public static int sp_30 = 2131166707;
        public static int sp_32 = 2131166708;
        public static int sp_34 = 2131166709;
        public static int sp_36 = 2131166710;
        public static int sp_38 = 2131166711;
        public static int sp_40 = 2131166712;
        public static int sp_42 = 2131166713;
        /**
         * sp_48 (2131166714) is the largest sp_ name. No sp_44 or sp_46 exists between it and
         * sp_42.
         */
        public static int sp_48 = 2131166714;
        /**
         * The single-digit sp_ names come last because 6, 7, 8 and 9 sort after the 4 of sp_48.
         * sp_6 is 2131166715 and sp_9 is 2131166718, the top of the dimen band.
         */
        public static int sp_6 = 2131166715;
        public static int sp_7 = 2131166716;
        public static int sp_8 = 2131166717;
        public static int sp_9 = 2131166718;


        private dimen() {
        }
    }

    /**
     * Drawable IDs, from 2131230761 to 2131231385. Several names also occur in other nested
     * classes with unrelated values: button_background and setting_background (also in color),
     * calendar and welcome_logo (also in id), and health_score, health_score_background and
     * health_score_uper (also in mipmap). In every case the qualifier, not the name, decides which
     * int is read.
     */
    public static final class drawable {
        /**
         * A leading underscore is legal in a Java identifier. These names sort first because the
         * underscore (95) is below a (97). The four underscore names take 2131230761 to
         * 2131230764, and activity_data jumps 80 higher to 2131230844.
         */
        public static int _guide_background_1 = 2131230761;
        public static int _guide_background_2 = 2131230762;
        public static int _guide_background_3 = 2131230763;
        /**
         * Its name differs from fitness_index_backgrounds (2131230977) only by the prefix. The two
         * are separate drawables, 213 apart.
         */
        public static int _index_backgrounds = 2131230764;
        public static int activity_data = 2131230844;
        public static int activity_data_background = 2131230845;
        public static int add_photo_background = 2131230846;
        public static int all_exercises_background = 2131230847;
        /**
         * The four avatar drawables boom, boy, cloud and girl take 2131230849 to 2131230852. The
         * id class has a check view for each of these names plus default (iv_select_boom_check to
         * iv_select_girl_check, 2131362484 to 2131362489), linked only by wording.
         */
        public static int avatar_boom = 2131230849;
        public static int avatar_boy = 2131230850;
        public static int avatar_cloud = 2131230851;
        public static int avatar_girl = 2131230852;
        public static int average_cycle_background = 2131230855;
        public static int back_left = 2131230856;
        public static int back_left_white = 2131230857;
        /**
         * The battery_progress drawables come as dark and light pairs for both background and
         * gradient, four contiguous values from 2131230858 to 2131230861, sorted by name.
         */
        public static int battery_progress_background_dark = 2131230858;
        public static int battery_progress_background_light = 2131230859;
        public static int battery_progress_gradient_dark = 2131230860;
        public static int battery_progress_gradient_light = 2131230861;
        public static int bed = 2131230862;
        public static int bg_calendar_date_selected = 2131230863;
        public static int bg_calendar_rounded = 2131230864;
        public static int bg_calendar_today = 2131230865;
        public static int bg_day_selected = 2131230866;
        public static int bg_dialog_round = 2131230867;
        public static int bg_dropdown_menu = 2131230868;
        public static int bg_marker_white_rounded = 2131230869;
        public static int bluetooth_line = 2131230870;
        public static int body_index_background_small = 2131230871;
        public static int bottom_add_background = 2131230872;
        public static int bottom_add_device_background = 2131230873;
        public static int bottom_nav_background = 2131230874;
        public static int bottom_switch_off = 2131230875;
        public static int bottom_switch_on = 2131230876;
        public static int btn_complete_background = 2131230883;
        public static int btn_research_filled = 2131230888;
        public static int btn_save_text_color = 2131230889;
        public static int btn_stop_outline = 2131230890;
        public static int button_background = 2131230891;
        /**
         * Drawable calendar is 2131230892. id.calendar (2131361986) and drawable.icon_calendar
         * (2131231051) are separate ints, and calendar here is not interchangeable with either.
         */
        public static int calendar = 2131230892;
        public static int camera = 2131230893;
        public static int card_forecasts_no_data = 2131230894;
        public static int chart_border_bg = 2131230895;
        /**
         * checkbox_circle, checkbox_false, checkbox_selector and checkbox_true are contiguous
         * (2131230896 to 2131230899). Only the name relates them to color.checkbox_color.
         */
        public static int checkbox_circle = 2131230896;
        public static int checkbox_false = 2131230897;
        public static int checkbox_selector = 2131230898;
        public static int checkbox_true = 2131230899;
        public static int choice_days_background = 2131230900;
        public static int choose_mood_background = 2131230901;
        public static int circular_button_background = 2131230902;
        public static int complete_background = 2131230903;
        public static int custom_cursor = 2131230904;
        public static int custom_edittext_background = 2131230905;
        public static int custom_marker_shape = 2131230906;
        public static int daily_activity_card_background = 2131230908;
        public static int daily_button_background = 2131230909;
        public static int danger_circle2 = 2131230910;
        public static int date_choice_background = 2131230911;
        public static int date_choose_background = 2131230912;
        /**
         * One of three avatar drawables with default in the name: default_avatar (2131230913),
         * icon_default_avatar (2131231058) and image_default_avatar (2131231148). Each is a
         * separate resource ID.
         */
        public static int default_avatar = 2131230913;
        public static int default_bottom_bg = 2131230914;
        public static int default_date_bg = 2131230915;
        public static int default_menstrual_bg = 2131230916;
        public static int device_background = 2131230922;
        public static int dialog_background = 2131230923;
        public static int dialog_background_transparent = 2131230924;
        public static int dialog_custom_loading_background = 2131230925;
        public static int dialog_round_background = 2131230926;
        /**
         * The dot_circle names run dot_circle, then dot_circle2 to dot_circle29, with no
         * dot_circle1. They are listed by characters, so values do not follow the number.
         * dot_circle10 is 2131230928 while dot_circle2 is 2131230938. The 29 names fill 2131230927
         * to 2131230955 without gaps.
         */
        public static int dot_circle = 2131230927;
        public static int dot_circle10 = 2131230928;
        public static int dot_circle11 = 2131230929;
        public static int dot_circle12 = 2131230930;
        public static int dot_circle13 = 2131230931;
        public static int dot_circle14 = 2131230932;
        public static int dot_circle15 = 2131230933;
        public static int dot_circle16 = 2131230934;
        public static int dot_circle17 = 2131230935;
        public static int dot_circle18 = 2131230936;
        public static int dot_circle19 = 2131230937;
        /**
         * dot_circle2 comes after dot_circle19 because, after the shared prefix, 2 sorts above 1.
         * Its value 2131230938 is one above dot_circle19's 2131230937.
         */
        public static int dot_circle2 = 2131230938;
        public static int dot_circle20 = 2131230939;
        public static int dot_circle21 = 2131230940;
        public static int dot_circle22 = 2131230941;
        public static int dot_circle23 = 2131230942;
        public static int dot_circle24 = 2131230943;
        public static int dot_circle25 = 2131230944;
        public static int dot_circle26 = 2131230945;
        public static int dot_circle27 = 2131230946;
        public static int dot_circle28 = 2131230947;
        public static int dot_circle29 = 2131230948;
        public static int dot_circle3 = 2131230949;
        public static int dot_circle4 = 2131230950;
        public static int dot_circle5 = 2131230951;
        public static int dot_circle6 = 2131230952;
        public static int dot_circle7 = 2131230953;
        public static int dot_circle8 = 2131230954;
        public static int dot_circle9 = 2131230955;
        /**
         * dot_indicator (2131230956) follows dot_circle9 (2131230955) directly, so the dot_circle
         * run cannot be told apart from it by value range alone.
         */
        public static int dot_indicator = 2131230956;
        public static int dropup = 2131230957;
        /**
         * Three edit drawables exist as separate IDs: edit_icon (2131230958), icon_edit
         * (2131231062) and image_edit (2131231152), plus icon_edit_ variants per metric.
         */
        public static int edit_icon = 2131230958;
        public static int edittext_cursor_black = 2131230959;
        public static int edittext_cursor_green = 2131230960;
        public static int emotion_chart_fill = 2131230961;
        public static int emotion_icon = 2131230962;
        public static int emotion_no_data_background = 2131230963;
        public static int enter = 2131230964;
        public static int equipment_icon_selector = 2131230965;
        public static int exercise_add = 2131230966;
        public static int exercise_background = 2131230967;
        public static int exercise_delete = 2131230968;
        public static int exercise_move = 2131230969;
        public static int exercise_record_nodata = 2131230970;
        public static int faq_background = 2131230971;
        public static int faq_rounded = 2131230972;
        public static int fitness_background = 2131230973;
        public static int fitness_blue_background = 2131230974;
        public static int fitness_green_background = 2131230975;
        public static int fitness_icon_selector = 2131230976;
        public static int fitness_index_backgrounds = 2131230977;
        public static int fitness_orange_background = 2131230978;
        public static int fitness_yellow_background = 2131230979;
        public static int flash_fill = 2131230980;
        public static int go_background = 2131230981;
        public static int guide_background = 2131230982;
        public static int health_bg_qianse = 2131230983;
        /**
         * Twenty health_icon_ drawables run contiguously from health_icon_average (2131230984) to
         * health_icon_z (2131231003). health_icon_selector (2131230997) sits among them by name,
         * not at the end.
         */
        public static int health_icon_average = 2131230984;
        public static int health_icon_breathing = 2131230985;
        public static int health_icon_catnaps = 2131230986;
        public static int health_icon_check = 2131230987;
        public static int health_icon_clock = 2131230988;
        public static int health_icon_close = 2131230989;
        public static int health_icon_heart = 2131230990;
        public static int health_icon_heartrate = 2131230991;
        public static int health_icon_hrv = 2131230992;
        public static int health_icon_hrv2 = 2131230993;
        public static int health_icon_moon = 2131230994;
        public static int health_icon_resting = 2131230995;
        public static int health_icon_saoyisao = 2131230996;
        public static int health_icon_selector = 2131230997;
        public static int health_icon_smile = 2131230998;
        public static int health_icon_spo2 = 2131230999;
        public static int health_icon_start = 2131231000;
        public static int health_icon_temp = 2131231001;
        public static int health_icon_tianjia = 2131231002;
        public static int health_icon_z = 2131231003;
        public static int health_progress_background = 2131231004;
        public static int health_report_score_background = 2131231005;
        /**
         * drawable.health_score (2131231006), mipmap.health_score (2131755009) and
         * string.health_score (2131952236) share one name. They are three distinct ints in three
         * bands.
         */
        public static int health_score = 2131231006;
        /**
         * Also present in mipmap as health_score_background at 2131755010. This drawable value is
         * 2131231007.
         */
        public static int health_score_background = 2131231007;
        public static int health_score_progress = 2131231008;
        /**
         * Also present in mipmap as health_score_uper at 2131755011. This drawable value is
         * 2131231009, two above health_score because health_score_progress sorts in between.
         */
        public static int health_score_uper = 2131231009;
        public static int health_sleep_heartrate = 2131231010;
        public static int heart_icon = 2131231011;
        public static int heart_rate = 2131231012;
        public static int home_fragment_background = 2131231013;
        public static int hrv = 2131231014;
        public static int hrv_background = 2131231015;
        /**
         * The ic_ drawables come in selected/unselected pairs for equipment, fitness, health and
         * profile (2131231026 to 2131231031, then 2131231042 and 2131231043). Separate
         * *_icon_selector drawables exist for the same four words.
         */
        public static int ic_check = 2131231023;
        public static int ic_equipment_selected = 2131231026;
        public static int ic_equipment_unselected = 2131231027;
        public static int ic_fitness_selected = 2131231028;
        public static int ic_fitness_unselected = 2131231029;
        public static int ic_health_selected = 2131231030;
        public static int ic_health_unselected = 2131231031;
        /**
         * The launcher background and foreground are drawables here (2131231033, 2131231034).
         * mipmap.ic_launcher and ic_launcher_round (2131755012, 2131755013) are different IDs in
         * the mipmap band.
         */
        public static int ic_launcher_background = 2131231033;
        public static int ic_launcher_foreground = 2131231034;
        public static int ic_profile_selected = 2131231042;
        public static int ic_profile_unselected = 2131231043;
        public static int icon_activity = 2131231045;
        public static int icon_actual_period = 2131231046;
        public static int icon_add_close = 2131231047;
        public static int icon_add_ring = 2131231048;
        /**
         * icon_anxious starts the mood icon set, each a separate drawable: anxious, calm,
         * challenge, confused, excited, happy, nervous, pleasant, sad, uncomfortable and zen. The
         * same eleven words appear in id.image_check_ and, with a background suffix, among the
         * image_ drawables.
         */
        public static int icon_anxious = 2131231049;
        public static int icon_bluetooth_line = 2131231050;
        public static int icon_calendar = 2131231051;
        public static int icon_calm = 2131231052;
        public static int icon_challenge = 2131231053;
        public static int icon_chart = 2131231054;
        public static int icon_close = 2131231055;
        public static int icon_confused = 2131231056;
        public static int icon_cycle = 2131231057;
        public static int icon_default_avatar = 2131231058;
        public static int icon_device_disconnect = 2131231059;
        public static int icon_docment = 2131231060;
        public static int icon_down = 2131231061;
        public static int icon_edit = 2131231062;
        public static int icon_edit_emotion = 2131231063;
        public static int icon_edit_forecasts = 2131231064;
        /**
         * The icon_edit_ drawables name nine metrics: emotion, forecasts, heart, hrv, respiratory,
         * sleep, spo2, stress, temp. They are contiguous from 2131231063 to 2131231071, with
         * icon_edit_weight at 2131231072 making ten.
         */
        public static int icon_edit_heart = 2131231065;
        public static int icon_edit_hrv = 2131231066;
        public static int icon_edit_respiratory = 2131231067;
        public static int icon_edit_sleep = 2131231068;
        public static int icon_edit_spo2 = 2131231069;
        public static int icon_edit_stress = 2131231070;
        public static int icon_edit_temp = 2131231071;
        public static int icon_edit_weight = 2131231072;
        public static int icon_eidt_small = 2131231073;
        public static int icon_emotion = 2131231074;
        public static int icon_emotion_type = 2131231075;
        public static int icon_excited = 2131231076;
        public static int icon_faq = 2131231077;
        public static int icon_goal = 2131231078;
        public static int icon_happy = 2131231079;
        /**
         * icon_heart_warning, icon_spo2_warning, icon_stress_warning and icon_temp_warning are one
         * set of four. The image_waring_heart/spo2/stress/temp drawables (2131231204 to
         * 2131231207) are a second, separate set of four.
         */
        public static int icon_heart_warning = 2131231080;
        public static int icon_history = 2131231081;
        public static int icon_in_lock = 2131231082;
        public static int icon_kcal = 2131231083;
        public static int icon_km = 2131231084;
        public static int icon_left = 2131231085;
        public static int icon_left_no = 2131231086;
        public static int icon_local = 2131231087;
        public static int icon_lock = 2131231088;
        public static int icon_menstrual = 2131231089;
        public static int icon_message = 2131231090;
        public static int icon_nervous = 2131231091;
        public static int icon_no_menstrual = 2131231092;
        public static int icon_ovulation = 2131231093;
        public static int icon_ovulation_phase = 2131231094;
        public static int icon_pause = 2131231095;
        public static int icon_period = 2131231096;
        public static int icon_period_forecasts = 2131231097;
        public static int icon_pleasant = 2131231098;
        public static int icon_pop = 2131231099;
        public static int icon_predicted_period = 2131231100;
        public static int icon_reminder = 2131231101;
        public static int icon_right = 2131231102;
        public static int icon_right_no = 2131231103;
        public static int icon_ring = 2131231104;
        public static int icon_ring_progress = 2131231105;
        public static int icon_sad = 2131231106;
        public static int icon_setting = 2131231107;
        public static int icon_smile = 2131231108;
        public static int icon_sos = 2131231109;
        public static int icon_spo2_warning = 2131231110;
        public static int icon_sport = 2131231111;
        public static int icon_start = 2131231112;
        public static int icon_step = 2131231113;
        public static int icon_stop = 2131231114;
        public static int icon_stress_warning = 2131231115;
        public static int icon_summary = 2131231116;
        public static int icon_temp_warning = 2131231117;
        public static int icon_today_stress = 2131231118;
        public static int icon_touch = 2131231119;
        public static int icon_uncomfortable = 2131231120;
        public static int icon_update = 2131231121;
        public static int icon_wear_ring = 2131231122;
        public static int icon_zen = 2131231123;
        public static int image_about = 2131231124;
        public static int image_about_calveza = 2131231125;
        public static int image_add = 2131231126;
        public static int image_ai_emotion = 2131231127;
        /**
         * The mood background drawables follow the pattern image_<mood>_background, except for the
         * excited mood, where the name is image_excite_background. Code that builds these names
         * from the mood words must spell that one as it stands.
         */
        public static int image_anxious_background = 2131231128;
        public static int image_appearance_setting = 2131231129;
        public static int image_calm_background = 2131231130;
        /**
         * Only four moods have choose/no_choose pairs: calm, excited, nervous and sad. Each pair
         * is two adjacent values, for example image_calm_choose 2131231131 and
         * image_calm_no_choose 2131231132.
         */
        public static int image_calm_choose = 2131231131;
        public static int image_calm_no_choose = 2131231132;
        public static int image_calorie = 2131231133;
        public static int image_camera = 2131231134;
        public static int image_care = 2131231135;
        public static int image_care_remind = 2131231136;
        public static int image_challenge_background = 2131231137;
        public static int image_chat = 2131231138;
        public static int image_check = 2131231139;
        public static int image_check_icon = 2131231140;
        public static int image_choose_camare = 2131231141;
        public static int image_choose_from_album = 2131231142;
        public static int image_clock = 2131231143;
        public static int image_confused_background = 2131231144;
        public static int image_contributors = 2131231145;
        public static int image_danger_circle = 2131231146;
        public static int image_dark_mode = 2131231147;
        public static int image_default_avatar = 2131231148;
        public static int image_delete = 2131231149;
        public static int image_distance = 2131231150;
        public static int image_down = 2131231151;
        public static int image_edit = 2131231152;
        public static int image_emotion_background = 2131231153;
        public static int image_emotion_no_data = 2131231154;
        public static int image_enter_in = 2131231155;
        /**
         * Spelled image_excite_background, without the d. Its value is 2131231156, and
         * image_excited_choose follows at 2131231157.
         */
        public static int image_excite_background = 2131231156;
        public static int image_excited_choose = 2131231157;
        public static int image_excited_no_choose = 2131231158;
        public static int image_fatigue = 2131231159;
        public static int image_fatigue_no_data = 2131231160;
        public static int image_feedback = 2131231161;
        public static int image_follow_mode = 2131231162;
        public static int image_goal_setting = 2131231163;
        public static int image_guide = 2131231164;
        public static int image_happy_background = 2131231165;
        public static int image_health_connect = 2131231166;
        public static int image_health_setting = 2131231167;
        public static int image_health_warning = 2131231168;
        public static int image_health_warning_has_tips = 2131231169;
        public static int image_kcal = 2131231170;
        public static int image_light_mode = 2131231171;
        public static int image_measure = 2131231172;
        public static int image_nervous_background = 2131231173;
        public static int image_nervous_choose = 2131231174;
        public static int image_nervous_no_choose = 2131231175;
        public static int image_no_clock = 2131231176;
        public static int image_no_data_custom = 2131231177;
        public static int image_no_data_on = 2131231178;
        public static int image_no_data_sleep = 2131231179;
        public static int image_no_data_stress = 2131231180;
        public static int image_no_health_warning_records = 2131231181;
        public static int image_no_warning_records = 2131231182;
        public static int image_notification = 2131231183;
        public static int image_phone = 2131231184;
        public static int image_pleasant_background = 2131231185;
        public static int image_power_by = 2131231186;
        public static int image_ring_icon = 2131231187;
        public static int image_sad_background = 2131231188;
        public static int image_sad_choose = 2131231189;
        public static int image_sad_no_choose = 2131231190;
        public static int image_select = 2131231191;
        public static int image_sos_no_data = 2131231192;
        public static int image_step = 2131231193;
        public static int image_switch_icon = 2131231194;
        public static int image_tips = 2131231195;
        /**
         * Three touch-gesture drawables, numbered 1 to 3, are contiguous at 2131231196 to
         * 2131231198.
         */
        public static int image_touch_gestures1 = 2131231196;
        public static int image_touch_gestures2 = 2131231197;
        public static int image_touch_gestures3 = 2131231198;
        public static int image_uncomfortable_background = 2131231199;
        public static int image_unit_setting = 2131231200;
        public static int image_usage_guide = 2131231201;
        public static int image_vibrating_sg3s = 2131231202;
        public static int image_vibration = 2131231203;
        /**
         * The image_waring_ names are spelled as shown, and Java will not match them to any other
         * spelling. The set covers heart, spo2, stress and temp at 2131231204 to 2131231207.
         */
        public static int image_waring_heart = 2131231204;
        public static int image_waring_spo2 = 2131231205;
        public static int image_waring_stress = 2131231206;
        public static int image_waring_temp = 2131231207;
        public static int image_warning = 2131231208;
        public static int image_xuan = 2131231209;
        public static int image_zen_background = 2131231210;
        public static int indeterminate_loading = 2131231211;
        public static int info_circle = 2131231212;
        /**
         * Four measure_ drawables (heart, spo2, temp, warning) take 2131231234 to 2131231237.
         * measurebackground, without an underscore, follows at 2131231238.
         */
        public static int measure_heart = 2131231234;
        public static int measure_spo2 = 2131231235;
        public static int measure_temp = 2131231236;
        public static int measure_warning = 2131231237;
        public static int measurebackground = 2131231238;
        public static int menstrual_button_background = 2131231239;
        public static int menstrual_calendar_date_selected = 2131231240;
        public static int menstrual_main_background = 2131231241;
        public static int music_fill = 2131231279;
        public static int no_data_icon = 2131231281;
        public static int normal_down_icon = 2131231282;
        public static int number_picker_background = 2131231296;
        public static int number_picker_selected_background = 2131231297;
        public static int period_begins_background = 2131231298;
        public static int period_forecasts = 2131231299;
        public static int person_background = 2131231300;
        public static int play = 2131231301;
        public static int polygon = 2131231302;
        public static int profile_icon_selector = 2131231303;
        public static int profile_ring = 2131231304;
        public static int profile_ring2 = 2131231305;
        /**
         * The progress_ drawables use lowercase words (progress_activity_hours, progress_awake,
         * progress_deep and so on). The id class has similarly worded views with capitals, such as
         * progress_Activity_Hours and progress_Awake, and those are separate IDs.
         */
        public static int progress_activity_calorie = 2131231306;
        public static int progress_activity_distance = 2131231307;
        public static int progress_activity_hours = 2131231308;
        public static int progress_activity_intensity = 2131231309;
        public static int progress_activity_steps = 2131231310;
        public static int progress_awake = 2131231311;
        public static int progress_beneficial_activities = 2131231312;
        public static int progress_breathing = 2131231313;
        public static int progress_circle_checking = 2131231314;
        public static int progress_circle_small = 2131231315;
        public static int progress_deep = 2131231316;
        public static int progress_end = 2131231317;
        public static int progress_exercise_frequency = 2131231318;
        public static int progress_exercise_volume = 2131231319;
        public static int progress_light = 2131231320;
        public static int progress_rem = 2131231321;
        public static int progress_restfulness = 2131231322;
        public static int progress_sweep_ring = 2131231323;
        public static int progress_top = 2131231324;
        public static int reading = 2131231325;
        public static int record_hasdata = 2131231326;
        public static int rectangle_background = 2131231327;
        public static int rounded_card_background = 2131231328;
        public static int rounded_clip_16 = 2131231329;
        public static int rounded_picker_background = 2131231330;
        public static int rounded_top_corners = 2131231331;
        public static int select_background = 2131231332;
        public static int select_mode_background = 2131231333;
        public static int select_no_background = 2131231334;
        public static int selected_bottom_bg = 2131231335;
        public static int selector_navigation = 2131231336;
        public static int setting = 2131231337;
        public static int setting_background = 2131231338;
        /**
         * sg1s, sg2s and sg3s (2131231339 to 2131231341) are one set. user_manual_sg1s to
         * user_manual_sg3s (2131231374 to 2131231376) are a second, and image_vibrating_sg3s
         * (2131231202) stands alone.
         */
        public static int sg1s = 2131231339;
        public static int sg2s = 2131231340;
        public static int sg3s = 2131231341;
        public static int shadow_top = 2131231342;
        public static int sleep = 2131231343;
        public static int sleep_background = 2131231344;
        public static int sleep_onset_icon = 2131231345;
        public static int slides = 2131231346;
        public static int spo2 = 2131231347;
        public static int spo2_background = 2131231348;
        /**
         * Six sport drawables cover indoor and outdoor for biking, running and walk (2131231349 to
         * 2131231354). The string class names eight exercise kinds, including hiking and swimming,
         * so two of them have no sport_ drawable here.
         */
        public static int sport_indoor_biking = 2131231349;
        public static int sport_indoor_running = 2131231350;
        public static int sport_indoor_walk = 2131231351;
        public static int sport_outdoor_biking = 2131231352;
        public static int sport_outdoor_running = 2131231353;
        public static int sport_outdoor_walk = 2131231354;
        public static int start_activity_background = 2131231355;
        public static int start_exercise_background = 2131231356;
        public static int stress = 2131231357;
        public static int stress_background = 2131231358;
        /**
         * switch_thumb_custom and switch_track_custom (2131231359, 2131231360) are drawables. They
         * are not the same IDs as the switch_ colors in the color class.
         */
        public static int switch_thumb_custom = 2131231359;
        public static int switch_track_custom = 2131231360;
        public static int temp_background = 2131231361;
        public static int temp_chart_fill = 2131231362;
        public static int temperature = 2131231363;
        public static int text_select_handle_green = 2131231365;
        public static int time_circle = 2131231366;
        public static int tips_icon = 2131231367;
        public static int tooltip_bg = 2131231368;
        public static int trend_icon = 2131231371;
        public static int understand_background = 2131231372;
        public static int understand_stress = 2131231373;
        public static int user_manual_sg1s = 2131231374;
        public static int user_manual_sg2s = 2131231375;
        public static int user_manual_sg3s = 2131231376;
        public static int vector = 2131231378;
        public static int wake_icon = 2131231379;
        public static int weight = 2131231380;
        public static int weight_analysis_icon = 2131231381;
        public static int weight_background = 2131231382;
        public static int weight_chart_fill = 2131231383;
        /**
         * Drawable welcome_logo is 2131231384. id.welcome_logo is 2131363722, a view ID with the
         * same name.
         */
        public static int welcome_logo = 2131231384;
        /**
         * Highest drawable value, 2131231385. The font band starts above it at 2131296256.
         */
        public static int white_rounded_background = 2131231385;

        private drawable() {
        }
    }

    /**
     * Ten font IDs, contiguous from 2131296256 to 2131296265 in listed order. The bold, extra-bold
     * and weight variants are separate fields, not flags on one family field.
     */
    public static final class font {
        public static int montserrat = 2131296256;
        public static int montserrat_bold = 2131296257;
        public static int montserrat_extrabold = 2131296258;
        public static int roboto_bold = 2131296259;
        public static int roboto_condensed_extra_bold = 2131296260;
        public static int roboto_condensed_light = 2131296261;
        public static int roboto_condensed_medium = 2131296262;
        public static int roboto_extra_bold = 2131296263;
        public static int roboto_regular = 2131296264;
        public static int roboto_semi_bold = 2131296265;

        private font() {
        }
    }

    /**
     * View IDs, from 2131361800 to 2131363762, the largest nested class. Many names form numbered
     * or suffixed sets whose values are contiguous, but the listing follows the name characters,
     * not meaning. The weekday check boxes, for example, are scattered among unrelated cb_ fields.
     * Any mapping from a day, slot or index to a view must therefore be written out field by
     * field, not computed.
     */
    public static final class id {
        /**
         * Names that begin with a capital letter come first because capitals sort below lowercase.
         * This block runs from Catnaps_line_sleep_number (2131361800) to Total_duration
         * (2131361825), with gaps: no field here takes 2131361804 or the values 2131361807 to
         * 2131361813.
         */
        public static int Catnaps_line_sleep_number = 2131361800;
        public static int Catnaps_rel_sleep_stages = 2131361801;
        public static int Catnaps_sleep_card = 2131361802;
        public static int Continuous_custom_switch = 2131361803;
        public static int HRV_lineChart = 2131361805;
        public static int Heart_Rate_lineChart = 2131361806;
        public static int Sleep_Breathing_card = 2131361814;
        public static int Sleep_HRV_card = 2131361815;
        public static int Sleep_Quality_Score_card = 2131361816;
        public static int Sleep_Resting_Heart_Rate_card = 2131361817;
        public static int Sleep_Stages_card = 2131361818;
        public static int Sleep_contributors_card = 2131361819;
        public static int Test_remind_version = 2131361822;
        public static int Today_Fatigue_lineChart = 2131361823;
        public static int Today_Stress_lineChart = 2131361824;
        /**
         * View ID Total_duration (2131361825) and string.Total_duration (2131951921) share a name
         * but sit in different bands. tv_Total_duration_time is a third, separate view ID.
         */
        public static int Total_duration = 2131361825;
        public static int activity_allow_done = 2131361881;
        public static int activity_card = 2131361882;
        /**
         * activity_data_marker, activity_data_marker2 and activity_data_marker3 take 2131361884 to
         * 2131361886. There is no marker1; the unsuffixed name fills that role.
         */
        public static int activity_data_marker = 2131361884;
        public static int activity_data_marker2 = 2131361885;
        public static int activity_data_marker3 = 2131361886;
        public static int activity_marker_view = 2131361887;
        public static int add_button = 2131361889;
        public static int ai_emotion_lineChart = 2131361890;
        public static int allow_done_tips = 2131361895;
        /**
         * The appTab trio (Container, Indicator, Title at 2131361901 to 2131361903) is mirrored by
         * ringTabContainer, ringTabIndicator and ringTabTitle (2131363060 to 2131363062). The two
         * trios are independent IDs.
         */
        public static int appTabContainer = 2131361901;
        public static int appTabIndicator = 2131361902;
        public static int appTabTitle = 2131361903;
        public static int avatar = 2131361914;
        public static int back_button = 2131361916;
        public static int backgroundImage = 2131361917;
        public static int background_view = 2131361918;
        /**
         * bar_left, bar_middle1, bar_middle2 and bar_right take 2131361919 to 2131361922, the same
         * order and spacing as the bar_*_color fields in the color band.
         */
        public static int bar_left = 2131361919;
        public static int bar_middle1 = 2131361920;
        public static int bar_middle2 = 2131361921;
        public static int bar_right = 2131361922;
        public static int battery_progress = 2131361925;
        public static int bg_image = 2131361929;
        public static int body_index_content = 2131361931;
        public static int body_index_values = 2131361932;
        public static int bottom_container = 2131361935;
        public static int bottom_navigation = 2131361936;
        public static int bottom_switch = 2131361937;
        public static int brithPickerView = 2131361942;
        /**
         * The capitalised btn_ names (btn_Complete, btn_Retry, btn_Submit, btn_Total) sort before
         * every lowercase btn_ name. string.Complete, string.Retry, string.Submit and string.Total
         * are separate ints.
         */
        public static int btn_Complete = 2131361943;
        public static int btn_Retry = 2131361944;
        public static int btn_Submit = 2131361945;
        public static int btn_Total = 2131361946;
        public static int btn_action = 2131361947;
        public static int btn_activate_health_connect = 2131361948;
        public static int btn_add = 2131361949;
        public static int btn_add_clock = 2131361950;
        public static int btn_add_device = 2131361951;
        public static int btn_agree = 2131361952;
        public static int btn_bottom_add = 2131361953;
        public static int btn_cancel = 2131361954;
        public static int btn_chongqi = 2131361955;
        public static int btn_confirm = 2131361956;
        public static int btn_connect_test = 2131361957;
        public static int btn_continue = 2131361958;
        /**
         * btn_daily (2131361959), btn_monthly (2131361971), btn_weekly (2131361982) and btn_yearly
         * (2131361983) are not contiguous, because other btn_ names sort between them. Each period
         * button must be referenced by its own field.
         */
        public static int btn_daily = 2131361959;
        public static int btn_duankai = 2131361960;
        public static int btn_edit = 2131361961;
        public static int btn_exercise_save = 2131361962;
        public static int btn_exit = 2131361963;
        public static int btn_get_started = 2131361964;
        /**
         * btn_go_to_setting (2131361965) and btn_go_to_settings (2131361966) are adjacent but
         * separate view IDs. The trailing s is part of the name.
         */
        public static int btn_go_to_setting = 2131361965;
        public static int btn_go_to_settings = 2131361966;
        public static int btn_got_it = 2131361967;
        public static int btn_huifu = 2131361968;
        public static int btn_left = 2131361969;
        public static int btn_measure = 2131361970;
        public static int btn_monthly = 2131361971;
        public static int btn_period_select = 2131361972;
        public static int btn_record_current_mood = 2131361973;
        public static int btn_right = 2131361974;
        public static int btn_save = 2131361975;
        public static int btn_save_changes = 2131361976;
        public static int btn_shujubao = 2131361977;
        public static int btn_sign_out = 2131361978;
        public static int btn_start_measurement = 2131361979;
        public static int btn_toggle_theme = 2131361980;
        public static int btn_update_now = 2131361981;
        public static int btn_weekly = 2131361982;
        public static int btn_yearly = 2131361983;
        public static int calendar = 2131361986;
        public static int calendarView = 2131361987;
        public static int calorie_marker_barchart = 2131361991;
        public static int calories_target = 2131361992;
        public static int calories_value = 2131361993;
        public static int card_body_index_off = 2131361995;
        public static int card_body_index_on = 2131361996;
        public static int catnaps_container = 2131361998;
        /**
         * The gender and unit check boxes mix case: cb_Female, cb_Imperial, cb_Male and cb_Other
         * are capitalised, while the metric one is cb_metric in lowercase (2131362006). The rel_
         * containers follow the same split, with rel_Imperial and rel_metric.
         */
        public static int cb_Female = 2131361999;
        public static int cb_Imperial = 2131362000;
        public static int cb_Male = 2131362001;
        public static int cb_Other = 2131362002;
        public static int cb_bpm = 2131362003;
        /**
         * cb_friday (2131362004) is the first weekday box in value order, followed by cb_monday
         * 2131362007, cb_saturday 2131362011, cb_sunday 2131362017, cb_thursday 2131362020,
         * cb_tuesday 2131362022 and cb_wednesday 2131362024. Unrelated cb_ fields fill the values
         * between them.
         */
        public static int cb_friday = 2131362004;
        public static int cb_left_page_turning = 2131362005;
        public static int cb_metric = 2131362006;
        public static int cb_monday = 2131362007;
        public static int cb_music = 2131362008;
        public static int cb_quick_swipe = 2131362009;
        public static int cb_reading = 2131362010;
        public static int cb_saturday = 2131362011;
        public static int cb_select_all = 2131362012;
        public static int cb_select_record = 2131362013;
        public static int cb_short_video = 2131362014;
        public static int cb_slides = 2131362015;
        public static int cb_slow_swipe = 2131362016;
        public static int cb_sunday = 2131362017;
        public static int cb_take_photo = 2131362018;
        public static int cb_temp = 2131362019;
        public static int cb_thursday = 2131362020;
        public static int cb_trend = 2131362021;
        public static int cb_tuesday = 2131362022;
        public static int cb_updown_page_turning = 2131362023;
        public static int cb_wednesday = 2131362024;
        /**
         * check_10, check_20 and check_30 are contiguous (2131362034 to 2131362036). The string
         * fields ten_minutes, thirty_minutes and twenty_minutes are separate ints, and
         * twenty_minutes is not next to the other two.
         */
        public static int check_10 = 2131362034;
        public static int check_20 = 2131362035;
        public static int check_30 = 2131362036;
        public static int checkbox = 2131362037;
        public static int checkbox_dark_mode = 2131362038;
        public static int checkbox_follow_mode = 2131362039;
        public static int checkbox_left_page_turning = 2131362040;
        public static int checkbox_light_mode = 2131362041;
        public static int checkbox_updown_page_turning = 2131362042;
        public static int container = 2131362057;
        /**
         * containerImage1 to containerImage5 take 2131362058 to 2131362062. The matching ivAdd1 to
         * 5, ivDelete1 to 5 and ivImage1 to 5 sets follow much later, from 2131362451 to
         * 2131362465, each contiguous within itself.
         */
        public static int containerImage1 = 2131362058;
        public static int containerImage2 = 2131362059;
        public static int containerImage3 = 2131362060;
        public static int containerImage4 = 2131362061;
        public static int containerImage5 = 2131362062;
        /**
         * container_0 to container_6 form a seven-slot set at 2131362063 to 2131362069. Slot 0 has
         * the lowest value and slot 6 the highest, one apart each.
         */
        public static int container_0 = 2131362063;
        public static int container_1 = 2131362064;
        public static int container_2 = 2131362065;
        public static int container_3 = 2131362066;
        public static int container_4 = 2131362067;
        public static int container_5 = 2131362068;
        public static int container_6 = 2131362069;
        public static int container_chart = 2131362070;
        public static int container_data = 2131362071;
        public static int container_layout = 2131362072;
        public static int container_on = 2131362073;
        public static int container_stress_data = 2131362074;
        public static int custom_picker = 2131362086;
        public static int cycleView = 2131362088;
        public static int daily_title = 2131362089;
        public static int data_container = 2131362090;
        public static int datePickerView = 2131362091;
        /**
         * date_week_container_0 to date_week_container_6 are a second seven-slot set at 2131362093
         * to 2131362099. tv_date_0 to tv_date_6 and tv_week_0 to tv_week_6 are two more, each
         * contiguous within itself.
         */
        public static int date_week_container_0 = 2131362093;
        public static int date_week_container_1 = 2131362094;
        public static int date_week_container_2 = 2131362095;
        public static int date_week_container_3 = 2131362096;
        public static int date_week_container_4 = 2131362097;
        public static int date_week_container_5 = 2131362098;
        public static int date_week_container_6 = 2131362099;
        public static int description = 2131362107;
        /**
         * device_status has suffixed siblings _2 and _3 (2131362115, 2131362116) but no _1. The
         * unsuffixed name is 2131362114.
         */
        public static int device_name = 2131362113;
        public static int device_status = 2131362114;
        public static int device_status_2 = 2131362115;
        public static int device_status_3 = 2131362116;
        public static int dialog_loading = 2131362118;
        public static int dialog_root = 2131362122;
        public static int dist_container = 2131362131;
        public static int distance_marker_barchart = 2131362132;
        public static int distance_target = 2131362133;
        public static int distance_value = 2131362134;
        public static int distribution_card = 2131362135;
        public static int divider_vertical = 2131362136;
        /**
         * dot1 and dot2 are adjacent view IDs (2131362137, 2131362138), unrelated to the
         * dot_circle drawables.
         */
        public static int dot1 = 2131362137;
        public static int dot2 = 2131362138;
        public static int dropdown = 2131362147;
        public static int dropdown_frame = 2131362148;
        public static int dropdown_menu = 2131362149;
        public static int dropdown_menu_root = 2131362150;
        public static int edit_card = 2131362156;
        public static int emotion_card = 2131362161;
        public static int emotion_chart = 2131362162;
        public static int emotion_marker_view = 2131362163;
        public static int emotion_pie_chart = 2131362164;
        public static int et_debug_input = 2131362169;
        public static int et_email = 2131362170;
        public static int et_feedback = 2131362171;
        public static int et_nick_name = 2131362172;
        public static int et_nickname = 2131362173;
        public static int exerciseDate = 2131362174;
        public static int exerciseGridView = 2131362175;
        public static int exerciseTitle = 2131362176;
        public static int exercise_data = 2131362177;
        public static int exercise_data1 = 2131362178;
        public static int exercise_data2 = 2131362179;
        public static int exercise_data3 = 2131362180;
        public static int exercise_start_time = 2131362181;
        /**
         * The six faqItem view IDs (Arrow, Content, Divider, Header, Title, plus faqListContainer)
         * run from 2131362187 to 2131362192 in name order.
         */
        public static int faqItemArrow = 2131362187;
        public static int faqItemContent = 2131362188;
        public static int faqItemDivider = 2131362189;
        public static int faqItemHeader = 2131362190;
        public static int faqItemTitle = 2131362191;
        public static int faqListContainer = 2131362192;
        public static int fatigue_pie_chart = 2131362193;
        public static int fixed_marker = 2131362205;
        public static int fl_device_icon = 2131362206;
        public static int fl_update_tip = 2131362207;
        public static int flower_background_view = 2131362212;
        public static int fra_restart_device = 2131362214;
        public static int fra_restore_factory_settings = 2131362215;
        public static int fra_unbind_device = 2131362216;
        /**
         * layout.fragment_custom_heart_rate_picker (2131558555) has the same name. The view ID
         * here is 2131362218, so using one in place of the other compiles but points into a
         * different band.
         */
        public static int fragment_custom_heart_rate_picker = 2131362218;
        public static int fragment_heart_rate = 2131362219;
        public static int fragment_understand = 2131362220;
        public static int frame_bottom = 2131362222;
        public static int frame_button = 2131362223;
        public static int frame_calendar = 2131362224;
        public static int frame_marker = 2131362225;
        public static int frame_sleepChartView = 2131362226;
        public static int frame_view_pager_date = 2131362227;
        public static int go_container = 2131362233;
        public static int gridLayout = 2131362238;
        public static int health_cards_content = 2131362244;
        public static int health_content = 2131362245;
        public static int health_report_progress_view = 2131362246;
        public static int health_score_card = 2131362247;
        public static int health_score_progress = 2131362248;
        public static int health_tip_card = 2131362249;
        public static int health_tip_text = 2131362250;
        /**
         * heart_line_chart, heart_line_chart_on and heart_line_chart_on_no_data are a contiguous
         * triple (2131362251 to 2131362253). The same three-suffix pattern repeats for hrv, spo2
         * (as bar_chart), stress, temp and weight, and in each triple the base name has the lowest
         * value.
         */
        public static int heart_line_chart = 2131362251;
        public static int heart_line_chart_on = 2131362252;
        public static int heart_line_chart_on_no_data = 2131362253;
        public static int heart_rate_card = 2131362254;
        /**
         * Four height picker IDs, imperial container, ft, in and metric, are contiguous
         * (2131362255 to 2131362258). The weight picker IDs further down (container, lbs, metric
         * at 2131363719 to 2131363721) have three.
         */
        public static int height_picker_imperial_container = 2131362255;
        public static int height_picker_imperial_ft = 2131362256;
        public static int height_picker_imperial_in = 2131362257;
        public static int height_picker_metric = 2131362258;
        public static int high_custom_switch = 2131362262;
        public static int home_sleep_chart_view = 2131362265;
        public static int horizontal_week_calendar = 2131362268;
        public static int how_to_bind_arrow = 2131362273;
        public static int how_to_enable_arrow = 2131362274;
        public static int hrv_card = 2131362275;
        public static int hrv_line_chart = 2131362276;
        public static int hrv_line_chart_on = 2131362277;
        public static int hrv_line_chart_on_no_data = 2131362278;
        public static int icon = 2131362279;
        public static int icon_period_forecasts_center = 2131362281;
        public static int id_title_data = 2131362282;
        /**
         * imageView is 2131362287 and imageView2 to imageView5 follow at 2131362288 to 2131362291.
         * There is no imageView1.
         */
        public static int imageView = 2131362287;
        public static int imageView2 = 2131362288;
        public static int imageView3 = 2131362289;
        public static int imageView4 = 2131362290;
        public static int imageView5 = 2131362291;
        /**
         * The capitalised image_ names sort before the lowercase ones. image_Excited (2131362293)
         * and image_excited (2131362358) are both present and differ, as do image_HRV (2131362294)
         * and image_hrv (2131362366).
         */
        public static int image_Breathing = 2131362292;
        public static int image_Excited = 2131362293;
        public static int image_HRV = 2131362294;
        public static int image_Ovulation = 2131362295;
        public static int image_Pleasant = 2131362296;
        public static int image_Resting_Heart_Rate = 2131362297;
        public static int image_about = 2131362298;
        public static int image_activity = 2131362299;
        public static int image_actual = 2131362300;
        public static int image_anxious = 2131362301;
        public static int image_appearance_setting = 2131362302;
        public static int image_avatar = 2131362303;
        public static int image_average = 2131362304;
        public static int image_average2 = 2131362305;
        public static int image_back = 2131362306;
        public static int image_back_exercise_order_edit = 2131362307;
        public static int image_background = 2131362308;
        public static int image_calm = 2131362309;
        public static int image_camera = 2131362310;
        public static int image_care = 2131362311;
        public static int image_care_remind = 2131362312;
        public static int image_catnaps = 2131362313;
        public static int image_challenge = 2131362314;
        /**
         * Eleven mood check views are contiguous from 2131362315 to 2131362325.
         * image_check_Pleasant comes first because of its capital P; the others follow
         * alphabetically from anxious to zen.
         */
        public static int image_check_Pleasant = 2131362315;
        public static int image_check_anxious = 2131362316;
        public static int image_check_calm = 2131362317;
        public static int image_check_challenge = 2131362318;
        public static int image_check_confused = 2131362319;
        public static int image_check_excited = 2131362320;
        public static int image_check_happy = 2131362321;
        public static int image_check_nervous = 2131362322;
        public static int image_check_sad = 2131362323;
        public static int image_check_uncomfortable = 2131362324;
        public static int image_check_zen = 2131362325;
        public static int image_clock = 2131362326;
        public static int image_close = 2131362327;
        public static int image_confused = 2131362328;
        public static int image_danger_introduction = 2131362329;
        public static int image_device = 2131362330;
        public static int image_edit = 2131362331;
        public static int image_emotion = 2131362332;
        public static int image_emotion_no_data = 2131362333;
        public static int image_emotion_type = 2131362334;
        /**
         * The image_enter_ arrows mix capitalised and lowercase suffixes (Height, Length_Units and
         * Region, then birth, date and email). The capitalised ones sort first, at 2131362336 to
         * 2131362341.
         */
        public static int image_enter = 2131362335;
        public static int image_enter_Height = 2131362336;
        public static int image_enter_Length_Units = 2131362337;
        public static int image_enter_Region = 2131362338;
        public static int image_enter_Temperature_Units = 2131362339;
        public static int image_enter_Weight = 2131362340;
        public static int image_enter_Weight_Units = 2131362341;
        public static int image_enter_birth = 2131362342;
        public static int image_enter_date = 2131362343;
        public static int image_enter_email = 2131362344;
        public static int image_enter_emotion = 2131362345;
        public static int image_enter_exercise = 2131362346;
        public static int image_enter_gender = 2131362347;
        public static int image_enter_hrv = 2131362348;
        public static int image_enter_menstrual = 2131362349;
        public static int image_enter_period_forecasts = 2131362350;
        public static int image_enter_rate = 2131362351;
        public static int image_enter_sleep = 2131362352;
        public static int image_enter_spo2 = 2131362353;
        public static int image_enter_stress = 2131362354;
        public static int image_enter_temperature = 2131362355;
        public static int image_enter_time = 2131362356;
        public static int image_enter_weight = 2131362357;
        public static int image_excited = 2131362358;
        public static int image_feedback = 2131362359;
        public static int image_guide = 2131362360;
        public static int image_happy = 2131362361;
        public static int image_health_setting = 2131362362;
        public static int image_heart = 2131362363;
        public static int image_heart_rate = 2131362364;
        public static int image_heart_rate_background = 2131362365;
        public static int image_hrv = 2131362366;
        public static int image_hrv_background = 2131362367;
        public static int image_icon_document = 2131362368;
        public static int image_icon_goal = 2131362369;
        public static int image_icon_message = 2131362370;
        public static int image_icon_reminder = 2131362371;
        public static int image_icon_ring = 2131362372;
        public static int image_icon_sos = 2131362373;
        public static int image_icon_touch = 2131362374;
        public static int image_icon_unit = 2131362375;
        public static int image_left = 2131362376;
        public static int image_moon = 2131362377;
        public static int image_moon1 = 2131362378;
        public static int image_moon3 = 2131362379;
        public static int image_music = 2131362380;
        public static int image_music1 = 2131362381;
        public static int image_music2 = 2131362382;
        public static int image_nervous = 2131362383;
        public static int image_no_clock = 2131362384;
        public static int image_no_data_fatigue = 2131362385;
        public static int image_no_data_sleep = 2131362386;
        public static int image_no_data_stress = 2131362387;
        public static int image_no_data_valence = 2131362388;
        public static int image_no_forecasts_data = 2131362389;
        public static int image_notification = 2131362390;
        public static int image_period_forecasts = 2131362391;
        public static int image_phone = 2131362392;
        public static int image_power_by = 2131362393;
        public static int image_predicted = 2131362394;
        public static int image_rage = 2131362395;
        public static int image_rage2 = 2131362396;
        public static int image_reading = 2131362397;
        public static int image_record_data = 2131362398;
        public static int image_record_enter = 2131362399;
        public static int image_repeat = 2131362400;
        public static int image_resting = 2131362401;
        public static int image_right = 2131362402;
        public static int image_right1 = 2131362403;
        public static int image_right2 = 2131362404;
        public static int image_right3 = 2131362405;
        public static int image_sad = 2131362406;
        public static int image_sleep = 2131362407;
        public static int image_sleep_contributors = 2131362408;
        public static int image_sleep_score = 2131362409;
        public static int image_sleep_stages = 2131362410;
        public static int image_slides = 2131362411;
        public static int image_slides_Wen = 2131362412;
        public static int image_smile = 2131362413;
        public static int image_sos_emergency = 2131362414;
        public static int image_spo2 = 2131362415;
        public static int image_spo2_background = 2131362416;
        public static int image_stress = 2131362417;
        public static int image_stress_background = 2131362418;
        public static int image_switch = 2131362419;
        public static int image_switch2 = 2131362420;
        public static int image_temp = 2131362421;
        public static int image_temperature = 2131362422;
        public static int image_temperature_background = 2131362423;
        public static int image_tips = 2131362424;
        public static int image_tips_all_day_mood = 2131362425;
        public static int image_type = 2131362426;
        public static int image_uncomfortable = 2131362427;
        public static int image_unit = 2131362428;
        public static int image_video = 2131362429;
        public static int image_warning = 2131362430;
        public static int image_weight = 2131362431;
        public static int image_weight_background = 2131362432;
        public static int image_z = 2131362433;
        public static int image_zen = 2131362434;
        public static int img_add_device = 2131362435;
        public static int img_connected_device = 2131362436;
        public static int img_icon = 2131362437;
        public static int indicator_container = 2131362441;
        public static int indicator_content = 2131362442;
        public static int item_daily_activity = 2131362448;
        public static int item_root = 2131362449;
        /**
         * ivAdd1 to ivAdd5, ivDelete1 to ivDelete5 and ivImage1 to ivImage5 are three back-to-back
         * five-slot runs from 2131362451 to 2131362465. For the same slot number, ivDelete is 5
         * above ivAdd and ivImage is 10 above. This holds only for these literal values.
         */
        public static int ivAdd1 = 2131362451;
        public static int ivAdd2 = 2131362452;
        public static int ivAdd3 = 2131362453;
        public static int ivAdd4 = 2131362454;
        public static int ivAdd5 = 2131362455;
        public static int ivDelete1 = 2131362456;
        public static int ivDelete2 = 2131362457;
        public static int ivDelete3 = 2131362458;
        public static int ivDelete4 = 2131362459;
        public static int ivDelete5 = 2131362460;
        public static int ivImage1 = 2131362461;
        public static int ivImage2 = 2131362462;
        public static int ivImage3 = 2131362463;
        public static int ivImage4 = 2131362464;
        public static int ivImage5 = 2131362465;
        public static int iv_action_button = 2131362466;
        public static int iv_arrow = 2131362467;
        public static int iv_back = 2131362468;
        public static int iv_bluetooth_off = 2131362469;
        public static int iv_charging = 2131362470;
        public static int iv_check = 2131362471;
        public static int iv_close = 2131362472;
        public static int iv_close_add_device = 2131362473;
        public static int iv_device_disconnect = 2131362474;
        public static int iv_device_icon = 2131362475;
        public static int iv_enter = 2131362476;
        public static int iv_firmware = 2131362477;
        public static int iv_health_score_bg = 2131362478;
        public static int iv_icon = 2131362479;
        public static int iv_image_warning = 2131362480;
        public static int iv_measurement_result = 2131362481;
        public static int iv_message = 2131362482;
        public static int iv_move_handle = 2131362483;
        /**
         * The avatar check view IDs run boom, boy, cloud, default, default_check, girl (2131362484
         * to 2131362489). The two default entries mean girl is the sixth value, not the fifth.
         */
        public static int iv_select_boom_check = 2131362484;
        public static int iv_select_boy_check = 2131362485;
        public static int iv_select_cloud_check = 2131362486;
        public static int iv_select_default = 2131362487;
        public static int iv_select_default_check = 2131362488;
        public static int iv_select_girl_check = 2131362489;
        public static int iv_sport_icon = 2131362490;
        public static int iv_tips = 2131362491;
        public static int last_seven_days_card = 2131362497;
        public static int last_seven_days_title = 2131362498;
        public static int layout_Choose_from_Album = 2131362500;
        public static int layout_Today_Ai_Emotion_Container = 2131362501;
        public static int layout_Today_Fatigue = 2131362502;
        public static int layout_Today_Fatigue_Container = 2131362503;
        public static int layout_Today_Fatigue_average = 2131362504;
        public static int layout_Today_Fatigue_range = 2131362505;
        public static int layout_Today_Stress = 2131362506;
        public static int layout_Today_Stress_Container = 2131362507;
        public static int layout_Today_Stress_average = 2131362508;
        public static int layout_Today_Stress_marker = 2131362509;
        public static int layout_Today_Stress_range = 2131362510;
        public static int layout_Today_fatigue_marker = 2131362511;
        public static int layout_actions = 2131362512;
        public static int layout_ai_emotion_marker = 2131362513;
        public static int layout_bottom = 2131362514;
        public static int layout_camera = 2131362515;
        public static int layout_content = 2131362516;
        public static int layout_default_avatar = 2131362517;
        public static int layout_delete = 2131362518;
        public static int layout_help = 2131362519;
        public static int layout_left_page_turning = 2131362520;
        public static int layout_month_nav = 2131362521;
        public static int layout_music = 2131362522;
        public static int layout_no_records = 2131362523;
        public static int layout_quick_swipe = 2131362524;
        public static int layout_reading = 2131362525;
        public static int layout_search_status = 2131362526;
        public static int layout_select_mode = 2131362527;
        public static int layout_select_mode_video = 2131362528;
        public static int layout_short_video = 2131362529;
        public static int layout_slides = 2131362530;
        public static int layout_touch = 2131362531;
        public static int layout_up_down_page_turning = 2131362532;
        public static int layout_vibration = 2131362533;
        public static int left = 2131362534;
        public static int line1 = 2131362538;
        public static int line2 = 2131362539;
        public static int line3 = 2131362540;
        /**
         * Seven distinct chart IDs differ only in case or suffix: lineChart 2131362541, lineChart2
         * 2131362542, line_Chart2 2131362557, line_Chart3 2131362558, line_chart 2131362602,
         * line_chart_view 2131362603 and linear_Chart2 2131362711.
         */
        public static int lineChart = 2131362541;
        public static int lineChart2 = 2131362542;
        public static int lineChart_monthly_emotion = 2131362543;
        public static int lineChart_weekly_emotion = 2131362544;
        public static int line_Activity_Hours_progress = 2131362545;
        /**
         * line_Allow, line_Allow_20 and line_Allow_30 (2131362546 to 2131362548) and
         * line_Allow_img, line_Allow_img2 and line_Allow_img3 (2131362549 to 2131362551) are two
         * contiguous triples. In each, the unsuffixed name is the first slot.
         */
        public static int line_Allow = 2131362546;
        public static int line_Allow_20 = 2131362547;
        public static int line_Allow_30 = 2131362548;
        public static int line_Allow_img = 2131362549;
        public static int line_Allow_img2 = 2131362550;
        public static int line_Allow_img3 = 2131362551;
        public static int line_Awake_progress = 2131362552;
        public static int line_Beneficial_Activities = 2131362553;
        public static int line_Breathing_quality_number = 2131362554;
        public static int line_Breathing_quality_progress = 2131362555;
        public static int line_Breathing_quality_sleep = 2131362556;
        public static int line_Chart2 = 2131362557;
        public static int line_Chart3 = 2131362558;
        public static int line_Deep_progress = 2131362559;
        public static int line_Distance_goal = 2131362560;
        public static int line_Exercise_Frequency = 2131362561;
        public static int line_Exercise_Volume = 2131362562;
        public static int line_HRV_number = 2131362563;
        public static int line_HRV_number2 = 2131362564;
        public static int line_High = 2131362565;
        public static int line_Light_progress = 2131362566;
        public static int line_Low = 2131362567;
        public static int line_Lowest_Heart_Rate = 2131362568;
        public static int line_Lowest_Heart_Rate2 = 2131362569;
        public static int line_Normal = 2131362570;
        public static int line_REM_progress = 2131362571;
        public static int line_REM_sleep_progress = 2131362572;
        public static int line_Restfulness_progress = 2131362573;
        public static int line_Restfulness_sleep = 2131362574;
        public static int line_Resting_Heart_Rate_number = 2131362575;
        public static int line_Resting_Heart_Rate_number2 = 2131362576;
        public static int line_Sleep_Quality_Score_number = 2131362577;
        public static int line_Total_sleep = 2131362578;
        public static int line_activity_Data = 2131362579;
        public static int line_activity_Normal = 2131362580;
        /**
         * The activity score rows are numbered 2 to 8 (2131362581 to 2131362587). The heart rows
         * are 2 to 6, hrv and spo2 are 2 to 4, and temp is 2 to 6. Only sleep also has an
         * unsuffixed line_sleep_score ahead of its 2 to 6.
         */
        public static int line_activity_score2 = 2131362581;
        public static int line_activity_score3 = 2131362582;
        public static int line_activity_score4 = 2131362583;
        public static int line_activity_score5 = 2131362584;
        public static int line_activity_score6 = 2131362585;
        public static int line_activity_score7 = 2131362586;
        public static int line_activity_score8 = 2131362587;
        public static int line_activity_tips = 2131362588;
        public static int line_add_device = 2131362589;
        public static int line_ai_emotion_score = 2131362590;
        public static int line_always = 2131362591;
        public static int line_average = 2131362592;
        public static int line_average_HRV = 2131362593;
        public static int line_average_activity = 2131362594;
        public static int line_average_pace = 2131362595;
        public static int line_average_temp = 2131362596;
        public static int line_bluetooth_disconnect = 2131362597;
        public static int line_bmi = 2131362598;
        public static int line_calories_goal = 2131362599;
        public static int line_calories_number = 2131362600;
        public static int line_change_nickname = 2131362601;
        public static int line_chart = 2131362602;
        public static int line_chart_view = 2131362603;
        public static int line_clock = 2131362604;
        public static int line_custom_picker = 2131362605;
        public static int line_cycle_length = 2131362606;
        public static int line_data = 2131362607;
        public static int line_date = 2131362608;
        public static int line_days = 2131362609;
        public static int line_deep_sleep = 2131362610;
        public static int line_deep_sleep_progress = 2131362611;
        public static int line_distance_number = 2131362612;
        public static int line_emotion = 2131362613;
        public static int line_emotion_types = 2131362614;
        public static int line_fail = 2131362615;
        public static int line_heart_score2 = 2131362616;
        public static int line_heart_score3 = 2131362617;
        public static int line_heart_score4 = 2131362618;
        public static int line_heart_score5 = 2131362619;
        public static int line_heart_score6 = 2131362620;
        public static int line_heart_text = 2131362621;
        public static int line_how_to_enable_smart_touch = 2131362622;
        public static int line_hrv_Normal = 2131362623;
        public static int line_hrv_average = 2131362624;
        public static int line_hrv_score2 = 2131362625;
        public static int line_hrv_score3 = 2131362626;
        public static int line_hrv_score4 = 2131362627;
        public static int line_hrv_text = 2131362628;
        public static int line_imperial = 2131362629;
        public static int line_irregular = 2131362630;
        public static int line_left_right_turning = 2131362631;
        public static int line_max_HRV = 2131362632;
        public static int line_metric = 2131362633;
        public static int line_monthly_average = 2131362634;
        public static int line_monthly_average2 = 2131362635;
        public static int line_monthly_average_number2 = 2131362636;
        public static int line_monthly_sleep_number = 2131362637;
        public static int line_monthly_sleep_score_tips = 2131362638;
        public static int line_more_settings = 2131362639;
        public static int line_no_data = 2131362640;
        public static int line_notification = 2131362641;
        public static int line_optimal = 2131362642;
        public static int line_optimal_number = 2131362643;
        public static int line_period_forecasts = 2131362644;
        public static int line_profile_picture = 2131362645;
        public static int line_quick_swipe = 2131362646;
        public static int line_range = 2131362647;
        public static int line_real_kcal = 2131362648;
        public static int line_real_time_pace = 2131362649;
        public static int line_regular = 2131362650;
        public static int line_relatively_regular = 2131362651;
        public static int line_rem_sleep = 2131362652;
        public static int line_reminder = 2131362653;
        public static int line_reminder2 = 2131362654;
        public static int line_ring_touch_area_instructions = 2131362655;
        public static int line_ring_wearing_instructions = 2131362656;
        public static int line_settings_related = 2131362657;
        public static int line_sleep = 2131362658;
        public static int line_sleep_number = 2131362659;
        public static int line_sleep_overview = 2131362660;
        public static int line_sleep_score = 2131362661;
        public static int line_sleep_score2 = 2131362662;
        public static int line_sleep_score3 = 2131362663;
        public static int line_sleep_score4 = 2131362664;
        public static int line_sleep_score5 = 2131362665;
        public static int line_sleep_score6 = 2131362666;
        public static int line_sleep_score_tips = 2131362667;
        public static int line_sleep_tips = 2131362668;
        public static int line_slow_swipe = 2131362669;
        public static int line_sos_records = 2131362670;
        public static int line_spo2_Normal = 2131362671;
        public static int line_spo2_average = 2131362672;
        public static int line_spo2_score2 = 2131362673;
        public static int line_spo2_score3 = 2131362674;
        public static int line_spo2_score4 = 2131362675;
        public static int line_spo2_text = 2131362676;
        public static int line_steps_goal = 2131362677;
        public static int line_steps_number = 2131362678;
        public static int line_stress_text = 2131362679;
        public static int line_suggested_weight = 2131362680;
        public static int line_temp_Normal = 2131362681;
        public static int line_temp_score2 = 2131362682;
        public static int line_temp_score3 = 2131362683;
        public static int line_temp_score4 = 2131362684;
        public static int line_temp_score5 = 2131362685;
        public static int line_temp_score6 = 2131362686;
        public static int line_temp_text = 2131362687;
        public static int line_tips = 2131362688;
        public static int line_total_progress = 2131362689;
        public static int line_total_records = 2131362690;
        public static int line_touch_gestures = 2131362691;
        public static int line_trend = 2131362692;
        public static int line_types = 2131362693;
        public static int line_types2 = 2131362694;
        public static int line_understand = 2131362695;
        public static int line_up_down_page_turning = 2131362696;
        public static int line_use_tools = 2131362697;
        public static int line_vibrate = 2131362698;
        public static int line_weekly_average = 2131362699;
        public static int line_weekly_average2 = 2131362700;
        public static int line_weekly_average_number2 = 2131362701;
        public static int line_weekly_sleep_number = 2131362702;
        public static int line_weight_analysis = 2131362703;
        public static int line_weight_fragment = 2131362704;
        public static int line_weight_text = 2131362705;
        public static int linearLayout = 2131362707;
        public static int linearLayout_buttons = 2131362708;
        public static int linearLayout_input = 2131362709;
        public static int linearLayout_title = 2131362710;
        public static int linear_Chart2 = 2131362711;
        public static int linear_no_data = 2131362712;
        public static int ll_bar = 2131362716;
        public static int ll_bmi = 2131362717;
        public static int ll_bpm_container = 2131362718;
        public static int ll_dark_mode = 2131362719;
        public static int ll_follow_mode = 2131362720;
        public static int ll_indicator = 2131362721;
        public static int ll_light_mode = 2131362722;
        public static int ll_measurement_failed = 2131362723;
        public static int ll_measurement_result = 2131362724;
        public static int ll_measuring_progress = 2131362725;
        public static int ll_personal_profile = 2131362726;
        public static int ll_start_measurement = 2131362727;
        public static int ll_temp_percent = 2131362728;
        public static int ll_week = 2131362729;
        public static int low_custom_switch = 2131362738;
        public static int low_spo2_switch = 2131362739;
        public static int marker = 2131362742;
        public static int marker_container = 2131362743;
        public static int marker_container2 = 2131362744;
        public static int monthTitle = 2131362777;
        public static int month_score_line_chart = 2131362784;
        public static int month_sleep_lineChart = 2131362785;
        public static int multi_ring_progress_view = 2131362813;
        /**
         * navigation_dashboard is 2131362821, while home, notifications and profile are 2131362823
         * to 2131362825. No navigation_ field holds 2131362822, so the four are not one contiguous
         * run.
         */
        public static int navigation_dashboard = 2131362821;
        public static int navigation_home = 2131362823;
        public static int navigation_notifications = 2131362824;
        public static int navigation_profile = 2131362825;
        public static int nested_scroll_view = 2131362826;
        public static int night_card = 2131362830;
        public static int no_exercise_data = 2131362833;
        public static int no_calveza_devices_yet = 2131362834;
        public static int normal = 2131362836;
        public static int np_percentage = 2131362842;
        public static int ota_progress_view = 2131362849;
        public static int pb_loading = 2131362865;
        public static int period_cycle_view = 2131362868;
        public static int period_cycle_view_container = 2131362869;
        public static int period_forecasts_card = 2131362870;
        /**
         * The capitalised progress_ views (progress_Activity_Hours to progress_REM, 2131362877 to
         * 2131362887) sort ahead of the lowercase progress_bar, progress_container and the *_sleep
         * ones.
         */
        public static int progress_Activity_Hours = 2131362877;
        public static int progress_Activity_calorie = 2131362878;
        public static int progress_Activity_distance = 2131362879;
        public static int progress_Activity_steps = 2131362880;
        public static int progress_Awake = 2131362881;
        public static int progress_Beneficial_Activities = 2131362882;
        public static int progress_Deep = 2131362883;
        public static int progress_Exercise_Frequency = 2131362884;
        public static int progress_Exercise_Volume = 2131362885;
        public static int progress_Light = 2131362886;
        public static int progress_REM = 2131362887;
        public static int progress_bar = 2131362888;
        public static int progress_breathing_sleep = 2131362889;
        public static int progress_container = 2131362891;
        public static int progress_deep_sleep = 2131362892;
        public static int progress_rem_sleep = 2131362894;
        public static int progress_restfulness_sleep = 2131362895;
        public static int progress_total_sleep = 2131362896;
        public static int range_number = 2131362900;
        public static int range_number_fatigue = 2131362901;
        public static int range_unit = 2131362902;
        public static int recycler = 2131362906;
        public static int recyclerViewMonths = 2131362907;
        public static int recycler_addable = 2131362908;
        public static int recycler_group = 2131362909;
        public static int recycler_health = 2131362910;
        public static int recycler_records = 2131362911;
        public static int recycler_view = 2131362912;
        public static int recycler_view_sos_records = 2131362913;
        public static int recycler_view_warnings = 2131362914;
        public static int recycler_week_calendar = 2131362915;
        public static int rel_Breathing = 2131362916;
        public static int rel_Choose_from_Album = 2131362917;
        public static int rel_Continuous = 2131362918;
        public static int rel_Date = 2131362919;
        public static int rel_Display = 2131362920;
        public static int rel_Distance_goal = 2131362921;
        public static int rel_Female = 2131362922;
        /**
         * The weekday rel_ views are listed by name: rel_Friday 2131362923, rel_Monday 2131362929,
         * rel_Saturday 2131362941, rel_Sunday 2131362945, rel_Thursday 2131362949, rel_Tuesday
         * 2131362953, rel_Wednesday 2131362956. rel_Monday_Start, rel_Saturday_Start and
         * rel_Sunday_Start each sit directly after their day.
         */
        public static int rel_Friday = 2131362923;
        public static int rel_HRV = 2131362924;
        public static int rel_Imperial = 2131362925;
        public static int rel_Label = 2131362926;
        public static int rel_Length_Units = 2131362927;
        public static int rel_Male = 2131362928;
        public static int rel_Monday = 2131362929;
        public static int rel_Monday_Start = 2131362930;
        public static int rel_Other = 2131362931;
        public static int rel_Previous_day = 2131362932;
        public static int rel_Previous_hrv = 2131362933;
        public static int rel_Previous_night = 2131362934;
        public static int rel_Previous_spo2 = 2131362935;
        public static int rel_Previous_temp = 2131362936;
        public static int rel_Privacy_Policy = 2131362937;
        public static int rel_Repeat = 2131362938;
        public static int rel_Resting_Heart_Rate = 2131362939;
        public static int rel_SOS_record = 2131362940;
        public static int rel_Saturday = 2131362941;
        public static int rel_Saturday_Start = 2131362942;
        public static int rel_Sleep_Quality_Score = 2131362943;
        public static int rel_Sleep_contributors = 2131362944;
        public static int rel_Sunday = 2131362945;
        public static int rel_Sunday_Start = 2131362946;
        public static int rel_TIME = 2131362947;
        public static int rel_Temperature_Units = 2131362948;
        public static int rel_Thursday = 2131362949;
        /**
         * The three time-format views Follow_System, Tf_hour and Tw_hour are contiguous
         * (2131362950 to 2131362952). string.Follow_System, Tf_hour and Tw_hour are separate ints.
         */
        public static int rel_Time_format_Follow_System = 2131362950;
        public static int rel_Time_format_Tf_hour = 2131362951;
        public static int rel_Time_format_Tw_hour = 2131362952;
        public static int rel_Tuesday = 2131362953;
        public static int rel_User_Agreement = 2131362954;
        public static int rel_Version_Information = 2131362955;
        public static int rel_Wednesday = 2131362956;
        public static int rel_Weight_Units = 2131362957;
        public static int rel_about = 2131362958;
        public static int rel_activity = 2131362959;
        public static int rel_activity_data = 2131362960;
        public static int rel_activity_temp = 2131362961;
        public static int rel_add_ring = 2131362962;
        public static int rel_appearance = 2131362963;
        public static int rel_birth = 2131362964;
        public static int rel_bottom = 2131362965;
        public static int rel_calories_goal = 2131362966;
        public static int rel_camera = 2131362967;
        public static int rel_care = 2131362968;
        public static int rel_clock = 2131362969;
        public static int rel_connect_to_ring = 2131362970;
        public static int rel_connected_card = 2131362971;
        public static int rel_cycle_regularity = 2131362972;
        public static int rel_date_choose = 2131362973;
        public static int rel_default_avatar = 2131362974;
        public static int rel_device_parameters = 2131362975;
        public static int rel_device_status = 2131362976;
        public static int rel_device_tools = 2131362977;
        public static int rel_dialog_debug_input = 2131362978;
        public static int rel_dialog_tips = 2131362979;
        public static int rel_dialog_tips_content = 2131362980;
        public static int rel_edit = 2131362981;
        public static int rel_emotion = 2131362982;
        public static int rel_emotion2 = 2131362983;
        public static int rel_emotion3 = 2131362984;
        public static int rel_faq_message = 2131362985;
        public static int rel_feedback = 2131362986;
        public static int rel_firmware_update = 2131362987;
        public static int rel_gender = 2131362988;
        public static int rel_get_started = 2131362989;
        public static int rel_goal_container = 2131362990;
        public static int rel_goal_setting = 2131362991;
        public static int rel_health_connect = 2131362992;
        public static int rel_health_score = 2131362993;
        public static int rel_health_warning_record = 2131362994;
        public static int rel_heart = 2131362995;
        public static int rel_heart_rate = 2131362996;
        public static int rel_height = 2131362997;
        public static int rel_how_to_enable_smart_touch = 2131362998;
        public static int rel_hrv = 2131362999;
        public static int rel_item_bpm = 2131363000;
        public static int rel_item_temp = 2131363001;
        public static int rel_left_right_page_turn = 2131363002;
        public static int rel_limit_high_value = 2131363003;
        public static int rel_limit_low_value = 2131363004;
        public static int rel_low_value = 2131363005;
        public static int rel_measurement_progress = 2131363006;
        /**
         * rel_metric is lowercase, but its pair is rel_Imperial at 2131362925. The two are 82
         * apart because all capitalised rel_ names sort first.
         */
        public static int rel_metric = 2131363007;
        public static int rel_nick_name = 2131363008;
        public static int rel_notification = 2131363009;
        public static int rel_period_duration = 2131363010;
        public static int rel_period_forecast = 2131363011;
        public static int rel_period_forecasts = 2131363012;
        public static int rel_period_forecasts2 = 2131363013;
        public static int rel_personal_profile = 2131363014;
        public static int rel_phone = 2131363015;
        public static int rel_product_manual = 2131363016;
        public static int rel_profile_picture = 2131363017;
        public static int rel_quick_swipe = 2131363018;
        public static int rel_real_date = 2131363019;
        public static int rel_record_title = 2131363020;
        public static int rel_ring_awakening_instructions = 2131363021;
        public static int rel_ring_touch_area_instructions = 2131363022;
        public static int rel_ring_wearing_instructions = 2131363023;
        public static int rel_screenshot_container = 2131363024;
        public static int rel_setting = 2131363025;
        public static int rel_sleep = 2131363026;
        public static int rel_sleep_bed = 2131363027;
        public static int rel_sleep_card = 2131363028;
        public static int rel_sleep_stages = 2131363029;
        public static int rel_slow_swipe = 2131363030;
        public static int rel_smart_remind = 2131363031;
        public static int rel_smart_touch = 2131363032;
        public static int rel_smart_touch_introduction = 2131363033;
        public static int rel_sos = 2131363034;
        public static int rel_sos_emergency_help = 2131363035;
        public static int rel_sos_emergency_help2 = 2131363036;
        public static int rel_spo2 = 2131363037;
        public static int rel_steps_goal = 2131363038;
        public static int rel_stress = 2131363039;
        public static int rel_temp = 2131363040;
        public static int rel_temperature = 2131363041;
        public static int rel_toolbar = 2131363042;
        public static int rel_touch_gestures = 2131363043;
        public static int rel_understand = 2131363044;
        public static int rel_unit_settings = 2131363045;
        public static int rel_up_down_page_turn = 2131363046;
        public static int rel_usage_guide = 2131363047;
        public static int rel_warning = 2131363048;
        public static int rel_warning_record = 2131363049;
        public static int rel_weight = 2131363050;
        public static int right = 2131363055;
        public static int ringTabContainer = 2131363060;
        public static int ringTabIndicator = 2131363061;
        public static int ringTabTitle = 2131363062;
        public static int ring_awakening_instructions = 2131363063;
        public static int rl_trend = 2131363064;
        public static int root = 2131363065;
        public static int root_container = 2131363066;
        public static int root_item = 2131363067;
        public static int rounded_layout = 2131363069;
        public static int row_data = 2131363071;
        public static int rv_devices = 2131363074;
        public static int same_level = 2131363075;
        public static int score_line_chart = 2131363081;
        public static int scroll_container = 2131363087;
        public static int scroll_content = 2131363088;
        public static int scroll_view = 2131363089;
        public static int settings = 2131363119;
        public static int settings_frame = 2131363120;
        public static int sleepChartView = 2131363132;
        public static int sleep_card = 2131363133;
        public static int sleep_marker = 2131363134;
        public static int sleep_marker_view = 2131363135;
        public static int sleep_score_card = 2131363136;
        public static int split_screen_button = 2131363151;
        public static int spo2_bar_chart = 2131363152;
        public static int spo2_bar_chart_on = 2131363153;
        public static int spo2_bar_chart_on_no_data = 2131363154;
        public static int spo2_bottom_setting_tips = 2131363155;
        public static int spo2_bottom_setting_tips2 = 2131363156;
        public static int spo2_card = 2131363157;
        public static int stepPickerView = 2131363172;
        public static int steps_marker_barchart = 2131363173;
        public static int steps_target = 2131363174;
        public static int steps_value = 2131363175;
        public static int stress_card = 2131363177;
        public static int stress_line_chart = 2131363178;
        public static int stress_line_chart_on = 2131363179;
        public static int stress_line_chart_on_no_data = 2131363180;
        public static int stress_pie_chart = 2131363181;
        public static int summary_card = 2131363185;
        public static int switch_application_reminder = 2131363189;
        public static int switch_call_reminder = 2131363190;
        public static int switch_clock = 2131363191;
        public static int switch_sos = 2131363192;
        public static int temp_card = 2131363207;
        public static int temp_line_chart = 2131363208;
        public static int temp_line_chart_on = 2131363209;
        public static int temp_line_chart_on_no_data = 2131363210;
        public static int temperature_card = 2131363211;
        public static int textViewDate = 2131363219;
        public static int text_Label = 2131363220;
        public static int text_Label_type = 2131363221;
        public static int text_ai_emotion_no_data = 2131363222;
        public static int text_ai_emotion_score = 2131363223;
        public static int text_all_day_mood = 2131363224;
        public static int text_average_stress = 2131363225;
        public static int text_call = 2131363226;
        public static int text_call_remind_tips = 2131363227;
        public static int text_current_time = 2131363228;
        public static int text_default_avatar = 2131363229;
        public static int text_emotion_time = 2131363230;
        public static int text_emotion_tips1 = 2131363231;
        public static int text_emotion_tips2 = 2131363232;
        public static int text_emotion_tips3 = 2131363233;
        public static int text_enter_date = 2131363234;
        public static int text_enter_information = 2131363235;
        public static int text_enter_information_tips = 2131363236;
        public static int text_enter_time = 2131363237;
        public static int text_health_tips = 2131363238;
        public static int text_label = 2131363242;
        public static int text_left_page_turning = 2131363243;
        public static int text_limit_high = 2131363244;
        public static int text_limit_high_value = 2131363245;
        public static int text_limit_low = 2131363246;
        public static int text_limit_low_value = 2131363247;
        public static int text_music_control = 2131363248;
        public static int text_music_control_note = 2131363249;
        public static int text_music_control_note2 = 2131363250;
        public static int text_no_clock = 2131363251;
        public static int text_no_clock_tips = 2131363252;
        public static int text_no_data = 2131363253;
        public static int text_none = 2131363254;
        public static int text_note_and_steps = 2131363255;
        public static int text_quick_swipe = 2131363256;
        public static int text_reading = 2131363257;
        public static int text_reading_note = 2131363258;
        public static int text_repeat = 2131363259;
        public static int text_repeat_type = 2131363260;
        public static int text_right_page_turning = 2131363261;
        public static int text_select_video_title = 2131363262;
        public static int text_short_video = 2131363263;
        public static int text_status = 2131363264;
        public static int text_stress_range = 2131363265;
        public static int text_take_photo = 2131363266;
        public static int text_take_photo_note = 2131363267;
        public static int text_time = 2131363268;
        public static int text_tips2 = 2131363269;
        public static int text_touch = 2131363270;
        public static int text_value = 2131363271;
        public static int text_vibration = 2131363272;
        public static int text_video_slide = 2131363273;
        public static int text_warning_record = 2131363274;
        public static int timePickerView = 2131363282;
        public static int time_picker_container = 2131363283;
        public static int title = 2131363284;
        public static int title_bar = 2131363286;
        public static int title_text = 2131363288;
        public static int toast_text = 2131363289;
        public static int toolbar = 2131363291;
        public static int toolbar_container = 2131363292;
        public static int tv_Activity_Hours = 2131363304;
        public static int tv_Activity_numbers = 2131363305;
        public static int tv_Awake = 2131363306;
        public static int tv_Awake_no_data = 2131363307;
        public static int tv_Awake_percent = 2131363308;
        public static int tv_Awake_time = 2131363309;
        public static int tv_Beneficial_Activities = 2131363310;
        public static int tv_Breathing_Quality = 2131363311;
        public static int tv_Breathing_Quality_number = 2131363312;
        public static int tv_Breathing_quality_sleep = 2131363313;
        public static int tv_Breathing_quality_times = 2131363314;
        public static int tv_Continuous = 2131363315;
        public static int tv_Deep = 2131363316;
        public static int tv_Deep_no_data = 2131363317;
        public static int tv_Deep_percent = 2131363318;
        public static int tv_Deep_time = 2131363319;
        public static int tv_Display = 2131363320;
        public static int tv_Distance = 2131363321;
        public static int tv_Distance_number = 2131363322;
        public static int tv_Excited = 2131363323;
        public static int tv_Exercise_Frequency = 2131363324;
        public static int tv_Exercise_Volume = 2131363325;
        public static int tv_HRV_number = 2131363326;
        public static int tv_HRV_number2 = 2131363327;
        public static int tv_HRV_number3 = 2131363328;
        public static int tv_Height = 2131363329;
        public static int tv_Length_Units = 2131363330;
        public static int tv_Light = 2131363331;
        public static int tv_Light_no_data = 2131363332;
        public static int tv_Light_percent = 2131363333;
        public static int tv_Light_time = 2131363334;
        public static int tv_Lowest_Heart_number2 = 2131363335;
        public static int tv_Normal_activity_number = 2131363336;
        public static int tv_Normal_temp_number = 2131363337;
        public static int tv_Optimal = 2131363338;
        public static int tv_Optimal2 = 2131363339;
        public static int tv_Optimal_number = 2131363340;
        public static int tv_Pleasant = 2131363341;
        public static int tv_REM = 2131363342;
        public static int tv_REM_no_data = 2131363343;
        public static int tv_REM_percent = 2131363344;
        public static int tv_REM_time = 2131363345;
        public static int tv_Restfulness_sleep = 2131363346;
        public static int tv_Restfulness_times = 2131363347;
        public static int tv_Resting_Heart_Rate_number = 2131363348;
        public static int tv_Resting_Heart_Rate_number2 = 2131363349;
        public static int tv_Temperature_Units = 2131363350;
        public static int tv_Total_duration_time = 2131363351;
        public static int tv_Total_sleep_times = 2131363352;
        public static int tv_Weight = 2131363353;
        public static int tv_Weight_Units = 2131363354;
        public static int tv_activity3 = 2131363355;
        public static int tv_activity_name = 2131363356;
        public static int tv_activity_number = 2131363357;
        public static int tv_activity_number2 = 2131363358;
        public static int tv_activity_number3 = 2131363359;
        public static int tv_activity_tips = 2131363360;
        public static int tv_activity_type = 2131363361;
        public static int tv_add_device = 2131363362;
        public static int tv_addable_workouts = 2131363363;
        public static int tv_ai_emotion_tips = 2131363364;
        public static int tv_annual_average_weight = 2131363365;
        public static int tv_anxious = 2131363366;
        public static int tv_average = 2131363367;
        public static int tv_average2 = 2131363368;
        public static int tv_average_HRV = 2131363369;
        public static int tv_average_Heart_number = 2131363370;
        public static int tv_average_heart_rate = 2131363371;
        public static int tv_average_pace = 2131363372;
        public static int tv_average_sleep_tips = 2131363373;
        public static int tv_back_current_month = 2131363374;
        public static int tv_between = 2131363375;
        public static int tv_birth = 2131363376;
        public static int tv_bluetooth_disconnect = 2131363377;
        public static int tv_bmi_number = 2131363378;
        public static int tv_bottom_tips = 2131363379;
        public static int tv_bottom_tips2 = 2131363380;
        public static int tv_bpm = 2131363381;
        public static int tv_bpm2 = 2131363382;
        public static int tv_bpm3 = 2131363383;
        public static int tv_bpm_number = 2131363384;
        public static int tv_bpm_number2 = 2131363385;
        public static int tv_bpm_number3 = 2131363386;
        public static int tv_calm = 2131363387;
        public static int tv_calm_percent = 2131363388;
        public static int tv_calorie2 = 2131363389;
        public static int tv_calorie_number = 2131363390;
        public static int tv_calorie_number2 = 2131363391;
        public static int tv_calorie_target = 2131363392;
        public static int tv_calories = 2131363393;
        public static int tv_calories_goal = 2131363394;
        public static int tv_calories_number = 2131363395;
        public static int tv_cancel = 2131363396;
        public static int tv_challenge = 2131363397;
        public static int tv_checking = 2131363398;
        public static int tv_confused = 2131363399;
        public static int tv_connected_device_name = 2131363400;
        public static int tv_connected_status = 2131363401;
        public static int tv_countdown = 2131363402;
        public static int tv_cycle_length = 2131363403;
        public static int tv_cycle_types = 2131363404;
        public static int tv_data = 2131363405;
        public static int tv_date = 2131363406;
        /**
         * tv_date_0 to tv_date_6 are contiguous from 2131363407 to 2131363413, the same seven-slot
         * shape as tv_week_0 to tv_week_6 (2131363644 to 2131363650).
         */
        public static int tv_date_0 = 2131363407;
        public static int tv_date_1 = 2131363408;
        public static int tv_date_2 = 2131363409;
        public static int tv_date_3 = 2131363410;
        public static int tv_date_4 = 2131363411;
        public static int tv_date_5 = 2131363412;
        public static int tv_date_6 = 2131363413;
        public static int tv_deep_sleep = 2131363414;
        public static int tv_deep_times = 2131363415;
        public static int tv_delete = 2131363416;
        public static int tv_device_disconnect = 2131363417;
        public static int tv_device_model = 2131363418;
        public static int tv_device_name = 2131363419;
        public static int tv_device_parameters = 2131363420;
        public static int tv_device_tools = 2131363421;
        public static int tv_distance = 2131363422;
        public static int tv_distance_goal = 2131363423;
        public static int tv_distance_number = 2131363424;
        public static int tv_distance_target = 2131363425;
        public static int tv_duration = 2131363426;
        public static int tv_edit = 2131363427;
        public static int tv_email_tips = 2131363428;
        public static int tv_emotion_time_between = 2131363429;
        public static int tv_emotion_tips = 2131363430;
        public static int tv_emotion_type = 2131363431;
        public static int tv_end_time = 2131363432;
        public static int tv_end_time_Heart_Rate = 2131363433;
        public static int tv_end_time_Hrv = 2131363434;
        public static int tv_engagement_percent = 2131363435;
        public static int tv_excited = 2131363436;
        public static int tv_exit = 2131363437;
        public static int tv_fatigue_average = 2131363438;
        public static int tv_fatigue_percent = 2131363439;
        public static int tv_fatigue_range = 2131363440;
        public static int tv_firmware_version = 2131363441;
        public static int tv_fitness_score_tips = 2131363442;
        public static int tv_follow_mode_tips = 2131363443;
        public static int tv_gender = 2131363444;
        public static int tv_go = 2131363445;
        public static int tv_got_it = 2131363446;
        public static int tv_guidelines_tips2 = 2131363447;
        public static int tv_happy = 2131363448;
        public static int tv_health_score = 2131363449;
        public static int tv_health_score_label = 2131363450;
        public static int tv_heart_rate = 2131363451;
        public static int tv_heart_rate_number = 2131363452;
        public static int tv_heart_rate_time = 2131363453;
        public static int tv_heart_tips = 2131363454;
        public static int tv_heart_tips1 = 2131363455;
        public static int tv_heart_tips2 = 2131363456;
        public static int tv_heart_tips3 = 2131363457;
        public static int tv_heart_tips4 = 2131363458;
        public static int tv_heart_tips5 = 2131363459;
        public static int tv_heart_tips6 = 2131363460;
        public static int tv_heart_unit = 2131363461;
        public static int tv_help = 2131363462;
        public static int tv_higher_percent = 2131363463;
        public static int tv_historical_data = 2131363464;
        public static int tv_history_time = 2131363465;
        public static int tv_hour = 2131363466;
        public static int tv_hours_number = 2131363467;
        public static int tv_hrv = 2131363468;
        public static int tv_hrv_Normal_number = 2131363469;
        public static int tv_hrv_number = 2131363470;
        public static int tv_hrv_sleep_tips = 2131363471;
        public static int tv_hrv_time = 2131363472;
        public static int tv_hrv_tips = 2131363473;
        public static int tv_hrv_unit = 2131363474;
        public static int tv_imperial = 2131363475;
        public static int tv_latest_version = 2131363476;
        public static int tv_least_tips = 2131363477;
        public static int tv_long_press = 2131363478;
        public static int tv_long_press2 = 2131363479;
        public static int tv_mac = 2131363480;
        public static int tv_mac_address = 2131363481;
        public static int tv_medium_percent = 2131363482;
        public static int tv_message = 2131363483;
        public static int tv_metric = 2131363484;
        public static int tv_minute = 2131363485;
        public static int tv_minutes_number = 2131363486;
        public static int tv_month_title = 2131363487;
        public static int tv_monthly_HRV_number = 2131363488;
        public static int tv_monthly_HRV_number2 = 2131363489;
        public static int tv_monthly_HRV_number3 = 2131363490;
        public static int tv_monthly_Heart_Rate_number = 2131363491;
        public static int tv_monthly_Heart_Rate_number2 = 2131363492;
        public static int tv_monthly_average_number = 2131363493;
        public static int tv_monthly_average_tips = 2131363494;
        public static int tv_monthly_average_types = 2131363495;
        public static int tv_monthly_emotion = 2131363496;
        public static int tv_monthly_negative_percent = 2131363497;
        public static int tv_monthly_neutral_percent = 2131363498;
        public static int tv_monthly_positive_percent = 2131363499;
        public static int tv_monthly_score_time = 2131363500;
        public static int tv_more = 2131363501;
        public static int tv_ms = 2131363502;
        public static int tv_ms2 = 2131363503;
        public static int tv_ms_number = 2131363504;
        public static int tv_ms_number2 = 2131363505;
        public static int tv_music = 2131363506;
        public static int tv_music2 = 2131363507;
        public static int tv_my_workouts = 2131363508;
        public static int tv_name = 2131363509;
        public static int tv_nervous = 2131363510;
        public static int tv_nick_Region = 2131363511;
        public static int tv_nick_email = 2131363512;
        public static int tv_nick_name = 2131363513;
        public static int tv_no_data = 2131363514;
        public static int tv_no_data_monthly_emotion = 2131363515;
        public static int tv_no_data_weekly_emotion = 2131363516;
        public static int tv_no_emotion_data = 2131363517;
        public static int tv_no_forecasts_data = 2131363518;
        public static int tv_no_more_records = 2131363519;
        public static int tv_no_seven_days_data = 2131363520;
        public static int tv_normal_percent = 2131363521;
        public static int tv_number = 2131363522;
        public static int tv_option = 2131363523;
        public static int tv_pace = 2131363524;
        public static int tv_percent = 2131363525;
        public static int tv_percent_number = 2131363526;
        public static int tv_period_forecasts_date = 2131363527;
        public static int tv_period_forecasts_day = 2131363528;
        public static int tv_period_forecasts_tips = 2131363529;
        public static int tv_period_forecasts_tips2 = 2131363530;
        public static int tv_period_length = 2131363531;
        public static int tv_prev_heart_rate = 2131363532;
        public static int tv_prev_heart_rate_type = 2131363533;
        public static int tv_prev_hrv_type = 2131363534;
        public static int tv_prev_sleep_efficiency = 2131363535;
        public static int tv_prev_sleep_score = 2131363536;
        public static int tv_prev_sleep_tips = 2131363537;
        public static int tv_prev_spo2_tips = 2131363538;
        public static int tv_prev_spo2_type = 2131363539;
        public static int tv_progress_percent = 2131363540;
        public static int tv_range = 2131363542;
        public static int tv_range2 = 2131363543;
        public static int tv_real_number = 2131363544;
        /**
         * tv_relax_percent (2131363545) and tv_relaxed_percent (2131363546) are separate view IDs
         * that differ by two letters.
         */
        public static int tv_relax_percent = 2131363545;
        public static int tv_relaxed_percent = 2131363546;
        public static int tv_rem_sleep = 2131363547;
        public static int tv_rem_times = 2131363548;
        public static int tv_resting = 2131363549;
        public static int tv_ring_awakening_instructions1 = 2131363550;
        public static int tv_sad = 2131363551;
        public static int tv_save = 2131363552;
        public static int tv_score_time = 2131363553;
        public static int tv_screenshot_count = 2131363554;
        public static int tv_search_status = 2131363555;
        public static int tv_select_all = 2131363556;
        public static int tv_selected_value = 2131363557;
        public static int tv_settings_related = 2131363558;
        public static int tv_sleep_Optimal_number = 2131363559;
        public static int tv_sleep_begins = 2131363560;
        public static int tv_sleep_hour = 2131363561;
        public static int tv_sleep_hours_number = 2131363562;
        public static int tv_sleep_minutes = 2131363563;
        public static int tv_sleep_minutes_number = 2131363564;
        public static int tv_sleep_score = 2131363565;
        public static int tv_sleep_score_num = 2131363566;
        public static int tv_sleep_score_number = 2131363567;
        public static int tv_sleep_score_time = 2131363568;
        public static int tv_sleep_time = 2131363569;
        public static int tv_sleep_tips = 2131363570;
        public static int tv_sleep_tips2 = 2131363571;
        public static int tv_sleep_tips3 = 2131363572;
        public static int tv_sleep_tips4 = 2131363573;
        public static int tv_sleep_type = 2131363574;
        public static int tv_smart_touch_control = 2131363575;
        public static int tv_smart_touch_control2 = 2131363576;
        public static int tv_smart_touch_guide = 2131363577;
        public static int tv_spo2 = 2131363578;
        public static int tv_spo22 = 2131363579;
        public static int tv_spo2_Normal = 2131363580;
        public static int tv_spo2_number = 2131363581;
        public static int tv_spo2_number2 = 2131363582;
        public static int tv_spo2_time = 2131363583;
        public static int tv_spo2_unit = 2131363584;
        public static int tv_start_end_time = 2131363585;
        public static int tv_start_time = 2131363586;
        public static int tv_start_time_Heart_Rate = 2131363587;
        public static int tv_start_time_Hrv = 2131363588;
        public static int tv_status = 2131363589;
        public static int tv_step_number = 2131363590;
        public static int tv_steps = 2131363591;
        public static int tv_steps_goal = 2131363592;
        public static int tv_steps_number = 2131363593;
        public static int tv_steps_target = 2131363594;
        public static int tv_steps_unit = 2131363595;
        public static int tv_stress = 2131363596;
        public static int tv_stress_number = 2131363597;
        public static int tv_stress_time = 2131363598;
        public static int tv_stress_tips = 2131363599;
        public static int tv_stress_unit = 2131363600;
        public static int tv_subtitle = 2131363601;
        public static int tv_suggested_weight = 2131363602;
        public static int tv_temp = 2131363603;
        public static int tv_temp2 = 2131363604;
        public static int tv_temp3 = 2131363605;
        public static int tv_temp_number = 2131363606;
        public static int tv_temp_number2 = 2131363607;
        public static int tv_temp_number3 = 2131363608;
        public static int tv_temp_time = 2131363609;
        public static int tv_temp_tips = 2131363610;
        public static int tv_temp_tips2 = 2131363611;
        public static int tv_temp_unit = 2131363612;
        public static int tv_text_count = 2131363613;
        public static int tv_text_warning = 2131363614;
        public static int tv_text_warning_content = 2131363615;
        public static int tv_time = 2131363616;
        public static int tv_time_range = 2131363617;
        public static int tv_time_range2 = 2131363618;
        public static int tv_time_range_fatigue = 2131363619;
        public static int tv_times_number = 2131363620;
        public static int tv_times_number2 = 2131363621;
        public static int tv_tips = 2131363622;
        public static int tv_tips1 = 2131363623;
        public static int tv_tips2 = 2131363624;
        public static int tv_tips3 = 2131363625;
        public static int tv_tips_no_bluetooth_connection = 2131363626;
        public static int tv_tips_ring = 2131363627;
        public static int tv_title = 2131363628;
        public static int tv_title_understand = 2131363629;
        public static int tv_total_records = 2131363630;
        public static int tv_total_sleep = 2131363631;
        public static int tv_types = 2131363632;
        public static int tv_uncomfortable = 2131363633;
        public static int tv_understand = 2131363634;
        public static int tv_unit = 2131363635;
        public static int tv_unit_fatigue = 2131363636;
        public static int tv_update_tip = 2131363637;
        public static int tv_usage_guide = 2131363638;
        public static int tv_view_help = 2131363639;
        public static int tv_view_help2 = 2131363640;
        public static int tv_wake_up_time = 2131363641;
        public static int tv_warm_up_percent = 2131363642;
        public static int tv_warning_type = 2131363643;
        /**
         * tv_week_0 to tv_week_6 take 2131363644 to 2131363650. For any slot n from 0 to 6,
         * tv_week_n is 237 above tv_date_n in these literals.
         */
        public static int tv_week_0 = 2131363644;
        public static int tv_week_1 = 2131363645;
        public static int tv_week_2 = 2131363646;
        public static int tv_week_3 = 2131363647;
        public static int tv_week_4 = 2131363648;
        public static int tv_week_5 = 2131363649;
        public static int tv_week_6 = 2131363650;
        public static int tv_week_calorie_tips = 2131363651;
        public static int tv_week_distance_tips = 2131363652;
        public static int tv_week_sleep_tips = 2131363653;
        public static int tv_weekly_HRV_number = 2131363654;
        public static int tv_weekly_HRV_number2 = 2131363655;
        public static int tv_weekly_HRV_number3 = 2131363656;
        public static int tv_weekly_Heart_Rate_number = 2131363657;
        public static int tv_weekly_Heart_Rate_number2 = 2131363658;
        public static int tv_weekly_average_number = 2131363659;
        public static int tv_weekly_average_tips = 2131363660;
        public static int tv_weekly_average_types = 2131363661;
        public static int tv_weekly_emotion = 2131363662;
        public static int tv_weekly_negative_percent = 2131363663;
        public static int tv_weekly_neutral_percent = 2131363664;
        public static int tv_weekly_positive_percent = 2131363665;
        public static int tv_weight = 2131363666;
        public static int tv_weight_number = 2131363667;
        public static int tv_weight_time = 2131363668;
        public static int tv_weight_unit = 2131363669;
        public static int tv_zen = 2131363670;
        public static int txt_calorie = 2131363671;
        public static int txt_distance = 2131363672;
        public static int txt_distribution_title = 2131363673;
        public static int txt_duration = 2131363674;
        public static int txt_no_more_records = 2131363675;
        public static int txt_summary_title = 2131363676;
        public static int txt_time_right = 2131363677;
        public static int txt_title = 2131363678;
        public static int txt_total_calorie = 2131363679;
        public static int txt_total_distance = 2131363680;
        public static int txt_total_note = 2131363681;
        public static int v_line = 2131363691;
        public static int viewPagerDate = 2131363693;
        public static int view_1 = 2131363694;
        public static int view_2 = 2131363695;
        public static int view_3 = 2131363696;
        public static int view_4 = 2131363697;
        public static int view_line = 2131363698;
        public static int view_line2 = 2131363699;
        public static int view_status = 2131363702;
        public static int view_switcher = 2131363703;
        public static int webview = 2131363713;
        public static int week_sleep_lineChart = 2131363714;
        public static int weight_card = 2131363715;
        public static int weight_line_chart = 2131363716;
        public static int weight_line_chart_on = 2131363717;
        public static int weight_line_chart_on_no_data = 2131363718;
        public static int weight_picker_imperial_container = 2131363719;
        public static int weight_picker_imperial_lbs = 2131363720;
        public static int weight_picker_metric = 2131363721;
        /**
         * View ID welcome_logo is 2131363722. drawable.welcome_logo (2131231384) is the image ID
         * with the same name.
         */
        public static int welcome_logo = 2131363722;
        public static int yearTitle = 2131363759;
        /**
         * Highest view ID, 2131363762. The styleable class also holds an array named
         * ZoomImageView. That array holds attr values, not this ID.
         */
        public static int zoomImage = 2131363762;


        private id() {
        }
    }

    /**
     * Layout IDs, from 2131558428 to 2131558725. Some names match view IDs in the id class:
     * activity_allow_done, card_body_index_off, card_body_index_on, dialog_loading,
     * fragment_custom_heart_rate_picker and item_daily_activity. Each such pair holds two
     * unrelated ints in separate bands, so the qualifier decides between a layout and a view ID.
     */
    public static final class layout {

        /**
         * The activity_ layouts are contiguous from 2131558428 to 2131558498 in name order.
         * actvitiy_exercise_details follows them at 2131558499 because its fourth letter sorts
         * after the i of activity.
         */
        public static int activity_about_calveza = 2131558428;
        public static int activity_add_clock = 2131558429;
        public static int activity_add_device = 2131558430;
        public static int activity_all_exercises = 2131558431;
        public static int activity_allow_done = 2131558432;
        public static int activity_appearance = 2131558433;
        public static int activity_application_tips = 2131558434;
        public static int activity_body_recovery_report = 2131558435;
        public static int activity_clock = 2131558436;
        public static int activity_connect_to_ring = 2131558437;
        public static int activity_connecting = 2131558438;
        public static int activity_countdown = 2131558439;
        public static int activity_data_activity = 2131558440;
        public static int activity_device_information = 2131558441;
        public static int activity_device_search = 2131558442;
        public static int activity_edit_health_card = 2131558443;
        public static int activity_emotion = 2131558444;
        public static int activity_emotion_setting = 2131558445;
        public static int activity_enter_information = 2131558446;
        public static int activity_exercise_order_edit = 2131558447;
        public static int activity_faq = 2131558448;
        public static int activity_feedback = 2131558449;
        public static int activity_firmware_update = 2131558450;
        public static int activity_goal_setting = 2131558451;
        public static int activity_goal_setting_data = 2131558452;
        public static int activity_health_connect = 2131558453;
        public static int activity_health_warning = 2131558454;
        public static int activity_health_warning_records = 2131558455;
        public static int activity_heart_rate = 2131558456;
        public static int activity_heart_ring_setting = 2131558457;
        public static int activity_heart_watch_setting = 2131558458;
        public static int activity_help = 2131558459;
        public static int activity_historical_data = 2131558460;
        public static int activity_hrv = 2131558461;
        public static int activity_main = 2131558462;
        public static int activity_menstrual_cycle = 2131558463;
        public static int activity_menstrual_cycle_select = 2131558464;
        public static int activity_menstrual_main = 2131558465;
        public static int activity_menstrual_period = 2131558466;
        public static int activity_menstrual_period_start = 2131558467;
        public static int activity_menstrual_setting = 2131558468;
        public static int activity_menstrual_welcome = 2131558469;
        public static int activity_message = 2131558470;
        public static int activity_person_information = 2131558471;
        public static int activity_phone_remind = 2131558472;
        public static int activity_privacy = 2131558473;
        public static int activity_product_manual = 2131558474;
        public static int activity_sleep = 2131558475;
        public static int activity_smart_remind = 2131558476;
        public static int activity_smart_touch_control = 2131558477;
        public static int activity_smart_touch_usage_guide = 2131558478;
        public static int activity_smart_touch_usage_guide3s = 2131558479;
        public static int activity_sos = 2131558480;
        public static int activity_sos_records = 2131558481;
        public static int activity_sos_usage_guide = 2131558482;
        public static int activity_spo2 = 2131558483;
        public static int activity_spo2_setting = 2131558484;
        public static int activity_spo2_warning_setting = 2131558485;
        public static int activity_start_activity = 2131558486;
        public static int activity_stress = 2131558487;
        public static int activity_stress_warning_setting = 2131558488;
        public static int activity_temperature = 2131558489;
        public static int activity_temperature_warining_setting = 2131558490;
        public static int activity_unit_setting = 2131558491;
        public static int activity_usage_guide = 2131558492;
        public static int activity_user_agreement = 2131558493;
        public static int activity_vertion_information = 2131558494;
        public static int activity_warning_records = 2131558495;
        public static int activity_webview = 2131558496;
        public static int activity_weight = 2131558497;
        public static int activity_welcome = 2131558498;
        public static int actvitiy_exercise_details = 2131558499;
        /**
         * layout.card_body_index_off and _on (2131558503, 2131558504) share names with
         * id.card_body_index_off and _on (2131361995, 2131361996). All four are separate ints.
         */
        public static int card_body_index_off = 2131558503;
        public static int card_body_index_on = 2131558504;
        public static int custom_toast = 2131558506;
        public static int daily_activity_data = 2131558509;
        public static int daily_emotion = 2131558510;
        public static int daily_sleep = 2131558511;
        public static int debugging = 2131558512;
        /**
         * The dialog_ layouts are not one run: dialog_all_day_mood to dialog_device_disconnect
         * take 2131558528 to 2131558533, then dialog_loading jumps to 2131558541.
         */
        public static int dialog_all_day_mood = 2131558528;
        public static int dialog_calendar = 2131558529;
        public static int dialog_calendar_month = 2131558530;
        public static int dialog_custom_loading = 2131558531;
        public static int dialog_debug_input = 2131558532;
        public static int dialog_device_disconnect = 2131558533;
        /**
         * Same name as id.dialog_loading (2131362118). This layout ID is 2131558541.
         */
        public static int dialog_loading = 2131558541;
        public static int dialog_menstrual_calendar = 2131558542;
        public static int dialog_no_device_added = 2131558543;
        public static int dialog_show_vibrating = 2131558544;
        public static int dialog_tips = 2131558545;
        public static int dialog_two_button = 2131558546;
        public static int dialog_user_guide_lines = 2131558547;
        public static int empty_marker = 2131558548;
        public static int english_week_bar = 2131558549;
        public static int fragment_bluetooth_prompt = 2131558551;
        public static int fragment_bmi = 2131558552;
        public static int fragment_calorie_goal = 2131558553;
        public static int fragment_change_nickname = 2131558554;
        public static int fragment_custom_heart_rate_picker = 2131558555;
        public static int fragment_custom_spo2_picker = 2131558556;
        public static int fragment_custom_time_bottom_sheet = 2131558557;
        public static int fragment_date_of_birth = 2131558558;
        public static int fragment_default_avatar = 2131558559;
        public static int fragment_devices = 2131558560;
        public static int fragment_distance_goal = 2131558561;
        public static int fragment_fitness = 2131558562;
        public static int fragment_gender = 2131558563;
        public static int fragment_generic_chart = 2131558564;
        public static int fragment_heart_rate_alert = 2131558565;
        public static int fragment_height_bottom_sheet = 2131558566;
        public static int fragment_home = 2131558567;
        public static int fragment_image_picker = 2131558568;
        public static int fragment_length_units = 2131558569;
        public static int fragment_menstrual_understand = 2131558570;
        public static int fragment_mood_right_now = 2131558571;
        public static int fragment_profile = 2131558572;
        public static int fragment_record_mood = 2131558573;
        public static int fragment_repeat_bottom_sheet = 2131558574;
        public static int fragment_select_page_turn = 2131558575;
        public static int fragment_select_read_bottom_sheet = 2131558576;
        public static int fragment_select_video_bottom_sheet = 2131558577;
        public static int fragment_spo2_warning_alert = 2131558578;
        public static int fragment_start_exercise = 2131558579;
        public static int fragment_start_measurement = 2131558580;
        public static int fragment_step_goal = 2131558581;
        public static int fragment_temperature_units = 2131558582;
        public static int fragment_temprature_alert = 2131558583;
        public static int fragment_time_bottom_sheet = 2131558584;
        public static int fragment_today_mood = 2131558585;
        /**
         * The twelve fragment_understand_ layouts (activity, emotion, fitness_assessment,
         * heart_rate, hrv, sleep, sleep_contributors, sleep_score, sleep_stages, spo2, stress,
         * temp) are contiguous from 2131558586 to 2131558597.
         */
        public static int fragment_understand_activity = 2131558586;
        public static int fragment_understand_emotion = 2131558587;
        public static int fragment_understand_fitness_assessment = 2131558588;
        public static int fragment_understand_heart_rate = 2131558589;
        public static int fragment_understand_hrv = 2131558590;
        public static int fragment_understand_sleep = 2131558591;
        public static int fragment_understand_sleep_contributors = 2131558592;
        public static int fragment_understand_sleep_score = 2131558593;
        public static int fragment_understand_sleep_stages = 2131558594;
        public static int fragment_understand_spo2 = 2131558595;
        public static int fragment_understand_stress = 2131558596;
        public static int fragment_understand_temp = 2131558597;
        public static int fragment_weight_bottom_sheet = 2131558598;
        public static int fragment_weight_units = 2131558599;
        public static int fragmnet_edit_weight = 2131558600;
        public static int frament_set_profile_picture = 2131558601;
        public static int frament_slides_usage_guide = 2131558602;
        public static int item_alarm = 2131558605;
        public static int item_alarm_swipe = 2131558606;
        public static int item_all_exercise_record = 2131558607;
        public static int item_assessment_activity = 2131558608;
        public static int item_bpm = 2131558609;
        public static int item_calendar_day = 2131558610;
        public static int item_catnap = 2131558611;
        public static int item_customization = 2131558612;
        /**
         * Same name as id.item_daily_activity (2131362448). This layout ID is 2131558613.
         */
        public static int item_daily_activity = 2131558613;
        public static int item_date = 2131558614;
        public static int item_date_header = 2131558615;
        public static int item_device_search = 2131558616;
        public static int item_dropdown_menu_option = 2131558617;
        public static int item_exercise_edit = 2131558618;
        public static int item_exercise_type_cell = 2131558619;
        public static int item_exercise_types = 2131558620;
        public static int item_health_card = 2131558621;
        public static int item_health_card_edit = 2131558622;
        public static int item_health_warning_records = 2131558623;
        public static int item_history_data = 2131558624;
        public static int item_history_group = 2131558625;
        public static int item_month_calendar = 2131558626;
        public static int item_no_more_records = 2131558627;
        public static int item_record_activity = 2131558628;
        public static int item_sos_record = 2131558629;
        public static int item_temp = 2131558630;
        public static int item_warning_data = 2131558631;
        public static int item_warning_record = 2131558632;
        public static int item_week_calendar = 2131558633;
        public static int layout_chart_dropdown_menu = 2131558634;
        /**
         * Fifteen marker_ layouts are contiguous from 2131558643 to 2131558657 in name order.
         * marker_view (2131558654) sits among them, not at either end.
         */
        public static int marker_activity_data = 2131558643;
        public static int marker_emotion_fatigue = 2131558644;
        public static int marker_emotion_stress = 2131558645;
        public static int marker_emotion_valence = 2131558646;
        public static int marker_heart_rate = 2131558647;
        public static int marker_monthly_sleep = 2131558648;
        public static int marker_monthly_sleep_score = 2131558649;
        public static int marker_sleep = 2131558650;
        public static int marker_spo2 = 2131558651;
        public static int marker_stress = 2131558652;
        public static int marker_temp = 2131558653;
        public static int marker_view = 2131558654;
        public static int marker_weekly_sleep = 2131558655;
        public static int marker_weekly_sleep_score = 2131558656;
        public static int marker_weight = 2131558657;
        /**
         * The activity period layouts use the words daily, month and week (daily_activity_data,
         * month_activity_data, week_activity_data), while the emotion and sleep ones use daily,
         * monthly and weekly. Each spelling has to be used exactly as it stands.
         */
        public static int month_activity_data = 2131558672;
        public static int monthly_emotion = 2131558673;
        public static int monthly_sleep = 2131558674;
        public static int view_faq_item = 2131558720;
        public static int view_health_score_chart = 2131558721;
        public static int view_horizontal_week_calendar = 2131558722;
        public static int week_activity_data = 2131558723;
        public static int weekly_emotion = 2131558724;
        public static int weekly_sleep = 2131558725;

        private layout() {
        }
    }

    /**
     * A single menu ID, 2131689472. It is the only value in this band, above every layout ID and
     * below every mipmap ID.
     */
    public static final class menu {

        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    /**
     * Seven mipmap IDs, contiguous from 2131755009 to 2131755015. Three of them (health_score,
     * health_score_background, health_score_uper) reuse drawable names with different values.
     */
    public static final class mipmap {

        public static int health_score = 2131755009;
        public static int health_score_background = 2131755010;
        public static int health_score_uper = 2131755011;
        public static int ic_launcher = 2131755012;
        public static int ic_launcher_round = 2131755013;
        public static int ic_ring = 2131755014;
        public static int ic_ring_round = 2131755015;

        private mipmap() {
        }
    }

    /**
     * String IDs, from 2131951616 to 2131952865. Names that begin with a capital come first, up to
     * Zen at 2131951979, and the lowercase names begin 28 values higher. Many words exist in both
     * cases as separate fields, for example Average and average, Sleep and sleep, or Range and
     * range. Each pair holds two distinct ints.
     */
    public static final class string {
        public static int AI_Emotion_Monitoring = 2131951616;
        public static int APP_related = 2131951617;
        public static int Abnormal = 2131951618;
        public static int About_Calveza_WearSense = 2131951619;
        public static int Activate_Health_Connect = 2131951620;
        public static int Activity_Hours = 2131951621;
        public static int Activity_intensity = 2131951622;
        public static int Add_Alarm = 2131951623;
        public static int Added_successfully = 2131951624;
        public static int After_Use = 2131951625;
        public static int Agree = 2131951626;
        public static int Alarm = 2131951627;
        public static int All_Exercises = 2131951628;
        public static int Allow = 2131951629;
        public static int Allow_notification = 2131951630;
        public static int Appearance = 2131951631;
        public static int Application_Tips = 2131951632;
        public static int Application_tips2 = 2131951633;
        /**
         * Capitalised Average is 2131951634 and lowercase average is 2131952040. The string band
         * also holds Average_heart_rate, average_heart_rate and similar near-duplicates as
         * separate fields.
         */
        public static int Average = 2131951634;
        public static int Average_activity_rate = 2131951635;
        public static int Average_heart_rate = 2131951636;
        public static int Average_hrv = 2131951637;
        public static int Average_spo2 = 2131951638;
        public static int Average_temp_rate = 2131951639;
        public static int Awake = 2131951640;
        public static int BMI = 2131951641;
        public static int Back_to_the_current_month = 2131951642;
        public static int Back_today = 2131951643;
        public static int Before_Use = 2131951644;
        public static int Beneficial_Activities = 2131951645;
        public static int Bluetooth_Off = 2131951646;
        /**
         * Breathing_Quality (2131951647) and Breathing_quality (2131951648) differ only in the
         * case of one letter, and they are adjacent but separate strings.
         */
        public static int Breathing_Quality = 2131951647;
        public static int Breathing_quality = 2131951648;
        public static int Call = 2131951649;
        public static int Call_Reminder = 2131951650;
        public static int Calorie = 2131951651;
        public static int Calories = 2131951652;
        public static int Camera = 2131951653;
        public static int Cancel = 2131951654;
        public static int Cancel_Measurement = 2131951655;
        public static int Cancel_Measurement_tips = 2131951656;
        public static int Care_Reminder = 2131951657;
        public static int Catnaps = 2131951658;
        /**
         * Celsius and Celsius2 (2131951659, 2131951660), and further down Fahrenheit and
         * Fahrenheit2 (2131951713, 2131951714), are two adjacent pairs. The trailing 2 is part of
         * the name.
         */
        public static int Celsius = 2131951659;
        public static int Celsius2 = 2131951660;
        public static int Change_Color_Privacy_Policy = 2131951661;
        public static int Change_Color_User_Agreement = 2131951662;
        public static int Change_Nickname = 2131951663;
        public static int Charging_Battery = 2131951664;
        public static int Choose_from_Album = 2131951665;
        public static int Click_to_select = 2131951666;
        public static int Clock = 2131951667;
        public static int Complete = 2131951668;
        public static int Confirm = 2131951669;
        public static int Connect_battery = 2131951670;
        public static int Connect_battery2 = 2131951671;
        public static int Contact_Information = 2131951672;
        public static int Continue = 2131951673;
        public static int Continuous = 2131951674;
        public static int Current_Version = 2131951675;
        public static int Customization = 2131951676;
        public static int Customization_value = 2131951677;
        public static int Customization_value2 = 2131951678;
        public static int Customize = 2131951679;
        public static int Cycle_Regularity = 2131951680;
        public static int Daily = 2131951681;
        public static int Dark_Mode = 2131951682;
        /**
         * Date_of_Birth and Date_of_birth are two strings, 2131951683 and 2131951684.
         */
        public static int Date_of_Birth = 2131951683;
        public static int Date_of_birth = 2131951684;
        public static int Deep = 2131951685;
        public static int Deep_sleep = 2131951686;
        public static int Default_Avatar = 2131951687;
        public static int Delete = 2131951688;
        public static int Description_Circular = 2131951689;
        public static int Device_Model = 2131951690;
        public static int Device_Name = 2131951691;
        public static int Device_Parameters = 2131951692;
        public static int Device_Tools = 2131951693;
        public static int Display = 2131951694;
        public static int Distance = 2131951695;
        public static int Duration = 2131951696;
        public static int Duration_Distribution = 2131951697;
        public static int During_Use = 2131951698;
        public static int Edit_Health_Card = 2131951699;
        public static int Edit_My_Workouts = 2131951700;
        public static int Email = 2131951701;
        public static int Enter_information = 2131951702;
        public static int Enter_information_tips = 2131951703;
        public static int Enter_information_tips1 = 2131951704;
        public static int Every_day = 2131951705;
        public static int Exercise_Frequency = 2131951706;
        public static int Exercise_Volume = 2131951707;
        public static int Exercise_details = 2131951708;
        public static int Exit = 2131951709;
        public static int Exit_the_app = 2131951710;
        /**
         * FAQ (2131951711), FAQ2 (2131951712) and Faq (2131951716) are three separate fields.
         * Faq_text, Faq_text2 and Faq_text3 sort after Faq.
         */
        public static int FAQ = 2131951711;
        public static int FAQ2 = 2131951712;
        public static int Fahrenheit = 2131951713;
        public static int Fahrenheit2 = 2131951714;
        public static int Fair = 2131951715;
        public static int Faq = 2131951716;
        public static int Faq_text = 2131951717;
        public static int Faq_text2 = 2131951718;
        public static int Faq_text3 = 2131951719;
        public static int Feedback = 2131951720;
        public static int Feedback_Content = 2131951721;
        public static int Feedback_hint = 2131951722;
        public static int Feedback_usage_guide = 2131951723;
        public static int Female = 2131951724;
        public static int Firmware_Update = 2131951725;
        public static int Firmware_Version = 2131951726;
        public static int Fitness_Score = 2131951727;
        public static int Follicular_Phase = 2131951728;
        public static int Follow_System = 2131951729;
        public static int Follow_System_tips = 2131951730;
        /**
         * The day names come in short and long pairs that sit next to each other by sort order:
         * Fri 2131951731 and Friday 2131951732, Mon and Monday, Sat and Saturday, Sun and Sunday,
         * Thu and Thursday, Tue and Tuesday, Wed and Wednesday. Across days the values do not
         * follow weekday order.
         */
        public static int Fri = 2131951731;
        public static int Friday = 2131951732;
        public static int Gender = 2131951733;
        public static int Get_Started = 2131951734;
        public static int Go_to_Settings = 2131951735;
        public static int Goal = 2131951736;
        public static int Goal_Setting = 2131951737;
        public static int Got_it = 2131951738;
        public static int Health_Connect = 2131951739;
        public static int Health_Connect_tips = 2131951740;
        public static int Health_Warning = 2131951741;
        public static int Health_Warning_Records = 2131951742;
        public static int Heart_rate_reminder = 2131951743;
        public static int Height = 2131951744;
        public static int Help = 2131951745;
        public static int High = 2131951746;
        public static int High_body_temperature_alert = 2131951747;
        public static int High_heart_rate_alert = 2131951748;
        /**
         * High_stress_Alert (2131951749) and High_stress_alert (2131951750) are separate strings
         * that differ only in the case of A.
         */
        public static int High_stress_Alert = 2131951749;
        public static int High_stress_alert = 2131951750;
        public static int Higher = 2131951751;
        public static int Higher2 = 2131951752;
        /**
         * Historical_Data is 2131951753 and lowercase historical_data is 2131952259. The view
         * id.tv_historical_data and layout.activity_historical_data are in other bands.
         */
        public static int Historical_Data = 2131951753;
        public static int How_to_Enable = 2131951754;
        /**
         * Imperial, Imperial_lb and Imperial_mi (2131951755 to 2131951757) and Metric and
         * Metric_kg (2131951790, 2131951791) are unit strings separate from kg, km, metric_km and
         * the unit_ strings further down.
         */
        public static int Imperial = 2131951755;
        public static int Imperial_lb = 2131951756;
        public static int Imperial_mi = 2131951757;
        public static int Label = 2131951758;
        public static int Latest_version = 2131951759;
        public static int Length_Units = 2131951760;
        public static int Light = 2131951761;
        public static int Light_Mode = 2131951762;
        public static int Long_press = 2131951763;
        public static int Long_press2 = 2131951764;
        public static int Long_press3 = 2131951765;
        public static int Low = 2131951766;
        public static int Low_heart_rate_alert = 2131951767;
        public static int Lowest_Heart_Rate = 2131951768;
        public static int Luteal_Phase = 2131951769;
        public static int Mac_Address = 2131951770;
        public static int Male = 2131951771;
        public static int Max_HRV = 2131951772;
        public static int Max_heart_rate = 2131951773;
        public static int Max_sleep_temperature = 2131951774;
        public static int Max_spo2 = 2131951775;
        public static int Measure = 2131951776;
        public static int Measurement_Failed = 2131951777;
        public static int Measurement_Failed_tips = 2131951778;
        public static int Measuring_progress = 2131951779;
        public static int Measuring_time = 2131951780;
        public static int Measuring_tips = 2131951781;
        public static int Medium = 2131951782;
        public static int Medium2 = 2131951783;
        public static int Menstrual_Phase = 2131951784;
        public static int Message = 2131951785;
        public static int Method1 = 2131951786;
        public static int Method1_tips = 2131951787;
        public static int Method2 = 2131951788;
        public static int Method2_tips = 2131951789;
        public static int Metric = 2131951790;
        public static int Metric_kg = 2131951791;
        public static int Min_HRV = 2131951792;
        public static int Min_heart_rate = 2131951793;
        public static int Min_sleep_temperature = 2131951794;
        public static int Min_spo2 = 2131951795;
        public static int Modification_successful = 2131951796;
        /**
         * These two fields break the character order of the listing: they sit between
         * Modification_successful and Mon. Their values, 2131951797 and 2131951798, also sit
         * between those neighbours' values (2131951796 and 2131951799), so this class follows its
         * numbers here rather than strict name order.
         */
        public static int Calveza_WearSense = 2131951797;
        public static int Calveza_ring = 2131951798;
        public static int Mon = 2131951799;
        public static int Monday = 2131951800;
        public static int Monthly = 2131951801;
        public static int Monthly_emotional_distribution = 2131951802;
        public static int Monthly_total_Calories = 2131951803;
        public static int Monthly_total_Distances = 2131951804;
        public static int More_personalized = 2131951805;
        public static int Music = 2131951806;
        public static int Negative = 2131951807;
        public static int Neutral = 2131951808;
        public static int Never = 2131951809;
        public static int Nickname = 2131951810;
        public static int No_Alarms = 2131951811;
        public static int No_SOS_Records = 2131951812;
        public static int No_SOS_Records_tips = 2131951813;
        public static int No_Weight_History_Data = 2131951814;
        public static int No_Weight_History_Data_tips = 2131951815;
        public static int No_exercise = 2131951816;
        public static int No_exercise_data = 2131951817;
        public static int No_more_content = 2131951818;
        public static int No_more_records = 2131951819;
        /**
         * Normal (2131951820) and Normal2 (2131951821) are separate strings. color.Normal_color,
         * color.normal, color.normal_color and id.normal are four more ints for the same word.
         */
        public static int Normal = 2131951820;
        public static int Normal2 = 2131951821;
        public static int Note = 2131951822;
        public static int Notification_of_Shutdown = 2131951823;
        public static int OK = 2131951824;
        public static int On_Pause = 2131951825;
        public static int One_long_vibration = 2131951826;
        public static int One_short_vibration = 2131951827;
        public static int Optimal = 2131951828;
        public static int Other = 2131951829;
        public static int Ovulation_Phase = 2131951830;
        public static int Pair = 2131951831;
        public static int Period_Begins = 2131951832;
        public static int Period_Data = 2131951833;
        public static int Period_Duration = 2131951834;
        public static int Period_Forecasts = 2131951835;
        public static int Period_tips = 2131951836;
        public static int Personal_Information = 2131951837;
        public static int Pleasant = 2131951838;
        public static int Please_enter_nickname = 2131951839;
        public static int Please_pay_attention = 2131951840;
        public static int Positive = 2131951841;
        public static int Precautions = 2131951842;
        public static int Predicted_Ovulation_Phase = 2131951843;
        public static int Predicted_period = 2131951844;
        public static int Pressure_Ratio = 2131951845;
        public static int Previous_activity = 2131951846;
        public static int Previous_heart = 2131951847;
        public static int Previous_hrv = 2131951848;
        public static int Previous_night = 2131951849;
        public static int Previous_spo2 = 2131951850;
        public static int Previous_temp = 2131951851;
        public static int Privacy_Policy = 2131951852;
        public static int Quick_Swipe = 2131951853;
        public static int Quick_Swipe_tips = 2131951854;
        public static int REM = 2131951855;
        /**
         * Range is 2131951856 and lowercase range is 2131952481. stress_range, fatigue_range and
         * sleep_score_range are other separate fields.
         */
        public static int Range = 2131951856;
        public static int Reading = 2131951857;
        public static int Real_time_Pace = 2131951858;
        public static int Region = 2131951859;
        public static int Relax = 2131951860;
        public static int Relax2 = 2131951861;
        public static int Repeat = 2131951862;
        public static int Restart_Device = 2131951863;
        public static int Restfulness = 2131951864;
        public static int Restore_Factory_Settings = 2131951865;
        public static int Retry = 2131951866;
        public static int SOS = 2131951867;
        public static int SOS_Emergency = 2131951868;
        public static int SOS_Emergency_Help = 2131951869;
        public static int SOS_Emergency_Help2 = 2131951870;
        public static int SOS_Emergency_tips = 2131951871;
        /**
         * SOS_record (2131951872) and SOS_records (2131951873) are adjacent but separate strings.
         */
        public static int SOS_record = 2131951872;
        public static int SOS_records = 2131951873;
        public static int Sat = 2131951874;
        public static int Saturday = 2131951875;
        public static int Save_Changes = 2131951876;
        public static int Select_device = 2131951877;
        public static int Set_Profile = 2131951878;
        public static int Settings_Related = 2131951879;
        public static int Short_video = 2131951880;
        public static int Sign_Out = 2131951881;
        public static int Silent_notification = 2131951882;
        /**
         * Sleep is 2131951883 and lowercase sleep is 2131952571. Both differ from drawable.sleep
         * (2131231343).
         */
        public static int Sleep = 2131951883;
        public static int Sleep_Quality_Score = 2131951884;
        public static int Sleep_Score = 2131951885;
        public static int Sleep_Stages = 2131951886;
        public static int Sleep_contributors = 2131951887;
        public static int Sleep_efficiency = 2131951888;
        public static int Sleep_onset_time = 2131951889;
        public static int Slides = 2131951890;
        public static int Slow_Swipe = 2131951891;
        public static int Slow_Swipe_tips = 2131951892;
        public static int Smart_Reminder = 2131951893;
        public static int Smart_Touch_Control = 2131951894;
        public static int Spo2_Low_level_warning = 2131951895;
        public static int Standing_time = 2131951896;
        public static int Start_Measurement = 2131951897;
        /**
         * Step (2131951898), Steps (2131951903) and str_steps (2131952704) are three separate
         * strings.
         */
        public static int Step = 2131951898;
        public static int Step1 = 2131951899;
        public static int Step1_tips = 2131951900;
        public static int Step2 = 2131951901;
        public static int Step2_tips = 2131951902;
        public static int Steps = 2131951903;
        public static int Submit = 2131951904;
        public static int Submit2 = 2131951905;
        public static int Successfully_deleted = 2131951906;
        public static int Suggested_weight = 2131951907;
        public static int Summary = 2131951908;
        public static int Sun = 2131951909;
        public static int Sunday = 2131951910;
        public static int Temperature_Units = 2131951911;
        /**
         * Tf_hour (2131951912) and Tw_hour (2131951926) are not adjacent, because other
         * capitalised names sort between them.
         */
        public static int Tf_hour = 2131951912;
        public static int Thu = 2131951913;
        public static int Thursday = 2131951914;
        public static int Time_format = 2131951915;
        public static int Tips = 2131951916;
        public static int Today_Mood = 2131951917;
        public static int Today_reminder = 2131951918;
        public static int Total = 2131951919;
        public static int Total_button = 2131951920;
        public static int Total_duration = 2131951921;
        public static int Total_sleep = 2131951922;
        public static int Tue = 2131951923;
        public static int Tuesday = 2131951924;
        public static int Turn_on_the_phone = 2131951925;
        public static int Tw_hour = 2131951926;
        public static int Two_short_vibrations = 2131951927;
        public static int Unbind_Device = 2131951928;
        public static int Unbind_Device_tips = 2131951929;
        /**
         * Understand to Understand5 are contiguous (2131951930 to 2131951934). The bare name fills
         * the first slot; there is no Understand1.
         */
        public static int Understand = 2131951930;
        public static int Understand2 = 2131951931;
        public static int Understand3 = 2131951932;
        public static int Understand4 = 2131951933;
        public static int Understand5 = 2131951934;
        public static int Understand_Fitness_Assessment = 2131951935;
        public static int Understand_hrv = 2131951936;
        public static int Understand_spo2 = 2131951937;
        public static int Understand_temp = 2131951938;
        public static int Underweight = 2131951939;
        public static int Unit_Settings = 2131951940;
        public static int Up5_alarm = 2131951941;
        public static int Update_Now = 2131951942;
        public static int Updating = 2131951943;
        public static int Upload_Screenshot = 2131951944;
        /**
         * Usage_Guide (2131951945), usage_guide (2131952843), sos_usage_guide (2131952673) and
         * Feedback_usage_guide (2131951723) are four separate strings.
         */
        public static int Usage_Guide = 2131951945;
        public static int Usage_Step_1 = 2131951946;
        public static int Usage_Step_2 = 2131951947;
        public static int User_Agreement = 2131951948;
        public static int User_Guidelines = 2131951949;
        public static int User_Guidelines_tips = 2131951950;
        public static int User_Guidelines_tips2 = 2131951951;
        public static int User_Guidelines_tips3 = 2131951952;
        public static int User_Guidelines_tips4 = 2131951953;
        public static int User_Guidelines_tips5 = 2131951954;
        public static int Version = 2131951955;
        public static int Version_Information = 2131951956;
        public static int Version_checking = 2131951957;
        public static int Vibrating = 2131951958;
        public static int Vibration_reminder = 2131951959;
        public static int Vitality_Index = 2131951960;
        public static int Wake_up_time = 2131951961;
        public static int Warning_Records = 2131951962;
        public static int Warning_Records_tips = 2131951963;
        public static int Warning_Records_tips2 = 2131951964;
        public static int Warning_Records_tips3 = 2131951965;
        public static int Warning_Records_tips_sub = 2131951966;
        public static int Wed = 2131951967;
        public static int Wednesday = 2131951968;
        public static int Weekdays = 2131951969;
        public static int Weekly = 2131951970;
        public static int Weekly_total_Calories = 2131951971;
        public static int Weekly_total_Distances = 2131951972;
        public static int Weekly_total_steps = 2131951973;
        public static int Weight = 2131951974;
        public static int Weight_Units = 2131951975;
        public static int Weight_analysis = 2131951976;
        public static int Working_Out = 2131951977;
        public static int Yearly = 2131951978;
        /**
         * Zen (2131951979) closes the capitalised block. The next field, about_bottom, is
         * 2131952007, and no string field takes the 27 values between them.
         */
        public static int Zen = 2131951979;
        public static int about_bottom = 2131952007;
        public static int about_bottom2 = 2131952008;
        public static int about_bottom3 = 2131952009;
        public static int about_bottom4 = 2131952010;
        public static int about_met = 2131952011;
        public static int about_calveza = 2131952012;
        public static int access_camera_library_tips = 2131952013;
        public static int access_camera_library_title = 2131952014;
        public static int access_photo_library_tips = 2131952015;
        public static int access_photo_library_title = 2131952016;
        /**
         * The activity tip strings mix case in their middle words: activity_Fair_tips,
         * activity_Good_tips and activity_Optimal_tips are capitalised, while
         * activity_pay_attention_tips is lowercase. health_Pay_attention_tips, further down,
         * capitalises Pay. Every name must be typed exactly.
         */
        public static int activity_Fair_tips = 2131952017;
        public static int activity_Good_tips = 2131952018;
        public static int activity_Optimal_tips = 2131952019;
        public static int activity_data_title = 2131952020;
        public static int activity_pay_attention_tips = 2131952021;
        public static int activity_target = 2131952022;
        public static int activity_title = 2131952023;
        public static int actual_period = 2131952024;
        public static int add_device = 2131952025;
        public static int add_devices_tips = 2131952026;
        public static int addable_workouts = 2131952027;
        public static int adjustable = 2131952028;
        public static int all_day_mood = 2131952029;
        public static int all_day_mood_tips = 2131952030;
        public static int all_done = 2131952031;
        public static int all_done_tips = 2131952032;
        public static int already_latest_version = 2131952033;
        public static int annual = 2131952035;
        /**
         * The lowercase mood strings are anxious, calm, challenge, confused, excited, happy,
         * nervous, sad and uncomfortable. Pleasant (2131951838) and Zen (2131951979) exist only
         * with a capital, in the capitalised block.
         */
        public static int anxious = 2131952036;
        public static int app_name = 2131952038;
        public static int average = 2131952040;
        public static int average_HRV = 2131952041;
        public static int average_Pace = 2131952042;
        public static int average_fatigue = 2131952043;
        public static int average_heart_rate = 2131952044;
        public static int average_stress = 2131952045;
        public static int bluetooth_disconnect_tips = 2131952046;
        public static int bmi_tips = 2131952047;
        public static int bmi_tips2 = 2131952048;
        public static int bmi_tips3 = 2131952049;
        public static int body_index = 2131952050;
        public static int body_recovery_report = 2131952051;
        public static int bottom_tips = 2131952053;
        public static int bpm = 2131952059;
        public static int breathing_Normal_tips = 2131952060;
        public static int breathing_Optimal_tips = 2131952061;
        public static int breathing_pay_attention_tips = 2131952062;
        public static int bt_not_enabled_message = 2131952067;
        public static int bt_not_enabled_title = 2131952068;
        public static int bt_pair_message_template = 2131952069;
        public static int bt_pair_title = 2131952070;
        public static int call_remind_setting_tips = 2131952078;
        public static int call_remind_setting_tips_title = 2131952079;
        public static int call_remind_tips = 2131952080;
        public static int calm = 2131952081;
        /**
         * calories_target_format, distance_target_format and steps_target_format are three
         * separate string IDs (2131952082, 2131952117, 2131952684) that share a naming pattern but
         * are not contiguous.
         */
        public static int calories_target_format = 2131952082;
        public static int cant_find_device_view_help = 2131952083;
        public static int challenge = 2131952084;
        public static int choose_tips = 2131952088;
        public static int confirm_dele_weight_record = 2131952090;
        public static int confirm_delete_tips = 2131952091;
        public static int confirm_restart = 2131952092;
        public static int confirm_restore_factory_settings = 2131952093;
        public static int confused = 2131952094;
        public static int connect_to_ring = 2131952095;
        public static int connect_to_ring_tips = 2131952096;
        public static int connection_failed = 2131952097;
        public static int contact_tips = 2131952098;
        public static int contact_us = 2131952099;
        public static int continuous_heart_rate_tips = 2131952100;
        public static int current_version3 = 2131952101;
        public static int cycle_length = 2131952103;
        public static int daily_activity = 2131952104;
        public static int data_source = 2131952105;
        public static int date = 2131952106;
        public static int date_present_title = 2131952107;
        public static int days = 2131952108;
        public static int device_connecting = 2131952109;
        public static int device_connecting_tips = 2131952110;
        public static int device_connecting_title = 2131952111;
        public static int device_disconnected = 2131952112;
        public static int device_information = 2131952113;
        public static int devices = 2131952114;
        public static int devices_title = 2131952115;
        public static int dialog_tips = 2131952116;
        public static int distance_target_format = 2131952117;
        public static int edit = 2131952118;
        public static int edit_health_card_success = 2131952119;
        public static int email_hint = 2131952120;
        public static int emotion = 2131952121;
        /**
         * Nine emotion_ai_tips_ strings span daily, monthly and weekly by negative, neutral and
         * positive, from 2131952122 to 2131952130. Sorted by name, daily_negative is 2131952122,
         * monthly_positive 2131952127 and weekly_neutral 2131952129, so period selects a block of
         * three and sentiment an offset within it.
         */
        public static int emotion_ai_tips_daily_negative = 2131952122;
        public static int emotion_ai_tips_daily_neutral = 2131952123;
        public static int emotion_ai_tips_daily_positive = 2131952124;
        public static int emotion_ai_tips_monthly_negative = 2131952125;
        public static int emotion_ai_tips_monthly_neutral = 2131952126;
        public static int emotion_ai_tips_monthly_positive = 2131952127;
        public static int emotion_ai_tips_weekly_negative = 2131952128;
        public static int emotion_ai_tips_weekly_neutral = 2131952129;
        public static int emotion_ai_tips_weekly_positive = 2131952130;
        public static int emotion_measurement_frequency = 2131952131;
        /**
         * emotion_negative, emotion_neutral and emotion_positive (2131952132 to 2131952134) are
         * separate from the capitalised Negative, Neutral and Positive and from the color fields
         * of the same words.
         */
        public static int emotion_negative = 2131952132;
        public static int emotion_neutral = 2131952133;
        public static int emotion_positive = 2131952134;
        public static int emotion_tips = 2131952135;
        public static int emotion_tips2 = 2131952136;
        public static int enable_smart_touch_tips = 2131952137;
        public static int enable_the_ring = 2131952138;
        public static int engagement = 2131952139;
        public static int enter_email = 2131952140;
        public static int excited = 2131952143;
        /**
         * Fourteen exercise_ strings run from 2131952144 to 2131952157. Six kinds come in pairs,
         * with and without a trailing 1 (for example exercise_indoor_cycling and
         * exercise_indoor_cycling1). hiking and swimming appear once each.
         */
        public static int exercise_hiking = 2131952144;
        public static int exercise_indoor_cycling = 2131952145;
        public static int exercise_indoor_cycling1 = 2131952146;
        public static int exercise_indoor_running = 2131952147;
        public static int exercise_indoor_running1 = 2131952148;
        public static int exercise_indoor_walking = 2131952149;
        public static int exercise_indoor_walking1 = 2131952150;
        public static int exercise_outdoor_cycling = 2131952151;
        public static int exercise_outdoor_cycling1 = 2131952152;
        public static int exercise_outdoor_running = 2131952153;
        public static int exercise_outdoor_running1 = 2131952154;
        public static int exercise_outdoor_walking = 2131952155;
        public static int exercise_outdoor_walking1 = 2131952156;
        public static int exercise_swimming = 2131952157;
        public static int exercise_title = 2131952158;
        public static int exit_workout = 2131952159;
        /**
         * The faq_answer_ names cover numbers 4 to 24 and are listed by characters. faq_answer_10
         * is 2131952164 and faq_answer_4 is 2131952179, so 10 to 24 come first and 4 to 9 last.
         * The 21 answers are contiguous up to faq_answer_9 at 2131952184.
         */
        public static int faq_answer_10 = 2131952164;
        public static int faq_answer_11 = 2131952165;
        public static int faq_answer_12 = 2131952166;
        public static int faq_answer_13 = 2131952167;
        public static int faq_answer_14 = 2131952168;
        public static int faq_answer_15 = 2131952169;
        public static int faq_answer_16 = 2131952170;
        public static int faq_answer_17 = 2131952171;
        public static int faq_answer_18 = 2131952172;
        public static int faq_answer_19 = 2131952173;
        public static int faq_answer_20 = 2131952174;
        public static int faq_answer_21 = 2131952175;
        public static int faq_answer_22 = 2131952176;
        public static int faq_answer_23 = 2131952177;
        public static int faq_answer_24 = 2131952178;
        public static int faq_answer_4 = 2131952179;
        public static int faq_answer_5 = 2131952180;
        public static int faq_answer_6 = 2131952181;
        public static int faq_answer_7 = 2131952182;
        public static int faq_answer_8 = 2131952183;
        public static int faq_answer_9 = 2131952184;
        /**
         * Each faq_question_N is exactly 21 above faq_answer_N, because both sets have the same 21
         * suffixes in the same order. For example faq_question_4 is 2131952200 against
         * faq_answer_4 at 2131952179.
         */
        public static int faq_question_10 = 2131952185;
        public static int faq_question_11 = 2131952186;
        public static int faq_question_12 = 2131952187;
        public static int faq_question_13 = 2131952188;
        public static int faq_question_14 = 2131952189;
        public static int faq_question_15 = 2131952190;
        public static int faq_question_16 = 2131952191;
        public static int faq_question_17 = 2131952192;
        public static int faq_question_18 = 2131952193;
        public static int faq_question_19 = 2131952194;
        public static int faq_question_20 = 2131952195;
        public static int faq_question_21 = 2131952196;
        public static int faq_question_22 = 2131952197;
        public static int faq_question_23 = 2131952198;
        public static int faq_question_24 = 2131952199;
        public static int faq_question_4 = 2131952200;
        public static int faq_question_5 = 2131952201;
        public static int faq_question_6 = 2131952202;
        public static int faq_question_7 = 2131952203;
        public static int faq_question_8 = 2131952204;
        public static int faq_question_9 = 2131952205;
        public static int fatigue = 2131952206;
        /**
         * The fatigue_index_ strings (calm, engagement, fatigue, proportion, relaxed, warm_up) are
         * contiguous at 2131952207 to 2131952212. string.warm_up and string.engagement are
         * separate fields outside this prefix.
         */
        public static int fatigue_index_calm = 2131952207;
        public static int fatigue_index_engagement = 2131952208;
        public static int fatigue_index_fatigue = 2131952209;
        public static int fatigue_index_proportion = 2131952210;
        public static int fatigue_index_relaxed = 2131952211;
        public static int fatigue_index_warm_up = 2131952212;
        public static int fatigue_range = 2131952213;
        public static int fitness = 2131952214;
        public static int fitness_Assessment = 2131952215;
        public static int fitness_tips = 2131952216;
        public static int fitness_tips10 = 2131952217;
        public static int fitness_tips11 = 2131952218;
        public static int fitness_tips2 = 2131952219;
        public static int fitness_tips3 = 2131952220;
        public static int fitness_tips4 = 2131952221;
        public static int fitness_tips5 = 2131952222;
        public static int fitness_tips6 = 2131952223;
        public static int fitness_tips7 = 2131952224;
        public static int fitness_tips8 = 2131952225;
        public static int fitness_tips9 = 2131952226;
        public static int go_to_enable = 2131952228;
        public static int good = 2131952229;
        public static int grade = 2131952230;
        public static int happy = 2131952231;
        public static int health = 2131952232;
        public static int health_Good_tips = 2131952233;
        public static int health_Optimal_tips = 2131952234;
        public static int health_Pay_attention_tips = 2131952235;
        public static int health_score = 2131952236;
        public static int health_waring_tips = 2131952237;
        public static int heart_Rate_setting_tips2 = 2131952238;
        public static int heart_rate = 2131952239;
        public static int heart_rate1 = 2131952240;
        public static int heart_rate_bpm_format = 2131952241;
        public static int heart_rate_reminder = 2131952242;
        public static int heart_tips = 2131952243;
        /**
         * help_tips2 (2131952248) and help_tips_2 (2131952256) are two different fields: the
         * underscore before the digit changes the name. help_tips3_part2 sits between them at
         * 2131952249.
         */
        public static int help_tips = 2131952244;
        public static int help_tips10 = 2131952245;
        public static int help_tips11 = 2131952246;
        public static int help_tips12 = 2131952247;
        public static int help_tips2 = 2131952248;
        public static int help_tips3_part2 = 2131952249;
        public static int help_tips4 = 2131952250;
        public static int help_tips5 = 2131952251;
        public static int help_tips6 = 2131952252;
        public static int help_tips7 = 2131952253;
        public static int help_tips8 = 2131952254;
        public static int help_tips9 = 2131952255;
        public static int help_tips_2 = 2131952256;
        public static int high_stress_tips = 2131952258;
        public static int historical_data = 2131952259;
        public static int home_energy_tips = 2131952260;
        public static int home_fatigue_tips = 2131952261;
        public static int home_mood_tips = 2131952262;
        public static int home_quality_tips = 2131952263;
        public static int home_today = 2131952264;
        public static int home_vitality_tips = 2131952265;
        public static int how_to_bind = 2131952266;
        public static int how_to_bind2 = 2131952267;
        public static int how_to_bind3 = 2131952268;
        public static int hrv = 2131952269;
        public static int hrv_sleep_tips = 2131952270;
        public static int hrv_tips = 2131952271;
        /**
         * imperial_height_default and imperial_weight_default (2131952273, 2131952274) pair by
         * wording with metric_height_default and metric_weight_default (2131952363, 2131952365).
         * metric_km sits between the two metric ones.
         */
        public static int imperial_height_default = 2131952273;
        public static int imperial_weight_default = 2131952274;
        public static int introduction = 2131952275;
        public static int introduction_tips1 = 2131952276;
        public static int introduction_tips2 = 2131952277;
        /**
         * kcal, kcal2 and kcal3 (2131952279 to 2131952281) and km and km2 (2131952283, 2131952284)
         * are separate numbered fields. kg sits between them at 2131952282.
         */
        public static int kcal = 2131952279;
        public static int kcal2 = 2131952280;
        public static int kcal3 = 2131952281;
        public static int kg = 2131952282;
        public static int km = 2131952283;
        public static int km2 = 2131952284;
        public static int label_too_long = 2131952285;
        public static int last_7_days = 2131952286;
        public static int least_5_characters = 2131952287;
        public static int left_page_turning = 2131952288;
        public static int left_page_turning_tips = 2131952289;
        public static int limit_value = 2131952291;
        public static int limit_value2 = 2131952292;
        public static int limit_value3 = 2131952293;
        public static int long_press_to_end = 2131952294;
        public static int long_press_to_unlock = 2131952295;
        public static int low_battery_alert = 2131952296;
        public static int low_battery_alert_tips = 2131952297;
        public static int measure_tips = 2131952335;
        public static int measure_tips2 = 2131952336;
        public static int measurement_attention_tips = 2131952337;
        /**
         * menstrual_tips has siblings 2 to 15 but no menstrual_tips1. Because of name order,
         * menstrual_tips10 (2131952339) comes right after the bare name and menstrual_tips2 is
         * 2131952345.
         */
        public static int menstrual_tips = 2131952338;
        public static int menstrual_tips10 = 2131952339;
        public static int menstrual_tips11 = 2131952340;
        public static int menstrual_tips12 = 2131952341;
        public static int menstrual_tips13 = 2131952342;
        public static int menstrual_tips14 = 2131952343;
        public static int menstrual_tips15 = 2131952344;
        public static int menstrual_tips2 = 2131952345;
        public static int menstrual_tips3 = 2131952346;
        public static int menstrual_tips4 = 2131952347;
        public static int menstrual_tips5 = 2131952348;
        public static int menstrual_tips6 = 2131952349;
        public static int menstrual_tips7 = 2131952350;
        public static int menstrual_tips8 = 2131952351;
        public static int menstrual_tips9 = 2131952352;
        /**
         * menstruals_tips0 to menstruals_tips8 (2131952353 to 2131952361), with an extra s, are a
         * separate set from menstrual_tips. menstruals_tips_nodata follows at 2131952362.
         */
        public static int menstruals_tips0 = 2131952353;
        public static int menstruals_tips1 = 2131952354;
        public static int menstruals_tips2 = 2131952355;
        public static int menstruals_tips3 = 2131952356;
        public static int menstruals_tips4 = 2131952357;
        public static int menstruals_tips5 = 2131952358;
        public static int menstruals_tips6 = 2131952359;
        public static int menstruals_tips7 = 2131952360;
        public static int menstruals_tips8 = 2131952361;
        public static int menstruals_tips_nodata = 2131952362;
        public static int metric_height_default = 2131952363;
        public static int metric_km = 2131952364;
        public static int metric_weight_default = 2131952365;
        public static int monitoring_interval_setting = 2131952367;
        public static int month_total_steps = 2131952368;
        public static int monthly_mood = 2131952369;
        public static int more = 2131952370;
        public static int ms = 2131952371;
        public static int my_workouts = 2131952434;
        public static int nervous = 2131952435;
        public static int nick_name_cant_null = 2131952436;
        public static int nick_name_too_long = 2131952437;
        public static int no_clock_tips = 2131952438;
        public static int no_data = 2131952439;
        public static int no_data_ = 2131952440;
        public static int no_data_to_show = 2131952441;
        public static int no_data_to_show2 = 2131952442;
        public static int no_device_added = 2131952443;
        public static int no_exercise_records = 2131952444;
        public static int no_calveza_devices_yet = 2131952445;
        public static int no_recommendations_tips = 2131952446;
        public static int none_of_the_above = 2131952447;
        public static int not_allow = 2131952448;
        public static int notification_tips = 2131952449;
        public static int obesity = 2131952452;
        public static int overweight = 2131952453;
        public static int pairing_fail = 2131952454;
        public static int pairing_fail3 = 2131952455;
        public static int pay_attention = 2131952461;
        public static int percent = 2131952462;
        public static int period_forecasts = 2131952463;
        public static int period_forecasts_tips = 2131952464;
        public static int period_forecasts_tips2 = 2131952465;
        /**
         * permission_notice and permission_notice_tips (2131952466, 2131952467) come before
         * permission_tips and permission_tips2 to permission_tips7 (2131952468 to 2131952474).
         * There is no permission_tips1.
         */
        public static int permission_notice = 2131952466;
        public static int permission_notice_tips = 2131952467;
        public static int permission_tips = 2131952468;
        public static int permission_tips2 = 2131952469;
        public static int permission_tips3 = 2131952470;
        public static int permission_tips4 = 2131952471;
        public static int permission_tips5 = 2131952472;
        public static int permission_tips6 = 2131952473;
        public static int permission_tips7 = 2131952474;
        public static int please_get_ready = 2131952475;
        public static int pressure_index_proportion = 2131952476;
        public static int product_manual = 2131952477;
        public static int profile = 2131952478;
        public static int quickly_slide = 2131952479;
        public static int quickly_tips = 2131952480;
        public static int range = 2131952481;
        public static int records_title = 2131952482;
        public static int rem_sleep = 2131952483;
        public static int research = 2131952484;
        public static int respiratory = 2131952485;
        public static int restart_device = 2131952486;
        public static int restart_success = 2131952487;
        public static int resting_heart_rate = 2131952488;
        public static int restoring = 2131952489;
        public static int ring_alarm_vibrate_alert = 2131952490;
        /**
         * The ring_faq_answer_ names cover 1 to 22 in character order, from 2131952491
         * (ring_faq_answer_1) to 2131952512 (ring_faq_answer_9). Unlike faq_answer_, this set
         * starts at 1.
         */
        public static int ring_faq_answer_1 = 2131952491;
        public static int ring_faq_answer_10 = 2131952492;
        public static int ring_faq_answer_11 = 2131952493;
        public static int ring_faq_answer_12 = 2131952494;
        public static int ring_faq_answer_13=2131952495;
        public static int ring_faq_answer_14=2131952496;
        public static int ring_faq_answer_15=2131952497;
        public static int ring_faq_answer_16=2131952498;
        public static int ring_faq_answer_17=2131952499;
        public static int ring_faq_answer_18=2131952500;
        public static int ring_faq_answer_19=2131952501;
        public static int ring_faq_answer_2=2131952502;
        public static int ring_faq_answer_20=2131952503;
        public static int ring_faq_answer_21=2131952504;
        public static int ring_faq_answer_22=2131952505;
        public static int ring_faq_answer_3=2131952506;
        public static int ring_faq_answer_4=2131952507;
        public static int ring_faq_answer_5=2131952508;
        public static int ring_faq_answer_6=2131952509;
        public static int ring_faq_answer_7=2131952510;
        public static int ring_faq_answer_8=2131952511;
        public static int ring_faq_answer_9=2131952512;
        /**
         * Each ring_faq_question_N is exactly 22 above ring_faq_answer_N. For example
         * ring_faq_question_13 is 2131952517 against ring_faq_answer_13 at 2131952495.
         */
        public static int ring_faq_question_1=2131952513;
        public static int ring_faq_question_10=2131952514;
        public static int ring_faq_question_11=2131952515;
        public static int ring_faq_question_12=2131952516;
        public static int ring_faq_question_13=2131952517;
        public static int ring_faq_question_14=2131952518;
        public static int ring_faq_question_15=2131952519;
        public static int ring_faq_question_16=2131952520;
        public static int ring_faq_question_17=2131952521;
        public static int ring_faq_question_18=2131952522;
        public static int ring_faq_question_19=2131952523;
        public static int ring_faq_question_2=2131952524;
        public static int ring_faq_question_20=2131952525;
        public static int ring_faq_question_21=2131952526;
        public static int ring_faq_question_22=2131952527;
        public static int ring_faq_question_3=2131952528;
        public static int ring_faq_question_4=2131952529;
        public static int ring_faq_question_5=2131952530;
        public static int ring_faq_question_6=2131952531;
        public static int ring_faq_question_7=2131952532;
        public static int ring_faq_question_8=2131952533;
        public static int ring_faq_question_9=2131952534;
        public static int ring_related=2131952535;
        public static int sad=2131952536;
        public static int save=2131952538;
        public static int search_has_stopped=2131952539;
        public static int searching=2131952542;
        public static int searching_for_devices=2131952543;
        public static int select_page_title=2131952546;
        public static int select_reading_type_tips=2131952547;
        /**
         * select_text1 to select_text8 are contiguous from 2131952548 to 2131952555, and
         * select_tips follows at 2131952556.
         */
        public static int select_text1=2131952548;
        public static int select_text2=2131952549;
        public static int select_text3=2131952550;
        public static int select_text4=2131952551;
        public static int select_text5=2131952552;
        public static int select_text6=2131952553;
        public static int select_text7=2131952554;
        public static int select_text8=2131952555;
        public static int select_tips=2131952556;
        public static int select_video=2131952557;
        public static int select_video_title=2131952558;
        public static int set_up_mergency=2131952559;
        public static int set_up_mergency2=2131952560;
        public static int setting_failed=2131952561;
        public static int setting_tips=2131952562;
        public static int settings=2131952563;
        public static int settings_save_failed=2131952564;
        public static int settings_save_success=2131952565;
        public static int show_only=2131952567;
        public static int shu=2131952568;
        public static int sleep=2131952571;
        public static int sleep_Fair_tips=2131952572;
        public static int sleep_Good_tips=2131952573;
        public static int sleep_Optimal_tips=2131952574;
        public static int sleep_heart_high_tips=2131952575;
        public static int sleep_heart_normal_tips=2131952576;
        public static int sleep_heart_optimal_tips=2131952577;
        public static int sleep_hrv_low_tips=2131952578;
        public static int sleep_hrv_normal_tips=2131952579;
        public static int sleep_month_tips=2131952580;
        public static int sleep_month_tips3=2131952581;
        public static int sleep_pay_attention_tips=2131952582;
        /**
         * The sleep_score_ strings pair each level with a _tips string: fair 2131952583/584, good
         * 585/586, optimal 587/588, pay_attention 589/590. sleep_score_range follows at
         * 2131952591.
         */
        public static int sleep_score_fair=2131952583;
        public static int sleep_score_fair_tips=2131952584;
        public static int sleep_score_good=2131952585;
        public static int sleep_score_good_tips=2131952586;
        public static int sleep_score_optimal=2131952587;
        public static int sleep_score_optimal_tips=2131952588;
        public static int sleep_score_pay_attention=2131952589;
        public static int sleep_score_pay_attention_tips=2131952590;
        public static int sleep_score_range=2131952591;
        public static int sleep_spo2_Abnormal_tips=2131952592;
        public static int sleep_spo2_low_tips=2131952593;
        public static int sleep_spo2_normal_tips=2131952594;
        public static int sleep_stage_overview=2131952595;
        public static int sleep_stage_tips=2131952596;
        /**
         * The sleep_stages_ strings pair each stage with _tips: awake 2131952597/598, deep
         * 599/600, light 601/602 and rem 604/605. sleep_stages_range falls between light and rem
         * at 2131952603.
         */
        public static int sleep_stages_awake=2131952597;
        public static int sleep_stages_awake_tips=2131952598;
        public static int sleep_stages_deep=2131952599;
        public static int sleep_stages_deep_tips=2131952600;
        public static int sleep_stages_light=2131952601;
        public static int sleep_stages_light_tips=2131952602;
        public static int sleep_stages_range=2131952603;
        public static int sleep_stages_rem=2131952604;
        public static int sleep_stages_rem_tips=2131952605;
        public static int sleep_temp_g_than_tips=2131952606;
        public static int sleep_temp_l_than_tips=2131952607;
        public static int sleep_temp_tips2=2131952608;
        public static int sleep_temperature=2131952609;
        public static int sleep_tips3=2131952610;
        public static int sleep_wear_tips=2131952611;
        public static int sleep_week_tips=2131952612;
        public static int sleep_week_tips2=2131952613;
        public static int sleep_week_tips3=2131952614;

        /**
         * slide_guides1 to slide_guides6 are contiguous from 2131952615 to 2131952620.
         */
        public static int slide_guides1=2131952615;
        public static int slide_guides2=2131952616;
        public static int slide_guides3=2131952617;
        public static int slide_guides4=2131952618;
        public static int slide_guides5=2131952619;
        public static int slide_guides6=2131952620;
        public static int slide_tips2=2131952621;
        public static int slide_tips_left_right=2131952622;
        public static int slide_tips_up_down=2131952623;
        public static int slides_guide_title=2131952624;
        public static int slowly_slide=2131952625;
        public static int slowly_tips=2131952626;
        public static int smart_touch_Status=2131952627;
        public static int smart_touch_Status_on=2131952628;
        /**
         * smart_touch_guide_tips has siblings 2 to 24 but no tips1. In character order, tips10 to
         * tips19 come right after the bare name, so smart_touch_guide_tips2 is 2131952641. The 24
         * fields fill 2131952630 to 2131952653.
         */
        public static int smart_touch_guide=2131952629;
        public static int smart_touch_guide_tips=2131952630;
        public static int smart_touch_guide_tips10=2131952631;
        public static int smart_touch_guide_tips11=2131952632;
        public static int smart_touch_guide_tips12=2131952633;
        public static int smart_touch_guide_tips13=2131952634;
        public static int smart_touch_guide_tips14=2131952635;
        public static int smart_touch_guide_tips15=2131952636;
        public static int smart_touch_guide_tips16=2131952637;
        public static int smart_touch_guide_tips17=2131952638;
        public static int smart_touch_guide_tips18=2131952639;
        public static int smart_touch_guide_tips19=2131952640;
        public static int smart_touch_guide_tips2=2131952641;
        public static int smart_touch_guide_tips20=2131952642;
        public static int smart_touch_guide_tips21=2131952643;
        public static int smart_touch_guide_tips22=2131952644;
        public static int smart_touch_guide_tips23=2131952645;
        public static int smart_touch_guide_tips24=2131952646;
        public static int smart_touch_guide_tips3=2131952647;
        public static int smart_touch_guide_tips4=2131952648;
        public static int smart_touch_guide_tips5=2131952649;
        public static int smart_touch_guide_tips6=2131952650;
        public static int smart_touch_guide_tips7=2131952651;
        public static int smart_touch_guide_tips8=2131952652;
        public static int smart_touch_guide_tips9=2131952653;
        public static int smart_touch_tips=2131952654;
        /**
         * smart_touch_title has siblings 2 to 13 with no title1, listed as title, title10 to
         * title13, then title2 to title9, at 2131952655 to 2131952667.
         */
        public static int smart_touch_title=2131952655;
        public static int smart_touch_title10=2131952656;
        public static int smart_touch_title11=2131952657;
        public static int smart_touch_title12=2131952658;
        public static int smart_touch_title13=2131952659;
        public static int smart_touch_title2=2131952660;
        public static int smart_touch_title3=2131952661;
        public static int smart_touch_title4=2131952662;
        public static int smart_touch_title5=2131952663;
        public static int smart_touch_title6=2131952664;
        public static int smart_touch_title7=2131952665;
        public static int smart_touch_title8=2131952666;
        public static int smart_touch_title9=2131952667;
        public static int sos_emergency_help=2131952668;
        public static int sos_emergency_help_tips=2131952669;
        public static int sos_help_tips=2131952670;
        public static int sos_note_tips=2131952671;
        public static int sos_settings_failed=2131952672;
        public static int sos_usage_guide=2131952673;
        /**
         * string.spo2 (2131952674) and string.spo22 (2131952675) are separate fields.
         * drawable.spo2 (2131231347) is a third int with the same name as the first.
         */
        public static int spo2=2131952674;
        public static int spo22=2131952675;
        public static int spo2_automatic=2131952676;
        public static int spo2_bottom_setting_tips=2131952677;
        public static int spo2_reminder=2131952678;
        public static int spo2_setting_tips=2131952679;
        public static int spo2_setting_tips2=2131952680;
        public static int spo2_settings_tips=2131952681;
        public static int spo2_warning=2131952682;

        public static int steps_target_format=2131952684;
        public static int stop=2131952685;
        /**
         * The str_ strings are 27 contiguous fields from 2131952686 to 2131952712. Several repeat
         * words from other string fields with different values, such as str_data_source versus
         * data_source, or str_today_mood versus today_mood and Today_Mood.
         */
        public static int str_data_source=2131952686;
        public static int str_data_source_personal=2131952687;
        public static int str_data_source_type=2131952688;
        public static int str_device_connect_tip=2131952689;
        public static int str_emotion_measurement_frequency=2131952690;
        public static int str_emotion_measurement_frequency2=2131952691;
        public static int str_emotion_measurement_frequency3=2131952692;
        public static int str_emotion_measurement_frequency_tips=2131952693;
        public static int str_emotional_categories=2131952694;
        public static int str_monthly_overall_tips=2131952695;
        public static int str_mood_right_now=2131952696;
        public static int str_permission_denied=2131952697;
        public static int str_permission_denied_tips=2131952698;
        public static int str_permission_denied_title=2131952699;
        public static int str_permission_location_denied=2131952700;
        public static int str_record_current_mood=2131952701;
        public static int str_record_mood=2131952702;
        public static int str_results_for_reference_tips=2131952703;
        public static int str_steps=2131952704;
        public static int str_swipe_left=2131952705;
        public static int str_tap_mood_icon=2131952706;
        /**
         * str_today_mood (2131952707), today_mood (2131952747) and Today_Mood (2131951917) are
         * three separate strings.
         */
        public static int str_today_mood=2131952707;
        public static int str_today_mood_tips=2131952708;
        public static int str_today_mood_tips2=2131952709;
        public static int str_update_tip=2131952710;
        public static int str_upload_image=2131952711;
        public static int str_weekly_overall_tips=2131952712;
        public static int stress=2131952713;
        public static int stress_range=2131952714;
        public static int stress_remind=2131952715;
        public static int stress_tips=2131952716;
        public static int stress_tips_no_data=2131952717;
        public static int switch_songs=2131952719;
        public static int take_photo=2131952720;
        public static int temp=2131952721;
        public static int temp_number=2131952722;
        public static int temperature=2131952723;
        public static int temperature_reminder=2131952724;
        public static int temperature_setting_tips=2131952725;

        /**
         * ten_minutes (2131952726) and thirty_minutes (2131952727) are adjacent, while
         * twenty_minutes sorts later at 2131952754. Code choosing among the three has to name each
         * field.
         */
        public static int ten_minutes=2131952726;
        public static int thirty_minutes=2131952727;
        public static int time=2131952729;
        public static int time_min=2131952730;
        public static int time_sec=2131952731;
        public static int tips_add_device=2131952732;

        /**
         * The tips_ strings (tips_add_device through tips_workout_too_short) are contiguous from
         * 2131952732 to 2131952742. The blank line above is only spacing, not a gap in the values.
         */
        public static int tips_device_not_connected=2131952733;
        public static int tips_device_unresponsive=2131952734;
        public static int tips_least_1_health=2131952735;
        public static int tips_least_3_exercise=2131952736;
        public static int tips_least_4_body_index=2131952737;
        public static int tips_no_bluetooth_connection=2131952738;
        public static int tips_wear_device=2131952739;
        public static int tips_workout_in_progress=2131952740;
        public static int tips_workout_in_progress_confirm=2131952741;
        public static int tips_workout_too_short=2131952742;
        public static int tirgger_time=2131952743;
        public static int today=2131952744;
        public static int today_fatigue_index=2131952745;
        public static int today_fatigue_index_tips=2131952746;
        public static int today_mood=2131952747;
        public static int today_stress=2131952748;
        public static int total_records_format=2131952749;
        public static int total_sleep=2131952750;
        public static int total_sleep_time_format=2131952751;
        public static int trend_weight=2131952752;

        public static int twenty_minutes=2131952754;
        public static int unbinding=2131952755;
        public static int uncomfortable=2131952756;
        public static int understand_activity=2131952757;
        public static int understand_activity_tips1=2131952758;
        public static int understand_activity_tips2=2131952759;
        public static int understand_activity_tips3=2131952760;
        public static int understand_emotion_tips1=2131952761;
        public static int understand_emotion_tips2=2131952762;
        public static int understand_emotion_tips3=2131952763;
        public static int understand_emotion_tips4=2131952764;
        public static int understand_emotion_tips5=2131952765;
        public static int understand_emotion_title1=2131952766;
        public static int understand_heart_Rate_tips=2131952767;
        public static int understand_heart_Rate_tips1=2131952768;
        public static int understand_heart_Rate_tips2=2131952769;
        public static int understand_heart_Rate_tips3=2131952770;
        public static int understand_heart_Rate_tips4=2131952771;
        public static int understand_heart_Rate_tips5=2131952772;
        public static int understand_heart_Rate_tips6=2131952773;
        public static int understand_heart_Rate_title=2131952774;
        public static int understand_heart_Rate_title1=2131952775;
        public static int understand_heart_Rate_title2=2131952776;
        public static int understand_heart_Rate_title3=2131952777;
        public static int understand_heart_Rate_title4=2131952778;
        public static int understand_heart_Rate_title5=2131952779;
        public static int understand_heart_Rate_title6=2131952780;
        public static int understand_hrv_tips=2131952781;
        public static int understand_hrv_tips2=2131952782;
        public static int understand_hrv_tips3=2131952783;
        public static int understand_hrv_title1=2131952784;
        public static int understand_sleep_contributors=2131952785;
        public static int understand_sleep_contributors_tips=2131952786;
        public static int understand_sleep_contributors_tips10=2131952787;
        public static int understand_sleep_contributors_tips11=2131952788;
        public static int understand_sleep_contributors_tips12=2131952789;
        public static int understand_sleep_contributors_tips13=2131952790;
        public static int understand_sleep_contributors_tips14=2131952791;
        public static int understand_sleep_contributors_tips2=2131952792;
        public static int understand_sleep_contributors_tips3=2131952793;
        public static int understand_sleep_contributors_tips4=2131952794;
        public static int understand_sleep_contributors_tips5=2131952795;
        public static int understand_sleep_contributors_tips6=2131952796;
        public static int understand_sleep_contributors_tips7=2131952797;
        public static int understand_sleep_contributors_tips8=2131952798;
        public static int understand_sleep_contributors_tips9=2131952799;
        public static int understand_sleep_score=2131952800;
        public static int understand_sleep_score_tips=2131952801;
        public static int understand_sleep_stages=2131952802;
        public static int understand_sleep_stages_tips=2131952803;
        public static int understand_sleep_tips1=2131952804;
        public static int understand_sleep_tips2=2131952805;
        public static int understand_sleep_title1=2131952806;
        public static int understand_spo2_tips=2131952807;
        public static int understand_spo2_tips1=2131952808;
        public static int understand_spo2_tips2=2131952809;
        public static int understand_spo2_tips3=2131952810;
        public static int understand_spo2_tips4=2131952811;
        public static int understand_spo2_tips5=2131952812;
        public static int understand_spo2_tips6=2131952813;
        public static int understand_spo2_title1=2131952814;
        public static int understand_spo2_title2=2131952815;
        public static int understand_stress_tips1=2131952816;
        public static int understand_stress_tips2=2131952817;
        public static int understand_stress_tips3=2131952818;
        public static int understand_stress_tips4=2131952819;
        public static int understand_stress_tips5=2131952820;
        public static int understand_stress_title1=2131952821;
        public static int understand_stress_title2=2131952822;
        public static int understand_stress_title3=2131952823;
        public static int understand_stress_title4=2131952824;
        public static int understand_stress_title5=2131952825;
        public static int understand_temp_tips1=2131952826;
        public static int understand_temp_tips2=2131952827;
        public static int understand_temp_tips3=2131952828;
        public static int understand_temp_tips4=2131952829;
        public static int understand_temp_tips5=2131952830;
        public static int understand_temp_tips6=2131952831;
        public static int understand_temp_title1=2131952832;
        /**
         * The unit_ strings cm, ft, inch, kg and lb are contiguous at 2131952833 to 2131952837.
         * unit_kg is not string.kg (2131952282) or string.Metric_kg (2131951791).
         */
        public static int unit_cm=2131952833;
        public static int unit_ft=2131952834;
        public static int unit_inch=2131952835;
        public static int unit_kg=2131952836;
        public static int unit_lb=2131952837;
        public static int unknown_device=2131952838;
        public static int update_failed=2131952839;
        public static int update_success=2131952840;
        public static int updown_page_turning=2131952841;
        public static int updown_page_turning_tips=2131952842;
        public static int usage_guide=2131952843;
        public static int usage_step1=2131952844;
        public static int usage_step1_tips=2131952845;
        public static int usage_step2=2131952846;
        public static int usage_step3=2131952847;
        public static int user_manual2=2131952848;

        public static int vibration_experience=2131952849;
        public static int vibration_experience_unavailable=2131952850;
        public static int vibration_experience_unavailable_tips=2131952851;
        public static int view_all=2131952852;
        public static int view_help=2131952853;
        public static int view_operation_steps=2131952854;
        public static int warm_up=2131952855;

        public static int weekly_emotional_distribution=2131952857;
        public static int weekly_mood=2131952858;
        public static int weight=2131952859;
        public static int weight2=2131952860;
        public static int weight_data_is_abnormal=2131952861;

        public static int welcome=2131952862;
        public static int when_using=2131952863;
        public static int workout_active_tips=2131952864;
        /**
         * Highest string value, 2131952865. The style band starts above it at 2132017153.
         */
        public static int workout_data_synced_tips=2131952865;


        private string() {
        }
    }

    /**
     * Thirteen style IDs, from 2132017153 to 2132017931, with wide gaps. The blank lines in the
     * listing mark no boundary; the values simply keep rising in name order.
     */
    public static final class style {
        public static int ActivityTransparent=2132017153;
        public static int BottomNavTextBold=2132017435;
        public static int BottomSheetDialogAnimation=2132017436;
        public static int CustomDialog=2132017441;
        public static int CustomLoadingDialogStyle=2132017442;
        public static int FullScreenDialog=2132017448;

        public static int LoadingDialogStyle =2132017458;

        /**
         * The four Theme_ styles sort together. Theme_menstrualActivity comes last because its
         * lowercase m sorts after the capitals that begin the other suffixes, at 2132017818.
         */
        public static int Theme_CalendarDialog_TransparentMask =2132017735;
        public static int Theme_CalvezaWearsense =2132017816;
        public static int Theme_SecondActivity =2132017817;
        public static int Theme_menstrualActivity =2132017818;

        public static int TopRoundedCorners =2132017930;
        public static int TranslucentHalfBottomSheetFragment =2132017931;

        private style() {
        }
    }

    /**
     * Attribute groups for custom views. Each int[] lists attr values in rising order, and each
     * index field gives an attribute's position in its array. Passed to Android's
     * obtainStyledAttributes, such an array yields a TypedArray in the same order, so
     * getX(CustomLabelEditText_maxLength) reads maxLength. All 22 attr fields appear exactly once
     * across the four arrays. Every reader shares the same array object.
     */
    public static final class styleable {
        /**
         * Six attr values in rising order. Element 4 is 2130969436, which equals attr.maxLength,
         * so CustomLabelEditText_maxLength is 4. The elements are literal copies, so they stay as
         * written even if the attr fields are reassigned at run time.
         */
        public static int[] CustomLabelEditText={
                2130968633, 2130969164, 2130969165, 2130969167,
                2130969436, 2130969877
        };
        /**
         * Slot 0 holds 2130968633, the value of attr.applyCursorStyles and the smallest in this
         * array.
         */
        public static int CustomLabelEditText_applyCursorStyles=0;
        /**
         * Slot 1 holds 2130969164, attr.highlightAlpha. It sorts before highlightColor by value as
         * well as by name.
         */
        public static int CustomLabelEditText_highlightAlpha=1;
        /**
         * Slot 2 holds 2130969165, attr.highlightColor.
         */
        public static int CustomLabelEditText_highlightColor=2;
        /**
         * Slot 3 holds 2130969167, attr.hintColor. It is two above highlightColor's value but only
         * one slot later, because slots count array positions, not value steps.
         */
        public static int CustomLabelEditText_hintColor=3;
        /**
         * Slot 4 holds 2130969436, attr.maxLength.
         */
        public static int CustomLabelEditText_maxLength=4;
        /**
         * Slot 5 is the last of six and holds 2130969877, attr.textColor, the largest value in
         * this array. Any index of 6 or more would be past the end.
         */
        public static int CustomLabelEditText_textColor=5;
        /**
         * Ten attr values in rising order, the largest styleable array. Slots 1 to 4 hold four
         * consecutive values (2130968956 to 2130968959) and slots 7 to 9 hold three more
         * (2130970001 to 2130970003), so two runs of attributes are adjacent both in value and in
         * position.
         */
        public static int[] HorizontalWeekCalendar={
                2130968703, 2130968956, 2130968957, 2130968958,
                2130968959, 2130969670, 2130969738, 2130970001,
                2130970002, 2130970003
        };
        /**
         * Slot 0 holds 2130968703, attr.bottomBackground, the lowest value in the array.
         */
        public static int HorizontalWeekCalendar_bottomBackground=0;
        /**
         * Slot 1 holds 2130968956, attr.dateBackground, the first of four consecutive values.
         */
        public static int HorizontalWeekCalendar_dateBackground=1;
        /**
         * Slot 2 holds 2130968957, attr.dateBarHeight.
         */
        public static int HorizontalWeekCalendar_dateBarHeight=2;
        /**
         * Slot 3 holds 2130968958, attr.dateTextColor.
         */
        public static int HorizontalWeekCalendar_dateTextColor=3;
        /**
         * Slot 4 holds 2130968959, attr.dateTextSize, the end of the consecutive date run.
         */
        public static int HorizontalWeekCalendar_dateTextSize=4;
        /**
         * Slot 5 holds 2130969670, attr.selectedTextColor. Its value sits between the date and
         * space attributes, which fixes it at the middle slot.
         */
        public static int HorizontalWeekCalendar_selectedTextColor=5;
        /**
         * Slot 6 holds 2130969738, attr.spaceBetweenBars.
         */
        public static int HorizontalWeekCalendar_spaceBetweenBars=6;
        /**
         * Slot 7 holds 2130970001, attr.weekBarHeight, the first of the three consecutive week
         * values.
         */
        public static int HorizontalWeekCalendar_weekBarHeight=7;
        /**
         * Slot 8 holds 2130970002, attr.weekTextColor.
         */
        public static int HorizontalWeekCalendar_weekTextColor=8;
        /**
         * Slot 9 holds 2130970003, attr.weekTextSize. It is the last slot and the highest attr
         * value in the whole table.
         */
        public static int HorizontalWeekCalendar_weekTextSize=9;
        /**
         * Two attr values: 2130969009 (attr.dragEdge) in slot 0 and 2130969468 (attr.mode) in slot
         * 1. Only indices 0 and 1 are in range.
         */
        public static int[] SwipeRevealLayout={
                2130969009, 2130969468
        };
        /**
         * Slot 0 holds attr.dragEdge's value, 2130969009, the smaller of the two.
         */
        public static int SwipeRevealLayout_dragEdge=0;
        /**
         * Slot 1 holds attr.mode's value, 2130969468, the last element.
         */
        public static int SwipeRevealLayout_mode=1;
        /**
         * Four attr values in rising order: doubleTapScale, enableDrag, maxScale and minScale.
         * minScale comes after maxScale because its value, 2130969454, is the higher of the two.
         */
        public static int[] ZoomImageView={
                2130968989, 2130969037, 2130969439, 2130969454
        };
        /**
         * Slot 0 holds 2130968989, attr.doubleTapScale.
         */
        public static int ZoomImageView_doubleTapScale=0;
        /**
         * Slot 1 holds 2130969037, attr.enableDrag.
         */
        public static int ZoomImageView_enableDrag=1;
        /**
         * Slot 2 holds 2130969439, attr.maxScale.
         */
        public static int ZoomImageView_maxScale=2;
        /**
         * Slot 3, the last, holds 2130969454, attr.minScale. It is higher than maxScale's
         * 2130969439, so its slot is after it.
         */
        public static int ZoomImageView_minScale=3;

        private styleable() {
        }
    }

    /**
     * Four xml IDs, contiguous from 2132148224 to 2132148227 in name order. This is the highest
     * band in the table, above every style value.
     */
    public static final class xml {
        public static int backup_rules=2132148224;
        public static int data_extraction_rules=2132148225;
        public static int file_paths=2132148226;
        public static int locale_config=2132148227;

        private xml() {
        }
    }
}
