/*
 * RecyclerView adapter that lists friends with a checkbox and a letter header above the first
 * friend of each letter group. A tap on a name or checkbox posts MemberSelectedEvent with the
 * row's bind-time position; the subscriber changes the selection and rebinds. Friends whose user
 * id matches someone in the project member list, or in the group member list when the project list
 * is null or empty, are shown checked and disabled. The header lookup uses the first character of
 * each friend's sort letters, so the list must already be sorted by them.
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
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFriendSelectedAdapter extends RecyclerView.Adapter<MyFriendSelectedAdapter.ViewHolder> implements SectionIndexer {
    Context context;
    Activity activity;
    private List<FriendsBean.Friends> members;
    /**
     * The list that rows and item count are drawn from. The constructor sets it to the same list
     * object as members, and the section lookups read members.
     */
    private List<FriendsBean.Friends> mFilterCitiesList;
    List<ProjectMemberBean.ProjectMember> projectMembers = new ArrayList<>();
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();

    public MyFriendSelectedAdapter(Context context, Activity activity, @Nullable List<FriendsBean.Friends> members, List<ProjectMemberBean.ProjectMember> projectMembers, List<GroupMemberBean.GroupMember> groupMembers) {
        this.context = context;
        this.activity = activity;
        this.members = members;
        this.mFilterCitiesList = members;
        this.projectMembers = projectMembers;
        this.groupMembers = groupMembers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The section is the char code of the row's first sort letter, and the header shows only
        // on the first row with that letter. Example: sort letters A, A, B give a section of 65 at
        // position 1, getPositionForSection(65) returns 0, so there is no header; position 2 gets
        // 2 back and shows "B".
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        // Checked and enabled state are reset on every bind so a recycled holder does not keep a
        // disabled state from an earlier row.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.cb.setEnabled(true);

        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the bind-time position; a later rebind gives the listener a fresh
                // value.
                EventBus.getDefault().post(new MemberSelectedEvent(position));
            }
        });
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MemberSelectedEvent(position));
            }
        });
        // Only one list is consulted: a non-empty project list means group members are never
        // checked.
        if (projectMembers != null && projectMembers.size() > 0) {
            for (int i = 0; i < projectMembers.size(); i++) {
                // Both ids are turned into strings before comparing, whatever their type. The loop
                // does not stop at a match, but any match gives the same result.
                if (StringUtils.equals(projectMembers.get(i).getUser().getUserId() + "", mFilterCitiesList.get(position).getUser().getUserId() + "")) {
                    holder.cb.setChecked(true);
                    holder.cb.setEnabled(false);
                }
            }
        } else if (groupMembers != null && groupMembers.size() > 0) {
            for (int i = 0; i < groupMembers.size(); i++) {
                if (StringUtils.equals(groupMembers.get(i).getUser().getUserId() + "", mFilterCitiesList.get(position).getUser().getUserId() + "")) {
                    holder.cb.setChecked(true);
                    holder.cb.setEnabled(false);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    /**
     * Counts members rather than the displayed list; the section scan below relies on this.
     */
    public int getCount() {
        return members.size();
    }

    @Override
    public Object[] getSections() {
        // No section array is supplied; only the two position and section lookups are used.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan on every bind, comparing the uppercased first letter with the section code.
        // A lowercase sort letter therefore never matches its own code, so the method returns -1
        // and no header shows.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = members.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return members.get(position).getSortLetters().charAt(0);
    }


    /**
     * Uppercases the first non-space character and returns it if it is A–Z, otherwise "#". For
     * example "  li" gives "L" and a digit gives "#". A blank string makes substring throw.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * Holds the header, name and checkbox views so they are looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        TextView tv_name;
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }
}
