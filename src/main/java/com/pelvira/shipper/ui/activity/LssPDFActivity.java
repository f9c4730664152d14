package com.pelvira.shipper.ui.activity;

import android.os.Bundle;

/**
 * Document viewer: the "data" bundle holds "title" and "jsonStr" (the document's address).
 */
public class LssPDFActivity extends LssZhuCeXieYiActivity {
    @Override
    protected Bundle args() {
        Bundle b = getIntent().getBundleExtra("data");
        return b == null ? new Bundle() : b;
    }

    @Override
    protected String url() {
        return args().getString("jsonStr");
    }
}
