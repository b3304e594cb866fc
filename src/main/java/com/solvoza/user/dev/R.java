package com.solvoza.user.dev;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int brand_blue = 0x7f050022;

    public static final int ic_launcher_background = 0x7f050081;

    public static final int purple_200 = 0x7f05030f;

    public static final int purple_500 = 0x7f050310;

    public static final int purple_700 = 0x7f050311;

    public static final int teal_200 = 0x7f050475;

    public static final int teal_700 = 0x7f050476;

    public static final int white = 0x7f05047b;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_force_update = 0x7f07017a;

    public static final int ic_launcher_foreground = 0x7f070184;

    public static final int solvoza_logo = 0x7f070253;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f110031;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110094;

    public static final int default_web_client_id = 0x7f1100f5;

    public static final int facebook_app_id = 0x7f110114;

    public static final int facebook_client_token = 0x7f110115;

    public static final int gcm_defaultSenderId = 0x7f110129;

    public static final int google_api_key = 0x7f110131;

    public static final int google_app_id = 0x7f110132;

    public static final int google_crash_reporting_api_key = 0x7f110133;

    public static final int google_storage_bucket = 0x7f110134;

    public static final int otp_sent_to_sub_heading = 0x7f110241;

    public static final int otp_verify_details_heading = 0x7f110242;

    public static final int project_id = 0x7f110263;

    public static final int resend_cta = 0x7f11026a;

    public static final int resend_otp_text = 0x7f11026b;

    public static final int title_activity_splash = 0x7f1102dc;

    public static final int verify_and_proceed_cta = 0x7f110304;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_SolvoZaUser = 0x7f120293;

    public static final int Theme_SolvoZaUser_Starting = 0x7f120294;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int defaults = 0x7f140002;

    private xml() {
    }
  }
}
