/*
 * Declares the view contract for SelectedUserPresent: one callback taking a success flag, the
 * member bean and any NetError.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.mobel.ProjectMemberBean;

public interface IMemberV extends IView<SelectedUserPresent> {

    void projectMember(boolean isSuccess, ProjectMemberBean memberBean, NetError error);
}
