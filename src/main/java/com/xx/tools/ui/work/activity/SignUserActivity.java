package com.xx.tools.ui.work.activity;

import android.os.Bundle;

import com.xx.tools.data.PreManager;

/**
 * 我的签到记录。Join, don't copy: {@link SignOtherUserActivity} already lists a user's sign-in
 * records of today (signDetail, layout activity_user_sign, SignUserAdapter, SignUserMapClickEvent);
 * SignActivity opens this screen for the signed-in user's own records, so the only difference is
 * that the "userId" extra defaults to the current user here. The presenter is therefore
 * SignOtherUserPresent (same signDetail call); SignUserPresent has the same API and stays unused.
 */
public class SignUserActivity extends SignOtherUserActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // SignActivity only passes "projectId"; the records shown are the caller's own.
        if (getIntent().getStringExtra("userId") == null) {
            getIntent().putExtra("userId", PreManager.instance(this).getUserId());
        }
        super.initData(savedInstanceState);
    }
}
