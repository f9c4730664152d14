package com.pelvira.shipper.ui.activity;

/** The shipper's earlier loading and unloading addresses; answers 20201 with addressCode, addressName, streetName. */
public class SelectAddressActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "选择地址";
    }

    @Override
    void load() {
        fetch("ntocc/tmsOrder/addressList", rows -> show(list, rows, a -> answer(20201, "addressCode", str(a, "addressCode"),
                "addressName", str(a, "addressName"), "streetName", str(a, "streetName")), "addressName", "streetName"));
    }
}
