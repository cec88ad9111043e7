/*
 * Lists shielded users in the same swipe-row layout used for role members, each with a real name
 * and a delete button. The adapter listens to every row's SlidingButtonView and keeps the single
 * open row in mMenu. It closes that row when another row is touched or any row's content is
 * tapped. Delete closes any open menu, then posts a RoleDelEvent built from the nested user's id,
 * so subscribers receive the same event type as for role removal.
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
import com.xx.tools.mobel.ShieldListBean;
import com.xx.tools.weight.SlidingButtonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShieldUserAdapter extends BaseQuickAdapter<ShieldListBean.ShieldList, ShieldUserAdapter.ViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {
    Context context;
    /**
     * Holds the row whose menu is currently revealed, or null when none is. onMenuIsOpen sets it
     * and closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;

    public ShieldUserAdapter(Context context, List<ShieldListBean.ShieldList> data) {
        super(R.layout.item_role_user, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, ShieldListBean.ShieldList item) {
        helper.setText(R.id.tv_username, item.getUser().getRealName());
        ViewGroup.LayoutParams lp = helper.ll.getLayoutParams();
        // Sets the content block's width to the screen width by editing its current layout params
        // in place.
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
            // Reads the id from the nested user object rather than the list item; for example 42
            // becomes "42".
            EventBus.getDefault().post(new RoleDelEvent(""+item.getUser().getUserId()));
        });
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tv_username, tv_delete;
        ViewGroup ll;

        /**
         * Registers the adapter as the listener of each row's root, which must be a
         * SlidingButtonView or the cast throws.
         */
        public ViewHolder(View view) {

            super(view);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            ll = (ViewGroup) view.findViewById(R.id.ll_goods);
            ((SlidingButtonView) view).setSlidingButtonListener(ShieldUserAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // Only a touch on a row other than the open one closes it, which keeps at most one
            // menu revealed.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * mMenu is used without a null check, so call this only after menuIsOpen returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean and logs each time no menu is open.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }
}
