/*
 * Wires a SelectOrderActivity to the views in its layout and sends their clicks back to it, then
 * undoes that wiring on request. The constructor looks up each view by id under a source view,
 * casts it to the type of the activity's field and stores it there. For clickable views it also
 * keeps its own reference and installs a debouncing listener that forwards to the activity's
 * onClick or onViewClicked. unbind clears the activity's fields, removes those listeners and drops
 * the held references, and can succeed only once per instance, because target doubles as the
 * "still bound" flag.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.shipper.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding through the single
 * unbind call.
 */
public class SelectOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until unbind, and
   * unbind treats null here as "already cleared".
   */
  private SelectOrderActivity target;

  /**
   * Each of the 29 View fields from here down mirrors one clickable view. unbind nulls the
   * activity's typed fields first, so it needs these separate references to remove the listeners
   * afterwards.
   */
  private View btnAllTimeView;

  private View btnOneweekView;

  private View btnOnemonthView;

  private View btnThreemonthView;

  private View tvStartView;

  private View tvEndView;

  private View tvConfrimView;

  private View btnElcHuidanAllView;

  private View btnElcHuidanNotUploadView;

  private View btnElcHuidanUploadView;

  private View btnElcHuidanConfirmUploadView;

  private View btnPaperHuidanAllView;

  private View btnPaperHuidanNotSignView;

  private View btnPaperHuidanSignView;

  private View btnPaperHuidanOutoftimeView;

  private View btnPayAllView;

  private View btnPayNotPayView;

  private View btnPayPartPayView;

  private View btnPayPaidView;

  private View btnDunAllView;

  private View btnDunNotDunView;

  private View btnDunDunnedView;

  private View btnDepositAllView;

  private View btnDepositNotPayView;

  private View btnDepositNotHandleView;

  private View btnDepositHandleView;

  private View btnInsureAllView;

  private View btnInsureUninsuredView;

  private View btnInsureInsuredView;

  /**
   * Searches beneath the window's decor view, so the activity's layout must already be set. If it
   * is not, the first required lookup fails and construction throws.
   */
  public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Lookups run in a fixed order with
   * no rollback, so a missing id or a wrong type throws partway through, leaving earlier fields
   * assigned and earlier listeners installed on the activity.
   */
  public SelectOrderActivity_ViewBinding(final SelectOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the raw View between the lookup,
    // the cast, the saved reference and the listener setup.
    View view;
    // The description string is used only in the exception message when the id is not found. It
    // names both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.btn_all_time, "field 'btnAllTime' and method 'onClick'");
    // castView checks that the found view is a Button before it is assigned, and throws if the
    // layout holds some other widget type under this id.
    target.btnAllTime = Utils.castView(view, R.id.btn_all_time, "field 'btnAllTime'", Button.class);
    // Saved so unbind can later call setOnClickListener(null) on exactly this view, even after
    // target.btnAllTime has been set to null.
    btnAllTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has run on the main thread. Its enabled flag is static, so a rapid tap on
    // one bound view also suppresses a tap on any other debounced view in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onClick must use the view's id to tell which of the
        // seven views that share it was pressed.
        target.onClick(v);
      }
    });
    // Same pattern as above: a required Button, a saved View reference and a debounced listener
    // that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.btn_oneweek, "field 'btnOneweek' and method 'onClick'");
    target.btnOneweek = Utils.castView(view, R.id.btn_oneweek, "field 'btnOneweek'", Button.class);
    btnOneweekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_onemonth, "field 'btnOnemonth' and method 'onClick'");
    target.btnOnemonth = Utils.castView(view, R.id.btn_onemonth, "field 'btnOnemonth'", Button.class);
    btnOnemonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the four Buttons in this first run that all route to onClick.
    view = Utils.findRequiredView(source, R.id.btn_threemonth, "field 'btnThreemonth' and method 'onClick'");
    target.btnThreemonth = Utils.castView(view, R.id.btn_threemonth, "field 'btnThreemonth'", Button.class);
    btnThreemonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvStart and tvEnd are TextViews, not Buttons, yet they are clickable and share the same
    // onClick handler as the buttons above.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no handler go through findRequiredViewAsType, which does the lookup and the cast
    // in one step. No View copy is kept for them, since unbind has no listener to remove.
    // etStartAdress is requested as a TextView, so any TextView subclass under that id passes the
    // check.
    target.etStartAdress = Utils.findRequiredViewAsType(source, R.id.et_start_adress, "field 'etStartAdress'", TextView.class);
    target.etEndAdress = Utils.findRequiredViewAsType(source, R.id.et_end_adress, "field 'etEndAdress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    // tvConfrim is the last view routed to onClick. Every clickable view bound after it forwards
    // to onViewClicked instead.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onClick'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two more plain EditText lookups with no listeners, so the activity only reads them and never
    // gets click events from them.
    target.etChedui = Utils.findRequiredViewAsType(source, R.id.et_chedui, "field 'etChedui'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    // From here on, views come in groups of buttons followed by one LinearLayout. Every button in
    // every group sends its clicks to onViewClicked, which also receives the clicked view and must
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_all, "field 'btnElcHuidanAll' and method 'onViewClicked'");
    target.btnElcHuidanAll = Utils.castView(view, R.id.btn_elc_huidan_all, "field 'btnElcHuidanAll'", Button.class);
    btnElcHuidanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_not_upload, "field 'btnElcHuidanNotUpload' and method 'onViewClicked'");
    target.btnElcHuidanNotUpload = Utils.castView(view, R.id.btn_elc_huidan_not_upload, "field 'btnElcHuidanNotUpload'", Button.class);
    btnElcHuidanNotUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_upload, "field 'btnElcHuidanUpload' and method 'onViewClicked'");
    target.btnElcHuidanUpload = Utils.castView(view, R.id.btn_elc_huidan_upload, "field 'btnElcHuidanUpload'", Button.class);
    btnElcHuidanUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fourth and last button of the first onViewClicked group. Its saved reference follows the
    // same detach rule in unbind.
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_confirm_upload, "field 'btnElcHuidanConfirmUpload' and method 'onViewClicked'");
    target.btnElcHuidanConfirmUpload = Utils.castView(view, R.id.btn_elc_huidan_confirm_upload, "field 'btnElcHuidanConfirmUpload'", Button.class);
    btnElcHuidanConfirmUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the preceding group, bound without a listener. Only the activity's code
    // decides what to do with it, for example toggling it.
    target.llElcHuidan = Utils.findRequiredViewAsType(source, R.id.ll_elc_huidan, "field 'llElcHuidan'", LinearLayout.class);
    // Next group: four Buttons, each with a saved reference and a debounced listener forwarding to
    // onViewClicked, then their LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_all, "field 'btnPaperHuidanAll' and method 'onViewClicked'");
    target.btnPaperHuidanAll = Utils.castView(view, R.id.btn_paper_huidan_all, "field 'btnPaperHuidanAll'", Button.class);
    btnPaperHuidanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_not_sign, "field 'btnPaperHuidanNotSign' and method 'onViewClicked'");
    target.btnPaperHuidanNotSign = Utils.castView(view, R.id.btn_paper_huidan_not_sign, "field 'btnPaperHuidanNotSign'", Button.class);
    btnPaperHuidanNotSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_sign, "field 'btnPaperHuidanSign' and method 'onViewClicked'");
    target.btnPaperHuidanSign = Utils.castView(view, R.id.btn_paper_huidan_sign, "field 'btnPaperHuidanSign'", Button.class);
    btnPaperHuidanSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_outoftime, "field 'btnPaperHuidanOutoftime' and method 'onViewClicked'");
    target.btnPaperHuidanOutoftime = Utils.castView(view, R.id.btn_paper_huidan_outoftime, "field 'btnPaperHuidanOutoftime'", Button.class);
    btnPaperHuidanOutoftimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the group above, looked up as a LinearLayout. A layout that uses another
    // ViewGroup type under this id would fail the cast.
    target.llPaperHuidan = Utils.findRequiredViewAsType(source, R.id.ll_paper_huidan, "field 'llPaperHuidan'", LinearLayout.class);
    // Four-button group with the same handler, followed by llPay.
    view = Utils.findRequiredView(source, R.id.btn_pay_all, "field 'btnPayAll' and method 'onViewClicked'");
    target.btnPayAll = Utils.castView(view, R.id.btn_pay_all, "field 'btnPayAll'", Button.class);
    btnPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_not_pay, "field 'btnPayNotPay' and method 'onViewClicked'");
    target.btnPayNotPay = Utils.castView(view, R.id.btn_pay_not_pay, "field 'btnPayNotPay'", Button.class);
    btnPayNotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_part_pay, "field 'btnPayPartPay' and method 'onViewClicked'");
    target.btnPayPartPay = Utils.castView(view, R.id.btn_pay_part_pay, "field 'btnPayPartPay'", Button.class);
    btnPayPartPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_paid, "field 'btnPayPaid' and method 'onViewClicked'");
    target.btnPayPaid = Utils.castView(view, R.id.btn_pay_paid, "field 'btnPayPaid'", Button.class);
    btnPayPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // This group has three buttons rather than four, so three View fields are saved before llDun.
    view = Utils.findRequiredView(source, R.id.btn_dun_all, "field 'btnDunAll' and method 'onViewClicked'");
    target.btnDunAll = Utils.castView(view, R.id.btn_dun_all, "field 'btnDunAll'", Button.class);
    btnDunAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dun_not_dun, "field 'btnDunNotDun' and method 'onViewClicked'");
    target.btnDunNotDun = Utils.castView(view, R.id.btn_dun_not_dun, "field 'btnDunNotDun'", Button.class);
    btnDunNotDunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dun_dunned, "field 'btnDunDunned' and method 'onViewClicked'");
    target.btnDunDunned = Utils.castView(view, R.id.btn_dun_dunned, "field 'btnDunDunned'", Button.class);
    btnDunDunnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDun = Utils.findRequiredViewAsType(source, R.id.ll_dun, "field 'llDun'", LinearLayout.class);
    // Four-button group, followed by llDeposit.
    view = Utils.findRequiredView(source, R.id.btn_deposit_all, "field 'btnDepositAll' and method 'onViewClicked'");
    target.btnDepositAll = Utils.castView(view, R.id.btn_deposit_all, "field 'btnDepositAll'", Button.class);
    btnDepositAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_not_pay, "field 'btnDepositNotPay' and method 'onViewClicked'");
    target.btnDepositNotPay = Utils.castView(view, R.id.btn_deposit_not_pay, "field 'btnDepositNotPay'", Button.class);
    btnDepositNotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_not_handle, "field 'btnDepositNotHandle' and method 'onViewClicked'");
    target.btnDepositNotHandle = Utils.castView(view, R.id.btn_deposit_not_handle, "field 'btnDepositNotHandle'", Button.class);
    btnDepositNotHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_handle, "field 'btnDepositHandle' and method 'onViewClicked'");
    target.btnDepositHandle = Utils.castView(view, R.id.btn_deposit_handle, "field 'btnDepositHandle'", Button.class);
    btnDepositHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    // Last button group, with three buttons followed by llInsure.
    view = Utils.findRequiredView(source, R.id.btn_insure_all, "field 'btnInsureAll' and method 'onViewClicked'");
    target.btnInsureAll = Utils.castView(view, R.id.btn_insure_all, "field 'btnInsureAll'", Button.class);
    btnInsureAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure_uninsured, "field 'btnInsureUninsured' and method 'onViewClicked'");
    target.btnInsureUninsured = Utils.castView(view, R.id.btn_insure_uninsured, "field 'btnInsureUninsured'", Button.class);
    btnInsureUninsuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure_insured, "field 'btnInsureInsured' and method 'onViewClicked'");
    target.btnInsureInsured = Utils.castView(view, R.id.btn_insure_insured, "field 'btnInsureInsured'", Button.class);
    btnInsureInsuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group containers and the final two EditText fields are plain lookups. A missing id still
    // throws here, after every listener above has already been installed.
    target.llInsure = Utils.findRequiredViewAsType(source, R.id.ll_insure, "field 'llInsure'", LinearLayout.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.etCarname = Utils.findRequiredViewAsType(source, R.id.et_carname, "field 'etCarname'", EditText.class);
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException instead
   * of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled
    // through this local.
    SelectOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call fail the null check above, even if the
    // rest of this method were to throw.
    this.target = null;

    // After this block the activity's bound fields are null, so code in the activity that touches
    // them after unbind gets a NullPointerException instead of a view that may be detached.
    target.btnAllTime = null;
    target.btnOneweek = null;
    target.btnOnemonth = null;
    target.btnThreemonth = null;
    target.tvStart = null;
    target.tvEnd = null;
    // Plain lookups are nulled together with the clickable ones. They have no listener to remove,
    // which is why no View copy exists for them below.
    target.etStartAdress = null;
    target.etEndAdress = null;
    target.etName = null;
    target.etPhone = null;
    target.etCarCode = null;
    target.etOrderNumber = null;
    target.tvConfrim = null;
    target.etChedui = null;
    target.etCompany = null;
    target.btnElcHuidanAll = null;
    target.btnElcHuidanNotUpload = null;
    target.btnElcHuidanUpload = null;
    target.btnElcHuidanConfirmUpload = null;
    // Group containers are cleared in the same order in which the constructor bound them.
    target.llElcHuidan = null;
    target.btnPaperHuidanAll = null;
    target.btnPaperHuidanNotSign = null;
    target.btnPaperHuidanSign = null;
    target.btnPaperHuidanOutoftime = null;
    target.llPaperHuidan = null;
    target.btnPayAll = null;
    target.btnPayNotPay = null;
    target.btnPayPartPay = null;
    target.btnPayPaid = null;
    target.llPay = null;
    target.btnDunAll = null;
    target.btnDunNotDun = null;
    target.btnDunDunned = null;
    target.llDun = null;
    target.btnDepositAll = null;
    target.btnDepositNotPay = null;
    target.btnDepositNotHandle = null;
    target.btnDepositHandle = null;
    target.llDeposit = null;
    target.btnInsureAll = null;
    target.btnInsureUninsured = null;
    target.btnInsureInsured = null;
    target.llInsure = null;
    target.etCarnumber = null;
    // Last activity field. All 45 bound fields, clickable or not, have been cleared at this point.
    target.etCarname = null;

    // Each saved view loses its listener before its reference is dropped. Each listener still
    // holds the activity through the captured target, so a view kept alive elsewhere would
    // otherwise keep the activity reachable and keep forwarding clicks to it.
    btnAllTimeView.setOnClickListener(null);
    // Dropping the reference lets the view be collected along with its layout, and leaves this
    // binding holding nothing.
    btnAllTimeView = null;
    // These dereferences have no null checks. They rely on the constructor having completed, and
    // the constructor assigns all 29 saved views before it returns.
    btnOneweekView.setOnClickListener(null);
    btnOneweekView = null;
    btnOnemonthView.setOnClickListener(null);
    btnOnemonthView = null;
    btnThreemonthView.setOnClickListener(null);
    btnThreemonthView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvConfrimView.setOnClickListener(null);
    tvConfrimView = null;
    // From here, the views being detached are the ones whose listeners forwarded to onViewClicked
    // rather than onClick.
    btnElcHuidanAllView.setOnClickListener(null);
    btnElcHuidanAllView = null;
    btnElcHuidanNotUploadView.setOnClickListener(null);
    btnElcHuidanNotUploadView = null;
    btnElcHuidanUploadView.setOnClickListener(null);
    btnElcHuidanUploadView = null;
    btnElcHuidanConfirmUploadView.setOnClickListener(null);
    btnElcHuidanConfirmUploadView = null;
    btnPaperHuidanAllView.setOnClickListener(null);
    btnPaperHuidanAllView = null;
    btnPaperHuidanNotSignView.setOnClickListener(null);
    btnPaperHuidanNotSignView = null;
    btnPaperHuidanSignView.setOnClickListener(null);
    btnPaperHuidanSignView = null;
    btnPaperHuidanOutoftimeView.setOnClickListener(null);
    btnPaperHuidanOutoftimeView = null;
    btnPayAllView.setOnClickListener(null);
    btnPayAllView = null;
    btnPayNotPayView.setOnClickListener(null);
    btnPayNotPayView = null;
    btnPayPartPayView.setOnClickListener(null);
    btnPayPartPayView = null;
    btnPayPaidView.setOnClickListener(null);
    btnPayPaidView = null;
    btnDunAllView.setOnClickListener(null);
    btnDunAllView = null;
    btnDunNotDunView.setOnClickListener(null);
    btnDunNotDunView = null;
    btnDunDunnedView.setOnClickListener(null);
    btnDunDunnedView = null;
    btnDepositAllView.setOnClickListener(null);
    btnDepositAllView = null;
    btnDepositNotPayView.setOnClickListener(null);
    btnDepositNotPayView = null;
    btnDepositNotHandleView.setOnClickListener(null);
    btnDepositNotHandleView = null;
    btnDepositHandleView.setOnClickListener(null);
    btnDepositHandleView = null;
    btnInsureAllView.setOnClickListener(null);
    btnInsureAllView = null;
    btnInsureUninsuredView.setOnClickListener(null);
    btnInsureUninsuredView = null;
    // The final saved view. After this, the binding holds no references, and the activity's only
    // link back to these views would be through its own layout.
    btnInsureInsuredView.setOnClickListener(null);
    btnInsureInsuredView = null;
  }
}
