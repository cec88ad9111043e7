/*
 * View contract with two result callbacks, each taking a success flag, the data on success and the
 * NetError on failure.
 */
package com.xx.tools.present.mine;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;

public interface IIndexSetView extends IView<WebPresent> {
    void indexSetList(boolean s, IndexSetBean data, NetError error);
    void appUpdate(boolean s, VersionBean data, NetError error);
}
