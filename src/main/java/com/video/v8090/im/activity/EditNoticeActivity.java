/*
 * Screen for writing a group notice: the user types into et_content, and on publish the text is
 * posted on the default EventBus and the screen closes. The content therefore reaches only
 * subscribers registered on that bus. In the title bar, the left icon closes the screen and the
 * right text clears the field. All three taps arrive through onViewClicked, which ButterKnife
 * binds in initView.
 */
package com.video.v8090.im.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.GroupList;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditNoticeActivity extends BaseActivity {
    public String groupId;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_content)
    EditText et_content;
    private int page = 1;
    private String keyword = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_notice;
    }

    @Override
    protected void initView() {
        // Binding has to come before the title views are touched below, since those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(APP.getContext().getString(R.string.str_ena_clean_all));
        tv_center.setText(APP.getContext().getString(R.string.str_ena_change_group_nick));

    }

    @Override
    protected void initListener() {

    }

    private void getListData(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupOther", keyword);
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, pageNum)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class)
                .searchGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList orderMode) {

            }

            @Override
            public void onFailure(int error, String message) {
            }
        });


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_left, R.id.tv_right,R.id.tv_publish})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the same handler serves the back icon, the clear
        // text and the publish button.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Clearing only empties the field; nothing is posted and the screen stays open.
                et_content.setText("");
                break;
            case R.id.tv_publish:
                String content=et_content.getText().toString();
                // An empty field shows a prompt and returns early, so nothing is posted and the
                // screen stays open; the text is not trimmed, so whitespace-only input passes this
                // check.
                if (content.equals("")){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_ena_input_group_notice));
                    return;
                }
                // The text is sent in a MessageEvent tagged 1217, then the screen closes; no
                // result is returned through the activity result mechanism.
                EventBus.getDefault().post(new MessageEvent(1217,content));
                finish();
                break;
        }
    }
}
