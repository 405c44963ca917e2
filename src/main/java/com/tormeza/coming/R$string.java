/*
 * Names string resources by int ID, with values rising in name order. Context.getString returns
 * the text for the current locale. getString(id, args...) runs String.format on that text, so a
 * string with placeholders needs matching arguments or the call throws at run time.
 * TextView.setText(int) loads the text, but passing the ID through String.valueOf shows the number
 * itself.
 */
package com.tormeza.coming;

public final class R$string {
  /**
   * Many strings share a base name with a mipmap icon, but their values are unrelated. This one is
   * 2131886107 while R$mipmap.icon_abnormal_bleeding is 2131689478, so neither can be derived from
   * the other.
   */
  public static final int abnormal_bleeding = 2131886107;

  public static final int abnormal_sweating = 2131886108;

  public static final int about_me = 2131886109;

  public static final int about_me_company = 2131886110;

  public static final int account_bind = 2131886111;

  public static final int account_relation = 2131886112;

  public static final int add = 2131886113;

  public static final int add_inspection_report = 2131886114;

  public static final int add_make_love_record = 2131886115;

  public static final int add_pregnant_test_paper_record = 2131886116;

  public static final int add_sleep_record = 2131886117;

  /**
   * Toast.makeText has an overload that takes a string resource ID such as this one. It looks the
   * text up at once, so an ID of another type fails there with Resources.NotFoundException.
   */
  public static final int add_success = 2131886118;

  public static final int add_weight_record = 2131886119;

  /**
   * The three advance_* entries sort as one_day (2131886120), one_week (2131886121), three_day
   * (2131886122). One week lies numerically between one day and three days, so code must not treat
   * these IDs as ordered by duration.
   */
  public static final int advance_one_day = 2131886120;

  public static final int advance_one_week = 2131886121;

  public static final int advance_three_day = 2131886122;

  public static final int agree_and_continue = 2131886123;

  public static final int agree_privacy_policy = 2131886124;

  public static final int ai_qa_robot = 2131886125;

  public static final int all_diary = 2131886126;

  public static final int all_record = 2131886127;

  public static final int all_record_item_sync_success = 2131886128;

  public static final int app_brief_introduce = 2131886130;

  public static final int app_list = 2131886131;

  public static final int app_name = 2131886132;

  public static final int app_service_contact = 2131886133;

  public static final int ask_ai_question = 2131886135;

  public static final int aunt = 2131886136;

  public static final int aunt_chart = 2131886137;

  public static final int aunt_coming = 2131886138;

  public static final int aunt_continue_day = 2131886139;

  public static final int aunt_cycle = 2131886140;

  public static final int aunt_day = 2131886141;

  public static final int aunt_days = 2131886142;

  public static final int aunt_days_look_me = 2131886143;

  public static final int aunt_explain = 2131886144;

  public static final int aunt_gone = 2131886145;

  public static final int aunt_health_report = 2131886146;

  public static final int aunt_health_report_desc = 2131886147;

  public static final int aunt_length_normal = 2131886148;

  public static final int aunt_lengthen_days = 2131886149;

  public static final int aunt_record = 2131886150;

  public static final int aunt_record_min_two = 2131886151;

  public static final int aunt_reminder_set = 2131886152;

  public static final int aunt_report = 2131886153;

  public static final int aunt_shorten_days = 2131886154;

  public static final int aunt_statistic = 2131886155;

  public static final int aunt_very_few_days = 2131886156;

  public static final int avatar = 2131886158;

  public static final int average_cycle_length = 2131886159;

  public static final int average_monthly_length = 2131886160;

  public static final int average_mood = 2131886161;

  public static final int back_pain = 2131886162;

  public static final int balance = 2131886163;

  public static final int balance_xxx = 2131886164;

  public static final int bind = 2131886165;

  public static final int bind_phone = 2131886166;

  public static final int bind_success = 2131886167;

  public static final int bloating = 2131886168;

  public static final int bmi_index = 2131886169;

  public static final int bmi_value_kg = 2131886170;

  public static final int body = 2131886171;

  public static final int boy = 2131886178;

  public static final int breakfast = 2131886179;

  public static final int calculation_today_type = 2131886180;

