/*
 * Shows copy-recipient avatars with the same rules as the approver list: an empty user id gives
 * the add-person slot with a blank name and the create tag hidden. Any other entry shows the head
 * image from the host prefix plus path, or the default head when it is empty, and the user's name.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class LeaveCopyUserAdapter extends BaseQuickAdapter<TempUserBean, BaseViewHolder> {
    Context context;

    public LeaveCopyUserAdapter(Context context, @Nullable List<TempUserBean> data) {
        super(R.layout.item_project_member_head, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TempUserBean selectUser) {
        // The add-person slot is the entry with no user id.
        if (StringUtils.isEmpty(selectUser.getUserId())) {
            ILFactory.getLoader().loadResource(helper.getView(R.id.iv_user_head), R.mipmap.icon_project_add, null);
            helper.setGone(R.id.tv_create_tag, false);
            // The name is cleared so a recycled holder does not keep a previous user's name.
            helper.setText(R.id.tv_username, "");
        } else {
            // An empty head path falls back to the default head image.
            if (!StringUtils.isEmpty(selectUser.getUserHead()))
                ILFactory.getLoader().loadNet(helper.getView(R.id.iv_user_head), "http://oss.example/" + selectUser.getUserHead(), null);
            else
                ILFactory.getLoader().loadResource(helper.getView(R.id.iv_user_head), R.mipmap.icon_def_head, null);
            helper.setText(R.id.tv_username, selectUser.getUserName());
        }
    }

}
