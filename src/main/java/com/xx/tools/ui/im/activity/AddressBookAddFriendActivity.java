/*
 * Lists the phone's contacts grouped by the first pinyin letter of each name and lets the user
 * look up a contact's number on the server. Loading needs READ_CONTACTS: checkPerms loads at once
 * when it is held, and otherwise EasyPermissions asks and onPermissionsGranted loads. A
 * SearchUserEvent stores the number in searchingPhone and searches it. searchUser then opens the
 * found user's home page, shows an error, or offers an SMS invite through sendInvit. Text typed in
 * the search field filters the loaded list through the adapter's filter.
 */
package com.xx.tools.ui.im.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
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
import com.xx.tools.event.SearchUserEvent;
import com.xx.tools.mobel.AddressBookUserBean;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.present.project.AddFriendBookPresent;
import com.xx.tools.ui.im.adapter.AddressBookAddFriendAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.PinyinUserComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 从手机通讯录添加好友：读取通讯录按拼音排序，点“添加”按手机号搜索用户；
 * 已注册的打开其主页（MemberHomeActivity）去加好友，未注册的可发短信邀请（sendInvit）。
 * 通讯录读取与 AddressBookGroupActivity 共用。
 */
public class AddressBookAddFriendActivity extends XActivity<AddFriendBookPresent> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * The only request code this screen uses, so the permission callbacks don't check requestCode.
     */
    private static final int RC_CONTACTS = 1;
    private final String[] perms = {Manifest.permission.READ_CONTACTS};
    private AddressBookAddFriendAdapter adapter;
    private CharacterParser characterParser;
    /** 正在搜索的手机号，未注册时用于发送邀请 */
    private String searchingPhone;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("手机通讯录");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        checkPerms();
        // The watcher is added after checkPerms. If permission is still pending, typing reaches
        // the guard below with no adapter yet.
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter stays null until loadAddressBook runs, e.g. while the permission prompt
                // is open or after it is denied, so filtering is skipped then.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    private void checkPerms() {
        if (EasyPermissions.hasPermissions(context, perms)) {
            loadAddressBook();
        } else {
            EasyPermissions.requestPermissions(this, "是否允许获取本机通讯录？", RC_CONTACTS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadAddressBook();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // No adapter is set on denial, so the list stays blank and the search field does nothing
        // until the screen is opened again and permission is granted.
        showToast("未获得通讯录权限", 1);
    }

    private void loadAddressBook() {
        // Contacts are read through AddressBookGroupActivity's static reader, the same one the
        // group screen uses.
        List<AddressBookUserBean> contacts = AddressBookGroupActivity.getAllPhoneContacts(context);
        List<AddressBookUserBean> list = new ArrayList<>();
        for (AddressBookUserBean bean : contacts) {
            // A contact without a name shows its number instead, so the row has a label and a
            // source for its sort letter.
            if (StringUtils.isEmpty(bean.getName())) {
                bean.setName(bean.getPhone());
            }
            String pinyin = StringUtils.isEmpty(bean.getName()) ? "" : characterParser.getSelling(bean.getName());
            // Takes the first character of the pinyin spelling, upper-cased, e.g. a spelling
            // starting with "zhang" gives "Z"; an empty spelling gives "#".
            String sortString = StringUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
            // Anything that is not a single A to Z letter goes to "#". For example, a leading
            // digit "1" from a number used as a name fails the pattern.
            bean.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
            list.add(bean);
        }
        // Sorted before the adapter is built, so the adapter receives the list in its final order.
        Collections.sort(list, new PinyinUserComparator());
        adapter = new AddressBookAddFriendAdapter(context, context, list);
        recycler.setAdapter(adapter);
    }

    /** 行内“添加”按钮 */
    @Subscribe
    public void onEvent(SearchUserEvent event) {
        // Stored before the search so the not-registered dialog in searchUser knows which number
        // to invite.
        searchingPhone = event.getPhone();
        getP().searchUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), searchingPhone);
    }

    public void searchUser(boolean isSuccess, UserListBean data, NetError error) {
        if (isSuccess && data.isSuccess() && data.getData() != null && data.getData().size() > 0) {
            String userId = data.getData().get(0).getUserId() + "";
            // Compares the found id as text with the signed-in user's id, e.g. 1024 becomes
            // "1024", so searching one's own number stops here.
            if (StringUtils.equals(userId, PreManager.instance(context).getUserId())) {
                showToast("不能添加自己为好友", 1);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            readyGo(MemberHomeActivity.class, bundle);
        } else if (!isSuccess && error != null && error.getType() != NetError.NoDataError) {
            showToast(error.getErrorMessage(), 2);
        } else {
            // Copied into a local so the invite button sends the number captured when the dialog
            // opened, even if another search changes searchingPhone before the tap.
            final String phone = searchingPhone;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("该号码还未注册，是否发送短信邀请他注册？");
            // Only the positive button sends the invite; its result arrives in sendInvit.
            builder.setPositiveButton("邀请", (dialog, which) -> getP().sendInvit(Kits.Package.getVersionName(context),
                    PreManager.instance(context).getUserId(), phone));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * Only reports the outcome; the contact list is left as it is.
     */
    public void sendInvit(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("邀请已发送", 0);
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public AddFriendBookPresent newP() {
        return new AddFriendBookPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets SearchUserEvent reach onEvent; it is guarded because EventBus
        // throws on double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