  public static final int chart_support_slide = 2131886185;

  public static final int chest = 2131886186;

  public static final int click_login_agree_user_protocol = 2131886188;

  public static final int click_me_contact_wechat_service = 2131886189;

  public static final int close = 2131886190;

  public static final int cm = 2131886191;

  public static final int colposcopy = 2131886192;

  public static final int condom = 2131886193;

  /**
   * The field name is spelled confrim, and references must use that spelling to compile.
   */
  public static final int confrim_unbind_third_auth = 2131886195;

  public static final int constipate = 2131886196;

  public static final int continue_disagree_privacy_policy = 2131886197;

  public static final int contraceptive_ring = 2131886198;

  public static final int copy = 2131886199;

  public static final int copy_success = 2131886200;

  public static final int craving_cold_drinks = 2131886201;

  public static final int cruel_refusal = 2131886202;

  public static final int current_cycle = 2131886203;

  public static final int current_network_difference_load_fail = 2131886204;

  public static final int current_version = 2131886205;

  public static final int custom_record = 2131886206;

  public static final int custom_record_tip = 2131886207;

  public static final int customer_service_email = 2131886210;

  public static final int customer_service_qq = 2131886211;

  public static final int cycle_days = 2131886213;

  public static final int cycle_delay_days = 2131886214;

  public static final int cycle_early_days = 2131886215;

  public static final int cycle_length = 2131886216;

  public static final int data_list = 2131886217;

  public static final int date = 2131886218;

  public static final int day = 2131886219;

  public static final int days_remaining = 2131886220;

  public static final int delete = 2131886221;

  public static final int delete_success = 2131886222;

  public static final int diarrhea = 2131886223;

  public static final int diary = 2131886224;

  public static final int diet = 2131886225;

  public static final int disagree_privacy_policy = 2131886226;

  public static final int discomfort_urination = 2131886227;

  public static final int dizziness = 2131886228;

  public static final int drink_water = 2131886229;

  public static final int dry = 2131886230;

  public static final int duration = 2131886231;

  public static final int dysmenorrhea = 2131886232;

  /**
   * The dysmenorrhea levels run five, four, one, three, two, with values 2131886233 to 2131886237.
   * dysmenorrhea_one plus 1 gives dysmenorrhea_three, so a level-to-text table must name each
   * constant.
   */
  public static final int dysmenorrhea_five = 2131886233;

  public static final int dysmenorrhea_four = 2131886234;

  public static final int dysmenorrhea_one = 2131886235;

  public static final int dysmenorrhea_three = 2131886236;

  public static final int dysmenorrhea_two = 2131886237;

  public static final int early_pregnancy_examination = 2131886238;

  public static final int easy_wake = 2131886239;

  public static final int edit_data = 2131886240;

  public static final int edit_phone = 2131886241;

  public static final int email = 2131886242;

  public static final int empty = 2131886243;

  public static final int end_aunt_please_again_select_date = 2131886244;

  public static final int end_date = 2131886245;

  public static final int end_time = 2131886246;

  public static final int exchange = 2131886249;

  public static final int exit_app = 2131886250;

  public static final int extracorporeal_ejaculation = 2131886252;

  public static final int fallopian_tube_function = 2131886255;

  public static final int fart = 2131886256;

  public static final int feedback_question = 2131886257;

  public static final int find_lately_aunt_fail = 2131886258;

  public static final int find_new_version = 2131886259;

  public static final int five_star_protection = 2131886261;

  public static final int flow = 2131886262;

  /**
   * flow_one is 2131886265 and flow_one plus 1 is flow_three (2131886266), the same name-driven
   * order as the R$mipmap flow icons. A single table indexed by level must list both the texts and
   * the icons in level order by hand.
   */
  public static final int flow_five = 2131886263;

  public static final int flow_four = 2131886264;

  public static final int flow_one = 2131886265;

  public static final int flow_three = 2131886266;

  public static final int flow_two = 2131886267;

  public static final int foresee_aunt = 2131886268;

  public static final int foresee_aunt_explain = 2131886269;

  public static final int fruit = 2131886271;

  public static final int generally_happy = 2131886272;

  public static final int get_verification_code = 2131886273;

  public static final int get_verification_code_fail = 2131886274;

