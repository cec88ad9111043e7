/*
 * Lists cities grouped by sort letter, with a letter header above the first city of each group,
 * and can narrow the list with a substring filter. members keeps the full list, while
 * mFilterCitiesList is the one displayed; both start as the same list, and filtering swaps only
 * the displayed one. Tapping a city name posts an UpdateProjectRegionEvent with that name on
 * EventBus and then closes the hosting activity.
 */
package com.xx.tools.ui.work.adapter;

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
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.mobel.ProjectCityBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectCityAdapter extends RecyclerView.Adapter<ProjectCityAdapter.ViewHolder> implements SectionIndexer, Filterable {

    Context context;
    Activity activity;

    /**
     * The list currently shown; counting, binding and section lookups all read it, and
     * publishResults replaces it.
     */
    private List<ProjectCityBean> mFilterCitiesList;
    /**
     * The unfiltered source; every filter pass starts from it, so an empty query brings back every
     * city.
     */
    private List<ProjectCityBean> members;

    public ProjectCityAdapter(Context context, Activity activity, @Nullable List<ProjectCityBean> data) {
        this.context = context;
        this.activity = activity;
        this.members = data;
        mFilterCitiesList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The section is the char code of the row's first sort letter. A header shows only when
        // this row is the first whose upper-cased first letter has that code, so sort letters
        // "A","A","B" put headers at rows 0 and 2.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.tv_name.setText(mFilterCitiesList.get(position).getCityName());
        // The chosen name is posted before the activity finishes, so a subscriber must already be
        // registered to receive it.
        holder.tv_name.setOnClickListener(view -> {
            EventBus.getDefault().post(new UpdateProjectRegionEvent(mFilterCitiesList.get(position).getCityName()));
            activity.finish();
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
        // Returns the first sort letter as an int char code, so 'B' becomes 66, the same kind of
        // value getPositionForSection compares against.
        return this.mFilterCitiesList.get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        // Linear scan of the displayed list that returns the first index whose upper-cased first
        // letter equals the code, or -1 when none does.
        for (int j = 0; j < this.mFilterCitiesList.size(); j++) {
            if (this.mFilterCitiesList.get(j).getSortLetters().toUpperCase().charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Returns the upper-cased first character after trimming when it is a letter A to Z, otherwise
     * "#"; " beijing" gives "B" and "1st" gives "#". The trimmed string must be non-empty, or
     * substring throws.
     */
    public String getAlpha(String str) {
        String trim = str.trim().substring(0, 1).toUpperCase();
        if (trim.matches("[A-Z]")) {
            return trim;
        }
        return "#";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ProjectCityBean> result;
                // An empty query returns the members list itself. Any other query keeps cities
                // whose name contains it, with case-sensitive matching.
                if (charString.isEmpty()) {
                    result = members;
                } else {
                    List<ProjectCityBean> filteredList = new ArrayList<>();
                    for (ProjectCityBean country : members) {
                        if (country.getCityName().contains(charString)) {
                            filteredList.add(country);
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
                // Filter delivers results on the main thread; the displayed list is replaced and
                // the whole list redrawn.
                mFilterCitiesList = (ArrayList<ProjectCityBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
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
