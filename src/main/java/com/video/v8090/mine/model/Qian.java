/*
 * Reply of the task page. obj carries user flags and levels as strings, the sign-in state as an
 * int, the days of the sign-in cycle, the task list and the videos tied to tasks. The nested day
 * and task beans have setters only for isSingUpDay and iszhan, the only values callers can change;
 * everything else is read-only.
 */
package com.video.v8090.mine.model;

import com.video.v8090.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 任务页 (queryTaskConfigByUserId) 的返回: 签到的七天、任务列表、任务要看的视频和活跃等级。
 */
public class Qian {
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

    public static class ObjBean {
        /**
         * Both flags are strings, so checks on them compare text.
         */
        private String isUserAddress;
        private String isUserAuthen;
        private String toUserId;
        /**
         * Levels are strings, so comparing them needs parsing, because text order puts "10" before
         * "9".
         */
        private String userLevel;
        private String maxLevel;
        /** 0: 今天还没签到 */
        private int isSingUp;
        /**
         * One entry per day of the sign-in cycle.
         */
        private List<ListSeDayBean> listSeDay;
        private List<TbScoreTaskListBean> tbScoreTaskList;
        /**
         * Uses VideoInfoBean from the video package, so task videos share that module's bean type.
         */
        private List<VideoInfoBean> resourceVideo;

        public String getIsUserAddress() {
            return isUserAddress;
        }

        public String getIsUserAuthen() {
            return isUserAuthen;
        }

        /** 关注任务要关注的人 */
        public String getToUserId() {
            return toUserId;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getMaxLevel() {
            return maxLevel;
        }

        public int getIsSingUp() {
            return isSingUp;
        }

        public List<ListSeDayBean> getListSeDay() {
            return listSeDay;
        }

        public List<TbScoreTaskListBean> getTbScoreTaskList() {
            return tbScoreTaskList;
        }

        public List<VideoInfoBean> getResourceVideo() {
            return resourceVideo;
        }

        /** 签到周期的一天: isSingUpDay "1" 已签到; score 是这天签到得的分。 */
        public static class ListSeDayBean {
            private String isSingUpDay;
            /**
             * The score is text, so adding scores needs parsing.
             */
            private String score;

            public String getIsSingUpDay() {
                return isSingUpDay;
            }

            /**
             * The day bean's only setter, which lets a caller mark a day as signed locally.
             */
            public void setIsSingUpDay(String isSingUpDay) {
                this.isSingUpDay = isSingUpDay;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * 一个任务: taskCode 决定去完成时做什么 (TaskRAdapter), finishNum/taskNum 是进度,
         * isUpgrade "1" 表示这个任务已满足升级条件。iszhan 是列表里展开说明的开关。
         */
        public static class TbScoreTaskListBean {
            private String taskCode;
            private String taskName;
            private String taskDesc;
            /**
             * Ints, so progress of 2 out of 5 reads as finishNum 2 and taskNum 5; both default to
             * 0 when absent, so a ratio needs a check for taskNum 0.
             */
            private int finishNum;
            private int taskNum;
            private String isUpgrade;
            private int iszhan;

            public String getTaskCode() {
                return taskCode;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public String getIsUpgrade() {
                return isUpgrade;
            }

            public int getIszhan() {
                return iszhan;
            }

            /**
             * The only setter on a task; iszhan defaults to 0 when the reply omits it.
             */
            public void setIszhan(int iszhan) {
                this.iszhan = iszhan;
            }
        }
    }
}
