package com.xx.tools.event;

/**
 * 成员勾选: the adapter position whose selection toggles. The getter keeps the callers' spelling
 * getPosistion().
 */
public class MemberSelectedEvent {
    private int position;

    public MemberSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosistion() {
        return position;
    }
}
