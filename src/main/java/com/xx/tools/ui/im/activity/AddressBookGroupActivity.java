/*
 * Lists the phone's contacts, sorted by the pinyin of their names, so one can be added to a group
 * chat. Once contact permission is held, getAddressBook reads the contacts provider through
 * getAllPhoneContacts, tags each entry with a sort letter in filledData, sorts the list and hands
 * it, with the existing group members, to the adapter. The search box then filters that adapter.
 * Adding goes through EventBus: a SearchUserEvent makes the presenter look the phone number up,
 * searchUser adds the first match to the chat from the intent, and addGroupMember reports the
 * outcome and closes the screen on success. The activity is registered on the default bus from
 * onCreate until onDestroy.
 */
package com.xx.tools.ui.im.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.present.project.AddGroupBookPresent;
import com.xx.tools.ui.im.adapter.AddressBookGroupAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.PinyinUserComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class AddressBookGroupActivity extends XActivity<AddGroupBookPresent> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    AddressBookGroupAdapter addressBookAdapter;

    /**
     * Contact permissions asked for together; getAddressBook runs only when all of them are held,
     * either at start or through onPermissionsGranted.
     */
    String[] perms = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
    };
    /**
     * Request code passed to EasyPermissions for the contacts request.
     */
    int RC = 1;
    List<AddressBookUserBean> list = new ArrayList<>();
    /**
     * Members already in the group, replaced in initData by the intent extra, which is null when
     * the extra is absent; getAddressBook handles null and empty the same way.
     */
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinUserComparator pinyinComparator;
    /**
     * Group chat id from the intent, sent with addGroupMember once a searched user is found.
     */
    private String chatId;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("手机通讯录");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        groupMembers = (List<GroupMemberBean.GroupMember>) getIntent().getSerializableExtra("groupMembers");
        chatId = getIntent().getStringExtra("chatId");

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinUserComparator();
        // Reads the contacts at once if permission is held; otherwise the list stays empty until
        // the user grants it.
        checkPerms();
        editSearch.addTextChangedListener(new ITextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after contacts are loaded, so typing before permission
                // is granted, or after it is denied, filters nothing.
                if (addressBookAdapter != null) {
                    addressBookAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }


    /**
     * 授权之后结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which routes it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限
     */
    private void checkPerms() {
        //项目一启动的时候请求权限
        if (EasyPermissions.hasPermissions(context, perms)) {
            getAddressBook();
        } else {
            EasyPermissions.requestPermissions(this, "是否允许获取本机通讯录？", RC, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getAddressBook();
    }

    /**
     * On denial nothing is loaded, so the adapter stays null and the list stays empty.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Builds the list on screen in three steps: raw contacts, then sort letters, then a sort with
     * PinyinUserComparator. Existing members reach the adapter only when there is at least one, so
     * an empty list and a missing extra both pass null.
     */
    private void getAddressBook() {
        List<AddressBookUserBean> addressBook = getAllPhoneContacts(context);
        List<AddressBookUserBean> updateList = filledData(addressBook);
        Collections.sort(updateList, pinyinComparator);
        if (groupMembers != null && groupMembers.size() > 0) {
            addressBookAdapter = new AddressBookGroupAdapter(context, context, updateList, groupMembers);
        } else {
            addressBookAdapter = new AddressBookGroupAdapter(context, context, updateList, null);
        }

        recycler.setAdapter(addressBookAdapter);
    }

    /**
     * Reads one entry per phone number from the contacts provider, so a contact with two numbers
     * gives two entries with the same name. Each number is normalised before it is stored, while
     * names are kept as stored.
     */
    public static List<AddressBookUserBean> getAllPhoneContacts(Context context) {
        List<AddressBookUserBean> peoples = new ArrayList<AddressBookUserBean>();
        ContentResolver resolver = context.getContentResolver();
        new Date().getTime();//记录开始时间
        // 获取手机联系人
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DATA1, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_ID}, null, null, null);
        // With no rows the loop is skipped and an empty list is returned; the cursor is closed in
        // both cases.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(0);
                // 获取电话号码
                String phone = cursor.getString(1);
                // 获取联系人姓名
                String name = cursor.getString(2);
                //获取联系人头像
                long photoId = cursor.getLong(3);
                if (photoId > 0) {
                    Cursor rawcursor = resolver.query(ContactsContract.RawContactsEntity.CONTENT_URI, new String[]{ContactsContract.Contacts.Photo.PHOTO
                    }, " contact_id = ?  and  " + ContactsContract.RawContactsEntity.MIMETYPE + " = ? and deleted = ?", new String[]{
                            contactId,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                            "0"
                    }, null);
//                    数据库中的所有数据，通过cursor的指针一条记录一条记录的判断，即moveToNext()
//                    数据库中的数据的呈现是一条线中一个一个的点，cursor的指针只能顺着特定的方向一个一个的遍历获取。
                    if (rawcursor.moveToNext()) {
                        rawcursor.getBlob(0);
                    }
                    rawcursor.close();
                }
                // Strips a leading +86 or else a leading 86, then all dashes and spaces. Example:
                // "+86 138-0000-0000" loses "+86" but keeps its leading space, so the 86 rule does
                // not match, and ends as "13800000000"; "8613800000000" also becomes
                // "13800000000". Any number that merely starts with 86 loses those two digits too.
                String houseNumber = phone.replaceAll("^(\\+86)", "");//去掉+自86
                houseNumber = houseNumber.replaceAll("^(86)", "");  //去掉86
                houseNumber = houseNumber.replaceAll("-", "");
                houseNumber = houseNumber.replaceAll(" ", "");
                houseNumber = houseNumber.trim();

                AddressBookUserBean userBean = new AddressBookUserBean();
                userBean.setName(name);
                userBean.setPhone(houseNumber);
                peoples.add(userBean);
            }

        }
        cursor.close();

        return peoples;
    }

    /**
     * Sets each bean's sort letter from the first pinyin character of its name: an uppercase A to
     * Z letter is kept, anything else becomes "#". The same bean objects are reused, so the input
     * list's entries change in place. Example: a name whose pinyin starts with "z" gets "Z"; one
     * starting with a digit gets "#". getSelling must give at least one character for every name,
     * since substring(0, 1) needs it.
     */
    private List<AddressBookUserBean> filledData(List<AddressBookUserBean> date) {
        List<AddressBookUserBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            AddressBookUserBean addressBookUserBean = date.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                addressBookUserBean.setSortLetters(sortString.toUpperCase());
            } else {
                addressBookUserBean.setSortLetters("#");
            }
            mSortList.add(addressBookUserBean);
        }
        return mSortList;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public AddGroupBookPresent newP() {
        return new AddGroupBookPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs on each posted SearchUserEvent and asks the presenter to look up the event's phone
     * number, sending the app version name and the logged-in user id.
     */
    @Subscribe
    public void onEvent(SearchUserEvent event) {
        getP().searchUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getPhone());
    }

    /**
     * Handles a user lookup result. Only the first user in a successful, non-empty result is added
     * to the chat. A request failure, a failed response and an empty list all show the same
     * not-registered dialog. The && chain stops before reading data when isSuccess is false.
     */
    public void searchUser(boolean isSuccess, UserListBean data, NetError error) {
        if (isSuccess && data.isSuccess() && data.getData().size() > 0) {
            getP().addGroupMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId, data.getData().get(0).getUserId() + "");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("该号码未注册工程吧party，请邀请他注册后方可添加好友聊天");
            builder.setPositiveButton("确定", null);
            builder.show();
        }
    }

    /**
     * 添加群成员
     */
    public void addGroupMember(boolean isSuccess, BaseModel data, NetError error) {
        // A request failure shows the NetError message, and a failed response shows the server
        // message; both keep the screen open, and only success finishes it.
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("添加成功",0);
                finish();
            } else {
                showToast(data.getMessage(),2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps register from being called twice; onDestroy mirrors it with
        // unregister, so the bus stops holding this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
