/*
 * Binds user search results to the same row layout used for friend requests. Each row shows
 * avatar, real name, and the phone number in the note slot. The commit button is always hidden, so
 * these rows carry no action of their own.
 */
package com.xx.tools.ui.im.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<UserListBean.User,BaseViewHolder> {
    public SearchUserAdapter(@Nullable List<UserListBean.User> data) {
        super(R.layout.item_new_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean.User item) {
        //设置头像
        try {
            // Same avatar rule as friend requests: an empty path uses the default icon, otherwise
            // a fixed base address plus the path loads as a circle.
            if(StringUtils.isEmpty(item.getHeadImage())){
                ILFactory.getLoader().loadResource(((ImageView)helper.getView(R.id.iv_headImage)), R.mipmap.icon_def_head, null);
            }else {
                ILFactory.getLoader().loadCircle("http://oss.example/"+item.getHeadImage(), (ImageView)helper.getView(R.id.iv_headImage), null);
            }
            //设置用户名
            helper.setText(R.id.tv_username,item.getRealName());
        } catch (Exception e) {
            // Failures while loading the avatar or name are printed and skipped, so the phone line
            // is still set.
            e.printStackTrace();
        }
        //设置备注
        helper.setText(R.id.tv_note,item.getPhone());
        Button button = helper.getView(R.id.btn_commit);
        // Hidden on every bind because the shared layout includes the button.
        button.setVisibility(View.GONE);
    }
}
