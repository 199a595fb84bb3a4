/*
 * Holds a daily-task reply: the call's status and msg, the isCheckOk flag and one ObjBean per
 * task. Every value is a string or a list and is read only through getters.
 */
package com.video.v8090.kindling.bean;

import java.util.List;

/**
 * 每日任务: isCheckOk "0" 未完成, "1" 可释放火种, "2" 今日已释放; obj 是五个任务的进度。
 */
public class DailyTaskInfo {
    private String status;
    private String msg;
    private String isCheckOk;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getIsCheckOk() {
        return isCheckOk;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一个任务: 名称、今日完成数、目标数。 */
    public static class ObjBean {
        private String taskName;
        /**
         * Progress and target are both strings, so parse them before comparing them as numbers.
         */
        private String readNum;
        private String taskNum;

        public String getTaskName() {
            return taskName;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getTaskNum() {
            return taskNum;
        }
    }
}
