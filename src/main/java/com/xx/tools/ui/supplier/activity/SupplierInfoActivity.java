/*
 * Shows one supplier's details and product list and lets the user phone its contact. initData
 * reads the "corpId" extra and asks the presenter for the supplier detail, which comes back
 * through corpDetail. corpDetail fills the text views, stores the contact number in phone and
 * attaches the product adapter. Tapping a product opens SupplierProductInfoActivity with the
 * product id and that stored number. The call button goes through checkPerms, which either dials
 * at once or asks EasyPermissions for CALL_PHONE and dials from onPermissionsGranted.
 */
package com.xx.tools.ui.supplier.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.SupplierInfoBean;
import com.xx.tools.present.supplier.SupplierInfoPresent;
import com.xx.tools.ui.supplier.adapter.SupplierProductAdapter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SupplierInfoActivity extends XActivity<SupplierInfoPresent> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_type)
    TextView tvSupplierType;
    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress;
    @BindView(R.id.tv_supplier_man)
    TextView tvSupplierMan;
    @BindView(R.id.tv_supplier_phone)
    TextView tvSupplierPhone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_supplier_desc)
    TextView tv_supplier_desc;

    SupplierProductAdapter adapter;
    private String corpId;
    /**
     * The one permission ACTION_CALL needs; the same array is both checked and requested.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};
    /**
     * Request code handed to EasyPermissions with the CALL_PHONE request.
     */
    int RC_PHONE = 1;
    /**
     * Starts empty and is set from the detail reply; callPhone and the product click both read it.
     */
    String phone = "";
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("供应商详情");
        corpId = getIntent().getStringExtra("corpId");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The request carries the app version, the stored user id and corpId; the reply comes back
        // in corpDetail.
        getP().corpDetail(Kits.Package.getVersionName(context),PreManager.instance(context).getUserId(),corpId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_info;
    }

    /**
     * A transport failure, or a reply with success false or no data, shows a toast and closes the
     * screen, so it does not stay open without supplier data.
     */
    public void corpDetail(boolean isSucess, SupplierInfoBean model, NetError error) {
        if(isSucess){
            if(model.isSuccess()&&model.getData()!=null){
                // Kept unmasked for dialling and for the product screen; only the displayed text
                // is masked.
                phone = model.getData().getContactPhone();
                //名称信息
                tvSupplierName.setText("供应商名称："+model.getData().getCorpName());
                tvSupplierType.setText(model.getData().getCategoryName());
                tvSupplierAddress.setText("所在地："+model.getData().getCorpAddress());
                tvSupplierMan.setText("联系人："+model.getData().getContactName());
                // The regex hides the middle four digits of an eleven-digit run, so 13812345678
                // shows as 138****5678; text with no such run is shown unchanged.
                tvSupplierPhone.setText("联系电话："+model.getData().getContactPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
                tv_supplier_desc.setText("供应商简介："+model.getData().getCorpDescribe());
                //商品列表
                if(model.getData().getProducts()!=null&&model.getData().getProducts().size()>0){
                    // The adapter is built only for a non-empty product list; otherwise the
                    // recycler is left without one.
                    adapter = new SupplierProductAdapter(model.getData().getProducts());
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        // The click looks the product up by position in the same list the adapter
                        // was given.
                        bundle.putString("productId",""+model.getData().getProducts().get(position).getProductId());
                        bundle.putString("phone",phone);
                        readyGo(SupplierProductInfoActivity.class,bundle);
                    });
                }
            }else{
                showToast(model.getMessage(), 2);
                finish();
            }
        }else{
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public SupplierInfoPresent newP() {
        return new SupplierInfoPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_call:
                // Dialling goes through the permission check rather than calling callPhone
                // directly.
                checkPerms();
                break;
        }
    }

    /**
     * 拨打电话
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        // ACTION_CALL places the call without the dialler, so CALL_PHONE must be granted first;
        // the lint check is suppressed because callPhone is only reached after hasPermissions
        // succeeds or from onPermissionsGranted.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 权限判断
     */
    private void checkPerms() {
        if (EasyPermissions.hasPermissions(
                context, perms)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(
                    this, "是否允许拨打电话？",
                    RC_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        callPhone();
    }

    /**
     * A denial is ignored: no call is placed and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
