/*
 * Shows the signed-in user's IM friends in a list with a side index bar, plus a header row that
 * sums pending friend and group requests. initView wires pull-to-refresh, the adapter and the
 * listeners, then starts getFriendList. Its callback rebuilds friendList, sorts it with
 * FriendList's own ordering and notifies the adapter. getSystemData chains two requests: the
 * friend-request callback sets count1 and only then calls getGroupMember, which adds unhandled
 * group requests into count2 and shows the sum. The header reloads on resume and on
 * pull-to-refresh; the friend list reloads on refresh and on event type 1270.
 */
package com.video.v8090.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupPendencyGetParam;
import com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.group.TIMGroupPendencyListGetSucc;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.utils.DateTimeUtil;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.adapter.MyFriendListAdapter;
import com.video.v8090.im.mode.FriendList;
import com.video.v8090.im.util.LanguageConvent;
import com.video.v8090.im.view.WaveSideBar;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyFriendListAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so getFriendList edits it in place and
     * then notifies.
     */
    private List<FriendList> friendList = new ArrayList<>();
    private int page = 1;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.session_last_msg)
    TextView mSessionLastMsg;
    @BindView(R.id.session_time)
    TextView mSessionTime;
    @BindView(R.id.session_unRead)
    TextView mSessionUnRead;
    @BindView(R.id.rel_sys_mes)
    RelativeLayout mRelSysMes;
    /**
     * With value 2, tapping a friend returns its userId to the host activity with result code 1
     * and finishes it; any other value opens a one-to-one chat.
     */
    public int flag;
    private String type = "";
    private String groupId = "";
    Unbinder unbinder;
    /**
     * count1 holds the number of friend requests in the last fetched page and count2 the number of
     * unhandled group requests; getGroupMember shows their sum.
     */
    private int count1;
    private int count2;
    private static FriendFragment instance;
    @BindView(R.id.isnull)
    LinearLayout isnull;

    /**
     * Creates the fragment lazily under the class lock and returns that same object on every later
     * call, so all callers share its fields and state.
     */
    public static synchronized FriendFragment newInstance(int flag) {
        if (FriendFragment.instance == null) {
            FriendFragment.instance = new FriendFragment();
        }
        return FriendFragment.instance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, and this shared instance can run
        // initView again when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // getFriendList always fetches the full list in one request, so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MyFriendListAdapter(getActivity(), friendList);
        recyclerView.setAdapter(adapter);
        getFriendList();
        adapter.setOnItemClickListener(new MyFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final FriendList list) {
                if (flag == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", list.getUserId());
                    getActivity().setResult(1, intent);
                    getActivity().finish();
                } else {
                    SpUtils.put(getActivity(), "isGroup", "mark", 1);
                    ChatActivity.startC2CChat(getActivity(), list.getUserId(), list.getName());
                }
            }

            @Override
            public void onItemLongClick(View view, FriendList list) {
            }
        });
        //右侧快捷栏监听
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < friendList.size(); i++) {
                    if (friendList.get(i).getIndex().equals(index)) {
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        mRelSysMes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The activity is started by its class name string, so renaming or moving that
                // class breaks this tap without a compile error.
                intent.setClassName("com.video.v8090", "com.video.v8090.im.activity.ChatDefaultMessageActivity");
                startActivity(intent);
            }
        });
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // Callbacks can arrive after onDestroyView has unbound the views, which leaves the
                // bound fields null.
                if (isnull != null) {
                    isnull.setVisibility(timFriends.size() == 0 ? View.VISIBLE : View.GONE);
                }
                // Clearing before the refill keeps repeated loads, such as refresh plus an event,
                // from duplicating entries.
                friendList.clear();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                for (int i = 0; i < timFriends.size(); i++) {
                    FriendList list = new FriendList();
                    list.setUserId(timFriends.get(i).getTimUserProfile().getIdentifier());
                    list.setAvator(timFriends.get(i).getTimUserProfile().getFaceUrl());
                    list.setName(timFriends.get(i).getTimUserProfile().getNickName());
                    // The side bar matches against this index, so both must use the same letters.
                    list.setIndex(getIndex(timFriends.get(i).getTimUserProfile().getNickName()));
                    friendList.add(list);
                }
                // The order comes from FriendList's compareTo, applied before the adapter redraws.
                Collections.sort(friendList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 检查好友关系
     */
    private void checkFriend() {
        List<String> list = new ArrayList<>();
        list.add("3c2821606a5249f5b5e437d84164d6db");
        TIMFriendCheckInfo info = new TIMFriendCheckInfo();
        info.setUsers(list);
        TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                for (int i = 0; i < timCheckFriendResults.size(); i++) {
                }
            }
        });
    }

    /**
     * Returns the first character of the name's pinyin form when it is an ASCII letter, with its
     * case kept, and otherwise the localised "other" string; a null or empty name gives a single
     * space. For example, a converted form starting with "z" gives "z", and one starting with "_"
     * gives the other string.
     */
    public String getIndex(String name) {
        if (name == null || name.length() <= 0) {
            return " ";
        }
        String tmp = LanguageConvent.getPinYin(name).charAt(0) + "";
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(tmp).matches())
            return tmp;
        else
            return APP.getContext().getString(R.string.other);
    }

    /**
     * 删除好友
     */
    private void deleteFriend(String identify) {
        List<String> list = new ArrayList<>();
        list.add(identify);
        TIMFriendshipManager.getInstance().deleteFriends(list, 1, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // A successful delete reloads the whole list instead of removing the single entry
                // locally.
                getFriendList();
                ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_delete_success));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the pending-request header each time the fragment comes back to the
        // foreground.
        getSystemData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, which is why the async callbacks check
        // them first.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getFriendList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both chains run here; finishRefresh is called from whichever callbacks complete.
        page = 1;
        getSystemData();
        getFriendList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        switch (message.getType()) {
            // Only event type 1270 reloads the friends; every other type is ignored.
            case 1270:
                getFriendList();
                break;
        }
    }

    public void getSystemData() {
        // getGroupMember adds to count2, so without this reset the badge would grow on each
        // reload.
        count1 = 0;
        count2 = 0;
        TIMFriendPendencyRequest timFriendPendencyRequest = new TIMFriendPendencyRequest();
        // Requests a single page of up to 10 items starting from timestamp 0, so count1 counts
        // only the items returned in that page.
        timFriendPendencyRequest.setTimestamp(0);
        timFriendPendencyRequest.setNumPerPage(10);
        timFriendPendencyRequest.setTimPendencyGetType(1);
        TIMFriendshipManager.getInstance().getPendencyList(timFriendPendencyRequest, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int i, String s) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                // If the view is gone, the chain stops here and getGroupMember is never called.
                if (mSessionUnRead == null) {
                    return;
                }
                List<TIMFriendPendencyItem> timFriendPendencyItems = timFriendPendencyResponse.getItems();
                count1 = timFriendPendencyItems.size();
                if (timFriendPendencyItems.size() > 0) {
                    mSessionUnRead.setVisibility(View.VISIBLE);
                    mSessionLastMsg.setText(timFriendPendencyItems.get(0).getAddWording());
                    // The add time is multiplied by 1000L to give the milliseconds Date expects;
                    // the long literal keeps the product in long arithmetic.
                    mSessionTime.setText(DateTimeUtil.getTimeFormatText(new Date(timFriendPendencyItems.get(0).getAddTime() * 1000L)));
                    mSessionUnRead.setText(count1 + "");
                } else {
                    mSessionUnRead.setVisibility(View.GONE);
                    mSessionLastMsg.setText("");
                }
                // Called only after count1 is set, so the sum shown in getGroupMember includes the
                // friend requests.
                getGroupMember();

            }
        });
    }

    private void getGroupMember() {
        TIMGroupPendencyGetParam param = new TIMGroupPendencyGetParam();
        param.setTimestamp(0);
        param.setNumPerPage(10);
        TIMGroupManagerExt.getInstance().getGroupPendencyList(param, new TIMValueCallBack<TIMGroupPendencyListGetSucc>() {
            @Override
            public void onError(int i, String s) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(TIMGroupPendencyListGetSucc timGroupPendencyListGetSucc) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (mSessionUnRead == null) {
                    return;
                }
                // Shown first and hidden below only when both counts are zero.
                mSessionUnRead.setVisibility(View.VISIBLE);
                List<TIMGroupPendencyItem> list = timGroupPendencyListGetSucc.getPendencies();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Only unhandled group requests are counted. Each match overwrites the
                        // header text and time, so the last match in list order wins over the
                        // friend request shown earlier.
                        if (list.get(i).getHandledStatus() == TIMGroupPendencyHandledStatus.NOT_HANDLED) {
                            count2++;
                            final String requestMsg = list.get(i).getRequestMsg();
                            final long addTime = list.get(i).getAddTime();
                            mSessionLastMsg.setText(requestMsg);
                            mSessionTime.setText(DateTimeUtil.getTimeFormatText(new Date(addTime * 1000L)));
                        }
                    }
                    // For example, count1 = 2 and count2 = 3 shows "5".
                    mSessionUnRead.setText(count1 + count2 + "");
                    if (count2 < 1 && count1 < 1) {
                        mSessionUnRead.setVisibility(View.GONE);
                        mSessionLastMsg.setText("");
                    }
                } else {
                    // With no group requests, the header keeps whatever getSystemData showed for
                    // friend requests unless count1 is also zero.
                    if (count2 < 1 && count1 < 1) {
                        mSessionUnRead.setVisibility(View.GONE);
                        mSessionLastMsg.setText("");
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class produces the view; the returned unbinder is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
