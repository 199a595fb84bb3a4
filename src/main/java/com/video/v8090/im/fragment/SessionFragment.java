/*
 * Lists the conversations the IM SDK stores locally that have a last message, newest first, and
 * opens a group chat or a one-to-one chat when a row is tapped. Each load reads the conversation
 * list synchronously, builds a fresh list of sessions and gives it to the adapter. It then swaps
 * one-to-one titles, which start as peer ids, for nicknames when an async profile lookup returns.
 * Loads run on every resume, on incoming IM messages and on two event-bus types. The IM listener
 * and the bus subscription are added when the view is created and removed in onDestroyView.
 */
package com.video.v8090.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.activity.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话页 (群聊首页的第一个标签): IM 本机保存的单聊和群聊会话, 最新的在前, 显示最后一条消息; 点一行打开聊天。
 * 没有消息的会话 (清空了聊天记录) 不显示; 退群、解散群时会话已被删除。
 * 回到本页、收到新消息、清空记录 (1425)、退群或解散 (1123) 后重新读取。
 */
public class SessionFragment extends BaseFragment implements TIMMessageListener {
    private SessionAdapter adapter;
    private View isnull;

    /** 一个会话: 会话, 最后一条消息, 标题 (群名或好友昵称) */
    private static class Session {
        TIMConversation conversation;
        TIMMessage last;
        /**
         * Starts as the group name or the peer id; the profile callback in load may later
         * overwrite it with a nickname.
         */
        String title;
    }

    private static class SessionAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {
        SessionAdapter() {
            // Starts with no data; each load supplies a new list through setNewData.
            super(R.layout.item_session, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Session item) {
            helper.setText(R.id.tv_session_title, item.title);
            // The subtitle is whatever text ChatActivity.text derives from the last message.
            helper.setText(R.id.tv_session_msg, ChatActivity.text(item.last));
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_session;
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isnull = view.findViewById(R.id.isnull);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SessionAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The peer is the group id for group conversations and the other user's id
                // otherwise. Each chat starter receives that peer along with the shown title.
                Session session = adapter.getItem(position);
                if (session.conversation.getType() == TIMConversationType.Group) {
                    ChatActivity.startGroupChat(getActivity(), session.conversation.getPeer(), session.title);
                } else {
                    ChatActivity.startC2CChat(getActivity(), session.conversation.getPeer(), session.title);
                }
            }
        });
        TIMManager.getInstance().addMessageListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        load();
        // Returning false leaves the messages unclaimed; here the listener only triggers a reload.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // The two expressions evaluate to 1425 and 1123, the event types named in the class
        // comment.
        if (event.getType() == 2020 - 595 || event.getType() == 2020 - 897) {
            load();
        }
    }

    private void load() {
        final List<Session> sessions = new ArrayList<>();
        final List<String> peers = new ArrayList<>();
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            Session session = new Session();
            session.conversation = conversation;
            session.last = new TIMConversationExt(conversation).getLastMsg();
            // Conversations with no message are skipped, so cleared chats drop out of the list.
            if (session.last == null) {
                continue;
            }
            if (conversation.getType() == TIMConversationType.Group) {
                // An empty group name falls back to the group id as the title.
                session.title = conversation.getGroupName().isEmpty() ? conversation.getPeer() : conversation.getGroupName();
            } else {
                session.title = conversation.getPeer();
                // Only one-to-one peers are collected for the nickname lookup.
                peers.add(conversation.getPeer());
            }
            sessions.add(session);
        }
        Collections.sort(sessions, new Comparator<Session>() {
            @Override
            public int compare(Session a, Session b) {
                // The arguments are swapped to sort in descending order: timestamps 100 and 200
                // put the 200 session first.
                return Long.compare(b.last.timestamp(), a.last.timestamp());
            }
        });
        isnull.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter now holds this same sessions list, so the profile callback below can edit
        // its Session objects in place and only needs to notify.
        adapter.setNewData(sessions);
        if (peers.isEmpty()) {
            return;
        }
        // 单聊显示好友昵称
        TIMFriendshipManager.getInstance().getUsersProfile(peers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    for (Session session : sessions) {
                        // Only non-empty nicknames replace a title. Each profile is matched by
                        // identifier against every one-to-one session in a nested pass.
                        if (session.conversation.getType() == TIMConversationType.C2C && !profile.getNickName().isEmpty()
                                && session.conversation.getPeer().equals(profile.getIdentifier())) {
                            session.title = profile.getNickName();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the add in onCreateView, so a destroyed view stops reloading on new messages.
        TIMManager.getInstance().removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
