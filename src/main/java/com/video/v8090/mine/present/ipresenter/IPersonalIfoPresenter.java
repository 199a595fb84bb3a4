/*
 * AccountPresenterImpl-style checks are absent: PersonalInfoPresenterImpl sends token and uid as
 * given.
 */
package com.video.v8090.mine.present.ipresenter;

/**
 * 取个人信息。
 */
public interface IPersonalIfoPresenter {
    void getPersonalInfo(String token, String uid);
}
