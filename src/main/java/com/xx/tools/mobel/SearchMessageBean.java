package com.xx.tools.mobel;

import java.io.Serializable;

/**
 * 会话搜索项: a snapshot of one conversation row (peer or group, last message, time) handed to the
 * IM search screen. chatType 1 is a one-to-one chat, 2 a group; id is the conversation id.
 */
public class SearchMessageBean implements Serializable {
    private String userReal;
    private String userHead;
    private String chatId;
    private String msg;
    private String time;
    private int chatType;
    private String id;
    private String projectId;

    public String getUserReal() {
        return userReal;
    }

    public void setUserReal(String userReal) {
        this.userReal = userReal;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
