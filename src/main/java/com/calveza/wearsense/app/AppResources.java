package com.calveza.wearsense.app;

/**
 * Holds integer resource IDs, grouped by resource kind in nested classes. It is final and its
 * constructor is private, so it can be neither subclassed nor instantiated; only its static
 * members are used.
 */
public final class AppResources {
    /**
     * Private and empty so that no instance is ever created; each nested group repeats this
     * pattern.
     */
    private AppResources() {
    }

    /**
     * Every field in these groups is public static int without final, so no value is a
     * compile-time constant. Each is read at runtime rather than inlined into callers, none can
     * appear as a switch case label, and any code in the app can overwrite it. Compare against the
     * field itself, not a copied number, so that a reassignment is seen.
     */
    public static final class anim {
        public static int bottom_sheet_enter = 2130771980;
        public static int bottom_sheet_exit = 2130771981;
        public static int spin_infinite = 2130772014;

        private anim() {
        }
    }

    /**
     * Four array IDs, consecutive from 2130903042 to 2130903045 in the listed order.
     */
    public static final class array {
        public static int calendar_month_names = 2130903042;
        public static int day_array = 2130903043;
        public static int days_of_week_abbreviated = 2130903044;
        public static int english_week_string_array = 2130903045;

        private array() {
        }
    }

    /**
     * Entries are listed in name order and their values rise along it, but not always by one.
     * bottomBackground = 2130968703 is followed by dateBackground = 2130968956, and dateBackground
     * through dateTextSize then run consecutively to 2130968959.
     */
    public static final class attr {
        public static int applyCursorStyles = 2130968633;
        public static int bottomBackground = 2130968703;
        public static int dateBackground = 2130968956;
        public static int dateBarHeight = 2130968957;
        public static int dateTextColor = 2130968958;
        public static int dateTextSize = 2130968959;
        public static int doubleTapScale = 2130968989;
        public static int dragEdge = 2130969009;
        public static int enableDrag = 2130969037;
        public static int highlightAlpha = 2130969164;
        public static int highlightColor = 2130969165;
        public static int hintColor = 2130969167;
        public static int maxLength = 2130969436;
        public static int maxScale = 2130969439;
        public static int minScale = 2130969454;
        public static int mode = 2130969468;
        public static int selectedTextColor = 2130969670;
        public static int spaceBetweenBars = 2130969738;
        public static int textColor = 2130969877;
        public static int weekBarHeight = 2130970001;
        public static int weekTextColor = 2130970002;
        public static int weekTextSize = 2130970003;

        private attr() {
        }
    }

