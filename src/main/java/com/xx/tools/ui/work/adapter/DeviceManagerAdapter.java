/*
 * A plain RecyclerView adapter for a device list that can be searched. members holds the full
 * list. mFilterCitiesList holds the rows currently shown, and the count, binding and click
 * handling all read from it. getFilter swaps mFilterCitiesList for the entries whose name or
 * number contains the query, then refreshes the whole list. Tapping a row opens DeviceInfoActivity
 * for that device, passing the project role given at construction.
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
import com.xx.tools.mobel.DeviceManagerBean;
import com.xx.tools.ui.work.activity.DeviceInfoActivity;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerAdapter extends RecyclerView.Adapter<DeviceManagerAdapter.ViewHolder> implements Filterable {

    /**
     * The full, unfiltered list. Filtering always searches this list, so narrowing the query a
     * second time does not build on the previous result.
     */
    private List<DeviceManagerBean.DeviceManager> members;
    /**
     * The list that is displayed. At the start it is the same reference as members, and
     * publishResults replaces it.
     */
    private List<DeviceManagerBean.DeviceManager> mFilterCitiesList;
    Context context;
    /**
     * This value is passed through unchanged to DeviceInfoActivity as the projectRole extra.
     */
    int projectRole;

    public DeviceManagerAdapter(Context context, @Nullable List<DeviceManagerBean.DeviceManager> members, int projectRole) {
        this.context = context;
        this.members = members;
        mFilterCitiesList = members;
        this.projectRole = projectRole;
    }

    @Override
    public int getItemCount() {
        // Reports the filtered size, so RecyclerView only asks to bind positions inside the
        // current result.
        return mFilterCitiesList.size();
    }

    /**
     * Returns the full list size, regardless of the current filter.
     */
    public int getCount() {
        return members.size();
    }

    /**
     * Caches the row's views once per inflated layout, so onBindViewHolder does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStatus;
        TextView tv_device_name, tv_device_code, tv_device_type, tv_check_time;
        LinearLayout ll_device;
        View view_red;

        public ViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_device_code = itemView.findViewById(R.id.tv_device_code);
            tv_device_type = itemView.findViewById(R.id.tv_device_type);
            tv_check_time = itemView.findViewById(R.id.tv_check_time);
            ll_device = itemView.findViewById(R.id.ll_device);
            view_red = itemView.findViewById(R.id.view_red);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // 把Item布局转成View对象
        View view = inflater.inflate(R.layout.item_device_manager, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // eqStatus 0 shows the success icon and 2 shows the red marker with no icon. Every other
        // value shows the error icon. Each branch sets both views, so a recycled row never shows
        // both.
        if (mFilterCitiesList.get(position).getEqStatus() == 0) {//可用
            holder.view_red.setVisibility(View.GONE);
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.icon_success);
        } else if (mFilterCitiesList.get(position).getEqStatus() == 2) {//报废
            holder.ivStatus.setVisibility(View.GONE);
            holder.view_red.setVisibility(View.VISIBLE);
        } else {//不可用
            holder.view_red.setVisibility(View.GONE);
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.icon_error);
        }
        holder.tv_device_name.setText(mFilterCitiesList.get(position).getEqName());
        holder.tv_device_code.setText(mFilterCitiesList.get(position).getEqNumber());
        holder.tv_device_type.setText(mFilterCitiesList.get(position).getEqModel());
        // nextCheckTime is shown as yyyy-MM-dd.
        holder.tv_check_time.setText(TimeUtils.date2String(TimeUtils.string2Date(mFilterCitiesList.get(position).getNextCheckTime()), "yyyy-MM-dd"));
        // The listener reads the item at the position captured during this bind. It passes
        // equipmentId as a String extra eqId, together with the adapter's projectRole.
        holder.ll_device.setOnClickListener(view -> context.startActivity(new Intent(context, DeviceInfoActivity.class).putExtra("eqId", mFilterCitiesList.get(position).getEquipmentId() + "").putExtra("projectRole", projectRole)));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs this method off the main thread. Only a new list is built
                // here, and the adapter's state is left untouched.
                String charString = charSequence.toString();
                List<DeviceManagerBean.DeviceManager> resultList;
                // An empty query restores the full members list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = members;
                } else {
                    List<DeviceManagerBean.DeviceManager> filteredList = new ArrayList<>();
                    for (DeviceManagerBean.DeviceManager manager : members) {
                        // The match is a case-sensitive substring test on the name or the number.
                        // For example, the query A1 matches the number EQ-A12.
                        if (manager.getEqName().contains(charString) || manager.getEqNumber().contains(charString)) {
                            filteredList.add(manager);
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
                // The result replaces the displayed list on the main thread. notifyDataSetChanged
                // then rebinds every visible row, because no per-item differences are computed.
                mFilterCitiesList = (ArrayList<DeviceManagerBean.DeviceManager>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
