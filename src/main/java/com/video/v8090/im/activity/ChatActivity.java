/*
 * Runs one chat screen on the Tencent IM SDK. initView picks a C2C or group conversation from the
 * intent, loads up to 50 stored messages and registers as a message listener, which onDestroy
 * removes. Every message, whether loaded, received or just sent, goes through show, which appends
 * it to lines and, in groups, fetches each sender's nickname once into names. The adapter renders
 * each row as "sender: text" from those two shared structures, and EventBus events carrying this
 * conversation's peer id close the screen or clear the list.
 */
package com.video.v8090.im.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与一个好友的单聊, 或群聊 (startGroupChat): 本机保存的消息, 新消息, 发送文字。
 * 群聊的标题栏右边打开群聊信息 (GroupDetailActivity); 在那里清空这个群的聊天记录 (1425) 后清空,
 * 退群或解散 (1123) 后关闭。
 */
public class ChatActivity extends BaseActivity implements TIMMessageListener {
    /**
     * Messages in display order; the adapter reads this list directly, so every change must be
     * followed by a notify call.
     */
    private final List<TIMMessage> lines = new ArrayList<>();
    /** 群聊里发送者的昵称 */
    private final Map<String, String> names = new HashMap<>();
    private TIMConversation conversation;
    /**
     * Title from the intent; in C2C chats it also labels the other party's messages.
     */
    private String name;
    /**
     * Login id of the current user, used to label and skip own messages.
     */
    private String self;
    private RecyclerView list;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * No groupId is put, which is what makes initView open a C2C conversation.
     */
    public static void startC2CChat(Context context, String userId, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * No userId is put; the groupId extra alone makes initView open a group conversation.
     */
    public static void startGroupChat(Context context, String groupId, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /** 消息里的文字 */
    public static String text(TIMMessage message) {
        // Concatenates only text elements, so a message without any gives an empty string.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        final String groupId = getIntent().getStringExtra("groupId");
        // The presence of groupId decides the type; a C2C conversation uses userId as its peer.
        conversation = groupId == null
                ? TIMManager.getInstance().getConversation(TIMConversationType.C2C, getIntent().getStringExtra("userId"))
                : TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        self = TIMManager.getInstance().getLoginUser();
        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        if (groupId != null) {
            TextView info = findViewById(R.id.tv_right);
            info.setText(R.string.str_gda_chat_info);
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivity.this, GroupDetailActivity.class);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                }
            });
        }
        ((TextView) findViewById(R.id.tv_center)).setText(name);
        list = findViewById(R.id.im_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // onBindViewHolder casts the row root to TextView, so item_im_text must have a
                // TextView as its root.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TIMMessage message = lines.get(position);
                String sender = message.getSender();
                // Own messages get a fixed label, group messages the names entry (the id until a
                // nickname arrives), and C2C messages the chat title.
                String from = sender.equals(self) ? getString(R.string.im_me)
                        : conversation.getType() == TIMConversationType.Group ? names.get(sender) : name;
                ((TextView) holder.itemView).setText(from + ": " + text(message));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        };
        list.setAdapter(adapter);
        // Paired with removeMessageListener in onDestroy so the destroyed activity stops receiving
        // messages.
        TIMManager.getInstance().addMessageListener(this);
        // Requests up to 50 stored messages; errors are ignored and the list just stays empty.
        new TIMConversationExt(conversation).getLocalMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // The returned list is reversed before appending, so show adds the messages in the
                // opposite order from how the SDK returned them.
                Collections.reverse(messages);
                for (TIMMessage message : messages) {
                    show(message);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * Sends the trimmed input as one text element and ignores blank input. The box is cleared and
     * the message shown only on success, so a failed send keeps the text and shows the error.
     */
    private void send() {
        final EditText input = findViewById(R.id.et_chat);
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                input.setText("");
                show(sent);
            }
        });
    }

    private void show(TIMMessage message) {
        final String sender = message.getSender();
        // Nickname lookups happen only for other people's messages in group chats, and at most
        // once per sender.
        if (conversation.getType() == TIMConversationType.Group && !sender.equals(self) && !names.containsKey(sender)) {
            // 先显示 id, 取到昵称后再刷新
            names.put(sender, sender);
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(sender), false,
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> profiles) {
                            // An empty nickname keeps the id; the whole list is refreshed because
                            // that sender may appear in many rows.
                            if (!profiles.get(0).getNickName().isEmpty()) {
                                names.put(sender, profiles.get(0).getNickName());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
        lines.add(message);
        // Inserts one row, then scrolls so the newest message is visible.
        adapter.notifyItemInserted(lines.size() - 1);
        list.scrollToPosition(lines.size() - 1);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage message : msgs) {
            // Both type and peer must match, since a C2C peer and a group id could be the same
            // string.
            if (message.getConversation().getType() == conversation.getType()
                    && message.getConversation().getPeer().equals(conversation.getPeer())) {
                show(message);
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread because the handler finishes the activity and touches the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Events for other chats are ignored; a null context never matches a peer.
        if (!conversation.getPeer().equals(event.getContext())) {
            return;
        }
        // 2020 - 897 is 1123, the quit-or-dissolve event, and 2020 - 595 below is 1425, the
        // clear-history event.
        if (event.getType() == 2020 - 897) {
            finish();
        } else if (event.getType() == 2020 - 595) {
            // Clears only the in-memory list; stored messages are not touched here.
            lines.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }
}
