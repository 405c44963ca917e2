/*
 * Names layout resources by int ID. An ID is handed to Activity.setContentView,
 * Dialog.setContentView or LayoutInflater.inflate, which parse the XML and build its views at that
 * moment. Views inside an inflated layout are then reached through findViewById on the returned
 * root.
 */
package com.tormeza.coming;

public final class R$layout {
  public static final int activity_about_me = 2131492892;

  public static final int activity_account_relation = 2131492893;

  public static final int activity_add_inspection_report = 2131492894;

  public static final int activity_ai_chat = 2131492895;

  public static final int activity_analyze = 2131492896;

  public static final int activity_app_list = 2131492897;

  public static final int activity_aunt_report = 2131492898;

  public static final int activity_aunt_statistic = 2131492899;

  public static final int activity_bind_phone = 2131492900;

  public static final int activity_custom_record = 2131492901;

  public static final int activity_diary_add = 2131492902;

  public static final int activity_diary_list = 2131492903;

  public static final int activity_edit_user = 2131492904;

  public static final int activity_habit_statistic = 2131492906;

  public static final int activity_inspection_report_record = 2131492907;

  public static final int activity_invite_user = 2131492908;

  /**
   * Values rise with the names in the order listed. activity_launcher (2131492909) sits between
   * activity_invite_user and activity_main only because of name order.
   */
  public static final int activity_launcher = 2131492909;

  public static final int activity_main = 2131492910;

  public static final int activity_make_love_record = 2131492911;

  public static final int activity_make_love_statistic = 2131492912;

  public static final int activity_menstrual_period_setting = 2131492913;

  public static final int activity_my_integral = 2131492914;

  public static final int activity_noun_explain = 2131492915;

  public static final int activity_phone_login = 2131492916;

  public static final int activity_pregnant_test_pape_statistic = 2131492917;

  public static final int activity_reminder_set = 2131492918;

  public static final int activity_setting = 2131492919;

  public static final int activity_sleep_add = 2131492920;

  public static final int activity_sleep_statistic = 2131492921;

  public static final int activity_symptom_add = 2131492922;

  public static final int activity_symptom_statistic = 2131492923;

  public static final int activity_temperature_statistic = 2131492924;

  public static final int activity_test_paper_record = 2131492925;

  public static final int activity_webview = 2131492926;

  public static final int activity_weight_record = 2131492927;

  public static final int activity_weight_statistic = 2131492928;

  /**
   * A Dialog's views exist only after Dialog.setContentView is called with a layout such as this
   * one. Dialog.findViewById before that returns null.
   */
  public static final int dialog_add_group = 2131492949;

  public static final int dialog_add_make_love = 2131492950;

  public static final int dialog_add_temperature = 2131492951;

  public static final int dialog_add_test_paper = 2131492952;

  public static final int dialog_add_weight = 2131492953;

  public static final int dialog_evaluate = 2131492955;

  public static final int dialog_privacy_policy = 2131492964;

  public static final int dialog_reminder_date = 2131492965;

  public static final int dialog_share = 2131492966;

  public static final int dialog_time_select = 2131492967;

  public static final int dialog_update = 2131492968;

  /**
   * Fragment layouts like this one are inflated in onCreateView with inflate(id, container,
   * false). The container supplies layout params, and false leaves attaching the view to the
   * fragment manager. Passing true would add the view to the container as well.
   */
  public static final int fragment_aunt_record = 2131492970;

  public static final int fragment_dysmenorrhea_statistic = 2131492971;

  public static final int fragment_flow_statistic = 2131492972;

  public static final int fragment_integral_mall = 2131492973;

  public static final int fragment_integral_task = 2131492974;

  public static final int fragment_make_love_statistic = 2131492975;

  public static final int fragment_person = 2131492976;

  public static final int fragment_record = 2131492977;

  public static final int fragment_record_auth = 2131492978;

  public static final int fragment_statistic = 2131492979;

  public static final int fragment_temperature_chart = 2131492980;

  public static final int fragment_temperature_statistic = 2131492981;

  public static final int fragment_weight_chart = 2131492982;

  public static final int fragment_weight_chart_auth = 2131492983;

  public static final int fragment_weight_statistic = 2131492984;

  /**
   * Row layouts are inflated with inflate(id, parent, false) so the root's layout_width and
   * layout_height take effect. With null as parent those params are dropped. With true the call
   * adds the row to the parent at once and returns the parent instead of the row.
   */
  public static final int item_add_test_paper = 2131492988;

  /**
   * item_aichat_text_left and item_aichat_text_right are separate layouts. A RecyclerView adapter
   * that shows both must report a different getItemViewType for each, so that a recycled row of
   * one kind is not bound as the other.
   */
  public static final int item_aichat_text_left = 2131492989;

  public static final int item_aichat_text_right = 2131492990;

  public static final int item_app_list = 2131492991;

  public static final int item_aunt_record = 2131492992;

  public static final int item_custom_record = 2131492993;

  public static final int item_diary_list = 2131492994;

  public static final int item_dysmenorrhea_statistic = 2131492995;

  public static final int item_flow_statistic = 2131492996;

  public static final int item_habit_statistic = 2131492997;

  public static final int item_inspection_report_record = 2131492998;

  public static final int item_integral_mall = 2131492999;

  public static final int item_integral_task = 2131493000;

  public static final int item_make_love_record = 2131493001;

  public static final int item_make_love_statistic = 2131493002;

  public static final int item_person = 2131493003;

  public static final int item_pregnant_test_pape_statistic = 2131493004;

  public static final int item_reminder_date = 2131493005;

  public static final int item_share = 2131493006;

  public static final int item_sleep_quality = 2131493007;

  public static final int item_sleep_statistic = 2131493008;

  public static final int item_statistic = 2131493009;

  public static final int item_symptom_add = 2131493010;

  public static final int item_symptom_statistic = 2131493011;

  public static final int item_temperature_statistic = 2131493012;

  public static final int item_test_paper_record = 2131493013;

  public static final int item_weight_record = 2131493014;

  public static final int item_weight_statistic = 2131493015;

  public static final int layout_custom_full_port = 2131493016;

  public static final int layout_record_add_type = 2131493018;

  public static final int layout_record_diary_type = 2131493019;

  public static final int layout_record_habit_type = 2131493020;

  public static final int layout_record_list = 2131493021;

  public static final int layout_record_rating_type = 2131493022;

  /**
   * The layout_title_* layouts can be pulled into other layouts with <include>. An android:id set
   * on the include tag replaces the id of the included root view, so findViewById must then use
   * the include's id.
   */
  public static final int layout_title_add = 2131493030;

  public static final int layout_title_analyze = 2131493031;

  public static final int layout_title_record = 2131493032;

  public static final int layout_title_shadow = 2131493033;

  /**
   * widget_web names a layout, not a view. The view ID R$id.webwidget is a different number
   * (2131297240 against 2131493159), and that is the one findViewById needs.
   */
  public static final int widget_web = 2131493159;
}
