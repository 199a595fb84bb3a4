/*
 * Looks up the fragment's views inside the inflated source view, stores 25 of them in the
 * fragment's fields and attaches click listeners to 13 views, every one of which forwards to the
 * fragment's single onViewClicked(View). The constructor does all lookups and wiring at once, and
 * unbind undoes them in reverse. The 13 view fields below exist only so unbind can detach those
 * listeners later. The shared target field marks whether the bindings are still live: it is set in
 * the constructor and cleared by the first unbind call.
 */
package com.video.v8090.shoping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;
import com.video.v8090.view.MyGridView;
import com.youth.banner.Banner;

public class ShopingHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means bindings are already cleared, which lets
   * unbind reject a second call.
   */
  private ShopingHomeFragment target;

  /**
   * Each view field like this one keeps a clicked view so unbind can remove its listener, even
   * when the fragment itself has no field for that view.
   */
  private View view2131298812;

  private View view2131298798;

  private View view2131298814;

  private View view2131299402;

  private View view2131300780;

  private View view2131298835;

  private View view2131297709;

  private View view2131299242;

  private View view2131297881;

  private View view2131298822;

  private View view2131298797;

  private View view2131298810;

  private View view2131298799;

  /**
   * Must run on the main thread because it touches views. Any required view missing from source,
   * or of the wrong class, makes the lookup fail with an exception whose message carries the
   * quoted field or method description, so a layout change that drops an id breaks here rather
   * than later with a null.
   */
  @UiThread
  public ShopingHomeFragment_ViewBinding(final ShopingHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIvQianggou = Utils.findRequiredViewAsType(source, R.id.iv_qianggou, "field 'mIvQianggou'", ImageView.class);
    // Two steps instead of findRequiredViewAsType because this view is both a fragment field and a
    // click target: the untyped view is needed for the listener, then cast to RelativeLayout for
    // the field.
    view = Utils.findRequiredView(source, R.id.rel_qianggou, "field 'mRelQianggou' and method 'onViewClicked'");
    target.mRelQianggou = Utils.castView(view, R.id.rel_qianggou, "field 'mRelQianggou'", RelativeLayout.class);
    view2131298812 = view;
    // The debouncing listener drops clicks that follow too closely after one already accepted, so
    // a quick double tap calls onViewClicked once. All 13 listeners call the same handler, so the
    // fragment must branch on v's id; adding a new clickable view here needs a matching case
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_jingxuan, "field 'mRelJingxuan' and method 'onViewClicked'");
    target.mRelJingxuan = Utils.castView(view, R.id.rel_jingxuan, "field 'mRelJingxuan'", RelativeLayout.class);
    view2131298798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvYouxuan = Utils.findRequiredViewAsType(source, R.id.iv_youxuan, "field 'mIvYouxuan'", ImageView.class);
    target.mIvJingpin = Utils.findRequiredViewAsType(source, R.id.iv_jingpin, "field 'mIvJingpin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_remai, "field 'mRelRemai' and method 'onViewClicked'");
    target.mRelRemai = Utils.castView(view, R.id.rel_remai, "field 'mRelRemai'", RelativeLayout.class);
    view2131298814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView bound the same way as the layouts above: it gets both a typed field and a click
    // handler.
    view = Utils.findRequiredView(source, R.id.text_status, "field 'mTextStatus' and method 'onViewClicked'");
    target.mTextStatus = Utils.castView(view, R.id.text_status, "field 'mTextStatus'", TextView.class);
    view2131299402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are only stored in fields and get no listener, so clicks on them reach
    // nothing through this binding.
    target.mQianggou = Utils.findRequiredViewAsType(source, R.id.qianggou, "field 'mQianggou'", RecyclerView.class);
    target.mRlBdb = Utils.findRequiredViewAsType(source, R.id.rl_bdb, "field 'mRlBdb'", RelativeLayout.class);
    target.mLinHaodian = Utils.findRequiredViewAsType(source, R.id.lin_haodian, "field 'mLinHaodian'", LinearLayout.class);
    target.mBannerHaodian = Utils.findRequiredViewAsType(source, R.id.banner_haodian, "field 'mBannerHaodian'", Banner.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mSmartRef = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'mSmartRef'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRelShop = Utils.findRequiredViewAsType(source, R.id.rel_shop, "field 'mRelShop'", RelativeLayout.class);
    target.mLinXinpin = Utils.findRequiredViewAsType(source, R.id.lin_xinpin, "field 'mLinXinpin'", LinearLayout.class);
    target.mLinJingpin = Utils.findRequiredViewAsType(source, R.id.lin_jingpin, "field 'mLinJingpin'", LinearLayout.class);
    target.mGvFenlei = Utils.findRequiredViewAsType(source, R.id.gv_fenlei, "field 'mGvFenlei'", MyGridView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.rel_fenlei = Utils.findRequiredViewAsType(source, R.id.rel_fenlei, "field 'rel_fenlei'", RelativeLayout.class);
    // Click-only bindings: the view is not stored on the fragment, so the field in this class is
    // the only reference used to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.xinpin_more, "method 'onViewClicked'");
    view2131300780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_youxuan, "method 'onViewClicked'");
    view2131298835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jinru, "method 'onViewClicked'");
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_more, "method 'onViewClicked'");
    view2131299242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingpin_more, "method 'onViewClicked'");
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_taobao, "method 'onViewClicked'");
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jingdong, "method 'onViewClicked'");
    view2131298797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pinduoduo, "method 'onViewClicked'");
    view2131298810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jipiao, "method 'onViewClicked'");
    view2131298799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override must call super. A second call throws IllegalStateException because
   * target is cleared before any other work, so repeated unbinds are caught rather than running on
   * nulls.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, 25 in all, so the fragment holds no views after its
    // view hierarchy is gone; code using these fields after unbind sees null.
    target.mBanner = null;
    target.mIvQianggou = null;
    target.mRelQianggou = null;
    target.mIvShop = null;
    target.mRelJingxuan = null;
    target.mIvYouxuan = null;
    target.mIvJingpin = null;
    target.mRelRemai = null;
    target.mTextStatus = null;
    target.mQianggou = null;
    target.mRlBdb = null;
    target.mLinHaodian = null;
    target.mBannerHaodian = null;
    target.mRlMore = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mScrollView = null;
    target.mSmartRef = null;
    target.mLayoutEmpty = null;
    target.mRelShop = null;
    target.mLinXinpin = null;
    target.mLinJingpin = null;
    target.mGvFenlei = null;
    target.iv_bg = null;
    target.rel_fenlei = null;

    // Listeners are removed before the fields are dropped because each anonymous listener captures
    // target, so a view that outlives the binding would otherwise keep the fragment reachable. The
    // 13 pairs match the 13 setOnClickListener calls in the constructor one to one.
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
    view2131298798.setOnClickListener(null);
    view2131298798 = null;
    view2131298814.setOnClickListener(null);
    view2131298814 = null;
    view2131299402.setOnClickListener(null);
    view2131299402 = null;
    view2131300780.setOnClickListener(null);
    view2131300780 = null;
    view2131298835.setOnClickListener(null);
    view2131298835 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131299242.setOnClickListener(null);
    view2131299242 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298797.setOnClickListener(null);
    view2131298797 = null;
    view2131298810.setOnClickListener(null);
    view2131298810 = null;
    view2131298799.setOnClickListener(null);
    view2131298799 = null;
  }
}
