/*
 * Base reply type that implements the network layer's IModel contract: it holds the success flag
 * and the message through plain setters. Its null, auth and business error checks all return
 * false, and its error text is the message.
 */
package com.xx.tools.mobel;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * The server's reply envelope: success, message, and the data that each subclass declares.
 */
public class BaseModel implements IModel, Serializable {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Constant false, whatever the success flag holds.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * The server message doubles as the error text.
     */
    @Override
    public String getErrorMsg() {
        return message;
    }
}
