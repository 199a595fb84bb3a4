package com.video.v8090.newlive.module;

/**
 * 资料卡上对一个用户的管理操作 (踢出、禁言、解除禁言) 交给直播间 Handler 的内容。
 */
public class PersonOperationObj {
    public String userId;
    public String userName;
}
