package com.xx.tools.event;

/**
 * 班组已选: comma-joined ids and names of the picked teams, or "" for none.
 */
public class SelectedTeamIdsEvent {
    private String ids;
    private String names;

    public SelectedTeamIdsEvent(String ids, String names) {
        this.ids = ids;
        this.names = names;
    }

    public String getIds() {
        return ids;
    }

    public String getNames() {
        return names;
    }
}