  public static final int girl = 2131886275;

  public static final int give_good_comment = 2131886276;

  public static final int give_me_score = 2131886277;

  /**
   * go_today (2131886278), goto_today (2131886283) and today (2131886715) are three separate
   * strings. Editing the text of one leaves the others as they are.
   */
  public static final int go_today = 2131886278;

  public static final int good_habit = 2131886279;

  public static final int goto_edit = 2131886280;

  public static final int goto_finish = 2131886281;

  public static final int goto_market_evaluate = 2131886282;

  public static final int goto_today = 2131886283;

  public static final int goto_update_version = 2131886284;

  public static final int group_number = 2131886285;

  public static final int habit = 2131886286;

  public static final int habit_statistic = 2131886287;

  public static final int hard_block = 2131886288;

  public static final int headache = 2131886289;

  public static final int health_analyze = 2131886290;

  public static final int height = 2131886291;

  public static final int help_center = 2131886292;

  public static final int high_fever = 2131886294;

  public static final int history_record = 2131886295;

  public static final int history_record_desc = 2131886296;

  public static final int hormone_six = 2131886306;

  public static final int hour = 2131886307;

  public static final int hysteroscopy = 2131886308;

  public static final int indigestion = 2131886310;

  public static final int insomnia = 2131886311;

  public static final int inspection_report = 2131886312;

  public static final int inspection_report_add_name = 2131886313;

  public static final int install = 2131886314;

  public static final int integral_mall = 2131886315;

  public static final int invalid = 2131886316;

  public static final int invite_code = 2131886317;

  public static final int invite_friend = 2131886318;

  public static final int invite_friend_awarded = 2131886319;

  public static final int invite_rule = 2131886320;

  public static final int invite_rule_one = 2131886321;

  public static final int invite_rule_two = 2131886322;

  public static final int invite_user = 2131886323;

  public static final int is = 2131886324;

  public static final int itching = 2131886325;

  public static final int itchy_nipples = 2131886326;

  public static final int kg = 2131886328;

  public static final int laparoscopy = 2131886329;

  public static final int leucorrhea = 2131886330;

  public static final int leucorrhea_blood = 2131886331;

  public static final int leucorrhea_brushed = 2131886332;

  public static final int leucorrhea_examination = 2131886333;

  public static final int leucorrhea_foamy = 2131886334;

  public static final int leucorrhea_lot = 2131886335;

  public static final int leucorrhea_slag = 2131886336;

  public static final int leucorrhea_yellow_green = 2131886337;

  public static final int log_off = 2131886338;

  public static final int log_off_clear_data_confirm = 2131886339;

  public static final int log_off_success = 2131886340;

  public static final int login = 2131886341;

  public static final int login_register = 2131886342;

  public static final int login_success = 2131886343;

  public static final int logout = 2131886344;

  public static final int logout_success = 2131886345;

  public static final int loss_appetite = 2131886346;

  public static final int low_back_pain = 2131886347;

  public static final int low_fever = 2131886348;

  public static final int low_temperature = 2131886349;

  public static final int make_love = 2131886361;

  public static final int make_love_record = 2131886362;

  public static final int make_love_statistics = 2131886363;

  public static final int market_price = 2131886364;

  public static final int measures = 2131886387;

  public static final int menstrual = 2131886388;

  public static final int menstrual_day = 2131886389;

  public static final int menstrual_period_setting = 2131886390;

  public static final int mood = 2131886392;

  public static final int motion = 2131886393;

  public static final int my_diary = 2131886456;

  public static final int my_integral = 2131886457;

  public static final int name = 2131886458;

  public static final int nausea = 2131886459;

  public static final int neck_pain = 2131886460;

  /**
   * negative (2131886461), positive (2131886525) and invalid (2131886316) are far apart here,
   * while the matching R$mipmap test paper icons are adjacent. Text and icon for a result
   * therefore need separate lookups.
   */
  public static final int negative = 2131886461;

  public static final int nickname = 2131886463;

  public static final int nickname_length_error = 2131886464;

  public static final int nickname_not_null = 2131886465;

  public static final int night_sweat = 2131886466;

  public static final int nipple_discharge = 2131886467;

  public static final int no = 2131886468;

