package com.galletor.module.home;

public final class R {
    public static final class anim {
        public static final int anim_connect = 2130968588;

        private anim() {
        }
    }

    public static final class array {
        public static final int custom_habit_title = 2130903042;
        public static final int custom_habit_value = 2130903043;
        public static final int custom_mouth_value = 2130903044;
        public static final int custom_type_title = 2130903045;
        public static final int custom_type_value = 2130903046;
        public static final int device_language = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static final int home_coin_title_color = 2131099751;
        public static final int home_device_info_bg = 2131099752;
        public static final int home_device_info_shadow_color = 2131099753;
        public static final int home_device_list_cover_color = 2131099754;
        public static final int period_color_selector = 2131099852;
        public static final int smart_color_selector = 2131099916;
        public static final int smart_mouth_color_1 = 2131099917;
        public static final int smart_mouth_color_2 = 2131099918;
        public static final int smart_mouth_color_3 = 2131099919;
        public static final int smart_mouth_color_4 = 2131099920;
        public static final int smart_mouth_color_5 = 2131099921;
        public static final int smart_mouth_color_6 = 2131099922;
        public static final int smart_mouth_color_7 = 2131099923;

        private color() {
        }
    }

    public static final class drawable {
        public static final int broom_head_bg = 2131230822;
        public static final int button_check_selector = 2131230835;
        public static final int button_habit_1_selector = 2131230838;
        public static final int button_habit_2_selector = 2131230839;
        public static final int button_habit_3_selector = 2131230840;
        public static final int button_habit_4_selector = 2131230841;
        public static final int button_habit_5_selector = 2131230842;
        public static final int button_habit_6_selector = 2131230843;
        public static final int button_habit_7_selector = 2131230844;
        public static final int button_habit_8_selector = 2131230845;
        public static final int button_in_use = 2131230846;
        public static final int button_mouth_1_selector = 2131230850;
        public static final int button_mouth_2_selector = 2131230851;
        public static final int button_mouth_3_selector = 2131230852;
        public static final int button_mouth_4_selector = 2131230853;
        public static final int button_mouth_5_selector = 2131230854;
        public static final int button_mouth_6_selector = 2131230855;
        public static final int button_mouth_7_selector = 2131230856;
        public static final int button_period_selector = 2131230857;
        public static final int button_status_1_selector = 2131230859;
        public static final int button_status_2_selector = 2131230860;
        public static final int button_status_3_selector = 2131230861;
        public static final int button_status_4_selector = 2131230862;
        public static final int button_use_now = 2131230863;
        public static final int dotted_line = 2131230879;
        public static final int drawable_battery_progress = 2131230880;
        public static final int drawable_button_red_r12 = 2131230883;
        public static final int drawable_button_red_r27 = 2131230884;
        public static final int drawable_button_white = 2131230885;
        public static final int drawable_dot_red = 2131230893;
        public static final int drawable_layout_292929 = 2131230900;
        public static final int drawable_layout_black = 2131230902;
        public static final int drawable_layout_f8f6f6 = 2131230904;
        public static final int drawable_layout_gay = 2131230905;
        public static final int drawable_layout_head_bottom = 2131230906;
        public static final int drawable_layout_smart_name = 2131230907;
        public static final int drawable_layout_tooth = 2131230908;
        public static final int drawable_pop_view = 2131230921;
        public static final int drawable_update_progressbar = 2131230923;
        public static final int main_dental_cast_l_d_level = 2131230943;
        public static final int main_dental_cast_l_p_level = 2131230944;
        public static final int main_dental_cast_r_d_level = 2131230945;
        public static final int main_dental_cast_r_p_level = 2131230946;
        public static final int shape_progressbar_bg = 2131231047;
        public static final int smart_tooth_level = 2131231048;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_began = 2131296386;
        public static final int btn_commit = 2131296390;
        public static final int btn_create_new = 2131296391;
        public static final int btn_feedback = 2131296396;
        public static final int btn_report = 2131296401;
        public static final int btn_save = 2131296404;
        public static final int btn_update = 2131296405;
        public static final int btn_update_now = 2131296406;
        public static final int btn_use = 2131296407;
        public static final int cb_status_1 = 2131296422;
        public static final int cb_status_2 = 2131296423;
        public static final int cb_status_3 = 2131296424;
        public static final int cb_status_4 = 2131296425;
        public static final int cb_status_5 = 2131296426;
        public static final int cb_status_6 = 2131296427;
        public static final int cb_status_7 = 2131296428;
        public static final int cb_status_8 = 2131296429;
        public static final int cw_btn_custom = 2131296469;
        public static final int cw_btn_system = 2131296470;
        public static final int device_list = 2131296485;
        public static final int et_evaluate_info = 2131296524;
        public static final int et_model_name = 2131296526;
        public static final int et_nick_name = 2131296527;
        public static final int et_smart_name = 2131296534;
        public static final int et_user_name = 2131296535;
        public static final int fragment_smart_scheme = 2131296560;
        public static final int habit_to_mouth = 2131296574;
        public static final int header_layout = 2131296575;
        public static final int home_page = 2131296580;
        public static final int iv_add_device = 2131296615;
        public static final int iv_edit = 2131296618;
        public static final int iv_image = 2131296620;
        public static final int iv_lift_down = 2131296621;
        public static final int iv_lift_up = 2131296622;
        public static final int iv_progress = 2131296628;
        public static final int iv_right_down = 2131296629;
        public static final int iv_right_up = 2131296630;
        public static final int layout_battery = 2131296643;
        public static final int layout_bottom = 2131296645;
        public static final int layout_buy = 2131296646;
        public static final int layout_clean = 2131296647;
        public static final int layout_cn = 2131296648;
        public static final int layout_comfort = 2131296649;
        public static final int layout_en = 2131296652;
        public static final int layout_fk = 2131296655;
        public static final int layout_instruction = 2131296657;
        public static final int layout_item = 2131296658;
        public static final int layout_ko = 2131296660;
        public static final int layout_language = 2131296661;
        public static final int layout_reset = 2131296670;
        public static final int layout_ru = 2131296672;
        public static final int layout_sensitive = 2131296674;
        public static final int layout_therapy = 2131296676;
        public static final int layout_title = 2131296677;
        public static final int layout_title_bar = 2131296678;
        public static final int layout_tooth = 2131296679;
        public static final int layout_unbind = 2131296680;
        public static final int layout_update = 2131296681;
        public static final int layout_white = 2131296683;
        public static final int mouth_to_period = 2131296752;
        public static final int pb_update = 2131296819;
        public static final int period_to_name = 2131296822;
        public static final int progress_head = 2131296837;
        public static final int rb_evaluate = 2131296860;
        public static final int rb_mouth_1 = 2131296862;
        public static final int rb_mouth_2 = 2131296863;
        public static final int rb_mouth_3 = 2131296864;
        public static final int rb_mouth_4 = 2131296865;
        public static final int rb_mouth_5 = 2131296866;
        public static final int rb_mouth_6 = 2131296867;
        public static final int rb_mouth_7 = 2131296868;
        public static final int rb_period_1 = 2131296869;
        public static final int rb_period_2 = 2131296870;
        public static final int recycler_list = 2131296876;
        public static final int rg_checked = 2131296879;
        public static final int shadow_broom = 2131296925;
        public static final int shadow_custom = 2131296926;
        public static final int shadow_model = 2131296927;
        public static final int shadow_other = 2131296928;
        public static final int smart_habit = 2131296943;
        public static final int smart_mouth = 2131296944;
        public static final int smart_name = 2131296945;
        public static final int smart_period = 2131296946;
        public static final int smart_status = 2131296947;
        public static final int statueBar = 2131296976;
        public static final int status_to_habit = 2131296978;
        public static final int tv_brush_date = 2131297057;
        public static final int tv_cancel = 2131297058;
        public static final int tv_clear_value = 2131297061;
        public static final int tv_coin_value = 2131297062;
        public static final int tv_custom_name = 2131297066;
        public static final int tv_delete = 2131297068;
        public static final int tv_device_name = 2131297069;
        public static final int tv_device_type = 2131297070;
        public static final int tv_evaluate = 2131297075;
        public static final int tv_info_1 = 2131297083;
        public static final int tv_info_2 = 2131297084;
        public static final int tv_info_3 = 2131297085;
        public static final int tv_info_4 = 2131297086;
        public static final int tv_mac_title = 2131297092;
        public static final int tv_model = 2131297094;
        public static final int tv_nick_name = 2131297095;
        public static final int tv_period = 2131297096;
        public static final int tv_plan_text = 2131297097;
        public static final int tv_residue_days = 2131297098;
        public static final int tv_sn_title = 2131297105;
        public static final int tv_time_value = 2131297114;
        public static final int tv_type = 2131297119;
        public static final int tv_update_statue = 2131297120;
        public static final int waveView = 2131297170;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_broom_head = 2131492892;
        public static final int activity_connect = 2131492896;
        public static final int activity_custom_list = 2131492897;
        public static final int activity_custom_pattern = 2131492898;
        public static final int activity_device_info = 2131492899;
        public static final int activity_home_test = 2131492902;
        public static final int activity_more_setting = 2131492910;
        public static final int activity_nick_name = 2131492911;
        public static final int activity_ota_info = 2131492912;
        public static final int activity_search = 2131492914;
        public static final int dialog_complete_tip = 2131492945;
        public static final int dialog_connect = 2131492946;
        public static final int dialog_custom_model = 2131492947;
        public static final int dialog_device_language = 2131492948;
        public static final int dialog_device_model = 2131492949;
        public static final int dialog_edit_name = 2131492950;
        public static final int dialog_evaluate_model = 2131492951;
        public static final int dialog_ota_tip = 2131492961;
        public static final int fragment_home = 2131492969;
        public static final int fragment_smart_habit = 2131492980;
        public static final int fragment_smart_name = 2131492981;
        public static final int fragment_smart_period = 2131492982;
        public static final int fragment_smart_status = 2131492983;
        public static final int fragment_smart_tooth = 2131492984;
        public static final int item_custom_info = 2131492988;
        public static final int item_device = 2131492990;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int choose_pop_bg = 2131623942;
        public static final int choose_pop_dots_nor = 2131623943;
        public static final int choose_pop_dots_sel = 2131623944;
        public static final int connect_bg = 2131623945;
        public static final int connect_icon_bluetooth = 2131623946;
        public static final int connect_icon_cfj = 2131623947;
        public static final int connect_icon_cyq = 2131623948;
        public static final int connect_icon_fail = 2131623949;
        public static final int connect_icon_gwd = 2131623950;
        public static final int connect_icon_w2 = 2131623951;
        public static final int connect_icon_ys = 2131623952;
        public static final int customize_bg = 2131623953;
        public static final int customize_bg1 = 2131623954;
        public static final int customize_bg2 = 2131623955;
        public static final int customize_bg3 = 2131623956;
        public static final int customize_bg4 = 2131623957;
        public static final int customize_bg5 = 2131623958;
        public static final int customize_bg6 = 2131623959;
        public static final int customize_bg7 = 2131623960;
        public static final int customize_icon_nor_cl = 2131623961;
        public static final int customize_icon_nor_cy = 2131623962;
        public static final int customize_icon_nor_df = 2131623963;
        public static final int customize_icon_nor_hc = 2131623964;
        public static final int customize_icon_nor_hkf = 2131623965;
        public static final int customize_icon_nor_jc = 2131623966;
        public static final int customize_icon_nor_jxy = 2131623967;
        public static final int customize_icon_nor_jzy = 2131623968;
        public static final int customize_icon_nor_kxt = 2131623969;
        public static final int customize_icon_nor_qws = 2131623970;
        public static final int customize_icon_nor_teeth = 2131623971;
        public static final int customize_icon_nor_ycy = 2131623972;
        public static final int customize_icon_sel_cl = 2131623973;
        public static final int customize_icon_sel_cy = 2131623974;
        public static final int customize_icon_sel_df = 2131623975;
        public static final int customize_icon_sel_hc = 2131623976;
        public static final int customize_icon_sel_hkf = 2131623977;
        public static final int customize_icon_sel_jc = 2131623978;
        public static final int customize_icon_sel_jxy = 2131623979;
        public static final int customize_icon_sel_jzy = 2131623980;
        public static final int customize_icon_sel_kxt = 2131623981;
        public static final int customize_icon_sel_qws = 2131623982;
        public static final int customize_icon_sel_teeth = 2131623983;
        public static final int customize_icon_sel_ycy = 2131623984;
        public static final int gdse_icon_edit = 2131623987;
        public static final int gdsz_bg = 2131623988;
        public static final int gdsz_w2 = 2131623989;
        public static final int home_bg = 2131623997;
        public static final int home_bg1 = 2131623998;
        public static final int home_btn_xyb = 2131623999;
        public static final int home_icon_cg = 2131624001;
        public static final int home_icon_connect = 2131624002;
        public static final int home_w2_zise = 2131624009;
        public static final int icon_head = 2131624018;
        public static final int icon_xyb = 2131624021;
        public static final int image_info_lift_down = 2131624034;
        public static final int image_info_lift_up = 2131624035;
        public static final int image_info_right_down = 2131624036;
        public static final int image_info_right_up = 2131624037;
        public static final int image_tooth_info = 2131624044;
        public static final int list_bg = 2131624047;
        public static final int list_btn_delete = 2131624048;
        public static final int list_icon_tj = 2131624049;
        public static final int pop_diy_bg = 2131624065;
        public static final int pop_new_bg = 2131624066;
        public static final int pop_syfk_bg = 2131624067;
        public static final int pop_syfk_icon_nor = 2131624068;
        public static final int pop_syfk_icon_xx = 2131624069;
        public static final int stsm_avatar = 2131624070;
        public static final int stsm_bg3 = 2131624071;
        public static final int stsm_icon_bg1 = 2131624072;
        public static final int stsm_icon_shopping = 2131624073;
        public static final int stsm_icon_st = 2131624074;
        public static final int stsm_icon_sx = 2131624075;
        public static final int w2_icon_battery = 2131624089;
        public static final int w2_icon_galletor = 2131624090;
        public static final int w2_icon_set = 2131624099;
        public static final int w2_icon_teeth = 2131624100;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int navigation_smart = 2131689473;

