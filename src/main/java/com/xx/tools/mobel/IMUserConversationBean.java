/*
 * Pairs a Hyphenate EMConversation with the display data shown for it: avatar, name, chat type,
 * chat id, project id and pkId. Two constructors fill it, and every field also has a setter, so
 * values can change after creation. It does not extend BaseModel and holds no logic.
 */
package com.xx.tools.mobel;

import com.hyphenate.chat.EMConversation;

import java.io.Serializable;

/**--
 * 聊天会话记录实体类-
 */

public class IMUserConversationBean implements Serializable {
    private EMConversation emConversation;  //环信会话
    private String userHead; //用户头像
    private String userReal; //用户名
    /**
     * An int code; the class does not check it against the listed values.
     */
    private int chatType;  //2 企业群 1群聊 0单聊  3 班组群
    private  int  chatId;  //聊天Id
    private  String  projectId;  //仅 班组群(chatType = 3)  需要这个- 获取退群所用-
    private  String pkId;


    /**
     * Leaves projectId null and chatId 0, so callers that read either after this constructor get
     * those defaults.
     */
    public IMUserConversationBean(EMConversation emConversation, String userHead, String userReal, int chatType,
            String pkId) {
        this.emConversation = emConversation;
        this.userHead = userHead;
        this.userReal = userReal;
        this.chatType = chatType;
        this.pkId = pkId;
    }

    /**
     * projectId and pkId are both Strings, in fifth and seventh place, so passing them in swapped
     * order compiles without error and stores the wrong values.
     */
    public IMUserConversationBean(EMConversation emConversation, String userHead, String userReal,int chatType,String  projectId, int chatId,String  pkId) {
        this.emConversation = emConversation;
        this.userHead = userHead;
        this.userReal = userReal;
        this.chatType = chatType;
        this.projectId = projectId;
        this.chatId = chatId;
        this.pkId = pkId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserReal() {
        return userReal;
    }

    public void setUserReal(String userReal) {
        this.userReal = userReal;
    }
}
