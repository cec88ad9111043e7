/* Stand-in for Hyphenate's EMMessage: a text or location message. */
package com.hyphenate.chat;

public class EMMessage {
    public enum Type { TXT, LOCATION }

    public enum ChatType { Chat, GroupChat }

    final Type type;
    final String text;
    final double latitude;
    final double longitude;
    final String address;
    final long time = System.currentTimeMillis();
    /**
     * The stub sets the sender only when its chat manager sends the message, so getFrom gives null
     * before then; the SDK fills in the current user when the send message is created.
     */
    String from;
    String to;
    ChatType chatType = ChatType.Chat;

    private EMMessage(Type type, String text, double latitude, double longitude, String address, String to) {
        this.type = type;
        this.text = text;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, content, 0, 0, null, to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return new EMMessage(Type.LOCATION, null, latitude, longitude, address, to);
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return time;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public String getAddress() {
        return address;
    }
}
