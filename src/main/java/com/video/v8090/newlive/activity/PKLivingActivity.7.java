package com.video.v8090.newlive.activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PopWindowAllRoomView;
import com.video.v8090.newlive.weight.PopWindowPayRoomView;
import com.video.v8090.newlive.weight.PopWindowPsdRoomView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;

import io.reactivex.Observable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack, LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {

    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;

    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;
    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;
    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;


    @BindView(R.id.tv_anl_huoDou)
    TextView tvAnlHuoDou;


    private String liveRoomId;
    private String serverLiveId;

    private FireShopingDialog fireShopingDialog1;
    private double price =0.0;
    private List<GoodsList.ObjBean> list = new ArrayList<>();


    private void getZhuBoTuiJianGoods(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // delFlag is sent as the string "0", not as a number.
        map.put("delFlag",0+"");
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.mapToJson(RequestUtil.getRequestData(map,1)));
        Observable<String> invitationCodeObservable =
                HttpManager.get()
                        .localBaseUrl(Constant.baseUrl)
                        .getApiService(MineServiceApi.class)
                        .getUserGoods(requestBody);
        // Each success clears and refills the shared list and builds a new dialog, so repeated
        // calls show the latest goods rather than appending to the old ones.
        HttpManager.get().subscriber( invitationCodeObservable,new SimpleObserver<String>(){

            @Override
            public void onSuccess(String resultM) {

                try {
                    GoodsList result = new Gson().fromJson(resultM,GoodsList.class);
                    if(result!=null){
                        list.clear();

                        list.addAll(result.getObj());
                        fireShopingDialog1 = new FireShopingDialog(PKLivingActivity.this,list,1);
                        if(!fireShopingDialog1.isShow())
                            fireShopingDialog1.showDialog();

                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Request failures show the server-supplied message as a toast.
                ToastUtils.showShort(msg);
            }
        });

    }

    private void getFireDouNum() {
        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), serverLiveId, liveRoomId, new RequestResultInterface<FireDouNumObj>() {
            @Override
            public void httpRequestSuccess(FireDouNumObj responBody) {
                if (null == responBody) {
                    return;
                }

                if ("200".equals(responBody.getStatus())) {
                    //获取成功
                    if (responBody.getObj() != null) {

                        try {
                            double pricelive = Double.parseDouble(responBody.getObj().getGiftNum());
                            // The stored price only ever grows, so a lower or equal value from the
                            // server leaves the label unchanged.
                            if(price<pricelive) {
                                price = pricelive;
                                // The label is updated through runOnUiThread because views may
                                // only be touched on the UI thread.
                                runOnUiThread(()->{
                                    // The view may already be unbound when the posted update runs,
                                    // so it is checked for null first.
                                    if (tvAnlHuoDou!=null) {
                                        String huodou = APP.getContext().getString(R.string.str_gda_huo_dou)+": ";
                                        // The format always keeps two decimals and at least one
                                        // integer digit, e.g. 5 shows as "5.00" and 0.5 as "0.50".
                                        DecimalFormat df = new DecimalFormat("##0.00");

                                        tvAnlHuoDou.setText(huodou+(df.format(new Double(price))));
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void httpRequestFail(String error) {

            }
        });
    }





    /**
     * pos 0 is a normal room, 1 a paid room and 2 a password room; any other value changes
     * nothing.
     */
    private void setRoomState(int pos) {
        switch (pos) {
            case 0://普通房间
                try {
                    ivAnlNormal.setSelected(true);
                    ivAnlPay.setSelected(false);
                    ivAnlPsd.setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://付费房间
                try {
                    ivAnlNormal.setSelected(false);
                    ivAnlPay.setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://密码房
                try {
                    ivAnlNormal.setSelected(false);
                    ivAnlPsd.setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Returns false for a pos outside 0..2, or if reading the view throws.
     */
    private boolean getRoomState(int pos) {
        boolean state = false;
        switch (pos) {
            case 0://普通房间
                try {
                    state = ivAnlNormal.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://付费房间
                try {
                    state = ivAnlPay.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://密码房
                try {
                    state = ivAnlPsd.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return state;
    }

    /**
     * Only popups that have been created are dismissed, so this can be called before any of them
     * exists.
     */
    private void popWindowAllCancel() {
        if (null != popPayRoomView) {
            popPayRoomView.popDisMiss();
        }
        if (null != popPsdRoomView) {
            popPsdRoomView.popDisMiss();
        }
        if (null != popAllRoomView) {
            popAllRoomView.popDisMiss();
        }
    }

}
