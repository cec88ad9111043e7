/*
 * Shows one supplier product's details and lets the user enlarge its image or phone the supplier.
 * On start it reads the phone number and product id from the launching Intent and asks the
 * presenter for the product detail. productDetail fills the views and keeps the image URL in img;
 * on any failure it shows a toast and closes the screen. Clicks go through onViewClicked. The
 * image opens PicViewActivity with the thumbnail's on-screen position. The call button checks the
 * permission and either calls at once or asks for it through EasyPermissions, whose grant callback
 * then places the call.
 */
package com.xx.tools.ui.supplier.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.SupplierProductInfoBean;
import com.xx.tools.present.supplier.SupplierProductInfoPresent;
import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.weight.FengNiaoImageSource;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SupplierProductInfoActivity extends XActivity<SupplierProductInfoPresent> implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;

    /**
     * The only permission that ACTION_CALL in callPhone needs; the same array goes to both
     * hasPermissions and requestPermissions.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};

    /**
     * Request code sent with the permission request; EasyPermissions hands it back to the
     * callbacks below.
     */
    int RC_PHONE=1;
    /**
     * Filled from the "phone" extra and put after "tel:" in callPhone exactly as received.
     */
    String phone = "";
    /**
     * Set only by a successful productDetail response and read by the image click handler.
     */
    private String img="";
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_product_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("商品详情");
        // Both extras must be read before the request below, because productId is one of its
        // arguments.
        phone = getIntent().getStringExtra("phone");
        productId = getIntent().getStringExtra("productId");

        // Sends the app version name, the stored user id and the product id to the presenter;
        // productDetail below has the signature that takes its answer.
        getP().productDetail(Kits.Package.getVersionName(context),PreManager.instance(context).getUserId(),productId);


    }

    private String productId;

    /**
     * Both failure paths, a network error or a response whose isSuccess is false, show the message
     * and finish, so the screen does not stay open half filled.
     */
    public void productDetail(boolean isSuccsed,SupplierProductInfoBean infoBean,NetError error){
        if(isSuccsed){
            if(infoBean.isSuccess()){
                // Kept so the image click can hand the viewer the same URL the thumbnail was
                // loaded from.
                img  = "http://oss.example/"+infoBean.getData().getProductImage();
                ILFactory.getLoader().loadNet(ivProduct,"http://oss.example/"+infoBean.getData().getProductImage(),null);
                tvProductName.setText(infoBean.getData().getProductName());
                // The price is shown after a yuan sign, with getProductMoney's value joined as a
                // string.
                tvProductPrice.setText("￥"+infoBean.getData().getProductMoney());
                tvProductDesc.setText(infoBean.getData().getProductDescribe());
            }else {
                showToast(infoBean.getMessage(),2);
                finish();
            }
        }else {
            showToast(error.getErrorMessage(),2);
            finish();
        }
    }



    @Override
    public SupplierProductInfoPresent newP() {
        return new SupplierProductInfoPresent();
    }



    /**
     * One handler for three views; the binding class routes each click here and the switch picks
     * by view id.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_product, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_product:
                // Wraps ivProduct only to read its width and height, so generateKey yields the
                // memory cache key for this URL at this size and the viewer can look up the loaded
                // bitmap.
                ImageViewAware iv = new ImageViewAware(ivProduct);
                String str = img;
                Intent it = new Intent(context, PicViewActivity.class);
                it.putExtra("image", new FengNiaoImageSource(str, 5760, 3840));
                it.putExtra("cache_key", MemoryCacheUtils.generateKey(str, new ImageSize(iv.getWidth(), iv.getHeight())));
                //放大动画参数设置
                Rect r = new Rect();
                // Fills r with the thumbnail's visible area in screen coordinates; it is passed
                // with the scale type to the viewer.
                ivProduct.getGlobalVisibleRect(r);
                it.putExtra("rect", r);
                it.putExtra("scaleType", ivProduct.getScaleType());
                context.startActivity(it);
                break;
            case R.id.btn_call:

                // The call button never dials directly; it always goes through the permission
                // check.
                checkPerms();

                break;
        }
    }




    @SuppressLint("MissingPermission")
    private void callPhone(){
        // ACTION_CALL dials without a confirmation step and needs CALL_PHONE. Lint's check is
        // suppressed, so both callers must reach this only once the permission is held.
        Intent intent=new Intent(Intent.ACTION_CALL);
//将拨打的电话
        Uri data=Uri.parse("tel:"+phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void checkPerms() {
        if (EasyPermissions.hasPermissions(context, perms)) {
            callPhone();
        } else {
            // Shows the rationale text and asks for the permission; the result comes back with
            // RC_PHONE.
            EasyPermissions.requestPermissions(this, "是否允许拨打电话？", RC_PHONE, perms);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied; without this neither callback runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Places the call the user tapped for, once they have granted the permission.
        callPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
