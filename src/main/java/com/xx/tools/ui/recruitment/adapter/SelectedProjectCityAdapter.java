/*
 * Shows a city list with first-letter section headers and a text filter for picking a project
 * city. Tapping a row posts a SelectProectCityEvent with the city name and then finishes the
 * hosting activity. members holds the full source list and mFilterCitiesList the displayed one;
 * both start as the same reference. Position-based methods index the displayed list. The filter
 * searches members and replaces the displayed list before redrawing.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.xx.tools.R;
import com.xx.tools.event.SelectProectCityEvent;
import com.xx.tools.mobel.ProjectCityBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedProjectCityAdapter extends RecyclerView.Adapter<SelectedProjectCityAdapter.ViewHolder> implements SectionIndexer, Filterable {
    Context context;
    Activity activity;

    /**
     * members is read only by the filter and getCount; mFilterCitiesList drives item count,
     * binding and section lookup, and is replaced by each filter result.
     */
    private List<ProjectCityBean> members;
    private List<ProjectCityBean> mFilterCitiesList;

    public SelectedProjectCityAdapter(Context context, Activity activity, @Nullable List<ProjectCityBean> members) {
        this.context = context;
        this.activity = activity;
        this.members = members;
        this.mFilterCitiesList = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header letter shows only when this row is the first displayed index whose sort
        // letter starts with the same character.
        int section = getSectionForPosition(position);
        // Example: sort letters A, A, B give section 65 for rows 0 and 1;
        // getPositionForSection(65) returns 0, so headers appear on row 0 and row 2 only.
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            // The header shows the whole sort-letters string, not just its first character.
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.tv_name.setText(mFilterCitiesList.get(position).getCityName());
        holder.tv_name.setOnClickListener(v -> {
            // The event is posted before the activity finishes, so subscribers receive the chosen
            // city as the screen closes.
            EventBus.getDefault().post(new SelectProectCityEvent(mFilterCitiesList.get(position).getCityName()));
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    /**
     * Counts the full list, so while a filter is active it can differ from getItemCount.
     */
    public int getCount() {
        return members.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            catalog = itemView.findViewById(R.id.catalog);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the stored first sort letter, e.g. "C" gives 67, without
        // upper-casing.
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans the displayed list, bounded by getItemCount, for the first upper-cased first
        // letter equal to section; -1 when none matches.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mFilterCitiesList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are offered.
        return null;
    }


    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    public String getAlpha(String str) {
        // Trims, takes the first character and upper-cases it, e.g. " shanghai" gives "S" and "上海"
        // gives "#"; a blank string makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * 实现筛选
     */
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Per the Android Filter contract this runs on a worker thread, and publishResults
                // runs afterwards on the UI thread.
                String charString = charSequence.toString();
                List<ProjectCityBean> result;
                if (charString.isEmpty()) {
                    // An empty query returns the full list itself, restoring every city.
                    result = members;
                } else {
                    List<ProjectCityBean> filteredList = new ArrayList<>();
                    for (ProjectCityBean chatterBean : members) {

                        // Case-sensitive substring match on the city name, e.g. "州" keeps "广州" and
                        // "杭州".
                        if (chatterBean.getCityName().contains(charString)) {
                            filteredList.add(chatterBean);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the displayed list and redraws every row, so headers and click targets
                // follow the filtered list.
                mFilterCitiesList = (ArrayList<ProjectCityBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
