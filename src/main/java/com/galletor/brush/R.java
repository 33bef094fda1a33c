package com.galletor.brush;

public final class R {
  public static final class color {
    private color() {}

    public static final int black=0x7f060021;

    public static final int data_line_color=0x7f060034;

    public static final int data_progress_background_color=0x7f060035;

    public static final int purple_200=0x7f060101;

    public static final int purple_500=0x7f060102;

    public static final int purple_700=0x7f060103;

    public static final int teal_200=0x7f06011a;

    public static final int teal_700=0x7f06011b;

    public static final int white=0x7f060149;
  }

  public static final class drawable {
    private drawable() {}

    public static final int drawable_point=0x7f0800c2;

    public static final int ic_launcher_background=0x7f0800d5;

    public static final int ic_launcher_foreground=0x7f0800d6;

    public static final int progress_update_button=0x7f080107;
  }

  public static final class id {
    private id() {}

    public static final int bottom_navigation=0x7f09007a;

    public static final int btn_close=0x7f090084;

    public static final int btn_dialog_lift=0x7f090089;

    public static final int btn_dialog_right=0x7f09008a;

    public static final int btn_lift=0x7f09008f;

    public static final int btn_right=0x7f090093;

    public static final int content_lay=0x7f0900c9;

    public static final int layout_title=0x7f0901a5;

    public static final int line=0x7f0901af;

    public static final int progress_button=0x7f090243;

    public static final int scrollView=0x7f09028a;

    public static final int tab_fragment_main=0x7f0902dc;

    public static final int tv_dialog_content=0x7f09032f;

    public static final int tv_dialog_title=0x7f090330;

    public static final int tv_text=0x7f090352;

    public static final int tv_title=0x7f09035b;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_loading=0x7f0c0028;

    public static final int activity_main=0x7f0c002b;

    public static final int activity_upgrade_app=0x7f0c0036;

    public static final int dialog_policy_tip=0x7f0c0062;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int home_icon_nor_home=0x7f0e0043;

    public static final int home_icon_nor_sc=0x7f0e0044;

    public static final int home_icon_nor_wd=0x7f0e0045;

    public static final int home_icon_sel_home=0x7f0e0046;

    public static final int home_icon_sel_sc=0x7f0e0047;

    public static final int home_icon_sel_wd=0x7f0e0048;

    public static final int ic_launcher=0x7f0e004a;

    public static final int ic_launcher_round=0x7f0e004b;

    public static final int image_loading_logo=0x7f0e0066;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f120037;

    public static final int app_official_website=0x7f120038;

    public static final int dialog_tip_button_deny_text=0x7f1200a7;

    public static final int dialog_tip_button_text=0x7f1200a8;

    public static final int dialog_tip_content_text=0x7f1200a9;

    public static final int dialog_tip_title=0x7f1200aa;

    public static final int upgrade_button_not_install=0x7f12023e;

    public static final int upgrade_button_start=0x7f12023f;

    public static final int upgrade_dialog_checkUpdate=0x7f120241;

    public static final int upgrade_dialog_download=0x7f120242;

    public static final int upgrade_dialog_title=0x7f120243;

    public static final int upgrade_dialog_updateContent=0x7f120244;

    public static final int upgrade_text_err=0x7f120250;

    public static final int upgrade_text_haveNewApp=0x7f120251;
  }

  public static final class style {
    private style() {}

    public static final int Theme_GalletorApp20=0x7f1301b5;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f150000;

    public static final int data_extraction_rules=0x7f150001;

    public static final int file_paths=0x7f150002;
  }
}
