/*
 * Names mipmap resources by int ID, with values rising down the list in name order. Code loads
 * them the same way as drawables, with ImageView.setImageResource or ContextCompat.getDrawable.
 * Mipmap folders are kept for every screen density when a build strips unused densities.
 */
package com.tormeza.coming;

public final class R$mipmap {
  public static final int bg_aunt_record = 2131689472;

  public static final int ic_action_delete = 2131689474;

  /**
   * ic_launcher (2131689475) and ic_launcher_round (2131689476) are separate resources. Replacing
   * the image behind one leaves the other unchanged.
   */
  public static final int ic_launcher = 2131689475;

  public static final int ic_launcher_round = 2131689476;

  public static final int ic_orange_arrow_down = 2131689477;

  public static final int icon_abnormal_bleeding = 2131689478;

  public static final int icon_abnormal_sweating = 2131689479;

  public static final int icon_about_us = 2131689480;

  public static final int icon_add = 2131689481;

  public static final int icon_add_record = 2131689482;

  public static final int icon_agreement_select = 2131689483;

  public static final int icon_agreement_unselect = 2131689484;

  public static final int icon_app_list = 2131689485;

  public static final int icon_arrow_down = 2131689486;

  public static final int icon_arrow_up = 2131689487;

  public static final int icon_aunt_health_report = 2131689488;

  public static final int icon_avatar_default = 2131689489;

  /**
   * Each _normal/_select pair, such as this one and icon_average_select, is two IDs one apart. A
   * view shows the other state only when code calls setImageResource with the other constant.
   */
  public static final int icon_average_normal = 2131689490;

  public static final int icon_average_select = 2131689491;

  public static final int icon_back_pain = 2131689492;

  public static final int icon_back_white = 2131689493;

  public static final int icon_bloating = 2131689494;

  public static final int icon_breakfast_normal = 2131689495;

  public static final int icon_breakfast_select = 2131689496;

  public static final int icon_check_normal = 2131689497;

  public static final int icon_check_select = 2131689498;

  /**
   * icon_cl_aunt_end sorts before icon_cl_aunt_start, so end has the lower value (2131689499
   * against 2131689500).
   */
  public static final int icon_cl_aunt_end = 2131689499;

  public static final int icon_cl_aunt_start = 2131689500;

  public static final int icon_cl_diary = 2131689501;

  public static final int icon_cl_flow = 2131689502;

  public static final int icon_cl_habit = 2131689503;

  public static final int icon_cl_mood = 2131689504;

  public static final int icon_cl_ovulation = 2131689505;

  public static final int icon_cl_sex = 2131689506;

  public static final int icon_cl_symptom = 2131689507;

  public static final int icon_cl_temperature = 2131689508;

  public static final int icon_close_white = 2131689509;

  public static final int icon_constipate = 2131689510;

  public static final int icon_copy_qq_group = 2131689511;

  public static final int icon_craving_cold_drinks = 2131689512;

  public static final int icon_custom_record = 2131689513;

  public static final int icon_dialog_black = 2131689514;

  public static final int icon_diarrhea = 2131689515;

  public static final int icon_diary_camera = 2131689516;

  public static final int icon_discomfort_urination = 2131689517;

  public static final int icon_dizziness = 2131689518;

  public static final int icon_drink_water_normal = 2131689519;

  public static final int icon_drink_water_select = 2131689520;

  public static final int icon_dry = 2131689521;

  public static final int icon_easy_wake = 2131689522;

  public static final int icon_edit_diary = 2131689523;

  public static final int icon_evaluate = 2131689524;

  public static final int icon_fart = 2131689525;

  public static final int icon_feedback_question = 2131689526;

  public static final int icon_five_star_protection = 2131689527;

  /**
   * The flow icons run by name as five, four, one, three, two, so their values do not follow the
   * level in the name. For example, icon_flow_five_normal 2131689528 plus 2 gives
   * icon_flow_four_normal 2131689530, not the level-three icon. A level-to-icon mapping must list
   * each constant explicitly.
   */
  public static final int icon_flow_five_normal = 2131689528;

  public static final int icon_flow_five_select = 2131689529;

  public static final int icon_flow_four_normal = 2131689530;

  public static final int icon_flow_four_select = 2131689531;

  public static final int icon_flow_one_normal = 2131689532;

  public static final int icon_flow_one_select = 2131689533;

  public static final int icon_flow_three_normal = 2131689534;

  public static final int icon_flow_three_select = 2131689535;

  public static final int icon_flow_two_normal = 2131689536;

  public static final int icon_flow_two_select = 2131689537;

  public static final int icon_fruit_normal = 2131689538;

  public static final int icon_fruit_select = 2131689539;

  public static final int icon_generally_happy_normal = 2131689540;

  public static final int icon_generally_happy_select = 2131689541;

  public static final int icon_hard_block = 2131689542;

  public static final int icon_headache = 2131689543;

  public static final int icon_indigestion = 2131689544;

  public static final int icon_invite_friend = 2131689545;

  public static final int icon_itching = 2131689546;

  public static final int icon_itchy_nipples = 2131689547;

  public static final int icon_keyboard_delete = 2131689548;

  public static final int icon_leucorrhea_blood = 2131689549;

  public static final int icon_leucorrhea_brushed = 2131689550;

  public static final int icon_leucorrhea_foamy = 2131689551;

  public static final int icon_leucorrhea_lot = 2131689552;

