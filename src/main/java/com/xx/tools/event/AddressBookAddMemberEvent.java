package com.xx.tools.event;

/**
 * 通讯录添加成员: name and phone of the contact to add to the project.
 */
public class AddressBookAddMemberEvent {
    private String name;
    private String phone;

    public AddressBookAddMemberEvent(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
