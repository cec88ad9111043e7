/*
 * Shows contacts in a RecyclerView grouped by sort letter, each row with the default avatar, name,
 * phone number and an "添加" (add) button. Rows are read from mFilterCitiesList, so binding, item
 * count and the header lookup all follow whatever getFilter last published. A row shows its letter
 * header only when it is the first row in its letter group. The add button is hidden for contacts
 * whose phone matches an existing group member. Pressing it posts a SearchUserEvent carrying that
 * contact's phone over EventBus.
 */
package com.xx.tools.ui.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.xx.tools.event.SearchUserEvent;
import com.xx.tools.mobel.AddressBookUserBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressBookGroupAdapter extends RecyclerView.Adapter<AddressBookGroupAdapter.ViewHolder> implements SectionIndexer, Filterable {
    Context context;
    Activity activity;
    /**
     * Full, unfiltered contact list, which every filter pass searches.
     */
    private List<AddressBookUserBean> members;
    /**
     * Rows currently displayed. It holds the same reference as members until publishResults
     * replaces it with a filter result.
     */
    private List<AddressBookUserBean> mFilterCitiesList;
    /**
     * Existing group members, used only to hide the add button. The constructor replaces this
     * empty initial list with its argument, which may be null; onBindViewHolder checks for that.
     */
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();

    /**
     * Both list fields receive the same reference, so the adapter first shows every contact.
     */
    public  AddressBookGroupAdapter(Context context, Activity activity, @Nullable List<AddressBookUserBean> members, List<GroupMemberBean.GroupMember> groupMembers){
        this. context = context;
        this. activity = activity;
        this. members = members;
        this. mFilterCitiesList = members;
        this. groupMembers = groupMembers;
    }

    @NonNull
    @Override
    public AddressBookGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressBookGroupAdapter.ViewHolder holder, int position) {
        // The section is the first sort character's char value, for example 'B' gives 66.
        // getPositionForSection returns the first row whose upper-cased letter equals it. For rows
        // A, B, B, rows 1 and 2 both map to 1, so only row 1 shows the header.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        // Every row gets the bundled default head image; no per-contact image is loaded.
        ILFactory.getLoader().loadResource(holder.iv_headImage, R.mipmap.icon_def_head, null);
        holder.tv_username.setText(mFilterCitiesList.get(position).getName());
        holder.tv_note.setText("手机号码："+mFilterCitiesList.get(position).getPhone());
        // 复用的条目可能之前被隐藏，先恢复显示
        holder.btn_commit.setVisibility(View.VISIBLE);
        // This is a linear scan of groupMembers for each bound row. Any phone match hides the
        // button; a null or empty member list leaves it visible.
        if (groupMembers != null && groupMembers.size()>0){
            for (int i = 0; i <groupMembers.size() ; i++) {
                if (StringUtils.equals(groupMembers.get(i).getUser().getPhone(),mFilterCitiesList.get(position).getPhone())){
                    holder.btn_commit.setVisibility(View.GONE);
                }
            }

        }
        holder. btn_commit.setText("添加");
        // The lambda captures the position from bind time and posts that row's phone.
        holder. btn_commit.setOnClickListener(view -> {
            EventBus.getDefault().post(new SearchUserEvent(mFilterCitiesList.get(position).getPhone()));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    @Override
    public Object[] getSections() {
        // No section array is exposed. Only the two lookup methods below are used, by
        // onBindViewHolder.
        return null;
    }

    /**
     * This counts the unfiltered members, not the displayed rows.
     */
    public int getCount() {
        return members.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char value without upper-casing. An empty sort string makes charAt
        // throw.
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // This scans the displayed rows in order and returns -1 when no row starts with the
        // section character.
        for (int i = 0; i < mFilterCitiesList.size(); i++) {
            String sortStr = mFilterCitiesList.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the first non-space character, upper-cased, when it is A–Z, and returns "#" for
     * anything else. For example, " bob" gives "B" and "张三" gives "#". An empty or blank string
     * makes substring throw.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog, tv_username, tv_note;
        ImageView iv_headImage;
        Button btn_commit;
        public ViewHolder(View view) {
            super(view);
            catalog = view.findViewById(R.id.catalog);
            iv_headImage = view.findViewById(R.id.iv_headImage);
            tv_username = view.findViewById(R.id.tv_username);
            tv_note = view.findViewById(R.id.tv_note);
            btn_commit = view.findViewById(R.id.btn_commit);
        }
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread. An
        // empty query restores the full list. Any other query keeps names that contain it exactly,
        // so "Li" matches "Li Lei" but not "li".
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<AddressBookUserBean> result;

                if (charString.isEmpty()) {

                    result = members;

                } else {

                    ArrayList<AddressBookUserBean> filteredList = new ArrayList<>();

                    for (AddressBookUserBean androidVersion : members) {

                        if (androidVersion.getName().contains(charString)) {

                            filteredList.add(androidVersion);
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
                // Swaps in the result list and redraws every row, since the filter gives no
                // per-item change information.
                mFilterCitiesList = (ArrayList<AddressBookUserBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
