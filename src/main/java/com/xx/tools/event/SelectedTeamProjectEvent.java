/*
 * Holds one ProjectBean.Project reference as given. Its shape matches UpdateTeamProjectEvent, so
 * only the class type tells the two apart.
 */
package com.xx.tools.event;

import com.xx.tools.mobel.ProjectBean;

public class SelectedTeamProjectEvent {
    private ProjectBean.Project project;

    public SelectedTeamProjectEvent(ProjectBean.Project project) {
        this.project = project;
    }

    public ProjectBean.Project getProject() {
        return project;
    }

    public void setProject(ProjectBean.Project project) {
        this.project = project;
    }
}
