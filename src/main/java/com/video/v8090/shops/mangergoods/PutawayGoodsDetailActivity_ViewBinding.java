/*
 * Binds the views of PutawayGoodsDetailActivity's layout to that activity's fields and sends
 * clicks on eighteen of them to its single onViewClicked method. The constructor looks up each id
 * under a root view, casts the view to the field's declared type and stores it on the activity. A
 * missing view or a wrong type throws at once, and the message names the field. Each clickable
 * view is also kept in a private field here, because unbind first nulls the activity's fields and
 * then still needs those views to detach their listeners. The expected order is one constructor
 * call after the layout exists, then at most one unbind.
 */
package com.video.v8090.shops.mangergoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.live.util.NoscorListview;

/**
 * Implements Unbinder so the caller can keep this object and later release every binding through
 * unbind().
 */
public class PutawayGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which clears it and
   * then treats null as the marker for already unbound.
   */
  private PutawayGoodsDetailActivity target;

  /**
   * Each viewXxx field holds the plain View that got a click listener. It is kept apart from the
   * activity's typed field so unbind can still reach the view after the activity's fields are set
   * to null.
   */
  private View viewIvBack;

  private View viewAlltype;

  private View viewOne;

  private View viewTwo;

  private View viewWenhao;

  private View viewAddguige;

  private View viewDiPu;

  private View viewDiTi;

  private View viewTime1;

  private View viewZhichiziti;

  private View viewBaoyou;

  private View viewKuaidi;

  private View viewZhuimg;

  private View viewRlPlay;

  private View viewIvDpdbspClose;

  private View viewVidoe;

  private View viewQvxiao;

  private View viewFabu;

  @UiThread
  public PutawayGoodsDetailActivity_ViewBinding(PutawayGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view; before that, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under any given root, so any hierarchy that contains all the listed ids will work.
   * Every id is required and none is optional.
   */
  @UiThread
  public PutawayGoodsDetailActivity_ViewBinding(final PutawayGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view between its lookup and its listener
    // registration.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent under source
    // or the view is not a TextView. A layout change that drops or retypes a view therefore shows
    // up here at bind time, not later as a null.
    target.kongbai = Utils.findRequiredViewAsType(source, R.id.kongbai, "field 'kongbai'", TextView.class);
    // Clickable views are fetched untyped first, so the same instance can be cast for the field,
    // saved in viewIvBack and given a listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap calls onViewClicked once. The gate is shared by all such
    // listeners, so taps on two different views in the same frame also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this same method with the clicked view,
        // so onViewClicked must tell the eighteen sources apart from v alone.
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.ivJinggao = Utils.findRequiredViewAsType(source, R.id.iv_jinggao, "field 'ivJinggao'", ImageView.class);
    target.tvMes = Utils.findRequiredViewAsType(source, R.id.tv_mes, "field 'tvMes'", TextView.class);
    target.relShenpi = Utils.findRequiredViewAsType(source, R.id.rel_shenpi, "field 'relShenpi'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // alltype is a LinearLayout, so onViewClicked receives the container itself as v.
    view = Utils.findRequiredView(source, R.id.alltype, "field 'alltype' and method 'onViewClicked'");
    target.alltype = Utils.castView(view, R.id.alltype, "field 'alltype'", LinearLayout.class);
    viewAlltype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xgoodsname = Utils.findRequiredViewAsType(source, R.id.xgoodsname, "field 'xgoodsname'", TextView.class);
    target.goodsnamelen = Utils.findRequiredViewAsType(source, R.id.goodsnamelen, "field 'goodsnamelen'", TextView.class);
    target.bili = Utils.findRequiredViewAsType(source, R.id.bili, "field 'bili'", TextView.class);
    target.edDpjj = Utils.findRequiredViewAsType(source, R.id.ed_dpjj, "field 'edDpjj'", TextView.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    // one and two are TextViews with listeners, while allone and alltwo next to them are bound
    // without any.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allone = Utils.findRequiredViewAsType(source, R.id.allone, "field 'allone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alltwo = Utils.findRequiredViewAsType(source, R.id.alltwo, "field 'alltwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wenhao, "field 'wenhao' and method 'onViewClicked'");
    target.wenhao = Utils.castView(view, R.id.wenhao, "field 'wenhao'", TextView.class);
    viewWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guigename = Utils.findRequiredViewAsType(source, R.id.guigename, "field 'guigename'", TextView.class);
    target.guigetwo = Utils.findRequiredViewAsType(source, R.id.guigetwo, "field 'guigetwo'", TextView.class);
    // Only the type NoscorListview is checked here; no adapter is set at binding time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    view = Utils.findRequiredView(source, R.id.addguige, "field 'addguige' and method 'onViewClicked'");
    target.addguige = Utils.castView(view, R.id.addguige, "field 'addguige'", LinearLayout.class);
    viewAddguige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allguige = Utils.findRequiredViewAsType(source, R.id.allguige, "field 'allguige'", LinearLayout.class);
    // diPu and diTi are CheckBoxes that also carry click listeners. A CheckBox toggles its checked
    // state before its click listener runs, so onViewClicked reads the new state.
    view = Utils.findRequiredView(source, R.id.di_pu, "field 'diPu' and method 'onViewClicked'");
    target.diPu = Utils.castView(view, R.id.di_pu, "field 'diPu'", CheckBox.class);
    viewDiPu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.di_ti, "field 'diTi' and method 'onViewClicked'");
    target.diTi = Utils.castView(view, R.id.di_ti, "field 'diTi'", CheckBox.class);
    viewDiTi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", EditText.class);
    target.component = Utils.findRequiredViewAsType(source, R.id.component, "field 'component'", EditText.class);
    target.typeofmoney = Utils.findRequiredViewAsType(source, R.id.typeofmoney, "field 'typeofmoney'", EditText.class);
    // The field time1 is bound from id R.id.time. The field name and the id differ, so a search
    // for only one of them misses the other.
    view = Utils.findRequiredView(source, R.id.time, "field 'time1' and method 'onViewClicked'");
    // An EditText with a click listener, so taps on it reach onViewClicked just as taps on the
    // buttons do.
    target.time1 = Utils.castView(view, R.id.time, "field 'time1'", EditText.class);
    viewTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.season = Utils.findRequiredViewAsType(source, R.id.season, "field 'season'", EditText.class);
    target.configure = Utils.findRequiredViewAsType(source, R.id.configure, "field 'configure'", EditText.class);
    target.kg = Utils.findRequiredViewAsType(source, R.id.kg, "field 'kg'", EditText.class);
    target.sizema = Utils.findRequiredViewAsType(source, R.id.sizema, "field 'sizema'", EditText.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", EditText.class);
    target.special = Utils.findRequiredViewAsType(source, R.id.special, "field 'special'", EditText.class);
    // qitian is a CheckBox bound without a listener, unlike zhichiziti, baoyou and kuaidi below.
    // Its changes reach the activity only if the activity reads or observes the box itself.
    target.qitian = Utils.findRequiredViewAsType(source, R.id.qitian, "field 'qitian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zhichiziti, "field 'zhichiziti' and method 'onViewClicked'");
    target.zhichiziti = Utils.castView(view, R.id.zhichiziti, "field 'zhichiziti'", CheckBox.class);
    viewZhichiziti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyou, "field 'baoyou' and method 'onViewClicked'");
    target.baoyou = Utils.castView(view, R.id.baoyou, "field 'baoyou'", CheckBox.class);
    viewBaoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaidi, "field 'kuaidi' and method 'onViewClicked'");
    target.kuaidi = Utils.castView(view, R.id.kuaidi, "field 'kuaidi'", CheckBox.class);
    viewKuaidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.youfei = Utils.findRequiredViewAsType(source, R.id.youfei, "field 'youfei'", TextView.class);
    // zhuimg is an ImageView that, like ivBack, becomes clickable only through the listener
    // registered below.
    view = Utils.findRequiredView(source, R.id.zhuimg, "field 'zhuimg' and method 'onViewClicked'");
    target.zhuimg = Utils.castView(view, R.id.zhuimg, "field 'zhuimg'", ImageView.class);
    viewZhuimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivDpdbsp gets no listener of its own, while rlPlay and ivDpdbspClose, which follow it here,
    // do.
    target.ivDpdbsp = Utils.findRequiredViewAsType(source, R.id.iv_dpdbsp, "field 'ivDpdbsp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    viewRlPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dpdbsp_close, "field 'ivDpdbspClose' and method 'onViewClicked'");
    target.ivDpdbspClose = Utils.castView(view, R.id.iv_dpdbsp_close, "field 'ivDpdbspClose'", ImageView.class);
    viewIvDpdbspClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlIvDpdbsp = Utils.findRequiredViewAsType(source, R.id.rl_iv_dpdbsp, "field 'rlIvDpdbsp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vidoe, "field 'vidoe' and method 'onViewClicked'");
    target.vidoe = Utils.castView(view, R.id.vidoe, "field 'vidoe'", ImageView.class);
    viewVidoe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDbdblbt = Utils.findRequiredViewAsType(source, R.id.tv_dbdblbt, "field 'tvDbdblbt'", TextView.class);
    // Both RecyclerViews are bound by type only; adapters and layout managers are left for the
    // activity to attach.
    target.dpdblbtRecycler = Utils.findRequiredViewAsType(source, R.id.dpdblbt_recycler, "field 'dpdblbtRecycler'", RecyclerView.class);
    target.tvDetailImg = Utils.findRequiredViewAsType(source, R.id.tv_detail_img, "field 'tvDetailImg'", TextView.class);
    target.goodsDetailImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_img, "field 'goodsDetailImg'", RecyclerView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qvxiao, "field 'qvxiao' and method 'onViewClicked'");
    target.qvxiao = Utils.castView(view, R.id.qvxiao, "field 'qvxiao'", TextView.class);
    viewQvxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fabu is the last clickable view. After it, eighteen listeners are in place, one for each
    // viewXxx field.
    view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onViewClicked'");
    target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", TextView.class);
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final lookup. If any earlier lookup threw, the constructor never reaches this line and
    // the activity keeps whatever fields were already assigned.
    target.allbotm = Utils.findRequiredViewAsType(source, R.id.allbotm, "field 'allbotm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutawayGoodsDetailActivity target = this.target;
    // A second call fails here, before it can reach the saved view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeat call is still rejected even if a later step
    // throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the hierarchy can
    // be collected if the activity outlives its layout. Code that reads these fields after unbind
    // gets null.
    target.kongbai = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.shanchu = null;
    target.top = null;
    target.ivJinggao = null;
    target.tvMes = null;
    target.relShenpi = null;
    target.type = null;
    target.alltype = null;
    target.xgoodsname = null;
    target.goodsnamelen = null;
    target.bili = null;
    target.edDpjj = null;
    target.tvTextnum = null;
    target.one = null;
    target.allone = null;
    target.two = null;
    target.alltwo = null;
    target.wenhao = null;
    target.guigename = null;
    target.guigetwo = null;
    target.listview = null;
    target.addguige = null;
    target.allguige = null;
    target.diPu = null;
    target.diTi = null;
    target.color = null;
    target.size = null;
    target.component = null;
    target.typeofmoney = null;
    target.time1 = null;
    target.season = null;
    target.configure = null;
    target.kg = null;
    target.sizema = null;
    target.power = null;
    target.special = null;
    target.qitian = null;
    target.zhichiziti = null;
    target.baoyou = null;
    target.kuaidi = null;
    target.youfei = null;
    target.zhuimg = null;
    target.ivDpdbsp = null;
    target.rlPlay = null;
    target.ivDpdbspClose = null;
    target.rlIvDpdbsp = null;
    target.vidoe = null;
    target.tvDbdblbt = null;
    target.dpdblbtRecycler = null;
    target.tvDetailImg = null;
    target.goodsDetailImg = null;
    target.shuoming = null;
    target.qvxiao = null;
    target.fabu = null;
    target.allbotm = null;

    // Listeners are removed through the saved views because the activity's own fields are already
    // null. This detaches the anonymous listeners, each of which holds target, from views that may
    // live longer.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAlltype.setOnClickListener(null);
    viewAlltype = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewWenhao.setOnClickListener(null);
    viewWenhao = null;
    viewAddguige.setOnClickListener(null);
    viewAddguige = null;
    viewDiPu.setOnClickListener(null);
    viewDiPu = null;
    viewDiTi.setOnClickListener(null);
    viewDiTi = null;
    viewTime1.setOnClickListener(null);
    viewTime1 = null;
    viewZhichiziti.setOnClickListener(null);
    viewZhichiziti = null;
    viewBaoyou.setOnClickListener(null);
    viewBaoyou = null;
    viewKuaidi.setOnClickListener(null);
    viewKuaidi = null;
    viewZhuimg.setOnClickListener(null);
    viewZhuimg = null;
    viewRlPlay.setOnClickListener(null);
    viewRlPlay = null;
    viewIvDpdbspClose.setOnClickListener(null);
    viewIvDpdbspClose = null;
    viewVidoe.setOnClickListener(null);
    viewVidoe = null;
    viewQvxiao.setOnClickListener(null);
    viewQvxiao = null;
    // Each removal is followed by clearing the saved view. After unbind, this object holds neither
    // views nor the activity, and it cannot be bound again.
    viewFabu.setOnClickListener(null);
    viewFabu = null;
  }
}
