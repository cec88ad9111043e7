/*
 * Draws a grid cell chosen by the item's type: 0 is a real member, 1 is an add cell and any other
 * value is a delete cell. Member cells restore the name's original colours, show a creator tag for
 * role 0, and show either a not-registered layout (role 1) or an avatar loaded through ILFactory.
 * Everything runs inside a try block that prints and swallows any exception, so a bad item leaves
 * the cell partly bound rather than stopping the list.
 */
package com.xx.tools.ui.work.adapter;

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
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class ProjectManagerMemberAdapter extends BaseQuickAdapter<ProjectMemberBean.ProjectMember, BaseViewHolder> {

    Context context;

    public ProjectManagerMemberAdapter(Context context, @Nullable List<ProjectMemberBean.ProjectMember> data) {
        super(R.layout.item_project_member_head, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMemberBean.ProjectMember item) {
        try {

            TextView mTvName = helper.getView(R.id.tv_username);
            // On the first bind the view's default text colours are stored as a tag keyed by its
            // own id. Action cells overwrite the colour, so member cells need this saved value to
            // restore it on recycled views.
            if (mTvName.getTag(R.id.tv_username) == null) {
                mTvName.setTag(R.id.tv_username, mTvName.getTextColors());
            }

            RelativeLayout relativeLayout = helper.getView(R.id.rl_not_register);

            ImageView imageView = helper.getView(R.id.iv_user_head);

            // Role 0 shows the creator tag. Role 1 swaps the avatar for the not-registered layout.
            // Other roles show the avatar, loaded from the head image path when it is non-empty or
            // from the default head resource otherwise.
            if (item.getItemType() == 0) {
                mTvName.setTextColor((ColorStateList) mTvName.getTag(R.id.tv_username));
                if (item.getProjectRole() == 0) {
                    helper.setGone(R.id.tv_create_tag, true);
                } else {
                    helper.setGone(R.id.tv_create_tag, false);
                }
                if (item.getProjectRole() == 1) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(item.getUser().getHeadImage())) {
                        ILFactory.getLoader().loadCircle("http://oss.project-tools.example/" + item.getUser().getHeadImage(), imageView, null);
                    } else {
                        ILFactory.getLoader().loadResource(imageView, R.mipmap.icon_def_head, null);
                    }
                }
            } else if (item.getItemType() == 1) {
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                // Both visibilities are set explicitly, so a recycled cell that showed the
                // not-registered layout shows the action icon instead.
                ILFactory.getLoader().loadResource((ImageView) helper.getView(R.id.iv_user_head), R.mipmap.icon_project_add, null);
                mTvName.setText("添加");
                mTvName.setTextColor(context.getResources().getColor(R.color.colorTxtGreen));
                helper.setGone(R.id.tv_create_tag, false);
            } else {
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                ILFactory.getLoader().loadResource((ImageView) helper.getView(R.id.iv_user_head), R.mipmap.icon_project_del, null);
                mTvName.setText("删除");
                mTvName.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
                helper.setGone(R.id.tv_create_tag, false);
            }

            // Runs after every branch, so when getUser() returns a user, its real name replaces
            // any label set above. If it throws, the catch keeps the text set earlier.
            helper.setText(R.id.tv_username, item.getUser().getRealName());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
