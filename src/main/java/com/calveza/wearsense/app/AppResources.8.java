package com.calveza.wearsense.app;

/**
 * String resource identifiers, covering entries from Restfulness to ring_faq_answer_12.
 */
public final class AppResources {

    /**
     * Each field maps a name to one int identifier. The fields are public, static and not final,
     * so they are not compile-time constants. A reader gets whatever the field holds at run time,
     * any code may assign to them, and they cannot serve as case labels in a switch statement.
     * Every value in this table is distinct and positive.
     */
    public static final class string {
        /**
         * Values rise strictly from top to bottom. That order is the order of the names compared
         * character by character by code. Upper-case letters sort before the underscore, and the
         * underscore sorts before lower-case letters, so every name starting with a capital comes
         * before every name starting with a small letter.
         */
        public static int Restfulness = 2131951864;
        public static int Restore_Factory_Settings = 2131951865;
        public static int Retry = 2131951866;
        public static int SOS = 2131951867;
        public static int SOS_Emergency = 2131951868;
        public static int SOS_Emergency_Help = 2131951869;
        public static int SOS_Emergency_Help2 = 2131951870;
        public static int SOS_Emergency_tips = 2131951871;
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
        public static int Step = 2131951898;
        public static int Step1 = 2131951899;
        public static int Step1_tips = 2131951900;
        public static int Step2 = 2131951901;
        public static int Step2_tips = 2131951902;
        public static int Steps = 2131951903;
        public static int Submit = 2131951904;
        /**
         * Submit and Submit2 are separate fields with consecutive values. Nothing in this table
         * ties a suffixed name to its base name, and the same holds for Understand through
         * Understand5 and for SOS_Emergency_Help and SOS_Emergency_Help2.
         */
        public static int Submit2 = 2131951905;
        public static int Successfully_deleted = 2131951906;
        public static int Suggested_weight = 2131951907;
        public static int Summary = 2131951908;
        public static int Sun = 2131951909;
        public static int Sunday = 2131951910;
        public static int Temperature_Units = 2131951911;
        /**
         * Tf_hour sorts ahead of Thu because the second characters compare 'f' before 'h'. The
         * same character-code rule puts Tw_hour after Turn_on_the_phone further down.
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
        public static int Understand = 2131951930;
        public static int Understand2 = 2131951931;
        public static int Understand3 = 2131951932;
        public static int Understand4 = 2131951933;
        public static int Understand5 = 2131951934;
        /**
         * Understand_Fitness_Assessment follows Understand5 because a digit sorts before the
         * underscore.
         */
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
        public static int Zen = 2131951979;
        /**
         * The numbering jumps here. Zen holds 2131951979 and about_bottom holds 2131952007, a step
         * of 28 rather than 1. Steps larger than one also occur elsewhere, such as from
         * already_latest_version at 2131952033 to annual at 2131952035. No identifier can be found
         * by adding a fixed offset to another.
         */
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
         * Numbered names sort as text, not as numbers. faq_answer_10 through faq_answer_24 come
         * before faq_answer_4, since '1' and '2' precede '4', and the faq_question entries follow
         * the same pattern. An answer and a question with the same number are separate fields
         * whose values differ. For example, faq_answer_10 is 2131952164 and faq_question_10 is
         * 2131952185.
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
        /**
         * help_tips_2 comes after help_tips9 because the underscore sorts after every digit. It is
         * a different field from help_tips2 and holds a different value.
         */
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
        public static int imperial_height_default = 2131952273;
        public static int imperial_weight_default = 2131952274;
        public static int introduction = 2131952275;
        public static int introduction_tips1 = 2131952276;
        public static int introduction_tips2 = 2131952277;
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
         * The menstruals_ names follow all menstrual_tips names because the underscore in
         * "menstrual_" sorts before the 's' in "menstruals". menstrual_tips and menstruals_tips0
         * are two distinct fields.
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
        /**
         * no_data, no_data_ and no_data_to_show are three separate fields. The trailing underscore
         * alone makes no_data_ a different name with its own value.
         */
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
        public static int ring_faq_answer_1 = 2131952491;
        public static int ring_faq_answer_10 = 2131952492;
        public static int ring_faq_answer_11 = 2131952493;
        /**
         * This is the highest value in the table, 2131952494. The int maximum is 2147483647, which
         * leaves 15531153 between them, so every value here fits in a signed int without wrapping.
         */
        public static int ring_faq_answer_12 = 2131952494;
    }
}
