package com.xx.tools.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MessageAllCountUpdateEvent;
import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.MsgReadCountBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.present.mine.MainPresent;
import com.xx.tools.ui.im.fragment.IMFragment;
import com.xx.tools.ui.mine.fragment.MineFragment;
import com.xx.tools.ui.recruitment.fragment.RecruitmentOrJobFragment;
import com.xx.tools.ui.start.activity.SelectedRoleActivity;
import com.xx.tools.ui.supplier.fragment.SupplierFragment;
import com.xx.tools.ui.work.fragment.WorkFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import q.rorbin.badgeview.QBadgeView;

/**
 * 首页: hosts the five tabs, shows the total unread count on the message tab, the banner and the
 * update check.
 */
public class MainActivity extends XActivity<MainPresent> {

    @BindView(R.id.tv_tab_work)
    TextView tvTabWork;
    @BindView(R.id.tv_tab_im)
    TextView tvTabIm;
    @BindView(R.id.tv_tab_supplier)
    TextView tvTabSupplier;
    @BindView(R.id.tv_tab_recruitment)
    TextView tvTabRecruitment;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private QBadgeView badge;
    private int imCount, noticeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabs = new TextView[]{tvTabWork, tvTabIm, tvTabSupplier, tvTabRecruitment, tvTabMine};
        badge = new QBadgeView(context);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.bindTarget(tvTabIm);
        String version = Kits.Package.getVersionName(context);
        String userId = PreManager.instance(context).getUserId();
        getP().indexSetList(version, "4");
        getP().appUpdate(version, userId, Kits.Package.getVersionCode(context));
        getP().friendInfo(version, userId, userId);
        // The first tab is added once the window is attached, so that the tab sees itself visible
        // when it resumes and loads.
        getWindow().getDecorView().post(() -> selectTab(getIntent().getIntExtra("type", 0)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_tab_work, R.id.tv_tab_im, R.id.tv_tab_supplier, R.id.tv_tab_recruitment, R.id.tv_tab_mine, R.id.iv_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_work:
                selectTab(0);
                break;
            case R.id.tv_tab_im:
                selectTab(1);
                break;
            case R.id.tv_tab_supplier:
                selectTab(2);
                break;
            case R.id.tv_tab_recruitment:
                selectTab(3);
                break;
            case R.id.tv_tab_mine:
                selectTab(4);
                break;
            case R.id.iv_banner:
                ivBanner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the tab's fragment and hides the others, so that hidden fragments keep their state: a
     * tab loads when it first resumes visible, and again in onHiddenChanged when shown again.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (fragments[i] == null) {
                    fragments[i] = newTab(i);
                    transaction.add(R.id.fl_main, fragments[i]);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorAccent : R.color.text_light_dark_gray));
        }
        transaction.commitNow();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new IMFragment();
            case 2:
                return new SupplierFragment();
            case 3:
                return new RecruitmentOrJobFragment();
            case 4:
                return new MineFragment();
            default:
                return new WorkFragment();
        }
    }

    private void refreshCount() {
        String version = Kits.Package.getVersionName(context);
        String userId = PreManager.instance(context).getUserId();
        getP().groupList(version, userId);
        getP().msgNReadCount(version, userId);
    }

    @Subscribe
    public void onEvent(MessageAllCountUpdateEvent event) {
        refreshCount();
    }

    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
            ivBanner.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(ivBanner, "http://oss.demo-cdn.example/" + bean.getData().get(0).getImage(), null);
        }
    }

    public void appUpdate(boolean isSuccess, VersionBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData() != null) {
            int type = bean.getData().getVersionType();
            if (type == 0 || type == 1) {
                AllenVersionChecker.getInstance()
                        .downloadOnly(UIData.create().setDownloadUrl(bean.getData().getVersionUrl())
                                .setTitle((type == 1 ? "发现新版本（重要更新）" : "发现新版本") + bean.getData().getVersionName())
                                .setContent(bean.getData().getVersionInstruction()))
                        .setForceRedownload(true)
                        .setShowDownloadingDialog(true)
                        .setShowNotification(false)
                        .setForceUpdateListener(type == 1 ? this::finish : null)
                        .executeMission(this);
            }
        }
    }

    /**
     * Unread messages of the IM conversations the messages tab keeps: groups the server lists, and
     * chats that IMFragment does not hide (friend requests count through msgNReadCount).
     */
    public void groupList(boolean isSuccess, GroupListBean bean, NetError error) {
        List<String> groups = new ArrayList<>();
        if (isSuccess && bean.isSuccess()) {
            for (GroupListBean.GroupList group : bean.getData()) {
                groups.add("" + group.getEaseId());
            }
        }
        int count = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() == 0) {
                    continue;
                }
                boolean kept = conversation.isGroup() ? groups.contains(conversation.conversationId())
                        : !IMFragment.isHidden(this, conversation);
                if (kept) {
                    count += conversation.getUnreadMsgCount();
                }
            }
        }
        imCount = count;
        badge.setBadgeNumber(imCount + noticeCount);
    }

    public void msgNReadCount(boolean isSuccess, MsgReadCountBean bean, NetError error) {
        if (isSuccess && bean.isSuccess()) {
            noticeCount = bean.getData().getWorkNoticeCount() + bean.getData().getSysNoticeCount() + bean.getData().getNewFriendCount();
            badge.setBadgeNumber(imCount + noticeCount);
        }
    }

    /** A user still in the WeChat-only role 5 picks a real role first. */
    public void friendInfo(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData().getUserRole() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            readyGo(SelectedRoleActivity.class, bundle);
        }
    }
}
