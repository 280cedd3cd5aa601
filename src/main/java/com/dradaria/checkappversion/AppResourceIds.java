/*
 * Declares the int IDs this module looks up at run time, one public constant per name;
 * UpdateAppActivity, for one, passes tv_skip_update to findViewById. Each constant is a
 * compile-time literal, so Java copies its value into every class that reads it, and a changed
 * value reaches those classes only when they are rebuilt. Values rise strictly in the order the
 * names are listed, with gaps between some runs, and no two entries share a value.
 */
package com.dradaria.checkappversion;

/**
 * Final, so it cannot be subclassed; it has no instance members and is read only through its
 * static fields.
 */
public final class AppResourceIds {
    /**
     * Sits just below the accessibility_custom_action run, whose first value follows this one
     * without a gap.
     */
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * The 32 accessibility_custom_action constants take the consecutive values 2131361817 to
     * 2131361848 in the text order of their names, not numeric order: _0, _1, _10 to _19, then _2.
     * So the suffix is not an offset from _0; for example _10 is 2131361819, and _2 is 2131361829,
     * twelve above _0.
     */
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    public static final int accessibility_custom_action_10 = 2131361819;
    public static final int accessibility_custom_action_11 = 2131361820;
    public static final int accessibility_custom_action_12 = 2131361821;
    public static final int accessibility_custom_action_13 = 2131361822;
    public static final int accessibility_custom_action_14 = 2131361823;
    public static final int accessibility_custom_action_15 = 2131361824;
    public static final int accessibility_custom_action_16 = 2131361825;
    public static final int accessibility_custom_action_17 = 2131361826;
    public static final int accessibility_custom_action_18 = 2131361827;
    public static final int accessibility_custom_action_19 = 2131361828;
    /**
     * _2 lands here, after _19, because the names sort as text; code that picks an action by its
     * number must map that number to the named constant rather than add it to the value of _0.
     */
    public static final int accessibility_custom_action_2 = 2131361829;

