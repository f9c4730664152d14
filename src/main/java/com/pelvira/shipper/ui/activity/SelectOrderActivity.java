package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.shipper.R;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * Waybill filter, started for a result. Bound by its checked-in SelectOrderActivity_ViewBinding.
 * Skeleton: 确认 returns RESULT_OK; the filter choices and their extras come later.
 */
public class SelectOrderActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
    @BindView(R.id.btn_all_time)
    Button btnAllTime;
    @BindView(R.id.btn_oneweek)
    Button btnOneweek;
    @BindView(R.id.btn_onemonth)
    Button btnOnemonth;
    @BindView(R.id.btn_threemonth)
    Button btnThreemonth;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_start_adress)
    TextView etStartAdress;
    @BindView(R.id.et_end_adress)
    EditText etEndAdress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_car_code)
    EditText etCarCode;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.et_chedui)
    EditText etChedui;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.btn_elc_huidan_all)
    Button btnElcHuidanAll;
    @BindView(R.id.btn_elc_huidan_not_upload)
    Button btnElcHuidanNotUpload;
    @BindView(R.id.btn_elc_huidan_upload)
    Button btnElcHuidanUpload;
    @BindView(R.id.btn_elc_huidan_confirm_upload)
    Button btnElcHuidanConfirmUpload;
    @BindView(R.id.ll_elc_huidan)
    LinearLayout llElcHuidan;
    @BindView(R.id.btn_paper_huidan_all)
    Button btnPaperHuidanAll;
    @BindView(R.id.btn_paper_huidan_not_sign)
    Button btnPaperHuidanNotSign;
    @BindView(R.id.btn_paper_huidan_sign)
    Button btnPaperHuidanSign;
    @BindView(R.id.btn_paper_huidan_outoftime)
    Button btnPaperHuidanOutoftime;
    @BindView(R.id.ll_paper_huidan)
    LinearLayout llPaperHuidan;
    @BindView(R.id.btn_pay_all)
    Button btnPayAll;
    @BindView(R.id.btn_pay_not_pay)
    Button btnPayNotPay;
    @BindView(R.id.btn_pay_part_pay)
    Button btnPayPartPay;
    @BindView(R.id.btn_pay_paid)
    Button btnPayPaid;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.btn_dun_all)
    Button btnDunAll;
    @BindView(R.id.btn_dun_not_dun)
    Button btnDunNotDun;
    @BindView(R.id.btn_dun_dunned)
    Button btnDunDunned;
    @BindView(R.id.ll_dun)
    LinearLayout llDun;
    @BindView(R.id.btn_deposit_all)
    Button btnDepositAll;
    @BindView(R.id.btn_deposit_not_pay)
    Button btnDepositNotPay;
    @BindView(R.id.btn_deposit_not_handle)
    Button btnDepositNotHandle;
    @BindView(R.id.btn_deposit_handle)
    Button btnDepositHandle;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.btn_insure_all)
    Button btnInsureAll;
    @BindView(R.id.btn_insure_uninsured)
    Button btnInsureUninsured;
    @BindView(R.id.btn_insure_insured)
    Button btnInsureInsured;
    @BindView(R.id.ll_insure)
    LinearLayout llInsure;
    @BindView(R.id.et_carnumber)
    EditText etCarnumber;
    @BindView(R.id.et_carname)
    EditText etCarname;

    @Override
    protected CharSequence provideTitle() {
        return "筛选";
    }

    @OnClick({R.id.btn_all_time, R.id.btn_oneweek, R.id.btn_onemonth, R.id.btn_threemonth, R.id.tv_start, R.id.tv_end, R.id.tv_confrim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confrim:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_elc_huidan_all, R.id.btn_elc_huidan_not_upload, R.id.btn_elc_huidan_upload, R.id.btn_elc_huidan_confirm_upload, R.id.btn_paper_huidan_all, R.id.btn_paper_huidan_not_sign, R.id.btn_paper_huidan_sign, R.id.btn_paper_huidan_outoftime, R.id.btn_pay_all, R.id.btn_pay_not_pay, R.id.btn_pay_part_pay, R.id.btn_pay_paid, R.id.btn_dun_all, R.id.btn_dun_not_dun, R.id.btn_dun_dunned, R.id.btn_deposit_all, R.id.btn_deposit_not_pay, R.id.btn_deposit_not_handle, R.id.btn_deposit_handle, R.id.btn_insure_all, R.id.btn_insure_uninsured, R.id.btn_insure_insured})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_elc_huidan_all:
            case R.id.btn_elc_huidan_not_upload:
            case R.id.btn_elc_huidan_upload:
            case R.id.btn_elc_huidan_confirm_upload:
                break;
            case R.id.btn_paper_huidan_all:
            case R.id.btn_paper_huidan_not_sign:
            case R.id.btn_paper_huidan_sign:
            case R.id.btn_paper_huidan_outoftime:
                break;
            case R.id.btn_pay_all:
            case R.id.btn_pay_not_pay:
            case R.id.btn_pay_part_pay:
            case R.id.btn_pay_paid:
                break;
            case R.id.btn_dun_all:
            case R.id.btn_dun_not_dun:
            case R.id.btn_dun_dunned:
                break;
            case R.id.btn_deposit_all:
            case R.id.btn_deposit_not_pay:
            case R.id.btn_deposit_not_handle:
            case R.id.btn_deposit_handle:
                break;
            case R.id.btn_insure_all:
            case R.id.btn_insure_uninsured:
            case R.id.btn_insure_insured:
                break;
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_order;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
