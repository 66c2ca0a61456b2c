package com.calveza.wearsense.app;

/**
 * Holds integer identifiers grouped by kind in nested classes. Callers read the values through the
 * nested class name, for example AppResources.id.root.
 */
public final class AppResources {

    /**
     * Every field here is a non-final static int, so none of them is a compile-time constant. Java
     * will not accept them as switch case labels; compare them with if/else instead. Any code that
     * assigns to a field changes the value for every reader, because nothing in this class
     * prevents writes.
     */
    public static final class id {
        /**
         * Values rise strictly in declaration order, and declaration order follows the ASCII order
         * of the names. Uppercase letters sort before lowercase, and '_' sorts before lowercase
         * letters, which is why line_Awake_progress comes before line_activity_Data. A new entry
         * placed out of that order would break the pattern that makes the list easy to scan
         * against its values.
         */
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
        /**
         * line_HRV_number and line_hrv_average are separate fields because Java identifiers are
         * case-sensitive. Keep the exact spelling when referring to either one.
         */
        public static int line_HRV_number = 2131362563;
        public static int line_HRV_number2 = 2131362564;
        /**
         * line_High, line_Low and line_Normal are distinct from line_activity_Normal,
         * line_hrv_Normal, line_spo2_Normal and line_temp_Normal. Each name maps to its own value,
         * here 2131362565, 2131362567 and 2131362570.
         */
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
         * The numbered series line_activity_score2 to line_activity_score8 has no
         * line_activity_score1 field. Code that builds these names from a counter must start at 2.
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
        /**
         * line_heart_score runs from 2 to 6, line_hrv_score from 2 to 4, and line_spo2_score from
         * 2 to 4, while line_temp_score and line_sleep_score run from 2 to 6. A loop shared across
         * these series would read past the end of the shorter ones.
         */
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
        /**
         * The values skip 2131362706 here, so linearLayout is 2131362707 rather than
         * line_weight_text + 1.
         */
        public static int linearLayout = 2131362707;
        public static int linearLayout_buttons = 2131362708;
        public static int linearLayout_input = 2131362709;
        public static int linearLayout_title = 2131362710;
        /**
         * linear_Chart2 is a different field from line_Chart2 (2131362711 versus 2131362557), even
         * though the names differ by only a few letters.
         */
        public static int linear_Chart2 = 2131362711;
        public static int linear_no_data = 2131362712;
        /**
         * There is another gap here: 2131362713 to 2131362715 are not used, so ll_bar starts at
         * 2131362716.
         */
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
        /**
         * Eight values, 2131362730 to 2131362737, are skipped before low_custom_switch.
         */
        public static int low_custom_switch = 2131362738;
        public static int low_spo2_switch = 2131362739;
        public static int marker = 2131362742;
        public static int marker_container = 2131362743;
        public static int marker_container2 = 2131362744;
        /**
         * The gap widens before monthTitle: 2131362745 to 2131362776 have no field. monthTitle
         * still sorts before month_score_line_chart because 'T' comes before '_' in ASCII.
         */
        public static int monthTitle = 2131362777;
        public static int month_score_line_chart = 2131362784;
        public static int month_sleep_lineChart = 2131362785;
        public static int multi_ring_progress_view = 2131362813;
        /**
         * The navigation_ entries are not contiguous. navigation_home is 2131362823, and no field
         * holds 2131362822, which lies between navigation_dashboard and navigation_home.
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
         * progress_Awake, progress_Deep, progress_Light and progress_REM are separate from
         * line_Awake_progress, line_Deep_progress, line_Light_progress and line_REM_progress. Both
         * sets exist, with different values.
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
        /**
         * recyclerViewMonths sorts before recycler_addable because 'V' precedes '_' in ASCII, and
         * the values follow the same order (2131362907 then 2131362908).
         */
        public static int recyclerViewMonths = 2131362907;
        public static int recycler_addable = 2131362908;
        public static int recycler_group = 2131362909;
        public static int recycler_health = 2131362910;
        public static int recycler_records = 2131362911;
        public static int recycler_view = 2131362912;
        public static int recycler_view_sos_records = 2131362913;
        public static int recycler_view_warnings = 2131362914;
        public static int recycler_week_calendar = 2131362915;
        /**
         * The rel_ group is contiguous. Its 135 fields run from 2131362916 to 2131363050, and
         * 2131363050 - 2131362916 + 1 = 135. Uppercase names such as rel_Breathing come first,
         * followed by lowercase ones such as rel_about.
         */
        public static int rel_Breathing = 2131362916;
        public static int rel_Choose_from_Album = 2131362917;
        public static int rel_Continuous = 2131362918;
        public static int rel_Date = 2131362919;
        public static int rel_Display = 2131362920;
        public static int rel_Distance_goal = 2131362921;
        public static int rel_Female = 2131362922;
        /**
         * The weekday entries rel_Monday to rel_Sunday appear in name order, not weekday order.
         * Code that needs calendar order must map each day explicitly instead of iterating over
         * the values.
         */
        public static int rel_Friday = 2131362923;
        public static int rel_HRV = 2131362924;
        public static int rel_Imperial = 2131362925;
        public static int rel_Label = 2131362926;
        public static int rel_Length_Units = 2131362927;
        public static int rel_Male = 2131362928;
        public static int rel_Monday = 2131362929;
        /**
         * rel_Monday_Start, rel_Saturday_Start and rel_Sunday_Start are separate from the plain
         * weekday fields rel_Monday, rel_Saturday and rel_Sunday.
         */
        public static int rel_Monday_Start = 2131362930;
        public static int rel_Other = 2131362931;
        public static int rel_Previous_day = 2131362932;
        /**
         * rel_Previous_hrv and rel_hrv differ from rel_HRV only in prefix or letter case. All
         * three are distinct values: 2131362933, 2131362999 and 2131362924.
         */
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
        /**
         * rel_emotion, rel_emotion2 and rel_emotion3 have consecutive values, 2131362982 to
         * 2131362984. This happens only because nothing sorts between them; adding an entry such
         * as rel_emotion1 would put it among them.
         */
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
        /**
         * The values skip 2131363051 to 2131363054 after rel_weight, so right is 2131363055.
         */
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
        /**
         * spo2_bar_chart, spo2_bar_chart_on and spo2_bar_chart_on_no_data are three separate
         * fields. The same triple pattern repeats for stress_line_chart and temp_line_chart, so
         * each state needs its own name.
         */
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
        /**
         * text_Label (2131363220) and text_label (2131363242) differ only in case, yet they are
         * two fields with different values. Text_Label_type sorts between them.
         */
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
        /**
         * This lowercase text_label is not the same field as text_Label. A wrong case compiles and
         * silently reads the other value.
         */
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
    }
}
