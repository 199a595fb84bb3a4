/*
 * Registers one process-wide Tencent IM message listener that scans every element of each incoming
 * message. Custom elements whose desc is "hot" are decoded from bytes as UTF-8 and forwarded to
 * the callback set through sethot. The listener lives in a static field, so building a new
 * instance first unregisters the previous one. Until sethot has run, matching messages are dropped
 * silently.
 */
package com.video.v8090.live.myliveroom.roomutil.im;

import android.content.Context;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 服务器经 IM 推送的全站通知 (自定义消息 desc "hot", 内容是 JSON: type cutoffLive / robotUser / hotRoom /
 * broadCast / message / barrage), 交给 sethot 给的回调。收听的是建这个对象时登录的 IM 用户;
 * 只有最后建的一个在收听 (进另一个直播间时换成新的)。
 */
public class IMMessageMgr {
    static final String DESC_HOT = "hot";

    public interface HotCallback {
        void onHot(String extInfo);
    }

    private static TIMMessageListener current;
    private HotCallback hotCallback;

    public IMMessageMgr(Context context) {
        if (current != null) {
            TIMManager.getInstance().removeMessageListener(current);
        }
        current = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage msg : msgs) {
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        TIMElem elem = msg.getElement(i);
                        // hotCallback is read for each element, so a later sethot call takes
                        // effect without registering again.
                        if (hotCallback != null && elem instanceof TIMCustomElem && DESC_HOT.equals(((TIMCustomElem) elem).getDesc())) {
                            hotCallback.onHot(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                        }
                    }
                }
                // Returning false lets the SDK keep passing these messages to any other registered
                // listeners.
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(current);
    }

    public void sethot(HotCallback hotCallback) {
        this.hotCallback = hotCallback;
    }
}
