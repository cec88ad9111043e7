/*
 * Lists teams that have not submitted. Each row shows the project name followed by the team
 * leader's real name, and a send button that opens ChatActivity with that leader.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.ui.im.activity.ChatActivity;

import java.util.List;

public class DutiesNotCommitTeamAdapter extends BaseQuickAdapter<SelectTeamBean.SelectTeam, BaseViewHolder> {
    Context context;

    public DutiesNotCommitTeamAdapter(Context context, @Nullable List<SelectTeamBean.SelectTeam> data) {
        super(R.layout.item_duties_team_not_commit, data); this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTeamBean.SelectTeam item) {

        helper.setText(R.id.tv_name, item.getProjectName() + "（班组长：" + item.getRealName() + "）");

        // The chat gets the leader's ease id, real name, chat type 1 and the user id converted to
        // a string as pkId. No avatar is passed, unlike the team member list.
        Button btnSend = helper.getView(R.id.btn_send);
        btnSend.setOnClickListener(v -> {
            context.startActivity(new Intent(context, ChatActivity.class)
                    .putExtra("easeId", item.getEaseId())
                    .putExtra("userName", item.getRealName())
                    .putExtra("chatType", 1)
                    .putExtra("pkId", item.getUserId() + ""));
        });
    }
}
