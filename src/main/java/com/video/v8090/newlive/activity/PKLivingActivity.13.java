package com.video.v8090.newlive.activity;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.dialog.pk.PKBattleDialog;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKQuanMinDuiZhanDialog;
import com.video.v8090.newlive.dialog.pk.PKWaitingDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;

/**
 * Live room screen for PK battles. Each PK dialog field holds at most one instance, and
 * removeDialog closes them all together.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener
        , LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {
    //pk战弹窗
    private PKInviteConfirmDialog pkInviteConfirmDialog; //pk邀约确认
    private PKBattleDialog pkBattleDialog; // pk页面
    private PKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog; //pk全民对战
    private PKWaitingDialog pkWaitingDialog; //pk匹配等待
    private PKDashangDialog pkDashangDialog; //pk打赏僵尸对战



    @Override
    protected int getLayoutId() {
        return com.video.v8090.R.layout.activity_new_living_pk;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Empty handler required by the interface. Follow changes are ignored on this screen.
     */
    @Override
    public void guanZhu(boolean favorite) {

    }

    @Override
    public void cancleKicOut(int type) {

    }


    /**
     * Dismisses each PK dialog that exists and clears its field, so later null checks treat it as
     * closed. Dialogs never created are skipped, and a second call does nothing.
     */
    private void removeDialog() {
        if (pkInviteConfirmDialog != null) {
            pkInviteConfirmDialog.dismissDialog();
            pkInviteConfirmDialog = null;
        }
        if (pkBattleDialog != null) {
            pkBattleDialog.dismissDialog();
            pkBattleDialog = null;
        }
        if (pkQuanMinDuiZhanDialog != null) {
            pkQuanMinDuiZhanDialog.dismissDialog();
            pkQuanMinDuiZhanDialog = null;
        }
        if (pkWaitingDialog != null) {
            pkWaitingDialog.dismissDialog();
            pkWaitingDialog = null;
        }
        if (pkDashangDialog != null) {
            pkDashangDialog.dismissDialog();
            pkDashangDialog = null;
        }
    }
}
