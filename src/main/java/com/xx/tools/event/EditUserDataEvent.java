package com.xx.tools.event;

/**
 * 资料已编辑: type says which field of the profile (0-8, see UserDataActivity) and data is its new text.
 */
public class EditUserDataEvent {
    private int type;
    private String data;

    public EditUserDataEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
