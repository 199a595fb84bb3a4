/*
 * Looks up the activity's views by resource id and stores them in its fields, 53 in all. It
 * attaches a debounced click listener to eighteen of them, and every listener forwards to the same
 * target.onViewClicked. Each of those eighteen views is also kept in a private field so unbind can
 * take its listener off again. The constructor must run after the layout is inflated, and unbind
 * may be called only once. After unbind, every bound field in the activity is null.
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

public class MangerGoodsPushActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind so a repeated unbind can be detected.
   */
  private MangerGoodsPushActivity target;

  /**
   * Each View field of this form keeps one view that received a click listener, so unbind can
   * remove that listener; all eighteen are set in the constructor and cleared in unbind.
   */
  private View view2131297602;

  private View view2131296331;

  private View view2131300832;

  private View view2131300660;

  private View view2131299039;

  private View view2131297658;

  private View view2131296410;

  private View view2131299424;

  private View view2131296963;

  private View view2131296964;

  private View view2131296460;

  private View view2131297906;

  private View view2131297140;

  private View view2131298451;

  private View view2131300570;

  private View view2131300738;

  private View view2131298696;

  private View view2131300828;

  @UiThread
  public MangerGoodsPushActivity_ViewBinding(MangerGoodsPushActivity target) {
    // Uses the window decor view as the search root, so setContentView must have run first or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerGoodsPushActivity_ViewBinding(final MangerGoodsPushActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the field, remember it for unbind,
    // then attach the listener.
    View view;
    // Throws IllegalStateException if the id is missing; the description names both the field and
    // the click method so the error points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the found view is not the given type, for example if iv_back were laid out
    // as a TextView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297602 = view;
    // Every listener in this class forwards the clicked view to one handler, so onViewClicked must
    // tell the views apart, for example by the view's id; the debouncing base drops rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners are found and cast in one step and are not kept in the binding,
    // because unbind only needs to null the activity's field for them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edDpjj = Utils.findRequiredViewAsType(source, R.id.ed_dpjj, "field 'edDpjj'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    target.kongbai = Utils.findRequiredViewAsType(source, R.id.kongbai, "field 'kongbai'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // Same find, cast, remember and listen sequence as for ivBack; the id addguige maps to the
    // field addguige.
    view = Utils.findRequiredView(source, R.id.addguige, "field 'addguige' and method 'onViewClicked'");
    target.addguige = Utils.castView(view, R.id.addguige, "field 'addguige'", LinearLayout.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuimg, "field 'zhuimg' and method 'onViewClicked'");
    target.zhuimg = Utils.castView(view, R.id.zhuimg, "field 'zhuimg'", ImageView.class);
    view2131300832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vidoe, "field 'vidoe' and method 'onViewClicked'");
    target.vidoe = Utils.castView(view, R.id.vidoe, "field 'vidoe'", ImageView.class);
    view2131300660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDbdblbt = Utils.findRequiredViewAsType(source, R.id.tv_dbdblbt, "field 'tvDbdblbt'", TextView.class);
    // Both RecyclerViews are only bound here; their adapters and layout managers are not set in
    // this class.
    target.dpdblbtRecycler = Utils.findRequiredViewAsType(source, R.id.dpdblbt_recycler, "field 'dpdblbtRecycler'", RecyclerView.class);
    target.tvDetailImg = Utils.findRequiredViewAsType(source, R.id.tv_detail_img, "field 'tvDetailImg'", TextView.class);
    target.goodsDetailImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_img, "field 'goodsDetailImg'", RecyclerView.class);
    target.xgoodsname = Utils.findRequiredViewAsType(source, R.id.xgoodsname, "field 'xgoodsname'", EditText.class);
    target.ivDpdbsp = Utils.findRequiredViewAsType(source, R.id.iv_dpdbsp, "field 'ivDpdbsp'", ImageView.class);
    // The field rlPlay comes from the id rl_play; the quoted name in the message is the field
    // name, not the id.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close view for the same area as rlPlay; its clicks also go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_dpdbsp_close, "field 'ivDpdbspClose' and method 'onViewClicked'");
    target.ivDpdbspClose = Utils.castView(view, R.id.iv_dpdbsp_close, "field 'ivDpdbspClose'", ImageView.class);
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlIvDpdbsp = Utils.findRequiredViewAsType(source, R.id.rl_iv_dpdbsp, "field 'rlIvDpdbsp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.alltype, "field 'alltype' and method 'onViewClicked'");
    target.alltype = Utils.castView(view, R.id.alltype, "field 'alltype'", LinearLayout.class);
    view2131296410 = view;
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
    // The field name time1 differs from the id time, and the error message uses the field name.
    // The EditText forwards taps to onViewClicked, not only text entry.
    view = Utils.findRequiredView(source, R.id.time, "field 'time1' and method 'onViewClicked'");
    target.time1 = Utils.castView(view, R.id.time, "field 'time1'", EditText.class);
    view2131299424 = view;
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
    // Field dipu is bound from id di_pu, and diti just below from di_ti.
    view = Utils.findRequiredView(source, R.id.di_pu, "field 'dipu' and method 'onViewClicked'");
    // For a CheckBox, the platform toggles the checked state before calling the click listener, so
    // onViewClicked sees the new state; a tap on an unchecked box reaches the handler with
    // isChecked() true.
    target.dipu = Utils.castView(view, R.id.di_pu, "field 'dipu'", CheckBox.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.di_ti, "field 'diti' and method 'onViewClicked'");
    target.diti = Utils.castView(view, R.id.di_ti, "field 'diti'", CheckBox.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // qitian is a CheckBox that gets no listener here, unlike the others around it, so this
    // binding does not report its clicks to onViewClicked.
    target.qitian = Utils.findRequiredViewAsType(source, R.id.qitian, "field 'qitian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.baoyou, "field 'baoyou' and method 'onViewClicked'");
    target.baoyou = Utils.castView(view, R.id.baoyou, "field 'baoyou'", CheckBox.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaidi, "field 'kuaidi' and method 'onViewClicked'");
    target.kuaidi = Utils.castView(view, R.id.kuaidi, "field 'kuaidi'", CheckBox.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // youfei is bound as a plain EditText with no click handling.
    target.youfei = Utils.findRequiredViewAsType(source, R.id.youfei, "field 'youfei'", EditText.class);
    // fabu is a TextView bound with a click listener, so taps on it reach onViewClicked like the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onViewClicked'");
    target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bili = Utils.findRequiredViewAsType(source, R.id.bili, "field 'bili'", EditText.class);
    // one and two each get a listener, while the LinearLayouts allone and alltwo that follow them
    // are only looked up.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    view2131298451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allone = Utils.findRequiredViewAsType(source, R.id.allone, "field 'allone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    view2131300570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alltwo = Utils.findRequiredViewAsType(source, R.id.alltwo, "field 'alltwo'", LinearLayout.class);
    // wenhao forwards clicks; shuoming below is only looked up, so any change to it on click
    // happens inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.wenhao, "field 'wenhao' and method 'onViewClicked'");
    target.wenhao = Utils.castView(view, R.id.wenhao, "field 'wenhao'", TextView.class);
    view2131300738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qvxiao, "field 'qvxiao' and method 'onViewClicked'");
    target.qvxiao = Utils.castView(view, R.id.qvxiao, "field 'qvxiao'", TextView.class);
    view2131298696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allbotm = Utils.findRequiredViewAsType(source, R.id.allbotm, "field 'allbotm'", LinearLayout.class);
    target.allguige = Utils.findRequiredViewAsType(source, R.id.allguige, "field 'allguige'", LinearLayout.class);
    target.guigename = Utils.findRequiredViewAsType(source, R.id.guigename, "field 'guigename'", TextView.class);
    target.guigetwo = Utils.findRequiredViewAsType(source, R.id.guigetwo, "field 'guigetwo'", TextView.class);
    // The last clickable view; after this the constructor has filled all 53 activity fields and
    // all eighteen remembered views.
    view = Utils.findRequiredView(source, R.id.zhichiziti, "field 'zhichiziti' and method 'onViewClicked'");
    target.zhichiziti = Utils.castView(view, R.id.zhichiziti, "field 'zhichiziti'", CheckBox.class);
    view2131300828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, on the UI thread, after the constructor has finished; subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MangerGoodsPushActivity target = this.target;
    // Reached on a second call because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the binding counts as released as soon as the
    // check has passed.
    this.target = null;

    // Setting each view field in the activity to null means the activity no longer holds the views
    // after unbind.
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
    target.bili = null;
    target.one = null;
    target.allone = null;
    target.two = null;
    target.alltwo = null;
    target.wenhao = null;
    target.shuoming = null;
    target.qvxiao = null;
    target.allbotm = null;
    target.allguige = null;
    target.guigename = null;
    target.guigetwo = null;
    target.zhichiziti = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity; this needs every remembered view to be non-null, which holds once the
    // constructor has completed.
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131300832.setOnClickListener(null);
    view2131300832 = null;
    view2131300660.setOnClickListener(null);
    view2131300660 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131299424.setOnClickListener(null);
    view2131299424 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
    view2131300570.setOnClickListener(null);
    view2131300570 = null;
    view2131300738.setOnClickListener(null);
    view2131300738 = null;
    view2131298696.setOnClickListener(null);
    view2131298696 = null;
    view2131300828.setOnClickListener(null);
    // After the last listener is removed, the binding holds no views and no activity.
    view2131300828 = null;
  }
}
