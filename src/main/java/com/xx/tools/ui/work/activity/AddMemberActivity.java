package com.xx.tools.ui.work.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.AddressBookUserBean;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.present.project.AddMemberPresent;
import com.xx.tools.ui.im.activity.AddressBookGroupActivity;
import com.xx.tools.ui.im.adapter.AddressBookAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.PinyinUserComparator;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加成员 to a project or team ("projectId"; ProjectManagerActivity also sends the current
 * "members" so people already in the project get no add button). Three ways in:
 * <ul>
 * <li>by phone: searchUser(phone), then mAddProjectMember(projectId, phone, realName) with the
 * registered user's name, or with the typed name for an unregistered number;</li>
 * <li>from the phone book: AddressBookAdapter posts AddressBookAddMemberEvent and closes this
 * screen; ProjectManagerActivity / TeamManagerActivity do the mAddProjectMember call;</li>
 * <li>from friends: MyFriendSelectedUserActivity (posts DeviceSelectedUserEvent to the same
 * callers).</li>
 * </ul>
 * The callers reload their member lists in onRestart, so no result is sent back from here.
 */
public class AddMemberActivity extends XActivity<AddMemberPresent> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private static final int RC_CONTACTS = 1;
    private final String[] perms = {Manifest.permission.READ_CONTACTS};

    private String projectId;
    /** Members already in the project; null when the caller sends none (TeamManagerActivity). */
    private List<ProjectMemberBean.ProjectMember> members;
    private AddressBookAdapter addressBookAdapter;
    /** Phone of the pending searchUser request, without spaces. */
    private String searchPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    public AddMemberPresent newP() {
        return new AddMemberPresent();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("添加成员");
        projectId = getIntent().getStringExtra("projectId");
        if (StringUtils.isEmpty(projectId)) {
            projectId = PreManager.instance(context).getCurrentProjectId();
        }
        members = (List<ProjectMemberBean.ProjectMember>) getIntent().getSerializableExtra("members");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addressBookAdapter != null) {
                    addressBookAdapter.getFilter().filter(s.toString());
                }
            }
        });
        if (EasyPermissions.hasPermissions(context, perms)) {
            loadAddressBook();
        } else {
            EasyPermissions.requestPermissions(this, "是否允许获取本机通讯录？", RC_CONTACTS, perms);
        }
    }

    /**
     * Reads the phone book (AddressBookGroupActivity's reader), sets the sort letters and shows it
     * sorted by pinyin.
     */
    private void loadAddressBook() {
        List<AddressBookUserBean> contacts = AddressBookGroupActivity.getAllPhoneContacts(context);
        CharacterParser characterParser = CharacterParser.getInstance();
        List<AddressBookUserBean> list = new ArrayList<>();
        for (AddressBookUserBean bean : contacts) {
            String name = bean.getName() == null ? "" : bean.getName();
            String pinyin = characterParser.getSelling(name);
            String sortString = StringUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
            bean.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
            if (bean.getName() == null) {
                bean.setName(bean.getPhone());
            }
            list.add(bean);
        }
        Collections.sort(list, new PinyinUserComparator());
        addressBookAdapter = new AddressBookAdapter(context, context, list,
                members != null && members.size() > 0 ? members : null);
        recycler.setAdapter(addressBookAdapter);
    }

    @OnClick({R.id.iv_title_back, R.id.btn_add, R.id.tv_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add:
                String phone = editPhone.getText() == null ? "" : editPhone.getText().toString().replace(" ", "");
                if (!phone.matches("1\\d{10}")) {
                    editPhone.setError("请输入正确的手机号码");
                    return;
                }
                if (isMember(phone)) {
                    showToast("该用户已是成员", 1);
                    return;
                }
                searchPhone = phone;
                getP().searchUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), phone);
                break;
            case R.id.tv_friend:
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                if (members != null) {
                    bundle.putSerializable("members", (Serializable) members);
                }
                readyGo(MyFriendSelectedUserActivity.class, bundle);
                // The friend picker answers the manager screen directly.
                finish();
                break;
            default:
                break;
        }
    }

    private boolean isMember(String phone) {
        if (members == null) return false;
        for (ProjectMemberBean.ProjectMember member : members) {
            if (member.getUser() != null && StringUtils.equals(member.getUser().getPhone(), phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A registered user is added under the server's name for them. An unknown number (empty
     * result, or the list-less reply the API layer reports as NoDataError) is added as a
     * placeholder under the typed name, which is then required.
     */
    public void searchUser(boolean isSuccess, UserListBean bean, NetError error) {
        boolean found = isSuccess && bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0;
        if (!found && !isSuccess && error != null && error.getType() != NetError.NoDataError) {
            showToast(error.getErrorMessage(), 2);
            return;
        }
        String typedName = editName.getText() == null ? "" : editName.getText().toString().trim();
        String realName;
        if (found) {
            realName = bean.getData().get(0).getRealName();
            if (StringUtils.isEmpty(realName)) realName = typedName;
        } else {
            if (StringUtils.isEmpty(typedName)) {
                editName.setError("该号码未注册，请输入姓名");
                return;
            }
            realName = typedName;
        }
        getP().mAddProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                projectId, searchPhone, realName);
    }

    public void mAddProjectMember(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("添加成功", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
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
        // Phone and friends remain usable without the phone book.
    }
}
