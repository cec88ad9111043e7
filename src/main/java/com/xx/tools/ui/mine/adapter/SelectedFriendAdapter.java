/*
 * Lists FriendsBean.Friends rows with a checkbox and real name, showing a letter header above the
 * first row of each sort-letter group. The header test pairs the SectionIndexer lookups:
 * getSectionForPosition turns a row into the char code of its sort letters' first char, and
 * getPositionForSection scans for the first row whose upper-cased first char equals that code.
 * Tapping the name or checkbox only posts a MemberSelectedEvent with the row position; flipping
 * the selection is left to a subscriber.
 */
package com.xx.tools.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.xx.tools.R;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.FriendsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedFriendAdapter extends RecyclerView.Adapter<SelectedFriendAdapter.ViewHolder> implements SectionIndexer {
    Context context;
    Activity activity;
    private List<FriendsBean.Friends> members;
    /**
     * Both list fields are assigned the constructor's list, so they refer to the same object and
     * show the caller's changes.
     */
    private List<FriendsBean.Friends> mFilterCitiesList;//要过滤的列表

    public SelectedFriendAdapter(Context context, Activity activity, @Nullable List<FriendsBean.Friends> data) {
        this.context = context;
        this.activity = activity;
        this.members = data;
        this.mFilterCitiesList = data;

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView catalog, tv_name;
        CheckBox cb;


        public ViewHolder(View view) {
            super(view);

            catalog = (TextView) view.findViewById(R.id.catalog);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            cb = (CheckBox) view.findViewById(R.id.cb);

        }

    }

    @Override
    public SelectedFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectedFriendAdapter.ViewHolder holder, int position) {
        int section = getSectionForPosition(position);
        // With sort letters A, A, B, position 2 gives section 66 ('B'), the scan returns 2 and the
        // header shows; position 1 gives 65, the scan returns 0 and the header is hidden.
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        // The checkbox reflects only the item's selected flag, so a tap changes it on screen only
        // after the subscriber updates the item and the adapter is notified.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        holder.tv_name.setOnClickListener(view -> {
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
        holder.cb.setOnClickListener(view -> {
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    public int getCount() {
        return members.size();
    }

    @Override
    public Object[] getSections() {
        // Returns null, so no section array is offered; only the two lookups below are used.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // An empty sort-letter string makes charAt throw, so every item needs its sort letters set
        // before binding.
        return members.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the start on every call, so each bind costs time linear in the list size; -1
        // means no item matched.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the upper-cased first non-blank character when it is A to Z, else "#", e.g. " bob"
     * gives "B" and "1abc" gives "#"; a blank or empty string makes substring throw.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
