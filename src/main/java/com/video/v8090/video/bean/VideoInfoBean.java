package com.video.v8090.video.bean;

import java.io.Serializable;

/**
 * 视频信息, 放进 Intent 的 "video" 列表里传给播放页。
 */
public class VideoInfoBean implements Serializable {
}