  public static final int no_aunt_record_not_calculation = 2131886469;

  public static final int no_install_market = 2131886470;

  public static final int no_installed_weixin = 2131886471;

  public static final int no_login = 2131886472;

  public static final int no_measures = 2131886473;

  public static final int no_measures_count = 2131886474;

  public static final int no_open_notice_permission = 2131886475;

  public static final int no_record = 2131886476;

  public static final int no_record_dysmenorrhea = 2131886477;

  public static final int no_record_flow = 2131886478;

  public static final int no_reminder = 2131886479;

  public static final int no_sync_cloud_login_auto_sync = 2131886480;

  public static final int not_opened = 2131886481;

  public static final int noun_explain = 2131886482;

  public static final int open = 2131886484;

  public static final int other = 2131886487;

  public static final int other_inspection_report = 2131886488;

  public static final int ovarian_examination = 2131886490;

  public static final int ovulation = 2131886491;

  public static final int ovulation_explain = 2131886492;

  public static final int pain = 2131886493;

  public static final int peculiar_smell = 2131886501;

  public static final int period_ovulation = 2131886502;

  public static final int permanent = 2131886503;

  public static final int person = 2131886504;

  public static final int person_center = 2131886505;

  public static final int person_cycle_days = 2131886506;

  public static final int phone = 2131886507;

  public static final int phone_number_length_error = 2131886508;

  public static final int phone_number_not_null = 2131886509;

  public static final int please_first_set_reminder_date = 2131886510;

  public static final int please_input_diary_content = 2131886511;

  public static final int please_input_invite_code = 2131886512;

  public static final int please_input_nickname = 2131886513;

  public static final int please_input_other_inspection_name = 2131886514;

  public static final int please_input_phone_number = 2131886515;

  /**
   * please_input_temperature_number and temperature_number_input_error (2131886701) are different
   * strings. Each is shown only where its own constant is passed.
   */
  public static final int please_input_temperature_number = 2131886516;

  public static final int please_input_verification_code = 2131886517;

  public static final int please_input_weight = 2131886518;

  public static final int please_open_notice_permission = 2131886519;

  public static final int please_select_pregnant_test_paper_result = 2131886520;

  public static final int please_select_report_name = 2131886521;

  public static final int please_select_upload_image = 2131886522;

  public static final int please_set_reminder_date = 2131886523;

  public static final int please_set_reminder_time = 2131886524;

  public static final int positive = 2131886525;

  public static final int pregnancy_prone = 2131886526;

  public static final int pregnancy_prone_explain = 2131886527;

  public static final int pregnant_test_pape_statistic = 2131886528;

  public static final int pregnant_test_paper = 2131886529;

  public static final int pregnant_test_paper_record = 2131886530;

  public static final int press_again_exit = 2131886531;

  public static final int privacy_policy = 2131886532;

  public static final int private_parts = 2131886535;

  public static final int private_parts_acne = 2131886536;

  public static final int protect_measures = 2131886537;

  public static final int qq_friend = 2131886617;

  public static final int qq_invite = 2131886618;

  public static final int qq_number = 2131886619;

  public static final int qq_uninstalled = 2131886620;

  public static final int qq_zone = 2131886621;

  public static final int record = 2131886624;

  public static final int record_list_custom = 2131886625;

  public static final int record_today_diary = 2131886626;

  public static final int regain = 2131886627;

  public static final int reminder_date = 2131886628;

  public static final int reminder_time = 2131886629;

  public static final int result = 2131886631;

  public static final int retry = 2131886632;

  public static final int rise_count = 2131886633;

  public static final int sad = 2131886634;

  public static final int sag = 2131886635;

  public static final int same_day = 2131886636;

  public static final int save = 2131886638;

  public static final int security = 2131886643;

  public static final int security_explain = 2131886644;

  public static final int select = 2131886645;

  public static final int select_cycle_days = 2131886646;

  public static final int select_height = 2131886647;

  public static final int select_menstrual_day = 2131886648;

  public static final int select_sleep_quality = 2131886649;

  public static final int select_sleep_time = 2131886650;

  public static final int semen_analysis = 2131886651;

  public static final int send = 2131886652;

  public static final int setting = 2131886653;

