package com.pelvira.shipper.ui.activity;

/**
 * Certification web page: loads the address in the "url" extra.
 */
public class H5Activity extends LssZhuCeXieYiActivity {
    @Override
    protected CharSequence provideTitle() {
        return "认证";
    }

    @Override
    protected String url() {
        return getIntent().getStringExtra("url");
    }
}
