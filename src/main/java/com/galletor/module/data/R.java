package com.galletor.module.data;

public final class R {
    public static final class array {
        public static final int moon_title_array = 2130903051;
        public static final int quarter_title_array = 2130903052;
        public static final int report_tooth_jl_array = 2130903053;
        public static final int report_tooth_tx_array = 2130903054;
        public static final int week_title_array = 2130903062;

        private array() {}
    }

    public static final class drawable {
        public static final int button_background_moon = 2131230831;
        public static final int button_background_quarter = 2131230832;
        public static final int dental_cast_l_d_level = 2131230866;
        public static final int dental_cast_l_p_level = 2131230867;
        public static final int dental_cast_r_d_level = 2131230868;
        public static final int dental_cast_r_p_level = 2131230869;
        public static final int drawable_circle_loop = 2131230886;
        public static final int drawable_circle_red = 2131230887;
        public static final int drawable_circle_red_33 = 2131230888;
        public static final int drawable_circle_white = 2131230889;
        public static final int drawable_circle_yellow = 2131230890;
        public static final int drawable_circle_yellow_33 = 2131230891;
        public static final int drawable_day_selector = 2131230892;
        public static final int drawable_item_data_layer_1 = 2131230896;
        public static final int drawable_item_data_layer_2 = 2131230897;
        public static final int drawable_item_data_layer_3 = 2131230898;
        public static final int drawable_layer_bg = 2131230899;
        public static final int drawable_layout_bg = 2131230901;
        public static final int drawable_layout_data = 2131230903;
        public static final int drawable_layout_white = 2131230909;
        public static final int drawable_medal_level = 2131230912;
        public static final int drawable_moon_selector = 2131230913;
        public static final int drawable_pop_report_1 = 2131230915;
        public static final int drawable_pop_report_2 = 2131230916;
        public static final int drawable_pop_sjx_r_1 = 2131230917;
        public static final int drawable_pop_sjx_r_2 = 2131230918;
        public static final int drawable_pop_sjx_y_1 = 2131230919;
        public static final int drawable_pop_sjx_y_2 = 2131230920;
        public static final int drawable_quarter_selector = 2131230922;
        public static final int drawable_week_selector = 2131230924;
        public static final int fade_red = 2131230926;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_expand = 2131296395;
        public static final int btn_lift = 2131296399;
        public static final int btn_right = 2131296403;
        public static final int calendar_layout = 2131296411;
        public static final int calendar_moon = 2131296412;
        public static final int calendar_quarter = 2131296413;
        public static final int calendar_view = 2131296414;
        public static final int chart_week = 2131296436;
        public static final int indicator = 2131296601;
        public static final int iv_am = 2131296616;
        public static final int iv_pm = 2131296627;
        public static final int iv_sj = 2131296632;
        public static final int iv_xuzhang = 2131296633;
        public static final int layout_1 = 2131296640;
        public static final int layout_2 = 2131296641;
        public static final int layout_content = 2131296650;
        public static final int layout_day = 2131296651;
        public static final int layout_fgl = 2131296654;
        public static final int layout_jyl = 2131296659;
        public static final int layout_moon = 2131296666;
        public static final int layout_qdh = 2131296668;
        public static final int layout_quarter = 2131296669;
        public static final int layout_tooth = 2131296679;
        public static final int layout_week = 2131296682;
        public static final int line_chart_clear = 2131296690;
        public static final int line_chart_time = 2131296691;
        public static final int ll_week = 2131296696;
        public static final int recycler_data = 2131296874;
        public static final int report_fragment = 2131296877;
        public static final int round_progress = 2131296891;
        public static final int scrollView = 2131296906;
        public static final int textView2 = 2131297014;
        public static final int tv_average_clear = 2131297055;
        public static final int tv_average_time = 2131297056;
        public static final int tv_clear_good = 2131297059;
        public static final int tv_clear_low = 2131297060;
        public static final int tv_fgl_value = 2131297076;
        public static final int tv_good_time_info = 2131297080;
        public static final int tv_info = 2131297081;
        public static final int tv_info1 = 2131297082;
        public static final int tv_info_1 = 2131297083;
        public static final int tv_info_2 = 2131297084;
        public static final int tv_jyl_value = 2131297088;
        public static final int tv_lift_bottom = 2131297089;
        public static final int tv_lift_top = 2131297090;
        public static final int tv_low_time_info = 2131297091;
        public static final int tv_right_bottom = 2131297099;
        public static final int tv_right_top = 2131297100;
        public static final int tv_time = 2131297107;
        public static final int tv_time_average_am = 2131297108;
        public static final int tv_time_average_pm = 2131297109;
        public static final int tv_time_good = 2131297110;
        public static final int tv_time_low = 2131297111;
        public static final int tv_time_low_am = 2131297112;
        public static final int tv_time_low_pm = 2131297113;
        public static final int tv_title_1 = 2131297116;
        public static final int tv_title_2 = 2131297117;
        public static final int viewPager = 2131297155;
        public static final int view_icon = 2131297158;

        private id() {}
    }

