/*
 * Fills one supplier row of the home list with the company name, the category and the contact,
 * address and description texts, the last three each preceded by a Chinese label.
 */
package com.xx.tools.ui.supplier.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SupplierListBean;

import java.util.List;

public class SupplierHomeAdapter extends BaseQuickAdapter<SupplierListBean.SupplierList,BaseViewHolder> {

    public SupplierHomeAdapter(@Nullable List<SupplierListBean.SupplierList> data) {
        super(R.layout.item_supplier_home,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListBean.SupplierList item) {
        helper.setText(R.id.tv_name,item.getCorpName());
        helper.setText(R.id.tv_type,item.getCategoryName());
        // The labels read "Contact:", "Location:" and "Supplier description:"; the value is joined
        // by string concatenation, so a null value shows as the text null.
        helper.setText(R.id.tv_username,"联系人："+item.getContactName());
        helper.setText(R.id.tv_address,"所在地："+item.getCorpAddress());
        helper.setText(R.id.tv_desc,"供应商简介："+item.getCorpDescribe());
    }

}
