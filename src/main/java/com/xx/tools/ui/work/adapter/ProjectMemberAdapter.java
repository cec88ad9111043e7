/*
 * Shows project members alphabetically with letter headers and lets the user pick one. A tap posts
 * a SelectedProjectMemberEvent with the member's user id, real name and head image, then closes
 * the activity. If applyUsers already holds that user id, a warning toast appears instead and
 * nothing is posted. Section lookups read members and binding reads mFilterCitiesList; both point
 * to the list given to the constructor.
 */
package com.xx.tools.ui.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;
import com.xx.tools.R;
import com.xx.tools.event.SelectedProjectMemberEvent;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectMemberAdapter extends RecyclerView.Adapter<ProjectMemberAdapter.ViewHolder> implements SectionIndexer {

    Context context;
    Activity activity;

    /**
     * Reset at the start of every tap and set only when a duplicate is found, so its value matters
     * only within a single click.
     */
    boolean isTrue = false;

    /**
     * Users already chosen; ids are compared as strings. The constructor replaces this empty
     * default with its argument, which may be null.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();

    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;
    private List<ProjectMemberBean.ProjectMember> members;

    public ProjectMemberAdapter(Context context, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> data, List<TempUserBean> applyUsers) {
        this.context = context;
        this.activity = activity;
        this.members = data;
        mFilterCitiesList = data;
        this.applyUsers = applyUsers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Header rule: sort letters "A","B","B" give headers at rows 0 and 1 and none at row 2.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        holder.tv_name.setOnClickListener(view -> {
            isTrue = false;
            // A null or empty applyUsers skips the duplicate check and selects the member at once.
            if (applyUsers == null || applyUsers.size() <= 0) {
                EventBus.getDefault().post(new SelectedProjectMemberEvent(mFilterCitiesList.get(position).getUserId() + "", mFilterCitiesList.get(position).getUser().getRealName(), mFilterCitiesList.get(position).getUser().getHeadImage()));
                activity.finish();
            } else {
                for (int i = 0; i < applyUsers.size(); i++) {
                    // The first match shows the toast and returns from the listener, so no event
                    // is posted and the activity stays open.
                    if (StringUtils.equals(applyUsers.get(i).getUserId(), mFilterCitiesList.get(position).getUser().getUserId() + "")) {
                        TastyToast.makeText(context, "已选择此人", TastyToast.LENGTH_SHORT, TastyToast.WARNING).show();
                        isTrue = true;
                        return;
                    }
                }
                // Reached only when the loop found no match, since a match returns early.
                if (!isTrue) {
                    EventBus.getDefault().post(new SelectedProjectMemberEvent(mFilterCitiesList.get(position).getUserId() + "", mFilterCitiesList.get(position).getUser().getRealName(), mFilterCitiesList.get(position).getUser().getHeadImage()));
                    activity.finish();
                }
            }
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
        // Char code of the member's first sort letter, so 'C' becomes 67.
        return this.members.get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        // Scans all members and returns the first index whose upper-cased first letter equals the
        // code, or -1.
        for (int j = 0; j < getCount(); j++) {
            if (this.members.get(j).getSortLetters().toUpperCase().charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Gives the upper-cased first trimmed character if it is A to Z, else "#": "zhang" gives "Z",
     * "_x" gives "#". An empty trimmed string makes substring throw.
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

        public ViewHolder(View itemView) {
            super(itemView);
            this.catalog = (TextView) itemView.findViewById(R.id.catalog);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
