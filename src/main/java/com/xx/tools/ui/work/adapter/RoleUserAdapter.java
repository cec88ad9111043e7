/*
 * Lists role members as swipe rows, each with a real name and a delete button. Each row's root is
 * a SlidingButtonView whose listener is this adapter, and mMenu remembers the one row whose menu
 * is revealed. Touching another row, or tapping any row's content, closes that open menu first.
 * Tapping delete also posts a RoleDelEvent with the member's user id as a string, and the
 * subscriber to that event does the removal.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.xx.tools.R;
import com.xx.tools.event.RoleDelEvent;
import com.xx.tools.mobel.RoleBean;
import com.xx.tools.weight.SlidingButtonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoleUserAdapter extends BaseQuickAdapter<RoleBean.Role.MangeEntity, RoleUserAdapter.ViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {
    Context context;
    /**
     * The row whose button is currently revealed, or null when none is open. onMenuIsOpen sets it
     * and closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;

    public RoleUserAdapter(Context context, List<RoleBean.Role.MangeEntity> data) {
        super(R.layout.item_role_user, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, RoleBean.Role.MangeEntity item) {
        helper.setText(R.id.tv_username, item.getUser().getRealName());
        ViewGroup.LayoutParams lp = helper.ll.getLayoutParams();
        // Edits the existing layout params in place, setting the content block's width to the
        // screen width.
        lp.width = ScreenUtils.getScreenWidth(context);
        helper.ll.setOnClickListener(v -> {
            if (menuIsOpen()) {
                closeMenu();
            }
        });
        helper.tv_delete.setOnClickListener(v -> {
            if (menuIsOpen()) {
                closeMenu();
            }
            // Concatenating with "" turns the id into its string form, for example 42 becomes
            // "42".
            EventBus.getDefault().post(new RoleDelEvent(item.getUserId() + ""));
        });
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tv_username, tv_delete;
        ViewGroup ll;

        /**
         * The item layout's root must be a SlidingButtonView, or the cast below throws
         * ClassCastException when the holder is built.
         */
        public ViewHolder(View view) {
            super(view);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            ll = (ViewGroup) view.findViewById(R.id.ll_goods);
            ((SlidingButtonView) view).setSlidingButtonListener(RoleUserAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // A touch on a different row closes the open one, so at most one menu stays open;
            // touching the open row itself leaves it open.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Dereferences mMenu without a null check, so callers must first confirm menuIsOpen.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean and writes a log line on each call that finds no open menu.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }
}
