/*
 * Lists instruments in a RecyclerView and narrows them by a text query through the Filterable
 * contract. Two fields hold the state. members holds every instrument given to the constructor,
 * while mFilterCitiesList is the list that getItemCount and onBindViewHolder read. The Filter from
 * getFilter builds a new visible list from members in performFiltering, and publishResults swaps
 * it in and rebinds every row. Tapping a row opens the instrument's detail screen and carries the
 * role given at construction.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xx.tools.R;
import com.xx.tools.mobel.InstrListBean;
import com.xx.tools.ui.work.activity.TestingInfoActivity;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TestingManagerAdapter extends RecyclerView.Adapter<TestingManagerAdapter.ViewHolder> implements Filterable {

    private List<InstrListBean.InstrList> members;
    /**
     * Starts as the same list object as members, so before any filtering both fields point at one
     * list; filtering swaps this reference and leaves members untouched.
     */
    private List<InstrListBean.InstrList> mFilterCitiesList;
    Context context;
    /**
     * Role value passed on unchanged to the detail screen as the projectRole extra.
     */
    int projectRole;

    public TestingManagerAdapter(Context  context, @Nullable List<InstrListBean.InstrList> members,int projectRole) {
        this.context = context;
        this.members = members;
        this.mFilterCitiesList = members;
        this.projectRole = projectRole;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so rows excluded by the current query are not shown.
        return mFilterCitiesList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_testing_manager,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

        // Status 0 shows the success icon, 2 hides the icon and shows the red marker view, and any
        // other value, such as 1, shows the error icon. Each branch sets the visibility of both
        // views because holders are reused across rows.
        if (mFilterCitiesList.get(position).getInsStatus() == 0 ){
            holder.iv_testing_status.setVisibility(View.VISIBLE);
            holder.view_red.setVisibility(View.GONE);
            holder.iv_testing_status.setImageResource(R.mipmap.icon_success);
        }else if ( mFilterCitiesList.get(position).getInsStatus() ==2 ){
            holder.iv_testing_status.setVisibility(View.GONE);
            holder.view_red.setVisibility(View.VISIBLE);
        }else {
            holder.iv_testing_status.setVisibility(View.VISIBLE);
            holder.view_red.setVisibility(View.GONE);
            holder.iv_testing_status.setImageResource(R.mipmap.icon_error);
        }

        holder.tv_testing_name.setText(mFilterCitiesList.get(position).getInsName());
        holder.tv_testing_code.setText(mFilterCitiesList.get(position).getInsNumber());
        holder.tv_testing_model.setText(mFilterCitiesList.get(position).getInsModel());
        // The next check time string is parsed and then formatted again as a yyyy-MM-dd date.
        holder.tv_check_time.setText(TimeUtils.date2String(TimeUtils.string2Date(mFilterCitiesList.get(position).getNextCheckTime()),"yyyy-MM-dd"));
        // The lambda reads the visible list at the bound position when the row is tapped. The
        // instrument id becomes a string by concatenation with an empty string before it goes into
        // the intent.
        holder.ll_device.setOnClickListener(view -> {
            context.startActivity(new Intent(context,TestingInfoActivity.class).putExtra("instrumentId",mFilterCitiesList.get(position).getInstrumentId() + "").putExtra("projectRole",projectRole));
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering( CharSequence charSequence) {
                String contactNumber = charSequence.toString();
                List<InstrListBean.InstrList> result;
                // An empty query restores the members list object itself rather than a copy.
                if (contactNumber.isEmpty()) {
                    result = members;
                } else {
                    List<InstrListBean.InstrList> filteredList = new ArrayList<>();
                    for (InstrListBean.InstrList contact : members) {
                        // Keeps instruments whose name or number contains the query as a
                        // substring. String.contains is case-sensitive, so the query "ab" matches
                        // "xabx" but not "XABX".
                        if (contact.getInsName().contains(contactNumber) || contact.getInsNumber().contains(contactNumber)){
                            filteredList.add(contact);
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
                // Runs after filtering. Replacing the visible list and calling
                // notifyDataSetChanged rebinds every row against the new contents.
                mFilterCitiesList = (ArrayList<InstrListBean.InstrList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's views once per created holder, so each later bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_testing_status;
        TextView tv_testing_name,tv_testing_code,tv_testing_model,tv_check_time;
        LinearLayout ll_device;

        View view_red;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_testing_status = itemView.findViewById(R.id.iv_testing_status);
            tv_testing_name = itemView.findViewById(R.id.tv_testing_name);
            tv_testing_code = itemView.findViewById(R.id.tv_testing_code);
            tv_testing_model = itemView.findViewById(R.id.tv_testing_model);
            tv_check_time = itemView.findViewById(R.id.tv_check_time);
            ll_device = itemView.findViewById(R.id.ll_device);
            view_red = itemView.findViewById(R.id.view_red);
        }
    }
}
