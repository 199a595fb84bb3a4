/*
 * Binds the views of a MangerGoodsDetailActivity layout into that activity's fields, routes their
 * clicks to it, and later releases both. Either constructor looks up each id under a root view,
 * casts it to the field's declared type and stores it on the target. Clickable views are also kept
 * in private fields here and given a listener that forwards to target.onViewClicked, so that
 * method must tell the sources apart by id. unbind() clears the activity's fields and every
 * listener set here, and it may run only once per binding.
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
 * Implements butterknife's Unbinder, so the activity can hold this object as an Unbinder and call
 * unbind() when its views should be let go, usually while it is being destroyed.
 */
public class MangerGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; a null value is how unbind() detects
   * that it has already run.
   */
  private MangerGoodsDetailActivity target;

  /**
   * The private view fields keep their own reference to each clickable view, because unbind()
   * nulls the activity's fields before it removes the listeners; the qvxiao view has only this
   * reference.
   */
  private View viewIvBack;

  private View viewAddguige;

  private View viewZhuimg;

  private View viewVidoe;

  private View viewRlPlay;

  private View viewIvDpdbspClose;

  private View viewAlltype;

  private View viewTime;

  private View viewDiPu;

  private View viewDiTi;

  private View viewBaoyou;

  private View viewKuaidi;

  private View viewFabu;

  private View viewOne;

  private View viewTwo;

  private View viewWenhao;

  private View viewZhichiziti;

  private View viewQvxiao;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  @UiThread
  public MangerGoodsDetailActivity_ViewBinding(MangerGoodsDetailActivity target) {
    // Delegates to the two-argument constructor, which holds all the lookup and listener code.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works from any root view that contains every id below; a layout missing one of them fails here
   * rather than later in the activity.
   */
  @UiThread
  public MangerGoodsDetailActivity_ViewBinding(final MangerGoodsDetailActivity target, View source) {
    this.target = target;

    // The same local is reused for each view that needs both a field and a click listener, so it
    // must be captured into its private field before the next lookup replaces it.
    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the quoted
    // description names the field and method so that error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, for example if the layout declares a
    // different widget for iv_back.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier accepted click's
    // re-enable step has run on the main thread, and that gate is shared by all such listeners, so
    // two fast taps on different views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked can branch on v.getId(); every handler
        // in this class calls that same method.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // get no click handler here.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edDpjj = Utils.findRequiredViewAsType(source, R.id.ed_dpjj, "field 'edDpjj'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    // NoscorListview is bound like any platform widget; the cast fails if the listview id belongs
    // to another class in the layout.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    target.kongbai = Utils.findRequiredViewAsType(source, R.id.kongbai, "field 'kongbai'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addguige, "field 'addguige' and method 'onViewClicked'");
    target.addguige = Utils.castView(view, R.id.addguige, "field 'addguige'", LinearLayout.class);
    viewAddguige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuimg, "field 'zhuimg' and method 'onViewClicked'");
    target.zhuimg = Utils.castView(view, R.id.zhuimg, "field 'zhuimg'", ImageView.class);
    viewZhuimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // RecyclerView comes from the support library imported above, so the layout must declare that
    // same class for the cast to succeed.
    target.dpdblbtRecycler = Utils.findRequiredViewAsType(source, R.id.dpdblbt_recycler, "field 'dpdblbtRecycler'", RecyclerView.class);
    target.tvDetailImg = Utils.findRequiredViewAsType(source, R.id.tv_detail_img, "field 'tvDetailImg'", TextView.class);
    target.goodsDetailImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_img, "field 'goodsDetailImg'", RecyclerView.class);
    target.xgoodsname = Utils.findRequiredViewAsType(source, R.id.xgoodsname, "field 'xgoodsname'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.alltype, "field 'alltype' and method 'onViewClicked'");
    target.alltype = Utils.castView(view, R.id.alltype, "field 'alltype'", LinearLayout.class);
    viewAlltype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.goodsnamelen = Utils.findRequiredViewAsType(source, R.id.goodsnamelen, "field 'goodsnamelen'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", EditText.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", EditText.class);
    target.component = Utils.findRequiredViewAsType(source, R.id.component, "field 'component'", EditText.class);
    target.typeofmoney = Utils.findRequiredViewAsType(source, R.id.typeofmoney, "field 'typeofmoney'", EditText.class);
    // The id is time but the field is time1; the description string uses the field name, which is
    // what an error message will report.
    view = Utils.findRequiredView(source, R.id.time, "field 'time1' and method 'onViewClicked'");
    target.time1 = Utils.castView(view, R.id.time, "field 'time1'", EditText.class);
    viewTime = view;
    // An EditText with a click listener still reaches onViewClicked with the EditText as its
    // argument, the same as the other clickable views.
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
    // For a CheckBox, Android toggles the checked state before it calls the click listener, so
    // onViewClicked sees the new state of dipu.
    view = Utils.findRequiredView(source, R.id.di_pu, "field 'dipu' and method 'onViewClicked'");
    target.dipu = Utils.castView(view, R.id.di_pu, "field 'dipu'", CheckBox.class);
    viewDiPu = view;
    // Same forwarding listener as the other views; diti, baoyou, kuaidi and zhichiziti are set up
    // the same way below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.di_ti, "field 'diti' and method 'onViewClicked'");
    target.diti = Utils.castView(view, R.id.di_ti, "field 'diti'", CheckBox.class);
    viewDiTi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // qitian gets no listener, so its checked state changes only by the user toggling it or by
    // activity code.
    target.qitian = Utils.findRequiredViewAsType(source, R.id.qitian, "field 'qitian'", CheckBox.class);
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
    // youfei is bound as a plain EditText right after kuaidi and before fabu; any link between
    // their values is handled in the activity, not here.
    target.youfei = Utils.findRequiredViewAsType(source, R.id.youfei, "field 'youfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onViewClicked'");
    target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", TextView.class);
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allbotm = Utils.findRequiredViewAsType(source, R.id.allbotm, "field 'allbotm'", LinearLayout.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.bili = Utils.findRequiredViewAsType(source, R.id.bili, "field 'bili'", EditText.class);
    // Fields with an m prefix are bound the same way; only the field name in the description
    // string differs from the id.
    target.mIvJinggao = Utils.findRequiredViewAsType(source, R.id.iv_jinggao, "field 'mIvJinggao'", ImageView.class);
    target.mTvMes = Utils.findRequiredViewAsType(source, R.id.tv_mes, "field 'mTvMes'", TextView.class);
    target.mRelShenpi = Utils.findRequiredViewAsType(source, R.id.rel_shenpi, "field 'mRelShenpi'", RelativeLayout.class);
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
    // wenhao is a TextView whose clicks go to the same onViewClicked as the buttons and
    // checkboxes.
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
    target.allguige = Utils.findRequiredViewAsType(source, R.id.allguige, "field 'allguige'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhichiziti, "field 'zhichiziti' and method 'onViewClicked'");
    target.zhichiziti = Utils.castView(view, R.id.zhichiziti, "field 'zhichiziti'", CheckBox.class);
    viewZhichiziti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // qvxiao has a click handler but no field on the activity, so the activity can reach it only
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.qvxiao, "method 'onViewClicked'");
    viewQvxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the rest of the method still
    // reaches the activity.
    MangerGoodsDetailActivity target = this.target;
    // A second unbind() call finds target null and throws instead of running the listener removal
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup marks the binding as spent even if a later step throws.
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind() and touches them throws a NullPointerException.
    target.ivBack = null;
    target.tvTitleName = null;
    target.edDpjj = null;
    target.tvTextnum = null;
    target.listview = null;
    target.kongbai = null;
    target.top = null;
    target.addguige = null;
    target.zhuimg = null;
    target.vidoe = null;
    target.tvDbdblbt = null;
    target.dpdblbtRecycler = null;
    target.tvDetailImg = null;
    target.goodsDetailImg = null;
    target.xgoodsname = null;
    target.ivDpdbsp = null;
    target.rlPlay = null;
    target.ivDpdbspClose = null;
    target.rlIvDpdbsp = null;
    target.alltype = null;
    target.type = null;
    target.goodsnamelen = null;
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
    target.dipu = null;
    target.diti = null;
    target.qitian = null;
    target.baoyou = null;
    target.kuaidi = null;
    target.youfei = null;
    target.fabu = null;
    target.allbotm = null;
    target.shuoming = null;
    target.bili = null;
    target.mIvJinggao = null;
    target.mTvMes = null;
    target.mRelShenpi = null;
    target.one = null;
    target.allone = null;
    target.two = null;
    target.alltwo = null;
    target.wenhao = null;
    target.guigename = null;
    target.guigetwo = null;
    target.allguige = null;
    // zhichiziti is the last field assigned in the constructor; the fields are nulled in the same
    // order they were bound.
    target.zhichiziti = null;

    // Listeners are removed through the private copies, because the activity's fields are already
    // null at this point.
    viewIvBack.setOnClickListener(null);
    // Dropping each private reference after its listener is cleared leaves this object holding no
    // views once unbind() returns.
    viewIvBack = null;
    viewAddguige.setOnClickListener(null);
    viewAddguige = null;
    viewZhuimg.setOnClickListener(null);
    viewZhuimg = null;
    viewVidoe.setOnClickListener(null);
    viewVidoe = null;
    viewRlPlay.setOnClickListener(null);
    viewRlPlay = null;
    viewIvDpdbspClose.setOnClickListener(null);
    viewIvDpdbspClose = null;
    viewAlltype.setOnClickListener(null);
    viewAlltype = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewDiPu.setOnClickListener(null);
    viewDiPu = null;
    viewDiTi.setOnClickListener(null);
    viewDiTi = null;
    viewBaoyou.setOnClickListener(null);
    viewBaoyou = null;
    viewKuaidi.setOnClickListener(null);
    viewKuaidi = null;
    viewFabu.setOnClickListener(null);
    viewFabu = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewWenhao.setOnClickListener(null);
    viewWenhao = null;
    viewZhichiziti.setOnClickListener(null);
    viewZhichiziti = null;
    // qvxiao is reached only through its private field, so this is the only place its listener is
    // removed.
    viewQvxiao.setOnClickListener(null);
    viewQvxiao = null;
  }
}
