/*
 * Holds named integer values, one public static int per name, grouped by name prefix (abc_, avd_,
 * btn_, design_, ic_, m3_, material_, mtrl_, notification_ and others). Values rise strictly in
 * declaration order, from 2131230765 at the top to 2131231370 at the bottom. So each is distinct
 * within the class, and none falls in the range AnimatorIds uses. Unlike that class, the numbering
 * here has holes: many numbers between the first and last value belong to no field. A value
 * therefore cannot be found by adding an offset to a neighbour's value, only read by name.
 */
package app.res;

/**
 * Same shape as AnimatorIds: abstract and never instantiated, with mutable static fields rather
 * than final constants. The values are read at run time and cannot appear where Java requires a
 * constant expression, such as a switch case label or an annotation argument.
 */
public abstract class DrawableIds {
	/**
	 * The abc_ block, from here to abc_vector_test, is the longest unbroken run in the class. Its
	 * 79 fields take every number from 2131230765 to 2131230843, each one more than the field
	 * above.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230765;
	public static int abc_action_bar_item_background_material = 2131230766;
	public static int abc_btn_borderless_material = 2131230767;
	public static int abc_btn_check_material = 2131230768;
	public static int abc_btn_check_material_anim = 2131230769;
	public static int abc_btn_check_to_on_mtrl_000 = 2131230770;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230771;
	public static int abc_btn_colored_material = 2131230772;
	public static int abc_btn_default_mtrl_shape = 2131230773;
	public static int abc_btn_radio_material = 2131230774;
	public static int abc_btn_radio_material_anim = 2131230775;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
	public static int abc_cab_background_internal_bg = 2131230780;
	public static int abc_cab_background_top_material = 2131230781;
	public static int abc_cab_background_top_mtrl_alpha = 2131230782;
	public static int abc_control_background_material = 2131230783;
	public static int abc_dialog_material_background = 2131230784;
	public static int abc_edit_text_material = 2131230785;
	public static int abc_ic_ab_back_material = 2131230786;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;
	public static int abc_ic_clear_material = 2131230788;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;
	public static int abc_ic_go_search_api_material = 2131230790;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;
	public static int abc_ic_menu_overflow_material = 2131230793;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230796;
	public static int abc_ic_search_api_material = 2131230797;
	public static int abc_ic_voice_search_api_material = 2131230798;
	public static int abc_item_background_holo_dark = 2131230799;
	public static int abc_item_background_holo_light = 2131230800;
	public static int abc_list_divider_material = 2131230801;
	public static int abc_list_divider_mtrl_alpha = 2131230802;
	public static int abc_list_focused_holo = 2131230803;
	public static int abc_list_longpressed_holo = 2131230804;
	public static int abc_list_pressed_holo_dark = 2131230805;
	public static int abc_list_pressed_holo_light = 2131230806;
	public static int abc_list_selector_background_transition_holo_dark = 2131230807;
	public static int abc_list_selector_background_transition_holo_light = 2131230808;
	public static int abc_list_selector_disabled_holo_dark = 2131230809;
	public static int abc_list_selector_disabled_holo_light = 2131230810;
	public static int abc_list_selector_holo_dark = 2131230811;
	public static int abc_list_selector_holo_light = 2131230812;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;
	public static int abc_popup_background_mtrl_mult = 2131230814;
	public static int abc_ratingbar_indicator_material = 2131230815;
	public static int abc_ratingbar_material = 2131230816;
	public static int abc_ratingbar_small_material = 2131230817;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230821;
	public static int abc_scrubber_track_mtrl_alpha = 2131230822;
	public static int abc_seekbar_thumb_material = 2131230823;
	public static int abc_seekbar_tick_mark_material = 2131230824;
	public static int abc_seekbar_track_material = 2131230825;
	public static int abc_spinner_mtrl_am_alpha = 2131230826;
	public static int abc_spinner_textfield_background_material = 2131230827;
	public static int abc_star_black_48dp = 2131230828;
	public static int abc_star_half_black_48dp = 2131230829;
	public static int abc_switch_thumb_material = 2131230830;
	public static int abc_switch_track_mtrl_alpha = 2131230831;
	public static int abc_tab_indicator_material = 2131230832;
	public static int abc_tab_indicator_mtrl_alpha = 2131230833;
	public static int abc_text_cursor_material = 2131230834;
	public static int abc_text_select_handle_left_mtrl = 2131230835;
	public static int abc_text_select_handle_middle_mtrl = 2131230836;
	public static int abc_text_select_handle_right_mtrl = 2131230837;
	public static int abc_textfield_activated_mtrl_alpha = 2131230838;
	public static int abc_textfield_default_mtrl_alpha = 2131230839;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230841;
	public static int abc_textfield_search_material = 2131230842;
	/**
	 * Last of the contiguous abc_ run. The next field jumps to 2131230853, so the nine numbers
	 * 2131230844 through 2131230852 are held by no field in this class.
	 */
	public static int abc_vector_test = 2131230843;
	public static int avd_hide_password = 2131230853;
	public static int avd_show_password = 2131230854;
	/**
	 * The four btn_checkbox_ fields run from 2131230879 to 2131230882. Then 2131230883 is skipped
	 * before the btn_radio_ group resumes at 2131230884, so the two groups sit next to each other
	 * here but are not adjacent in numbering.
	 */
	public static int btn_checkbox_checked_mtrl = 2131230879;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230880;
	public static int btn_checkbox_unchecked_mtrl = 2131230881;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230882;
	public static int btn_radio_off_mtrl = 2131230884;
	public static int btn_radio_off_to_on_mtrl_animation = 2131230885;
	public static int btn_radio_on_mtrl = 2131230886;
	public static int btn_radio_on_to_off_mtrl_animation = 2131230887;
	/**
	 * The five design_ fields are consecutive, 2131230917 through 2131230921. They follow 29
	 * unused numbers after btn_radio_on_to_off_mtrl_animation at 2131230887.
	 */
	public static int design_fab_background = 2131230917;
	public static int design_ic_visibility = 2131230918;
	public static int design_ic_visibility_off = 2131230919;
	public static int design_password_eye = 2131230920;
	public static int design_snackbar_background = 2131230921;
	/**
	 * The ic_ group is scattered: 2131231016, then 2131231024 and 2131231025, then 2131231032, a
	 * run of seven from 2131231035 to 2131231041, and finally 2131231044. Neighbouring names here
	 * are not neighbouring numbers, and 94 unused numbers separate this field from
	 * design_snackbar_background.
	 */
	public static int ic_arrow_back_black_24 = 2131231016;
	public static int ic_clear_black_24 = 2131231024;
	public static int ic_clock_black_24dp = 2131231025;
	public static int ic_keyboard_black_24dp = 2131231032;
	public static int ic_m3_chip_check = 2131231035;
	public static int ic_m3_chip_checked_circle = 2131231036;
	public static int ic_m3_chip_close = 2131231037;
	public static int ic_mtrl_checked_circle = 2131231038;
	public static int ic_mtrl_chip_checked_black = 2131231039;
	public static int ic_mtrl_chip_checked_circle = 2131231040;
	public static int ic_mtrl_chip_close_circle = 2131231041;
	public static int ic_search_black_24 = 2131231044;
	/**
	 * After ic_search_black_24 at 2131231044, the numbering skips 168 numbers to 2131231213. From
	 * here the m3_ and material_ fields form one consecutive run of 21 values ending at
	 * 2131231233.
	 */
	public static int m3_appbar_background = 2131231213;
	public static int m3_avd_hide_password = 2131231214;
	public static int m3_avd_show_password = 2131231215;
	public static int m3_password_eye = 2131231216;
	public static int m3_popupmenu_background_overlay = 2131231217;
	public static int m3_radiobutton_ripple = 2131231218;
	public static int m3_selection_control_ripple = 2131231219;
	public static int m3_tabs_background = 2131231220;
	public static int m3_tabs_line_indicator = 2131231221;
	public static int m3_tabs_rounded_line_indicator = 2131231222;
	public static int m3_tabs_transparent_background = 2131231223;
	/**
	 * The ten material_ fields continue the m3_ sequence without a break, starting at 2131231224.
	 */
	public static int material_cursor_drawable = 2131231224;
	public static int material_ic_calendar_black_24dp = 2131231225;
	public static int material_ic_clear_black_24dp = 2131231226;
	public static int material_ic_edit_black_24dp = 2131231227;
	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231228;
	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231229;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231230;
	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231231;
	public static int material_ic_menu_arrow_down_black_24dp = 2131231232;
	public static int material_ic_menu_arrow_up_black_24dp = 2131231233;
	/**
	 * The mtrl_ block begins after eight unused numbers, 2131231234 through 2131231241. It then
	 * holds 37 consecutive values, 2131231242 through 2131231278, the second longest run in the
	 * class.
	 */
	public static int mtrl_bottomsheet_drag_handle = 2131231242;
	public static int mtrl_checkbox_button = 2131231243;
	public static int mtrl_checkbox_button_checked_unchecked = 2131231244;
	public static int mtrl_checkbox_button_icon = 2131231245;
	public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231246;
	public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231247;
	public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231248;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231249;
	public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231250;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231251;
	public static int mtrl_checkbox_button_unchecked_checked = 2131231252;
	public static int mtrl_dialog_background = 2131231253;
	public static int mtrl_dropdown_arrow = 2131231254;
	public static int mtrl_ic_arrow_drop_down = 2131231255;
	public static int mtrl_ic_arrow_drop_up = 2131231256;
	public static int mtrl_ic_cancel = 2131231257;
	public static int mtrl_ic_check_mark = 2131231258;
	public static int mtrl_ic_checkbox_checked = 2131231259;
	public static int mtrl_ic_checkbox_unchecked = 2131231260;
	public static int mtrl_ic_error = 2131231261;
	public static int mtrl_ic_indeterminate = 2131231262;
	public static int mtrl_navigation_bar_item_background = 2131231263;
	public static int mtrl_popupmenu_background = 2131231264;
	public static int mtrl_popupmenu_background_overlay = 2131231265;
	/**
	 * The ten mtrl_switch_thumb_ variants occupy 2131231266 through 2131231275. Their order
	 * follows the names, so mtrl_switch_thumb_checked_pressed comes before
	 * mtrl_switch_thumb_pressed.
	 */
	public static int mtrl_switch_thumb = 2131231266;
	public static int mtrl_switch_thumb_checked = 2131231267;
	public static int mtrl_switch_thumb_checked_pressed = 2131231268;
	public static int mtrl_switch_thumb_checked_unchecked = 2131231269;
	public static int mtrl_switch_thumb_pressed = 2131231270;
	public static int mtrl_switch_thumb_pressed_checked = 2131231271;
	public static int mtrl_switch_thumb_pressed_unchecked = 2131231272;
	public static int mtrl_switch_thumb_unchecked = 2131231273;
	public static int mtrl_switch_thumb_unchecked_checked = 2131231274;
	public static int mtrl_switch_thumb_unchecked_pressed = 2131231275;
	public static int mtrl_switch_track = 2131231276;
	public static int mtrl_switch_track_decoration = 2131231277;
	public static int mtrl_tabs_default_indicator = 2131231278;
	/**
	 * Leaves 2131231279 unused after mtrl_tabs_default_indicator. The notification_ run that
	 * follows starts at 2131231283, skipping two more numbers.
	 */
	public static int navigation_empty_icon = 2131231280;
	/**
	 * The eight fields from notification_action_background to notification_icon_background are
	 * consecutive, 2131231283 through 2131231290. 2131231291 is then skipped before
	 * notification_template_icon_bg.
	 */
	public static int notification_action_background = 2131231283;
	public static int notification_bg = 2131231284;
	public static int notification_bg_low = 2131231285;
	public static int notification_bg_low_normal = 2131231286;
	public static int notification_bg_low_pressed = 2131231287;
	public static int notification_bg_normal = 2131231288;
	public static int notification_bg_normal_pressed = 2131231289;
	public static int notification_icon_background = 2131231290;
	public static int notification_template_icon_bg = 2131231292;
	public static int notification_template_icon_low_bg = 2131231293;
	public static int notification_tile_bg = 2131231294;
	public static int notify_panel_notification_icon_bg = 2131231295;
	/**
	 * Sixty-eight unused numbers, 2131231296 through 2131231363, separate this field from
	 * notify_panel_notification_icon_bg at 2131231295.
	 */
	public static int test_level_drawable = 2131231364;
	public static int tooltip_frame_dark = 2131231369;
	/**
	 * Sets the highest value in the class, 2131231370. The two tooltip_frame_ fields are
	 * consecutive and follow four unused numbers after test_level_drawable at 2131231364.
	 */
	public static int tooltip_frame_light = 2131231370;
}
