/*
 * Renders one product from a supplier's detail record as a row with a network image, a name and a
 * description.
 */
package com.xx.tools.ui.supplier.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SupplierInfoBean;

import java.util.List;

public class SupplierProductAdapter extends BaseQuickAdapter<SupplierInfoBean.SupplierInfo.ProductsEntity,BaseViewHolder> {

    public SupplierProductAdapter(@Nullable List<SupplierInfoBean.SupplierInfo.ProductsEntity> data) {
        super(R.layout.item_supplier_prouct,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierInfoBean.SupplierInfo.ProductsEntity item) {
        // Unlike the category adapter, there is no empty-path check here, so every row requests
        // the fixed base URL joined with the product image path, even when that path is empty or
        // null.
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_product_img),"http://oss.app-assets.example/"+item.getProductImage(),null);
        helper.setText(R.id.tv_name,item.getProductName());
        helper.setText(R.id.tv_desc,item.getProductDescribe());
    }

}
