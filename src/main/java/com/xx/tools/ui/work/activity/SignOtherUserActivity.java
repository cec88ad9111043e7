/*
 * Requests one user's sign-in details from the presenter during initData. When a successful,
 * non-empty reply arrives, it shows the count and builds the list adapter from list. A
 * SignUserMapClickEvent over EventBus then marks one entry visible and refreshes the adapter, and
 * EventBus registration spans onCreate to onDestroy.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.SignUserMapClickEvent;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.present.project.SignOtherUserPresent;
import com.xx.tools.ui.work.adapter.SignUserAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists today's sign-in records of the user passed in the intent, within the current project or
 * the team that SignListActivity passes.
 */
public class SignOtherUserActivity extends XActivity<SignOtherUserPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    SignUserAdapter adapter;
    /**
     * Kept so that the adapter, built only when the reply arrives, receives the activity's saved
     * state.
     */
    Bundle savedInstanceState;

    private String userId;

    List<SignDetailBean.SignDetail> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        tvTitle.setText("考勤签到");
        // Shows today's two-digit month and day with the 月 and 日 suffixes after the 今日 label.
        tvDate.setText("今日  " + TimeUtils.date2String(TimeUtils.getNowTimeDate(), "MM月dd日"));

        recycler.setLayoutManager(new LinearLayoutManager(context));
        userId = getIntent().getStringExtra("userId");

        // SignListActivity passes the team it lists; otherwise the current project.
        String signProjectId = getIntent().getStringExtra("signProjectId");
        // Arguments: app version, the signed-in user's id, the chosen project or team, and the
        // user whose records are listed.
        getP().signDetail(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                StringUtils.isEmpty(signProjectId) ? PreManager.instance(context).getCurrentProjectId() : signProjectId,
                userId);
    }

    public void signDetail(boolean result, SignDetailBean bean, NetError error) {
        // A failed, unsuccessful or empty reply leaves the list empty and adapter null.
        if (result && bean.isSuccess()&&bean.getData().size()>0) {
            list = bean.getData();
            // For example, three records show "签到：3次".
            tvSignNum.setText("签到：" + bean.getData().size() + "次");
            adapter = new SignUserAdapter(context, savedInstanceState, list);
            recycler.setAdapter(adapter);
        }
    }

    @Subscribe
    public void onEvent(SignUserMapClickEvent event) {
        // Clears vis on every entry, then sets it on the clicked position, so exactly one entry is
        // visible. The position must index list, and adapter must already exist.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setVis(false);
        }
        list.get(event.getPosition()).setVis(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public SignOtherUserPresent newP() {
        return new SignOtherUserPresent();
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter exists only if a non-empty reply arrived; its onDestroy runs before the EventBus
        // unregister.
        if (adapter != null) {
            adapter.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_sign;
    }
}
