/*
 * Lists group members grouped by sort letter, each with a checkbox, for picking members. Each
 * checkbox is set from the member's isSelected flag. Toggling it posts a MemberSelectedEvent over
 * EventBus that carries the row position, so the selection change is handled by whoever receives
 * the event. A letter header appears only on the first row of each group. Binding reads
 * mFilterCitiesList while the section lookups read members, but nothing here reassigns either
 * field, so both hold the same list.
 */
package com.xx.tools.ui.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.xx.tools.R;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.GroupMemberBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupMemberSelectAdapter extends RecyclerView.Adapter<GroupMemberSelectAdapter.ViewHolder> implements SectionIndexer {
    Context context;
    Activity activity;
    private List<GroupMemberBean.GroupMember> members;
    /**
     * Displayed rows. This class never reassigns it, so it stays the list passed to the
     * constructor.
     */
    private List<GroupMemberBean.GroupMember> mFilterCitiesList;
    public  GroupMemberSelectAdapter(Context context, Activity activity, @Nullable List<GroupMemberBean.GroupMember> members){
        this. context = context;
        this. activity = activity;
        this. members = members;
        this. mFilterCitiesList = members;
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Size of the constructor's list, which is also the loop bound used by getPositionForSection.
     */
    public int getCount() {
        return members.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character's char value, not upper-cased. For example, "w" gives
        // 119, which no upper-cased first letter from the lookup below can equal.
        return members.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the index of the first member whose upper-cased first sort letter equals the
        // section, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps an upper-cased leading A–Z letter and maps anything else to "#". For example, " amy"
     * gives "A" and "3x" gives "#". A blank string makes substring throw.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog, tv_name;
        CheckBox cb;
        public ViewHolder(View view) {
            super(view);
            catalog = view.findViewById(R.id.catalog);
            tv_name = view.findViewById(R.id.tv_name);
            cb = view.findViewById(R.id.cb);
        }
    }
    @Override
    public GroupMemberSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context). inflate(R.layout.item_member_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // Shows the header only when this row is the first in its letter group. For letters A, A,
        // C, row 1 finds index 0 and hides its header.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        // 移除复用条目的旧监听，避免 setChecked 以旧位置发出事件
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        // The event carries only the position captured at bind time, not isChecked.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new MemberSelectedEvent(position));
            }
        });
    }
}
