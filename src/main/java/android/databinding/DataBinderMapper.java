/*
 * Resolves data-bound layouts in two steps. A tag string such as "layout/activity_main_0" becomes
 * a layout resource id through getLayoutId. That id then becomes a binding object through the
 * single-view getDataBinder, which hands the view and component to the matching generated class's
 * static bind method. Failure at either step shows up as a value rather than an exception: 0 from
 * the tag lookup, then null from the binder. The class keeps no mutable state, so each method
 * depends only on its arguments and on compile-time constants, and convertBrIdToString names a BR
 * id only when it is _all.
 */
package android.databinding;

/**
 * Registry tying each data-bound layout resource to its generated binding class. getDataBinder and
 * getLayoutId must cover the same set of layouts. A layout present in only one of them is
 * either bound from an id but never recognised from its tag, or recognised from its tag but never
 * bound.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant. Code in other classes that
   * reads it gets the value 19 copied in when it is compiled, so a change here reaches those
   * classes only after they are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 19;

  /**
   * The class has no instance fields, so the constructor sets nothing. Any instance behaves
   * exactly like any other, and one shared instance is enough.
   */
  public DataBinderMapper() {
  }


  /**
   * This overload for several root views ignores layoutId, views and bindingComponent and returns
   * null for every input. So no layout in this mapper is bound from an array of views; each one is
   * bound only through the single-view overload below.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }

  /**
   * Builds the generated binding for a single root view from its layout id. The id must be one of
   * the R.layout constants listed below. Any other id, including 0 from an unrecognised tag in
   * getLayoutId, falls out of the switch and yields null rather than an exception. The view
   * and component are passed through unchanged. No null check is made here, so how a null view
   * behaves is up to each generated bind method.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are static final constants. Two layouts sharing one id value would be rejected as a
    // duplicate case label. Lookup is by value, so the order of the cases has no effect.
    switch (layoutId) {

      case  com.tm.jhj.R.layout.activity_about_us:
        // Each case returns at once, so no break is needed and control never falls into the next
        // case. The binding class name is the layout file name split at underscores, each word
        // capitalised, plus "Binding": activity_about_us becomes ActivityAboutUsBinding.
        return com.tm.jhj.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_banlances:
        // Layout names are used exactly as spelled, so the class name copies the file name letter
        // for letter. Renaming the layout file changes both its R.layout field and its binding
        // class, and this case and the matching tag case in getLayoutId must then change together.
        return com.tm.jhj.databinding.ActivityBanlancesBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_comm_webview:
        return com.tm.jhj.databinding.ActivityCommWebviewBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_contact_customer:
        return com.tm.jhj.databinding.ActivityContactCustomerBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_custom_share:
        return com.tm.jhj.databinding.ActivityCustomShareBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_failed:
        // activity_failed and activity_register_failed further down are different layouts with
        // different ids and classes; the shared word "failed" links nothing between them.
        return com.tm.jhj.databinding.ActivityFailedBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_forget_paypwd:
        // activity_forget_paypwd, activity_forget_pwd1 and activity_forget_pwd2 each have their
        // own id and their own binding class. Only the id picks the class, and nothing here checks
        // that the view really came from that layout, so a view must be passed with its own
        // layout's id.
        return com.tm.jhj.databinding.ActivityForgetPaypwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_forget_pwd1:
        return com.tm.jhj.databinding.ActivityForgetPwd1Binding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_forget_pwd2:
        return com.tm.jhj.databinding.ActivityForgetPwd2Binding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_gesture_edit:
        return com.tm.jhj.databinding.ActivityGestureEditBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_gesture_pwd:
        return com.tm.jhj.databinding.ActivityGesturePwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_gesture_verify:
        return com.tm.jhj.databinding.ActivityGestureVerifyBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_gift_money:
        return com.tm.jhj.databinding.ActivityGiftMoneyBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_guide:
        return com.tm.jhj.databinding.ActivityGuideBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_invite_friends:
        return com.tm.jhj.databinding.ActivityInviteFriendsBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_invite_friends_detail:
        return com.tm.jhj.databinding.ActivityInviteFriendsDetailBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_invite_friends_new:
        return com.tm.jhj.databinding.ActivityInviteFriendsNewBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_invite_friends_unlogin:
        return com.tm.jhj.databinding.ActivityInviteFriendsUnloginBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_invite_new_commer:
        return com.tm.jhj.databinding.ActivityInviteNewCommerBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_login:
        return com.tm.jhj.databinding.ActivityLoginBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_login_by_code:
        return com.tm.jhj.databinding.ActivityLoginByCodeBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_login_by_code_from_other_channel:
        // The naming rule on a long name works like this:
        // activity_login_by_code_from_other_channel splits into Activity, Login, By, Code, From,
        // Other and Channel. Joined with the suffix, these give
        // ActivityLoginByCodeFromOtherChannelBinding.
        return com.tm.jhj.databinding.ActivityLoginByCodeFromOtherChannelBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_login_pwd:
        return com.tm.jhj.databinding.ActivityLoginPwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_main:
        return com.tm.jhj.databinding.ActivityMainBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_message_list:
        return com.tm.jhj.databinding.ActivityMessageListBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_modifypaypwd:
        // A name with no inner underscores stays one word. modifypaypwd gives
        // ActivityModifypaypwdBinding, not ActivityModifyPayPwdBinding, and activity_resetpaypwd
        // and activity_setpaypwd below follow the same rule.
        return com.tm.jhj.databinding.ActivityModifypaypwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_more:
        return com.tm.jhj.databinding.ActivityMoreBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_my_bank_card_unbind:
        return com.tm.jhj.databinding.ActivityMyBankCardUnbindBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_my_coupons:
        return com.tm.jhj.databinding.ActivityMyCouponsBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_my_invite:
        return com.tm.jhj.databinding.ActivityMyInviteBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_my_transfer_zone:
        return com.tm.jhj.databinding.ActivityMyTransferZoneBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_myteam:
        return com.tm.jhj.databinding.ActivityMyteamBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_parter_account:
        return com.tm.jhj.databinding.ActivityParterAccountBinding.bind(view, bindingComponent);

      // Underscores decide the word breaks, so activity_pay_pwd gives ActivityPayPwdBinding while
      // activity_setpaypwd gives ActivitySetpaypwdBinding. Both spellings must be kept exactly
      // when a case is edited.
      case  com.tm.jhj.R.layout.activity_pay_pwd:
        return com.tm.jhj.databinding.ActivityPayPwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_pdf_viewer:
        return com.tm.jhj.databinding.ActivityPdfViewerBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_personal:
        return com.tm.jhj.databinding.ActivityPersonalBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_register:
        return com.tm.jhj.databinding.ActivityRegisterBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_register_failed:
        return com.tm.jhj.databinding.ActivityRegisterFailedBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_register_successed:
        return com.tm.jhj.databinding.ActivityRegisterSuccessedBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_reset_login_pwd:
        return com.tm.jhj.databinding.ActivityResetLoginPwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_resetpaypwd:
        return com.tm.jhj.databinding.ActivityResetpaypwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_return_money:
        return com.tm.jhj.databinding.ActivityReturnMoneyBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_reward_uninvite:
        return com.tm.jhj.databinding.ActivityRewardUninviteBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_rewards:
        return com.tm.jhj.databinding.ActivityRewardsBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_send_message:
        return com.tm.jhj.databinding.ActivitySendMessageBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_set_back_account_type:
        return com.tm.jhj.databinding.ActivitySetBackAccountTypeBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_set_login_pwd:
        return com.tm.jhj.databinding.ActivitySetLoginPwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_setpaypwd:
        return com.tm.jhj.databinding.ActivitySetpaypwdBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_settle_reward:
        return com.tm.jhj.databinding.ActivitySettleRewardBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_settle_reward_explain:
        return com.tm.jhj.databinding.ActivitySettleRewardExplainBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_successed:
        return com.tm.jhj.databinding.ActivitySuccessedBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_total_amount:
        return com.tm.jhj.databinding.ActivityTotalAmountBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_total_profit:
        return com.tm.jhj.databinding.ActivityTotalProfitBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_transfer:
        return com.tm.jhj.databinding.ActivityTransferBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_transfer_succeed:
        return com.tm.jhj.databinding.ActivityTransferSucceedBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_vip_lv:
        return com.tm.jhj.databinding.ActivityVipLvBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_webview:
        return com.tm.jhj.databinding.ActivityWebviewBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_with_draw_cash:
        return com.tm.jhj.databinding.ActivityWithDrawCashBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.activity_with_draw_cash_explain:
        return com.tm.jhj.databinding.ActivityWithDrawCashExplainBinding.bind(view, bindingComponent);

      // Non-activity layouts such as menu items, dialogs, fragments, list items and headers go
      // through the same single-view path as activities. Adding a new data-bound layout of any
      // kind needs a case here and a matching tag case in getLayoutId.
      case  com.tm.jhj.R.layout.custom_menu_item:
        return com.tm.jhj.databinding.CustomMenuItemBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.dialog_depository:
        return com.tm.jhj.databinding.DialogDepositoryBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.dialog_experience:
        return com.tm.jhj.databinding.DialogExperienceBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_account_unlogin:
        return com.tm.jhj.databinding.FragmentAccountUnloginBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_common_recycleview:
        return com.tm.jhj.databinding.FragmentCommonRecycleviewBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_finance:
        return com.tm.jhj.databinding.FragmentFinanceBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_fixed_finance:
        return com.tm.jhj.databinding.FragmentFixedFinanceBinding.bind(view, bindingComponent);

      // A digit stays attached to the word before it. fragment_home_fragment2 gives
      // FragmentHomeFragment2Binding, and fragment_main_activity_tab_home1 below gives
      // FragmentMainActivityTabHome1Binding, a class separate from the one for
      // fragment_main_activity_tab_home.
      case  com.tm.jhj.R.layout.fragment_home_fragment2:
        return com.tm.jhj.databinding.FragmentHomeFragment2Binding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_main_activity_tab_account:
        return com.tm.jhj.databinding.FragmentMainActivityTabAccountBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_main_activity_tab_home:
        return com.tm.jhj.databinding.FragmentMainActivityTabHomeBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_main_activity_tab_home1:
        return com.tm.jhj.databinding.FragmentMainActivityTabHome1Binding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_main_activity_tab_play:
        return com.tm.jhj.databinding.FragmentMainActivityTabPlayBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_message_page:
        return com.tm.jhj.databinding.FragmentMessagePageBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_my_coupon:
        return com.tm.jhj.databinding.FragmentMyCouponBinding.bind(view, bindingComponent);

      // fragment_myteam_page and activity_myteam are separate ids mapped to separate classes. The
      // switch matches whole id values, never a shared part of the names.
      case  com.tm.jhj.R.layout.fragment_myteam_page:
        return com.tm.jhj.databinding.FragmentMyteamPageBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_short_term:
        return com.tm.jhj.databinding.FragmentShortTermBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_transfer_zone:
        return com.tm.jhj.databinding.FragmentTransferZoneBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.fragment_wisdom_recycleview:
        return com.tm.jhj.databinding.FragmentWisdomRecycleviewBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.header_transfer_zone:
        return com.tm.jhj.databinding.HeaderTransferZoneBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_direct_investment:
        return com.tm.jhj.databinding.ItemDirectInvestmentBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_fixed_finance:
        return com.tm.jhj.databinding.ItemFixedFinanceBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_fixed_finance_product:
        return com.tm.jhj.databinding.ItemFixedFinanceProductBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_gift_money_layout:
        return com.tm.jhj.databinding.ItemGiftMoneyLayoutBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_main_product:
        return com.tm.jhj.databinding.ItemMainProductBinding.bind(view, bindingComponent);

      // item_main_product and item_main_product_holder are two distinct ids here. A view from
      // either layout must be paired with its own id, because the one-word difference in the name
      // means a different binding class.
      case  com.tm.jhj.R.layout.item_main_product_holder:
        return com.tm.jhj.databinding.ItemMainProductHolderBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_my_coupon_layout:
        return com.tm.jhj.databinding.ItemMyCouponLayoutBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_return_money:
        return com.tm.jhj.databinding.ItemReturnMoneyBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_return_money_header:
        return com.tm.jhj.databinding.ItemReturnMoneyHeaderBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_transfer_zone:
        // The transfer zone layouts each have their own id and binding class:
        // activity_my_transfer_zone, fragment_transfer_zone, header_transfer_zone and
        // item_transfer_zone. None of them shares a case with another.
        return com.tm.jhj.databinding.ItemTransferZoneBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.item_wistom_product:
        return com.tm.jhj.databinding.ItemWistomProductBinding.bind(view, bindingComponent);

      // These two names differ only after "fresh_to_", and each maps to its own class. The names
      // are used as spelled, so LayoutRecirclerviewFreshToLoadHomeBinding and
      // LayoutRecirclerviewFreshToToadBinding must match the file names letter for letter.
      case  com.tm.jhj.R.layout.layout_recirclerview_fresh_to_load_home:
        return com.tm.jhj.databinding.LayoutRecirclerviewFreshToLoadHomeBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.layout_recirclerview_fresh_to_toad:
        return com.tm.jhj.databinding.LayoutRecirclerviewFreshToToadBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.layout_unbegin_transfer:
        return com.tm.jhj.databinding.LayoutUnbeginTransferBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.list_item_banner_item:
        return com.tm.jhj.databinding.ListItemBannerItemBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.list_item_list_message_item:
        return com.tm.jhj.databinding.ListItemListMessageItemBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.list_item_list_product_item:
        return com.tm.jhj.databinding.ListItemListProductItemBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.loading_layout:
        return com.tm.jhj.databinding.LoadingLayoutBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.view_dialog_share:
        return com.tm.jhj.databinding.ViewDialogShareBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.view_frgament_home_fresh_no_product_cover:
        return com.tm.jhj.databinding.ViewFrgamentHomeFreshNoProductCoverBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.view_frgament_home_mid_no_product_cover:
        return com.tm.jhj.databinding.ViewFrgamentHomeMidNoProductCoverBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.view_frgament_home_short_no_product_cover:
        return com.tm.jhj.databinding.ViewFrgamentHomeShortNoProductCoverBinding.bind(view, bindingComponent);

      case  com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover:
        return com.tm.jhj.databinding.ViewFrgamentHomeTransferNoProductCoverBinding.bind(view, bindingComponent);

      // The trailing 2 belongs to the layout name, so this id and
      // view_frgament_home_transfer_no_product_cover above are two layouts. They give
      // ViewFrgamentHomeTransferNoProductCoverBinding and
      // ViewFrgamentHomeTransferNoProductCover2Binding.
      case  com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover2:
        return com.tm.jhj.databinding.ViewFrgamentHomeTransferNoProductCover2Binding.bind(view, bindingComponent);
    }
    // Reached for any id without a case above, such as 0 from getLayoutId. Callers must check for
    // null before using the result.
    return null;
  }

  // Maps a layout's root view tag to its layout id; 0 when the tag is unknown.
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException. This check must therefore stay ahead
    // of the switch to keep the rule that a null tag yields 0 instead of an exception.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive. A string switch compares the hash first and then calls
    // equals. Each tag is the text "layout/", then the layout file name, then the suffix "_0". For
    // example, "layout/activity_login_0" maps to R.layout.activity_login, while
    // "layout/activity_login" or "Layout/activity_login_0" matches nothing and gives 0. Case order
    // here differs from getDataBinder and has no effect on the result.
    switch (tag) {
      // Every tag listed here needs a case in getDataBinder for the id it returns. Otherwise a
      // recognised tag still produces a null binding.
      case "layout/activity_transfer_0":
        // Each case returns the R.layout field named by the text between "layout/" and the final
        // "_0". For example, "layout/activity_transfer_0" strips to activity_transfer, which gives
        // R.layout.activity_transfer.
        return com.tm.jhj.R.layout.activity_transfer;
      case "layout/activity_transfer_succeed_0":
        // Matching is on the whole string, so this tag never lands in the activity_transfer case
        // above, even though "activity_transfer" is a prefix of "activity_transfer_succeed".
        return com.tm.jhj.R.layout.activity_transfer_succeed;
      case "layout/fragment_main_activity_tab_play_0":
        return com.tm.jhj.R.layout.fragment_main_activity_tab_play;
      case "layout/activity_login_by_code_from_other_channel_0":
        // Taking "layout/" from the front and "_0" from the end leaves
        // activity_login_by_code_from_other_channel. That is the same field name getDataBinder
        // uses to pick ActivityLoginByCodeFromOtherChannelBinding.
        return com.tm.jhj.R.layout.activity_login_by_code_from_other_channel;
      case "layout/view_frgament_home_transfer_no_product_cover_0":
        return com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover;
      case "layout/fragment_wisdom_recycleview_0":
        return com.tm.jhj.R.layout.fragment_wisdom_recycleview;
      case "layout/activity_contact_customer_0":
        return com.tm.jhj.R.layout.activity_contact_customer;
      // The "layout/" prefix and the word "layout" inside the file name are independent. Stripping
      // the prefix and suffix from "layout/loading_layout_0" leaves loading_layout.
      case "layout/loading_layout_0":
        return com.tm.jhj.R.layout.loading_layout;
      case "layout/fragment_main_activity_tab_account_0":
        return com.tm.jhj.R.layout.fragment_main_activity_tab_account;
      case "layout/list_item_banner_item_0":
        return com.tm.jhj.R.layout.list_item_banner_item;
      case "layout/item_fixed_finance_product_0":
        return com.tm.jhj.R.layout.item_fixed_finance_product;
      case "layout/item_gift_money_layout_0":
        return com.tm.jhj.R.layout.item_gift_money_layout;
      case "layout/layout_recirclerview_fresh_to_load_home_0":
        return com.tm.jhj.R.layout.layout_recirclerview_fresh_to_load_home;
      case "layout/item_main_product_0":
        return com.tm.jhj.R.layout.item_main_product;
      case "layout/activity_rewards_0":
        return com.tm.jhj.R.layout.activity_rewards;
      case "layout/activity_message_list_0":
        return com.tm.jhj.R.layout.activity_message_list;
      case "layout/fragment_message_page_0":
        return com.tm.jhj.R.layout.fragment_message_page;
      case "layout/fragment_account_unlogin_0":
        return com.tm.jhj.R.layout.fragment_account_unlogin;
      case "layout/list_item_list_product_item_0":
        return com.tm.jhj.R.layout.list_item_list_product_item;
      case "layout/activity_gesture_verify_0":
        return com.tm.jhj.R.layout.activity_gesture_verify;
      case "layout/activity_my_transfer_zone_0":
        return com.tm.jhj.R.layout.activity_my_transfer_zone;
      case "layout/activity_my_bank_card_unbind_0":
        return com.tm.jhj.R.layout.activity_my_bank_card_unbind;
      case "layout/activity_with_draw_cash_0":
        return com.tm.jhj.R.layout.activity_with_draw_cash;
      // This tag and "layout/fragment_main_activity_tab_home_0" further down differ only by the 1
      // before "_0". They map to two different ids, and neither case can catch the other's tag.
      case "layout/fragment_main_activity_tab_home1_0":
        return com.tm.jhj.R.layout.fragment_main_activity_tab_home1;
      case "layout/view_dialog_share_0":
        return com.tm.jhj.R.layout.view_dialog_share;
      case "layout/custom_menu_item_0":
        return com.tm.jhj.R.layout.custom_menu_item;
      case "layout/fragment_transfer_zone_0":
        return com.tm.jhj.R.layout.fragment_transfer_zone;
      case "layout/activity_invite_friends_unlogin_0":
        return com.tm.jhj.R.layout.activity_invite_friends_unlogin;
      case "layout/activity_successed_0":
        return com.tm.jhj.R.layout.activity_successed;
      // Stripping "layout/" and the final "_0" gives
      // view_frgament_home_transfer_no_product_cover2. The 2 is part of the layout name and the
      // suffix stays "_0", so the tag ends "cover2_0" rather than "cover_2".
      case "layout/view_frgament_home_transfer_no_product_cover2_0":
        return com.tm.jhj.R.layout.view_frgament_home_transfer_no_product_cover2;
      case "layout/dialog_experience_0":
        return com.tm.jhj.R.layout.dialog_experience;
      case "layout/activity_send_message_0":
        return com.tm.jhj.R.layout.activity_send_message;
      case "layout/item_my_coupon_layout_0":
        return com.tm.jhj.R.layout.item_my_coupon_layout;
      case "layout/activity_custom_share_0":
        return com.tm.jhj.R.layout.activity_custom_share;
      case "layout/fragment_finance_0":
        return com.tm.jhj.R.layout.fragment_finance;
      case "layout/activity_set_back_account_type_0":
        return com.tm.jhj.R.layout.activity_set_back_account_type;
      case "layout/item_fixed_finance_0":
        return com.tm.jhj.R.layout.item_fixed_finance;
      case "layout/activity_invite_new_commer_0":
        return com.tm.jhj.R.layout.activity_invite_new_commer;
      case "layout/item_direct_investment_0":
        return com.tm.jhj.R.layout.item_direct_investment;
      case "layout/activity_setpaypwd_0":
        return com.tm.jhj.R.layout.activity_setpaypwd;
      case "layout/activity_total_amount_0":
        return com.tm.jhj.R.layout.activity_total_amount;
      case "layout/activity_modifypaypwd_0":
        return com.tm.jhj.R.layout.activity_modifypaypwd;
      case "layout/view_frgament_home_mid_no_product_cover_0":
        return com.tm.jhj.R.layout.view_frgament_home_mid_no_product_cover;
      case "layout/activity_reset_login_pwd_0":
        return com.tm.jhj.R.layout.activity_reset_login_pwd;
      case "layout/layout_unbegin_transfer_0":
        return com.tm.jhj.R.layout.layout_unbegin_transfer;
      case "layout/activity_with_draw_cash_explain_0":
        return com.tm.jhj.R.layout.activity_with_draw_cash_explain;
      case "layout/activity_invite_friends_0":
        return com.tm.jhj.R.layout.activity_invite_friends;
      case "layout/fragment_common_recycleview_0":
        return com.tm.jhj.R.layout.fragment_common_recycleview;
      case "layout/activity_myteam_0":
        return com.tm.jhj.R.layout.activity_myteam;
      case "layout/activity_settle_reward_0":
        return com.tm.jhj.R.layout.activity_settle_reward;
      case "layout/list_item_list_message_item_0":
        return com.tm.jhj.R.layout.list_item_list_message_item;
      case "layout/fragment_my_coupon_0":
        return com.tm.jhj.R.layout.fragment_my_coupon;
      // The tag text must copy the layout file name exactly as spelled. Any change to the spelling
      // here without the same change to the file name gives 0 for that layout's real tag.
      case "layout/activity_banlances_0":
        return com.tm.jhj.R.layout.activity_banlances;
      case "layout/activity_total_profit_0":
        return com.tm.jhj.R.layout.activity_total_profit;
      case "layout/activity_login_0":
        return com.tm.jhj.R.layout.activity_login;
      case "layout/activity_guide_0":
        return com.tm.jhj.R.layout.activity_guide;
      case "layout/activity_return_money_0":
        return com.tm.jhj.R.layout.activity_return_money;
      case "layout/dialog_depository_0":
        return com.tm.jhj.R.layout.dialog_depository;
      case "layout/activity_failed_0":
        return com.tm.jhj.R.layout.activity_failed;
      case "layout/view_frgament_home_short_no_product_cover_0":
        return com.tm.jhj.R.layout.view_frgament_home_short_no_product_cover;
      case "layout/activity_pdf_viewer_0":
        return com.tm.jhj.R.layout.activity_pdf_viewer;
      case "layout/layout_recirclerview_fresh_to_toad_0":
        return com.tm.jhj.R.layout.layout_recirclerview_fresh_to_toad;
      case "layout/item_transfer_zone_0":
        return com.tm.jhj.R.layout.item_transfer_zone;
      case "layout/view_frgament_home_fresh_no_product_cover_0":
        return com.tm.jhj.R.layout.view_frgament_home_fresh_no_product_cover;
      case "layout/item_return_money_0":
        return com.tm.jhj.R.layout.item_return_money;
      case "layout/activity_my_invite_0":
        return com.tm.jhj.R.layout.activity_my_invite;
      case "layout/item_return_money_header_0":
        return com.tm.jhj.R.layout.item_return_money_header;
      case "layout/activity_personal_0":
        return com.tm.jhj.R.layout.activity_personal;
      // "layout/activity_forget_pwd1_0" and "layout/activity_forget_pwd2_0" differ in one
      // character and map to two ids. Each one then selects its own binding class in
      // getDataBinder.
      case "layout/activity_forget_pwd1_0":
        return com.tm.jhj.R.layout.activity_forget_pwd1;
      case "layout/activity_forget_pwd2_0":
        return com.tm.jhj.R.layout.activity_forget_pwd2;
      case "layout/activity_main_0":
        return com.tm.jhj.R.layout.activity_main;
      case "layout/activity_more_0":
        return com.tm.jhj.R.layout.activity_more;
      case "layout/header_transfer_zone_0":
        return com.tm.jhj.R.layout.header_transfer_zone;
      case "layout/activity_parter_account_0":
        return com.tm.jhj.R.layout.activity_parter_account;
      case "layout/activity_invite_friends_new_0":
        return com.tm.jhj.R.layout.activity_invite_friends_new;
      case "layout/activity_resetpaypwd_0":
        return com.tm.jhj.R.layout.activity_resetpaypwd;
      case "layout/activity_vip_lv_0":
        return com.tm.jhj.R.layout.activity_vip_lv;
      case "layout/activity_register_failed_0":
        return com.tm.jhj.R.layout.activity_register_failed;
      case "layout/activity_pay_pwd_0":
        return com.tm.jhj.R.layout.activity_pay_pwd;
      case "layout/activity_about_us_0":
        return com.tm.jhj.R.layout.activity_about_us;
      case "layout/fragment_home_fragment2_0":
        return com.tm.jhj.R.layout.fragment_home_fragment2;
      case "layout/activity_gesture_pwd_0":
        return com.tm.jhj.R.layout.activity_gesture_pwd;
      case "layout/item_wistom_product_0":
        return com.tm.jhj.R.layout.item_wistom_product;
      case "layout/activity_invite_friends_detail_0":
        return com.tm.jhj.R.layout.activity_invite_friends_detail;
      case "layout/activity_webview_0":
        return com.tm.jhj.R.layout.activity_webview;
      case "layout/activity_gesture_edit_0":
        return com.tm.jhj.R.layout.activity_gesture_edit;
      case "layout/fragment_myteam_page_0":
        return com.tm.jhj.R.layout.fragment_myteam_page;
      case "layout/activity_reward_uninvite_0":
        return com.tm.jhj.R.layout.activity_reward_uninvite;
      // This tag and "layout/item_main_product_0" above share a prefix but match separately,
      // because the switch compares whole strings. Each returns the id that getDataBinder pairs
      // with its own class.
      case "layout/item_main_product_holder_0":
        return com.tm.jhj.R.layout.item_main_product_holder;
      case "layout/activity_settle_reward_explain_0":
        return com.tm.jhj.R.layout.activity_settle_reward_explain;
      case "layout/activity_gift_money_0":
        return com.tm.jhj.R.layout.activity_gift_money;
      case "layout/fragment_short_term_0":
        return com.tm.jhj.R.layout.fragment_short_term;
      case "layout/activity_register_successed_0":
        return com.tm.jhj.R.layout.activity_register_successed;
      case "layout/activity_login_pwd_0":
        return com.tm.jhj.R.layout.activity_login_pwd;
      case "layout/activity_login_by_code_0":
        return com.tm.jhj.R.layout.activity_login_by_code;
      case "layout/activity_set_login_pwd_0":
        return com.tm.jhj.R.layout.activity_set_login_pwd;
      case "layout/activity_comm_webview_0":
        return com.tm.jhj.R.layout.activity_comm_webview;
      case "layout/activity_register_0":
        return com.tm.jhj.R.layout.activity_register;
      // This is the plain tab_home tag. "layout/fragment_main_activity_tab_home1_0" is a different
      // string and reaches a different case, so the two fragments never get each other's id.
      case "layout/fragment_main_activity_tab_home_0":
        return com.tm.jhj.R.layout.fragment_main_activity_tab_home;
      case "layout/activity_forget_paypwd_0":
        return com.tm.jhj.R.layout.activity_forget_paypwd;
      case "layout/activity_my_coupons_0":
        return com.tm.jhj.R.layout.activity_my_coupons;
      case "layout/fragment_fixed_finance_0":
        return com.tm.jhj.R.layout.fragment_fixed_finance;
    }
    // Zero serves as the "not found" value for both a null tag and an unknown tag. Android does
    // not use 0 as a resource id, so it cannot be mistaken for a real layout, and passing it to
    // getDataBinder returns null.
    return 0;
  }

  // Names a BR id for the data-binding runtime; BR holds only _all, the id of every bound variable.
  String convertBrIdToString(int id) {
    // The ternary compares int values, so only the exact BR._all id yields a name. Any other id,
    // including 0 or a negative number, yields null, which callers must handle. The returned text
    // is the literal "_all", spelled the same as the field it names.
    return id == com.tm.jhj.BR._all ? "_all" : null;
  }
}
