/*
 * Lets the user pick several options for one profile field and reports the choice through
 * EventBus. initData reads the field type, the options and the already chosen names from the
 * intent, marks the matching options, and shows them in a list where a tap flips one item's flag.
 * The same list backs the adapter and the confirm step, so the confirm step submits exactly the
 * toggles made in the adapter callback. The flagged names are joined with semicolons in list order
 * and posted with the type before the page closes.
 */
package com.xx.tools.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.event.EditUserDataEvent;
import com.xx.tools.mobel.FilterBean;
import com.xx.tools.ui.mine.adapter.FilterUserAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料的多选项（6 工程类别，7 岗位，8 工种）。extras：type、list（可选项 List&lt;FilterBean&gt;）、
 * str（当前已选，分号分隔）。点选切换，确定后发出 EditUserDataEvent(type, 分号分隔的已选项)。
 */
public class FilterUserActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private int type;
    private List<FilterBean> list = new ArrayList<>();
    private FilterUserAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any type other than 7 or 8 gets the third title, including a missing extra, which
        // defaults to 6.
        type = getIntent().getIntExtra("type", 6);
        if (type == 7) {
            tvTitle.setText("岗位");
        } else if (type == 8) {
            tvTitle.setText("工种");
        } else {
            tvTitle.setText("工程类别");
        }
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);

        List<FilterBean> extra = (List<FilterBean>) getIntent().getSerializableExtra("list");
        if (extra != null) {
            list = extra;
        }
        String str = getIntent().getStringExtra("str");
        // Matching is by exact name: "A;B" marks options named A and B and clears every other. A
        // null str leaves all options unselected, overriding any flag the beans carried in.
        List<String> selected = str == null ? new ArrayList<>() : Arrays.asList(str.split(";"));
        for (FilterBean bean : list) {
            bean.setSelected(selected.contains(bean.getFilterName()));
        }

        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FilterUserAdapter(context, list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Flips the bean in place and redraws only that row; nothing else tracks the
            // selection.
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyItemChanged(position);
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                List<String> names = new ArrayList<>();
                for (FilterBean bean : list) {
                    if (bean.isSelected()) {
                        names.add(bean.getFilterName());
                    }
                }
                // With nothing selected, a toast is shown and the page stays open, so no event is
                // posted.
                if (names.size() == 0) {
                    showToast("请至少选择一项", 1);
                    return;
                }
                EventBus.getDefault().post(new EditUserDataEvent(type, Joiner.on(";").join(names)));
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_selected_user;
    }

    @Override
    public Object newP() {
        return null;
    }
}
