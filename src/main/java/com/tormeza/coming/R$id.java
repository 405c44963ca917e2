/*
 * Names view IDs as int constants, with values rising down the list in name order. A view gets one
 * of these through android:id or View.setId. View.findViewById searches only the hierarchy below
 * the view it is called on and returns null when no view there has that ID, so one constant can
 * mark views in many layouts without clash. Being static final ints set from literals, the fields
 * are compile-time constants: callers get the number copied in when they are built and can use it
 * as a switch case label. A changed value reaches only code rebuilt against it.
 */
package com.tormeza.coming;

public final class R$id {
  /**
   * atv_goto_today, tv_go_today (2131297119) and tv_goto_finish (2131297120) are three separate
   * numbers. A lookup must use the exact constant the layout assigns, since a similar name gives a
   * different value and findViewById then returns null.
   */
  public static final int atv_goto_today = 2131296350;

  public static final int calendarLayout = 2131296393;

  public static final int calendarView = 2131296394;

  public static final int chart = 2131296409;

  public static final int commonTabLayout = 2131296421;

  /**
   * container and main_container (2131296676) are unrelated values. A view carrying one is not
   * found by the other.
   */
  public static final int container = 2131296426;

  /**
   * dysmenorrhea, rb_dysmenorrhea (2131296844) and rl_dysmenorrhea (2131296868) share a stem but
   * not a pattern of numbers, so no ID can be computed from another by its prefix. Each is chosen
   * by name.
   */
  public static final int dysmenorrhea = 2131296481;

  public static final int et_content = 2131296495;

  public static final int et_invite_code = 2131296496;

  public static final int et_nickname = 2131296497;

  public static final int et_other = 2131296498;

  public static final int et_phone_number = 2131296499;

  public static final int et_summary = 2131296500;

  public static final int et_verification_code = 2131296501;

  public static final int fl_content = 2131296520;

  public static final int fl_item = 2131296521;

  public static final int fl_record_list_custom = 2131296522;

  public static final int fl_tag = 2131296523;

  public static final int fl_upload_image = 2131296524;

  /**
   * flow, rb_flow and rl_flow behave the same way: 2131296527, 2131296845 and 2131296869 have no
   * fixed offset between them.
   */
  public static final int flow = 2131296527;

  public static final int habitView = 2131296544;

  public static final int iv_add = 2131296581;

  public static final int iv_agreement = 2131296582;

  public static final int iv_aunt = 2131296584;

  public static final int iv_aunt_chart = 2131296585;

  public static final int iv_avatar = 2131296586;

  public static final int iv_avg_menses_right = 2131296587;

  public static final int iv_back = 2131296588;

  public static final int iv_close = 2131296589;

  public static final int iv_customer_service_email_right = 2131296590;

  public static final int iv_customer_service_qq_right = 2131296591;

  public static final int iv_cycle = 2131296592;

  public static final int iv_diary = 2131296594;

  public static final int iv_diary_right = 2131296595;

  public static final int iv_dysmenorrhea = 2131296596;

  public static final int iv_five = 2131296597;

  public static final int iv_flow = 2131296598;

  public static final int iv_four = 2131296599;

  public static final int iv_head = 2131296600;

  public static final int iv_height_right = 2131296601;

  public static final int iv_hide = 2131296602;

  public static final int iv_icon = 2131296603;

  public static final int iv_image = 2131296604;

  public static final int iv_make_love = 2131296606;

  public static final int iv_menses_cyc_right = 2131296607;

  public static final int iv_one = 2131296608;

  public static final int iv_ovulation = 2131296609;

  public static final int iv_person_vip_tag = 2131296610;

  public static final int iv_reminder_date = 2131296616;

  public static final int iv_reminder_set_right = 2131296617;

  public static final int iv_right = 2131296618;

  public static final int iv_select = 2131296619;

  public static final int iv_symptom = 2131296620;

  public static final int iv_temperature = 2131296622;

  public static final int iv_three = 2131296623;

  public static final int iv_title_left = 2131296624;

  public static final int iv_title_right = 2131296625;

  public static final int iv_two = 2131296626;

  public static final int iv_weight = 2131296627;

  public static final int ll_aunt_statistic = 2131296647;

  public static final int ll_bmi_index = 2131296648;

  public static final int ll_body = 2131296649;

  public static final int ll_bottom = 2131296650;

  public static final int ll_content = 2131296651;

  public static final int ll_date = 2131296652;

  public static final int ll_future_day = 2131296654;

  public static final int ll_height = 2131296655;

  public static final int ll_invitation_code = 2131296656;

  public static final int ll_make_love = 2131296657;

  public static final int ll_qq_group = 2131296660;

  public static final int ll_qq_invite = 2131296661;

  public static final int ll_record = 2131296662;

  public static final int ll_reminder_time = 2131296663;

  public static final int ll_symptom = 2131296664;

