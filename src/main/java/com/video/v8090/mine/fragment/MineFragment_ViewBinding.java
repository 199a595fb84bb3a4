/*
 * Binds the views of an inflated layout to a MineFragment and routes their clicks to it, following
 * the generated Butter Knife binding pattern. The constructor looks up each view by its resource
 * id in the given root view and stores fourteen of them in fields on the fragment. It registers a
 * debouncing click listener on thirty-eight views, and every listener calls the same fragment
 * method. unbind() reverses this: it clears the fragment's view fields, detaches every listener
 * and drops the binding's own references. It may run only once per binding.
 */
package com.video.v8090.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Returned to the caller as an Unbinder, so the fragment can release its views later without
 * knowing this concrete type.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each field below holds a view that got a click listener in the constructor. Views that are
   * only clickable are kept here too, and the fragment has no field for them. unbind() needs these
   * references to detach the listeners.
   */
  private View headIconView;
  private View tvWithdrawView;
  private View moreView;
  private View xiaZaiBiTuanView;
  private View llMyFollowFriendsView;
  private View llMyCollectionView;
  private View tvSettingView;
  private View rlCertificationView;
  private View llMsgView;
  private View allDingdanView;
  private View llShouyiView;
  private View llRangerView;
  private View rlCustomServiceView;
  private View headErweimaView;
  private View llTaskView;
  private View llShareGonglueView;
  private View llMyShareView;
  private View jifenView;
  private View llChongzhiView;
  private View allLiwuView;
  private View allShangpinView;
  private View rlShopingView;
  private View allGongxianzhiView;
  private View allNengliangzhiView;
  private View allHuozhongView;
  private View allQianbaoView;
  private View allGongzhonghaoView;
  private View wechatShequnView;
  private View newInformationLayoutView;
  private View linHuoyueView;
  private View linBaishiView;
  private View relGongzuoshiView;
  private View allShopsView;
  private View addressManageView;
  private View llFmShiShangView;
  private View saoyisaoView;
  private View kinglingView;
  private View collectView;

  /**
   * Runs on the main thread because it reads and mutates views. Any required id missing from
   * source, or a view of an unexpected class, makes a Utils call throw. The fragment may then be
   * left partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Its value is copied into a binding field
    // before the next lookup overwrites it.
    View view;
    // The description string appears only in the exception message when R.id.head_icon is absent
    // from source. It names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here, not later in the fragment.
    target.mHeadIcon = Utils.castView(view, R.id.head_icon, "field 'mHeadIcon'", ImageView.class);
    // Kept so unbind() can clear this view's listener even after the fragment's mHeadIcon field
    // has been nulled.
    headIconView = view;
    // The anonymous listener captures the fragment through the constructor parameter. This
    // reference chain from view to fragment is what unbind() breaks. DebouncingOnClickListener
    // suppresses a rapid repeat click before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All bound views call this one method, so the fragment must branch on v.getId() to tell
        // them apart.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call. They get no listener, and the binding
    // does not store them, since unbind() nulls the fragment field directly.
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvMineUerId = Utils.findRequiredViewAsType(source, R.id.tv_mine_uer_id, "field 'mTvMineUerId'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The withdraw view is both a fragment field and a click source. So it follows the three-step
    // pattern: find, cast into the field, then store and attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.duanwei = Utils.findRequiredViewAsType(source, R.id.duanwei, "field 'duanwei'", TextView.class);
    target.gongxianzhi = Utils.findRequiredViewAsType(source, R.id.gongxianzhi, "field 'gongxianzhi'", TextView.class);
    target.nengliangzhi = Utils.findRequiredViewAsType(source, R.id.nengliangzhi, "field 'nengliangzhi'", TextView.class);
    target.huozhongmingxi = Utils.findRequiredViewAsType(source, R.id.huozhongmingxi, "field 'huozhongmingxi'", TextView.class);
    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    // Same combined pattern for the view with id R.id.more, cast to TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFmShiShangLevel = Utils.findRequiredViewAsType(source, R.id.iv_fm_shiShangLevel, "field 'ivFmShiShangLevel'", ImageView.class);
    // The field name differs from the id name here, and the description string carries the field
    // name. A lookup failure therefore reports llXiaZaiBiTuan, not xiazaibituan.
    view = Utils.findRequiredView(source, R.id.xiazaibituan, "field 'llXiaZaiBiTuan' and method 'onViewClicked'");
    target.llXiaZaiBiTuan = Utils.castView(view, R.id.xiazaibituan, "field 'llXiaZaiBiTuan'", LinearLayout.class);
    xiaZaiBiTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each view is bound for clicks only. There is no castView, because nothing on
    // the fragment holds it, and the failure message names only the method.
    view = Utils.findRequiredView(source, R.id.ll_my_follow_friends, "method 'onViewClicked'");
    llMyFollowFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onViewClicked'");
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every click-only binding needs the id to exist in the layout. An optional variant would skip
    // missing views, but findRequiredView throws instead.
    view = Utils.findRequiredView(source, R.id.rl_certification, "method 'onViewClicked'");
    rlCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alldingdan, "method 'onViewClicked'");
    allDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouyi, "method 'onViewClicked'");
    llShouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ranger, "method 'onViewClicked'");
    llRangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customservice, "method 'onViewClicked'");
    rlCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern. Its stored reference headErweimaView is cleared in unbind()
    // alongside the others.
    view = Utils.findRequiredView(source, R.id.head_erweima, "method 'onViewClicked'");
    headErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_gonglue, "method 'onViewClicked'");
    llShareGonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_share, "method 'onViewClicked'");
    llMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen, "method 'onViewClicked'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allliwu, "method 'onViewClicked'");
    allLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshangpin, "method 'onViewClicked'");
    allShangpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoping, "method 'onViewClicked'");
    rlShopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each block pairs one id with one binding field. Adding a click target means adding a field,
    // a block here and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.allgongxianzhi, "method 'onViewClicked'");
    allGongxianzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allnengliangzhi, "method 'onViewClicked'");
    allNengliangzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allhuozhong, "method 'onViewClicked'");
    allHuozhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allqianbao, "method 'onViewClicked'");
    allQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allgongzhonghao, "method 'onViewClicked'");
    allGongzhonghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatshequn, "method 'onViewClicked'");
    wechatShequnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id R.id.new_information_layout is click-bound here. The display-only
    // tv_information field was bound separately near the top.
    view = Utils.findRequiredView(source, R.id.new_information_layout, "method 'onViewClicked'");
    newInformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_huoyue, "method 'onViewClicked'");
    linHuoyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baishi, "method 'onViewClicked'");
    linBaishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_gongzuoshi, "method 'onViewClicked'");
    relGongzuoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshops, "method 'onViewClicked'");
    allShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manage, "method 'onViewClicked'");
    addressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id R.id.ll_fm_shiShang is wired for clicks, while iv_fm_shiShangLevel was bound earlier as a
    // display-only ImageView.
    view = Utils.findRequiredView(source, R.id.ll_fm_shiShang, "method 'onViewClicked'");
    llFmShiShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoyisao, "method 'onViewClicked'");
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kingling, "method 'onViewClicked'");
    kinglingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click binding. After the constructor returns, all fourteen fragment fields and
    // thirty-eight binding fields are non-null.
    view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation, or the fragment keeps its view
   * references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the fragment's fields are touched.
    MineFragment target = this.target;
    // A second unbind() finds the field already null and fails fast, instead of throwing on a null
    // view reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later line throws, this binding cannot be unbound again.
    this.target = null;

    // Nulls exactly the fourteen fields the constructor set, letting the fragment outlive its view
    // hierarchy without holding it. Any fragment code reading these fields after unbind() sees
    // null.
    target.mHeadIcon = null;
    target.mTvUserNickname = null;
    target.mTvMineUerId = null;
    target.tvTotalRevenue = null;
    target.tvTotalMoney = null;
    target.tvWithdraw = null;
    target.duanwei = null;
    target.gongxianzhi = null;
    target.nengliangzhi = null;
    target.huozhongmingxi = null;
    target.tv_information = null;
    target.more = null;
    target.ivFmShiShangLevel = null;
    target.llXiaZaiBiTuan = null;

    // Removing the listener breaks the view-to-fragment link created by the captured reference.
    // Nulling the field then releases the view from this binding.
    headIconView.setOnClickListener(null);
    headIconView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    xiaZaiBiTuanView.setOnClickListener(null);
    xiaZaiBiTuanView = null;
    // From here the views were click-only, so detaching the listener and dropping the binding's
    // reference is all that is needed.
    llMyFollowFriendsView.setOnClickListener(null);
    llMyFollowFriendsView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    rlCertificationView.setOnClickListener(null);
    rlCertificationView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    allDingdanView.setOnClickListener(null);
    allDingdanView = null;
    llShouyiView.setOnClickListener(null);
    llShouyiView = null;
    llRangerView.setOnClickListener(null);
    llRangerView = null;
    rlCustomServiceView.setOnClickListener(null);
    rlCustomServiceView = null;
    headErweimaView.setOnClickListener(null);
    headErweimaView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llShareGonglueView.setOnClickListener(null);
    llShareGonglueView = null;
    llMyShareView.setOnClickListener(null);
    llMyShareView = null;
    // Same two-step release: listener first, then reference. Reversing the order would throw a
    // NullPointerException on the setOnClickListener call.
    jifenView.setOnClickListener(null);
    jifenView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    allLiwuView.setOnClickListener(null);
    allLiwuView = null;
    allShangpinView.setOnClickListener(null);
    allShangpinView = null;
    rlShopingView.setOnClickListener(null);
    rlShopingView = null;
    allGongxianzhiView.setOnClickListener(null);
    allGongxianzhiView = null;
    allNengliangzhiView.setOnClickListener(null);
    allNengliangzhiView = null;
    allHuozhongView.setOnClickListener(null);
    allHuozhongView = null;
    allQianbaoView.setOnClickListener(null);
    allQianbaoView = null;
    allGongzhonghaoView.setOnClickListener(null);
    allGongzhonghaoView = null;
    wechatShequnView.setOnClickListener(null);
    wechatShequnView = null;
    newInformationLayoutView.setOnClickListener(null);
    newInformationLayoutView = null;
    linHuoyueView.setOnClickListener(null);
    linHuoyueView = null;
    linBaishiView.setOnClickListener(null);
    linBaishiView = null;
    relGongzuoshiView.setOnClickListener(null);
    relGongzuoshiView = null;
    allShopsView.setOnClickListener(null);
    allShopsView = null;
    addressManageView.setOnClickListener(null);
    addressManageView = null;
    llFmShiShangView.setOnClickListener(null);
    llFmShiShangView = null;
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
    kinglingView.setOnClickListener(null);
    kinglingView = null;
    // Final release. After this, the binding holds no views and no fragment, and only the
    // thrown-on-second-call behavior remains.
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
