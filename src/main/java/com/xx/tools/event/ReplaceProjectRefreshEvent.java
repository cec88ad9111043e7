package com.xx.tools.event;

/**
 * 切换项目: the project now current, for the work page to reload.
 */
public class ReplaceProjectRefreshEvent {
    private String projectId;

    public ReplaceProjectRefreshEvent(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
