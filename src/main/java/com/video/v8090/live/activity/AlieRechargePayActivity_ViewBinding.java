/*
 * Binds the views of the recharge and payment layout into AlieRechargePayActivity's fields and
 * wires its clicks. The constructor looks up each view by id and casts the ones stored in activity
 * fields to their widget type. Every clickable view gets a debouncing listener that forwards to
 * the single target.onViewClicked(View), so that method must branch on the view id. Clickable
 * views are also kept here because some have no field on the activity, and unbind() needs them to
 * detach listeners. unbind() may run only once: it clears the activity fields, then removes and
 * drops each listener.
 */
package com.video.v8090.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class AlieRechargePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected and rejected.
   */
  private AlieRechargePayActivity target;

  /**
   * Each of these holds a view that got a click listener. That includes views with no field on the
   * activity (iv_back, btn_pay, rl_yue, rl_dap_hzPay, rl_weChat_xiao), so these references are
   * what unbind() uses to reach them.
   */
  private View okView;
  private View qvxiaoView;
  private View yueView;
  private View rbDapHzPayView;
  private View rlWeChatView;
  private View btnWechatPayView;
  private View rlAlipayView;
  private View btnZfbPayView;
  private View btnWechatPayXiaoView;
  private View rlAlipayYlView;
  private View btnZfbPayYlView;
  private View rlYunView;
  private View yunView;
  private View ivBackView;
  private View btnPayView;
  private View rlYueView;
  private View rlDapHzPayView;
  private View rlWeChatXiaoView;

  @UiThread
  public AlieRechargePayActivity_ViewBinding(AlieRechargePayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the first required lookup throws an exception naming the missing field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlieRechargePayActivity_ViewBinding(final AlieRechargePayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up untyped first so the same instance can be
    // cast into the activity field and also stored for unbind().
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.kouchu = Utils.findRequiredViewAsType(source, R.id.kouchu, "field 'kouchu'", TextView.class);
    // The description string is used only in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread next runs its
    // queue. A fast double tap on ok therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qvxiao, "field 'qvxiao' and method 'onViewClicked'");
    target.qvxiao = Utils.castView(view, R.id.qvxiao, "field 'qvxiao'", TextView.class);
    qvxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onViewClicked'");
    target.yue = Utils.castView(view, R.id.yue, "field 'yue'", RadioButton.class);
    yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dap_hz, "field 'rbDapHzPay' and method 'onViewClicked'");
    target.rbDapHzPay = Utils.castView(view, R.id.rb_dap_hz, "field 'rbDapHzPay'", RadioButton.class);
    rbDapHzPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.yuezhifu = Utils.findRequiredViewAsType(source, R.id.yuezhifu, "field 'yuezhifu'", TextView.class);
    target.tvDapHz = Utils.findRequiredViewAsType(source, R.id.tv_dap_hz, "field 'tvDapHz'", TextView.class);
    target.tvDapHzHuiLv = Utils.findRequiredViewAsType(source, R.id.tv_dap_hzHuiLv, "field 'tvDapHzHuiLv'", TextView.class);
    // The rl_weChat row is stored in the field named relativeLayout, not in a WeChat-named field,
    // so search by id when tracing its use.
    view = Utils.findRequiredView(source, R.id.rl_weChat, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.rl_weChat, "field 'relativeLayout'", RelativeLayout.class);
    rlWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each payment option binds both its row layout and its radio button, and both forward clicks.
    // onViewClicked therefore sees two different ids for the same option, for example rl_weChat
    // and btn_wechat_pay.
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "field 'btnWechatPay' and method 'onViewClicked'");
    target.btnWechatPay = Utils.castView(view, R.id.btn_wechat_pay, "field 'btnWechatPay'", RadioButton.class);
    btnWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // underWechat, vwZfbLine, vwAlipayYl and vwYunLine are plain View lookups, with no cast and no
    // listener.
    target.underWechat = Utils.findRequiredView(source, R.id.under_wechat, "field 'underWechat'");
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onViewClicked'");
    target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", RadioButton.class);
    btnZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay_xiao, "field 'btn_wechat_pay_xiao' and method 'onViewClicked'");
    target.btn_wechat_pay_xiao = Utils.castView(view, R.id.btn_wechat_pay_xiao, "field 'btn_wechat_pay_xiao'", RadioButton.class);
    btnWechatPayXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vwZfbLine = Utils.findRequiredView(source, R.id.vw_zfb_line, "field 'vwZfbLine'");
    view = Utils.findRequiredView(source, R.id.rl_alipay_yl, "field 'rlAlipayYl' and method 'onViewClicked'");
    target.rlAlipayYl = Utils.castView(view, R.id.rl_alipay_yl, "field 'rlAlipayYl'", RelativeLayout.class);
    rlAlipayYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay_yl, "field 'btn_zfb_pay_yl' and method 'onViewClicked'");
    target.btn_zfb_pay_yl = Utils.castView(view, R.id.btn_zfb_pay_yl, "field 'btn_zfb_pay_yl'", RadioButton.class);
    btnZfbPayYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vwAlipayYl = Utils.findRequiredView(source, R.id.vw_alipay_yl, "field 'vwAlipayYl'");
    view = Utils.findRequiredView(source, R.id.rl_yun, "field 'rlYun' and method 'onViewClicked'");
    target.rlYun = Utils.castView(view, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    rlYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.yun is bound to the field mYun, while its row rl_yun is bound to rlYun.
    view = Utils.findRequiredView(source, R.id.yun, "field 'mYun' and method 'onViewClicked'");
    target.mYun = Utils.castView(view, R.id.yun, "field 'mYun'", RadioButton.class);
    yunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vwYunLine = Utils.findRequiredView(source, R.id.vw_yun_line, "field 'vwYunLine'");
    // From here on the views are click-only. The activity keeps no field for them, so these stored
    // references are the only handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yue, "method 'onViewClicked'");
    rlYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dap_hzPay, "method 'onViewClicked'");
    rlDapHzPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChat_xiao, "method 'onViewClicked'");
    rlWeChatXiaoView = view;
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
    AlieRechargePayActivity target = this.target;
    // A second unbind() throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Any activity code that reads these fields after unbind() gets null and must not dereference
    // them.
    target.tvTitleName = null;
    target.kouchu = null;
    target.ok = null;
    target.qvxiao = null;
    target.et_password = null;
    target.xuanze = null;
    target.yue = null;
    target.rbDapHzPay = null;
    target.tvPrice = null;
    target.yuezhifu = null;
    target.tvDapHz = null;
    target.tvDapHzHuiLv = null;
    target.relativeLayout = null;
    target.btnWechatPay = null;
    target.underWechat = null;
    target.rlAlipay = null;
    target.btnZfbPay = null;
    target.btn_wechat_pay_xiao = null;
    target.vwZfbLine = null;
    target.rlAlipayYl = null;
    target.btn_zfb_pay_yl = null;
    target.vwAlipayYl = null;
    target.rlYun = null;
    target.mYun = null;
    target.vwYunLine = null;

    // The anonymous listeners capture target. Removing them stops these views from holding a
    // reference to the activity.
    okView.setOnClickListener(null);
    okView = null;
    qvxiaoView.setOnClickListener(null);
    qvxiaoView = null;
    yueView.setOnClickListener(null);
    yueView = null;
    rbDapHzPayView.setOnClickListener(null);
    rbDapHzPayView = null;
    rlWeChatView.setOnClickListener(null);
    rlWeChatView = null;
    btnWechatPayView.setOnClickListener(null);
    btnWechatPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    btnZfbPayView.setOnClickListener(null);
    btnZfbPayView = null;
    btnWechatPayXiaoView.setOnClickListener(null);
    btnWechatPayXiaoView = null;
    rlAlipayYlView.setOnClickListener(null);
    rlAlipayYlView = null;
    btnZfbPayYlView.setOnClickListener(null);
    btnZfbPayYlView = null;
    rlYunView.setOnClickListener(null);
    rlYunView = null;
    yunView.setOnClickListener(null);
    yunView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    rlDapHzPayView.setOnClickListener(null);
    rlDapHzPayView = null;
    rlWeChatXiaoView.setOnClickListener(null);
    rlWeChatXiaoView = null;
  }
}
