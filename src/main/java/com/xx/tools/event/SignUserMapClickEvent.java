package com.xx.tools.event;

/**
 * 签到记录点击: the adapter position of the tapped sign-in row.
 */
public class SignUserMapClickEvent {
    private int position;

    public SignUserMapClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
