/*
 * Searches users by phone number and lists the matches. Tapping the search button shows the
 * loading state and asks the presenter, which reports back through searchUser(...). That callback
 * replaces the shared list, refreshes the adapter and switches the state controller between
 * content and empty. Tapping a row opens MemberHomeActivity with that row's user id, unless the id
 * equals the logged-in user's id.
 */
package com.xx.tools.ui.im.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.present.project.SearchUserPresent;
import com.xx.tools.ui.im.adapter.SearchUserAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按手机号搜索用户，点结果打开其主页（MemberHomeActivity），在那里加好友或发消息。
 */
public class SearchUserActivity extends XActivity<SearchUserPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Backs the adapter and is read by position in the click handler, so it must change only
     * together with adapter.notifyDataSetChanged().
     */
    private final List<UserListBean.User> list = new ArrayList<>();
    private SearchUserAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("搜索用户");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        adapter = new SearchUserAdapter(list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The id is turned into a string by concatenation so it can be compared with the
            // stored user id and put into the Bundle; e.g. id 42 becomes "42".
            String userId = list.get(position).getUserId() + "";
            if (StringUtils.equals(userId, PreManager.instance(context).getUserId())) {
                showToast("这是你自己", 1);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            readyGo(MemberHomeActivity.class, bundle);
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed so input made only of spaces counts as empty and gets an inline error
                // instead of a request.
                String phone = editSearch.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    editSearch.setError("请输入手机号");
                    return;
                }
                controller.showLoading();
                getP().searchUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), phone);
                break;
        }
    }

    public void searchUser(boolean isSuccess, UserListBean data, NetError error) {
        // Cleared first so a failed or empty search leaves no rows from the previous search.
        list.clear();
        if (isSuccess && data.isSuccess() && data.getData() != null) {
            list.addAll(data.getData());
        } else if (!isSuccess && error.getType() != NetError.NoDataError) {
            showToast(error.getErrorMessage(), 2);
        }
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            showContent(controller);
        } else {
            showEmpty(controller);
            showToast("未找到该用户", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public SearchUserPresent newP() {
        return new SearchUserPresent();
    }
}
