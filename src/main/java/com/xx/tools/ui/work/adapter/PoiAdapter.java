/*
 * Lists AMap POI search results, showing only each result's title in the item_poi row.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public PoiAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiItem item) {
        // Only the title is bound; other PoiItem fields are not shown.
        helper.setText(R.id.tv_poi, item.getTitle());

    }


}