  public static final int ll_temperature = 2131296666;

  public static final int ll_top = 2131296667;

  public static final int ll_wechat_invite = 2131296668;

  public static final int ll_weight = 2131296670;

  public static final int ll_weixin_tip = 2131296671;

  public static final int ll_year = 2131296672;

  public static final int main_container = 2131296676;

  public static final int mood = 2131296723;

  /**
   * This view ID is unrelated to R$styleable.MyRatingBar. The view ID locates a view with
   * findViewById, while the styleable array is what obtainStyledAttributes reads the view's XML
   * attributes with.
   */
  public static final int myRatingBar = 2131296751;

  public static final int nestedScrollView = 2131296759;

  public static final int pg_loading = 2131296794;

  public static final int rb_dysmenorrhea = 2131296844;

  public static final int rb_flow = 2131296845;

  public static final int recyclerview = 2131296850;

  public static final int rl_about_me = 2131296859;

  public static final int rl_account_relation = 2131296860;

  public static final int rl_aunt_chart = 2131296861;

  public static final int rl_avatar = 2131296862;

  public static final int rl_avg_menses = 2131296863;

  public static final int rl_bind_qq = 2131296864;

  public static final int rl_bind_weixin = 2131296865;

  public static final int rl_customer_service_email = 2131296866;

  public static final int rl_customer_service_qq = 2131296867;

  public static final int rl_dysmenorrhea = 2131296868;

  public static final int rl_flow = 2131296869;

  public static final int rl_height = 2131296870;

  public static final int rl_help = 2131296871;

  public static final int rl_item = 2131296872;

  /**
   * The name is spelled with a digit zero, as is view_log_0ff (2131297220). A reference typed with
   * the letter o does not compile.
   */
  public static final int rl_log_0ff = 2131296873;

  public static final int rl_logo = 2131296874;

  public static final int rl_menses_cyc = 2131296875;

  public static final int rl_noun_explain = 2131296876;

  public static final int rl_privacy_policy = 2131296877;

  public static final int rl_reminder_date = 2131296878;

  public static final int rl_reminder_set = 2131296879;

  public static final int rl_root = 2131296880;

  public static final int rl_test_remind = 2131296881;

  public static final int rl_user_agreement = 2131296883;

  public static final int rv_body = 2131296891;

  public static final int rv_chest = 2131296892;

  public static final int rv_diet = 2131296893;

  public static final int rv_leucorrhea = 2131296894;

  public static final int rv_private_parts = 2131296895;

  public static final int rv_stomach = 2131296896;

  public static final int rv_title = 2131296897;

  public static final int sb_aunt_check = 2131296902;

  public static final int shadowLayout = 2131296941;

  public static final int slidingTabLayout = 2131296954;

  public static final int tipFrameLayout = 2131297027;

  public static final int tv_agreement = 2131297073;

  public static final int tv_aunt = 2131297080;

  public static final int tv_aunt_state = 2131297081;

  public static final int tv_aunt_tip = 2131297082;

  public static final int tv_autograph = 2131297083;

  public static final int tv_avg_menses = 2131297084;

  public static final int tv_bind_qq = 2131297085;

  public static final int tv_bind_weixin = 2131297086;

  public static final int tv_bmi = 2131297087;

  public static final int tv_boy = 2131297088;

  public static final int tv_cancel = 2131297089;

  public static final int tv_close = 2131297090;

  public static final int tv_confirm = 2131297091;

  public static final int tv_content = 2131297092;

  public static final int tv_copy = 2131297093;

  public static final int tv_cruel_refusal = 2131297094;

  public static final int tv_cycle = 2131297097;

  public static final int tv_cycle_empty = 2131297098;

  public static final int tv_cycle_length = 2131297099;

  public static final int tv_cycle_state = 2131297100;

  public static final int tv_date = 2131297102;

  public static final int tv_day = 2131297103;

  public static final int tv_describe = 2131297106;

  public static final int tv_detail = 2131297107;

  public static final int tv_diary = 2131297108;

  public static final int tv_duration = 2131297109;

  public static final int tv_empty = 2131297110;

  public static final int tv_exchange = 2131297111;

  public static final int tv_fever = 2131297112;

  public static final int tv_forecast_type = 2131297114;

  public static final int tv_foresee_aunt = 2131297115;

  public static final int tv_get_verification_code = 2131297116;

  public static final int tv_girl = 2131297117;

  public static final int tv_go_today = 2131297119;

  public static final int tv_goto_finish = 2131297120;

  public static final int tv_goto_market_evaluate = 2131297121;

  public static final int tv_gregorian = 2131297122;

  public static final int tv_group_number = 2131297123;

  public static final int tv_habit = 2131297124;

  public static final int tv_health_analyze = 2131297125;

  public static final int tv_height = 2131297126;

  public static final int tv_history_record = 2131297127;

  public static final int tv_id = 2131297129;

