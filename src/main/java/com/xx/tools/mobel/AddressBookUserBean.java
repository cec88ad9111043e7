package com.xx.tools.mobel;

/**
 * 通讯录联系人: name and phone from the phone book, plus its pinyin index letter.
 */
public class AddressBookUserBean {
    private String name;
    private String phone;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
