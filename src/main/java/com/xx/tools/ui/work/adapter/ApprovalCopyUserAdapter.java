/*
 * Shows each copied user of an approval as an avatar with a real name, using the
 * item_project_member_head layout. Each bind forces the row into its registered-user form before
 * it loads the head image or a default picture.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ApprovalInfoBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class ApprovalCopyUserAdapter extends BaseQuickAdapter<ApprovalInfoBean.ApprovalInfo.CopyUsersEntity, BaseViewHolder> {

    public ApprovalCopyUserAdapter(@Nullable List<ApprovalInfoBean.ApprovalInfo.CopyUsersEntity> data) {
        super(R.layout.item_project_member_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalInfoBean.ApprovalInfo.CopyUsersEntity item) {
        RelativeLayout relativeLayout = (RelativeLayout)helper.getView(R.id.rl_not_register);
        ImageView imageView = (ImageView)helper.getView(R.id.iv_user_head);
        // The create tag and the not-registered block are always hidden and the avatar is always
        // shown, because this list only holds copy users.
        helper.setGone(R.id.tv_create_tag, false);
        imageView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        // A non-empty head image path is appended to a fixed base address and loaded as a circle.
        // Otherwise the bundled default head icon is loaded into the same ImageView.
        if (!StringUtils.isEmpty(item.getUser().getHeadImage())) {
            ILFactory.getLoader().loadCircle("http://files.example/" + item.getUser().getHeadImage(), imageView, null);
        } else {
            ILFactory.getLoader().loadResource(imageView, R.mipmap.icon_def_head, null);
        }
        helper.setText(R.id.tv_username, item.getUser().getRealName());
    }
}
