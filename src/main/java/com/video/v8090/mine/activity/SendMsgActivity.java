/*
 * Lets the user type a text message to one receiver and submits it through SendMsgPresentImpl,
 * which reports back through the SendMsgView callbacks. initView reads the receiver ID and an
 * isguan flag from the launching intent and creates the presenter before any click can send.
 * Pressing send checks the text, builds a parameter map and hands the encoded request to the
 * presenter. sendMsgResult closes the screen on success, and failResult shows the message it is
 * given.
 */
package com.video.v8090.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.impl.SendMsgPresentImpl;
import com.video.v8090.mine.present.ipresenter.SendMsgView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：发送会话界面
 * =================================================
 */

public class SendMsgActivity extends BaseActivity implements SendMsgView {
    @BindView(R.id.edit)
    EditText edit;
    SendMsgPresentImpl sendMsgPresent;
    String receiverId;
    private String isguan;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_msg;
    }

    @Override
    protected void initView() {
        receiverId = getIntent().getStringExtra("user_id");
        isguan = getIntent().getStringExtra("isguan");
        sendMsgPresent = new SendMsgPresentImpl(this);

    }

    @Override
    protected void initListener() {

    }



    @OnClick({R.id.back, R.id.img_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                    finish();
                break;
            case R.id.img_send:
                String content = edit.getText().toString();
                // The content is not trimmed, so text made only of spaces counts as non-empty and
                // is sent.
                if (!content.isEmpty()){
                    // When the intent passed isguan as "0", sending is refused with a toast. The
                    // method then returns before the keyboard step below. If isguan is missing,
                    // sending goes ahead.
                    if(isguan != null && isguan.equals("0")){
                        MyToast.show(SendMsgActivity.this,APP.getContext().getString(R.string.str_sma_gz_send_sx));
                        return;
                    }else{
                        sendMsg(content);
                    }

                }else {
                    MyToast.show(this, APP.getContext().getString(R.string.str_sma_msg_not_empty));
                }
                // This runs after a send and after the empty-text toast, so the keyboard is hidden
                // in both cases.
                if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
                break;
        }
    }

    private void sendMsg(String content) {
        Map<String, Object> map = new HashMap<>();
        // The sender is the logged-in account's ID, and type is always "1" for messages sent from
        // this screen.
        map.put("senderId", AccountUtils.getUerId());
        map.put("receiverId", receiverId);
        map.put("content", content);
        map.put("type", "1");
        sendMsgPresent.sendMsg(RequestUtil.getRequestData(map));//发送消息
    }

    @Override
    public void sendMsgResult(StatusBean statusBean) {
        // A null status makes the string switch throw. It is caught here and the failure toast is shown.
        try {
            switch (statusBean.getStatus()) {
                // Both "200" and "204" count as success: each shows the same toast, clears the
                // input and closes the screen.
                case "200":
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cma_send_success));
                    edit.setText("");
                    finish();
                    break;
                case "204":
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cma_send_success));
                    edit.setText("");
                    finish();
                    break;
                default:
                    MyToast.show(getApplicationContext(),APP.getContext().getString(R.string.str_bpa_send_fail));
            }
        }catch (Exception e){
            e.printStackTrace();
            MyToast.show(getApplicationContext(),APP.getContext().getString(R.string.str_bpa_send_fail));
        }
    }

    @Override
    public void failResult(String s) {
        Log.i("fail",s);
        MyToast.show(getApplicationContext(),s);
    }
}
