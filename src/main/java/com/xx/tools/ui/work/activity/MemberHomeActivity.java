/*
 * Shows another member's profile and lets the current user chat with, add or delete that member.
 * initData reads the userId extra and asks MemberHomePresent for the profile. The result comes
 * back in friendInfo, which fills in the name, phone and avatar, stores easeId and userName for
 * the chat screen, and chooses which buttons to show. Deleting asks for confirmation first. Its
 * result returns in deleFriend, which closes the screen on success.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.project.MemberHomePresent;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.util.StringUtils;

public class MemberHomeActivity extends XActivity<MemberHomePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_headImage)
    ImageView ivHeadImage;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_del)
    Button btn_del;

    Bundle bundle;
    private String userId = "";
    /**
     * easeId stays empty until the profile has loaded, and the send button does nothing until
     * then.
     */
    String easeId = "", userName = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("资料信息");
        userId = getIntent().getStringExtra("userId");

        getP().friendInfo(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                userId);
    }

    public void friendInfo(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                // The buttons are made visible here. A friend (isFriend 1) gets send and delete,
                // and anyone else gets add.
                if(model.getData().getIsFriend()==1){
                    btnSend.setVisibility(View.VISIBLE);
                    btn_del.setVisibility(View.VISIBLE);
                    // When the profile belongs to the logged-in user, send and delete are hidden
                    // again, so a user cannot chat with or delete themselves.
                    if(StringUtils.equals(userId, PreManager.instance(context).getUserId())){
                        btnSend.setVisibility(View.GONE);
                        btn_del.setVisibility(View.GONE);
                    }
                }else{
                    btnAdd.setVisibility(View.VISIBLE);
                }
                // An empty head image falls back to the default head drawable.
                if (!StringUtils.isEmpty(model.getData().getHeadImage())) {
                    ILFactory.getLoader().loadNet(ivHeadImage, "http://oss.example/" + model.getData().getHeadImage(), null);
                } else {
                    ILFactory.getLoader().loadResource(ivHeadImage, R.mipmap.icon_def_head, null);
                }
                tvUsername.setText(model.getData().getRealName());
                tvPhone.setText(model.getData().getPhone());
                userName = model.getData().getRealName();
                // easeId is stored as a string because it is put into the chat screen's bundle as
                // one.
                easeId = model.getData().getEaseId() + "";
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public MemberHomePresent newP() {
        return new MemberHomePresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_send,R.id.btn_add,R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_send:
                // Chat needs easeId, so a tap before the profile has loaded is ignored.
                if(StringUtils.isEmpty(easeId)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("easeId", easeId);
                bundle.putString("userName", userName);
                bundle.putInt("chatType", 1);
                bundle.putString("pkId", userId);
                readyGo(ChatActivity.class, bundle);
                break;
            case R.id.btn_add:
                // Reuses the bundle variable declared in the send case, because both cases share
                // one switch scope.
                bundle = new Bundle();
                bundle.putString("pkId",userId);
                readyGo(AddFriendActivity.class,bundle);
                break;
            case R.id.btn_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确认删除此好友？");
                // The delete request is sent only from the positive button. The negative button
                // just closes the dialog.
                builder.setPositiveButton("删除", (di, i)->{
                    getP().deleFriend(Kits.Package.getVersionName(context),
                            PreManager.instance(context).getUserId(),
                            userId);
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    /**
     * Receives the delete outcome from the presenter. On success the screen closes, and on any
     * failure it stays open with a message.
     */
    public void deleFriend(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("删除成功", 0);
                finish();
            } else {
                showToast(model.getErrorMsg(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_home;
    }
}
