/*
 * Binds each friend request to an item_new_friend row with avatar, applicant name, note and a
 * commit button. The button shows only while the request is unhandled, and tapping it posts a
 * NewFriendEvent with the applicant's user id on the default EventBus, leaving the follow-up to
 * its subscribers.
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
import com.xx.tools.event.NewFriendEvent;
import com.xx.tools.mobel.NewFriendsBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendAdapter extends BaseQuickAdapter<NewFriendsBean.NewFriend,BaseViewHolder> {
    public NewFriendAdapter(@Nullable List<NewFriendsBean.NewFriend> data) {
        super(R.layout.item_new_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendsBean.NewFriend item) {
        //设置头像
        try {
            // An empty head image path falls back to the bundled default head icon. Otherwise the
            // path is appended to a fixed base address and loaded as a circular image.
            if(StringUtils.isEmpty(item.getUser().getHeadImage())){
                ILFactory.getLoader().loadResource(((ImageView)helper.getView(R.id.iv_headImage)), R.mipmap.icon_def_head, null);
            }else {
                ILFactory.getLoader().loadCircle("http://oss.example/"+item.getUser().getHeadImage(), (ImageView)helper.getView(R.id.iv_headImage), null);
            }
            //设置用户名
            helper.setText(R.id.tv_username,item.getUser().getRealName());
        } catch (Exception e) {
            // A failure in the avatar or name step is only printed, so the note and button below
            // are still bound.
            e.printStackTrace();
        }
        //设置备注
        helper.setText(R.id.tv_note,item.getNote());
        Button button = helper.getView(R.id.btn_commit);
        //未处理可以点击跳转
        if(item.getApplyStatus()==0){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }

        //按钮点击事件
        button.setOnClickListener(v -> {
            // The id becomes a String by concatenating an empty string, so 42 becomes "42".
            EventBus.getDefault().post(new NewFriendEvent(item.getUserId()+""));
        });
    }
}
