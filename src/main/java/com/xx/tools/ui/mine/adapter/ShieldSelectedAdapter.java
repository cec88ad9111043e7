/*
 * Lists ProjectMemberBean.ProjectMember rows with a checkbox and real name for the
 * shield-selection screen, which sets each member's sort letters and sorts the list before passing
 * it in. A letter header appears above the first row of each group: getSectionForPosition gives
 * the char code of a row's first sort-letter char, and getPositionForSection finds the first row
 * whose upper-cased first char has that code. Taps on the name or checkbox post a
 * MemberSelectedEvent with the row position, and the activity's subscriber toggles the flag and
 * refreshes.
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
import com.xx.tools.mobel.ProjectMemberBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShieldSelectedAdapter extends RecyclerView.Adapter<ShieldSelectedAdapter.ViewHolder> implements SectionIndexer {
    Context context;
    Activity activity;
    private List<ProjectMemberBean.ProjectMember> members;
    /**
     * Both fields hold the constructor's list, the same object the activity toggles, so its flag
     * changes are seen here after a refresh.
     */
    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;//要过滤的列表

    public ShieldSelectedAdapter(Context context, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> data) {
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
    public ShieldSelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ShieldSelectedAdapter.ViewHolder holder, int position) {
        int section = getSectionForPosition(position);
        // For sorted letters #, A, A, position 2 yields section 65, the scan returns 1, so no
        // header; position 1 matches itself and shows "A".
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        // Checkbox state is read only from the item's flag, set by the activity's event handler
        // before it calls notifyDataSetChanged.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        // Both listeners post the same event, so tapping the name or the checkbox toggles the row
        // the same way.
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
        // No section array is provided; the header logic uses only the position and section
        // lookups.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Relies on filledData having given every member a non-empty sort-letter string, otherwise
        // charAt throws.
        return members.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan per call, returning the first index whose upper-cased first char matches, or
        // -1 if none does.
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
     * Upper-cased first non-blank character when it is A to Z, otherwise "#"; for example "
     * zhang" gives "Z", and a blank string makes substring throw.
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
