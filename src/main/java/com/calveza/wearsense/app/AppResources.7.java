package com.calveza.wearsense.app;

/**
 * Holder for integer IDs, with one nested class per kind: layout, menu, mipmap and string. Every
 * field is public, static and not final. Callers therefore read the values at run time instead of
 * having them inlined as compile-time constants, so a value changed here reaches them without
 * recompiling. It also means no field can be a switch case label, because Java allows only
 * constant expressions there. Callers must compare with if/else chains instead. Any code can also
 * assign these fields.
 */
public final class AppResources {

    /**
     * Layout IDs rise in the same order as the field names. They run from 2131558428 up to
     * 2131558725. Every value in this file fits in an int: the largest, 2131951863, is below
     * 2147483647, and none is zero or negative.
     */
    public static final class layout {
        /**
         * The private constructor stops this holder from being instantiated, so only its static
         * fields are used.
         */
        private layout() {
        }

        /**
         * Callers bind to these fields by exact name. Renaming any field here means changing every
         * reference in the same change, or compilation fails. The name is the key; the number
         * behind it is only read.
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
         * The sequence stops being contiguous here. 2131558499 is followed by 2131558503, and
         * further down 2131558512 is followed by 2131558528 and 2131558546 by 2131558548. Never
         * reach a neighbouring entry by adding 1 to an ID; always go through the field by name.
         */
        public static int card_body_index_off = 2131558503;
        public static int card_body_index_on = 2131558504;
        public static int custom_toast = 2131558506;
        public static int daily_activity_data = 2131558509;
        public static int daily_emotion = 2131558510;
        public static int daily_sleep = 2131558511;
        public static int debugging = 2131558512;
        /**
         * The dialog IDs also jump inside the group: dialog_device_disconnect is 2131558533 and
         * the next field, dialog_loading, is 2131558541. Order of fields still matches order of
         * values.
         */
        public static int dialog_all_day_mood = 2131558528;
        public static int dialog_calendar = 2131558529;
        public static int dialog_calendar_month = 2131558530;
        public static int dialog_custom_loading = 2131558531;
        public static int dialog_debug_input = 2131558532;
        public static int dialog_device_disconnect = 2131558533;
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
        /**
         * Item IDs start at 2131558605 and run one per field up to item_week_calendar at
         * 2131558633. The next field, layout_chart_dropdown_menu, is 2131558634, and the marker
         * fields after it resume at 2131558643.
         */
        public static int item_alarm = 2131558605;
        public static int item_alarm_swipe = 2131558606;
        public static int item_all_exercise_record = 2131558607;
        public static int item_assessment_activity = 2131558608;
        public static int item_bpm = 2131558609;
        public static int item_calendar_day = 2131558610;
        public static int item_catnap = 2131558611;
        public static int item_customization = 2131558612;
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
         * The ID jumps from 2131558657 (marker_weight) to 2131558672 here, and again from
         * 2131558674 to 2131558720 at view_faq_item. Code that stores these IDs must treat them as
         * opaque keys, not indices.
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
    }


    /**
     * Holds a single ID, 2131689472. The same non-final rules as the other nested classes apply.
     */
    public static final class menu {
        private menu() {
        }

        /**
         * A lone value, so there is no ordering or gap rule to keep within this class.
         */
        public static int bottom_nav_menu = 2131689472;
    }


    /**
     * The seven mipmap IDs are contiguous, 2131755009 through 2131755015. Adding a field between
     * them would shift nothing here, since each value is written out literally.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static int health_score = 2131755009;
        public static int health_score_background = 2131755010;
        public static int health_score_uper = 2131755011;
        public static int ic_launcher = 2131755012;
        public static int ic_launcher_round = 2131755013;
        public static int ic_ring = 2131755014;
        public static int ic_ring_round = 2131755015;
    }


    /**
     * String IDs start at 2131951616 and rise by exactly one per field, ending at 2131951863 on
     * Restart_Device. That is 247 steps for 248 fields, with no gaps. Field order follows
     * character-code order of the names, so uppercase sorts before lowercase. For example,
     * AI_Emotion_Monitoring precedes Abnormal because 'I' comes before 'b'.
     */
    public static final class string {
        /**
         * Each value here is written literally, so inserting a field does not renumber the ones
         * after it. Any number placed in the middle must not collide with an existing one.
         */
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
        public static int Breathing_Quality = 2131951647;
        /**
         * Java identifiers are case-sensitive. Breathing_Quality (2131951647) and this field
         * (2131951648) are two separate entries, and choosing one over the other selects a
         * different ID.
         */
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
        public static int Celsius = 2131951659;
        /**
         * The trailing digit is part of the name, not an index. Celsius is 2131951659 and Celsius2
         * is 2131951660, and code cannot derive one from the other by appending a number.
         */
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
         * Date_of_Birth (2131951683) and Date_of_birth (2131951684) differ only in the case of one
         * letter. They are distinct fields with distinct values.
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
         * Fahrenheit, Fahrenheit2 and Fair sort between them because 'A' comes before 'a' and
         * "Fai" before "Faq".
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
         * High_stress_Alert (2131951749) and High_stress_alert (2131951750) are different fields.
         * A reference with the wrong case still compiles if that other field exists, and it picks
         * up the other ID.
         */
        public static int High_stress_Alert = 2131951749;
        public static int High_stress_alert = 2131951750;
        /**
         * Higher and Higher2 are adjacent values, 2131951751 and 2131951752. The same pattern
         * holds for Medium/Medium2, Normal/Normal2 and Relax/Relax2; each suffixed field is its
         * own entry.
         */
        public static int Higher = 2131951751;
        public static int Higher2 = 2131951752;
        public static int Historical_Data = 2131951753;
        public static int How_to_Enable = 2131951754;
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
        /**
         * Method1, Method1_tips, Method2 and Method2_tips run 2131951786 to 2131951789. Their
         * order comes from name sorting, so the tips entries sit between the numbered ones.
         */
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
        public static int Range = 2131951856;
        public static int Reading = 2131951857;
        public static int Real_time_Pace = 2131951858;
        public static int Region = 2131951859;
        public static int Relax = 2131951860;
        public static int Relax2 = 2131951861;
        public static int Repeat = 2131951862;
        /**
         * Last string entry at 2131951863. A field added after it in name order would take the
         * next value only if that number is written here, since nothing assigns IDs automatically
         * in this file.
         */
        public static int Restart_Device = 2131951863;
    }
}
