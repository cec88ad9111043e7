/*
 * Binds the views of an approval detail screen from a source view into fields of the target
 * activity, and routes clicks on the back icon, refuse button and agree button to the target's
 * onViewClicked. The constructor resolves each id under the source view and checks its type. It
 * stores the three clickable views in its own fields so their listeners can be detached later.
 * unbind reverses the work: it nulls every bound field on the target, removes the three listeners
 * and drops the target. It must follow the constructor and can run only once, because a second
 * call finds target null and throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class ApprovalInfoActivity_ViewBinding<T extends ApprovalInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Holds the back icon view so unbind can remove its click listener after the target's own field
   * has been nulled.
   */
  private View view2131296664;

  /**
   * Holds the refuse button view for the same listener cleanup in unbind.
   */
  private View view2131296387;

  /**
   * Holds the agree button view for the same listener cleanup in unbind.
   */
  private View view2131296358;

  /**
   * Every lookup runs against source, and any id missing from that view hierarchy stops the
   * binding with an exception whose text includes the quoted description. Must run on the UI
   * thread, as the annotation marks.
   */
  @UiThread
  public ApprovalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The plain lookup is used here instead of the typed one because the same view is needed three
    // ways: as the typed field, as the stored view and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296664 = view;
    // The anonymous listener captures the final target parameter. The debouncing base class
    // filters rapid repeated clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, so onViewClicked must tell the back
        // icon, refuse and agree apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // From here to recyclerCopy, each view is only looked up and cast to its declared widget
    // class, with no listener. A view whose class differs from the requested one fails the cast
    // and stops the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    // llLeave is a container. Each group of username, time, content and image-list views that
    // follows ends in its own container (llLoan, llReim, llContract, llOther).
    target.llLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    target.tvLoanUsername = Utils.findRequiredViewAsType(source, R.id.tv_loan_username, "field 'tvLoanUsername'", TextView.class);
    target.tvLoanApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_approval_time, "field 'tvLoanApprovalTime'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    target.tvLoanContent = Utils.findRequiredViewAsType(source, R.id.tv_loan_content, "field 'tvLoanContent'", TextView.class);
    target.recyclerLoanImg = Utils.findRequiredViewAsType(source, R.id.recycler_loan_img, "field 'recyclerLoanImg'", RecyclerView.class);
    target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
    target.tvReimUsername = Utils.findRequiredViewAsType(source, R.id.tv_reim_username, "field 'tvReimUsername'", TextView.class);
    target.tvReimApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_reim_approval_time, "field 'tvReimApprovalTime'", TextView.class);
    target.tvReimMoney = Utils.findRequiredViewAsType(source, R.id.tv_reim_money, "field 'tvReimMoney'", TextView.class);
    target.tvReimType = Utils.findRequiredViewAsType(source, R.id.tv_reim_type, "field 'tvReimType'", TextView.class);
    target.tvReimContent = Utils.findRequiredViewAsType(source, R.id.tv_reim_content, "field 'tvReimContent'", TextView.class);
    target.recyclerReimImg = Utils.findRequiredViewAsType(source, R.id.recycler_reim_img, "field 'recyclerReimImg'", RecyclerView.class);
    target.llReim = Utils.findRequiredViewAsType(source, R.id.ll_reim, "field 'llReim'", LinearLayout.class);
    target.tvContractUsername = Utils.findRequiredViewAsType(source, R.id.tv_contract_username, "field 'tvContractUsername'", TextView.class);
    target.tvContractApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_approval_time, "field 'tvContractApprovalTime'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractCode = Utils.findRequiredViewAsType(source, R.id.tv_contract_code, "field 'tvContractCode'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_money, "field 'tvContractMoney'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvContractWecompany = Utils.findRequiredViewAsType(source, R.id.tv_contract_wecompany, "field 'tvContractWecompany'", TextView.class);
    target.tvContractWeuser = Utils.findRequiredViewAsType(source, R.id.tv_contract_weuser, "field 'tvContractWeuser'", TextView.class);
    target.tvContractOthercompany = Utils.findRequiredViewAsType(source, R.id.tv_contract_othercompany, "field 'tvContractOthercompany'", TextView.class);
    target.tvContractOtheruser = Utils.findRequiredViewAsType(source, R.id.tv_contract_otheruser, "field 'tvContractOtheruser'", TextView.class);
    target.tvContractContent = Utils.findRequiredViewAsType(source, R.id.tv_contract_content, "field 'tvContractContent'", TextView.class);
    target.recyclerContractImg = Utils.findRequiredViewAsType(source, R.id.recycler_contract_img, "field 'recyclerContractImg'", RecyclerView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.tvOtherUsername = Utils.findRequiredViewAsType(source, R.id.tv_other_username, "field 'tvOtherUsername'", TextView.class);
    target.tvOtherApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_other_approval_time, "field 'tvOtherApprovalTime'", TextView.class);
    target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'tvOtherContent'", TextView.class);
    target.recyclerOtherImg = Utils.findRequiredViewAsType(source, R.id.recycler_other_img, "field 'recyclerOtherImg'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    // recycler and recyclerCopy are two further lists outside the grouped sections.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    // Same lookup, cast, store and listener sequence as the back icon, applied to the refuse
    // button.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same sequence again for the agree button, which also forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the field clearing work on one reference, while
    // this.target stays set until the final line.
    T target = this.target;
    // Guards against a second unbind. Without it the listener cleanup below would dereference view
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned, including the two buttons and the back icon, so
    // the activity no longer holds these views.
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvUsername = null;
    target.tvType = null;
    target.tvDay = null;
    target.tvApprovalTime = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerImg = null;
    target.llLeave = null;
    target.tvLoanUsername = null;
    target.tvLoanApprovalTime = null;
    target.tvLoanMoney = null;
    target.tvLoanContent = null;
    target.recyclerLoanImg = null;
    target.llLoan = null;
    target.tvReimUsername = null;
    target.tvReimApprovalTime = null;
    target.tvReimMoney = null;
    target.tvReimType = null;
    target.tvReimContent = null;
    target.recyclerReimImg = null;
    target.llReim = null;
    target.tvContractUsername = null;
    target.tvContractApprovalTime = null;
    target.tvContractName = null;
    target.tvContractCode = null;
    target.tvContractMoney = null;
    target.tvContractTime = null;
    target.tvContractWecompany = null;
    target.tvContractWeuser = null;
    target.tvContractOthercompany = null;
    target.tvContractOtheruser = null;
    target.tvContractContent = null;
    target.recyclerContractImg = null;
    target.llContract = null;
    target.tvOtherUsername = null;
    target.tvOtherApprovalTime = null;
    target.tvOtherContent = null;
    target.recyclerOtherImg = null;
    target.llOther = null;
    target.tvApprovalType = null;
    target.recycler = null;
    target.recyclerCopy = null;
    target.btnRefuse = null;
    target.btnAgree = null;

    // Removing each listener also drops the anonymous object that captured target, so the views
    // stop referencing the activity. Each stored view is then nulled.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    // Marks the binding as cleared; any later unbind call now throws at the check above.
    this.target = null;
  }
}
