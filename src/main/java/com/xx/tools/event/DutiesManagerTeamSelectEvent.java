package com.xx.tools.event;

/**
 * 任务筛选班组: the picked team's id and name; an empty id means all teams.
 */
public class DutiesManagerTeamSelectEvent {
    private String id;
    private String name;

    public DutiesManagerTeamSelectEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
