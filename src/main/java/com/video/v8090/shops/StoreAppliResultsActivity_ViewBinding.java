/*
 * Wires a StoreAppliResultsActivity's layout to its fields and click handling through Butter
 * Knife. The constructor looks up every required view under a root view, casts it into the
 * activity's matching field, and attaches a debouncing click listener that forwards to the
 * activity's single onViewClicked(View). Views that receive listeners are also kept in this
 * binding's own fields so that unbind() can detach those listeners later. The binding must be
 * created on the UI thread after the activity's layout exists, and unbind() may run only once; it
 * clears the activity's fields, then removes each listener.
 */
package com.video.v8090.shops;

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

/**
 * One instance belongs to one activity; target is non-null from construction until unbind() and
 * null afterwards, which is how a second unbind() is detected.
 */
public class StoreAppliResultsActivity_ViewBinding implements Unbinder {
  private StoreAppliResultsActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind() can reach it
   * again to remove the listener; views bound only into the activity need no such copy.
   */
  private View llJyfwView;

  private View rlFrsfzAddView;

  private View ivYyzzView;

  private View rlYyzzAddView;

  private View ivXkzView;

  private View rlXkzAddView;

  private View ivOtherView;

  private View rlOtherAddView;

  private View ivYyzzCloseView;

  private View ivXkzCloseView;

  private View ivOtherCloseView;

  private View ivDplogoView;

  private View ivDplogoCloseView;

  private View rlDplogoAddView;

  private View rlDpdbspAddView;

  private View rlPlayView;

  private View ivDpdbspCloseView;

  private View btNextFourView;

  private View cbZhichiView;

  private View edZhszdView;

  /**
   * ivBackView and locationView exist only here: the activity has no field for the iv_back or
   * location views, so this is the only remaining reference to them for listener removal.
   */
  private View ivBackView;