  public static final int setting_reminder_tip = 2131886654;

  public static final int sex = 2131886655;

  public static final int share_content = 2131886656;

  public static final int share_friend = 2131886657;

  public static final int shit = 2131886658;

  public static final int short_contraceptive = 2131886659;

  public static final int shoulder_pain = 2131886660;

  public static final int simple_privacy_policy = 2131886664;

  public static final int simple_user_policy = 2131886667;

  public static final int skin_red = 2131886668;

  public static final int sleep = 2131886669;

  public static final int sleep_adequate = 2131886670;

  public static final int sleep_difficulty = 2131886671;

  public static final int sleep_quality = 2131886672;

  public static final int sleep_statistic = 2131886673;

  public static final int sore_limbs = 2131886674;

  public static final int spicy = 2131886675;

  public static final int start_date = 2131886676;

  public static final int start_sleep_time = 2131886677;

  public static final int start_sync_data = 2131886678;

  public static final int start_upload = 2131886679;

  public static final int statistic = 2131886680;

  public static final int sticky = 2131886682;

  public static final int stomach = 2131886683;

  public static final int subcutaneous_implantation = 2131886684;

  public static final int submission = 2131886685;

  public static final int summary = 2131886686;

  public static final int summary_hint = 2131886687;

  public static final int super_happy = 2131886689;

  public static final int swelling = 2131886690;

  public static final int symptom = 2131886692;

  /**
   * symptom_statistic here and R$layout.activity_symptom_statistic share a stem but are different
   * resource types. Passing the layout ID to getString makes Resources throw NotFoundException,
   * because that ID does not name a string.
   */
  public static final int symptom_statistic = 2131886693;

  public static final int symptom_total_days = 2131886694;

  public static final int sync_data_finish = 2131886695;

  public static final int system_update = 2131886697;

  public static final int task_earn_integral = 2131886698;

  public static final int temperature = 2131886699;

  public static final int temperature_chart = 2131886700;

  public static final int temperature_number_input_error = 2131886701;

  public static final int temperature_statistic = 2131886702;

  public static final int temperature_unit = 2131886703;

  public static final int temperature_value_c = 2131886704;

  public static final int test_paper_see_how = 2131886705;

  public static final int test_remind = 2131886706;

  public static final int thirty_days_make_love_count = 2131886707;

  public static final int thyroid_function = 2131886709;

  public static final int time = 2131886710;

  public static final int time_select = 2131886711;

  public static final int to_detail_policy = 2131886713;

  public static final int today = 2131886715;

  public static final int today_symptom_record = 2131886716;

  public static final int un_bind = 2131886789;

  public static final int un_setting = 2131886790;

  public static final int unable_record_future_days = 2131886791;

  public static final int unhappy = 2131886792;

  public static final int untying = 2131886793;

  public static final int untying_success = 2131886794;

  public static final int update_versioning = 2131886795;

  public static final int upload_avatar_fail = 2131886796;

  public static final int upload_avatar_success = 2131886797;

  public static final int upload_file_fail = 2131886798;

  public static final int upload_image = 2131886799;

  public static final int urgent_contraceptive = 2131886800;

  public static final int user_agreement = 2131886801;

  public static final int user_id = 2131886802;

  public static final int vaginal_dryness = 2131886803;

  public static final int verification_code_not_null = 2131886804;

  public static final int version_update = 2131886805;

  public static final int vip = 2131886808;

  public static final int wechat_friend = 2131886809;

  public static final int wechat_invite = 2131886810;

  public static final int wechat_moment = 2131886811;

  public static final int weight = 2131886813;

  public static final int weight_chart = 2131886814;

  /**
   * weight_kg (2131886815) and weight_value_kg (2131886819) are separate strings four apart, with
   * weight_record and weight_statistic between them by name.
   */
  public static final int weight_kg = 2131886815;

  public static final int weight_number_input_error = 2131886816;

  public static final int weight_record = 2131886817;

  public static final int weight_statistic = 2131886818;

  public static final int weight_value_kg = 2131886819;

  public static final int weixin_uninstalled = 2131886821;

  /**
   * Last and highest value in this list.
   */
  public static final int your_already_new_version = 2131886827;

  public static final int your_invite_code = 2131886828;
}
