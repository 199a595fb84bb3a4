/*
 * Holds a scroll-list reply used for both the exchangeable list and the user's own scrolls:
 * status, msg and a list of scrolls. ScrollListFragment clears its list and refills it from obj
 * when status is "200". TaskFragment sends a scroll's typeId to exchange it, and
 * ScrollListFragment's click handler passes its scrollCode on.
 */
package com.video.v8090.kindling.bean;

import java.util.List;

/**
 * 卷轴列表: 可兑换的卷轴 (showScrollList) 或自己的卷轴 (showMyScroll, status "0" 待生效, "1" 进行中, "2" 已完成)。
 */
public class ScrollInfo {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /** 一个卷轴 */
    public static class ObjBean {
        private String typeId;
        private String scrollCode;
        private String name;
        private String price;
        private String days;
        private String dailyFire;
        private String startDay;
        private String releasedDays;
        /**
         * This is the scroll's own state string, separate from the outer status that carries the
         * call result.
         */
        private String status;

        public String getTypeId() {
            return typeId;
        }

        public String getScrollCode() {
            return scrollCode;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDays() {
            return days;
        }

        public String getDailyFire() {
            return dailyFire;
        }

        public String getStartDay() {
            return startDay;
        }

        public String getReleasedDays() {
            return releasedDays;
        }

        public String getStatus() {
            return status;
        }
    }
}
