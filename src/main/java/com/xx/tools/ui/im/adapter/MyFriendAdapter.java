/*
 * Shows the user's friends grouped by sort letter. Each row has a circular avatar loaded from a
 * fixed base URL plus the head image path, the friend's real name and phone. Tapping a row opens
 * MemberHomeActivity for that friend. A letter header appears only on the first row of each group.
 * Binding reads mFilterCitiesList and the section lookups read members; nothing here reassigns
 * either field, so both are the list given to the constructor.
 */
package com.xx.tools.ui.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.xx.tools.R;
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.ui.work.activity.MemberHomeActivity;

import java.util.List;

public class MyFriendAdapter extends RecyclerView.Adapter<MyFriendAdapter.ViewHolder> implements SectionIndexer {
    Context context;
    Activity activity;
    private List<FriendsBean.Friends> members;
    /**
     * Displayed rows. This class never reassigns it.
     */
    private List<FriendsBean.Friends> mFilterCitiesList;
    public  MyFriendAdapter(Context context, Activity activity, @Nullable List<FriendsBean.Friends> members){
        this. context = context;
        this. activity = activity;
        this. members = members;
        this. mFilterCitiesList = members;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets RecyclerView layout params, but without
        // attaching it, which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The header is shown when this row is the first one whose upper-cased first letter equals
        // its own. For letters B, B, D, only rows 0 and 2 show headers.
        int section = getSectionForPosition(position);
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mFilterCitiesList.get(position).getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        ILFactory.getLoader().loadCircle("http://oss.example/"+mFilterCitiesList.get(position). getUser(). getHeadImage(), holder. iv_headImage, null);
        holder.tv_username.setText(mFilterCitiesList.get(position).getUser().getRealName());
        holder.tv_phone.setText(mFilterCitiesList.get(position).getUser().getPhone());
        holder.ll_friend.setOnClickListener(v -> {
            // The userId is concatenated with "" so it is passed as a String extra, while isFriend
            // is passed as the int 1.
            context. startActivity(new Intent(context, MemberHomeActivity.class).putExtra("userId",""+mFilterCitiesList.get(position). getUser(). getUserId()).putExtra("isFriend",1));
        });
    }

    @Override
    public int getItemCount() {
        return mFilterCitiesList.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public int getCount() {
        // Size of the constructor's list; getPositionForSection uses it as its loop bound.
        return members.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char value of the first sort character. An empty sort string makes
        // charAt throw.
        return members.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the index of the first friend whose upper-cased first sort letter equals the
        // section, or -1 if none matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = members.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a string to its upper-cased leading A–Z letter, or "#" for any other first character.
     * For example, "tom" gives "T" and "王" gives "#". A blank string throws.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * Caches the item_friend views, so each bind avoids repeated findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog, tv_username,tv_phone;
        ImageView iv_headImage;
        LinearLayout ll_friend;
        public ViewHolder(View view) {
            super(view);
            catalog = view.findViewById(R.id.catalog);
            tv_username = view.findViewById(R.id.tv_username);
            tv_phone = view.findViewById(R.id.tv_phone);
            iv_headImage = view.findViewById(R.id.iv_headImage);
            ll_friend = view.findViewById(R.id.ll_friend);
        }
    }
}
