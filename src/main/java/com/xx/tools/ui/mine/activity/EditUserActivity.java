/*
 * Edits one profile value chosen by the type extra and hands the result back as an event. initData
 * picks the title, hint and keyboard for the type and prefills the current value. Tapping save
 * trims the text and validates it in check() for that type. Only then does it post
 * EditUserDataEvent(type, text) on the default EventBus and finish. No presenter is used.
 */
package com.xx.tools.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.event.EditUserDataEvent;
import com.xx.tools.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑一项个人资料的文字。extras：type（0 姓名，1 手机号，2 工龄，3 班组人数，4 自我介绍，5 工作经历）、
 * data（当前值）。保存时发出 EditUserDataEvent(type, 新值)，由 UserDataActivity 提交。
 */
public class EditUserActivity extends XActivity {
    /**
     * Indexed by type; an out-of-range type falls back to a generic title and an empty hint suffix
     * instead of an index error.
     */
    private static final String[] TITLES = {"姓名", "手机号", "工龄", "班组人数", "自我介绍", "工作经历"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;

    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing type extra means 0, so the screen edits the name.
        type = getIntent().getIntExtra("type", 0);
        String data = getIntent().getStringExtra("data");
        // A missing data extra becomes empty, so the digit filter and setSelection below never see
        // null.
        if (data == null) {
            data = "";
        }
        tvTitle.setText(type >= 0 && type < TITLES.length ? TITLES[type] : "编辑");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                editContent.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
            case 3:
                editContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                // 班组人数显示为“5人”，编辑时只要数字
                data = data.replaceAll("[^0-9]", "");
                break;
            case 4:
            case 5:
                editContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editContent.setMinLines(4);
                break;
            default:
                editContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        editContent.setHint("请输入" + (type >= 0 && type < TITLES.length ? TITLES[type] : ""));
        editContent.setText(data);
        // Puts the cursor after the prefilled text; data.length() always fits the text just set.
        editContent.setSelection(data.length());
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                String text = editContent.getText().toString().trim();
                if (!check(text)) {
                    return;
                }
                // The event carries only the type and the trimmed text, so the receiver must map
                // type to the field itself.
                EventBus.getDefault().post(new EditUserDataEvent(type, text));
                finish();
                break;
        }
    }

    private boolean check(String text) {
        switch (type) {
            case 0:
                if (StringUtils.isEmpty(text)) {
                    editContent.setError("请输入姓名");
                    return false;
                }
                return true;
            case 1:
                // Requires exactly 11 digits starting with 1; e.g. "12345678901" passes, while
                // "2345678901" or a number with a leading + fails.
                if (!text.matches("1\\d{10}")) {
                    editContent.setError("请输入正确的手机号");
                    return false;
                }
                return true;
            case 2:
            case 3:
                // One to four digits, so "0" and "9999" pass but an empty field or "10000" fails.
                if (!text.matches("\\d{1,4}")) {
                    editContent.setError("请输入数字");
                    return false;
                }
                return true;
            // Self-introduction, work history and unknown types are accepted as they are, even
            // when empty.
            default:
                return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    public Object newP() {
        return null;
    }
}
