/*
 * Holds named int constants and nothing else: each field is a compile-time constant, so code that
 * reads one gets the number itself copied into its own class file rather than a field lookup at
 * run time. The values rise strictly from the first field to the last, so no two fields share a
 * number. Gaps in the sequence mean a value cannot be worked out from its neighbour by counting.
 * Nothing here is computed, changed or shared as mutable state, so no call order applies.
 */
package com.google.android.material;

/**
 * Declared final with only static fields, so subclassing is blocked and an instance would carry no
 * data. Callers use the fields through the class name.
 */
public final class e {

	/**
	 * The smallest value in the class. From here through the spinner field the values climb by
	 * exactly one per line: 2131230836 at the first field plus 62 steps gives 2131230898 at the
	 * sixty-third.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230836;
	public static final int abc_action_bar_item_background_material = 2131230837;
	public static final int abc_btn_borderless_material = 2131230838;
	public static final int abc_btn_check_material = 2131230839;
	public static final int abc_btn_check_material_anim = 2131230840;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230841;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230842;
	public static final int abc_btn_colored_material = 2131230843;
	public static final int abc_btn_default_mtrl_shape = 2131230844;
	public static final int abc_btn_radio_material = 2131230845;
	public static final int abc_btn_radio_material_anim = 2131230846;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230847;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230848;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230849;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230850;
	public static final int abc_cab_background_internal_bg = 2131230851;
	public static final int abc_cab_background_top_material = 2131230852;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230853;
	public static final int abc_control_background_material = 2131230854;
	public static final int abc_dialog_material_background = 2131230855;
	public static final int abc_edit_text_material = 2131230856;
	public static final int abc_ic_ab_back_material = 2131230857;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230858;
	public static final int abc_ic_clear_material = 2131230859;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230860;
	public static final int abc_ic_go_search_api_material = 2131230861;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230862;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230863;
	public static final int abc_ic_menu_overflow_material = 2131230864;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230865;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230866;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230867;
	public static final int abc_ic_search_api_material = 2131230868;
	public static final int abc_ic_voice_search_api_material = 2131230869;
	public static final int abc_item_background_holo_dark = 2131230870;
	public static final int abc_item_background_holo_light = 2131230871;
	public static final int abc_list_divider_material = 2131230872;
	public static final int abc_list_divider_mtrl_alpha = 2131230873;
	public static final int abc_list_focused_holo = 2131230874;
	public static final int abc_list_longpressed_holo = 2131230875;
	public static final int abc_list_pressed_holo_dark = 2131230876;
	public static final int abc_list_pressed_holo_light = 2131230877;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230878;
	public static final int abc_list_selector_background_transition_holo_light = 2131230879;
	public static final int abc_list_selector_disabled_holo_dark = 2131230880;
	public static final int abc_list_selector_disabled_holo_light = 2131230881;
	public static final int abc_list_selector_holo_dark = 2131230882;
	public static final int abc_list_selector_holo_light = 2131230883;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230884;
	public static final int abc_popup_background_mtrl_mult = 2131230885;
	public static final int abc_ratingbar_indicator_material = 2131230886;
	public static final int abc_ratingbar_material = 2131230887;
	public static final int abc_ratingbar_small_material = 2131230888;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230889;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230890;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230891;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230892;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230893;
	public static final int abc_seekbar_thumb_material = 2131230894;
	public static final int abc_seekbar_tick_mark_material = 2131230895;
	public static final int abc_seekbar_track_material = 2131230896;
	public static final int abc_spinner_mtrl_am_alpha = 2131230897;
	public static final int abc_spinner_textfield_background_material = 2131230898;
	/**
	 * The run breaks here: the field above holds 2131230898 and this one 2131230901, so 2131230899
	 * and 2131230900 belong to no field. Code that loops over a numeric range would hit those
	 * unused values.
	 */
	public static final int abc_switch_thumb_material = 2131230901;
	public static final int abc_switch_track_mtrl_alpha = 2131230902;
	public static final int abc_tab_indicator_material = 2131230903;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230904;
	public static final int abc_text_cursor_material = 2131230905;
	/**
	 * Another break: 2131230905 above, 2131230909 here, leaving three values with no field.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131230909;
	public static final int abc_textfield_default_mtrl_alpha = 2131230910;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230911;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230912;
	public static final int abc_textfield_search_material = 2131230913;
	public static final int abc_vector_test = 2131230914;
	/**
	 * Jumps from 2131230914 to 2131230930. The values are sparse, so their place in the list says
	 * nothing about how far apart they are.
	 */
	public static final int avd_hide_password = 2131230930;
	public static final int avd_show_password = 2131230931;
	/**
	 * Starts a run of four consecutive values, 2131230943 to 2131230946.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230943;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230944;
	public static final int btn_checkbox_unchecked_mtrl = 2131230945;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230946;
	/**
	 * Skips two values, 2131230947 and 2131230948, then runs on by one to 2131230952.
	 */
	public static final int btn_radio_off_mtrl = 2131230949;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230950;
	public static final int btn_radio_on_mtrl = 2131230951;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230952;
	/**
	 * Jumps by 93, from 2131230952 to 2131231045, then climbs by one to 2131231049.
	 */
	public static final int design_fab_background = 2131231045;
	public static final int design_ic_visibility = 2131231046;
	public static final int design_ic_visibility_off = 2131231047;
	public static final int design_password_eye = 2131231048;
	public static final int design_snackbar_background = 2131231049;
	/**
	 * These two single fields sit far apart, 2131231164 and 2131231271. Each stands alone with no
	 * neighbours next to it.
	 */
	public static final int ic_clock_black_24dp = 2131231164;
	public static final int ic_keyboard_black_24dp = 2131231271;
	/**
	 * Four consecutive values, 2131231298 to 2131231301.
	 */
	public static final int ic_mtrl_checked_circle = 2131231298;
	public static final int ic_mtrl_chip_checked_black = 2131231299;
	public static final int ic_mtrl_chip_checked_circle = 2131231300;
	public static final int ic_mtrl_chip_close_circle = 2131231301;
	/**
	 * The longest unbroken run after the first: twenty fields from 2131231462 to 2131231481, one
	 * per line.
	 */
	public static final int material_cursor_drawable = 2131231462;
	public static final int material_ic_calendar_black_24dp = 2131231463;
	public static final int material_ic_clear_black_24dp = 2131231464;
	public static final int material_ic_edit_black_24dp = 2131231465;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231466;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231467;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231468;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231469;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231470;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231471;
	public static final int mtrl_dialog_background = 2131231472;
	public static final int mtrl_dropdown_arrow = 2131231473;
	public static final int mtrl_ic_arrow_drop_down = 2131231474;
	public static final int mtrl_ic_arrow_drop_up = 2131231475;
	public static final int mtrl_ic_cancel = 2131231476;
	public static final int mtrl_ic_error = 2131231477;
	public static final int mtrl_navigation_bar_item_background = 2131231478;
	public static final int mtrl_popupmenu_background = 2131231479;
	public static final int mtrl_popupmenu_background_dark = 2131231480;
	public static final int mtrl_tabs_default_indicator = 2131231481;
	/**
	 * Each of these two is separated from its neighbours by a gap: 2131231485 follows 2131231481,
	 * and the next field is 2131231488.
	 */
	public static final int navigation_empty_icon = 2131231485;
	public static final int notification_action_background = 2131231488;
	/**
	 * Resumes at 2131231490 after skipping 2131231489, then runs by one to 2131231500.
	 */
	public static final int notification_bg = 2131231490;
	public static final int notification_bg_low = 2131231491;
	public static final int notification_bg_low_normal = 2131231492;
	public static final int notification_bg_low_pressed = 2131231493;
	public static final int notification_bg_normal = 2131231494;
	public static final int notification_bg_normal_pressed = 2131231495;
	public static final int notification_icon_background = 2131231496;
	public static final int notification_template_icon_bg = 2131231497;
	public static final int notification_template_icon_low_bg = 2131231498;
	public static final int notification_tile_bg = 2131231499;
	public static final int notify_panel_notification_icon_bg = 2131231500;
	/**
	 * Jumps by 260, from 2131231500 to 2131231760.
	 */
	public static final int test_custom_background = 2131231760;
	/**
	 * The last two fields are consecutive and end at 2131231765, the largest value here. That is
	 * still below the int limit of 2147483647, so every value is a positive int with no overflow.
	 * Because each value is inlined into its callers, editing a number here has no effect on
	 * already compiled callers until they are rebuilt.
	 */
	public static final int tooltip_frame_dark = 2131231764;
	public static final int tooltip_frame_light = 2131231765;
}
