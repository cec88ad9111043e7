/*
 * Binds project members as a checkable RecyclerView list grouped by sort letter. Each row shows
 * the member's real name and a checkbox that mirrors the member's selected flag. A letter header
 * appears only above the first row that carries that letter. Clicking the name or the checkbox
 * changes nothing here: it posts a MemberSelectedEvent with the row position over EventBus, so any
 * change of state belongs to that event's subscriber. The SectionIndexer methods use the character
 * code of each member's first sort letter as the section value.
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

public class PushMessageSelectedAdapter
        extends RecyclerView.Adapter<PushMessageSelectedAdapter.ViewHolder>
        implements SectionIndexer {
    Activity activity;
    Context context;
    private List<ProjectMemberBean.ProjectMember> members;
    /**
     * The constructor sets both lists to the same reference. Binding and item count read this
     * list, while section lookup and getCount read members.
     */
    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;

    /**
     * data is marked nullable, but getItemCount calls size on it, so the list must be non-null by
     * the time RecyclerView asks for the count.
     */
    public PushMessageSelectedAdapter(Context context, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> data) {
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
    public void onBindViewHolder(ViewHolder helper, int position) {
        // The section is the char code of the first sort letter, for example 'B' gives 66. The
        // header shows only when this row is the first index whose upper-cased first letter equals
        // 66.
        int section = getSectionForPosition(position);
        // Show the letter header only on the first item of each section
        if (helper.getAdapterPosition() == getPositionForSection(section)) {
            helper.catalog.setVisibility(View.VISIBLE);
            helper.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            helper.catalog.setVisibility(View.GONE);
        }
        helper.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        helper.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());

        helper.tv_name.setOnClickListener(v -> {
            // position is captured at bind time, so the event carries the index the row had when
            // it was last bound.
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
        helper.cb.setOnClickListener(v -> {
            EventBus.getDefault().post(new MemberSelectedEvent(position));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        TextView tv_name;
        CheckBox cb;

        public ViewHolder(View view) {
            super(view);
            catalog = (TextView) view.findViewById(R.id.catalog);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            cb = (CheckBox) view.findViewById(R.id.cb);
        }
    }

    public int getCount() {
        return members.size();
    }

    @Override
    public Object[] getSections() {
        // Returns no section array; only the mappings between positions and sections are supplied.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char value rather than an index into getSections, and an empty
        // sort-letters string throws here.
        return members.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top, so the first match wins and each header check costs up to getCount
        // comparisons. It returns -1 when no member starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the upper-cased first non-blank character when it is A to Z, otherwise "#". For
     * example " wang" gives "W" and "3x" gives "#". A string that is empty after trimming throws
     * from substring.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
