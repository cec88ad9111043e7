/*
 * Collects feedback text, keeps a live character count beside it, and submits it through the
 * presenter, which answers in feedBack(...). The committing flag links the two: the submit click
 * sets it before the request, and the callback clears it on every outcome. This allows only one
 * request in flight at a time. The screen closes only when the server reports success.
 */
package com.xx.tools.ui.mine.activity;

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
import com.xx.tools.present.mine.FeedBackPresent;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.StringUtils;

/**
 * 意见反馈：输入内容（最多 200 字）后提交 feedBack，成功后关闭。
 */
public class FeedBackActivity extends XActivity<FeedBackPresent> {
    /**
     * Used here only to build the counter text, e.g. "37/200".
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /** 提交中不重复提交 */
    private boolean committing = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        tvNum.setText("0/" + MAX_LENGTH);
        editContent.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the full current text, so its length is the total count; e.g. 37 characters
                // show "37/200".
                tvNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                String content = editContent.getText().toString().trim();
                // The empty check runs on the trimmed text before the committing check, so blank
                // input always gets a prompt.
                if (StringUtils.isEmpty(content)) {
                    showToast("请输入反馈内容", 1);
                    return;
                }
                if (committing) {
                    return;
                }
                // Set before the request goes out, so a second tap while waiting returns at the
                // check above.
                committing = true;
                getP().feedBack(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), content);
                break;
        }
    }

    public void feedBack(boolean isSuccess, BaseModel model, NetError error) {
        // Cleared before the result is examined, so the user can retry after a server or network
        // failure.
        committing = false;
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("感谢您的反馈", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }
}
