/*
 * Binds group member cells, with itemType choosing among three looks. Type 0 is a real member,
 * whose avatar is loaded as a circle from a fixed base URL followed by the head image path. Type 1
 * is an add tile with a green "添加" label, and any other type is a delete tile with a red "删除"
 * label, each using a bundled icon. All types hide tv_create_tag. Any exception during binding is
 * caught and printed, leaving that cell as far as it got.
 */
package com.xx.tools.ui.im.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.GroupMemberBean;

import java.util.List;

public class GroupManagerMemberAdapter extends BaseQuickAdapter<GroupMemberBean.GroupMember, BaseViewHolder> {
    Context context;
    public GroupManagerMemberAdapter(Context context, @Nullable List<GroupMemberBean.GroupMember> data) {
        super(R.layout.item_project_member_head, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean.GroupMember item) {
        try {
            TextView tv_username=helper.getView(R.id.tv_username);
            RelativeLayout rl_not_register=helper.getView(R.id.rl_not_register);
            ImageView iv_user_head= helper.getView(R.id.iv_user_head);
            // Saves the name view's original colours in a tag keyed by its own id, only on first
            // bind. A recycled cell that showed green or red can then get its default colour back
            // when it turns into a member cell.
            if (tv_username.getTag(R.id.tv_username)==null){
                tv_username.setTag(R.id.tv_username, tv_username.getTextColors());
            }
            // Member cells must also re-show the avatar and hide rl_not_register, because a
            // recycled view may carry either state from an earlier bind.
            if (item.getItemType()==0){
                helper.setGone(R.id.tv_create_tag,false);
                tv_username.setTextColor((ColorStateList) tv_username.getTag(R.id.tv_username));
                iv_user_head. setVisibility(View.VISIBLE);
                rl_not_register. setVisibility(View.GONE);
                ILFactory.getLoader().loadCircle("http://oss.example/"+item. getUser(). getHeadImage(), iv_user_head, null);
            }else if (item.getItemType()==1){
                ILFactory.getLoader().loadResource((ImageView) helper. getView(R.id.iv_user_head), R.mipmap.icon_project_add, null);
                tv_username.setText("添加");
                tv_username.setTextColor(context.getResources(). getColor(R.color.colorTxtGreen));
                helper.setGone(R.id.tv_create_tag,false);
            }else {
                ILFactory.getLoader(). loadResource((ImageView) helper. getView(R.id.iv_user_head), R.mipmap.icon_project_del, null);
                tv_username.setText("删除");
                tv_username.setTextColor(context.getResources(). getColor(R.color.colorTxtRed));
                helper.setGone(R.id.tv_create_tag,false);
            }
            helper.setText(R.id.tv_username, item. getUser(). getRealName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
