/*
 * Shows project members in an alphabetic RecyclerView list, with a letter header above the first
 * member of each letter, and narrows the list by name or phone through Filterable. members keeps
 * the full list, and mFilterCitiesList is the visible list that counting, binding and section
 * lookups all read. Header placement comes from pairing getSectionForPosition with
 * getPositionForSection over the visible list, so the headers follow the filter. Pressing a row's
 * button posts the chosen member's id and name on the default EventBus instead of calling back
 * into a screen.
 */
package com.xx.tools.ui.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.xx.tools.R;
import com.xx.tools.event.TransferOfManageSelectedEvent;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferOfManageSelectAdapter extends RecyclerView.Adapter<TransferOfManageSelectAdapter.ViewHolder> implements SectionIndexer, Filterable {

    private List<ProjectMemberBean.ProjectMember> members;
    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;
    Context c;
    Activity activity;
    public TransferOfManageSelectAdapter(Context c, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> members) {
        this.c = c;
        this.activity = activity;
        this.members = members;
        this.mFilterCitiesList = members;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {

        return new ViewHolder(LayoutInflater.from(c).inflate(R.layout.item_transfer_select,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

        // The section is the character code of the item's first sort letter; for example, 'B'
        // gives 66.
        int section = getSectionForPosition(position);
        // 如果  position  == getPositionForSection(section)，次item可视为title
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        // A stored head image path is appended to the storage base address, and an empty one loads
        // the default head drawable. Setting the image in both branches stops a reused holder from
        // keeping the previous member's picture.
        if (!StringUtils.isEmpty(mFilterCitiesList.get(position).getUser().getHeadImage())){
            ILFactory.getLoader().loadNet(holder.iv_headImage, "http://oss.storage.example/" + mFilterCitiesList.get(position).getUser().getHeadImage(), null);
        }else {
            ILFactory.getLoader().loadResource(holder.iv_headImage, R.mipmap.icon_def_head, null);

        }
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        holder.tv_phone.setText(mFilterCitiesList.get(position).getUser().getPhone());
        // Posts the selected member's user id as a string together with the real name; the
        // listener reads the visible list at tap time.
        holder.btn_config.setOnClickListener(view -> {
            EventBus.getDefault().post(new TransferOfManageSelectedEvent(mFilterCitiesList.get(position).getUser().getUserId() + "",mFilterCitiesList.get(position).getUser().getRealName()));
        });

    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    /**
     * Size of the full list. The section lookup scans the visible list instead.
     */
    public int getCount() {
        return members.size();
    }

    @Override
    public Object[] getSections() {
        // No section array is supplied; the section numbers used here are character codes, not
        // indexes into an array.
        return null;
    }

    public int getSectionForPosition(int position) {
        // Uses the raw first character without changing its case; an empty sort string throws from
        // charAt.
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans linearly from the top, so the first match wins and the cost grows with the visible
        // list.
        for (int i = 0; i < mFilterCitiesList.size(); i++) {
            if (mFilterCitiesList.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // Returned when no visible member starts with that letter; no adapter position equals -1,
        // so no header shows.
        return -1;
    }

    public String getAlpha(String str) {
        // Takes the first character after trimming and uppercases it; a blank or empty string
        // throws from substring. For example, " li" gives "L" and "9x" gives "#".
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String contactNumber = charSequence.toString();
                List<ProjectMemberBean.ProjectMember> resultList;
                if (contactNumber.isEmpty()) {
                    // An empty query restores the full members list object, not a copy.
                    resultList = members;
                } else {
                    List<ProjectMemberBean.ProjectMember> filteredList = new ArrayList<>();
                    for (ProjectMemberBean.ProjectMember contact : members) {
                        // Matches the query as a case-sensitive substring of either the real name
                        // or the phone number.
                        if (contact.getUser().getRealName().contains(contactNumber) || contact.getUser().getPhone().contains(contactNumber)){
                            filteredList.add(contact);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the visible list and rebinds all rows, which also works out again which
                // rows show a header.
                mFilterCitiesList = (ArrayList<ProjectMemberBean.ProjectMember>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_headImage;
        TextView tv_name,tv_phone;
        // 每个Item中的标题（A-Z的分类标题）
        TextView catalog;
        Button btn_config;
        public ViewHolder(View itemView) {
            super(itemView);
            catalog = itemView.findViewById(R.id.catalog);
            iv_headImage = itemView.findViewById(R.id.iv_headImage);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            btn_config = itemView.findViewById(R.id.btn_config);
        }
    }
}
