package com.video.v8090.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组视频 (SearchResultActivity 的 "data" 里的 "video")。
 */
public class CollectionVideo implements Serializable {
    private List<SearchBean.ObjBean> list;

    public List<SearchBean.ObjBean> getList() {
        return list;
    }
}
