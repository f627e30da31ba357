package com.tormerio.chronicle;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int chronicle_amber = 0x7f040004;
    public static int chronicle_background = 0x7f040005;
    public static int chronicle_border = 0x7f040006;
    public static int chronicle_green = 0x7f040007;
    public static int chronicle_launcher_background = 0x7f040008;
    public static int chronicle_muted = 0x7f040009;
    public static int chronicle_panel = 0x7f04000a;
    public static int chronicle_rose = 0x7f04000b;
    public static int chronicle_text = 0x7f04000c;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_notification = 0x7f06001b;
  }

  public static final class id {
    private id() {}

    public static int error_panel = 0x7f07002f;
    public static int page_progress = 0x7f070040;
    public static int retry_button = 0x7f070042;
    public static int root = 0x7f070045;
    public static int web_view = 0x7f070062;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f090000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0a0000;
    public static int ic_launcher_foreground = 0x7f0a0001;
    public static int ic_launcher_round = 0x7f0a0002;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0c0001;
    public static int gcm_defaultSenderId = 0x7f0c001c;
    public static int google_api_key = 0x7f0c001d;
    public static int google_app_id = 0x7f0c001e;
    public static int google_crash_reporting_api_key = 0x7f0c001f;
    public static int google_storage_bucket = 0x7f0c0020;
    public static int notification_body = 0x7f0c0021;
    public static int notification_channel_description = 0x7f0c0022;
    public static int notification_channel_name = 0x7f0c0023;
    public static int notification_title = 0x7f0c0024;
    public static int offline_body = 0x7f0c0025;
    public static int offline_title = 0x7f0c0026;
    public static int project_id = 0x7f0c0027;
    public static int push_lab_clear = 0x7f0c0028;
    public static int push_lab_copy_id = 0x7f0c0029;
    public static int push_lab_copy_logs = 0x7f0c002a;
    public static int push_lab_no_registration = 0x7f0c002b;
    public static int push_lab_settings = 0x7f0c002c;
    public static int push_lab_start_loop = 0x7f0c002d;
    public static int push_lab_stop_loop = 0x7f0c002e;
    public static int push_lab_subtitle = 0x7f0c002f;
    public static int push_lab_test_body = 0x7f0c0030;
    public static int push_lab_test_channel = 0x7f0c0031;
    public static int push_lab_test_channel_description = 0x7f0c0032;
    public static int push_lab_test_once = 0x7f0c0033;
    public static int push_lab_test_title = 0x7f0c0034;
    public static int push_lab_title = 0x7f0c0035;
    public static int push_lab_waiting = 0x7f0c0036;
    public static int retry = 0x7f0c0037;
  }

  public static final class style {
    private style() {}

    public static int Theme_Chronicle = 0x7f0d0005;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 0x7f0f0000;
    public static int full_backup_rules = 0x7f0f0001;
    public static int network_security_config = 0x7f0f0002;
  }
}
