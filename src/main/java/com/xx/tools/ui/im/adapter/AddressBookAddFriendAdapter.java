/*
 * Lists address-book contacts under first-letter headers, with a name filter and an add button on
 * each row. members holds the full list and mFilterCitiesList the visible one. Both start as the
 * same list, and a published filter result replaces only the visible one, which every lookup
 * reads. Every row shows the button. A tap posts a SearchUserEvent carrying that contact's phone
 * and leaves the activity open, so several contacts can be sent in turn.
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
import com.xx.tools.event.SearchUserEvent;
import com.xx.tools.mobel.AddressBookUserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressBookAddFriendAdapter extends RecyclerView.Adapter<AddressBookAddFriendAdapter.ViewHolder> implements SectionIndexer, Filterable {
    Context context;
    Activity activity;
    /**
     * Full source list; the filter reads from it and nothing here changes it.
     */
    private List<AddressBookUserBean> members;
    /**
     * Visible list; it is the same object as members until a filter result is published.
     */
    private List<AddressBookUserBean> mFilterCitiesList;

    public AddressBookAddFriendAdapter(Context context, Activity activity, @Nullable List<AddressBookUserBean> members) {
        this.context = context;
        this.activity = activity;
        this.members = members;
        this.mFilterCitiesList = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup itemView, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_book, itemView, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The section is the char code of the first sort letter, for example 'C' gives 67. A
        // header is shown on the first entry with that letter. Lookups and the row text both
        // come from mFilterCitiesList.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            // The header text is the row's whole sort-letters string.
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        //加载头像
        ILFactory.getLoader().loadResource(holder.iv_headImage, R.mipmap.icon_def_head, null);
        holder.tv_username.setText(mFilterCitiesList.get(position).getName());
        holder.tv_note.setText("手机号码：" + mFilterCitiesList.get(position).getPhone());
        holder.btn_commit.setText("添加");
        // Only the phone is sent, exactly as displayed, and the activity stays open.
        holder.btn_commit.setOnClickListener(view -> EventBus.getDefault().post(new SearchUserEvent(mFilterCitiesList.get(position).getPhone())));
    }

    @Override
    public int getItemCount() {
        // Tracks the filtered list, so the row count shrinks while a filter is active.
        return mFilterCitiesList.size();
    }

    public int getCount() {
        // Counts the unfiltered list.
        return members.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public int getSectionForPosition(int position) {
        // Character code of the first sort letter as stored, with no case change; for example, 'C'
        // gives 67.
        return mFilterCitiesList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns the index of the first row whose uppercased first letter equals the section, or -1
     * if none does.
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
     * Uppercased first character of the trimmed text if it is A to Z, otherwise "#"; " amy" gives
     * "A".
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
                // An empty query returns the members list itself; otherwise names are kept when
                // they contain the query, with case-sensitive matching.
                if (charString.isEmpty()) {
                    //没有过滤的内容，则使用源数据
                    result = members;
                } else {
                    List<AddressBookUserBean> filteredList = new ArrayList<>();
                    for (AddressBookUserBean citiesBean : members) {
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
                // The result becomes the visible list, and every row, headers included, is
                // redrawn.
                mFilterCitiesList = (ArrayList<AddressBookUserBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each row's views once when the holder is created.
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
