/*
 * Lists address-book contacts under first-letter headers, with a name filter and an add button on
 * each row. userBeans holds the full list and mFilterCitiesList the visible one. Both start as the
 * same list, and a published filter result replaces only the visible one, which every row lookup
 * reads. A contact whose phone, with spaces removed, equals an existing project member's phone
 * gets no button. Tapping the button posts an AddressBookAddMemberEvent with the name and phone,
 * then closes the host activity.
 */
package com.xx.tools.ui.im.adapter;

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
import com.xx.tools.event.AddressBookAddMemberEvent;
import com.xx.tools.mobel.AddressBookUserBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> implements SectionIndexer, Filterable {
    Context context;
    Activity activity;
    /**
     * Full source list; filtering reads from it and nothing here changes it.
     */
    private List<AddressBookUserBean> userBeans;
    /**
     * Visible list; it is the same object as userBeans until a filter result is published.
     */
    private List<AddressBookUserBean> mFilterCitiesList;
    /**
     * Existing project members, used only to hide the add button; when null or empty, every row
     * shows it.
     */
    List<ProjectMemberBean.ProjectMember> members = new ArrayList<>();

    public AddressBookAdapter(Context context, Activity activity, @Nullable List<AddressBookUserBean> userBeans, List<ProjectMemberBean.ProjectMember> members) {
        this.context = context;
        this.activity = activity;
        this.userBeans = userBeans;
        this.mFilterCitiesList = userBeans;
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup itemView, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_book, itemView, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The section is the char code of the first sort letter, for example 'B' gives 66. A
        // header is shown when this row is the first entry starting with that letter. Both lookups
        // index mFilterCitiesList, as does the row text.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            // The header shows the row's whole sort-letters string, not just its first character.
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        //加载头像
        ILFactory.getLoader().loadResource(holder.iv_headImage, R.mipmap.icon_def_head, null);
        holder.tv_username.setText(mFilterCitiesList.get(position).getName());
        holder.tv_note.setText("手机号码：" + mFilterCitiesList.get(position).getPhone());
        // Reset to visible first because holders are reused; otherwise a row hidden for a member
        // would stay hidden after being rebound to a non-member.
        holder.btn_commit.setVisibility(View.VISIBLE);
        if (members != null && members.size() > 0) {
            // Only the contact's phone loses its spaces, so "12 34" compares as "1234"; the
            // member's phone is compared as stored.
            String phone = mFilterCitiesList.get(position).getPhone().replace(" ", "");
            for (int i = 0; i < members.size(); i++) {
                // Any match hides the button; the loop does not stop at the first one.
                if (StringUtils.equals(members.get(i).getUser().getPhone(), phone)) {
                    holder.btn_commit.setVisibility(View.GONE);
                }
            }
        }
        holder.btn_commit.setText("添加");
        holder.btn_commit.setOnClickListener(view -> {
            // The event carries the phone as displayed, spaces included, unlike the stripped copy
            // used for the comparison above.
            EventBus.getDefault().post(new AddressBookAddMemberEvent(mFilterCitiesList.get(position).getName(), mFilterCitiesList.get(position).getPhone()));
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so the row count drops while a filter is active.
        return mFilterCitiesList.size();
    }

    /**
     * Counts the full list, regardless of any filter.
     */
    public int getCount() {
        return userBeans.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter as stored, without changing its
        // case.
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan for the first row whose uppercased first letter equals the section; for sort
     * letters "A", "B", "B" and section 66, it returns 1, and it returns -1 when nothing matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mFilterCitiesList.size(); i++) {
            String sortStr = mFilterCitiesList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first character of the trimmed text in upper case and keeps it only if it is A to
     * Z; " bob" gives "B" and "1x" gives "#".
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    //Filterable接口必须实现的方法
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<AddressBookUserBean> result;
                // An empty query returns the full list object itself; otherwise names are kept
                // when they contain the query as a case-sensitive substring, so "an" matches
                // "Zhang".
                if (charString.isEmpty()) {
                    //没有过滤的内容，则使用源数据
                    result = userBeans;
                } else {
                    List<AddressBookUserBean> filteredList = new ArrayList<>();
                    for (AddressBookUserBean citiesBean : userBeans) {
                        //按名称匹配
                        if (citiesBean.getName().contains(charString)) {
                            filteredList.add(citiesBean);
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
                // The result becomes the visible list, and notifyDataSetChanged redraws every row,
                // headers included.
                mFilterCitiesList = (ArrayList<AddressBookUserBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        ImageView iv_headImage;
        TextView tv_username;
        TextView tv_note;
        Button btn_commit;

        //RecyclerView的ViewHolder
        public ViewHolder(View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
            iv_headImage = (ImageView) itemView.findViewById(R.id.iv_headImage);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_note = (TextView) itemView.findViewById(R.id.tv_note);
            btn_commit = (Button) itemView.findViewById(R.id.btn_commit);
        }
    }
}
