package ee.evrimex.kurai;

/** App resources. */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_tile = 0x7f040008;
        public static int panel = 0x7f040017;
        public static int neon_button = 0x7f040009;
        public static int banner_fade = 0x7f040001;
        public static int banner = 0x7f040000;

        private drawable() {}
    }

    public static final class color {
        public static int kurai_black = 0x7f020004;
        public static int kurai_blue = 0x7f020005;
        public static int kurai_card = 0x7f020006;
        public static int kurai_line = 0x7f020007;
        public static int kurai_red = 0x7f020008;
        public static int kurai_red_dim = 0x7f020009;
        public static int kurai_red_glow = 0x7f02000a;
        public static int kurai_text = 0x7f02000b;
        public static int kurai_text_dim = 0x7f02000c;
        public static int switch_thumb = 0x7f02000f;
        public static int switch_track = 0x7f020010;

        private color() {}
    }

    public static final class font {
        public static int saira_bold = 0x7f050000;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f090000;
        public static int ic_launcher_round = 0x7f090002;
        public static int ic_launcher_foreground = 0x7f090001;

        private mipmap() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f080000;

        private layout() {}
    }

    public static final class id {
        public static int root = 0x7f06006a;
        public static int content_root = 0x7f060035;
        public static int scroll = 0x7f06006c;
        public static int banner_holder = 0x7f060030;
        public static int banner = 0x7f06002f;
        public static int status = 0x7f06006e;
        public static int usage_meter = 0x7f060082;
        public static int usage_line = 0x7f060081;
        public static int unlock_card = 0x7f060080;
        public static int lang_et = 0x7f060045;
        public static int lang_en = 0x7f060044;
        public static int lang_ru = 0x7f060046;
        public static int send_log = 0x7f06006d;
        public static int open_settings = 0x7f06005e;
        public static int panel = 0x7f06005f;
        public static int power = 0x7f060060;
        public static int gear = 0x7f060039;
        public static int jammer_row = 0x7f060043;
        public static int sandbox = 0x7f06006b;
        public static int chrome_row = 0x7f060033;
        public static int how_scroll = 0x7f06003b;
        public static int agree_panel = 0x7f06002c;
        public static int agree_scroll = 0x7f06002d;
        public static int agree_accept = 0x7f060026;
        public static int agree_later = 0x7f06002a;
        public static int agree_open = 0x7f06002b;
        public static int agree_lang_et = 0x7f060028;
        public static int agree_lang_en = 0x7f060027;
        public static int agree_lang_ru = 0x7f060029;
        public static int intro_overlay = 0x7f06003f;
        public static int intro_video = 0x7f060041;
        public static int intro_switch = 0x7f060040;
        public static int report_open = 0x7f060063;
        public static int report_panel = 0x7f060064;
        public static int report_scroll = 0x7f060065;
        public static int report_what = 0x7f060067;
        public static int report_note = 0x7f060062;
        public static int report_send = 0x7f060066;
        public static int report_cancel = 0x7f060061;
        public static int name_panel = 0x7f060057;
        public static int name_scroll = 0x7f060059;
        public static int name_field = 0x7f060056;
        public static int name_save = 0x7f060058;
        public static int board_holder = 0x7f060032;
        public static int manual_open = 0x7f06004a;
        public static int manual_open2 = 0x7f06004b;
        public static int manual_close = 0x7f060049;
        public static int manual_panel = 0x7f06004c;
        public static int manual_x = 0x7f06004e;
        public static int manual_scroll = 0x7f06004d;
        public static int mod_back = 0x7f06004f;
        public static int mod_panel = 0x7f060052;
        public static int mod_title = 0x7f060055;
        public static int mod_sigil = 0x7f060054;
        public static int mod_desc = 0x7f060051;
        public static int mod_body = 0x7f060050;
        public static int mod_scroll = 0x7f060053;

        private id() {}
    }

    public static final class raw {
        public static int intro = 0x7f0a0000;

        private raw() {}
    }

    public static final class string {
        public static int tile_on = 0x7f0b005b;
        public static int tile_off = 0x7f0b005a;
        public static int service_description = 0x7f0b004f;
        public static int svc_on = 0x7f0b0056;
        public static int svc_paused = 0x7f0b0057;
        public static int svc_resumed = 0x7f0b0058;
        public static int svc_off = 0x7f0b0055;
        public static int status_on = 0x7f0b0053;
        public static int status_paused = 0x7f0b0054;
        public static int status_off = 0x7f0b0052;
        public static int status_killed = 0x7f0b0051;
        public static int row_off = 0x7f0b004a;
        public static int send_log = 0x7f0b004d;
        public static int usage_line = 0x7f0b0065;
        public static int usage_cap = 0x7f0b0064;
        public static int usage_wait = 0x7f0b0066;
        public static int err_daily = 0x7f0b001a;
        public static int err_slow = 0x7f0b001d;
        public static int err_invite = 0x7f0b001b;
        public static int err_server = 0x7f0b001c;
        public static int err_closed = 0x7f0b0019;
        public static int err_unreachable = 0x7f0b001e;
        public static int err_unregistered = 0x7f0b001f;
        public static int no_options = 0x7f0b0042;
        public static int cant_write = 0x7f0b0013;
        public static int send = 0x7f0b004c;
        public static int cancel = 0x7f0b0012;
        public static int close = 0x7f0b0018;
        public static int log_sent = 0x7f0b0030;
        public static int fix_battery = 0x7f0b0020;
        public static int battery_ask_title = 0x7f0b0009;
        public static int battery_ask_text = 0x7f0b0008;
        public static int battery_ask_yes = 0x7f0b000a;
        public static int battery_ask_no = 0x7f0b0007;
        public static int open_settings = 0x7f0b0043;
        public static int how_it_works = 0x7f0b0021;
        public static int chrome_title = 0x7f0b0017;
        public static int chrome_desc = 0x7f0b0015;
        public static int chrome_ai = 0x7f0b0014;
        public static int chrome_mood = 0x7f0b0016;
        public static int agree_title = 0x7f0b0005;
        public static int agree_body = 0x7f0b0002;
        public static int agree_accept = 0x7f0b0001;
        public static int agree_later = 0x7f0b0003;
        public static int agree_open = 0x7f0b0004;
        public static int yours = 0x7f0b0067;
        public static int name_title = 0x7f0b0041;
        public static int name_blurb = 0x7f0b003d;
        public static int name_hint = 0x7f0b003e;
        public static int name_save = 0x7f0b0040;
        public static int name_please = 0x7f0b003f;
        public static int thanks_name = 0x7f0b0059;
        public static int jammer_tab = 0x7f0b0027;
        public static int jammer_title = 0x7f0b0028;
        public static int jammer_desc = 0x7f0b0026;
        public static int jam_mask = 0x7f0b0024;
        public static int jam_glitch = 0x7f0b0023;
        public static int jam_off = 0x7f0b0025;
        public static int yours_q = 0x7f0b0068;
        public static int tile_unavailable = 0x7f0b005c;
        public static int intro_switch = 0x7f0b0022;
        public static int language = 0x7f0b002e;
        public static int lang_et = 0x7f0b002c;
        public static int lang_en = 0x7f0b002b;
        public static int lang_ru = 0x7f0b002d;
        public static int report_open = 0x7f0b0047;
        public static int report_title = 0x7f0b0049;
        public static int report_hint = 0x7f0b0046;
        public static int add_note = 0x7f0b0000;
        public static int send_report = 0x7f0b004e;
        public static int report_sent = 0x7f0b0048;
        public static int report_empty = 0x7f0b0044;
        public static int report_failed = 0x7f0b0045;
        public static int sandbox_hint = 0x7f0b004b;
        public static int line_back = 0x7f0b002f;
        public static int update_button = 0x7f0b005f;
        public static int update_title = 0x7f0b0063;
        public static int update_text = 0x7f0b0062;
        public static int update_downloading = 0x7f0b0060;
        public static int update_failed = 0x7f0b0061;
        public static int manual_open = 0x7f0b0032;
        public static int manual_title = 0x7f0b0033;
        public static int manual_body = 0x7f0b0031;
        public static int killed_title = 0x7f0b002a;
        public static int killed_text = 0x7f0b0029;
        public static int unlock_title = 0x7f0b005e;
        public static int unlock_body = 0x7f0b005d;
        public static int mood_none = 0x7f0b0039;
        public static int mood_calm = 0x7f0b0035;
        public static int mood_polite = 0x7f0b003a;
        public static int mood_angry = 0x7f0b0034;
        public static int mood_potato = 0x7f0b003b;
        public static int mood_email = 0x7f0b0036;
        public static int mood_humour = 0x7f0b0037;
        public static int mood_romantic = 0x7f0b003c;
        public static int mood_intellectual = 0x7f0b0038;

        private string() {}
    }

    public static final class style {
        public static int Theme_Kurai = 0x7f0c0005;

        private style() {}
    }

    public static final class xml {
        public static int file_paths = 0x7f0e0000;
        public static int kurai_service = 0x7f0e0001;

        private xml() {}
    }
}
