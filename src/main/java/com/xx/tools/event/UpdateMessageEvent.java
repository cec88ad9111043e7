package com.xx.tools.event;

/**
 * 通知推荐状态切换: message id and the new isRecommend ("1" on, "0" off).
 */
public class UpdateMessageEvent {
    private String id;
    private String isRecommend;

    public UpdateMessageEvent(String id, String isRecommend) {
        this.id = id;
        this.isRecommend = isRecommend;
    }

    public String getId() {
        return id;
    }

    public String getIsRecommend() {
        return isRecommend;
    }
}
