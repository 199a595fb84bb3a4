/*
 * Connects ShopsMainActivity to its layout. It looks up each view by id in the given root, casts
 * it and stores it in the activity's field. For fourteen clickable ids it installs a debounced
 * listener that forwards the tapped view to onViewClicked. Each clickable view is also kept in a
 * private field so that unbind can later remove its listener. Building the binding has to happen
 * after the layout is set, because every lookup is required and fails when an id is absent. unbind
 * reverses all of this once and refuses a second call.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Holds the activity plus one reference per clicked view. The references are needed because two of
 * the clicked views, my_shop and update_shop_info, have no activity field through which they could
 * be reached later.
 */
public class ShopsMainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. The null check in unbind uses it to detect a
     * repeated call.
     */
    private ShopsMainActivity target;

    private View viewIvBack;
    private View viewAlldingdan;
    private View viewDaifahuo;
    private View viewDaiyanzheng;
    private View viewYiwancheng;
    private View viewShouhou;
    private View viewAllgoods;
    private View viewAllyanzheng;
    private View viewAlljiesuan;
    private View viewAllma;
    private View viewAllmingxi;
    private View viewDaiqianshou;
    private View viewMyShop;
    private View viewUpdateShopInfo;

    @UiThread
    public ShopsMainActivity_ViewBinding(ShopsMainActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopsMainActivity_ViewBinding(final ShopsMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from the description string if the id is
        // missing, so a layout change surfaces here at bind time instead of later as a null field.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        // The description names both the field and the method so that a failure message points at
        // both uses of the id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports a type mismatch using the
        // same description.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can clear this listener even after the activity's field has been
        // nulled.
        viewIvBack = view;
        // DebouncingOnClickListener suppresses a second tap that arrives right after the first,
        // then calls doClick. All fourteen handlers forward the view to the same onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are display-only, so they are only found and cast, with no listener and no
        // extra field.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
        view = Utils.findRequiredView(source, R.id.alldingdan, "field 'alldingdan' and method 'onViewClicked'");
        target.alldingdan = Utils.castView(view, R.id.alldingdan, "field 'alldingdan'", LinearLayout.class);
        viewAlldingdan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ImageViews one through four sit between the order rows. They get no handler, so tapping
        // them calls nothing in the activity.
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
        target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", RelativeLayout.class);
        viewDaifahuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.daiyanzheng, "field 'daiyanzheng' and method 'onViewClicked'");
        target.daiyanzheng = Utils.castView(view, R.id.daiyanzheng, "field 'daiyanzheng'", RelativeLayout.class);
        viewDaiyanzheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.yiwancheng, "field 'yiwancheng' and method 'onViewClicked'");
        target.yiwancheng = Utils.castView(view, R.id.yiwancheng, "field 'yiwancheng'", RelativeLayout.class);
        viewYiwancheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shouhou, "field 'shouhou' and method 'onViewClicked'");
        target.shouhou = Utils.castView(view, R.id.shouhou, "field 'shouhou'", RelativeLayout.class);
        viewShouhou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
        // These four TextViews are the count badges whose visibility and text getmes sets from the
        // server reply.
        target.fahuonum = Utils.findRequiredViewAsType(source, R.id.fahuonum, "field 'fahuonum'", TextView.class);
        target.tvAmsDyz = Utils.findRequiredViewAsType(source, R.id.tv_ams_dyz, "field 'tvAmsDyz'", TextView.class);
        target.tvAmsSh = Utils.findRequiredViewAsType(source, R.id.tv_ams_sh, "field 'tvAmsSh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allgoods, "field 'allgoods' and method 'onViewClicked'");
        target.allgoods = Utils.castView(view, R.id.allgoods, "field 'allgoods'", LinearLayout.class);
        viewAllgoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allyanzheng, "field 'allyanzheng' and method 'onViewClicked'");
        target.allyanzheng = Utils.castView(view, R.id.allyanzheng, "field 'allyanzheng'", LinearLayout.class);
        viewAllyanzheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alljiesuan, "field 'alljiesuan' and method 'onViewClicked'");
        target.alljiesuan = Utils.castView(view, R.id.alljiesuan, "field 'alljiesuan'", LinearLayout.class);
        viewAlljiesuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allma, "field 'allma' and method 'onViewClicked'");
        target.allma = Utils.castView(view, R.id.allma, "field 'allma'", LinearLayout.class);
        viewAllma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allmingxi, "field 'allmingxi' and method 'onViewClicked'");
        target.allmingxi = Utils.castView(view, R.id.allmingxi, "field 'allmingxi'", LinearLayout.class);
        viewAllmingxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The daiqianshou row and its qianshounum badge are bound like the other order rows.
        target.icQianshou = Utils.findRequiredViewAsType(source, R.id.ic_qianshou, "field 'icQianshou'", ImageView.class);
        target.qianshounum = Utils.findRequiredViewAsType(source, R.id.qianshounum, "field 'qianshounum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.daiqianshou, "field 'daiqianshou' and method 'onViewClicked'");
        target.daiqianshou = Utils.castView(view, R.id.daiqianshou, "field 'daiqianshou'", RelativeLayout.class);
        viewDaiqianshou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No activity field exists for this id, so only the click handler is attached and the view
        // is remembered in viewMyShop alone.
        view = Utils.findRequiredView(source, R.id.my_shop, "method 'onViewClicked'");
        viewMyShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Handled like my_shop: a listener only. onViewClicked opens the shop-info edit screen for
        // this id.
        view = Utils.findRequiredView(source, R.id.update_shop_info, "method 'onViewClicked'");
        viewUpdateShopInfo = view;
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
        ShopsMainActivity target = this.target;
        // Taking target into a local and nulling the field first means a second call finds null
        // and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views. Any activity
        // code that runs afterwards and reads these fields sees null.
        target.view = null;
        target.titleLl = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvIncomeDetails = null;
        target.rightImg = null;
        target.titleBarLine = null;
        target.alldingdan = null;
        target.one = null;
        target.daifahuo = null;
        target.two = null;
        target.daiyanzheng = null;
        target.three = null;
        target.yiwancheng = null;
        target.four = null;
        target.shouhou = null;
        target.goods = null;
        target.fahuonum = null;
        target.tvAmsDyz = null;
        target.tvAmsSh = null;
        target.allgoods = null;
        target.allyanzheng = null;
        target.alljiesuan = null;
        target.allma = null;
        target.allmingxi = null;
        target.icQianshou = null;
        target.qianshounum = null;
        target.daiqianshou = null;

        // Each listener is set to null before its reference is dropped, so later taps on these
        // views no longer reach onViewClicked.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewAlldingdan.setOnClickListener(null);
        viewAlldingdan = null;
        viewDaifahuo.setOnClickListener(null);
        viewDaifahuo = null;
        viewDaiyanzheng.setOnClickListener(null);
        viewDaiyanzheng = null;
        viewYiwancheng.setOnClickListener(null);
        viewYiwancheng = null;
        viewShouhou.setOnClickListener(null);
        viewShouhou = null;
        viewAllgoods.setOnClickListener(null);
        viewAllgoods = null;
        viewAllyanzheng.setOnClickListener(null);
        viewAllyanzheng = null;
        viewAlljiesuan.setOnClickListener(null);
        viewAlljiesuan = null;
        viewAllma.setOnClickListener(null);
        viewAllma = null;
        viewAllmingxi.setOnClickListener(null);
        viewAllmingxi = null;
        viewDaiqianshou.setOnClickListener(null);
        viewDaiqianshou = null;
        viewMyShop.setOnClickListener(null);
        viewMyShop = null;
        viewUpdateShopInfo.setOnClickListener(null);
        viewUpdateShopInfo = null;
    }
}
