/*
 * Lists members with letter headers and one check box each, for choosing several. The box is drawn
 * from the member's selected flag, but a tap does not change that flag here. It posts a
 * MemberSelectedEvent with the row position, and the subscriber must toggle the data and refresh
 * the list.
 */
package com.xx.tools.ui.work.adapter;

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

public class ProjectMemberSelectAdapter extends RecyclerView.Adapter<ProjectMemberSelectAdapter.ViewHolder> implements SectionIndexer {

    Context context;
    Activity activity;

    /**
     * Displayed list; it starts as the same list as members and nothing here reassigns it.
     */
    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;
    private List<ProjectMemberBean.ProjectMember> members;

    public ProjectMemberSelectAdapter(Context context, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> data) {
        this.context = context;
        this.activity = activity;
        this.members = data;
        mFilterCitiesList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Header rule: a header shows when this row is the first whose upper-cased first letter
        // equals its own first letter's char code.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        // The checked state is set from the data on every bind, so a recycled row never shows
        // another member's state.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.cb.setOnClickListener(view -> {
            // The event carries the position captured at bind time, not a member id, so the
            // subscriber must index a list in this same order.
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    public int getCount() {
        return this.members.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the first sort letter's char code, so 'D' becomes 68.
        return this.members.get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        // First index in members with a matching upper-cased first letter, or -1 when there is
        // none.
        for (int j = 0; j < getCount(); j++) {
            if (this.members.get(j).getSortLetters().toUpperCase().charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Upper-cased first trimmed character if A to Z, else "#"; the trimmed string must not be
     * empty.
     */
    public String getAlpha(String str) {
        String trim = str.trim().substring(0, 1).toUpperCase();
        if (trim.matches("[A-Z]")) {
            return trim;
        }
        return "#";
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        TextView tv_name;
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            this.catalog = (TextView) itemView.findViewById(R.id.catalog);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.cb = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }
}
