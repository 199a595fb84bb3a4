/*
 * Looks up views of MangerDetailActivity's layout by id, stores them in the activity's fields, and
 * wires nine of them to the activity's single onClickView(View) handler. Every lookup is required
 * and throws when the id is missing from the given root, so the constructor can only run after the
 * layout has been set. Views that carry only a click listener are kept in this object's own fields
 * so that unbind() can detach their listeners later. unbind() undoes the constructor: it nulls
 * every field it set, removes every listener, and may run only once.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.live.util.NoscorListview;

public class MangerDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() nulls it and uses that as its already-unbound
     * marker.
     */
    private MangerDetailActivity target;
    /**
     * The clicked views are held only so unbind() can remove their listeners; the first three also
     * back activity fields, the last six are not stored on the activity at all.
     */
    private View llAmdAddressView;
    private View tvAmdShopNumView;
    private View tvCopyView;
    private View ivAmdBackView;
    private View llAmdTrackingNumView;
    private View tvAmdCopyNumView;
    private View tvAmdSendHuoView;
    private View llAmdLianXiMaiJiaView;
    private View allKuaiDiView;

    @UiThread
    public MangerDetailActivity_ViewBinding(MangerDetailActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the activity's
        // content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MangerDetailActivity_ViewBinding(final MangerDetailActivity target, View source) {
        // Stored before any lookup so unbind() later clears the same activity.
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.rlAmdTop = Utils.findRequiredViewAsType(source, R.id.rl_amd_top, "field 'rlAmdTop'", RelativeLayout.class);
        target.tvAmdTitleName = Utils.findRequiredViewAsType(source, R.id.tv_amd_titleName, "field 'tvAmdTitleName'", TextView.class);
        target.nlvAmdListView = Utils.findRequiredViewAsType(source, R.id.nlv_amd_listView, "field 'nlvAmdListView'", NoscorListview.class);
        target.llAmdFaHuo = Utils.findRequiredViewAsType(source, R.id.ll_amd_faHuo, "field 'llAmdFaHuo'", LinearLayout.class);
        target.llAmdUserAddressAndPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_amd_userAddressAndPhoneInfo, "field 'llAmdUserAddressAndPhoneInfo'", LinearLayout.class);
        target.tvAmdLine = Utils.findRequiredViewAsType(source, R.id.tv_amd_line, "field 'tvAmdLine'", TextView.class);
        target.tvAmdLineOne = Utils.findRequiredViewAsType(source, R.id.tv_amd_lineOne, "field 'tvAmdLineOne'", TextView.class);
        // view is reused for each clickable view: the raw view is found, then cast for the field,
        // then kept in its member for unbind().
        View view;
        // The quoted text names both the field and the method, so a missing id reports every
        // binding that depends on it.
        view = Utils.findRequiredView(source, R.id.ll_amd_address, "field 'llAmdAddress' and method 'onClickView'");
        target.llAmdAddress = Utils.castView(view, R.id.ll_amd_address, "field 'llAmdAddress'", LinearLayout.class);
        llAmdAddressView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled;
        // every clickable view forwards to the same onClickView, which must tell them apart by v's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvAmdKuaiDiInfo = Utils.findRequiredViewAsType(source, R.id.tv_amd_kuaiDiInfo, "field 'tvAmdKuaiDiInfo'", TextView.class);
        target.tvAmdLastPosition = Utils.findRequiredViewAsType(source, R.id.tv_amd_lastPosition, "field 'tvAmdLastPosition'", TextView.class);
        target.tvAmdKuaiDiTime = Utils.findRequiredViewAsType(source, R.id.tv_amd_kuaiDiTime, "field 'tvAmdKuaiDiTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_amd_shopNum, "field 'tvAmdShopNum' and method 'onClickView'");
        target.tvAmdShopNum = Utils.castView(view, R.id.tv_amd_shopNum, "field 'tvAmdShopNum'", TextView.class);
        tvAmdShopNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvAmdPeiSongMode = Utils.findRequiredViewAsType(source, R.id.tv_amd_peiSongMode, "field 'tvAmdPeiSongMode'", TextView.class);
        target.tvAmdTotalShopNum = Utils.findRequiredViewAsType(source, R.id.tv_amd_totalShopNum, "field 'tvAmdTotalShopNum'", TextView.class);
        target.tvAmdPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_amd_payDesc, "field 'tvAmdPayDesc'", TextView.class);
        target.tvAmdTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_amd_totalPrice, "field 'tvAmdTotalPrice'", TextView.class);
        target.tvAmdOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_amd_orderNumber, "field 'tvAmdOrderNumber'", TextView.class);
        target.tvAmdBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_amd_buyTime, "field 'tvAmdBuyTime'", TextView.class);
        target.tvAmdPayMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_amd_payMoneyTime, "field 'tvAmdPayMoneyTime'", TextView.class);
        target.tvAcdOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_acd_orderRemark, "field 'tvAcdOrderRemark'", TextView.class);
        // The cast class must match the widget in the layout: tvAmdCode is bound as an EditText
        // and etAmdInputCompany as a TextView, and changing either widget's type in the XML makes
        // binding throw.
        target.tvAmdCode = Utils.findRequiredViewAsType(source, R.id.tv_amd_code, "field 'tvAmdCode'", EditText.class);
        target.etAmdInputCompany = Utils.findRequiredViewAsType(source, R.id.et_amd_inputCompany, "field 'etAmdInputCompany'", TextView.class);
        target.tvAmdAddressSearch = Utils.findRequiredViewAsType(source, R.id.tv_amd_addressSearch, "field 'tvAmdAddressSearch'", TextView.class);
        target.tvAcdUserName = Utils.findRequiredViewAsType(source, R.id.tv_acd_userName, "field 'tvAcdUserName'", TextView.class);
        target.tvAcdUserTel = Utils.findRequiredViewAsType(source, R.id.tv_acd_userTel, "field 'tvAcdUserTel'", TextView.class);
        target.tvAcdUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_acd_userAddress, "field 'tvAcdUserAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvcopy' and method 'onClickView'");
        target.tvcopy = Utils.castView(view, R.id.tv_copy, "field 'tvcopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_pssj keeps the activity's field name exactly as declared; the quoted text only feeds
        // the error message.
        target.tv_pssj = Utils.findRequiredViewAsType(source, R.id.tv_pssj, "field 'tv_pssj'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
        target.tvAmdSignTime = Utils.findRequiredViewAsType(source, R.id.tv_amd_signTime, "field 'tvAmdSignTime'", TextView.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
        // From here on the views are bound only for their clicks; the activity has no field for
        // them, so this object holds the only reference.
        view = Utils.findRequiredView(source, R.id.iv_amd_back, "method 'onClickView'");
        ivAmdBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_amd_trackingNum, "method 'onClickView'");
        llAmdTrackingNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amd_copyNum, "method 'onClickView'");
        tvAmdCopyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amd_sendHuo, "method 'onClickView'");
        tvAmdSendHuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_amd_lianXiMaiJia, "method 'onClickView'");
        llAmdLianXiMaiJiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The ninth and last click binding; any click view added here also needs its listener
        // removed in unbind().
        view = Utils.findRequiredView(source, R.id.allkuaidi, "method 'onClickView'");
        allKuaiDiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the member first makes a second unbind() throw
        // rather than clear twice.
        MangerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity refers to no view of the bound layout.
        target.rlAmdTop = null;
        target.tvAmdTitleName = null;
        target.nlvAmdListView = null;
        target.llAmdFaHuo = null;
        target.llAmdUserAddressAndPhoneInfo = null;
        target.tvAmdLine = null;
        target.tvAmdLineOne = null;
        target.llAmdAddress = null;
        target.tvAmdKuaiDiInfo = null;
        target.tvAmdLastPosition = null;
        target.tvAmdKuaiDiTime = null;
        target.tvAmdShopNum = null;
        target.tvAmdPeiSongMode = null;
        target.tvAmdTotalShopNum = null;
        target.tvAmdPayDesc = null;
        target.tvAmdTotalPrice = null;
        target.tvAmdOrderNumber = null;
        target.tvAmdBuyTime = null;
        target.tvAmdPayMoneyTime = null;
        target.tvAcdOrderRemark = null;
        target.tvAmdCode = null;
        target.etAmdInputCompany = null;
        target.tvAmdAddressSearch = null;
        target.tvAcdUserName = null;
        target.tvAcdUserTel = null;
        target.tvAcdUserAddress = null;
        target.tvcopy = null;
        target.tv_pssj = null;
        target.rlNotice = null;
        target.noticeText = null;
        target.tvAmdSignTime = null;
        target.tvYf = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and a view that outlives this call would otherwise still reach the
        // activity.
        llAmdAddressView.setOnClickListener(null);
        llAmdAddressView = null;
        tvAmdShopNumView.setOnClickListener(null);
        tvAmdShopNumView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivAmdBackView.setOnClickListener(null);
        ivAmdBackView = null;
        llAmdTrackingNumView.setOnClickListener(null);
        llAmdTrackingNumView = null;
        tvAmdCopyNumView.setOnClickListener(null);
        tvAmdCopyNumView = null;
        tvAmdSendHuoView.setOnClickListener(null);
        tvAmdSendHuoView = null;
        llAmdLianXiMaiJiaView.setOnClickListener(null);
        llAmdLianXiMaiJiaView = null;
        allKuaiDiView.setOnClickListener(null);
        allKuaiDiView = null;
    }
}
