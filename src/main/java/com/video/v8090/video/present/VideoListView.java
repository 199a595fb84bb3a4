/*
 * Implementers receive parsed HotVideo rows through loadVideoList or a message through error;
 * loadVideoList1 takes VideoInfoBean items instead.
 */
package com.video.v8090.video.present;

import com.video.v8090.video.bean.HotVideo;
import com.video.v8090.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 视频列表请求的结果回调 (VideoListPresentImpl)。
 */
public interface VideoListView {
    void loadVideoList1(List<VideoInfoBean> videos);

    void loadVideoList(List<HotVideo.DataBean> datas);

    void error(String msg);
}
