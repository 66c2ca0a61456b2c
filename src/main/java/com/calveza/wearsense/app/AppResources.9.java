package com.calveza.wearsense.app;

/**
 * Holds integer identifiers, grouped by kind in nested classes. Callers refer to an entry by its
 * field name, so a rename here has to be matched at every use. The fields are static but not
 * final, so they are not compile-time constants: each read takes the current value at run time
 * instead of a copy fixed into the calling code.
 */
public final class AppResources {

    /**
     * String identifiers. Entries follow the character order of their names, not the number in a
     * suffix, and the values rise in that same order. So ring_faq_question_10 comes right after
     * ring_faq_question_1, and each _2 entry comes after its _19.
     */
    public static final class string {
        public static int ring_faq_answer_13=2131952495;
        public static int ring_faq_answer_14=2131952496;
        public static int ring_faq_answer_15=2131952497;
        public static int ring_faq_answer_16=2131952498;
        public static int ring_faq_answer_17=2131952499;
        public static int ring_faq_answer_18=2131952500;
        public static int ring_faq_answer_19=2131952501;
        /**
         * Following that order, 2131952502 goes to ring_faq_answer_2, straight after
         * ring_faq_answer_19 at 2131952501. ring_faq_answer_20 gets 2131952503.
         */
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
        /**
         * The values are not contiguous. save is 2131952538 while sad just above it is 2131952536,
         * so 2131952537 belongs to no name here. Similar gaps follow, such as 2131952539 to
         * 2131952542 below. Never compute one identifier by adding an offset to another.
         */
        public static int save=2131952538;
        public static int search_has_stopped=2131952539;
        public static int searching=2131952542;
        public static int searching_for_devices=2131952543;
        public static int select_page_title=2131952546;
        public static int select_reading_type_tips=2131952547;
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
        /**
         * Upper-case letters sort before lower-case ones. sleep_Fair_tips, sleep_Good_tips and
         * sleep_Optimal_tips (2131952572 to 2131952574) therefore come ahead of
         * sleep_heart_high_tips at 2131952575. smart_touch_Status likewise precedes
         * smart_touch_guide.
         */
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

        public static int ten_minutes=2131952726;
        public static int thirty_minutes=2131952727;
        public static int time=2131952729;
        public static int time_min=2131952730;
        public static int time_sec=2131952731;
        public static int tips_add_device=2131952732;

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
        public static int workout_data_synced_tips=2131952865;


        /**
         * The private constructor keeps this holder from being instantiated, since it carries only
         * static fields. The style, styleable and xml holders do the same.
         */
        private string() {}
    }

    /**
     * Style identifiers. The values jump widely, for example ActivityTransparent at 2132017153 and
     * BottomNavTextBold at 2132017435, so only the listed names map to meaningful values.
     */
    public static final class style {
        public static int ActivityTransparent=2132017153;
        public static int BottomNavTextBold=2132017435;
        public static int BottomSheetDialogAnimation=2132017436;
        public static int CustomDialog=2132017441;
        public static int CustomLoadingDialogStyle=2132017442;
        public static int FullScreenDialog=2132017448;

        public static int LoadingDialogStyle =2132017458;


        public static int Theme_CalendarDialog_TransparentMask =2132017735;
        public static int Theme_CalvezaWearsense =2132017816;
        public static int Theme_SecondActivity =2132017817;
        public static int Theme_menstrualActivity =2132017818;

        public static int TopRoundedCorners =2132017930;
        public static int TranslucentHalfBottomSheetFragment =2132017931;

        private style() {}
    }

    /**
     * Each int[] lists attribute identifiers in ascending numeric order, and the int fields after
     * it are indexes into that array. The indexes run from 0 to length minus one, in array order.
     * Reordering, adding or removing an array element therefore shifts which identifier every
     * index picks, so the two must always be changed together.
     */
    public static final class styleable {
        public static int[] CustomLabelEditText={
                2130968633, 2130969164, 2130969165, 2130969167,
                2130969436, 2130969877
        };
        /**
         * For example, CustomLabelEditText_maxLength = 4 selects 2130969436, the fifth element,
         * and CustomLabelEditText_textColor = 5 selects 2130969877, the last of the six.
         */
        public static int CustomLabelEditText_applyCursorStyles=0;
        public static int CustomLabelEditText_highlightAlpha=1;
        public static int CustomLabelEditText_highlightColor=2;
        public static int CustomLabelEditText_hintColor=3;
        public static int CustomLabelEditText_maxLength=4;
        public static int CustomLabelEditText_textColor=5;
        /**
         * Ten elements, indexed 0 to 9. The consecutive values 2130968956 to 2130968959 sit at
         * indexes 1 to 4, which are dateBackground, dateBarHeight, dateTextColor and dateTextSize.
         */
        public static int[] HorizontalWeekCalendar={
                2130968703, 2130968956, 2130968957, 2130968958,
                2130968959, 2130969670, 2130969738, 2130970001,
                2130970002, 2130970003
        };
        public static int HorizontalWeekCalendar_bottomBackground=0;
        public static int HorizontalWeekCalendar_dateBackground=1;
        public static int HorizontalWeekCalendar_dateBarHeight=2;
        public static int HorizontalWeekCalendar_dateTextColor=3;
        public static int HorizontalWeekCalendar_dateTextSize=4;
        public static int HorizontalWeekCalendar_selectedTextColor=5;
        public static int HorizontalWeekCalendar_spaceBetweenBars=6;
        public static int HorizontalWeekCalendar_weekBarHeight=7;
        public static int HorizontalWeekCalendar_weekTextColor=8;
        public static int HorizontalWeekCalendar_weekTextSize=9;
        /**
         * Two elements: dragEdge = 0 picks 2130969009 and mode = 1 picks 2130969468.
         */
        public static int[] SwipeRevealLayout={
                2130969009, 2130969468
        };
        public static int SwipeRevealLayout_dragEdge=0;
        public static int SwipeRevealLayout_mode=1;
        /**
         * The index names follow the same character order as the array. doubleTapScale = 0 maps to
         * 2130968989, and minScale = 3 maps to 2130969454.
         */
        public static int[] ZoomImageView={
                2130968989, 2130969037, 2130969439, 2130969454
        };
        public static int ZoomImageView_doubleTapScale=0;
        public static int ZoomImageView_enableDrag=1;
        public static int ZoomImageView_maxScale=2;
        public static int ZoomImageView_minScale=3;

        private styleable() {}
    }

    /**
     * XML identifiers. These four are consecutive, 2132148224 to 2132148227, in the character
     * order of their names.
     */
    public static final class xml {
        public static int backup_rules=2132148224;
        public static int data_extraction_rules=2132148225;
        public static int file_paths=2132148226;
        public static int locale_config=2132148227;

        private xml() {}
    }
}