  public static final int icon_leucorrhea_slag = 2131689553;

  public static final int icon_leucorrhea_yellow_green = 2131689554;

  public static final int icon_list_empty = 2131689555;

  public static final int icon_loading_3 = 2131689556;

  public static final int icon_loss_appetite = 2131689557;

  public static final int icon_low_back_pain = 2131689558;

  public static final int icon_motion_normal = 2131689559;

  public static final int icon_motion_select = 2131689560;

  public static final int icon_msg_bubble_left = 2131689561;

  public static final int icon_msg_bubble_right = 2131689562;

  public static final int icon_my_integral = 2131689563;

  public static final int icon_nausea = 2131689564;

  public static final int icon_neck_pain = 2131689565;

  public static final int icon_night_sweat = 2131689566;

  public static final int icon_nipple_discharge = 2131689567;

  public static final int icon_pain = 2131689568;

  public static final int icon_peculiar_smell = 2131689569;

  public static final int icon_person_normal = 2131689570;

  public static final int icon_person_select = 2131689571;

  /**
   * icon_person_vip_tag here is an image; R$id.iv_person_vip_tag (2131296610) is a view ID.
   * setImageResource takes this value and findViewById takes that one, and neither call works with
   * the other's number.
   */
  public static final int icon_person_vip = 2131689572;

  public static final int icon_person_vip_tag = 2131689573;

  public static final int icon_poop_normal = 2131689574;

  public static final int icon_poop_select = 2131689575;

  public static final int icon_privacy_policy = 2131689576;

  public static final int icon_private_parts_acne = 2131689577;

  public static final int icon_qq_friend = 2131689579;

  public static final int icon_qqzone = 2131689581;

  public static final int icon_question = 2131689582;

  public static final int icon_record_aunt = 2131689583;

  public static final int icon_record_diary = 2131689584;

  /**
   * icon_record_dysmenorrhea, icon_record_dysmenorrhea_normal and icon_record_dysmenorrhea_select
   * are three IDs, 2131689585, 2131689586 and 2131689587. Each names its own image.
   */
  public static final int icon_record_dysmenorrhea = 2131689585;

  public static final int icon_record_dysmenorrhea_normal = 2131689586;

  public static final int icon_record_dysmenorrhea_select = 2131689587;

  public static final int icon_record_flow = 2131689588;

  public static final int icon_record_habit = 2131689589;

  public static final int icon_record_inspection_report = 2131689590;

  public static final int icon_record_list_custom = 2131689591;

  public static final int icon_record_make_love = 2131689592;

  public static final int icon_record_mood = 2131689593;

  public static final int icon_record_normal = 2131689594;

  public static final int icon_record_pregnant_test_paper = 2131689595;

  public static final int icon_record_right = 2131689596;

  public static final int icon_record_select = 2131689597;

  public static final int icon_record_sleep = 2131689598;

  public static final int icon_record_symptom = 2131689599;

  public static final int icon_record_temperature = 2131689600;

  public static final int icon_record_weight = 2131689601;

  public static final int icon_reminder_date_select = 2131689602;

  public static final int icon_reward_video = 2131689603;

  public static final int icon_right = 2131689604;

  public static final int icon_right_black = 2131689605;

  public static final int icon_rise_count = 2131689606;

  public static final int icon_sad_normal = 2131689607;

  public static final int icon_sad_select = 2131689608;

  public static final int icon_sag = 2131689609;

  public static final int icon_select_date = 2131689610;

  public static final int icon_setting = 2131689611;

  public static final int icon_sex_normal = 2131689612;

  public static final int icon_sex_select = 2131689613;

  public static final int icon_share_friend = 2131689614;

  public static final int icon_shoulder_pain = 2131689615;

  public static final int icon_skin_red = 2131689616;

  public static final int icon_sleep_adequate = 2131689617;

  public static final int icon_sleep_difficulty = 2131689618;

  public static final int icon_sleep_insomnia = 2131689619;

  public static final int icon_sore_limbs = 2131689620;

  public static final int icon_spicy = 2131689621;

  public static final int icon_statistic_normal = 2131689622;

  public static final int icon_statistic_select = 2131689623;

  public static final int icon_sticky = 2131689624;

  public static final int icon_super_happy_normal = 2131689625;

  public static final int icon_super_happy_select = 2131689626;

  public static final int icon_swelling = 2131689627;

  /**
   * The four icon_test_paper_* values run invalid, negative, positive, select (2131689628 to
   * 2131689631). Mapping a result to an icon needs an explicit table, because the order comes from
   * the names.
   */
  public static final int icon_test_paper_invalid = 2131689628;

  public static final int icon_test_paper_negative = 2131689629;

  public static final int icon_test_paper_positive = 2131689630;

  public static final int icon_test_paper_select = 2131689631;

  public static final int icon_title_back = 2131689632;

  public static final int icon_unhappy_normal = 2131689633;

  public static final int icon_unhappy_select = 2131689634;

  public static final int icon_update = 2131689635;

  public static final int icon_upload_album = 2131689636;

  public static final int icon_user_agreement = 2131689637;

  public static final int icon_vaginal_dryness = 2131689638;

  public static final int icon_version_update = 2131689639;

  public static final int icon_warning = 2131689640;

  public static final int icon_web_more = 2131689641;

  public static final int icon_wechat_friend = 2131689642;

  public static final int icon_wechat_moment = 2131689643;

  public static final int test = 2131689645;
}
