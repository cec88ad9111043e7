package com.xx.tools.event;

/**
 * 招工/求职操作: id of the recruitment (or job) row and the action asked for by its status
 * (0 stop, 2 restart, otherwise delete). The one-argument form is a plain delete.
 */
public class DelUserJobEvent {
    /** Status of the one-argument form: no stop/restart, just delete. */
    public static final int STATUS_DELETE = -1;

    private int id;
    private int status;

    public DelUserJobEvent(int id) {
        this(id, STATUS_DELETE);
    }

    public DelUserJobEvent(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
