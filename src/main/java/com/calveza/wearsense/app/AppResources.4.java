package com.calveza.wearsense.app;

/**
 * Resource IDs of the application.
 */
public final class AppResources {
    
    /**
     * Each field holds the integer resource ID for one view ID, in the 0xPPTTEEEE layout Android
     * uses: one byte for the package, one for the resource type, and two for the entry index. The
     * fields are public static but not final, so they are not compile-time constants. They cannot
     * appear as case labels in a switch, and any read gets the field's current value rather than a
     * number fixed into the calling class. Each value has to match the ID stored for the same name
     * in the packaged resource table. Editing a number here does not move the resource; it only
     * makes lookups by this field resolve to a different view or to none.
     */
    public static final class id {
        /**
         * Worked example: 2131361886 is 0x7F0A005E. That splits into package byte 0x7F, type byte
         * 0x0A and entry index 0x005E, which is 94. Every value in this class shares the upper
         * half 0x7F0A, so all of them sit in one type block and differ only in the low 16 bits.
         */
        public static int activity_data_marker3 = 2131361886;
        public static int activity_marker_view = 2131361887;
        /**
         * The values are not contiguous. activity_marker_view is 2131361887, but add_button is
         * 2131361889, not 2131361888. Never derive one ID from a neighbour by adding or
         * subtracting one; always read the field for the name you need.
         */
        public static int add_button = 2131361889;
        public static int ai_emotion_lineChart = 2131361890;
        public static int allow_done_tips = 2131361895;
        public static int appTabContainer = 2131361901;
        public static int appTabIndicator = 2131361902;
        public static int appTabTitle = 2131361903;
        public static int avatar = 2131361914;
        public static int back_button = 2131361916;
        public static int backgroundImage = 2131361917;
        public static int background_view = 2131361918;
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
        /**
         * Field names must match the resource names exactly, spelling included, because the match
         * is made by name. Renaming a field here without renaming the resource leaves the field
         * pointing at a number that no longer belongs to that name.
         */
        public static int brithPickerView = 2131361942;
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
        public static int btn_daily = 2131361959;
        public static int btn_duankai = 2131361960;
        public static int btn_edit = 2131361961;
        public static int btn_exercise_save = 2131361962;
        public static int btn_exit = 2131361963;
        public static int btn_get_started = 2131361964;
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
         * In this class the IDs rise strictly in the byte order of the names, and capital letters
         * sort before lowercase ones. So cb_Female (2131361999) through cb_Other (2131362002) come
         * before cb_bpm (2131362003). A new field belongs at its sorted position, and its value
         * has to be taken from the resource table, not computed from where it lands.
         */
        public static int cb_Female = 2131361999;
        public static int cb_Imperial = 2131362000;
        public static int cb_Male = 2131362001;
        public static int cb_Other = 2131362002;
        public static int cb_bpm = 2131362003;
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
        public static int check_10 = 2131362034;
        public static int check_20 = 2131362035;
        public static int check_30 = 2131362036;
        public static int checkbox = 2131362037;
        public static int checkbox_dark_mode = 2131362038;
        public static int checkbox_follow_mode = 2131362039;
        public static int checkbox_left_page_turning = 2131362040;
        public static int checkbox_light_mode = 2131362041;
        public static int checkbox_updown_page_turning = 2131362042;
        /**
         * The same ordering sets the digit and underscore suffixes against letters.
         * containerImage1 (2131362058) precedes container_0 (2131362063) because 'I' sorts before
         * '_'. That is why the numbered containerImage and container_ groups form two separate
         * runs rather than one interleaved list.
         */
        public static int container = 2131362057;
        public static int containerImage1 = 2131362058;
        public static int containerImage2 = 2131362059;
        public static int containerImage3 = 2131362060;
        public static int containerImage4 = 2131362061;
        public static int containerImage5 = 2131362062;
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
        public static int date_week_container_0 = 2131362093;
        public static int date_week_container_1 = 2131362094;
        public static int date_week_container_2 = 2131362095;
        public static int date_week_container_3 = 2131362096;
        public static int date_week_container_4 = 2131362097;
        public static int date_week_container_5 = 2131362098;
        public static int date_week_container_6 = 2131362099;
        public static int description = 2131362107;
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
        public static int heart_line_chart = 2131362251;
        public static int heart_line_chart_on = 2131362252;
        public static int heart_line_chart_on_no_data = 2131362253;
        public static int heart_rate_card = 2131362254;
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
         * imageView (2131362287) precedes image_Breathing (2131362292) because 'V' sorts before
         * '_'. The capitalised image_ entries, image_Breathing to image_Resting_Heart_Rate
         * (2131362292 to 2131362297), then come before image_about (2131362298).
         */
        public static int imageView = 2131362287;
        public static int imageView2 = 2131362288;
        public static int imageView3 = 2131362289;
        public static int imageView4 = 2131362290;
        public static int imageView5 = 2131362291;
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
         * image_check_Pleasant (2131362315) sorts ahead of image_check_anxious (2131362316) for
         * the same capital-first reason. A capitalised sibling therefore does not follow its
         * lowercase neighbours alphabetically by meaning, only by byte value.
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
        /**
         * A name that is a prefix of another comes first: image_slides (2131362411) precedes
         * image_slides_Wen (2131362412). Every ID in this class is unique, and two names sharing
         * one value could not be told apart by any lookup that takes the integer.
         */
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
         * The numbered groups ivAdd1 to ivAdd5, ivDelete1 to ivDelete5 and ivImage1 to ivImage5
         * each occupy five consecutive values here, for example ivAdd1 = 2131362451 through ivAdd5
         * = 2131362455. That run is a result of the sort order, not a guarantee. Code that indexes
         * into such a group should list the fields explicitly instead of adding an offset to the
         * first.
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
        /**
         * Capital-first ordering also splits the layout_ entries: layout_Today_Fatigue
         * (2131362502) comes before layout_actions (2131362512), and layout_Today_fatigue_marker
         * (2131362511) follows layout_Today_Stress_range (2131362510), because 'S' sorts before
         * 'f'.
         */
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
        public static int lineChart = 2131362541;
        public static int lineChart2 = 2131362542;
        public static int lineChart_monthly_emotion = 2131362543;
        public static int lineChart_weekly_emotion = 2131362544;
        public static int line_Activity_Hours_progress = 2131362545;
        public static int line_Allow = 2131362546;
        public static int line_Allow_20 = 2131362547;
        public static int line_Allow_30 = 2131362548;
        public static int line_Allow_img = 2131362549;
        public static int line_Allow_img2 = 2131362550;
        /**
         * Worked example for the upper end: 2131362551 is 0x7F0A02F7, so its entry index is
         * 0x02F7, which is 759. Every value in this class lies between entry 94 (2131361886) and
         * entry 759. Gaps inside that range are numbers with no field in this class, so they must
         * not be used as view IDs.
         */
        public static int line_Allow_img3 = 2131362551;
    }
}
