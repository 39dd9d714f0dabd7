/*
 * Maps Android resource names to the int IDs the platform uses to look resources up, one nested
 * holder class per resource type. Every field is a public static final int compile-time constant
 * with a support annotation naming its resource type, so lint can flag an ID handed to an API that
 * expects another type. Nothing here holds state or runs code: a caller reads a constant and
 * passes it to Resources, Context, a View lookup or a theme call, which resolves it. Because javac
 * copies such constants into each class that reads them, a changed value reaches a caller only
 * after that caller is recompiled.
 */
package com.bravolor.teachersystem;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Has no members of its own; it only groups the nested type classes so that a reference reads
 * R2.<type>.<name>. Being final it cannot be subclassed, and with no constructor declared Java
 * supplies a public no-argument one, though every member is static and an instance would carry
 * nothing.
 */
public final class R2 {

    /**
     * IDs of integer resources, read with Resources.getInteger. Fields are declared by name, not
     * by value: class_table_hight, fifth in the list, holds the lowest value 2131230720, while the
     * first entry, abc_max_action_buttons, is 2131230721. No caller can step from one ID to the
     * next by adding 1 and expect to follow the listing.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_max_action_buttons = 2131230721;
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131230722;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131230723;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131230724;
        /**
         * R2.dimen.class_table_hight (2131165184) has the same name but a different ID, so the
         * nested class chosen decides which resource is read. getInteger needs this value and
         * getDimension needs the dimen one; crossing them asks the resource table for a type the
         * ID does not carry.
         */
        @IntegerRes
        public static final int class_table_hight = 2131230720;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    /**
     * IDs of string resources, for Context.getString, Resources.getString or
     * TextView.setText(int). Only the ID lives here; the text, including any per-locale variant,
     * is resolved at run time from the current configuration. Calling getString with an ID that
     * the packaged resources lack throws Resources.NotFoundException rather than returning null or
     * an empty string.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2131296256;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131296257;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
        @StringRes
        public static final int abc_action_bar_up_description = 2131296259;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131296260;
        @StringRes
        public static final int abc_action_mode_done = 2131296261;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131296262;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131296263;
        @StringRes
        public static final int abc_capital_off = 2131296264;
        @StringRes
        public static final int abc_capital_on = 2131296265;
        @StringRes
        public static final int abc_search_hint = 2131296266;
        @StringRes
        public static final int abc_searchview_description_clear = 2131296267;
        @StringRes
        public static final int abc_searchview_description_query = 2131296268;
        @StringRes
        public static final int abc_searchview_description_search = 2131296269;
        @StringRes
        public static final int abc_searchview_description_submit = 2131296270;
        @StringRes
        public static final int abc_searchview_description_voice = 2131296271;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131296272;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131296273;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131296274;
        @StringRes
        public static final int about = 2131296332;
        @StringRes
        public static final int about_we = 2131296333;
        @StringRes
        public static final int add_point = 2131296334;
        @StringRes
        public static final int after_test_str = 2131296335;
        @StringRes
        public static final int alias_hint = 2131296302;
        @StringRes
        public static final int all_photo = 2131296279;
        @StringRes
        public static final int ams_accountId = 2131296336;
        @StringRes
        public static final int ams_appKey = 2131296337;
        @StringRes
        public static final int ams_appSecret = 2131296338;
        @StringRes
        public static final int ams_hotfix_idSecret = 2131296339;
        @StringRes
        public static final int ams_hotfix_rsaSecret = 2131296340;
        @StringRes
        public static final int ams_httpdns_secretKey = 2131296341;
        @StringRes
        public static final int ams_packageName = 2131296342;
        @StringRes
        public static final int app_about = 2131296343;
        @StringRes
        public static final int app_name = 2131296344;
        @StringRes
        public static final int approval_detail = 2131296345;
        @StringRes
        public static final int approval_process = 2131296346;
        @StringRes
        public static final int before_test_str = 2131296347;
        @StringRes
        public static final int benxueqiyifankui = 2131296348;
        @StringRes
        public static final int best_class = 2131296349;
        @StringRes
        public static final int between_test_str = 2131296350;
        @StringRes
        public static final int call_phone = 2131296351;
        @StringRes
        public static final int cancel = 2131296352;
        @StringRes
        public static final int cannt_edit_after_sign = 2131296353;
        @StringRes
        public static final int change = 2131296354;
        @StringRes
        public static final int change_class_planning = 2131296355;
        @StringRes
        public static final int change_password = 2131296356;
        @StringRes
        public static final int chun = 2131296357;
        @StringRes
        public static final int cike = 2131296358;
        @StringRes
        public static final int class_grade = 2131296359;
        @StringRes
        public static final int class_planning_hint = 2131296360;
        @StringRes
        public static final int classtable_page = 2131296361;
        @StringRes
        public static final int clear_data = 2131296362;
        @StringRes
        public static final int clear_data_start = 2131296363;
        @StringRes
        public static final int clear_data_success = 2131296364;
        @StringRes
        public static final int crop_fail = 2131296280;
        @StringRes
        public static final int crop_suc = 2131296281;
        @StringRes
        public static final int data_center = 2131296365;
        @StringRes
        public static final int data_center_right_text = 2131296366;
        /**
         * R2.id.delete (2131624239) is a different ID with the same name. getString needs this
         * value, while findViewById needs the id one; getString with the id value finds no string
         * of that ID.
         */
        @StringRes
        public static final int delete = 2131296367;
        @StringRes
        public static final int delete_point_tip = 2131296368;
        @StringRes
        public static final int delete_point_tip2 = 2131296369;
        @StringRes
        public static final int di = 2131296370;
        @StringRes
        public static final int edit = 2131296371;
        /**
         * The text behind this and the other _format entries is not shown. Whether it expects
         * arguments to String.format or getString(int, Object...) depends on that text, so the
         * argument count is fixed by the resource, not by this constant.
         */
        @StringRes
        public static final int edit_letoff_photo_format = 2131296282;
        @StringRes
        public static final int empty_sdcard = 2131296283;
        @StringRes
        public static final int empty_view_tip = 2131296372;
        @StringRes
        public static final int error_alias_empty = 2131296303;
        @StringRes
        public static final int error_network = 2131296304;
        @StringRes
        public static final int error_style_empty = 2131296305;
        @StringRes
        public static final int error_tag_empty = 2131296306;
        @StringRes
        public static final int error_tag_gs_empty = 2131296307;
        @StringRes
        public static final int exit_login = 2131296373;
        @StringRes
        public static final int feedback = 2131296374;
        @StringRes
        public static final int feedback_detail = 2131296375;
        @StringRes
        public static final int feedback_empty = 2131296376;
        @StringRes
        public static final int feedback_empty_sign_tip = 2131296377;
        @StringRes
        public static final int feedback_empty_tip = 2131296378;
        @StringRes
        public static final int feedback_empty_tip_sign = 2131296379;
        @StringRes
        public static final int feedback_lesson = 2131296380;
        @StringRes
        public static final int feedback_message_cancel = 2131296381;
        @StringRes
        public static final int feedback_message_change = 2131296382;
        @StringRes
        public static final int feedback_message_change_finish = 2131296383;
        @StringRes
        public static final int feedback_message_default = 2131296384;
        @StringRes
        public static final int feedback_message_edit = 2131296385;
        @StringRes
        public static final int feedback_message_empty = 2131296386;
        @StringRes
        public static final int feedback_message_hint = 2131296387;
        @StringRes
        public static final int feedback_message_no_change = 2131296388;
        @StringRes
        public static final int feedback_message_save = 2131296389;
        @StringRes
        public static final int feedback_message_updateing = 2131296390;
        @StringRes
        public static final int feedback_notification = 2131296391;
        @StringRes
        public static final int feedback_point_hint = 2131296392;
        @StringRes
        public static final int feedback_use_savadata = 2131296393;
        @StringRes
        public static final int finish_add_feedback = 2131296394;
        @StringRes
        public static final int first_communication = 2131296395;
        @StringRes
        public static final int first_student_time = 2131296396;
        /**
         * R2.array.focus_position (2131492864) shares this name. getString with this ID yields a
         * single string, and getStringArray needs the array ID; each accessor rejects the other
         * type.
         */
        @StringRes
        public static final int focus_position = 2131296397;
        @StringRes
        public static final int folder_photo_size = 2131296284;
        @StringRes
        public static final int forget_password = 2131296398;
        @StringRes
        public static final int gallery = 2131296285;
        @StringRes
        public static final int gezhishidian = 2131296399;
        @StringRes
        public static final int gong = 2131296400;
        @StringRes
        public static final int han = 2131296401;
        @StringRes
        public static final int have_over = 2131296402;
        @StringRes
        public static final int hello = 2131296308;
        @StringRes
        public static final int hello_blank_fragment = 2131296403;
        @StringRes
        public static final int help = 2131296404;
        @StringRes
        public static final int hint_feedback_message = 2131296405;
        @StringRes
        public static final int history_student = 2131296406;
        @StringRes
        public static final int history_student_details = 2131296407;
        @StringRes
        public static final int home_page = 2131296408;
        @StringRes
        public static final int hotline = 2131296409;
        @StringRes
        public static final int hottest = 2131296410;
        @StringRes
        public static final int hottest_tip = 2131296411;
        @StringRes
        public static final int input_point_hint = 2131296412;
        @StringRes
        public static final int jiatiaoqing = 2131296413;
        @StringRes
        public static final int kickout_tip = 2131296414;
        @StringRes
        public static final int latest = 2131296415;
        @StringRes
        public static final int latest_tip = 2131296416;
        /**
         * The array with a matching purpose is declared as R2.array.leaning_advice (2131492865),
         * spelled differently, so R2.array.learning_advice does not exist and the two cannot be
         * paired by name alone.
         */
        @StringRes
        public static final int learning_advice = 2131296417;
        /**
         * lesson_before, lesson_play and lesson_style are also declared in R2.array (2131492866 to
         * 2131492868). Here they are single strings at 2131296418 to 2131296420, and the two sets
         * of IDs are unrelated numbers.
         */
        @StringRes
        public static final int lesson_before = 2131296418;
        @StringRes
        public static final int lesson_play = 2131296419;
        @StringRes
        public static final int lesson_style = 2131296420;
        @StringRes
        public static final int lijienandumiaoshu = 2131296421;
        @StringRes
        public static final int load_end = 2131296276;
        @StringRes
        public static final int load_failed = 2131296277;
        /**
         * load_end, load_failed and loading hold 2131296276 to 2131296278, a short run of their
         * own between the abc_ run and the all_photo run. R2.id.loading (2131624585) is a view ID
         * with the same name.
         */
        @StringRes
        public static final int loading = 2131296278;
        @StringRes
        public static final int login = 2131296422;
        @StringRes
        public static final int login_again = 2131296423;
        @StringRes
        public static final int login_error = 2131296424;
        @StringRes
        public static final int logining = 2131296309;
        @StringRes
        public static final int look_feedback = 2131296425;
        @StringRes
        public static final int look_now = 2131296426;
        @StringRes
        public static final int look_to = 2131296427;
        @StringRes
        public static final int management_student = 2131296428;
        @StringRes
        public static final int manager_page = 2131296429;
        @StringRes
        public static final int maxsize_zero_tip = 2131296286;
        @StringRes
        public static final int message_center = 2131296430;
        @StringRes
        public static final int mobilenumber_empty_guide = 2131296310;
        @StringRes
        public static final int mobilenumber_hint = 2131296311;
        @StringRes
        public static final int most_point = 2131296431;
        @StringRes
        public static final int my_class_str = 2131296432;
        @StringRes
        public static final int my_point_str = 2131296433;
        @StringRes
        public static final int net_error_tip = 2131296434;
        @StringRes
        public static final int net_error_toast = 2131296435;
        @StringRes
        public static final int new_student = 2131296436;
        @StringRes
        public static final int new_student_detail = 2131296437;
        @StringRes
        public static final int new_student_details = 2131296438;
        /**
         * R2.id.next (2131624097) shares this name. Only this value belongs in getString or
         * setText(int).
         */
        @StringRes
        public static final int next = 2131296439;
        @StringRes
        public static final int no_over = 2131296440;
        @StringRes
        public static final int no_permissions = 2131296441;
        @StringRes
        public static final int no_photo = 2131296287;
        @StringRes
        public static final int no_text = 2131296442;
        @StringRes
        public static final int one_by_one = 2131296443;
        @StringRes
        public static final int online_read_student = 2131296444;
        @StringRes
        public static final int open_gallery_fail = 2131296288;
        @StringRes
        public static final int over = 2131296445;
        @StringRes
        public static final int pai_student_time = 2131296446;
        @StringRes
        public static final int password_diffenent = 2131296447;
        @StringRes
        public static final int password_empty_regist_tip = 2131296448;
        @StringRes
        public static final int password_empty_tip = 2131296449;
        @StringRes
        public static final int password_new_empty_tip = 2131296450;
        @StringRes
        public static final int password_simple = 2131296451;
        @StringRes
        public static final int permissions_denied_tips = 2131296289;
        @StringRes
        public static final int permissions_tips_camera = 2131296290;
        @StringRes
        public static final int permissions_tips_gallery = 2131296291;
        @StringRes
        public static final int phone_empty_tip = 2131296452;
        @StringRes
        public static final int phone_error_tip = 2131296453;
        @StringRes
        public static final int photo_crop = 2131296292;
        @StringRes
        public static final int photo_edit = 2131296293;
        @StringRes
        public static final int photo_list_empty = 2131296294;
        @StringRes
        public static final int pleace_expect_tip = 2131296454;
        @StringRes
        public static final int please_expect = 2131296455;
        @StringRes
        public static final int please_reopen_gf = 2131296295;
        @StringRes
        public static final int press_again_exit_app = 2131296456;
        @StringRes
        public static final int preview = 2131296296;
        /**
         * The eight pull_to_refresh_ strings are consecutive from 2131296457 to 2131296464 in name
         * order, so the from_bottom_ variants come before the plain pull, refreshing and release
         * labels.
         */
        @StringRes
        public static final int pull_to_refresh_from_bottom_pull_label = 2131296457;
        @StringRes
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296458;
        @StringRes
        public static final int pull_to_refresh_from_bottom_release_label = 2131296459;
        @StringRes
        public static final int pull_to_refresh_more = 2131296460;
        @StringRes
        public static final int pull_to_refresh_over = 2131296461;
        @StringRes
        public static final int pull_to_refresh_pull_label = 2131296462;
        @StringRes
        public static final int pull_to_refresh_refreshing_label = 2131296463;
        @StringRes
        public static final int pull_to_refresh_release_label = 2131296464;
        @StringRes
        public static final int qiu = 2131296465;
        /**
         * R2.id.quit (2131623962) is a separate view ID of the same name.
         */
        @StringRes
        public static final int quit = 2131296466;
        @StringRes
        public static final int read_student_details = 2131296467;
        @StringRes
        public static final int readd_feedback = 2131296468;
        @StringRes
        public static final int reading_student = 2131296469;
        @StringRes
        public static final int register = 2131296470;
        @StringRes
        public static final int register_account = 2131296471;
        @StringRes
        public static final int register_fast = 2131296472;
        @StringRes
        public static final int report_class_history = 2131296473;
        @StringRes
        public static final int report_class_line = 2131296474;
        @StringRes
        public static final int report_class_time = 2131296475;
        @StringRes
        public static final int report_history = 2131296476;
        @StringRes
        public static final int report_history_character_features = 2131296477;
        @StringRes
        public static final int report_history_class_adviser = 2131296478;
        @StringRes
        public static final int report_history_class_grade = 2131296479;
        @StringRes
        public static final int report_history_consultant = 2131296480;
        @StringRes
        public static final int report_history_grade = 2131296481;
        @StringRes
        public static final int report_history_one_time = 2131296482;
        @StringRes
        public static final int report_history_parent_phone = 2131296483;
        @StringRes
        public static final int report_history_school_details = 2131296484;
        @StringRes
        public static final int report_history_sex = 2131296485;
        @StringRes
        public static final int report_history_student = 2131296486;
        @StringRes
        public static final int report_history_want_class = 2131296487;
        @StringRes
        public static final int report_student_details = 2131296488;
        @StringRes
        public static final int saving = 2131296297;
        @StringRes
        public static final int select_max_tips = 2131296298;
        @StringRes
        public static final int selecte_class = 2131296489;
        @StringRes
        public static final int selecte_date = 2131296490;
        @StringRes
        public static final int selected = 2131296299;
        @StringRes
        public static final int send_verify_code = 2131296491;
        @StringRes
        public static final int service_busy = 2131296492;
        /**
         * setting (2131296493), settings (2131296494) and setting_su (2131296312) are three
         * distinct strings, and R2.id.setting (2131624554) is a fourth, unrelated ID. A one-letter
         * slip in a reference silently picks a different resource.
         */
        @StringRes
        public static final int setting = 2131296493;
        @StringRes
        public static final int setting_su = 2131296312;
        @StringRes
        public static final int settings = 2131296494;
        @StringRes
        public static final int shu = 2131296495;
        @StringRes
        public static final int sign_in_str = 2131296496;
        @StringRes
        public static final int sign_water_mark = 2131296497;
        @StringRes
        public static final int smsk = 2131296498;
        /**
         * The 17 srl_ strings sit without gaps from 2131296313 to 2131296329 in name order, so
         * every srl_footer_ entry precedes every srl_header_ entry.
         */
        @StringRes
        public static final int srl_component_falsify = 2131296313;
        @StringRes
        public static final int srl_content_empty = 2131296314;
        @StringRes
        public static final int srl_footer_failed = 2131296315;
        @StringRes
        public static final int srl_footer_finish = 2131296316;
        @StringRes
        public static final int srl_footer_loading = 2131296317;
        @StringRes
        public static final int srl_footer_nothing = 2131296318;
        @StringRes
        public static final int srl_footer_pulling = 2131296319;
        @StringRes
        public static final int srl_footer_refreshing = 2131296320;
        @StringRes
        public static final int srl_footer_release = 2131296321;
        @StringRes
        public static final int srl_header_failed = 2131296322;
        @StringRes
        public static final int srl_header_finish = 2131296323;
        @StringRes
        public static final int srl_header_loading = 2131296324;
        @StringRes
        public static final int srl_header_pulling = 2131296325;
        @StringRes
        public static final int srl_header_refreshing = 2131296326;
        @StringRes
        public static final int srl_header_release = 2131296327;
        @StringRes
        public static final int srl_header_secondary = 2131296328;
        @StringRes
        public static final int srl_header_update = 2131296329;
        /**
         * Its value 2131296275 sits alone between the abc_ run and load_end; it is not part of the
         * abc_ run although it shares that numeric neighbourhood.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131296275;
        @StringRes
        public static final int string_help_text = 2131296499;
        @StringRes
        public static final int student_atmosphere = 2131296500;
        /**
         * class_grade, student_grade, student_name, student_sex and teacher_name each exist both
         * here and in R2.id, with unrelated values, e.g. student_name is 2131296515 here and
         * 2131624208 as a view ID.
         */
        @StringRes
        public static final int student_class = 2131296501;
        @StringRes
        public static final int student_create_time = 2131296502;
        @StringRes
        public static final int student_department = 2131296503;
        @StringRes
        public static final int student_disposition = 2131296504;
        @StringRes
        public static final int student_ep = 2131296505;
        @StringRes
        public static final int student_goal = 2131296506;
        @StringRes
        public static final int student_grade = 2131296507;
        @StringRes
        public static final int student_have_time = 2131296508;
        @StringRes
        public static final int student_haves_time = 2131296509;
        @StringRes
        public static final int student_hobby = 2131296510;
        @StringRes
        public static final int student_hobbys = 2131296511;
        @StringRes
        public static final int student_lastest_class = 2131296512;
        @StringRes
        public static final int student_manager = 2131296513;
        @StringRes
        public static final int student_manner = 2131296514;
        @StringRes
        public static final int student_name = 2131296515;
        @StringRes
        public static final int student_new_class = 2131296516;
        @StringRes
        public static final int student_next_time = 2131296517;
        @StringRes
        public static final int student_notation = 2131296518;
        @StringRes
        public static final int student_notations = 2131296519;
        @StringRes
        public static final int student_phone = 2131296520;
        @StringRes
        public static final int student_proposal = 2131296521;
        @StringRes
        public static final int student_school_info = 2131296522;
        @StringRes
        public static final int student_sex = 2131296523;
        @StringRes
        public static final int student_situation = 2131296524;
        @StringRes
        public static final int student_time = 2131296525;
        @StringRes
        public static final int student_time_first = 2131296526;
        @StringRes
        public static final int style_hint = 2131296330;
        @StringRes
        public static final int submit = 2131296527;
        @StringRes
        public static final int submit_feedback = 2131296528;
        /**
         * R2.id has sure (2131624335), tvSure (2131624333) and tv_sure (2131624308), none equal to
         * this string ID 2131296529.
         */
        @StringRes
        public static final int sure = 2131296529;
        @StringRes
        public static final int surplus_point_str = 2131296530;
        @StringRes
        public static final int tag_hint = 2131296331;
        @StringRes
        public static final int take_photo_fail = 2131296300;
        @StringRes
        public static final int task_manager = 2131296531;
        @StringRes
        public static final int tea_code = 2131296532;
        @StringRes
        public static final int teacher_concept = 2131296533;
        @StringRes
        public static final int teacher_email = 2131296534;
        @StringRes
        public static final int teacher_line = 2131296535;
        @StringRes
        public static final int teacher_name = 2131296536;
        @StringRes
        public static final int teacher_phone = 2131296537;
        @StringRes
        public static final int teacher_profile = 2131296538;
        @StringRes
        public static final int teacher_result = 2131296539;
        @StringRes
        public static final int teacher_school = 2131296540;
        @StringRes
        public static final int teacher_style = 2131296541;
        @StringRes
        public static final int teacher_type = 2131296542;
        @StringRes
        public static final int teacher_type_soke = 2131296543;
        @StringRes
        public static final int text_more_close = 2131296544;
        @StringRes
        public static final int text_more_open = 2131296545;
        @StringRes
        public static final int time_manager = 2131296546;
        @StringRes
        public static final int time_to_send = 2131296547;
        @StringRes
        public static final int tip_str = 2131296548;
        @StringRes
        public static final int to_be_feedback = 2131296549;
        @StringRes
        public static final int transfer_course = 2131296550;
        @StringRes
        public static final int tuition_stu_list = 2131296551;
        @StringRes
        public static final int use_point_str = 2131296552;
        @StringRes
        public static final int user_info = 2131296553;
        @StringRes
        public static final int user_page = 2131296554;
        @StringRes
        public static final int verify_code = 2131296555;
        @StringRes
        public static final int verify_empty_tip = 2131296556;
        @StringRes
        public static final int verity_resend = 2131296557;
        @StringRes
        public static final int version_name = 2131296558;
        @StringRes
        public static final int waiting = 2131296301;
        /**
         * write_feedback at 2131296559 is the highest string ID listed, closing the run that
         * starts at about.
         */
        @StringRes
        public static final int write_feedback = 2131296559;
    }

    /**
     * IDs of color resources. ContextCompat.getColor or Resources.getColor returns one packed ARGB
     * int; for an entry defined as a selector that yields a single color, and getColorStateList is
     * needed to keep its per-state colors. Values form two runs: 2131558400 to 2131558535 for most
     * names, and 2131558536 to 2131558548 for 13 entries that include the first two in this
     * listing.
     */
    public static final class color {
        /**
         * The 13 entries above 2131558535 are the two abc_background_cache_hint_selector_material
         * entries, abc_color_highlight_material, the four abc_primary_text_ entries,
         * abc_search_url_text, the two abc_secondary_text_ entries,
         * selector_text_black_select_white and the two switch_thumb_material entries. Their values
         * rise in name order.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131558536;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131558537;
        @ColorRes
        public static final int abc_color_highlight_material = 2131558538;
        /**
         * At 2131558400 this is the lowest color ID, though it is declared fourth.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131558400;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131558539;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131558540;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131558541;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131558542;
        @ColorRes
        public static final int abc_search_url_text = 2131558543;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131558401;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131558402;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131558403;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131558544;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131558545;
        @ColorRes
        public static final int accent_material_dark = 2131558404;
        @ColorRes
        public static final int accent_material_light = 2131558405;
        @ColorRes
        public static final int app_common_color = 2131558406;
        @ColorRes
        public static final int app_common_color2 = 2131558407;
        @ColorRes
        public static final int background_color = 2131558408;
        @ColorRes
        public static final int background_floating_material_dark = 2131558409;
        @ColorRes
        public static final int background_floating_material_light = 2131558410;
        @ColorRes
        public static final int background_material_dark = 2131558411;
        @ColorRes
        public static final int background_material_light = 2131558412;
        @ColorRes
        public static final int bg_color = 2131558413;
        @ColorRes
        public static final int bg_color_gray = 2131558414;
        @ColorRes
        public static final int bg_color_gray_light = 2131558415;
        @ColorRes
        public static final int bg_color_red = 2131558416;
        @ColorRes
        public static final int bg_item_gray = 2131558417;
        @ColorRes
        public static final int bg_main = 2131558418;
        @ColorRes
        public static final int black = 2131558419;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131558420;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131558421;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131558422;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131558423;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131558424;
        @ColorRes
        public static final int bright_foreground_material_light = 2131558425;
        @ColorRes
        public static final int button_material_dark = 2131558426;
        @ColorRes
        public static final int button_material_light = 2131558427;
        @ColorRes
        public static final int cc = 2131558428;
        @ColorRes
        public static final int class_table_blue = 2131558429;
        @ColorRes
        public static final int class_table_gray = 2131558430;
        @ColorRes
        public static final int class_table_red = 2131558431;
        @ColorRes
        public static final int class_time_new = 2131558432;
        /**
         * R2.attr declares colorAccent (2130772102), colorPrimary (2130772100) and
         * colorPrimaryDark (2130772101) under the same names. These color IDs name fixed color
         * resources, while the attr IDs must first be resolved through a theme before they yield a
         * color, and that result can change with the theme.
         */
        @ColorRes
        public static final int colorAccent = 2131558433;
        @ColorRes
        public static final int colorPrimary = 2131558434;
        @ColorRes
        public static final int colorPrimaryDark = 2131558435;
        @ColorRes
        public static final int common_333333 = 2131558436;
        @ColorRes
        public static final int common_666666 = 2131558437;
        @ColorRes
        public static final int common_999999 = 2131558438;
        @ColorRes
        public static final int common_base = 2131558439;
        @ColorRes
        public static final int common_black_666666 = 2131558440;
        @ColorRes
        public static final int common_blank_bg = 2131558441;
        @ColorRes
        public static final int common_line_color = 2131558442;
        @ColorRes
        public static final int common_text_color = 2131558443;
        @ColorRes
        public static final int common_text_select = 2131558444;
        @ColorRes
        public static final int common_white = 2131558445;
        @ColorRes
        public static final int contents_text = 2131558446;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131558447;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131558448;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131558449;
        @ColorRes
        public static final int dim_foreground_material_light = 2131558450;
        @ColorRes
        public static final int encode_view = 2131558451;
        @ColorRes
        public static final int foreground_material_dark = 2131558452;
        @ColorRes
        public static final int foreground_material_light = 2131558453;
        @ColorRes
        public static final int grgray = 2131558454;
        @ColorRes
        public static final int header = 2131558455;
        @ColorRes
        public static final int help_button_view = 2131558456;
        @ColorRes
        public static final int help_view = 2131558457;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131558458;
        @ColorRes
        public static final int highlighted_text_material_light = 2131558459;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131558460;
        @ColorRes
        public static final int hint_foreground_material_light = 2131558461;
        @ColorRes
        public static final int input_hint = 2131558462;
        @ColorRes
        public static final int line_color = 2131558463;
        @ColorRes
        public static final int line_gap = 2131558464;
        @ColorRes
        public static final int line_gray = 2131558465;
        @ColorRes
        public static final int listview_line_color = 2131558466;
        @ColorRes
        public static final int material_blue_grey_800 = 2131558467;
        @ColorRes
        public static final int material_blue_grey_900 = 2131558468;
        @ColorRes
        public static final int material_blue_grey_950 = 2131558469;
        @ColorRes
        public static final int material_deep_teal_200 = 2131558470;
        @ColorRes
        public static final int material_deep_teal_500 = 2131558471;
        @ColorRes
        public static final int material_grey_100 = 2131558472;
        @ColorRes
        public static final int material_grey_300 = 2131558473;
        @ColorRes
        public static final int material_grey_50 = 2131558474;
        @ColorRes
        public static final int material_grey_600 = 2131558475;
        @ColorRes
        public static final int material_grey_800 = 2131558476;
        @ColorRes
        public static final int material_grey_850 = 2131558477;
        @ColorRes
        public static final int material_grey_900 = 2131558478;
        @ColorRes
        public static final int possible_result_points = 2131558479;
        @ColorRes
        public static final int primary_dark_material_dark = 2131558480;
        @ColorRes
        public static final int primary_dark_material_light = 2131558481;
        @ColorRes
        public static final int primary_material_dark = 2131558482;
        @ColorRes
        public static final int primary_material_light = 2131558483;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131558484;
        @ColorRes
        public static final int primary_text_default_material_light = 2131558485;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131558486;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131558487;
        @ColorRes
        public static final int pull_to_refresh_grey_d3 = 2131558488;
        @ColorRes
        public static final int pull_to_refresh_white = 2131558489;
        /**
         * The name has no underscore between refresh and grey, unlike pull_to_refresh_grey_d3 just
         * above, so R2.color.pull_to_refresh_grey_l3 does not exist.
         */
        @ColorRes
        public static final int pull_to_refreshgrey_l3 = 2131558490;
        @ColorRes
        public static final int result_image_border = 2131558491;
        @ColorRes
        public static final int result_minor_text = 2131558492;
        @ColorRes
        public static final int result_points = 2131558493;
        @ColorRes
        public static final int result_text = 2131558494;
        @ColorRes
        public static final int result_view = 2131558495;
        @ColorRes
        public static final int ripple_material_dark = 2131558496;
        @ColorRes
        public static final int ripple_material_light = 2131558497;
        @ColorRes
        public static final int sbc_header_text = 2131558498;
        @ColorRes
        public static final int sbc_header_view = 2131558499;
        @ColorRes
        public static final int sbc_layout_view = 2131558500;
        @ColorRes
        public static final int sbc_list_item = 2131558501;
        @ColorRes
        public static final int sbc_page_number_text = 2131558502;
        @ColorRes
        public static final int sbc_snippet_text = 2131558503;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131558504;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131558505;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131558506;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131558507;
        /**
         * Listed between the secondary_text_ and share_ entries but valued 2131558546, inside the
         * high run, so it does not follow its neighbours numerically.
         */
        @ColorRes
        public static final int selector_text_black_select_white = 2131558546;
        @ColorRes
        public static final int share_text = 2131558508;
        @ColorRes
        public static final int share_view = 2131558509;
        @ColorRes
        public static final int smart_title_text = 2131558510;
        @ColorRes
        public static final int ssss = 2131558511;
        @ColorRes
        public static final int status_text = 2131558512;
        @ColorRes
        public static final int status_view = 2131558513;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131558514;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131558515;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131558547;
        @ColorRes
        public static final int switch_thumb_material_light = 2131558548;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131558516;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131558517;
        @ColorRes
        public static final int text_4a = 2131558518;
        @ColorRes
        public static final int text_black = 2131558519;
        @ColorRes
        public static final int text_gray = 2131558520;
        @ColorRes
        public static final int text_gray_one_talk = 2131558521;
        @ColorRes
        public static final int text_gray_one_talk_out = 2131558522;
        @ColorRes
        public static final int text_hint = 2131558523;
        @ColorRes
        public static final int text_red = 2131558524;
        @ColorRes
        public static final int text_white_one_talk = 2131558525;
        @ColorRes
        public static final int text_yellow = 2131558526;
        /**
         * R2.drawable.title_base_line (2130837946) has the same name. getColor needs this ID and
         * getDrawable the drawable one; each accessor rejects the other type.
         */
        @ColorRes
        public static final int title_base_line = 2131558527;
        @ColorRes
        public static final int title_bg_color = 2131558528;
        /**
         * title_text also exists as R2.id.title_text (2131624302) and R2.attr.title_text
         * (2130772158), so three unrelated IDs share the name and only the nested class tells them
         * apart.
         */
        @ColorRes
        public static final int title_text = 2131558529;
        @ColorRes
        public static final int transparent = 2131558530;
        @ColorRes
        public static final int viewfinder_frame = 2131558531;
        @ColorRes
        public static final int viewfinder_laser = 2131558532;
        @ColorRes
        public static final int viewfinder_mask = 2131558533;
        @ColorRes
        public static final int water_mark = 2131558534;
        @ColorRes
        public static final int yellow = 2131558535;
    }

    /**
     * IDs of drawable resources, loaded with ContextCompat.getDrawable, Resources.getDrawable or
     * ImageView.setImageResource, whatever drawable type the resource defines. In this listing
     * each value is one more than the one declared before it, from 2130837504, with one exception:
     * notification_template_icon_bg (2130837949) is declared between loading_wenzi9 and probar.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        @DrawableRes
        public static final int actionsheet_bottom_selector = 2130837579;
        @DrawableRes
        public static final int actionsheet_middle_selector = 2130837580;
        @DrawableRes
        public static final int actionsheet_single_selector = 2130837581;
        @DrawableRes
        public static final int actionsheet_top_normal = 2130837582;
        @DrawableRes
        public static final int actionsheet_top_pressed = 2130837583;
        @DrawableRes
        public static final int actionsheet_top_selector = 2130837584;
        @DrawableRes
        public static final int bg_arc_bg_gradient_color = 2130837585;
        @DrawableRes
        public static final int bg_arc_bg_gradient_color_opposite = 2130837586;
        @DrawableRes
        public static final int bg_dialog_loading = 2130837587;
        @DrawableRes
        public static final int bg_dialog_title_text = 2130837588;
        @DrawableRes
        public static final int bg_edit_gray = 2130837589;
        @DrawableRes
        public static final int bg_gf_crop_texture = 2130837590;
        @DrawableRes
        public static final int bg_gray_one_talk_empty = 2130837591;
        @DrawableRes
        public static final int bg_red_one_talk_empty = 2130837592;
        @DrawableRes
        public static final int bg_red_oval = 2130837593;
        @DrawableRes
        public static final int bg_round_red_white = 2130837594;
        @DrawableRes
        public static final int bg_round_red_white_gradient = 2130837595;
        @DrawableRes
        public static final int bg_rounded_dialog = 2130837596;
        @DrawableRes
        public static final int bg_rounded_dialog_white = 2130837597;
        @DrawableRes
        public static final int bg_rounded_red = 2130837598;
        @DrawableRes
        public static final int bg_rounded_red_gradient = 2130837599;
        @DrawableRes
        public static final int bg_rounded_red_gradient_disable = 2130837600;
        @DrawableRes
        public static final int bg_rounded_red_gradient_enable = 2130837601;
        @DrawableRes
        public static final int bg_rounded_white = 2130837602;
        @DrawableRes
        public static final int bg_select_item_shape = 2130837603;
        @DrawableRes
        public static final int border_bg = 2130837604;
        @DrawableRes
        public static final int bottom_bg = 2130837605;
        @DrawableRes
        public static final int class_table_status_corner_blue = 2130837606;
        @DrawableRes
        public static final int class_table_status_corner_close = 2130837607;
        @DrawableRes
        public static final int class_table_status_corner_finish = 2130837608;
        @DrawableRes
        public static final int class_table_status_corner_green = 2130837609;
        @DrawableRes
        public static final int class_table_status_corner_leave = 2130837610;
        @DrawableRes
        public static final int class_table_status_corner_open = 2130837611;
        @DrawableRes
        public static final int class_table_status_corner_white = 2130837612;
        @DrawableRes
        public static final int class_table_status_corner_yellow = 2130837613;
        @DrawableRes
        public static final int corners_bg = 2130837614;
        @DrawableRes
        public static final int default_ptr_flip = 2130837615;
        @DrawableRes
        public static final int default_ptr_rotate = 2130837616;
        @DrawableRes
        public static final int diy_downpull = 2130837617;
        @DrawableRes
        public static final int diy_downpull_word = 2130837618;
        @DrawableRes
        public static final int edittext_cursor = 2130837619;
        @DrawableRes
        public static final int gf_ic_preview = 2130837620;
        @DrawableRes
        public static final int gray_stroke_bg = 2130837621;
        @DrawableRes
        public static final int gray_stroke_gray_bg = 2130837622;
        @DrawableRes
        public static final int gray_stroke_white_bg = 2130837623;
        @DrawableRes
        public static final int green_stroke_green_nomal = 2130837624;
        @DrawableRes
        public static final int ic_delete_photo = 2130837625;
        @DrawableRes
        public static final int ic_folder_check = 2130837626;
        @DrawableRes
        public static final int ic_gf_back = 2130837627;
        @DrawableRes
        public static final int ic_gf_camera = 2130837628;
        @DrawableRes
        public static final int ic_gf_clear = 2130837629;
        @DrawableRes
        public static final int ic_gf_crop = 2130837630;
        @DrawableRes
        public static final int ic_gf_crop_tile = 2130837631;
        @DrawableRes
        public static final int ic_gf_default_photo = 2130837632;
        @DrawableRes
        public static final int ic_gf_done = 2130837633;
        @DrawableRes
        public static final int ic_gf_preview = 2130837634;
        @DrawableRes
        public static final int ic_gf_rotate = 2130837635;
        @DrawableRes
        public static final int ic_gf_triangle_arrow = 2130837636;
        @DrawableRes
        public static final int ic_launcher = 2130837637;
        @DrawableRes
        public static final int ic_take_photo = 2130837638;
        @DrawableRes
        public static final int indicator_arrow = 2130837639;
        @DrawableRes
        public static final int indicator_bg_bottom = 2130837640;
        @DrawableRes
        public static final int indicator_bg_top = 2130837641;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2130837642;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2130837643;
        @DrawableRes
        public static final int jpush_notification_icon = 2130837644;
        @DrawableRes
        public static final int layer_list_rating_bar = 2130837645;
        @DrawableRes
        public static final int line_red = 2130837646;
        @DrawableRes
        public static final int line_red_dash = 2130837647;
        /**
         * Frames loading_00000 to loading_00060 are zero-padded, so name order equals numeric
         * order and the 61 IDs run 2130837648 to 2130837708 without gaps. Frame n is 2130837648 +
         * n; e.g. n = 15 gives 2130837663, the value of loading_00015. That arithmetic holds only
         * inside this run, since loading_cap0 follows directly at 2130837709.
         */
        @DrawableRes
        public static final int loading_00000 = 2130837648;
        @DrawableRes
        public static final int loading_00001 = 2130837649;
        @DrawableRes
        public static final int loading_00002 = 2130837650;
        @DrawableRes
        public static final int loading_00003 = 2130837651;
        @DrawableRes
        public static final int loading_00004 = 2130837652;
        @DrawableRes
        public static final int loading_00005 = 2130837653;
        @DrawableRes
        public static final int loading_00006 = 2130837654;
        @DrawableRes
        public static final int loading_00007 = 2130837655;
        @DrawableRes
        public static final int loading_00008 = 2130837656;
        @DrawableRes
        public static final int loading_00009 = 2130837657;
        @DrawableRes
        public static final int loading_00010 = 2130837658;
        @DrawableRes
        public static final int loading_00011 = 2130837659;
        @DrawableRes
        public static final int loading_00012 = 2130837660;
        @DrawableRes
        public static final int loading_00013 = 2130837661;
        @DrawableRes
        public static final int loading_00014 = 2130837662;
        @DrawableRes
        public static final int loading_00015 = 2130837663;
        @DrawableRes
        public static final int loading_00016 = 2130837664;
        @DrawableRes
        public static final int loading_00017 = 2130837665;
        @DrawableRes
        public static final int loading_00018 = 2130837666;
        @DrawableRes
        public static final int loading_00019 = 2130837667;
        @DrawableRes
        public static final int loading_00020 = 2130837668;
        @DrawableRes
        public static final int loading_00021 = 2130837669;
        @DrawableRes
        public static final int loading_00022 = 2130837670;
        @DrawableRes
        public static final int loading_00023 = 2130837671;
        @DrawableRes
        public static final int loading_00024 = 2130837672;
        @DrawableRes
        public static final int loading_00025 = 2130837673;
        @DrawableRes
        public static final int loading_00026 = 2130837674;
        @DrawableRes
        public static final int loading_00027 = 2130837675;
        @DrawableRes
        public static final int loading_00028 = 2130837676;
        @DrawableRes
        public static final int loading_00029 = 2130837677;
        @DrawableRes
        public static final int loading_00030 = 2130837678;
        @DrawableRes
        public static final int loading_00031 = 2130837679;
        @DrawableRes
        public static final int loading_00032 = 2130837680;
        @DrawableRes
        public static final int loading_00033 = 2130837681;
        @DrawableRes
        public static final int loading_00034 = 2130837682;
        @DrawableRes
        public static final int loading_00035 = 2130837683;
        @DrawableRes
        public static final int loading_00036 = 2130837684;
        @DrawableRes
        public static final int loading_00037 = 2130837685;
        @DrawableRes
        public static final int loading_00038 = 2130837686;
        @DrawableRes
        public static final int loading_00039 = 2130837687;
        @DrawableRes
        public static final int loading_00040 = 2130837688;
        @DrawableRes
        public static final int loading_00041 = 2130837689;
        @DrawableRes
        public static final int loading_00042 = 2130837690;
        @DrawableRes
        public static final int loading_00043 = 2130837691;
        @DrawableRes
        public static final int loading_00044 = 2130837692;
        @DrawableRes
        public static final int loading_00045 = 2130837693;
        @DrawableRes
        public static final int loading_00046 = 2130837694;
        @DrawableRes
        public static final int loading_00047 = 2130837695;
        @DrawableRes
        public static final int loading_00048 = 2130837696;
        @DrawableRes
        public static final int loading_00049 = 2130837697;
        @DrawableRes
        public static final int loading_00050 = 2130837698;
        @DrawableRes
        public static final int loading_00051 = 2130837699;
        @DrawableRes
        public static final int loading_00052 = 2130837700;
        @DrawableRes
        public static final int loading_00053 = 2130837701;
        @DrawableRes
        public static final int loading_00054 = 2130837702;
        @DrawableRes
        public static final int loading_00055 = 2130837703;
        @DrawableRes
        public static final int loading_00056 = 2130837704;
        @DrawableRes
        public static final int loading_00057 = 2130837705;
        @DrawableRes
        public static final int loading_00058 = 2130837706;
        @DrawableRes
        public static final int loading_00059 = 2130837707;
        @DrawableRes
        public static final int loading_00060 = 2130837708;
        /**
         * The 31 cap frames are not zero-padded, so IDs follow text order: cap0 2130837709, cap1
         * 2130837710, cap10 2130837711, cap11 to cap19, then cap2 only at 2130837721. Computing
         * frame n as cap0 + n gives cap10 for n = 2, not cap2. Reaching frames by number works
         * through the named fields or a name lookup, not by offset.
         */
        @DrawableRes
        public static final int loading_cap0 = 2130837709;
        @DrawableRes
        public static final int loading_cap1 = 2130837710;
        @DrawableRes
        public static final int loading_cap10 = 2130837711;
        @DrawableRes
        public static final int loading_cap11 = 2130837712;
        @DrawableRes
        public static final int loading_cap12 = 2130837713;
        @DrawableRes
        public static final int loading_cap13 = 2130837714;
        @DrawableRes
        public static final int loading_cap14 = 2130837715;
        @DrawableRes
        public static final int loading_cap15 = 2130837716;
        @DrawableRes
        public static final int loading_cap16 = 2130837717;
        @DrawableRes
        public static final int loading_cap17 = 2130837718;
        @DrawableRes
        public static final int loading_cap18 = 2130837719;
        @DrawableRes
        public static final int loading_cap19 = 2130837720;
        @DrawableRes
        public static final int loading_cap2 = 2130837721;
        @DrawableRes
        public static final int loading_cap20 = 2130837722;
        @DrawableRes
        public static final int loading_cap21 = 2130837723;
        @DrawableRes
        public static final int loading_cap22 = 2130837724;
        @DrawableRes
        public static final int loading_cap23 = 2130837725;
        @DrawableRes
        public static final int loading_cap24 = 2130837726;
        @DrawableRes
        public static final int loading_cap25 = 2130837727;
        @DrawableRes
        public static final int loading_cap26 = 2130837728;
        @DrawableRes
        public static final int loading_cap27 = 2130837729;
        @DrawableRes
        public static final int loading_cap28 = 2130837730;
        @DrawableRes
        public static final int loading_cap29 = 2130837731;
        @DrawableRes
        public static final int loading_cap3 = 2130837732;
        @DrawableRes
        public static final int loading_cap30 = 2130837733;
        @DrawableRes
        public static final int loading_cap4 = 2130837734;
        @DrawableRes
        public static final int loading_cap5 = 2130837735;
        @DrawableRes
        public static final int loading_cap6 = 2130837736;
        @DrawableRes
        public static final int loading_cap7 = 2130837737;
        @DrawableRes
        public static final int loading_cap8 = 2130837738;
        @DrawableRes
        public static final int loading_cap9 = 2130837739;
        /**
         * loading_flower (2130837740) sits between cap9 (2130837739) and package0 (2130837741). A
         * loop that stops at the next name beginning loading_ would reach it, so each frame run
         * ends at its own last value.
         */
        @DrawableRes
        public static final int loading_flower = 2130837740;
        /**
         * The package frames repeat the text-order layout: package0 to package30 hold 2130837741
         * to 2130837771, package1 is 2130837742, package10 is 2130837743 and package2 is
         * 2130837753. Frame n is not package0 + n for n of 2 or more.
         */
        @DrawableRes
        public static final int loading_package0 = 2130837741;
        @DrawableRes
        public static final int loading_package1 = 2130837742;
        @DrawableRes
        public static final int loading_package10 = 2130837743;
        @DrawableRes
        public static final int loading_package11 = 2130837744;
        @DrawableRes
        public static final int loading_package12 = 2130837745;
        @DrawableRes
        public static final int loading_package13 = 2130837746;
        @DrawableRes
        public static final int loading_package14 = 2130837747;
        @DrawableRes
        public static final int loading_package15 = 2130837748;
        @DrawableRes
        public static final int loading_package16 = 2130837749;
        @DrawableRes
        public static final int loading_package17 = 2130837750;
        @DrawableRes
        public static final int loading_package18 = 2130837751;
        @DrawableRes
        public static final int loading_package19 = 2130837752;
        @DrawableRes
        public static final int loading_package2 = 2130837753;
        @DrawableRes
        public static final int loading_package20 = 2130837754;
        @DrawableRes
        public static final int loading_package21 = 2130837755;
        @DrawableRes
        public static final int loading_package22 = 2130837756;
        @DrawableRes
        public static final int loading_package23 = 2130837757;
        @DrawableRes
        public static final int loading_package24 = 2130837758;
        @DrawableRes
        public static final int loading_package25 = 2130837759;
        @DrawableRes
        public static final int loading_package26 = 2130837760;
        @DrawableRes
        public static final int loading_package27 = 2130837761;
        @DrawableRes
        public static final int loading_package28 = 2130837762;
        @DrawableRes
        public static final int loading_package29 = 2130837763;
        @DrawableRes
        public static final int loading_package3 = 2130837764;
        @DrawableRes
        public static final int loading_package30 = 2130837765;
        @DrawableRes
        public static final int loading_package4 = 2130837766;
        @DrawableRes
        public static final int loading_package5 = 2130837767;
        @DrawableRes
        public static final int loading_package6 = 2130837768;
        @DrawableRes
        public static final int loading_package7 = 2130837769;
        @DrawableRes
        public static final int loading_package8 = 2130837770;
        @DrawableRes
        public static final int loading_package9 = 2130837771;
        /**
         * shoe0 to shoe30 take 2130837772 to 2130837802 in text order, so shoe10 (2130837774)
         * directly follows shoe1 and shoe2 sits at 2130837784.
         */
        @DrawableRes
        public static final int loading_shoe0 = 2130837772;
        @DrawableRes
        public static final int loading_shoe1 = 2130837773;
        @DrawableRes
        public static final int loading_shoe10 = 2130837774;
        @DrawableRes
        public static final int loading_shoe11 = 2130837775;
        @DrawableRes
        public static final int loading_shoe12 = 2130837776;
        @DrawableRes
        public static final int loading_shoe13 = 2130837777;
        @DrawableRes
        public static final int loading_shoe14 = 2130837778;
        @DrawableRes
        public static final int loading_shoe15 = 2130837779;
        @DrawableRes
        public static final int loading_shoe16 = 2130837780;
        @DrawableRes
        public static final int loading_shoe17 = 2130837781;
        @DrawableRes
        public static final int loading_shoe18 = 2130837782;
        @DrawableRes
        public static final int loading_shoe19 = 2130837783;
        @DrawableRes
        public static final int loading_shoe2 = 2130837784;
        @DrawableRes
        public static final int loading_shoe20 = 2130837785;
        @DrawableRes
        public static final int loading_shoe21 = 2130837786;
        @DrawableRes
        public static final int loading_shoe22 = 2130837787;
        @DrawableRes
        public static final int loading_shoe23 = 2130837788;
        @DrawableRes
        public static final int loading_shoe24 = 2130837789;
        @DrawableRes
        public static final int loading_shoe25 = 2130837790;
        @DrawableRes
        public static final int loading_shoe26 = 2130837791;
        @DrawableRes
        public static final int loading_shoe27 = 2130837792;
        @DrawableRes
        public static final int loading_shoe28 = 2130837793;
        @DrawableRes
        public static final int loading_shoe29 = 2130837794;
        @DrawableRes
        public static final int loading_shoe3 = 2130837795;
        @DrawableRes
        public static final int loading_shoe30 = 2130837796;
        @DrawableRes
        public static final int loading_shoe4 = 2130837797;
        @DrawableRes
        public static final int loading_shoe5 = 2130837798;
        @DrawableRes
        public static final int loading_shoe6 = 2130837799;
        @DrawableRes
        public static final int loading_shoe7 = 2130837800;
        @DrawableRes
        public static final int loading_shoe8 = 2130837801;
        @DrawableRes
        public static final int loading_shoe9 = 2130837802;
        /**
         * skirt0 to skirt30 take 2130837803 to 2130837833 in text order; skirt19 is 2130837814 and
         * skirt2 follows it at 2130837815.
         */
        @DrawableRes
        public static final int loading_skirt0 = 2130837803;
        @DrawableRes
        public static final int loading_skirt1 = 2130837804;
        @DrawableRes
        public static final int loading_skirt10 = 2130837805;
        @DrawableRes
        public static final int loading_skirt11 = 2130837806;
        @DrawableRes
        public static final int loading_skirt12 = 2130837807;
        @DrawableRes
        public static final int loading_skirt13 = 2130837808;
        @DrawableRes
        public static final int loading_skirt14 = 2130837809;
        @DrawableRes
        public static final int loading_skirt15 = 2130837810;
        @DrawableRes
        public static final int loading_skirt16 = 2130837811;
        @DrawableRes
        public static final int loading_skirt17 = 2130837812;
        @DrawableRes
        public static final int loading_skirt18 = 2130837813;
        @DrawableRes
        public static final int loading_skirt19 = 2130837814;
        @DrawableRes
        public static final int loading_skirt2 = 2130837815;
        @DrawableRes
        public static final int loading_skirt20 = 2130837816;
        @DrawableRes
        public static final int loading_skirt21 = 2130837817;
        @DrawableRes
        public static final int loading_skirt22 = 2130837818;
        @DrawableRes
        public static final int loading_skirt23 = 2130837819;
        @DrawableRes
        public static final int loading_skirt24 = 2130837820;
        @DrawableRes
        public static final int loading_skirt25 = 2130837821;
        @DrawableRes
        public static final int loading_skirt26 = 2130837822;
        @DrawableRes
        public static final int loading_skirt27 = 2130837823;
        @DrawableRes
        public static final int loading_skirt28 = 2130837824;
        @DrawableRes
        public static final int loading_skirt29 = 2130837825;
        @DrawableRes
        public static final int loading_skirt3 = 2130837826;
        @DrawableRes
        public static final int loading_skirt30 = 2130837827;
        @DrawableRes
        public static final int loading_skirt4 = 2130837828;
        @DrawableRes
        public static final int loading_skirt5 = 2130837829;
        @DrawableRes
        public static final int loading_skirt6 = 2130837830;
        @DrawableRes
        public static final int loading_skirt7 = 2130837831;
        @DrawableRes
        public static final int loading_skirt8 = 2130837832;
        @DrawableRes
        public static final int loading_skirt9 = 2130837833;
        /**
         * wenzi0 to wenzi34 are 35 frames at 2130837834 to 2130837868 in text order: wenzi2 is
         * 2130837846, wenzi3 is 2130837857 and wenzi4 is 2130837863. A sequence built by adding n
         * to wenzi0 visits them as 0, 1, 10 to 19, 2, 20 to 29, 3, 30 to 34, 4 to 9.
         */
        @DrawableRes
        public static final int loading_wenzi0 = 2130837834;
        @DrawableRes
        public static final int loading_wenzi1 = 2130837835;
        @DrawableRes
        public static final int loading_wenzi10 = 2130837836;
        @DrawableRes
        public static final int loading_wenzi11 = 2130837837;
        @DrawableRes
        public static final int loading_wenzi12 = 2130837838;
        @DrawableRes
        public static final int loading_wenzi13 = 2130837839;
        @DrawableRes
        public static final int loading_wenzi14 = 2130837840;
        @DrawableRes
        public static final int loading_wenzi15 = 2130837841;
        @DrawableRes
        public static final int loading_wenzi16 = 2130837842;
        @DrawableRes
        public static final int loading_wenzi17 = 2130837843;
        @DrawableRes
        public static final int loading_wenzi18 = 2130837844;
        @DrawableRes
        public static final int loading_wenzi19 = 2130837845;
        @DrawableRes
        public static final int loading_wenzi2 = 2130837846;
        @DrawableRes
        public static final int loading_wenzi20 = 2130837847;
        @DrawableRes
        public static final int loading_wenzi21 = 2130837848;
        @DrawableRes
        public static final int loading_wenzi22 = 2130837849;
        @DrawableRes
        public static final int loading_wenzi23 = 2130837850;
        @DrawableRes
        public static final int loading_wenzi24 = 2130837851;
        @DrawableRes
        public static final int loading_wenzi25 = 2130837852;
        @DrawableRes
        public static final int loading_wenzi26 = 2130837853;
        @DrawableRes
        public static final int loading_wenzi27 = 2130837854;
        @DrawableRes
        public static final int loading_wenzi28 = 2130837855;
        @DrawableRes
        public static final int loading_wenzi29 = 2130837856;
        @DrawableRes
        public static final int loading_wenzi3 = 2130837857;
        @DrawableRes
        public static final int loading_wenzi30 = 2130837858;
        @DrawableRes
        public static final int loading_wenzi31 = 2130837859;
        @DrawableRes
        public static final int loading_wenzi32 = 2130837860;
        @DrawableRes
        public static final int loading_wenzi33 = 2130837861;
        @DrawableRes
        public static final int loading_wenzi34 = 2130837862;
        @DrawableRes
        public static final int loading_wenzi4 = 2130837863;
        @DrawableRes
        public static final int loading_wenzi5 = 2130837864;
        @DrawableRes
        public static final int loading_wenzi6 = 2130837865;
        @DrawableRes
        public static final int loading_wenzi7 = 2130837866;
        @DrawableRes
        public static final int loading_wenzi8 = 2130837867;
        @DrawableRes
        public static final int loading_wenzi9 = 2130837868;
        /**
         * At 2130837949 this is the highest drawable ID even though it is declared in the middle;
         * probar, declared next, resumes the run at 2130837869.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837949;
        @DrawableRes
        public static final int probar = 2130837869;
        @DrawableRes
        public static final int progress_drawble = 2130837870;
        @DrawableRes
        public static final int pull_to_refresh_diy_progress_bar = 2130837871;
        /**
         * These 35 frames are zero-padded, so IDs run 2130837872 to 2130837906 with no gaps and
         * frame n is 2130837872 + n; e.g. n = 34 gives 2130837906,
         * pull_to_refresh_page_loading_00034.
         */
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00000 = 2130837872;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00001 = 2130837873;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00002 = 2130837874;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00003 = 2130837875;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00004 = 2130837876;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00005 = 2130837877;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00006 = 2130837878;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00007 = 2130837879;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00008 = 2130837880;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00009 = 2130837881;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00010 = 2130837882;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00011 = 2130837883;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00012 = 2130837884;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00013 = 2130837885;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00014 = 2130837886;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00015 = 2130837887;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00016 = 2130837888;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00017 = 2130837889;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00018 = 2130837890;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00019 = 2130837891;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00020 = 2130837892;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00021 = 2130837893;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00022 = 2130837894;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00023 = 2130837895;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00024 = 2130837896;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00025 = 2130837897;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00026 = 2130837898;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00027 = 2130837899;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00028 = 2130837900;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00029 = 2130837901;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00030 = 2130837902;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00031 = 2130837903;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00032 = 2130837904;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00033 = 2130837905;
        @DrawableRes
        public static final int pull_to_refresh_page_loading_00034 = 2130837906;
        @DrawableRes
        public static final int red_point = 2130837907;
        @DrawableRes
        public static final int renovate_icon_down = 2130837908;
        @DrawableRes
        public static final int renovate_icon_load = 2130837909;
        @DrawableRes
        public static final int richpush_btn_selector = 2130837910;
        @DrawableRes
        public static final int richpush_progressbar = 2130837911;
        @DrawableRes
        public static final int sample_footer_loading = 2130837912;
        @DrawableRes
        public static final int sample_footer_loading_progress = 2130837913;
        @DrawableRes
        public static final int scan_light = 2130837914;
        @DrawableRes
        public static final int select_bg_gray_line = 2130837915;
        @DrawableRes
        public static final int select_bg_white_gray_radius_5dp = 2130837916;
        @DrawableRes
        public static final int select_button_gray = 2130837917;
        @DrawableRes
        public static final int select_button_transparent = 2130837918;
        @DrawableRes
        public static final int selector_bg_gray_select_red = 2130837919;
        @DrawableRes
        public static final int selector_bottom_commit_state = 2130837920;
        @DrawableRes
        public static final int selector_line_appcolor_red = 2130837921;
        @DrawableRes
        public static final int selector_press_commit_cancle = 2130837922;
        @DrawableRes
        public static final int selector_press_commit_sure = 2130837923;
        @DrawableRes
        public static final int selector_press_gray = 2130837924;
        @DrawableRes
        public static final int selector_press_rules = 2130837925;
        @DrawableRes
        public static final int shadow_bottom = 2130837926;
        @DrawableRes
        public static final int shadow_left = 2130837927;
        @DrawableRes
        public static final int shadow_right = 2130837928;
        @DrawableRes
        public static final int shape_arc_bg_white = 2130837929;
        @DrawableRes
        public static final int shape_bg_appcolor = 2130837930;
        @DrawableRes
        public static final int shape_bg_appcolor_line = 2130837931;
        @DrawableRes
        public static final int shape_bg_btn_black_arc = 2130837932;
        @DrawableRes
        public static final int shape_bg_gray_arc_line = 2130837933;
        @DrawableRes
        public static final int shape_bg_gray_arc_line_5dp = 2130837934;
        @DrawableRes
        public static final int shape_bg_gray_corners = 2130837935;
        @DrawableRes
        public static final int shape_bg_gray_radius_5dp = 2130837936;
        @DrawableRes
        public static final int shape_bg_gray_transpent = 2130837937;
        @DrawableRes
        public static final int shape_bg_red_arc_line_5dp = 2130837938;
        @DrawableRes
        public static final int shape_bg_white_radius_5dp = 2130837939;
        @DrawableRes
        public static final int shape_corners_app_color = 2130837940;
        @DrawableRes
        public static final int shape_down_normal = 2130837941;
        @DrawableRes
        public static final int shape_gray_border = 2130837942;
        @DrawableRes
        public static final int shape_text_circle = 2130837943;
        @DrawableRes
        public static final int stripes = 2130837944;
        @DrawableRes
        public static final int tiledstripes = 2130837945;
        /**
         * Same name as R2.color.title_base_line (2131558527); only this ID resolves to a drawable.
         */
        @DrawableRes
        public static final int title_base_line = 2130837946;
        @DrawableRes
        public static final int top_bg = 2130837947;
        /**
         * At 2130837948 this closes the gap-free run begun by abc_ab_share_pack_mtrl_alpha.
         */
        @DrawableRes
        public static final int white_rect_round_shape = 2130837948;
    }

    /**
     * IDs that name views and menu items in layouts, or serve as keys for View.setTag(int,
     * Object). findViewById(int) returns null when no view in the searched tree carries the ID, so
     * looking up an ID from a different layout gives null rather than an exception. Values span
     * 2131623936 to 2131624631 but are declared by name, not by value.
     */
    public static final class id {
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131623936;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131623937;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131623938;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131623939;
        @IdRes
        public static final int FILL = 2131624011;
        @IdRes
        public static final int FixedBehind = 2131623973;
        @IdRes
        public static final int FixedFront = 2131623974;
        @IdRes
        public static final int MatchLayout = 2131623975;
        /**
         * Only an int inside R2.id; it is a distinct ID from recycle_view (2131624063) and
         * recycler_view (2131624091), so all three names refer to different views.
         */
        @IdRes
        public static final int RecyclerView = 2131624217;
        @IdRes
        public static final int STROKE = 2131624012;
        @IdRes
        public static final int Scale = 2131623976;
        @IdRes
        public static final int Translate = 2131623977;
        @IdRes
        public static final int ability1 = 2131623940;
        @IdRes
        public static final int ability2 = 2131623941;
        @IdRes
        public static final int ability3 = 2131623942;
        @IdRes
        public static final int action0 = 2131624569;
        @IdRes
        public static final int action_bar = 2131624045;
        @IdRes
        public static final int action_bar_activity_content = 2131623943;
        @IdRes
        public static final int action_bar_container = 2131624044;
        @IdRes
        public static final int action_bar_root = 2131624040;
        @IdRes
        public static final int action_bar_spinner = 2131623944;
        @IdRes
        public static final int action_bar_subtitle = 2131624014;
        @IdRes
        public static final int action_bar_title = 2131624013;
        @IdRes
        public static final int action_context_bar = 2131624046;
        @IdRes
        public static final int action_divider = 2131624576;
        @IdRes
        public static final int action_menu_divider = 2131623945;
        @IdRes
        public static final int action_menu_presenter = 2131623946;
        @IdRes
        public static final int action_mode_bar = 2131624042;
        @IdRes
        public static final int action_mode_bar_stub = 2131624041;
        @IdRes
        public static final int action_mode_close_button = 2131624015;
        @IdRes
        public static final int actionbarLayoutId = 2131624527;
        @IdRes
        public static final int activity_chooser_view_content = 2131624016;
        @IdRes
        public static final int add_class_detail_teacher_name = 2131624246;
        @IdRes
        public static final int add_class_number = 2131624247;
        @IdRes
        public static final int add_lore_point = 2131624110;
        @IdRes
        public static final int adjust = 2131624121;
        @IdRes
        public static final int again_sign = 2131624243;
        @IdRes
        public static final int alertTitle = 2131624028;
        @IdRes
        public static final int all_data = 2131624089;
        @IdRes
        public static final int already_feedback = 2131624314;
        @IdRes
        public static final int always = 2131623997;
        @IdRes
        public static final int analysis_title = 2131624416;
        @IdRes
        public static final int approve_name = 2131624093;
        @IdRes
        public static final int approve_state = 2131624092;
        @IdRes
        public static final int approve_time = 2131624094;
        @IdRes
        public static final int array = 2131624183;
        @IdRes
        public static final int auto_focus = 2131623947;
        /**
         * Season views pair up: each _image ID is one above its season's ID, with winter
         * 2131624500/2131624501, spring 2131624502/2131624503, summer 2131624504/2131624505 and
         * autumn 2131624506/2131624507.
         */
        @IdRes
        public static final int autumn = 2131624506;
        @IdRes
        public static final int autumn_image = 2131624507;
        @IdRes
        public static final int back_home = 2131624244;
        @IdRes
        public static final int back_today = 2131624154;
        @IdRes
        public static final int banner_view_pager = 2131624373;
        @IdRes
        public static final int beginning = 2131623994;
        @IdRes
        public static final int bg_feedback = 2131624432;
        @IdRes
        public static final int borderline = 2131624583;
        @IdRes
        public static final int both = 2131624002;
        @IdRes
        public static final int bottom_line = 2131624584;
        @IdRes
        public static final int bottom_location = 2131624372;
        @IdRes
        public static final int bottom_time = 2131624370;
        @IdRes
        public static final int bottom_time_detail = 2131624371;
        @IdRes
        public static final int bottom_view = 2131624266;
        @IdRes
        public static final int bt_addtag = 2131624596;
        @IdRes
        public static final int bt_checktag = 2131624601;
        @IdRes
        public static final int bt_cleantag = 2131624600;
        @IdRes
        public static final int bt_deletealias = 2131624605;
        @IdRes
        public static final int bt_deletetag = 2131624598;
        @IdRes
        public static final int bt_getalias = 2131624604;
        @IdRes
        public static final int bt_getalltag = 2131624599;
        @IdRes
        public static final int bt_setalias = 2131624603;
        @IdRes
        public static final int bt_setmobileNumber = 2131624607;
        @IdRes
        public static final int bt_settag = 2131624597;
        @IdRes
        public static final int btn_share_no = 2131624543;
        @IdRes
        public static final int btn_up = 2131624496;
        @IdRes
        public static final int bu_setTime = 2131624611;
        @IdRes
        public static final int buttonPanel = 2131624023;
        @IdRes
        public static final int calendar_date = 2131624153;
        @IdRes
        public static final int calendar_exp = 2131624156;
        @IdRes
        public static final int campus_selection_ll = 2131624258;
        /**
         * cancel_action (2131624570), cancle (2131624334), tvCancel (2131624332), tv_cancle
         * (2131624307) and txt_cancel (2131624630) are five separate IDs. findViewById matches
         * only the exact one a layout assigns.
         */
        @IdRes
        public static final int cancel_action = 2131624570;
        @IdRes
        public static final int cancle = 2131624334;
        /**
         * The seven cb_ day IDs are declared alphabetically but valued in weekday order, from
         * cb_monday 2131624618 through cb_sunday 2131624624. Indexing by cb_monday + (day - 1)
         * follows that run, e.g. day 3 gives 2131624620, cb_wednesday; the named fields do not
         * depend on the run.
         */
        @IdRes
        public static final int cb_friday = 2131624622;
        @IdRes
        public static final int cb_monday = 2131624618;
        @IdRes
        public static final int cb_saturday = 2131624623;
        @IdRes
        public static final int cb_sunday = 2131624624;
        @IdRes
        public static final int cb_thursday = 2131624621;
        @IdRes
        public static final int cb_tuesday = 2131624619;
        @IdRes
        public static final int cb_wednesday = 2131624620;
        @IdRes
        public static final int change_class_cause_ll = 2131624268;
        @IdRes
        public static final int change_class_cause_select = 2131624269;
        @IdRes
        public static final int check_status_image = 2131624423;
        @IdRes
        public static final int check_status_ll = 2131624422;
        @IdRes
        public static final int checkbox = 2131624037;
        @IdRes
        public static final int child_layout = 2131624538;
        @IdRes
        public static final int choice_box = 2131624345;
        @IdRes
        public static final int chronometer = 2131624578;
        /**
         * R2.string.class_grade (2131296359) shares this name; this value identifies a view, not
         * text.
         */
        @IdRes
        public static final int class_grade = 2131624512;
        @IdRes
        public static final int class_info = 2131624265;
        @IdRes
        public static final int class_info_layout = 2131624262;
        @IdRes
        public static final int class_name = 2131624206;
        @IdRes
        public static final int class_name2 = 2131624250;
        @IdRes
        public static final int class_number = 2131624537;
        @IdRes
        public static final int class_student_list = 2131624267;
        @IdRes
        public static final int class_table_layout = 2131624352;
        @IdRes
        public static final int class_table_recycler = 2131624157;
        @IdRes
        public static final int class_table_rules = 2131624160;
        @IdRes
        public static final int class_table_time = 2131624289;
        @IdRes
        public static final int class_time = 2131624264;
        @IdRes
        public static final int class_title = 2131624108;
        @IdRes
        public static final int class_title_order = 2131624253;
        @IdRes
        public static final int class_title_time = 2131624254;
        @IdRes
        public static final int class_type = 2131624218;
        @IdRes
        public static final int class_user_name = 2131624204;
        @IdRes
        public static final int click_feedback = 2131624438;
        @IdRes
        public static final int collapseActionView = 2131623998;
        @IdRes
        public static final int commit = 2131624128;
        @IdRes
        public static final int content = 2131624435;
        @IdRes
        public static final int contentPanel = 2131624029;
        @IdRes
        public static final int course_count_layout = 2131624536;
        @IdRes
        public static final int custom = 2131624035;
        @IdRes
        public static final int customPanel = 2131624034;
        @IdRes
        public static final int date_picker = 2131624336;
        @IdRes
        public static final int decode = 2131623948;
        @IdRes
        public static final int decode_failed = 2131623949;
        @IdRes
        public static final int decode_succeeded = 2131623950;
        @IdRes
        public static final int decor_content_parent = 2131624043;
        @IdRes
        public static final int default_activity_button = 2131624019;
        /**
         * R2.string.delete (2131296367) shares this name; passing that ID to findViewById finds no
         * view.
         */
        @IdRes
        public static final int delete = 2131624239;
        @IdRes
        public static final int delete_row = 2131624421;
        @IdRes
        public static final int dialog_choice_box = 2131624349;
        @IdRes
        public static final int disableHome = 2131623981;
        @IdRes
        public static final int disabled = 2131624003;
        @IdRes
        public static final int edit_number = 2131624238;
        @IdRes
        public static final int edit_query = 2131624047;
        @IdRes
        public static final int empty_view = 2131624343;
        @IdRes
        public static final int encode_failed = 2131623951;
        @IdRes
        public static final int encode_succeeded = 2131623952;
        @IdRes
        public static final int end = 2131623995;
        @IdRes
        public static final int end_padder = 2131624582;
        @IdRes
        public static final int end_time = 2131624626;
        @IdRes
        public static final int etAuthcode = 2131624188;
        @IdRes
        public static final int etPsw = 2131624189;
        @IdRes
        public static final int etUserName = 2131624186;
        @IdRes
        public static final int et_alias = 2131624602;
        @IdRes
        public static final int et_class_planning = 2131624450;
        @IdRes
        public static final int et_class_title = 2131624418;
        @IdRes
        public static final int et_content = 2131624122;
        @IdRes
        public static final int et_message = 2131624125;
        @IdRes
        public static final int et_mobilenumber = 2131624606;
        @IdRes
        public static final int et_name = 2131624482;
        @IdRes
        public static final int et_password = 2131624166;
        @IdRes
        public static final int et_phone = 2131624165;
        @IdRes
        public static final int et_score = 2131624420;
        @IdRes
        public static final int et_tag = 2131624595;
        @IdRes
        public static final int et_url = 2131624065;
        @IdRes
        public static final int expand_activities_button = 2131624017;
        @IdRes
        public static final int expanded_menu = 2131624036;
        @IdRes
        public static final int fab_crop = 2131624393;
        @IdRes
        public static final int fab_label = 2131623953;
        @IdRes
        public static final int fab_ok = 2131624405;
        @IdRes
        public static final int face_teach = 2131624510;
        @IdRes
        public static final int fail_cause = 2131624436;
        /**
         * first_season (2131624212) and second_season (2131624213) are adjacent, but
         * summer_and_autumn_layout takes 2131624214, so three_season is 2131624215 and four_season
         * 2131624216. Season IDs cannot be reached by offset from first_season.
         */
        @IdRes
        public static final int first_season = 2131624212;
        @IdRes
        public static final int fl_inner = 2131624588;
        @IdRes
        public static final int fl_my_container = 2131624235;
        @IdRes
        public static final int fl_zxing_container = 2131624285;
        @IdRes
        public static final int flag_one = 2131624158;
        @IdRes
        public static final int flag_two = 2131624159;
        @IdRes
        public static final int flip = 2131624009;
        @IdRes
        public static final int four_season = 2131624216;
        @IdRes
        public static final int fullWebView = 2131624533;
        @IdRes
        public static final int getRegistrationId = 2131624552;
        @IdRes
        public static final int getmore = 2131624586;
        @IdRes
        public static final int glideTag = 2131623954;
        @IdRes
        public static final int grade = 2131624278;
        @IdRes
        public static final int gradle = 2131624495;
        /**
         * grid_view (2131624378) and gridview (2131623955) differ only by an underscore and name
         * different views.
         */
        @IdRes
        public static final int grid_view = 2131624378;
        @IdRes
        public static final int gridview = 2131623955;
        @IdRes
        public static final int gv_photo_list = 2131624404;
        @IdRes
        public static final int headTitleBar = 2131624107;
        @IdRes
        public static final int head_line = 2131624263;
        @IdRes
        public static final int head_title = 2131624351;
        @IdRes
        public static final int head_title_bar = 2131623956;
        @IdRes
        public static final int home = 2131623957;
        @IdRes
        public static final int homeAsUp = 2131623982;
        /**
         * R2.attr.icon (2130771991) is an attribute ID of the same name; only this value matches a
         * view.
         */
        @IdRes
        public static final int icon = 2131624021;
        @IdRes
        public static final int ifRoom = 2131623999;
        @IdRes
        public static final int image = 2131624018;
        @IdRes
        public static final int imgRichpushBtnBack = 2131624529;
        @IdRes
        public static final int imgView = 2131624530;
        @IdRes
        public static final int img_choice_box = 2131624347;
        @IdRes
        public static final int img_title = 2131624419;
        @IdRes
        public static final int info = 2131624581;
        @IdRes
        public static final int init = 2131624549;
        @IdRes
        public static final int input_number = 2131624237;
        @IdRes
        public static final int item_average_class = 2131624443;
        @IdRes
        public static final int item_class_feedback_type = 2131624448;
        @IdRes
        public static final int item_class_name = 2131624447;
        @IdRes
        public static final int item_data_center_table_view = 2131624439;
        @IdRes
        public static final int item_location_info_ll = 2131624369;
        @IdRes
        public static final int item_months_view = 2131624440;
        @IdRes
        public static final int item_my_class = 2131624442;
        @IdRes
        public static final int item_name = 2131624424;
        @IdRes
        public static final int item_no_scroll_list_view = 2131624446;
        @IdRes
        public static final int item_status = 2131624426;
        @IdRes
        public static final int item_time = 2131624425;
        @IdRes
        public static final int item_title = 2131624367;
        @IdRes
        public static final int item_title_text = 2131624445;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131623958;
        @IdRes
        public static final int item_user_name = 2131624449;
        @IdRes
        public static final int iv_array = 2131624082;
        @IdRes
        public static final int iv_avatar = 2131624379;
        @IdRes
        public static final int iv_back = 2131624292;
        @IdRes
        public static final int iv_bg = 2131624282;
        @IdRes
        public static final int iv_book = 2131624427;
        @IdRes
        public static final int iv_check = 2131624415;
        @IdRes
        public static final int iv_classtable = 2131624560;
        @IdRes
        public static final int iv_clear = 2131624402;
        @IdRes
        public static final int iv_cover = 2131624410;
        @IdRes
        public static final int iv_crop = 2131624387;
        @IdRes
        public static final int iv_crop_photo = 2131624391;
        @IdRes
        public static final int iv_delete = 2131624409;
        @IdRes
        public static final int iv_details = 2131624284;
        @IdRes
        public static final int iv_down = 2131624490;
        @IdRes
        public static final int iv_event = 2131624283;
        @IdRes
        public static final int iv_fold = 2131624486;
        @IdRes
        public static final int iv_folder_arrow = 2131624401;
        @IdRes
        public static final int iv_folder_check = 2131624413;
        @IdRes
        public static final int iv_home = 2131624557;
        @IdRes
        public static final int iv_icon = 2131624534;
        @IdRes
        public static final int iv_left_icon = 2131624293;
        @IdRes
        public static final int iv_logo = 2131624337;
        @IdRes
        public static final int iv_manager = 2131624563;
        @IdRes
        public static final int iv_message_array = 2131624458;
        @IdRes
        public static final int iv_message_center = 2131624381;
        @IdRes
        public static final int iv_one_talk_icon = 2131624319;
        @IdRes
        public static final int iv_one_talk_icon_other = 2131624321;
        @IdRes
        public static final int iv_photo = 2131624408;
        @IdRes
        public static final int iv_preview = 2131624386;
        @IdRes
        public static final int iv_question = 2131624248;
        @IdRes
        public static final int iv_reset = 2131624105;
        @IdRes
        public static final int iv_right_icon = 2131624294;
        @IdRes
        public static final int iv_rotate = 2131624388;
        @IdRes
        public static final int iv_save = 2131624104;
        @IdRes
        public static final int iv_setting = 2131624382;
        @IdRes
        public static final int iv_sex = 2131624075;
        @IdRes
        public static final int iv_sign = 2131624101;
        @IdRes
        public static final int iv_source_photo = 2131624390;
        @IdRes
        public static final int iv_take_photo = 2131624389;
        @IdRes
        public static final int iv_thumb = 2131624414;
        @IdRes
        public static final int iv_time = 2131624476;
        @IdRes
        public static final int iv_up = 2131624488;
        @IdRes
        public static final int iv_user = 2131624566;
        @IdRes
        public static final int iv_weixin = 2131624539;
        @IdRes
        public static final int iv_wxq = 2131624541;
        @IdRes
        public static final int lLayout_content = 2131624629;
        @IdRes
        public static final int last_month = 2131624148;
        @IdRes
        public static final int last_week = 2131624149;
        @IdRes
        public static final int launch_product_query = 2131623959;
        @IdRes
        public static final int layout_about_we = 2131624223;
        @IdRes
        public static final int layout_add_point = 2131624454;
        @IdRes
        public static final int layout_approval_process = 2131624385;
        @IdRes
        public static final int layout_bottom_button = 2131624103;
        @IdRes
        public static final int layout_class_feed = 2131624456;
        @IdRes
        public static final int layout_classtable = 2131624559;
        @IdRes
        public static final int layout_clear_data = 2131624222;
        @IdRes
        public static final int layout_content = 2131624493;
        @IdRes
        public static final int layout_data_center = 2131624384;
        @IdRes
        public static final int layout_default = 2131624483;
        @IdRes
        public static final int layout_edit = 2131624487;
        @IdRes
        public static final int layout_feedback = 2131624374;
        @IdRes
        public static final int layout_fragment = 2131624568;
        @IdRes
        public static final int layout_head = 2131624072;
        @IdRes
        public static final int layout_home = 2131624556;
        @IdRes
        public static final int layout_left = 2131624176;
        @IdRes
        public static final int layout_left_botton = 2131624475;
        @IdRes
        public static final int layout_left_top = 2131624473;
        @IdRes
        public static final int layout_main = 2131624100;
        @IdRes
        public static final int layout_main1 = 2131624190;
        @IdRes
        public static final int layout_manager = 2131624562;
        @IdRes
        public static final int layout_message = 2131624457;
        @IdRes
        public static final int layout_message_button = 2131624460;
        @IdRes
        public static final int layout_module = 2131624085;
        @IdRes
        public static final int layout_module_title = 2131624081;
        @IdRes
        public static final int layout_new_student = 2131624376;
        @IdRes
        public static final int layout_notification = 2131624224;
        @IdRes
        public static final int layout_point = 2131624453;
        @IdRes
        public static final int layout_point_title = 2131624481;
        @IdRes
        public static final int layout_report_history = 2131624383;
        @IdRes
        public static final int layout_right = 2131624468;
        @IdRes
        public static final int layout_root = 2131624594;
        @IdRes
        public static final int layout_sign = 2131624102;
        @IdRes
        public static final int layout_tab_bottom = 2131624555;
        @IdRes
        public static final int layout_tag = 2131624465;
        @IdRes
        public static final int layout_tag_left = 2131624467;
        @IdRes
        public static final int layout_tag_right = 2131624470;
        @IdRes
        public static final int layout_time = 2131624463;
        @IdRes
        public static final int layout_user = 2131624565;
        @IdRes
        public static final int leave_class_number = 2131624255;
        @IdRes
        public static final int leave_class_rule = 2131624256;
        @IdRes
        public static final int leave_class_rule_ll = 2131624161;
        @IdRes
        public static final int leave_explain = 2131624146;
        @IdRes
        public static final int leave_type = 2131624095;
        @IdRes
        public static final int left_title_tv = 2131624304;
        @IdRes
        public static final int line = 2131624257;
        @IdRes
        public static final int line1 = 2131624577;
        @IdRes
        public static final int line3 = 2131624580;
        @IdRes
        public static final int line_add_point = 2131624455;
        @IdRes
        public static final int line_bottom = 2131624462;
        @IdRes
        public static final int line_down = 2131624491;
        @IdRes
        public static final int line_head = 2131624080;
        @IdRes
        public static final int line_main = 2131624492;
        @IdRes
        public static final int line_status = 2131624485;
        @IdRes
        public static final int line_title = 2131624329;
        @IdRes
        public static final int line_up = 2131624489;
        @IdRes
        public static final int linearLayout1 = 2131624571;
        @IdRes
        public static final int linsten_class_state = 2131624499;
        @IdRes
        public static final int listMode = 2131623978;
        @IdRes
        public static final int list_item = 2131624020;
        @IdRes
        public static final int list_view = 2131624084;
        @IdRes
        public static final int list_view_module = 2131624086;
        @IdRes
        public static final int ll_ability = 2131624115;
        @IdRes
        public static final int ll_add_lore_point = 2131624111;
        @IdRes
        public static final int ll_add_lore_point_module = 2131624120;
        @IdRes
        public static final int ll_choice_box = 2131624344;
        @IdRes
        public static final int ll_class_name = 2131624249;
        @IdRes
        public static final int ll_class_table = 2131624147;
        @IdRes
        public static final int ll_click_into_next_page = 2131624175;
        @IdRes
        public static final int ll_folder_panel = 2131624406;
        @IdRes
        public static final int ll_gallery = 2131624394;
        @IdRes
        public static final int ll_head = 2131624129;
        @IdRes
        public static final int ll_item_title = 2131624366;
        @IdRes
        public static final int ll_lore_point_module = 2131624116;
        @IdRes
        public static final int ll_my_class = 2131624441;
        @IdRes
        public static final int ll_performance = 2131624113;
        @IdRes
        public static final int ll_select = 2131624350;
        @IdRes
        public static final int ll_title = 2131624399;
        @IdRes
        public static final int ll_tuition_head = 2131624203;
        @IdRes
        public static final int ll_wait_pay = 2131624261;
        @IdRes
        public static final int load_more_load_end_view = 2131624617;
        @IdRes
        public static final int load_more_load_fail_view = 2131624615;
        @IdRes
        public static final int load_more_loading_view = 2131624612;
        /**
         * R2.string.loading (2131296278) shares the name. The load-more IDs nearby form their own
         * run: load_more_loading_view 2131624612, loading_progress 2131624613, loading_text
         * 2131624614, load_more_load_fail_view 2131624615, tv_prompt 2131624616,
         * load_more_load_end_view 2131624617.
         */
        @IdRes
        public static final int loading = 2131624585;
        @IdRes
        public static final int loading_progress = 2131624613;
        @IdRes
        public static final int loading_text = 2131624614;
        @IdRes
        public static final int loading_view = 2131624316;
        @IdRes
        public static final int lose_efficacy = 2131624315;
        @IdRes
        public static final int lv_back = 2131624327;
        @IdRes
        public static final int lv_folder_list = 2131624407;
        @IdRes
        public static final int lv_gallery = 2131624395;
        @IdRes
        public static final int m_icon = 2131624299;
        @IdRes
        public static final int m_text = 2131624301;
        @IdRes
        public static final int m_title = 2131624300;
        @IdRes
        public static final int manage_lore_point = 2131624109;
        @IdRes
        public static final int manage_lore_point_module = 2131624118;
        @IdRes
        public static final int manualOnly = 2131624004;
        @IdRes
        public static final int mark_view = 2131624348;
        @IdRes
        public static final int max_class = 2131624444;
        @IdRes
        public static final int media_actions = 2131624575;
        @IdRes
        public static final int middle = 2131623996;
        @IdRes
        public static final int moreDateView = 2131624221;
        @IdRes
        public static final int more_class_text = 2131624317;
        @IdRes
        public static final int msg_rec = 2131624553;
        @IdRes
        public static final int multiply = 2131623989;
        @IdRes
        public static final int name = 2131624433;
        @IdRes
        public static final int network_teach = 2131624511;
        @IdRes
        public static final int never = 2131624000;
        /**
         * R2.string.next (2131296439) shares the name but is a string ID.
         */
        @IdRes
        public static final int next = 2131624097;
        @IdRes
        public static final int next_month = 2131624151;
        @IdRes
        public static final int next_week = 2131624152;
        @IdRes
        public static final int noScrollGridView = 2131624119;
        @IdRes
        public static final int no_feedback = 2131624090;
        @IdRes
        public static final int nomore = 2131624587;
        @IdRes
        public static final int none = 2131623983;
        @IdRes
        public static final int normal = 2131623979;
        @IdRes
        public static final int parentPanel = 2131624025;
        @IdRes
        public static final int pay_state = 2131624368;
        @IdRes
        public static final int performance_title = 2131624498;
        @IdRes
        public static final int photo_recycler_view = 2131624124;
        @IdRes
        public static final int popLayoutId = 2131624525;
        @IdRes
        public static final int preview_view = 2131624340;
        @IdRes
        public static final int progressBar = 2131624281;
        @IdRes
        public static final int progressBar1 = 2131624573;
        @IdRes
        public static final int progress_circular = 2131623960;
        @IdRes
        public static final int progress_horizontal = 2131623961;
        @IdRes
        public static final int pullDownFromTop = 2131624005;
        @IdRes
        public static final int pullFromEnd = 2131624006;
        @IdRes
        public static final int pullFromStart = 2131624007;
        @IdRes
        public static final int pullUpFromBottom = 2131624008;
        @IdRes
        public static final int pull_to_refresh_image = 2131624589;
        @IdRes
        public static final int pull_to_refresh_image_word = 2131624593;
        @IdRes
        public static final int pull_to_refresh_progress = 2131624590;
        @IdRes
        public static final int pull_to_refresh_sub_text = 2131624592;
        @IdRes
        public static final int pull_to_refresh_text = 2131624591;
        @IdRes
        public static final int pushPrograssBar = 2131624532;
        @IdRes
        public static final int quit = 2131623962;
        @IdRes
        public static final int radio = 2131624039;
        @IdRes
        public static final int re_one_item = 2131624309;
        @IdRes
        public static final int re_two_item = 2131624303;
        /**
         * recycle_view (2131624063) and recycler_view (2131624091) differ by two letters, and
         * RecyclerView (2131624217) is a third ID.
         */
        @IdRes
        public static final int recycle_view = 2131624063;
        @IdRes
        public static final int recycler_view = 2131624091;
        @IdRes
        public static final int red_tip = 2131624516;
        @IdRes
        public static final int refresh_view = 2131624171;
        @IdRes
        public static final int region_select_text = 2131624259;
        @IdRes
        public static final int remainder_time = 2131624437;
        /**
         * The ten report_ IDs run 2131624191 to 2131624200 in the order student_name, student_sex,
         * grade, class_grade, school_details, want_class, consultant, parent_phone, one_time,
         * character_features, not in the alphabetical order they are declared in. The
         * report_history_ strings share these suffixes but carry their own unrelated IDs.
         */
        @IdRes
        public static final int report_character_features = 2131624200;
        @IdRes
        public static final int report_class_grade = 2131624194;
        @IdRes
        public static final int report_consultant = 2131624197;
        @IdRes
        public static final int report_grade = 2131624193;
        @IdRes
        public static final int report_one_time = 2131624199;
        @IdRes
        public static final int report_parent_phone = 2131624198;
        @IdRes
        public static final int report_school_details = 2131624195;
        @IdRes
        public static final int report_student_name = 2131624191;
        @IdRes
        public static final int report_student_sex = 2131624192;
        @IdRes
        public static final int report_want_class = 2131624196;
        @IdRes
        public static final int restart_preview = 2131623963;
        @IdRes
        public static final int resumePush = 2131624551;
        @IdRes
        public static final int return_cause = 2131624096;
        @IdRes
        public static final int return_scan_result = 2131623964;
        @IdRes
        public static final int rg_analysis = 2131624417;
        @IdRes
        public static final int rlRichpushTitleBar = 2131624528;
        @IdRes
        public static final int rl__empty = 2131624339;
        @IdRes
        public static final int rootView = 2131624062;
        @IdRes
        public static final int rotate = 2131624010;
        /**
         * Unlike the declaration order, values follow the number words: rule_one 2131624270 up to
         * rule_seven 2131624276.
         */
        @IdRes
        public static final int rule_five = 2131624274;
        @IdRes
        public static final int rule_four = 2131624273;
        @IdRes
        public static final int rule_one = 2131624270;
        @IdRes
        public static final int rule_seven = 2131624276;
        @IdRes
        public static final int rule_six = 2131624275;
        @IdRes
        public static final int rule_three = 2131624272;
        @IdRes
        public static final int rule_two = 2131624271;
        @IdRes
        public static final int sLayout_content = 2131624628;
        @IdRes
        public static final int school = 2131624260;
        @IdRes
        public static final int school_name = 2131624220;
        @IdRes
        public static final int screen = 2131623990;
        @IdRes
        public static final int scrollIndicatorDown = 2131624033;
        @IdRes
        public static final int scrollIndicatorUp = 2131624030;
        /**
         * scrollView (2131624031) and scrollview (2131623965) differ only by letter case and name
         * different views.
         */
        @IdRes
        public static final int scrollView = 2131624031;
        @IdRes
        public static final int scrollview = 2131623965;
        @IdRes
        public static final int search_badge = 2131624049;
        @IdRes
        public static final int search_bar = 2131624048;
        @IdRes
        public static final int search_book_contents_failed = 2131623966;
        @IdRes
        public static final int search_book_contents_succeeded = 2131623967;
        @IdRes
        public static final int search_button = 2131624050;
        @IdRes
        public static final int search_close_btn = 2131624055;
        @IdRes
        public static final int search_edit_frame = 2131624051;
        @IdRes
        public static final int search_go_btn = 2131624057;
        @IdRes
        public static final int search_mag_icon = 2131624052;
        @IdRes
        public static final int search_plate = 2131624053;
        @IdRes
        public static final int search_src_text = 2131624054;
        @IdRes
        public static final int search_voice_btn = 2131624058;
        @IdRes
        public static final int second_button1 = 2131624236;
        @IdRes
        public static final int second_season = 2131624213;
        @IdRes
        public static final int select_all = 2131624312;
        @IdRes
        public static final int select_dialog_listview = 2131624059;
        @IdRes
        public static final int select_leave_time = 2131624144;
        @IdRes
        public static final int select_leave_time_hint = 2131624145;
        @IdRes
        public static final int select_no_feedback = 2131624313;
        @IdRes
        public static final int select_school = 2131624219;
        /**
         * setStyle0 to setStyle2 are consecutive, 2131624608 to 2131624610.
         */
        @IdRes
        public static final int setStyle0 = 2131624608;
        @IdRes
        public static final int setStyle1 = 2131624609;
        @IdRes
        public static final int setStyle2 = 2131624610;
        /**
         * R2.string.setting (2131296493) is a string of the same name.
         */
        @IdRes
        public static final int setting = 2131624554;
        @IdRes
        public static final int shortcut = 2131624038;
        @IdRes
        public static final int showCustom = 2131623984;
        @IdRes
        public static final int showHome = 2131623985;
        @IdRes
        public static final int showTitle = 2131623986;
        @IdRes
        public static final int sign_info_ll = 2131624228;
        @IdRes
        public static final int sign_info_title = 2131624229;
        @IdRes
        public static final int skip_sweep_code = 2131624514;
        @IdRes
        public static final int slip_view = 2131624431;
        @IdRes
        public static final int smartRefreshLayout = 2131624342;
        @IdRes
        public static final int smart_sign = 2131624106;
        @IdRes
        public static final int spacer = 2131624024;
        @IdRes
        public static final int spinner_text = 2131624509;
        @IdRes
        public static final int split_action_bar = 2131623968;
        @IdRes
        public static final int spring = 2131624502;
        @IdRes
        public static final int spring_image = 2131624503;
        @IdRes
        public static final int src_atop = 2131623991;
        @IdRes
        public static final int src_in = 2131623992;
        @IdRes
        public static final int src_over = 2131623993;
        @IdRes
        public static final int start_time = 2131624625;
        @IdRes
        public static final int state = 2131624434;
        @IdRes
        public static final int status_bar_latest_event_content = 2131624574;
        @IdRes
        public static final int stopPush = 2131624550;
        @IdRes
        public static final int student_grade = 2131624210;
        /**
         * student_grade (2131624210), student_name (2131624208) and student_sex (2131624209) each
         * have a same-named string in R2.string with a value from the string range.
         */
        @IdRes
        public static final int student_name = 2131624208;
        @IdRes
        public static final int student_sex = 2131624209;
        @IdRes
        public static final int submit_area = 2131624056;
        @IdRes
        public static final int success_warn = 2131624513;
        @IdRes
        public static final int summer = 2131624504;
        @IdRes
        public static final int summer_and_autumn_layout = 2131624214;
        @IdRes
        public static final int summer_image = 2131624505;
        /**
         * sure (2131624335), tvSure (2131624333) and tv_sure (2131624308) are three views;
         * R2.string.sure (2131296529) is text.
         */
        @IdRes
        public static final int sure = 2131624335;
        @IdRes
        public static final int sure_sign_in = 2131624234;
        @IdRes
        public static final int sure_transfer_class = 2131624164;
        @IdRes
        public static final int sweep_code_state_hint = 2131624227;
        @IdRes
        public static final int sweep_code_state_img = 2131624240;
        @IdRes
        public static final int sweep_code_state_text = 2131624241;
        @IdRes
        public static final int swipe_view = 2131624480;
        @IdRes
        public static final int switch_button = 2131624225;
        @IdRes
        public static final int t = 2131624508;
        @IdRes
        public static final int tabMode = 2131623980;
        @IdRes
        public static final int table_content_layout = 2131624286;
        @IdRes
        public static final int table_item_layout = 2131623969;
        @IdRes
        public static final int tabs = 2131624172;
        @IdRes
        public static final int tag = 2131623970;
        @IdRes
        public static final int teacher_des = 2131624231;
        @IdRes
        public static final int teacher_leave_cause = 2131624162;
        /**
         * R2.string.teacher_name (2131296536) shares this name but is a string ID.
         */
        @IdRes
        public static final int teacher_name = 2131624232;
        @IdRes
        public static final int teacher_number = 2131624230;
        @IdRes
        public static final int text = 2131624297;
        @IdRes
        public static final int text2 = 2131624579;
        @IdRes
        public static final int textSpacerNoButtons = 2131624032;
        @IdRes
        public static final int text_add_lore_point = 2131624112;
        @IdRes
        public static final int text_choice_box = 2131624346;
        @IdRes
        public static final int text_content = 2131624288;
        @IdRes
        public static final int text_lore_point = 2131624494;
        @IdRes
        public static final int text_number = 2131624287;
        @IdRes
        public static final int text_nums = 2131624123;
        @IdRes
        public static final int text_sign_in = 2131624233;
        @IdRes
        public static final int three_season = 2131624215;
        @IdRes
        public static final int time = 2131624298;
        @IdRes
        public static final int tip = 2131624515;
        @IdRes
        public static final int tips = 2131624572;
        /**
         * R2.attr.title (2130771985) is an attribute of the same name; only this value matches a
         * view.
         */
        @IdRes
        public static final int title = 2131624022;
        /**
         * The title_ groups come in triplets of a container, its _image and its _text, with
         * consecutive IDs: add_class 2131624354 to 2131624356, transfer_class 2131624357 to
         * 2131624359, leave_class 2131624360 to 2131624362 and in_advance_class 2131624363 to
         * 2131624365.
         */
        @IdRes
        public static final int title_add_class = 2131624354;
        @IdRes
        public static final int title_add_class_image = 2131624355;
        @IdRes
        public static final int title_add_class_text = 2131624356;
        @IdRes
        public static final int title_bar = 2131624142;
        @IdRes
        public static final int title_in_advance_class = 2131624363;
        @IdRes
        public static final int title_in_advance_class_image = 2131624364;
        @IdRes
        public static final int title_in_advance_class_text = 2131624365;
        @IdRes
        public static final int title_leave_class = 2131624360;
        @IdRes
        public static final int title_leave_class_image = 2131624361;
        @IdRes
        public static final int title_leave_class_text = 2131624362;
        @IdRes
        public static final int title_one = 2131624245;
        @IdRes
        public static final int title_select = 2131624353;
        @IdRes
        public static final int title_template = 2131624027;
        /**
         * R2.color.title_text and R2.attr.title_text share this name; this one identifies a view.
         */
        @IdRes
        public static final int title_text = 2131624302;
        @IdRes
        public static final int title_three = 2131624143;
        @IdRes
        public static final int title_transfer_class = 2131624357;
        @IdRes
        public static final int title_transfer_class_image = 2131624358;
        @IdRes
        public static final int title_transfer_class_text = 2131624359;
        @IdRes
        public static final int title_two = 2131624252;
        @IdRes
        public static final int title_viewpager = 2131624088;
        @IdRes
        public static final int titlebar = 2131624207;
        @IdRes
        public static final int topPanel = 2131624026;
        @IdRes
        public static final int tvCancel = 2131624332;
        @IdRes
        public static final int tvCutTime = 2131624187;
        @IdRes
        public static final int tvForget = 2131624169;
        @IdRes
        public static final int tvMessage = 2131624330;
        @IdRes
        public static final int tvNotice = 2131624328;
        @IdRes
        public static final int tvRegister = 2131624168;
        @IdRes
        public static final int tvRichpushTitle = 2131624531;
        @IdRes
        public static final int tvSure = 2131624333;
        @IdRes
        public static final int tv_ability_analysis = 2131624114;
        @IdRes
        public static final int tv_address = 2131624182;
        @IdRes
        public static final int tv_already_feedback = 2131624522;
        @IdRes
        public static final int tv_appkey = 2131624545;
        @IdRes
        public static final int tv_average_class_time = 2131624524;
        @IdRes
        public static final int tv_base_title = 2131624291;
        @IdRes
        public static final int tv_cancle = 2131624307;
        @IdRes
        public static final int tv_change_class_planning = 2131624451;
        @IdRes
        public static final int tv_choose_count = 2131624403;
        @IdRes
        public static final int tv_cike = 2131624079;
        @IdRes
        public static final int tv_class = 2131624076;
        @IdRes
        public static final int tv_class_planning = 2131624452;
        @IdRes
        public static final int tv_classtable = 2131624561;
        @IdRes
        public static final int tv_content = 2131624535;
        @IdRes
        public static final int tv_counseling_suggest = 2131624136;
        @IdRes
        public static final int tv_count_down = 2131624126;
        @IdRes
        public static final int tv_delete = 2131624397;
        @IdRes
        public static final int tv_desc = 2131624380;
        @IdRes
        public static final int tv_dev = 2131624069;
        @IdRes
        public static final int tv_device_id = 2131624548;
        @IdRes
        public static final int tv_edit = 2131624099;
        @IdRes
        public static final int tv_empty_view = 2131624392;
        @IdRes
        public static final int tv_expect_aims = 2131624137;
        @IdRes
        public static final int tv_fangzhen = 2131624067;
        @IdRes
        public static final int tv_feedback_num = 2131624375;
        @IdRes
        public static final int tv_folder_name = 2131624411;
        @IdRes
        public static final int tv_gong = 2131624077;
        @IdRes
        public static final int tv_home = 2131624558;
        @IdRes
        public static final int tv_i_know = 2131624311;
        @IdRes
        public static final int tv_imei = 2131624547;
        @IdRes
        public static final int tv_indicator = 2131624396;
        @IdRes
        public static final int tv_left = 2131624517;
        @IdRes
        public static final int tv_left_title = 2131624466;
        @IdRes
        public static final int tv_lesson = 2131624474;
        @IdRes
        public static final int tv_lesson_address = 2131624179;
        @IdRes
        public static final int tv_load_more = 2131624631;
        @IdRes
        public static final int tv_login = 2131624167;
        @IdRes
        public static final int tv_login_out = 2131624061;
        @IdRes
        public static final int tv_login_out_test = 2131624226;
        @IdRes
        public static final int tv_look = 2131624497;
        @IdRes
        public static final int tv_lore_point = 2131624117;
        @IdRes
        public static final int tv_manager = 2131624564;
        @IdRes
        public static final int tv_max_class_time = 2131624523;
        @IdRes
        public static final int tv_message = 2131624305;
        @IdRes
        public static final int tv_message_default = 2131624459;
        @IdRes
        public static final int tv_message_edit = 2131624461;
        @IdRes
        public static final int tv_message_title = 2131624310;
        @IdRes
        public static final int tv_more = 2131624518;
        @IdRes
        public static final int tv_my_class_time = 2131624520;
        @IdRes
        public static final int tv_name = 2131624074;
        @IdRes
        public static final int tv_need_feedback = 2131624521;
        @IdRes
        public static final int tv_next_lesson_time = 2131624177;
        @IdRes
        public static final int tv_num = 2131624277;
        @IdRes
        public static final int tv_num_class = 2131624078;
        @IdRes
        public static final int tv_num_point = 2131624429;
        @IdRes
        public static final int tv_one_talk = 2131624184;
        @IdRes
        public static final int tv_one_talk_cancle = 2131624325;
        @IdRes
        public static final int tv_one_talk_check_school = 2131624324;
        @IdRes
        public static final int tv_one_talk_man = 2131624320;
        @IdRes
        public static final int tv_one_talk_save = 2131624326;
        @IdRes
        public static final int tv_one_talk_school = 2131624323;
        @IdRes
        public static final int tv_one_talk_sex = 2131624318;
        @IdRes
        public static final int tv_one_talk_status = 2131624185;
        @IdRes
        public static final int tv_one_talk_woman = 2131624322;
        @IdRes
        public static final int tv_online = 2131624066;
        @IdRes
        public static final int tv_package = 2131624546;
        @IdRes
        public static final int tv_page_time = 2131624519;
        @IdRes
        public static final int tv_parent_phone = 2131624178;
        @IdRes
        public static final int tv_phone = 2131624181;
        @IdRes
        public static final int tv_photo_count = 2131624412;
        @IdRes
        public static final int tv_pre_line = 2131624070;
        @IdRes
        public static final int tv_prompt = 2131624616;
        @IdRes
        public static final int tv_radio_check = 2131624138;
        @IdRes
        public static final int tv_radio_check_text = 2131624139;
        @IdRes
        public static final int tv_radio_uncheck = 2131624140;
        @IdRes
        public static final int tv_radio_uncheck_text = 2131624141;
        @IdRes
        public static final int tv_readd_feedback = 2131624464;
        @IdRes
        public static final int tv_regId = 2131624544;
        @IdRes
        public static final int tv_report_details_student_name = 2131624201;
        @IdRes
        public static final int tv_right = 2131624295;
        @IdRes
        public static final int tv_schedule_class = 2131624134;
        @IdRes
        public static final int tv_select_date = 2131624087;
        @IdRes
        public static final int tv_shu = 2131624073;
        @IdRes
        public static final int tv_status = 2131624484;
        @IdRes
        public static final int tv_student_class_type = 2131624202;
        @IdRes
        public static final int tv_student_grade = 2131624131;
        @IdRes
        public static final int tv_student_grade_address = 2131624132;
        @IdRes
        public static final int tv_student_name = 2131624130;
        @IdRes
        public static final int tv_student_num = 2131624377;
        @IdRes
        public static final int tv_student_status = 2131624133;
        @IdRes
        public static final int tv_study_happening = 2131624135;
        @IdRes
        public static final int tv_sub = 2131624280;
        @IdRes
        public static final int tv_sub_title = 2131624400;
        @IdRes
        public static final int tv_submit = 2131624071;
        @IdRes
        public static final int tv_sure = 2131624308;
        @IdRes
        public static final int tv_term = 2131624098;
        @IdRes
        public static final int tv_test = 2131624068;
        @IdRes
        public static final int tv_time = 2131624180;
        @IdRes
        public static final int tv_tip = 2131624338;
        @IdRes
        public static final int tv_tip1 = 2131624477;
        @IdRes
        public static final int tv_tip2 = 2131624478;
        @IdRes
        public static final int tv_title = 2131624083;
        @IdRes
        public static final int tv_title1 = 2131624471;
        @IdRes
        public static final int tv_title2 = 2131624472;
        @IdRes
        public static final int tv_title_num = 2131624428;
        @IdRes
        public static final int tv_title_right = 2131624469;
        @IdRes
        public static final int tv_token = 2131624170;
        @IdRes
        public static final int tv_url = 2131624064;
        @IdRes
        public static final int tv_user = 2131624567;
        @IdRes
        public static final int tv_version = 2131624060;
        @IdRes
        public static final int tv_weixin_share = 2131624540;
        @IdRes
        public static final int tv_write_feedback = 2131624479;
        @IdRes
        public static final int tv_wxq = 2131624542;
        @IdRes
        public static final int tv_zhishidian = 2131624430;
        @IdRes
        public static final int txt_cancel = 2131624630;
        @IdRes
        public static final int txt_title = 2131624627;
        @IdRes
        public static final int up = 2131623971;
        @IdRes
        public static final int upload_rule = 2131624163;
        @IdRes
        public static final int useLogo = 2131623987;
        @IdRes
        public static final int use_time = 2131624242;
        @IdRes
        public static final int user_sex = 2131624205;
        @IdRes
        public static final int v_line = 2131624296;
        @IdRes
        public static final int v_statusbar = 2131624290;
        @IdRes
        public static final int viewBottomLine = 2131624331;
        @IdRes
        public static final int viewPager = 2131624173;
        @IdRes
        public static final int view_line = 2131624174;
        @IdRes
        public static final int view_one_talk_line = 2131624306;
        @IdRes
        public static final int viewfinder_view = 2131624341;
        @IdRes
        public static final int vp_pager = 2131624398;
        @IdRes
        public static final int wait_pay_number = 2131624279;
        @IdRes
        public static final int warning = 2131624251;
        /**
         * webView (2131624127) and webview (2131623972) differ only by letter case and name
         * different views.
         */
        @IdRes
        public static final int webView = 2131624127;
        @IdRes
        public static final int webview = 2131623972;
        @IdRes
        public static final int week_column_view = 2131624155;
        @IdRes
        public static final int week_info = 2131624150;
        @IdRes
        public static final int winter = 2131624500;
        @IdRes
        public static final int winter_and_spring_layout = 2131624211;
        @IdRes
        public static final int winter_image = 2131624501;
        @IdRes
        public static final int withText = 2131624001;
        @IdRes
        public static final int wrap_content = 2131623988;
        @IdRes
        public static final int wvPopwin = 2131624526;
    }

    /**
     * IDs of dimension resources. Resources.getDimension returns a float in pixels for the current
     * display, getDimensionPixelSize rounds that and raises any non-zero size to at least 1, and
     * getDimensionPixelOffset truncates. E.g. a size that resolves to 0.4 px gives 1 from
     * getDimensionPixelSize but 0 from getDimensionPixelOffset.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165199;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131165186;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165200;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165201;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165203;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165204;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165205;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165187;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165206;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165207;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165208;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165209;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131165210;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131165211;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165212;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165185;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165213;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131165214;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165215;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131165216;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131165191;
        @DimenRes
        public static final int abc_control_corner_material = 2131165217;
        @DimenRes
        public static final int abc_control_inset_material = 2131165218;
        @DimenRes
        public static final int abc_control_padding_material = 2131165219;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165192;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165193;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165194;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165195;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131165220;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131165196;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131165197;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131165221;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131165222;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165223;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165224;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165225;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165226;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165227;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165228;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165229;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165230;
        @DimenRes
        public static final int abc_floating_window_z = 2131165231;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165232;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131165233;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131165234;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131165198;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165235;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165236;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165237;
        @DimenRes
        public static final int abc_switch_padding = 2131165202;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131165238;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131165239;
        @DimenRes
        public static final int abc_text_size_button_material = 2131165240;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131165241;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131165242;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131165243;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131165244;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131165245;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131165246;
        @DimenRes
        public static final int abc_text_size_large_material = 2131165247;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131165248;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131165249;
        @DimenRes
        public static final int abc_text_size_small_material = 2131165250;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131165251;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
        @DimenRes
        public static final int abc_text_size_title_material = 2131165252;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131165189;
        @DimenRes
        public static final int activity_horizontal_margin = 2131165253;
        /**
         * The lowest dimen ID (2131165184), though declared far down; R2.integer.class_table_hight
         * is a different ID of the same name.
         */
        @DimenRes
        public static final int class_table_hight = 2131165184;
        @DimenRes
        public static final int common_bn_height = 2131165254;
        @DimenRes
        public static final int common_line_height = 2131165255;
        @DimenRes
        public static final int def_height = 2131165256;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131165257;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131165258;
        /**
         * The names dp_10, dp_4, dp_40, dp_72, sp_12, sp_14 and sp_16 only label resources; the
         * size a lookup returns comes from the resource it resolves, not from the name, and the ID
         * itself carries no pixel count.
         */
        @DimenRes
        public static final int dp_10 = 2131165259;
        @DimenRes
        public static final int dp_4 = 2131165260;
        @DimenRes
        public static final int dp_40 = 2131165261;
        @DimenRes
        public static final int dp_72 = 2131165262;
        @DimenRes
        public static final int fab_icon_size = 2131165263;
        @DimenRes
        public static final int fab_shadow_offset = 2131165264;
        @DimenRes
        public static final int fab_shadow_radius = 2131165265;
        @DimenRes
        public static final int fab_size_normal = 2131165266;
        @DimenRes
        public static final int fab_stroke_width = 2131165267;
        @DimenRes
        public static final int gf_title_bar_height = 2131165190;
        @DimenRes
        public static final int header_footer_left_right_padding = 2131165268;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 2131165269;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131165270;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131165271;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131165272;
        @DimenRes
        public static final int indicator_corner_radius = 2131165273;
        @DimenRes
        public static final int indicator_internal_padding = 2131165274;
        @DimenRes
        public static final int indicator_right_padding = 2131165275;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165276;
        @DimenRes
        public static final int list_margin = 2131165277;
        @DimenRes
        public static final int main_tab_height = 2131165278;
        @DimenRes
        public static final int main_tab_image_width = 2131165279;
        @DimenRes
        public static final int main_tab_test_size = 2131165280;
        @DimenRes
        public static final int main_title_bar_height = 2131165281;
        @DimenRes
        public static final int notification_large_icon_height = 2131165282;
        @DimenRes
        public static final int notification_large_icon_width = 2131165283;
        @DimenRes
        public static final int notification_subtext_size = 2131165284;
        @DimenRes
        public static final int sp_12 = 2131165285;
        @DimenRes
        public static final int sp_14 = 2131165286;
        @DimenRes
        public static final int sp_16 = 2131165287;
    }

    /**
     * IDs of boolean resources, read with Resources.getBoolean. abc_allow_stacked_button_bar holds
     * the lowest value, 2131361792, though it is declared fourth.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131361795;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131361793;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131361796;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131361792;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131361797;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361794;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131361798;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361799;
    }

    /**
     * IDs of theme attributes, not of values. A color, size or style behind one is reached through
     * Theme.resolveAttribute or obtainStyledAttributes, and the same attribute can give different
     * results under different themes. Passing one of these IDs to getColor or getDrawable does not
     * read the themed value, because no color or drawable resource carries it.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772041;
        @AttrRes
        public static final int actionBarItemBackground = 2130772042;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772035;
        @AttrRes
        public static final int actionBarSize = 2130772040;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772037;
        @AttrRes
        public static final int actionBarStyle = 2130772036;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772031;
        @AttrRes
        public static final int actionBarTabStyle = 2130772030;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772032;
        @AttrRes
        public static final int actionBarTheme = 2130772038;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772039;
        @AttrRes
        public static final int actionButtonStyle = 2130772067;
        @AttrRes
        public static final int actionDropDownStyle = 2130772063;
        @AttrRes
        public static final int actionLayout = 2130772168;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772043;
        @AttrRes
        public static final int actionMenuTextColor = 2130772044;
        @AttrRes
        public static final int actionModeBackground = 2130772047;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772046;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772049;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772051;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772050;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772055;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772052;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772057;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772053;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772054;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772048;
        @AttrRes
        public static final int actionModeStyle = 2130772045;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772056;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772033;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772034;
        @AttrRes
        public static final int actionProviderClass = 2130772170;
        @AttrRes
        public static final int actionViewClass = 2130772169;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772075;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772110;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772111;
        @AttrRes
        public static final int alertDialogStyle = 2130772109;
        @AttrRes
        public static final int alertDialogTheme = 2130772112;
        @AttrRes
        public static final int allowStacking = 2130772132;
        @AttrRes
        public static final int arrowHeadLength = 2130772145;
        @AttrRes
        public static final int arrowShaftLength = 2130772146;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772117;
        @AttrRes
        public static final int back_icon = 2130772157;
        /**
         * sb_background (2130772283) is a separate attribute; the two are distinct IDs, and a view
         * reading one does not see a value set for the other.
         */
        @AttrRes
        public static final int background = 2130771994;
        @AttrRes
        public static final int backgroundSplit = 2130771996;
        @AttrRes
        public static final int backgroundStacked = 2130771995;
        @AttrRes
        public static final int backgroundTint = 2130772316;
        @AttrRes
        public static final int backgroundTintMode = 2130772317;
        @AttrRes
        public static final int barLength = 2130772147;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772072;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772069;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772115;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772116;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772114;
        @AttrRes
        public static final int buttonBarStyle = 2130772068;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772013;
        @AttrRes
        public static final int buttonStyle = 2130772118;
        @AttrRes
        public static final int buttonStyleSmall = 2130772119;
        @AttrRes
        public static final int buttonTint = 2130772139;
        @AttrRes
        public static final int buttonTintMode = 2130772140;
        @AttrRes
        public static final int checkboxStyle = 2130772120;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772121;
        /**
         * The civ_ attributes are consecutive in the order border_width 2130772133, border_color
         * 2130772134, border_overlay 2130772135, fill_color 2130772136.
         */
        @AttrRes
        public static final int civ_border_color = 2130772134;
        @AttrRes
        public static final int civ_border_overlay = 2130772135;
        @AttrRes
        public static final int civ_border_width = 2130772133;
        @AttrRes
        public static final int civ_fill_color = 2130772136;
        @AttrRes
        public static final int closeIcon = 2130772223;
        @AttrRes
        public static final int closeItemLayout = 2130772010;
        @AttrRes
        public static final int collapseContentDescription = 2130772301;
        @AttrRes
        public static final int collapseIcon = 2130772300;
        /**
         * R2.color is the holder class of color resources; this field is a single attribute ID
         * named color, and the two are unrelated.
         */
        @AttrRes
        public static final int color = 2130772141;
        @AttrRes
        public static final int colorAccent = 2130772102;
        @AttrRes
        public static final int colorButtonNormal = 2130772106;
        @AttrRes
        public static final int colorControlActivated = 2130772104;
        @AttrRes
        public static final int colorControlHighlight = 2130772105;
        @AttrRes
        public static final int colorControlNormal = 2130772103;
        @AttrRes
        public static final int colorPrimary = 2130772100;
        @AttrRes
        public static final int colorPrimaryDark = 2130772101;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772107;
        @AttrRes
        public static final int commitIcon = 2130772228;
        @AttrRes
        public static final int contentInsetEnd = 2130772005;
        @AttrRes
        public static final int contentInsetLeft = 2130772006;
        @AttrRes
        public static final int contentInsetRight = 2130772007;
        @AttrRes
        public static final int contentInsetStart = 2130772004;
        @AttrRes
        public static final int controlBackground = 2130772108;
        @AttrRes
        public static final int customNavigationLayout = 2130771997;
        @AttrRes
        public static final int defaultQueryHint = 2130772222;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772061;
        @AttrRes
        public static final int dialogTheme = 2130772060;
        @AttrRes
        public static final int displayOptions = 2130771987;
        @AttrRes
        public static final int divider = 2130771993;
        @AttrRes
        public static final int dividerHorizontal = 2130772074;
        @AttrRes
        public static final int dividerPadding = 2130772166;
        @AttrRes
        public static final int dividerVertical = 2130772073;
        @AttrRes
        public static final int dividerWidth = 2130772163;
        @AttrRes
        public static final int drawableSize = 2130772143;
        @AttrRes
        public static final int drawerArrowStyle = 2130771968;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772092;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772064;
        @AttrRes
        public static final int editTextBackground = 2130772081;
        @AttrRes
        public static final int editTextColor = 2130772080;
        @AttrRes
        public static final int editTextStyle = 2130772122;
        @AttrRes
        public static final int el_contentLayout = 2130772150;
        @AttrRes
        public static final int el_duration = 2130772151;
        @AttrRes
        public static final int el_headerLayout = 2130772149;
        @AttrRes
        public static final int elevation = 2130772008;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772012;
        @AttrRes
        public static final int fabColorNormal = 2130772153;
        @AttrRes
        public static final int fabColorPressed = 2130772152;
        @AttrRes
        public static final int fabIcon = 2130772154;
        @AttrRes
        public static final int fabTitle = 2130772155;
        @AttrRes
        public static final int gapBetweenBars = 2130772144;
        @AttrRes
        public static final int goIcon = 2130772224;
        @AttrRes
        public static final int height = 2130771969;
        @AttrRes
        public static final int hideOnContentScroll = 2130772003;
        @AttrRes
        public static final int hide_back = 2130772159;
        @AttrRes
        public static final int hide_line = 2130772160;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772066;
        @AttrRes
        public static final int homeLayout = 2130771998;
        @AttrRes
        public static final int icon = 2130771991;
        @AttrRes
        public static final int iconifiedByDefault = 2130772220;
        @AttrRes
        public static final int imageButtonStyle = 2130772082;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130772000;
        @AttrRes
        public static final int initialActivityCount = 2130772011;
        /**
         * The inner_ attributes run 2130772318 to 2130772326 in the order width, height,
         * margintop, corner_color, corner_length, corner_width, scan_bitmap, scan_speed,
         * scan_iscircle.
         */
        @AttrRes
        public static final int inner_corner_color = 2130772321;
        @AttrRes
        public static final int inner_corner_length = 2130772322;
        @AttrRes
        public static final int inner_corner_width = 2130772323;
        @AttrRes
        public static final int inner_height = 2130772319;
        @AttrRes
        public static final int inner_margintop = 2130772320;
        @AttrRes
        public static final int inner_scan_bitmap = 2130772324;
        @AttrRes
        public static final int inner_scan_iscircle = 2130772326;
        @AttrRes
        public static final int inner_scan_speed = 2130772325;
        @AttrRes
        public static final int inner_width = 2130772318;
        @AttrRes
        public static final int isLightTheme = 2130771970;
        @AttrRes
        public static final int itemPadding = 2130772002;
        @AttrRes
        public static final int layout = 2130772219;
        @AttrRes
        public static final int layoutManager = 2130772205;
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130772266;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130771971;
        @AttrRes
        public static final int left_icon = 2130772161;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772099;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772062;
        @AttrRes
        public static final int listItemLayout = 2130772017;
        @AttrRes
        public static final int listLayout = 2130772014;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772093;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772087;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772089;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772088;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772090;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772091;
        @AttrRes
        public static final int logo = 2130771992;
        @AttrRes
        public static final int logoDescription = 2130772304;
        @AttrRes
        public static final int max = 2130772215;
        @AttrRes
        public static final int maxButtonHeight = 2130772299;
        @AttrRes
        public static final int measureWithLargestChild = 2130772164;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772015;
        @AttrRes
        public static final int navigationContentDescription = 2130772303;
        @AttrRes
        public static final int navigationIcon = 2130772302;
        @AttrRes
        public static final int navigationMode = 2130771986;
        @AttrRes
        public static final int overlapAnchor = 2130772184;
        @AttrRes
        public static final int paddingEnd = 2130772314;
        @AttrRes
        public static final int paddingStart = 2130772313;
        @AttrRes
        public static final int panelBackground = 2130772096;
        @AttrRes
        public static final int panelMenuListTheme = 2130772098;
        @AttrRes
        public static final int panelMenuListWidth = 2130772097;
        @AttrRes
        public static final int popupMenuStyle = 2130772078;
        @AttrRes
        public static final int popupTheme = 2130772009;
        @AttrRes
        public static final int popupWindowStyle = 2130772079;
        @AttrRes
        public static final int preserveIconSpacing = 2130772171;
        @AttrRes
        public static final int progress = 2130772216;
        @AttrRes
        public static final int progressBarPadding = 2130772001;
        @AttrRes
        public static final int progressBarStyle = 2130771999;
        /**
         * The pst attributes hold 2130772172 to 2130772183 without gaps, starting with
         * pstsIndicatorColor and ending with pstsTextAllCaps.
         */
        @AttrRes
        public static final int pstsDividerColor = 2130772174;
        @AttrRes
        public static final int pstsDividerPadding = 2130772177;
        @AttrRes
        public static final int pstsIndicatorColor = 2130772172;
        @AttrRes
        public static final int pstsIndicatorHeight = 2130772175;
        @AttrRes
        public static final int pstsIndicatorPadding = 2130772179;
        @AttrRes
        public static final int pstsScrollOffset = 2130772180;
        @AttrRes
        public static final int pstsShouldExpand = 2130772182;
        @AttrRes
        public static final int pstsTabBackground = 2130772181;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 2130772178;
        @AttrRes
        public static final int pstsTextAllCaps = 2130772183;
        @AttrRes
        public static final int pstsUnderlineColor = 2130772173;
        @AttrRes
        public static final int pstsUnderlineHeight = 2130772176;
        /**
         * The 19 ptr attributes fill 2130772186 to 2130772204 with no gaps, from
         * ptrRefreshableViewBackground to ptrDrawableBottom, in an order unrelated to their names.
         */
        @AttrRes
        public static final int ptrAdapterViewBackground = 2130772202;
        @AttrRes
        public static final int ptrAnimationStyle = 2130772198;
        @AttrRes
        public static final int ptrDrawable = 2130772192;
        @AttrRes
        public static final int ptrDrawableBottom = 2130772204;
        @AttrRes
        public static final int ptrDrawableEnd = 2130772194;
        @AttrRes
        public static final int ptrDrawableStart = 2130772193;
        @AttrRes
        public static final int ptrDrawableTop = 2130772203;
        @AttrRes
        public static final int ptrHeaderBackground = 2130772187;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 2130772189;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 2130772196;
        @AttrRes
        public static final int ptrHeaderTextColor = 2130772188;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 2130772200;
        @AttrRes
        public static final int ptrMode = 2130772190;
        @AttrRes
        public static final int ptrOverScroll = 2130772195;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 2130772186;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 2130772201;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772199;
        @AttrRes
        public static final int ptrShowIndicator = 2130772191;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 2130772197;
        @AttrRes
        public static final int queryBackground = 2130772230;
        @AttrRes
        public static final int queryHint = 2130772221;
        @AttrRes
        public static final int radioButtonStyle = 2130772123;
        @AttrRes
        public static final int ratingBarStyle = 2130772124;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772125;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772126;
        @AttrRes
        public static final int reverseLayout = 2130772207;
        @AttrRes
        public static final int right_icon = 2130772162;
        @AttrRes
        public static final int roundColor = 2130772209;
        @AttrRes
        public static final int roundProgressColor = 2130772210;
        @AttrRes
        public static final int roundWidth = 2130772211;
        /**
         * The 18 sb_ attributes fill 2130772267 to 2130772284, from sb_shadow_radius to
         * sb_enable_effect.
         */
        @AttrRes
        public static final int sb_background = 2130772283;
        @AttrRes
        public static final int sb_border_width = 2130772272;
        @AttrRes
        public static final int sb_button_color = 2130772281;
        @AttrRes
        public static final int sb_checked = 2130772278;
        @AttrRes
        public static final int sb_checked_color = 2130772271;
        @AttrRes
        public static final int sb_checkline_color = 2130772273;
        @AttrRes
        public static final int sb_checkline_width = 2130772274;
        @AttrRes
        public static final int sb_effect_duration = 2130772280;
        @AttrRes
        public static final int sb_enable_effect = 2130772284;
        @AttrRes
        public static final int sb_shadow_color = 2130772269;
        @AttrRes
        public static final int sb_shadow_effect = 2130772279;
        @AttrRes
        public static final int sb_shadow_offset = 2130772268;
        @AttrRes
        public static final int sb_shadow_radius = 2130772267;
        @AttrRes
        public static final int sb_show_indicator = 2130772282;
        @AttrRes
        public static final int sb_uncheck_color = 2130772270;
        @AttrRes
        public static final int sb_uncheckcircle_color = 2130772275;
        @AttrRes
        public static final int sb_uncheckcircle_radius = 2130772277;
        @AttrRes
        public static final int sb_uncheckcircle_width = 2130772276;
        @AttrRes
        public static final int searchHintIcon = 2130772226;
        @AttrRes
        public static final int searchIcon = 2130772225;
        @AttrRes
        public static final int searchViewStyle = 2130772086;
        @AttrRes
        public static final int seekBarStyle = 2130772127;
        @AttrRes
        public static final int selectableItemBackground = 2130772070;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772071;
        @AttrRes
        public static final int showAsAction = 2130772167;
        @AttrRes
        public static final int showDividers = 2130772165;
        @AttrRes
        public static final int showText = 2130772291;
        @AttrRes
        public static final int show_status_bar = 2130772156;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772016;
        @AttrRes
        public static final int smallTextSize = 2130772214;
        @AttrRes
        public static final int smart_finger_color = 2130772232;
        @AttrRes
        public static final int smart_stroke_width = 2130772233;
        @AttrRes
        public static final int spanCount = 2130772206;
        @AttrRes
        public static final int spinBars = 2130772142;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772065;
        @AttrRes
        public static final int spinnerStyle = 2130772128;
        @AttrRes
        public static final int splitTrack = 2130772290;
        @AttrRes
        public static final int srcCompat = 2130772018;
        /**
         * The srl attributes are split across several runs: 2130771972 to 2130771984, 2130772234
         * to 2130772266, 2130772307 to 2130772312, plus srlAnimatingColor, srlNormalColor,
         * srlTextTimeMarginTop and srlEnableLastTime near 2130772130. No single range bounds them.
         */
        @AttrRes
        public static final int srlAccentColor = 2130771972;
        @AttrRes
        public static final int srlAnimatingColor = 2130772130;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130771973;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130772263;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130772262;
        @AttrRes
        public static final int srlDragRate = 2130772239;
        @AttrRes
        public static final int srlDrawableArrow = 2130771974;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130771975;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130771976;
        @AttrRes
        public static final int srlDrawableProgress = 2130771977;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130771978;
        @AttrRes
        public static final int srlDrawableSize = 2130771979;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130772251;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130772260;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130772259;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130772258;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130772247;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130772246;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130771980;
        @AttrRes
        public static final int srlEnableLastTime = 2130772138;
        @AttrRes
        public static final int srlEnableLoadMore = 2130772245;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130772257;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130772254;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130772252;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130772261;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130772250;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 2130772312;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130772253;
        @AttrRes
        public static final int srlEnableRefresh = 2130772244;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130772255;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130772256;
        @AttrRes
        public static final int srlEnableTwoLevel = 2130772311;
        @AttrRes
        public static final int srlFinishDuration = 2130771981;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130772265;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130772264;
        @AttrRes
        public static final int srlFloorDuration = 2130772310;
        @AttrRes
        public static final int srlFloorRage = 2130772308;
        @AttrRes
        public static final int srlFooterHeight = 2130772236;
        @AttrRes
        public static final int srlFooterInsetStart = 2130772238;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130772241;
        @AttrRes
        public static final int srlFooterTranslationViewId = 2130772249;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130772243;
        @AttrRes
        public static final int srlHeaderHeight = 2130772235;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130772237;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130772240;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 2130772248;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130772242;
        @AttrRes
        public static final int srlMaxRage = 2130772307;
        @AttrRes
        public static final int srlNormalColor = 2130772131;
        @AttrRes
        public static final int srlPrimaryColor = 2130771982;
        @AttrRes
        public static final int srlReboundDuration = 2130772234;
        @AttrRes
        public static final int srlRefreshRage = 2130772309;
        @AttrRes
        public static final int srlTextSizeTime = 2130771983;
        @AttrRes
        public static final int srlTextSizeTitle = 2130771984;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130772137;
        @AttrRes
        public static final int stackFromEnd = 2130772208;
        @AttrRes
        public static final int state_above_anchor = 2130772185;
        @AttrRes
        public static final int style = 2130772218;
        @AttrRes
        public static final int submitBackground = 2130772231;
        @AttrRes
        public static final int subtitle = 2130771988;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772293;
        @AttrRes
        public static final int subtitleTextColor = 2130772306;
        @AttrRes
        public static final int subtitleTextStyle = 2130771990;
        @AttrRes
        public static final int suggestionRowLayout = 2130772229;
        @AttrRes
        public static final int switchMinWidth = 2130772288;
        @AttrRes
        public static final int switchPadding = 2130772289;
        @AttrRes
        public static final int switchStyle = 2130772129;
        @AttrRes
        public static final int switchTextAppearance = 2130772287;
        @AttrRes
        public static final int textAllCaps = 2130772019;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772058;
        @AttrRes
        public static final int textAppearanceListItem = 2130772094;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772095;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772084;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772083;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772059;
        @AttrRes
        public static final int textColor = 2130772212;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772113;
        @AttrRes
        public static final int textColorSearchUrl = 2130772085;
        @AttrRes
        public static final int textIsDisplayable = 2130772217;
        @AttrRes
        public static final int textSize = 2130772213;
        @AttrRes
        public static final int theme = 2130772315;
        @AttrRes
        public static final int thickness = 2130772148;
        @AttrRes
        public static final int thumbTextPadding = 2130772286;
        @AttrRes
        public static final int title = 2130771985;
        @AttrRes
        public static final int titleMarginBottom = 2130772298;
        @AttrRes
        public static final int titleMarginEnd = 2130772296;
        @AttrRes
        public static final int titleMarginStart = 2130772295;
        @AttrRes
        public static final int titleMarginTop = 2130772297;
        @AttrRes
        public static final int titleMargins = 2130772294;
        @AttrRes
        public static final int titleTextAppearance = 2130772292;
        @AttrRes
        public static final int titleTextColor = 2130772305;
        @AttrRes
        public static final int titleTextStyle = 2130771989;
        /**
         * Same name as R2.color.title_text and R2.id.title_text; this value is the attribute.
         */
        @AttrRes
        public static final int title_text = 2130772158;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772077;
        @AttrRes
        public static final int toolbarStyle = 2130772076;
        @AttrRes
        public static final int track = 2130772285;
        @AttrRes
        public static final int voiceIcon = 2130772227;
        @AttrRes
        public static final int windowActionBar = 2130772020;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772022;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772023;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772027;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772025;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772024;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772026;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772028;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772029;
        @AttrRes
        public static final int windowNoTitle = 2130772021;
    }

    /**
     * IDs of array resources, read with getStringArray, getIntArray or obtainTypedArray according
     * to how each array is defined; a TypedArray from obtainTypedArray holds pooled data and must
     * be recycled after use. The five values run 2131492864 to 2131492868 in name order.
     */
    public static final class array {
        @ArrayRes
        public static final int focus_position = 2131492864;
        /**
         * Spelled leaning_advice, so it does not share its name with R2.string.learning_advice
         * (2131296417).
         */
        @ArrayRes
        public static final int leaning_advice = 2131492865;
        /**
         * lesson_before, lesson_play and lesson_style also exist in R2.string (2131296418 to
         * 2131296420); getStringArray needs these array IDs, and getString the string ones.
         */
        @ArrayRes
        public static final int lesson_before = 2131492866;
        @ArrayRes
        public static final int lesson_play = 2131492867;
        @ArrayRes
        public static final int lesson_style = 2131492868;
    }
}
