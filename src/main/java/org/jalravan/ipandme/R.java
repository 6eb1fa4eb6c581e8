package org.jalravan.ipandme;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int btnRefresh=0x7f080008;
        public static final int lblIPv4=0x7f080002;
        public static final int lblIPv6=0x7f080003;
        public static final int lblName=0x7f080001;
        public static final int listIPs=0x7f080000;
        public static final int menuIPv4=0x7f080005;
        public static final int menuIPv6=0x7f080006;
        public static final int menuName=0x7f080007;
        public static final int menuOpenInBrowser=0x7f080004;
    }
    public static final class layout {
        public static final int activity_my_ip=0x7f030000;
        public static final int list_item=0x7f030001;
    }
    public static final class menu {
        public static final int context_menu=0x7f070000;
        public static final int main_menu=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int btn_refresh=0x7f050001;
        public static final int clipboard_error_no_data=0x7f050004;
        public static final int clipboard_success_suffix=0x7f050003;
        public static final int menu_address=0x7f050006;
        public static final int menu_copy=0x7f050002;
        public static final int menu_ipv4=0x7f050007;
        public static final int menu_ipv6=0x7f050009;
        public static final int menu_name=0x7f050005;
        public static final int menu_open=0x7f050008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
