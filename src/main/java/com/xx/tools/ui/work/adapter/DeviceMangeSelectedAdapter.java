/*
 * Binds a list of project members into rows with a name, a checkbox and a letter header. The
 * header appears only on the row that starts a new sort-letter group. Header placement uses the
 * SectionIndexer lookups over members, while row binding and the count read mFilterCitiesList; the
 * constructor points both at the same list. Tapping the name or the checkbox posts a
 * MemberSelectedEvent with the row position on the default EventBus and changes no local state, so
 * the checkbox follows isSelected only after the data changes and the row is rebound.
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

public class DeviceMangeSelectedAdapter extends RecyclerView.Adapter<DeviceMangeSelectedAdapter.ViewHolder>
        implements SectionIndexer {
    Context context;
    Activity activity;
    private List<ProjectMemberBean.ProjectMember> members;
    /**
     * Holds the rows used for binding and counting. It starts as the same list reference as
     * members, and nothing in this class reassigns it.
     */
    private List<ProjectMemberBean.ProjectMember> mFilterCitiesList;

    public DeviceMangeSelectedAdapter(Context context, Activity activity, @Nullable List<ProjectMemberBean.ProjectMember> members) {
        this.context = context;
        this.activity = activity;
        this.members = members;
        mFilterCitiesList = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_member_select, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The section is the char code of the member's first sort character, for example 'B' gives
        // 66. The header shows when this row is the first index in members whose uppercased first
        // character equals that code.
        int section = getSectionForPosition(position);
//判断是否需要显示字母
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        if (mFilterCitiesList.get(position).getProjectRole() == 4) {
            holder.cb.setChecked(true);
        }

        // isSelected sets the final checked state on each bind. This matters because a recycled
        // holder would otherwise keep the checkbox state of the row it showed before.
        holder.cb.setChecked(mFilterCitiesList.get(position).isSelected());
        holder.tv_name.setText(mFilterCitiesList.get(position).getUser().getRealName());
        // Both views post the same event with the position this row was bound at; the adapter
        // itself toggles nothing.
        holder.tv_name.setOnClickListener(view -> EventBus.getDefault().post(new MemberSelectedEvent(position)));
        holder.cb.setOnClickListener(view -> EventBus.getDefault().post(new MemberSelectedEvent(position)));
    }


    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    public int getCount() {
        return members.size();
    }

    //获取字母索引的位置
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort character as stored, without changing its case.
        // An empty sort string makes charAt throw StringIndexOutOfBoundsException.
        return members.get(position).getSortLetters().charAt(0);
    }

    //通过分类信息找到归属栏位置
    @Override
    public int getPositionForSection(int section) {
        // Scans members from the start and returns the first index whose uppercased first
        // character equals section, or -1 if none match. For example, sort letters A, B, B with
        // section 66 return 1.
        for (int i = 0; i < getCount(); i++) {
            if (members.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    //提取英文的首字母，非英文字母用#代替。

    public String getAlpha(String str) {
        // Trims the string, takes its first character and uppercases it. "bob" gives B and "3d"
        // gives "#". An empty or all-space string makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Looks up the header, name and checkbox views once per inflated row, so binding does not
     * repeat findViewById.
     */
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

}
