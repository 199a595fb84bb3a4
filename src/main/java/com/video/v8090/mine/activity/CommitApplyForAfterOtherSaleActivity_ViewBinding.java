/*
 * Binds views from a CommitApplyForAfterOtherSaleActivity layout into that activity's fields,
 * sends clicks on five of them to its onViewClicked method, and undoes both on unbind. The
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * type. For each clickable view it also keeps a private reference, so unbind can remove the
 * listener later. The constructor must run first, and unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class CommitApplyForAfterOtherSaleActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and a null value marks this
     * binding as already cleared.
     */
    private CommitApplyForAfterOtherSaleActivity target;

    /**
     * These five fields hold the clickable views so unbind can remove their listeners. The
     * iv_ascB_back view is kept only here, because the activity has no field for it.
     */
    private View viewIvHhJian;
    private View viewIvHhJia;
    private View viewBtApplyCommit;
    private View viewLlJyfw;
    private View viewIvAscBBack;

    @UiThread
    public CommitApplyForAfterOtherSaleActivity_ViewBinding(CommitApplyForAfterOtherSaleActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's view
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitApplyForAfterOtherSaleActivity_ViewBinding(final CommitApplyForAfterOtherSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted field text in the message, if the id is
        // missing or the view has another type. The layout must therefore contain every id bound
        // here.
        target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
        target.ivAscBShopImg = Utils.findRequiredViewAsType(source, R.id.iv_ascB_shopImg, "field 'ivAscBShopImg'", ImageView.class);
        target.tvAscBShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopTitle, "field 'tvAscBShopTitle'", TextView.class);
        target.tvAscBShopColor = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopColor, "field 'tvAscBShopColor'", TextView.class);
        target.tvAscBShopCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopCount, "field 'tvAscBShopCount'", TextView.class);
        target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
        // For clickable views, lookup and cast are separate steps so the same View can be stored
        // in the field and also given a listener. The description names both the field and the
        // method, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.iv_hh_jian, "field 'ivHhJian' and method 'onViewClicked'");
        target.ivHhJian = Utils.castView(view, R.id.iv_hh_jian, "field 'ivHhJian'", ImageView.class);
        viewIvHhJian = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick. All five
        // listeners call the same onViewClicked with the clicked view, so that method must tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_hh_jia, "field 'ivHhJia' and method 'onViewClicked'");
        target.ivHhJia = Utils.castView(view, R.id.iv_hh_jia, "field 'ivHhJia'", ImageView.class);
        viewIvHhJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
        target.edAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.ed_ascB_refundAmount, "field 'edAscBRefundAmount'", EditText.class);
        target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
        target.edJyfw = Utils.findRequiredViewAsType(source, R.id.ed_jyfw, "field 'edJyfw'", TextView.class);
        target.edAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.ed_ascB_quDesc, "field 'edAscBQuDesc'", EditText.class);
        target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_apply_commit, "field 'btApplyCommit' and method 'onViewClicked'");
        target.btApplyCommit = Utils.castView(view, R.id.bt_apply_commit, "field 'btApplyCommit'", TextView.class);
        viewBtApplyCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ascB_shopPrice = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopPrice, "field 'tv_ascB_shopPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
        target.ll_jyfw = Utils.castView(view, R.id.ll_jyfw, "field 'll_jyfw'", LinearLayout.class);
        viewLlJyfw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_tkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'", RelativeLayout.class);
        // Only a listener is attached here; the activity receives no reference to this view.
        view = Utils.findRequiredView(source, R.id.iv_ascB_back, "method 'onViewClicked'");
        viewIvAscBBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommitApplyForAfterOtherSaleActivity target = this.target;
        // Fails fast on a second unbind, because the stored view references below would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as spent even if a later step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to views that belong to a layout it
        // no longer uses.
        target.tvAscBTitle = null;
        target.ivAscBShopImg = null;
        target.tvAscBShopTitle = null;
        target.tvAscBShopColor = null;
        target.tvAscBShopCount = null;
        target.tvAscBNumDesc = null;
        target.ivHhJian = null;
        target.tvAscBCount = null;
        target.ivHhJia = null;
        target.tvAscBMoneyDesc = null;
        target.edAscBRefundAmount = null;
        target.tvAscBReasonDesc = null;
        target.edJyfw = null;
        target.edAscBQuDesc = null;
        target.picRecycler = null;
        target.btApplyCommit = null;
        target.tv_ascB_shopPrice = null;
        target.ll_jyfw = null;
        target.rl_tkje = null;

        // Listeners are removed before their references are dropped. Each anonymous listener
        // captures target, so a view still holding one would keep the activity reachable.
        viewIvHhJian.setOnClickListener(null);
        viewIvHhJian = null;
        viewIvHhJia.setOnClickListener(null);
        viewIvHhJia = null;
        viewBtApplyCommit.setOnClickListener(null);
        viewBtApplyCommit = null;
        viewLlJyfw.setOnClickListener(null);
        viewLlJyfw = null;
        viewIvAscBBack.setOnClickListener(null);
        viewIvAscBBack = null;
    }
}
