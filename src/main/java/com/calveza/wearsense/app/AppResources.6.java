package com.calveza.wearsense.app;

/**
 * Holds integer identifiers grouped by kind. It is final, so it cannot be subclassed, and the only
 * group declared here is the nested id class.
 */
public final class AppResources {

	/**
	 * Each field maps a name to a distinct int, and no two fields share a value. Values rise
	 * strictly in declaration order, from text_reading (2131363257) to zoomImage (2131363762).
	 * Declaration order is plain ASCII order of the names, so capitals sort before lowercase
	 * letters. That is why tv_Weight_Units (2131363354) comes just before tv_activity3
	 * (2131363355). A new entry has to keep both the name order and the rising values.
	 */
	public static final class id {
		/**
		 * These fields are static but not final, so none of them is a compile-time constant. Other
		 * classes read the current value at run time instead of having it copied in when compiled.
		 * None of them can be a case label in a switch, so match against them with if/else. Any
		 * code can assign a new value, and every later reader then sees that new value.
		 */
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
        /**
         * The numbering has gaps, so an id cannot be worked out from a neighbour's value.
         * text_warning_record is 2131363274, but the next field, timePickerView, is 2131363282,
         * not 2131363275.
         */
        public static int timePickerView = 2131363282;
        public static int time_picker_container = 2131363283;
        /**
         * Another gap: title is 2131363284 and title_bar is 2131363286. Adding one to title does
         * not give title_bar.
         */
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
        /**
         * Java names are case-sensitive, so tv_Distance and tv_distance are two separate fields.
         * They have different values (2131363321 and 2131363422). Picking the wrong case compiles
         * without error but refers to a different element.
         */
        public static int tv_Distance = 2131363321;
        public static int tv_Distance_number = 2131363322;
        /**
         * tv_Excited (2131363323) and tv_excited (2131363436) are likewise separate fields. They
         * are far apart because the capitalised name sorts with the other capitalised names.
         */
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
        /**
         * tv_REM, tv_REM_no_data, tv_REM_percent and tv_REM_time run 2131363342 to 2131363345.
         * Only their name order places them together; tv_rem_sleep and tv_rem_times sit much
         * later, at 2131363547 and 2131363548.
         */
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
         * tv_date_0 through tv_date_6 currently run 2131363407 to 2131363413, so tv_date_0 + 3
         * equals tv_date_3. Nothing in the class enforces that. Look each one up by name instead
         * of adding an index to tv_date_0.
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
        /**
         * tv_progress_percent is 2131363540 and tv_range is 2131363542, which skips one value.
         * Code that walks this range one by one will meet a value that no field here holds.
         */
        public static int tv_range = 2131363542;
        public static int tv_range2 = 2131363543;
        public static int tv_real_number = 2131363544;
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
         * tv_week_0 through tv_week_6 currently run 2131363644 to 2131363650, seven values in a
         * row. As with the date fields, that is only how the values happen to fall. Build any
         * per-day array from the named fields.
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
        /**
         * The weekly fields here parallel the monthly fields at 2131363488 onward.
         * tv_monthly_HRV_number is 2131363488 and tv_weekly_HRV_number is 2131363654, a difference
         * of 166. The other monthly and weekly pairs differ by other amounts, because entries
         * between them shift the offset.
         */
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
        /**
         * view_1 through view_4 are 2131363694 to 2131363697, but view_line follows at 2131363698.
         * An index loop that runs past 4 would land on that unrelated field instead of failing.
         */
        public static int view_1 = 2131363694;
        public static int view_2 = 2131363695;
        public static int view_3 = 2131363696;
        public static int view_4 = 2131363697;
        public static int view_line = 2131363698;
        public static int view_line2 = 2131363699;
        public static int view_status = 2131363702;
        public static int view_switcher = 2131363703;
        /**
         * webview is 2131363713, ten above view_switcher (2131363703). This is one more place
         * where neighbouring names do not have neighbouring values.
         */
        public static int webview = 2131363713;
        public static int week_sleep_lineChart = 2131363714;
        public static int weight_card = 2131363715;
        public static int weight_line_chart = 2131363716;
        public static int weight_line_chart_on = 2131363717;
        public static int weight_line_chart_on_no_data = 2131363718;
        public static int weight_picker_imperial_container = 2131363719;
        public static int weight_picker_imperial_lbs = 2131363720;
        public static int weight_picker_metric = 2131363721;
        public static int welcome_logo = 2131363722;
        public static int yearTitle = 2131363759;
        public static int zoomImage = 2131363762;

        /**
         * The private constructor means the id class cannot be instantiated through its
         * constructor from outside. It serves only as a namespace for the static fields, so read
         * them as AppResources.id.name.
         */
        private id() {}
	}
}
