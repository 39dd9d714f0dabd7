package com.example.jpushdemo;

public final class R {
    public static final class layout {
        public static final int main=0x7f040097;

        public static final int jpush_webview_layout=0x7f04008d;

        public static final int customer_notitfication_layout = 0x7f04004c;

        public static final int customer_notitfication_layout_one = 0x7f04004d;

        public static final int push_set_dialog = 0x7f0400a7;

        public static final int jpush_popwin_layout = 0x7f04008c;

        public static final int set_push_time=0x7f0400ad;

    }
    public static final class id {
        public static final int rlRichpushTitleBar=0x7f0e0250;

        public static final int tv_regId=0x7f0e0260;

        public static final int tv_appkey=0x7f0e0261;

        public static final int tv_package=0x7f0e0262;

        public static final int tv_imei=0x7f0e0263;

        public static final int tv_device_id=0x7f0e0264;

        public static final int resumePush=0x7f0e0267;

        public static final int stopPush=0x7f0e0266;

        public static final int icon=0x7f0e0055;

        public static final int title=0x7f0e0056;

        public static final int text=0x7f0e0169;

        public static final int m_icon = 0x7f0e016b;

        public static final int m_title = 0x7f0e016c;

        public static final int m_text = 0x7f0e016d;

        public static final int time = 0x7f0e016a;

        public static final int init=0x7f0e0265;

        public static final int et_tag=0x7f0e0293;
        public static final int bt_addtag=0x7f0e0294;
        public static final int bt_settag=0x7f0e0295;
        public static final int bt_getalltag=0x7f0e0297;
        public static final int bt_cleantag=0x7f0e0298;
        public static final int bt_checktag=0x7f0e0299;
        public static final int et_alias=0x7f0e029a;
        public static final int bt_deletetag =0x7f0e0296;
        public static final int bt_setalias=0x7f0e029b;
        public static final int bt_getalias=0x7f0e029c;
        public static final int bt_deletealias=0x7f0e029d;
        public static final int cb_monday=0x7f0e02aa;
        public static final int cb_tuesday=0x7f0e02ab;
        public static final int cb_wednesday=0x7f0e02ac;
        public static final int cb_thursday=0x7f0e02ad;
        public static final int cb_friday=0x7f0e02ae;
        public static final int cb_saturday=0x7f0e02af;
        public static final int cb_sunday=0x7f0e02b0;
        public static final int bu_setTime=0x7f0e02a3;
        public static final int bt_setmobileNumber=0x7f0e029f;
        public static final int et_mobilenumber=0x7f0e029e;

        public static final int imgRichpushBtnBack=0x7f0e0251;
        public static final int wvPopwin=0x7f0e024e;
        public static final int popLayoutId=0x7f0e024d;
        public static final int actionbarLayoutId=0x7f0e024f;
        public static final int tvRichpushTitle = 0x7f0e0253;
        public static final int pushPrograssBar = 0x7f0e0254;
        public static final int fullWebView = 0x7f0e0255;
        public static final int imgView=0x7f0e0252;


        public static final int getRegistrationId=0x7f0e0268;
        public static final int msg_rec=0x7f0e0269;
        public static final int setting=0x7f0e026a;

        public static final int tv_version = 0x7f0e007c;
        public static final int setStyle0=0x7f0e02a0;
        public static final int setStyle1=0x7f0e02a1;
        public static final int setStyle2=0x7f0e02a2;

        public static final int layout_root = 0x7f0e0292;

        public static final int start_time=0x7f0e02b1;
        public static final int end_time=0x7f0e02b2;


    }
    public static final class string {

        public static final int hello=0x7f090034;

        public static final int logining=0x7f090035;

        public static final int error_network=0x7f090030;

        public static final int error_alias_empty=0x7f09002f;

        public static final int alias_hint=0x7f09002e;

        public static final int error_style_empty=0x7f090031;



        public static final int error_tag_empty=0x7f090032;

        public static final int error_tag_gs_empty=0x7f090033;

        public static final int tag_hint=0x7f09004b;

        public static final int mobilenumber_empty_guide=0x7f090036;

        public static final int mobilenumber_hint=0x7f090037;

        public static final int setting_su=0x7f090038;

        public static final int style_hint=0x7f09004a;
    }
    public static final class drawable {
        public static final int jpush_ic_richpush_actionbar_back=0x7f02008a;

        public static final int ic_launcher=0x7f020085;
        public static final int bottom_bg = 0x7f020065;

        public static final int corners_bg = 0x7f02006e;
        public static final int top_bg = 0x7f0201bb;
        public static final int border_bg = 0x7f020064;

        public static final int tiledstripes = 0x7f0201b9;
        public static final int richpush_progressbar=0x7f020197;
        public static final int richpush_btn_selector=0x7f020196;

        public static final int jpush_ic_richpush_actionbar_divider=0x7f02008b;
        public static final int jpush_notification_icon=0x7f02008c;

        public static final int stripes=0x7f0201b8;
    }

    public static final class style
    {

        public static final int MyDialogStyle=0x7f0b00c2;

        public static final int push_alias = 0x7f0b0086;

        public static final int push_style = 0x7f0b0087;

        public static final int push_tag = 0x7f0b0088;

        public static final int push_mobilenumber = 0x7f0b0158;

    }
}
