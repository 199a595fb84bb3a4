/*
 * Shows a vertical list of inviter entries fetched from the server for the "type" string passed in
 * the fragment arguments. onCreateView inflates and binds the layout only on its first call, but
 * reads the type and sets up the RecyclerView on every call. Each time the lazy base class reports
 * the fragment visible, getInviterList posts a JSON body with that type and refills mList. The
 * adapter is created on the first successful reply and afterwards only notified, because it holds
 * the same list object that each reply refills.
 */
package com.video.v8090.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseLazyFragment;
import com.video.v8090.mine.adapter.InviterListAdapter;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.InviterListBean;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.DividerDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviterListFragment extends BaseLazyFragment {

    @BindView(R.id.inviter_recycler)
    RecyclerView recyclerView;
    private InviterListAdapter inviterAdapter;
    /**
     * Never reassigned; onSuccess clears it and adds the new entries.
     */
    private List<InviterListBean.ObjBean> mList = new ArrayList<>();
    private String type;
    /**
     * Stops a second divider from stacking up when onCreateView runs again on the kept rootView
     * and calls initRecycler again.
     */
    private boolean dividerAdded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation and ButterKnife binding happen only the
        // first time and later calls reuse the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_inviter_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        // A fragment created without an arguments bundle throws here, because getArguments()
        // returns null.
        type = getArguments().getString("type");
        initView();
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every switch to visible, so returning to this fragment fetches the list
        // again.
        if (isVisible) {
            getInviterList();
        }
    }

    protected void initView() {
        initRecycler();
    }

    private void getInviterList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The type map goes through RequestUtil.getRequestData, is turned into JSON by GsonUtil,
        // and is sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getTbRecomTop30(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<InviterListBean>(mActivity) {
            @Override
            public void onSuccess(InviterListBean bean) {
                // Only the string status "200" counts as success; any other status shows the
                // server message and leaves the current list as it was.
                if (bean.getStatus().equals("200")) {
                    // filled in place: the adapter keeps this same list
                    mList.clear();
                    mList.addAll(bean.getObj());
                    // The RecyclerView has no adapter until the first successful reply, so nothing
                    // is drawn before then.
                    if (inviterAdapter == null) {
                        inviterAdapter = new InviterListAdapter(mContext, mList);
                        recyclerView.setAdapter(inviterAdapter);
                    } else {
                        inviterAdapter.notifyDataSetChanged();
                    }
                } else
                    ToastUtils.showShort(bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported to the ProgressObserver only show the message; the list keeps
                // its previous contents.
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initRecycler() {
        // A new layout manager is set on each call and replaces the old one, while the divider is
        // added only once.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        if (!dividerAdded) {
            recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.mine_content_line), 2));
            dividerAdded = true;
        }
    }
}
