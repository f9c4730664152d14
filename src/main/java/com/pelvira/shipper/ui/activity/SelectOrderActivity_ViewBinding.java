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
 * Binds the views of a SelectOrderActivity to its fields and sends their clicks to onClick or
 * onViewClicked. Each instance binds once and can be unbound only once.
 */
public class SelectOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private SelectOrderActivity target;

  /**
   * These fields hold only the views that get a click listener, so that unbind can remove them.
   * Each is null before the constructor assigns it and after unbind.
   */
  private View view2131558621;

  private View view2131558622;

  private View view2131558623;

  private View view2131558624;

  private View view2131558626;

  private View view2131558628;

  private View view2131558634;

  private View view2131558638;

  private View view2131558640;

  private View view2131558642;

  private View view2131558644;

  private View view2131558646;

  private View view2131558648;

  private View view2131558650;

  private View view2131558652;

  private View view2131558654;

  private View view2131558656;

  private View view2131558658;

  private View view2131558660;

  private View view2131558662;

  private View view2131558664;

  private View view2131558666;

  private View view2131558668;

  private View view2131558670;

  private View view2131558672;

  private View view2131558674;

  private View view2131558676;

  private View view2131558678;

  private View view2131558680;

  public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
    // The decor view is the root of the whole window, so this form works only after the activity
    // has set its content view. Called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Fields are assigned in the order written here, so a
   * lookup or cast that throws partway leaves the earlier fields set and their listeners attached.
   */
  public SelectOrderActivity_ViewBinding(final SelectOrderActivity target, View source) {
    // Non-null only while the binding is live. Unbind uses it to detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not found under source. Every id bound in this constructor must therefore exist in that view
    // tree.
    view = Utils.findRequiredView(source, R.id.btn_all_time, "field 'btnAllTime' and method 'onClick'");
    // castView throws when the found view is not a Button, so changing the widget type in the
    // layout needs a matching field type.
    target.btnAllTime = Utils.castView(view, R.id.btn_all_time, "field 'btnAllTime'", Button.class);
    // Kept only so unbind can detach this listener later; nothing else reads it.
    view2131558621 = view;
    // The anonymous listener captures the final target parameter, not this.target. It keeps
    // calling the activity even after unbind nulls this.target, and only clearing the listener in
    // unbind breaks that link. Debouncing ignores a click that follows another before the main
    // thread re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oneweek, "field 'btnOneweek' and method 'onClick'");
    target.btnOneweek = Utils.castView(view, R.id.btn_oneweek, "field 'btnOneweek'", Button.class);
    view2131558622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_onemonth, "field 'btnOnemonth' and method 'onClick'");
    target.btnOnemonth = Utils.castView(view, R.id.btn_onemonth, "field 'btnOnemonth'", Button.class);
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_threemonth, "field 'btnThreemonth' and method 'onClick'");
    target.btnThreemonth = Utils.castView(view, R.id.btn_threemonth, "field 'btnThreemonth'", Button.class);
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131558626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131558628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etStartAdress is looked up as a TextView, while the other form fields are looked up as
    // EditText. The field in the activity must accept a TextView, and the lookup throws if the
    // view under this id is not one.
    target.etStartAdress = Utils.findRequiredViewAsType(source, R.id.et_start_adress, "field 'etStartAdress'", TextView.class);
    target.etEndAdress = Utils.findRequiredViewAsType(source, R.id.et_end_adress, "field 'etEndAdress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    // tvConfrim uses onClick, the same handler as the time range buttons and the start and end
    // date views.
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onClick'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    view2131558634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etChedui = Utils.findRequiredViewAsType(source, R.id.et_chedui, "field 'etChedui'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    // From here on, clicks go to onViewClicked instead of onClick. Both handlers receive the
    // clicked view, so each must tell its buttons apart by id. Moving a button to the other
    // handler means changing the call made here as well.
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_all, "field 'btnElcHuidanAll' and method 'onViewClicked'");
    target.btnElcHuidanAll = Utils.castView(view, R.id.btn_elc_huidan_all, "field 'btnElcHuidanAll'", Button.class);
    view2131558638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_not_upload, "field 'btnElcHuidanNotUpload' and method 'onViewClicked'");
    target.btnElcHuidanNotUpload = Utils.castView(view, R.id.btn_elc_huidan_not_upload, "field 'btnElcHuidanNotUpload'", Button.class);
    view2131558640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_upload, "field 'btnElcHuidanUpload' and method 'onViewClicked'");
    target.btnElcHuidanUpload = Utils.castView(view, R.id.btn_elc_huidan_upload, "field 'btnElcHuidanUpload'", Button.class);
    view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elc_huidan_confirm_upload, "field 'btnElcHuidanConfirmUpload' and method 'onViewClicked'");
    target.btnElcHuidanConfirmUpload = Utils.castView(view, R.id.btn_elc_huidan_confirm_upload, "field 'btnElcHuidanConfirmUpload'", Button.class);
    view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts are bound only as fields, with no click handling. Unbind nulls them but
    // has no listener to remove.
    target.llElcHuidan = Utils.findRequiredViewAsType(source, R.id.ll_elc_huidan, "field 'llElcHuidan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_all, "field 'btnPaperHuidanAll' and method 'onViewClicked'");
    target.btnPaperHuidanAll = Utils.castView(view, R.id.btn_paper_huidan_all, "field 'btnPaperHuidanAll'", Button.class);
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_not_sign, "field 'btnPaperHuidanNotSign' and method 'onViewClicked'");
    target.btnPaperHuidanNotSign = Utils.castView(view, R.id.btn_paper_huidan_not_sign, "field 'btnPaperHuidanNotSign'", Button.class);
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_sign, "field 'btnPaperHuidanSign' and method 'onViewClicked'");
    target.btnPaperHuidanSign = Utils.castView(view, R.id.btn_paper_huidan_sign, "field 'btnPaperHuidanSign'", Button.class);
    view2131558650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paper_huidan_outoftime, "field 'btnPaperHuidanOutoftime' and method 'onViewClicked'");
    target.btnPaperHuidanOutoftime = Utils.castView(view, R.id.btn_paper_huidan_outoftime, "field 'btnPaperHuidanOutoftime'", Button.class);
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPaperHuidan = Utils.findRequiredViewAsType(source, R.id.ll_paper_huidan, "field 'llPaperHuidan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_all, "field 'btnPayAll' and method 'onViewClicked'");
    target.btnPayAll = Utils.castView(view, R.id.btn_pay_all, "field 'btnPayAll'", Button.class);
    view2131558654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_not_pay, "field 'btnPayNotPay' and method 'onViewClicked'");
    target.btnPayNotPay = Utils.castView(view, R.id.btn_pay_not_pay, "field 'btnPayNotPay'", Button.class);
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_part_pay, "field 'btnPayPartPay' and method 'onViewClicked'");
    target.btnPayPartPay = Utils.castView(view, R.id.btn_pay_part_pay, "field 'btnPayPartPay'", Button.class);
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_paid, "field 'btnPayPaid' and method 'onViewClicked'");
    target.btnPayPaid = Utils.castView(view, R.id.btn_pay_paid, "field 'btnPayPaid'", Button.class);
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dun_all, "field 'btnDunAll' and method 'onViewClicked'");
    target.btnDunAll = Utils.castView(view, R.id.btn_dun_all, "field 'btnDunAll'", Button.class);
    view2131558662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dun_not_dun, "field 'btnDunNotDun' and method 'onViewClicked'");
    target.btnDunNotDun = Utils.castView(view, R.id.btn_dun_not_dun, "field 'btnDunNotDun'", Button.class);
    view2131558664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dun_dunned, "field 'btnDunDunned' and method 'onViewClicked'");
    target.btnDunDunned = Utils.castView(view, R.id.btn_dun_dunned, "field 'btnDunDunned'", Button.class);
    view2131558666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDun = Utils.findRequiredViewAsType(source, R.id.ll_dun, "field 'llDun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_deposit_all, "field 'btnDepositAll' and method 'onViewClicked'");
    target.btnDepositAll = Utils.castView(view, R.id.btn_deposit_all, "field 'btnDepositAll'", Button.class);
    view2131558668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_not_pay, "field 'btnDepositNotPay' and method 'onViewClicked'");
    target.btnDepositNotPay = Utils.castView(view, R.id.btn_deposit_not_pay, "field 'btnDepositNotPay'", Button.class);
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_not_handle, "field 'btnDepositNotHandle' and method 'onViewClicked'");
    target.btnDepositNotHandle = Utils.castView(view, R.id.btn_deposit_not_handle, "field 'btnDepositNotHandle'", Button.class);
    view2131558672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit_handle, "field 'btnDepositHandle' and method 'onViewClicked'");
    target.btnDepositHandle = Utils.castView(view, R.id.btn_deposit_handle, "field 'btnDepositHandle'", Button.class);
    view2131558674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_insure_all, "field 'btnInsureAll' and method 'onViewClicked'");
    target.btnInsureAll = Utils.castView(view, R.id.btn_insure_all, "field 'btnInsureAll'", Button.class);
    view2131558676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure_uninsured, "field 'btnInsureUninsured' and method 'onViewClicked'");
    target.btnInsureUninsured = Utils.castView(view, R.id.btn_insure_uninsured, "field 'btnInsureUninsured'", Button.class);
    view2131558678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure_insured, "field 'btnInsureInsured' and method 'onViewClicked'");
    target.btnInsureInsured = Utils.castView(view, R.id.btn_insure_insured, "field 'btnInsureInsured'", Button.class);
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInsure = Utils.findRequiredViewAsType(source, R.id.ll_insure, "field 'llInsure'", LinearLayout.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.etCarname = Utils.findRequiredViewAsType(source, R.id.et_carname, "field 'etCarname'", EditText.class);
  }

  /**
   * Reverses the constructor. It nulls every bound field on the activity, then detaches and
   * forgets each listened view.
   */
  @Override
  public void unbind() {
    // A local copy, because this.target is nulled before the activity's fields are cleared.
    SelectOrderActivity target = this.target;
    // A second unbind throws here rather than failing later on a null view. this.target is cleared
    // right after this check, so every later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer references any of its views. Code that reads these
    // fields after unbind gets null.
    target.btnAllTime = null;
    target.btnOneweek = null;
    target.btnOnemonth = null;
    target.btnThreemonth = null;
    target.tvStart = null;
    target.tvEnd = null;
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
    target.etCarname = null;

    // Each of these listeners holds the activity, so clearing it drops the reference from view to
    // activity. Only views that got a listener are kept in fields, which is why the text fields
    // and the ll layouts have no entry here.
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558622.setOnClickListener(null);
    view2131558622 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
    view2131558626.setOnClickListener(null);
    view2131558626 = null;
    view2131558628.setOnClickListener(null);
    view2131558628 = null;
    view2131558634.setOnClickListener(null);
    view2131558634 = null;
    view2131558638.setOnClickListener(null);
    view2131558638 = null;
    view2131558640.setOnClickListener(null);
    view2131558640 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;
    view2131558644.setOnClickListener(null);
    view2131558644 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558650.setOnClickListener(null);
    view2131558650 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558654.setOnClickListener(null);
    view2131558654 = null;
    view2131558656.setOnClickListener(null);
    view2131558656 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558662.setOnClickListener(null);
    view2131558662 = null;
    view2131558664.setOnClickListener(null);
    view2131558664 = null;
    view2131558666.setOnClickListener(null);
    view2131558666 = null;
    view2131558668.setOnClickListener(null);
    view2131558668 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558672.setOnClickListener(null);
    view2131558672 = null;
    view2131558674.setOnClickListener(null);
    view2131558674 = null;
    view2131558676.setOnClickListener(null);
    view2131558676 = null;
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558680.setOnClickListener(null);
    view2131558680 = null;
  }
}
