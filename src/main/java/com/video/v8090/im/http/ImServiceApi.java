/*
 * Declares Retrofit POST endpoints for the group and friend features. Each one takes a prebuilt
 * request body and returns an RxJava Observable. Endpoints typed String return the reply as a
 * String and leave any parsing to the caller; the others are parsed into this package's model
 * classes. Paths are relative to the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.video.v8090.im.http;

import com.video.v8090.im.mode.GroupDetail;
import com.video.v8090.im.mode.GroupInto;
import com.video.v8090.im.mode.GroupList;
import com.video.v8090.im.mode.SysDict;
import com.video.v8090.im.mode.Unfriend;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface ImServiceApi {
    // 群聊、好友 (IM)
    @POST("getGroupInfo")
    Observable<GroupDetail> getGroupInfo(@Body RequestBody body);

    @POST("queryCreateGroupMessage")
    Observable<String> queryCreateGroupMessage(@Body RequestBody body);

    @POST("createGroup")
    Observable<String> createGroup(@Body RequestBody body);

    @POST("updateGroup")
    Observable<String> updateGroup(@Body RequestBody body);

    /**
     * recomGroupList and searchGroup share the GroupList reply, whose beans ChatGroupAdapter
     * shows.
     */
    @POST("recomGroupList")
    Observable<GroupList> recomGroupList(@Body RequestBody body);

    @POST("applyJoinGroup")
    Observable<String> applyJoinGroup(@Body RequestBody body);

    @POST("modifyGroupOwner")
    Observable<String> modifyGroupOwner(@Body RequestBody body);

    @POST("findIsClanGRoup")
    Observable<GroupInto> findIsClanGRoup(@Body RequestBody body);

    @POST("searchGroup")
    Observable<GroupList> searchGroup(@Body RequestBody body);

    @POST("findUser")
    Observable<Unfriend> findUser(@Body RequestBody body);

    @POST("updateGroupRole")
    Observable<String> updateGroupRole(@Body RequestBody body);

    @POST("getDictList")
    Observable<SysDict> getDictList(@Body RequestBody body);
}
