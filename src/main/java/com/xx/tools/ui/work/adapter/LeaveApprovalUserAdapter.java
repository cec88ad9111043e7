/*
 * Shows approver avatars for a leave request. An entry with an empty user id is drawn as the
 * add-person slot with a blank name and the create tag hidden. Other entries show the user's head
 * image from the host prefix plus path, or the default head when the path is empty, and the user's
 * name.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class LeaveApprovalUserAdapter extends BaseQuickAdapter<TempUserBean, BaseViewHolder> {

    Context context;

    public LeaveApprovalUserAdapter(Context context, @Nullable List<TempUserBean> data) {
        super(R.layout.item_project_member_head, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TempUserBean selectUser) {
        // Only used to clear the name on the add-person slot.
        final TextView mTvName = helper.getView(R.id.tv_username);
        // An empty user id marks the add-person slot; the name is cleared because a recycled
        // holder may still show a previous user's name.
        if (StringUtils.isEmpty(selectUser.getUserId())) {
            ILFactory.getLoader().loadResource(helper.getView(R.id.iv_user_head), R.mipmap.icon_project_add, null);
            // setGone with false sets the view to GONE.
            helper.setGone(R.id.tv_create_tag,false);
            mTvName.setText("");
        } else {
            // An empty head path falls back to the default head image instead of requesting a URL
            // made of the prefix alone.
            if (!StringUtils.isEmpty(selectUser.getUserHead()))
                ILFactory.getLoader().loadNet(helper.getView(R.id.iv_user_head), "http://oss.example/" + selectUser.getUserHead(), null);
            else
                ILFactory.getLoader().loadResource(helper.getView(R.id.iv_user_head), R.mipmap.icon_def_head, null);
            helper.setText(R.id.tv_username, selectUser.getUserName());

        }

    }


}
