/*
 * PersonalInfoPresenterImpl calls getPersonalInfo and onError, wrapping the failure message in a
 * Throwable for onError.
 */
package com.video.v8090.mine.view.iview;

import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;

/**
 * 个人信息的结果。
 */
public interface IGetPersonalIfoVIew {
    void getPersonalInfo(UserInfoResult userInfoResult);

    void queryActorTypes(DataDictionaryResult dataDictionaryResult);

    void onError(Throwable e);
}
