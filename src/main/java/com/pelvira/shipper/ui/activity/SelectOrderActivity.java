/*
 * Collects the waybill filter criteria: a date range, ten text fields and six single-choice status
 * groups. It returns them as String extras with RESULT_OK. The time preset buttons fill or clear
 * both dates, and a hand-picked date unmarks every preset. Each status group keeps one selected
 * button, and that button's index is stored in chosen. initThings must build groups before any
 * status tap, because onViewClicked walks that array.
 */
package com.pelvira.shipper.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Waybill filter, started for a result. Bound by its checked-in SelectOrderActivity_ViewBinding.
 * 确定 returns the chosen criteria; the server matches them.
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

    /** The status groups in screen order, each with 全部 first, and the list's query parameter of each. */
    Button[][] groups;
    /**
     * The order must match groups row by row; a new group needs its key added here at the same
     * index, or the confirm loop sends the wrong parameter.
     */
    static final String[] GROUPS = {"receiptState", "paperState", "payState", "dunState", "depositState", "insureState"};
    /**
     * This holds the index of the selected button in each group. Index 0 is 全部, so the extra sent
     * is the index minus one; for example, btnPayPaid, index 3 of the pay group, goes out as
     * payState "2".
     */
    final int[] chosen = new int[GROUPS.length];

    @Override
    protected CharSequence provideTitle() {
        return "筛选运单";
    }

    @OnClick({R.id.btn_all_time, R.id.btn_oneweek, R.id.btn_onemonth, R.id.btn_threemonth, R.id.tv_start, R.id.tv_end, R.id.tv_confrim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_time:
                // Field 0 makes preset clear both dates instead of computing a range.
                preset(view, 0, 0);
                break;
            case R.id.btn_oneweek:
                // For example, the end date becomes today and the start date becomes seven days
                // earlier.
                preset(view, Calendar.DAY_OF_YEAR, -7);
                break;
            case R.id.btn_onemonth:
                preset(view, Calendar.MONTH, -1);
                break;
            case R.id.btn_threemonth:
                preset(view, Calendar.MONTH, -3);
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                TextView tv = (TextView) view;
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date, not on the date already shown in the field.
                new DatePickerDialog(this, (p, y, m, d) -> {
                    // DatePickerDialog months are zero-based, hence m + 1; a month index of 2
                    // becomes 03, padded to two digits.
                    tv.setText(String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d));
                    // A hand-picked date unmarks every preset and leaves the other date as it was.
                    preset(null, 0, 0);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_confrim:
                // The criteria go back as String extras named as the waybill list's query parameters; 全部 and empty fields are left out.
                Intent data = new Intent();
                String[] keys = {"startDate", "endDate", "startAddress", "endAddress", "transportationNumber", "appointDriver",
                        "appointDriverPhone", "appointDriverLicense", "vehicleNumber", "vehicleOwner", "fleetName", "companyName"};
                // fields[i] feeds keys[i], so both arrays must keep the same length and order.
                TextView[] fields = {tvStart, tvEnd, etStartAdress, etEndAdress, etOrderNumber, etName, etPhone, etCarCode,
                        etCarnumber, etCarname, etChedui, etCompany};
                for (int i = 0; i < keys.length; i++) {
                    // Input made only of whitespace counts as empty and is dropped.
                    String v = fields[i].getText().toString().trim();
                    if (!v.isEmpty()) data.putExtra(keys[i], v);
                }
                // Groups left at 全部 (index 0) send nothing.
                for (int g = 0; g < GROUPS.length; g++) if (chosen[g] > 0) data.putExtra(GROUPS[g], String.valueOf(chosen[g] - 1));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /** Marks the time preset (null: a date was picked by hand); a field other than 0 sets the dates from today back by amount. */
    private void preset(View button, int field, int amount) {
        // Only the tapped preset is selected; passing null deselects all four.
        for (Button b : new Button[]{btnAllTime, btnOneweek, btnOnemonth, btnThreemonth}) b.setSelected(b == button);
        // A hand-picked date stops here, so the dates in the fields are kept.
        if (button == null) return;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // For field 0 both dates are cleared; the add below then shifts by 0 and has no visible
        // effect.
        tvEnd.setText(field == 0 ? "" : f.format(c.getTime()));
        // Calendar.add carries across month and year boundaries, and one month back from a 31st
        // lands on the last day of the earlier month.
        c.add(field == 0 ? Calendar.DAY_OF_YEAR : field, amount);
        tvStart.setText(field == 0 ? "" : f.format(c.getTime()));
    }

    @OnClick({R.id.btn_elc_huidan_all, R.id.btn_elc_huidan_not_upload, R.id.btn_elc_huidan_upload, R.id.btn_elc_huidan_confirm_upload, R.id.btn_paper_huidan_all, R.id.btn_paper_huidan_not_sign, R.id.btn_paper_huidan_sign, R.id.btn_paper_huidan_outoftime, R.id.btn_pay_all, R.id.btn_pay_not_pay, R.id.btn_pay_part_pay, R.id.btn_pay_paid, R.id.btn_dun_all, R.id.btn_dun_not_dun, R.id.btn_dun_dunned, R.id.btn_deposit_all, R.id.btn_deposit_not_pay, R.id.btn_deposit_not_handle, R.id.btn_deposit_handle, R.id.btn_insure_all, R.id.btn_insure_uninsured, R.id.btn_insure_insured})
    public void onViewClicked(View view) {
        for (int g = 0; g < groups.length; g++) {
            // Views are matched by identity, and a tap on a view outside every group changes
            // nothing.
            for (int i = 0; i < groups[g].length; i++) if (groups[g][i] == view) choose(g, i);
        }
    }

    private void choose(int group, int index) {
        chosen[group] = index;
        // Exactly one button per group stays selected.
        for (int i = 0; i < groups[group].length; i++) groups[group][i].setSelected(i == index);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Each row begins with its 全部 button, so index 0 means no filter for that group.
        groups = new Button[][]{{btnElcHuidanAll, btnElcHuidanNotUpload, btnElcHuidanUpload, btnElcHuidanConfirmUpload},
                {btnPaperHuidanAll, btnPaperHuidanNotSign, btnPaperHuidanSign, btnPaperHuidanOutoftime},
                {btnPayAll, btnPayNotPay, btnPayPartPay, btnPayPaid}, {btnDunAll, btnDunNotDun, btnDunDunned},
                {btnDepositAll, btnDepositNotPay, btnDepositNotHandle, btnDepositHandle},
                {btnInsureAll, btnInsureUninsured, btnInsureInsured}};
        // Every group starts at 全部, so an untouched screen returns no status extras.
        for (int g = 0; g < groups.length; g++) choose(g, 0);
        // The all-time preset is marked directly rather than through preset, so the date fields
        // keep whatever the layout gives them.
        btnAllTime.setSelected(true);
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
