/*
 * Only a role's actorType is modeled; Serializable lets role items be put into Bundles or Intents.
 */
package com.video.v8090.help.bean;

import java.io.Serializable;

/**
 * 推荐艺人: 活动发布的各个角色。
 */
public class RecommendArtistBean {

    /** 活动发布的一个角色 (演员类型) */
    public static class ActivityReleaseVoListBean implements Serializable {
        private String actorType;

        public String getActorType() {
            return actorType;
        }
    }
}
