/*
 * Shows friends as a checkable list grouped by sort letter. It implements SectionIndexer so a
 * letter header appears only on the first row of each group. Each checkbox mirrors the friend's
 * selected flag. Tapping the name or the box posts a MemberSelectedEvent with the row position,
 * and the adapter never changes the flag itself. members drives the section lookups, while
 * mFilterCitiesList drives binding and the item count. The constructor points both at the same
 * list.
 */
package com.xx.tools.ui.im.adapter;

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

public class PushGroupSelectedAdapter extends RecyclerView.Adapter<PushGroupSelectedAdapter.ViewHolder> implements SectionIndexer {
    private List<FriendsBean.Friends> members;
    Context context;
    Activity activity;
    private List<FriendsBean.Friends> mFilterCitiesList;

    public PushGroupSelectedAdapter(Context context,Activity activity,@Nullable List<FriendsBean.Friends> data) {
        this.context = context;
        this.activity = activity;
        members = data;
        mFilterCitiesList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_select,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The section is the char code of the row's first sort letter, so "B" gives 66. The header
        // shows only when this row is the first index whose upper-cased letter has that code.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        // Checked state is set on every bind because recycled holders keep the previous row's
        // state.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        holder.tv_name.setOnClickListener(v->{
            // position is captured at bind time, so the event carries the index the row had when
            // it was last bound.
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
        holder.cb.setOnClickListener(v->{
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        TextView catalog;
        CheckBox cb;

        public ViewHolder( View view) {
            super(view);
            catalog = (TextView) view.findViewById(R.id.catalog);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            cb = (CheckBox) view.findViewById(R.id.cb);
        }
    }

    /**
     * 获取数据的数量
     */
    public int getCount() {
        // This counts members rather than the filtered list. getPositionForSection scans this many
        // rows.
        return members.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        return members.get(position).getSortLetters().charAt(0);

    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first matching index, or -1 when no row's upper-cased first
        // letter equals the code.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters().toUpperCase();
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    public String getAlpha(String str) {
        // Takes the first non-space character and upper-cases it, so " zhang" gives "Z" and "3a"
        // gives "#". An empty or blank string makes substring throw.
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
    @Override
    public Object[] getSections() {
        return null;
    }
}
