/*
 * Shows one approval request and lets the current user approve or reject it. initData reads the
 * request and project ids from the intent, sets up the list layouts and asks the presenter for the
 * details. The presenter answers through approvalDetail, which fills one of five type-specific
 * sections, the status label, the approval path and the copied users. The agree and refuse buttons
 * open dialogs whose confirm action submits a status through the presenter, and approvalStatus
 * reloads the details when that submission succeeds.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ApprovalInfoBean;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.project.ApprovalInfoPresent;
import com.xx.tools.ui.work.adapter.ApprovalCopyUserAdapter;
import com.xx.tools.ui.work.adapter.ApprovalInfoPathAdapter;
import com.xx.tools.ui.work.adapter.UploadPicAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApprovalInfoActivity extends XActivity<ApprovalInfoPresent> {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_approval_time)
    TextView tvApprovalTime;
    @BindView(R.id.recycler_copy)
    RecyclerView recyclerCopy;

    /**
     * Each of the five section layouts holds the fields for one approval type, and approvalDetail
     * makes only the one matching apType visible.
     */
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;

    /**
     * These adapters are rebuilt on each detail response; picAdapter is shared by all sections and
     * only refers to the latest image list.
     */
    ApprovalCopyUserAdapter copyUserAdapter;
    UploadPicAdapter picAdapter;
    ApprovalInfoPathAdapter pathAdapter;

    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R.id.tv_loan_approval_time)
    TextView tvLoanApprovalTime;
    @BindView(R.id.recycler_loan_img)
    RecyclerView recyclerLoanImg;
    @BindView(R.id.tv_loan_content)
    TextView tvLoanContent;
    @BindView(R.id.tv_loan_username)
    TextView tvLoanUsername;

    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_code)
    TextView tvContractCode;
    @BindView(R.id.tv_contract_money)
    TextView tvContractMoney;
    @BindView(R.id.tv_contract_time)
    TextView tvContractTime;
    @BindView(R.id.tv_contract_wecompany)
    TextView tvContractWecompany;
    @BindView(R.id.tv_contract_weuser)
    TextView tvContractWeuser;
    @BindView(R.id.tv_contract_othercompany)
    TextView tvContractOthercompany;
    @BindView(R.id.tv_contract_otheruser)
    TextView tvContractOtheruser;
    @BindView(R.id.tv_contract_approval_time)
    TextView tvContractApprovalTime;
    @BindView(R.id.recycler_contract_img)
    RecyclerView recyclerContractImg;
    @BindView(R.id.tv_contract_content)
    TextView tvContractContent;
    @BindView(R.id.tv_contract_username)
    TextView tvContractUsername;

    @BindView(R.id.ll_reim)
    LinearLayout llReim;
    @BindView(R.id.tv_reim_money)
    TextView tvReimMoney;
    @BindView(R.id.tv_reim_approval_time)
    TextView tvReimApprovalTime;
    @BindView(R.id.tv_reim_type)
    TextView tvReimType;
    @BindView(R.id.recycler_reim_img)
    RecyclerView recyclerReimImg;
    @BindView(R.id.tv_reim_content)
    TextView tvReimContent;
    @BindView(R.id.tv_reim_username)
    TextView tvReimUsername;

    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @BindView(R.id.tv_other_approval_time)
    TextView tvOtherApprovalTime;
    @BindView(R.id.recycler_other_img)
    RecyclerView recyclerOtherImg;
    @BindView(R.id.tv_other_content)
    TextView tvOtherContent;
    @BindView(R.id.tv_other_username)
    TextView tvOtherUsername;
    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Identifies the request for both the detail query and the status submission.
     */
    private String approvaId = "";
    /**
     * Used only when submitting a status.
     */
    private String projectId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        approvaId = getIntent().getStringExtra("approvaId");
        projectId = getIntent().getStringExtra("projectId");
        // Falls back to the user's current project when the intent supplies none.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        // Image grids use five columns, so for example seven images lay out as a row of five and a
        // row of two.
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerLoanImg.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerContractImg.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerOtherImg.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerReimImg.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 5));
        // The approval path is shown as a vertical list.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The result arrives asynchronously through approvalDetail.
        getP().approvalDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), approvaId);
    }

    /**
     * Handles three outcomes: on a network error it toasts and closes, on a server-reported
     * failure it toasts and stays open, and otherwise it fills the screen.
     */
    public void approvalDetail(boolean isSuccess, ApprovalInfoBean bean, NetError message) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                // The agree and refuse buttons show only when getIsMeApproval is 1 and are hidden
                // for any other value, and this is checked again on every reload.
                if (bean.getData().getIsMeApproval() == 1) {
                    btnAgree.setVisibility(View.VISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                } else {
                    btnAgree.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                }
                // apType selects the section: 0 through 4 each map to one branch. Any other value
                // leaves every section in its current state and the title unchanged.
                if (bean.getData().getApType() == 0) {
//                    请假
                    tvTitle.setText("请假详情");
                    llLeave.setVisibility(View.VISIBLE);
                    tvUsername.setText(bean.getData().getRealName());
                    tvType.setText(bean.getData().getLeave().getLeavelType());
                    // The day count is shown with a unit suffix appended.
                    tvDay.setText(bean.getData().getLeave().getLeDays() + "天");
                    tvApprovalTime.setText(bean.getData().getCreateTime());
                    // Both dates are parsed and reformatted to year-month-day, then joined with a
                    // separator into a single range.
                    tvTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getLeave().getLeStartTime()), "yyyy-MM-dd") + "至" +
                            TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getLeave().getLeEndTime()), "yyyy-MM-dd"));
                    tvContent.setText(bean.getData().getLeave().getLeContent());
                    // Images arrive as one comma-separated string: "a.jpg,b.jpg" gives two
                    // entries, and "a.jpg,b.jpg," also gives two, because split drops trailing
                    // empty strings. The result is copied into an ArrayList, so the adapter
                    // receives a resizable list.
                    if (!StringUtils.isEmpty(bean.getData().getLeave().getLeImages())) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(Arrays.asList(bean.getData().getLeave().getLeImages().split(",")));
                        picAdapter = new UploadPicAdapter(context, strings);
                        recyclerImg.setAdapter(picAdapter);
                    }
                } else if (bean.getData().getApType() == 1) {
                    //暂借款
                    llLoan.setVisibility(View.VISIBLE);
                    tvTitle.setText("暂借款");

                    // The loan section takes its time from the loan object, whereas the leave,
                    // reimbursement and other sections use the top-level create time.
                    tvLoanApprovalTime.setText(bean.getData().getLoan().getCreateTime());
                    // Appending an empty string means setText receives text, whatever type the
                    // getter returns.
                    tvLoanMoney.setText(bean.getData().getLoan().getLoanMoney() + "");
                    tvLoanUsername.setText(bean.getData().getRealName());
                    tvLoanContent.setText(bean.getData().getLoan().getLoanContent());

                    if (!StringUtils.isEmpty(bean.getData().getLoan().getLoanImages())) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(Arrays.asList(bean.getData().getLoan().getLoanImages().split(",")));
                        picAdapter = new UploadPicAdapter(context, strings);
                        recyclerLoanImg.setAdapter(picAdapter);
                    }

                } else if (bean.getData().getApType() == 2) {
                    //合同
                    llContract.setVisibility(View.VISIBLE);
                    tvTitle.setText("合同签订");

                    tvContractName.setText(bean.getData().getContract().getContractName());
                    tvContractCode.setText(bean.getData().getContract().getContractNo());
                    tvContractMoney.setText(bean.getData().getContract().getContractMoney() + "");
                    tvContractTime.setText(bean.getData().getContract().getSignDate());
                    tvContractWecompany.setText(bean.getData().getContract().getWeCompany());
                    tvContractWeuser.setText(bean.getData().getContract().getWeUserName() + "");
                    tvContractOthercompany.setText(bean.getData().getContract().getOtherCompany());
                    tvContractOtheruser.setText(bean.getData().getContract().getOtherUserId());
                    tvContractApprovalTime.setText(bean.getData().getContract().getCreateTime());
                    tvContractContent.setText(bean.getData().getContract().getContractContent());
                    tvContractUsername.setText(bean.getData().getRealName());

                    if (!StringUtils.isEmpty(bean.getData().getContract().getContractImages())) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(Arrays.asList(bean.getData().getContract().getContractImages().split(",")));
                        picAdapter = new UploadPicAdapter(context, strings);
                        recyclerContractImg.setAdapter(picAdapter);
                    }
                } else if (bean.getData().getApType() == 3) {
                    //报销
                    llReim.setVisibility(View.VISIBLE);
                    tvTitle.setText("报销");

                    tvReimMoney.setText(bean.getData().getReim().getReimMoney() + "");
                    tvReimApprovalTime.setText(bean.getData().getCreateTime());
                    tvReimType.setText(bean.getData().getReim().getReimType());
                    tvReimContent.setText(bean.getData().getReim().getReimContent());
                    tvReimUsername.setText(bean.getData().getRealName());

                    if (!StringUtils.isEmpty(bean.getData().getReim().getReimImages())) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(Arrays.asList(bean.getData().getReim().getReimImages().split(",")));
                        picAdapter = new UploadPicAdapter(context, strings);
                        recyclerReimImg.setAdapter(picAdapter);
                    }
                } else if (bean.getData().getApType() == 4) {
                    //其他
                    llOther.setVisibility(View.VISIBLE);
                    tvOtherUsername.setText(bean.getData().getRealName());
                    tvOtherApprovalTime.setText(bean.getData().getCreateTime());
                    tvTitle.setText("其他申请");
                    tvOtherContent.setText(bean.getData().getOther().getOtherContent());
                    if (!StringUtils.isEmpty(bean.getData().getOther().getOtherImages())) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(Arrays.asList(bean.getData().getOther().getOtherImages().split(",")));
                        picAdapter = new UploadPicAdapter(context, strings);
                        recyclerOtherImg.setAdapter(picAdapter);
                    }
                }
                // Status 0 and 1 have their own labels; every other value, including negative
                // numbers, falls into the final label.
                String type = "";
                if (bean.getData().getApprovalStatus() == 0) {
                    type = "审批中";
                } else if (bean.getData().getApprovalStatus() == 1) {
                    type = "审批成功";
                } else {
                    type = "审批失败";
                }
                tvApprovalType.setText(type);
                // The path adapter is replaced only for a non-empty list, so a null or empty list
                // leaves any earlier adapter in place.
                if (bean.getData().getApprovalUsers() != null && bean.getData().getApprovalUsers().size() > 0) {
                    List<ApprovalInfoBean.ApprovalInfo.ApprovalUsersEntity> approvalPathBeans = bean.getData().getApprovalUsers();
                    pathAdapter = new ApprovalInfoPathAdapter(context, approvalPathBeans);
                    recycler.setAdapter(pathAdapter);
                }
                // The same rule applies to copied users: they are shown only when the list is
                // non-null and non-empty.
                if (bean.getData().getCopyUsers() != null && bean.getData().getCopyUsers().size() > 0) {
                    copyUserAdapter = new ApprovalCopyUserAdapter(bean.getData().getCopyUsers());
                    recyclerCopy.setAdapter(copyUserAdapter);
                }
            } else {
                // A server-reported failure keeps the screen open so the user can go back.
                showToast(bean.getMessage(), 2);
            }
        } else {
            // A network failure closes the screen because there is nothing to display.
            showToast(message.getErrorMessage(), 2);
            finish();
        }
    }

    @Override
    public ApprovalInfoPresent newP() {
        return new ApprovalInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_info;
    }

    /**
     * Handles the back arrow and both decision buttons; the presenter calls themselves happen only
     * from the dialog buttons.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_refuse, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_refuse:
//                拒绝
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("拒绝理由");
                EditText editText = new EditText(context);
                editText.setHint("请输入拒绝理由");
                builder.setView(editText);
                // Confirming sends status "2" with the typed text, which may be empty.
                builder.setPositiveButton("提交", (dialogInterface, i) -> {
                    // The lambda reads the captured EditText when the button is tapped, so it
                    // sends whatever the user typed at that moment.
                    getP().approvalStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, approvaId, "2", editText.getText().toString());
                });
                // A null listener means cancel only dismisses the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.btn_agree:
//                同意
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle("确定同意此申请吗");
                EditText editText1 = new EditText(context);
                editText1.setHint("请输入同意留言信息");
                builder1.setView(editText1);
                // Confirming sends status "1" with the typed message.
                builder1.setPositiveButton("确认", (dialogInterface, i) -> {
                    getP().approvalStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, approvaId, "1", editText1.getText().toString());
                });
                builder1.setNegativeButton("取消", null);
                builder1.show();
                break;
        }
    }

    /**
     * Receives the outcome of a status submission; the dialog has already closed by this point,
     * and on failure the screen stays as it was.
     */
    public void approvalStatus(boolean isSuccess, BaseModel bean, NetError message) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("审批成功", 0);
                // Reloading the details refreshes the status label and the button visibility after
                // a successful decision.
                getP().approvalDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), approvaId);
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            // A network error here only toasts and, unlike a failed detail load, does not close
            // the screen.
            showToast(message.getErrorMessage(), 2);
        }
    }
}
