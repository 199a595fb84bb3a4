/*
 * Response of getExamineInfo; PublisherExamineActivity treats status "200" with a non-null obj as
 * already verified.
 */
package com.video.v8090.help.bean;

/**
 * 实名认证信息。
 */
public class UserAuthenticationInfo {
    private String status;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String idNumber;

        public String getIdNumber() {
            return idNumber;
        }
    }
}