  private View locationView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must be set before this runs, because any id not found makes
   * the lookup throw.
   */
  @UiThread
  public StoreAppliResultsActivity_ViewBinding(StoreAppliResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under an arbitrary root view; each lookup below is required, so a layout lacking any of
   * these ids, or holding one of the wrong widget type, stops binding with an exception whose
   * message names the field or method that needed it.
   */
  @UiThread
  public StoreAppliResultsActivity_ViewBinding(final StoreAppliResultsActivity target,
      View source) {
    this.target = target;

    // view is reused as scratch for each view that gets both a field and a listener, so it is
    // reassigned before every listener attachment.
    View view;
    // Plain findRequiredViewAsType bindings such as these four step layouts only fill the activity
    // field; no listener is attached and no copy is kept here.
    target.rl_step_onelayout = Utils.findRequiredViewAsType(source, R.id.rl_step_onelayout, "field 'rl_step_onelayout'", RelativeLayout.class);
    target.rl_step_twolayout = Utils.findRequiredViewAsType(source, R.id.rl_step_twolayout, "field 'rl_step_twolayout'", RelativeLayout.class);
    target.rl_step_threelayout = Utils.findRequiredViewAsType(source, R.id.rl_step_threelayout, "field 'rl_step_threelayout'", RelativeLayout.class);
    target.rl_step_fourlayout = Utils.findRequiredViewAsType(source, R.id.rl_step_fourlayout, "field 'rl_step_fourlayout'", RelativeLayout.class);
    target.ed_lxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'ed_lxr'", EditText.class);
    target.ed_lxdh = Utils.findRequiredViewAsType(source, R.id.ed_lxdh, "field 'ed_lxdh'", EditText.class);
    target.ed_dpmc = Utils.findRequiredViewAsType(source, R.id.ed_dpmc, "field 'ed_dpmc'", EditText.class);
    target.ed_dpjj = Utils.findRequiredViewAsType(source, R.id.ed_dpjj, "field 'ed_dpjj'", EditText.class);
    target.tv_textnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tv_textnum'", TextView.class);
    target.ed_jyfw = Utils.findRequiredViewAsType(source, R.id.ed_jyfw, "field 'ed_jyfw'", TextView.class);
    // Views with click handling are fetched untyped first, because the same View is needed both
    // for the cast into the field and for the listener; the description string mentions both uses
    // so a missing-id error explains what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
    // castView checks the view against LinearLayout before assigning, so changing this widget's
    // type in the layout requires changing the activity field too.
    target.ll_jyfw = Utils.castView(view, R.id.ll_jyfw, "field 'll_jyfw'", LinearLayout.class);
    llJyfwView = view;
    // The debouncing listener drops a tap that arrives in the same frame as one already handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked with the tapped
        // view, so the activity has to branch on that view, for example its id, to tell the
        // sources apart.
        target.onViewClicked(v);
      }
    });
    target.ed_dpdz = Utils.findRequiredViewAsType(source, R.id.ed_dpdz, "field 'ed_dpdz'", EditText.class);
    target.frsfz_recycler = Utils.findRequiredViewAsType(source, R.id.frsfz_recycler, "field 'frsfz_recycler'", RecyclerView.class);
    // Same pattern as ll_jyfw: look up, cast into the field, remember the view, attach the
    // forwarding listener; the blocks that follow repeat it for each clickable image and
    // add-layout.
    view = Utils.findRequiredView(source, R.id.rl_frsfz_add, "field 'rl_frsfz_add' and method 'onViewClicked'");
    target.rl_frsfz_add = Utils.castView(view, R.id.rl_frsfz_add, "field 'rl_frsfz_add'", RelativeLayout.class);
    rlFrsfzAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yyzz_add, "field 'rl_yyzz_add' and method 'onViewClicked'");
    target.rl_yyzz_add = Utils.castView(view, R.id.rl_yyzz_add, "field 'rl_yyzz_add'", RelativeLayout.class);
    rlYyzzAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xkz, "field 'iv_xkz' and method 'onViewClicked'");
    target.iv_xkz = Utils.castView(view, R.id.iv_xkz, "field 'iv_xkz'", ImageView.class);
    ivXkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xkz_add, "field 'rl_xkz_add' and method 'onViewClicked'");
    target.rl_xkz_add = Utils.castView(view, R.id.rl_xkz_add, "field 'rl_xkz_add'", RelativeLayout.class);
    rlXkzAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'iv_other' and method 'onViewClicked'");
    target.iv_other = Utils.castView(view, R.id.iv_other, "field 'iv_other'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_add, "field 'rl_other_add' and method 'onViewClicked'");
    target.rl_other_add = Utils.castView(view, R.id.rl_other_add, "field 'rl_other_add'", RelativeLayout.class);
    rlOtherAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rl_iv_* layouts are bound without listeners, while the matching *_close images that
    // follow each get one.
    target.rl_iv_yyzz = Utils.findRequiredViewAsType(source, R.id.rl_iv_yyzz, "field 'rl_iv_yyzz'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yyzz_close, "field 'iv_yyzz_close' and method 'onViewClicked'");
    target.iv_yyzz_close = Utils.castView(view, R.id.iv_yyzz_close, "field 'iv_yyzz_close'", ImageView.class);
    ivYyzzCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_iv_xkz = Utils.findRequiredViewAsType(source, R.id.rl_iv_xkz, "field 'rl_iv_xkz'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xkz_close, "field 'iv_xkz_close' and method 'onViewClicked'");
    target.iv_xkz_close = Utils.castView(view, R.id.iv_xkz_close, "field 'iv_xkz_close'", ImageView.class);
    ivXkzCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_iv_other = Utils.findRequiredViewAsType(source, R.id.rl_iv_other, "field 'rl_iv_other'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_other_close, "field 'iv_other_close' and method 'onViewClicked'");
    target.iv_other_close = Utils.castView(view, R.id.iv_other_close, "field 'iv_other_close'", ImageView.class);
    ivOtherCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_zhm = Utils.findRequiredViewAsType(source, R.id.ed_zhm, "field 'ed_zhm'", EditText.class);
    target.ed_sfzh = Utils.findRequiredViewAsType(source, R.id.ed_sfzh, "field 'ed_sfzh'", EditText.class);
    target.ed_yhkh = Utils.findRequiredViewAsType(source, R.id.ed_yhkh, "field 'ed_yhkh'", EditText.class);
    target.ed_khh = Utils.findRequiredViewAsType(source, R.id.ed_khh, "field 'ed_khh'", EditText.class);
    target.rl_iv_dplogo = Utils.findRequiredViewAsType(source, R.id.rl_iv_dplogo, "field 'rl_iv_dplogo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dplogo, "field 'iv_dplogo' and method 'onViewClicked'");
    target.iv_dplogo = Utils.castView(view, R.id.iv_dplogo, "field 'iv_dplogo'", ImageView.class);
    ivDplogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dplogo_close, "field 'iv_dplogo_close' and method 'onViewClicked'");
    target.iv_dplogo_close = Utils.castView(view, R.id.iv_dplogo_close, "field 'iv_dplogo_close'", ImageView.class);
    ivDplogoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dplogo_add, "field 'rl_dplogo_add' and method 'onViewClicked'");
    target.rl_dplogo_add = Utils.castView(view, R.id.rl_dplogo_add, "field 'rl_dplogo_add'", RelativeLayout.class);
    rlDplogoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dpdblbt_recycler and iv_dpdbsp are bound field-only; clicks in this group reach the activity
    // through rl_dpdbsp_add, rl_play and iv_dpdbsp_close.
    target.dpdblbt_recycler = Utils.findRequiredViewAsType(source, R.id.dpdblbt_recycler, "field 'dpdblbt_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_dpdbsp_add, "field 'rl_dpdbsp_add' and method 'onViewClicked'");
    target.rl_dpdbsp_add = Utils.castView(view, R.id.rl_dpdbsp_add, "field 'rl_dpdbsp_add'", RelativeLayout.class);
    rlDpdbspAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_dpdbsp = Utils.findRequiredViewAsType(source, R.id.iv_dpdbsp, "field 'iv_dpdbsp'", ImageView.class);
    target.rl_iv_dpdbsp = Utils.findRequiredViewAsType(source, R.id.rl_iv_dpdbsp, "field 'rl_iv_dpdbsp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'onViewClicked'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dpdbsp_close, "field 'iv_dpdbsp_close' and method 'onViewClicked'");
    target.iv_dpdbsp_close = Utils.castView(view, R.id.iv_dpdbsp_close, "field 'iv_dpdbsp_close'", ImageView.class);
    ivDpdbspCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_next_four is declared as TextView, so the layout element must be a TextView or a subclass
    // for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.bt_next_four, "field 'bt_next_four' and method 'onViewClicked'");
    target.bt_next_four = Utils.castView(view, R.id.bt_next_four, "field 'bt_next_four'", TextView.class);
    btNextFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_subscri = Utils.findRequiredViewAsType(source, R.id.tv_subscri, "field 'tv_subscri'", TextView.class);
    // cb_zhichi is a CheckBox but gets an ordinary click listener, so the activity sees a click
    // after the box has toggled, rather than a checked-change callback.
    view = Utils.findRequiredView(source, R.id.cb_zhichi, "field 'cb_zhichi' and method 'onViewClicked'");
    target.cb_zhichi = Utils.castView(view, R.id.cb_zhichi, "field 'cb_zhichi'", CheckBox.class);
    cbZhichiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rel_yongjin = Utils.findRequiredViewAsType(source, R.id.rel_yongjin, "field 'rel_yongjin'", RelativeLayout.class);
    target.ed_yongjin = Utils.findRequiredViewAsType(source, R.id.ed_yongjin, "field 'ed_yongjin'", EditText.class);
    // view_zhichi uses findRequiredView without a type, so any View subclass satisfies it.
    target.view_zhichi = Utils.findRequiredView(source, R.id.view_zhichi, "field 'view_zhichi'");
    // Here the field names differ from the ids: edZh is filled from R.id.ed_zh and edZhszd from
    // R.id.ed_zhszd; the quoted strings name the field, not the id.
    target.edZh = Utils.findRequiredViewAsType(source, R.id.ed_zh, "field 'edZh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_zhszd, "field 'edZhszd' and method 'onViewClicked'");
    target.edZhszd = Utils.castView(view, R.id.ed_zhszd, "field 'edZhszd'", TextView.class);
    edZhszdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and location are listener-only: the description mentions just the method, and
    // nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two phases: clear the activity's view fields, then detach each
   * listener and drop this binding's view copies. Removing the listeners matters because each
   * anonymous listener holds the activity as target, so a view outliving the activity would
   * otherwise keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreAppliResultsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again, which would
    // also fail on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding never points at the activity again, even if a
    // later step fails.
    this.target = null;

    // Every field the constructor assigned on the activity is reset, including those that also
    // received listeners, so the activity keeps no view references after unbinding.
    target.rl_step_onelayout = null;
    target.rl_step_twolayout = null;
    target.rl_step_threelayout = null;
    target.rl_step_fourlayout = null;
    target.ed_lxr = null;
    target.ed_lxdh = null;
    target.ed_dpmc = null;
    target.ed_dpjj = null;
    target.tv_textnum = null;
    target.ed_jyfw = null;
    target.ll_jyfw = null;
    target.ed_dpdz = null;
    target.frsfz_recycler = null;
    target.rl_frsfz_add = null;
    target.iv_yyzz = null;
    target.rl_yyzz_add = null;
    target.iv_xkz = null;
    target.rl_xkz_add = null;
    target.iv_other = null;
    target.rl_other_add = null;
    target.rl_iv_yyzz = null;
    target.iv_yyzz_close = null;
    target.rl_iv_xkz = null;
    target.iv_xkz_close = null;
    target.rl_iv_other = null;
    target.iv_other_close = null;
    target.ed_zhm = null;
    target.ed_sfzh = null;
    target.ed_yhkh = null;
    target.ed_khh = null;
    target.rl_iv_dplogo = null;
    target.iv_dplogo = null;
    target.iv_dplogo_close = null;
    target.rl_dplogo_add = null;
    target.dpdblbt_recycler = null;
    target.rl_dpdbsp_add = null;
    target.iv_dpdbsp = null;
    target.rl_iv_dpdbsp = null;
    target.rl_play = null;
    target.iv_dpdbsp_close = null;
    target.bt_next_four = null;
    target.tv_subscri = null;
    target.cb_zhichi = null;
    target.rel_yongjin = null;
    target.ed_yongjin = null;
    target.view_zhichi = null;
    target.edZh = null;
    target.edZhszd = null;

    // Each listener is removed before its copy is dropped; the order of the pairs does not matter,
    // only that each setOnClickListener(null) precedes nulling its field.
    llJyfwView.setOnClickListener(null);
    llJyfwView = null;
    rlFrsfzAddView.setOnClickListener(null);
    rlFrsfzAddView = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    rlYyzzAddView.setOnClickListener(null);
    rlYyzzAddView = null;
    ivXkzView.setOnClickListener(null);
    ivXkzView = null;
    rlXkzAddView.setOnClickListener(null);
    rlXkzAddView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
    rlOtherAddView.setOnClickListener(null);
    rlOtherAddView = null;
    ivYyzzCloseView.setOnClickListener(null);
    ivYyzzCloseView = null;
    ivXkzCloseView.setOnClickListener(null);
    ivXkzCloseView = null;
    ivOtherCloseView.setOnClickListener(null);
    ivOtherCloseView = null;
    ivDplogoView.setOnClickListener(null);
    ivDplogoView = null;
    ivDplogoCloseView.setOnClickListener(null);
    ivDplogoCloseView = null;
    rlDplogoAddView.setOnClickListener(null);
    rlDplogoAddView = null;
    rlDpdbspAddView.setOnClickListener(null);
    rlDpdbspAddView = null;
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    ivDpdbspCloseView.setOnClickListener(null);
    ivDpdbspCloseView = null;
    btNextFourView.setOnClickListener(null);
    btNextFourView = null;
    cbZhichiView.setOnClickListener(null);
    cbZhichiView = null;
    edZhszdView.setOnClickListener(null);
    edZhszdView = null;
    // The last two views have no activity field, so clearing them here is their only cleanup.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
