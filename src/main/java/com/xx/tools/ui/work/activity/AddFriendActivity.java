/*
 * Sends a friend request for the user whose pkId arrives in the launching intent, with an editable
 * greeting prefilled from the stored real name; the activity closes once the request reports
 * success.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.project.AddFriendPresent;
import com.xx.tools.util.DoubleClickUtil;

public class AddFriendActivity extends XActivity<AddFriendPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;

    private String pkId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("添加朋友");
        editDesc.setText("您好，我是" + PreManager.instance(context).getRealName());
        // The intent extra replaces the empty default and is null when the extra is absent.
        pkId = getIntent().getStringExtra("pkId");
    }

    public void applyAddFriend(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess){
            if (bean.isSuccess()) {
                showToast("发送成功", 0);
                finish();
            }else showToast(bean.getMessage(), 2);
        }else showToast(error.getErrorMessage(), 2);
    }

    @Override
    public AddFriendPresent newP() {
        return new AddFriendPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_send:
                // A second tap within 3000 ms is ignored so the request isn't sent twice; the
                // field's current text is sent as the message.
                if (DoubleClickUtil.isDoubleClick(3000L)) {//防止快速连击
                    return;
                }
                getP().applyAddFriend(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), pkId, editDesc.getText().toString());
                break;
        }
    }

}