    public static final int accessibility_custom_action_20 = 2131361830;
    public static final int accessibility_custom_action_21 = 2131361831;
    public static final int accessibility_custom_action_22 = 2131361832;
    public static final int accessibility_custom_action_23 = 2131361833;
    public static final int accessibility_custom_action_24 = 2131361834;
    public static final int accessibility_custom_action_25 = 2131361835;
    public static final int accessibility_custom_action_26 = 2131361836;
    public static final int accessibility_custom_action_27 = 2131361837;
    public static final int accessibility_custom_action_28 = 2131361838;
    public static final int accessibility_custom_action_29 = 2131361839;
    public static final int accessibility_custom_action_3 = 2131361840;
    /**
     * _30 and _31 follow _3 for the same reason, so _31 at 2131361842 is not the largest value in
     * the run; _9 at 2131361848 is.
     */
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * Four values separate the last accessibility action, 2131361848, from action_bar at
     * 2131361853, so the value of one name cannot be counted from its neighbour's.
     */
    public static final int action_bar = 2131361853;
    public static final int action_bar_activity_content = 2131361854;
    public static final int action_bar_container = 2131361855;
    public static final int action_bar_root = 2131361856;
    public static final int action_bar_spinner = 2131361857;
    public static final int action_bar_subtitle = 2131361858;
    public static final int action_bar_title = 2131361859;
    public static final int action_container = 2131361860;
    public static final int action_context_bar = 2131361861;
    public static final int action_divider = 2131361862;
    public static final int action_image = 2131361865;
    public static final int action_menu_divider = 2131361866;
    public static final int action_menu_presenter = 2131361867;
    public static final int action_mode_bar = 2131361868;
    public static final int action_mode_bar_stub = 2131361869;
    public static final int action_mode_close_button = 2131361870;
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int activity_chooser_view_content = 2131361877;
    public static final int add = 2131361881;
    public static final int alertTitle = 2131361888;
    public static final int async = 2131361912;
    public static final int blocking = 2131361937;
    public static final int buttonPanel = 2131362007;
    public static final int checkbox = 2131362040;
    public static final int checked = 2131362041;
    public static final int chronometer = 2131362048;
    public static final int content = 2131362082;
    public static final int contentPanel = 2131362083;
    public static final int custom = 2131362100;
    public static final int customPanel = 2131362101;
    public static final int decor_content_parent = 2131362116;
    public static final int default_activity_button = 2131362117;
    public static final int dialog_button = 2131362130;
    public static final int edit_query = 2131362166;
    public static final int expand_activities_button = 2131362224;
    public static final int expanded_menu = 2131362229;
    public static final int forever = 2131362273;
    /**
     * The four give_us_a_review_landmine constants hold the consecutive values 2131362293 to
     * 2131362296.
     */
    public static final int give_us_a_review_landmine_button = 2131362293;
    public static final int give_us_a_review_landmine_main_layout = 2131362294;
    public static final int give_us_a_review_landmine_text_1 = 2131362295;
    public static final int give_us_a_review_landmine_text_2 = 2131362296;
    public static final int group_divider = 2131362303;
    public static final int home = 2131362317;
    public static final int icon = 2131362325;
    public static final int icon_group = 2131362326;
    public static final int image = 2131362331;
    public static final int info = 2131362370;
    public static final int italic = 2131362387;
    public static final int iv_update_app_icon = 2131362491;
    public static final int line1 = 2131362511;
    public static final int line3 = 2131362512;
    public static final int listMode = 2131362516;
    public static final int list_item = 2131362519;
    public static final int message = 2131362738;
    public static final int multiply = 2131362776;
    public static final int none = 2131362819;
    public static final int normal = 2131362820;
    public static final int notification_background = 2131362822;
    public static final int notification_main_column = 2131362823;
    public static final int notification_main_column_container = 2131362824;
    public static final int off = 2131362826;
    public static final int on = 2131362829;
    public static final int parentPanel = 2131362840;
    public static final int progress_circular = 2131362909;
    public static final int progress_horizontal = 2131362910;
    public static final int radio = 2131362913;
    public static final int right_icon = 2131362994;
    public static final int right_side = 2131362995;
    public static final int screen = 2131363153;
    public static final int scrollIndicatorDown = 2131363155;
    public static final int scrollIndicatorUp = 2131363156;
    public static final int scrollView = 2131363157;
    public static final int search_badge = 2131363167;
    public static final int search_bar = 2131363168;
    public static final int search_button = 2131363169;
    public static final int search_close_btn = 2131363170;
    public static final int search_edit_frame = 2131363171;
    public static final int search_go_btn = 2131363172;
    public static final int search_mag_icon = 2131363173;
    public static final int search_plate = 2131363175;
    public static final int search_src_text = 2131363177;
    public static final int search_voice_btn = 2131363178;
    public static final int select_dialog_listview = 2131363181;
    public static final int shortcut = 2131363202;
    public static final int spacer = 2131363229;
    public static final int split_action_bar = 2131363232;
    public static final int src_atop = 2131363241;
    public static final int src_in = 2131363242;
    public static final int src_over = 2131363243;
    public static final int submenuarrow = 2131363263;
    public static final int submit_area = 2131363264;
    public static final int tabMode = 2131363276;
    /**
     * The tag_ constants form one ascending run from 2131363278 to 2131363289, with gaps at
     * 2131363282 to 2131363284 and at 2131363286.
     */
    public static final int tag_accessibility_actions = 2131363278;
    public static final int tag_accessibility_clickable_spans = 2131363279;
    public static final int tag_accessibility_heading = 2131363280;
    public static final int tag_accessibility_pane_title = 2131363281;
    public static final int tag_screen_reader_focusable = 2131363285;
    public static final int tag_transition_group = 2131363287;
    public static final int tag_unhandled_key_event_manager = 2131363288;
    public static final int tag_unhandled_key_listeners = 2131363289;
    public static final int text = 2131363300;
    public static final int text2 = 2131363302;
    public static final int textSpacerNoButtons = 2131363307;
    public static final int textSpacerNoTitle = 2131363308;
    public static final int time = 2131363436;
    public static final int title = 2131363440;
    public static final int titleDividerNoCustom = 2131363441;
    public static final int title_template = 2131363442;
    public static final int topPanel = 2131363449;
    /**
     * UpdateAppActivity looks up this ID in the layout it inflates and hides that view for a
     * forced update, so the layout must contain a view with this ID. Its value sits 397 above
     * topPanel at 2131363449, the widest gap between neighbours in this class.
     */
    public static final int tv_skip_update = 2131363846;
    public static final int unchecked = 2131363996;
    public static final int uniform = 2131363998;
    public static final int up = 2131364000;
    /**
     * Last entry and largest value, since names and values share one order throughout.
     */
    public static final int wrap_content = 2131364054;

}
