package com.yp042.ldkb;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int button1_confirm=0x7f020001;
        public static final int button_back=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int infobg=0x7f020004;
        public static final int infobg_bottom=0x7f020005;
        public static final int logo1=0x7f020006;
        public static final int logo3=0x7f020007;
        public static final int title1_bg=0x7f020008;
        public static final int title2_bg=0x7f020009;
    }
    public static final class id {
        public static final int frame_middle=0x7f050005;
        public static final int frame_middle_backgroud_img=0x7f050006;
        public static final int imageView1=0x7f050001;
        public static final int imageView2=0x7f05001c;
        public static final int linearLayout_ProductName=0x7f05000b;
        public static final int linearLayout_frame_bottom=0x7f050018;
        public static final int linearLayout_title1_bg=0x7f050000;
        public static final int linearLayout_title2_bg=0x7f050002;
        public static final int middle_line_1=0x7f050007;
        public static final int middle_line_2=0x7f05000a;
        public static final int middle_line_3=0x7f050010;
        public static final int middle_line_4=0x7f050015;
        public static final int mmwin_appname=0x7f050008;
        public static final int mmwin_appname_value=0x7f050009;
        public static final int mmwin_appname_value2=0x7f05000c;
        public static final int mmwin_button_cancel=0x7f050003;
        public static final int mmwin_button_ok=0x7f050019;
        public static final int mmwin_count=0x7f050013;
        public static final int mmwin_count_value=0x7f050014;
        public static final int mmwin_frame_end=0x7f05001b;
        public static final int mmwin_goodsname=0x7f05000e;
        public static final int mmwin_goodsname_value=0x7f05000f;
        public static final int mmwin_payprice=0x7f050016;
        public static final int mmwin_payprice_value=0x7f050017;
        public static final int mmwin_productname_value=0x7f05000d;
        public static final int mmwin_title=0x7f050004;
        public static final int mmwin_unitprice=0x7f050011;
        public static final int mmwin_unitprice_value=0x7f050012;
        public static final int textView2=0x7f05001a;
    }
    public static final class layout {
        public static final int arcaderaidenmmactivity=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int mmwin_appname=0x7f040002;
        public static final int mmwin_appname_value=0x7f040008;
        public static final int mmwin_button_cancel_text=0x7f04000f;
        public static final int mmwin_button_ok_text=0x7f04000e;
        public static final int mmwin_count=0x7f040006;
        public static final int mmwin_count_value=0x7f04000c;
        public static final int mmwin_goodsname=0x7f040004;
        public static final int mmwin_goodsname_value=0x7f04000a;
        public static final int mmwin_info_bottom_text=0x7f040012;
        public static final int mmwin_payprice=0x7f040007;
        public static final int mmwin_payprice_value=0x7f04000d;
        public static final int mmwin_productname=0x7f040003;
        public static final int mmwin_productname_value=0x7f040009;
        public static final int mmwin_text_bottom_middle=0x7f040010;
        public static final int mmwin_text_bottom_right=0x7f040011;
        public static final int mmwin_title=0x7f040001;
        public static final int mmwin_unitprice=0x7f040005;
        public static final int mmwin_unitprice_value=0x7f04000b;
    }
}