        private navigation() {
        }
    }

    public static final class style {
        public static final int Transparent_Ac = 2131952161;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886135;
        public static final int ble_command_fail_text = 2131886143;
        public static final int ble_command_success_text = 2131886144;
        public static final int ble_connect_status_text = 2131886145;
        public static final int ble_dialog_binding_text = 2131886146;
        public static final int ble_dialog_cancel_text = 2131886147;
        public static final int ble_dialog_connect_text = 2131886148;
        public static final int ble_dialog_not_binding_text = 2131886149;
        public static final int ble_dialog_not_connect_text = 2131886150;
        public static final int ble_dialog_open_text = 2131886151;
        public static final int ble_dialog_sync_text = 2131886152;
        public static final int ble_dialog_sync_time_success_text = 2131886153;
        public static final int ble_dialog_sync_time_text = 2131886154;
        public static final int ble_dialog_syncing_text = 2131886155;
        public static final int ble_dialog_upgrade_system_text = 2131886156;
        public static final int ble_dialog_upgrade_text = 2131886157;
        public static final int broom_head_buy_text = 2131886160;
        public static final int broom_head_change_text = 2131886161;
        public static final int broom_head_info_text = 2131886162;
        public static final int broom_head_refresh_info_text = 2131886163;
        public static final int broom_head_title_text = 2131886164;
        public static final int broom_remand_dialog_info = 2131886165;
        public static final int broom_reset_fail_info = 2131886166;
        public static final int broom_reset_success_info = 2131886167;
        public static final int connect_device_connected_text = 2131886197;
        public static final int connect_device_error_text = 2131886198;
        public static final int connect_device_success_text = 2131886199;
        public static final int connect_device_text = 2131886200;
        public static final int custom_habit_info_no_checked_text = 2131886217;
        public static final int custom_habit_title_info_text = 2131886218;
        public static final int custom_habit_title_text = 2131886219;
        public static final int custom_list_button_add_text = 2131886220;
        public static final int custom_list_item_button_no_use_text = 2131886221;
        public static final int custom_list_item_button_used_text = 2131886222;
        public static final int custom_list_item_evaluate_text = 2131886223;
        public static final int custom_list_item_level_text = 2131886224;
        public static final int custom_list_item_long_text = 2131886225;
        public static final int custom_list_item_plan_text = 2131886226;
        public static final int custom_list_title_text = 2131886227;
        public static final int custom_mouth_title_text = 2131886228;
        public static final int custom_pattern_complete_text = 2131886229;
        public static final int custom_pattern_next_text = 2131886230;
        public static final int custom_pattern_title_text = 2131886231;
        public static final int custom_period_title_text = 2131886232;
        public static final int custom_project_create_fail_text = 2131886233;
        public static final int custom_project_create_ing_text = 2131886234;
        public static final int custom_project_create_success_text = 2131886235;
        public static final int custom_project_name_default_text = 2131886236;
        public static final int custom_project_name_no_checked_text = 2131886237;
        public static final int custom_project_name_tip_text = 2131886238;
        public static final int custom_project_name_title_text = 2131886239;
        public static final int custom_tooth_info_no_checked_text = 2131886240;
        public static final int custom_tooth_title_text = 2131886241;
        public static final int device_info_report_disconnect_text = 2131886243;
        public static final int home_add_nick_name_text = 2131886264;
        public static final int home_coin_text = 2131886265;
        public static final int home_coin_title_text = 2131886266;
        public static final int home_custom_model_complete_feedback_text = 2131886267;
        public static final int home_custom_model_complete_text = 2131886268;
        public static final int home_custom_model_complete_tip_text = 2131886269;
        public static final int home_custom_model_info_text = 2131886270;
        public static final int home_custom_model_mbqk_text = 2131886271;
        public static final int home_custom_model_pj_hint_text = 2131886272;
        public static final int home_custom_model_pj_text = 2131886273;
        public static final int home_custom_model_pj_title_text = 2131886274;
        public static final int home_custom_model_pj_tj_text = 2131886275;
        public static final int home_custom_model_qd_text = 2131886276;
        public static final int home_custom_model_shxg_text = 2131886277;
        public static final int home_custom_model_syzq_text = 2131886278;
        public static final int home_custom_model_yclx_text = 2131886279;
        public static final int home_device_battery_text = 2131886280;
        public static final int home_device_info_custom_model_text = 2131886281;
        public static final int home_device_info_custom_model_tip_text = 2131886282;
        public static final int home_device_info_head_text = 2131886283;
        public static final int home_device_info_head_tip_text = 2131886284;
        public static final int home_device_info_more_text = 2131886285;
        public static final int home_device_info_report_clear_text = 2131886286;
        public static final int home_device_info_report_text = 2131886287;
        public static final int home_device_info_report_time_text = 2131886288;
        public static final int home_device_info_system_model_text = 2131886289;
        public static final int home_device_info_system_model_tip_text = 2131886290;
        public static final int home_device_nick_name_text = 2131886291;
        public static final int home_device_nick_name_tip_text = 2131886292;
        public static final int home_device_start_use_text = 2131886293;
        public static final int home_device_type_hint_text = 2131886294;
        public static final int home_device_type_text = 2131886295;
        public static final int home_pattern_choose_text = 2131886296;
        public static final int home_search_again_text = 2131886297;
        public static final int home_search_close_location_service_text = 2131886298;
        public static final int home_search_ing_text = 2131886299;
        public static final int home_search_null_text = 2131886300;
        public static final int home_search_start_text = 2131886301;
        public static final int home_search_tip_text = 2131886302;
        public static final int home_search_tip_text_1 = 2131886303;
        public static final int home_search_tip_text_2 = 2131886304;
        public static final int home_search_title_text = 2131886305;
        public static final int home_search_wc_text = 2131886306;
        public static final int more_dialog_reset_text = 2131886405;
        public static final int more_dialog_unbind_text = 2131886406;
        public static final int more_setting_change_nike_name_text = 2131886407;
        public static final int more_setting_choose_language_text = 2131886408;
        public static final int more_setting_firmware_update_text = 2131886409;
        public static final int more_setting_new_version_text = 2131886410;
        public static final int more_setting_reset_text = 2131886411;
        public static final int more_setting_save_text = 2131886412;
        public static final int more_setting_specification_text = 2131886413;
        public static final int more_setting_title_text = 2131886414;
        public static final int more_setting_unbind_text = 2131886415;
        public static final int ota_update_newest_tip_text = 2131886453;
        public static final int ota_update_tip_text = 2131886454;
        public static final int ota_update_title_text = 2131886455;
        public static final int ota_update_update_now_text = 2131886456;
        public static final int ota_update_update_tip_info_text = 2131886457;
        public static final int ota_update_update_title_text = 2131886458;
        public static final int pattern_list_depth_info = 2131886464;
        public static final int pattern_list_depth_title = 2131886465;
        public static final int pattern_list_massage_info = 2131886466;
        public static final int pattern_list_massage_title = 2131886467;
        public static final int pattern_list_soft_info = 2131886468;
        public static final int pattern_list_soft_title = 2131886469;
        public static final int pattern_list_standard_info = 2131886470;
        public static final int pattern_list_standard_title = 2131886471;
        public static final int pattern_list_whitening_info = 2131886472;
        public static final int pattern_list_whitening_title = 2131886473;
        public static final int upgrade_cancel_text = 2131886656;
        public static final int upgrade_failure_text = 2131886661;
        public static final int upgrade_quit_cancel_text = 2131886662;
        public static final int upgrade_quit_confirm_text = 2131886663;
        public static final int upgrade_quit_connect_text = 2131886664;
        public static final int upgrade_restart_text = 2131886665;
        public static final int upgrade_start_connect_text = 2131886666;
        public static final int upgrade_start_ing_text = 2131886667;
        public static final int upgrade_start_reconnect_text = 2131886668;
        public static final int upgrade_start_restart_text = 2131886669;
        public static final int upgrade_start_upgrade_text = 2131886670;
        public static final int upgrade_success_text = 2131886671;

        private string() {
        }
    }
}
