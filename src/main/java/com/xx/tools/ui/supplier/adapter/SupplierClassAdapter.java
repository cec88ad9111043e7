/*
 * Binds each supplier category to a grid cell, loading its image from a fixed base URL joined with
 * the item's image path and showing the category name beneath it.
 */
package com.xx.tools.ui.supplier.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SupplierClassBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

public class SupplierClassAdapter extends BaseQuickAdapter<SupplierClassBean.SupplierClass,BaseViewHolder> {

    public SupplierClassAdapter(@Nullable List<SupplierClassBean.SupplierClass> data) {
        super(R.layout.item_supplier_class,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierClassBean.SupplierClass item) {
        // When the image path is empty, no load is started and only the category name below is
        // set.
        if (!StringUtils.isEmpty(item.getImage()))
            ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_class),"http://oss.app-assets.example/"+item.getImage(),null);
        helper.setText(R.id.tv_class_name,item.getCategoryName());
    }

}