  public static final int tv_install = 2131297130;

  public static final int tv_integral = 2131297131;

  public static final int tv_invite_code = 2131297132;

  public static final int tv_last_cycle_time = 2131297133;

  public static final int tv_login = 2131297135;

  public static final int tv_login_register = 2131297136;

  public static final int tv_login_tip = 2131297137;

  public static final int tv_logout = 2131297138;

  public static final int tv_lunar = 2131297139;

  public static final int tv_make_love_day = 2131297140;

  public static final int tv_measure = 2131297141;

  public static final int tv_menses_cyc = 2131297143;

  public static final int tv_menstrual = 2131297144;

  public static final int tv_month = 2131297146;

  public static final int tv_month_day = 2131297147;

  public static final int tv_name = 2131297149;

  public static final int tv_no_login = 2131297150;

  public static final int tv_no_measures_days = 2131297151;

  public static final int tv_number = 2131297152;

  public static final int tv_open_notice = 2131297153;

  public static final int tv_ovulation = 2131297154;

  public static final int tv_person = 2131297157;

  public static final int tv_pregnancy_prone = 2131297158;

  public static final int tv_price = 2131297159;

  public static final int tv_qq = 2131297161;

  public static final int tv_record = 2131297162;

  public static final int tv_reminder_date = 2131297163;

  public static final int tv_reminder_date_title = 2131297164;

  public static final int tv_reminder_set = 2131297165;

  public static final int tv_reminder_time = 2131297166;

  public static final int tv_result = 2131297167;

  public static final int tv_save = 2131297168;

  public static final int tv_security = 2131297170;

  public static final int tv_send = 2131297172;

  public static final int tv_simple_user_policy = 2131297173;

  public static final int tv_sleep_quality = 2131297174;

  public static final int tv_start = 2131297175;

  public static final int tv_statistic = 2131297176;

  public static final int tv_submission = 2131297177;

  public static final int tv_switch = 2131297178;

  public static final int tv_symptom = 2131297179;

  public static final int tv_symptom_empty = 2131297180;

  public static final int tv_temperature = 2131297182;

  public static final int tv_temperature_empty = 2131297183;

  public static final int tv_text = 2131297184;

  public static final int tv_time = 2131297185;

  public static final int tv_tip = 2131297186;

  /**
   * findViewById returns the first match it meets in a depth-first walk. If a layout holding
   * tv_title is included twice, a search from the common root returns the first copy. The second
   * copy is reached by searching from its own include root.
   */
  public static final int tv_title = 2131297187;

  /**
   * tv_title_center, tv_title_left and tv_title_right are distinct from iv_title_left (2131296624)
   * and iv_title_right (2131296625). For example, tv_title_left is 2131297189, so text and image
   * on the same side need separate lookups.
   */
  public static final int tv_title_center = 2131297188;

  public static final int tv_title_left = 2131297189;

  public static final int tv_title_right = 2131297190;

  public static final int tv_update = 2131297192;

  public static final int tv_value = 2131297193;

  public static final int tv_version_name = 2131297194;

  public static final int tv_week = 2131297195;

  public static final int tv_weight = 2131297196;

  public static final int tv_weight_empty = 2131297197;

  public static final int tv_weixin = 2131297198;

  public static final int tv_weixin_service = 2131297199;

  public static final int tv_year = 2131297200;

  /**
   * twl_end sorts before twl_start by name, so end holds the lower value, 2131297202 against
   * 2131297203. Nothing here ties numeric order to meaning.
   */
  public static final int twl_end = 2131297202;

  public static final int twl_start = 2131297203;

  public static final int view_foresee_aunt = 2131297217;

  public static final int view_keyboard = 2131297218;

  public static final int view_line = 2131297219;

  public static final int view_log_0ff = 2131297220;

  public static final int view_menstrual = 2131297221;

  public static final int view_period_ovulation = 2131297224;

  public static final int view_security = 2131297225;

  /**
   * view_title, view_title_left and view_title_right form a third set beside the tv_title_* and
   * iv_title_* IDs. Each set is matched by exact constant.
   */
  public static final int view_title = 2131297226;

  public static final int view_title_left = 2131297227;

  public static final int view_title_right = 2131297228;

  public static final int viewpager = 2131297234;

  /**
   * webview (2131297239) and webwidget (2131297240) are adjacent but separate IDs. Code looking up
   * one does not get a view tagged with the other.
   */
  public static final int webview = 2131297239;

  public static final int webwidget = 2131297240;

  /**
   * wheelLayout and wheel_layout differ only in case and underscore, but they are separate values
   * one apart, 2131297242 and 2131297243. findViewById with one finds no view marked with the
   * other.
   */
  public static final int wheelLayout = 2131297242;

  public static final int wheel_layout = 2131297243;

  /**
   * Last and highest value in this list.
   */
  public static final int wheel_measures = 2131297244;
}
