package com.xx.tools.event;

/**
 * 名称已修改: the new project (or group) name.
 */
public class UpdateProjectNameEvent {
    private String projectName;

    public UpdateProjectNameEvent(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }
}
