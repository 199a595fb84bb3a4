/*
 * Connects an UpdataShopInfoActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view by id under a root view, casts it to the declared widget
 * type and stores it in a field of the activity. It also gives 22 views a click listener that
 * forwards every click to the activity's single onViewClicked(View) handler; two of those views
 * have no activity field. Each clickable view is also kept in a field of this binding so that
 * unbind() can remove its listener. The constructor must run on the UI thread after the activity's
 * content view is set, and unbind() may run only once afterwards.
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
 * Pairs one constructor call, which fills the activity's view fields and attaches listeners, with
 * one later unbind() call that reverses it.
 */
public class UpdataShopInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity the views were written into; it stays non-null while bound, and unbind() sets it to
     * null, which is how a second unbind() call is detected.
     */
    private UpdataShopInfoActivity target;
    /**
     * Each of the following fields keeps one clickable view only so unbind() can detach its
     * listener; the anonymous listeners capture the activity passed to the constructor, so
     * clearing this.target alone would not stop them forwarding clicks to it.
     */
    private View viewLlJyfw;
    private View viewRlFrsfzAdd;
    private View viewIvYyzz;
    private View viewRlYyzzAdd;
    private View viewIvXkz;
    private View viewRlXkzAdd;
    private View viewIvOther;
    private View viewRlOtherAdd;
    private View viewIvYyzzClose;
    private View viewIvXkzClose;
    private View viewIvOtherClose;
    private View viewIvDplogo;
    private View viewIvDplogoClose;
    private View viewRlDplogoAdd;
    private View viewRlDpdbspAdd;
    private View viewRlPlay;
    private View viewIvDpdbspClose;
    private View viewBtNextFour;
    private View viewCbZhichi;
    private View viewEdZhszd;
    private View viewIvBack;
    private View viewLocation;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window content;
     * the activity must already have its content view set or the required lookups below fail.
     */
    @UiThread
    public UpdataShopInfoActivity_ViewBinding(UpdataShopInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every lookup is required, so a layout missing any of
     * these ids, or holding one of them as an incompatible widget type, makes the constructor
     * throw IllegalStateException instead of leaving a null field.
     */
    @UiThread
    public UpdataShopInfoActivity_ViewBinding(final UpdataShopInfoActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is looked up into it, cast into the
        // activity field, saved into this binding's field and then given its listener.
        View view;
        // The four step containers are bound first and get no listener here; the binding only
        // stores references to them.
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
        // For views that are both a field and a click source, lookup and cast are separate steps
        // so the same untyped View can be kept for unbind(); the description string names both the
        // field and the method so a failure message identifies each.
        view = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
        target.ll_jyfw = Utils.castView(view, R.id.ll_jyfw, "field 'll_jyfw'", LinearLayout.class);
        viewLlJyfw = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // is re-enabled by a post to the main thread; the flag is shared by all such listeners, so
        // a second tap on this or any other bound view in that moment is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // sources apart by v.getId(); a new clickable id needs a case there as well as a
                // listener here.
                target.onViewClicked(v);
            }
        });
        target.ed_dpdz = Utils.findRequiredViewAsType(source, R.id.ed_dpdz, "field 'ed_dpdz'", EditText.class);
        target.frsfz_recycler = Utils.findRequiredViewAsType(source, R.id.frsfz_recycler, "field 'frsfz_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_frsfz_add, "field 'rl_frsfz_add' and method 'onViewClicked'");
        target.rl_frsfz_add = Utils.castView(view, R.id.rl_frsfz_add, "field 'rl_frsfz_add'", RelativeLayout.class);
        viewRlFrsfzAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For each of these image slots both the ImageView and its add container are clickable,
        // and each reports its own id to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
        target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
        viewIvYyzz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yyzz_add, "field 'rl_yyzz_add' and method 'onViewClicked'");
        target.rl_yyzz_add = Utils.castView(view, R.id.rl_yyzz_add, "field 'rl_yyzz_add'", RelativeLayout.class);
        viewRlYyzzAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xkz, "field 'iv_xkz' and method 'onViewClicked'");
        target.iv_xkz = Utils.castView(view, R.id.iv_xkz, "field 'iv_xkz'", ImageView.class);
        viewIvXkz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xkz_add, "field 'rl_xkz_add' and method 'onViewClicked'");
        target.rl_xkz_add = Utils.castView(view, R.id.rl_xkz_add, "field 'rl_xkz_add'", RelativeLayout.class);
        viewRlXkzAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other, "field 'iv_other' and method 'onViewClicked'");
        target.iv_other = Utils.castView(view, R.id.iv_other, "field 'iv_other'", ImageView.class);
        viewIvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other_add, "field 'rl_other_add' and method 'onViewClicked'");
        target.rl_other_add = Utils.castView(view, R.id.rl_other_add, "field 'rl_other_add'", RelativeLayout.class);
        viewRlOtherAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container around an image slot is bound without a listener; only its close icon
        // below receives clicks.
        target.rl_iv_yyzz = Utils.findRequiredViewAsType(source, R.id.rl_iv_yyzz, "field 'rl_iv_yyzz'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_yyzz_close, "field 'iv_yyzz_close' and method 'onViewClicked'");
        target.iv_yyzz_close = Utils.castView(view, R.id.iv_yyzz_close, "field 'iv_yyzz_close'", ImageView.class);
        viewIvYyzzClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_iv_xkz = Utils.findRequiredViewAsType(source, R.id.rl_iv_xkz, "field 'rl_iv_xkz'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_xkz_close, "field 'iv_xkz_close' and method 'onViewClicked'");
        target.iv_xkz_close = Utils.castView(view, R.id.iv_xkz_close, "field 'iv_xkz_close'", ImageView.class);
        viewIvXkzClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_iv_other = Utils.findRequiredViewAsType(source, R.id.rl_iv_other, "field 'rl_iv_other'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_other_close, "field 'iv_other_close' and method 'onViewClicked'");
        target.iv_other_close = Utils.castView(view, R.id.iv_other_close, "field 'iv_other_close'", ImageView.class);
        viewIvOtherClose = view;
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
        viewIvDplogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dplogo_close, "field 'iv_dplogo_close' and method 'onViewClicked'");
        target.iv_dplogo_close = Utils.castView(view, R.id.iv_dplogo_close, "field 'iv_dplogo_close'", ImageView.class);
        viewIvDplogoClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dplogo_add, "field 'rl_dplogo_add' and method 'onViewClicked'");
        target.rl_dplogo_add = Utils.castView(view, R.id.rl_dplogo_add, "field 'rl_dplogo_add'", RelativeLayout.class);
        viewRlDplogoAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Recycler views are bound only as references; no adapter or layout manager is set here,
        // so they show nothing until the activity configures them.
        target.dpdblbt_recycler = Utils.findRequiredViewAsType(source, R.id.dpdblbt_recycler, "field 'dpdblbt_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_dpdbsp_add, "field 'rl_dpdbsp_add' and method 'onViewClicked'");
        target.rl_dpdbsp_add = Utils.castView(view, R.id.rl_dpdbsp_add, "field 'rl_dpdbsp_add'", RelativeLayout.class);
        viewRlDpdbspAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_dpdbsp gets no listener, unlike the other image views bound here; of the views around
        // it only rl_dpdbsp_add, rl_play and iv_dpdbsp_close receive clicks.
        target.iv_dpdbsp = Utils.findRequiredViewAsType(source, R.id.iv_dpdbsp, "field 'iv_dpdbsp'", ImageView.class);
        target.rl_iv_dpdbsp = Utils.findRequiredViewAsType(source, R.id.rl_iv_dpdbsp, "field 'rl_iv_dpdbsp'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'onViewClicked'");
        target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
        viewRlPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dpdbsp_close, "field 'iv_dpdbsp_close' and method 'onViewClicked'");
        target.iv_dpdbsp_close = Utils.castView(view, R.id.iv_dpdbsp_close, "field 'iv_dpdbsp_close'", ImageView.class);
        viewIvDpdbspClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next_four, "field 'bt_next_four' and method 'onViewClicked'");
        target.bt_next_four = Utils.castView(view, R.id.bt_next_four, "field 'bt_next_four'", TextView.class);
        viewBtNextFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A CheckBox toggles its checked state before calling its click listener, so by the time
        // onViewClicked runs, isChecked() already returns the new state.
        view = Utils.findRequiredView(source, R.id.cb_zhichi, "field 'cb_zhichi' and method 'onViewClicked'");
        target.cb_zhichi = Utils.castView(view, R.id.cb_zhichi, "field 'cb_zhichi'", CheckBox.class);
        viewCbZhichi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rel_yongjin = Utils.findRequiredViewAsType(source, R.id.rel_yongjin, "field 'rel_yongjin'", RelativeLayout.class);
        target.ed_yongjin = Utils.findRequiredViewAsType(source, R.id.ed_yongjin, "field 'ed_yongjin'", EditText.class);
        // view_zhichi is read as a plain View with no cast, so any widget type in the layout is
        // accepted for it.
        target.view_zhichi = Utils.findRequiredView(source, R.id.view_zhichi, "field 'view_zhichi'");
        // Here the field names edZh and edZhszd differ from the ids ed_zh and ed_zhszd; the
        // description strings use the field names, and those are what a lookup failure message
        // shows.
        target.edZh = Utils.findRequiredViewAsType(source, R.id.ed_zh, "field 'edZh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ed_zhszd, "field 'edZhszd' and method 'onViewClicked'");
        target.edZhszd = Utils.castView(view, R.id.ed_zhszd, "field 'edZhszd'", TextView.class);
        viewEdZhszd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back and location exist only as click sources: the activity has no field for them, so
        // they are kept only in this binding for listener removal, and their descriptions mention
        // only the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        viewLocation = view;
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
        UpdataShopInfoActivity target = this.target;
        // A second call finds the target already cleared and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked unbound here, while the local copy still lets the steps below
        // reach the activity's fields.
        this.target = null;

        // Nulling each view field drops the activity's references into the view tree, so activity
        // code that touches these fields after unbind() gets a NullPointerException.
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
        target.cb_zhichi = null;
        target.rel_yongjin = null;
        target.ed_yongjin = null;
        target.view_zhichi = null;
        target.edZh = null;
        target.edZhszd = null;

        // Listeners are detached in the order they were attached; each removal drops the anonymous
        // listener, and with it the captured activity, from the view.
        viewLlJyfw.setOnClickListener(null);
        viewLlJyfw = null;
        viewRlFrsfzAdd.setOnClickListener(null);
        viewRlFrsfzAdd = null;
        viewIvYyzz.setOnClickListener(null);
        viewIvYyzz = null;
        viewRlYyzzAdd.setOnClickListener(null);
        viewRlYyzzAdd = null;
        viewIvXkz.setOnClickListener(null);
        viewIvXkz = null;
        viewRlXkzAdd.setOnClickListener(null);
        viewRlXkzAdd = null;
        viewIvOther.setOnClickListener(null);
        viewIvOther = null;
        viewRlOtherAdd.setOnClickListener(null);
        viewRlOtherAdd = null;
        viewIvYyzzClose.setOnClickListener(null);
        viewIvYyzzClose = null;
        viewIvXkzClose.setOnClickListener(null);
        viewIvXkzClose = null;
        viewIvOtherClose.setOnClickListener(null);
        viewIvOtherClose = null;
        viewIvDplogo.setOnClickListener(null);
        viewIvDplogo = null;
        viewIvDplogoClose.setOnClickListener(null);
        viewIvDplogoClose = null;
        viewRlDplogoAdd.setOnClickListener(null);
        viewRlDplogoAdd = null;
        viewRlDpdbspAdd.setOnClickListener(null);
        viewRlDpdbspAdd = null;
        viewRlPlay.setOnClickListener(null);
        viewRlPlay = null;
        viewIvDpdbspClose.setOnClickListener(null);
        viewIvDpdbspClose = null;
        viewBtNextFour.setOnClickListener(null);
        viewBtNextFour = null;
        viewCbZhichi.setOnClickListener(null);
        viewCbZhichi = null;
        viewEdZhszd.setOnClickListener(null);
        viewEdZhszd = null;
        // The two listener-only views are detached as well, so all 22 listeners set in the
        // constructor are removed.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
