/*
 * Filters, on the device, a list of conversation summaries passed in the "beans" extra as the user
 * types, and opens the chosen conversation in ChatActivity. Each text change rebuilds shown from
 * beans. The adapter holds shown itself, so shown is cleared and refilled in place, never
 * replaced. No presenter is used: newP returns null.
 */
package com.xx.tools.ui.im.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.mobel.SearchMessageBean;
import com.xx.tools.ui.im.adapter.IMMessageSearchAdapter;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索会话（本地）：在消息页传来的会话摘要（"beans"）里按名称或最后一条消息筛选，
 * 点一条打开对应的 ChatActivity。
 */
public class ImSearchActivity extends XActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Keeps its empty default when the extra is missing, so every search then finds nothing.
     */
    private List<SearchMessageBean> beans = new ArrayList<>();
    /**
     * Final and shared with the adapter. Click positions index into this list, so it must match
     * what is on screen.
     */
    private final List<SearchMessageBean> shown = new ArrayList<>();
    private IMMessageSearchAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        List<SearchMessageBean> extra = (List<SearchMessageBean>) getIntent().getSerializableExtra("beans");
        if (extra != null) {
            beans = extra;
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        adapter = new IMMessageSearchAdapter(context, shown);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openChat(shown.get(position)));
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is trimmed, so text made only of spaces counts as empty.
                filter(s.toString().trim());
            }
        });
        // The first pass with an empty keyword shows a blank list in the content state, not the
        // empty placeholder.
        filter("");
    }

    /** 空关键字不显示结果；否则匹配名称或消息内容 */
    private void filter(String key) {
        shown.clear();
        if (!StringUtils.isEmpty(key)) {
            for (SearchMessageBean bean : beans) {
                // A case-sensitive substring match on either field; null fields never match. For
                // example, the key "ab" matches a name "lab" but not "AB".
                if (contains(bean.getUserReal(), key) || contains(bean.getMsg(), key)) {
                    shown.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty keyword counts as content, so the empty placeholder appears only when a real
        // keyword finds nothing.
        if (shown.size() > 0 || StringUtils.isEmpty(key)) {
            showContent(controller);
        } else {
            showEmpty(controller);
        }
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    /** 与 IMFragment 打开会话时传同样的 extras；单聊的 pkId 是会话 id（对方 userId），群聊的是 chatId */
    private void openChat(SearchMessageBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", bean.getChatType());
        bundle.putString("easeId", bean.getId());
        bundle.putString("userName", bean.getUserReal());
        bundle.putString("userHead", bean.getUserHead());
        bundle.putString("chatId", bean.getChatId());
        // For chatType 1, pkId is the bean's id; for every other type it is chatId.
        bundle.putString("pkId", bean.getChatType() == 1 ? bean.getId() : bean.getChatId());
        // projectId is added only when it is non-empty, so the chat screen gets no such key
        // otherwise.
        if (!StringUtils.isEmpty(bean.getProjectId())) {
            bundle.putString("projectId", bean.getProjectId());
        }
        readyGo(ChatActivity.class, bundle);
        // Closes the search, so leaving the chat does not return to it.
        finish();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_search;
    }

    @Override
    public Object newP() {
        return null;
    }
}
