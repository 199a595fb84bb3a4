package com.video.v8090.help.bean;

/**
 * 实名/企业认证信息: status 200 已提交, 201 未认证。
 */
public class UserAuthenticationInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    /** 认证表单 */
    public static class ObjBean {
        private String type;
        private String name;
        private String idNumber;
        private String companyName;
        private String corporation;
        private String state;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCorporation() {
            return corporation;
        }

        public String getState() {
            return state;
        }
    }
}