    public static final class layout {
        public static final int activity_report_detail = 2131492913;
        public static final int custom_week_bar = 2131492925;
        public static final int dailog_report = 2131492928;
        public static final int dailog_report_list = 2131492929;
        public static final int fragment_day_detail = 2131492967;
        public static final int fragment_moon_detail = 2131492976;
        public static final int fragment_quarter_detail = 2131492977;
        public static final int fragment_report_details = 2131492978;
        public static final int fragment_week_detail = 2131492985;
        public static final int item_data_day = 2131492989;
        public static final int layout_pager_report_1 = 2131492995;
        public static final int layout_pager_report_2 = 2131492996;

        private layout() {}
    }

    public static final class mipmap {
        public static final int choose_pop_bg = 2131623942;
        public static final int image_cfqj_lift_down = 2131624026;
        public static final int image_cfqj_lift_top = 2131624027;
        public static final int image_cfqj_right_down = 2131624028;
        public static final int image_cfqj_right_top = 2131624029;
        public static final int image_gdsy_lift_down = 2131624030;
        public static final int image_gdsy_lift_top = 2131624031;
        public static final int image_gdsy_right_down = 2131624032;
        public static final int image_gdsy_right_top = 2131624033;
        public static final int image_scbz_lift_down = 2131624040;
        public static final int image_scbz_lift_top = 2131624041;
        public static final int image_scbz_right_down = 2131624042;
        public static final int image_scbz_right_top = 2131624043;
        public static final int image_w2_bg = 2131624046;
        public static final int medal_bgx = 2131624060;
        public static final int medal_icon_difference = 2131624061;
        public static final int medal_icon_excellent = 2131624062;
        public static final int medal_icon_good = 2131624063;
        public static final int universa_bg3 = 2131624079;
        public static final int universa_icon_sj = 2131624080;
        public static final int universal_icon_fgl = 2131624081;
        public static final int universal_icon_jyl = 2131624082;
        public static final int universal_icon_xyb = 2131624083;
        public static final int w2_bg1 = 2131624084;
        public static final int w2_button_checked = 2131624085;
        public static final int w2_button_expand = 2131624086;
        public static final int w2_button_yjt = 2131624087;
        public static final int w2_button_zjt = 2131624088;
        public static final int w2_icon_day_nor = 2131624091;
        public static final int w2_icon_day_sel = 2131624092;
        public static final int w2_icon_daytime = 2131624093;
        public static final int w2_icon_moon_nor = 2131624094;
        public static final int w2_icon_moon_sel = 2131624095;
        public static final int w2_icon_night = 2131624096;
        public static final int w2_icon_quarter_nor = 2131624097;
        public static final int w2_icon_quarter_sel = 2131624098;
        public static final int w2_icon_week_nor = 2131624101;
        public static final int w2_icon_week_sel = 2131624102;
        public static final int w2_ym1 = 2131624103;
        public static final int xq_icon_tips = 2131624106;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886135;
        public static final int report_day_fgl_pop_info_text = 2131886556;
        public static final int report_day_fgl_pop_title_text = 2131886557;
        public static final int report_day_fgl_text = 2131886558;
        public static final int report_day_item_qjd_text = 2131886559;
        public static final int report_day_jyl_pop_info_text = 2131886560;
        public static final int report_day_jyl_pop_title_text = 2131886561;
        public static final int report_day_jyl_text = 2131886562;
        public static final int report_day_no_data_info_text = 2131886563;
        public static final int report_day_no_data_text = 2131886564;
        public static final int report_day_title_1_text = 2131886565;
        public static final int report_day_title_2_text = 2131886566;
        public static final int report_day_title_wuxiao_text = 2131886567;
        public static final int report_day_title_youxiao_text = 2131886568;
        public static final int report_month_average_info_text = 2131886569;
        public static final int report_month_good_clear_info_text = 2131886570;
        public static final int report_month_good_time_info_text = 2131886571;
        public static final int report_month_info_1_text = 2131886572;
        public static final int report_month_low_info_text = 2131886573;
        public static final int report_quarter_average_info_text = 2131886574;
        public static final int report_quarter_good_clear_info_text = 2131886575;
        public static final int report_quarter_good_time_info_text = 2131886576;
        public static final int report_quarter_info_1_text = 2131886577;
        public static final int report_quarter_low_info_text = 2131886578;
        public static final int report_time_text = 2131886579;
        public static final int report_title_text = 2131886580;
        public static final int report_tooth_cfqj_text = 2131886581;
        public static final int report_tooth_coin_text = 2131886582;
        public static final int report_tooth_gdsy_text = 2131886583;
        public static final int report_tooth_mysd_text = 2131886584;
        public static final int report_tooth_qdh_text = 2131886585;
        public static final int report_tooth_scbz_text = 2131886586;
        public static final int report_week_am_info_text = 2131886587;
        public static final int report_week_average_info_text = 2131886588;
        public static final int report_week_info_1_text = 2131886589;
        public static final int report_week_low_info_text = 2131886590;
        public static final int report_week_pm_info_text = 2131886591;
        public static final int report_week_title_1_text = 2131886592;
        public static final int report_week_title_2_text = 2131886593;

        private string() {}
    }
}
