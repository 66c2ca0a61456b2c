package com.calveza.wearsense.app;

/*
 * Holds the nested drawable, font and id classes, which declare resource identifiers as static int
 * fields.
 */
public final class AppResources {
    /**
     * Each nested class is named after a resource kind in lower case, so a reference reads as
     * AppResources.drawable.name. Every field here is a plain int that only identifies a resource.
     * None holds a count, size or offset, so arithmetic between two fields has no meaning for
     * callers.
     */
    public static final class drawable {
        /**
         * The private constructor means drawable cannot be instantiated from outside, so it serves
         * only as a holder for static fields.
         */
        private drawable() {
        }
        /**
         * These fields are public static but not final, so they are not compile-time constants.
         * Readers in other classes fetch the current value at run time rather than having it
         * inlined. None of them can serve as a case label in a switch, and any code can reassign
         * one, which every later reader then sees. Each value must fit in an int. The largest
         * here, 2131361885, is below Integer.MAX_VALUE (2147483647), so a literal beyond that
         * would not compile without changing the field type.
         */
        public static int _guide_background_1 = 2131230761;
        public static int _guide_background_2 = 2131230762;
        public static int _guide_background_3 = 2131230763;
        /**
         * Names are listed in plain character order, and a leading underscore sorts before
         * lower-case letters. Values rise with that order but are not always consecutive.
         * _index_backgrounds is 2131230764 and the next field, activity_data, is 2131230844, a
         * step of 80. Numbers inside such a gap are simply not named in this class.
         */
        public static int _index_backgrounds = 2131230764;
        /**
         * Within drawable no two fields share a value. Code that compares a held int against these
         * fields tells resources apart only because of that. A duplicate number would make two
         * names indistinguishable.
         */
        public static int activity_data = 2131230844;
        public static int activity_data_background = 2131230845;
        public static int add_photo_background = 2131230846;
        public static int all_exercises_background = 2131230847;
        public static int avatar_boom = 2131230849;
        public static int avatar_boy = 2131230850;
        public static int avatar_cloud = 2131230851;
        public static int avatar_girl = 2131230852;
        public static int average_cycle_background = 2131230855;
        public static int back_left = 2131230856;
        public static int back_left_white = 2131230857;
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
        public static int calendar = 2131230892;
        public static int camera = 2131230893;
        public static int card_forecasts_no_data = 2131230894;
        public static int chart_border_bg = 2131230895;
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
        public static int default_avatar = 2131230913;
        public static int default_bottom_bg = 2131230914;
        public static int default_date_bg = 2131230915;
        public static int default_menstrual_bg = 2131230916;
        public static int device_background = 2131230922;
        public static int dialog_background = 2131230923;
        public static int dialog_background_transparent = 2131230924;
        public static int dialog_custom_loading_background = 2131230925;
        public static int dialog_round_background = 2131230926;
        public static int dot_circle = 2131230927;
        /**
         * Sorting is by characters, not by numeric suffix, so dot_circle10 through dot_circle19
         * (2131230928 to 2131230937) come before dot_circle2. A new dot_circleN belongs where its
         * name sorts, not where its number would suggest.
         */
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
         * dot_circle2 is 2131230938, one above dot_circle19 at 2131230937. This shows the values
         * follow name order rather than the digit in the name.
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
        public static int dot_indicator = 2131230956;
        public static int dropup = 2131230957;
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
        public static int health_score = 2131231006;
        public static int health_score_background = 2131231007;
        public static int health_score_progress = 2131231008;
        public static int health_score_uper = 2131231009;
        public static int health_sleep_heartrate = 2131231010;
        public static int heart_icon = 2131231011;
        public static int heart_rate = 2131231012;
        public static int home_fragment_background = 2131231013;
        public static int hrv = 2131231014;
        public static int hrv_background = 2131231015;
        /**
         * The step from hrv_background (2131231015) to ic_check (2131231023) is 8, another stretch
         * of numbers with no name in this class.
         */
        public static int ic_check = 2131231023;
        public static int ic_equipment_selected = 2131231026;
        public static int ic_equipment_unselected = 2131231027;
        public static int ic_fitness_selected = 2131231028;
        public static int ic_fitness_unselected = 2131231029;
        public static int ic_health_selected = 2131231030;
        public static int ic_health_unselected = 2131231031;
        public static int ic_launcher_background = 2131231033;
        public static int ic_launcher_foreground = 2131231034;
        public static int ic_profile_selected = 2131231042;
        public static int ic_profile_unselected = 2131231043;
        public static int icon_activity = 2131231045;
        public static int icon_actual_period = 2131231046;
        public static int icon_add_close = 2131231047;
        public static int icon_add_ring = 2131231048;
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
        public static int image_anxious_background = 2131231128;
        public static int image_appearance_setting = 2131231129;
        public static int image_calm_background = 2131231130;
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
        public static int image_touch_gestures1 = 2131231196;
        public static int image_touch_gestures2 = 2131231197;
        public static int image_touch_gestures3 = 2131231198;
        public static int image_uncomfortable_background = 2131231199;
        public static int image_unit_setting = 2131231200;
        public static int image_usage_guide = 2131231201;
        public static int image_vibrating_sg3s = 2131231202;
        public static int image_vibration = 2131231203;
        public static int image_waring_heart = 2131231204;
        public static int image_waring_spo2 = 2131231205;
        public static int image_waring_stress = 2131231206;
        public static int image_waring_temp = 2131231207;
        public static int image_warning = 2131231208;
        public static int image_xuan = 2131231209;
        public static int image_zen_background = 2131231210;
        public static int indeterminate_loading = 2131231211;
        public static int info_circle = 2131231212;
        public static int measure_heart = 2131231234;
        public static int measure_spo2 = 2131231235;
        public static int measure_temp = 2131231236;
        public static int measure_warning = 2131231237;
        public static int measurebackground = 2131231238;
        public static int menstrual_button_background = 2131231239;
        public static int menstrual_calendar_date_selected = 2131231240;
        public static int menstrual_main_background = 2131231241;
        /**
         * The step from menstrual_main_background (2131231241) to music_fill (2131231279) is 38.
         * Nearby values do not imply nearby or related drawables.
         */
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
        public static int welcome_logo = 2131231384;
        /**
         * The last drawable value is 2131231385. The first font value, 2131296256, lies 64871
         * above it, so the drawable and font ranges shown here do not overlap. An int taken from
         * one range cannot match a field of the other.
         */
        public static int white_rounded_background = 2131231385;
    }
    /**
     * font follows the same pattern as drawable: a non-instantiable holder of public static
     * non-final int fields, one per font resource.
     */
    public static final class font {
        /**
         * As in drawable, the private constructor keeps font from being instantiated outside this
         * class.
         */
        private font() {
        }
        /**
         * The ten font values run without gaps from 2131296256 to 2131296265, one per field in
         * name order. roboto_semi_bold at 2131296265 is 9 above montserrat.
         */
        public static int montserrat = 2131296256;
        public static int montserrat_bold = 2131296257;
        public static int montserrat_extrabold = 2131296258;
        /**
         * Every montserrat name sorts before every roboto name, so the montserrat fields take the
         * three lowest numbers, 2131296256 to 2131296258.
         */
        public static int roboto_bold = 2131296259;
        public static int roboto_condensed_extra_bold = 2131296260;
        public static int roboto_condensed_light = 2131296261;
        public static int roboto_condensed_medium = 2131296262;
        public static int roboto_extra_bold = 2131296263;
        public static int roboto_regular = 2131296264;
        public static int roboto_semi_bold = 2131296265;
    }
    /**
     * Unlike drawable and font, id declares no constructor. Java therefore gives it an implicit
     * public no-argument constructor, and new AppResources.id() compiles. Its fields are static
     * either way, so an instance carries no state of its own.
     */
    public static final class id {
        /**
         * Upper-case letters sort before lower-case ones, so names starting with C, H, S and T
         * take the lowest id values, 2131361800 to 2131361825. The lower-case activity_ names
         * follow with higher numbers. id values start at 2131361800, above every font value
         * (highest 2131296265), so the three ranges shown are disjoint.
         */
        public static int Catnaps_line_sleep_number = 2131361800;
        public static int Catnaps_rel_sleep_stages = 2131361801;
        public static int Catnaps_sleep_card = 2131361802;
        public static int Continuous_custom_switch = 2131361803;
        /**
         * Continuous_custom_switch is 2131361803 and HRV_lineChart is 2131361805. The value
         * 2131361804 between them belongs to no field here.
         */
        public static int HRV_lineChart = 2131361805;
        public static int Heart_Rate_lineChart = 2131361806;
        /**
         * Heart_Rate_lineChart (2131361806) to Sleep_Breathing_card (2131361814) is a step of 8.
         * The Sleep_ fields after it run consecutively up to 2131361819.
         */
        public static int Sleep_Breathing_card = 2131361814;
        public static int Sleep_HRV_card = 2131361815;
        public static int Sleep_Quality_Score_card = 2131361816;
        public static int Sleep_Resting_Heart_Rate_card = 2131361817;
        public static int Sleep_Stages_card = 2131361818;
        public static int Sleep_contributors_card = 2131361819;
        /**
         * Test_remind_version is 2131361822, leaving 2131361820 and 2131361821 unnamed after
         * Sleep_contributors_card.
         */
        public static int Test_remind_version = 2131361822;
        public static int Today_Fatigue_lineChart = 2131361823;
        public static int Today_Stress_lineChart = 2131361824;
        public static int Total_duration = 2131361825;
        /**
         * Total_duration is 2131361825 and activity_allow_done is 2131361881, a step of 56. That
         * is the widest gap in id. Where a field falls in the number range follows from its name,
         * not from any grouping of related names.
         */
        public static int activity_allow_done = 2131361881;
        public static int activity_card = 2131361882;
        /**
         * activity_data_marker (2131361884) sits two above activity_card (2131361882), and
         * activity_data_marker2 (2131361885) directly follows it. The suffix 2 sorts after the
         * bare name, so it takes the next number.
         */
        public static int activity_data_marker = 2131361884;
        public static int activity_data_marker2 = 2131361885;
    }
}
