/*
 * Connects AffirmOrderActivity's view fields to the views in a layout and sends clicks on seven
 * views to its single onClick. The constructor finds each id under the root view and writes it
 * into the activity's field. For clickable views it also attaches a debounced listener and keeps
 * the view in a field of its own. unbind may run once: it nulls every activity field, then removes
 * the seven listeners through those kept views, and a second call throws.
 */
package com.video.v8090.shoping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class AffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private AffirmOrderActivity target;

  /**
   * Kept for unbind, which removes listeners through these even after the activity's fields are
   * nulled; viewIvBack and viewTvKefu have no activity field.
   */
  private View viewRelAddress;

  private View viewRelNoAddress;

  private View viewTvCommit;

  private View viewIvWeizhi;

  private View viewMjPhoneNum;

  private View viewIvBack;

  private View viewTvKefu;

  @UiThread
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    // The window's decor view is the lookup root, so setContentView must have run before this
    // constructor or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id or wrong view type throws, leaving every
    // field after it unset.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'mIvDizhi'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvJinru = Utils.findRequiredViewAsType(source, R.id.iv_jinru, "field 'mIvJinru'", ImageView.class);
    // Bound both as a field and for clicks, so the view is fetched once, cast for the field, and
    // reused for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'mRelAddress' and method 'onClick'");
    target.mRelAddress = Utils.castView(view, R.id.rel_address, "field 'mRelAddress'", RelativeLayout.class);
    viewRelAddress = view;
    // The debouncing listener ignores a click that comes while the re-enable posted after the
    // previous click is still pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // branch on v.getId().
        target.onClick(v);
      }
    });
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_address, "field 'mRelNoAddress' and method 'onClick'");
    target.mRelNoAddress = Utils.castView(view, R.id.rel_no_address, "field 'mRelNoAddress'", RelativeLayout.class);
    viewRelNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The display-only views from here through mEtBeizhu get fields but no listener.
    target.mRelDizhi = Utils.findRequiredViewAsType(source, R.id.rel_dizhi, "field 'mRelDizhi'", RelativeLayout.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'mTvProductDetail'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
    target.mRelPeisongMode = Utils.findRequiredViewAsType(source, R.id.rel_peisong_mode, "field 'mRelPeisongMode'", RelativeLayout.class);
    target.mEtBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'mEtBeizhu'", EditText.class);
    // tv_commit is both a field of the activity and a click source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The field name and the id differ here: tv_kuaidi is bound to R.id.tv_yunfei. Renaming either
    // side means editing this line.
    target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_kuaidi'", TextView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    // The field is named exactly like its id, and the description text repeats that name so a
    // failed lookup reports this field.
    view = Utils.findRequiredView(source, R.id.iv_weizhi, "field 'iv_weizhi' and method 'onClick'");
    target.iv_weizhi = Utils.castView(view, R.id.iv_weizhi, "field 'iv_weizhi'", ImageView.class);
    viewIvWeizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPeisongTime = Utils.findRequiredViewAsType(source, R.id.peisong_time, "field 'mPeisongTime'", TextView.class);
    target.mTvPeisongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'mTvPeisongTime'", TextView.class);
    target.mTihuoAddress = Utils.findRequiredViewAsType(source, R.id.tihuo_address, "field 'mTihuoAddress'", TextView.class);
    // mj_phone_num is a TextView that takes clicks; it shares the single onClick entry point with
    // the image and layout views.
    view = Utils.findRequiredView(source, R.id.mj_phone_num, "field 'mj_phone_num' and method 'onClick'");
    target.mj_phone_num = Utils.castView(view, R.id.mj_phone_num, "field 'mj_phone_num'", TextView.class);
    viewMjPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mj_address is bound to R.id.mj_address_text, not an id of the same name.
    target.mj_address = Utils.findRequiredViewAsType(source, R.id.mj_address_text, "field 'mj_address'", TextView.class);
    target.tv_totalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tv_totalCount'", TextView.class);
    target.mRelTihuo = Utils.findRequiredViewAsType(source, R.id.rel_tihuo, "field 'mRelTihuo'", RelativeLayout.class);
    // iv_back and tv_kefu are bound for clicks only; their views live solely in viewIvBack and
    // viewTvKefu.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, and a subclass override must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffirmOrderActivity target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step fails, another call is rejected.
    this.target = null;

    // Every field set in the constructor is nulled here, including tv_kuaidi and mj_address, whose
    // ids differ from their names; a field added to the constructor needs a matching line here.
    target.mTvTitleName = null;
    target.mIvDizhi = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvJinru = null;
    target.mRelAddress = null;
    target.mTvNoAddress = null;
    target.mRelNoAddress = null;
    target.mRelDizhi = null;
    target.mTvShopName = null;
    target.mIvProduct = null;
    target.mTvProductName = null;
    target.mTvCount = null;
    target.mTvProductDetail = null;
    target.mPrice = null;
    target.mTvPeisong = null;
    target.mRelPeisongMode = null;
    target.mEtBeizhu = null;
    target.mTvCommit = null;
    target.mTvTotal = null;
    target.mTvHeji = null;
    target.tv_money = null;
    target.tv_kuaidi = null;
    target.tv_buy_count = null;
    target.iv_weizhi = null;
    target.mPeisongTime = null;
    target.mTvPeisongTime = null;
    target.mTihuoAddress = null;
    target.mj_phone_num = null;
    target.mj_address = null;
    target.tv_totalCount = null;
    target.mRelTihuo = null;

    // Listeners are removed through the kept view references, because the activity fields above
    // are already null and two of the clickable views never had an activity field.
    viewRelAddress.setOnClickListener(null);
    viewRelAddress = null;
    viewRelNoAddress.setOnClickListener(null);
    viewRelNoAddress = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvWeizhi.setOnClickListener(null);
    viewIvWeizhi = null;
    viewMjPhoneNum.setOnClickListener(null);
    viewMjPhoneNum = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