    /**
     * Names that differ only in case or separator are still separate fields with separate IDs,
     * since Java names are case-sensitive. Normal_color = 2131099653, normal_color = 2131100461
     * and normal = 2131100460 are three different values, and lineColor and line_color are two.
     * Use the exact spelling that matches the resource wanted.
     */
    public static final class color {
        /**
         * Names starting with an uppercase letter sort ahead of all lowercase ones, so APP_related
         * through Optimal_color hold the lowest values in this group, 2131099648 to 2131099654.
         */
        public static int APP_related = 2131099648;
        public static int CircleColor = 2131099649;
        public static int Higher_color = 2131099650;
        public static int MeasureColor = 2131099651;
        public static int MeasureTextColor = 2131099652;
        public static int Normal_color = 2131099653;
        public static int Optimal_color = 2131099654;
        public static int accent_color = 2131099680;
        public static int action_color = 2131099683;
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
         * back_Today_color is listed before backgroundSecondary because the underscore sorts
         * before lowercase letters. Values in this group still rise along that order: 2131099696,
         * then 2131099697.
         */
        public static int back_Today_color = 2131099696;
        public static int backgroundSecondary = 2131099697;
        public static int background_color = 2131099698;
        public static int background_color1 = 2131099699;
        public static int bar_left_color = 2131099704;
        public static int bar_middle1_color = 2131099705;
        public static int bar_middle2_color = 2131099706;
        public static int bar_right_color = 2131099707;
        public static int black = 2131099708;
        public static int body_index_background = 2131099709;
        public static int bottom_background_color = 2131099710;
        public static int button_background = 2131099717;
        public static int button_bg = 2131099718;
        public static int button_text = 2131099721;
        public static int calendar_background = 2131099722;
        public static int calendar_has_data = 2131099723;
        public static int calendar_no_data = 2131099724;
        public static int cardBackgroundDark = 2131099727;
        public static int cardBackgroundLight = 2131099728;
        public static int cardBackgroundMedium = 2131099729;
        public static int card_background = 2131099730;
        public static int card_bg = 2131099731;
        public static int card_border = 2131099732;
        public static int chart_border = 2131099737;
        public static int chart_marker_color = 2131099738;
        public static int check_box = 2131099739;
        public static int check_box_selector = 2131099740;
        public static int checkbox_color = 2131099741;
        public static int choose_color = 2131099742;
        public static int colorPrimary = 2131099743;
        public static int completeColor = 2131099744;
        public static int completeDisabledColor = 2131099745;
        public static int confirm_color = 2131099746;
        public static int dark_background = 2131099747;
        public static int date_background_color = 2131099748;
        public static int date_choice_color = 2131099749;
        public static int date_choice_line_color = 2131099750;
        public static int deep_color = 2131099751;
        public static int delete = 2131099752;
        public static int dialog_background_color = 2131099791;
        public static int disconnect_color = 2131099796;
        public static int divider_color = 2131099797;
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
        public static int higher = 2131099813;
        public static int hrv_Normal_color = 2131099816;
        public static int hrv_marker_color = 2131099817;
        public static int hrv_progress1 = 2131099818;
        public static int hrv_progress2 = 2131099819;
        public static int lastest_version_color = 2131099820;
        public static int light_background = 2131099821;
        public static int light_color = 2131099822;
        public static int light_selector = 2131099823;
        public static int light_un_selector = 2131099824;
        public static int lineColor = 2131099825;
        public static int line_color = 2131099826;
        /**
         * The values jump here from line_color = 2131099826 to medium = 2131100395. Numbers in
         * this group rise with the listed order but are not contiguous, so the distance between
         * two IDs says nothing about how many entries lie between them.
         */
        public static int medium = 2131100395;
        public static int menstrual_color = 2131100396;
        public static int menstrual_select_color = 2131100397;
        public static int menstrual_select_line_color = 2131100398;
        public static int month_calendar_background = 2131100399;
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
        public static int purple_200 = 2131100480;
        public static int purple_500 = 2131100481;
        public static int purple_700 = 2131100482;
        public static int record_mood_color = 2131100483;
        public static int relax = 2131100484;
        public static int rem_color = 2131100485;
        public static int restart_cancel_color = 2131100486;
        public static int save_color = 2131100489;
        public static int save_color_disabled = 2131100490;
        public static int score_attention = 2131100491;
        public static int score_good = 2131100492;
        public static int score_normal = 2131100493;
        public static int select_color = 2131100498;
        public static int select_color2 = 2131100499;
        public static int select_date_color = 2131100500;
        public static int select_mode_color = 2131100501;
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
        public static int switch_thumb = 2131100513;
        public static int switch_thumb_selector = 2131100520;
        public static int switch_track_off = 2131100521;
        public static int switch_track_on = 2131100522;
        public static int switch_track_selector = 2131100523;
        public static int teal_200 = 2131100524;
        public static int teal_700 = 2131100525;
        public static int temp_line_color = 2131100526;
        public static int temp_marker_color = 2131100527;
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
        public static int transparent = 2131100557;
        public static int vibration_color = 2131100558;
        public static int view_color = 2131100559;
        public static int view_color1 = 2131100560;
        public static int view_color2 = 2131100561;
        public static int view_help = 2131100562;
        public static int wake_color = 2131100563;
        public static int week_Title_Layout_color = 2131100564;
        public static int week_bar_color = 2131100565;
        public static int weight_color = 2131100566;
        public static int weight_color2 = 2131100567;
        public static int weight_historical_background_color = 2131100568;
        public static int weight_line_color = 2131100569;
        public static int weight_line_color2 = 2131100570;
        public static int welcomeBackground = 2131100571;
        public static int white = 2131100572;

        private color() {
        }
    }

    /**
     * Within this group each value is exactly one more than the entry listed before it. The listed
     * order follows the text of the names, not their numeric suffix, so dp_10 = 2131165334 comes
     * right after dp_1, and dp_100 = 2131165335 comes ahead of dp_11.
     */
    public static final class dimen {
        public static int activity_card_margin = 2131165265;
        public static int dp_0 = 2131165330;
        public static int dp_0_1 = 2131165331;
        public static int dp_0_5 = 2131165332;
        public static int dp_1 = 2131165333;
        /**
         * Never derive one ID from another by arithmetic. dp_10 + 1 gives 2131165335, which is
         * dp_100, while dp_11 is 2131165345.
         */
        public static int dp_10 = 2131165334;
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
         * dp_1_5 falls between dp_199 and dp_2 because the underscore sorts after the digits. The
         * same rule puts dp_0_1 and dp_0_5 between dp_0 and dp_1, and dp_2_5 between dp_299 and
         * dp_3.
         */
        public static int dp_1_5 = 2131165444;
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
    }
}
